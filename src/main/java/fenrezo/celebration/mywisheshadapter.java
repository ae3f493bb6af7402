/*
 * Fills each row of a list of birthday wishes with the sender's name, the message, a round initial
 * badge, an optional image, and either the reply text or a send icon. getView reuses the recycled
 * row view it is given and inflates layoutResourceId only when convertView is null. Tapping the
 * send icon opens ReplyActivity with the wish's id under "id". The id field is shared by all rows
 * and is rewritten on every bind.
 */
package fenrezo.celebration;

import android.content.Context;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.amulyakhare.textdrawable.TextDrawable;
import com.amulyakhare.textdrawable.util.ColorGenerator;
import com.bumptech.glide.Glide;
import com.suyashaijmf.R;

import java.util.List;

public class mywisheshadapter extends ArrayAdapter<mybdaywishesresponse> {
    Context context;
    int layoutResourceId;
    List<mybdaywishesresponse> items;
    mybdaywishesresponse rowitems;
    String id;
    public mywisheshadapter(Context context, int layoutResourceId, List<mybdaywishesresponse> items) {
        super(context, layoutResourceId, items);
        this.context = context;
        this.layoutResourceId = layoutResourceId;
        this.items = items;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        // Declared final so the click listener below can capture this row's item.
        final mybdaywishesresponse rowItem = getItem(position);
        if (convertView == null) {
            LayoutInflater inflatess = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
            convertView = inflatess.inflate(layoutResourceId, parent, false);
        }
        TextView title=(TextView) convertView.findViewById(R.id.title);
        TextView desc=(TextView)convertView.findViewById(R.id.desc);
        TextView date=(TextView)convertView.findViewById(R.id.date);
        TextView reply=(TextView)convertView.findViewById(R.id.textreply);
        ImageView img_side=(ImageView)convertView.findViewById(R.id.blessing_img);
        ImageView imgsend=(ImageView)convertView.findViewById(R.id.imgsend);
        ImageView imgsidetxt=(ImageView)convertView.findViewById(R.id.txt_initial);

        // getName() must be non-null and at least one character long, because substring(0, 1)
        // throws on an empty string. For example, "asha" gives "A".
        String firstLetter = String.valueOf(rowItem.getName().substring(0, 1).toUpperCase());

         // After scrolling, this field holds the id of whichever row was bound last. The click
         // listener reads rowItem's id, not this field.
         id=items.get(position).getId();

        ColorGenerator generator = ColorGenerator.MATERIAL; // or use DEFAULT
        // ColorGenerator picks a colour from its MATERIAL palette using the key's hash code. The
        // badge colour therefore follows the item object passed in here, not its letter.
        int color = generator.getColor(getItem(position));

        TextDrawable drawable = TextDrawable.builder()
                                            .buildRound(firstLetter, color);

        // The badge is set on every bind, so a recycled row never keeps the previous row's letter.
        imgsidetxt.setImageDrawable(drawable);
        img_side.setVisibility(View.GONE);
        title.setText(rowItem.getName());
        desc.setText(rowItem.getMessage());
        // getReply() must be non-null. With no reply, the "Reply" text is still set but drawn
        // transparent, and the send icon shows; a reply shows in its colour instead of the icon.
        if(rowItem.getReply().isEmpty()){
            reply.setText("Reply");
            reply.setTextColor(context.getResources().getColor(android.R.color.transparent));
            imgsend.setVisibility(View.VISIBLE);
        }
        else {
            imgsend.setVisibility(View.GONE);
            reply.setTextColor(context.getResources().getColor(R.color.colorAccent));
            reply.setText(rowItem.getReply());
        }

        // A new listener replaces the old one on each bind, so a recycled row's icon opens the
        // reply screen for the row it now shows.
        imgsend.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                rowitems = new mybdaywishesresponse();
                Intent i = new Intent(context, ReplyActivity.class);
                i.putExtra("id",rowItem.getId());
                context.startActivity(i);
            }
        });

        img_side.setVisibility(View.GONE);
        img_side.setVisibility(View.VISIBLE);
        title.setText(rowItem.getName());
        desc.setText(rowItem.getMessage());
        // This load runs before the null check below. With a null image string that block is
        // skipped, and the view stays visible after this call.
        Glide.with(context).load(rowItem.getImages()).into(img_side);

        String name=rowItem.getImages();
        if(name!=null)
        {
            // An empty image string hides the view. Any other value shows it and loads the image
            // again.
            if (name.equals("")) {
                img_side.setVisibility(View.GONE);
            }
            else {
                img_side.setVisibility(View.VISIBLE);
                Glide.with(context).load(rowItem.getImages()).into(img_side);
            }

        }
        return  convertView;
    }

}

/*
 * Adapts a list of BListingData into rows of the blisting_row layout, each showing a logo, name,
 * email, phone and category. getView reuses recycled rows through a ViewHolder kept in the view's
 * tag, and rebinds every field and the click listener for each position. Tapping a row's layout
 * opens BlistingDetail with that row's item as the "data" extra.
 */
package fenrezo.businesslisting;

import android.content.Context;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.suyashaijmf.R;

import java.util.List;

public class Blisting_Adapter extends ArrayAdapter<BListingData> {
    Context context;

    /**
     * resourceId goes only to the ArrayAdapter superclass; getView inflates blisting_row whatever
     * its value.
     */
    public Blisting_Adapter(Context context, int resourceId,
                      List<BListingData> items) {
        super(context, resourceId, items);
        this.context = context;

    }

    /**
     * Caches a row's child views so findViewById runs once per inflated row rather than on every
     * getView call.
     */
    private class ViewHolder {
        TextView name;
        ImageView img;
        TextView emai;
        TextView phn;
        TextView cat;
        LinearLayout layLinear;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {

        ViewHolder holder = null;
        final BListingData rowItem = getItem(position);

        LayoutInflater mInflater = (LayoutInflater) context
                .getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        // A null convertView means no recycled row is offered, so a new one is inflated and its
        // holder is stored in the tag; otherwise the holder is read back from the tag.
        if (convertView == null) {
            convertView = mInflater.inflate(R.layout.blisting_row, null);
            holder = new ViewHolder();
            holder.name = (TextView) convertView.findViewById(R.id.txt_blisting_name);
            holder.img = (ImageView) convertView.findViewById(R.id.img_blisting_img);
            holder.emai = (TextView) convertView.findViewById(R.id.txt_blisting_Email);
            holder.phn = (TextView) convertView.findViewById(R.id.txt_blisting_Phone);
            holder.cat = (TextView) convertView.findViewById(R.id.txt_blisting_Category);
            holder.layLinear = (LinearLayout) convertView.findViewById(R.id.layout);
            convertView.setTag(holder);
        } else
            holder = (ViewHolder) convertView.getTag();
        Glide
                .with(context)
                .load(rowItem.getLogo())
                .into(holder.img);
        holder.emai.setText(rowItem.getEmail());
        holder.phn.setText(rowItem.getPhone());
        holder.name.setText(rowItem.getName());
        // The listener is replaced on every call because a recycled row may now show a different
        // item; rowItem is final so the listener captures the item for this position.
        holder.layLinear.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(context, BlistingDetail.class);
                intent.putExtra("data", rowItem);
                context.startActivity(intent);

            }
        });

        holder.cat.setText(rowItem.getCategory());
        return convertView;
    }
}

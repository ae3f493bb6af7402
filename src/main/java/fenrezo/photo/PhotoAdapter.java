/*
 * Grid adapter over a plain array of image URLs: each entry is one cell, sized to the full screen
 * width and a third of its height, with its image loaded by Glide. Tapping the image starts
 * SinglePhoto with the whole array under "img", while tapping the card starts it with no extras
 * and shows a toast. The array must be non-null, since getItemCount reads its length.
 */
package fenrezo.photo;

import android.content.Context;
import android.content.Intent;
import android.support.v7.widget.CardView;
import android.support.v7.widget.RecyclerView;
import android.util.DisplayMetrics;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.Toast;

import com.bumptech.glide.Glide;
import com.suyashaijmf.R;

public class PhotoAdapter extends RecyclerView.Adapter<PhotoAdapter.RecylerViewHolders> {
    private Context context;

    String[] data;
    String[] urls;
    public PhotoAdapter(Context context, String[] data){
        this.data = data;
        this.context = context;
    }
   /**
    * Registers itself on both the row and the card, but onClick acts only when the tapped view has
    * the card's id, so a tap on the row outside the card does nothing.
    */
   public class RecylerViewHolders extends RecyclerView.ViewHolder implements View.OnClickListener{

        public ImageView image_Photo;
       public CardView cardView;
        public String[] img;

        public RecylerViewHolders(View itemView) {
            super(itemView);

            image_Photo = (ImageView) itemView.findViewById(R.id.imagePhotoRow);
            itemView.setOnClickListener(this);

            cardView = (CardView) itemView.findViewById(R.id.card_img);
            cardView.setOnClickListener(this);

        }

        @Override
        public void onClick(View v) {
            if(v.getId() == R.id.card_img) {
                Intent intent = new Intent(v.getContext(), SinglePhoto.class);
                Toast.makeText(v.getContext(), "Photo click", Toast.LENGTH_SHORT).show();
                v.getContext().startActivity(intent);
            }
        }

    }

    @Override
    public RecylerViewHolders onCreateViewHolder(ViewGroup viewGroup, int i) {

        LayoutInflater inflater = LayoutInflater.from(viewGroup.getContext());
        // Inflated with no parent, so the row root gets no layout params from its XML;
        // onBindViewHolder sizes the image itself.
        View view = inflater.inflate(R.layout.row_photo, null);

        return new RecylerViewHolders(view);
    }


    @Override
    public void onBindViewHolder(RecylerViewHolders holder, final int i) {
        DisplayMetrics displaymetrics = context.getResources().getDisplayMetrics();
        // In pixels: a third of the screen height and the whole width. For example, 1920 px gives
        // 640; a width of 1080 px gives 1080.
        int screenHeight = displaymetrics.heightPixels;
        screenHeight = (screenHeight) / 3;


        int screenwidth = displaymetrics.widthPixels;

        FrameLayout.LayoutParams layoutParams = new FrameLayout.LayoutParams(screenwidth, screenHeight);

        holder.image_Photo.setLayoutParams(layoutParams);
        holder.image_Photo.setPadding(5, 5, 5, 5);

        // Glide loads data[i] asynchronously into the recycled view, and binding a new URL
        // replaces the request made earlier for that view.
        Glide.with(context)
                .load(data[i])
                .into(holder.image_Photo);
        System.out.println("Data...." +data[i]);
        // Set on the image itself, so a tap on the image reaches this listener rather than the
        // holder's row or card handling.
        holder.image_Photo.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                Intent intent = new Intent(view.getContext(), SinglePhoto.class);
                intent.putExtra("img", (data));
                System.out.println("Data...." + data);
                view.getContext().startActivity(intent);
            }
        });

    }
    @Override
    public int getItemCount() {
        return data.length;
    }
}

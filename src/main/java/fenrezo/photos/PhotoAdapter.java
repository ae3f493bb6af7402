/*
 * Binds an array of image URLs to rows of a RecyclerView, loading each with Glide into a photo
 * view that is as wide as the screen and a third of its height. Tapping a photo opens SinglePhoto
 * with the whole URL array under the extra "img". The view holder handles clicks on both its item
 * view and its card: only a card click acts, opening SinglePhoto with no extras after a toast.
 */
package fenrezo.photos;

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

import fenrezo.photo.SinglePhoto;

public class PhotoAdapter extends RecyclerView.Adapter<PhotoAdapter.RecylerViewHolders> {
    String[] data;
    private Context context;
    String[] urls;
    /**
     * data must be non-null, since getItemCount returns its length; positions index straight into
     * it.
     */
    public PhotoAdapter(Context context, String[] data) {
        this.data=data;
        this.context=context;
    }

    @Override
    public RecylerViewHolders onCreateViewHolder(ViewGroup parent, int viewType) {
        // Inflating with a null root drops the layout params from the row XML's root, so
        // onBindViewHolder sizes the image itself.
        View layoutView = LayoutInflater.from(parent.getContext()).inflate(R.layout.row_photo, null);
        RecylerViewHolders rcv = new RecylerViewHolders(layoutView);
        return rcv;
    }
    @Override
    public void onBindViewHolder(RecylerViewHolders holder, int position) {

        DisplayMetrics dis = context.getResources().getDisplayMetrics();
        // In pixels: with 1920x1080 px, height is 1920 / 3 = 640 and width is 1080.
        int height = dis.heightPixels / 3;
        int width = dis.widthPixels;
        FrameLayout.LayoutParams layoutParams = new FrameLayout.LayoutParams(width, height);
        holder.image_Photo.setLayoutParams(layoutParams);
        holder.image_Photo.setPadding(5, 5, 5, 5);
        // Glide loads the URL at this position asynchronously and ties the request to the
        // lifecycle of context.
        Glide.with(context)
                .load(data[position])
                .into(holder.image_Photo);
        System.out.println("Data...."+data[position]);


        // The listener is set again on every bind and passes the whole array rather than the
        // position, so SinglePhoto receives every URL.
        holder.image_Photo.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                    Intent intent = new Intent(view.getContext(), SinglePhoto.class);
                    intent.putExtra("img",data);
                    System.out.println("Data...."+data);
                    view.getContext().startActivity(intent);
            }
        });

    }
    @Override
    public int getItemCount() {
        return this.data.length;
    }

    public class RecylerViewHolders extends RecyclerView.ViewHolder implements View.OnClickListener {
        public CardView cardView;
        public ImageView image_Photo;
        public String[] img;

        public RecylerViewHolders(View itemView) {
            super(itemView);

            image_Photo = (ImageView) itemView.findViewById(R.id.imagePhotoRow);
            itemView.setOnClickListener(this);

            cardView=(CardView)itemView.findViewById(R.id.card_img);
            cardView.setOnClickListener(this);

        }
        @Override
        public void onClick(View v) {

            // The item view and the card share this handler, but only a click whose view id is
            // card_img starts SinglePhoto.
            if(v.getId()==R.id.card_img)
            {   Intent i=new Intent(v.getContext(),SinglePhoto.class);

                Toast.makeText(v.getContext(), "Photo click", Toast.LENGTH_SHORT).show();
                v.getContext().startActivity(i);
            }
        }
    }
}

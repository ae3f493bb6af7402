/*
 * Flattens the image URLs of a list of Photos entries, in entry order, into one run of cells, each
 * loaded by Glide at the screen width and a fixed height of 200. PhotoActivity wraps it in a
 * sectioned adapter whose section offsets assume this same order. Tapping a cell starts
 * SinglePhoto with every URL and the tapped position, which SinglePhoto uses as the pager's
 * starting page.
 */
package fenrezo.photo;

import android.content.Context;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.util.DisplayMetrics;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.suyashaijmf.R;

import java.util.ArrayList;
import java.util.List;

public class SimpleAdapterNew extends RecyclerView.Adapter<SimpleAdapterNew.SimpleViewHolder> {
    private int COUNT = 0;

    /**
     * One id per cell, taken from mCurrentItemId. Its size is the item count, and the positions
     * bound from it index imageList.
     */
    private List<Integer> mItems = new ArrayList<>(COUNT);
    private Context mContext;
    private List<Photos> mImages = null;
    private List<String> imageList = new ArrayList<>();
    private int mCurrentItemId = 0;

    public SimpleAdapterNew(Context context, List<Photos> images) {
        mContext = context;
        this.mImages = images;
        // For entries with 2 and 3 images, COUNT ends at 5, imageList holds the 5 URLs in order,
        // and mItems becomes [0, 1, 2, 3, 4]. A null image list would throw at size().
        COUNT = 0;

        // flatten the images of all sections into one list
        for (int k = 0; k < mImages.size(); k++) {
            ArrayList<String> images1 = mImages.get(k).getImage();
            for (int i = 0; i < images1.size(); i++) {

                COUNT++;
                imageList.add(images1.get(i));
            }
        }

        for (int i = 0; i < COUNT; ++i) {
            addItem(i);
        }
    }


    @Override
    public SimpleViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        final View view = LayoutInflater.from(mContext).inflate(R.layout.item, parent, false);
        return new SimpleViewHolder(view);
    }

    @Override
    public void onBindViewHolder(SimpleViewHolder holder, final int position) {

        DisplayMetrics displaymetrics = mContext.getResources().getDisplayMetrics();
        int screenHeight = (int) (displaymetrics.heightPixels / displaymetrics.density);
        screenHeight = (screenHeight) / 2;


        int screenwidth = displaymetrics.widthPixels;

        // The width is the screen width in pixels (the cell caps it at its own width). The height
        // is a fixed 200.
        RelativeLayout.LayoutParams layoutParams = new RelativeLayout.LayoutParams(screenwidth, 200);

        holder.imgMoment.setLayoutParams(layoutParams);
        holder.imgMoment.setPadding(0, 0, 0, 15);

        Glide.with(mContext)
                .load(imageList.get(position))
                .into(holder.imgMoment);

        holder.imgMoment.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent = new Intent(view.getContext(), SinglePhoto.class);
                // toArray with a zero-length array returns a String[] of the right size, which is
                // the type SinglePhoto reads back with getStringArrayExtra.
                intent.putExtra("img_urls",    imageList.toArray(new String[0]));
                intent.putExtra("item_position", position);
                view.getContext().startActivity(intent);
            }
        });

    }

    /**
     * Inserts the next id at position. It is called from the constructor, before any RecyclerView
     * observes this adapter.
     */
    public void addItem(int position) {
        final int item = mCurrentItemId++;
        mItems.add(position, item);
        notifyItemInserted(position);
    }

    public void removeItem(int position) {
        mItems.remove(position);
        notifyItemRemoved(position);
    }

    @Override
    public int getItemCount() {
        return mItems.size();
    }

    public class SimpleViewHolder extends RecyclerView.ViewHolder {
        public final ImageView imgMoment;
        public final TextView title;

        public SimpleViewHolder(View view) {
            super(view);
            title = (TextView) view.findViewById(R.id.title);
            imgMoment = (ImageView) view.findViewById(R.id.imgMoment);

        }

    }
}

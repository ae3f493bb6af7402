/*
 * Pages through images given as an array of address strings. getCount is the array length, and
 * instantiateItem inflates a row_slide_images page, starts a Glide load of imgArr[position] into
 * its ImageView and adds the page to the container. The page view itself is returned as the page
 * key. That is why isViewFromObject compares by identity and destroyItem removes that same object.
 */
package fenrezo;

import android.content.Context;
import android.support.v4.view.PagerAdapter;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.drawable.GlideDrawable;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.target.Target;
import com.suyashaijmf.R;

import java.util.List;

import fenrezo.photo.PhotoRowItem;

public class ImageAdapter extends PagerAdapter {

    private Context mContext;
    LayoutInflater mLayoutInflater;
    /**
     * Its length fixes the page count, so it must not be null when the pager asks for getCount.
     */
    private String[] imgArr;
    List<PhotoRowItem> photoRowItemList;

    public ImageAdapter(Context context, String[] imgArr) {
        mContext = context;
        this.imgArr = imgArr;
        mLayoutInflater = (LayoutInflater) mContext.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
    }

    @Override
    public int getCount() {
        return imgArr.length;
    }

    @Override
    public boolean isViewFromObject(View view, Object object) {
        return view == object;
    }

    @Override
    public Object instantiateItem(ViewGroup container, int position) {
        View itemView = mLayoutInflater.inflate(R.layout.row_slide_images, container, false);
        ImageView imageView = (ImageView) itemView.findViewById(R.id.imagesPagerImg);
        Glide
                .with(mContext)
                .load(imgArr[position])
                .listener(new RequestListener<String, GlideDrawable>() {
                    @Override
                    public boolean onException(Exception e, String model, Target<GlideDrawable> target, boolean isFirstResource) {
                        return false;
                    }

                    @Override
                    public boolean onResourceReady(GlideDrawable resource, String model, Target<GlideDrawable> target, boolean isFirstResource, boolean isFromMemoryCache) {
                        return false;
                    }
                }).into(imageView);
        // The page must be added to the container before it is returned, or the pager would have
        // no view to show.
        container.addView(itemView);

        return itemView;
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        // The cast requires the root view of row_slide_images to be a RelativeLayout.
        container.removeView((RelativeLayout) object);
    }
}

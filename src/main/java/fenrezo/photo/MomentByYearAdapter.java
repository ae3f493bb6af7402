/*
 * Fills a grid with one image cell per momentyearresponse and loads each cell's image URL through
 * Glide. Each cell is sized from the screen width that MomentbyyearActivity keeps in a static
 * field. MomentbyyearActivity.onCreate sets that width before its request callback creates this
 * adapter.
 */
package fenrezo.photo;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.bumptech.glide.Glide;
import com.suyashaijmf.R;

import java.util.List;

public class MomentByYearAdapter extends ArrayAdapter<momentyearresponse> {
    Context context;
    int layoutResourceId;
    List<momentyearresponse> items;
    momentyearresponse data;

    public MomentByYearAdapter(Context context, int layoutResourceId, List<momentyearresponse> items) {
        super(context, layoutResourceId, items);
        this.context = context;
        this.layoutResourceId = layoutResourceId;
        this.items = items;


    }
    public View getView(int position, View convertView, ViewGroup parent) {
        // A recycled cell is reused when the grid supplies one; layoutResourceId is inflated only
        // otherwise.
        View view = convertView;
        momentyearresponse item = getItem(position);
        if (convertView == null) {
            LayoutInflater inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
            view = inflater.inflate(layoutResourceId, parent, false);
        }

        ImageView imgEventPhoto = (ImageView) view.findViewById(R.id.img_event_photo);

        Glide.with(context)
                .load(item.getImage())
                .into(imgEventPhoto);
         // Two columns with a 16:9 aspect ratio
         int ww=(MomentbyyearActivity.width-12)/2;
         // Integer math after taking 12 px off the width. For a 1080 px screen: ww = (1080 - 12) /
         // 2 = 534 and hh = 534 * 9 / 16 = 4806 / 16 = 300 (truncated from 300.375).
         int hh=ww*9/16;
         // The size is applied on every bind, so recycled cells always match the current width.
         imgEventPhoto.setLayoutParams(new LinearLayout.LayoutParams(ww, hh));
        return view;
    }


}

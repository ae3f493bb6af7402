/*
 * Adapts category_response items into rows for both ListViews and for spinner drop-downs. Each row
 * shows the category name and a logo loaded by Glide. Tapping a row opens
 * BlistingSubCategoryListActivity with the category's id, name, logo and the activity's current
 * stateID. When the activity's static flagView is "grid", the logo is resized to a square half the
 * screen width.
 */
package fenrezo.businesslisting;

import android.content.Context;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.suyashaijmf.R;

import java.util.ArrayList;
import java.util.List;

public class Category_adapter extends ArrayAdapter<category_response> {

    Context context;
    int layoutResourceId;
    List<category_response> items;
    final ArrayList<String> checkedSize = new ArrayList<String>();
    String value;

    public Category_adapter(Context context, int layoutResourceId, List<category_response> items) {
        super(context, layoutResourceId, items);
        this.context = context;
        this.layoutResourceId = layoutResourceId;
        this.items = items;

    }


    @Override
    public View getDropDownView(int position, View convertView, ViewGroup parent) {

        // Drop-down rows reuse the normal row layout and binding.
        return getView(position, convertView, parent);
    }

    @Override
    public View getView(int position, View convertView,
                        ViewGroup parent) {

        final category_response rowitem = getItem(position);
        // Inflates only when no recycled view is given; recycled rows are rebound below.
        if (convertView == null) {
            LayoutInflater inflater = (LayoutInflater) this.context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
            convertView = inflater.inflate(layoutResourceId, parent, false);
        }

        // The cast requires the context to be BusinessListingCategoryListActivity; any other
        // context throws ClassCastException.
        value = ((BusinessListingCategoryListActivity) context).stateID;

        TextView textView;
        ImageView img_category;

        RelativeLayout relativeLayout;

        textView = (TextView) convertView.findViewById(R.id.txt_category_name);
        img_category = (ImageView) convertView.findViewById(R.id.img_category);

        relativeLayout = (RelativeLayout) convertView.findViewById(R.id.lnr_category);

        textView.setText(rowitem.getCategory());

        Glide.with(context).load(rowitem.getCategory_logo()).into(img_category);


        // The listener reads the field value at click time, so every row sends the stateID read by
        // the most recent getView call.
        relativeLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent i = new Intent(v.getContext(), BlistingSubCategoryListActivity.class);
                i.putExtra("category_id", rowitem.getId());
                i.putExtra("category_name", rowitem.getCategory());
                i.putExtra("category_img", rowitem.getCategory_logo());
                i.putExtra("state_id", value);
                v.getContext().startActivity(i);
            }
        });

        // Outside grid mode the image keeps the layout params it already has.
        if (BusinessListingCategoryListActivity.flagView.equals("grid"))
        {
            // Makes a square half the screen width: a screen 1080 px wide gives 540 x 540 px
            // logos, with 3 px margins.
            RelativeLayout.LayoutParams lp = new RelativeLayout.LayoutParams(BusinessListingCategoryListActivity.width / 2, BusinessListingCategoryListActivity.width / 2);
            lp.setMargins(3, 3, 3, 3);
            textView.setPadding(5,5, 5,5);
            img_category.setLayoutParams(lp);
        }


        return convertView;


    }
}

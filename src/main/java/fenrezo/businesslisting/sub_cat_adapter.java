/*
 * Shows each subcategory_response as a row with its name and a logo loaded through Glide. The same
 * row is used both in the dropdown and in the closed view. Tapping a row opens BusinessListing
 * with the subcategory's id in the "category_id" extra.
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

public class sub_cat_adapter extends ArrayAdapter<subcategory_response> {

    Context context;
    int layoutResourceId;
    List<subcategory_response> items;
    final ArrayList<String> checkedSize = new ArrayList<String>();

    public sub_cat_adapter(Context context, int layoutResourceId, List<subcategory_response> items) {
        super(context, layoutResourceId, items);
        this.context = context;
        this.layoutResourceId = layoutResourceId;
        this.items = items;
    }

    @Override
    public View getDropDownView(int position, View convertView, ViewGroup parent) {
        // Delegating here makes spinner popup rows look the same as the selected view.
        return getView(position, convertView, parent);
    }

    public View getView(int position, View convertView, ViewGroup parent) {

        View row = convertView;
        // This is final so the click listener below can capture the item for this position.
        final subcategory_response rowitem = getItem(position);
        if (row == null) {
            LayoutInflater inflater = ((LayoutInflater) context
                    .getSystemService(Context.LAYOUT_INFLATER_SERVICE));
            row = inflater.inflate(layoutResourceId, parent, false);
        }
        TextView txt_name = (TextView) row.findViewById(R.id.txt_category_name);
        ImageView img_sub_cat = (ImageView) row.findViewById(R.id.img_category);
        RelativeLayout lnr_sub = (RelativeLayout)row.findViewById(R.id.lnr_category);

        txt_name.setText(rowitem.getSubCategoryName());
        Glide.with(context).load(rowitem.getSubcategoryLogo()).into(img_sub_cat);

        // A new listener is set on every call, so a recycled row opens the item it currently
        // shows, not the one it was first built for.
        lnr_sub.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                Intent intent = new Intent(v.getContext(), BusinessListing.class);
                // Note that the extra named "category_id" carries the subcategory's id.
                intent.putExtra("category_id", rowitem.getId());
                v.getContext().startActivity(intent);
            }
        });
        return row;

    }
}

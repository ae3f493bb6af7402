/*
 * Shows sub-category names from a list of subcategory_response items in a spinner. The closed view
 * and the drop-down rows share one row layout, given by resource id. A row is inflated only when
 * no recycled view is passed in. Each row's txt_category_name text is set to the item's
 * sub-category name, taken through ArrayAdapter from the list given to the constructor.
 */
package fenrezo.Profile;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.TextView;

import com.suyashaijmf.R;

import java.util.ArrayList;
import java.util.List;

import fenrezo.businesslisting.subcategory_response;

public class Profile_sub_cat_adapter extends ArrayAdapter<subcategory_response> {

    Context context;
    int layoutResourceId;
    /**
     * Replaced in the constructor by the list the adapter was created with.
     */
    List<subcategory_response> items = new ArrayList<subcategory_response>();
    final ArrayList<String> checkedSize = new ArrayList<String>();

    public Profile_sub_cat_adapter(Context context, int layoutResourceId,
                                   List<subcategory_response> items) {
        super(context, layoutResourceId, items);
        this.context = context;
        this.layoutResourceId = layoutResourceId;
        this.items = items;
    }

    public View getDropDownView(int position, View convertView,
                                ViewGroup parent) {
        return getView(position, convertView, parent);
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {

        // Reuse the recycled row view when one is passed in
        subcategory_response curItem = getItem(position);
        View v = convertView;
        if (convertView == null) {
            LayoutInflater vi = ((LayoutInflater) context
                    .getSystemService(Context.LAYOUT_INFLATER_SERVICE));
            // Inflated rows are reused by later calls that pass them back as convertView.
            v = vi.inflate(layoutResourceId, parent, false);
        }

        // Uses the same text view id as the category adapter, so one row layout can serve both
        // spinners.
        TextView txtCategory = (TextView) v.findViewById(R.id.txt_category_name);

        txtCategory.setText(curItem.getSubCategoryName());


        return v;

    }
}

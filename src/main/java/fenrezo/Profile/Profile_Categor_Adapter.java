/*
 * Shows category names from a list of category_response items in a spinner. The closed view and
 * the drop-down rows use the same layout, given by resource id, and rows are reused when Android
 * passes one back. Each row's txt_category_name text is set to the item's category. The list given
 * to the constructor is kept here and also handed to ArrayAdapter, which supplies getItem and the
 * count.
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

import fenrezo.businesslisting.category_response;

public class Profile_Categor_Adapter extends ArrayAdapter<category_response> {

    Context context;
    int layoutResourceId;
    /**
     * The initial empty list is replaced by the constructor argument.
     */
    List<category_response> items = new ArrayList<category_response>();
    final ArrayList<String> checkedSize = new ArrayList<String>();

    public Profile_Categor_Adapter(Context context, int layoutResourceId,
                                   List<category_response> items) {
        super(context, layoutResourceId, items);
        this.context = context;
        this.layoutResourceId = layoutResourceId;
        this.items = items;
    }

    @Override
    public View getDropDownView(int position, View convertView,
                                ViewGroup parent) {
        // The drop-down list uses the same row as the closed spinner.
        return getView(position, convertView, parent);
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {

        // Reuse the recycled row view when one is passed in
        category_response curItem = getItem(position);
        View v = convertView;
        // The layout passed in must contain txt_category_name, or the lookup below returns null.
        if (convertView == null) {
            LayoutInflater vi = ((LayoutInflater) context
                    .getSystemService(Context.LAYOUT_INFLATER_SERVICE));
            v = vi.inflate(layoutResourceId, parent, false);
        }

        TextView txtCategory = (TextView) v.findViewById(R.id.txt_category_name);

        txtCategory.setText(curItem.getCategory());


        return v;

    }

    /**
     * Returns the argument unchanged, so 3 gives 3. It takes an int, so it overloads rather than
     * replaces ArrayAdapter's getPosition(item).
     */
    public int getPosition(int val){
        return val;
    }

}

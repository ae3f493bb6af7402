/*
 * Shows state names from a list of state_response items in a spinner. The closed view and the
 * drop-down rows share one layout, given by resource id. Rows are reused when Android passes one
 * back. Only each row's txt_category_name text is set, to the item's state name; the other views
 * found in the row keep whatever the layout defines.
 */
package fenrezo.Profile;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.suyashaijmf.R;

import java.util.ArrayList;
import java.util.List;

public class State_adapter extends ArrayAdapter<state_response> {

    Context context;
    int layoutResourceId;
    List<state_response> items = new ArrayList<state_response>();
    final ArrayList<String> checkedSize = new ArrayList<String>();
    String value;

    public State_adapter(Context context, int layoutResourceId,
                         List<state_response> items) {
        // ArrayAdapter keeps the same list, and it supplies getItem and the count.
        super(context, layoutResourceId, items);
        this.context = context;
        this.layoutResourceId = layoutResourceId;
        this.items = items;

    }

    public View getDropDownView(int position, View convertView,
                                ViewGroup parent) {
        // The drop-down list shows the same row as the closed spinner.
        return getView(position, convertView, parent);


    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {

        // Reuse the recycled row view when one is passed in
        state_response curItem = getItem(position);
        View v = convertView;
        // Inflates only when no recycled row is given.
        if (convertView == null) {
            LayoutInflater vi = ((LayoutInflater) context
                    .getSystemService(Context.LAYOUT_INFLATER_SERVICE));
            v = vi.inflate(layoutResourceId, parent, false);
        }

        // The row layout must contain txt_category_name, or setText below fails.
        TextView txtCategory = (TextView) v.findViewById(R.id.txt_category_name);
        ImageView tick = (ImageView) v.findViewById(R.id.img_category);
        RelativeLayout lnrCategory = (RelativeLayout) v.findViewById(R.id.lnr_category);

        txtCategory.setText(curItem.getState_name());




        return v;


    }
}

/*
 * Adapts a list of category_response to a spinner-style control. The closed view is a black
 * TextView built fresh on each call, while dropdown rows inflate activity_show and reuse
 * convertView. The count, items and ids all come from the values list.
 */
package fenrezo.businesslisting;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.TextView;

import com.suyashaijmf.R;

import java.util.List;

public class dropDownAdapter extends ArrayAdapter<category_response> {
    private Context context;
    List<category_response> values;

    /**
     * txt is the id of the TextView inside the textViewResourceId layout, as ArrayAdapter expects.
     */
    public dropDownAdapter(Context context, int textViewResourceId,int txt ,List<category_response> values) {
        super(context, textViewResourceId, txt, values);
        this.context = context;
        this.values = values;
    }

    public int getCount(){
        return values.size();
    }

    public category_response getItem(int position){
        return values.get(position);
    }

    /**
     * The id is just the position, so it is not stable if the list is reordered.
     */
    public long getItemId(int position){
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        category_response r = values.get(position);
        // convertView is ignored, so each call creates a new view. 0xff000000 is fully opaque
        // black in ARGB.
        TextView label = new TextView(context);
        label.setTextColor(0xff000000);
        label.setText(r.getCategory());
        return label;
    }
    public View getDropDownView(int position, View convertView, ViewGroup parent) {
        category_response r = values.get(position);
        View view = convertView;

        if (convertView == null) {
            LayoutInflater vi = LayoutInflater.from(getContext());
            view = vi.inflate(R.layout.activity_show, parent, false);
        }
        TextView txtName = (TextView) view.findViewById(R.id.txt_state);
        txtName.setText(r.getCategory());
        return view;
    }

    private static class ViewHolder {
        TextView txtName;
    }

}

/*
 * Feeds state_response items to a spinner and shows each state's name. The closed spinner gets a
 * new black TextView on each call. Drop-down rows are inflated from activity_show and reuse the
 * recycled view. Count and items come from the list held here, which is the same list given to
 * ArrayAdapter.
 */
package fenrezo.Profile;

import android.content.Context;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.TextView;

import com.suyashaijmf.R;

import java.util.List;

public class ProfileDropdownAdapter extends ArrayAdapter<state_response> {

    List<state_response> values;
    private Context context;
    /**
     * The two resource ids go only to ArrayAdapter; the views below are built without them.
     */
    public ProfileDropdownAdapter(Context context, int textViewResourceId, int textViewResourceId2, List<state_response> values) {
        super(context, textViewResourceId, textViewResourceId2, values);

        this.context = context;
        this.values = values;
    }

    @Override
    public int getCount(){
        return values.size();
    }

    @Override
    public state_response getItem(int position){
        return values.get(position);
    }

    @Override
    public long getItemId(int position){
        // The row id is simply its position, so position 2 has id 2.
        return position;
    }

    // This is for the "passive" state of the spinner
    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        // Builds a fresh TextView on every call and ignores convertView, so no styling from a
        // layout is applied.
        state_response s = values.get(position);
        TextView label = new TextView(context);
        label.setTextColor(Color.BLACK);
        label.setText(s.getState_name());
        return label;
    }

    @Override
    public View getDropDownView(int position, View convertView, ViewGroup parent) {
        state_response s = values.get(position);
        View v = convertView;
        // Inflates only when there is no recycled row to reuse.
        if (v == null) {
            LayoutInflater li = LayoutInflater.from(getContext());
            v = li.inflate(R.layout.activity_show, parent, false);
        }

        // activity_show must contain txt_state, or setText below fails.
        TextView Name = (TextView) v.findViewById(R.id.txt_state);
        Name.setText(s.getState_name());


        return v;
    }

    private static class ViewHolder {
        TextView txtName;
    }
}

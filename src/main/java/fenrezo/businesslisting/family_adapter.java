/*
 * Renders each Family member as a list row showing name, gender and relation, each with a label.
 * getView reuses the recycled row when one is given and inflates layoutResourceId otherwise. It
 * then fills the three values and shows or hides each pair of views depending on whether that
 * value is empty.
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

import fenrezo.Feedback.feedbackresponse;
import fenrezo.Profile.Family;

public class family_adapter extends ArrayAdapter<Family> {

    Context context;
     int layoutResourceId;
    feedbackresponse feedback;
    List<Family> items;

    public family_adapter(Context context, int layoutResourceId,
                          List<Family> items) {
        super(context, layoutResourceId, items);
        this.context = context;
        this.layoutResourceId = layoutResourceId;
        this.items = items;
    }
    public View getView(int position, View convertView, ViewGroup parent) {

        View row = convertView;
         // getItem reads from the list given to the super constructor, which is the same list
         // stored in items.
         Family rowitem = getItem(position);
        if (row == null) {
            LayoutInflater inflater = ((LayoutInflater) context
                    .getSystemService(Context.LAYOUT_INFLATER_SERVICE));
            // attachToRoot is false so the list view attaches the row itself, while parent still
            // supplies layout params.
            row = inflater.inflate(layoutResourceId, parent, false);
        }
        // These lookups run on every call because no view holder is kept. The layout passed in
        // must contain all six ids, or setText fails on a null view.
        TextView name = (TextView)row.findViewById(R.id.txt_name);
        TextView gender = (TextView)row.findViewById(R.id.txt_gender);
        TextView relation = (TextView)row.findViewById(R.id.txt_relation);
        TextView label_name = (TextView)row.findViewById(R.id.txt_label_name);
        TextView label_relation = (TextView)row.findViewById(R.id.txt_label_relation);
        TextView label_gender = (TextView)row.findViewById(R.id.txt_label_gender);
        // Text is set before the empty checks. A null or empty value then hides both the value
        // view and its label, so a label never appears without a value; a filled one shows both
        // again on a reused row.
        name.setText(rowitem.getMemberName());
        gender.setText(rowitem.getMemberGender());
        relation.setText(rowitem.getMemberRelation());

        // Example: a member with name "Asha", gender null and relation "" keeps the name pair
        // visible and hides the gender and relation pairs.
        if(rowitem.getMemberName()==null || rowitem.getMemberName().equals("")){
           name.setVisibility(View.GONE);
            label_name.setVisibility(View.GONE);
        } else {
            name.setVisibility(View.VISIBLE);
            label_name.setVisibility(View.VISIBLE);
        }
        if(rowitem.getMemberGender()==null || rowitem.getMemberGender().equals("")){
            gender.setVisibility(View.GONE);
            label_gender.setVisibility(View.GONE);
        } else {
            gender.setVisibility(View.VISIBLE);
            label_gender.setVisibility(View.VISIBLE);
        }
        if(rowitem.getMemberRelation()==null || rowitem.getMemberRelation().equals("")){
            relation.setVisibility(View.GONE);
            label_relation.setVisibility(View.GONE);
        } else {
            relation.setVisibility(View.VISIBLE);
            label_relation.setVisibility(View.VISIBLE);
        }
        return row;

    }
}

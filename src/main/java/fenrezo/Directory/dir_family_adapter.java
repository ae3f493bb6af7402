/*
 * Turns each Family into a row that shows name, gender and relation under their labels. getView
 * reuses convertView and inflates the row layout only when none is given. It then fills the three
 * texts and hides the name or gender pair when that value is empty, setting both back to visible
 * otherwise. The relation pair's visibility is never changed, so it always shows.
 */
package fenrezo.Directory;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.TextView;

import com.suyashaijmf.R;

import java.util.List;

import fenrezo.Profile.Family;

public class dir_family_adapter extends ArrayAdapter<Family> {
    Context context;
    int layoutResourceId;
    List<Family> items;

    /**
     * The context is kept for the inflater and layoutResourceId for inflate. The list is handed to
     * ArrayAdapter, which getItem reads from.
     */
    public dir_family_adapter(Context context, int layoutResourceId,List<Family> items) {

        super(context, layoutResourceId, items);
        this.context = context;
        this.layoutResourceId = layoutResourceId;
        this.items=items;

    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {

         Family  holder = getItem(position);

        if(convertView == null){
            LayoutInflater inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
            // Inflating with attachToRoot false uses parent only for layout params, and the
            // ListView adds the row itself.
            convertView = inflater.inflate(layoutResourceId, parent, false);
        }

        TextView txt_name = (TextView) convertView.findViewById(R.id.txt_name);
        TextView txt_gender = (TextView) convertView.findViewById(R.id.txt_gender);
        TextView txt_relation = (TextView) convertView.findViewById(R.id.txt_relation);

        TextView txt_label_name= (TextView) convertView.findViewById(R.id.txt_label_name);
        TextView txt_label_relation = (TextView) convertView.findViewById(R.id.txt_label_relation);
        TextView txt_label_gender = (TextView) convertView.findViewById(R.id.txt_label_gender);

        txt_name.setText(holder.getMemberName());
        txt_gender.setText(holder.getMemberGender());
        txt_relation.setText(holder.getMemberRelation());

        // Prints the relation to standard output each time a row is bound.
        System.out.println("relation in directory family-->"+holder.getMemberRelation());


        // An empty name hides both the value and its label, and a name shows them again on a
        // recycled row. Gender below follows the same rule.
        if (holder.getMemberName() == null || holder.getMemberName().equals("")) {
            txt_name.setVisibility(View.GONE);
            txt_label_name.setVisibility(View.GONE);
        } else {
            txt_name.setVisibility(View.VISIBLE);
            txt_label_name.setVisibility(View.VISIBLE);
        }

        if (holder.getMemberGender() == null || holder.getMemberGender().equals("")) {
            txt_gender.setVisibility(View.GONE);
            txt_label_gender.setVisibility(View.GONE);
        } else {
            txt_gender.setVisibility(View.VISIBLE);
            txt_label_gender.setVisibility(View.VISIBLE);
        }

return convertView;

    }




}

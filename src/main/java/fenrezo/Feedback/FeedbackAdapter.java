/*
 * Adapts a list of feedbackresponse items for a ListView: getView fills one row layout per
 * position with the item's name and message.
 */
package fenrezo.Feedback;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.TextView;

import com.suyashaijmf.R;

import java.util.List;

public class FeedbackAdapter extends ArrayAdapter<feedbackresponse> {

    feedbackresponse feedback;
    Context context;
    int layoutResourceId;
    List<feedbackresponse> items;

    public FeedbackAdapter(Context context, int layoutResourceId, List<feedbackresponse> objects) {
        super(context, layoutResourceId, objects);
        this.context = context;
        this.layoutResourceId = layoutResourceId;
        items = objects;
    }

    @Override
    public View getView(int position, View view, ViewGroup parent) {
        feedbackresponse item = getItem(position);
        // A recycled row is reused as it is; only when the list has none to offer is a new row
        // inflated from the layout id given to the constructor.
        if (view == null) {
            LayoutInflater inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
            view = inflater.inflate(layoutResourceId, parent, false);

        }

        // The two text views are looked up again on each call, so the row layout must contain
        // txt_name and txt_msg.
        TextView txt_name = (TextView) view.findViewById(R.id.txt_name);
        TextView txt_feedback = (TextView) view.findViewById(R.id.txt_msg);

        txt_name.setText(item.getName());
        txt_feedback.setText(item.getMessage());

        return view;
    }
}

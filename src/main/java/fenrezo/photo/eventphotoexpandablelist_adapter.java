/*
 * Subclasses EventPhotoActivity's inner ParentLevel adapter and changes only how a child row is
 * drawn: each momentevent shows its name in a row_photoevent layout.
 */
package fenrezo.photo;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.suyashaijmf.R;

import java.util.List;

/**
 * EventPhotoActivity's year list (its ParentLevel: one group per year) whose children are that
 * year's events, one plain row_photoevent each.
 */
public class eventphotoexpandablelist_adapter extends EventPhotoActivity.ParentLevel {

    private Context context;

    /**
     * The context must be an EventPhotoActivity: it is cast to qualify the inner-class super call,
     * and any other Context throws ClassCastException.
     */
    public eventphotoexpandablelist_adapter(Context context, List<momentresponsenew> groups) {
        ((EventPhotoActivity) context).super(context, groups);
        this.context = context;
    }

    @Override
    public View getChildView(int groupPosition, int childPosition, boolean isLastChild, View convertView,
                             ViewGroup parent) {
        // The cast throws ClassCastException unless ParentLevel's getChild returns a momentevent
        // for this position.
        momentevent event = (momentevent) getChild(groupPosition, childPosition);
        if (convertView == null) {
            LayoutInflater inf = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
            convertView = inf.inflate(R.layout.row_photoevent, parent, false);
        }
        TextView tv = (TextView) convertView.findViewById(R.id.txt_event_name_);
        tv.setText(event.getName());
        return convertView;
    }
}

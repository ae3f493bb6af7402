package fenrezo.photo;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseExpandableListAdapter;
import android.widget.TextView;

import com.suyashaijmf.R;

import java.util.List;

/**
 * One group per year (row_group_year), with one child per event of that year (row_photoevent).
 */
public class eventphotoexpandablelist_adapter extends BaseExpandableListAdapter {

    private Context context;
    private List<momentresponsenew> groups;

    public eventphotoexpandablelist_adapter(Context context, List<momentresponsenew> groups) {
        this.context = context;
        this.groups = groups;
    }

    @Override
    public int getGroupCount() {
        return groups.size();
    }

    @Override
    public int getChildrenCount(int groupPosition) {
        List<momentevent> events = groups.get(groupPosition).getEvents();
        return events == null ? 0 : events.size();
    }

    @Override
    public Object getGroup(int groupPosition) {
        return groups.get(groupPosition);
    }

    @Override
    public Object getChild(int groupPosition, int childPosition) {
        return groups.get(groupPosition).getEvents().get(childPosition);
    }

    @Override
    public long getGroupId(int groupPosition) {
        return groupPosition;
    }

    @Override
    public long getChildId(int groupPosition, int childPosition) {
        return childPosition;
    }

    @Override
    public boolean hasStableIds() {
        return false;
    }

    @Override
    public View getGroupView(int groupPosition, boolean isExpanded, View convertView, ViewGroup parent) {
        momentresponsenew group = (momentresponsenew) getGroup(groupPosition);
        if (convertView == null) {
            LayoutInflater inf = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
            convertView = inf.inflate(R.layout.row_group_year, parent, false);
        }
        TextView textView = (TextView) convertView.findViewById(R.id.txt_year);
        textView.setText(String.valueOf(group.getYear()));
        return convertView;
    }

    @Override
    public View getChildView(int groupPosition, int childPosition, boolean isLastChild, View convertView,
                             ViewGroup parent) {
        momentevent event = (momentevent) getChild(groupPosition, childPosition);
        if (convertView == null) {
            LayoutInflater inf = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
            convertView = inf.inflate(R.layout.row_photoevent, parent, false);
        }
        TextView tv = (TextView) convertView.findViewById(R.id.txt_event_name_);
        tv.setText(event.getName());
        return convertView;
    }

    @Override
    public boolean isChildSelectable(int groupPosition, int childPosition) {
        return false;
    }
}

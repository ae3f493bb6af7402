/*
 * Backs an expandable list in which each group is a Year item from the list given to the
 * constructor, and each child is one Memberlist entry from that group's getMemberlists(). The
 * framework asks for counts and items by position, then calls getGroupView and getChildView to
 * fill rows it may recycle. Group rows show the year text from row_group_year, and child rows fill
 * row_member_layout with the eight role strings of one entry. Ids are plain positions and
 * hasStableIds returns false. The group list is shared with the caller, not copied.
 */
package fenrezo.Members;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseExpandableListAdapter;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.suyashaijmf.R;

import java.util.ArrayList;
import java.util.List;

public class MemExpandablelistAdapter extends BaseExpandableListAdapter {

    private Context context;

    /**
     * The caller's own list object, so later edits to it change what the counts and getters below
     * return.
     */
    private List<Year> groups;
private List<Memberlist>memberlists=new ArrayList<>();

Memberlist data;
    /**
     * Neither argument is checked; a null list only fails later, when getGroupCount calls size().
     */
    public MemExpandablelistAdapter(Context context, List<Year> lstGroupItem) {

        this.context = context;
        this.groups = lstGroupItem;
    }

    @Override
    public int getGroupCount() {
        return groups.size();
    }

    @Override
    public int getChildrenCount(int groupPosition) {
        // The child count is the size of this group's member list, so a null list from
        // getMemberlists() throws here.
        List<Memberlist> l=groups.get(groupPosition).getMemberlists();
        System.out.println("memeberlist size"+memberlists.size());
        return l.size();
    }

    @Override
    public Object getGroup(int groupPosition) {
        return groups.get(groupPosition);
    }

    @Override
    public Object getChild(int groupPosition, int childPosition) {
        // Both positions index the lists directly, so a position past either list throws
        // IndexOutOfBoundsException.
        return groups.get(groupPosition).getMemberlists().get(childPosition);
    }

    @Override
    public long getGroupId(int groupPosition) {
        return groupPosition;
    }

    @Override
    public long getChildId(int groupPosition, int childPosition) {
        // Child ids restart in every group (the first member of each year has id 0), which is why
        // they cannot be stable across groups.
        return childPosition;
    }

    @Override
    public boolean hasStableIds() {
        return false;
    }

    @Override
    public View getGroupView(int groupPosition, boolean isExpanded, View convertView, ViewGroup parent) {
        final Year item = (Year) getGroup(groupPosition);
        // A new row is inflated only when no recycled view is offered; a reused one still shows
        // the previous year until setText below overwrites it.
        if (convertView == null) {
            LayoutInflater infalInflater = (LayoutInflater) context.getSystemService(context.LAYOUT_INFLATER_SERVICE);
            // Inflating with a null parent drops the layout_ attributes on the layout's root view.
            convertView = infalInflater.inflate(R.layout.row_group_year, null);
        }
        TextView item_text = convertView.findViewById(R.id.txt_year);
        // toString is called on the year value, so a null year throws NullPointerException.
        item_text.setText(item.getYear().toString());

        return convertView;
    }

    @Override
    public View getChildView(int groupPosition, int childPosition, boolean isLastChild, View convertView, ViewGroup parent) {
        final Memberlist items = (Memberlist) getChild(groupPosition, childPosition);
        if (convertView == null) {
            LayoutInflater infalInflater = (LayoutInflater) context.getSystemService(context.LAYOUT_INFLATER_SERVICE);
            convertView = infalInflater.inflate(R.layout.row_member_layout, null);
        }
        // Every view is looked up again on each bind, because no holder is kept in the tag as
        // MemberListAdapter does.
        TextView item_president = convertView.findViewById(R.id.txt_president);
        TextView item_secterary = convertView.findViewById(R.id.txt_secretary);
        TextView item_treasrer = convertView.findViewById(R.id.txt_treaserer);
        TextView item_bod = convertView.findViewById(R.id.txt_bod);
        TextView item_ledieswingbod = convertView.findViewById(R.id.txt_ladies_wing_bod);
        TextView item_advoarycomittee = convertView.findViewById(R.id.txt_advocary_committee);
        TextView item_programcommitee = convertView.findViewById(R.id.txt_program_committee);
        TextView item_foodcommittee = convertView.findViewById(R.id.txt_foodcommittee);


        LinearLayout lnr_president=convertView.findViewById(R.id.lnr_president);
        LinearLayout lnr_secterary=convertView.findViewById(R.id.lnr_secretatry);
        LinearLayout lnr_treasrer=convertView.findViewById(R.id.lnr_treserar);
        LinearLayout lnr_bod=convertView.findViewById(R.id.lnr_bod);
        LinearLayout lnr_ledieswingbod=convertView.findViewById(R.id.lnr_ladiesbod);
        LinearLayout lnr_advoarycomittee=convertView.findViewById(R.id.lnr_advoary);
        LinearLayout lnr_programcommitee=convertView.findViewById(R.id.lnr_program_committee);
        LinearLayout lnr_foodcommittee=convertView.findViewById(R.id.lnr_food_committee);

        LinearLayout p1=convertView.findViewById(R.id.lnr_p1);
        LinearLayout s1=convertView.findViewById(R.id.lnr_s1);
        LinearLayout t1=convertView.findViewById(R.id.lnr_t1);
        LinearLayout b1=convertView.findViewById(R.id.lnr_b1);
        LinearLayout l1=convertView.findViewById(R.id.lnr_l1);
        LinearLayout a1=convertView.findViewById(R.id.lnr_a1);
        LinearLayout pc1=convertView.findViewById(R.id.lnr_pc1);
        LinearLayout f1=convertView.findViewById(R.id.lnr_f1);



       item_foodcommittee.setText(groups.get(groupPosition).memberlists.get(childPosition).getFoodComitee());
        // All role texts are set on every bind, so a recycled row never keeps another member's
        // names; unset fields are empty strings from Memberlist.
        item_president.setText(items.getPresident());
        item_secterary.setText(items.getSecretary());
        item_treasrer.setText(items.getTreaserer());

        item_bod.setText(items.getBOD());
        item_ledieswingbod.setText(items.getLadiesWingBOD());
        item_advoarycomittee.setText(items.getAdvicoryComitee());
        item_programcommitee.setText(items.getProgramComitee());
        item_foodcommittee.setText(items.getFoodComitee());


        // The tag is replaced on every bind, so getTag on a recycled row returns the member it now
        // shows.
        convertView.setTag(items);
        return convertView;
    }

    @Override
    public boolean isChildSelectable(int groupPosition, int childPosition) {
        // Returning false marks every member row as not selectable.
        return false;
    }
}

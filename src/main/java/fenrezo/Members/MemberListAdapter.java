/*
 * Binds a flat list of Memberlist entries to row_member_layout, showing year, president, secretary
 * and treasurer in each row. Lookups happen once per inflated row: a ViewHolder caching the views
 * is stored in the row's tag and read back when the row is recycled. Tapping a row's parent area
 * reveals its child panel.
 */
package fenrezo.Members;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.suyashaijmf.R;

import java.util.ArrayList;

public class MemberListAdapter extends BaseAdapter {

    private LayoutInflater mInflater;

    /**
     * The caller's list, used as is; getCount and getItem read it live.
     */
    private ArrayList<Memberlist> memberlists;
    public MemberListAdapter(Context context, ArrayList<Memberlist> results) {
        memberlists = results;
        mInflater = LayoutInflater.from(context);
    }

    public int getCount() {
        return memberlists.size();
    }

    public Object getItem(int position) {
        return memberlists.get(position);
    }

    public long getItemId(int position) {
        // The position serves as the id, so ids shift when entries are inserted or removed.
        return position;
    }

    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder holder;
        // The holder is created and tagged only for fresh rows; the else branch relies on that tag
        // being a ViewHolder.
        if (convertView == null) {
            convertView = mInflater.inflate(R.layout.row_member_layout, null);
            holder = new ViewHolder();
            holder.txtYear = (TextView) convertView.findViewById(R.id.txt_year);
            holder.txtPresident = (TextView) convertView.findViewById(R.id.txt_president);
            holder.txtSecretary = (TextView) convertView.findViewById(R.id.txt_secretary);
            holder.txtTreaserar = (TextView) convertView.findViewById(R.id.txt_treaserer);
            holder.lnr_parent=(LinearLayout)convertView.findViewById(R.id.lnr_parent);
            holder.lnr_child=(LinearLayout)convertView.findViewById(R.id.lnr_child);


            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }
        // All four texts are rewritten on every bind, replacing whatever a recycled row showed
        // before.
        holder.txtYear.setText(memberlists.get(position).getYear());
        holder.txtPresident.setText(memberlists.get(position).getPresident());
        holder.txtSecretary.setText(memberlists.get(position).getSecretary());
        holder.txtTreaserar.setText(memberlists.get(position).getTreaserer());

        // holder is assigned in two branches, so it is not effectively final and the anonymous
        // listener cannot capture it; this final copy can be captured.
        final ViewHolder finalHolder = holder;
        // The listener is replaced on every bind. It only ever shows the panel, which each bind
        // closes, so a reused row never shows the panel another member's row opened.
        holder.lnr_child.setVisibility(View.GONE);
        holder.lnr_parent.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                finalHolder.lnr_child.setVisibility(View.VISIBLE);
            }
        });
        return convertView;
    }

    /**
     * Caches one row's view lookups; being static, it holds no reference to the adapter.
     */
    static class ViewHolder {
        TextView txtYear;
        TextView txtPresident;
        TextView txtSecretary;
        TextView txtTreaserar;
        LinearLayout lnr_parent,lnr_child;
    }
}

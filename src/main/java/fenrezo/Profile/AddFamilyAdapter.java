/*
 * Binds a list of Family entries into rows that show a member name and an optional relation.
 * Tapping a row starts AddFamilyMatrimony with that entry as the "data" extra. The adapter keeps
 * the list reference it was given, so changes made through that reference show after the usual
 * RecyclerView notify calls. A null list is treated as empty.
 */
package fenrezo.Profile;

import android.content.Context;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.suyashaijmf.R;

import java.util.List;

public class AddFamilyAdapter extends RecyclerView.Adapter<AddFamilyAdapter.AddFamilyViewHolder> {

    Context context;
    List<Family> mdata;

    public AddFamilyAdapter(Context context, List<Family> data) {
        this.context = context;
        this.mdata = data;
    }

    class AddFamilyViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {
        TextView tv_Name, tv_Relation;
        Family data;

        public AddFamilyViewHolder(View itemView) {
            super(itemView);
            tv_Name = (TextView) itemView.findViewById(R.id.txt_fmember_name);
            tv_Relation = (TextView) itemView.findViewById(R.id.txt_fmember_relation);
            RelativeLayout relativeLayout = (RelativeLayout) itemView.findViewById(R.id.layout_addfamily_row);
            // Only the row's RelativeLayout gets the click listener, which is why onClick switches
            // on that id.
            relativeLayout.setOnClickListener(this);
        }

        @Override
        public void onClick(View v) {

            switch (v.getId()) {
                case R.id.layout_addfamily_row:
                    data = new Family();
                    // getLayoutPosition picks the entry for the row as it is laid out now, so the
                    // row still maps to the right entry after the list shifts.
                    data = mdata.get(getLayoutPosition());
                    Intent intentDtl = new Intent(context, AddFamilyMatrimony.class);
                    intentDtl.putExtra("data", data);
                    // "isNewUser" is passed as an empty string, not a boolean.
                    intentDtl.putExtra("isNewUser", "");
                    context.startActivity(intentDtl);
                    break;
            }
        }
    }

    @Override
    public AddFamilyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View v = LayoutInflater.from(parent.getContext()).inflate(R.layout.row_family_addmember, parent, false);
        return new AddFamilyViewHolder(v);
    }

    @Override
    public void onBindViewHolder(AddFamilyViewHolder holder, int position) {
        final String Name = mdata.get(position).getFirstName() + "  " + mdata.get(position).getLastName();
        holder.tv_Name.setText(mdata.get(position).getMemberName());
        String Relation = mdata.get(position).getMemberRelation();
        // Null, empty or whitespace-only relations hide the view with GONE, so the row leaves no
        // blank gap. Both branches set visibility because recycled holders keep the state from
        // their last binding.
        if (Relation != null && !Relation.trim().equals("")) {
            holder.tv_Relation.setVisibility(View.VISIBLE);
            holder.tv_Relation.setText(mdata.get(position).getMemberRelation());
        } else {
            holder.tv_Relation.setVisibility(View.GONE);
        }
    }

    @Override
    public void onBindViewHolder(AddFamilyViewHolder holder, int position, List<Object> payloads) {
        // Passes straight to the super implementation, which calls the two-argument bind, so
        // payloads never trigger a partial update.
        super.onBindViewHolder(holder, position, payloads);
    }

    @Override
    public int getItemCount() {
        // A null list reports 0 items instead of throwing.
        return mdata == null ? 0 : mdata.size();
    }
}

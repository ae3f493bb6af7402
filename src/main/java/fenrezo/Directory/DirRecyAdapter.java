/*
 * Adapts a list of UserData into directory rows: a name, optional phone, company, city and
 * committee role, and a photo. Each optional text view is hidden when its value is null or empty.
 * A row tap opens DirectoryDetailsActivity with that row's UserData and the type "dir". The
 * adapter reads the list it was given directly, so changes to that list appear only after the
 * adapter is notified.
 */
package fenrezo.Directory;

import android.content.Context;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.suyashaijmf.R;

import java.util.List;

import fenrezo.Profile.UserData;

public class DirRecyAdapter extends RecyclerView.Adapter<DirRecyAdapter.DirViewHolder> {

    List<UserData> items;
    Context context;
    UserData rowitem;
    int layoutResourceId;

    public DirRecyAdapter(Context context, List<UserData> items) {
        this.items = items;
        this.context = context;
    }

    @Override
    public DirViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View v = LayoutInflater.from(parent.getContext()).inflate(R.layout.row_directory, null);
        DirViewHolder dirViewHolder = new DirViewHolder(v);
        return dirViewHolder;
    }

    @Override
    public void onBindViewHolder(DirViewHolder holder, int position) {
        // String concatenation turns a null part into the text "null". For example, a first name
        // of "X" with a null last name shows "X null".
        holder.txtName.setText(items.get(position).getFirstName()+" "+items.get(position).getLastName());
        holder.txt_phone.setText(items.get(position).getMobile());
        holder.txt_company.setText(items.get(position).getCompany());
        holder.txt_city.setText(items.get(position).getResidenceCity());
        holder.txt_role.setText(items.get(position).getCommittee_role());

        // The default drawable is set explicitly because holders are recycled. Without it, a row
        // with no photo could keep the image of the row it last showed.
        if (items.get(position).getUserPic() != null && !items.get(position).getUserPic().equals("")) {
            Glide.with(context).load(items.get(position).getUserPic()).into(holder.dir__img);
        } else {
            holder.dir__img.setImageResource(R.drawable.contact);
        }
        // Each visibility is set in both directions, since a recycled holder keeps the GONE state
        // left by its earlier row.
        holder.txt_role.setVisibility(items.get(position).getCommittee_role() == null || items.get(position).getCommittee_role().equals("") ? View.GONE : View.VISIBLE);
        holder.txt_company.setVisibility(items.get(position).getCompany() == null || items.get(position).getCompany().equals("") ? View.GONE : View.VISIBLE);
        holder.txt_phone.setVisibility(items.get(position).getMobile() == null || items.get(position).getMobile().equals("") ? View.GONE : View.VISIBLE);
        holder.txt_city.setVisibility(items.get(position).getResidenceCity() == null || items.get(position).getResidenceCity().equals("") ? View.GONE : View.VISIBLE);
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    class DirViewHolder extends RecyclerView.ViewHolder {

        ImageView dir__img;
        TextView txtName;
        TextView txt_phone;
        TextView txt_company;
        TextView txt_city;
        TextView txt_role;
        LinearLayout row_dir;


        public DirViewHolder(View v) {
            super(v);
            row_dir = (LinearLayout) v.findViewById(R.id.row_dir);
            txtName = (TextView) v.findViewById(R.id.dir_txtname);
            txt_phone = (TextView) v.findViewById(R.id.dir_txtphone);
            txt_company = (TextView) v.findViewById(R.id.dir_txtcompany);
            txt_city = (TextView) v.findViewById(R.id.dir_txtcity);
            txt_role = (TextView) v.findViewById(R.id.dir_txtrole);
            dir__img = (ImageView) v.findViewById(R.id.img_dir);
            // getLayoutPosition is read when the click happens, so it picks the item the row shows
            // at that moment rather than the one it held when the holder was built.
            row_dir.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {

                    rowitem = new UserData();
                    rowitem = items.get(getLayoutPosition());
                    Intent i = new Intent(context, DirectoryDetailsActivity.class);
                    // Putting UserData into an extra requires it to be Serializable or Parcelable.
                    // The receiver gets a copy, not this list's object.
                    i.putExtra("data", rowitem);
                    i.putExtra("type", "dir");
                    context.startActivity(i);

                }
            });


        }


    }

}

/*
 * RecyclerView adapter that shows one committee member per row from a list of UserData: full name,
 * phone, company, city, role and photo. onCreateViewHolder inflates the row and builds a holder
 * that finds the views once, and onBindViewHolder fills them for a position. Each text field whose
 * value is null or empty is hidden. Tapping a row opens DirectoryDetailsActivity with that row's
 * UserData under "data" and "committee" under "type".
 */
package fenrezo.committee;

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

import fenrezo.Directory.DirectoryDetailsActivity;
import fenrezo.Profile.UserData;

public class CommiteeAdapter extends RecyclerView.Adapter<CommiteeAdapter.DirViewHolder> {
    Context context;
    List<UserData> items;
    UserData rowitem;
    int layoutResourceId;

    /**
     * Keeps the caller's list by reference; getItemCount reads its size, so it must be non-null.
     */
    public CommiteeAdapter(Context context, List<UserData> rowitems)
    {
        this.items = rowitems;
        this.context =context;
    }

    @Override
    public CommiteeAdapter.DirViewHolder onCreateViewHolder(ViewGroup parent, int viewType)
    {
        // With a null root, the row layout's own width and height attributes are not applied, and
        // the layout manager gives the row default layout params.
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.row_directory, null);
        DirViewHolder holder;

        holder = new DirViewHolder(view);

        return holder;
    }

    @Override
    public void onBindViewHolder(DirViewHolder holder, int position)
    {
        // Null parts become the text "null"; for example, "Ravi" with a null last name shows "Ravi
        // null".
        holder.txtName.setText(items.get(position).getFirstName()+" "+ items.get(position).getLastName());
        holder.txt_phone.setText(items.get(position).getMobile());
        holder.txt_company.setText(items.get(position).getCompany());
        holder.txt_city.setText(items.get(position).getResidenceCity());
        holder.txt_role.setText(items.get(position).getCommittee_role());
        // The contact placeholder is set explicitly, so a recycled holder never keeps the previous
        // row's photo.
        if (items.get(position).getUserPic()!=null && !items.get(position).getUserPic().equals("")) {
            Glide.with(context).load(items.get(position).getUserPic()).into(holder.dir__img);
        } else {
            holder.dir__img.setImageResource(R.drawable.contact);
        }

        // Each check also shows the view again, since a recycled holder may have had it hidden.
        holder.txt_role.setVisibility(items.get(position).getCommittee_role()==null || items.get(position).getCommittee_role().equals("") ? View.GONE : View.VISIBLE);
        holder.txt_company.setVisibility(items.get(position).getCompany()==null || items.get(position).getCompany().equals("") ? View.GONE : View.VISIBLE);
        holder.txt_phone.setVisibility(items.get(position).getMobile()==null || items.get(position).getMobile().equals("") ? View.GONE : View.VISIBLE);
        holder.txt_city.setVisibility(items.get(position).getResidenceCity()==null || items.get(position).getResidenceCity().equals("") ? View.GONE : View.VISIBLE);

    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    class DirViewHolder extends RecyclerView.ViewHolder
    {
        LinearLayout row_dir;
        TextView txtName,txt_company,txt_city,txt_role,txt_phone;
        ImageView dir__img;

        public DirViewHolder(View itemView)
        {
            super(itemView);
            row_dir=(LinearLayout)itemView.findViewById(R.id.row_dir);
            txtName=(TextView)itemView.findViewById(R.id.dir_txtname);
            txt_phone=(TextView)itemView.findViewById(R.id.dir_txtphone);
            txt_company=(TextView)itemView.findViewById(R.id.dir_txtcompany);
            txt_city=(TextView)itemView.findViewById(R.id.dir_txtcity);
            txt_role=(TextView)itemView.findViewById(R.id.dir_txtrole);
            dir__img=(ImageView)itemView.findViewById(R.id.img_dir);
            // Set once per holder. getLayoutPosition is read at click time, so it points at the
            // row the holder shows at that moment.
            row_dir.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    rowitem=new UserData();
                    rowitem=items.get(getLayoutPosition());

                    Intent i = new Intent(context, DirectoryDetailsActivity.class);
                    // Sends the whole UserData of the tapped row, taken from items at its current
                    // position.
                    i.putExtra("data",rowitem);
                    i.putExtra("type", "committee");
                    context.startActivity(i);
                }
            });

        }
    }


}

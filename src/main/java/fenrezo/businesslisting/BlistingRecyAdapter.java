/*
 * Shows business listings in a RecyclerView, one row per listing with its name, phone, email,
 * category and logo. Tapping a row opens BlistingDetail with that listing passed under "data". The
 * adapter keeps the caller's list reference and reads it directly, so changes to that list appear
 * only after the adapter is notified.
 */
package fenrezo.businesslisting;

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

public class BlistingRecyAdapter extends RecyclerView.Adapter<BlistingRecyAdapter.DirViewHolder> {
    List<BListingData> items;
    int layoutResourceId;
    Context context;
    BListingData rowitem;
    /**
     * Stores the list reference and the context; the context is used both by Glide and to start
     * the detail screen.
     */
    public BlistingRecyAdapter(Context context ,List<BListingData> items) {
        this.items = items;
        this.context = context;
    }

    @Override
    public DirViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // With a null root, the row is inflated without layout params from the RecyclerView.
        return new DirViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.blisting_row, null));
    }

    @Override
    public void onBindViewHolder(DirViewHolder holder, int position) {
        holder.txtName.setText(items.get(position).getName());
        holder.txt_phone.setText(items.get(position).getPhone());
        holder.txt_email.setText(items.get(position).getEmail());
        holder.txt_blisting_Category.setText(items.get(position).getCategory());
       // Holders are recycled, so rows without a logo must cancel the previous row's pending load
       // and set the placeholder explicitly, or they would keep the previous row's image.
       if(items.get(position).getLogo()!=null &&!items.get(position).getLogo().equals("")){
           Glide.with(context).load(items.get(position).getLogo()).into(holder.img_blisting_img);
       }
        else{
           Glide.clear(holder.img_blisting_img);
           holder.img_blisting_img.setImageResource(R.drawable.contact);
       }
    }



    @Override
    public int getItemCount() {
        // The count follows the list's current size, so an empty list shows no rows.
        return items.size();
    }
    class DirViewHolder extends RecyclerView.ViewHolder{
        LinearLayout row_dir;
        TextView txtName,txt_phone,txt_email,txt_blisting_Category;
        ImageView img_blisting_img;
        public DirViewHolder(View itemView) {
            super(itemView);
            row_dir = (LinearLayout) itemView.findViewById(R.id.layout);
            txtName = (TextView) itemView.findViewById(R.id.txt_blisting_name);
            txt_phone = (TextView) itemView.findViewById(R.id.txt_blisting_Phone);
            txt_email = (TextView) itemView.findViewById(R.id.txt_blisting_Email);
            txt_blisting_Category = (TextView) itemView.findViewById(R.id.txt_blisting_Category);
            img_blisting_img=(ImageView)itemView.findViewById(R.id.img_blisting_img);
            // getLayoutPosition is read at click time, so a tap opens the item now shown in that
            // row rather than the one it was first bound to.
            row_dir.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    rowitem = new BListingData();
                    // The freshly created object is replaced at once by the list item, and rowitem
                    // keeps the last listing tapped.
                    rowitem = items.get(getLayoutPosition());
                    Intent inext = new Intent(context,BlistingDetail.class);

                    inext.putExtra("data", rowitem);
                    // The activity is started from the stored context; an Activity context allows
                    // this without FLAG_ACTIVITY_NEW_TASK.
                    context.startActivity(inext);
                }
            });


        }
    }
}

/*
 * Lists celebration users in a RecyclerView, filling each row_celebrat row with the user's first
 * name, mobile, email and picture. Tapping a row opens Cel_DetailActivity with the whole UserData
 * under "data" and type "cel". Tapping the row's wishes icon opens BdaywishesActivity with only
 * the user's id under "id". Both click handlers look up the item by the holder's layout position
 * at click time, not by the position it was bound with.
 */
package fenrezo.celebration;

import android.content.Context;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.suyashaijmf.R;

import java.util.List;

import fenrezo.Profile.UserData;

public class CelRecyAdapter extends RecyclerView.Adapter<CelRecyAdapter.DirViewHolder> {



    /**
     * The list is used as given, so rows only update after a notify call on this adapter when it
     * changes.
     */
    List<UserData> items;
    Context context;
    UserData rowitem;
    String id;
    public CelRecyAdapter(Context context, List<UserData> items) {
        this.items = items;
        this.context=context;
    }

    @Override
    public DirViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {

        // Inflated against the list (not attached) so the row keeps its layout_width and
        // layout_height.
        return new DirViewHolder(LayoutInflater.from(parent.getContext()).
                inflate(R.layout.row_celebrat, parent, false));
    }

    @Override
    public void onBindViewHolder(final DirViewHolder holder, final int position) {
        holder.txtName.setText(items.get(position).getFirstName());
        holder.txt_phone.setText(items.get(position).getMobile());
        holder.txt_email.setText(items.get(position).getEmail());
        // The contact drawable is shown while the picture loads.
        Glide.with(context).load(items.get(position).getUserPic()).placeholder(R.drawable.contact).into(holder.img_cel);
        id=items.get(position).getId();

    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    class DirViewHolder extends RecyclerView.ViewHolder {
        TextView txtName,txt_phone,txt_email;
        ImageView img_cel;
        RelativeLayout row_dir;
        TextView txt_city;

        public DirViewHolder(View view) {
            super(view);
            row_dir=(RelativeLayout)view.findViewById(R.id.row_cel);
            txtName =(TextView)view.findViewById(R.id.celb_txtname);
            txt_phone=(TextView)view.findViewById(R.id.celb_txtphone);
            txt_email=(TextView)view.findViewById(R.id.celb_txtemail);
            // Kept as a local because only its click listener needs it.
            final ImageView img_wishes=(ImageView)view.findViewById(R.id.btn_send_wishes);
            img_cel=(ImageView)view.findViewById(R.id.img_cel);
            row_dir.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    rowitem=new UserData();
                    // getLayoutPosition is read at click time, so the tap opens the item the row
                    // currently shows, even after the list has shifted.
                    rowitem=items.get(getLayoutPosition());
                    Intent intent2 = new Intent(context,Cel_DetailActivity.class);
                    // Putting UserData in an extra requires it to be Serializable or Parcelable.
                    intent2.putExtra("data",rowitem);
                    intent2.putExtra("type","cel");
                    context.startActivity(intent2);
                }

            });
            img_wishes.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    rowitem=new UserData();
                    rowitem=items.get(getLayoutPosition());
                    Intent intent2 = new Intent(context,BdaywishesActivity.class);
                    // Only the id is passed; BdaywishesActivity reads it back with
                    // getString("id").
                    intent2.putExtra("id",rowitem.getId());
                    context.startActivity(intent2);
                }
            });
        }
    }

}

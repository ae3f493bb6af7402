/*
 * Binds a list of UserData profiles to matrimony rows that show name, phone, email and picture.
 * Each row shows either a send-interest button or a tick, depending on whether a request was
 * already made. Tapping a row opens DirectoryDetailsActivity with that row's profile as the "data"
 * extra. The constructor stores the caller's list itself, so the caller's later changes appear
 * once the adapter is notified.
 */
package fenrezo.Matrimony;

import android.content.Context;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.suyashaijmf.R;

import java.util.List;

import fenrezo.Directory.DirectoryDetailsActivity;
import fenrezo.Profile.UserData;

public class MatrimonyRecyAdapter  extends RecyclerView.Adapter<MatrimonyRecyAdapter.DirViewHolder>{

    List<UserData> items;
    Context context;
    int layoutResourceId;
    /**
     * Profile of the last tapped row, overwritten on each click.
     */
    UserData rowitem;

    public MatrimonyRecyAdapter(Context context,  List<UserData> items) {
        this.items = items;
        this.context = context;

    }

    @Override
    public  DirViewHolder onCreateViewHolder( ViewGroup parent, int viewType) {
        // Inflated without a parent, so layout parameters on the row's root element in XML are not
        // applied.
        return new DirViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.row_matrimony, null));
    }

    @Override
    public void onBindViewHolder( DirViewHolder holder, int position) {


        holder.txtName.setText(items.get(position).getFirstName() + " " + items.get(position).getLastName());
        holder.txt_phone.setText(items.get(position).getMobile());
        holder.txt_email.setText(items.get(position).getEmail());

        // Both views are set in both branches because holders are recycled; setting only one would
        // carry over the state from the row previously bound to this holder.
        if (items.get(position).getRequestFlag().equals("1")){
            holder.btn_rowMatSendInterest.setVisibility(View.GONE);
            holder.img_matRowtik.setVisibility(View.VISIBLE);
        }
        else {

            holder.btn_rowMatSendInterest.setVisibility(View.VISIBLE);
            holder.img_matRowtik.setVisibility(View.GONE);
        }

        // The else branch resets the image so a recycled row does not keep an earlier member's
        // photo.
        if (items.get(position).getUserPic() != null && !items.get(position).getUserPic().equals("")){
            Glide.with(context)
                    .load(items.get(position).getUserPic())
                    .into(holder.img_matrow);
        }
        else {
            holder.img_matrow.setImageResource(R.drawable.contact);
        }
    }

    @Override
    public int getItemCount() {
        return items.size();
    }


class DirViewHolder extends RecyclerView.ViewHolder{

        TextView txtName, txt_phone, txt_email;
    LinearLayout layout_matRow;
    ImageView img_matrow,img_matRowtik;
    Button btn_rowMatSendInterest;

    public DirViewHolder( View itemView) {
        super(itemView);

        //get the id's of every view
        btn_rowMatSendInterest=(Button)itemView.findViewById(R.id.btn_rowMatSendInterest);
        img_matRowtik=(ImageView)itemView.findViewById(R.id.img_matRowtik);
        layout_matRow=(LinearLayout)itemView.findViewById(R.id.layout_matRow);
        txtName=(TextView)itemView.findViewById(R.id.mat_txtname);
        txt_phone=(TextView)itemView.findViewById(R.id.mat_txtphone);
        txt_email=(TextView)itemView.findViewById(R.id.mat_txtemail);
        img_matrow=(ImageView)itemView.findViewById(R.id.img_matrow);
        layout_matRow.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                rowitem = new UserData();
                // getLayoutPosition is read at tap time, so the opened profile matches the row as
                // it is currently shown, even after the list has shifted.
                rowitem = items.get(getLayoutPosition());
                Intent intent = new Intent(context, DirectoryDetailsActivity.class);
                intent.putExtra("data",rowitem);
                context.startActivity(intent);
            }
        });



    }
}
}

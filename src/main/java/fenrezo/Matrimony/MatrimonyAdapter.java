/*
 * Binds matrimony users to list rows and sends interest requests. Each row shows the user's
 * picture, name, phone and email, plus either a send-interest button or a tick when getRequestFlag
 * is "1". Tapping the button swaps in the tick at once and calls SendInterest; if the server
 * refuses or the call fails, notSent rebinds the row so the button returns. Tapping elsewhere on
 * the row opens MatrimonyDetailsActivity with that user as the "data" extra.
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
import android.widget.TextView;
import android.widget.Toast;

import com.bumptech.glide.Glide;
import com.suyashaijmf.R;

import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

import fenrezo.Profile.UserData;
import fenrezo.Profile.UserWrapper;
import fenrezo.Server.ApiManager;
import fenrezo.utils.Utility;

public class MatrimonyAdapter extends RecyclerView.Adapter<MatrimonyAdapter.MatrimonyViewHolder> {

    Context context;
    Call<UserWrapper> sendInterestCall;
    List<UserData> mdata;
    String mat_id;
    /**
     * Static and shared by every adapter instance: set to "1" on each send tap and cleared to ""
     * when a send fails.
     */
    public static String flag;

    public MatrimonyAdapter(Context context, List<UserData> mdata) {
        this.context = context;
        this.mdata = mdata;
    }

    @Override
    public MatrimonyViewHolder onCreateViewHolder(ViewGroup parent, int i) {

        View v = LayoutInflater.from(parent.getContext()).inflate(R.layout.row_matrimony, parent, false);
        MatrimonyViewHolder viewHolder = new MatrimonyViewHolder(v);
        return viewHolder;

    }

    @Override
    public void onBindViewHolder(MatrimonyViewHolder viewHolder, int i) {

        // Both branches set the image, so a recycled holder never keeps the previous row's
        // picture.
        if (mdata.get(i).getUserPic() != null && !mdata.get(i).getUserPic().equals("")) {
            Glide.with(context).load(mdata.get(i).getUserPic()).into(viewHolder.matRow_img);
        } else {
            viewHolder.matRow_img.setImageResource(R.drawable.contact);
        }
        viewHolder.tv_matRowName.setText(mdata.get(i).getFirstName());
        viewHolder.tv_matRowPhone.setText(mdata.get(i).getMobile());
        viewHolder.tv_matRowEmail.setText(mdata.get(i).getEmail());


        // Both visibilities are set either way, so a recycled row does not keep another row's
        // button or tick.
        if (mdata.get(i).getRequestFlag().equals("1")) {
            viewHolder.btnSendInterest.setVisibility(View.GONE);
            viewHolder.req_tik_img.setVisibility(View.VISIBLE);
        } else {
            viewHolder.btnSendInterest.setVisibility(View.VISIBLE);
            viewHolder.req_tik_img.setVisibility(View.GONE);
        }

    }

    @Override
    public int getItemCount() {
        return mdata.size();

    }

    class MatrimonyViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {

        ImageView req_tik_img;
        ImageView matRow_img;
        TextView tv_matRowName;
        TextView tv_matRowPhone;
        TextView tv_matRowEmail;
        Button btnSendInterest;
        Matrimony_RowItems data;


        public MatrimonyViewHolder(View v) {
            super(v);
            req_tik_img = (ImageView)v.findViewById(R.id.img_matRowtik);
            matRow_img = (ImageView) v.findViewById(R.id.img_matrow);
            tv_matRowName = (TextView) v.findViewById(R.id.mat_txtname);
            tv_matRowEmail = (TextView) v.findViewById(R.id.mat_txtemail);
            tv_matRowPhone = (TextView) v.findViewById(R.id.mat_txtphone);
            btnSendInterest = (Button) v.findViewById(R.id.btn_rowMatSendInterest);
            btnSendInterest.setOnClickListener(this);
            v.findViewById(R.id.layout_matRow).setOnClickListener(this);

        }

        @Override
        public void onClick(View v) {
            switch (v.getId()) {
                // The button is hidden before the server answers. The row's data is left as it
                // was, which is what lets notSent restore the button by rebinding.
                case R.id.btn_rowMatSendInterest:
                    flag = "1";
                    btnSendInterest.setVisibility(View.GONE);
                    req_tik_img.setVisibility(View.VISIBLE);
                    SendInterest(mdata.get(getLayoutPosition()).getId());
                    break;

                case R.id.layout_matRow:
                    // getLayoutPosition picks the item for this holder's current place in the
                    // list.
                    UserData st = mdata.get(getLayoutPosition());
                    Intent in = new Intent(context, MatrimonyDetailsActivity.class);
                    in.putExtra("data", st);
                    context.startActivity(in);
                    break;
            }
        }
    }

    void SendInterest(final String mat_id) {
       Utility.showProgressDialog(context,"Sending...");
        // The first argument is fixed at "1" and the sender is MatrimonyActivity.U_ID, so the
        // activity must have read the profile table before any row is tapped.
        sendInterestCall = ApiManager.getService().sendInterest("1", MatrimonyActivity.U_ID, mat_id);
        sendInterestCall.enqueue(new Callback<UserWrapper>() {
            @Override
            public void onResponse(Call<UserWrapper> call, Response<UserWrapper> response) {
                // Retrofit gives a null body for an HTTP error status, which counts as not sent.
                String status = response.body() != null ? response.body().getStatus() : "0";

                // Any status other than "1" counts as not sent.
                if (status.equals("1")) {
                    Toast.makeText(MatrimonyAdapter.this.context, "Your Intersest Send Successfully", Toast.LENGTH_SHORT).show();
                } else {
                    Toast.makeText(MatrimonyAdapter.this.context, "Sorry Your Intersest Not Send ", Toast.LENGTH_SHORT).show();
                    notSent(mat_id);
                }
                Utility.hideProgressBar();
            }

            @Override
            public void onFailure(Call<UserWrapper> call, Throwable t) {
               Utility.hideProgressBar();
               Toast.makeText(MatrimonyAdapter.this.context, "Sorry Your Intersest Not Send ", Toast.LENGTH_SHORT).show();
               notSent(mat_id);
            }
        });

    }

    /** Shows the send button again, in place of the tick the tap showed, on the row of an interest that was not sent. */
    void notSent(String mat_id) {
        flag = "";
        // Every row whose id equals mat_id is rebound. If the tapped user sits at position 2,
        // notifyItemChanged(2) runs onBindViewHolder again, which still finds a flag other than
        // "1" and shows the button.
        for (int i = 0; i < mdata.size(); i++) {
            if (mdata.get(i).getId().equals(mat_id)) {
                notifyItemChanged(i);
            }
        }
    }
}

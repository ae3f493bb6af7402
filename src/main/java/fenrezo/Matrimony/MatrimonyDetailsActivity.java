/*
 * Shows one member's matrimony profile taken from the launching Intent, hides each
 * caption-and-value pair whose field is empty, and lets the viewer send an interest request.
 * onCreate binds the views, reads the UserData extra, decides which views are visible, fills in
 * the text and picture, then wires the send button, back arrow and home icon. SendInterest posts
 * the request asynchronously, and its callbacks put the button back when sending does not succeed.
 * The data field set in onCreate is shared with the click handler and
 * hide_textviews_if_DATA_not_present, and the static MatrimonyAdapter.flag is read and reset here.
 */
package fenrezo.Matrimony;

import android.content.Intent;
import android.graphics.Rect;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.Toolbar;
import android.view.TouchDelegate;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import com.bumptech.glide.Glide;
import com.suyashaijmf.R;

import retrofit2.Call;
import retrofit2.Response;

import fenrezo.Menu;
import fenrezo.Profile.UserData;
import fenrezo.Profile.UserWrapper;
import fenrezo.Server.ApiManager;
import fenrezo.utils.Utility;

public class MatrimonyDetailsActivity extends AppCompatActivity {
    TextView tvName,tvMobile,tvEmail,tvDob,tvSpouse,tvDoa,tvCompany,tvCompanyPhone,tvResiAddr,tvRajAddr,tvResiCity;
    /**
     * Profile being shown, set from the "data" extra; every later step reads it without a null
     * test, so the launching Intent is expected to carry it.
     */
    UserData data;
    String user_id, mat_request;
    Toolbar toolbar;
    TextView txt_mob,txt_email,txt_compphn,txt_add,txt_city,toolbar_title,txt_dob,txt_comp,txtspouse;
    ImageView arrow,  img_matdetail,home_icon;
    Button btn_sendInterest;
    TextView txtraj;
    /**
     * Holds the most recent interest request and is replaced on each send.
     */
    Call<UserWrapper> sendInterestCall;
    @Override
    protected void onCreate( Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_matrimony_details);

        tvName=(TextView)findViewById(R.id.tv_matdetailName);
        tvMobile=(TextView)findViewById(R.id.tv_matdetailMobile);
        tvEmail=(TextView)findViewById(R.id.tv_matdetailEmail);
        tvDob=(TextView)findViewById(R.id.tv_matdetaildob);
        tvCompany=(TextView)findViewById(R.id.tv_matdetailCompany);
        tvCompanyPhone=(TextView)findViewById(R.id.tv_matdetailCompanyPhone);
        tvResiAddr=(TextView)findViewById(R.id.tv_matdetailResiAddr);
        tvResiCity=(TextView)findViewById(R.id.tv_matdetailResCity);
        tvRajAddr=(TextView)findViewById(R.id.tv_matdetailRajAddr);
        toolbar = (Toolbar)findViewById(R.id.toolbar1);
        txt_mob=(TextView)findViewById(R.id.txt_mob);
        txt_email=(TextView)findViewById(R.id.txt_email);
        txt_dob=(TextView)findViewById(R.id.txt_dob);
        txt_comp=(TextView)findViewById(R.id.txt_comp);
        txt_compphn=(TextView)findViewById(R.id.txt_compphn);
        txt_add=(TextView)findViewById(R.id.txt_add);
        txt_city=(TextView)findViewById(R.id.txt_city);
        txtraj=(TextView)findViewById(R.id.raj_txt);
        toolbar_title = (TextView)findViewById(R.id.toolbar_title);
        arrow=(ImageView)findViewById(R.id.arrow);
        home_icon=(ImageView)findViewById(R.id.home_icon);
        img_matdetail=(ImageView)findViewById(R.id.img_matdetail);
        btn_sendInterest=(Button)findViewById(R.id.btn_matDet_sendInterest);

        Intent intent=getIntent();
        // Read as a Serializable extra, so the sender must put a UserData under the key "data" for
        // the cast to succeed.
        if (intent.getSerializableExtra("data") != null){
            data = (UserData) intent.getSerializableExtra("data");
        }

        // Each empty field hides both its caption and its value; for example, an empty mobile
        // string removes txt_mob and tvMobile. These checks call equals on the field itself, so
        // the getters must return "" rather than null.
        if (data.getRajasthanAddress().equals("")){
            tvRajAddr.setVisibility(View.GONE);
            txtraj.setVisibility(View.GONE);
        }
        if (data.getMobile().equals("")){
            txt_mob.setVisibility(View.GONE);
            tvMobile.setVisibility(View.GONE);
        }
        // Email is compared as "".equals(...), so a null email leaves both views visible instead
        // of throwing.
        if ("".equals(data.getEmail())){
            txt_email.setVisibility(View.GONE);
            tvEmail.setVisibility(View.GONE);
        }
        if (data.getDob().equals("")){
            txt_dob.setVisibility(View.GONE);
            tvDob.setVisibility(View.GONE);
        }
        if (data.getCompany().equals("")){
           txt_comp.setVisibility(View.GONE);
            tvCompany.setVisibility(View.GONE);
        }
        if (data.getCompanyPhone().equals("")){
            txt_compphn.setVisibility(View.GONE);
            tvCompanyPhone.setVisibility(View.GONE);
        }
        if (data.getResidenceAddress().equals("")){
            txt_add.setVisibility(View.GONE);
            tvResiAddr.setVisibility(View.GONE);
        }
        if (data.getResidenceCity().equals("")){
            txt_city.setVisibility(View.GONE);
            tvResiCity.setVisibility(View.GONE);
        }

        // The button is hidden when the profile already records a request (flag "1") or when the
        // list screen has set MatrimonyAdapter.flag. That static marker is cleared at once, so it
        // affects only this one opening.
        if (data.getRequestFlag().equals("1") || MatrimonyAdapter.flag=="1"){
            btn_sendInterest.setVisibility(View.GONE);
            MatrimonyAdapter.flag="";
        }else {
            btn_sendInterest.setVisibility(View.VISIBLE);
        } //check the status of send request button is visible or not

        tvName.setText(data.getFirstName() + " " + data.getLastName());
        tvMobile.setText(data.getMobile());
        tvEmail.setText(data.getEmail());
        tvDob.setText(data.getDob());
        tvCompany.setText(data.getCompany());
        tvCompanyPhone.setText(data.getCompanyPhone());
        tvResiAddr.setText(data.getResidenceAddress());
        tvResiCity.setText(data.getResidenceCity());
        tvRajAddr.setText(data.getRajasthanAddress());
        // A null or empty picture URL falls back to the bundled contact drawable instead of asking
        // Glide to load nothing.
        if (data.getUserPic() != null && !data.getUserPic().equals("")) {
            Glide.with(getApplicationContext())
                    .load(data.getUserPic())
                    .into(img_matdetail);  //show the image of user in imageview
        } else {
            img_matdetail.setImageResource(R.drawable.contact);
        }
// call the function to hide the textviews if the data is empty
        hide_textviews_if_DATA_not_present();

        btn_sendInterest.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                //send interetest for matrimony request
                SendInterest(data.getId());//api call
                // The button hides on click, before the reply arrives; a failed request shows it
                // again.
                btn_sendInterest.setVisibility(View.GONE);//hide the button on Click
            }
        });
        toolbar_title.setText("Matrimony Detail");

        // Makes the custom toolbar act as the action bar; the visible title comes from the
        // separate toolbar_title view set above.
        setSupportActionBar(toolbar);

        // for enlarge hit area of imageview
        final View parent = (View) arrow.getParent();
        // Posted to the parent so it runs after layout, when getHitRect returns the arrow's real
        // bounds rather than an empty rectangle. The rectangle grows by 100 pixels on each side,
        // so a 48x48 icon gets a 248x248 touch area.
        parent.post( new Runnable() {
            public void run() {
                final Rect rect = new Rect();
                arrow.getHitRect(rect);
                rect.top -= 100;    // increase top hit area
                rect.left -= 100;   // increase left hit area
                rect.bottom += 100; // increase bottom hit area
                rect.right += 100;  // increase right hit area
                // A view holds only one TouchDelegate, so if arrow and home_icon share a parent,
                // the delegate set later replaces this one.
                parent.setTouchDelegate( new TouchDelegate( rect , arrow));
            }
        });

        arrow.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Goes back to the list screen and reuses an existing instance if one is on the
                // back stack.
                Intent intent = new Intent(getApplicationContext(), MatrimonyActivity.class);
                intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);//clear activities above the target if it is already running
                startActivity(intent);
                // Finishing here means pressing back from the list does not return to this detail
                // screen.
                finish();
            }
        });


        // for enlarge hit area of imageview
        final View parent1 = (View) home_icon.getParent();
        // Gives the home icon the same 100-pixel enlargement, set on its own parent after layout.
        parent1.post( new Runnable() {
            public void run() {
                final Rect rect = new Rect();
                home_icon.getHitRect(rect);
                rect.top -= 100;    // increase top hit area
                rect.left -= 100;   // increase left hit area
                rect.bottom += 100; // increase bottom hit area
                rect.right += 100;  // increase right hit area
                parent1.setTouchDelegate( new TouchDelegate( rect , home_icon));
            }
        });
        home_icon.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Opens the main menu the same way the arrow opens the list: the stack is cleared
                // down to it and this screen is finished.
                Intent intent = new Intent(getApplicationContext(), Menu.class);
                intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);//clear activities above the target if it is already running
                startActivity(intent);
                finish();
            }
        });

    } //oncreate end


    //send interest for matrimony request
    void SendInterest(String u_id) {
        // Sends an interest from the member id held in MatrimonyActivity.U_ID to the profile u_id,
        // with "1" as the first argument. The progress dialog stays up until one of the callbacks
        // hides it.
        Utility.showProgressDialog(this, "Sending...");
        sendInterestCall = ApiManager.getService().sendInterest("1", MatrimonyActivity.U_ID, u_id);
        sendInterestCall.enqueue(new retrofit2.Callback<UserWrapper>() {
            @Override
            public void onResponse( Call<UserWrapper> call,  Response<UserWrapper> response) {
                UserWrapper wrapper = response.body();
                // Success needs both a parsed body and status "1". A non-2xx reply gives a null
                // body and counts as failure, which shows the button again so the user can retry.
                if (wrapper != null && wrapper.getStatus().equals("1")) {
                    Toast.makeText(MatrimonyDetailsActivity.this, "Your Intersest Send Successfully", Toast.LENGTH_SHORT).show();
                } else {
                    Toast.makeText(MatrimonyDetailsActivity.this, "Sorry Your Intersest Not Send ", Toast.LENGTH_SHORT).show();
                    btn_sendInterest.setVisibility(View.VISIBLE);
                }
                Utility.hideProgressBar();
            }

            @Override
            public void onFailure( Call<UserWrapper> call,  Throwable t) {
                // Network and conversion errors end up here and, like a rejected reply, restore
                // the button.
                Utility.hideProgressBar();
                Toast.makeText(MatrimonyDetailsActivity.this, "Sorry Your Intersest Not Send ", Toast.LENGTH_SHORT).show();
                btn_sendInterest.setVisibility(View.VISIBLE);
            }
        });
    }//send interest end
    // hide the textviews if the data not present
    public void hide_textviews_if_DATA_not_present(){
        // Hides only the value views and not their captions, using the same empty-string tests as
        // onCreate.
        if (data.getDob().equals(""))
            tvDob.setVisibility(View.GONE);
        if (data.getCompany().equals(""))
            tvCompany.setVisibility(View.GONE);
        if (data.getCompanyPhone().equals(""))
            tvCompanyPhone.setVisibility(View.GONE);
        if (data.getResidenceAddress().equals(""))
            tvResiAddr.setVisibility(View.GONE);
        if (data.getResidenceCity().equals(""))
            tvResiCity.setVisibility(View.GONE);
        if (data.getRajasthanAddress().equals(""))
            tvRajAddr.setVisibility(View.GONE);
    } //hide textviews end
}

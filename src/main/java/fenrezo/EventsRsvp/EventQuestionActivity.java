/*
 * Collects an RSVP's head count and travel choice for one event and posts them through ApiManager,
 * then shows a success or error dialog whose button returns to EventlistActivity. onCreate must
 * run first: it binds the views and sets event_id from the eventid extra and u_id from the stored
 * profile, or a default of 2. btnsend sends the request only when a head count has been entered,
 * and RSVPQuestion turns the checkbox state into travel before sending.
 */
package fenrezo.EventsRsvp;

import android.content.Intent;
import android.content.SharedPreferences;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import cn.pedant.SweetAlert.SweetAlertDialog;

import com.suyashaijmf.R;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

import fenrezo.FixName.AppConstants;
import fenrezo.Menu;
import fenrezo.Server.ApiManager;
import fenrezo.utils.Utility;

public class EventQuestionActivity extends AppCompatActivity {
    /**
     * travel stays null if neither box is ever checked. It keeps its last value between sends,
     * because RSVPQuestion assigns it only when a box is checked.
     */
    String event_id,no_person,u_id,travel;
    @Bind(R.id.toolbar_title)
    TextView toolbar_title;
    @Bind(R.id.edt_people)
    EditText edt_people;
    @Bind(R.id.self)
    CheckBox chkself;
    @Bind(R.id.bus)
    CheckBox chkbus;
    SQLiteDatabase db;
    Call<EventsWrapper> eventsWrapperCall;
    String acceptreject;


    /**
     * self and bus act as a radio pair: checking one unchecks the other, but unchecking the
     * checked one leaves both clear.
     */
    @OnClick(R.id.self)
    public void checkboxself() {
        if (chkself.isChecked()) {
            chkbus.setChecked(false);
        }
    }

    @OnClick(R.id.bus)
    public void checkboxbus() {
        if (chkbus.isChecked()) {
            chkself.setChecked(false);
        }
    }

    @OnClick(R.id.arrow)
    public void back(){
        Intent in_gotoList=new Intent(getApplicationContext(),EventlistActivity.class);
        in_gotoList.putExtra("acceptreject",acceptreject);
        startActivity(in_gotoList);
        finish();
    }
    @OnClick(R.id.home_icon)
    public void home(){
        startActivity(new Intent(getApplicationContext(), Menu.class));
        finish();
    }
    @OnClick(R.id.btnsennd)
    public void btnsend(){
        // Only an empty field is rejected; any other text, such as spaces or letters, is sent
        // unchanged as the people count.
        if(edt_people.getText().toString().equals("")){
            Toast.makeText(getApplicationContext(),"Please enter no. of people",Toast.LENGTH_SHORT).show();
        }else {
            RSVPQuestion();
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_event_question);
        ButterKnife.bind(this);

        toolbar_title.setText("Event Information");

        Bundle bundle_get=getIntent().getExtras();
        if(bundle_get!=null){
            event_id=bundle_get.getString("eventid");
        }
        SharedPreferences pref6 = getSharedPreferences("UserPrefs", MODE_PRIVATE);
        // A stored non-empty UserId only signals that a profile exists; the ID actually sent is
        // read from the local Profile_table. Without one, u_id is the fixed value 2.
        if(!"".equals(pref6.getString("UserId",""))){
            find_UID();
        }else {
            u_id="2";
        }
    }

    public void RSVPQuestion(){
        if(chkself.isChecked()){
            travel="self";
        }
        if(chkbus.isChecked()){
            travel="bus";
        }

        Utility.showProgressDialog(EventQuestionActivity.this, "Loading...");
        no_person=edt_people.getText().toString();
        eventsWrapperCall = ApiManager.getService().RSVPQuestion("1",event_id,u_id,no_person,travel,"");
        eventsWrapperCall.enqueue(new Callback<EventsWrapper>() {
            @Override
            public void onResponse(Call<EventsWrapper> call, Response<EventsWrapper> response) {
                // The body is read only on an HTTP success: a status of "1" shows the success
                // dialog and any other status shows the error one. A non-success HTTP code just
                // hides the progress dialog and logs, leaving the user on this screen.
                if(response.isSuccessful()) {
                    Utility.hideProgressBar();
                    if (response.body().getStatus().equals("1")) {
                        showSuccessDialog(true,"Information saved successfully");

                    } else {

                        showSuccessDialog(false,"Unable to save information");
                    }
                }else {
                    Utility.hideProgressBar();
                    System.out.println("error in response");
                }
            }

            @Override
            public void onFailure(Call<EventsWrapper> call, Throwable t) {
                Utility.hideProgressBar();
                Toast.makeText(getApplicationContext(),"Please check your network connection",Toast.LENGTH_SHORT).show();

            }
        });


    }
    public void find_UID() {
        // retrive the data of uid from data base
        db = openOrCreateDatabase("Fenrezo.db", MODE_PRIVATE,
                null);
        // Every row of Profile_table is visited and each one overwrites u_id, so the ID of the
        // last row returned wins. An empty table leaves u_id null.
        Cursor c6 = db.rawQuery("select * from Profile_table", null);

        if (c6 != null) {
            if (c6.moveToFirst()) {
                do {
                    u_id = c6.getString(c6.getColumnIndex("ID"));

                } while (c6.moveToNext());
            }
        }
        db.close();

    }
    private void showSuccessDialog(boolean success, String message) {

        // Both outcomes go back to EventlistActivity and finish this screen on confirm; they
        // differ only in dialog type, title constant and message.
        if (success) {

            Utility.sweetDialogShow(EventQuestionActivity.this,SweetAlertDialog.SUCCESS_TYPE, new SweetAlertDialog.OnSweetClickListener() {
                @Override
                public void onClick(SweetAlertDialog sDialog) {
                    Intent in_success = new Intent(getApplicationContext(), EventlistActivity.class);
                    startActivity(in_success);
                    finish();

                }
            },AppConstants.SUCCESS,message);

        } else {
            Utility.sweetDialogShow(EventQuestionActivity.this,SweetAlertDialog.ERROR_TYPE, new SweetAlertDialog.OnSweetClickListener() {
                @Override
                public void onClick(SweetAlertDialog sDialog) {
                    Intent in_success = new Intent(getApplicationContext(), EventlistActivity.class);
                    startActivity(in_success);
                    finish();

                }
            },AppConstants.FAILURE,message);
        }

    }

}

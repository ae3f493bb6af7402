/*
 * Lets the user answer follow-up questions for one event: how many people are coming, and whether
 * they travel by themselves or by bus. onCreate binds views, takes the event id from the launching
 * intent and reads the user id from the local profile table. btnsend checks the people field and
 * hands off to RSVPQuestion, which posts event_id, u_id, the count and the travel choice. The
 * server's status then picks a success or error dialog, and confirming either one returns to
 * MyFavouriteActivity and closes this screen.
 */
package fenrezo.MyFavourite;

import android.content.Context;
import android.content.Intent;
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

import fenrezo.EventsRsvp.EventsWrapper;
import fenrezo.FixName.AppConstants;
import fenrezo.Menu;
import fenrezo.Server.ApiManager;
import fenrezo.utils.Utility;

public class Fav_questionActivity extends AppCompatActivity {
    @Bind(R.id.toolbar_title)
    TextView toolbar_title;
    @Bind(R.id.edt_people)
    EditText edt_people;
    @Bind(R.id.self)
    CheckBox chkself;
    @Bind(R.id.bus)
    CheckBox chkbus;
    SQLiteDatabase db;

    /**
     * onCreate must set u_id and event_id before RSVPQuestion sends them, and either stays null if
     * its source holds no value.
     */
    String u_id;
    String event_id;
    Call<EventsWrapper> eventsWrapperCall;
    String no_person;
    String travel;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_event_question);
        ButterKnife.bind(this);

        toolbar_title.setText("Event Information");

        // Extras are null when the launching intent carried none, which leaves event_id null.
        Bundle bdl= getIntent().getExtras();
        if (bdl!=null)
        {
            event_id =bdl.getString("eventid");
        }

        find_UID();

    }


    /**
     * Works with checkboxbus to keep the two travel options exclusive: checking one clears the
     * other, while unchecking leaves both clear.
     */
    @OnClick(R.id.self)
    public void checkboxself(){

        if(chkself.isChecked())
        {
            chkbus.setChecked(false);

        }
    }


    @OnClick(R.id.bus)
    public void checkboxbus(){
        if(chkbus.isChecked())
        {
            chkself.setChecked(false);

        }
    }

    @OnClick(R.id.arrow)
    public void back(){
        startActivity(new Intent(getApplicationContext(), MyFavouriteActivity.class));
        finish();
    }

    @OnClick(R.id.home_icon)
    public void home(){
        startActivity(new Intent(getApplicationContext(), Menu.class));
        finish();
    }
    @OnClick(R.id.btnsennd)
    public void btnsend(){

        if (edt_people.getText().toString().equals("")){
            Toast.makeText(getApplicationContext(),"Please enter no. of people", Toast.LENGTH_SHORT).show();
        }
        else {
            RSVPQuestion();
        }
    }

    /**
     * When neither box is checked, travel keeps its previous value, which is null on the first
     * send.
     */
    public void RSVPQuestion(){
        if(chkself.isChecked())
        {
            travel="self";
        }if(chkbus.isChecked())
        {
            travel="bus";
        }

        // Every path of the callback below closes this progress dialog: success, HTTP error and
        // network failure.
        Utility.showProgressDialog(this,"Loading...");
            no_person = edt_people.getText().toString();
            eventsWrapperCall = ApiManager.getService().RSVPQuestion("1",
                    event_id, u_id,no_person,travel,"");
        eventsWrapperCall.enqueue(new Callback<EventsWrapper>() {
            @Override
            public void onResponse(Call<EventsWrapper> call, retrofit2.Response<EventsWrapper> response) {
                if (response.isSuccessful()) {
                    Utility.hideProgressBar();

                    // A body status of "1" counts as saved, and any other status shows the error
                    // dialog.
                    if (response.body().getStatus().equals("1")) {

                        showSuccessDialog(true,"Information saved successfully");
                    }
                    else{
                        showSuccessDialog(false,"Unable to save information");
                    }

                }else{
                    // On an HTTP error status only the spinner closes, and the user stays on this
                    // screen with no message.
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

    /**
     * Opens the local database and walks every row of Profile_table, so u_id ends as the ID of the
     * last row. An empty table leaves u_id unchanged, and the database is closed afterwards.
     */
    public void find_UID() {
        db = openOrCreateDatabase("Fenrezo.db",
                Context.MODE_PRIVATE, null);
        String selectQuery = "select * from Profile_table";

        Cursor cursor;
        cursor = db.rawQuery(selectQuery, null);
        if (cursor != null) {

            if (cursor.moveToFirst()) {
                do {

                    u_id = cursor.getString(cursor.getColumnIndex("ID"));

                } while (cursor.moveToNext());
            }

        }
        db.close();
    }
    /**
     * In both outcomes the dialog's confirm button opens MyFavouriteActivity and finishes this
     * one. Success changes only the dialog type and the title constant.
     */
    private void showSuccessDialog(boolean success, String str){
        if (success){
            Utility.sweetDialogShow(this, SweetAlertDialog.SUCCESS_TYPE, new SweetAlertDialog.OnSweetClickListener() {
                @Override
                public void onClick(SweetAlertDialog sweetAlertDialog) {
                    Intent i = new Intent(getApplicationContext(), MyFavouriteActivity.class);
                    startActivity(i);
                    finish();
                }
            }, AppConstants.SUCCESS,str);
        }else{
            Utility.sweetDialogShow(this, SweetAlertDialog.ERROR_TYPE, new SweetAlertDialog.OnSweetClickListener() {
                @Override
                public void onClick(SweetAlertDialog sweetAlertDialog) {
                    Intent i = new Intent(getApplicationContext(), MyFavouriteActivity.class);
                    startActivity(i);
                    finish();
                }
            }, AppConstants.FAILURE,str);
        }
    }
}

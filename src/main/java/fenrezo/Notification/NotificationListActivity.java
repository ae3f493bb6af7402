/*
 * Displays the current user's notifications. onCreate binds views, stores the acceptreject extra
 * and resolves the user id. The id is the last ID in the local Profile_table when a UserId
 * preference is present, and otherwise the fixed value "2". It then requests notifications
 * asynchronously and either fills the list through NotificationAdapter or shows the no-record
 * text. Accept_Reject_Invitation_toServer sends an RSVP built from the evnt_id, u_id and
 * acceptOrReject fields, so those must be set before it is called.
 */
package fenrezo.Notification;

import android.content.Intent;
import android.content.SharedPreferences;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.os.Bundle;
import android.support.v4.view.ViewPager;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.suyashaijmf.R;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;
import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;

import fenrezo.EventsRsvp.EventsWrapper;
import fenrezo.Menu;
import fenrezo.Server.ApiEndpointInterface;
import fenrezo.Server.ApiManager;
import fenrezo.utils.Utility;

public class NotificationListActivity extends AppCompatActivity {

    @Bind(R.id.list_event)
    ListView listnoti;
    @Bind(R.id.toolbar_title)
    TextView toolbar_title;
    @Bind(R.id.event_pager)
    ViewPager _pager;

    @Bind(R.id.txt_no_record)
    TextView txt_no_record;

    Call<NotificationWrapper> notificationWrappercall;
    Call<EventsWrapper> acceptRejectCall;
    Retrofit retrofit;
    ApiEndpointInterface myApiEndpointInterface;
    List<Notification> notificationList;
    NotificationAdapter notificationAdapter;
    SQLiteDatabase db;
    String u_id,evnt_id,acceptOrReject;
    int acceptOrRejectFLAG;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_eventlist);

        ButterKnife.bind(this);
        toolbar_title.setText("Notifications");
        // Null when the launching intent has no acceptreject extra. It is later sent as the RSVP
        // answer.
        acceptOrReject=getIntent().getStringExtra("acceptreject");



        SharedPreferences myPreferences
                = this.getSharedPreferences("UserPrefs", MODE_PRIVATE);
        if(myPreferences.getString("UserId", "")!="") {
            find_UID();
        }
        else{

            u_id="2";
        }

        retrofit = new Retrofit.Builder()
                .baseUrl("http://service.example/webservice/")
                .addConverterFactory(GsonConverterFactory.create())
                .build();




        // prepare call in Retrofit 2.0
        myApiEndpointInterface = retrofit.create(ApiEndpointInterface.class);
        // Must come after u_id is resolved, because the request captures u_id when it is built.
        getNotificationsFromServer();





    }



    //api call for notification listing....
    public void getNotificationsFromServer(){

         // Every branch of the callback hides this dialog, including failures.
         Utility.showProgressDialog(NotificationListActivity.this, "Loading...");
         notificationWrappercall = ApiManager.getService().getNotification("1",u_id);

        notificationWrappercall.enqueue(new Callback<NotificationWrapper>() {
            @Override
            public void onResponse(Call<NotificationWrapper> call, Response<NotificationWrapper> response) {
                if (response.isSuccessful()) {

                    Utility.hideProgressBar();

                    NotificationWrapper notificationWrapper = response.body();

                    // A status of "1" means the result list is present; any other status is
                    // treated as having no notifications.
                    if (notificationWrapper.getStatus().equals("1")){


                        notificationList=new ArrayList<Notification>();
                        notificationList=notificationWrapper.getResult();

                        // The adapter wraps the server's list directly, and rows use the
                        // activity_shownoti layout.
                        notificationAdapter = new NotificationAdapter(NotificationListActivity.this, R.layout.activity_shownoti, notificationList);
                        listnoti.setAdapter(notificationAdapter);
                    }
                    else {

                        Utility.hideProgressBar();
                        // The list view is left as it is; only the message becomes visible.
                        txt_no_record.setVisibility(View.VISIBLE);
                    }

                }else {


                    Utility.hideProgressBar();

                    try {
                        // An unsuccessful HTTP response only prints the error body; the user sees
                        // no message.
                        System.out.println("error in response"+response.errorBody().string());
                    } catch (IOException e) {
                        e.printStackTrace();
                    }
                }

            }

            @Override
            public void onFailure(Call<NotificationWrapper> call, Throwable t) {
                Utility.hideProgressBar();
                // Any transport failure, such as having no connection, shows this toast and leaves
                // the list empty.
                Toast.makeText(getApplicationContext(), "Please check your Network connection", Toast.LENGTH_SHORT).show();

            }
        });

    }



    //method to find user id...
    public void find_UID(){

        // Opens the app's local database read-write. The loop visits every Profile_table row, so
        // u_id ends up as the ID of the last row. If the table is empty, u_id is left unchanged.
        db = openOrCreateDatabase("Fenrezo.db", SQLiteDatabase.OPEN_READWRITE, null);
        Cursor cu = db.rawQuery("select * from Profile_table", null);
        if (cu != null) {
            if (cu.moveToFirst()){
                do {

                    u_id=cu.getString(cu.getColumnIndex("ID"));

                }while (cu.moveToNext());

            }

        }


        // Closes the database once the id has been read, so the cursor's values are already copied
        // into u_id.
        db.close();



    }



    // opens the main menu and closes this screen
    @OnClick(R.id.arrow)
    public void back(){

        Intent i =new Intent(getApplicationContext(), Menu.class);
        startActivity(i);
        finish();

    }


    // opens the main menu and closes this screen
    @OnClick(R.id.home_icon)
    public void home(){

        Intent i =new Intent(getApplicationContext(), Menu.class);
        startActivity(i);
        finish();

    }


    /**
     * The first argument "1" matches the one sent with the notification request. Retrofit on
     * Android delivers these callbacks on the main thread, so the Toast can be shown directly.
     */
    public void Accept_Reject_Invitation_toServer(){

        // Only status "1" shows a toast. Other statuses and network failures are just printed; an
        // HTTP error status (which has no body) is ignored.
        acceptRejectCall = ApiManager.getService().SendRSVP("1",evnt_id,u_id,acceptOrReject);

        acceptRejectCall.enqueue(new Callback<EventsWrapper>() {
            @Override
            public void onResponse(Call<EventsWrapper> call, Response<EventsWrapper> response) {
                if (!response.isSuccessful()) {
                    return;
                }
                System.out.println("status in accept"+response.body().getStatus());
                System.out.println("msg in accept"+response.body().getMessage());

                if (response.body().getStatus().equals("1")){
                    Toast.makeText(getApplicationContext(),"Status updated successfully.", Toast.LENGTH_SHORT).show();

                }

            }

            @Override
            public void onFailure(Call<EventsWrapper> call, Throwable t) {

                System.out.println("error msg"+t.getLocalizedMessage());

            }
        });
    }


}

/*
 * Shows the user's upcoming events from the server in both a list and a swipeable pager, and lets
 * the user answer each invitation yes or no. onCreate binds views, may show an alert built from
 * intent extras, resolves the user id from the local Profile_table or a fallback, then starts the
 * event request. When the reply has status "1", the returned list becomes shared state read by
 * both adapters and the RSVP click handlers. Each yes/no tap writes the event id and answer into
 * activity fields, which Accept_Reject_Invitation_toServer then sends.
 */
package fenrezo.EventsRsvp;

import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.os.Bundle;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.support.v7.app.AlertDialog;
import android.support.v7.app.AppCompatActivity;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.suyashaijmf.R;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

import retrofit2.Call;
import retrofit2.Response;
import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;

import fenrezo.Menu;
import fenrezo.Server.ApiEndpointInterface;
import fenrezo.Server.ApiManager;
import fenrezo.utils.Utility;

public class EventlistActivity extends AppCompatActivity {


    @Bind(R.id.list_event)
    ListView listevent;
    @Bind(R.id.toolbar_title)
    TextView toolbar_title;
    @Bind(R.id.event_pager)
    ViewPager _pager;
    private GalleryPagerAdapter _adapter;
    @Bind(R.id.txt_no_record)
    TextView txt_no_record;

    ApiEndpointInterface myApiEndpointInterface;
    Call<EventsWrapper> eventscall,acceptRejectCall;
    EventAdapter eventAdapter;
    String evnt_id, u_id, acceptOrReject;
    int acceptOrRejectFLAG;
    Retrofit retrofit;
    List<Events> eventsList;
    SQLiteDatabase db;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_eventlist);
        ButterKnife.bind(this);
        toolbar_title.setText("Upcoming Events");

        //getting intent and showing a alert Dialog
        Intent intent = getIntent();
        // Any later yes/no tap overwrites this value before it is sent.
        acceptOrReject = intent.getStringExtra("acceptreject");
        // The dialog is built whenever extras exist but shown only when "msg" is non-empty; the OK
        // button only dismisses it.
        if (getIntent().getExtras() != null) {
            String msg = intent.getStringExtra("msg");
            String title = intent.getStringExtra("title");
            String type = intent.getStringExtra("type");
            AlertDialog.Builder alert = new AlertDialog.Builder(this);
            alert.setTitle(title);
            alert.setMessage(msg);
            alert.setPositiveButton("OK", new DialogInterface.OnClickListener() {
                public void onClick(final DialogInterface dialog, final int whichButton) {

                }
            });
            if (!TextUtils.isEmpty(msg))
                alert.show();
        }

        SharedPreferences preferences=getSharedPreferences("UserPrefs",Context.MODE_PRIVATE);
        String userid=preferences.getString("UserId","");
        // A stored UserId only triggers the local database lookup and is not itself used as the
        // id; without one, u_id falls back to "2".
        if(userid!=""){
            find_UID();
        }else
            u_id="2";
        retrofit=new Retrofit.Builder().baseUrl("http://webservice.example/app/index.php/webservice/").addConverterFactory(GsonConverterFactory.create()).build();
        myApiEndpointInterface =retrofit.create(ApiEndpointInterface.class);

        getEventsFromServer();
    }
    public void getEventsFromServer() {
        Utility.showProgressDialog(EventlistActivity.this, "Loading...");
        // u_id must already be set, which is why onCreate resolves it before this call. The
        // request runs asynchronously, and the progress dialog stays up until one of the callbacks
        // hides it.
        eventscall = ApiManager.getService().getEvents("1",u_id);
        eventscall.enqueue(new retrofit2.Callback<EventsWrapper>() {
            @Override
            public void onResponse(Call<EventsWrapper> call, final Response<EventsWrapper> response) {
                if (response.isSuccessful()) {
                    Utility.hideProgressBar();
                    EventsWrapper wrapper = response.body();
                    if (wrapper.getStatus().equals("1")) {
                        //creating array list
                        eventsList=new ArrayList<>();

                        //getting result from webservice and adding to the result list
                        eventsList = wrapper.getResult();
                        eventAdapter = new EventAdapter(EventlistActivity.this,R.layout.row_eventlist,eventsList);

                        // Both adapters read eventsList, and the pager adapter is created only
                        // here, so its getCount never runs before eventsList is assigned.
                        listevent.setAdapter(eventAdapter);
                        _adapter = new GalleryPagerAdapter(EventlistActivity.this);
                        _pager.setAdapter(_adapter);
                    }  else {
                        Utility.hideProgressBar();
                        // Any status other than "1" shows the no-record message and sets no
                        // adapter.
                        txt_no_record.setVisibility(View.VISIBLE);
                    }
                } else {
                    Utility.hideProgressBar();
                    try {
                        // The error body is read once and only printed; the screen gives the user
                        // no sign of the failure.
                        String error = response.errorBody().string();
                        System.out.println("error in response" + error);
                    } catch (IOException e) {
                        e.printStackTrace();
                    }
                }
            }

            @Override
            public void onFailure(Call<EventsWrapper> call, Throwable t) {
                Utility.hideProgressBar();
                // A network-level failure only produces this toast; nothing is retried.
                Toast.makeText(getApplicationContext(),"Please check your Network connection",Toast.LENGTH_SHORT).show();
            }
        });

    }
    public void find_UID(){
        // Every row overwrites u_id in turn, so the last row's ID wins. An empty table leaves u_id
        // unchanged.
        db = openOrCreateDatabase("Fenrezo.db", Context.MODE_PRIVATE, null);
        Cursor cursor=db.rawQuery("select * from Profile_table",null);
        if (cursor != null && cursor.moveToFirst()) {
            do {
                u_id=(cursor.getString(cursor.getColumnIndex("ID")));
            } while(cursor.moveToNext());
        }
        db.close();
    }
    @OnClick(R.id.arrow)
    public void back(){
        // back and home both start Menu and finish this activity, so it leaves the back stack.
        Intent intent = new Intent(getApplicationContext(), Menu.class);
        startActivity(intent);
        finish();
    }
    /**
     * Builds one page per event. It reads the outer eventsList and, on taps, writes the outer
     * evnt_id and acceptOrReject fields.
     */
    class GalleryPagerAdapter extends PagerAdapter {
        Context _context;
        LayoutInflater _inflater;

        public GalleryPagerAdapter(Context context) {
            this._context = context;
            this._inflater = (LayoutInflater) _context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        }

        @Override
        public int getCount() {
            return eventsList.size();
        }

        @Override
        public boolean isViewFromObject(View view, Object object) {

            // The key returned by instantiateItem is the inflated view itself, so an identity
            // check is enough. The cast expects the root of events_row to be a LinearLayout.
            return view == ((LinearLayout) object);
        }

        @Override
        public Object instantiateItem(ViewGroup container, final int position) {
            View viewLayout = _inflater.inflate(R.layout.events_row, container, false);

            // The pager does not attach the page itself, so the view must be added to the
            // container here before it is returned.
            container.addView(viewLayout);

            ImageView imgEvent = (ImageView)viewLayout.findViewById(R.id.img_event_img);
            final ImageView img_no = (ImageView)viewLayout.findViewById(R.id.no);
            final ImageView img_yes = (ImageView)viewLayout.findViewById(R.id.yes);
            TextView eventName = (TextView)viewLayout.findViewById(R.id.txt_event_name);
            TextView loc_address = (TextView)viewLayout.findViewById(R.id.txt_event_loc_address);
            TextView txtDescription = (TextView)viewLayout.findViewById(R.id.txt_event_description);
            LinearLayout layout = (LinearLayout)viewLayout.findViewById(R.id.layoutEventList);

            eventName.setText(eventsList.get(position).getEventName());

            Glide.with(getApplicationContext())
                    .load(eventsList.get(position).getImage())
                    .into(imgEvent);


            // Replaces the name set above with the name and date joined by a space.
            eventName.setText(eventsList.get(position).getEventName() +" "+ eventsList.get(position).getEventDate());
            String loc1=eventsList.get(position).getEventPlace();
            txtDescription.setText(eventsList.get(position).getEvent_description());
            // Turns each literal two-character backslash-n into a space plus a real newline, so
            // the text Hall\nTown shows as "Hall " and "Town" on two lines.
            loc1=loc1.replace("\\n"," \n");
            System.out.println("loc1 string - " + loc1);
            loc_address.setText(loc1);

            find_UID();
            // A null or empty status, or any value other than "yes" or "no", leaves both icons as
            // the layout defines them.
            if(eventsList.get(position).getStatus()!=null && !eventsList.get(position).getStatus().equals("")){
                if(eventsList.get(position).getStatus().equals("yes")){
                    img_yes.setImageResource(R.drawable.check_red);
                    img_no.setImageResource(R.drawable.close);
                }else if(eventsList.get(position).getStatus().equals("no")){
                    img_no.setImageResource(R.drawable.close_red);
                    img_yes.setImageResource(R.drawable.check);

                }
            }

            final String id=eventsList.get(position).getId();
            final String eventname=eventsList.get(position).getEventName();
            final String event_imgurl=eventsList.get(position).getImage();
            final String eventlatitude=eventsList.get(position).getLatitude();
            final String eventlongitude=eventsList.get(position).getLongitude();
            final String eventstarttime=eventsList.get(position).getEventTime();
            final String eventaddress=eventsList.get(position).getEventPlace();
            final String status=eventsList.get(position).getStatus();

            img_yes.setOnClickListener(new View.OnClickListener(){

                @Override
                public void onClick(View v) {
                    // The fields must be set before the call, because the send method reads them
                    // at call time. The icons change at once without waiting for the reply, and
                    // the question screen opens while the request is still in flight.
                    evnt_id=eventsList.get(position).getId();
                    acceptOrReject="yes";
                    Accept_Reject_Invitation_toServer();
                    img_yes.setImageResource(R.drawable.check_red);
                    img_no.setImageResource(R.drawable.close);
                    Intent intent=new Intent(getApplicationContext(),EventQuestionActivity.class);
                    intent.putExtra("eventid",eventsList.get(position).getId());
                    startActivity(intent);
                }
            });
            img_no.setOnClickListener(new View.OnClickListener()
            {

                @Override
                public void onClick(View v) {
                    evnt_id=eventsList.get(position).getId();
                    acceptOrReject="no";
                    // A "no" answer only updates the icons and sends the reply; no question screen
                    // opens.
                    img_no.setImageResource(R.drawable.close_red);
                    img_yes.setImageResource(R.drawable.check);
                    Accept_Reject_Invitation_toServer();

                }
            });
            return viewLayout;
        }

        @Override
        public void destroyItem(ViewGroup container, int position, Object object) {
            // Removes the same view instantiateItem added, relying on the same LinearLayout root.
            container.removeView((LinearLayout) object);
        }
    }

    @OnClick(R.id.home_icon)
    public void home(){
        // Same as back(), but bound to the home icon.
        Intent intent = new Intent(getApplicationContext(), Menu.class);
        startActivity(intent);
        finish();
    }
    /**
     * Sends whatever evnt_id, u_id and acceptOrReject hold at call time. A toast appears only on
     * status "1". Failures are only logged, an HTTP error status (which has no body) is ignored, and
     * icons already changed are not reverted.
     */
    public void Accept_Reject_Invitation_toServer(){
         acceptRejectCall = ApiManager.getService().SendRSVP("1", evnt_id, u_id,acceptOrReject);

        acceptRejectCall.enqueue(new retrofit2.Callback<EventsWrapper>() {
            @Override
            public void onResponse(Call<EventsWrapper> call, Response<EventsWrapper> response) {
                if (!response.isSuccessful()) {
                    return;
                }
                String status = response.body().getStatus();
                System.out.println("status in accept"+status);
                String message = response.body().getMessage();
                System.out.println("msg in accept"+message);
                if (status.equals("1")){
                    Toast.makeText(getApplicationContext(),"Status updated successfully.",Toast.LENGTH_SHORT).show();
                }
            }
            @Override
            public void onFailure(Call<EventsWrapper> call, Throwable t) {
                System.out.println("error msg" + t.getLocalizedMessage());
            }
        });
    }
}

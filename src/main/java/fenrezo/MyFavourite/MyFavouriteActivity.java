/*
 * Shows the user's favourite events from the server, both as a list and as a swipeable pager with
 * yes/no reply buttons. onCreate picks the user id and calls getEventsFromServer: the id is a
 * fixed "2" when the UserId preference is empty, and otherwise the last ID in the local profile
 * table. A status "1" reply fills eventsList, which then backs both fav_adapter and
 * GalleryPagerAdapter, while any other status reveals the no-record text. Tapping yes or no on a
 * pager page writes evnt_id and acceptOrReject and calls Accept_Reject_Invitation_toServer, and a
 * yes also opens EventQuestionActivity for that event.
 */
package fenrezo.MyFavourite;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.os.Bundle;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.support.v7.app.AppCompatActivity;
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
import retrofit2.Callback;
import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;

import fenrezo.EventsRsvp.EventQuestionActivity;
import fenrezo.EventsRsvp.Events;
import fenrezo.EventsRsvp.EventsWrapper;
import fenrezo.Menu;
import fenrezo.Server.ApiEndpointInterface;
import fenrezo.Server.ApiManager;
import fenrezo.utils.Utility;

public class MyFavouriteActivity extends AppCompatActivity  {

    @Bind(R.id.toolbar_title)
    TextView toolbar_title;
    @Bind(R.id.txt_no_record)
    TextView txt_no_record;
    @Bind(R.id.list_event)
    ListView listevent;
    fav_adapter eventAdapter;

    private GalleryPagerAdapter _adapter;
    @Bind(R.id.event_pager)
    ViewPager _pager;

    /**
     * Only a successful status "1" response fills this list. GalleryPagerAdapter reads it for its
     * page count and for every page, which is why the pager adapter is set only after the list is
     * assigned.
     */
    List<Events> eventsList;
    Call<EventsWrapper> eventscall;
    Retrofit retrofit;
    ApiEndpointInterface myApiEndpointInterface;
    String u_id;
    SQLiteDatabase db;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_my_favourite);
        ButterKnife.bind(this);

        toolbar_title.setText("My Favourite");

        // prof_id only decides where u_id comes from, and its own value is never sent.
        SharedPreferences prefs = getSharedPreferences("UserPrefs", Context.MODE_PRIVATE);
        String prof_id = prefs.getString("UserId", "");

        if (prof_id.equals("")){
            u_id="2";
        }else{
            find_UID();
        }
        retrofit = new Retrofit.Builder()
                .baseUrl("https://events-api.example/index.php/webservice/")
                .addConverterFactory(GsonConverterFactory.create())
                .build();

        myApiEndpointInterface = retrofit.create(ApiEndpointInterface.class);
        getEventsFromServer();

    }

    public void getEventsFromServer() {

        // Every branch of the callback closes this progress dialog, including the no-record
        // branch.
        Utility.showProgressDialog(this, "Loading...");
        eventscall = ApiManager.getService().getMyfavourite("1",u_id);
        eventscall.enqueue(new Callback<EventsWrapper>() {

            @Override
            public void onResponse(Call<EventsWrapper> eventsCall, retrofit2.Response<EventsWrapper> response) {
                if (response.isSuccessful()) {
                    Utility.hideProgressBar();
                    EventsWrapper eventsWrapper = response.body();
                    if (eventsWrapper.getStatus().equals("1")) {
                        eventsList = new ArrayList<>();
                        // eventsList ends up as exactly the list returned by getResult.
                        eventsList = eventsWrapper.getResult();

                        // Both adapters get the same list object, so they show the same events in
                        // the same order.
                        eventAdapter = new fav_adapter(MyFavouriteActivity.this,R.layout.row_eventlist,eventsList);
                        listevent.setAdapter(eventAdapter);

                        _adapter = new GalleryPagerAdapter(MyFavouriteActivity.this);
                        _pager.setAdapter(_adapter);

                    }else {
                        Utility.hideProgressBar();
                        // Any status other than "1" is treated as no favourites: the list and
                        // pager get no adapter, and the empty-state text is shown.
                        txt_no_record.setVisibility(View.VISIBLE);
                    }
                } else {
                    Utility.hideProgressBar();
                    /*
                    error case
                     */
                    try {
                        // For an HTTP error status, the error body is read as text and only
                        // logged. Reading it can throw IOException, which is caught and printed.
                        System.out.println("error in response" + response.errorBody().string());
                    } catch (IOException e) {
                        e.printStackTrace();
                    }

                }
            }

            @Override
            public void onFailure(Call<EventsWrapper> call, Throwable t) {
                Utility.hideProgressBar();
                Toast.makeText(getApplicationContext(), "Please check your Network connection", Toast.LENGTH_SHORT).show();
            }

        });
    }

    /**
     * Walks every row of Profile_table and keeps the ID of the last one, and an empty table leaves
     * u_id as it was. onCreate calls it, and so does each pager page as it is built.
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
    @OnClick(R.id.arrow)
    public void back(){
        startActivity(new Intent(getApplicationContext(), Menu.class));
        finish();
    }

    @OnClick(R.id.home_icon)
    public void home(){
        startActivity(new Intent(getApplicationContext(), Menu.class));
        finish();
    }
   /**
    * Every pager page shares acceptRejectCall, acceptOrReject and evnt_id. A click handler writes
    * evnt_id and acceptOrReject just before it calls Accept_Reject_Invitation_toServer, which
    * reads them to build the request.
    */
   Call<EventsWrapper> acceptRejectCall;
    String acceptOrReject;
    String evnt_id;

    int acceptOrRejectFLAG;

    /**
     * Sends the reply for evnt_id. Only status "1" gives feedback, a toast; other statuses and
     * failures are only logged, and an HTTP error status (which has no body) is ignored.
     */
    public void Accept_Reject_Invitation_toServer() {


        acceptRejectCall = ApiManager.getService().SendRSVP("1", evnt_id, u_id, acceptOrReject);

        acceptRejectCall.enqueue(new Callback<EventsWrapper>() {
            @Override
            public void onResponse(Call<EventsWrapper> call, retrofit2.Response<EventsWrapper> response) {
                if (!response.isSuccessful()) {
                    return;
                }
                System.out.println("status in accept"+response.body().getStatus());
                System.out.println("msg in accept"+response.body().getMessage());

                if (response.body().getStatus().equals("1")){
                    Toast.makeText(getApplicationContext(),"Status updated successfully.",Toast.LENGTH_SHORT).show();
                }

            }

            @Override
            public void onFailure(Call<EventsWrapper> call, Throwable t) {
                System.out.println("error msg" + t.getLocalizedMessage());

            }
        });
    }

    /**
     * Builds one page per entry in eventsList by inflating events_row afresh for each position and
     * adding it to the pager's container, and destroyItem removes that same view. The page view
     * itself serves as the key object, which is why isViewFromObject compares by identity.
     */
    class GalleryPagerAdapter extends PagerAdapter {
        Context _context;
        LayoutInflater _inflater;


        public GalleryPagerAdapter(Context context){
            _context = context;
            _inflater = (LayoutInflater) _context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        }
        @Override
        public int getCount() {
            return eventsList.size();
        }

        @Override
        public boolean isViewFromObject(View view, Object object) {

            // The cast assumes the root of events_row is a LinearLayout, which is the object
            // instantiateItem returns.
            return view == ((LinearLayout) object);
        }

        @Override
        public Object instantiateItem(ViewGroup container, final int position) {
            View itemView = _inflater.inflate(R.layout.events_row, container, false);

            container.addView(itemView);

            ImageView eventImage = (ImageView) itemView.findViewById(R.id.img_event_img);

            final ImageView img_no = (ImageView) itemView.findViewById(R.id.no);
            final ImageView img_yes = (ImageView) itemView.findViewById(R.id.yes);
            final TextView txtEventName = (TextView) itemView.findViewById(R.id.txt_event_name);
            TextView txtEventLocAddress = (TextView) itemView.findViewById(R.id.txt_event_loc_address);
            TextView txtEventDescription = (TextView) itemView.findViewById(R.id.txt_event_description);
            LinearLayout layoutEventList = (LinearLayout) itemView.findViewById(R.id.layoutEventList);

            txtEventName.setText( eventsList.get(position).getEventName() );
            Glide.with(getApplicationContext()).load(eventsList.get(position).getImage()).into(eventImage);

            // Replaces the title set above with the name and the date joined by one space.
            txtEventName.setText( eventsList.get(position).getEventName()+" "+eventsList.get(position).getEventDate());

            String address = "";
            address = eventsList.get(position).getEventPlace();
            txtEventDescription.setText(eventsList.get(position).getEvent_description());

            // "\\n" in Java source is a backslash followed by n. So a place sent as Main St\nCity,
            // with those two literal characters, becomes Main St, a space, a real line break, then
            // City.
            String replaced = address.replace("\\n", " \n");
            System.out.println("loc1 string - "+replaced);
            txtEventLocAddress.setText(replaced);

            // Refreshes u_id from the profile table before this page's reply buttons can use it.
            find_UID();
            // A status of "yes" highlights the check icon and "no" highlights the close icon.
            // Null, empty or any other status leaves the icons as the layout defines them.
            if (eventsList.get(position).getStatus() != null && !eventsList.get(position).getStatus().equals("")){
                if (eventsList.get(position).getStatus().equals("yes")){
                    img_yes.setImageResource(R.drawable.check_red);
                    img_no.setImageResource(R.drawable.close);

                }else if (eventsList.get(position).getStatus().equals("no")){
                    img_no.setImageResource(R.drawable.close_red);
                    img_yes.setImageResource(R.drawable.check);
                }

            }

            String id = eventsList.get(position).getId();
            String eventname = eventsList.get(position).getEventName();
            String iconUrl = eventsList.get(position).getImage();
            final String lat = eventsList.get(position).getLatitude();
            final String lon = eventsList.get(position).getLongitude();
            final String time = eventsList.get(position).getEventTime();
            final String address_g = eventsList.get(position).getEventPlace();
            final String status = eventsList.get(position).getStatus();


            // Yes sends the reply, marks the icons, then opens EventQuestionActivity with the
            // event id as the "eventid" extra. The request runs in the background, so the question
            // screen can open before the server answers.
            img_yes.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    evnt_id = eventsList.get(position).getId();
                    acceptOrReject = "yes";
                    Accept_Reject_Invitation_toServer();
                    img_yes.setImageResource(R.drawable.check_red);
                    img_no.setImageResource(R.drawable.close);

                    //GO TO QUESTIONAIRE
                    Intent i = new Intent(getApplicationContext(),EventQuestionActivity.class);
                    i.putExtra("eventid",eventsList.get(position).getId());
                    startActivity(i);

                }
            });

            // No marks the icons before sending, and the user stays on this screen.
            img_no.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    evnt_id = eventsList.get(position).getId();
                    acceptOrReject = "no";
                    img_no.setImageResource(R.drawable.close_red);
                    img_yes.setImageResource(R.drawable.check);
                    Accept_Reject_Invitation_toServer();

                }
            });


            return itemView;
        }

        @Override
        public void destroyItem(ViewGroup container, int position, Object object) {
            // Removes the inflated root that instantiateItem returned for this position.
            container.removeView((LinearLayout) object);
        }
    }

}

/*
 * Shows one event passed in the launching Intent and lets the user answer its invitation yes or
 * no, choose a food preference and toggle it as a favourite, sending each choice to the server.
 * onCreate reads the user ID from the local Profile_table, takes the serialized Events object from
 * the "productdetails" extra, fills the views, hides rows whose source value is null or empty, and
 * installs the click listeners. Each listener sets evnt_id, acceptOrReject or food and then starts
 * the matching asynchronous Retrofit call. The callbacks show toasts or dialogs; the favourite
 * callback also flips favouritestatus and its icon. An inner pager adapter shows the event's image
 * URLs in an auto-scrolling gallery.
 */
package fenrezo.MyFavourite;

import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.net.Uri;
import android.os.Bundle;
import android.support.v4.view.PagerAdapter;
import android.support.v7.app.AppCompatActivity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import cn.pedant.SweetAlert.SweetAlertDialog;
import cn.trinea.android.view.autoscrollviewpager.AutoScrollViewPager;

import com.bumptech.glide.Glide;
import com.suyashaijmf.R;

import java.util.ArrayList;
import java.util.Locale;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

import fenrezo.EventsRsvp.Events;
import fenrezo.EventsRsvp.EventsWrapper;
import fenrezo.FixName.AppConstants;
import fenrezo.Menu;
import fenrezo.Server.ApiManager;
import fenrezo.utils.Utility;

public class Fav_detailActivity extends AppCompatActivity {
    @Bind(R.id.toolbar_title) TextView toolbar_title;
    @Bind(R.id.txt_event_name) TextView txt_event_name;
    @Bind(R.id.event_viewpager) AutoScrollViewPager _pager;
    @Bind(R.id.txt_event_coordinator) TextView event_cordinator;
    @Bind(R.id.lnr_coordinator) LinearLayout lnr_coordinator;
    @Bind(R.id.lnr_veneu) LinearLayout lnr_veneu;
    @Bind(R.id.lnr_description) LinearLayout lnr_description;
    @Bind(R.id.lnr_event) LinearLayout lnr_event;
    @Bind(R.id.btn_event_location) ImageView map;
    @Bind(R.id.txt_date) TextView txt_date;
    @Bind(R.id.txt_time) TextView txt_time;
    @Bind(R.id.txt_sponser_name) TextView txt_sponser_name;
    @Bind(R.id.img_sponser) ImageView img_sponser;
    @Bind(R.id.lnr_date) LinearLayout lnr_date;
    @Bind(R.id.lnr_time) LinearLayout lnr_time;
    @Bind(R.id.lnr_sponser) LinearLayout lnr_sponser;

    @Bind(R.id.jainfood)
    CheckBox chk_jainfood;
    @Bind(R.id.nonjainfood) CheckBox chk_nonjainfood;

    private GalleryPagerAdapter _adapter;
    /**
     * Image URLs copied from data in onCreate; the gallery adapter reads this list for its page
     * count and for each page's URL.
     */
    ArrayList<String> images = new ArrayList<String>();
    /**
     * latitude and longitude stay 0.0 when their extras are missing or empty; the map button
     * builds its link from them.
     */
    protected double latitude;
    protected double longitude;
    String eventname;
    String eventdesc;

    String eventdate;
    String eventtime;
    String eventplace;
    /**
     * Set from data.getId() just before each RSVP or favourite call, since those methods read the
     * field rather than a parameter.
     */
    String evnt_id;
    String status;
    String acceptOrReject;
    /**
     * Filled by find_UID and sent with every server call; stays null if Profile_table has no rows.
     */
    String u_id;
    /**
     * Either "jain" or "normal", chosen in RSVPQuestion from whichever checkbox is ticked.
     */
    String food;

    Call<EventsWrapper> acceptRejectCall;

    SQLiteDatabase db;

    /**
     * The event whose fields fill the screen; the listeners read its ID and the onCreate logic
     * reads every displayed value from it.
     */
    Events data;
    Call<EventsWrapper> eventsWrapperCall;

    @Bind(R.id.btn_add_fav)
    ImageView addfav;
    String is_favourite;
    Call<EventsWrapper> addfavouritecall;
    // Value sent to the server on the next favourite toggle
    String favouritestatus = "";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.events_row);
        // Must come after setContentView, because the bound views are looked up in the layout that
        // call inflates.
        ButterKnife.bind(this);

        toolbar_title.setText("Event Details");

        // Runs before any listener can fire, so u_id is already set when the first server call is
        // built.
        find_UID();

        Bundle extras = getIntent().getExtras();
        if (extras != null) {
            eventdate = extras.getString("eventdate");
            eventtime = extras.getString("eventtime");
            eventplace = extras.getString("eventplace");
            evnt_id = extras.getString("eventid");
            status = extras.getString("status");
            // A string such as "23.02" parses to 23.02; a null or empty extra is skipped and the
            // field keeps 0.0.
            if (extras.getString("latitude") != null && !extras.getString("latitude").equals("")) {
                latitude = Double.parseDouble(extras.getString("latitude"));
            }
            if (extras.getString("longitude") != null && !extras.getString("longitude").equals("")) {
                longitude = Double.parseDouble(extras.getString("longitude"));
            }

            eventname = extras.getString("eventname");
            eventdesc = extras.getString("desc");
        }
        Intent intent = getIntent();
        // The event arrives as a Serializable extra and is cast back to Events.
        if (intent.getSerializableExtra("productdetails") != null) {
            data = (Events) intent.getSerializableExtra("productdetails");
        }

        // Copies each image entry's URL in order, so gallery page i shows image i.
        for (int i = 0; i < data.getImages().size(); i++) {
            images.add(data.getImages().get(i).getImage());
        }

        _adapter = new GalleryPagerAdapter(this);
        _adapter.notifyDataSetChanged();
        _pager.setAdapter(_adapter);
        // 8000 ms between automatic page turns.
        _pager.setInterval(8000);
        _pager.startAutoScroll();
        // An offscreen limit equal to the image count keeps every page alive, so for 3 images no
        // page is destroyed and reloaded while scrolling; ViewPager raises values below 1 to 1.
        _pager.setOffscreenPageLimit(images.size());
        // These views are not bound by ButterKnife, so they are looked up by ID here; the local
        // txt_event_name refers to the same view as the bound field.
        final ImageView event_img = (ImageView) findViewById(R.id.img_event_img);
        final ImageView img_no = (ImageView) findViewById(R.id.no);
        final ImageView img_yes = (ImageView) findViewById(R.id.yes);

        final TextView txt_event_name = (TextView) findViewById(R.id.txt_event_name);
        final TextView txt_event_loc_name = (TextView) findViewById(R.id.txt_event_loc_address);
        final TextView txt_event_desc = (TextView) findViewById(R.id.txt_event_description);
        LinearLayout events_row = (LinearLayout) findViewById(R.id.layoutEventList);

        txt_event_name.setText(data.getEventName());
        txt_time.setText(data.getEventTime());
        txt_date.setText(data.getEventDate());
        txt_sponser_name.setText(data.getSponsor_name());
        Glide.with(getApplicationContext())
                .load(data.getSponsor_image())
                .into(img_sponser);
        String loc1 = data.getEventPlace();

        txt_event_desc.setText(data.getEvent_description());

        // The server sends literal "\n" sequences for line breaks
        String loc = loc1 != null ? loc1.replace("\\n", " \n") : null;
        System.out.println("loc1 string - " + loc);
        txt_event_loc_name.setText(loc);

        event_cordinator.setText(data.getCoordinator());

        // Each optional row is hidden when its value is null or "", so an empty field leaves no
        // bare label on screen.
        if (data.getCoordinator() == null || data.getCoordinator().equals("")) {
            lnr_coordinator.setVisibility(View.GONE);
        }
        if (data.getEventPlace() == null || data.getEventPlace().equals("")) {
            lnr_veneu.setVisibility(View.GONE);
        }
        if (data.getEvent_description() == null || data.getEvent_description().equals("")) {
            lnr_description.setVisibility(View.GONE);
        }

        if (data.getEventTime() == null || data.getEventTime().equals("")) {
            lnr_time.setVisibility(View.GONE);
        }
        if (data.getEventDate() == null || data.getEventDate().equals("")) {
            lnr_date.setVisibility(View.GONE);
        }
        // The sponsor row is hidden only when both name and image are empty; otherwise the next
        // two checks hide just the empty part. With a name but no image, the row stays and only
        // the image is hidden.
        if ((data.getSponsor_image() == null || data.getSponsor_image().equals("")) && (data.getSponsor_name() == null || data.getSponsor_name().equals(""))) {
            lnr_sponser.setVisibility(View.GONE);
        }
        if (data.getSponsor_name() == null || data.getSponsor_name().equals("")) {
            txt_sponser_name.setVisibility(View.GONE);
        }
        if (data.getSponsor_image() == null || data.getSponsor_image().equals("")) {
            img_sponser.setVisibility(View.GONE);
        }

        // Values other than "jain" or "normal" leave both checkboxes as the layout sets them.
        if (data.getFood() != null) {
            if (data.getFood().equals("jain")) {
                chk_jainfood.setChecked(true);
                chk_nonjainfood.setChecked(false);
            } else if (data.getFood().equals("normal")) {
                chk_nonjainfood.setChecked(true);
                chk_jainfood.setChecked(false);
            }
        }

        map.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Builds a directions URL to the event's coordinates; Locale.ENGLISH keeps %f
                // writing a decimal point, so 12.5 and 77.25 give daddr=12.500000,77.250000 even
                // on devices whose locale uses commas.
                String uri = String.format(Locale.ENGLISH, "http://maps.google.com/maps?&daddr=%f,%f (%s)", latitude, longitude, "Where the event is at");
                Intent intent = new Intent(android.content.Intent.ACTION_VIEW, Uri.parse(uri));
                // Pinning the intent to the maps app's class means startActivity throws
                // ActivityNotFoundException when that app is absent, which the catch turns into a
                // toast.
                intent.setClassName("com.google.android.apps.maps", "com.google.android.maps.MapsActivity");

                try
                {
                    startActivity(intent);
                }
                catch(ActivityNotFoundException ex)
                {
                    Toast.makeText(getApplicationContext(), "Please install a maps application", Toast.LENGTH_LONG).show();
                }
            }
        });

        // "yes" highlights the check icon and "no" the cross icon; any other status keeps the
        // layout's default images.
        if (data.getStatus() != null && !data.getStatus().equals("")) {
            if (data.getStatus().equals("yes")) {
                img_yes.setImageResource(R.drawable.check_red);
                img_no.setImageResource(R.drawable.close);

            } else if (data.getStatus().equals("no")) {
                img_no.setImageResource(R.drawable.close_red);
                img_yes.setImageResource(R.drawable.check);

            }
        }

        final String eventId = data.getId();
        final String Events_iconname = data.getEventName();
        final String Eventimage = data.getImage();
        final String event_lat = data.getLatitude();
        final String event_lon = data.getLongitude();
        final String Eventstarttime = data.getEventTime();
        final String Eventplace = data.getEventPlace();
        final String EventStatus = data.getStatus();
        // The icons change at once without waiting for the server reply, and the question screen
        // is opened with the event ID right after the RSVP call is queued.
        img_yes.setOnClickListener(new View.OnClickListener() {
                                       @Override
                                       public void onClick(View view) {
                                           evnt_id = data.getId();
                                           acceptOrReject = "yes";
                                           Accept_Reject_Invitation_toServer();
                                           img_yes.setImageResource(R.drawable.check_red);
                                           img_no.setImageResource(R.drawable.close);
                                           Intent intent = new Intent(getApplicationContext(), Fav_questionActivity.class);
                                           intent.putExtra("eventid", data.getId());
                                           startActivity(intent);
                                       }
                                   }

        );
        // Same as the yes handler but stays on this screen; here the icons change before the call
        // is queued.
        img_no.setOnClickListener(new View.OnClickListener() {
                                      @Override
                                      public void onClick(View view) {
                                          evnt_id = data.getId();
                                          acceptOrReject = "no";
                                          img_no.setImageResource(R.drawable.close_red);
                                          img_yes.setImageResource(R.drawable.check);
                                          Accept_Reject_Invitation_toServer();

                                      }
                                  }
        );

        // favouritestatus holds the value to send next: an event already marked "1" will send "0",
        // while "0", null or empty will send "1".
        if (data.getIs_favarourite() != null && !data.getIs_favarourite().equals("")) {
            if (data.getIs_favarourite().equals("1")) {
                favouritestatus = "0";
                addfav.setImageResource(R.drawable.addfav);
            } else if (data.getIs_favarourite().equals("0")) {
                favouritestatus = "1";
                addfav.setImageResource(R.drawable.favourite);
            }
        } else {
            favouritestatus = "1";
            addfav.setImageResource(R.drawable.favourite);
        }

        // The icon and favouritestatus change only in AddFavourite's success callback, not on the
        // tap itself.
        addfav.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                evnt_id = data.getId();
                AddFavourite();

            }
        });
    }

    @OnClick(R.id.arrow)
    public void back() {
        // Opens the favourites list explicitly and finishes this screen rather than relying on the
        // back stack.
        startActivity(new Intent(getApplicationContext(), MyFavouriteActivity.class));
        finish();
    }

    /**
     * Goes to the main menu screen and finishes this one.
     */
    @OnClick(R.id.home_icon)
    public void home() {
        startActivity(new Intent(getApplicationContext(), Menu.class));
        finish();
    }

    /**
     * Reads evnt_id, u_id and acceptOrReject from fields, so callers set them first. The toast
     * appears only when the HTTP call succeeds and the body's status is "1"; any other reply is
     * silent, and a network failure shows the connection toast.
     */
    public void Accept_Reject_Invitation_toServer() {

        acceptRejectCall = ApiManager.getService().SendRSVP("1", evnt_id, u_id, acceptOrReject);

        acceptRejectCall.enqueue(new Callback<EventsWrapper>() {
            @Override
            public void onResponse(Call<EventsWrapper> call, Response<EventsWrapper> response) {

                if (response.isSuccessful() && response.body().getStatus().equals("1")) {
                    Toast.makeText(getApplicationContext(), "Status updated successfully.", Toast.LENGTH_SHORT).show();

                }
            }

            @Override
            public void onFailure(Call<EventsWrapper> call, Throwable t) {
                Toast.makeText(getApplicationContext(), "Please check your network connection", Toast.LENGTH_SHORT).show();
            }
        });
    }

    /**
     * Sends the current favouritestatus. On body status "1" the state flips: after sending "1" it
     * toasts the add message, sets favouritestatus to "0" and shows the addfav icon; after sending
     * "0" it does the reverse. Any other body status shows "unable to save", and an HTTP error is
     * only logged.
     */
    public void AddFavourite() {

        addfavouritecall = ApiManager.getService().EventFavourite("1", evnt_id, u_id, favouritestatus);
        addfavouritecall.enqueue(new Callback<EventsWrapper>() {
            @Override
            public void onResponse(Call<EventsWrapper> call, Response<EventsWrapper> response) {

                if (response.isSuccessful()) {
                    if (response.body().getStatus().equals("1")) {
                        if (favouritestatus.equals("1")) {
                            Toast.makeText(getApplicationContext(), "Add in favourite list", Toast.LENGTH_SHORT).show();
                            favouritestatus = "0";
                            addfav.setImageResource(R.drawable.addfav);
                        } else if (favouritestatus.equals("0")) {
                            Toast.makeText(getApplicationContext(), "Remove from favourite list", Toast.LENGTH_SHORT).show();
                            favouritestatus = "1";
                            addfav.setImageResource(R.drawable.favourite);
                        }

                    } else {
                        Toast.makeText(getApplicationContext(), "unable to save", Toast.LENGTH_SHORT).show();
                    }
                } else {
                    System.out.println("error in response");
                }

            }

            @Override
            public void onFailure(Call<EventsWrapper> call, Throwable t) {
                Toast.makeText(getApplicationContext(), "Please check your network connection", Toast.LENGTH_SHORT).show();

            }
        });
    }

    /**
     * Opens Fenrezo.db, creating it if absent, and keeps the ID of the last row in Profile_table.
     * If the table is empty, u_id keeps its previous value, which is null on first use.
     */
    public void find_UID() {
        db = this.openOrCreateDatabase("Fenrezo.db", Context.MODE_PRIVATE, null);

        String selectQuery = "select * from Profile_table";
        Cursor c = db.rawQuery(selectQuery, null);

        if (c != null) {
            if (c.moveToFirst()) {
                do {
                    u_id = c.getString(c.getColumnIndex("ID"));
                    System.out.println("user id in accept from db-->" + u_id);

                }
                while (c.moveToNext());
            }
        }
        db.close();
    }

    /**
     * Acts only when the tap leaves this box checked: it unchecks the other box and saves, so the
     * pair behaves like radio buttons. Unchecking a box sends nothing.
     */
    @OnClick(R.id.jainfood)
    public void jain() {
        if (chk_jainfood.isChecked()) {
            chk_nonjainfood.setChecked(false);
            RSVPQuestion();
        }
    }

    /**
     * Mirror of jain for the normal-food box.
     */
    @OnClick(R.id.nonjainfood)
    public void nonjain() {

        if (chk_nonjainfood.isChecked()) {
            chk_jainfood.setChecked(false);
            RSVPQuestion();
        }
    }

    /**
     * The click handlers uncheck the other box first, so at most one box is checked here. The
     * progress dialog shown before the call is hidden on every callback path. This method uses
     * data.getId() directly rather than evnt_id, and sends empty strings for the two middle
     * arguments.
     */
    public void RSVPQuestion() {
        if (chk_jainfood.isChecked()) {
            food = "jain";
        }
        if (chk_nonjainfood.isChecked()) {
            food = "normal";
        }
        Utility.showProgressDialog(Fav_detailActivity.this, "Loading...");
        eventsWrapperCall = ApiManager.getService().RSVPQuestion("1", data.getId(), u_id, "", "", food);

        eventsWrapperCall.enqueue(new Callback<EventsWrapper>() {
            @Override
            public void onResponse(Call<EventsWrapper> call, Response<EventsWrapper> response) {
                if (response.isSuccessful()) {

                    Utility.hideProgressBar();
                    if (response.body().getStatus().equals("1")) {
                        showSuccessDialog(true, "Information saved successfully");
                    } else {
                        showSuccessDialog(false, "Unable to save information");
                    }
                } else {
                    Utility.hideProgressBar();
                    System.out.println("error in response");
                }

            }

            @Override
            public void onFailure(Call<EventsWrapper> call, Throwable t) {
                Utility.hideProgressBar();
                Toast.makeText(getApplicationContext(), "Please check your network connection", Toast.LENGTH_SHORT).show();
            }
        });
    }

    /**
     * true shows a success dialog titled AppConstants.SUCCESS and false an error dialog titled
     * AppConstants.FAILURE; either closes itself when its button is tapped.
     */
    private void showSuccessDialog(boolean status, String msg) {

        if (status) {
            Utility.sweetDialogShow(Fav_detailActivity.this, SweetAlertDialog.SUCCESS_TYPE, new SweetAlertDialog.OnSweetClickListener() {
                @Override
                public void onClick(SweetAlertDialog sweetAlertDialog) {
                    sweetAlertDialog.dismissWithAnimation();
                }
            }, AppConstants.SUCCESS, msg);

        } else {
            Utility.sweetDialogShow(Fav_detailActivity.this, SweetAlertDialog.ERROR_TYPE, new SweetAlertDialog.OnSweetClickListener() {
                @Override
                public void onClick(SweetAlertDialog sweetAlertDialog) {
                    sweetAlertDialog.dismissWithAnimation();
                }
            }, AppConstants.FAILURE, msg);

        }
    }

    /**
     * Supplies one gallery page per URL in the activity's images list, reading that list directly.
     */
    class GalleryPagerAdapter extends PagerAdapter {
        Context _context;
        LayoutInflater _inflater;

        public GalleryPagerAdapter(Context _context) {
            this._context = _context;
            this._inflater = (LayoutInflater) _context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        }

        @Override
        public int getCount() {
            return images.size();
        }

        @Override
        public boolean isViewFromObject(View view, Object object) {
            // instantiateItem returns the inflated view itself as the page key, so an identity
            // check matches them; the cast relies on pager_gallery_item having a LinearLayout
            // root.
            return view == ((LinearLayout) object);
        }

        @Override
        public Object instantiateItem(ViewGroup container, final int position) {
            // Inflated with attachToRoot false and then added explicitly, so the returned view is
            // the page root rather than the container.
            View view = _inflater.inflate(R.layout.pager_gallery_item, container, false);
            container.addView(view);

            LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(220, 220);
            ImageView i_imageView = new ImageView(_context);
            i_imageView.setLayoutParams(params);
            i_imageView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    _pager.setCurrentItem(position);

                }
            });
            ImageView imageView = (ImageView) view.findViewById(R.id.image);
            TextView textView = (TextView) view.findViewById(R.id.card_name);
            // Glide loads the URL for this position asynchronously into the page's image view.
            Glide.with(_context)
                    .load(images.get(position))
                    .into(imageView);

            return view;
        }

        @Override
        public void destroyItem(ViewGroup container, int position, Object object) {
            // Removes the same view that instantiateItem added and returned as the key.
            container.removeView((LinearLayout) object);

        }

    }
}

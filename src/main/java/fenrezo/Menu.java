/*
 * Home screen of the app: it binds its views, works out the user id from stored preferences and
 * the local Fenrezo.db profile table, and builds a toolbar, a navigation drawer and a grid of
 * tiles sized from the screen width. GetCard fetches card images asynchronously into the shared
 * images list, and the inner GalleryPagerAdapter then shows that list in an auto-scrolling pager
 * with tab dots. Tile clicks go through onClick and drawer items through onNavigationItemSelected,
 * and most of them open another activity only when NetworkUtils reports a connection. The settings
 * switch posts the spouse-visibility choice together with the u_id resolved during onCreate.
 */
package fenrezo;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.res.ColorStateList;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.graphics.Color;
import android.os.Bundle;
import android.provider.Settings;
import android.support.design.widget.FloatingActionButton;
import android.support.design.widget.NavigationView;
import android.support.design.widget.Snackbar;
import android.support.design.widget.TabLayout;
import android.support.v4.view.GravityCompat;
import android.support.v4.view.MenuItemCompat;
import android.support.v4.view.PagerAdapter;
import android.support.v4.widget.DrawerLayout;
import android.support.v7.app.ActionBarDrawerToggle;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.SwitchCompat;
import android.support.v7.widget.Toolbar;
import android.util.DisplayMetrics;
import android.view.LayoutInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CompoundButton;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.Bind;
import butterknife.ButterKnife;

import cn.trinea.android.view.autoscrollviewpager.AutoScrollViewPager;

import com.bumptech.glide.Glide;
import com.suyashaijmf.Monthly_BulletinActivity;
import com.suyashaijmf.R;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;
import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;

import fenrezo.Cards.cardresponse;
import fenrezo.Cards.cardwrapper;
import fenrezo.Directory.DirectoryActivity;
import fenrezo.EventsAndNews.EventDetailActivity;
import fenrezo.EventsRsvp.EventlistActivity;
import fenrezo.Feedback.FeedbackListActivity;
import fenrezo.Members.MemberlistActivity;
import fenrezo.MyFavourite.MyFavouriteActivity;
import fenrezo.Notification.NotificationListActivity;
import fenrezo.Offer.OfferActivity;
import fenrezo.Profile.OTPActivity;
import fenrezo.Profile.aijmfProfileActivity;
import fenrezo.Server.ApiEndpointInterface;
import fenrezo.Server.ApiManager;
import fenrezo.Settings.Setting_wrapper;
import fenrezo.Suggestions.SuggestionActivity;
import fenrezo.about.About;
import fenrezo.businesslisting.BusinessListing;
import fenrezo.businesslisting.BusinessListingCategoryListActivity;
import fenrezo.celebration.CelebrationActivity;
import fenrezo.committee.CommiteeActivity;
import fenrezo.help.Help;
import fenrezo.photo.PhotoActivity;
import fenrezo.photo.YearActivity;
import fenrezo.utils.NetworkUtils;
import fenrezo.utils.Utility;

/**
 * Serves as the click listener for every tile and as the drawer's item listener, so both handlers
 * dispatch on the id of the clicked view or item.
 */
public class Menu extends AppCompatActivity implements View.OnClickListener,NavigationView.OnNavigationItemSelectedListener {
    ImageView profile;
    Toolbar toolbar;

    /**
     * Screen size in pixels, written in onCreate from the display metrics; being static, each new
     * instance overwrites the values and they stay readable after this activity is gone.
     */
    public static int height,width;
    /**
     * Filled by Menu$$ViewBinder when ButterKnife.bind runs, so it is null before that call in
     * onCreate.
     */
    @Bind(R.id.grid_menu) GridView grid_menu;
    TextView toolbar_title;
    /**
     * Reused by both profile checks and by find_UID, each of which reopens Fenrezo.db and
     * reassigns this field.
     */
    SQLiteDatabase db;
    /**
     * Row count from the last profile-table check; 0 means the table was not found.
     */
    int count;

    /**
     * Tile views looked up in onCreate; all of them share one LayoutParams object and send their
     * clicks to onClick.
     */
    RelativeLayout  matrimony,monthlyBulletin,committee,photos,
            directors,socialwall,gallery,prayer,chat,panchang,about,help,eventAndNews,celebration,
            blisting , directory;

    menu_grid_adapter adapter;
    ImageView imgnoti;
    ApiEndpointInterface myApiEndpointInterface;
    Retrofit retrofit;
    /**
     * Base address for the Retrofit instance built in onCreate; the card and visibility requests
     * go through ApiManager.getService() rather than that instance.
     */
    public static final String BASE_URL = "http://api.example/dev/index.php/webservice/";
    Call<cardwrapper> cardwrapperCall;
    private GalleryPagerAdapter _adapter;
    String []strURL;
    @Bind(R.id.tabDots)
    TabLayout tabLayout;
    @Bind(R.id.menu_viewpager)
    AutoScrollViewPager _pager;
    ArrayList<String> eventname;
    String []event_name;
    /**
     * Image URLs for the card slider; created empty so the pager adapter can count it before any
     * response, and only appended to in GetCard.
     */
    ArrayList<String> images=new ArrayList<>();
    private boolean isAutoScroll = false;
    private boolean isStopByTouch = false;
    /**
     * Either "1" or "0", set by the settings switch just before SetSpouserVisiblity sends it.
     */
    String SpouseVisiblity;

    /**
     * Id sent with the visibility request; set by find_UID or to a fixed fallback in onCreate, and
     * left null when Profile_table has no rows.
     */
    String u_id;
    Call<Setting_wrapper> setting_wrapperCall;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_menu);
        // Must follow setContentView so the bound views exist, and must precede DisplayGrid and
        // the card callback, which use grid_menu, _pager and tabLayout.
        ButterKnife.bind(this);

        SharedPreferences preferences = getSharedPreferences("UserPrefs", Context.MODE_PRIVATE);
        // Only whether a user id is stored matters here; the stored value itself never becomes
        // u_id.
        String uid = preferences.getString("UserId", "");

        if (!"".equals(uid)){
            // Takes the id from the local profile table instead; this expects Profile_table to
            // exist, since SQLite rejects a query on a missing table.
            find_UID();
        } else {
            // No stored user id, so a fixed literal id is used for later requests.
            u_id = "2";
        }

        // This local toolbar shadows the field of the same name; the action bar and the drawer
        // toggle both use the local.
        Toolbar toolbar = (Toolbar) findViewById(R.id.toolbar);

        imgnoti = (ImageView) findViewById(R.id.noti);

        // The notification icon opens the notification list whatever the network state.
        imgnoti.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent =new Intent(Menu.this, NotificationListActivity.class);
                startActivity(intent);
            }
        });
        setSupportActionBar(toolbar);
        FloatingActionButton fab = (FloatingActionButton) findViewById(R.id.fab);
        fab.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Shows only a snackbar whose action has no click handler.
                Snackbar.make(view, "Replace with your own action", Snackbar.LENGTH_LONG)
                        .setAction("Action", null).show();
            }
        });

        DrawerLayout drawer = (DrawerLayout) findViewById(R.id.drawer_layout);
        // The toggle links the toolbar's navigation button to the drawer; syncState makes its icon
        // match the drawer's current open or closed state.
        ActionBarDrawerToggle toggle = new ActionBarDrawerToggle(
                this, drawer, toolbar, R.string.navigation_drawer_open, R.string.navigation_drawer_close);
        drawer.setDrawerListener(toggle);
        toggle.syncState();

        NavigationView navigationView = (NavigationView) findViewById(R.id.nav_view);
        navigationView.setNavigationItemSelectedListener(this);
        navigationView.setItemTextColor(ColorStateList.valueOf(Color.WHITE));

        // ColorStateList uses the first row that matches a view's state, so a disabled item takes
        // row one and an enabled item row two; every colour is white, so icons are tinted white in
        // each of these states.
        int[][] states = new int[][] {
                new int[] { -android.R.attr.state_enabled}, // disabled
                new int[] {  android.R.attr.state_enabled}, // enabled
                new int[] { -android.R.attr.state_checked}, // unchecked
                new int[] {  android.R.attr.state_pressed}  // pressed
        };

        int[] colors = new int[] {
                Color.WHITE,
                Color.WHITE,
                Color.WHITE,
                Color.WHITE
        };

        ColorStateList myList = new ColorStateList(states, colors);
        navigationView.setItemIconTintList(myList);

        MenuItem menuItem = navigationView.getMenu().findItem(R.id.nav_Settings);
        // The switch sits in the action view of the Settings drawer item, so the menu layout must
        // give that item an action view containing switchButton.
        SwitchCompat on_off = (SwitchCompat) MenuItemCompat.getActionView(menuItem).findViewById(R.id.switchButton);

        // Every toggle sends a request at once, with "1" for checked and "0" for unchecked; the
        // switch is not first set from any stored value.
        on_off.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                if (isChecked)    {
                    SpouseVisiblity = "1";
                    SetSpouserVisiblity();
                } else {
                    SpouseVisiblity = "0";
                    SetSpouserVisiblity();
                }
            }
        });

        // Gson turns the JSON responses into objects; the interface created from this instance is
        // kept in myApiEndpointInterface.
        retrofit = new Retrofit.Builder().baseUrl(BASE_URL).addConverterFactory(GsonConverterFactory.create()).build();


        myApiEndpointInterface = retrofit.create(ApiEndpointInterface.class);

        //For Image slider
        GetCard();
        // enqueue returns before the response arrives, so this prints the list as it stands at
        // this moment, usually still empty.
        System.out.println("images name"+images);

        // Needs grid_menu, which ButterKnife.bind set above.
        DisplayGrid();

        profile=(ImageView)findViewById(R.id.ibtn_profile);
        profile.setOnClickListener(this);

        DisplayMetrics displaymetrics = new DisplayMetrics();
        getWindowManager().getDefaultDisplay().getMetrics(displaymetrics);
        height = displaymetrics.heightPixels;
        // The tile sizes below are derived from this width.
        width = displaymetrics.widthPixels;
        gallery=(RelativeLayout) findViewById(R.id.menu_ibtn_history);
        about=(RelativeLayout)findViewById(R.id.menu_ibtn_about);
        committee=(RelativeLayout)findViewById(R.id.menu_ibtn_committee);
        blisting=(RelativeLayout)findViewById(R.id.menu_ibtn_blisting);
        eventAndNews=(RelativeLayout)findViewById(R.id.ibtn_eventAndNews);
        celebration=(RelativeLayout)findViewById(R.id.ibtn_celebration);
        directory=(RelativeLayout)findViewById(R.id.ibtn_directory);
        chat=(RelativeLayout)findViewById(R.id.btn_chat);
        socialwall=(RelativeLayout)findViewById(R.id.btn_socialwall);
        prayer=(RelativeLayout)findViewById(R.id.menu_ibtn_prayer);
        panchang=(RelativeLayout)findViewById(R.id.menu_ibtn_panchang);
        matrimony=(RelativeLayout)findViewById(R.id.ibtn_matrimony);
        photos=(RelativeLayout)findViewById(R.id.ibtn_photos);
        monthlyBulletin=(RelativeLayout)findViewById(R.id.menu_ibtn_suggestion);
        help=(RelativeLayout)findViewById(R.id.menu_ibtn_help);
        directors=(RelativeLayout)findViewById(R.id.menu_ibtn_directors);

        // Each tile is half the screen wide and width/2.5 tall; on a 1080-pixel-wide screen that
        // is 540 by 432 pixels, with the height truncated by the int cast.
        LinearLayout.LayoutParams p= new LinearLayout.LayoutParams(width/2, (int)(width/2.5) );

        gallery.setLayoutParams(p);
        about.setLayoutParams(p);
        committee.setLayoutParams(p);
        blisting.setLayoutParams(p);
        eventAndNews.setLayoutParams(p);
        celebration.setLayoutParams(p);
        directory.setLayoutParams(p);
        chat.setLayoutParams(p);
        socialwall.setLayoutParams(p);
        prayer.setLayoutParams(p);
        panchang.setLayoutParams(p);
        matrimony.setLayoutParams(p);
        photos.setLayoutParams(p);
        monthlyBulletin.setLayoutParams(p);
        directors.setLayoutParams(p);
        help.setLayoutParams(p);


        // p is the same object that all sixteen tiles above hold, so these 3-pixel margins become
        // part of every tile's params.
        p.setMargins(3, 3, 3, 3);
        gallery.setOnClickListener(this);
        about.setOnClickListener(this);
        committee.setOnClickListener(this);
        blisting.setOnClickListener(this);
        eventAndNews.setOnClickListener(this);
        celebration.setOnClickListener(this);
        directory.setOnClickListener(this);
        matrimony.setOnClickListener(this);

        photos.setOnClickListener(this);
        chat.setOnClickListener(this);
        socialwall.setOnClickListener(this);
        prayer.setOnClickListener(this);
        panchang.setOnClickListener(this);
        monthlyBulletin.setOnClickListener(this);
        help.setOnClickListener(this);
        directors.setOnClickListener(this);

        toolbar_title = (TextView) findViewById(R.id.toolbar_title);
        toolbar_title.setText("CommunityApp");

        // The optional "Mob" extra is only logged here.
        Bundle extra=getIntent().getExtras();
        if (extra !=null)
        {
            String Mobile=extra.getString("Mob");
            System.out.println("Mobile in menu...."+Mobile);
        }
    }

    //For horizontal grid menu
    public void DisplayGrid()
    {
        // Parallel arrays: icons[i] and title[i] describe the same grid cell, so both need the
        // same length, nine here, and every icon is the same drawable.
        int [] icons = {R.drawable.menu_bg,R.drawable.menu_bg,R.drawable.menu_bg,
                R.drawable.menu_bg,R.drawable.menu_bg,R.drawable.menu_bg,R.drawable.menu_bg,R.drawable.menu_bg,R.drawable.menu_bg};

        String[]title = {"Profile","Events & News","Celebration","Events","Directory","Committee","Matrimony","About","Government Scheme"};

        adapter = new menu_grid_adapter(this,icons,title);
        grid_menu.setAdapter(adapter);

    }

    @Override
    public void onClick(View view) {
        // Dispatches on the id of the tapped view; the profile case opens a screen without a
        // network check, while every other case first asks NetworkUtils and, without a connection,
        // shows a toast and starts nothing.
        switch (view.getId()) {
            case R.id.ibtn_profile:
                // Looks in sqlite_master for a table named Profile_table, so the count is 1 if the
                // table exists and 0 if it does not; whether the table holds any rows is not
                // checked.
                db = openOrCreateDatabase("Fenrezo.db", MODE_PRIVATE, null);
                Cursor cursor = db.rawQuery("select DISTINCT tbl_name from sqlite_master where tbl_name = 'Profile_table'", null);
                Toast.makeText(getApplicationContext(),"Check count"+cursor.getCount(),Toast.LENGTH_SHORT).show();
                count= cursor.getCount();

                if (cursor != null)
                {
                    // No profile table yet, so the user goes to OTPActivity; when the table is
                    // present the profile screen opens instead.
                    if (count <= 0)
                    {
                        Intent i = new Intent(Menu.this, OTPActivity.class);
                        startActivity(i);
                    } else {

                        cursor.close();
                        Intent i = new Intent(Menu.this, aijmfProfileActivity.class);
                        startActivity(i);
                    }
                }
                break;

            case R.id.ibtn_directory:
                if(NetworkUtils.isNetworkAvailable(Menu.this))
                {
                    Intent i=new Intent(this,DirectoryActivity.class);
                    startActivity(i);

                }
                else
                {
                    Toast.makeText(getApplicationContext(),"Check out your network connection",Toast.LENGTH_SHORT).show();

                }
                break;
            case R.id.ibtn_eventAndNews:
                if(NetworkUtils.isNetworkAvailable(Menu.this))
                {
                    Intent intent = new Intent(this, EventDetailActivity.class);
                    startActivity(intent);
                }
                else
                {
                    Toast.makeText(getApplicationContext(),"Check out your network connection",Toast.LENGTH_SHORT).show();

                }
                break;

            // The history tile opens the member list with type "gallery"; the drawer's directors
            // item opens the same activity with type "directors".
            case R.id.menu_ibtn_history:
                if(NetworkUtils.isNetworkAvailable(Menu.this))
                {
                    Intent intent = new Intent(this, MemberlistActivity.class);
                    intent.putExtra("type","gallery");
                    startActivity(intent);
                }
                else
                {
                    Toast.makeText(getApplicationContext(),"Check out your network connection",Toast.LENGTH_SHORT).show();

                }
                break;
            case R.id.menu_ibtn_blisting:
                if(NetworkUtils.isNetworkAvailable(Menu.this))
                {
                    Intent intent = new Intent(this, BusinessListingCategoryListActivity.class);
                    startActivity(intent);
                }
                else
                {
                    Toast.makeText(getApplicationContext(),"Check your internet connection",Toast.LENGTH_SHORT).show();

                }
                break;
            case R.id.menu_ibtn_committee:
                if(NetworkUtils.isNetworkAvailable(Menu.this))
                {
                    Intent intent = new Intent(this, CommiteeActivity.class);
                    startActivity(intent);
                }
                else
                {
                    Toast.makeText(getApplicationContext(),"Check out your network connection",Toast.LENGTH_SHORT).show();

                }
                break;

            case R.id.menu_ibtn_about:
                if(NetworkUtils.isNetworkAvailable(Menu.this))
                {
                    Intent intent = new Intent(this, About.class);
                    startActivity(intent);
                }
                else
                {
                    Toast.makeText(getApplicationContext(),"Check out your network connection",Toast.LENGTH_SHORT).show();

                }
                break;

            case R.id.btn_socialwall:
                if(NetworkUtils.isNetworkAvailable(Menu.this))
                {
                    Intent intent=new Intent(getApplicationContext(),OfferActivity.class);
                    startActivity(intent);

                }
                else
                {
                    Toast.makeText(getApplicationContext(),"Check your internet connection",Toast.LENGTH_SHORT).show();

                }
                break;

            case R.id.btn_chat:
                if(NetworkUtils.isNetworkAvailable(Menu.this))
                {
                    Intent intent=new Intent(this,Chat.class);
                    startActivity(intent);

                }
                else
                {
                    Toast.makeText(getApplicationContext(),"Check your internet connection",Toast.LENGTH_SHORT).show();

                }

                break;

            // The prayer tile starts CommiteeActivity, the same target as the committee tile.
            case R.id.menu_ibtn_prayer:
                if(NetworkUtils.isNetworkAvailable(Menu.this))
                {
                    Intent intent = new Intent(this, CommiteeActivity.class);
                    startActivity(intent);
                }
                else
                {
                    Toast.makeText(getApplicationContext(),"Check you internet connection",Toast.LENGTH_SHORT).show();

                }
                break;

            // The panchang tile starts About, the same target as the about tile.
            case R.id.menu_ibtn_panchang:
                if(NetworkUtils.isNetworkAvailable(Menu.this))
                {
                    Intent intent = new Intent(this, About.class);
                    startActivity(intent);
                }
                else
                {
                    Toast.makeText(getApplicationContext(),"Check you internet connection",Toast.LENGTH_SHORT).show();

                }
                break;

            // The matrimony tile opens EventlistActivity.
            case R.id.ibtn_matrimony:
                if(NetworkUtils.isNetworkAvailable(Menu.this))
                {
                    Intent intent = new Intent(this, EventlistActivity.class);
                    startActivity(intent);
                }
                else
                {
                    Toast.makeText(getApplicationContext(),"Check out your network connection",Toast.LENGTH_SHORT).show();

                }
                break;

            case R.id.ibtn_photos:
                if(NetworkUtils.isNetworkAvailable(Menu.this))
                {
                    Intent intent = new Intent(this, YearActivity.class);
                    startActivity(intent);
                }
                else
                {
                    Toast.makeText(getApplicationContext(),"Check out your network connection",Toast.LENGTH_SHORT).show();

                }
                break;

            // The tile held in monthlyBulletin, whose id is menu_ibtn_suggestion, opens
            // Monthly_BulletinActivity.
            case R.id.menu_ibtn_suggestion:
                if(NetworkUtils.isNetworkAvailable(Menu.this))
                {
                    Intent intent=new Intent(getApplicationContext(),Monthly_BulletinActivity.class);
                    startActivity(intent);

                }
                else
                {
                    Toast.makeText(getApplicationContext(),"Check your internet connection",Toast.LENGTH_SHORT).show();

                }
                break;

            case R.id.ibtn_celebration:
                if(NetworkUtils.isNetworkAvailable(Menu.this))
                {
                    Intent intent = new Intent(this, CelebrationActivity.class);
                    startActivity(intent);
                }
                else
                {
                    Toast.makeText(getApplicationContext(),"Check out your network connection",Toast.LENGTH_SHORT).show();

                }
                break;

            case R.id.menu_ibtn_help:
                if(NetworkUtils.isNetworkAvailable(Menu.this))
                {
                    Intent intent=new Intent(getApplicationContext(),Help.class);
                    startActivity(intent);
                }
                else
                {
                    Toast.makeText(getApplicationContext(),"Check you internet connection",Toast.LENGTH_SHORT).show();

                }
                break;

            // The directors tile opens GovernmentScheme.
            case R.id.menu_ibtn_directors:
                if(NetworkUtils.isNetworkAvailable(Menu.this))
                {
                    Intent intent=new Intent(getApplicationContext(),GovernmentScheme.class);
                    startActivity(intent);
                }
                else
                {
                    Toast.makeText(getApplicationContext(),"Check you internet connection",Toast.LENGTH_SHORT).show();

                }
                break;

        }
    }





    //For image slider
    public void GetCard()
    {
        // Requests the cards asynchronously; Retrofit on Android delivers both callbacks on the
        // main thread, which is why they can touch the pager and tab views directly.
        cardwrapperCall=ApiManager.getService().getCards("1");
        cardwrapperCall.enqueue(new Callback<cardwrapper>() {
            @Override
            public void onResponse(Call<cardwrapper> call, Response<cardwrapper> response) {
                if(response.isSuccessful())
                {
                    System.out.println("Card Status");
                    cardwrapper card = response.body();
                    System.out.println("Card Status menu-->"+card.getStatus());
                    // Only status "1" fills the slider; any other status leaves it empty and shows
                    // no message.
                    if (card.getStatus().equals("1"))
                    {

                        List<cardresponse> posts = card.getResult();

                        strURL = new String[posts.size()];
                        event_name = new String[posts.size()];

                        for (int i = 0; i < posts.size(); i++) {
                            // Appends each card's image URL in server order, so page i of the
                            // slider shows images.get(i).
                            images.add(posts.get(i).getImage());

                        }
                        System.out.println("images"+images);
                        eventname=new ArrayList<String>();
                        //for custom gallery adpater
                        _adapter = new GalleryPagerAdapter(Menu.this);
                        _adapter.notifyDataSetChanged();
                        _pager.setAdapter(_adapter);
                        // Keeps that many pages alive on each side of the current one, e.g. 5
                        // cards give a limit of 5; with no cards the value 0 is below ViewPager's
                        // minimum of 1 and is raised to 1.
                        _pager.setOffscreenPageLimit(images.size());
                        // Creates one tab per pager page, so the dots follow the card count and
                        // the current page.
                        tabLayout.setupWithViewPager(_pager);
                        // Auto-scrolling starts only once the adapter has pages to move through.
                        _pager.startAutoScroll();
                    }
                }else
                {

                    try {
                        // Reading the error body can throw IOException, which is caught and
                        // printed rather than passed on.
                        System.out.println("error in card"+response.errorBody().string());
                    } catch (IOException e) {
                        e.printStackTrace();
                    }
                }
            }

            @Override
            public void onFailure(Call<cardwrapper> call, Throwable t) {
                // A failed request ends in this toast, and the slider stays empty.
                Toast.makeText(getApplicationContext(),"Please check your network connection",Toast.LENGTH_SHORT).show();

            }
        });
    }

    /**
     * Inner class, so it reads the activity's images list and _pager directly.
     */
    class GalleryPagerAdapter extends PagerAdapter {

        Context _context;
        LayoutInflater _inflater;

        public GalleryPagerAdapter(Context context) {

            _context=context;
            _inflater = (LayoutInflater) _context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        }

        @Override
        public int getCount() {
            // The page count follows images, which is why GetCard fills the list before calling
            // setAdapter.
            return images.size();
        }

        @Override
        public boolean isViewFromObject(View v, Object obj) {
            // The object is the page root that instantiateItem returned, so the cast assumes the
            // root of pager_gallery_item is a LinearLayout; any other root type fails with
            // ClassCastException.
            return v == ((LinearLayout) obj);
        }

        @Override
        public Object instantiateItem(ViewGroup container, final int position) {
            // Inflated without attaching and then added by hand, so the page sits in the container
            // exactly once and the root view itself serves as the page's key object.
            View itemView = _inflater.inflate(R.layout.pager_gallery_item,
                    container, false);
            container.addView(itemView);

            LinearLayout.LayoutParams param = new LinearLayout.LayoutParams(220, 220);
            ImageView imageView = new ImageView(_context);
            imageView.setLayoutParams(param);


            imageView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {

                    _pager.setCurrentItem(position);
                }
            });
            // Load the card image into the page

            ImageView img = (ImageView) itemView.findViewById(R.id.image);
            TextView tv = (TextView) itemView.findViewById(R.id.card_name);
            // Glide loads the URL for this position asynchronously into the layout's image view.
            Glide.with(_context).load(images.get(position)).into(img);
            return itemView;
        }

        @Override
        public void destroyItem(ViewGroup container, int position, Object object) {
            // Removes the same root view that instantiateItem added, under the same LinearLayout
            // assumption as isViewFromObject.
            container.removeView((LinearLayout) object);
        }
    }


    @Override
    public void onBackPressed() {
        DrawerLayout drawer = (DrawerLayout) findViewById(R.id.drawer_layout);
        // Back first closes an open drawer; only when the drawer is closed does it leave the
        // activity.
        if (drawer.isDrawerOpen(GravityCompat.START)) {
            drawer.closeDrawer(GravityCompat.START);
        } else {
            super.onBackPressed();
        }

    }



    @Override
    public boolean onNavigationItemSelected(MenuItem item) {
        // Each branch matches one drawer item; as with the tiles, most check the network first and
        // show a toast instead when there is no connection.
        int id = item.getItemId();



        if (id == R.id.nav_news) {
            if(NetworkUtils.isNetworkAvailable(Menu.this))
            {
                Intent intent=new Intent(this,EventDetailActivity.class);
                startActivity(intent);

            }
            else
            {
                Toast.makeText(getApplicationContext(),"Check  your network connection",Toast.LENGTH_SHORT).show();

            }

        } else if (id == R.id.nav_directory) {

            if(NetworkUtils.isNetworkAvailable(Menu.this))
            {
                Intent intent=new Intent(this,DirectoryActivity.class);
                startActivity(intent);

            }
            else
            {
                Toast.makeText(getApplicationContext(),"Check  your network connection",Toast.LENGTH_SHORT).show();

            }

        } else if (id == R.id.nav_photo) {

            if(NetworkUtils.isNetworkAvailable(Menu.this))
            {
                Intent intent=new Intent(this,PhotoActivity.class);
                startActivity(intent);

            }
            else
            {
                Toast.makeText(getApplicationContext(),"Check  your network connection",Toast.LENGTH_SHORT).show();

            }
        } else if (id == R.id.nav_celebration) {

            if(NetworkUtils.isNetworkAvailable(Menu.this))
            {
                Intent intent=new Intent(this,CelebrationActivity.class);
                startActivity(intent);

            }
            else
            {
                Toast.makeText(getApplicationContext(),"Check  your network connection",Toast.LENGTH_SHORT).show();

            }

        } else if (id == R.id.nav_events) {

            if(NetworkUtils.isNetworkAvailable(Menu.this))
            {
                Intent intent=new Intent(this,EventlistActivity.class);
                startActivity(intent);

            }
            else
            {
                Toast.makeText(getApplicationContext(),"Check  your network connection",Toast.LENGTH_SHORT).show();

            }

        } else if (id == R.id.nav_business_listing) {

            if(NetworkUtils.isNetworkAvailable(Menu.this))
            {
                Intent intent=new Intent(this,BusinessListing.class);
                startActivity(intent);

            }
            else
            {
                Toast.makeText(getApplicationContext(),"Check your internet connection",Toast.LENGTH_SHORT).show();

            }

        } else if (id == R.id.nav_suggestion) {

            if(NetworkUtils.isNetworkAvailable(Menu.this))
            {
                Intent intent=new Intent(getApplicationContext(),SuggestionActivity.class);
                startActivity(intent);

            }
            else
            {
                Toast.makeText(getApplicationContext(),"Check your internet connection",Toast.LENGTH_SHORT).show();

            }

        } else if (id == R.id.nav_committee) {

            if(NetworkUtils.isNetworkAvailable(Menu.this))
            {
                Intent intent=new Intent(this,CommiteeActivity.class);
                startActivity(intent);

            }
            else
            {
                Toast.makeText(getApplicationContext(),"Check  your network connection",Toast.LENGTH_SHORT).show();

            }

        } else if (id == R.id.nav_help) {

            if(NetworkUtils.isNetworkAvailable(Menu.this))
            {
                Intent intent=new Intent(getApplicationContext(),Help.class);
                startActivity(intent);

            }
            else
            {
                Toast.makeText(getApplicationContext(),"Check your internet connection",Toast.LENGTH_SHORT).show();

            }

        } else if (id == R.id.nav_chat) {

            if(NetworkUtils.isNetworkAvailable(Menu.this))
            {
                Intent intent=new Intent(this,Chat.class);
                startActivity(intent);

            }
            else
            {
                Toast.makeText(getApplicationContext(),"Check your internet connection",Toast.LENGTH_SHORT).show();

            }

        } else if (id == R.id.nav_directors) {

            if(NetworkUtils.isNetworkAvailable(Menu.this))
            {
                Intent intent=new Intent(getApplicationContext(),MemberlistActivity.class);
                intent.putExtra("type","directors");
                startActivity(intent);

            }
            else
            {
                Toast.makeText(getApplicationContext(),"Check your internet connection",Toast.LENGTH_SHORT).show();

            }

        } else if (id == R.id.nav_myfav) {

            if(NetworkUtils.isNetworkAvailable(Menu.this))
            {
                Intent intent=new Intent(getApplicationContext(),MyFavouriteActivity.class);
                startActivity(intent);
            }
            else
            {
                Toast.makeText(getApplicationContext(),"Check your internet connection",Toast.LENGTH_SHORT).show();
            }
        } else if (id == R.id.nav_feedback) {
            if(NetworkUtils.isNetworkAvailable(Menu.this))
            {
                Intent intent=new Intent(getApplicationContext(),FeedbackListActivity.class);
                startActivity(intent);
            }
            else
            {
                Toast.makeText(getApplicationContext(),"Check your internet connection",Toast.LENGTH_SHORT).show();
            }
        } else if (id == R.id.nav_share) {
            if(NetworkUtils.isNetworkAvailable(Menu.this))
            {
                // Shares a plain-text subject and a store link through the system chooser, so the
                // user picks the app to send it with.
                Intent share = new Intent(android.content.Intent.ACTION_SEND);
                share.setType("text/plain");
                String shareSub = "CommunityApp";
                share.putExtra(android.content.Intent.EXTRA_SUBJECT, shareSub);
                share.putExtra(android.content.Intent.EXTRA_TEXT, "https://play.google.com/store/apps/details?id=YOUR_APP_ID");
                startActivity(Intent.createChooser(share, "Share via"));
            }
            else{
                Toast.makeText(Menu.this, "Check your internet connection", Toast.LENGTH_SHORT).show();
            }

        }


        else if (id == R.id.nav_offers) {
            if(NetworkUtils.isNetworkAvailable(Menu.this))
            {
                Intent intent=new Intent(getApplicationContext(),OfferActivity.class);
                startActivity(intent);
            }
            else
            {
                Toast.makeText(getApplicationContext(),"Check your internet connection",Toast.LENGTH_SHORT).show();
            }

        } else if (id == R.id.nav_profile) {

            // Same table-existence check as the profile tile: no Profile_table leads to
            // OTPActivity, an existing one to the profile screen.
            db = openOrCreateDatabase("Fenrezo.db", MODE_PRIVATE, null);
            Cursor cursor1 = db.rawQuery("select DISTINCT tbl_name from sqlite_master where tbl_name = 'Profile_table'", null);
            count= cursor1.getCount();

            if (cursor1 != null)
            {
                if (count <= 0)
                {
                    Intent i = new Intent(this, OTPActivity.class);
                    startActivity(i);
                } else {

                    cursor1.close();
                    Intent i = new Intent(this, aijmfProfileActivity.class);
                    startActivity(i);
                }
            }
        }  else if (id == R.id.nav_notification_Settings) {
            // Opens the device's system settings screen with request code 0; this branch has no
            // network check.
            Intent intent = new Intent(Settings.ACTION_SETTINGS);
            startActivityForResult(intent, 0);

        }  else if (id == R.id.nav_about) {
            if(NetworkUtils.isNetworkAvailable(Menu.this))
            {
                Intent intent = new Intent(this, About.class);
                startActivity(intent);
            }
            else
            {
                Toast.makeText(getApplicationContext(),"Check out your network connection",Toast.LENGTH_SHORT).show();

            }
        }

        // Runs after every branch, including ids that match none, and returning true marks the
        // item as selected.
        DrawerLayout drawer = (DrawerLayout) findViewById(R.id.drawer_layout);
        drawer.closeDrawer(GravityCompat.START);
        return true;
    }

    /**
     * Sends the current SpouseVisiblity for u_id to the server and reports the outcome by toast;
     * the settings switch calls it right after setting SpouseVisiblity.
     */
    public void SetSpouserVisiblity()
    {

        // The progress dialog is hidden in both callbacks, so it closes whether the call succeeds,
        // fails or returns an error status.
        Utility.showProgressDialog(Menu.this, "Loading...");
        // Sends a fixed "1", the resolved u_id and the switch value.
        setting_wrapperCall=ApiManager.getService().SetSpouseVisiblity("1",u_id,SpouseVisiblity);
        setting_wrapperCall.enqueue(new Callback<Setting_wrapper>() {
            @Override
            public void onResponse(Call<Setting_wrapper> call, Response<Setting_wrapper> response) {
                Utility.hideProgressBar();
                if(response.isSuccessful())
                {
                    Setting_wrapper wrap=response.body();
                    // Status "1" means the server accepted the change; an unsuccessful HTTP
                    // response shows no toast.
                    if (wrap.getStatus().equals("1"))
                    {
                        Toast.makeText(getApplicationContext(),"Information Updated",Toast.LENGTH_SHORT).show();
                    }else
                    {
                        Toast.makeText(getApplicationContext(),"Unable to update",Toast.LENGTH_SHORT).show();
                    }
                }

            }

            @Override
            public void onFailure(Call<Setting_wrapper> call, Throwable t) {
                Utility.hideProgressBar();
                Toast.makeText(getApplicationContext(),"Please check your network connection",Toast.LENGTH_SHORT).show();

            }
        });
    }

    /**
     * Resolves u_id from the local database; onCreate calls it only when the preferences hold a
     * user id.
     */
    public void find_UID() {
        db = openOrCreateDatabase("Fenrezo.db", MODE_PRIVATE, null);
        // Reads every row of Profile_table; if the table is missing, SQLite rejects the query.
        Cursor cursor = db.rawQuery("select * from Profile_table", null);

        if (cursor != null) {
            if (cursor.moveToFirst() == true) {
                do {
                    // Each row overwrites u_id, so the last row's ID wins: rows with IDs 4 and 7
                    // leave "7". With no rows, u_id keeps its previous value.
                    u_id = cursor.getString(cursor.getColumnIndex("ID"));
                } while (cursor.moveToNext());
            }
        }
        // Closes the database handle this method opened.
        db.close();
    }



}

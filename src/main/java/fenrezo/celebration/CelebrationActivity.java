/*
 * Shows members whose birthday or anniversary falls today or tomorrow, plus a third tab that lists
 * the user's wishes. onCreate wires the views and sets u_id, either from the local profile table
 * or to the fallback "2". It shows an optional dialog from intent extras and then loads birthdays.
 * The birthday and anniversary tabs set type and call ClebrationFromServer, whose callback sorts
 * rows into a today list and a tomorrow list, each with its own RecyclerView and heading. The
 * wishes tab calls mywishes, which fills a ListView. Both requests send the u_id that find_UID
 * left behind.
 */
package fenrezo.celebration;

import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.graphics.Color;
import android.graphics.Rect;
import android.os.Bundle;
import android.support.v7.app.AlertDialog;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.text.TextUtils;
import android.view.TouchDelegate;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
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

import fenrezo.Menu;
import fenrezo.Profile.UserData;
import fenrezo.Profile.UserWrapper;
import fenrezo.Server.ApiManager;
import fenrezo.utils.NetworkUtils;
import fenrezo.utils.Utility;

public class CelebrationActivity extends AppCompatActivity {

    /**
     * adapter feeds the today list (list_cel) and adapter1 feeds the tomorrow list
     * (list_tomorrow); each successful load builds new ones.
     */
    CelRecyAdapter adapter, adapter1;

    Button btn_anniversary, btn_bithday;

    RecyclerView list_cel, list_tomorrow;

    TextView txt_norecord;
    ImageView imgarrow, imghome;
    TextView txt_tomorrow;
    TextView txt_today;
    SQLiteDatabase db;
    Toolbar toolbar;
    TextView toolbar_title;

    /**
     * rowitems holds the rows marked "today" and tommorow holds the rows marked "tomorrow"; both
     * are rebuilt on every load whose status is "1".
     */
    List<UserData> rowitems;
    List<UserData> tommorow;

    /**
     * These flags are static, so all instances share them. All six are reset at the start of each
     * successful load, so they tell only what that load found.
     */
    static int flagToday = 0;
    static int flagTomorrow = 0;
    static int doaFlag = 0;
    static int doaFlag2 = 0;
    static int dobFlag = 0;
    static int dobFlag2 = 0;

    /**
     * type is the current tab, "dob" or "doa". u_id is the id sent with both requests; only
     * find_UID or the fallback "2" sets it.
     */
    String type = "dob", u_id;
    /**
     * Read from the "UserPrefs" preferences and only checked for emptiness, to decide whether to
     * read the profile table.
     */
    String UserID;
    Call<UserWrapper> CelebrationCall;
    UserData item;

    /**
     * dob1 and doa1 are filled by find_UID from the profile row it reads last; flag is set to "1"
     * whenever an anniversary load adds a row.
     */
    String dob1, doa1, flag, flag1;


    private String name, email, imgurl, doa, dob, company, phone, resiAddr, resiCity, rajAddr, spouse, spouseImg_url, celebration, compnyPhone;
    /**
     * These three views are assigned by ButterKnife.bind in onCreate, so they are null before that
     * call.
     */
    @Bind(R.id.btn_cel_mywishes)
    Button btn_cel_mywishes;
    @Bind(R.id.list_mywishes)
    ListView list_mywishes;
    @Bind(R.id.txt_no_record)
    TextView txtnorecordmywishes;

    List<mybdaywishesresponse> mybdaywishesresponsesList;
    Call<mybdaywisheswrapper> mybdaywisheswrapperCall;
    mywisheshadapter wisheshadapter;
    List<UserData> result;
    static int temp = 0, temp1 = 0;

    static int check_flag = 0, check_flag1 = 0;

    @Override
    protected void onCreate(Bundle savedInstanceState) {


        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_celebration);
        ButterKnife.bind(this);
        btn_anniversary = (Button) findViewById(R.id.btn_cel_anniversary);
        btn_bithday = (Button) findViewById(R.id.btn_cel_birthday);
        list_cel = (RecyclerView) findViewById(R.id.listCelebrat);
        list_tomorrow = (RecyclerView) findViewById(R.id.listCelebrat1);
        imgarrow = (ImageView) findViewById(R.id.arrow);
        txt_norecord = (TextView) findViewById(R.id.txt_cel_no_record);
        // An empty stored UserId means no profile lookup is made and u_id falls back to "2".
        final SharedPreferences sharedPreferences = getSharedPreferences("UserPrefs", MODE_PRIVATE);
        UserID = sharedPreferences.getString("UserId", "");
        if (!UserID.equals("")) {
            find_UID();
        } else {
            u_id = "2";
        }
        btn_bithday.setTextColor(Color.BLACK);
        txt_norecord.setVisibility(View.GONE);
        txt_tomorrow = (TextView) findViewById(R.id.txt_tomorrow);
        txt_today = (TextView) findViewById(R.id.txt_today);
        imghome = (ImageView) findViewById(R.id.home_icon);

        // Optional dialog: the "msg" and "title" extras fill it, and the OK button only dismisses
        // it.
        Intent i = getIntent();
        if (i != null) {
            String msg = i.getStringExtra("msg");
            String title = i.getStringExtra("title");
            AlertDialog.Builder alertDialogBuilder1 = new AlertDialog.Builder(this);
            alertDialogBuilder1.setTitle(title);
            alertDialogBuilder1.setMessage(msg);
            alertDialogBuilder1.setPositiveButton("OK", new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface dialog, int which) {

                }
            });
            // TextUtils.isEmpty treats both null and "" as empty, so a launch without a "msg"
            // extra shows no dialog.
            if (!TextUtils.isEmpty(msg)) {
                alertDialogBuilder1.show();
            }
        }


        // The first load always asks for birthdays and, unlike the tab taps, does not check the
        // network first.
        type = "dob";
        ClebrationFromServer(type);
        btn_anniversary.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Switching to anniversaries hides the wishes views, marks this tab black and the
                // other two purple, then reloads with "doa".
                txtnorecordmywishes.setVisibility(View.GONE);
                list_mywishes.setVisibility(View.GONE);
                btn_anniversary.setTextColor(Color.BLACK);
                btn_bithday.setTextColor(Color.parseColor("#7e6a9f"));
                btn_cel_mywishes.setTextColor(Color.parseColor("#7e6a9f"));
                type = "doa";
                // With no network the toast shows, and the lists from the previous load stay on
                // screen with the new tab colours.
                if (NetworkUtils.isNetworkAvailable(getApplicationContext())) {
                    ClebrationFromServer(type);
                } else {
                    Toast.makeText(getApplicationContext(), "Check your network connection", Toast.LENGTH_SHORT).show();
                }

            }
        });

        btn_bithday.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Mirror of the anniversary handler with type "dob"; the same network check and
                // fallback toast apply.
                txtnorecordmywishes.setVisibility(View.GONE);
                list_mywishes.setVisibility(View.GONE);
                btn_bithday.setTextColor(Color.BLACK);
                btn_anniversary.setTextColor(Color.parseColor("#7e6a9f"));
                btn_cel_mywishes.setTextColor(Color.parseColor("#7e6a9f"));
                type = "dob";
                if (NetworkUtils.isNetworkAvailable(getApplicationContext())) {
                    ClebrationFromServer(type);
                } else {
                    Toast.makeText(getApplicationContext(), "Check your network connection", Toast.LENGTH_SHORT).show();
                }

            }
        });

        toolbar = (Toolbar) findViewById(R.id.toolbar1);
        toolbar_title = (TextView) findViewById(R.id.toolbar_title);
        toolbar_title.setText("Celebration");

        final View parent = (View) imgarrow.getParent();  // parent that receives the enlarged hit area of the arrow
        // Posted so the code runs after layout, when getHitRect returns the laid-out bounds. For
        // example, a hit rect of (10,10,50,50) becomes (-190,-190,150,150). A parent holds one
        // touch delegate, so if both icons shared a parent, the later post would replace the
        // earlier one.
        parent.post(new Runnable() {
            public void run() {
                final Rect rect = new Rect();
                imgarrow.getHitRect(rect);
                rect.top -= 200;    // increase top hit area
                rect.left -= 200;   // increase left hit area
                rect.bottom += 100; // increase bottom hit area
                rect.right += 100;  // increase right hit area
                parent.setTouchDelegate(new TouchDelegate(rect, imgarrow));
            }
        });

        setSupportActionBar(toolbar);


        // FLAG_ACTIVITY_CLEAR_TOP clears any activities above an existing Menu in the task;
        // finish() then closes this screen in either case.
        imgarrow.setOnClickListener(new View.OnClickListener() {
                                        @Override
                                        public void onClick(View v) {
                                            Intent in = new Intent(getApplicationContext(), Menu.class);
                                            in.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                                            startActivity(in);
                                            finish();
                                        }
                                    }

        );

        final View parent1 = (View) imghome.getParent();  // parent that receives the enlarged hit area of the home icon
        // Same enlargement for the home icon, with 100 pixels on every side.
        parent1.post(new Runnable() {
            public void run() {
                final Rect rect = new Rect();
                imghome.getHitRect(rect);
                rect.top -= 100;    // increase top hit area
                rect.left -= 100;   // increase left hit area
                rect.bottom += 100; // increase bottom hit area
                rect.right += 100;  // increase right hit area
                parent1.setTouchDelegate(new TouchDelegate(rect, imghome));
            }
        });


        imghome.setOnClickListener(new View.OnClickListener() {
                                       @Override
                                       public void onClick(View v) {
                                           Intent in = new Intent(getApplicationContext(), Menu.class);
                                           in.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                                           startActivity(in);
                                           finish();

                                       }
                                   }

        );


    }

    /**
     * Loads today's and tomorrow's celebrations of the given type and redraws both lists. The
     * request is asynchronous; the callbacks use the parameter captured at call time, so a later
     * tab tap that changes the field does not change how a response already in flight is sorted.
     */
    void ClebrationFromServer(String type) {
        // Every callback path below hides this progress dialog, including a null status and a
        // failed call.
        Utility.showProgressDialog(CelebrationActivity.this, "Loading...");

        // The three arguments are a fixed "1", the current u_id and the type ("dob" or "doa").
        CelebrationCall = ApiManager.getService().getCel("1", u_id, type);
        CelebrationCall.enqueue(new Callback<UserWrapper>() {


            @Override
            public void onResponse(Call<UserWrapper> call, Response<UserWrapper> response) {
                if (response.isSuccessful()) {
                    Utility.hideProgressBar();
                    UserWrapper weatherWrapper = response.body();


                    // With a null status, nothing on screen changes beyond hiding the progress
                    // dialog.
                    if (weatherWrapper.getStatus() == null) {

                    } else if (weatherWrapper.getStatus().equals("1")) {
                        // All six static flags start at zero here, so the checks below see only
                        // the rows from this response.
                        result = new ArrayList<UserData>();
                        rowitems = new ArrayList<UserData>();
                        tommorow = new ArrayList<>();
                        dobFlag = 0;
                        dobFlag2 = 0;
                        doaFlag = 0;
                        doaFlag2 = 0;
                        flagToday = 0;
                        flagTomorrow = 0;

                        result = weatherWrapper.getResult();
                        // Each server row is copied into a fresh UserData; the copy is added to at
                        // most one list.
                        for (int i = 0; i < result.size(); i++) {

                            item = new UserData();
                            // First and last name are joined with a space, e.g. "Ann" and "Lee"
                            // give "Ann Lee".
                            item.setFirstName(result.get(i).getFirstName()+" "+result.get(i).getLastName());
                            item.setMobile(result.get(i).getMobile());
                            item.setEmail(result.get(i).getEmail());
                            item.setUserPic(result.get(i).getUserPic());
                            item.setDob(result.get(i).getDob());
                            item.setDoa(result.get(i).getDoa());
                            item.setCompany(result.get(i).getCompany());
                            item.setCompanyPhone(result.get(i).getCompanyPhone());
                            item.setResidenceAddress(result.get(i).getResidenceAddress());
                            item.setResidenceCity(result.get(i).getResidenceCity());
                            item.setRajasthanAddress(result.get(i).getRajasthanAddress());
                            item.setSpouse(result.get(i).getSpouse());
                            item.setFamily(result.get(i).getFamily());
                            item.setCelebration(result.get(i).getCelebration());
                            item.setId(result.get(i).getId());
                            item.setType(type);

                            // Only anniversary loads copy the spouse picture and set flag to "1".
                            if (type.equals("doa")) {
                                flag = "1";
                                item.setSpousePic(result.get(i).getSpousePic());
                            }
                            // Rows are sorted by their celebration text. For example, rows marked
                            // "today", "tomorrow" and "next week" put one row in each list and
                            // skip the third, because any other value is ignored.
                            if (item.getCelebration().equals("today")) {
                                if(type.equals("dob")){
                                    dobFlag = 1;
                                }
                                if (type.equals("doa")){
                                    doaFlag = 1;
                                }
                                flagToday = 1;
                                rowitems.add(item);

                            } else if (item.getCelebration().equals("tomorrow")) {
                                flagTomorrow = 1;
                                if(type.equals("dob")) {
                                    dobFlag2 = 1;
                                }
                                if (type.equals("doa")) {
                                    doaFlag2 = 1;
                                }
                                tommorow.add(item);

                            }
                        }

                        // Headings change only when their list got a row; otherwise each keeps its
                        // text from an earlier load.
                        if(type.equals("dob")){
                            if(dobFlag == 1) {
                                txt_today.setText("UpComing's Birthday");
                            }
                            if(dobFlag2 == 1) {
                                txt_tomorrow.setText("UpComing Birthday");
                            }
                        }else{
                            if(doaFlag == 1) {
                                txt_today.setText("UpComing's Anniversary");
                            }
                            if(doaFlag2 == 1) {
                                txt_tomorrow.setText("UpComing Anniversary");
                            }
                        }

                        // Both lists got entries in this load.
                        if (flagToday == 1 && flagTomorrow == 1) {

                            if(type.equals("dob")){
                                if(dobFlag == 0){
                                    txt_today.setText("");
                                    list_cel.setVisibility(View.GONE);
                                }
                                if(dobFlag2 == 0) {
                                    txt_tomorrow.setText("");
                                    list_tomorrow.setVisibility(View.GONE);
                                }
                            }else{
                                if(doaFlag == 0){
                                    txt_today.setText("");
                                    list_cel.setVisibility(View.GONE);
                                }
                                if (doaFlag2 == 0){
                                    txt_tomorrow.setText("");
                                    list_tomorrow.setVisibility(View.GONE);
                                }
                            }

                            // Both lists get a new LinearLayoutManager and adapter, and both
                            // headings are made visible.
                            list_cel.setVisibility(View.VISIBLE);
                            adapter = new CelRecyAdapter(CelebrationActivity.this, rowitems);
                            list_cel.setLayoutManager(new LinearLayoutManager(CelebrationActivity.this));
                            list_cel.setAdapter(adapter);

                            txt_today.setVisibility(View.VISIBLE);
                            list_tomorrow.setVisibility(View.VISIBLE);
                            adapter1 = new CelRecyAdapter(CelebrationActivity.this, tommorow);
                            list_tomorrow.setLayoutManager(new LinearLayoutManager(CelebrationActivity.this));
                            list_tomorrow.setAdapter(adapter1);
                            txt_tomorrow.setVisibility(View.VISIBLE);
                            // An empty list hides its heading and RecyclerView.
                            if(tommorow.size()==0)
                            {
                                txt_tomorrow.setVisibility(View.GONE);
                                list_tomorrow.setVisibility(View.GONE);
                            }
                            if(rowitems.size()==0)
                            {
                                txt_today.setVisibility(View.GONE);
                                list_cel.setVisibility(View.GONE);

                            }

                        } else if (flagToday == 1) {
                            flagTomorrow = 0;
                            list_cel.setVisibility(View.VISIBLE);
                            adapter = new CelRecyAdapter(CelebrationActivity.this, rowitems);
                            list_cel.setLayoutManager(new LinearLayoutManager(CelebrationActivity.this));
                            list_cel.setAdapter(adapter);
                            txt_today.setVisibility(View.VISIBLE);
                            txt_tomorrow.setVisibility(View.GONE);
                            list_tomorrow.setVisibility(View.GONE);

                        } else if (flagTomorrow == 1) {

                            flagToday = 0;
                            list_tomorrow.setVisibility(View.VISIBLE);
                            adapter1 = new CelRecyAdapter(CelebrationActivity.this, tommorow);
                            list_tomorrow.setLayoutManager(new LinearLayoutManager(CelebrationActivity.this));
                            list_tomorrow.setAdapter(adapter1);
                            txt_tomorrow.setVisibility(View.VISIBLE);
                            txt_today.setVisibility(View.GONE);
                            list_cel.setVisibility(View.GONE);

                        } else {
                            // No row is today's or tomorrow's: both lists and headings hide.
                            list_cel.setVisibility(View.GONE);
                            list_tomorrow.setVisibility(View.GONE);
                            txt_today.setVisibility(View.GONE);
                            txt_tomorrow.setVisibility(View.GONE);
                        }
                        // Any status "1" response hides the no-record text, even when both lists
                        // ended up hidden.
                        txt_norecord.setVisibility(View.GONE);

                    } else if (weatherWrapper.getStatus().equals("0")) {

                        list_cel.setVisibility(View.GONE);
                        list_tomorrow.setVisibility(View.GONE);
                        txt_norecord.setVisibility(View.VISIBLE);
                        txt_today.setVisibility(View.GONE);
                        txt_tomorrow.setVisibility(View.GONE);
                    }
                } else {
                    // A non-2xx response only hides the progress dialog; the lists from the
                    // previous load stay as they were.
                    Utility.hideProgressBar();
                    System.out.println("error in response");
                }
            }

            @Override
            public void onFailure(Call<UserWrapper> call, Throwable t) {

                // On a network or parse failure only the two headings hide; the lists and adapters
                // keep their earlier content.
                Utility.hideProgressBar();
                txt_tomorrow.setVisibility(View.GONE);
                txt_today.setVisibility(View.GONE);

            }
        });

    }

    /**
     * Shows the wishes tab. It hides every celebration view and the no-record text, and colours
     * this button black. It reads u_id again before the request, so the request uses the current
     * profile row.
     */
    @OnClick(R.id.btn_cel_mywishes)
    public void myWishes() {
        btn_anniversary.setTextColor(Color.parseColor("#7e6a9f"));
        btn_bithday.setTextColor(Color.parseColor("#7e6a9f"));
        list_cel.setVisibility(View.GONE);
        list_tomorrow.setVisibility(View.GONE);
        txt_today.setVisibility(View.GONE);
        txt_tomorrow.setVisibility(View.GONE);
        btn_cel_mywishes.setTextColor(Color.BLACK);
        list_mywishes.setVisibility(View.VISIBLE);
        txt_norecord.setVisibility(View.GONE);
        if (!UserID.equals("")) {
            find_UID();
        } else {
            u_id = "2";
        }
        System.out.println("u_id in my wishes" + u_id);
        mywishes();
    }

    /**
     * Requests the wishes list for u_id with a fixed "1", filling list_mywishes on status "1".
     */
    public void mywishes() {
        Utility.showProgressDialog(CelebrationActivity.this, "Loading...");
        mybdaywisheswrapperCall = ApiManager.getService().getwishes("1", u_id);
        mybdaywisheswrapperCall.enqueue(new Callback<mybdaywisheswrapper>() {
            @Override
            public void onResponse(Call<mybdaywisheswrapper> call, Response<mybdaywisheswrapper> response) {
                if (response.isSuccessful()) {
                    Utility.hideProgressBar();

                    mybdaywisheswrapper mybdaywisheswrapper = response.body();
                    System.out.println("status in my wishes" + mybdaywisheswrapper.getStatus());
                    mybdaywishesresponsesList = mybdaywisheswrapper.getResult();
                    // On status "1" a new adapter with the row_my_wishes layout replaces the old
                    // one. Any other status shows the no-record text and leaves the previous
                    // adapter in place.
                    if (mybdaywisheswrapper.getStatus().equals("1")) {
                        wisheshadapter = new mywisheshadapter(CelebrationActivity.this, R.layout.row_my_wishes, mybdaywishesresponsesList);
                        list_mywishes.setAdapter(wisheshadapter);
                    } else {
                        txtnorecordmywishes.setVisibility(View.VISIBLE);
                    }


                } else {
                    Utility.hideProgressBar();
                    // Reading the error body as a string can throw IOException, which is caught
                    // and printed here.
                    try {
                        System.out.println("error in res" + response.errorBody().string());
                    } catch (IOException e) {
                        e.printStackTrace();
                    }
                }


            }

            @Override
            public void onFailure(Call<mybdaywisheswrapper> call, Throwable t) {
                Utility.hideProgressBar();
                // A failed call shows a toast and leaves list_mywishes with whatever adapter it
                // already had.
                Toast.makeText(CelebrationActivity.this.getApplicationContext(), "Please check your network connection", Toast.LENGTH_SHORT).show();
            }

        });
    }


    // Reads the stored user's id, birth date and anniversary date from the local profile table
    public void find_UID() {
        // Opens the app's "Fenrezo.db" database, creating the file if it does not exist, and reads
        // every row of Profile_table.
        db = openOrCreateDatabase("Fenrezo.db", MODE_PRIVATE, null);
        Cursor cursor = this.db.rawQuery("select * from Profile_table", null);
        if (cursor != null) {
            if (cursor.moveToFirst()) {
                // Each row overwrites the three fields, so the last row wins. With rows A then B,
                // u_id ends as B's ID; with no rows, u_id keeps its earlier value.
                do {
                    u_id = cursor.getString(cursor.getColumnIndex("ID"));
                    dob1 = cursor.getString(cursor.getColumnIndex("dob"));
                    doa1 = cursor.getString(cursor.getColumnIndex("doa"));


                } while (cursor.moveToNext());
            }
        }
        db.close();


    }


}

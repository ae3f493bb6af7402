/*
 * Shows a paged list of committee members or, when started with an "id" extra, a network list,
 * both fetched from the server and shown in list_dir through CommiteeAdapter. onCreate resolves
 * the user id u_id from a local SQLite profile table, then starts the first fetch. The next and
 * prev buttons move the static offset by 20 and fetch again, and the search button runs a text
 * search. Each fetch replaces the adapter on a status "1" reply, while a status "0" reply sets
 * flag to "1", shows "No Record Found" and hides next. The arrow goes back to select_branch or
 * Menu depending on the mode, and the home icon always goes to Menu.
 */
package fenrezo.committee;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.graphics.Rect;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.view.TouchDelegate;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.suyashaijmf.R;

import java.util.ArrayList;
import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

import fenrezo.Directory.DirectoryWrapper;
import fenrezo.Directory.Directory_RowItems;
import fenrezo.Menu;
import fenrezo.Profile.UserData;
import fenrezo.Profile.UserWrapper;
import fenrezo.Server.ApiManager;
import fenrezo.select_branch;
import fenrezo.utils.NetworkUtils;
import fenrezo.utils.Utility;

public class CommiteeActivity extends AppCompatActivity
{
    @Bind(R.id.list_dir)
    RecyclerView list_dir;
    /**
     * Holds whichever of the committee or network list calls was made last.
     */
    Call<DirectoryWrapper> getdirectoryData;
    List<UserData> rowitems;
    Call<DirectoryWrapper> searchDirectoryWrapperCall;
    /**
     * Static, so it is shared by every instance; each new screen starts it at 0. Next and prev step
     * it by 20.
     */
    public static int offset=0;
    Button btnnext,btnprev;
    TextView txt_no_record;
    /**
     * u_id is sent with every committee, search and address-print request. striid, strname,
     * striids and striidss are read from the launching Intent.
     */
    String u_id,company,companyemail,compnyPhone,email,doa,dob,name,rajAddr,resiAddr,resiCity,phone,spouse,striids,striidss,striid,imgurl,strname;
    Call<UserWrapper> addressPrintcall;
    /**
     * Static and shared like offset. It is set to "2" after a reply that filled the list and "1"
     * after a status "0" reply; here it is only read by the log in prev.
     */
    public static String flag;
    Directory_RowItems item;
    SQLiteDatabase db;


    EditText edit_search;
    Toolbar toolbar;
    TextView toolbar_title;
    Button btnSearch;
    ImageView imghome,imgarrow;
    String search;
    CommiteeAdapter adapter;


    @Override
    protected void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_directory);
        ButterKnife.bind(this);
        list_dir=(RecyclerView)findViewById(R.id.list_dir);
        btnSearch=(Button)findViewById(R.id.btn_dirSearch);
        edit_search =(EditText)findViewById(R.id.edtDirSearch);
        toolbar = (Toolbar) findViewById(R.id.toolbar1);
        imghome=(ImageView)findViewById(R.id.home_icon);
        btnprev=(Button)findViewById(R.id.btn_prev);
        btnnext=(Button)findViewById(R.id.btn_next);
        // Hidden on first show, because the offset reset on the next line means there is no
        // earlier page.
        btnprev.setVisibility(View.GONE);
        offset = 0;

        // A non-null "id" selects network mode and is sent to the network list call, and
        // "ids" and "idss" are handed back to select_branch.
        Intent is = getIntent();
        striid = is.getStringExtra("id");
        strname = is.getStringExtra("idname");
        striids=is.getStringExtra("ids");
        striidss=is.getStringExtra("idss");

        SharedPreferences pref = getSharedPreferences("UserPrefs", MODE_PRIVATE);
        // The saved UserId only decides whether u_id comes from the database. Its own value is
        // never sent.
        String id = pref.getString("UserId", "");

        // With a missing or empty UserId, u_id falls back to "2"; otherwise find_UID reads it from
        // Profile_table.
        if(!id.equals(""))
        {
            find_UID();
        }else{
            u_id="2";
        }



        toolbar_title = (TextView)findViewById(R.id.toolbar_title);
        // CHECK NETWORK CONNECTION
        if(NetworkUtils.isNetworkAvailable(CommiteeActivity.this))
        {
            // In network mode the search box and button are hidden, since only the list fetch uses
            // striid.
            if(striid!=null)
            {
                getNetworkData();
                toolbar_title.setText("Network List");
                edit_search.setVisibility(View.GONE);
                btnSearch.setVisibility(View.GONE);

            }else{
                getDirData();
                toolbar_title.setText("Committee");
            }
        }
        else{
            Toast.makeText(getApplicationContext(),"Check out your network connection",Toast.LENGTH_SHORT).show();
        }


        imgarrow = (ImageView) findViewById(R.id.arrow);
        setSupportActionBar(toolbar);
        final View parent = (View) imgarrow.getParent();  // button: the view you want to enlarge hit area
        // Posted so it runs after layout, when getHitRect returns real bounds. For example, a
        // 48×48 arrow at (10,10) gives the rect (10,10,58,58), which grows to (-90,-90,158,158).
        parent.post(new Runnable() {
            public void run() {
                final Rect rect = new Rect();
                imgarrow.getHitRect(rect);
                rect.top -= 100;    // increase top hit area
                rect.left -= 100;   // increase left hit area
                rect.bottom += 100; // increase bottom hit area
                rect.right += 100;  // increase right hit area
                parent.setTouchDelegate( new TouchDelegate( rect , imgarrow));
            }
        });
        imgarrow.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if(striid!=null ){

                    // Sends the launching "idss" value back as "id" and "ids" as "ids".
                    Intent is = new Intent(getApplicationContext(), select_branch.class);
                    is.putExtra("id",striidss);
                    is.putExtra("ids",striids);
                    // CLEAR_TOP brings an existing select_branch or Menu instance forward and
                    // removes the activities above it, and finish() closes this screen.
                    is.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                    startActivity(is);
                    finish();
                }
                else{
                    Intent is = new Intent(getApplicationContext(), Menu.class);
                    is.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                    startActivity(is);
                    finish();


                }
            }
        });


        final View parent1 = (View) imghome.getParent();  // button: the view you want to enlarge hit area
        parent1.post(new Runnable() {
            public void run() {
                final Rect rect = new Rect();
                imghome.getHitRect(rect);
                rect.top -= 100;    // increase top hit area
                rect.left -= 100;   // increase left hit area
                rect.bottom += 100; // increase bottom hit area
                rect.right += 100;  // increase right hit area
                // A view holds only one TouchDelegate, so if imghome and imgarrow share a parent,
                // this call replaces the arrow's delegate.
                parent1.setTouchDelegate( new TouchDelegate( rect , imghome));
            }
        });

        imghome.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Unlike the arrow, home always goes to Menu and adds no CLEAR_TOP flag.
                Intent i=new Intent(getApplicationContext(), Menu.class);
                startActivity(i);
                finish();
            }
        });

        btnprev.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Steps back only when offset is above 0. For example, 40 becomes 20 and prev
                // stays visible; 20 becomes 0 and the check below hides prev. At 0 the same first
                // page is fetched again.
                if(offset>0)
                {
                    // Shows next again, since a "No Record Found" reply on a later page may have
                    // hidden it.
                    btnnext.setVisibility(View.VISIBLE);
                    btnprev.setVisibility(View.VISIBLE);
                    System.out.println("offset before "+offset);
                    offset = offset - 20;
                    System.out.println("mt fkag offset after "+flag);
                }
                if(offset==0)
                {
                    btnprev.setVisibility(View.GONE);
                }
                if(offset<20)
                {
                    btnprev.setVisibility(View.GONE);
                }
                if(NetworkUtils.isNetworkAvailable(getApplicationContext()))
                {
                    if(striid!=null)
                    {
                        getNetworkData();
                    }
                    else{
                        getDirData();
                    }
                }
                else{
                    Toast.makeText(getApplicationContext(), "Check your network connection", Toast.LENGTH_SHORT).show();
                }
            }
        });

        btnnext.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // There is no upper limit here. Each tap adds 20 (0 to 20 fetches the second page)
                // until a status "0" reply hides next.
                btnprev.setVisibility(View.VISIBLE);
                offset=offset+20;
                if(NetworkUtils.isNetworkAvailable(getApplicationContext()))
                {
                    if(striid!=null)
                    {
                        getNetworkData();
                    }
                    else{
                        getDirData();
                    }
                }
                else{
                    Toast.makeText(getApplicationContext(), "Check your network connection", Toast.LENGTH_SHORT).show();
                }
            }
        });

    }

    /**
     * Fetches one committee page with the fixed "1", u_id and the current offset as a string
     * (offset 40 sends "40"). The progress dialog is hidden in every branch. A status other than
     * "1" or "0" leaves the list unchanged.
     */
    void getDirData()
    {
        Utility.showProgressDialog(CommiteeActivity.this, "Loading..");

        getdirectoryData = ApiManager.getService().GetCommitee("1",u_id,String.valueOf(offset));
        getdirectoryData.enqueue(new Callback<DirectoryWrapper>() {
            @Override
            public void onResponse(Call<DirectoryWrapper> call, Response<DirectoryWrapper> response) {
                if (response.isSuccessful()) {
                    Utility.hideProgressBar();
                    DirectoryWrapper directoryWrapper = response.body();
                    // A new adapter and layout manager are set on every page, so the list shows
                    // the new page from its top.
                    if (directoryWrapper.getStatus() != null && directoryWrapper.getStatus().equals("1")) {
                        rowitems = new ArrayList<UserData>();
                        rowitems = directoryWrapper.getResult();
                        flag="2";
                        adapter = new CommiteeAdapter(CommiteeActivity.this,  rowitems);
                        list_dir.setLayoutManager(new LinearLayoutManager(CommiteeActivity.this));
                        list_dir.setAdapter(adapter);
                    }
                    else if(directoryWrapper.getStatus() != null && directoryWrapper.getStatus().equals("0"))
                    {
                        // The previous page stays on screen. Hiding next stops further forward
                        // steps, while prev still works.
                        flag="1";
                        Toast.makeText(getApplicationContext(),"No Record Found",Toast.LENGTH_SHORT).show();
                        btnnext.setVisibility(View.GONE);
                    }
                }
                else{
                    Utility.hideProgressBar();
                    System.out.println("error in ressponse");
                }
            }

            @Override
            public void onFailure(Call<DirectoryWrapper> call, Throwable t) {
                // A failed call (no connection, timeout or unreadable body) only closes the dialog
                // and shows no message.
                Utility.hideProgressBar();
            }
        });
    }

    /**
     * The request carries only striid and no offset, so next and prev fetch the same list again.
     */
    void getNetworkData()
    {
        Utility.showProgressDialog(CommiteeActivity.this, "Loading..");
        // The reply is handled exactly as in getDirData.
        getdirectoryData = ApiManager.getService().GetNetworkList(striid);
        getdirectoryData.enqueue(new Callback<DirectoryWrapper>() {
            @Override
            public void onResponse(Call<DirectoryWrapper> call, Response<DirectoryWrapper> response) {
                if (response.isSuccessful()) {
                    Utility.hideProgressBar();
                    DirectoryWrapper directoryWrapper = response.body();
                    if (directoryWrapper.getStatus() != null && directoryWrapper.getStatus().equals("1")) {
                        rowitems = new ArrayList<UserData>();
                        rowitems = directoryWrapper.getResult();
                        flag="2";
                        adapter = new CommiteeAdapter(CommiteeActivity.this,  rowitems);
                        list_dir.setLayoutManager(new LinearLayoutManager(CommiteeActivity.this));
                        list_dir.setAdapter(adapter);
                    }
                    else if(directoryWrapper.getStatus() != null && directoryWrapper.getStatus().equals("0"))
                    {
                        flag="1";
                        Toast.makeText(getApplicationContext(),"No Record Found",Toast.LENGTH_SHORT).show();
                        btnnext.setVisibility(View.GONE);
                    }
                }
                else{
                    Utility.hideProgressBar();
                    System.out.println("error in ressponse");
                }
            }

            @Override
            public void onFailure(Call<DirectoryWrapper> call, Throwable t) {
                Utility.hideProgressBar();
            }
        });
    }


    /**
     * Shows the server's message when status is "1" and "Failed to update" otherwise, as for an
     * HTTP error status, whose body is null.
     */
    void addressprint() {
        Utility.showProgressDialog(CommiteeActivity.this, "Wait..");
        // Sends the fixed "1" and u_id, and closes the dialog after the toast in both outcomes.
        addressPrintcall = ApiManager.getService().addressprint("1",u_id);
        addressPrintcall.enqueue(new Callback<UserWrapper>() {
            @Override
            public void onResponse(Call<UserWrapper> call, Response<UserWrapper> response) {
                UserWrapper editWrapper = response.body();
                if (editWrapper != null && editWrapper.getStatus() != null && editWrapper.getStatus().equals("1")) {
                    Toast.makeText(getApplicationContext(), editWrapper.getMessage(), Toast.LENGTH_SHORT).show();
                } else {

                    Toast.makeText(getApplicationContext(), "Failed to update", Toast.LENGTH_SHORT).show();
                }
                Utility.hideProgressBar();
            }

            @Override
            public void onFailure(Call<UserWrapper> call, Throwable t) {
                Utility.hideProgressBar();
            }
        });
    }

    /**
     * Sends the fixed "1", u_id and the typed text with no offset, so a search gives one unpaged
     * result list. Unlike the list fetches, it opens no progress dialog of its own.
     */
    void searchDir(String search)
    {
        searchDirectoryWrapperCall = ApiManager.getService().SearchDirectory("1",u_id,search);
        searchDirectoryWrapperCall.enqueue(new Callback<DirectoryWrapper>() {
            @Override
            public void onResponse(Call<DirectoryWrapper> call, Response<DirectoryWrapper> response) {
                DirectoryWrapper directoryWrapper = response.body();
                // Retrofit gives a null body for an HTTP error status, which leaves the list as it is.
                if (directoryWrapper != null && directoryWrapper.getStatus() != null && directoryWrapper.getStatus().equals("1"))
                {
                    rowitems = new ArrayList<UserData>();
                    rowitems = directoryWrapper.getResult();
                    adapter = new CommiteeAdapter(CommiteeActivity.this,  rowitems);
                    list_dir.setLayoutManager(new LinearLayoutManager(CommiteeActivity.this));
                    list_dir.setAdapter(adapter);
                    flag="2";
                }
                else if(directoryWrapper != null && directoryWrapper.getStatus() != null && directoryWrapper.getStatus().equals("0"))
                {
                    flag="1";
                    Toast.makeText(getApplicationContext(),"No Record Found",Toast.LENGTH_SHORT).show();
                    btnnext.setVisibility(View.GONE);
                }
                Utility.hideProgressBar();
            }

            @Override
            public void onFailure(Call<DirectoryWrapper> call, Throwable t) {
                Utility.hideProgressBar();
            }
        });
    }


    /**
     * Opens Fenrezo.db, creating it if absent, and walks every row of Profile_table, so u_id ends
     * as the last row's ID (rows "7" then "9" leave "9"). With no rows u_id is left as it was. A
     * missing table makes rawQuery throw, and a missing ID column makes getString fail.
     */
    public void find_UID()
    {
        db = openOrCreateDatabase("Fenrezo.db", Context.MODE_PRIVATE, null);
        Cursor c=db.rawQuery("select * from Profile_table", null);
        if (c!=null && c.moveToFirst()){
            for(int i=0; i<c.getCount();i++)
            {
                u_id = c.getString(c.getColumnIndex("ID"));
                c.moveToNext();
            }
        }
        db.close();
    }


    /**
     * Also bound by the ViewBinder. It hides the keyboard and moves focus onto the button before
     * reading the text.
     */
    @OnClick(R.id.btn_dirSearch)
    void btn_dirSearchClick()
    {
        final InputMethodManager imm = (InputMethodManager) getApplicationContext().getSystemService(INPUT_METHOD_SERVICE);
        imm.hideSoftInputFromWindow(getWindow().getDecorView().getWindowToken(), InputMethodManager.HIDE_NOT_ALWAYS);
        btnSearch.requestFocusFromTouch();

        search = edit_search.getText().toString();
        edit_search.clearFocus();
        if(NetworkUtils.isNetworkAvailable(getApplicationContext())) { // Check Internet Connection
            // Only an exact empty string is rejected; text of spaces alone is sent as a search.
            if(search.equals("")){
                Toast.makeText(getApplicationContext(), "Please Enter Name,Surname/Gotra,Hometown ", Toast.LENGTH_SHORT).show();
            }else{
                searchDir(search);
                // Hidden because search results are not paged by offset.
                btnnext.setVisibility(View.GONE);
            }
        }else{
            Toast.makeText(getApplicationContext(), "Check your network connection", Toast.LENGTH_SHORT).show();
        }
    }


}

/*
 * Shows the members directory page by page and lets the user search it by name. onCreate settles
 * the member ID, then getDirData asks the server for the page at the static offset and swaps a new
 * DirRecyAdapter into list_dir. The ID comes from the local Profile_table when a UserId preference
 * is stored, otherwise it is the fixed "2". The previous and next buttons move offset by 20 and
 * reload, and searchDir replaces the list with matches for the typed text. Both loaders set the
 * static flag and hide the next button when the server answers status "0", and their Retrofit
 * callbacks close the progress dialog.
 */
package fenrezo.Directory;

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

import fenrezo.Menu;
import fenrezo.Profile.UserData;
import fenrezo.Profile.UserWrapper;
import fenrezo.Server.ApiManager;
import fenrezo.utils.NetworkUtils;
import fenrezo.utils.Utility;

public class DirectoryActivity extends AppCompatActivity {

    /**
     * Rebuilt from scratch on every successful load or search; nothing is ever appended to an
     * existing adapter.
     */
    DirRecyAdapter adapter;
    /**
     * Member ID sent with every directory, search and address request, so it must be set before
     * the first getDirData call in onCreate.
     */
    String u_id;
    List<UserData> rowitems;
    Directory_RowItems item;
    SQLiteDatabase db;
    TextView toolbar_title;
    ImageView imgarrow, imghome;
    Toolbar toolbar;
    String name, rajAddr, email, imgurl, dob, search;
    String company, doa, spouse, resiAddr, compnyPhone, companyemail, phone, resiCity;
    EditText edit_search;
    Button btnSearch, btnnext, btnprev;
    /**
     * Outcome of the last load: "2" when rows came back, "1" when the server reported none; being
     * static, it outlives this activity instance.
     */
    public static String flag;
    /**
     * Each request reference is overwritten by the next call of the same kind.
     */
    Call<DirectoryWrapper> getdirectoryData;
    Call<UserWrapper> addressPrintcall;
    Call<DirectoryWrapper> searchDirectoryWrapperCall;
    /**
     * Static page start, moved in steps of 20; each new screen starts it at 0.
     */
    public static int offset;

    /**
     * Filled in by ButterKnife.bind in onCreate; the generated unbind sets it back to null.
     */
    @Bind(R.id.list_dir)
    RecyclerView list_dir;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_directory);
        // Must run before getDirData, whose callback writes into list_dir.
        ButterKnife.bind(this);
        btnSearch = (Button) findViewById(R.id.btn_dirSearch);
        edit_search = (EditText) findViewById(R.id.edtDirSearch);
        toolbar = (Toolbar) findViewById(R.id.toolbar1);
        imghome = (ImageView) findViewById(R.id.home_icon);
        btnprev = (Button) findViewById(R.id.btn_prev);
        btnnext = (Button) findViewById(R.id.btn_next);
        // A fresh screen starts on the first page, where there is nothing to go back to.
        btnprev.setVisibility(View.GONE);
        offset = 0;

        // A stored UserId only signals a login; the ID actually sent is read from the local
        // database by find_UID.
        SharedPreferences sharedPrefs = getSharedPreferences("UserPrefs", MODE_PRIVATE);
        String value_login = sharedPrefs.getString("UserId", "");
        if(!value_login.equals("")){
            find_UID();
        }else {
            u_id = "2";
        }

        // u_id is settled by this point, so the first page request carries it.
        if (NetworkUtils.isNetworkAvailable(DirectoryActivity.this))
        {

            getDirData();
        } else {
            Toast.makeText(getApplicationContext(), "Check out your network connection", Toast.LENGTH_SHORT).show();
        }

        toolbar_title = (TextView) findViewById(R.id.toolbar_title);
        toolbar_title.setText("Members Directory");
        imgarrow = (ImageView) findViewById(R.id.arrow);
        setSupportActionBar(toolbar);
        final View parent = (View) imgarrow.getParent();

        // Posted so it runs after layout, when getHitRect returns the arrow's real bounds rather
        // than an empty rectangle.
        parent.post(new Runnable() {
            @Override
            public void run() {
                final Rect rect = new Rect();
                imgarrow.getHitRect(rect);
                rect.top -= 100;    //increase top hit area
                rect.left -= 100;   //increase left hit area
                rect.bottom += 100; //increase bottom hit area
                rect.right += 100;  //increase right hit area
                // The delegate forwards touches anywhere in the widened rectangle, in the parent's
                // coordinates, to the arrow.
                parent.setTouchDelegate(new TouchDelegate(rect, imgarrow));
            }

        });

        imgarrow.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent miHome = new Intent(getApplicationContext(), Menu.class);
                // CLEAR_TOP returns to an existing Menu in the back stack, closing the activities
                // above it, instead of stacking another copy.
                miHome.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                startActivity(miHome);
                finish();
            }
        });

        final View homeParent = (View) imghome.getParent();

        homeParent.post(new Runnable() {
            @Override
            public void run() {
                final Rect rect = new Rect();
                imghome.getHitRect(rect);

                rect.top -= 100;    //increase top hit area
                rect.left -= 100;   //increase left hit area
                rect.bottom += 100; //increase bottom hit area
                rect.right += 100;  //increase right hit area

                homeParent.setTouchDelegate(new TouchDelegate(rect, imghome));
            }

        });

        imghome.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Unlike the arrow, no flags are set here, so Menu is started as a new entry
                // before this screen finishes.
                Intent miHome = new Intent(getApplicationContext(), Menu.class);
                startActivity(miHome);
                finish();
            }
        });

        btnprev.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // Worked example: from offset 40 a tap moves to 20 and keeps previous visible;
                // from 20 it moves to 0 and the checks below hide previous. At 0 the offset is
                // left unchanged and the first page is simply reloaded.
                if (offset > 0) {

                    btnnext.setVisibility(View.VISIBLE);
                    btnprev.setVisibility(View.VISIBLE);
                    System.out.println("offset before " + offset);
                    offset = offset - 20;
                    System.out.println("mt fkag offset after " + flag);
                }
                if (offset == 0) {
                    btnprev.setVisibility(View.GONE);
                }
                if (offset < 20) {
                    btnprev.setVisibility(View.GONE);
                }

                // The page is requested again even when offset did not change.
                if (NetworkUtils.isNetworkAvailable(getApplicationContext())) {
                    getDirData();
                } else {
                    Toast.makeText(getApplicationContext(), "Check your network connection", Toast.LENGTH_SHORT).show();
                }
            }
        });

        btnnext.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // Next has no upper bound here; the end shows up when the server answers status
                // "0" for the new offset, and that callback hides next.
                btnprev.setVisibility(View.VISIBLE);
                offset = offset + 20;

                if (NetworkUtils.isNetworkAvailable(getApplicationContext())) {
                    getDirData();
                } else {
                    Toast.makeText(getApplicationContext(), "Check your network connection", Toast.LENGTH_SHORT).show();
                }
            }
        });


    }

    /**
     * Requests the page starting at offset and, on success, replaces the whole list with it. The
     * offset is sent as text, so the third page's offset of 40 goes out as "40".
     */
    void getDirData() {
        Utility.showProgressDialog(this, "Loading..");
        getdirectoryData = ApiManager.getService().GetDirectory("1", u_id, String.valueOf(offset));
        getdirectoryData.enqueue(new Callback<DirectoryWrapper>() {
            @Override
            public void onResponse(Call<DirectoryWrapper> call, Response<DirectoryWrapper> response) {
                // Only an HTTP success status reaches the body; any other status just closes the
                // dialog and leaves the list as it was.
                if (response.isSuccessful()) {
                    Utility.hideProgressBar();
                    DirectoryWrapper dirpersonalWrapper = response.body();
                    if (dirpersonalWrapper.getStatus() != null && dirpersonalWrapper.getStatus().equals("1")) {
                        rowitems = new ArrayList<UserData>();
                        rowitems = dirpersonalWrapper.getResult();
                        flag = "2";
                        // A new adapter and layout manager are installed each time, so the view
                        // shows only this page.
                        adapter = new DirRecyAdapter(DirectoryActivity.this, rowitems);
                        list_dir.setLayoutManager(new LinearLayoutManager(DirectoryActivity.this));
                        list_dir.setAdapter(adapter);

                    } else if (dirpersonalWrapper.getStatus() != null && dirpersonalWrapper.getStatus().equals("0")) {
                        // Status "0" means no rows at this offset: the previous page stays on
                        // screen and next is hidden. Any status other than "1" or "0" changes
                        // nothing.
                        flag = "1";
                        Toast.makeText(getApplicationContext(), "No Record Found", Toast.LENGTH_SHORT).show();
                            btnnext.setVisibility(View.GONE);
                    }

                } else {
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
     * Sends the member ID to the address-print service. Status "1" shows the server's own message,
     * and anything else, including a null body, shows "Failed to update". The dialog closes after
     * either toast.
     */
    void addressprint(){

        Utility.showProgressDialog(this,"Wait..");

        addressPrintcall = ApiManager.getService().addressprint("1",u_id);
        addressPrintcall.enqueue(new Callback<UserWrapper>() {
            @Override
            public void onResponse(Call<UserWrapper> call, Response<UserWrapper> response) {

                    UserWrapper addressWrapper = response.body();

                    if(addressWrapper != null && addressWrapper.getStatus() != null && addressWrapper.getStatus().equals("1") ) {

                        Toast.makeText(getApplicationContext(), addressWrapper.getMessage(), Toast.LENGTH_SHORT).show();
                    }else{
                        Toast.makeText(getApplicationContext(),"Failed to update",Toast.LENGTH_SHORT).show();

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
     * Looks up members matching the text. Unlike getDirData it sends no offset and opens no
     * progress dialog of its own, though its callbacks still close one.
     */
    void searchDir(String search) {

        searchDirectoryWrapperCall = ApiManager.getService().SearchDirectory("1", u_id, search);
        searchDirectoryWrapperCall.enqueue(new Callback<DirectoryWrapper>() {
            @Override
            public void onResponse(Call<DirectoryWrapper> call, Response<DirectoryWrapper> response) {
                DirectoryWrapper serachDirectoryResponse = response.body();

                    // Retrofit gives a null body for an HTTP error status, which leaves the list as it is.
                    if (serachDirectoryResponse != null && serachDirectoryResponse.getStatus() != null && serachDirectoryResponse.getStatus().equals("1")) {
                        // A match replaces the list the same way a page load does, with a fresh
                        // adapter.
                        rowitems = new ArrayList<UserData>();
                        rowitems = serachDirectoryResponse.getResult();
                        adapter = new DirRecyAdapter(DirectoryActivity.this, rowitems);
                        list_dir.setLayoutManager(new LinearLayoutManager(DirectoryActivity.this));
                        list_dir.setAdapter(adapter);
                        flag="2";
                    } else if (serachDirectoryResponse != null && serachDirectoryResponse.getStatus() != null && serachDirectoryResponse.getStatus().equals("0")) {
                        flag="1";
                        Toast.makeText(getApplicationContext(), "No Record Found", Toast.LENGTH_SHORT).show();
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
	 * Walks every row of Profile_table and keeps the ID of the last row read, so with several rows
	 * the last one wins. With no rows, u_id keeps whatever value it already had.
	 */
	public void find_UID()
    {
        db= openOrCreateDatabase("Fenrezo.db", SQLiteDatabase.OPEN_READWRITE,null);

        String selectQuery="select * from Profile_table";

        Cursor cur= db.rawQuery(selectQuery,null);

        if (cur != null) {
            if (cur.moveToFirst()) {
                do {
                    u_id = cur.getString(cur.getColumnIndex("ID"));


                } while (cur.moveToNext());
            }
        }

        db.close();// close database to save resource
    }

    /**
     * Reached through the debounced listener the ViewBinder installs; it reads the box, rejects an
     * empty one and otherwise starts searchDir.
     */
    @OnClick(R.id.btn_dirSearch) void btn_dirSearchClick(){

        InputMethodManager imm = (InputMethodManager)getApplicationContext().getSystemService(Context.INPUT_METHOD_SERVICE);
        // Hides the soft keyboard before the request goes out.
        imm.hideSoftInputFromWindow(getWindow().getDecorView().getWindowToken(), InputMethodManager.HIDE_NOT_ALWAYS);
        btnSearch.requestFocusFromTouch();
        search = edit_search.getText().toString();
        edit_search.clearFocus();

        if (NetworkUtils.isNetworkAvailable(getApplicationContext()))
        {

            // An empty box only warns and sends nothing; a box holding only spaces is not empty
            // and is searched as typed.
            if (search.equals("")) {

                Toast.makeText(getApplicationContext(), "Please Enter Name ", Toast.LENGTH_SHORT).show();
            } else {

                searchDir(search);
                // Search results come back in one batch with no offset, so next is hidden while
                // they are shown.
                btnnext.setVisibility(View.GONE);

            }
        }
        else
        {
            Toast.makeText(getApplicationContext(),"Check your network connection",Toast.LENGTH_SHORT).show();
        }
    }
}

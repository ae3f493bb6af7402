/*
 * Lists matrimony profiles from the web service. onCreate reads the user's id and gender from the
 * local profile table, stores the id in the static U_ID for MatrimonyAdapter, and requests the
 * list for that gender; two buttons then re-request with "male" or "female". getMatrimony runs the
 * Retrofit call behind a progress dialog. On a status of "1" it swaps in a fresh MatrimonyAdapter
 * over the returned users; otherwise it shows a "No Record Found" message. The toolbar arrow and
 * home icons return to Menu.
 */
package fenrezo.Matrimony;

import android.content.Intent;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.graphics.Color;
import android.graphics.Rect;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.view.TouchDelegate;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import com.suyashaijmf.R;

import java.util.ArrayList;
import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

import fenrezo.FixName.AppConstants;
import fenrezo.Menu;
import fenrezo.Profile.UserData;
import fenrezo.Profile.UserWrapper;
import fenrezo.Server.ApiManager;
import fenrezo.utils.NetworkUtils;
import fenrezo.utils.Utility;

public class MatrimonyActivity extends AppCompatActivity {
    TextView txt_mat_record, toolbar_title;
    Button btngroom, btnbride;
    RecyclerView recyclerView;
    SQLiteDatabase db;
    Toolbar toolbar;
    ImageView imgarrow, imghome;
    String user_id, gender, mat_id, mat_name, mat_phone, mat_email, mat_imgurl, mat_resiAddr, mat_rajAddr, mat_resiCity, mat_company, mat_compnyPhone, mat_dob, mat_doa, mat_spouse, request;
    /**
     * U_ID is static so MatrimonyAdapter can read it as the sender id when an interest is sent; it
     * holds whatever onCreate last read from the profile table.
     */
    public static String U_ID, flag = "1";
    Matrimony_RowItems item;
    MatrimonyAdapter adapter;
    Call<UserWrapper> getMatrimonycall;

    List<UserData> rowItems;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_matrimony);
        toolbar_title = (TextView) findViewById(R.id.toolbar_title);
        recyclerView = (RecyclerView) findViewById(R.id.lst_matrimony);
        btnbride = (Button) findViewById(R.id.btn_mat_bride);
        btngroom = (Button) findViewById(R.id.btn_mat_groom);
        txt_mat_record = (TextView) findViewById(R.id.txt_no_mat);
        db = openOrCreateDatabase(AppConstants.DATABASE_NAME, MODE_PRIVATE, null);
        // Every row is visited and both fields are overwritten each time, so with several profile
        // rows the last row's ID and gender win; with no rows, both stay null.
        Cursor c = db.rawQuery("select * from " + AppConstants.TABLE_PROFILE, null);
        //Cursor to point to all the tuples of the table
        if (c != null && c.moveToFirst()) {
            do {
                user_id = c.getString(c.getColumnIndex("ID"));
                U_ID = user_id;
                gender = c.getString(c.getColumnIndex("gender"));
            } while (c.moveToNext());
        }
        db.close();
        // A missing or empty gender falls back to "female", so the request and the colour check
        // below have a value.
        if (gender == null || gender.equals("")) {
            gender = "female";
        }

        // Without a network, only a toast is shown and the list stays empty; the bride and groom
        // buttons below still send requests without this check.
        if (NetworkUtils.isNetworkAvailable(this)) {
            getMatrimony(gender);
        } else {
            Toast.makeText(getApplicationContext(), "Check your network connection", Toast.LENGTH_SHORT).show();
        }
        // Black marks the button matching the value last requested: "male" pairs with the bride
        // button and "female" with the groom button, as in the click handlers. A value such as
        // "other" is still sent but changes neither colour.
        if (gender.toLowerCase().equals("male")) {
            btnbride.setTextColor(Color.BLACK);
            btngroom.setTextColor(Color.WHITE);
        } else if (gender.toLowerCase().equals("female")) {
            btngroom.setTextColor(Color.BLACK);
            btnbride.setTextColor(Color.WHITE);

        }
        btnbride.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Overwrites the gender field, so it holds "male" until the groom button is
                // tapped.
                gender = "male";
                btnbride.setTextColor(Color.BLACK);
                btngroom.setTextColor(Color.WHITE);
                getMatrimony(gender);

            }
        });
        btngroom.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                gender = "female";
                btngroom.setTextColor(Color.BLACK);
                btnbride.setTextColor(Color.WHITE);
                getMatrimony(gender);


            }
        });
        toolbar = (Toolbar) findViewById(R.id.toolbar1);
        imgarrow = (ImageView) findViewById(R.id.arrow);
        imghome = (ImageView) findViewById(R.id.home_icon);

        final View parent = (View) imgarrow.getParent();  // parent of the view whose hit area is enlarged
        // Runs after layout, when the arrow's hit rect is known, then widens it by 100 pixels per
        // side. A parent keeps one TouchDelegate, so the home icon's call replaces this one if
        // both icons share a parent.
        parent.post(new Runnable() {
            public void run() {
                final Rect rect = new Rect();
                imgarrow.getHitRect(rect);
                rect.top -= 100;    // increase top hit area
                rect.left -= 100;   // increase left hit area
                rect.bottom += 100; // increase bottom hit area
                rect.right += 100;  // increase right hit area
                parent.setTouchDelegate(new TouchDelegate(rect, imgarrow));
            }
        });
        toolbar_title.setText("Matrimony");
        setSupportActionBar(toolbar);
        imgarrow.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent i = new Intent(getApplicationContext(), Menu.class);
                i.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                startActivity(i);
                finish();
            }
        });

        final View parent1 = (View) imghome.getParent();  // parent of the view whose hit area is enlarged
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
                Intent i = new Intent(getApplicationContext(), Menu.class);
                i.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                startActivity(i);
                finish();
            }
        });

    }


    /**
     * Shows "Loading..." and queues the call with the master event id, the user id read in
     * onCreate and the given gender. Retrofit delivers the callbacks on the main thread, so they
     * may touch views directly.
     */
    void getMatrimony(String mstatus) {
       Utility.showProgressDialog(this, "Loading...");
        getMatrimonycall = ApiManager.getService().getMatrimony(AppConstants.MASTER_EVENT_ID, user_id, mstatus);
        getMatrimonycall.enqueue(new Callback<UserWrapper>() {
            @Override
            public void onResponse(Call<UserWrapper> call, Response<UserWrapper> response) {
                // Only a 2xx reply reaches this branch; the dialog is hidden here and in each
                // other path.
                if (response.isSuccessful()) {
                   Utility.hideProgressBar();
                    UserWrapper wrapper = response.body();
                    // Status "1" means the result list is shown; any other status shows the
                    // no-record text.
                    if (wrapper.getStatus().equals("1")) {
                        rowItems = new ArrayList<>();
                        rowItems = (wrapper.getResult());
                        txt_mat_record.setVisibility(View.GONE);
                        setAdapter();
                    } else {
                        txt_mat_record.setVisibility(View.VISIBLE);
                        txt_mat_record.setText("No Record Found");
                        Toast.makeText(getApplicationContext(), "No record found", Toast.LENGTH_SHORT).show();
                    }
                } else {
                    Utility.hideProgressBar();
                    System.out.println("error in response");
                }
            }

            @Override
            public void onFailure(Call<UserWrapper> call, Throwable t) {
               // A network failure only hides the dialog, with no message, and leaves the previous
               // list on screen.
               Utility.hideProgressBar();
            }
        });

    }

    /**
     * Builds a new adapter and layout manager on each successful load, so the list starts again
     * from the top.
     */
    public void setAdapter() {
        adapter = new MatrimonyAdapter(this, rowItems);
        recyclerView.setLayoutManager(new LinearLayoutManager(MatrimonyActivity.this));
        recyclerView.setAdapter(adapter);
    }


}

/*
 * Year list screen that requests the year list from the server when it is created. On a status "1"
 * reply it shows the list in list_year through YearAdapter, and on any other status or an empty
 * body it shows txt_no_record. A progress dialog covers the request and is hidden on every
 * outcome. The toolbar arrow and home icon both open Menu, each with a hit area enlarged by 100 px
 * on every side.
 */
package fenrezo.photo;

import android.content.Intent;
import android.graphics.Rect;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.view.TouchDelegate;
import android.view.View;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.suyashaijmf.R;

import java.util.ArrayList;
import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

import fenrezo.Menu;
import fenrezo.Server.ApiManager;
import fenrezo.utils.Utility;

public class YearActivity extends AppCompatActivity {


    Call<YearlistWrapper> yearlistWrapperCall;
    List<YearlistResponse> yearlistResponseList;
    YearAdapter adapter;
    ImageView imgarrow,imghome;

    @Bind(R.id.list_year)
    ListView list_year;

    @Bind(R.id.toolbar_title)
    TextView txt_title;


    @Bind(R.id.txt_no_record)
    TextView txt_no_record;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_year);
        // Binds the @Bind fields before txt_title is used and before the request whose callback
        // touches list_year and txt_no_record.
        ButterKnife.bind(this);
        txt_title.setText("Gallery");
        // The callback arrives on the main thread after onCreate returns, so the arrow and home
        // views below are set up before any response is handled.
        GetYear();
        imgarrow = (ImageView) findViewById(R.id.arrow);
        imghome = (ImageView) findViewById(R.id.home_icon);
        final View parent = (View) imgarrow.getParent();  // parent that delegates touches to the enlarged hit area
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
        imgarrow.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // CLEAR_TOP brings an existing Menu forward and finishes the activities above it;
                // finish() closes this screen in any case.
                Intent intent=new Intent(getApplicationContext(),Menu.class);
                intent.addFlags(intent.FLAG_ACTIVITY_CLEAR_TOP);
                startActivity(intent);
                finish();
            }
        });


        final View parent1 = (View) imghome.getParent();  // parent that delegates touches to the enlarged hit area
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
                // Started without CLEAR_TOP, so any activities under this screen stay on the back
                // stack.
                Intent intent=new Intent(getApplicationContext(),Menu.class);
                startActivity(intent);
                finish();
            }
        });
    }

    public void GetYear()
    {

        Utility.showProgressDialog(YearActivity.this, "Loading...");
         yearlistWrapperCall = ApiManager.getService().GetYearList("1");

        yearlistWrapperCall.enqueue(new Callback<YearlistWrapper>() {
            @Override
            public void onResponse(Call<YearlistWrapper> call, Response<YearlistWrapper> response) {

                // isSuccessful covers 2xx statuses. Any other status only prints a message,
                // leaving the list empty without showing txt_no_record.
                if (response.isSuccessful()) {
                    // Hidden before the body is read, so both branches below run with the dialog
                    // already gone.
                    Utility.hideProgressBar();
                    YearlistWrapper yearlistWrapper = response.body();
                    // Only status "1" fills the list. Any other status, or no body, shows
                    // txt_no_record instead.
                    if (yearlistWrapper != null && yearlistWrapper.getStatus().equals("1")) {

                        // getResult() is handed to YearAdapter as it is, so an empty list shows an
                        // empty ListView rather than txt_no_record.
                        yearlistResponseList = new ArrayList<>();
                        yearlistResponseList = yearlistWrapper.getResult();
                        adapter = new YearAdapter(YearActivity.this, R.layout.row_group_year, yearlistResponseList);
                        list_year.setAdapter(adapter);

                    } else {

                        txt_no_record.setVisibility(View.VISIBLE);

                    }


                } else {
                    Utility.hideProgressBar();
                    System.out.println("error in response");
                }


            }

            @Override
            public void onFailure(Call<YearlistWrapper> call, Throwable t) {

                // Reached on transport failures such as no connection, a timeout or a body the
                // converter cannot parse.
                Utility.hideProgressBar();
                Toast.makeText(getApplicationContext(), "Please check your network connection", Toast.LENGTH_SHORT).show();

            }
        });


    }
}

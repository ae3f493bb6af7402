/*
 * Shows a list of news items fetched from the server. onCreate inflates the layout, binds list
 * through ButterKnife and sets up the toolbar. It gives the back arrow and home icons enlarged tap
 * areas, and both lead to Menu. It then calls getNews only when NetworkUtils reports a connection;
 * otherwise it shows a toast and leaves the list empty. getNews enqueues an asynchronous Retrofit
 * call whose callback builds a NewsecyAdapter from the result, attaches it to list and hides the
 * progress dialog on every outcome.
 */
package fenrezo.EventsAndNews;

import android.content.Intent;
import android.graphics.Rect;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.view.TouchDelegate;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.suyashaijmf.R;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

import fenrezo.Menu;
import fenrezo.Server.ApiManager;
import fenrezo.utils.NetworkUtils;
import fenrezo.utils.Utility;

public class EventDetailActivity extends AppCompatActivity {

    @Bind(R.id.event_list)
    RecyclerView list;

    List<NewsData> rowitems;

    Toolbar toolbar;
    ImageView imgarrow, imghome;
    NewsecyAdapter adapter;
    TextView toolbar_title;
    Call<NewsWrapper> newsWrapperCall;
    Event_RowItems item;

    @Override
    protected void onCreate(Bundle savedInstanceState) {

        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_event_detail);
        // Must follow setContentView, since the generated binder looks up R.id.event_list in the
        // inflated layout and fails if it is missing.
        ButterKnife.bind(this);
        toolbar = (Toolbar) findViewById(R.id.toolbar1);
        imghome= (ImageView) findViewById(R.id.home_icon);
        toolbar_title=(TextView)findViewById(R.id.toolbar_title);
        toolbar_title=(TextView)findViewById(R.id.toolbar_title);
        imgarrow= (ImageView) findViewById(R.id.arrow);

        toolbar_title.setText("Events & News");
        setSupportActionBar(toolbar);
        final View arrowParent = (View) imgarrow.getParent();
        // Posted so it runs after layout, when getHitRect returns the arrow's real bounds inside
        // its parent; before layout those bounds are still all zero. For example, bounds
        // (10,10)-(58,58) grow by 100 on each side to (-90,-90)-(158,158), and the parent forwards
        // touches in that area to the arrow.
        arrowParent.post( new Runnable() {
            public void run() {
                final Rect rect = new Rect();
                imgarrow.getHitRect(rect);
                rect.top -= 100;    // increase top hit area
                rect.left -= 100;   // increase left hit area
                rect.bottom += 100; // increase bottom hit area
                rect.right += 100;  // increase right hit area
                arrowParent.setTouchDelegate( new TouchDelegate( rect , imgarrow));
            }
        } );
        imgarrow.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent i=new Intent(getApplicationContext(),Menu.class);
                // CLEAR_TOP finishes any activities above an existing Menu in the task, and
                // finish() also closes this screen, so the arrow and the home icon behave the
                // same.
                i.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                startActivity(i);
                finish();
            }
        });

        final View homeParent = (View) imghome.getParent();
        homeParent.post( new Runnable() {
            public void run() {
                final Rect rect = new Rect();
                imghome.getHitRect(rect);
                rect.top -= 100;    // increase top hit area
                rect.left -= 100;   // increase left hit area
                rect.bottom += 100; // increase bottom hit area
                rect.right += 100;  // increase right hit area
                homeParent.setTouchDelegate( new TouchDelegate( rect , imghome));
            }
        } );
        imghome.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {

                Intent i=new Intent(getApplicationContext(),Menu.class);
                i.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                startActivity(i);
                finish();

            }
        });
        if (NetworkUtils.isNetworkAvailable(EventDetailActivity.this))
        {
            getNews();
        } else
        {
            Toast.makeText(getApplicationContext(), "Check your network connection", Toast.LENGTH_SHORT).show();

        }

    }


    void getNews() {
        // The dialog is hidden in each of the three callback paths below: a successful response,
        // an unsuccessful one and a network failure.
        Utility.showProgressDialog(EventDetailActivity.this, "Loading...");
        newsWrapperCall = ApiManager.getService().Getnews("1");
        newsWrapperCall.enqueue(new Callback<NewsWrapper>() {

            @Override
            public void onResponse(Call<NewsWrapper> call, Response<NewsWrapper> response) {

                if (response.isSuccessful()) {

                    NewsWrapper requirWrapper = response.body();
                    if (requirWrapper.getStatus() != null) {
                        // Only status "1" fills the list; any other status, or a null one, leaves
                        // list without an adapter.
                        switch (requirWrapper.getStatus()) {

                            case "1":
                                rowitems = new ArrayList<>();
                                rowitems = requirWrapper.getResult();
                                adapter = new NewsecyAdapter(EventDetailActivity.this,rowitems);
                                // The layout manager is set here rather than in onCreate, so list
                                // has none until a response with status "1" arrives.
                                list.setLayoutManager(new LinearLayoutManager(EventDetailActivity.this));
                                list.setAdapter(adapter);
                                break;
                            default:
                                break;
                        }
                    }
                    Utility.hideProgressBar();

                } else {
                    Utility.hideProgressBar();
                    try {
                        // errorBody().string() reads the error body and can throw IOException,
                        // which is caught and printed.
                        System.out.println("error in response" + response.errorBody().string());

                    } catch (IOException e) {
                        e.printStackTrace();
                    }
                }


            }

            @Override
            public void onFailure(Call<NewsWrapper> call, Throwable t) {

                Utility.hideProgressBar();
            }
        });

    }
}

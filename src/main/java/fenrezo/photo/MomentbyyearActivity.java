/*
 * Shows the photos of one event, chosen by the "event_id" and "event_name" extras, in a grid.
 * onCreate binds the views, starts GetMoment, then stores the screen size in static fields that
 * MomentByYearAdapter reads when sizing cells. Because the callback runs on the main thread after
 * onCreate returns, those fields are already set when the adapter is built. On success, tapping a
 * cell opens SinglePhoto with every image URL and the tapped position. A status other than "1"
 * reveals the no-record text.
 */
package fenrezo.photo;

import android.content.Intent;
import android.graphics.Rect;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.util.DisplayMetrics;
import android.view.TouchDelegate;
import android.view.View;
import android.widget.AdapterView;
import android.widget.GridView;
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
import fenrezo.Server.ApiManager;
import fenrezo.utils.Utility;

public class MomentbyyearActivity extends AppCompatActivity {
    List<momentyearresponse> momentyearresponseList;
    @Bind(R.id.grid_moment)
    GridView grid_moment;
    Call<momentyearwrapper> momentyearwrapperCall;
    MomentByYearAdapter adapter;
    String Event_id, Event_name;
    @Bind(R.id.toolbar_title)
    TextView txt_title;
    @Bind(R.id.txt_name_moment)
    TextView txt_name_moment;
    @Bind(R.id.txt_no_record)
    TextView txt_no_record;
    List<String> img;
    ImageView imgarrow, imghome;
    /**
     * Static so the adapter can read them without a reference to this activity. They hold the size
     * measured by the most recent onCreate.
     */
    public  static int height = 0;
    public static int width = 0;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_momentbyyear);
        ButterKnife.bind(this);
        txt_title.setText("Photos");
        Bundle extras = getIntent().getExtras();
        // Without extras, Event_id and Event_name stay null and are used that way below.
        if (extras != null) {
            Event_id = extras.getString("event_id");
            Event_name = extras.getString("event_name");

        }
        txt_name_moment.setText(Event_name);
        GetMoment();
        DisplayMetrics displaymetrics = new DisplayMetrics();
        getWindowManager().getDefaultDisplay().getMetrics(displaymetrics);
        height = displaymetrics.heightPixels;
         width = displaymetrics.widthPixels;

        // The arrow's click is wired to back() by the generated binder, so only its touch area is
        // set up here.
        imgarrow = (ImageView) findViewById(R.id.arrow);
        imghome = (ImageView) findViewById(R.id.home_icon);
        final View arrowParent = (View) imgarrow.getParent();
        arrowParent.post(new Runnable() {
            @Override
            public void run() {
                Rect r = new Rect();
                imgarrow.getHitRect(r);
                r.top -= 100;
                r.left -= 100;
                r.bottom += 100;
                r.right += 100;

                arrowParent.setTouchDelegate(new TouchDelegate(r, imgarrow));
            }
        });
        final View homeParent = (View) imghome.getParent();
        homeParent.post(new Runnable() {
            @Override
            public void run() {

                Rect rect = new Rect();
                imghome.getHitRect(rect);
                rect.top -= 100;
                rect.left -= 100;
                rect.bottom += 100;
                rect.right += 100;
                homeParent.setTouchDelegate(new TouchDelegate(rect, imghome));
            }
        });
        // Starts Menu without CLEAR_TOP and finishes this activity.
        imghome.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                Intent intent = new Intent(getApplicationContext(), Menu.class);
                startActivity(intent);
                finish();

            }
        });
    }

    /**
     * Hands off to the default back handling, which finishes this activity and returns to whatever
     * started it.
     */
    @OnClick(R.id.arrow)
    public void back() {

        super.onBackPressed();

    }


    public void GetMoment() {
        momentyearwrapperCall = ApiManager.getService().GetmomentsByEventId(Event_id);
        momentyearwrapperCall.enqueue(new Callback<momentyearwrapper>() {
            @Override
            public void onResponse(Call<momentyearwrapper> call, Response<momentyearwrapper> response) {
                if (response.isSuccessful()) {
                    Utility.hideProgressBar();
                    momentyearwrapper wrapper = response.body();
                    if (wrapper.getStatus().equals("1")) {
                        momentyearresponseList = new ArrayList<>();
                        momentyearresponseList = wrapper.getResult();
                        adapter = new MomentByYearAdapter(MomentbyyearActivity.this, R.layout.row_grid_img, momentyearresponseList);
                        grid_moment.setAdapter(adapter);
                        // Image URLs in the same order as the grid cells, so a tapped position
                        // indexes the same photo. For example, tapping the third cell sends
                        // position 2 together with the full URL array.
                        img = new ArrayList<>();
                        for (int i = 0; i < momentyearresponseList.size(); i++) {
                            img.add(momentyearresponseList.get(i).getImage());
                        }
                        grid_moment.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                            @Override
                            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {

                                    Intent intent = new Intent(getApplicationContext(), SinglePhoto.class);
                                    // The URL list is turned into a String[] for the Intent extra.
                                    // SinglePhoto receives every URL plus the tapped index under
                                    // "item_position".
                                    intent.putExtra("img_urls", img.toArray(new String[0]));
                                    intent.putExtra("item_position", position);
                                    intent.putExtra("event_name", Event_name);
                                    startActivity(intent);


                            }
                        });
                    } else {
                        // Reached on a 2xx response whose status is not "1"; the grid keeps no
                        // adapter.
                        txt_no_record.setVisibility(View.VISIBLE);
                    }
                } else {
                    Utility.hideProgressBar();
                    // A non-2xx response only logs to stdout, so the grid stays empty and
                    // txt_no_record stays hidden.
                    System.out.println("error in response moment");
                }
            }

            @Override
            public void onFailure(Call<momentyearwrapper> call, Throwable t) {
                Utility.hideProgressBar();
                // Transport or conversion failures end here with a generic network message, and
                // the grid stays empty.
                Toast.makeText(getApplicationContext(), "Please check your network connection", Toast.LENGTH_SHORT).show();
            }
        });

    }
}

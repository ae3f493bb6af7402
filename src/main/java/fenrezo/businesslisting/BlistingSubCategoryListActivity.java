/*
 * Shows the subcategories of one business category, chosen by the category id, image, name and
 * state id passed as intent extras. onCreate reads the extras and sends a Volley POST with the
 * category and state ids. It then shows the category header, enlarges the touch areas of the back
 * and home icons, records the screen size in static fields and loads the subcategories into the
 * list view. The grid and list icons toggle which of the GridView or ListView is visible and
 * refetch from the same Retrofit endpoint. Each fetch puts a fresh sub_cat_adapter on the visible
 * view and clears the other view's adapter.
 */
package fenrezo.businesslisting;

import android.content.Intent;
import android.graphics.Rect;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.Toolbar;
import android.util.DisplayMetrics;
import android.view.TouchDelegate;
import android.view.View;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.android.volley.Request;
import com.android.volley.RequestQueue;
import com.android.volley.Response;
import com.android.volley.error.AuthFailureError;
import com.android.volley.error.VolleyError;
import com.android.volley.request.StringRequest;
import com.android.volley.toolbox.Volley;
import com.bumptech.glide.Glide;
import com.suyashaijmf.R;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import retrofit2.Call;

import fenrezo.Menu;
import fenrezo.Server.ApiManager;
import fenrezo.utils.Utility;

/**
 * This class gives you the Subcategories of business
 */
public class BlistingSubCategoryListActivity extends AppCompatActivity {

    /**
     * Static, so the last chosen mode ("grid" or "list") and the screen size from onCreate can be
     * read without an activity instance; each new onCreate overwrites them.
     */
    public static String flagView;
    public static int width, height;
    List<subcategory_response> subcategory_responseList;
    /**
     * Holds only the most recent subcategory call, since both fetch methods reassign it.
     */
    Call<subcategory_wrapper> subcategory_wrapperCall;
    /**
     * Filled from the "category_id" extra and sent with every request; it stays null when the
     * intent has no extras.
     */
    String Category_id;
    String category_id;
    @Bind(R.id.grid_subcategory)
    GridView grid_subcategory;

    @Bind(R.id.list_subcategory)
    ListView list_subcategory;

    @Bind(R.id.txt_no_record)
    TextView txt_no_record;

    @Bind(R.id.img_grid)
    ImageView img_grid;

    @Bind(R.id.img_list)
    ImageView img_list;

    @Bind(R.id.category_img)
    ImageView img_category;

    @Bind(R.id.category_name)
    TextView txt_category_name;
    sub_cat_adapter adapter;
    Toolbar toolbar;
    TextView toolbar_title;
    ImageView imgarrow;
    String category_img;
    String category_name;
    String state_id;
    ImageView imghome;
    String url = "http://listing.example/app/index.php/webservice/b2bstallInfo";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_blisting_sub_category_list);
        ButterKnife.bind(this);
        toolbar = (Toolbar) findViewById(R.id.toolbar1);
        toolbar_title = (TextView) findViewById(R.id.toolbar_title);
        imgarrow = (ImageView) findViewById(R.id.arrow);
        imghome = (ImageView) findViewById(R.id.home_icon);

        // Without extras, all four values stay null.
        Bundle extras = getIntent().getExtras();
        if (extras != null) {
            Category_id = extras.getString("category_id");
            category_img = extras.getString("category_img");
            category_name = extras.getString("category_name");
            state_id = extras.getString("state_id");
        }
        // Callapi only queues the request, so onCreate continues without waiting for the reply.
        Callapi();
        Glide.with(getApplicationContext())
                .load(category_img)
                .into(img_category);
        txt_category_name.setText(category_name);

        final View parent = (View) imgarrow.getParent();  // button: the view you want to enlarge hit area
        // Posting defers the work until after layout, when getHitRect returns the icon's real
        // bounds in its parent's coordinates; run immediately, it would read a view that has not
        // been laid out.
        parent.post( new Runnable() {
            public void run() {
                final Rect rect = new Rect();
                imgarrow.getHitRect(rect);
                // A 48x48 icon at left 10, top 10 has hit rect (10, 10, 58, 58); after these four
                // lines it is (-90, -90, 158, 158), a 248-pixel square whose touches the parent
                // forwards to the icon.
                rect.top -= 100;    // increase top hit area
                rect.left -= 100;   // increase left hit area
                rect.bottom += 100; // increase bottom hit area
                rect.right += 100;  // increase right hit area
                parent.setTouchDelegate( new TouchDelegate( rect , imgarrow));
            }
        });
        toolbar_title.setText("Business Listing");
        setSupportActionBar(toolbar);

        final View homeParent = (View) imghome.getParent();  // button: the view you want to enlarge hit area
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
        });
        // FLAG_ACTIVITY_CLEAR_TOP brings an existing Menu instance to the front by removing the
        // activities above it, and finish() removes this one too, so pressing back does not return
        // here.
        imghome.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent menu = new Intent(getApplicationContext(), Menu.class);
                menu.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                startActivity(menu);
                finish();
            }
        });
        // heightPixels and widthPixels give the default display's size in pixels.
        DisplayMetrics metrics = new DisplayMetrics();
        getWindowManager().getDefaultDisplay().getMetrics(metrics);
        height = metrics.heightPixels;
        width = metrics.widthPixels;
        // The initial load below fills the ListView using row_list_category rows.
        flagView = "grid";
        getSubCategoryList();
    }

    /**
     * Sends a form-encoded POST with a fixed master_event_id of "1" plus the category and state
     * ids. A new RequestQueue is created for each call, and an error only hides the shared
     * progress dialog.
     */
    private void Callapi() {
        StringRequest stringRequest = new StringRequest(Request.Method.POST, url,
                new Response.Listener<String>() {
                    @Override
                    public void onResponse(String response) {
                        // the response is not used
                    }
                },
                new Response.ErrorListener() {
                    @Override
                    public void onErrorResponse(VolleyError error) {
                        Utility.hideProgressBar();
                    }
                }
        ) {
            // Volley reads these params when it builds the request body, so the values set in
            // onCreate are the ones sent.
            @Override
            protected Map<String, String> getParams() throws AuthFailureError {
                Map<String, String> params = new HashMap<String, String>();
                params.put("master_event_id", "1");
                params.put("fk_category_id", Category_id);
                params.put("fk_state_id", state_id);
                return params;
            }
        };
        RequestQueue  queue = Volley.newRequestQueue(this);
        queue.add(stringRequest);

    }

    /**
     * Fetches subcategories for Category_id into the grid. On an HTTP success with status "1" it
     * puts a sub_cat_adapter with row_grid_category rows on the GridView and clears the ListView
     * adapter. Any other status shows txt_no_record, a non-2xx reply is only logged, and a
     * transport failure shows a toast; every path hides the progress dialog.
     */
    public void getSubCategory() {
        Utility.showProgressDialog(BlistingSubCategoryListActivity.this, "Loading...");
        subcategory_wrapperCall = ApiManager.getService().getBusinessSubcategory("1", Category_id);
        subcategory_wrapperCall.enqueue(new retrofit2.Callback<subcategory_wrapper>() {
            @Override
            public void onResponse(Call<subcategory_wrapper> call, retrofit2.Response<subcategory_wrapper> response) {
                if (response.isSuccessful()) {
                    Utility.hideProgressBar();
                    subcategory_wrapper subcategory_wrapper = response.body();
                    if (subcategory_wrapper.getStatus().equals("1")) {
                        Utility.hideProgressBar();
                        subcategory_responseList = new ArrayList<>();
                        subcategory_responseList = subcategory_wrapper.getResult();
                        // The guard keeps get(0) from throwing on an empty result; an empty list
                        // still produces an empty adapter and leaves the no-record text hidden.
                        if (!subcategory_responseList.isEmpty()) System.out.println("subcatname" + subcategory_responseList.get(0).getSubCategoryName());
                        adapter = new sub_cat_adapter(BlistingSubCategoryListActivity.this, R.layout.row_grid_category, subcategory_responseList);
                        grid_subcategory.setAdapter(adapter);
                        // Clearing the ListView adapter leaves only the GridView backed by data.
                        list_subcategory.setAdapter(null);
                    } else {
                        Utility.hideProgressBar();
                        txt_no_record.setVisibility(View.VISIBLE);
                    }


                } else {
                    Utility.hideProgressBar();
                    System.out.println("error in response");
                }

            }

            @Override
            public void onFailure(Call<subcategory_wrapper> call, Throwable t) {
                Utility.hideProgressBar();
                Toast.makeText(getApplicationContext(), "Please check your network connection", Toast.LENGTH_SHORT).show();

            }
        });

    }

    /**
     * Uses the same request and outcome handling as getSubCategory, except that the result goes to
     * the ListView with row_list_category rows and the GridView adapter is cleared.
     */
    public void getSubCategoryList() {
        Utility.showProgressDialog(BlistingSubCategoryListActivity.this, "Loading...");
        subcategory_wrapperCall = ApiManager.getService().getBusinessSubcategory("1", Category_id);
        subcategory_wrapperCall.enqueue(new retrofit2.Callback<subcategory_wrapper>() {
            @Override
            public void onResponse(Call<subcategory_wrapper> call, retrofit2.Response<subcategory_wrapper> response) {
                if (response.isSuccessful()) {
                    Utility.hideProgressBar();
                    subcategory_wrapper subcategory_wrapper = response.body();
                    if (subcategory_wrapper.getStatus().equals("1")) {
                        Utility.hideProgressBar();
                        subcategory_responseList = new ArrayList<>();
                        subcategory_responseList = subcategory_wrapper.getResult();


                        adapter = new sub_cat_adapter(BlistingSubCategoryListActivity.this, R.layout.row_list_category, subcategory_responseList);
                        list_subcategory.setAdapter(adapter);
                        grid_subcategory.setAdapter(null);
                    } else {
                        Utility.hideProgressBar();
                        txt_no_record.setVisibility(View.VISIBLE);
                    }


                } else {
                    Utility.hideProgressBar();
                    System.out.println("error in response");
                }

            }

            @Override
            public void onFailure(Call<subcategory_wrapper> call, Throwable t) {
                Utility.hideProgressBar();
                Toast.makeText(getApplicationContext(), "Please check your network connection", Toast.LENGTH_SHORT).show();

            }
        });

    }


    /**
     * Hands off to AppCompatActivity's back handling directly, returning to the previous screen.
     */
    @OnClick(R.id.arrow)
    public void back() {
        super.onBackPressed();
    }


    /**
     * Switches to grid mode: the ListView hides, the GridView shows, and the grid icon is swapped
     * for the list icon so only the icon for the other mode is visible. The data is then refetched
     * rather than reused from subcategory_responseList.
     */
    @OnClick(R.id.img_grid)
    public void grid() {
        list_subcategory.setVisibility(View.GONE);
        grid_subcategory.setVisibility(View.VISIBLE);
        img_grid.setVisibility(View.GONE);
        img_list.setVisibility(View.VISIBLE);
        getSubCategory();
        flagView = "grid";

    }

    /**
     * Mirror of grid(): shows the ListView and the grid icon, then refetches the data into the
     * list layout.
     */
    @OnClick(R.id.img_list)
    public void list() {
        list_subcategory.setVisibility(View.VISIBLE);
        grid_subcategory.setVisibility(View.GONE);
        img_grid.setVisibility(View.VISIBLE);
        img_list.setVisibility(View.GONE);
        getSubCategoryList();
        flagView = "list";
    }


}

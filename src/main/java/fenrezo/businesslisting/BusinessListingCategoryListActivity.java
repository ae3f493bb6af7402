/*
 * Screen that lists business categories and listings filtered by a state and a type. onCreate
 * starts two requests: a Volley POST fills the state spinner, and a Retrofit call fills the type
 * spinner. Choosing a state sets stateID and reloads the category adapters. Choosing a type
 * reloads the categories, then fetches listings for that type and stateID and switches to list
 * mode. grid and list toggle which ListView shows and record the mode in the static flagView,
 * which Category_adapter reads, along with the static width, when it lays out rows.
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
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.SimpleAdapter;
import android.widget.Spinner;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.android.volley.Request;
import com.android.volley.RequestQueue;
import com.android.volley.error.AuthFailureError;
import com.android.volley.error.VolleyError;
import com.android.volley.request.StringRequest;
import com.android.volley.toolbox.Volley;
import com.suyashaijmf.R;

import java.io.IOException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONObject;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

import fenrezo.Menu;
import fenrezo.Server.ApiManager;
import fenrezo.utils.Utility;

public class BusinessListingCategoryListActivity extends AppCompatActivity {

    @Bind(R.id.grid_category)
    ListView grid_category;
    /**
     * Holds "grid" or "list"; it is static so Category_adapter can read it without a reference to
     * the activity. onCreate sets it to "grid", and after that only grid and list change it.
     */
    public static String flagView;
    @Bind(R.id.list_category)
    ListView list_category;
    @Bind(R.id.img_grid)
    ImageView img_grid;
    /**
     * Typed as Button, so the view with id img_list must be a Button or the binder's cast fails.
     */
    @Bind(R.id.img_list)
    Button img_list;
    Toolbar toolbar;
    TextView toolbar_title;

    Spinner spinner;
    Spinner spinnerCat;
    ImageView imghome;
    ImageView imgarrow;
    /**
     * Holds one map per state, with keys "id" and "state"; its order matches the state spinner's
     * positions, which the selection listener relies on.
     */
    ArrayList<HashMap<String, String>> objList;

    /**
     * Holds the latest category call; getDropdown, GetCategory and GetCategoryList each overwrite
     * it.
     */
    Call<categorywrappe> categoryWrapperCall;
    List<category_response> categoryResultList;
    String url = "http://api.example/app/index.php/webservice/stateList";
    Call<BusinessWrapper> bussinessWrapperCall;
    List<BListingData> bussinessResultList;

    Category_adapter cat_adpter;
    /**
     * Set only by the state spinner; null until a state is chosen, and sent as it is in the
     * listing request.
     */
    String stateID;
    Blisting_Adapter blistingAdapter;
    String category_id;
    String catId;
    /**
     * Screen size in pixels, filled in onCreate; Category_adapter uses width to size grid tiles.
     */
    public static int height;
    public static int width;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_business_listing_category_list);
        // Must follow setContentView, because binding looks the annotated views up in the inflated
        // layout.
        ButterKnife.bind(this);
        toolbar = (Toolbar) findViewById(R.id.toolbar1);
        toolbar_title = (TextView) findViewById(R.id.toolbar_title);
        imgarrow = (ImageView) findViewById(R.id.arrow);
        imghome = (ImageView) findViewById(R.id.home_icon);
        objList = new ArrayList<>();
        spinner = (Spinner) findViewById(R.id.spinner);
        spinnerCat = (Spinner) findViewById(R.id.selectType);
        // Starts the state request; the spinner gets its adapter only when the reply arrives.
        getData();

        spinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {

                // position indexes objList directly, because the spinner's SimpleAdapter is backed
                // by that same list.
                stateID = objList.get(position).get("id").toString();
                // Each new state reloads the categories, so their rows pick up the new stateID.
                GetCategoryList();
            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {

            }
        });

        // increase hit area for imgarrow
        final View arrowparent = (View) imgarrow.getParent();  // get imgarrow's parent
        // Posting to the parent defers this until after layout, when getHitRect returns real
        // bounds instead of an empty rectangle.
        arrowparent.post(new Runnable() {
            @Override
            public void run() {
                Rect bounds = new Rect();
                imgarrow.getHitRect(bounds);
                bounds.top -= 100;    // increase top hit area
                bounds.left -= 100;   // increase left hit area
                bounds.bottom += 100; // increase bottom hit area
                bounds.right += 100;  // increase right hit area
                // Example: a hit rect of (10,10)-(58,58) becomes (-90,-90)-(158,158), so taps up
                // to 100 px outside the icon still reach it.
                arrowparent.setTouchDelegate(new TouchDelegate(bounds, imgarrow));
            }
        });

        toolbar_title.setText("Business Listing");
        setSupportActionBar(toolbar);
        imgarrow.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent = new Intent(getApplicationContext(), Menu.class);
                // CLEAR_TOP brings back an existing Menu in this task and removes the activities
                // above it; finish also closes this screen.
                intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                startActivity(intent);
                finish();
            }
        });

        // increase hit area for imghome
        final View homeparent = (View) imghome.getParent();  // get imghome's parent
        homeparent.post(new Runnable() {
            @Override
            public void run() {
                Rect bounds = new Rect();
                imghome.getHitRect(bounds);
                bounds.top -= 100;    // increase top hit area
                bounds.left -= 100;   // increase left hit area
                bounds.bottom += 100; // increase bottom hit area
                bounds.right += 100;  // increase right hit area
                homeparent.setTouchDelegate(new TouchDelegate(bounds, imghome));
            }
        });
        imghome.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Same navigation as the arrow icon.
                Intent intent = new Intent(getApplicationContext(), Menu.class);
                intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                startActivity(intent);
                finish();
            }
        });

        DisplayMetrics displayMetrics = new DisplayMetrics();
        // getMetrics reports the display size in pixels, so width feeds the pixel sizing in
        // Category_adapter.
        getWindowManager().getDefaultDisplay().getMetrics(displayMetrics);
        height = displayMetrics.heightPixels;
        width = displayMetrics.widthPixels;


        // Set before getDropdown so rows built later see a defined mode; until grid or list runs,
        // the layout's own visibility decides which ListView shows.
        flagView = "grid";
        getDropdown();
    }

    /**
     * Loads the type list, requested with "1", into spinnerCat; once it arrives, it wires the type
     * selection that drives GetCategory.
     */
    private void getDropdown() {
        Utility.showProgressDialog(BusinessListingCategoryListActivity.this, "Loading...");
        categoryWrapperCall = ApiManager.getService().getBusinesscategory("1");
        categoryWrapperCall.enqueue(new Callback<categorywrappe>() {
            @Override
            public void onResponse(Call<categorywrappe> call, Response<categorywrappe> response) {
                if (response.isSuccessful()) {
                    // Hidden before the status check, so the dialog closes whether or not the
                    // status is "1".
                    Utility.hideProgressBar();
                    categorywrappe categoryWrapper = response.body();
                    if (categoryWrapper.getStatus().equals("1")) {
                        categoryResultList = new ArrayList<>();
                        categoryResultList = categoryWrapper.getResult();
                        dropDownAdapter adapter = new dropDownAdapter(BusinessListingCategoryListActivity.this, R.layout.activity_show, R.id.txt_state, categoryResultList);
                        spinnerCat.setAdapter(adapter);
                        // Selects the entry whose id is "1", ignoring case. With several matches
                        // the last one wins; with none the spinner stays at position 0.
                        for(int i=0;i<categoryResultList.size();i++){

                            if(categoryResultList.get(i).getId().equalsIgnoreCase("1")){
                                spinnerCat.setSelection(i);
                            }
                        }
                        // Attached only after the adapter and selection are set, so a type is
                        // always picked from a filled spinner.
                        spinnerCat.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
                            @Override
                            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {

                                // Reads the shared categoryResultList, which GetCategory and
                                // GetCategoryList replace with their own results; positions line
                                // up only while those replies list the same entries in the same
                                // order.
                                category_response categoryResponse = categoryResultList.get(position);
                                category_id = categoryResponse.getId();
                                // GetCategory fetches the categories again and then chains into
                                // getBussinessList for this id.
                                GetCategory(category_id);
                            }

                            @Override
                            public void onNothingSelected(AdapterView<?> parent) {

                            }
                        });


                    }
                } else {
                    Utility.hideProgressBar();
                    try {
                        // errorBody().string() reads the body stream, which can throw IOException;
                        // the text is only printed.
                        System.out.println("error in response"+response.errorBody().string());
                    } catch (IOException e) {
                        e.printStackTrace();
                    }
                }
            }

            @Override
            public void onFailure(Call<categorywrappe> call, Throwable t) {
                // Unlike the other requests, a network failure here shows no message.
                Utility.hideProgressBar();
            }
        });

    }

    /**
     * POSTs master_event_id=1 as form parameters and expects JSON with a "result" array of objects
     * carrying "id" and "state_name".
     */
    private void getData() {
        StringRequest stringRequest = new StringRequest(Request.Method.POST, url, new com.android.volley.Response.Listener<String>() {
            @Override
            public void onResponse(String response) {


                try {
                    Utility.hideProgressBar();
                    JSONObject jsonObject = new JSONObject(response);
                    JSONArray result = jsonObject.getJSONArray("result");
                    // Each entry becomes a map. If a key is missing, getString throws and the
                    // catch ends parsing; states added so far stay in objList, but the spinner
                    // gets no adapter.
                    for (int i = 0; i < result.length(); i++) {
                        JSONObject jsonObject1 = result.getJSONObject(i);
                        String id = jsonObject1.getString("id");
                        String state = jsonObject1.getString("state_name");
                        HashMap<String, String> hm = new HashMap<>();
                        hm.put("id", id);
                        hm.put("state", state);
                        objList.add(hm);

                    }

                    // SimpleAdapter binds each map's "state" value to txt_state; the "id" stays
                    // only in objList.
                    SimpleAdapter simpleAdapter = new SimpleAdapter(BusinessListingCategoryListActivity.this, objList, R.layout.activity_show, new String[]{"state"}, new int[]{R.id.txt_state});
                    spinner.setAdapter(simpleAdapter);

                } catch (Exception e) {

                }
            }
        }, new com.android.volley.Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                Utility.hideProgressBar();
                Toast.makeText(getApplicationContext(), "Please check internet connection!!", Toast.LENGTH_LONG).show();
            }
        }) {

            @Override
            protected Map<String, String> getParams() throws AuthFailureError {

                Map<String, String> parm = new HashMap<>();
                parm.put("master_event_id", "1");
                return parm;
            }
        };

        // Creates a new queue on each call; getData runs only from onCreate.
        RequestQueue requestQueue = Volley.newRequestQueue(BusinessListingCategoryListActivity.this);
        requestQueue.add(stringRequest);
    }


    /**
     * Shows grid_category and offers img_list as the switch back to list mode.
     */
    @OnClick(R.id.img_grid)
    public void grid()
    {
        list_category.setVisibility(View.GONE);
        grid_category.setVisibility(View.VISIBLE);
        img_grid.setVisibility(View.GONE);
        img_list.setVisibility(View.VISIBLE);
        // Rows that Category_adapter builds after this are sized as square tiles.
        flagView = "grid";
    }

    @OnClick(R.id.img_list)
    public void list()
    {
        list_category.setVisibility(View.VISIBLE);
        grid_category.setVisibility(View.GONE);
        img_grid.setVisibility(View.VISIBLE);
        img_list.setVisibility(View.GONE);
        // list also runs after listings load, so img_grid stays visible as the list-mode marker
        // that GetCategoryList checks.
        flagView = "list";
    }

    /**
     * Fetches the full category list (the category_id argument is not sent with this call), puts
     * it into list_category, then loads listings for category_id.
     */
    public void GetCategory(final String category_id) {
        Utility.showProgressDialog(BusinessListingCategoryListActivity.this, "Loading..");
        categoryWrapperCall = ApiManager.getService().getBusinesscategory("1");
        categoryWrapperCall.enqueue(new Callback<categorywrappe>() {
            @Override
            public void onResponse(Call<categorywrappe> call, Response<categorywrappe> response) {
                if (response.isSuccessful()) {


                    //construct the assigned json response to gson object
                    categorywrappe categoryWrapper = response.body();

                    // Status "1" marks a usable result; any other status shows a toast and stops
                    // before the listing request.
                    if (categoryWrapper.getStatus().equals("1")) {
                        Utility.hideProgressBar();
                        categoryResultList = new ArrayList<>();
                        categoryResultList = categoryWrapper.getResult();

                        ArrayList<String> imageUrl = new ArrayList<String>();

                        // This adapter shows only until getBussinessList's reply replaces it on
                        // list_category.
                        cat_adpter = new Category_adapter(BusinessListingCategoryListActivity.this, R.layout.row_grid_category, categoryResultList);
                        list_category.setAdapter(cat_adpter);

                        // Runs only after the category reply succeeds, so the two requests happen
                        // in order.
                        getBussinessList(category_id);
                    } else {
                        Utility.hideProgressBar();
                        Toast.makeText(getApplicationContext(), "No category found", Toast.LENGTH_SHORT).show();
                    }


                } else {
                    Utility.hideProgressBar();
                    System.out.println("error in res add new prod category");
                }
            }

            @Override
            public void onFailure(Call<categorywrappe> call, Throwable t) {
                Utility.hideProgressBar();
                Toast.makeText(getApplicationContext(), "Please check your network connection", Toast.LENGTH_SHORT).show();
            }
        });


    }



    /**
     * Sends "1", the type id and the current stateID; stateID is null if no state has been
     * selected yet.
     */
    public void getBussinessList(String categoryId){
        Utility.showProgressDialog(BusinessListingCategoryListActivity.this, "Loading..");
        bussinessWrapperCall = ApiManager.getService().getBListingDatacat("1",categoryId,stateID);
        bussinessWrapperCall.enqueue(new Callback<BusinessWrapper>() {
            @Override
            public void onResponse(Call<BusinessWrapper> call, Response<BusinessWrapper> response) {

                if (response.isSuccessful()) {

                    BusinessWrapper businessWrapper = response.body();
                    if (businessWrapper.getStatus().equals("1")) {

                        Utility.hideProgressBar();
                        bussinessResultList = new ArrayList<>();
                        bussinessResultList = businessWrapper.getResult();

                        ArrayList<String> imageUrl = new ArrayList<String>();

                        blistingAdapter = new Blisting_Adapter(BusinessListingCategoryListActivity.this, R.layout.row_list_category, bussinessResultList);
                        // The listings replace whatever Category_adapter list_category held, and
                        // list() switches to list mode so they show.
                        list_category.setAdapter(blistingAdapter);
                        list();
                    }

                    else {
                        Utility.hideProgressBar();
                        // Hides the list so rows from an earlier type do not stay on screen when
                        // this type has no results.
                        list_category.setVisibility(View.GONE);
                        Toast.makeText(getApplicationContext(), "No category found", Toast.LENGTH_SHORT).show();
                    }


                } else {
                    Utility.hideProgressBar();
                    System.out.println("error in res add new prod category");
                }
            }

            @Override
            public void onFailure(Call<BusinessWrapper> call, Throwable t) {
                Utility.hideProgressBar();
                Toast.makeText(getApplicationContext(), "Please check your network connection", Toast.LENGTH_SHORT).show();
            }
        });
    }




    /**
     * Runs on every state selection. It refreshes both ListViews with the same categories, using
     * the list-row layout and the grid-row layout.
     */
    public void GetCategoryList() {
        Utility.showProgressDialog(BusinessListingCategoryListActivity.this, "Loading..");
        categoryWrapperCall = ApiManager.getService().getBusinesscategory("1");
        categoryWrapperCall.enqueue(new Callback<categorywrappe>() {
            @Override
            public void onResponse(Call<categorywrappe> call, Response<categorywrappe> response) {
                if (response.isSuccessful()) {


                    //construct the assigned json response to gson object
                    categorywrappe categoryWrapper = response.body();
                    if (categoryWrapper.getStatus().equals("1")) {
                        Utility.hideProgressBar();
                        categoryResultList = new ArrayList<>();
                        categoryResultList = categoryWrapper.getResult();

                        ArrayList<String> imageUrl = new ArrayList<String>();

                        cat_adpter = new Category_adapter(BusinessListingCategoryListActivity.this, R.layout.row_list_category, categoryResultList);
                        list_category.setAdapter(cat_adpter);
                        // The grid gets its own adapter instance so both ListViews can show the
                        // same data with different row layouts.
                        grid_category.setAdapter(new Category_adapter(BusinessListingCategoryListActivity.this, R.layout.row_grid_category, categoryResultList));
                        // In list mode (img_grid is offered only there) the list shows again after a
                        // type with no businesses hid it.
                        list_category.setVisibility(img_grid.getVisibility());
                    } else {
                        Utility.hideProgressBar();
                        Toast.makeText(getApplicationContext(), "No category found", Toast.LENGTH_SHORT).show();
                    }


                } else {
                    Utility.hideProgressBar();
                    System.out.println("error in res add new prod category");
                }
            }

            @Override
            public void onFailure(Call<categorywrappe> call, Throwable t) {
                Utility.hideProgressBar();
                Toast.makeText(getApplicationContext(), "Please check your network connection", Toast.LENGTH_SHORT).show();
            }
        });

    }
}

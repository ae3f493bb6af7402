/*
 * Lists the businesses of one category, given as the "category_id" extra, in a RecyclerView.
 * onCreate binds the views, enlarges the touch areas of the back and home icons and wires the home
 * icon to Menu. It starts the Retrofit fetch only if a network is available, and otherwise shows a
 * toast. getData fills the RecyclerView from a successful reply or reveals the no-record text, and
 * the arrow returns through back().
 */
package fenrezo.businesslisting;

import android.content.Intent;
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
import android.widget.Spinner;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.suyashaijmf.R;

import java.util.List;

import retrofit2.Call;
import retrofit2.Response;

import fenrezo.Menu;
import fenrezo.Server.ApiManager;
import fenrezo.utils.NetworkUtils;
import fenrezo.utils.Utility;

public class BusinessListing extends AppCompatActivity {
    List<BListingData> rowItems;
    String category_id;
    Button home, back;
    String name[], logo[], email[], phone[], longdesc[], shortdesc[], bid[], catagory[],
            founded[], city[], location[], address[],locationx[],locationy[];
    List<category_response> categoryResultList;
    Category_adapter cat_adpter;

    Toolbar toolbar;
    TextView toolbar_title;
    ImageView imgarrow;
    ImageView imghome;

    @Bind(R.id.spin_cat)
    Spinner spin_category;

    RecyclerView blist;

    @Bind(R.id.txt_no_record)
    TextView txt_no_record;
    /**
     * Holds the business request that getData assigns.
     */
    Call<categorywrappe> categoryWrapperCall;
    Call<BusinessWrapper>businessWrapperCall;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_business_listing);
        ButterKnife.bind(this);
        blist = (RecyclerView) findViewById(R.id.lst_blisting_list);
        toolbar = (Toolbar) findViewById(R.id.toolbar1);
        toolbar_title = (TextView) findViewById(R.id.toolbar_title);
        imgarrow = (ImageView) findViewById(R.id.arrow);
        imghome = (ImageView) findViewById(R.id.home_icon);
        final View parent = (View) imgarrow.getParent();  // button: the view you want to enlarge hit area
        // Deferred with post so the icon's hit rect is read after layout. Expanding it by 100
        // pixels per side turns a 48x48 icon at (10, 10) into a touch target from (-90, -90) to
        // (158, 158), which the parent forwards to the icon.
        parent.post( new Runnable() {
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
        // Clears the activities above an existing Menu and finishes this one, so pressing back
        // does not land here.
        imghome.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent menu = new Intent(getApplicationContext(), Menu.class);
                menu.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                startActivity(menu);
                finish();
            }
        });
        // Without extras, category_id stays null.
        Bundle extras = getIntent().getExtras();
        if (extras != null) {
            category_id = extras.getString("category_id");

        }
        // Network availability is checked only here; later failures are reported by onFailure in
        // getData.
        if (NetworkUtils.isNetworkAvailable(BusinessListing.this)) {

            getData();

        } else {
            Toast.makeText(getApplicationContext(),
                    "Check your network connection", Toast.LENGTH_SHORT)
                    .show();
        }

    }


    /**
     * Shows the progress dialog, then asks the API for listings with a fixed first argument "1"
     * and the category id. Every callback path hides the dialog. An HTTP success with usable data
     * sets a LinearLayoutManager and a BlistingRecyAdapter on the list, and any other HTTP success
     * shows txt_no_record. Non-2xx replies are only logged, and transport failures show a toast.
     */
    void getData() {
        System.out.println("Category id-->"+category_id);
        Utility.showProgressDialog(BusinessListing.this,"Loading...");
        businessWrapperCall = ApiManager.getService().getBListingData("1",category_id);
        businessWrapperCall.enqueue(new retrofit2.Callback<BusinessWrapper>() {
            @Override
            public void onResponse(Call<BusinessWrapper> call, Response<BusinessWrapper> response) {
                if(response.isSuccessful()){
                    Utility.hideProgressBar();
                    BusinessWrapper businessWrapper=response.body();
                    // "1" is the API's success flag inside an HTTP 2xx body; any other value, or an
                    // empty result, shows the no-record text.
                    if(businessWrapper.getStatus().equals("1") && !businessWrapper.getResult().isEmpty()) {
                        Utility.hideProgressBar();
                        rowItems = businessWrapper.getResult();
                        // get(0) cannot throw here because the condition above already required a
                        // non-empty result.
                        System.out.println(rowItems.get(0).getName());
                        BlistingRecyAdapter adapter = new BlistingRecyAdapter(BusinessListing.this,rowItems);
                        // The layout manager is set together with the adapter, since a
                        // RecyclerView without one lays out no rows.
                        blist.setLayoutManager(new LinearLayoutManager(BusinessListing.this));
                        blist.setAdapter(adapter);

                    }
                    else
                    {
                        Utility.hideProgressBar();
                        txt_no_record.setVisibility(View.VISIBLE);
                    }

                }
                else
                {
                    Utility.hideProgressBar();
                    System.out.println("error in response");
                }
            }

            @Override
            public void onFailure(Call<BusinessWrapper> call, Throwable t) {
                Utility.hideProgressBar();
                Toast.makeText(getApplicationContext(),"Please check your network connection",Toast.LENGTH_SHORT).show();
            }
        });
    }

    /**
     * Hands off to the superclass back handling directly, closing this screen.
     */
    @OnClick(R.id.arrow)
    public void back(){
        super.onBackPressed();
    }
}

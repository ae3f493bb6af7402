/*
 * Shows a list of offers fetched from the server, with toolbar icons that go back to Menu.
 * onCreate sets the layout, binds the views, starts the request and then wires the two icons.
 * GetOffer shows a progress dialog and runs the call asynchronously. Its callback hides the dialog
 * on every path. It then fills list_offer through Offer_Adapter, shows txt_no_record, or reports
 * the error. Tapping a row opens Offer_WebView, whose back arrow returns here.
 */
package fenrezo.Offer;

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

public class OfferActivity extends AppCompatActivity {

    @Bind(R.id.list_offer)
    ListView list_offer;
    /**
     * Holds the server's result list and is handed to the adapter on a successful response; it
     * stays null until then.
     */
    List<offer_response> offerResponseList;
    Call<offer_wrapper> offer_wrapperCall;
    Offer_Adapter adapter;
    @Bind(R.id.toolbar_title)
    TextView txt_title;
    ImageView imgarrow,imghome;
    @Bind(R.id.txt_no_record)
    TextView txt_no_record;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_offer);
        // Must come after setContentView, because the bound views are looked up in the layout that
        // was just set.
        ButterKnife.bind(this);
        GetOffer();

        imgarrow= (ImageView) findViewById(R.id.arrow);
        imghome= (ImageView) findViewById(R.id.home_icon);

        // Posting defers the work until after layout, so getHitRect returns real bounds. For
        // example, a hit rect of (0,0,48,48) grows to (-100,-100,148,148) in the parent's
        // coordinates.
        final View parent = (View) imgarrow.getParent();  // button: the view you want to enlarge hit area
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
        txt_title.setText("Offers");

        imgarrow.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent i= new Intent(getApplicationContext(), Menu.class);
                // CLEAR_TOP removes any activities above an existing Menu in the task, and
                // finish() then removes this screen.
                i.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                startActivity(i);
                finish();
            }
        });

        final View parent2 = (View) imghome.getParent();  // button: the view you want to enlarge hit area
        parent2.post( new Runnable() {
            public void run() {
                final Rect rec = new Rect();
                imghome.getHitRect(rec);
                rec.top -= 100;    // increase top hit area
                rec.left -= 100;   // increase left hit area
                rec.bottom += 100; // increase bottom hit area
                rec.right += 100;  // increase right hit area
                parent2.setTouchDelegate( new TouchDelegate( rec , imghome));
            }
        });
        imghome.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Unlike the arrow, this intent carries no flags, so Menu is started in the usual
                // way on top of the task.
                Intent i= new Intent(getApplicationContext(), Menu.class);
                startActivity(i);
                finish();
            }
        });
    }
    /**
     * Requests offers with the argument "1" and handles the result in the callback, which Retrofit
     * delivers on the main thread so it can touch views.
     */
    public void GetOffer(){
        Utility.showProgressDialog(OfferActivity.this, "Loading...");
        offer_wrapperCall= ApiManager.getService().GetOffer("1");
        offer_wrapperCall.enqueue(new Callback<offer_wrapper>() {
            @Override
            public void onResponse(Call<offer_wrapper> call, Response<offer_wrapper> response) {
                // isSuccessful is true only for 2xx HTTP codes; other codes go to the else branch,
                // which only logs.
                if(response.isSuccessful()){
                    Utility.hideProgressBar();
                    offer_wrapper wrapper=response.body();
                    // A status of "1" fills the list; any other status shows the "no record" text
                    // and leaves the list empty.
                    if(wrapper.getStatus().equals("1")){
                        offerResponseList=new ArrayList<offer_response>();
                        offerResponseList=wrapper.getResult();
                        // The adapter receives the server list directly, so its rows reflect that
                        // list.
                        adapter=new Offer_Adapter(OfferActivity.this,R.layout.row_offer,offerResponseList);
                        list_offer.setAdapter(adapter);
                    }
                    else {
                        Utility.hideProgressBar();
                        txt_no_record.setVisibility(View.VISIBLE);

                    }

                }else {
                    Utility.hideProgressBar();
                    System.out.println("error in offer response");
                }
            }

            @Override
            public void onFailure(Call<offer_wrapper> call, Throwable t) {
                Utility.hideProgressBar();
                Toast.makeText(getApplicationContext(),"Please check your network connection",Toast.LENGTH_SHORT).show();
            }
        });
    }
}

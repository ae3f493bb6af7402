/*
 * Shows the user's past feedback. onCreate picks the user id the same way the form does, then
 * starts getFeedback. getFeedback loads the entries through the Retrofit service into a
 * FeedbackAdapter, or shows the empty-list label. The back and home icons lead to Menu and get a
 * larger touch area, and the add icon opens FeedbackActivity above this screen.
 */
package fenrezo.Feedback;

import android.content.Intent;
import android.content.SharedPreferences;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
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

public class FeedbackListActivity extends AppCompatActivity {
    @Bind(R.id.list_feedback) ListView list_feedback;
    @Bind(R.id.toolbar_title) TextView txt_title;
    @Bind(R.id.txt_no_record) TextView txt_no_record;
    ImageView imghome, imgarrow;
    String u_id;
    FeedbackAdapter adapter;
    List<feedbackresponse> feedbackresponseList;
    Call<feedbackwrapper> feedbackwrapperCall;
    SQLiteDatabase db;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_feedback_list);
        ButterKnife.bind(this);
        txt_title.setText("Feedback");
        SharedPreferences preferences = getSharedPreferences("UserPrefs", MODE_PRIVATE);
        String user_id = preferences.getString("UserId", "");
        // u_id must be set here, before getFeedback, because the request reads it when it is
        // built; without a saved UserId, the fixed id "2" is used.
        if (!"".equals(user_id))
        {
            find_UID();
        }
        else
        {
            u_id = "2";
        }
        getFeedback();
        imgarrow = (ImageView) findViewById(R.id.arrow);
        imghome = (ImageView) findViewById(R.id.home_icon);
        final View parent = (View) imgarrow.getParent();
        // Posted so the hit rectangle is taken after layout; it then widens by 100 pixels on every
        // side, so a 48x48 icon covers 248x248.
        parent.post(new Runnable() {
            public void run() {
                final Rect hitRect = new Rect();
                imgarrow.getHitRect(hitRect);
                hitRect.top -= 100;
                hitRect.left -= 100;
                hitRect.bottom += 100;
                hitRect.right += 100;
                parent.setTouchDelegate(new TouchDelegate(hitRect, imgarrow));
            }
        });

        imgarrow.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(getApplicationContext(), Menu.class);
                // CLEAR_TOP returns to an existing Menu in the task and drops the screens above
                // it, this one included.
                intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                startActivity(intent);
                finish();
            }
        });
        final View parent1 = (View) imghome.getParent();
        parent1.post(new Runnable() {
            public void run() {
                final Rect hitRect = new Rect();
                imghome.getHitRect(hitRect);
                hitRect.top -= 100;
                hitRect.left -= 100;
                hitRect.bottom += 100;
                hitRect.right += 100;
                parent1.setTouchDelegate(new TouchDelegate(hitRect, imghome));
            }
        });

        imghome.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(getApplicationContext(),Menu.class);
                startActivity(intent);
                finish();
            }
        });
    }
    /**
     * This screen stays open under the form; the form's success and cancel paths start a new list
     * screen, which loads the entries again.
     */
    @OnClick(R.id.img_add_fedback)
    public void addfeddback(){
        startActivity(new Intent(getApplicationContext(),FeedbackActivity.class));
    }

    public void getFeedback()
    {
        Utility.showProgressDialog(this,"Loading...");
        feedbackwrapperCall = ApiManager.getService().GetFeedback("1",u_id);
        feedbackwrapperCall.enqueue(new Callback<feedbackwrapper>() {
            @Override
            public void onResponse(Call<feedbackwrapper> call, Response<feedbackwrapper> response) {
                if (response.isSuccessful()) {
                    Utility.hideProgressBar();
                    feedbackwrapper feedbackwrapper = response.body();
                    // A status of "1" means the result list is shown; any other status shows the
                    // no-record label and leaves the list empty.
                    if(feedbackwrapper.getStatus().equals("1"))
                    {
                        Utility.hideProgressBar();
                        feedbackresponseList = new ArrayList<feedbackresponse>();
                        feedbackresponseList = feedbackwrapper.getResult();
                        // Each successful load makes a new adapter over the list taken straight
                        // from the response.
                        adapter = new FeedbackAdapter(FeedbackListActivity.this,R.layout.row_feedback,feedbackresponseList);
                        list_feedback.setAdapter(adapter);
                    }
                    else
                    {
                        Utility.hideProgressBar();
                        txt_no_record.setVisibility(View.VISIBLE);
                    }
                }
                else
                {
                    // An HTTP error status hides the dialog but shows neither rows nor the
                    // no-record label.
                    Utility.hideProgressBar();
                    System.out.println("error in response");
                }
            }

            @Override
            public void onFailure(Call<feedbackwrapper> call, Throwable t) {
                // Shown when no response arrived at all, for example without a network.
                Utility.hideProgressBar();
                Toast.makeText(getApplicationContext(),"Please check your network connection",Toast.LENGTH_SHORT).show();
            }
        });
    }

    /**
     * Same lookup as the form: the ID of the last row in Profile_table wins, and an empty table
     * leaves u_id null, which getFeedback then sends.
     */
    public void find_UID()
    {
        db = openOrCreateDatabase("Fenrezo.db", MODE_PRIVATE, null);
        Cursor c = db.rawQuery("select * from Profile_table", null);
        if (c != null) {
            if (c.moveToFirst()) {
                do {
                    u_id = c.getString(c.getColumnIndex("ID"));
                    System.out.println("user id in accept from db-->" + u_id);
                }
                while (c.moveToNext());
            }
        }
        db.close();
    }
}

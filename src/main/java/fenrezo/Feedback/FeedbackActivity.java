/*
 * Lets the user type and submit feedback. onCreate binds the views, picks the user id that goes
 * with each request, and enlarges the touch area of the back and home icons. The confirm button
 * then runs SendFeedback, which posts the text through the Retrofit service and reports the result
 * in a dialog. Back and cancel lead to FeedbackListActivity, and home leads to Menu. The u_id
 * field, set once in onCreate, is the state shared between start-up and sending.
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
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import cn.pedant.SweetAlert.SweetAlertDialog;

import com.suyashaijmf.R;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

import fenrezo.FixName.AppConstants;
import fenrezo.Menu;
import fenrezo.Server.ApiManager;
import fenrezo.utils.Utility;

public class FeedbackActivity extends AppCompatActivity {
    @Bind(R.id.edt_feedback) EditText edt_feedback;
    @Bind(R.id.toolbar_title) TextView txt_title;
    ImageView imghome, imgarrow;
    /**
     * u_id is filled in onCreate before any click can reach SendFeedback, which reads it; feedback
     * holds the last text sent.
     */
    String feedback, u_id;
    SQLiteDatabase db;
    Call<sendfeedbackwrapper> sendfeedbackwrapperCall;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_feedback);
        ButterKnife.bind(this);
        SharedPreferences preferences = getSharedPreferences("UserPrefs", MODE_PRIVATE);
        String user_id = preferences.getString("UserId", "");
        // With a stored UserId, the id is taken from the local profile table instead; with none
        // saved, the request goes out with the fixed id "2".
        if (!"".equals(user_id))
        {
            find_UID();
        }
        else
        {
            u_id = "2";
        }
        txt_title.setText("Send Feedback");
        imgarrow = (ImageView) findViewById(R.id.arrow);
        imghome = (ImageView) findViewById(R.id.home_icon);
        final View parent = (View) imgarrow.getParent();
        // Posting waits until the views have been laid out, so getHitRect returns real bounds
        // instead of an empty rectangle.
        parent.post(new Runnable() {
            public void run() {
                final Rect hitRect = new Rect();
                imgarrow.getHitRect(hitRect);
                // The tap area grows by 100 pixels on each side, in the parent's coordinates: a
                // 48x48 icon at (10,10) answers taps from (-90,-90) to (158,158). A view keeps one
                // TouchDelegate, so if both icons share this parent, the one set later replaces
                // this one.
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
                Intent intent = new Intent(getApplicationContext(), FeedbackListActivity.class);
                // CLEAR_TOP brings the list screen in the task back to the top and drops the
                // screens above it, instead of piling a new list on top of this form.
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
    @OnClick(R.id.btn_confirm)
    public void Send(){
        SendFeedback();
    }

    public void SendFeedback()
    {
        Utility.showProgressDialog(this,"Sending...");
        // The text is sent as typed; an empty box still produces a request.
        feedback = edt_feedback.getText().toString();

        sendfeedbackwrapperCall = ApiManager.getService().SendFeddback("1",u_id,feedback );
        sendfeedbackwrapperCall.enqueue(new Callback<sendfeedbackwrapper>() {
            @Override
            public void onResponse(Call<sendfeedbackwrapper> call, Response<sendfeedbackwrapper> response) {
                if (response.isSuccessful()) {
                    Utility.hideProgressBar();
                    // Only a status of "1" in the body counts as sent; any other value shows the
                    // failure dialog.
                    if(response.body().getStatus().equals("1"))
                    {
                        showSuccessDialog(true,"Feedback Sent ");
                    }
                    else
                    {
                        showSuccessDialog(false,"Unable to send feedback");
                    }
                }
                else
                {
                    // An HTTP error status only hides the progress dialog; the user gets no
                    // message.
                    Utility.hideProgressBar();
                    System.out.println("error in response");
                }
            }

            @Override
            public void onFailure(Call<sendfeedbackwrapper> call, Throwable t) {
                // onFailure covers requests that never got a response, such as with no connection,
                // and shows a short toast.
                Utility.hideProgressBar();
                Toast.makeText(getApplicationContext(),"Please check your network connection",Toast.LENGTH_SHORT).show();
            }
        });
    }
    /**
     * Reads every row of Profile_table and keeps the ID of the last one; if the table is empty,
     * u_id stays null.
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

    /**
     * On success the dialog (SUCCESS_TYPE, AppConstants.SUCCESS) leads to the list and closes this
     * screen. On failure (ERROR_TYPE, AppConstants.FAILURE) it only dismisses, so the typed text
     * stays for another try.
     */
    private void showSuccessDialog(boolean Success,String message)
    {
        if(Success)
        {
            Utility.sweetDialogShow(this, SweetAlertDialog.SUCCESS_TYPE, new SweetAlertDialog.OnSweetClickListener() {
                @Override
                public void onClick(SweetAlertDialog sweetAlertDialog) {
                    Intent intent = new Intent(getApplicationContext(),FeedbackListActivity.class);
                    startActivity(intent);
                    finish();
                }
            }, AppConstants.SUCCESS, message);
        }
        else
        {
            Utility.sweetDialogShow(this,SweetAlertDialog.ERROR_TYPE,new SweetAlertDialog.OnSweetClickListener(){
                @Override
                public void onClick(SweetAlertDialog sDialog) {
                    sDialog.dismissWithAnimation();
                    sDialog.dismissWithAnimation();
                }
            },AppConstants.FAILURE,message);
        }
    }

    /**
     * Opens a new list screen and closes this one, dropping any typed text.
     */
    @OnClick(R.id.btn_cancel)
    public void Cancel(){
        startActivity(new Intent(getApplicationContext(),FeedbackListActivity.class));
        finish();
    }
}

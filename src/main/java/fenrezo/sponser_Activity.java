package fenrezo;

import android.content.Context;
import android.content.Intent;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.graphics.Rect;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.Toolbar;
import android.view.TouchDelegate;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.suyashaijmf.R;

import fenrezo.Profile.OTPActivity;

/**
 * Splash-style screen listing five sponsors. It leaves for the menu or OTP login either when home
 * is tapped or when 8 seconds pass with no sponsor opened.
 */
public class sponser_Activity extends AppCompatActivity {

    ImageView imgsponser1, imgtvsponser2, imgtvsponser3, imgtvsponser4, imgtvsponser5, home;
    Toolbar toolbar;
    String Mob, Set_id;
    SQLiteDatabase db;
    int count;
    public String redirect_flag = "" , sponserclickflag ="";
    public String  Desai_url ="http://www.sponsor-one.example/", Roofastc_url = "http://sponsor-two.example/";
    TextView tvSponser1,tvSponser2,tvSponser3,tvSponser4,tvSponser5;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_sponser_);
        // After 8 seconds move on, unless the user has already navigated away
        new Thread() {
            @Override
            public void run() {
                super.run();
                try {
                    sleep(8000);
                } catch (InterruptedException e) {
                    e.printStackTrace();
                } finally {
                    // Runs even after an interrupt, because it is in finally. The redirect is
                    // skipped if home already called check(), a sponsor was tapped or the screen
                    // was closed. The flags are only ever set to non-empty, so once set they stay
                    // set.
                    if (!redirect_flag.equals("") || sponserclickflag.equals("1")) {
                        redirect_flag.equals("1");
                    } else {
                        // check() runs on the UI thread, where the flags are set, so a home tap
                        // at the same moment cannot open the next screen a second time.
                        runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                if (redirect_flag.equals("") && !sponserclickflag.equals("1")) {
                                    check();
                                }
                            }
                        });
                    }
                }
            }

        }.start();

        imgsponser1 = (ImageView) findViewById(R.id.img_sponser1);
        imgtvsponser2 = (ImageView) findViewById(R.id.img_sponser2);
        imgtvsponser3 = (ImageView) findViewById(R.id.img_sponser3);
        imgtvsponser4 = (ImageView) findViewById(R.id.img_sponser4);
        imgtvsponser5 = (ImageView) findViewById(R.id.img_sponser5);
        tvSponser1 = (TextView)findViewById(R.id.sponser1);
        tvSponser2 = (TextView)findViewById(R.id.sponser2);
        tvSponser3 = (TextView)findViewById(R.id.sponser3);
        tvSponser4 = (TextView)findViewById(R.id.sponser4);
        tvSponser5 = (TextView)findViewById(R.id.sponser5);
        toolbar = (Toolbar) findViewById(R.id.toolbar1);
        home = (ImageView) findViewById(R.id.home1);


        // A view holds a single TouchDelegate. If these text views share one parent, each later
        // setTouchDelegate call replaces the previous one.
        final View parentSponser1 = (View) tvSponser1.getParent();
        parentSponser1.post(new Runnable() {
            // Post in the parent's message queue to make sure the parent
            // lays out its children before we call getHitRect()
            @Override
            public void run() {
                final Rect r = new Rect();
                tvSponser1.getHitRect(r);
                // Enlarge the touch area by 100px on each side
                r.top -= 100;
                r.left -= 100;
                r.bottom += 100;
                r.right += 100;
                // Set the TouchDelegate
                parentSponser1.setTouchDelegate(new TouchDelegate(r, tvSponser1));
            }
        });
        // Set Click listeners
        tvSponser1.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Marks that a sponsor was opened, so the pending 8-second timer will not
                // redirect.
                sponserclickflag = "1";
                Intent i = new Intent(getApplicationContext(), sponser1.class);
                // If a sponser1 instance is already in the back stack, the activities above it are
                // finished and that instance is reused instead of a new one being stacked.
                i.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                startActivity(i);
            }
        });

        final View parentSponser2 = (View) tvSponser2.getParent();
        parentSponser2.post(new Runnable() {
            // Post in the parent's message queue to make sure the parent
            // lays out its children before we call getHitRect()
            @Override
            public void run() {
                final Rect r = new Rect();
                tvSponser2.getHitRect(r);
                // Enlarge the touch area by 100px on each side
                r.top -= 100;
                r.left -= 100;
                r.bottom += 100;
                r.right += 100;
                // Set the TouchDelegate
                parentSponser2.setTouchDelegate(new TouchDelegate(r, tvSponser2));
            }
        });
        // Set Click listeners
        tvSponser2.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                sponserclickflag = "1";
                Intent i = new Intent(getApplicationContext(), sponser2.class);
                i.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                startActivity(i);
            }
        });
        final View parentSponser3 = (View) tvSponser3.getParent();
        parentSponser3.post(new Runnable() {
            // Post in the parent's message queue to make sure the parent
            // lays out its children before we call getHitRect()
            @Override
            public void run() {
                final Rect r = new Rect();
                tvSponser3.getHitRect(r);
                // Enlarge the touch area by 100px on each side
                r.top -= 100;
                r.left -= 100;
                r.bottom += 100;
                r.right += 100;
                // Set the TouchDelegate
                parentSponser3.setTouchDelegate(new TouchDelegate(r, tvSponser3));
            }
        });
        // Set Click listeners
        tvSponser3.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                sponserclickflag = "1";
                Intent i = new Intent(getApplicationContext(), sponser3.class);
                i.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                startActivity(i);
            }
        });
        final View parentSponser4 = (View) tvSponser4.getParent();
        parentSponser4.post(new Runnable() {
            // Post in the parent's message queue to make sure the parent
            // lays out its children before we call getHitRect()
            @Override
            public void run() {
                final Rect r = new Rect();
                tvSponser4.getHitRect(r);
                // Enlarge the touch area by 100px on each side
                r.top -= 100;
                r.left -= 100;
                r.bottom += 100;
                r.right += 100;
                // Set the TouchDelegate
                parentSponser4.setTouchDelegate(new TouchDelegate(r, tvSponser4));
            }
        });
        // Set Click listeners
        tvSponser4.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                sponserclickflag = "1";
                Intent i = new Intent(getApplicationContext(), Sponser4.class);
                i.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                startActivity(i);
            }
        });
        final View parentSponser5 = (View) tvSponser5.getParent();
        parentSponser5.post(new Runnable() {
            // Post in the parent's message queue to make sure the parent
            // lays out its children before we call getHitRect()
            @Override
            public void run() {
                final Rect r = new Rect();
                tvSponser5.getHitRect(r);
                // Enlarge the touch area by 100px on each side
                r.top -= 100;
                r.left -= 100;
                r.bottom += 100;
                r.right += 100;
                // Set the TouchDelegate
                parentSponser5.setTouchDelegate(new TouchDelegate(r, tvSponser5));
            }
        });
        // Set Click listeners
        tvSponser5.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                sponserclickflag = "1";
                Intent i = new Intent(getApplicationContext(), Sponser5.class);
                i.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                startActivity(i);
            }
        });
        imgsponser1.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                sponserclickflag = "1";
                Intent i = new Intent(getApplicationContext(), sponser1.class);
                // Unlike the text click, this adds no CLEAR_TOP, so each tap stacks a new sponser1
                // instance.
                startActivity(i);
            }
        });

        imgtvsponser2.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                sponserclickflag = "1";
                Intent i = new Intent(getApplicationContext(), sponser2.class);
                // No CLEAR_TOP here either, matching image 1 and image 5.
                startActivity(i);
            }
        });
        imgtvsponser3.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                sponserclickflag = "1";
                Intent i = new Intent(getApplicationContext(), sponser3.class);
                i.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                startActivity(i);
            }
        });
        imgtvsponser4.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                sponserclickflag = "1";
                Intent i = new Intent(getApplicationContext(), Sponser4.class);
                i.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                startActivity(i);
            }
        });
        imgtvsponser5.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                sponserclickflag = "1";
                Intent i = new Intent(getApplicationContext(), Sponser5.class);
                startActivity(i);
            }
        });

        //----------toolbar section -----------//
        setSupportActionBar(toolbar);
        final View parent = (View) home.getParent();
        parent.post(new Runnable() {
            // Post in the parent's message queue to make sure the parent
            // lays out its children before we call getHitRect()
            @Override
            public void run() {
                final Rect r = new Rect();
                home.getHitRect(r);
                // Enlarge the touch area by 100px on each side
                r.top -= 100;
                r.left -= 100;
                r.bottom += 100;
                r.right += 100;

                // Set the TouchDelegate
                parent.setTouchDelegate(new TouchDelegate(r, home));
            }
        });
        // Set Click listeners
        home.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Set before check() so that a timer that has not fired yet skips its own
                // redirect. If the timer already ran, check() runs a second time.
                redirect_flag = "1";
                check();
            }
        });
    }

    @Override
    protected void onDestroy() {
        // A closed screen opens nothing when the timer fires.
        redirect_flag = "1";
        super.onDestroy();
    }
    // Opens the menu when a stored profile exists, otherwise the OTP login
    public void check() {

        String flag ="0";
        db = openOrCreateDatabase("Fenrezo.db", Context.MODE_PRIVATE, null);

        // Reads sqlite_master, so a missing Profile_table yields 0 rows instead of making the
        // select below throw. The count is 1 when the table exists.
        String query = "select DISTINCT tbl_name from sqlite_master where tbl_name = '" + "Profile_table" + "'";
        Cursor cursor = db.rawQuery(query, null);

        int count = cursor.getCount();
        System.out.println("New count...." + count);
        System.out.println("New Mob...." + Mob);

        if (cursor != null) {
            if (count > 0) {
                db = openOrCreateDatabase("Fenrezo.db", Context.MODE_PRIVATE, null);
                Cursor cursor3 = db.rawQuery("select * from " + "Profile_table", null);

                // Any row sets flag to "1". Set_id ends up holding the ID of the last row read.
                // getColumnIndex returns -1 when there is no ID column, and getString then fails.
                if (cursor3 != null && cursor3.moveToFirst()) {
                    do {
                        Set_id = cursor3.getString(cursor3.getColumnIndex("ID"));

                        System.out.println("New count2...." + count);
                        System.out.println("New Mob...." + Mob);
                        flag = "1";
                    } while (cursor3.moveToNext());
                }
            }
            else
            {
                cursor.close();
            }
        }
        cursor.close();
        db.close();
        // flag is only ever assigned the literal "0" or "1", so this reference comparison matches
        // the "0" set above. A computed string would not match.
        if(flag == "0")
        {
            Intent i = new Intent(getApplicationContext(), OTPActivity.class);
            startActivity(i);
        }
        else
        {
            Intent i = new Intent(getApplicationContext(), Menu.class);
            startActivity(i);
        }


    }

}

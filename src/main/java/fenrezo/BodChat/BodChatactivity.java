/*
 * Shows the chat web page for the user whose id is read from the local SQLite profile table. The
 * toolbar has a back arrow and a home icon; each gets a hit area widened by 100 pixels per side
 * and opens Menu. The two buttons for switching between member chat and this chat are hidden when
 * the stored committee flag is "0". find_UID must run before the page loads and before the
 * visibility check, because both read the fields it fills.
 */
package fenrezo.BodChat;

import android.content.Intent;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.graphics.Rect;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.Toolbar;
import android.view.TouchDelegate;
import android.view.View;
import android.webkit.WebView;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.suyashaijmf.R;

import fenrezo.Chat;
import fenrezo.Menu;

public class BodChatactivity extends AppCompatActivity {

    WebView wv_bod;
    Toolbar toolbar;
    ImageView imghome;
    ImageView imgarrow;
    SQLiteDatabase db;
    String u_id;
    TextView toolbar_title;
    String is_commitee_member;
    @Bind(R.id.btn_member_chat)
    Button btn_member_chat;
    @Bind(R.id.btn_bod_chat)
    Button btn_bod_chat;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_bod_chatactivity);
        // Must follow setContentView: the generated binder looks the buttons up in the inflated
        // layout and throws if they are not there.
        ButterKnife.bind(BodChatactivity.this);

        wv_bod = (WebView) findViewById(R.id.chatWebview);
        find_UID();
        wv_bod.getSettings().setJavaScriptEnabled(true);
        wv_bod.getSettings().setDomStorageEnabled(true);

        // The id is concatenated after the literal "USERID" text. With no profile row, u_id stays
        // null and the URL ends in the text "null".
        wv_bod.loadUrl("http://appserver.example/fenrezo/"+"bodchat/index.php?id=USERID"+ u_id);

        toolbar =  (Toolbar) findViewById(R.id.toolbar1);
        toolbar_title = (TextView)findViewById(R.id.toolbar_title);
        imgarrow = (ImageView) findViewById(R.id.arrow);
        imghome= (ImageView)findViewById(R.id.home_icon) ;
        toolbar_title.setText("Bod Chat");
        setSupportActionBar(toolbar);
         /* Increment the hit box of arrow image button*/
        final View parent = (View)imgarrow.getParent();
        // Posted so it runs after layout, when getHitRect returns real bounds. For example, a 48
        // by 48 icon gets a touch area of 248 by 248 in its parent. A view holds a single
        // TouchDelegate, so if both icons share a parent, the runnable that runs last sets the
        // delegate in effect.
        parent.post(new Runnable() {
            public void run() {
                final Rect rect = new Rect();
                imgarrow.getHitRect(rect);
                rect.top -= 100;    // increase top hit area
                rect.left -= 100;   // increase left hit area
                rect.bottom += 100; // increase bottom hit area
                rect.right += 100;  // increase right hit area
                parent.setTouchDelegate( new TouchDelegate(rect , imgarrow));
            }
        });
        // finish() removes this screen, so Back from Menu does not come back here.
        imgarrow.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(getApplicationContext(), Menu.class);
                startActivity(intent);
                finish();
            }
        });
        final View parent_h = (View)imghome.getParent();
        parent_h.post(new Runnable() {
            public void run() {
                final Rect rect = new Rect();
                imghome.getHitRect(rect);
                rect.top -= 100;    // increase top hit area
                rect.left -= 100;   // increase left hit area
                rect.bottom += 100; // increase bottom hit area
                rect.right += 100;  // increase right hit area
                parent_h.setTouchDelegate( new TouchDelegate(rect , imghome));
            }
        });
        imghome.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                Intent intent = new Intent(getApplicationContext(), Menu.class);
                startActivity(intent);
                finish();
            }
        });

        // The buttons are hidden only when the value is exactly "0". A null, empty or any other
        // value leaves both visible.
        if((is_commitee_member != null && !is_commitee_member.equals(""))&& is_commitee_member.equals("0"))
        {
            btn_bod_chat.setVisibility(View.GONE);
            btn_member_chat.setVisibility(View.GONE);
        }
    }

    /**
     * Reads every row of Profile_table and overwrites the two fields on each pass, so the last
     * row's values win. With no rows, both fields keep their earlier values, which start as null.
     */
    public void find_UID() {
        db = openOrCreateDatabase("Fenrezo.db",MODE_PRIVATE, null);
        Cursor cursor = db.rawQuery("select * from Profile_table", null);
        if (cursor != null) {
            if  (cursor.moveToFirst()) {
                do {
                    u_id = cursor.getString(cursor.getColumnIndex("ID"));
                    is_commitee_member = cursor.getString(cursor.getColumnIndex("is_commitee_members"));

                }while (cursor.moveToNext());
            }
        }
        db.close();

    }
    @OnClick(R.id.btn_member_chat)
    public void MemberChat(){
        Intent i = new Intent( getApplicationContext(),Chat.class);
        startActivity(i);
        finish();
    }
    @OnClick(R.id.btn_bod_chat)
    public void Bod(){
        // Starts a fresh instance of this same activity and finishes the current one.
        Intent i = new Intent( getApplicationContext(),BodChatactivity.class);
        startActivity(i);
        finish();
    }

}

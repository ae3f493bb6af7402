/*
 * Shows a bulletin screen: it posts to the bulletin endpoint, turns each result into a row holding
 * a name and a comma-separated image list, and shows the rows in a ListView whose rows load each
 * image with Glide. Beside the list it loads a chat page in a JavaScript-enabled WebView for the
 * user id read from Profile_table, or "2" when no UserId is saved in UserPrefs. newsList is filled
 * only by the network callback and read by the adapter made in list(), so the list stays empty
 * until a reply parses. The toolbar icons get enlarged touch areas and return to Menu.
 */
package fenrezo;

import android.content.Intent;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.graphics.Rect;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.Toolbar;
import android.view.TouchDelegate;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.widget.Button;
import android.widget.HorizontalScrollView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.SimpleAdapter;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.android.volley.Request;
import com.android.volley.Response;
import com.android.volley.error.AuthFailureError;
import com.android.volley.error.VolleyError;
import com.android.volley.request.StringRequest;
import com.android.volley.toolbox.Volley;
import com.bumptech.glide.Glide;
import com.suyashaijmf.R;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;
import java.util.Set;

import org.json.JSONArray;
import org.json.JSONObject;

import fenrezo.BodChat.BodChatactivity;

public class monthlybulletin extends AppCompatActivity {
    TextView toolbar_title;
    ListView lv;
    WebView mywebview;
    ImageView imgarrow, imghome;
    Toolbar toolbar;
    /**
     * Each map holds "state", shown as the row text, and "item", the whole comma-separated image
     * string for that row.
     */
    ArrayList<HashMap<String, String>> newsList;
    String striid;
    SimpleAdapter adapter;
    @Bind(R.id.btn_member_chat)
    Button btn_member_chat;
    @Bind(R.id.btn_bod_chat)
    Button btn_bod_chat;
    String url = "http://api.example/app/index.php/webservice/stateList";
    String cityurl = "http://api.example/app/index.php/webservice/cubeBulletin";
    SQLiteDatabase db;
    /**
     * u_id is set by find_UID from Profile_table, or to "2" in onCreate, and becomes the end of
     * the chat page address.
     */
    String u_id, is_commitee_member;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_chat);

        lv = (ListView) findViewById(R.id.listview);
        newsList = new ArrayList<HashMap<String, String>>();
        // The reply is delivered later on the main thread, so lv must already be assigned, as it
        // is above, before list() sets the adapter.
        getCityFromServer();
        Intent i = getIntent();
        striid = i.getStringExtra("id");
        ButterKnife.bind(this);
        HorizontalScrollView myscrollview = (HorizontalScrollView) findViewById(R.id.horiztonal_scrollview_id);
        mywebview = (WebView) findViewById(R.id.chatWebview);
        WebSettings webSettings = mywebview.getSettings();
        webSettings.setJavaScriptEnabled(true);
        webSettings.setDomStorageEnabled(true);

        // u_id must be set before the next line builds the address; a saved UserId only decides
        // whether the database is read, and its value is not used here.
        if (!getSharedPreferences("UserPrefs", MODE_PRIVATE).getString("UserId", "").equals("")) find_UID(); else u_id = "2";
        mywebview.loadUrl("http://api.example/chat/index.php?id=USERID" + u_id);
        toolbar = (Toolbar) findViewById(R.id.toolbar1);
        toolbar_title = (TextView) findViewById(R.id.toolbar_title);


        imgarrow = (ImageView) findViewById(R.id.arrow);
        imghome = (ImageView) findViewById(R.id.home_icon);

        toolbar_title.setText("Monthly Bulletin");


        setSupportActionBar(toolbar);

        final View parent = (View) imgarrow.getParent();  // parent that delegates touches to the enlarged hit area
        // Posting defers the work until after layout, when getHitRect returns the icon's real
        // bounds in the parent's coordinates. With 100 px added on each side, a 48 by 48 icon at
        // (10,10)-(58,58) answers taps anywhere in (-90,-90)-(158,158).
        parent.post(new Runnable() {
            @Override
            public void run() {
                final Rect rect = new Rect();
                imgarrow.getHitRect(rect);
                rect.top -= 100;    // increase top hit area
                rect.left -= 100;   // increase left hit area
                rect.bottom += 100; // increase bottom hit area
                rect.right += 100;  // increase right hit area
                parent.setTouchDelegate(new TouchDelegate(rect, imgarrow));

            }
        });
        imgarrow.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                // Finishing after starting Menu keeps this screen off the back stack, the same as
                // the home icon below.
                Intent i = new Intent(getApplicationContext(), Menu.class);
                startActivity(i);
                finish();

            }
        });
        final View parent1 = (View) imghome.getParent();  // parent that delegates touches to the enlarged hit area
        parent1.post(new Runnable() {
            @Override
            public void run() {
                final Rect rect = new Rect();
                imghome.getHitRect(rect);
                rect.top -= 100;    // increase top hit area
                rect.left -= 100;   // increase left hit area
                rect.bottom += 100; // increase bottom hit area
                rect.right += 100;  // increase right hit area
                parent1.setTouchDelegate(new TouchDelegate(rect, imghome));
            }
        });

        imghome.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent changeIntent = new Intent(getApplicationContext(), Menu.class);
                startActivity(changeIntent);

                finish();
            }
        });

    }

    private void getCityFromServer() {
        StringRequest eventReq = new StringRequest(Request.Method.POST,
                cityurl, new Response.Listener<String>() {

            @Override
            public void onResponse(String response) {

                try {

                    JSONObject obj = new JSONObject(response);

                    // Expects {"result":[{"name":..., "image":"a,b"}]}; a missing key or malformed
                    // JSON jumps to the catch, so list() is not reached for that reply.
                    JSONArray result = obj.getJSONArray("result");
                    for (int i = 0; i < result.length(); i++) {
                        JSONObject data = result.getJSONObject(i);
                        String idstate = data.getString("name");
                        String state = data.getString("image");

                        String[] images = state.split(",");
                        HashMap<String, String> map = new HashMap<String, String>();
                        map.put("state", idstate);

                        for (int j = 0; j < images.length; j++) {

                            map.put("item", state);
                        }
                        newsList.add(map);
                    }
                    list();

                } catch (Exception e) {

                }
            }
        }, new Response.ErrorListener() {

            @Override
            public void onErrorResponse(VolleyError error) {

                Toast.makeText(getApplicationContext(), error.getMessage(),
                        Toast.LENGTH_LONG).show();
            }
        }) {
            @Override
            protected Map<String, String> getParams() throws AuthFailureError {
                // The POST carries no form fields.
                Map<String, String> params = new HashMap<>();

                return params;
            }
        };
        // A new request queue is made on each call.
        Volley.newRequestQueue(this).add(eventReq);
    }

    private void list() {
        adapter = new SimpleAdapter(getApplicationContext(), newsList, R.layout.row_menu, new String[]{"state"},
                new int[]{R.id.txtstate}) {
            ImageView img;

            @Override
            public View getView(int position, View convertView, ViewGroup parent) {
                // Passing null instead of convertView makes SimpleAdapter inflate a fresh row each
                // time, so images added to one row never carry over into another; the cast below
                // needs row_menu's root to be a LinearLayout.
                View view = super.getView(position, null, parent);
                LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(50, 50);
                // The row's map is read back through adapter.getItem, and only its "item" entry
                // yields images.
                for (Map.Entry image : (Set<Map.Entry>) ((HashMap) adapter.getItem(position)).entrySet()) {
                    if (!"item".equals(image.getKey())) continue; // "state" is the name, shown as text

                    System.out.print(image.getKey() + "item");

                    // Each comma-separated piece is one image address: "a.png,b.png" gives two 50
                    // by 50 px ImageViews appended to the row, each with 35 px top and bottom
                    // margins.
                    String value[] = ((String) image.getValue()).split(",");

                    for (String string : value) {
                        img = new ImageView(getApplicationContext());

                        Glide.with(getApplicationContext()).load(string).into(img);

                        System.out.println(string + "\t");

                        // One LayoutParams object is shared by every image in the row, so these
                        // margins apply to all of them.
                        layoutParams.setMargins(0, 35, 0, 35);
                        img.setLayoutParams(layoutParams);
                        ((LinearLayout) view).addView(img);
                    }
                    System.out.println();
                }
                return view;
            }


        };
        lv.setAdapter(adapter);
    }

    /**
     * Each row of Profile_table overwrites u_id and is_commitee_member, so the last row's values
     * remain; with no rows both keep their earlier values.
     */
    public void find_UID() {
        db = openOrCreateDatabase("Fenrezo.db",
                MODE_PRIVATE, null);
        String selectQuery = "select * from Profile_table";
        Cursor c = db.rawQuery(selectQuery, null);
        if (c != null && c.moveToFirst()) {
            do {
                u_id = c.getString(c.getColumnIndex("ID"));
                is_commitee_member = c.getString(c.getColumnIndex("is_commitee_members"));
            } while (c.moveToNext());
        }
        db.close();

    }


    @OnClick(R.id.btn_bod_chat)
    public void Bod() {

        // Opens the board chat screen and finishes this one.
        Intent intent = new Intent(getApplicationContext(), BodChatactivity.class);
        startActivity(intent);
        finish();
    }

    @OnClick(R.id.btn_member_chat)
    public void MemberChat() {
        // Starts a new instance of this same screen and finishes the current one, so the bulletin
        // list and chat page load again from the start.
        Intent intent = new Intent(getApplicationContext(), monthlybulletin.class);
        startActivity(intent);
        finish();

    }
}

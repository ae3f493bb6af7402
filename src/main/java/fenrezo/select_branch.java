/*
 * Lists branches: onCreate reads the "id" and "ids" extras, posts "id" as fk_city_id to the branch
 * list endpoint and fills a ListView with each returned branch name. Tapping a row opens
 * CommiteeActivity with that branch's id and name plus both incoming extras, while the back arrow
 * reopens select_city with the two extras and home goes to Menu. Beside the list it loads a
 * JavaScript-enabled chat WebView for the user id from Profile_table, or "2" when no UserId is
 * saved. newsList and the adapter exist only after a reply parses, and the row click reads its
 * data back from that adapter.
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
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.ImageView;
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
import com.suyashaijmf.R;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONObject;

import fenrezo.BodChat.BodChatactivity;
import fenrezo.committee.CommiteeActivity;
import fenrezo.utils.Utility;

public class select_branch extends AppCompatActivity {
    TextView toolbar_title;
    ListView lv;
    WebView mywebview;
    ImageView imgarrow, imghome;
    Toolbar toolbar;
    ArrayList<HashMap<String, String>> newsList;
    /**
     * striidss holds the "id" extra, sent as fk_city_id and forwarded as "id" or "idss"; striids
     * holds "ids" and is only forwarded.
     */
    String striids,striidss;
    SimpleAdapter adapter;
    @Bind(R.id.btn_member_chat)
    Button btn_member_chat;
    @Bind(R.id.btn_bod_chat)
    Button btn_bod_chat;
    String url = "http://api.example/app/index.php/webservice/stateList";
    String cityurl = "http://api.example/app/index.php/webservice/branchList";
    SQLiteDatabase db;
    String u_id, is_commitee_member;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_chat);

        lv = (ListView) findViewById(R.id.listview);
        newsList = new ArrayList<HashMap<String, String>>();
        getCityFromServer();
        Intent i = getIntent();
        striidss = i.getStringExtra("id");
        striids=i.getStringExtra("ids");
        ButterKnife.bind(this);
        mywebview = (WebView) findViewById(R.id.chatWebview);
        WebSettings webSettings = mywebview.getSettings();
        webSettings.setJavaScriptEnabled(true);
        webSettings.setDomStorageEnabled(true);

        // u_id must be set before the next line builds the chat address; a saved UserId only
        // decides whether the database is read.
        if (!getSharedPreferences("UserPrefs", MODE_PRIVATE).getString("UserId", "").equals("")) find_UID(); else u_id = "2";
        mywebview.loadUrl("http://api.example/chat/index.php?id=USERID" + u_id);
        toolbar = (Toolbar) findViewById(R.id.toolbar1);
        toolbar_title = (TextView) findViewById(R.id.toolbar_title);


        imgarrow = (ImageView) findViewById(R.id.arrow);
        imghome = (ImageView) findViewById(R.id.home_icon);

        toolbar_title.setText("Select branch");


        setSupportActionBar(toolbar);

        final View parent = (View) imgarrow.getParent();  // parent that delegates touches to the enlarged hit area
        // Posting defers the work until after layout, so getHitRect gives real bounds; a 40 by 40
        // icon at (0,0)-(40,40) then answers taps in (-100,-100)-(140,140).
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

                // Both extras go back unchanged so select_city is rebuilt with the same input;
                // finishing keeps this screen off the back stack.
                Intent i = new Intent(getApplicationContext(), select_city.class);
                i.putExtra("id",striidss);
                i.putExtra("ids",striids);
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
        lv.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                try {
                    // Rows are the maps built in onResponse, so "id" is the branch id and "state"
                    // the branch name.
                    HashMap<String, String> data = (HashMap<String, String>) adapter.getItem(position);
                    String id_branch = data.get("id");

                    String branchname = data.get("state");
                    Intent in = new Intent(select_branch.this, CommiteeActivity.class);
                    in.putExtra("id", id_branch);
                    in.putExtra("idname", branchname);
                    // The incoming "id" leaves as "idss", because "id" now carries the branch id;
                    // this screen is not finished, so Back returns to it.
                    in.putExtra("idss",striidss);
                    in.putExtra("ids",striids);
                    startActivity(in);
                } catch (Exception e) {

                }
            }
        });
    }

    private void getCityFromServer() {
        // The dialog opened here is closed first thing in both the success and the error listener.
        Utility.showProgressDialog(this, "Loading..");
        StringRequest eventReq = new StringRequest(Request.Method.POST,
                cityurl, new Response.Listener<String>() {

            @Override
            public void onResponse(String response) {
                    try{
                        Utility.hideProgressBar();
                        JSONObject obj = new JSONObject(response);
                        // Expects {"result":[{"id":..., "branch_name":...}]}; the name is stored
                        // under "state", the key that list() shows, and any parse failure skips
                        // list().
                        JSONArray result = obj.getJSONArray("result");
                        for (int i = 0; i < result.length(); i++) {
                            JSONObject data = result.getJSONObject(i);
                            String idbranch = data.getString("id");
                            String branch_name = data.getString("branch_name");
                            HashMap<String, String> map = new HashMap<String, String>();
                            map.put("id", idbranch);
                            map.put("state", branch_name);
                            newsList.add(map);
                        }
                        list();

                    }
                        catch(Exception e){

                        }

            }
        }, new Response.ErrorListener() {

            @Override
            public void onErrorResponse(VolleyError error) {
                Utility.hideProgressBar();
                // Every network or server error shows this same fixed message.
                Toast.makeText(getApplicationContext(), "Please check internet connection!!",
                        Toast.LENGTH_LONG).show();
            }
        }) {
            @Override
            protected Map<String, String> getParams() throws AuthFailureError {
                Map<String, String> params = new HashMap<>();
                params.put("fk_city_id", striidss);


                return params;
            }
        };
        Volley.newRequestQueue(this).add(eventReq);
    }

    private void list() {
        // Only "state" is mapped to txtstate; "id" stays in the map for the row click handler.
        adapter = new SimpleAdapter(getApplicationContext(), newsList, R.layout.menu, new String[]{"state"},
                new int[]{R.id.txtstate}) {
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

        // Opens the member Chat screen and finishes this one.
        Intent intent = new Intent(getApplicationContext(), Chat.class);
        startActivity(intent);
        finish();

    }
}

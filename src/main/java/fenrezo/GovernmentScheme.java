/*
 * Shows a list of government schemes fetched from the server above a chat web page, and sends the
 * user on to a scheme's sub-schemes or to one of two chat screens. onCreate starts an asynchronous
 * POST and then wires up the views. When the response arrives, onResponse fills newsList with
 * id/title maps, and list() shows them through a SimpleAdapter. Tapping a row reads that map back
 * from the adapter and passes its id to GovernmentSchemeDtail as the "ids" extra. find_UID and the
 * saved UserId preference decide which user id is appended to the chat page address.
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
import com.android.volley.RequestQueue;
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
import fenrezo.utils.Utility;

public class GovernmentScheme extends AppCompatActivity {
    SQLiteDatabase db;
    @Bind(R.id.btn_member_chat)
    Button btn_member_chat;

    @Bind(R.id.btn_bod_chat)
    Button btn_bod_chat;
    WebView mywebview;
    String is_commitee_member;
    /**
     * Rows for the list view, each a map with the keys "id" and "title". It is filled only by the
     * server response and is the data list handed to the adapter in list().
     */
    ArrayList<HashMap<String, String>> newsList;
    ListView lv;
    String striid,strtitle,description;
    SimpleAdapter adapter;
    /**
     * User id appended to the chat page address. It is set either by find_UID or to "2" in
     * onCreate.
     */
    String u_id;
    TextView toolbar_title;
    Toolbar toolbar;
    ImageView imgarrow,imghome;
    String url="http://backend.example/api/index.php/webservice/stateList";

    /**
     * Endpoint that getCityFromServer POSTs to, with master_event_id=1.
     */
    String cityurl="http://backend.example/api/index.php/webservice/governmentSchemeList";
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_chat);




        lv = (ListView)findViewById(R.id.listview);
        newsList = new ArrayList<>();
        // The request is asynchronous: onCreate carries on at once, and the list stays empty until
        // onResponse calls list() on the main thread.
        getCityFromServer();
        striid = getIntent().getStringExtra("id");

        // Fills btn_member_chat and btn_bod_chat and hooks their clicks to MemberChat and Bod. It
        // must come after setContentView, or the buttons cannot be found.
        ButterKnife.bind(this);

        mywebview = (WebView) findViewById(R.id.chatWebview);
        // JavaScript and DOM storage are switched on before loadUrl, so the chat page has both
        // from its first load.
        mywebview.getSettings().setJavaScriptEnabled(true);
        mywebview.getSettings().setDomStorageEnabled(true);
        // With a non-empty UserId preference, u_id is read from Profile_table by find_UID;
        // otherwise it is set to "2".
        if (!getSharedPreferences("UserPrefs", MODE_PRIVATE).getString("UserId", "").equals("")) find_UID(); else u_id = "2";
        mywebview.loadUrl("http://backend.example/chat/index.php?id=USERID" + u_id);

        toolbar = (Toolbar) findViewById(R.id.toolbar1);

        toolbar_title = (TextView)findViewById(R.id.toolbar_title);
        imgarrow= (ImageView)findViewById(R.id.arrow);
        imghome=(ImageView)findViewById(R.id.home_icon);
        toolbar_title.setText("Goverment Scheme");

            setSupportActionBar(toolbar);

        final View parent = (View) imgarrow.getParent();
        // Posted to the parent so that it runs after layout. Before layout, getHitRect would
        // report an empty rectangle and the enlarged area would be wrong.
        parent.post(new Runnable() {
            public void run() {

                final Rect rect = new Rect();
                imgarrow.getHitRect(rect);
                // Example: an arrow whose hit rect is (10,10)-(58,58) gets a touch area of
                // (-90,-90)-(158,158) in the parent's coordinates.
                rect.top -= 100;    // increase top hit area
                rect.left -= 100;   // increase left hit area
                rect.bottom += 100; // increase bottom hit area
                rect.right += 100;  // increase right hit area
                parent.setTouchDelegate( new TouchDelegate( rect , imgarrow));
            }
        });
        // The back arrow leads to Menu, just like the home icon, and finish() takes this screen
        // off the back stack.
        imgarrow.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent i=new Intent(getApplicationContext(),Menu.class);
                startActivity(i);
                finish();
            }
        });

        final View parent1 = (View) imghome.getParent();
        // The same touch-area enlargement as above, here for the home icon.
        parent1.post(new Runnable() {
            public void run() {

                final Rect rect = new Rect();
                imghome.getHitRect(rect);
                rect.top -= 100;    // increase top hit area
                rect.left -= 100;   // increase left hit area
                rect.bottom += 100; // increase bottom hit area
                rect.right += 100;  // increase right hit area
                parent1.setTouchDelegate( new TouchDelegate( rect , imghome));
            }
        });
        imghome.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent i=new Intent(getApplicationContext(),Menu.class);
                startActivity(i);
                finish();
            }
        });
        lv.setOnItemClickListener(new AdapterView.OnItemClickListener()
        {
            @Override
            public void onItemClick(android.widget.AdapterView<?> parent, View view, int position, long id) {
                try {
                    // getItem returns the HashMap stored in newsList at this position. Its "id" is
                    // sent on as the "ids" extra, which GovernmentSchemeDtail uses as the scheme
                    // id.
                    HashMap<String, String> item = (HashMap<String, String>) adapter.getItem(position);
                    striid = item.get("id");
                    description = item.get("long_desc");
                    strtitle = item.get("title");

                    Intent in1 = new Intent(GovernmentScheme.this, GovernmentSchemeDtail.class);
                    in1.putExtra("ids", striid);
                    startActivity(in1);
                }
                catch (Exception ee){

                }

            }


        });

    }


    private void getCityFromServer() { // Loads the government scheme list from the server
        Utility.showProgressDialog(GovernmentScheme.this, "Loading..");
        // Volley calls both listeners on the main thread, so they can update views and newsList
        // directly.
        com.android.volley.request.StringRequest postRequest = new com.android.volley.request.StringRequest(
                Request.Method.POST, cityurl,

                new Response.Listener<String>() {
                    @Override
                    public void onResponse(String response) {
                        try {
                            // The dialog is hidden before parsing, so it closes even when the JSON
                            // turns out to be invalid.
                            Utility.hideProgressBar();
                            JSONObject job = new JSONObject(response);
                            // Example: the response {"result":[{"id":"7","scheme_name":"Farm
                            // aid"}]} adds one row, {id=7, title=Farm aid}.
                            JSONArray ShopsArray = job.getJSONArray("result");
                            for (int i = 0; i < ShopsArray.length(); i++) {
                                JSONObject catJsonObject = ShopsArray
                                        .getJSONObject(i);
                                String id = catJsonObject
                                        .getString("id");
                                String title = catJsonObject
                                        .getString("scheme_name");
                                HashMap<String, String> map = new HashMap<String, String>();
                                // adding each child node to HashMap key => value
                                map.put("id", id);
                                map.put("title", title);
                                newsList.add(map);
                            }
                           // list() runs only after the whole array has been parsed. If an element
                           // lacks "id" or "scheme_name", the exception skips list(), so rows
                           // added before the failure stay in newsList but are never shown.
                           list();
                        }
                        catch (Exception e){

                        }
                    }
                },
                new Response.ErrorListener() {

                    @Override
                    public void onErrorResponse(VolleyError error) {
                        // On a network or HTTP error the dialog is closed, a toast is shown and
                        // newsList is left unchanged.
                        Utility.hideProgressBar();
                        Toast.makeText(getApplicationContext(),"Please check internet connection!!",Toast.LENGTH_LONG).show();
                    }
                }
        ) {
            @Override
            protected Map<String, String> getParams() throws AuthFailureError {
                // Form parameters of the POST; the scheme list is requested for master_event_id 1.
                Map<String, String> params = new HashMap<>();
                params.put("master_event_id", "1");
                return params;
            }
        };
        // A new request queue is built for this single request.
        RequestQueue queue = Volley.newRequestQueue(this);
        queue.add(postRequest);
    }

    private void list()
    {



        // Maps each row's "title" onto the txtstate TextView of the menu row layout. The "id"
        // value stays in the map only, for the click handler to use.
        adapter=new SimpleAdapter(
                getApplicationContext(), newsList,
                R.layout.menu, new String[] { "title" },
                new int[] {R.id.txtstate })
        {

        };
        lv.setAdapter(adapter);
    }




    /**
     * Reads every row of Profile_table in the local Fenrezo.db. Each row overwrites u_id and
     * is_commitee_member, so with several rows the last one wins, and with an empty table both
     * keep their previous values.
     */
    public void find_UID() {
        db = openOrCreateDatabase("Fenrezo.db", MODE_PRIVATE, null);
        Cursor c = db.rawQuery("select * from Profile_table", null);
        if (c != null) {
            if (c.moveToFirst()) {
                do {
                    u_id = c.getString(c.getColumnIndex("ID"));
                    is_commitee_member = c.getString(c.getColumnIndex("is_commitee_members"));
                } while (c.moveToNext());
            }
        }
        db.close();
    }

    /**
     * Bound to btn_bod_chat: it opens BodChatactivity and closes this screen.
     */
    @OnClick(R.id.btn_bod_chat)
    public void Bod(){
        Intent i=new Intent(getApplicationContext(), BodChatactivity.class);
        startActivity(i);
        finish();
    }
    /**
     * Bound to btn_member_chat: it opens Chat and closes this screen.
     */
    @OnClick(R.id.btn_member_chat)
    public void MemberChat(){
        Intent i=new Intent(getApplicationContext(), Chat.class);
        startActivity(i);
        finish();
    }
}

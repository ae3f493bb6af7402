/*
 * Lists the cities of the state passed in the "ids" extra, fetched by a Volley POST, and opens
 * select_branch for a tapped city with both the city id and the state id. onCreate starts the
 * fetch, binds the chat buttons with ButterKnife, loads a chat page in a WebView keyed by a user
 * id from the local Profile_table, and wires the toolbar arrow and home icons. The network
 * response fills newsList, then list() builds the adapter over it, so the item click handler can
 * only fire once that adapter exists. The two buttons open Chat or BodChatactivity and finish this
 * screen.
 */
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

public class select_city extends AppCompatActivity {

    ListView lv;
    WebView mywebview;
    Toolbar toolbar;
    TextView toolbar_title;
    ImageView imgarrow,imghome;
  String u_id,is_commitee_member;
    @Bind(R.id.btn_member_chat)
    Button btn_member_chat;
    @Bind(R.id.btn_bod_chat)
    Button btn_bod_chat;
    SQLiteDatabase db;
    String url="http://server.example/aijmf/index.php/webservice/stateList";
    String cityurl="http://server.example/aijmf/index.php/webservice/cityList";
    SimpleAdapter adapter;
    /**
     * One map per city row: "id" holds the server id and "state" holds the city name, the key the
     * adapter displays.
     */
    ArrayList<HashMap<String, String>> newsList;
    /**
     * striids is the state id received in the "ids" extra and sent as fk_state_id; striid is the
     * city id of the last tapped row.
     */
    String striid,striids;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_chat);
        lv = (ListView)findViewById(R.id.listview);
        newsList= new ArrayList<HashMap<String, String>>();
        // The request is only queued here; getParams reads striids when Volley builds the request
        // body, not at this call.
        getCityFromServer();
        striids=getIntent().getStringExtra("ids");
        // Fills btn_member_chat and btn_bod_chat and attaches their click handlers; it must come
        // after setContentView so the ids resolve.
        ButterKnife.bind(this);
        mywebview=(WebView)findViewById(R.id.chatWebview);
        WebSettings webSettings =mywebview.getSettings();
        webSettings.setJavaScriptEnabled(true);
        webSettings.setDomStorageEnabled(true);
        // With a stored UserId the id is read from the local profile table, otherwise the fixed id
        // "2" is used; the result is appended to the chat URL below.
        if (!getSharedPreferences("UserPrefs", MODE_PRIVATE).getString("UserId", "").equals("")) find_UID(); else u_id = "2";
        mywebview.loadUrl("http://server.example/fenrezo/chat/index.php?id=USERID"+u_id);
        toolbar = (Toolbar) findViewById(R.id.toolbar1);
        toolbar_title = (TextView) findViewById(R.id.toolbar_title);
        imgarrow = (ImageView) findViewById(R.id.arrow);
        imghome = (ImageView) findViewById(R.id.home_icon);
        toolbar_title.setText("Select city");
        setSupportActionBar(toolbar);
        // Enlarge the tap area around the back arrow
        final View arrowParent = (View) imgarrow.getParent();
        // Posted so it runs after layout, when getHitRect returns the arrow's real bounds in its
        // parent; each side grows by 100 px, e.g. a hit rect of (10,10,60,60) becomes
        // (-90,-90,160,160). A view holds one TouchDelegate, so this replaces any delegate already
        // set on the parent.
        arrowParent.post(new Runnable() {
            public void run() {
                Rect arrowRect = new Rect();
                imgarrow.getHitRect(arrowRect);
                arrowRect.top -= 100;
                arrowRect.left -= 100;
                arrowRect.bottom += 100;
                arrowRect.right += 100;
                arrowParent.setTouchDelegate(new TouchDelegate(arrowRect, imgarrow));
            }
        });
        imgarrow.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Back goes to Chat and finishes this screen so it is not left on the stack.
                Intent in = new Intent(getApplicationContext(), Chat.class);
                startActivity(in);
                finish();
            }
        });
        // Enlarge the tap area around the home icon
        final View  homeParent = (View) imghome.getParent();
        // Same 100 px enlargement for the home icon, set on the icon's own parent.
        homeParent.post(new Runnable() {
            public void run() {
                Rect arrowRect = new Rect();
                imghome.getHitRect(arrowRect);
                arrowRect.top -= 100;
                arrowRect.left -= 100;
                arrowRect.bottom += 100;
                arrowRect.right += 100;
                homeParent.setTouchDelegate(new TouchDelegate(arrowRect, imghome));
            }
        });
        imghome.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent in = new Intent(getApplicationContext(), Menu.class);
                startActivity(in);
                finish();
            }
        });
        lv.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                try {
                    // getting values from selected ListItem
                    HashMap<String, String> map = (HashMap<String, String>) adapter.getItem(position);
                    striid=(map.get("id"));
                    Intent menu = new Intent(select_city.this,select_branch.class);
                    menu.putExtra("id", striid);
                    // The state id is passed along unchanged so select_branch receives both levels
                    // of the selection.
                    menu.putExtra("ids",striids);
                    startActivity(menu);
                }catch (Exception e){

                }
            }
        });
    }

    private void getCityFromServer() {

        // Hidden again in both the success and error listeners.
        Utility.showProgressDialog(this,"Loading..");
        StringRequest stringRequest = new StringRequest(

                Request.Method.POST,
                cityurl,
                new Response.Listener<String>() {

                    @Override
                    public void onResponse(String response) {
                        try {
                            Utility.hideProgressBar();

                            // Expects {"result":[{"id":..,"city_name":..},...]}; a missing key
                            // throws, leaving rows added so far in newsList and skipping list(),
                            // so the ListView gets no adapter.
                            JSONObject obj=new JSONObject(response);

                            JSONArray result=obj.getJSONArray("result");
                            for (int i = 0; i < result.length(); i++) {
                                JSONObject menulist = result.getJSONObject(i);
                                String id=menulist.getString("id");
                                String city_name=menulist.getString("city_name");
                                HashMap<String, String> map = new HashMap<String, String>();
                                map.put("id", id);
                                // Stored under "state" because list() maps that key to the row's
                                // text view.
                                map.put("state", city_name);
                                newsList.add(map);
                            }
                            // Builds the adapter only after all rows are parsed; an empty result
                            // array gives an empty list.
                            list();
                        }catch (Exception ex){

                        }

                    }
                },
                new Response.ErrorListener() {
                    @Override
                    public void onErrorResponse(VolleyError error) {
                        Utility.hideProgressBar();
                        Toast.makeText(getApplicationContext(), "Please check internet connection!!", Toast.LENGTH_LONG).show();
                    }
                }) {

            @Override
            protected Map<String, String> getParams() throws AuthFailureError {

                Map<String, String> params = new HashMap<>();
               // The only parameter: the state whose cities are requested.
               params.put("fk_state_id",striids);
                return params;
            }

        };

        // Adding request to request queue
        RequestQueue requestQueue = Volley.newRequestQueue(this);
        requestQueue.add(stringRequest);

    }
    private void list(){
        // Binds each map's "state" value into R.id.txtstate of the R.layout.menu row.
        adapter = new SimpleAdapter(
                getApplicationContext(), newsList,
                R.layout.menu, new String[] {"state"}, new int[] {R.id.txtstate}){
        };
        lv.setAdapter(adapter);

    }
    /**
     * Reads every row of Profile_table; the loop overwrites u_id and is_commitee_member on each
     * row, so the last row wins. With no rows both keep their previous values, null on first use.
     */
    public void find_UID(){
        db=openOrCreateDatabase("Fenrezo.db", Context.MODE_PRIVATE,null);
        Cursor cur=db.rawQuery("select * from Profile_table",null);
        if (cur != null)  {

           if (cur.moveToFirst()) {
                do {
                    u_id=cur.getString(cur.getColumnIndex("ID"));
                    is_commitee_member=cur.getString(cur.getColumnIndex("is_commitee_members"));
                }while (cur.moveToNext());
            }
        }
        db.close();
    }

    /**
     * Called through the generated binder on a debounced click of btn_bod_chat.
     */
    @OnClick(R.id.btn_bod_chat)
    public  void Bod(){
        Intent intent = new Intent(getApplicationContext(), BodChatactivity.class);
        startActivity(intent);
        finish();
    }
    @OnClick(R.id.btn_member_chat)
    public  void MemberChat(){
        Intent intent = new Intent(getApplicationContext(), Chat.class);
        startActivity(intent);
        finish();
    }

}

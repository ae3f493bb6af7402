/*
 * Shows a list of states loaded from a web service beside a chat web page for the current user,
 * with toolbar and chat-button navigation. onCreate queues the state request behind a progress
 * dialog, binds the buttons, resolves u_id and loads the chat page. The response handler fills
 * newsList, and list attaches it to the ListView. Tapping a state opens select_city with that
 * state's id.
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

public class Chat extends AppCompatActivity {

    @Bind(R.id.btn_member_chat)
    Button btn_member_chat;
    @Bind(R.id.btn_bod_chat)
    Button btn_bod_chat;
    WebView mywebview;
    ImageView imgarrow,imghome;
    TextView toolbar_title;
    Toolbar toolbar;

    ListView lv;
    /**
     * Holds one map per state, with keys "id" and "state".
     */
    ArrayList<HashMap<String, String>> newsList;
    SimpleAdapter adapter;
    String u_id,is_commitee_member;
    /**
     * Holds the id of the state tapped most recently; only the item click handler writes it.
     */
    String striid;
    SQLiteDatabase db;
    String url="http://backend.example/aijmf/index.php/webservice/stateList";
    String cityurl="http://backend.example/aijmf/index.php/webservice/cityList";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_chat);
        lv=(ListView) findViewById(R.id.listview);
        newsList = new ArrayList<HashMap<String, String>>();

        // The request is queued before the layout lookups below. Either Volley callback hides the
        // dialog it shows.
        getStatesFromServer();
        ButterKnife.bind(this);

        mywebview = (WebView) findViewById(R.id.chatWebview);

        mywebview.getSettings().setJavaScriptEnabled(true); // enable javascript
        mywebview.getSettings().setDomStorageEnabled(true);
        // Uses the id from the local Profile_table when preferences hold a non-empty "UserId", and
        // the fixed id "2" otherwise. u_id must be set here, before the next line builds the URL.
        if (!getSharedPreferences("UserPrefs", MODE_PRIVATE).getString("UserId", "").equals("")) find_UID(); else u_id = "2";
        mywebview.loadUrl("http://backend.example/fenrezo/chat/index.php?id=USERID"+u_id);


        toolbar=(Toolbar)findViewById(R.id.toolbar1);
        toolbar_title=(TextView)findViewById(R.id.toolbar_title);
        imgarrow=(ImageView)findViewById(R.id.arrow);
        imghome=(ImageView)findViewById(R.id.home_icon);
        toolbar_title.setText("Select State");
        setSupportActionBar(toolbar);
        final View arrowParent = (View) imgarrow.getParent();
        arrowParent.post(new Runnable() {
            @Override
            public void run() {

                // Post in the parent's message queue to make sure the parent
                // lays out its children before we call getHitRect()
                Rect r = new Rect();
                imgarrow.getHitRect(r);
                // Widens the arrow's touch area by 100 pixels per side. For example, a hit
                // rectangle from (10,10) to (58,58) becomes (-90,-90) to (158,158).
                r.top -= 100;
                r.left -= 100;
                r.bottom += 100;
                r.right += 100;
                arrowParent.setTouchDelegate(new TouchDelegate(r, imgarrow));

            }
        });
        imgarrow.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                // Unlike the scheme screen, the back arrow here goes to Menu, the same target as
                // the home icon.
                Intent ik=new Intent(getApplicationContext(), Menu.class);
                startActivity(ik);
                finish();

            }
        });
        lv.setOnItemClickListener(new AdapterView.OnItemClickListener() {

            @Override
            public void onItemClick(AdapterView<?> parent, View view,
                                    final int position, long id) {

                try{

                    HashMap<String, String> hashMap = (HashMap<String, String>) adapter
                            .getItem(position);

                    // The tapped state's id is kept in the field and sent to select_city as "ids".
                    striid=hashMap.get("id");


                    Intent intent=new Intent(Chat.this,select_city.class);
                    intent.putExtra("ids",striid);
                    startActivity(intent);


                }catch(Exception e){
                }

            }
        });
        final View homeParent = (View) imghome.getParent();
        homeParent.post(new Runnable() {
            @Override
            public void run() {

                // Post in the parent's message queue to make sure the parent
                // lays out its children before we call getHitRect()
                Rect r = new Rect();
                imghome.getHitRect(r);
                r.top -= 100;
                r.left -= 100;
                r.bottom += 100;
                r.right += 100;
                homeParent.setTouchDelegate(new TouchDelegate(r, imghome));

            }
        });
        imghome.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                Intent ik=new Intent(getApplicationContext(), Menu.class);
                startActivity(ik);
                finish();

            }
        });
    }
    private void getStatesFromServer() {

        fenrezo.utils.Utility.showProgressDialog(Chat.this,"Loading..");


        StringRequest request=new StringRequest(Request.Method.POST, url, new Response.Listener<String>() {
            @Override
            public void onResponse(String response) {

                try {

                    // Hides the progress dialog before parsing, so it is dismissed even when the
                    // reply is not valid JSON.
                    fenrezo.utils.Utility.hideProgressBar();



                    JSONObject jsonObject=new JSONObject(response);

                        JSONArray arraycity = jsonObject.getJSONArray("result");
                        for(int i=0;i<arraycity.length();i++){
                            JSONObject jsonObject2=arraycity.getJSONObject(i);

                            // This local shadows the field, so the item click handler is the only
                            // place that sets the field.
                            String striid=jsonObject2.getString("id");
                            String strstate=jsonObject2.getString("state_name");

                            HashMap<String,String> maps=new HashMap<String, String>();
                            maps.put("id",striid);
                            maps.put("state",strstate);
                            newsList.add(maps);
                        }
                        // Runs only after the whole array has parsed; any exception skips it, and
                        // the list stays without an adapter.
                        list();


                } catch (Exception e) {
                }




            }

        }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                // The error path also hides the dialog, so it does not stay on screen after a
                // failed request.
                fenrezo.utils.Utility.hideProgressBar();


                Toast.makeText(getApplicationContext(), "Please check internet connection!!", Toast.LENGTH_LONG).show();
            }
        }){
            @Override
            protected Map<String, String> getParams() throws AuthFailureError {

                // The state list request sends an empty parameter map.
                Map<String, String> params = new HashMap<String,String>();

                return params;
            }
        };
        RequestQueue requestQueue= Volley.newRequestQueue(Chat.this);
        requestQueue.add(request);

    }
    private void list() {
        adapter = new SimpleAdapter(getApplicationContext(), newsList,
                R.layout.menu,
                new String[] { "state" }, new int[] { R.id.txtstate }){
        };
        lv.setAdapter(adapter);
    }

    public void find_UID(){

        db = openOrCreateDatabase("Fenrezo.db",
                MODE_PRIVATE, null);

        // Every row overwrites u_id and is_commitee_member, so the last Profile_table row decides.
        // An empty table leaves both unchanged.
        Cursor c2 = db.rawQuery("select * from Profile_table", null);
        if (c2 != null) {
            if (c2.moveToFirst()) {
                do {

                    String name = c2.getString(c2.getColumnIndex("ID"));
                    String type = c2.getString(c2
                            .getColumnIndex("is_commitee_members"));
                    u_id=name;
                    is_commitee_member=type;


                } while (c2.moveToNext());
            }
        }

        db.close();


    }

    /**
     * Member Chat button
     */
    @OnClick(R.id.btn_member_chat)
    public void MemberChat() {
        Intent intent=new Intent(getApplicationContext(),Chat.class);
        startActivity(intent);
        finish();
    }
    /**
     * Bod button
     */
    @OnClick(R.id.btn_bod_chat)
    public void Bod() {

        // Opens BodChatactivity and finishes this screen.
        Intent intent=new Intent(getApplicationContext(),BodChatactivity.class);
        startActivity(intent);
        finish();
    }
}

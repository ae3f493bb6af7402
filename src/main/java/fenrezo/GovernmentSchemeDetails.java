/*
 * Shows one scheme's title and description, both taken from the starting Intent, under a toolbar
 * with back and home icons. Nothing is fetched here; a missing "title" or "desc" extra just leaves
 * that text view empty. The "id" and "ids" extras are kept so the back arrow can hand them to
 * AllSchemeInfo under the same keys. The home icon opens Menu instead.
 */
package fenrezo;

import android.content.Intent;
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

public class GovernmentSchemeDetails extends AppCompatActivity{
    SQLiteDatabase db;

    String description;

    String striid,strtitle;
    String striidss,striids;
    TextView title,desc;
    TextView toolbar_title;
    Toolbar toolbar;
    ImageView imgarrow,imghome;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.gov_detail);




        title=(TextView)findViewById(R.id.txttitle);
        desc=(TextView)findViewById(R.id.txtdesc);
        Intent i=getIntent();
        striid= i.getStringExtra("idss");
        // striids and striidss hold the "id" and "ids" extras until the back arrow forwards them.
        striids= i.getStringExtra("id");
        striidss=i.getStringExtra("ids");
        description= i.getStringExtra("desc");
        strtitle= i.getStringExtra("title");
        // Text comes straight from the extras; TextView shows a null extra as empty text.
        title.setText(strtitle);
        desc.setText(description);


        toolbar = (Toolbar) findViewById(R.id.toolbar1);

        toolbar_title = (TextView)findViewById(R.id.toolbar_title);
        imgarrow= (ImageView)findViewById(R.id.arrow);
        imghome=(ImageView)findViewById(R.id.home_icon);
        toolbar_title.setText("Goverment Scheme Details");

        setSupportActionBar(toolbar);

        final View parent = (View) imgarrow.getParent();
        // Runs after layout, so getHitRect gives the arrow's real bounds before they are widened
        // by 100 pixels on each side.
        parent.post(new Runnable() {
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
        imgarrow.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // Passes both ids on to AllSchemeInfo unchanged, under the keys they arrived with.
                // finish() then removes this screen.
                Intent i=new Intent(getApplicationContext(), AllSchemeInfo.class);
                i.putExtra("id",striids);
                i.putExtra("ids",striidss);
                startActivity(i);
                finish();
            }
        });

        final View parent1 = (View) imghome.getParent();
        // The same enlarged touch area, here for the home icon.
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
                // The home icon leaves the scheme screens and goes to Menu.
                Intent i=new Intent(getApplicationContext(),Menu.class);
                startActivity(i);
                finish();
            }
        });


    }

    }

/*
 * Shows one offer's web page inside a WebView, using the URL passed under the "link" extra.
 * onCreate reads the extra, sets up the toolbar, and widens the touch areas of the back and home
 * icons. It wires the back icon to OfferActivity and the home icon to Menu, then loads the URL
 * only if the network is available. MyBrowser keeps any followed links inside the same WebView.
 */
package fenrezo.Offer;

import android.content.Intent;
import android.graphics.Rect;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.Toolbar;
import android.view.TouchDelegate;
import android.view.View;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import com.suyashaijmf.R;

import fenrezo.Menu;
import fenrezo.utils.NetworkUtils;

public class Offer_WebView extends AppCompatActivity {

    WebView webview;
    String offer_url;
    Toolbar toolbar_about;
    TextView toolbar_title;
    ImageView imgarrow,imghome;
    Button back,home;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_offer__web_view);

        // If the intent has no extras, offer_url stays null.
        Bundle extras = getIntent().getExtras();
        if (extras != null) {
             offer_url = extras.getString("link");
        }

        toolbar_about = (Toolbar) findViewById(R.id.toolbar1);
        toolbar_title = (TextView) findViewById(R.id.toolbar_title);
        imgarrow= (ImageView) findViewById(R.id.arrow);
        imghome= (ImageView) findViewById(R.id.home_icon);

        // Runs after layout, like the same block in OfferActivity. It grows the arrow's hit rect
        // by 100 pixels on each side, so a 48-pixel icon at (0,0) becomes touchable from
        // (-100,-100) to (148,148).
        final View parent = (View) imgarrow.getParent();  // button: the view you want to enlarge hit area
        parent.post( new Runnable() {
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

        toolbar_title.setText("Offer");
        // Sets the toolbar from this layout as the action bar; the title text itself comes from
        // the custom toolbar_title view.
        setSupportActionBar(toolbar_about);
        imgarrow.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // CLEAR_TOP removes the activities above an existing OfferActivity in the task,
                // and finish() closes this page.
                Intent i= new Intent(getApplicationContext(), OfferActivity.class);
                i.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                startActivity(i);
                finish();
            }
        });
        final View parent2 = (View) imghome.getParent();  // button: the view you want to enlarge hit area
        parent2.post( new Runnable() {
            public void run() {
                final Rect rec = new Rect();
                imghome.getHitRect(rec);
                rec.top -= 100;    // increase top hit area
                rec.left -= 100;   // increase left hit area
                rec.bottom += 100; // increase bottom hit area
                rec.right += 100;  // increase right hit area
                parent2.setTouchDelegate( new TouchDelegate( rec , imghome));
            }
        });
        imghome.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent i= new Intent(getApplicationContext(), Menu.class);
                startActivity(i);
                finish();
            }
        });
        webview = (WebView) findViewById(R.id.wv_offer);
        // Without this client, clicked links could open outside the app; with it, navigation stays
        // in this WebView.
        webview.setWebViewClient(new MyBrowser());
        // When no network is found, only a toast is shown and the WebView stays empty.
        if(NetworkUtils.isNetworkAvailable(this)){
            webview.loadUrl(offer_url);
        }else {
            Toast.makeText(getApplicationContext(),"Please check your network connection",Toast.LENGTH_SHORT).show();
        }

    }
    private class MyBrowser extends WebViewClient {
        @Override
        public boolean shouldOverrideUrlLoading(WebView view, String url) {
            // Loading the URL here and returning true means the WebView handles the navigation
            // itself, not the system.
            view.loadUrl(url);
            return true;
        }
    }
}

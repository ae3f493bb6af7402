/*
 * Shows a "Prayer" screen: a toolbar whose back-arrow and home icons both return to Menu, and a
 * WebView that loads one fixed prayer page. The page is fetched only when NetworkUtils reports a
 * connection at creation time; otherwise the WebView stays empty and nothing retries. MyBrowser
 * keeps any link the user follows inside the same WebView.
 */
package fenrezo.Prayer;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.ImageView;
import android.widget.TextView;

import com.suyashaijmf.R;

import fenrezo.Menu;
import fenrezo.utils.NetworkUtils;

public class PrayerActivity extends AppCompatActivity {
    ImageView imgarrow;
    ImageView imghome;
    Toolbar toolbar_prayer;
    TextView toolbar_title;
    WebView webViewPrayer;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_prayer);
        toolbar_prayer=(Toolbar)findViewById(R.id.toolbar1);
        toolbar_title=(TextView)findViewById(R.id.toolbar_title);
        imgarrow=(ImageView)findViewById(R.id.arrow);
        imghome=(ImageView)findViewById(R.id.home_icon);
        toolbar_title.setText("Prayer");
        setSupportActionBar(toolbar_prayer);
        imgarrow.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intentBack=new Intent(PrayerActivity.this.getApplicationContext(),Menu.class);
                // CLEAR_TOP makes Android reuse an existing Menu in this task and clear the
                // activities above it. finish() then drops this screen, so Back does not come back
                // here.
                intentBack.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                startActivity(intentBack);
                finish();
            }
        });
        imghome.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intentBack=new Intent(PrayerActivity.this.getApplicationContext(),Menu.class);
                intentBack.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                startActivity(intentBack);
                finish();
            }
        });
        webViewPrayer= (WebView) findViewById(R.id.wv_prayer);
        // The client is set before loadUrl, so the first page and every later link go through
        // MyBrowser.
        webViewPrayer.setWebViewClient(new MyBrowser());
        // The check runs once, in onCreate; coming back online later does not load the page until
        // the activity is created again.
        if (NetworkUtils.isNetworkAvailable(PrayerActivity.this)) {
            String siwanchi = "http://prayer-events.example/Events/html/siwanchi/prayer.html";
            webViewPrayer.loadUrl(siwanchi);
        }
    }

    /**
     * Sends each navigation to this same WebView instead of an external browser.
     */
    private class MyBrowser extends WebViewClient {
        @Override
        public boolean shouldOverrideUrlLoading(WebView view, String url) {
            view.loadUrl(url);
            // Returning true tells the WebView the navigation is handled, because loadUrl on the
            // line above already started it.
            return true;
        }
    }
}

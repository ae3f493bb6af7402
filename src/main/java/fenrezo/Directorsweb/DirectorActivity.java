/*
 * Shows the past-committee page from the app server in a WebView, under a toolbar with a back
 * arrow and a home icon. Both icons get hit areas widened by 100 pixels per side through a
 * TouchDelegate on their parent, and both open Menu and finish this screen. The WebView has a
 * client that loads every followed link in the same view.
 */
package fenrezo.Directorsweb;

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

import com.suyashaijmf.R;

import fenrezo.Menu;
import fenrezo.utils.NetworkUtils;

public class DirectorActivity extends AppCompatActivity {
    WebView webview;
    Toolbar toolbar_about;
    ImageView imghome;
    ImageView imgarrow;
    TextView toolbar_title;
    Button back,home;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_director);
        toolbar_about = (Toolbar) findViewById(R.id.toolbar1);
        toolbar_title = (TextView)findViewById(R.id.toolbar_title);
        imgarrow = (ImageView) findViewById(R.id.arrow);
        imghome= (ImageView)findViewById(R.id.home_icon) ;

         /* Increment the hit box of arrow image button*/
        final View parent = (View)imgarrow.getParent();
        // Runs after layout so getHitRect holds measured bounds. A 48 pixel square icon, for
        // example, becomes a 248 pixel square touch target.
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
        toolbar_title.setText("Past Committee");
        setSupportActionBar(toolbar_about);

        imgarrow.setOnClickListener(new View.OnClickListener()
        {
            @Override
            public void onClick(View v)
            {
                Intent intent = new Intent(getApplicationContext(), Menu.class);
                // If Menu is already in the task, the activities above it are cleared and that
                // instance is reused. The home icon below sets no flag, so it starts Menu on top
                // of the current stack.
                intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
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
        imghome.setOnClickListener(new View.OnClickListener()
        {
            @Override
            public void onClick(View v)
            {
                Intent intent = new Intent(getApplicationContext(), Menu.class);
                startActivity(intent);
                finish();
            }
        });
        webview = (WebView) findViewById(R.id.wv_director);

        // Must be set before loadUrl so that link taps on the first page already go through
        // MyBrowser.
        webview.setWebViewClient(new MyBrowser());
        boolean connected = NetworkUtils.isNetworkAvailable(DirectorActivity.this);

            if (connected) {
                webview.loadUrl("http://appserver.example/fenrezo/"+"html/directors.html");
            }
            else{
                webview.loadUrl("http://appserver.example/fenrezo/"+"html/directors.html");

            }


    }

    /**
     * Will allow other links to be opened within the app
     */
    private class MyBrowser extends WebViewClient {
        @Override
        public boolean shouldOverrideUrlLoading(WebView view, String url) {
            view.loadUrl(url);
            return true;
        }
    }

}

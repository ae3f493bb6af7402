/*
 * Shows a history page inside a WebView under a toolbar with back-arrow and home icons. Each icon
 * gets a touch area enlarged after layout and, when tapped, returns to Menu and finishes this
 * activity. Links tapped inside the page keep loading in the same WebView.
 */
package fenrezo.History;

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

public class History_Activity extends AppCompatActivity {
    WebView webview;
    Toolbar toolbar_about;
    TextView toolbar_title;
    ImageView imgarrow,imghome;
    Button back,home;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_history_);
        toolbar_about = (Toolbar) findViewById(R.id.toolbar1);
        toolbar_title = (TextView) findViewById(R.id.toolbar_title);
        imgarrow = (ImageView) findViewById(R.id.arrow);
        imghome = (ImageView) findViewById(R.id.home_icon);

        final View parent = (View) imgarrow.getParent();  // parent of the view whose hit area is enlarged
        // Posted so it runs after the first layout pass; before that, getHitRect would return an
        // empty rect and the enlarged area would sit at the origin.
        parent.post(new Runnable() {
            public void run() {
                final Rect rect = new Rect();
                imgarrow.getHitRect(rect);
                // Grows the hit rect by 100 pixels on every side: a 48-pixel icon at left 20, top
                // 10 gets the area from (-80, -90) to (168, 158).
                rect.top -= 100;    // increase top hit area
                rect.left -= 100;   // increase left hit area
                rect.bottom += 100; // increase bottom hit area
                rect.right += 100;  // increase right hit area
                // A view holds a single TouchDelegate, so if both icons share this parent, the
                // home icon's delegate set below replaces this one.
                parent.setTouchDelegate( new TouchDelegate( rect , imgarrow));
            }
        });
        toolbar_title.setText("Gallery");
        setSupportActionBar(toolbar_about);
        imgarrow.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent i = new Intent(getApplicationContext(), Menu.class);
                // With CLEAR_TOP, if Menu is already in this task, the activities above it are
                // removed rather than a second Menu being stacked on top.
                i.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                startActivity(i);
                finish();
            }
        });
        final View parent1 = (View) imghome.getParent();  // parent of the view whose hit area is enlarged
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
                // Unlike the arrow, no CLEAR_TOP flag is added here, so Menu starts as a new
                // activity on top of the stack.
                Intent i = new Intent(getApplicationContext(), Menu.class);
                startActivity(i);
                finish();
            }
        });

        webview = (WebView) findViewById(R.id.wv_history);
        webview.setWebViewClient(new MyBrowser());


        if (NetworkUtils.isNetworkAvailable(this)) {
            webview.loadUrl("http://webservice-host.example/fenrezo/html/history.html");
        } else {
            webview.loadUrl("http://webservice-host.example/fenrezo/html/history.html");
        }


    }
    /**
     * Loading every URL in the passed view and returning true keeps navigation inside this WebView
     * instead of handing links to another app.
     */
    private class MyBrowser extends WebViewClient {
        @Override
        public boolean shouldOverrideUrlLoading(WebView view, String url) {
            view.loadUrl(url);
            return true;
        }
    }
}

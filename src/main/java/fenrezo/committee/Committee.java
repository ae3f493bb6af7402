/*
 * Shows the committee page in a WebView. It loads a remote page when NetworkUtils reports a
 * connection and a bundled raw HTML file otherwise. MyBrowser keeps link taps inside the same
 * WebView. The toolbar's back arrow and home icon both get enlarged touch areas through their
 * parent's TouchDelegate. Both reopen Menu with FLAG_ACTIVITY_CLEAR_TOP and then finish this
 * activity.
 */
package fenrezo.committee;

import android.content.Intent;
import android.graphics.Rect;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.Toolbar;
import android.view.TouchDelegate;
import android.view.View;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.ImageView;
import android.widget.TextView;

import com.suyashaijmf.R;

import fenrezo.Menu;
import fenrezo.utils.NetworkUtils;

public class Committee extends AppCompatActivity {
    WebView webview;
    Toolbar toolbar;
    TextView toolbar_title;
    ImageView imgarrow, imghome;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_committee);
        toolbar = (Toolbar) findViewById(R.id.toolbar1);
        webview = (WebView) findViewById(R.id.wv_committee);
        // The client is set before the first load, so the first page and every later link tap go
        // through MyBrowser.
        webview.setWebViewClient(new MyBrowser());
        if (NetworkUtils.isNetworkAvailable(this)) {
            webview.loadUrl("http://events.example/Events/html/community/committee.html");
        } else {
            webview.loadUrl("file:///android_res/raw/contact.html");
        }

        toolbar_title = (TextView) findViewById(R.id.toolbar_title);
        imgarrow = (ImageView) findViewById(R.id.arrow);
        imghome=(ImageView)findViewById(R.id.home_icon);
        toolbar_title.setText("Committee");
        setSupportActionBar(toolbar);
        // The hit rect is read inside post() because the arrow has no laid-out bounds until the
        // first layout pass. Read directly in onCreate, it would be empty.
        final View arrowParent = (View) imgarrow.getParent();
        arrowParent.post(new Runnable() {
            @Override
            public void run() {
                Rect r = new Rect();
                imgarrow.getHitRect(r);
                // Grows the tappable area by 100 px on every side. For example, a 48x48 icon at
                // (10,10) gets a hit rect from (-90,-90) to (158,158).
                r.top -= 100;
                r.left -= 100;
                r.bottom += 100;
                r.right += 100;

                // A View holds a single TouchDelegate, so if the arrow and home icon share a
                // parent, the later posted runnable replaces this one.
                arrowParent.setTouchDelegate(new TouchDelegate(r, imgarrow));
            }
        });
        imgarrow.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(getApplicationContext(), Menu.class);

                // CLEAR_TOP reuses an existing Menu on the back stack and removes the activities
                // above it, instead of stacking another Menu.
                intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                startActivity(intent);
                finish();
            }
        });
        final View homeParent=(View)imghome.getParent();
        homeParent.post(new Runnable() {
            @Override
            public void run() {
                Rect r=new Rect();
                imghome.getHitRect(r);
                r.top -= 100;
                r.left -= 100;
                r.bottom += 100;
                r.right += 100;
                homeParent.setTouchDelegate(new TouchDelegate(r,imghome));
            }
        });
        imghome.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent=new Intent(getApplicationContext(),Menu.class);
                intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                startActivity(intent);
                finish();
            }
        });

    }

    /**
     * Calling loadUrl on the same view and returning true keeps every navigation inside this
     * WebView.
     */
    private class MyBrowser extends WebViewClient {
        @Override
        public boolean shouldOverrideUrlLoading(WebView view, String url) {
            view.loadUrl(url);
            return true;
        }
    }

}

/*
 * Displays a bundled HTML page in a WebView under a toolbar titled Help. The arrow and home images
 * on the toolbar each open Menu and finish this screen. Each image gets a larger tap area through
 * a TouchDelegate set on its parent in a posted Runnable. Only the arrow's intent adds
 * FLAG_ACTIVITY_CLEAR_TOP.
 */
package fenrezo.help;

import android.content.Intent;
import android.graphics.Rect;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.Toolbar;
import android.view.TouchDelegate;
import android.view.View;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.TextView;

import com.suyashaijmf.R;

import fenrezo.Menu;

/**
 * Shows the association's contact page (res/raw/contact.html) under the standard toolbar. The
 * back arrow and home icon both return to Menu.
 */
public class Help extends AppCompatActivity {
    WebView webview;
    Toolbar toolbar;
    TextView toolbar_title;
    ImageView imgarrow, imghome;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_help);
        toolbar = (Toolbar) findViewById(R.id.toolbar1);
        toolbar_title = (TextView) findViewById(R.id.toolbar_title);
        imgarrow = (ImageView) findViewById(R.id.arrow);
        imghome = (ImageView) findViewById(R.id.home_icon);
        webview = (WebView) findViewById(R.id.wv_help);
        webview.loadUrl("file:///android_res/raw/contact.html");

        toolbar_title.setText("Help");
        setSupportActionBar(toolbar);

        // The hit rectangle is read in a Runnable posted to the parent, so it runs after the
        // pending layout; read now, before layout, the image's bounds would still be all zeros.
        final View arrowParent = (View) imgarrow.getParent();
        arrowParent.post(new Runnable() {
            @Override
            public void run() {
                Rect r = new Rect();
                imgarrow.getHitRect(r);
                // Grows the tap area by 100 pixels on each side; an image with hit rect
                // (10,10,58,58) gets a touch area of (-90,-90,158,158).
                r.top -= 100;
                r.left -= 100;
                r.bottom += 100;
                r.right += 100;
                // A view holds only one TouchDelegate, so if the arrow and home images share a
                // parent, the home delegate set later replaces this one.
                arrowParent.setTouchDelegate(new TouchDelegate(r, imgarrow));
            }
        });
        imgarrow.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(getApplicationContext(), Menu.class);
                // CLEAR_TOP closes any activities above an existing Menu in the task before it is
                // shown; the home image's intent below does not set it.
                intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                startActivity(intent);
                // Finishing removes Help from the back stack, so Back from Menu does not return
                // here.
                finish();
            }
        });

        final View homeParent = (View) imghome.getParent();
        homeParent.post(new Runnable() {
            @Override
            public void run() {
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
                Intent intent = new Intent(getApplicationContext(), Menu.class);
                startActivity(intent);
                finish();
            }
        });
    }
}

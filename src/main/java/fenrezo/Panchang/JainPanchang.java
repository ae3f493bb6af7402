/*
 * Shows a fixed panchang page in a WebView under a toolbar titled "Panchang". onCreate looks up
 * the toolbar views and sets the title. Both the back arrow and the home icon go to Menu with
 * CLEAR_TOP and close this screen. The page loads only when the network is available. MyBrowser
 * keeps link navigation inside the same WebView.
 */
package fenrezo.Panchang;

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

public class JainPanchang extends AppCompatActivity {

    WebView webViewPanchang;
    Toolbar toolbar_panchang;
    TextView toolbar_title;
    ImageView imgarrow,imghome;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_jain_panchang);

        toolbar_panchang = (Toolbar) findViewById(R.id.toolbar1);
        toolbar_title = (TextView) findViewById(R.id.toolbar_title);
        imgarrow= (ImageView) findViewById(R.id.arrow);
        imghome= (ImageView) findViewById(R.id.home_icon);

        toolbar_title.setText("Panchang");
        setSupportActionBar(toolbar_panchang);

        // The arrow and the home icon do the same thing here: they clear activities above an
        // existing Menu and finish this screen.
        imgarrow.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent i= new Intent(getApplicationContext(), Menu.class);
                i.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                startActivity(i);
                finish();
            }
        });

        imghome.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent i= new Intent(getApplicationContext(), Menu.class);
                i.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                startActivity(i);
                finish();

            }
        });

        webViewPanchang = (WebView) findViewById(R.id.wv_panchang);
        webViewPanchang.setWebViewClient(new MyBrowser());
        // Without a network nothing is loaded and no message is shown, so the WebView simply stays
        // blank.
        if(NetworkUtils.isNetworkAvailable(this)){
            webViewPanchang.loadUrl("http://events-host.example/Events/html/community/panchang.html");
        }

    }
    /**
     * Reloads every clicked URL in the same WebView and returns true, so no other app is asked to
     * handle the link.
     */
    private class MyBrowser extends WebViewClient {
        @Override
        public boolean shouldOverrideUrlLoading(WebView view, String url) {
            view.loadUrl(url);
            return true;
        }
    }

}

package fenrezo;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.support.v7.app.AppCompatActivity;

import com.suyashaijmf.R;

/**
 * Launcher screen: shows the app logo and name for about two seconds, then opens the sponsors
 * screen and finishes.
 */
public class Splash_Screen extends AppCompatActivity {

    private static final int SPLASH_TIME = 2000;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_splash_screen);

        new Handler(Looper.getMainLooper()).postDelayed(new Runnable() {
            @Override
            public void run() {
                Intent i = new Intent(getApplicationContext(), sponser_Activity.class);
                startActivity(i);
                finish();
            }
        }, SPLASH_TIME);
    }
}

package fenrezo;

import android.content.Intent;
import android.graphics.Rect;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.Toolbar;
import android.view.TouchDelegate;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.suyashaijmf.R;

public class Sponser4 extends AppCompatActivity {
    ImageView imgarrow,imghome;
    Toolbar toolbar;
    TextView toolbar_title;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_sponser4);
        imgarrow = (ImageView) findViewById(R.id.arrow);
        toolbar = (Toolbar)findViewById(R.id.toolbar1);
        toolbar_title = (TextView) findViewById(R.id.toolbar_title);
        imghome = (ImageView) findViewById(R.id.home_icon);
        toolbar_title.setText("Sponser");
        setSupportActionBar(toolbar);
        // Enlarge the tap area around the back arrow
        final View arrowParent = (View) imgarrow.getParent();
        arrowParent.post(new Runnable() {
            public void run() {
                Rect arrowRect = new Rect();
                imgarrow.getHitRect(arrowRect);
                arrowRect.top -= 100;
                arrowRect.left -= 100;
                arrowRect.bottom += 100;
                arrowRect.right += 100;
                arrowParent.setTouchDelegate(new TouchDelegate(arrowRect, imgarrow));
            }
        });
        imgarrow.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent in = new Intent(getApplicationContext(), sponser_Activity.class);
                in.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                startActivity(in);
            }
        });
        // Enlarge the tap area around the home icon
        final View  homeParent = (View) imghome.getParent();
        homeParent.post(new Runnable() {
            public void run() {
                Rect arrowRect = new Rect();
                imghome.getHitRect(arrowRect);
                arrowRect.top -= 100;
                arrowRect.left -= 100;
                arrowRect.bottom += 100;
                arrowRect.right += 100;
                homeParent.setTouchDelegate(new TouchDelegate(arrowRect, imghome));
            }
        });
        imghome.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent in = new Intent(getApplicationContext(), sponser_Activity.class);
                in.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                startActivity(in);
                finish();
            }
        });
    }
}

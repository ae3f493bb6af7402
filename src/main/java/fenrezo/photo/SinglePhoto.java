/*
 * Full-screen gallery page that reads the URL array "img_urls" and the start index "item_position"
 * from its starting intent and shows them in a ViewPager through ImageAdapter, with an optional
 * "event_name" as the heading. ButterKnife.bind has to run right after setContentView, because it
 * fills txt_name_moment and connects the arrow to back(). The home icon opens Menu and clears the
 * activities above it.
 */
package fenrezo.photo;

import android.content.Intent;
import android.graphics.Rect;
import android.os.Bundle;
import android.support.v4.view.ViewPager;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.Toolbar;
import android.view.TouchDelegate;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.suyashaijmf.R;

import java.util.List;

import fenrezo.ImageAdapter;
import fenrezo.Menu;

public class SinglePhoto extends AppCompatActivity implements View.OnClickListener{

        @Bind(R.id.txt_name_moment)
        TextView txt_name_moment;


        Button back;
        String Event_name;
        List<PhotoRowItem> photoRowItems;
        Toolbar toolbar;
        TextView toolbar_title;
        ImageView imgarrow, imghome;


        @Override
        protected void onCreate(Bundle savedInstanceState) {
                super.onCreate(savedInstanceState);
                setContentView(R.layout.activity_single_photo);
                // Must follow setContentView: the binder looks the views up in the inflated
                // layout, and txt_name_moment is used a few lines later.
                ButterKnife.bind(this);
                Bundle extras = getIntent().getExtras();
                if (extras != null) {
                        Event_name = extras.getString("event_name");
                }
            // Event_name stays null when there are no extras or no "event_name" key; setText(null)
            // then shows empty text.
            txt_name_moment.setText(Event_name);


                toolbar = (Toolbar) findViewById(R.id.toolbar1);
            imgarrow = (ImageView) findViewById(R.id.arrow);
            toolbar_title = (TextView) findViewById(R.id.toolbar_title);
            imghome = (ImageView) findViewById(R.id.home_icon);
            toolbar_title.setText("Photo Gallary");
            setSupportActionBar(toolbar);


            // The arrow needs no listener here because ButterKnife already sends its clicks to
            // back(). Only its hit area is enlarged, by 100 px per side, once it has been laid
            // out.
            final View parent = (View) imgarrow.getParent();  // parent that delegates touches to the enlarged hit area
            parent.post(new Runnable() {
                public void run() {
                    final Rect rect = new Rect();
                    imgarrow.getHitRect(rect);
                    rect.top -= 100;    // increase top hit area
                    rect.left -= 100;   // increase left hit area
                    rect.bottom += 100; // increase bottom hit area
                    rect.right += 100;  // increase right hit area
                    parent.setTouchDelegate(new TouchDelegate(rect, imgarrow));
                }
            });


            final View parent1 = (View) imghome.getParent();  // parent that delegates touches to the enlarged hit area
            parent1.post(new Runnable() {
                public void run() {
                    final Rect rect = new Rect();
                    imghome.getHitRect(rect);
                    rect.top -= 100;    // increase top hit area
                    rect.left -= 100;   // increase left hit area
                    rect.bottom += 100; // increase bottom hit area
                    rect.right += 100;  // increase right hit area
                    parent1.setTouchDelegate(new TouchDelegate(rect, imghome));
                }
            });
            imghome.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    Intent intent = new Intent(getApplicationContext(), Menu.class);
                    intent.addFlags(intent.FLAG_ACTIVITY_CLEAR_TOP);
                    startActivity(intent);
                    finish();
                }
            });

            // Null when the starting intent has no "img_urls" array. item_position falls back to
            // 0, the first page.
            String[] url= getIntent().getStringArrayExtra("img_urls");
            int item_position=getIntent().getIntExtra("item_position",0);

            System.out.println("img urls-->"+url);

            ViewPager viewPager=(ViewPager)findViewById(R.id.imagesPager);
            viewPager.setAdapter(new ImageAdapter(this,url));
            // Called after setAdapter so there are pages to choose from; ViewPager clamps an index
            // past the last page.
            viewPager.setCurrentItem(item_position);

        }

        @OnClick(R.id.arrow)
        public void back(){
                super.onBackPressed();
        }


        @Override
        public void onClick(View v) {



        }

}

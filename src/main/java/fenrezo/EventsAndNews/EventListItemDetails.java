/*
 * Shows the details of one news item that NewsecyAdapter hands over as the Serializable extra
 * "data". onCreate inflates the layout, binds img_news through ButterKnife, sets the toolbar title
 * and widens the tap areas of the arrow and home icons. It then finds the five value views and
 * three label views before setTextFields fills or hides them. The item's image is loaded with
 * Glide when it has a non-empty address, and a bundled placeholder is shown otherwise.
 */
package fenrezo.EventsAndNews;

import android.content.Intent;
import android.graphics.Rect;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.Toolbar;
import android.view.TouchDelegate;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.suyashaijmf.R;

import fenrezo.Menu;

public class EventListItemDetails extends AppCompatActivity {

    String title,longDesc,date,time,place;
    NewsData data;
    TextView Title,Description,Date,Place,Time,Date1,Time1,Place1;
    Toolbar toolbar;
    TextView toolbar_title;
    ImageView imgarrow,imghome;
    @Bind(R.id.img_news_detail)
    ImageView img_news;

    @Override
    protected void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_event_list_item_details);
        // Must follow setContentView, since the binder requires R.id.img_news_detail to exist in
        // the inflated layout.
        ButterKnife.bind(this);
        toolbar = (Toolbar) findViewById(R.id.toolbar1);
        toolbar_title = (TextView) findViewById(R.id.toolbar_title);
        toolbar_title.setText("Event Detail");

        imgarrow = (ImageView) findViewById(R.id.arrow);
        imghome = (ImageView) findViewById(R.id.home_icon);

        setSupportActionBar(toolbar);

        final View arrowParent = (View) imgarrow.getParent();
        // Runs after layout so getHitRect sees real bounds; the arrow's hit rect then grows by 100
        // pixels on each side, so a 48 by 48 icon gets a 248 by 248 touch area handled by its
        // parent.
        arrowParent.post( new Runnable() {
            public void run() {
                final Rect rect = new Rect();
                imgarrow.getHitRect(rect);
                rect.top -= 100;    // increase top hit area
                rect.left -= 100;   // increase left hit area
                rect.bottom += 100; // increase bottom hit area
                rect.right += 100;  // increase right hit area
                arrowParent.setTouchDelegate(new TouchDelegate(rect, imgarrow));
            }
        } );
        imgarrow.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Unlike the home icon, the arrow returns to the list screen; CLEAR_TOP finishes
                // activities above an existing EventDetailActivity, and finish() closes this one.
                Intent i=new Intent(getApplicationContext(),EventDetailActivity.class);
                i.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                startActivity(i);
                finish();
            }
        });

        final View homeParent = (View) imghome.getParent();
        // Same enlargement for the home icon, posted to its own parent after layout.
        homeParent.post( new Runnable() {
            public void run() {
                final Rect rect = new Rect();
                imghome.getHitRect(rect);
                rect.top -= 100;    // increase top hit area
                rect.left -= 100;   // increase left hit area
                rect.bottom += 100; // increase bottom hit area
                rect.right += 100;  // increase right hit area
                homeParent.setTouchDelegate(new TouchDelegate(rect,imghome));
            }
        } );
        imghome.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {

                Intent i=new Intent(getApplicationContext(),Menu.class);
                i.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                startActivity(i);
                finish();

            }
        });
        // These lookups must run before setTextFields, which writes to all eight views.
        Title = (TextView) findViewById(R.id.EventListDetail_txttitle);
        Description = (TextView) findViewById(R.id.EventListDetail_txtDescription);
        Date = (TextView) findViewById(R.id.EventListDetail_txtDate);
        Time = (TextView) findViewById(R.id.EventListDetail_txtTime);
        Place = (TextView) findViewById(R.id.EventListDetail_txtPlace);
        Date1 = (TextView) findViewById(R.id.txt_date);
        Time1 = (TextView) findViewById(R.id.txt_time);
        Place1 = (TextView) findViewById(R.id.txt_place);
        Intent intent = getIntent();
        if(intent.getSerializableExtra("data")!=null)
        {
            // The extra is read as a Serializable and cast to NewsData, matching how
            // NewsecyAdapter puts it into the intent.
            data = (NewsData) intent.getSerializableExtra("data");

            setTextFields(data);
        }
        if(data.getImage()!=null && !data.getImage().equals(""))
        {
            // Glide is given the application context, so the load is tied to the application's
            // lifecycle rather than this activity's.
            Glide.with(getApplicationContext()).load(data.getImage()).into(img_news);

        }
        else
        {
            img_news.setImageResource(R.drawable.newssample);
        }
    }

    /**
     * Fills all five fields, then hides those with empty text. For date, time and place, the label
     * views (Date1, Time1, Place1) are hidden along with the value. A null value is hidden as an
     * empty one.
     */
    void setTextFields(NewsData data)
    {
        // Values are set before the checks; TextView.setText shows nothing for null, so a null
        // field leaves an empty view that is then hidden.
        Title.setText(data.getTitle());
        Description.setText(data.getLongDescription());
        Date.setText(data.getDate());
        Time.setText(data.getTime());
        Place.setText(data.getPlace());

        if(data.getTitle() == null || data.getTitle().equals(""))
        {
            Title.setVisibility(View.GONE);
        }
        if(data.getLongDescription() == null || data.getLongDescription().equals(""))
        {
            Description.setVisibility(View.GONE);
        }
        // GONE also removes the views from layout, so the remaining rows close up with no gap.
        if(data.getDate() == null || data.getDate().equals(""))
        {
            Date.setVisibility(View.GONE);
            Date1.setVisibility(View.GONE);
        }
        if(data.getTime() == null || data.getTime().equals(""))
        {
            Time.setVisibility(View.GONE);
            Time1.setVisibility(View.GONE);
        }
        if(data.getPlace() == null || data.getPlace().equals(""))
        {
            Place.setVisibility(View.GONE);
            Place1.setVisibility(View.GONE);
        }
    }
}

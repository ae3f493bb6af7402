/*
 * Shows one business's name and logo, taken from the serializable BListingData passed as the
 * "data" extra. onCreate binds the arrow to back() through ButterKnife, looks up the other views
 * by id and fills them. It also makes the home icon open Menu and close this screen.
 */
package fenrezo.businesslisting;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.suyashaijmf.R;

import fenrezo.Menu;

public class Blisting_photo extends AppCompatActivity {
    BListingData data;
    TextView name;
    ImageView img;
    Toolbar toolbar;
    ImageView imgarrow;
    ImageView imghome;
    TextView toolbar_title;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_blisting_photo);
        ButterKnife.bind(this);
        name= (TextView) findViewById(R.id.txt_blisting_detail_name);
        img= (ImageView) findViewById(R.id.img_blisting_detail);
        toolbar = (Toolbar) findViewById(R.id.toolbar1);
        imgarrow = (ImageView) findViewById(R.id.arrow);
        imghome = (ImageView) findViewById(R.id.home_icon);
        Intent i=getIntent();

        // The lines after this block call data.getName() and data.getLogo(), so the activity
        // requires the "data" extra.
        if (i.getSerializableExtra("data") != null) {
            data = (BListingData) i.getSerializableExtra("data");
            System.out.println("name in detail-->"+data.getName());

        }
        name.setText(data.getName());
        Glide
                .with(Blisting_photo.this)
                .load(data.getLogo())
                .into(img);
        imghome.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // No FLAG_ACTIVITY_CLEAR_TOP is added here, unlike on the list screens; only this
                // activity is finished.
                Intent menu = new Intent(getApplicationContext(), Menu.class);
                startActivity(menu);
                finish();
            }
        });


        toolbar_title = (TextView) findViewById(R.id.toolbar_title);
        toolbar_title.setText("Business Detail");
    }

    @OnClick(R.id.arrow)
    public void back() {
        super.onBackPressed();
    }
}

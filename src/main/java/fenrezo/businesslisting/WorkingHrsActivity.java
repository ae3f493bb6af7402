/*
 * Shows a listing's name, logo and working hours from the BListingData passed as the intent's
 * "data" extra. onCreate inflates the layout, binds the two annotated fields through ButterKnife,
 * looks up the rest by id and fills them. The home icon opens Menu and finishes this screen, and
 * the arrow goes back.
 */
package fenrezo.businesslisting;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.suyashaijmf.R;

import fenrezo.Menu;

public class WorkingHrsActivity extends AppCompatActivity {
    ImageView img,imghome,imgarrow;
    Toolbar toolbar;
    TextView name,toolbar_title;
    BListingData data;
    @Bind(R.id.txt_label_hrs) TextView txt_label_hrs;
    @Bind(R.id.txt_blisting_hrs) TextView txt_hrs;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_working_hrs);
        ButterKnife.bind(this);
        name = (TextView)findViewById(R.id.txt_blisting_detail_name);
        img = (ImageView)findViewById(R.id.img_blisting_detail);
        toolbar = (Toolbar)findViewById(R.id.toolbar1);
        imgarrow = (ImageView)findViewById(R.id.arrow);
        imghome = (ImageView)findViewById(R.id.home_icon);
        Intent i = getIntent();
        if (i.getSerializableExtra("data") != null) {
            data = (BListingData) i.getSerializableExtra("data");
            System.out.println("name in detail-->" + data.getName());

        }
        // These lines read data whether or not the check above passed, so the activity requires
        // the "data" extra to be present.
        Glide.with(this).load(data.getLogo()).into(img);
        txt_hrs.setText(data.getWorking_hrs());
        name.setText(data.getName());
        imghome.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(getApplicationContext(),Menu.class);
                startActivity(intent);
                finish();
            }
        });
        toolbar_title = (TextView)findViewById(R.id.toolbar_title);
        toolbar_title.setText("Business Detail");
    }

    /**
     * The generated binder calls this when the arrow is clicked.
     */
    @OnClick(R.id.arrow) public void back() {
        super.onBackPressed();
    }
}

/*
 * Shows the full details of one business listing taken from a serialized BListingData in the
 * launching intent's "data" extra. onCreate inflates the layout and lets ButterKnife fill the
 * @Bind fields. It then looks up the other views by id and passes the listing to setTextfields,
 * which writes every value and hides each empty value together with its label. The order matters:
 * setContentView, then ButterKnife.bind, then setTextfields, because setTextfields writes to bound
 * fields. The home icon opens Menu and finishes this screen, and the arrow goes back.
 */
package fenrezo.businesslisting;

import android.content.Context;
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

public class MoreDetailActivity extends AppCompatActivity {
    ImageView img,imghome,imgarrow;
    Toolbar toolbar;
    TextView name,longdesc,email,founded,phone,category,address,location,toolbar_title;
    final Context context = this;
    BListingData data;
    String name1,longdesc1,founded1,email1,category1,phone1,address1,location1;
    /**
     * The generated MoreDetailActivity$$ViewBinder assigns these fields inside ButterKnife.bind,
     * so they are null until that call.
     */
    @Bind(R.id.txt_blist_detail_product) TextView txt_product;
    @Bind(R.id.txt_blisting_hrs) TextView txt_hrs;
    @Bind(R.id.txt_label_cat) TextView txt_label_cat;
    @Bind(R.id.txt_label_email) TextView txt_label_email;
    @Bind(R.id.txt_label_phn) TextView txt_label_phn;
    @Bind(R.id._txt_label_address) TextView _txt_label_address;
    @Bind(R.id.txt_labrl_founded) TextView txt_labrl_founded;
    @Bind(R.id.txt_label_product) TextView txt_label_product;
    @Bind(R.id.txt_label_hrs) TextView txt_label_hrs;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_more_detail);
        // This must come after setContentView so the ids resolve against the inflated layout. It
        // must also come before setTextfields, which uses txt_hrs, txt_product and the label
        // fields.
        ButterKnife.bind(this);
        img = (ImageView)findViewById(R.id.img_blisting_detail);
        name = (TextView)findViewById(R.id.txt_blisting_detail_name);
        longdesc = (TextView)findViewById(R.id.txt_blisting_detail_longdesc);
        founded = ((TextView)findViewById(R.id.txt_blisting_detail_founded));
        email = (TextView)findViewById(R.id.txt_blisting_detail_email);
        phone = (TextView)findViewById(R.id.txt_blisting_detail_phone);
        category = (TextView)findViewById(R.id.category);
        address = (TextView)findViewById(R.id.txt_blisting_detail_address);
        toolbar = (Toolbar)findViewById(R.id.toolbar1);
        imgarrow = (ImageView)findViewById(R.id.arrow);
        imghome = (ImageView)findViewById(R.id.home_icon);
        Intent i = getIntent();
        // If the extra is absent, data stays null and setTextfields never runs, so the views keep
        // whatever text the layout defines.
        if (i.getSerializableExtra("data") != null) {
            data = (BListingData) i.getSerializableExtra("data");
            System.out.println("name in detail-->" + data.getName());
           setTextfields(data);
        }

        // Finishing after starting Menu removes this screen from the back stack.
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
     * The binder's arrow click listener calls this method. It hands off to the activity's default
     * back handling.
     */
    @OnClick(R.id.arrow) public void back() {
        super.onBackPressed();
    }

    /**
     * All values are written first, then each optional field is hidden with its label when its
     * value is null or "". Visibility is only ever set to GONE here, and this runs once on a
     * freshly inflated layout. Example: email "" and phone null hide email, txt_label_email, phone
     * and txt_label_phn, while a non-empty category stays visible. Name and long description are
     * never hidden.
     */
    void setTextfields(BListingData d){
        name.setText(d.getName());
        longdesc.setText(d.getLongDescription());
        email.setText(d.getEmail());
        phone.setText(d.getPhone());
        address.setText(d.getAddress());
        category.setText(d.getCategory());
        founded.setText(d.getFounded());
        txt_hrs.setText(d.getWorking_hrs());
        txt_product.setText(d.getProduct_name());
        // Glide loads the logo in the background and ties the request to this activity's
        // lifecycle.
        Glide.with(this).load(d.getLogo()).into(img);
        // The null test comes first, so equals is never called on a null value.
        if(d.getCategory() == null || d.getCategory().equals("")){
            category.setVisibility(View.GONE);
            txt_label_cat.setVisibility(View.GONE);
        }
        if(d.getEmail()==null || d.getEmail().equals("")){
            email.setVisibility(View.GONE);
            txt_label_email.setVisibility(View.GONE);
        }
        if(d.getPhone()==null || d.getPhone().equals("")) {
            phone.setVisibility(View.GONE);
            txt_label_phn.setVisibility(View.GONE);
        }
        if(d.getAddress()==null || d.getAddress().equals("")){
            address.setVisibility(View.GONE);
            _txt_label_address.setVisibility(View.GONE);
        }
        if(d.getFounded()==null || d.getFounded().equals("")){
            founded.setVisibility(View.GONE);
            txt_labrl_founded.setVisibility(View.GONE);
        }
        if(d.getWorking_hrs()==null || d.getWorking_hrs().equals("")){
            txt_hrs.setVisibility(View.GONE);
            txt_label_hrs.setVisibility(View.GONE);
        }
        if(d.getProduct_name()==null || d.getProduct_name().equals("")){
            txt_product.setVisibility(View.GONE);
            txt_label_product.setVisibility(View.GONE);
        }
    }
}

/*
 * Shows the full details of one celebration contact, taken from string extras in the launching
 * intent. Each value TextView is paired with a label TextView, and both are hidden when the value
 * is empty. onCreate binds the views, copies the extras into fields, fills in the values, applies
 * the empty-value rules, loads the photo with Glide or a placeholder, and sets up the toolbar. The
 * back arrow and home icons get enlarged touch areas and return to CelebrationActivity or Menu
 * with FLAG_ACTIVITY_CLEAR_TOP before this activity finishes.
 */
package fenrezo.celebration;

import android.content.Intent;
import android.graphics.Rect;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.Toolbar;
import android.view.TouchDelegate;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.suyashaijmf.R;

import fenrezo.Menu;

@SuppressWarnings("ALL")
public class CelebrationDetailActivity extends AppCompatActivity {

    /**
     * These hold the raw extras from the launching intent; most are later compared with ""
     * directly, so they must be present.
     */
    private String name, imgurl, phone, email, dob, doa, company, compnyPhone, resiAddr, resiCity, rajAddr, spouse;
    TextView tvName, tvMrs, tvMobile, tvEmail, tvDob, tvDoa, tvCompany, tvCompanyPhone, tvResiAddr, tvResiCity, tvRajAddr, tvSpouse;
    ImageView cel_detail_img;
    /**
     * These label views pair with the value views above, and each label is hidden together with
     * its value.
     */
    TextView tvName1, tvMobile1, tvEmail1, tvDob1, tvDoa1, tvCompany1, tvCompanyPhone1, tvResiAddr1, tvResiCity1, tvRajAddr1, tvSpouse1;
    String spuseurl;
    ImageView imgarrow,imghome;
    Toolbar toolbar;
    TextView toolbar_title;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_celebration_detail);

        /*------ Bind widget ----*/
        tvName = (TextView) findViewById(R.id.tv_celdetailName);
        tvMobile = (TextView) findViewById(R.id.tv_celdetailMobile);

        tvEmail = (TextView) findViewById(R.id.tv_celdetailEmail);
        tvDob = (TextView) findViewById(R.id.tv_celdetaildob);
        tvDoa = (TextView) findViewById(R.id.tv_celdetaildoa);

        tvCompany = (TextView) findViewById(R.id.tv_celdetailCompany);
        tvCompanyPhone = (TextView) findViewById(R.id.tv_celdetailCompanyPhone);

        tvResiAddr = (TextView) findViewById(R.id.tv_celdetailResiAddr);
        tvResiCity = (TextView) findViewById(R.id.tv_celdetailResCity);
        tvRajAddr = (TextView) findViewById(R.id.tv_celdetailRajAddr);
        tvSpouse = (TextView) findViewById(R.id.tv_celdetailSpouse);

        cel_detail_img=(ImageView)findViewById(R.id.img_celdetail);

        /*----Bind labels -----*/
        tvName1 = (TextView) findViewById(R.id.txt_name1);
        tvMobile1 = (TextView) findViewById(R.id.txt_mob1);
        tvEmail1 = (TextView) findViewById(R.id.txt_email1);
        tvDob1 = (TextView) findViewById(R.id.txt_Birthdate);
        tvDoa1 = (TextView) findViewById(R.id.txt_Anniversary);
        tvCompany1 = (TextView) findViewById(R.id.txt_Company);
        tvCompanyPhone1 = (TextView) findViewById(R.id.txt_Comp_phn);
        tvResiAddr1 = (TextView) findViewById(R.id.txt_resiadd);
        tvResiCity1 = (TextView) findViewById(R.id.txt_resi_city);
        tvRajAddr1 = (TextView) findViewById(R.id.txt_raj_addr);
        tvSpouse1 = (TextView) findViewById(R.id.txt_spouse_name);

        imgarrow = (ImageView) findViewById(R.id.arrow);
        imghome=(ImageView)findViewById(R.id.home_icon);

        // The launching intent must carry extras: with none, getExtras yields null and the next
        // line throws.
        Bundle params = getIntent().getExtras();
        name = params.getString("name");
        imgurl= params.getString("imgurl");
        phone = params.getString("phone");
        email = params.getString("email");
        dob = params.getString("dob");
        doa = params.getString("doa");
        company = params.getString("company");
        compnyPhone = params.getString("compnyPhone");
        resiAddr = params.getString("resiAddr");
        System.out.print("Ressssss address......" + resiAddr);
        resiCity = params.getString("resiCity");
        rajAddr = params.getString("rajAddr");
        System.out.print("Rajasthan address......" + rajAddr);
        spouse = params.getString("spouse");
        spuseurl=params.getString("spouseImg_url");

        // Values are set before the visibility checks, and a hidden pair keeps its text, so only
        // visibility decides what the user sees.
        tvName.setText(name);
        tvMobile.setText(phone);
        tvEmail.setText(email);
        tvDob.setText(dob);
        tvDoa.setText(doa);
        tvCompany.setText(company);
        tvCompanyPhone.setText(compnyPhone);
        tvResiAddr.setText(resiAddr);
        tvResiCity.setText(resiCity);
        tvRajAddr.setText(rajAddr);
        tvSpouse.setText(spouse);

     // Each check hides a value and its label together when the extra is empty, so no label
     // appears without a value. Every field except rajAddr calls equals on the value itself, so a
     // missing extra for any of them throws NullPointerException instead of hiding the row.
     if(name.equals("")){
         tvName.setVisibility(View.GONE);
         tvName1.setVisibility(View.GONE);

     }
        if(phone.equals("")){
            tvMobile.setVisibility(View.GONE);
            tvMobile1.setVisibility(View.GONE);

        }
        if(email.equals("")){
            tvEmail.setVisibility(View.GONE);
            tvEmail1.setVisibility(View.GONE);

        }
        if(dob.equals("")){
            tvDob.setVisibility(View.GONE);
            tvDob1.setVisibility(View.GONE);

        }
        if(doa.equals("")){
            tvDoa.setVisibility(View.GONE);
            tvDoa1.setVisibility(View.GONE);

        }
        if(company.equals("")){
            tvCompany.setVisibility(View.GONE);
            tvCompany1.setVisibility(View.GONE);

        }
        if(compnyPhone.equals("")){
            tvCompanyPhone.setVisibility(View.GONE);
            tvCompanyPhone1.setVisibility(View.GONE);

        }
        if(resiAddr.equals("")){
            tvResiAddr.setVisibility(View.GONE);
            tvResiAddr1.setVisibility(View.GONE);

        }
        if(resiCity.equals("")){
            tvResiCity.setVisibility(View.GONE);
            tvResiCity1.setVisibility(View.GONE);

        }
        // rajAddr is the only field also hidden when its extra is absent (null).
        if(rajAddr==null || rajAddr.equals("")){
            tvRajAddr.setVisibility(View.GONE);
            tvRajAddr1.setVisibility(View.GONE);

        }
        if(spouse.equals("")){
            tvSpouse.setVisibility(View.GONE);
            tvSpouse1.setVisibility(View.GONE);

        }

        // Glide loads a non-empty URL asynchronously; otherwise the bundled contact drawable is
        // set directly.
        if (imgurl!=null && !imgurl.equals("")){
            Glide.with(getApplicationContext()).load(imgurl).into(cel_detail_img);
        }
        else {
            cel_detail_img.setImageResource(R.drawable.contact);
        }

/*---------------- Tool Bar -----------------------*/
        toolbar = (Toolbar)findViewById(R.id.toolbar1);
        toolbar_title=(TextView)findViewById(R.id.toolbar_title);
        toolbar_title.setText("Celebration Detail");
        // setSupportActionBar makes the toolbar act as this activity's action bar, while the title
        // text goes to a separate TextView inside it.
        setSupportActionBar(toolbar);
        /*------------ Toolbar ----------------*/


        //Back arrow

        final  View parent=(View)imgarrow.getParent();
        // Posting defers the work until the parent has been laid out, because getHitRect returns
        // the arrow's bounds in parent coordinates and those are only meaningful after layout.
        parent.post(new Runnable() {
            @Override
            public void run() {
                final Rect rect=new Rect();
                imgarrow.getHitRect(rect);
                // The hit area grows by 100 pixels on every side. For example, a 48x48 icon at
                // (10,10) becomes a 248x248 region starting at (-90,-90), and the parent forwards
                // touches in that region to the arrow.
                rect.top -=100;    // increase top hit area
                rect.left -=100;   // increase left hit area
                rect.bottom +=100; // increase bottom hit area
                rect.right +=100;
                parent.setTouchDelegate( new TouchDelegate(rect , imgarrow));
            }
        });

        imgarrow.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                /*---------- This is used for reset activity -------------*/
                Intent intent1 = new Intent(getApplicationContext(),CelebrationActivity.class);
                // CLEAR_TOP removes the activities above an existing CelebrationActivity in the
                // task instead of stacking a new copy on top; finish then drops this screen too.
                intent1.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                startActivity(intent1);
                finish();
            }
        });

        final  View parent1=(View)imghome.getParent();
        // This repeats the deferred hit-area enlargement for the home icon, applied through its
        // own parent.
        parent1.post(new Runnable() {
            @Override
            public void run() {
                final Rect rect=new Rect();
                imghome.getHitRect(rect);
                rect.top -=100;    // increase top hit area
                rect.left -=100;   // increase left hit area
                rect.bottom +=100; // increase bottom hit area
                rect.right +=100;
                parent1.setTouchDelegate( new TouchDelegate(rect , imghome));
            }
        });

        imghome.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                /*---------- This is used for reset activity -------------*/
                Intent intent1 = new Intent(getApplicationContext(),Menu.class);
                // Returns to Menu with the same clear-top behaviour, then finishes this activity.
                intent1.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                startActivity(intent1);
                finish();
            }
        });

    }
}

/*
 * Shows one person's details from a UserData passed in the launching intent. onCreate binds the
 * views, fills them through setTextfields, and hides each label and value pair whose source value
 * is empty. It also lists the person's family entries in a list view sized to show every row. It
 * wires icons for sharing, email, SMS and calling, where calling depends on the CALL_PHONE
 * permission handled in onRequestPermissionsResult. An optional "type" extra picks the toolbar
 * title, and the arrow and home icons get enlarged touch areas.
 */
package fenrezo.celebration;

import android.Manifest;
import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Rect;
import android.net.Uri;
import android.os.Bundle;
import android.support.v4.app.ActivityCompat;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.Toolbar;
import android.view.TouchDelegate;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ListAdapter;
import android.widget.ListView;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.suyashaijmf.R;

import java.util.ArrayList;
import java.util.List;

import fenrezo.CheckPermission;
import fenrezo.Directory.dir_family_adapter;
import fenrezo.Menu;
import fenrezo.Profile.Family;
import fenrezo.Profile.UserData;
import fenrezo.utils.Utility;

public class Cel_DetailActivity extends AppCompatActivity {

    UserData data;
    /**
     * Request code compared in onRequestPermissionsResult, and passed to the confirm dialog when
     * the permission is requested again.
     */
    public static final int PERMISSION_REQUEST_CALL = 666;
    TextView tvName,tvEmail,tvMobile,tvDob,tvDoa,tvCompany, toolbar_title,
    tvCompanyPhone,txt_residenceaddress,tvResiCity,tvRajAddr,tvcompanyemail,tvSpouse;
    ImageView dir_detail_img,iv_whatsapp,iv_email,iv_sms,iv_call;
    private String imgurl,spouse,phone,name,email,dob,doa,company,
            compnyPhone,resiAddr,resiCity,rajAddr, companyemail;
    /**
     * type holds the optional "type" extra, which selects the toolbar title. lname holds the last
     * name with null already mapped to an empty string.
     */
    String type, lname;

    public void onBackPressed() {
        super.onBackPressed();

    }

    List<Family> familyList;
    @Bind(R.id.tv_spousename)
    TextView tv_spousename;
    @Bind(R.id.txt_spouse_name)
    TextView txt_spouse_name;
    @Bind(R.id.txt_spouse_img)
    TextView txt_spouse_img;
    @Bind(R.id.img_spouse_img)
    ImageView img_spouse;
    @Bind(R.id.list_family)
    ListView list_family;
    @Bind(R.id.txt_label_family)
    TextView txt_label_family;
    dir_family_adapter fadapter;

    /**
     * Caption views that sit beside the value views. Each is hidden together with its value when
     * the value is empty.
     */
    TextView txtmob1,txtemail1,txtdob1,txt_doa1,txtcomp1,
            txtcomphn1,txt_resi_address1,txtadd1,txtcity1,txt_compemail,txtraj1,txtspouse1;
    View horizontal_line;
    Toolbar toolbar;
    ImageView imgarrow,imghome;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_cel__detail);
        // Must follow setContentView, because binding looks up the annotated fields' views in the
        // content just set.
        ButterKnife.bind(this);
        tvName = (TextView) findViewById(R.id.tv_dirdetailName);
        tvMobile = (TextView) findViewById(R.id.tv_dirdetailMobile);
        txtmob1=(TextView)findViewById(R.id.txt_mob1) ;
        tvEmail = (TextView) findViewById(R.id.tv_dirdetailEmail);
        txtemail1= (TextView)findViewById(R.id.txt_email1);
        tvDob = (TextView) findViewById(R.id.tv_dirdetaildob);
        txtdob1= (TextView)findViewById(R.id.txt_dob1);
        tvDoa = (TextView) findViewById(R.id.tv_dirdetaildoa);
        txt_doa1 = (TextView)findViewById(R.id.txt_doa1);
        tvCompany = (TextView) findViewById(R.id.tv_dirdetailCompany);
        txtcomp1= (TextView)findViewById(R.id.txt_comp1);
        tvCompanyPhone = (TextView)findViewById(R.id.tv_dirdetailCompanyPhone);
        txtcomphn1 =(TextView)findViewById(R.id.txt_compphn1);
        txt_resi_address1= (TextView)findViewById(R.id.txt_resiAddress);
        txt_residenceaddress =(TextView)findViewById(R.id.tv_dirdetailResidenceaddress);
        tvResiCity= (TextView)findViewById(R.id.tv_dirdetailResCity);
        txtcity1 = (TextView)findViewById(R.id.txt_city1);
        txtraj1= (TextView)findViewById(R.id.txt_rajadd1);
        tvRajAddr = (TextView)findViewById(R.id.tv_dirdetailRajAddr);
        txt_compemail = (TextView)findViewById(R.id.txt_compemail1);
        tvcompanyemail = (TextView)findViewById(R.id.tv_dirdetailCompanyEmail);
        horizontal_line = findViewById(R.id.horizontal_line_raj);

        imghome = (ImageView)findViewById(R.id.home_icon);
        dir_detail_img = (ImageView) findViewById(R.id.img_directoryDetail);
        iv_whatsapp = (ImageView) findViewById(R.id.imgdir_icon_whatsapp);
        iv_email =(ImageView) findViewById(R.id.imgdir_icon_gmail);
        iv_sms = (ImageView) findViewById(R.id.imgdir_icon_sms);
        iv_call = (ImageView) findViewById(R.id.imgdir_icon_calling);
        toolbar = (Toolbar) findViewById(R.id.toolbar1);
        Intent intent = getIntent();
        // data is assigned only when the "data" extra is present, and the fields are filled only
        // in that case.
        if (intent.getSerializableExtra("data")!=null) {
            data = (UserData) intent.getSerializableExtra("data");
            setTextfields(data);
        }

        Bundle b=getIntent().getExtras();
        if(b != null)
        {
            type =  b.getString("type");

        }

        familyList = new ArrayList<>();

        // The empty list created above is replaced by the person's own family list, which then
        // backs the adapter.
        familyList = data.getFamily();
        fadapter = new dir_family_adapter(Cel_DetailActivity.this, R.layout.row_family, familyList);
        list_family.setAdapter(fadapter);
        // Sets the list view's height to fit all rows, so the whole family list shows at full
        // length inside the screen's layout.
        setListViewHeightBasedOnChildren(list_family);


        iv_whatsapp.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                final PackageManager pm = getPackageManager();
                try {
                    final Intent waIntent = new Intent(Intent.ACTION_SEND);
                    waIntent.setType("text/plain");
                    String text = data.getMobile();


                    // getPackageInfo throws NameNotFoundException when the named package is not
                    // installed. The intent is therefore only restricted to that package and
                    // started when it exists, and otherwise the catch shows a toast.
                    pm.getPackageInfo("com.whatsapp", PackageManager.GET_META_DATA);
                    waIntent.setPackage("com.whatsapp");

                    // The shared text is the first name, a space and the mobile number. A first
                    // name "A" and mobile "123" give "A 123".
                    waIntent.putExtra(Intent.EXTRA_TEXT,data.getFirstName() + " " + text);
                    startActivity(Intent.createChooser(waIntent, "Share with"));

                } catch (PackageManager.NameNotFoundException e) {
                    Toast.makeText(Cel_DetailActivity.this, "WhatsApp Not Installed", Toast.LENGTH_SHORT)
                            .show();
                }
            }
        });

        iv_email.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {

                Intent intent = new Intent(Intent.ACTION_SEND);
                intent.setType("message/rfc822");
                // EXTRA_EMAIL takes an array of addresses, so the single address is wrapped in a
                // one-element array.
                intent.putExtra(Intent.EXTRA_EMAIL, new String[]{data.getEmail()});

                intent.putExtra(Intent.EXTRA_SUBJECT, "Contact - Fenrezo App");

                StringBuffer body = new StringBuffer();
                body.append("Name: " + data.getFirstName());
                body.append("\n");
                body.append("Mobile: " + data.getMobile());
                intent.putExtra(Intent.EXTRA_TEXT, body.toString());
                try {
                    // The chooser lets the user pick a mail client. If no activity can handle the
                    // intent, the ActivityNotFoundException is caught and a toast is shown.
                    startActivity(Intent.createChooser(intent, "Send mail..."));
                } catch (android.content.ActivityNotFoundException ex) {
                    Toast.makeText(Cel_DetailActivity.this, "There are no email clients installed.", Toast.LENGTH_SHORT).show();
                }
            }
        });

        onCall();

        iv_sms.setOnClickListener(new View.OnClickListener() {

            public void onClick(View v) {

                Intent smsIntent = new Intent(Intent.ACTION_VIEW);
                smsIntent.setData(Uri.parse("smsto:"));
                smsIntent.setType("vnd.android-dir/mms-sms");
                // The SMS body uses the same "first name, space, mobile" text as the share action.
                smsIntent.putExtra("sms_body", data.getFirstName() + " " + data.getMobile());
                try {
                    startActivity(smsIntent);

                    // Finishes this detail screen once the SMS app has been started, so returning
                    // from it does not come back here.
                    finish();
                } catch (ActivityNotFoundException ex) {
                    Toast.makeText(Cel_DetailActivity.this, "SMS faild, please try again later.", Toast.LENGTH_SHORT).show();
                }
            }
        });

        toolbar_title = (TextView) findViewById(R.id.toolbar_title);
        // Only "cel", "dir" and "committee" set a title. A missing or other type leaves the title
        // the layout gives.
        if(type!=null) {
            if (type.equals("cel")) {
                toolbar_title.setText("Celebration Detail");
            } else if (type.equals("dir")) {
                toolbar_title.setText("Directory Detail");
            } else if (type.equals("committee")) {
                toolbar_title.setText("Committee Detail");
            }
        }

        imgarrow = (ImageView)findViewById(R.id.arrow);

        setSupportActionBar(toolbar);
        // Enlarge the touch area of the back arrow
        final View parent = (View) imgarrow.getParent();
        // The runnable is posted so that it runs after the parent has been laid out, when
        // getHitRect returns the arrow's real bounds.
        parent.post(new Runnable() {
            @Override
            public void run() {
                final Rect r = new Rect();
                imgarrow.getHitRect(r);

                // Grows the hit rectangle by 100 px on every side. A 48×48 icon at (10,10) goes
                // from (10,10)-(58,58) to (-90,-90)-(158,158), and touches in that area are routed
                // to the arrow.
                r.top -= 100;
                r.left -= 100;
                r.bottom += 100;
                r.right += 100;

                // A view holds a single TouchDelegate, so if the arrow and the home icon share a
                // parent, the delegate set later replaces this one.
                parent.setTouchDelegate(new TouchDelegate(r, imgarrow));

            }
        });

        imgarrow.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onBackPressed();

            }
        });

        final View parent1 = (View) imghome.getParent();
        parent1.post(new Runnable() {
            @Override
            public void run() {
                final Rect r = new Rect();
                imghome.getHitRect(r);

                r.top -= 100;
                r.left -= 100;
                r.bottom += 100;
                r.right += 100;

                parent1.setTouchDelegate(new TouchDelegate(r, imghome));

            }
        });

        imghome.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                Intent i=new Intent(getApplicationContext(),Menu.class);
                // With CLEAR_TOP, if Menu is already in the back stack, the activities above it
                // are removed and the existing Menu is brought to the front.
                i.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                startActivity(i);
                finish();


            }
        });
        // setOnClickListener replaces the listener registered by the earlier onCall, so the call
        // icon still has exactly one handler.
        onCall();


    }


        /**
         * Writes each UserData value into its view, then hides the views for values that are null
         * or empty. The horizontal line's visibility is decided last, from the text the views now
         * hold.
         */
        void setTextfields(UserData d) {
            // Maps a null or empty last name to an empty string. A first name "A" with a null last
            // name then shows as "A " rather than "A null".
            if (d.getLastName() == null || d.getLastName().equals("")){
                lname = "";
            }else{
                lname = d.getLastName();
            }
            tvName.setText(d.getFirstName() + " " + lname);

            tvMobile.setText(d.getMobile());

            tvEmail.setText(d.getEmail());

            tvDob.setText(d.getDob());
            tvDoa.setText(d.getDoa());

            tvCompany.setText(d.getCompany());

            tvCompanyPhone.setText(d.getCompanyPhone());

            txt_residenceaddress.setText(d.getResidenceAddress());

            tvResiCity.setText(d.getResidenceCity());

            tvRajAddr.setText(d.getRajasthanAddress());

            tvcompanyemail.setText(d.getCompanyEmail());

            tv_spousename.setText(d.getSpouse());
            // The spouse picture load is requested before the emptiness check. When the picture is
            // empty, the image view and its caption are simply hidden.
            Glide.with(getApplicationContext()).load(d.getSpousePic()).into(img_spouse);
            if(d.getSpousePic() == null || d.getSpousePic().equals("")){
                img_spouse.setVisibility(View.GONE);
                txt_spouse_img.setVisibility(View.GONE);
            }
            if(d.getSpouse() == null || d.getSpouse().equals("")){
                tv_spousename.setVisibility(View.GONE);
                txt_spouse_name.setVisibility(View.GONE);
            }




        // With no user picture, the bundled contact drawable is shown. Otherwise Glide loads the
        // picture into the header image.
        if(d.getUserPic()==null || d.getUserPic().equals("")){
            dir_detail_img.setImageResource(R.drawable.contact);
        }
        else{
            Glide.with(getApplicationContext()).load(d.getUserPic()).into(dir_detail_img);
        }

        if(d.getMobile()==null || d.getMobile().equals("")){
            tvMobile.setVisibility(View.GONE);
            txtmob1.setVisibility(View.GONE);
        }
        if(d.getEmail()==null || d.getEmail().equals("")){
            tvEmail.setVisibility(View.GONE);
            txtemail1.setVisibility(View.GONE);
        }
        // A date equal to "0000-00-00" is treated like a missing date, so both the value and its
        // caption are hidden.
        if(d.getDob()==null || d.getDob().equals("") || d.getDob().equals("0000-00-00")){
            tvDob.setVisibility(View.GONE);
            txtdob1.setVisibility(View.GONE);
        }
        if(d.getDoa()==null || d.getDoa().equals("") || d.getDoa().equals("0000-00-00")){
            tvDoa.setVisibility(View.GONE);
            txt_doa1.setVisibility(View.GONE);
        }
        if(d.getCompany()==null || d.getCompany().equals("")){
            tvCompany.setVisibility(View.GONE);
            txtcomp1.setVisibility(View.GONE);
        }
        if(d.getCompanyPhone()==null || d.getCompanyPhone().equals("")){
            tvCompanyPhone.setVisibility(View.GONE);
            txtcomphn1.setVisibility(View.GONE);
        }
        if(d.getResidenceAddress()==null || d.getResidenceAddress().equals("")){
            txt_residenceaddress.setVisibility(View.GONE);
            txt_resi_address1.setVisibility(View.GONE);
        }
        if(d.getResidenceCity()==null || d.getResidenceCity().equals("")){
            tvResiCity.setVisibility(View.GONE);
            txtcity1.setVisibility(View.GONE);
        }
        if(d.getRajasthanAddress()==null || d.getRajasthanAddress().equals("")){
            tvRajAddr.setVisibility(View.GONE);
            txtraj1.setVisibility(View.GONE);
        }
        if(d.getCompanyEmail()==null || d.getCompanyEmail().equals("")){
            tvcompanyemail.setVisibility(View.GONE);
            txt_compemail.setVisibility(View.GONE);
        }
        // This checks the text the views actually display. A value that was null or empty leaves
        // its view's text empty, so the line is hidden only when all five fields had no content.
        // The Rajasthan address does not take part in this check.
        if(tvCompany.getText().toString().equals("") &&
                tvCompanyPhone.getText().toString().equals("") &&
                txt_residenceaddress.getText().toString().equals("") &&
                tvResiCity.getText().toString().equals("") &&
                tvcompanyemail.getText().toString().equals("") ){
            horizontal_line.setVisibility(View.GONE);
        }


    }


    /**
     * Registers the call icon's click handler, which dials data's mobile number with ACTION_CALL.
     * It proceeds only when Utility.checkPermission_call returns true. It then checks CALL_PHONE
     * again with ActivityCompat and returns without calling if the permission is not granted.
     */
    public void onCall(){
        iv_call.setOnClickListener(new View.OnClickListener() {

            public void onClick(View v) {

                if (Utility.checkPermission_call(Cel_DetailActivity.this)) {

                    // NEW_TASK starts the dialer as a task separate from this activity's.
                    Intent callIntent = new Intent(Intent.ACTION_CALL).setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);

                    callIntent.setData(Uri.parse("tel:" + data.getMobile()));
                    callIntent.putExtra("com.android.phone.extra.slot", 0);

                    if (ActivityCompat.checkSelfPermission(Cel_DetailActivity.this, Manifest.permission.CALL_PHONE) != PackageManager.PERMISSION_GRANTED) {
                        return;
                    }

                    startActivity(callIntent);

                    callIntent.putExtra("simSlot", 0);
                }
            }
        });
    }
    /**
     * Handles only PERMISSION_REQUEST_CALL. A grant re-registers the call handler. A denial for
     * which the system advises a rationale shows a confirm dialog that asks for CALL_PHONE again
     * with the same request code. Any other denial shows a dialog with a null permission and
     * request code 0.
     */
    public void onRequestPermissionsResult(int requestCode, String permissions[], int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);

        if (requestCode == PERMISSION_REQUEST_CALL) {
            // An empty grantResults array, as happens when the request is interrupted, is treated
            // as a denial.
            if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {

                onCall();

            }
            else if (ActivityCompat.shouldShowRequestPermissionRationale(this, Manifest.permission.CALL_PHONE)) {

                CheckPermission.openPermissionConfirmDialog(this, Manifest.permission.CALL_PHONE, PERMISSION_REQUEST_CALL, "If you don't grant the permission, then the application will not behave properly", false);

            }
            else {

                CheckPermission.openPermissionConfirmDialog(this, null, 0, "Application Needs your permission to phone call", true);

            }
        }
    }


    /**
     * Measures each adapter row and sets the list view's height to the sum, so the list needs no
     * scrolling of its own. The method returns without change when the list has no adapter.
     */
    public static void setListViewHeightBasedOnChildren(ListView listView) {
        ListAdapter listAdapter = listView.getAdapter();
        if (listAdapter == null)
            return;
        // The list's current width is packed with mode UNSPECIFIED, and that same value is used as
        // the width spec when measuring each row.
        int desiredWidth = View.MeasureSpec.makeMeasureSpec(listView.getWidth(), View.MeasureSpec.UNSPECIFIED);

        int totalHeight = 0;
        View view = null;
        for (int i = 0; i < listAdapter.getCount(); i++) {
            // The previous row is passed back as the convertView, so an adapter that reuses views
            // may measure each row in the same view object.
            view = listAdapter.getView(i, view, listView);
            if (i == 0)
                view.setLayoutParams(new ViewGroup.LayoutParams
                        (desiredWidth, ViewGroup.LayoutParams.WRAP_CONTENT));
            view.measure(desiredWidth, View.MeasureSpec.UNSPECIFIED);
            totalHeight += view.getMeasuredHeight();
        }
        ViewGroup.LayoutParams params = listView.getLayoutParams();
        // Adds a divider between each pair of rows. Three rows of 120 px with a 2 px divider give
        // 360 + 2 × 2 = 364 px.
        params.height = totalHeight + (listView.getDividerHeight() * (listAdapter.getCount() - 1));
        listView.setLayoutParams(params);
    }
}

/*
 * Shows one member's details, passed in as a serialized UserData, and hides every label and value
 * pair whose value is empty. It also lists the member's family and offers share, email, SMS and
 * call shortcuts. onCreate looks up views, fills them from the "data" extra through setTextfields
 * and picks the toolbar title from the "type" extra. It then attaches dir_family_adapter,
 * stretches the list to fit its rows and wires the click listeners. The four contact listeners all
 * read the data field set in onCreate, and calls also depend on the CALL_PHONE result handled in
 * onRequestPermissionsResult.
 */
package fenrezo.Directory;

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
import android.telephony.SmsManager;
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
import fenrezo.Menu;
import fenrezo.Profile.Family;
import fenrezo.Profile.UserData;
import fenrezo.utils.Utility;

public class DirectoryDetailsActivity extends AppCompatActivity {
    TextView tvName,tvMobile,tvEmail,tvDob,tvDoa,tvCompany,tvCompanyPhone,tvResiAddr,tvResiCity,tvRajAddr,tvSpouse;
    String lname;
    ImageView imgarrow,imghome,dir_detail_img,iv_whatsapp,iv_email,iv_sms,iv_call;
    private String name,phone,email,rajAddr,dob,company,companyemail,spouse,imgurl,compnyPhone,resiAddr,resiCity,doa;
    TextView toolbar_title;
    String type;
    Toolbar toolbar;
    UserData data;
    TextView txtmob1,txtemail1,txtdob1,txt_doa1,txtcomp1,txtcomphn1,txtcity1,txt_resi_address1,txtraj1,txt_compemail,tvcompanyemail;
    View horizontal_line;
    List<Family> familyList;
    /**
     * Request code for the call permission. onRequestPermissionsResult acts only on this code, and
     * the denial dialog is given it to ask again.
     */
    public static final int PERMISSION_REQUEST_CALL = 666;
    dir_family_adapter fadapter;

    @Bind(R.id.list_family)
    ListView list_family;
    @Bind(R.id.txt_label_family)
    TextView txt_label_family;
    @Bind(R.id.txt_membertype)
    TextView txt_membertype;
    @Bind(R.id.tv_membertype)
    TextView tv_membertype;
    @Bind(R.id.tv_spousename)
    TextView tv_spousename;
    @Bind(R.id.txt_spouse_name)
    TextView txt_spouse_name;
    @Bind(R.id.txt_spouse_img)
    TextView txt_spouse_img;
    @Bind(R.id.img_spouse_img)
    ImageView img_spouse;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_directory_details);
        // Must come after setContentView, since the ids are looked up in the inflated layout. It
        // must also come before setTextfields and setAdapter, which use the bound fields.
        ButterKnife.bind(this);

        tvName = (TextView) findViewById(R.id.tv_dirdetailName);
        tvMobile = (TextView) findViewById(R.id.tv_dirdetailMobile);
        txtmob1 = (TextView)findViewById(R.id.txt_mob1);
        tvEmail = (TextView) findViewById(R.id.tv_dirdetailEmail);
        txtemail1 = (TextView)findViewById(R.id.txt_email1);
        tvDob = (TextView) findViewById(R.id.tv_dirdetaildob);
        txtdob1 = (TextView)findViewById(R.id.txt_dob1);
        tvDoa = (TextView) findViewById(R.id.tv_dirdetaildoa);
        txt_doa1 = (TextView)findViewById(R.id.txt_doa1);
        tvCompany = (TextView) findViewById(R.id.tv_dirdetailCompany);
        txtcomp1 = (TextView)findViewById(R.id.txt_comp1);
        tvCompanyPhone = (TextView) findViewById(R.id.tv_dirdetailCompanyPhone);
        txtcomphn1 = (TextView)findViewById(R.id.txt_compphn1);
        txt_resi_address1 = (TextView)findViewById(R.id.txt_resiAddress);
        txt_residenceaddress = (TextView) findViewById(R.id.tv_dirdetailResidenceaddress);
        tvResiCity = (TextView) findViewById(R.id.tv_dirdetailResCity);
        txtcity1 = (TextView)findViewById(R.id.txt_city1);
        txtraj1 = (TextView)findViewById(R.id.txt_rajadd1);
        tvRajAddr = (TextView) findViewById(R.id.tv_dirdetailRajAddr);
        txt_compemail = (TextView)findViewById(R.id.txt_compemail1);
        tvcompanyemail = (TextView)findViewById(R.id.tv_dirdetailCompanyEmail);
        horizontal_line = findViewById(R.id.horizontal_line_raj);
        imghome = (ImageView) findViewById(R.id.home_icon);
        dir_detail_img = (ImageView) findViewById(R.id.img_directoryDetail);
        iv_whatsapp = (ImageView) findViewById(R.id.imgdir_icon_whatsapp);
        iv_email = (ImageView) findViewById(R.id.imgdir_icon_gmail);
        iv_sms = (ImageView) findViewById(R.id.imgdir_icon_sms);
        iv_call = (ImageView) findViewById(R.id.imgdir_icon_calling);
        toolbar=(Toolbar)findViewById(R.id.toolbar1);

        Intent intent = getIntent();
        // setTextfields runs only when a UserData extra exists. Without it, every text keeps its
        // layout value and data stays null.
        if (intent.getSerializableExtra("data") != null) {
            data = (UserData) intent.getSerializableExtra("data");
            setTextfields(data);
        }

        Bundle extras = getIntent().getExtras();
        if (extras != null) {
            // type stays null when the extra is absent, and the title block below then leaves the
            // toolbar text unchanged.
            type = extras.getString("type");
        }

        familyList = new ArrayList<>();
        // The family list from data replaces the empty placeholder. When no data came in, the
        // adapter gets the empty list.
        if (data != null) familyList = data.getFamily();

        fadapter = new dir_family_adapter(DirectoryDetailsActivity.this,
                R.layout.row_family, familyList);
        list_family.setAdapter(fadapter);

        // Runs after setAdapter because it measures rows through the adapter. It fixes the list
        // height to the sum of its rows, so every family row shows without the list scrolling on
        // its own.
        setListViewHeightBasedOnChildren(list_family);

        // The email shortcut is hidden when there is no data or no address to send to.
        if (data == null || data.getEmail() == null || data.getEmail().equals("")) {
            iv_email.setVisibility(View.GONE);
        }
        iv_whatsapp.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {


                   PackageManager pm = getPackageManager();
                   try {
                                Intent waIntent = new Intent(Intent.ACTION_SEND);
                                waIntent.setType("text/plain");
                                String text = data.getMobile();//getting this value from previous activity
                                pm.getPackageInfo("com.whatsapp", PackageManager.GET_META_DATA);
                                //Check if package exists or not. If not then code
                                //in catch block will be called
                                waIntent.setPackage("com.whatsapp");

                                // The shared text is the displayed name followed directly by the
                                // mobile number, with no separator. For example, name "A B" and
                                // mobile "123" give "A B123".
                                waIntent.putExtra(Intent.EXTRA_TEXT, tvName.getText()+text);
                                // Because setPackage pinned the target package, the chooser
                                // resolves the send intent only within that app.
                                startActivity(Intent.createChooser(waIntent, "Share with"));

                             } catch (PackageManager.NameNotFoundException e) {
                               Toast.makeText(DirectoryDetailsActivity.this, "WhatsApp Not Installed", Toast.LENGTH_SHORT).show();
                             }



            }
        });


        iv_email.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The message/rfc822 type, with the address passed as a String array as
                // EXTRA_EMAIL expects, steers the chooser toward mail apps. The body reads, for
                // example, "Name: A\nMobile: 123".
                Intent i = new Intent(Intent.ACTION_SEND);
                i.setType("message/rfc822");
                i.putExtra(Intent.EXTRA_EMAIL, new String[]{data.getEmail()});
                i.putExtra(Intent.EXTRA_SUBJECT, "Contact - Fenrezo App");
                i.putExtra(Intent.EXTRA_TEXT, "Name: " + data.getFirstName() + "\nMobile: " + data.getMobile());
                try {
                    startActivity(Intent.createChooser(i, "Send mail..."));
                } catch (android.content.ActivityNotFoundException ex) {
                    Toast.makeText(DirectoryDetailsActivity.this, "There are no email clients installed.", Toast.LENGTH_SHORT).show();
                }
            }
        });



        // onCall only attaches the call icon's click listener. setOnClickListener replaces any
        // earlier listener, so the second call at the end of onCreate still leaves a single
        // handler.
        onCall();

        iv_sms.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // smsto: plus the mobile opens a compose screen addressed to that number. Once the
                // chooser starts, finish closes this screen, so leaving the SMS app returns to the
                // screen before this one.
                Uri uri = Uri.parse("smsto:"+data.getMobile());
                Intent smsIntent = new Intent(Intent.ACTION_SENDTO, uri);
                try {
                    startActivity(Intent.createChooser(smsIntent, ""));
                    finish();
                } catch (android.content.ActivityNotFoundException ex) {
                    Toast.makeText(DirectoryDetailsActivity.this,
                            "SMS failed, please try again later.", Toast.LENGTH_SHORT).show();
                }
            }
        });

         toolbar_title = (TextView)findViewById(R.id.toolbar_title);

        // Only "cel", "dir" and "committee" set a title. Any other value keeps the title from the
        // layout.
        if(type != null){
            if(type.equals("cel")){
                toolbar_title.setText("Celebration Detail");
            }
            else if(type.equals("dir")){
                toolbar_title.setText("Directory Detail");
            }
            else if(type.equals("committee")){
                toolbar_title.setText("Details");
            }
        }

        imgarrow= (ImageView) findViewById(R.id.arrow);
        setSupportActionBar(toolbar);

        // post waits until the parent has laid out its children, so getHitRect returns real bounds
        // in parent coordinates. The rectangle then grows by 100 pixels on each side. For example,
        // a 40x40 arrow at (10,10) gets a touch area from (-90,-90) to (150,150), and the parent
        // forwards touches there to the arrow.
        final View parent = (View) imgarrow.getParent();  // button: the view you want to enlarge hit area
        parent.post( new Runnable() {
            @Override
            public void run() {
                final Rect rect = new Rect();
                imgarrow.getHitRect(rect);
                rect.top -=100;    // increase top hit area
                rect.left -=100;   // increase left hit area
                rect.bottom +=100; // increase bottom hit area
                rect.right +=100;  // increase right hit area
                parent.setTouchDelegate( new TouchDelegate( rect , imgarrow));
            }
        });

        imgarrow.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onBackPressed();
            }
        });

        // The home icon gets the same 100 pixel enlargement, set on its own parent.
        final View parent1 = (View) imghome.getParent();
        parent1.post( new Runnable() {
            @Override
            public void run() {
                final Rect rect = new Rect();
                imghome.getHitRect(rect);
                rect.top -=100;    // increase top hit area
                rect.left -=100;   // increase left hit area
                rect.bottom +=100; // increase bottom hit area
                rect.right +=100;  // increase right hit area
                parent1.setTouchDelegate( new TouchDelegate( rect , imghome));
            }
        });

        imghome.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // FLAG_ACTIVITY_CLEAR_TOP closes every activity above an existing Menu in the
                // task, so Menu returns to the top. finish ends this screen as well.
                Intent in=new Intent(getApplicationContext(),Menu.class);
                in.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                startActivity(in);
                finish();
            }
        });

        onCall();

    }



    @Override
    public void onBackPressed() {
        super.onBackPressed();
    }

    TextView  txt_residenceaddress;
    /**
     * Fills each text from the UserData, then hides every value together with its label when the
     * value is null or empty. A missing last name becomes an empty string, so it never prints
     * "null". First name "A" with no last name shows "A " with a trailing space.
     */
    void setTextfields(UserData data) {
        if(data.getLastName() != null && !data.getLastName().equals("")){
            lname = data.getLastName();
        }
        else{
            lname = "";
        }

        tvName.setText(data.getFirstName() + " " + lname);
        tvMobile.setText(data.getMobile());
        tvEmail.setText(data.getEmail());
        tvDob.setText(data.getDob());
        tvDoa.setText(data.getDoa());
        tvCompany.setText(data.getCompany());
        tvCompanyPhone.setText(data.getCompanyPhone());
        txt_residenceaddress.setText(data.getResidenceAddress());
        tvResiCity.setText(data.getResidenceCity());
        tvRajAddr.setText(data.getRajasthanAddress());
        tvcompanyemail.setText(data.getCompanyEmail());
        tv_spousename.setText(data.getSpouse());
        tv_membertype.setText(data.getCommittee_role());
        // Glide loads the spouse picture into img_spouse asynchronously. The checks below decide
        // whether that view is shown at all.
        Glide.with(getApplicationContext()).load(data.getSpousePic()).into(img_spouse);

        if(data.getCommittee_role() == null || data.getCommittee_role().equals("")){
            tv_membertype.setVisibility(View.GONE);
            txt_membertype.setVisibility(View.GONE);
        }

        if(data.getSpousePic() == null || data.getSpousePic().equals("")){
            img_spouse.setVisibility(View.GONE);
            txt_spouse_img.setVisibility(View.GONE);
        }


        if(data.getSpouse() == null || data.getSpouse().equals("")){
            tv_spousename.setVisibility(View.GONE);
            txt_spouse_name.setVisibility(View.GONE);
        }


        // When no user picture is given, the bundled contact drawable is shown instead.
        if (data.getUserPic() != null && !data.getUserPic().equals("")) {
            Glide.with(getApplicationContext())
              .load(data.getUserPic())
              .into(dir_detail_img);
        } else {
            dir_detail_img.setImageResource(R.drawable.contact);
        }

        if (data.getMobile() == null || data.getMobile().equals("")) {
            tvMobile.setVisibility(View.GONE);
            txtmob1.setVisibility(View.GONE);

        }
        if (data.getEmail() == null || data.getEmail().equals("")) {
            tvEmail.setVisibility(View.GONE);
            txtemail1.setVisibility(View.GONE);
        }

        // A date of "0000-00-00" is treated the same as a missing date, so its row is hidden too.
        if (data.getDob() == null || data.getDob().equals("") || data.getDob().equals("0000-00-00")) {
            tvDob.setVisibility(View.GONE);
            txtdob1.setVisibility(View.GONE);
        }
        if (data.getDoa() == null || data.getDoa().equals("") || data.getDoa().equals("0000-00-00")) {
            tvDoa.setVisibility(View.GONE);
            txt_doa1.setVisibility(View.GONE);
        }

        if (data.getCompany() == null || data.getCompany().equals("")) {
            tvCompany.setVisibility(View.GONE);
            txtcomp1.setVisibility(View.GONE);
        }
        if (data.getCompanyPhone() == null || data.getCompanyPhone().equals("")) {
            tvCompanyPhone.setVisibility(View.GONE);
            txtcomphn1.setVisibility(View.GONE);
        }
        if (data.getResidenceAddress() == null || data.getResidenceAddress().equals("")) {
            txt_residenceaddress.setVisibility(View.GONE);
            txt_resi_address1.setVisibility(View.GONE);
        }
        if (data.getResidenceCity() == null || data.getResidenceCity().equals("")) {
            tvResiCity.setVisibility(View.GONE);
            txtcity1.setVisibility(View.GONE);
        }
        if (data.getRajasthanAddress() == null || data.getRajasthanAddress().equals("")) {
            tvRajAddr.setVisibility(View.GONE);
            txtraj1.setVisibility(View.GONE);
        }
        if (data.getCompanyEmail() == null || data.getCompanyEmail().equals("")) {
            tvcompanyemail.setVisibility(View.GONE);
            txt_compemail.setVisibility(View.GONE);
        }
        // The divider is hidden only when all five company and residence texts are empty. The
        // check reads the TextViews rather than data. This works because setText(null) leaves an
        // empty text, so null and "" values both count as empty.
        if(tvCompany.getText().toString().equals("") && tvCompanyPhone.getText().toString().equals("") && txt_residenceaddress.getText().toString().equals("") && tvResiCity.getText().toString().equals("")&& tvcompanyemail.getText().toString().equals("") ){
            horizontal_line.setVisibility(View.GONE);
        }
    }


    /**
     * *****************************************Runtime Permissions******************************************************
     */
    public void onCall()
    {
        // A tap starts a call only if Utility.checkPermission_call returns true and CALL_PHONE is
        // granted; otherwise it returns without calling. ACTION_CALL with the tel: URI dials the
        // member's mobile directly instead of opening the dialer, with the slot extra set to 0.
        iv_call.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v)
            {
                if (Utility.checkPermission_call(DirectoryDetailsActivity.this))
                {
                    Intent callIntent = new Intent(Intent.ACTION_CALL).setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                    callIntent.setData(Uri.parse("tel:" + data.getMobile()));
                    callIntent.putExtra("com.android.phone.extra.slot", 0);

                    if (ActivityCompat.checkSelfPermission(DirectoryDetailsActivity.this, Manifest.permission.CALL_PHONE) != PackageManager.PERMISSION_GRANTED) {
                        return;
                    }
                    startActivity(callIntent);


                    callIntent.putExtra("simSlot", 0);
                }
            }
        });


    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Only PERMISSION_REQUEST_CALL is handled, and an empty grantResults counts as a denial.
        // On grant, onCall rebinds the call listener, so the next tap places the call. On denial,
        // if a rationale may still be shown, the dialog gets the permission and this request code.
        // Otherwise, for example after the user has blocked further prompts, it gets null and 0
        // with the last flag true.
        switch (requestCode) {
            case PERMISSION_REQUEST_CALL:
                if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                    onCall();
                } else {
                    if (ActivityCompat.shouldShowRequestPermissionRationale(DirectoryDetailsActivity.this, Manifest.permission.CALL_PHONE)) {

                        CheckPermission.openPermissionConfirmDialog(DirectoryDetailsActivity.this, Manifest.permission.CALL_PHONE, PERMISSION_REQUEST_CALL, "If you don't grant the permission, then the application will not behave properly", false);

                    } else {
                        CheckPermission.openPermissionConfirmDialog(DirectoryDetailsActivity.this, null, 0, "Application Needs your permission to phone call", true);
                    }
                }

        }

    }

    /**
     * Sets the list height to the total of its measured rows plus the dividers between them, so
     * every row is visible at once. For example, three rows of 120 pixels with a 2 pixel divider
     * give 360 + 2 × 2 = 364. It returns early without changing anything when no adapter is set.
     */
    public static void setListViewHeightBasedOnChildren(ListView listView) {
        ListAdapter listAdapter = listView.getAdapter();
        if (listAdapter == null) {
            // pre-condition
            return;
        }

        int totalHeight = 0;
        // The width spec uses UNSPECIFIED mode, so the list's current width is passed only as a
        // hint.
        int desiredWidth = View.MeasureSpec.makeMeasureSpec(listView.getWidth(), View.MeasureSpec.UNSPECIFIED);
        View listItem = null;
        for (int i = 0; i < listAdapter.getCount(); i++) {
            // The same row view goes back in as convertView on each pass, so the adapter can reuse
            // it. Only the row's measured height is kept, added to the total.
            listItem = listAdapter.getView(i, listItem, listView);
            // Only the first row gets explicit layout params. With an adapter that reuses
            // convertView, such as dir_family_adapter, later rows keep these params when measured.
            if (i == 0) {
                ViewGroup.LayoutParams params = new ViewGroup.LayoutParams(desiredWidth, ViewGroup.LayoutParams.WRAP_CONTENT);
                listItem.setLayoutParams(params);
            }
            listItem.measure(desiredWidth, View.MeasureSpec.UNSPECIFIED);

            totalHeight += listItem.getMeasuredHeight();
        }

        ViewGroup.LayoutParams params = listView.getLayoutParams();
        params.height = totalHeight + (listView.getDividerHeight() * (listAdapter.getCount() - 1));
        listView.setLayoutParams(params);
    }

    /**
     * Sends the text directly through the default SmsManager without opening a messaging app, and
     * reports the outcome in a long toast. Any exception shows its message and prints its stack
     * trace.
     */
    public void sendSMS(String phoneNumber, String message)
    {
        try {
            SmsManager smsManager = SmsManager.getDefault();
            smsManager.sendTextMessage(phoneNumber, null, message, null, null);
            Toast.makeText(getApplicationContext(), "Message Sent",
                    Toast.LENGTH_LONG).show();
        } catch (Exception ex) {
            Toast.makeText(getApplicationContext(), ex.getMessage().toString(),
                    Toast.LENGTH_LONG).show();
            ex.printStackTrace();
        }
    }



}

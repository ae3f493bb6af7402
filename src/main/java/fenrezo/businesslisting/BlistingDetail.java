/*
 * Shows one business listing that arrives in the launching Intent under the key "data". onCreate
 * binds views, fills them through setTextfields, and wires contact actions (WhatsApp, email, SMS
 * and phone call) along with the toolbar icons. The listing, held in data, is read by every
 * handler and passed unchanged to the more-detail, photo and working-hours screens. When a field
 * is null or empty, both its value and its label are hidden. The call button relies on the runtime
 * CALL_PHONE permission, whose result returns through onRequestPermissionsResult under
 * PERMISSION_REQUEST_CALL.
 */
package fenrezo.businesslisting;

import android.content.ActivityNotFoundException;
import android.content.Context;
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
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.suyashaijmf.R;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

import fenrezo.CheckPermission;
import fenrezo.Menu;
import fenrezo.Profile.Family;
import fenrezo.utils.Utility;

public class BlistingDetail extends AppCompatActivity {

    String name1,longdesc1,phone1,email1,address1,founded1,location1,category1;
    TextView name,longdesc,phone,email,address,founded,location,category;
    Toolbar toolbar;
    TextView toolbar_title;
    ImageView img;
    /**
     * The listing on display. It is set only in onCreate, when the Intent carries one, and every
     * click handler reads it.
     */
    BListingData data;
    /**
     * Filled by map() by parsing the listing's coordinate strings.
     */
    double latitude,longitude;
    ImageView imgarrow,imghome,iv_sms,iv_call,iv_email,iv_whatsapp;
    final Context context=this;
    @Bind(R.id.list_family)                         ListView list_family;
    List<Family> familyList;
    family_adapter fadapter;
    @Bind(R.id.txt_blist_detail_product)            TextView txt_product;
    @Bind(R.id.txt_blisting_hrs)                    TextView txt_hrs;
    @Bind(R.id.txt_label_cat)                    TextView txt_label_cat;
    @Bind(R.id.txt_label_email)                    TextView txt_label_email;
    @Bind(R.id.txt_label_phn)                    TextView txt_label_phn;
    @Bind(R.id._txt_label_address)                    TextView _txt_label_address;
    @Bind(R.id.txt_labrl_founded)                    TextView txt_labrl_founded;
    @Bind(R.id.txt_label_product)                    TextView txt_label_product;
    @Bind(R.id.txt_label_hrs)                    TextView txt_label_hrs;
    /**
     * onRequestPermissionsResult matches this request code, and passes it to the confirm dialog
     * when the call permission is refused.
     */
    public static final int PERMISSION_REQUEST_CALL = 666;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_blisting_detail);
        // This must follow setContentView, because ButterKnife looks up the @Bind and @OnClick ids
        // in the layout just set and throws if any of them is missing.
        ButterKnife.bind(this);
        img = (ImageView) findViewById(R.id.img_blisting_detail);
        name = (TextView) findViewById(R.id.txt_blisting_detail_name);
        longdesc = (TextView) findViewById(R.id.txt_blisting_detail_longdesc);
        founded = (TextView) findViewById(R.id.txt_blisting_detail_founded);
        email = (TextView) findViewById(R.id.txt_blisting_detail_email);
        phone = (TextView) findViewById(R.id.txt_blisting_detail_phone);
        category = (TextView) findViewById(R.id.category);
        address = (TextView) findViewById(R.id.txt_blisting_detail_address);
        toolbar = (Toolbar) findViewById(R.id.toolbar1);
        imgarrow=(ImageView)findViewById(R.id.arrow);
        imghome=(ImageView)findViewById(R.id.home_icon);
        iv_whatsapp=(ImageView)findViewById(R.id.imgdir_icon_whatsapp);
        iv_email=(ImageView)findViewById(R.id.imgdir_icon_gmail);
        iv_sms=(ImageView)findViewById(R.id.imgdir_icon_sms);
        iv_call=(ImageView)findViewById(R.id.imgdir_icon_calling);
        final Intent i = getIntent();

        // setTextfields runs only when a listing was passed in the Intent.
        if(i.getSerializableExtra("data") != null){

            data = (BListingData) i.getSerializableExtra("data");
            setTextfields(data);
        }

        familyList=new ArrayList<>();
        // The empty list just created is replaced by the listing's own list object.
        familyList=data.getFamily();


        // The email icon is hidden for a null or empty address, so the mail chooser is only
        // offered when there is a recipient.
        if(data.getEmail()==null ||data.getEmail().equals("")){
            iv_email.setVisibility(View.GONE);
        }
        iv_whatsapp.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                PackageManager pm = getPackageManager();
                try {
                    Intent waIntent = new Intent(Intent.ACTION_SEND);
                    waIntent.setType("text/plain");
                    String text = data.getPhone();
                    // throws NameNotFoundException when WhatsApp is not installed
                    pm.getPackageInfo("com.whatsapp", PackageManager.GET_META_DATA);
                    // Restricting the intent to this package limits the chooser to WhatsApp.
                    waIntent.setPackage("com.whatsapp");

                    // The text is the displayed name followed directly by the phone number; for
                    // example, "Acme" and "98765" give "Acme98765".
                    waIntent.putExtra(Intent.EXTRA_TEXT, name.getText()+text);
                    startActivity(Intent.createChooser(waIntent, "Share with"));

                } catch (PackageManager.NameNotFoundException e) {
                    Toast.makeText(BlistingDetail.this, "WhatsApp Not Installed", Toast.LENGTH_SHORT).show();
                }
            }
        });
        iv_email.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent emailIntent = new Intent(Intent.ACTION_SEND);
                // The message/rfc822 type narrows the chooser to apps that handle email. The
                // recipient is the listing's address, and the body carries its name and phone
                // number.
                emailIntent.setType("message/rfc822");
                emailIntent.putExtra(Intent.EXTRA_EMAIL  , new String[]{data.getEmail()});
                emailIntent.putExtra(Intent.EXTRA_SUBJECT, "Contact - Fenrezo App");
                emailIntent.putExtra(Intent.EXTRA_TEXT   , "Name: "+data.getName()+"\nMobile: "+data.getPhone());

                try {
                    startActivity(Intent.createChooser(emailIntent, "Send mail..."));
                } catch (android.content.ActivityNotFoundException ex) {
                    Toast.makeText(BlistingDetail.this,
                            "There are no email clients installed.", Toast.LENGTH_SHORT).show();
                }
            }
        });
        // onCall only attaches the call button's listener; the permission check happens on each
        // tap.
        onCall();
        iv_sms.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Uri uri = Uri.parse("smsto:"+data.getPhone());
                Intent it = new Intent(Intent.ACTION_SENDTO, uri);
                try {
                    startActivity(Intent.createChooser(it, ""));
                    // This screen closes right after the chooser starts, so returning from the SMS
                    // app lands on whatever screen was below this one.
                    finish();
                } catch (android.content.ActivityNotFoundException ex) {
                    Toast.makeText(BlistingDetail.this,
                            "SMS faild, please try again later.", Toast.LENGTH_SHORT).show();
                }
            }
        });
        toolbar_title=(TextView)findViewById(R.id.toolbar_title);
        toolbar_title.setText("Business Detail");
        setSupportActionBar(toolbar);
        // enlarge the touch area of the back arrow
        final View parent = (View) imgarrow.getParent();
        // Posted so that it runs after the parent's layout pass, when getHitRect returns the
        // arrow's real bounds rather than an empty rect.
        parent.post( new Runnable() {
            @Override
            public void run() {
                final Rect rect = new Rect();
                imgarrow.getHitRect(rect);

                // Each side grows by 100 pixels. A hit rect of (10,10)-(58,58) becomes
                // (-90,-90)-(158,158), and the parent forwards touches inside it to the arrow.
                int increaseTopBy = 100;
                int increaseLeftBy = 100;
                int increaseBottomBy = 100;
                int increaseRightBy = 100;

                rect.top -= increaseTopBy;
                rect.left -= increaseLeftBy;
                rect.bottom += increaseBottomBy;
                rect.right += increaseRightBy;

                // A view holds a single TouchDelegate. If the arrow and the home icon share a
                // parent, whichever runnable runs second replaces the first delegate.
                parent.setTouchDelegate( new TouchDelegate( rect , imgarrow));
            }
        });
        // enlarge the touch area of the home icon
        final View parent1 = (View) imghome.getParent();
        // The home icon gets the same enlargement of 100 pixels on each side, posted after layout
        // for the same reason.
        parent1.post( new Runnable() {
            @Override
            public void run() {
                final Rect rect = new Rect();
                imghome.getHitRect(rect);

                int increaseTopBy = 100;
                int increaseLeftBy = 100;
                int increaseBottomBy = 100;
                int increaseRightBy = 100;

                rect.top -= increaseTopBy;
                rect.left -= increaseLeftBy;
                rect.bottom += increaseBottomBy;
                rect.right += increaseRightBy;

                parent1.setTouchDelegate( new TouchDelegate( rect , imghome));
            }
        });
        imghome.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Opens the menu screen and finishes this one, so pressing back from the menu does
                // not return here.
                Intent inext=new Intent(getApplicationContext(),Menu.class);
                startActivity(inext);
                finish();
            }
        });

    }

    /**
     * Fills each text field and loads the logo, then hides each value together with its label when
     * the source string is null or empty. It uses fields from both findViewById and ButterKnife,
     * so both must be done before it is called.
     */
    void setTextfields(BListingData bListingData) {
        name.setText(bListingData.getName());
        longdesc.setText(bListingData.getLongDescription());
        email.setText(bListingData.getEmail());
        phone.setText(bListingData.getPhone());
        address.setText(bListingData.getAddress());
        category.setText(bListingData.getCategory());
        founded.setText(bListingData.getFounded());
        txt_hrs.setText(bListingData.getWorking_hrs());
        txt_product.setText(bListingData.getProduct_name());
        // Glide loads the logo asynchronously, so the image can appear after the text.
        Glide.with(this).load(bListingData.getLogo()).into(img);


        if(bListingData.getCategory()==null ||bListingData.getCategory().equals("")){
            category.setVisibility(View.GONE);
            txt_label_cat.setVisibility(View.GONE);
        }
        if(bListingData.getEmail()==null ||bListingData.getEmail().equals("")){
            email.setVisibility(View.GONE);
            txt_label_email.setVisibility(View.GONE);
        }
        if(bListingData.getPhone()==null ||bListingData.getPhone().equals("")){
            phone.setVisibility(View.GONE);
            txt_label_phn.setVisibility(View.GONE);
        }
        if(bListingData.getAddress()==null ||bListingData.getAddress().equals("")){
            address.setVisibility(View.GONE);
            _txt_label_address.setVisibility(View.GONE);
        }
        if(bListingData.getFounded()==null ||bListingData.getFounded().equals("")){
            founded.setVisibility(View.GONE);
            txt_labrl_founded.setVisibility(View.GONE);
        }
        if(bListingData.getWorking_hrs()==null ||bListingData.getWorking_hrs().equals("")){
            txt_hrs.setVisibility(View.GONE);
            txt_label_hrs.setVisibility(View.GONE);
        }
        if(bListingData.getProduct_name()==null ||bListingData.getProduct_name().equals("")){
            txt_product.setVisibility(View.GONE);
            txt_label_product.setVisibility(View.GONE);
        }
    }

    @OnClick(R.id.arrow) public void back(){
        // Goes straight to the activity's default back handling.
        super.onBackPressed();
    }

    @OnClick(R.id.btn_detail) public void more_detail(){
        Intent intent=new Intent(getApplicationContext(),MoreDetailActivity.class);
        // The more-detail, photo and working-hours screens all receive the same listing under the
        // same "data" key that this screen reads.
        intent.putExtra("data",data);
        startActivity(intent);

    }
    @OnClick(R.id.btn_photo) public void photo(){
        Intent intent=new Intent(getApplicationContext(),Blisting_photo.class);
        intent.putExtra("data",data);
        startActivity(intent);

    }
    @OnClick(R.id.btn_working_hrs) public void workinghrs(){
        Intent intent=new Intent(getApplicationContext(),WorkingHrsActivity.class);
        intent.putExtra("data",data);
        startActivity(intent);

    }


    @OnClick(R.id.btn_map) public void map(){
        // The map opens only when both coordinate strings are non-null and non-empty; otherwise
        // the tap does nothing.
        if(data.getLatitude()!=null && !data.getLatitude().equals("") && data.getLongitude()!=null && !data.getLongitude().equals("")) {
            latitude = Double.parseDouble(data.getLatitude());
            longitude = Double.parseDouble(data.getLongitude());
            final String map = "http://maps.google.com/maps?&daddr=%f,%f (%s)";
            // Locale.ENGLISH keeps a dot as the decimal separator. Latitude 12.97 and longitude
            // 77.59 give daddr=12.970000,77.590000 () with an empty label.
            final String url = String.format(Locale.ENGLISH, map, latitude, longitude, "");
            final Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(url));
            // Pinning the Maps activity class means a device without that app reaches the catch
            // below and shows the toast.
            intent.setClassName("com.google.android.apps.maps", "com.google.android.maps.MapsActivity");
            try {
                startActivity(intent);
            } catch (ActivityNotFoundException ex) {
                Toast.makeText(getApplicationContext(),
                        "Please install a maps application", Toast.LENGTH_LONG).show();
            }
        }
    }

    /**
     * Attaches the call button's listener; calling it again simply replaces that listener.
     */
    public void onCall() {
        iv_call.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Utility.checkPermission_call decides whether to go on. The explicit CALL_PHONE
                // check below then lets the call start only when that permission is granted.
                if (Utility.checkPermission_call(BlistingDetail.this)) {
                    // ACTION_CALL places the call immediately rather than opening the dialer,
                    // which is why CALL_PHONE is needed.
                    Intent callIntent = new Intent(Intent.ACTION_CALL).setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                    callIntent.setData(Uri.parse("tel:" + data.getPhone()));
                    // Asks for SIM slot 0 through this extra key.
                    callIntent.putExtra("com.android.phone.extra.slot", 0);
                    if (ActivityCompat.checkSelfPermission(BlistingDetail.this, android.Manifest.permission.CALL_PHONE) != PackageManager.PERMISSION_GRANTED) {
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
        // Only the call request code is handled here; any other code just goes to super.
        if (requestCode == PERMISSION_REQUEST_CALL) {
            if (grantResults.length > 0
                    && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                // On grant the listener is attached again, so the user taps the call button once
                // more to dial.
                onCall();
            } else {
                // When a rationale should be shown, the dialog is opened with CALL_PHONE and the
                // same request code. Otherwise it is opened with no permission, code 0 and the
                // flag set to true.
                if (ActivityCompat.shouldShowRequestPermissionRationale(this, android.Manifest.permission.CALL_PHONE)) {
                    CheckPermission.openPermissionConfirmDialog(this, android.Manifest.permission.CALL_PHONE, PERMISSION_REQUEST_CALL,
                            "If you don't grant the permission, then the application will not behave properly", false);
                } else {
                    CheckPermission.openPermissionConfirmDialog(this, null, 0,
                            "Application Needs your permission to phone call", true);
                }
            }
        }
    }
}

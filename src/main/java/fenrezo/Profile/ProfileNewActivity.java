/*
 * Lets a member view and edit their profile, backed by a local SQLite row and a remote service.
 * onCreate reads the last Profile_table row for the member id and sends a user with no stored row
 * and an empty or absent mobile extra to OTPActivity. It then fires the state, business-category
 * and profile requests, whose callbacks each select the member's values in whichever lists have
 * already arrived. Pictures go from camera or gallery through onActivityResult to a square crop,
 * and end as JPEG bytes that updateToServer writes to cache files and uploads with the form
 * fields. decideImg must be set before the picker opens, since every later step branches on it.
 */
package fenrezo.Profile;

import android.Manifest;
import android.app.AlertDialog;
import android.app.DatePickerDialog;
import android.content.ContentValues;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import android.provider.MediaStore;
import android.support.v4.app.ActivityCompat;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.text.InputType;
import android.util.DisplayMetrics;
import android.view.LayoutInflater;
import android.view.TouchDelegate;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.DatePicker;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.SimpleAdapter;
import android.widget.Spinner;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.Bind;
import butterknife.ButterKnife;

import cn.pedant.SweetAlert.SweetAlertDialog;

import com.android.volley.Request;
import com.android.volley.RequestQueue;
import com.android.volley.error.AuthFailureError;
import com.android.volley.error.NetworkError;
import com.android.volley.error.NoConnectionError;
import com.android.volley.error.ParseError;
import com.android.volley.error.ServerError;
import com.android.volley.error.TimeoutError;
import com.android.volley.error.VolleyError;
import com.android.volley.request.StringRequest;
import com.android.volley.toolbox.Volley;
import com.bumptech.glide.Glide;
import com.suyashaijmf.R;
import com.theartofdev.edmodo.cropper.CropImage;
import com.theartofdev.edmodo.cropper.CropImageView;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.regex.Pattern;

import org.json.JSONArray;
import org.json.JSONObject;

import retrofit2.Call;
import retrofit2.Response;

import fenrezo.CheckPermission;
import fenrezo.FixName.AppConstants;
import fenrezo.Menu;
import fenrezo.Server.ApiManager;
import fenrezo.businesslisting.category_response;
import fenrezo.businesslisting.categorywrappe;
import fenrezo.businesslisting.subcategory_response;
import fenrezo.businesslisting.subcategory_wrapper;
import fenrezo.utils.NetworkUtils;
import fenrezo.utils.Utility;

/**
 * One onClick handles the views registered with this activity as listener, switching on the view
 * id; the form buttons, checkboxes, radios, pictures and date fields all route through it.
 */
public class ProfileNewActivity extends AppCompatActivity implements View.OnClickListener {

    /**
     * Filled by ButterKnife.bind(this) in onCreate, which must run after setContentView; until
     * then these bound fields are null.
     */
    @Bind(R.id.spin_business_cat)
    Spinner spin_category;

    @Bind(R.id.spin_business_subcat)
    Spinner spin_sub_category;
    @Bind(R.id.recyclr_addfamily)
    RecyclerView recyclerView;
    @Bind(R.id.addfamily_title)
    Button addfamily_title;
    @Bind(R.id.txt_category)
    TextView txt_category;
    @Bind(R.id.txt_sub_cat)
    TextView txt_sub_cat;

    @Bind(R.id.txt_state)
    TextView txtState;
    /**
     * Family members shown in recyclerView; GetUserInfoWrapper replaces the list with the family
     * of the first profile record returned, and setAdapter with the locally stored one.
     */
    List<Family> rowItems;
    Call<state_wrapper> stateWrapperCall;
    /**
     * Shared by getDropdown, GetState and GetUserInfoWrapper and null until the first state
     * response; its positions match the spinner's, so an index found here goes straight to
     * spinner.setSelection.
     */
    List<state_response> stateResultList;
    State_adapter stateAdapter;
    Spinner spinner;
    /**
     * Form fields looked up in onCreate; getData, updateToServer and saveInDatabse read their
     * trimmed text, and GetUserInfoWrapper fills them from the server record.
     */
    EditText fname, lname, mname, mob, landline, email, birthdate, annidate, spousname, comp_name, comp_phn, comp_email,
            comp_add, comp_city, comp_pin, comp_web, comp_busicat, res_phn, res_phn2, res_city, res_address, res_pin, res_rajasthan,
            res_facebook, res_twitter, res_whatsapp, res_linkedin, res_googleplus;
    /**
     * Bound by ButterKnife rather than findViewById; updateToServer sends it as the spouse mobile,
     * and setEnable and setDisable toggle it with the other fields.
     */
    @Bind(R.id.profedit_sppusemob)
    EditText spousemob;
    TextView toolbar_title, spouse_name, spouse_image, anniversary_date;
    CheckBox married, unmarried;
    RadioButton male, female, yes, no;
    RadioGroup rg_gender, rg_matrimony;
    Button btnSave, btnupdate_save, btn_addfamily_matrimony;
    /**
     * Matrimony and MaritialStatus are set only by getData from the yes/no radios and the
     * married/unmarried checkboxes. They keep their previous value, null at first, when none of
     * those is checked, and updateToServer sends them as they stand.
     */
    String Fname, Mname, Lname, Mob, Landline, Email, Birthdate, Anniversary,
            Comp_Name, Comp_Phone, Comp_Email, Comp_Address, Comp_City, Comp_Pin, Comp_Website, Comp_Busi_Cat,
            Res_Rajasthan, Res_Phone, Res_Phone2, Res_Address, Res_City, Res_Pin, Res_Facebok, Res_Whatsapp, Res_Twitter,
            Res_LinkedIn, Res_Googleplus,
            SpouseName, MaritialStatus, Matrimony;
    AddFamilyAdapter adapter;
    String localid;
    ImageView editimg, profImg, img_spouse, imghome, imgarrow;
    /**
     * data is the UserData last built by getData; updateToServer reads the gender from it, so
     * getData has to run first. userdata is replaced by a fresh object on each onActivityResult.
     */
    UserData data, userdata;
    /**
     * Last user and spouse bitmaps from camera, gallery or crop; when either is null, getData and
     * saveInDatabse encode a bundled drawable instead.
     */
    Bitmap photo, photo2;
    Toolbar toolbar;
    /**
     * decideImg is "Prof" or "Spouse", set by onClick just before the picker dialog opens.
     * opencamera, openGallary and the crop branch of onActivityResult all test it, and it stays
     * null until the first tap on either picture.
     */
    String spouse_pic, user_p, decideImg;
    SQLiteDatabase db;
    /**
     * Reused for every insert, which is why saveInDatabse clears it first; without that, keys set
     * on an earlier call would carry into the next row.
     */
    ContentValues insertvalue = new ContentValues();
    String tablename = "Profile_table";
    String spousurl, Set_url, Set_id, Set_localid;
    String Set_Fname, Set_Mname, Set_Lname, Set_Mob, Set_Landline, Set_Email,
            Set_Birthdate, Set_Anniversary, Set_SpouseName, Set_Gender,
            Set_Comp_Name, Set_Comp_Phone, Set_Res_Twitter,
            Set_Comp_Email, Set_Comp_Address, Set_Matrimony,
            Set_Comp_City, Set_Comp_Pin, Set_Comp_Website, Set_Comp_Busi_Cat, Set_Res_Googleplus,
            Set_Res_Whatsapp, Set_Res_LinkedIn, Set_Res_Facebok, Set_Res_Phone,
            Set_Res_Phone2, Set_Res_City, Set_Res_Pin, Set_Res_Rajasthan, Set_Res_Address, Set_MaritialStatus;
    DatePickerDialog datePickerDialog, anni_datePickerDialog;
    /**
     * Set to 1 only in the crop branch of onActivityResult. updateToServer writes and uploads a
     * picture file only when its flag is non-zero, because getData always fills byte_user_pic and
     * byte_spouse_pic, using a default drawable when nothing was picked.
     */
    int userpicflag = 0, spousepicflag = 0;
    /**
     * Both use the pattern dd-MM-yyyy in Locale.US: a two-digit day and month and a four-digit
     * year joined by dashes, written with ASCII digits whatever the device language.
     */
    private SimpleDateFormat dateFormatter, annidateFormatter;
    /**
     * Cache files profile.png and profile1.png written by updateToServer. Each stays null, or
     * keeps the file from an earlier save, when no new picture was cropped, and is passed to
     * getRetroRequestImage as it is.
     */
    File f;
    File file;
    byte[] byte_spouse_pic;
    byte[] byte_user_pic;
    Call<UserWrapper> registercall;
    Call<UserWrapper> updatecall;
    String gender;
    List<userinforesponse> userinforesponseList;
    Call<Userinfowrapper> userinfowrapperCall;
    DatePickerDialog dialog1;
    ArrayList<HashMap<String, String>> objList;
    /**
     * Static, so they hold the values measured by the most recent onCreate of any instance.
     */
    public static int height, width;
    List<String> categories;
    /**
     * state_id is set by the state spinner listener in getDropdown; statename feeds data.setState
     * in getData and the state column in saveInDatabse.
     */
    String state_id, statename;
    String url = "http://backend.example/app/index.php/webservice/stateList";
    private File fileCameraCapturedImage = new File(Environment.getExternalStorageDirectory() + File.separator
            + "capturedImage.jpg");
    /**
     * ID of the last Profile_table row read in onCreate. Non-null means a stored member, which
     * puts the screen in read-only mode and makes savebtnClick upload through updateToServer.
     */
    String u_id;

    // Image Capture code starts here:-
    private static final int PICK_FROM_CAMERA = 1;
    /**
     * Request codes: 1 and 3 are camera and gallery for the profile picture, 4 and 6 for the
     * spouse picture. onActivityResult checks the CropImage code before its switch on these, so
     * they must stay distinct from each other and from that code.
     */
    private static final int Pick_Camera = 4;
    private static final int CROP_FROM_CAMERA = 2;
    private static final int PICK_FROM_FILE = 3;
    private static final int Pick_File = 6;
    private Uri imageuri;
    private Uri profuri;
    /**
     * Passed to the CheckPermission helpers as request codes and matched again in
     * onRequestPermissionsResult, which opens the camera or gallery once the permission is
     * granted.
     */
    public static final int PERMISSION_REQUEST_EXTERNAL_STORAGE = 112;
    public static final int PERMISSION_REQUEST_CAMERA = 111;
    String UserChosenTask;
    private static final int Crop_Camera = 5;
    /**
     * Both copied from the last Profile_table row in onCreate; user_id is the id
     * GetUserInfoWrapper sends to the server.
     */
    public static String user_id, family_id;
    Profile_Categor_Adapter cat_adapter;
    Profile_sub_cat_adapter sub_cat_adapter;
    Call<categorywrappe> categoryWrapperCall;
    List<category_response> categoryResultList;
    /**
     * Set by the category spinner listener; getSubCategory sends it as the parent of the
     * sub-categories to load, and updateToServer uploads it.
     */
    String category_id;
    Call<subcategory_wrapper> subcategory_wrapperCall;
    List<subcategory_response> subcategory_responseList;
    /**
     * Set by the sub-category spinner listener, including the selection the spinner reports when a
     * new list is attached.
     */
    String sub_category_id;
    Bitmap bitmap;

    /**
     * Camera/gallery chooser built once by captureImageInitialization and shown again on each
     * picture tap.
     */
    private AlertDialog dialog;

    /**
     * Wires the form, decides the screen's mode from local storage and starts the remote loads.
     * Views are looked up and listeners attached first, then the category, state and profile
     * requests go out. Their callbacks can run in any order, so each one selects the member's
     * value in whatever lists are already loaded. The date pickers are built last, before the user
     * can tap a date field.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_profile_new);
        spinner = (Spinner) findViewById(R.id.spinner);
        // Must follow setContentView so the annotated views exist when ButterKnife looks them up.
        ButterKnife.bind(this);
        // Builds the chooser dialog before any click handler can call dialog.show().
        captureImageInitialization();
        //set the height and width of the device screen
        DisplayMetrics metrics = new DisplayMetrics();
        // heightPixels and widthPixels are the display's size in pixels for its current
        // orientation.
        getWindowManager().getDefaultDisplay().getMetrics(metrics);
        height = metrics.heightPixels;
        width = metrics.widthPixels;
        TextView txt_spinlabel = (TextView) findViewById(R.id.txtstate);
        txt_spinlabel.setVisibility(View.VISIBLE);
        editimg = (ImageView) findViewById(R.id.img_update);
        profImg = (ImageView) findViewById(R.id.img_profile_image);
        fname = (EditText) findViewById(R.id.profedit_FirstName);
        lname = (EditText) findViewById(R.id.profedit_LastName);
        mname = (EditText) findViewById(R.id.profedit_Middle);
        mob = (EditText) findViewById(R.id.profedit_mobile);
        landline = (EditText) findViewById(R.id.profedit_Landline);
        email = (EditText) findViewById(R.id.profedit_Email);
        birthdate = (EditText) findViewById(R.id.profedit_birthdate);
        annidate = (EditText) findViewById(R.id.profedit_Annidate);
        spousname = (EditText) findViewById(R.id.profedit_spousename);

        comp_name = (EditText) findViewById(R.id.profedit_comp);
        comp_phn = (EditText) findViewById(R.id.profedit_compphn);
        comp_email = (EditText) findViewById(R.id.profedit_compemail);
        comp_add = (EditText) findViewById(R.id.profedit_compaddress);
        comp_city = (EditText) findViewById(R.id.profedit_compcity);
        comp_pin = (EditText) findViewById(R.id.profedit_comppincode);
        comp_web = (EditText) findViewById(R.id.profedit_compwebsite);
        comp_busicat = (EditText) findViewById(R.id.profedit_compbusinesscat);
        res_phn = (EditText) findViewById(R.id.profedit_Resphone);
        res_phn2 = (EditText) findViewById(R.id.profedit_Resphone2);
        res_city = (EditText) findViewById(R.id.profedit_Rescity);
        res_pin = (EditText) findViewById(R.id.profedit_Respincode);
        res_rajasthan = (EditText) findViewById(R.id.profedit_Resrajsthan);
        res_facebook = (EditText) findViewById(R.id.profedit_Resfacebook);
        res_twitter = (EditText) findViewById(R.id.profedit_Restwitter);
        res_whatsapp = (EditText) findViewById(R.id.profedit_Reswhatsapp);
        res_linkedin = (EditText) findViewById(R.id.profedit_Reslinkedin);
        res_googleplus = (EditText) findViewById(R.id.profedit_Resgoogleplus);
        res_address = (EditText) findViewById(R.id.profedit_ResAddress);
        rg_gender = (RadioGroup) findViewById(R.id.gender);
        rg_matrimony = (RadioGroup) findViewById(R.id.matrimony);
        male = (RadioButton) findViewById(R.id.radiomale);
        female = (RadioButton) findViewById(R.id.radiofemale);
        yes = (RadioButton) findViewById(R.id.matrimonyYes);
        no = (RadioButton) findViewById(R.id.matrimonyNo);
        // Male starts checked, so a fresh form already passes the gender check in savebtnClick;
        // GetUserInfoWrapper changes the choice when the stored gender says female.
        male.setChecked(true);
        btn_addfamily_matrimony = (Button) findViewById(R.id.btn_addfamily_prof);
        btnSave = (Button) findViewById(R.id.btn_Save_prof);

        married = (CheckBox) findViewById(R.id.marry);
        unmarried = (CheckBox) findViewById(R.id.unmarry);
        spouse_name = (TextView) findViewById(R.id.text_spousname);
        spouse_image = (TextView) findViewById(R.id.textspouseimg);
        anniversary_date = (TextView) findViewById(R.id.txt_anniversary);

        img_spouse = (ImageView) findViewById(R.id.spouseImage);
        btnupdate_save = (Button) findViewById(R.id.update_save);
        imghome = (ImageView) findViewById(R.id.home_icon);
        // The mobile number is never editable here; it comes from the launch extra or the server
        // record, and setEnable keeps it disabled too.
        mob.setEnabled(false);

        spousname.setVisibility(View.VISIBLE);
        img_spouse.setVisibility(View.VISIBLE);
        spouse_name.setVisibility(View.VISIBLE);
        spouse_image.setVisibility(View.VISIBLE);
        anniversary_date.setVisibility(View.VISIBLE);
        annidate.setVisibility(View.VISIBLE);


        // All of these go to the single onClick below; the two date fields are registered later by
        // setDateTimeField and anni_date.
        btn_addfamily_matrimony.setOnClickListener(this);
        btnSave.setOnClickListener(this);
        married.setOnClickListener(this);
        unmarried.setOnClickListener(this);
        rg_gender.setOnClickListener(this);
        male.setOnClickListener(this);
        female.setOnClickListener(this);
        yes.setOnClickListener(this);
        no.setOnClickListener(this);
        editimg.setOnClickListener(this);
        profImg.setOnClickListener(this);
        img_spouse.setOnClickListener(this);
        btnupdate_save.setOnClickListener(this);

        toolbar = (Toolbar) findViewById(R.id.toolbar1);
        toolbar_title = (TextView) findViewById(R.id.toolbar_title);
        imgarrow = (ImageView) findViewById(R.id.arrow);

        // Category and state lists load alongside the profile request further down. Whichever
        // responds first, the later callbacks select the member's category, sub-category and state
        // once both sides are present.
        GetCategory();
        getDropdown();
        spinner.setVisibility(View.VISIBLE);
        final View parent = (View) imgarrow.getParent();
        // Posted so it runs after layout, when getHitRect returns real bounds. The hit area grows
        // 100 px on each side, so a 48 by 48 px icon becomes 248 by 248 px for touches on its
        // parent. A view holds a single TouchDelegate, so a later call on the same parent replaces
        // this one.
        parent.post(new Runnable() {
            @Override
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
        toolbar_title.setText("Profile");
        setSupportActionBar(toolbar);
        // Back arrow: goes to Menu when a stored profile row exists and to OTPActivity otherwise;
        // this activity finishes either way.
        imgarrow.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                String flag = "0";
                db = openOrCreateDatabase("Fenrezo.db", SQLiteDatabase.OPEN_READWRITE, null);
                // sqlite_master has one row per table, so this returns one row if Profile_table
                // exists and none if not, which keeps the select below from failing on a first
                // run.
                Cursor cursor = db.rawQuery("select DISTINCT tbl_name from sqlite_master where tbl_name = '" + "Profile_table" + "'", null);
                int count = cursor.getCount();
                if (cursor != null) {
                    if (count > 0) {
                        db = openOrCreateDatabase("Fenrezo.db", SQLiteDatabase.OPEN_READWRITE, null);
                        Cursor c = db.rawQuery("select * from Profile_table", null);
                        if (c != null && c.moveToFirst()) {
                            // Walks every row; flag ends as "1" when there is at least one, and
                            // Set_id holds the last row's ID.
                            do {
                                Set_id = c.getString(c.getColumnIndex("ID"));
                                flag = "1";
                            } while (c.moveToNext());

                        }

                    } else {
                        cursor.close();
                    }

                }
                cursor.close();
                db.close();

                if (flag == "0") {
                    Intent intent = new Intent(getApplicationContext(), OTPActivity.class);
                    startActivity(intent);
                } else {
                    Intent intent = new Intent(getApplicationContext(), Menu.class);
                    // CLEAR_TOP closes the activities above an existing Menu in the task instead
                    // of stacking a new Menu above them; the home icon below starts Menu without
                    // it.
                    intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                    startActivity(intent);
                }
                finish();

            }
        });
        final View parent1 = (View) imghome.getParent();
        parent1.post(new Runnable() {
            @Override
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
        // Home icon: the same table check as the back arrow and the same two destinations, without
        // the clear-top flag.
        imghome.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                String flag = "0";
                db = openOrCreateDatabase("Fenrezo.db", SQLiteDatabase.OPEN_READWRITE, null);
                Cursor cursor = db.rawQuery("select DISTINCT tbl_name from sqlite_master where tbl_name = '" + "Profile_table" + "'", null);
                int count = cursor.getCount();
                if (cursor != null) {
                    if (count > 0) {
                        db = openOrCreateDatabase("Fenrezo.db", SQLiteDatabase.OPEN_READWRITE, null);
                        Cursor c = db.rawQuery("select * from Profile_table", null);
                        if (c != null && c.moveToFirst()) {
                            do {
                                Set_id = c.getString(c.getColumnIndex("ID"));
                                flag = "1";
                            } while (c.moveToNext());

                        }

                    } else {
                        cursor.close();
                    }

                }
                cursor.close();
                db.close();

                if (flag == "0") {
                    Intent intent = new Intent(getApplicationContext(), OTPActivity.class);
                    startActivity(intent);
                } else {
                    Intent intent = new Intent(getApplicationContext(), Menu.class);
                    startActivity(intent);
                }
                finish();
            }
        });

        // Starts empty so a launch without extras still reaches the OTP check below; a mobile
        // extra also fills the disabled mobile field.
        Mob = "";
        Bundle bundle = getIntent().getExtras();
        if (bundle != null) {
            Mob = bundle.getString("mobile");
            mob.setText(Mob);
            mob.setEnabled(false);

        }
        // Same table-and-row check as the navigation handlers. With no mobile and no stored row
        // the user is sent to OTPActivity, but this activity is not finished and onCreate keeps
        // running.
        String flag = "0";
        db = openOrCreateDatabase("Fenrezo.db", SQLiteDatabase.OPEN_READWRITE, null);
        Cursor cursor = db.rawQuery("select DISTINCT tbl_name from sqlite_master where tbl_name = '" + "Profile_table" + "'", null);
        int count = cursor.getCount();
        if (cursor != null) {
            if (count > 0) {
                db = openOrCreateDatabase("Fenrezo.db", SQLiteDatabase.OPEN_READWRITE, null);
                Cursor c = db.rawQuery("select * from Profile_table", null);
                if (c != null && c.moveToFirst()) {
                    do {
                        Set_id = c.getString(c.getColumnIndex("ID"));
                        flag = "1";
                    } while (c.moveToNext());

                }

            } else {
                cursor.close();
            }

        }
        cursor.close();
        db.close();
        if (Mob.equals("")) {
            if (flag == "0") {
                Intent intent = new Intent(getApplicationContext(), OTPActivity.class);
                startActivity(intent);
            }

        }


        //create database
        createDatabase();
        //read the stored user id and family id
        db = openOrCreateDatabase("Fenrezo.db", SQLiteDatabase.OPEN_READWRITE, null);
        // Runs after createDatabase, so the table exists even on a first launch. The loop keeps
        // the last row's ID and family_id; an empty table leaves u_id null, which selects the
        // new-member branch below.
        Cursor c = db.rawQuery("select * from Profile_table", null);
        if (c != null && c.moveToFirst()) {
            do {
                u_id = c.getString(c.getColumnIndex("ID"));
                family_id = c.getString(c.getColumnIndex("family_id"));
                user_id = u_id;

            } while (c.moveToNext());

        }
        db.close();


        // Requests the server record for user_id; the response fills the fields and selects
        // spinners asynchronously, after onCreate returns.
        GetUserInfoWrapper();

        // A stored member sees read-only fields and the edit icon; a new member gets the mobile
        // from the extras and no edit icon.
        if (u_id != null) {
            setDisable();

            editimg.setVisibility(View.VISIBLE);
            btnupdate_save.setVisibility(View.GONE);
            btnSave.setVisibility(View.GONE);
        } else {
            Intent intent = getIntent();
            Bundle b = intent.getExtras();
            if (b != null) {
                Mob = b.getString("mobile");
                mob.setText(Mob);
                mob.setEnabled(false);
                editimg.setVisibility(View.INVISIBLE);

            }
        }

        // Both branches hide the add-family button and its title.
        if (u_id != null) {
            btn_addfamily_matrimony.setVisibility(View.GONE);
            addfamily_title.setVisibility(View.GONE);

        } else {
            btn_addfamily_matrimony.setVisibility(View.GONE);
            addfamily_title.setVisibility(View.GONE);
        }


        // DateFormatter to set date in edittext and retrive date from datepicker
        dateFormatter = new SimpleDateFormat("dd-MM-yyyy", Locale.US);
        annidateFormatter = new SimpleDateFormat("dd-MM-yyyy", Locale.US);
        //set input type to none in EdittText
        birthdate.setInputType(InputType.TYPE_NULL);
        // TYPE_NULL keeps the soft keyboard from opening on the date fields; their text is set
        // only through the pickers that onClick opens.
        annidate.setInputType(InputType.TYPE_NULL);
        // Both register this activity as click listener for the date fields and build the dialogs
        // that onClick later shows, so they must run before those fields can be tapped.
        setDateTimeField();
        anni_date();
    }

    /**
     * Loads the state list for the fixed id "1" into a ProfileDropdownAdapter and selects the
     * entry whose id is "1". The progress dialog is hidden on every path. A successful response
     * whose status is not "1" changes nothing further.
     */
    private void getDropdown() {
        Utility.showProgressDialog(this, "Loading...");
        stateWrapperCall = ApiManager.getService().getStateList("1");
        stateWrapperCall.enqueue(new retrofit2.Callback<state_wrapper>() {
            @Override
            public void onResponse(Call<state_wrapper> call, Response<state_wrapper> response) {
                if (response.isSuccessful()) {
                    Utility.hideProgressBar();
                    state_wrapper result = response.body();

                    if (result.getStatus().equals("1")) {
                        stateResultList = new ArrayList<state_response>();
                        stateResultList = result.getResult();
                        ProfileDropdownAdapter adapter = new ProfileDropdownAdapter(ProfileNewActivity.this, R.layout.activity_show, R.id.txt_state, stateResultList);
                        spinner.setAdapter(adapter);
                        // Walks the whole list, so if several ids equal "1" the last one wins;
                        // with no match the spinner stays on position 0.
                        for (int i=0; i<stateResultList.size(); i++) {
                            if (stateResultList.get(i).getId().equalsIgnoreCase("1")) {
                                spinner.setSelection(i);
                            }
                        }
                        // The initial selection the spinner reports after layout removes this
                        // listener and calls GetState, which reloads the same state list into a
                        // State_adapter, so the reload happens once.
                        spinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
                            @Override
                            public void onItemSelected(AdapterView<?> adapterView, View view, int i, long l) {
                                state_id = stateResultList.get(i).getId();
                                spinner.setOnItemSelectedListener(null);
                                GetState();
                            }

                            @Override
                            public void onNothingSelected(AdapterView<?> adapterView) {

                            }
                        });

                    }
                } else
                {
                    Utility.hideProgressBar();
                    // Logs the error body of a non-2xx response; reading it can throw IOException,
                    // which is only printed.
                    try {
                        System.out.println("error in response" +response.errorBody().string());
                    } catch (IOException e) {
                        e.printStackTrace();
                    }
                }
            }

            @Override
            public void onFailure(Call<state_wrapper> call, Throwable t) {
                Utility.hideProgressBar();
            }
        });
    }

    /**
     * Fetches the state list again for the fixed id "1" and shows it with State_adapter, on the
     * member's own state once getUserById has answered.
     */
    public void GetState() {
        // Replaces the adapter from getDropdown with a State_adapter over a freshly fetched list
        // and reassigns stateResultList, so later indexes refer to this list. The progress dialog
        // is hidden in every branch of both callbacks.
        Utility.showProgressDialog(this, "Loading..");
        stateWrapperCall = ApiManager.getService().getStateList("1");
        stateWrapperCall.enqueue(new retrofit2.Callback<state_wrapper>() {
            @Override
            public void onResponse(Call<state_wrapper> call, Response<state_wrapper> response) {
                if (response.isSuccessful()) {

                    state_wrapper result = response.body();

                    if (result.getStatus().equals("1")) {
                        Utility.hideProgressBar();
                        stateResultList = new ArrayList<state_response>();
                        stateResultList = result.getResult();
                        stateAdapter = new State_adapter(ProfileNewActivity.this, R.layout.row_grid_category, stateResultList);
                        spinner.setAdapter(stateAdapter);
                        // The null check lets the state list arrive before the profile, in which
                        // case GetUserInfoWrapper makes the selection; states are matched by id,
                        // since the profile stores the state's id.
                        for (int i = 0; userinforesponseList != null && i < stateResultList.size(); i++) {
                            if (stateResultList.get(i).getId().equals(userinforesponseList.get(0).getState())) {
                                spinner.setSelection(i);
                            }
                        }

                    } else {
                        Utility.hideProgressBar();
                        Toast.makeText(getApplicationContext(), "No category found", Toast.LENGTH_SHORT).show();
                    }

                } else {
                    Utility.hideProgressBar();
                    System.out.println("error in res add new prod category");
                }
            }

            @Override
            public void onFailure(Call<state_wrapper> call, Throwable t) {
                Utility.hideProgressBar();
                Toast.makeText(getApplicationContext(), "Please check your network connection", Toast.LENGTH_SHORT).show();
            }
        });


    }

    // It is a method which is implemented of onClick Listener
    @Override
    public void onClick(View view) {
        // Dispatches by view id. Both save buttons run savebtnClick. The date fields show pickers
        // built in setDateTimeField and anni_date, which must already exist.
        switch (view.getId()) {

            case R.id.update_save:
                savebtnClick();
                break;
            case R.id.profedit_birthdate:
                datePickerDialog.show();
                break;

            case R.id.profedit_Annidate:
                anni_datePickerDialog.show();
                break;


            // The two checkboxes are kept exclusive by hand: checking one unchecks the other, and
            // unchecking one leaves both clear.
            case R.id.marry:
                if (married.isChecked()) {

                    unmarried.setChecked(false);
                }
                break;

            case R.id.unmarry:
                // Unmarried also wipes the spouse name and anniversary, in both the fields and
                // their string copies, and resets the spouse picture view to the contact drawable.
                if (unmarried.isChecked()) {
                    SpouseName = "";
                    spousname.setText("");
                    Anniversary = "";
                    annidate.setText("");
                    img_spouse.setImageResource(R.drawable.contact);
                    married.setChecked(false);
                }
                break;

            case R.id.radiomale:
                // Stores the choice in gender; getData reads the radio buttons themselves when it
                // builds the upload.
                gender = "male";

                break;

            case R.id.radiofemale:
                gender = "female";

                break;

            case R.id.spouseImage:
                // Records which picture is being replaced before the chooser opens; the camera,
                // gallery and crop steps that follow read it to choose request codes and target
                // views.
                decideImg = "Spouse";
                dialog.show();
                break;

            case R.id.btn_addfamily_prof:

                Intent intent = new Intent(this, AddFamilyMatrimony.class);
                intent.putExtra("isNewUser", "new");
                startActivity(intent);
                break;

            case R.id.btn_Save_prof:
                //Validate Function
                savebtnClick();
                break;

            //for edit all editText
            case R.id.img_update:
                // Edit mode: enables the fields, swaps the read-only category, sub-category and
                // state labels for spinners, and shows both save buttons in place of the edit
                // icon.
                setEnable();
                txt_sub_cat.setVisibility(View.GONE);
                spin_category.setVisibility(View.VISIBLE);
                spin_sub_category.setVisibility(View.VISIBLE);
                txt_category.setVisibility(View.GONE);

                txtState.setVisibility(View.GONE);
                editimg.setVisibility(View.INVISIBLE);
                btnSave.setVisibility(View.VISIBLE);
                btnupdate_save.setVisibility(View.VISIBLE);
                break;
            //pick a new profile picture
            case R.id.img_profile_image:
                decideImg = "Prof";
                dialog.show();

                break;

        }

    }

    /**
     * Volley variant of the state load. It POSTs master_event_id=1, reads each item's id and
     * state_name from the JSON "result" array into maps appended to objList, and binds them to the
     * spinner through a SimpleAdapter that maps the "state" key to txt_state. objList must already
     * hold a list. Any parse exception is caught and leaves the spinner as it was.
     */
    private void getStateData() {
        Utility.showProgressDialog(this, "Loading..");
        StringRequest stringRequest = new StringRequest(Request.Method.POST, url,
                new com.android.volley.Response.Listener<String>() {
                    @Override
                    public void onResponse(String response) {
                        try {
                            Utility.hideProgressBar();
                            JSONObject jsonObject = new JSONObject(response);
                            JSONArray jsonArray = jsonObject.getJSONArray("result");
                            for (int i = 0; i < jsonArray.length(); i++) {
                                JSONObject jsonObject1 = jsonArray.getJSONObject(i);
                                String id = jsonObject1.getString("id");
                                String state_name = jsonObject1.getString("state_name");


                                HashMap<String, String> map = new HashMap<String, String>();
                                map.put("id", id);
                                map.put("state", state_name);
                                objList.add(map);

                            }

                            SimpleAdapter adapter = new SimpleAdapter(ProfileNewActivity.this, objList, R.layout.activity_show, new String[]{"state"},
                                    new int[]{R.id.txt_state});
                            spinner.setAdapter(adapter);
                        } catch (Exception e) {

                        }
                    }
                },
                new com.android.volley.Response.ErrorListener() {
                    @Override
                    public void onErrorResponse(VolleyError error) {

                        // Each listed Volley error type shows its text in a long toast; an error
                        // of any other type only hides the progress dialog.
                        Utility.hideProgressBar();
                        if (error instanceof TimeoutError || error instanceof NoConnectionError) {
                            Toast.makeText(getApplicationContext(),
                                    "" + error, Toast.LENGTH_LONG).show();
                        } else if (error instanceof AuthFailureError) {
                            Toast.makeText(getApplicationContext(),
                                    "" + error, Toast.LENGTH_LONG).show();
                        } else if (error instanceof ServerError) {
                            Toast.makeText(getApplicationContext(),
                                    "" + error, Toast.LENGTH_LONG).show();
                        } else if (error instanceof NetworkError) {
                            Toast.makeText(getApplicationContext(),
                                    "" + error, Toast.LENGTH_LONG).show();
                        } else if (error instanceof ParseError) {
                            Toast.makeText(getApplicationContext(),
                                    "" + error, Toast.LENGTH_LONG).show();
                        }
                    }
                }) {
            @Override
            protected Map<String, String> getParams() throws AuthFailureError {
                Map<String, String> params = new HashMap<String, String>();
                params.put("master_event_id", "1");
                return params;
            }
        };

        // A new request queue is created on each call.
        RequestQueue requestQueue = Volley.newRequestQueue(this);
        requestQueue.add(stringRequest);

    }

    /**
     * Loads business categories for the fixed id "1" into spin_category and, if the profile has
     * already arrived, selects the member's category by id. The progress dialog is hidden on every
     * path.
     */
    public void GetCategory() {
        Utility.showProgressDialog(this, "Loading..");
        categoryWrapperCall = ApiManager.getService().getBusinesscategory("1");
        categoryWrapperCall.enqueue(new retrofit2.Callback<categorywrappe>() {
            @Override
            public void onResponse(Call<categorywrappe> call, Response<categorywrappe> response) {
                if (response.isSuccessful()) {

                    categorywrappe result = response.body();

                    if (result.getStatus().equals("1")) {
                        Utility.hideProgressBar();
                        categoryResultList = new ArrayList<category_response>();
                        categoryResultList = result.getResult();
                        cat_adapter = new Profile_Categor_Adapter(ProfileNewActivity.this, R.layout.row_profile_cat, categoryResultList);
                        spin_category.setAdapter(cat_adapter);
                        for (int i = 0; userinforesponseList != null && i < categoryResultList.size(); i++) {
                            if (categoryResultList.get(i).getId().equals(userinforesponseList.get(0).getFk_category_id())) {
                                spin_category.setSelection(i);
                            }
                        }

                        // Attached after setSelection, but the spinner still reports its initial
                        // selection after layout. So this fires once on load, setting category_id
                        // and loading that category's sub-categories, and again on every user
                        // change.
                        spin_category.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
                            @Override
                            public void onItemSelected(AdapterView<?> adapterView, View view, int i, long l) {
                                category_id = categoryResultList.get(i).getId();
                                getSubCategory();
                            }

                            @Override
                            public void onNothingSelected(AdapterView<?> adapterView) {

                            }
                        });


                    } else {
                        Utility.hideProgressBar();
                        Toast.makeText(getApplicationContext(), "No category found", Toast.LENGTH_SHORT).show();
                    }

                } else {
                    Utility.hideProgressBar();
                    System.out.println("error in res add new prod category");
                }
            }

            @Override
            public void onFailure(Call<categorywrappe> call, Throwable t) {
                Utility.hideProgressBar();
                Toast.makeText(getApplicationContext(), "Please check your network connection", Toast.LENGTH_SHORT).show();
            }
        });


    }

    /**
     * Loads the sub-categories of category_id; each category change rebuilds spin_sub_category and
     * its adapter.
     */
    public void getSubCategory() {
        Utility.showProgressDialog(this, "Loading...");

        subcategory_wrapperCall = ApiManager.getService().getBusinessSubcategory("1", category_id);
        subcategory_wrapperCall.enqueue(new retrofit2.Callback<subcategory_wrapper>() {
            @Override
            public void onResponse(Call<subcategory_wrapper> call, Response<subcategory_wrapper>
                    response) {


                if (response.isSuccessful()) {
                    Utility.hideProgressBar();
                    subcategory_wrapper result = response.body();

                    if (result.getStatus().equals("1")) {
                        Utility.hideProgressBar();
                        subcategory_responseList = new ArrayList<subcategory_response>();
                        subcategory_responseList = result.getResult();
                        System.out.println("subcatname" + subcategory_responseList.get(0).getSubCategoryName());
                        sub_cat_adapter = new Profile_sub_cat_adapter(ProfileNewActivity.this, R.layout.row_profile_cat, subcategory_responseList);
                        spin_sub_category.setAdapter(sub_cat_adapter);
                        // Selects the member's sub-category only when the profile is loaded and
                        // the id is in this category's list; otherwise position 0 shows.
                        for (int i = 0; userinforesponseList != null && i < subcategory_responseList.size(); i++) {
                            if (subcategory_responseList.get(i).getId().equals(userinforesponseList.get(0).getFk_subcategory_id())) {
                                spin_sub_category.setSelection(i);
                            }
                        }

                        // Also receives the initial selection, so sub_category_id follows whatever
                        // the spinner shows after each reload.
                        spin_sub_category.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
                            @Override
                            public void onItemSelected(AdapterView<?> adapterView, View view, int i, long l) {
                                sub_category_id = subcategory_responseList.get(i).getId();

                            }

                            @Override
                            public void onNothingSelected(AdapterView<?> adapterView) {

                            }
                        });

                    } else {
                        Utility.hideProgressBar();
                        // Removing the adapter empties the spinner; sub_category_id keeps its
                        // previous value because this listener's onNothingSelected does nothing.
                        spin_sub_category.setAdapter(null);
                    }
                } else {
                    Utility.hideProgressBar();
                    System.out.println("error in response");
                }
            }

            @Override
            public void onFailure(Call<subcategory_wrapper> call, Throwable t) {
                Utility.hideProgressBar();
                Toast.makeText(getApplicationContext(), "Please check your network connection", Toast.LENGTH_SHORT).show();
            }
        });

    }

    /**
     * Builds the picture-source chooser; item 0 is the camera and item 1 the gallery, each behind
     * a permission check.
     */
    private void captureImageInitialization() {
        // dialog that lets the user choose between camera and gallery
        final String[] items = new String[]{"Take from camera", "Select from gallery"};
        ArrayAdapter<String> adapter = new ArrayAdapter<String>(this, android.R.layout.select_dialog_item, items);
        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        builder.setTitle("Select Image From");
        builder.setAdapter(adapter, new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int item) {
                if (item == 0) {
                    // When a check returns false nothing opens here; if the user then grants the
                    // permission, onRequestPermissionsResult opens the camera or gallery under the
                    // same request code.
                    if (CheckPermission.checkCameraPermission(ProfileNewActivity.this, PERMISSION_REQUEST_CAMERA))
                        opencamera();
                } else {
                    if (CheckPermission.checkStoragePermission(ProfileNewActivity.this, PERMISSION_REQUEST_EXTERNAL_STORAGE))
                        openGallary();
                }
            }
        });
        dialog = builder.create();
    }

    private void openGallary() {
        UserChosenTask = "galary";
        boolean check = Utility.checkPermission(ProfileNewActivity.this);
        if (check) {
            if (decideImg.equals("Prof")) {
                Intent cameraintent = new Intent(Intent.ACTION_PICK, MediaStore.Images.Media.EXTERNAL_CONTENT_URI);
                cameraintent.setType("image/*");
                startActivityForResult(cameraintent, PICK_FROM_FILE);

            } else if (decideImg.equals("Spouse")) {
                Intent intent = new Intent(
                        Intent.ACTION_PICK,
                        MediaStore.Images.Media.EXTERNAL_CONTENT_URI);

                intent.setType("image/*");

                startActivityForResult(
                        Intent.createChooser(intent, "Select File"),
                        Pick_File);

            }
        }

    }

    /**
     * Creates an empty JPEG file in the public Pictures directory, named from img_, the
     * yyyyMMdd_HHmmss time and the digits File.createTempFile adds. It throws IOException when
     * that directory cannot be written.
     */
    public File createImageFile() throws IOException {
        // Create an image file name
        String timeStamp = new SimpleDateFormat("yyyyMMdd_HHmmss").format(new Date());
        String imageFileName = "img_" + timeStamp + "_";
        File storageDir = Environment.getExternalStoragePublicDirectory(
                Environment.DIRECTORY_PICTURES);
        File image = File.createTempFile(
                imageFileName,  /* prefix */
                ".jpg",         /* suffix */
                storageDir      /* directory */
        );

        return image;
    }

    /**
     * Like createImageFile with the fixed prefix img11; File.createTempFile still makes each name
     * unique.
     */
    private File createSpouse_Imagefile() throws IOException {
        // Create an image file name
        String imageFileName = "img11";
        File storageDir = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES);
        File image = File.createTempFile(imageFileName,  /* prefix */".jpg",  /* suffix */ storageDir      /* directory */
        );
        return image;

    }

    /**
     * Without EXTRA_OUTPUT the camera app returns only a small thumbnail bitmap under the "data"
     * extra, which onActivityResult reads; the request code tells the handler which picture it
     * belongs to.
     */
    private void opencamera() {
        if (decideImg.equals("Prof")) {
            Intent takePictureIntent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
            startActivityForResult(takePictureIntent, PICK_FROM_CAMERA);


        } else if (decideImg.equals("Spouse")) {
            Intent intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
            startActivityForResult(intent, Pick_Camera);
        }


    }

    // Handles camera, gallery and crop results
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Any result other than RESULT_OK, including a crop error, returns at once and changes
        // nothing. A crop result is decoded, re-encoded as JPEG at quality 80 into byte_user_pic
        // or byte_spouse_pic with its flag set, and shown with Glide. Camera and gallery results
        // become a URI that is sent on to the cropper, whose result returns here as the crop case.
        userdata = new UserData();
        if (resultCode != RESULT_OK)
            return;
        if (requestCode == CropImage.CROP_IMAGE_ACTIVITY_REQUEST_CODE) {
            CropImage.ActivityResult result = CropImage.getActivityResult(data);
            if (resultCode == RESULT_OK) {
                Uri resultUri = result.getUri();
                System.out.println("uri -->" + resultUri);
                System.out.println("decideImg -->" + decideImg);
                try {


                    // The flag is set before decoding; any exception from decoding or compressing
                    // is caught and ignored, and the Glide display below still runs.
                    if (decideImg.equals("Prof")) {

                        userpicflag = 1;
                        photo = BitmapFactory.decodeStream(getContentResolver().openInputStream(resultUri));
                        ByteArrayOutputStream stream = new ByteArrayOutputStream();
                        photo.compress(Bitmap.CompressFormat.JPEG, 80, stream);
                        userdata.setProfileoic(stream.toByteArray());
                        byte_user_pic = stream.toByteArray();

                    } else if (decideImg.equals("Spouse")) {
                        spousepicflag = 1;
                        photo2 = BitmapFactory.decodeStream(getContentResolver().openInputStream(resultUri));
                        ByteArrayOutputStream stream = new ByteArrayOutputStream();
                        photo2.compress(Bitmap.CompressFormat.JPEG, 80, stream);
                        userdata.setSpousepicture(stream.toByteArray());
                        byte_spouse_pic = stream.toByteArray();

                    }

                } catch (Exception e) {

                }

                if (decideImg.equals("Prof")) {
                    Glide.with(getApplicationContext()).load(resultUri).into(profImg);
                } else if (decideImg.equals("Spouse")) {
                    Glide.with(getApplicationContext()).load(resultUri).into(img_spouse);
                }

            } else if (resultCode == CropImage.CROP_IMAGE_ACTIVITY_RESULT_ERROR_CODE) {
                result.getError();
            }
        }

        // The crop request code has no case here, so after the branch above nothing more runs for
        // it.
        switch (requestCode) {
            case PICK_FROM_CAMERA:
                // The thumbnail is re-encoded at quality 100 and written to the cache as
                // profile.png, the same path updateToServer later uses for the profile upload, and
                // its file URI goes to the cropper.
                photo = (Bitmap) data.getExtras().get("data");
                ByteArrayOutputStream bytes = new ByteArrayOutputStream();
                photo.compress(Bitmap.CompressFormat.JPEG, 100, bytes);
                byte[] imgSave = bytes.toByteArray();
                try {
                    File saveFile = new File(getCacheDir(), "profile.png");
                    //to write imgSave into th saveFile
                    FileOutputStream fos = new FileOutputStream(saveFile);
                    fos.write(imgSave);
                    fos.flush();
                    fos.close();
                    // Set only when the write succeeds; after an IOException profuri keeps its
                    // earlier value and cropmyImage still starts on it.
                    profuri = Uri.fromFile(saveFile);
                } catch (IOException e) {
                    e.printStackTrace();
                }
                cropmyImage();
                break;

            case Pick_Camera:
                // Spouse camera shots are written to the same cache file as profile ones, with the
                // URI kept in imageuri for cropSpouseImage.
                photo2 = (Bitmap) data.getExtras().get("data");
                ByteArrayOutputStream b = new ByteArrayOutputStream();
                photo2.compress(Bitmap.CompressFormat.JPEG, 100, b);
                byte[] imgstore = b.toByteArray();
                try {
                    File saveFile = new File(getCacheDir(), "profile.png");
                    FileOutputStream fos = new FileOutputStream(saveFile);
                    fos.write(imgstore);
                    fos.flush();
                    fos.close();
                    imageuri = Uri.fromFile(saveFile);
                } catch (IOException e) {
                    e.printStackTrace();
                }
                cropSpouseImage();
                break;

            case PICK_FROM_FILE:
                // The gallery URI is shown as a preview at once and then cropped; the crop result
                // replaces the preview through Glide.
                profuri = data.getData();
                try {
                    photo = MediaStore.Images.Media.getBitmap(getContentResolver(), profuri);
                    Bitmap.createScaledBitmap(photo, 80, 80, true);
                    profImg.setImageBitmap(photo);

                } catch (IOException e) {
                    e.printStackTrace();
                }
                cropmyImage();
                break;

            case Pick_File:
                imageuri = data.getData();

                try {
                    photo2 = MediaStore.Images.Media.getBitmap(ProfileNewActivity.this.getContentResolver(), imageuri);
                    Bitmap.createScaledBitmap(photo2, 80, 80, true);
                    img_spouse.setImageBitmap(photo2);
                } catch (IOException e) {
                    e.printStackTrace();
                }
                cropSpouseImage();
                break;


        }

    }

    //For camera and storage permission
    @Override
    public void onRequestPermissionsResult(int requestCode, String per[], int[] grantRes) {
        // Only the first grant result is read; an empty array, reported when a request is
        // interrupted, counts as a denial.
        super.onRequestPermissionsResult(requestCode, per, grantRes);
        switch (requestCode) {
            case PERMISSION_REQUEST_CAMERA:
                if (grantRes.length > 0 && grantRes[0] == PackageManager.PERMISSION_GRANTED) {
                    //camera permission was granted so open camera
                    opencamera();
                } else {
                    if (ActivityCompat.shouldShowRequestPermissionRationale(this, Manifest.permission.CAMERA)) {
                        //user has not chosen never ask again
                        CheckPermission.openPermissionConfirmDialog(this, Manifest.permission.CAMERA, PERMISSION_REQUEST_CAMERA, "If you don't grant the permission, then the application will not behave properly", false);
                    } else {
                        //Permission was denied and never ask was checked
                        // we have to show the dialog to apply permission on settings
                        CheckPermission.openPermissionConfirmDialog(this, null, 0, "Application Needs your permission to access Camera", true);
                    }

                }
                break;
            case PERMISSION_REQUEST_EXTERNAL_STORAGE:
                if (grantRes.length > 0 && grantRes[0] == PackageManager.PERMISSION_GRANTED) {
                    //access of storage permission was granted so open storage
                    openGallary();
                } else {
                    if (ActivityCompat.shouldShowRequestPermissionRationale(this, Manifest.permission.WRITE_EXTERNAL_STORAGE)) {
                        //user has not chosen never ask again
                        CheckPermission.openPermissionConfirmDialog(this, Manifest.permission.WRITE_EXTERNAL_STORAGE, PERMISSION_REQUEST_EXTERNAL_STORAGE, "If you don't grant the permission, then the application will not behave properly", false);

                    } else {
                        //Permission was denied and never ask was checked
                        // we have to show the dialog to apply permission on settings
                        CheckPermission.openPermissionConfirmDialog(this, null, 0, "Application needs your permission to access storage", true);
                    }
                }
                break;
        }
    }

    // this method return the path of image from uri
    public String getRealPathFromUri(Context context, Uri contentUri) {
        // Returns the MediaStore DATA column of the first row for the URI. The finally block
        // closes the cursor even when getColumnIndexOrThrow throws because the provider has no
        // such column.
        Cursor cursor = null;
        try {
            String[] proj = {MediaStore.Images.Media.DATA};
            cursor = context.getContentResolver().query(contentUri, proj, null, null, null);
            int column_index = cursor.getColumnIndexOrThrow(MediaStore.Images.Media.DATA);
            cursor.moveToFirst();
            return cursor.getString(column_index);
        } finally {
            if (cursor != null) {
                cursor.close();
            }
        }
    }

    /**
     * Opens the cropper on profuri with guidelines and a fixed 1:1 ratio. Its result returns to
     * onActivityResult under CROP_IMAGE_ACTIVITY_REQUEST_CODE, where decideImg rather than the
     * request code says which picture it is, so decideImg must not change in between.
     */
    public void cropmyImage() {
        CropImage.activity(profuri)
                .setGuidelines(CropImageView.Guidelines.ON)
                .setAspectRatio(1, 1)
                .start(this);
    }

    /**
     * Spouse counterpart working on imageuri, with the same result path.
     */
    public void cropSpouseImage() {
        CropImage.activity(imageuri)
                .setGuidelines(CropImageView.Guidelines.ON)
                .setAspectRatio(1, 1)
                .start(this);
    }


    /**
     * On success, tapping the dialog starts a new instance of this activity and finishes this one,
     * so the screen reloads from storage and the server; on failure the dialog only dismisses.
     */
    private void showSuccessDialog(boolean status, String message) {
        if (status) {
            Utility.sweetDialogShow(this, SweetAlertDialog.SUCCESS_TYPE, new SweetAlertDialog.OnSweetClickListener() {
                @Override
                public void onClick(SweetAlertDialog sweetAlertDialog) {
                    Intent intent = new Intent(getApplicationContext(), ProfileNewActivity.class);
                    startActivity(intent);
                    finish();
                }
            }, AppConstants.SUCCESS, message);
        }
        else {
            Utility.sweetDialogShow(this, SweetAlertDialog.ERROR_TYPE, new SweetAlertDialog.OnSweetClickListener() {
                @Override
                public void onClick(SweetAlertDialog sweetAlertDialog) {
                    sweetAlertDialog.dismissWithAnimation();
                }
            }, AppConstants.FAILURE, message);
        }
    }

    /**
     * Uploads the edited profile as a Retrofit call built from the form fields, the category ids
     * and any newly cropped pictures. Status "1" opens ProfileActivity with a toast and status "0"
     * shows the failure dialog. An HTTP error logs its body, and a network failure shows a toast.
     */
    void updateToServer(){

        System.out.println("byte user pic" +byte_user_pic);

        try {
            // Only cropped pictures, those with a non-zero flag, are written to cache. f and file
            // are fields, so a file written on an earlier save is sent again when no new picture
            // was cropped.
            if (byte_user_pic != null && userpicflag != 0) {
                f = new File(getCacheDir(), "profile.png");
                FileOutputStream fos = new FileOutputStream(f);
                fos.write(byte_user_pic);
                fos.flush();
                fos.close();
            }
            if (byte_spouse_pic != null && spousepicflag != 0) {
                file = new File(getCacheDir(), "profile1.png");
                FileOutputStream fos1 = new FileOutputStream(file);
                fos1.write(byte_spouse_pic);
                fos1.flush();
                fos1.close();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        System.out.println("profile img update-->" + f);
        System.out.println("profile category_id-->" + birthdate.getText().toString());
        System.out.println("category_id profile-->" + sub_category_id);

        if(res_city.equals("")){
            Toast.makeText(getApplicationContext(),"Enter City",Toast.LENGTH_SHORT).show();

        }else {
            // The arguments are positional and must follow the UpdateUser parameter order one for
            // one. "1" and "group" are sent as fixed strings. data must already be
            // refreshed by getData(); savebtnClick does that before calling here.
            updatecall = ApiManager.getService().UpdateUser(Utility.getRetroRequestString("1"),
                    Utility.getRetroRequestString(u_id),
                    Utility.getRetroRequestString(fname.getText().toString().trim()),
                    Utility.getRetroRequestString(mname.getText().toString().trim()),
                    Utility.getRetroRequestString(lname.getText().toString().trim()),
                    Utility.getRetroRequestString(data.getGender()),
                    Utility.getRetroRequestString(mob.getText().toString().trim()),
                    Utility.getRetroRequestString(landline.getText().toString().trim()),
                    Utility.getRetroRequestString(email.getText().toString().trim()),
                    Utility.getRetroRequestString(birthdate.getText().toString().trim()),
                    Utility.getRetroRequestString(annidate.getText().toString().trim()),
                    Utility.getRetroRequestString(spousname.getText().toString().trim()),
                    Utility.getRetroRequestString(spousemob.getText().toString().trim()),
                    Utility.getRetroRequestString(comp_name.getText().toString().trim()),
                    Utility.getRetroRequestString(comp_phn.getText().toString().trim()),
                    Utility.getRetroRequestString(comp_email.getText().toString().trim()),
                    Utility.getRetroRequestString(comp_add.getText().toString().trim()),
                    Utility.getRetroRequestString(comp_pin.getText().toString().trim()),
                    Utility.getRetroRequestString(comp_web.getText().toString().trim()),
                    Utility.getRetroRequestString(comp_busicat.getText().toString().trim()),
                    Utility.getRetroRequestString(category_id),
                    Utility.getRetroRequestString(sub_category_id),
                    Utility.getRetroRequestString("group"),
                    Utility.getRetroRequestString(res_phn.getText().toString().trim()),
                    Utility.getRetroRequestString(res_phn2.getText().toString().trim()),
                    Utility.getRetroRequestString(res_address.getText().toString().trim()),
                    Utility.getRetroRequestString(res_city.getText().toString().trim()),
                    Utility.getRetroRequestString(res_pin.getText().toString().trim()),
                    Utility.getRetroRequestString(res_rajasthan.getText().toString().trim()),
                    Utility.getRetroRequestString(res_facebook.getText().toString().trim()),
                    Utility.getRetroRequestString(res_twitter.getText().toString().trim()),
                    Utility.getRetroRequestString(res_whatsapp.getText().toString().trim()),
                    Utility.getRetroRequestString(res_linkedin.getText().toString().trim()),
                    Utility.getRetroRequestString(res_googleplus.getText().toString().trim()),
                    Utility.getRetroRequestString(Matrimony),
                    Utility.getRetroRequestString(MaritialStatus),
                    Utility.getRetroRequestImage("user_pic", f),
                    Utility.getRetroRequestImage("spouse_pic", file));

        }
        System.out.println("spouse pic" +file);
        System.out.println("user pic" +f);

        // Enqueued asynchronously; Retrofit on Android runs these callbacks on the main thread, so
        // they may touch views.
        updatecall.enqueue(new retrofit2.Callback<UserWrapper>() {
            @Override
            public void onResponse(Call<UserWrapper> call, Response<UserWrapper> response) {
                if (response.isSuccessful()) {
                    UserWrapper result = response.body();
                    if (result.getStatus().equals("1")) {
                        Utility.hideProgressBar();
                        Intent intent = new Intent(ProfileNewActivity.this, ProfileActivity.class);
                        startActivity(intent);
                        Toast.makeText(getApplicationContext(), "Profile updated", Toast.LENGTH_SHORT).show();
                    } else if (result.getStatus().equals("0")) {
                        showSuccessDialog(false, "Unable to update profile ");
                    }
                } else {
                    try {
                        System.out.println("update eror" +response.errorBody().string());
                    } catch (IOException e) {
                        e.printStackTrace();
                    }
                }

            }

            @Override
            public void onFailure(Call<UserWrapper> call, Throwable t) {
                Toast.makeText(getApplicationContext(), "Network connection seems slow.Try again " + t.getLocalizedMessage(), Toast.LENGTH_SHORT).show();
            }

        });
    }
    /**
     * Without network only a toast appears. Otherwise the spinners give way to read-only labels,
     * the fields are enabled and getData refreshes data, and then the checks run. Enabling before
     * the checks leaves the fields editable when one fails; the success branches lock them again.
     */
    void savebtnClick() {
        if (NetworkUtils.isNetworkAvailable(this)) {
            txt_category.setVisibility(View.VISIBLE);
            txtState.setVisibility(View.VISIBLE);
            txt_sub_cat.setVisibility(View.VISIBLE);
            spin_category.setVisibility(View.GONE);
            spin_sub_category.setVisibility(View.GONE);
            spinner.setVisibility(View.GONE);
            btnSave.setVisibility(View.VISIBLE);
            setEnable();
            userdata = getData();
            // Checks run in this order: first name, last name, gender, city, blank email, email
            // format, company email. The first failure shows a toast and stops. The company email
            // is checked only when non-empty: an empty string fails isValidEmail, but the length
            // test then lets it through.
            if (fname.getText().toString().equals("")) {
                Toast.makeText(getApplicationContext(), "First name should not be blank", Toast.LENGTH_SHORT).show();
                //display toast blank data
                fname.requestFocus();
            } else if (lname.getText().toString().equals("")) {
                Toast.makeText(getApplicationContext(), "Last name name should not be blank", Toast.LENGTH_SHORT).show();
                //display toast of blank data
                lname.requestFocus();
            } else if (rg_gender.getCheckedRadioButtonId() == -1) {
                //if non of the RadioButton is SelectED display the toast
                Toast.makeText(getApplicationContext(), "Gender should not be blank", Toast.LENGTH_SHORT).show();
            } else if (res_city.getText().toString().equals("")) {
                //if the city is blank display the toast
                Toast.makeText(getApplicationContext(), "Enter City", Toast.LENGTH_SHORT).show();
            } else if (email.getText().toString().equals("")) {
                Toast.makeText(getApplicationContext(), "Email should not be blank", Toast.LENGTH_SHORT).show();
                //display toast of blank data
                email.requestFocus();
            } else if (!isValidEmail(email.getText().toString())) {
                Toast.makeText(getApplicationContext(), "Please enter valid email address", Toast.LENGTH_SHORT).show();
                //display toast of invalid data
                email.requestFocus();
            } else if (!isValidEmail(comp_email.getText().toString()) && comp_email.getText().toString().length() > 0) {
                Toast.makeText(getApplicationContext(), "Please enter valid company email address", Toast.LENGTH_SHORT).show();
                //display toast of invalid data
                comp_email.requestFocus();
            } else {
                // A stored member is uploaded through updateToServer; for a new member the form is
                // only locked, and nothing is sent or stored here.
                if (u_id != null) {
                    setDisable();
                    editimg.setVisibility(View.VISIBLE);
                    updateToServer();
                    btnSave.setVisibility(View.GONE);
                    btnupdate_save.setVisibility(View.GONE);

                } else {
                    setDisable();
                    editimg.setVisibility(View.VISIBLE);
                    btnSave.setVisibility(View.GONE);
                    btnupdate_save.setVisibility(View.GONE);


                }

                // An empty mobile field sends the user to OTPActivity after the checks pass; this
                // activity is not finished.
                if (mob.getText().toString().equals("")) {
                    Intent intent1 = new Intent(getApplicationContext(), OTPActivity.class);
                    startActivity(intent1);
                }
            }
        } else {
            Toast.makeText(getApplicationContext(), "Check you internet connection", Toast.LENGTH_SHORT).show();
        }

    }
    /**
     * Inserts the form as a new Profile_table row. The table has no key, so each call adds a row,
     * and the readers in onCreate take the ID of the last one. insert returns -1 on failure, which
     * shows a toast; an exception is caught and ignored.
     */
    public void saveInDatabse() {
        UserData data = getData();
        db = openOrCreateDatabase("Fenrezo.db", SQLiteDatabase.OPEN_READWRITE, null);
        insertvalue.clear();
        insertvalue.put("ID",u_id);
        insertvalue.put("localID",localid);
        insertvalue.put("profimage_url",url);
        insertvalue.put("spousimageurl",spousurl);
        insertvalue.put("first_name", fname.getText().toString().trim());
        insertvalue.put("middle_name", data.getMiddleName());
        insertvalue.put("last_name",lname.getText().toString().trim());
        if (male.isChecked()) {
            insertvalue.put("gender","Male");
        }
        if (female.isChecked()) {
            insertvalue.put("gender","Male");
        }
        insertvalue.put("gender", data.getGender());
        insertvalue.put("mobile", mob.getText().toString().trim());
        insertvalue.put("mobile2", landline.getText().toString().trim());
        insertvalue.put("email", email.getText().toString().trim());
        insertvalue.put("dob", birthdate.getText().toString().trim());
        insertvalue.put("doa", annidate.getText().toString().trim());
        // The spouse column is written only when married is checked; otherwise it stays NULL in
        // the new row.
        if (married.isChecked()) {
            MaritialStatus="Married";
            insertvalue.put("spouse",spousname.getText().toString().trim());
        }
        insertvalue.put("company", comp_name.getText().toString().trim());
        insertvalue.put("business_category", comp_busicat.getText().toString().trim());
        insertvalue.put("company_address", comp_add.getText().toString().trim());
        insertvalue.put("company_city", comp_city.getText().toString().trim());
        insertvalue.put("company_pincode",comp_pin.getText().toString().trim());
        insertvalue.put("company_phone", comp_phn.getText().toString().trim());
        insertvalue.put("company_website", comp_web.getText().toString().trim());
        insertvalue.put("company_email",comp_email.getText().toString().trim());
        insertvalue.put("residence_phone",res_phn.getText().toString().trim());
        insertvalue.put("residence_phone2",res_phn2.getText().toString().trim());
        insertvalue.put("residence_address",res_address.getText().toString().trim());
        insertvalue.put("residence_city", res_city.getText().toString().trim());
        insertvalue.put("residence_pincode", res_pin.getText().toString().trim());
        insertvalue.put("rajasthan_address",res_rajasthan.getText().toString().trim());
        insertvalue.put("facebook", res_facebook.getText().toString().trim());
        insertvalue.put("whatsapp", res_whatsapp.getText().toString().trim());
        insertvalue.put("googlePlus", res_googleplus.getText().toString().trim());
        insertvalue.put("twitter", res_twitter.getText().toString().trim());
        insertvalue.put("linkedIn", res_linkedin.getText().toString().trim());
        if (yes.isChecked()) {
            insertvalue.put("marital_status","Yes");
        }
        if (no.isChecked()) {
            insertvalue.put("marital_status","No");
        }
        insertvalue.put("family_id","1");
        insertvalue.put("state", statename);

        //if there is no new photo the default photo is stored for the profile
        if (photo!=null) {
            // A picked picture is stored at quality 80 and the default at 100; either way
            // byte_user_pic is overwritten with the stored bytes.
            ByteArrayOutputStream stream = new ByteArrayOutputStream();
            photo.compress(Bitmap.CompressFormat.JPEG, 80, stream);
            byte[] byteArray = stream.toByteArray();
            byte_user_pic =byteArray;

            insertvalue.put("profile_pic",byteArray);
        }else {

            Bitmap photo = BitmapFactory.decodeResource(getResources(),R.drawable.contact);
            ByteArrayOutputStream stream = new ByteArrayOutputStream();
            photo.compress(Bitmap.CompressFormat.JPEG, 100, stream);
            byte[] byteArray = stream.toByteArray();
            byte_user_pic =byteArray;
            insertvalue.put("profile_pic",byteArray);
        }

        //if there is no new photo2 the default photo is stored for the spouse
        if (photo2!=null) {
            ByteArrayOutputStream stream = new ByteArrayOutputStream();
            photo2.compress(Bitmap.CompressFormat.JPEG, 80, stream);
            byte[] byteArray =stream.toByteArray();
            byte_spouse_pic =byteArray;

            insertvalue.put("spouse_pic",byteArray);
        }else {

            Bitmap photo = BitmapFactory.decodeResource(getResources(),R.drawable.spouse);
            ByteArrayOutputStream stream = new ByteArrayOutputStream();
            photo.compress(Bitmap.CompressFormat.JPEG, 100, stream);
            byte[] byteArray = stream.toByteArray();
            byte_spouse_pic= byteArray;
            insertvalue.put("spouse_pic", byteArray);
        }
        try {
            long check= db.insert(tablename, null, insertvalue);
            if (check<0)
            {
                Toast.makeText(getApplicationContext(),"Data not Added",Toast.LENGTH_SHORT).show();
            }

        } catch (Exception e) {

        }
        db.close();
    }
    /**
     * Read-only mode. Text fields and the gender radios are disabled, while the matrimony radios,
     * the marital checkboxes and the two pictures are only made unclickable, which blocks taps
     * without greying them out.
     */
    public void setDisable() {
        fname.setEnabled(false);

        lname.setEnabled(false);
        mname.setEnabled(false);

        mob.setEnabled(false);
        landline.setEnabled(false);
        email.setEnabled(false);
        birthdate.setEnabled(false);
        annidate.setEnabled(false);
        spousname.setEnabled(false);
        spousemob.setEnabled(false);

        comp_name.setEnabled(false);
        comp_phn.setEnabled(false);
        comp_email.setEnabled(false);
        comp_add.setEnabled(false);
        comp_city.setEnabled(false);
        comp_pin.setEnabled(false);
        comp_web.setEnabled(false);
        comp_busicat.setEnabled(false);
        res_phn.setEnabled(false);
        res_phn2.setEnabled(false);
        res_city.setEnabled(false);
        res_address.setEnabled(false);
        res_pin.setEnabled(false);
        res_rajasthan.setEnabled(false);
        res_facebook.setEnabled(false);
        res_twitter.setEnabled(false);
        res_whatsapp.setEnabled(false);
        res_linkedin.setEnabled(false);
        res_googleplus.setEnabled(false);
        profImg.setClickable(false);
        male.setEnabled(false);
        female.setEnabled(false);
        yes.setClickable(false);
        no.setClickable(false);
        married.setClickable(false);
        unmarried.setClickable(false);
        img_spouse.setClickable(false);
        spinner.setEnabled(false);
        spin_category.setEnabled(false);
    }

    /**
     * Reverses setDisable for every control except mob, which stays disabled in both.
     */
    public void setEnable() {
        fname.setEnabled(true);

        lname.setEnabled(true);
        mname.setEnabled(true);

        mob.setEnabled(false);
        landline.setEnabled(true);
        email.setEnabled(true);
        birthdate.setEnabled(true);
        annidate.setEnabled(true);
        spousname.setEnabled(true);
        spousemob.setEnabled(true);

        comp_name.setEnabled(true);
        comp_phn.setEnabled(true);
        comp_email.setEnabled(true);
        comp_add.setEnabled(true);
        comp_city.setEnabled(true);
        comp_pin.setEnabled(true);
        comp_web.setEnabled(true);
        comp_busicat.setEnabled(true);
        res_phn.setEnabled(true);
        res_phn2.setEnabled(true);
        res_city.setEnabled(true);
        res_address.setEnabled(true);
        res_pin.setEnabled(true);
        res_rajasthan.setEnabled(true);
        res_facebook.setEnabled(true);
        res_twitter.setEnabled(true);
        res_whatsapp.setEnabled(true);
        res_linkedin.setEnabled(true);
        res_googleplus.setEnabled(true);
        profImg.setClickable(true);
        male.setEnabled(true);
        female.setEnabled(true);
        yes.setClickable(true);
        no.setClickable(true);
        married.setClickable(true);
        unmarried.setClickable(true);
        img_spouse.setClickable(true);
        spinner.setEnabled(true);
        spin_category.setEnabled(true);
    }

    // for email validation
    private boolean isValidEmail(String email) {
        // Accepts a local part of letters, digits, _, - and + with dot-separated segments, then @,
        // a domain whose first label may hold hyphens, and a final dot followed by two or more
        // letters. So a domain with no dot, or one ending in a single letter or a digit, is
        // rejected. The pattern is compiled on each call.
        String regex = "^[_A-Za-z0-9-\\+]+(\\.[_A-Za-z0-9-]+)*@"
                + "[A-Za-z0-9-]+(\\.[A-Za-z0-9]+)*(\\.[A-Za-z]{2,})$";

        return Pattern.compile(regex).matcher(email).matches();
    }

    /**
     * Shows the family members stored locally by DB_AddfamilyMatrimony in recyclerView, replacing
     * whatever list was shown.
     */
    public void setAdapter() {
        //read the stored family members
        DB_AddfamilyMatrimony db = new DB_AddfamilyMatrimony(this);
        rowItems = new ArrayList<Family>();
        rowItems = db.getAllContacts();
        //pass this row_item to adapter constructor
        adapter = new AddFamilyAdapter(this, rowItems);
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        recyclerView.setAdapter(adapter);


    }

    //Date Picker

    private void setDateTimeField() {
        // The picker opens on today and its maximum date is now, so a future birth date cannot be
        // chosen. Adding zero years leaves the calendar unchanged. The picker's month is
        // zero-based, as Calendar.set expects.
        birthdate.setOnClickListener(this);

        Calendar newCalendar = Calendar.getInstance();
        newCalendar.add(Calendar.YEAR, 0);
        long maxDate = newCalendar.getTime().getTime();


        datePickerDialog = new DatePickerDialog(this, AlertDialog.THEME_HOLO_LIGHT, new DatePickerDialog.OnDateSetListener() {
            public void onDateSet(DatePicker view, int year, int monthOfYear, int dayOfMonth) {
                Calendar newDate = Calendar.getInstance();
                newDate.set(year, monthOfYear, dayOfMonth);
                birthdate.setText(dateFormatter.format(newDate.getTime()));
            }

        }, newCalendar.get(Calendar.YEAR), newCalendar.get(Calendar.MONTH), newCalendar.get(Calendar.DAY_OF_MONTH));
        datePickerDialog.getDatePicker().setMaxDate(maxDate);
    }

    //Function to set date in edittext and format of a date on function call
    private void anni_date() {
        // Same limits as the birth date picker; the text is formatted with dateFormatter, which
        // has the same pattern as annidateFormatter.
        annidate.setOnClickListener(this);

        Calendar newCalendar = Calendar.getInstance();
        newCalendar.add(Calendar.YEAR, 0);
        long maxDate = newCalendar.getTime().getTime();


        anni_datePickerDialog = new DatePickerDialog(this, AlertDialog.THEME_HOLO_LIGHT, new DatePickerDialog.OnDateSetListener() {
            public void onDateSet(DatePicker view, int year, int monthOfYear, int dayOfMonth) {
                Calendar newDate = Calendar.getInstance();
                newDate.set(year, monthOfYear, dayOfMonth);
                annidate.setText(dateFormatter.format(newDate.getTime()));
            }

        }, newCalendar.get(Calendar.YEAR), newCalendar.get(Calendar.MONTH), newCalendar.get(Calendar.DAY_OF_MONTH));
        anni_datePickerDialog.getDatePicker().setMaxDate(maxDate);
    }

    /**
     * Fetches the member's record and fills the form from the first result: text fields, gender
     * radios, family list, pictures through Glide, and spinner selections for any lists already
     * loaded. A status other than "1" only shows a toast.
     */
    public void GetUserInfoWrapper() {
        Utility.showProgressDialog(this, "Loading...");
        userinfowrapperCall = ApiManager.getService().getUserInfo(user_id);
        userinfowrapperCall.enqueue(new retrofit2.Callback<Userinfowrapper>() {
            @Override
            public void onResponse(Call<Userinfowrapper> call, Response<Userinfowrapper>
                    response) {

                if (response.isSuccessful()) {
                    Utility.hideProgressBar();
                    Userinfowrapper result = response.body();

                    if (result.getStatus().equals("1")) {
                        // Stored before anything else, so the state, category and sub-category
                        // callbacks that arrive later can select from it.
                        userinforesponseList = result.getResult();
                        rowItems = new ArrayList<Family>();
                        rowItems = userinforesponseList.get(0).getFamily();
                        adapter = new AddFamilyAdapter(ProfileNewActivity.this,rowItems);
                        recyclerView.setLayoutManager(new LinearLayoutManager(getApplicationContext()));
                        recyclerView.setAdapter(adapter);

                        fname.setText(userinforesponseList.get(0).getFirstName());
                        mname.setText(userinforesponseList.get(0).getMiddleName());
                        lname.setText(userinforesponseList.get(0).getLastName());
                        mob.setText(userinforesponseList.get(0).getMobile());
                        landline.setText(userinforesponseList.get(0).getMobile2());
                        email.setText(userinforesponseList.get(0).getEmail());
                        birthdate.setText(userinforesponseList.get(0).getDob());
                        annidate.setText(userinforesponseList.get(0).getDoa());
                        spousname.setText(userinforesponseList.get(0).getSpouse());
                        spousemob.setText(userinforesponseList.get(0).getSpouse_mobile());
                        comp_name.setText(userinforesponseList.get(0).getCompany());
                        comp_phn.setText(userinforesponseList.get(0).getCompanyPhone());
                        comp_email.setText(userinforesponseList.get(0).getCompanyEmail());
                        comp_add.setText(userinforesponseList.get(0).getCompanyAddress());
                        comp_city.setText(userinforesponseList.get(0).getResidenceCity());
                        comp_pin.setText(userinforesponseList.get(0).getCompanyPincode());
                        comp_web.setText(userinforesponseList.get(0).getCompanyWebsite());
                        comp_busicat.setText(userinforesponseList.get(0).getBusinessCategory());
                        res_phn.setText(userinforesponseList.get(0).getResidencePhone());
                        res_phn2.setText(userinforesponseList.get(0).getResidencePhone2());
                        res_address.setText(userinforesponseList.get(0).getResidenceAddress());
                        txtState.setText(userinforesponseList.get(0).getState());
                        res_city.setText(userinforesponseList.get(0).getResidenceCity());
                        res_pin.setText(userinforesponseList.get(0).getResidencePincode());
                        res_rajasthan.setText(userinforesponseList.get(0).getRajasthanAddress());
                        res_facebook.setText(userinforesponseList.get(0).getFacebook());
                        res_twitter.setText(userinforesponseList.get(0).getTwitter());
                        res_whatsapp.setText(userinforesponseList.get(0).getWhatsapp());
                        res_linkedin.setText(userinforesponseList.get(0).getLinkedin());
                        res_googleplus.setText(userinforesponseList.get(0).getGooglePlus());
                        txt_sub_cat.setText(userinforesponseList.get(0).getFk_subcategory_id());



                        res_googleplus.setText(userinforesponseList.get(0).getGooglePlus());
                        // Matched ignoring case; a value that is neither male nor female leaves
                        // the radios as they were.
                        if(userinforesponseList.get(0).getGender().equalsIgnoreCase("male"))
                        {
                            male.setChecked(true);
                        }
                        if(userinforesponseList.get(0).getGender().equalsIgnoreCase("female"))
                        {
                            female.setChecked(true);
                        }
                        // The lists loaded so far show the member's own state, category and
                        // sub-category; a list that loads later selects it on arrival.
                        for (int i = 0; stateResultList != null && i < stateResultList.size(); i++) {
                            if (stateResultList.get(i).getId().equals(userinforesponseList.get(0).getState())) {
                                spinner.setSelection(i);
                            }
                        }
                        for (int i = 0; categoryResultList != null && i < categoryResultList.size(); i++) {
                            if (categoryResultList.get(i).getId().equals(userinforesponseList.get(0).getFk_category_id())) {
                                spin_category.setSelection(i);
                            }
                        }
                        for (int i = 0; subcategory_responseList != null && i < subcategory_responseList.size(); i++) {
                            if (subcategory_responseList.get(i).getId().equals(userinforesponseList.get(0).getFk_subcategory_id())) {
                                spin_sub_category.setSelection(i);
                            }
                        }
                        // Glide loads the picture URLs from the record into the two image views
                        // asynchronously.
                        Glide.with(getApplicationContext()).load(userinforesponseList.get(0).getSpousePic()).into(img_spouse);
                        Glide.with(getApplicationContext()).load(userinforesponseList.get(0).getUserPic()).into(profImg);

                    } else {
                        Toast.makeText(getApplicationContext(), "No record found", Toast.LENGTH_SHORT).show();
                    }
                } else {
                    Utility.hideProgressBar();
                }
            }

            @Override
            public void onFailure(Call<Userinfowrapper> call, Throwable t) {
                Utility.hideProgressBar();
                Toast.makeText(getApplicationContext(), "Please check your network connection", Toast.LENGTH_SHORT).show();
            }
        });
    }

    /**
     * Returns the first position whose item text matches myString ignoring case, or 0 when none
     * does, so no match cannot be told apart from a match at position 0.
     */
    private int getIndex(Spinner spinner, String myString) {
        int index = 0;
        System.out.println("hhghjhjhjhjk"+myString);


        for ( int i = 0; i < spinner.getCount(); i++) {
            if (spinner.getItemAtPosition(i).toString().equalsIgnoreCase(myString)) {
                index = i;
                break;
            }
        }
        return index;
    }
    //create the profile table if it does not exist
    protected void createDatabase()
    {

        // CREATE TABLE IF NOT EXISTS does nothing once the table exists, so columns added here
        // later would not reach an existing table. Because VARCHAR2 contains CHAR, SQLite gives
        // those columns text affinity; profile_pic and spouse_pic are BLOBs. The table has no
        // primary key.
        db = openOrCreateDatabase("Fenrezo.db", SQLiteDatabase.OPEN_READWRITE, null);
        db.execSQL("CREATE TABLE IF NOT EXISTS Profile_table(ID VARCHAR2,profimage_url VARCHAR2,spousimageurl VARCHAR2,profile_pic BLOB,localID VARCHAR2,first_name VARCHAR2,middle_name VARCHAR2,last_name VARCHAR2,gender VARCHAR2,mobile VARCHAR2,mobile2 VARCHAR2,email VARCHAR2,dob VARCHAR2,doa VARCHAR2,spouse VARCHAR2,company VARCHAR2,business_category VARCHAR2,company_address VARCHAR2,company_city VARCHAR2,company_pincode VARCHAR2,company_phone VARCHAR2,company_website VARCHAR2,company_email VARCHAR2,residence_phone VARCHAR2,residence_phone2 VARCHAR2,residence_address VARCHAR2,residence_city VARCHAR2,residence_pincode VARCHAR2,rajasthan_address VARCHAR2,facebook VARCHAR2,whatsapp VARCHAR2,googlePlus VARCHAR2,twitter vARCHAR2,linkedIn VARCHAR2,marital_status VARCHAR2,matrimony VARCHAR2,is_commitee_members VARCHAR2,committee_role VARCHAR2,group1 VARCHAR2,blood_group VARCHAR2,age VARCHAR2,spouse_mobile VARCHAR2,spouse_age VARCHAR2,spouse_dob VARCHAR2,spouse_blood_group VARCHAR2,family_id VARCHAR2,state VARCHAR2,spouse_pic BLOB);");
        db.close();
    }
    /**
     * Builds a fresh UserData from the form, stores it in data and returns it. On the way it also
     * updates Mob, MaritialStatus, SpouseName, Anniversary and Matrimony, and resets the spouse
     * picture view when unmarried is checked. It refills byte_user_pic and byte_spouse_pic from
     * the current bitmaps or the bundled drawables.
     */
    public UserData getData() {
        //it takes the data from the UI data
        data = new UserData();
        Mob = mob.getText().toString().trim();
        data.setLastName(lname.getText().toString().trim());
        data.setMobile(Mob);
        data.setMobile2(landline.getText().toString().trim());
        data.setEmail(email.getText().toString().trim());
        data.setDob(birthdate.getText().toString().trim());
        data.setCompany(comp_name.getText().toString().trim());
        data.setCompanyPhone(comp_phn.getText().toString().trim());
        data.setCompanyEmail(comp_email.getText().toString().trim());
        data.setCompanyAddress(comp_add.getText().toString().trim());
        data.setGroup(comp_city.getText().toString().trim());
        data.setCompanyPincode(comp_pin.getText().toString().trim());
        data.setCompanyWebsite(comp_web.getText().toString().trim());
        data.setBusinessCategory(comp_busicat.getText().toString().trim());
        data.setResidenceAddress(res_address.getText().toString().trim());
        data.setResidencePhone(res_phn.getText().toString().trim());
        data.setResidencePhone2(res_phn2.getText().toString().trim());
        data.setResidenceCity(res_city.getText().toString().trim());
        data.setResidencePincode(res_pin.getText().toString().trim());
        data.setRajasthanAddress(res_rajasthan.getText().toString().trim());
        data.setFacebook(res_facebook.getText().toString().trim());
        data.setTwitter(res_twitter.getText().toString().trim());
        data.setWhatsapp(res_whatsapp.getText().toString().trim());
        data.setLinkedin(res_linkedin.getText().toString().trim());
        data.setGooglePlus(res_googleplus.getText().toString().trim());
        data.setState(statename);

        // With neither radio checked the new object's gender stays unset.
        if (male.isChecked()) {
            data.setGender("Male");
        }
        if (female.isChecked()) {
            data.setGender("Female");

        }

        // The spouse name is copied only when married is checked; with neither box checked
        // MaritialStatus keeps its earlier value.
        if (married.isChecked()) {
            MaritialStatus = "Married";
            data.setSpouse(spousname.getText().toString().trim());
            SpouseName = spousname.getText().toString().trim();
        }
        Anniversary = annidate.getText().toString().trim();
        data.setDoa(annidate.getText().toString().trim());
        if (unmarried.isChecked()) {
            img_spouse.setImageResource(R.drawable.contact);
            MaritialStatus="Unmarried";
        }
        if (yes.isChecked()) {
            Matrimony = "Yes";

        }
        if (no.isChecked()) {
            Matrimony = "No";
        }

        // Picked bitmaps are encoded at quality 80 and the bundled defaults at 100; updateToServer
        // uploads these bytes only when a crop has set the matching flag.
        if (photo!=null) {
            ByteArrayOutputStream stream = new ByteArrayOutputStream();
            photo.compress(Bitmap.CompressFormat.JPEG, 80, stream);
            byte[] byteArray = stream.toByteArray();
            byte_user_pic =byteArray;
        }
        else {
            Bitmap photo = BitmapFactory.decodeResource(getResources(),R.drawable.contact);
            ByteArrayOutputStream stream = new ByteArrayOutputStream();
            photo.compress(Bitmap.CompressFormat.JPEG, 100, stream);
            byte[] byteArray = stream.toByteArray();
            byte_user_pic =byteArray;
        }



        if (photo2!=null) {

            ByteArrayOutputStream stream = new ByteArrayOutputStream();
            photo2.compress(Bitmap.CompressFormat.JPEG, 80, stream);
            byte[] byteArray =stream.toByteArray();
            byte_spouse_pic =byteArray;
        }
        else {
            Bitmap photo = BitmapFactory.decodeResource(getResources(),R.drawable.spouse);
            ByteArrayOutputStream stream = new ByteArrayOutputStream();
            photo.compress(Bitmap.CompressFormat.JPEG, 100, stream);
            byte[] byteArray = stream.toByteArray();
            byte_spouse_pic = byteArray;
        }

        return data;


    }

    /**
     * Holder for one crop app entry: its label, its icon and the intent that would launch it.
     */
    public class CropOption {
        public CharSequence title;
        public Drawable icon;
        public Intent appIntent;
    }

    /**
     * Lists CropOption items using the crop_selector row layout.
     */
    public class CropOptionAdapter extends ArrayAdapter<CropOption> {
        private ArrayList<CropOption> mOptions;
        private LayoutInflater mInflater;

        public CropOptionAdapter(Context context, ArrayList<CropOption> options) {
            super(context, R.layout.crop_selector, options);
            mOptions = options;
            mInflater = LayoutInflater.from(context);
        }

        @Override
        public View getView(int position, View convertView, ViewGroup group) {
            // Reuses a recycled row when one is given; a null item returns null instead of a row.
            if (convertView == null)
                convertView = mInflater.inflate(R.layout.crop_selector, null);

            CropOption item = mOptions.get(position);
            if (item != null) {
                ((ImageView) convertView.findViewById(R.id.iv_icon)).setImageDrawable(item.icon);
                ((TextView) convertView.findViewById(R.id.tv_name)).setText(item.title);
                return convertView;
            }
            return null;
        }
    }

    /**
     * Builds paths for new camera files.
     */
    public class Utils {

        /**
         * Creates DCIM/Camera on external storage if it is missing and returns null when that
         * fails. The name carries the time to the second, so two calls within one second return
         * the same path; the file itself is not created.
         */
        public File getOutputMediaFile(int type) {
            File mediaStorageDir = new File(Environment.getExternalStorageDirectory(), "DCIM/Camera");
            if (!mediaStorageDir.exists()) {
                if (!mediaStorageDir.mkdirs()) {
                    return null;
                }
            }
            String timeStamp = new SimpleDateFormat("yyyyMMdd_HHmmss", Locale.getDefault()).format(new Date());
            File mediaFile;
            mediaFile = new File(mediaStorageDir.getPath() + File.separator + "IMG_" + timeStamp + ".jpg");
            return mediaFile;
        }
    }



}

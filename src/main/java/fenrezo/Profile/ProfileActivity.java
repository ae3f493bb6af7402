/*
 * Profile screen that registers a new member or shows and edits an existing one, backed by a local
 * SQLite table and a Retrofit service. onCreate looks for a row in Profile_table of Fenrezo.db:
 * with one, u_id is set, the form is filled by GetUserInfoWrapper and locked until the edit icon
 * is tapped; without one, the mobile number handed over by the previous screen seeds an empty
 * form. The state, business category and subcategory spinners are filled asynchronously, and their
 * listeners leave the chosen ids in state_id, category_id and sub_category_id for the save.
 * Pictures go from camera or gallery through a square CropImage crop into photo/photo2 and JPEG
 * byte arrays, which are written to cache files and uploaded as multipart parts. Saving validates
 * the form in savebtnClick, then calls updateToServer or register, and register stores the
 * returned id locally through saveInDatabse.
 */
package fenrezo.Profile;

import android.Manifest;
import android.app.AlertDialog;
import android.app.DatePickerDialog;
import android.content.ContentValues;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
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
import android.preference.PreferenceManager;
import android.provider.MediaStore;
import android.support.annotation.Nullable;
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
import android.widget.Spinner;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.Bind;
import butterknife.ButterKnife;

import cn.pedant.SweetAlert.SweetAlertDialog;

import com.android.volley.Request;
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
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import retrofit2.Call;
import retrofit2.Callback;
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

public class ProfileActivity extends AppCompatActivity implements View.OnClickListener {


    /**
     * Reopened on Fenrezo.db at each use with openOrCreateDatabase and reassigned every time, so
     * no handle is kept between methods.
     */
    SQLiteDatabase db;
    /**
     * Which picture the chooser is working on. onClick sets it to "Prof" or "Spouse" before
     * showing the dialog, and opencamera, openGallary and onActivityResult branch on it. It must
     * therefore be set before either picker starts, and it must stay unchanged until the crop
     * result returns.
     */
    String decideImg;
    /**
     * Request codes passed to CheckPermission and matched in onRequestPermissionsResult, where a
     * grant resumes the camera or the gallery.
     */
    public static final int PERMISSION_REQUEST_CAMERA = 111;
    public static final int PERMISSION_REQUEST_EXTERNAL_STORAGE = 112;
    /**
     * JPEG bytes of the user and spouse pictures. getData and the crop result fill them. register
     * and updateToServer write them to cache files for upload, and saveInDatabse stores them in
     * the BLOB columns.
     */
    byte[] byte_user_pic, byte_spouse_pic;
    /**
     * Form state kept as fields. The Set_ group is filled from the local row by
     * retriveDataFromDatabase. u_id holds the server id of the stored profile and decides between
     * update and registration. state_id, category_id and sub_category_id are set by the spinner
     * listeners and sent with the save. MaritialStatus and Matrimony keep their last value when
     * getData finds no box checked.
     */
    String Fname, Mname, Lname, Gender, gender, Mob, Landline, Email, Birthdate, Anniversary, SpouseName, Set_Fname, Set_Mname, Set_Lname, Set_Gender, Set_Mob, Set_Landline, Set_Email, Set_Birthdate, Set_Anniversary, Set_SpouseName, u_id,
            Comp_Name, Comp_Busi_Cat, Comp_Address, Comp_City, Comp_Pin, Comp_Phone, Comp_Website, Comp_Email, Set_Comp_Name, Set_Comp_Busi_Cat, Set_Comp_Address, Set_Comp_City, Set_Comp_Pin, Set_Comp_Phone, Set_Comp_Website, Set_Comp_Email,
            Res_Phone, Res_Phone2, Res_Address, Res_City, Res_Pin, Res_Rajasthan, Res_Facebok, Res_Whatsapp, Res_Twitter, Res_Googleplus, Res_LinkedIn, Set_Res_Phone, Set_Res_Phone2, Set_Res_Address, Set_Res_City, Set_Res_Pin, Set_Res_Rajasthan, Set_Res_Facebok,
            Set_Res_Whatsapp, Set_Res_Twitter, Set_Res_Googleplus, Set_Res_LinkedIn, Set_url, Set_localid, MaritialStatus, Matrimony, Set_Matrimony, Set_MaritialStatus, Set_id, localid, spousurl, id, category_id, sub_category_id, state_id, spouse_pic, user_p,
            statename, stateID, strstate;
    ImageView profImg, img_spouse, imgarrow, imghome;
    Spinner spinner;
    EditText fname, lname, mname, mob, landline, email, birthdate, annidate, spousname, comp_name, comp_phn, comp_email, comp_add, comp_city,
            comp_pin, comp_web, comp_busicat, res_pin, res_phn, res_phn2, res_rajasthan, res_facebook, res_twitter, res_whatsapp, res_linkedin, res_googleplus, res_address, res_city;
    TextView spouse_image, spouse_name, anniversary_date;
    CheckBox married, unmarried;
    RadioButton male, female, yes, no;
    Button btnSave, btnupdate_save, btn_addfamily_matrimony;
    RadioGroup rg_gender, rg_matrimony;
    private SimpleDateFormat dateFormatter, annidateFormatter;
    File f, file;
    DatePickerDialog dialog1;
    private Uri profuri, imageuri;
    DatePickerDialog datePickerDialog;
    DatePickerDialog anni_datePickerDialog;
    Bitmap photo, photo2, bitmap;
    String UserChosenTask;
    UserData data, userdata;
    @Bind(R.id.recyclr_addfamily)
    RecyclerView recyclerView;
    Context context;
    @Bind(R.id.addfamily_title)
    Button addfamily_title;
    @Bind(R.id.spin_business_cat)
    Spinner spin_category;
    @Bind(R.id.spin_business_subcat)
    Spinner spin_sub_category;
    /**
     * txt_sub_cat and txt_category are also looked up again with findViewById in onCreate, which
     * overwrites whatever the bind produced.
     */
    @Nullable
    @Bind(R.id.txt_sub_cat)
    TextView txt_sub_cat;
    @Nullable
    @Bind(R.id.txt_category)
    TextView txt_category;
    TextView toolbar_title, textstate;
    ImageView editimg;
    AddFamilyAdapter adapter;
    /**
     * Camera-or-gallery chooser. captureImageInitialization builds it once, and it is shown for
     * both the profile picture and the spouse picture.
     */
    private AlertDialog dialog;
    private File fileCameraCapturedImage = new File(Environment.getExternalStorageDirectory() + File.separator + "capturedImage.jpg");
    /**
     * Request codes for startActivityForResult. PICK_FROM_CAMERA and PICK_FROM_FILE serve the
     * profile picture, and Pick_Camera and Pick_File serve the spouse picture. onActivityResult
     * tells the four apart by these values.
     */
    private static final int CROP_FROM_CAMERA = 2, PICK_FROM_FILE = 3, Pick_Camera = 4,
            Crop_Camera = 5, PICK_FROM_CAMERA = 1, Pick_File = 6;
    /**
     * Family rows shown in recyclerView. setAdapter fills them from the local store, and
     * GetUserInfoWrapper fills them from the server response.
     */
    List<Family> rowItems;
    ArrayList<HashMap<String, String>> objList;
    /**
     * Screen size in pixels, written in onCreate from the default display's metrics. Because these
     * are static, the values from the most recently created instance are visible class-wide.
     */
    public static int height;
    public static int width;
    /**
     * Table in Fenrezo.db that holds the local copy of the signed-in profile. createDatabase
     * builds it, and saveInDatabse and UpdateDatabase write it.
     */
    String tablename = "Profile_table";
    /**
     * Reused for each insert. saveInDatabse clears it first, so no value from an earlier call
     * leaks into the new row.
     */
    ContentValues insertvalue = new ContentValues();
    /**
     * Endpoint for the Volley state request. saveInDatabse also writes this same field to the
     * profimage_url column, and retriveDataFromDatabase reassigns it from that column.
     */
    String url = "http://api.example/index.php/webservice/stateList";
    /**
     * Entries currently shown in spinner. The listeners index this list by position, so it is
     * replaced in the same step as the adapter built from it.
     */
    List<state_response> stateResultList;
    State_adapter stateAdapter;
    /**
     * Static copies of the stored profile's ID and family_id, set in onCreate from the last row of
     * Profile_table. user_id feeds the user-info request and the spinner preference key. Being
     * static, both keep their values across instances of this activity within the process.
     */
    public static String user_id, family_id;
    Toolbar toolbar;
    /**
     * Handles of the most recently enqueued Retrofit calls. Each request method overwrites its own
     * field when it starts a new call.
     */
    Call<UserWrapper> registercall;
    Call<UpdateWrapper> updateNewcall;
    Call<state_wrapper> stateWrapperCall;
    /**
     * Category entries behind spin_category. The category listener reads this list by position to
     * get category_id.
     */
    List<category_response> categoryResultList;
    Call<categorywrappe> categoryWrapperCall;
    List<subcategory_response> subcategory_responseList;
    Call<subcategory_wrapper> subcategory_wrapperCall;
    Call<UserWrapper> updatecall;
    Call<Userinfowrapper> userinfowrapperCall;
    /**
     * Result list of the user-info call. Only index 0 is read to fill the form.
     */
    List<userinforesponse> userinforesponseList;
    Profile_Categor_Adapter cat_adapter;
    Profile_sub_cat_adapter sub_cat_adapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_profile_new);
        // This must follow setContentView, because ButterKnife looks up the @Bind ids in the
        // layout that was just set.
        ButterKnife.bind(this);
        // Builds the picture chooser now, so the dialog exists before any picture click can show
        // it.
        captureImageInitialization();
        objList = new ArrayList<HashMap<String, String>>();
     final   DisplayMetrics displayMetrics = new DisplayMetrics();
        getWindowManager().getDefaultDisplay().getMetrics(displayMetrics);
        height = displayMetrics.heightPixels;
        width = displayMetrics.widthPixels;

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
        txt_category = (TextView) findViewById(R.id.txt_category);
        txt_sub_cat = (TextView) findViewById(R.id.txt_sub_cat);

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
        textstate = (TextView) findViewById(R.id.txtstate);
        rg_gender = (RadioGroup) findViewById(R.id.gender);
        rg_matrimony = (RadioGroup) findViewById(R.id.matrimony);
        male = (RadioButton) findViewById(R.id.radiomale);
        female = (RadioButton) findViewById(R.id.radiofemale);
        yes = (RadioButton) findViewById(R.id.matrimonyYes);
        no = (RadioButton) findViewById(R.id.matrimonyNo);
        // Male is preselected, so rg_gender has a checked button by default and the gender check
        // in savebtnClick passes unless the user changes it.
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
        // The mobile number comes from the previous screen or from the server, so the field stays
        // read-only in every mode. setEnable keeps it disabled too.
        mob.setEnabled(false);//INIT
        spinner = (Spinner) findViewById(R.id.spinner);
        // This first listener shrinks the selected item's text and records statename. getDropdown
        // replaces it once the state list arrives, because a Spinner holds only one item-selected
        // listener.
        spinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                ((TextView) parent.getChildAt(0)).setTextSize(11);
                statename = spinner.getSelectedItem().toString();
            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {

            }
        });
        //CLICK LISNTNER INIT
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
        // Both requests run asynchronously. The category and state spinners are filled when their
        // callbacks run, after onCreate has returned.
        GetCategory();

        getDropdown();
        final View arrowParent = (View) imgarrow.getParent();
        // The hit rect grows by 100 px on each side. For an icon at (10,10)-(58,58), touches
        // anywhere in (-90,-90)-(158,158) of the parent reach imgarrow through the TouchDelegate.
        arrowParent.post(new Runnable() {
            @Override
            public void run() {
                // Post in the parent's message queue to make sure
                // the view item is already layout
                Rect rect = new Rect();
                imgarrow.getHitRect(rect);
                rect.top -= 100;    // increase top hit area
                rect.left -= 100;   // increase left hit area
                rect.bottom += 100; // increase bottom hit area
                rect.right += 100;  // increase right hit area
                arrowParent.setTouchDelegate(new TouchDelegate(rect, imgarrow));
            }
        });
        toolbar_title.setText("Profile");
        setSupportActionBar(toolbar);
        // Back arrow. It goes to Menu when a stored profile row exists and to OTPActivity
        // otherwise, and it finishes this screen in both cases.
        imgarrow.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                String ISLOGIN = "0";
                db = openOrCreateDatabase("Fenrezo.db", MODE_PRIVATE, null);
                // Asks sqlite_master whether Profile_table exists without creating it. A count of
                // zero means there is no table, and selecting from a missing table would throw.
                Cursor exist = db.rawQuery("select DISTINCT tbl_name from sqlite_master where tbl_name = 'Profile_table'", null);
                int count = exist.getCount();

                if ((exist != null)) {
                    if ((count <= 0)) {
                        exist.close();

                    } else {
                        db = openOrCreateDatabase("Fenrezo.db", MODE_PRIVATE, null);
                        Cursor c = db.rawQuery("select * from Profile_table", null);
                        if (c != null && c.moveToFirst()) {

                            do {
                                // Each row overwrites Set_id, so the last row wins. Any row at all
                                // marks the user as signed in.
                                Set_id = c.getString(c.getColumnIndex("ID"));
                                ISLOGIN = "1";
                            } while (c.moveToNext());
                        }
                    }
                }
                exist.close();
                db.close();

                if (ISLOGIN == "0") {

                    Intent i = new Intent(getApplicationContext(), OTPActivity.class);
                    startActivity(i);
                } else {
                    Intent i = new Intent(getApplicationContext(), Menu.class);

                    // CLEAR_TOP closes the activities above an existing Menu in the task instead
                    // of stacking a new Menu over them.
                    i.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                    startActivity(i);
                }
                finish();
            }
        });
        final View parent2 = (View) imghome.getParent();
        parent2.post(new Runnable() {
            @Override
            public void run() {
                // Post in the parent's message queue to make sure
                // the view item is already layout
                Rect rect = new Rect();
                imghome.getHitRect(rect);
                rect.top -= 100;    // increase top hit area
                rect.left -= 100;   // increase left hit area
                rect.bottom += 100; // increase bottom hit area
                rect.right += 100;  // increase right hit area
                parent2.setTouchDelegate(new TouchDelegate(rect, imghome));
            }
        });
        // Home icon. It uses the same table check and routing as the back arrow, but starts Menu
        // without CLEAR_TOP.
        imghome.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                String ISLOGIN = "0";
                db = openOrCreateDatabase("Fenrezo.db", MODE_PRIVATE, null);
                Cursor exist = db.rawQuery("select DISTINCT tbl_name from sqlite_master where tbl_name = 'Profile_table'", null);
                int count = exist.getCount();

                if ((exist != null)) {
                    if ((count <= 0)) {
                        exist.close();

                    } else {
                        db = openOrCreateDatabase("Fenrezo.db", MODE_PRIVATE, null);
                        Cursor c = db.rawQuery("select * from Profile_table", null);
                        if (c != null && c.moveToFirst()) {

                            do {
                                Set_id = c.getString(c.getColumnIndex("ID"));
                                ISLOGIN = "1";
                            } while (c.moveToNext());
                        }
                    }
                }
                exist.close();
                db.close();

                if (ISLOGIN == "0") {

                    Intent i = new Intent(getApplicationContext(), OTPActivity.class);
                    startActivity(i);
                } else {
                    Intent i = new Intent(getApplicationContext(), Menu.class);

                    startActivity(i);

                }
                finish();
            }
        });
        //METHOD FOR GETTING MOBILE FROM PREVIOUS ACTIVITY
        Mob = "";
        // Mob starts as "" and is replaced by the "mobile" extra whenever the launch carried
        // extras.
        Bundle extra = getIntent().getExtras();
        if (extra != null) {
            Mob = extra.getString("mobile");
            mob.setText(Mob);
            mob.setEnabled(false);
        }

        //GETTING VALUE FORM DATABASE

        String ISLOGIN = "0";
        db = openOrCreateDatabase("Fenrezo.db", MODE_PRIVATE, null);
        Cursor exist = db.rawQuery("select DISTINCT tbl_name from sqlite_master where tbl_name = 'Profile_table'", null);
        int count = exist.getCount();

        if ((exist != null)) {
            if ((count <= 0)) {
                exist.close();

            } else {
                db = openOrCreateDatabase("Fenrezo.db", MODE_PRIVATE, null);
                Cursor c = db.rawQuery("select * from Profile_table", null);
                if (c != null && c.moveToFirst()) {

                    do {
                        Set_id = c.getString(c.getColumnIndex("ID"));
                        ISLOGIN = "1";
                    } while (c.moveToNext());
                }
            }
        }
        exist.close();
        db.close();

        // A launch with neither a mobile number nor a stored profile sends the user to
        // OTPActivity. This activity is not finished, so it stays beneath.
        if (Mob.equals("") && ISLOGIN == "0") {
            startActivity(new Intent(getApplicationContext(), OTPActivity.class));
        }
        // Creates Profile_table if it is missing, so the select that follows cannot fail on a
        // fresh install.
        createDatabase();


        db = openOrCreateDatabase("Fenrezo.db", MODE_PRIVATE, null);
        Cursor c = db.rawQuery("select * from Profile_table", null);
        // The last row supplies u_id, family_id and user_id. With no rows, u_id stays null and the
        // screen runs in registration mode.
        if (c != null && c.moveToFirst()) {

            do {
                u_id = c.getString(c.getColumnIndex("ID"));
                family_id = c.getString(c.getColumnIndex("family_id"));
                user_id = u_id;
            } while (c.moveToNext());
        }
        db.close();
       // GET USER INFOR BY WRAPPER METHOD
        GetUserInfoWrapper();
        // Existing profile: the form is locked, the edit icon is shown, and both save buttons are
        // hidden until the icon is tapped.
        if (u_id != null) {
            setDisable();
            editimg.setVisibility(View.VISIBLE);
            btnupdate_save.setVisibility(View.GONE);
            btnSave.setVisibility(View.GONE);
        } else {
            //METHOD FOR GETTING MOBILE FROM PREVIOUS ACTIVITY
            Bundle extra1 = getIntent().getExtras();
            if (extra1 != null) {
                Mob = extra1.getString("mobile");
                mob.setText(Mob);
                mob.setEnabled(false);
                editimg.setVisibility(View.INVISIBLE);
            }
        }
        // Both branches hide the add-family button and its title. Family members appear only
        // through recyclerView, which GetUserInfoWrapper fills.
        if (u_id != null) {
            btn_addfamily_matrimony.setVisibility(View.GONE);
            addfamily_title.setVisibility(View.GONE);
        } else {
            btn_addfamily_matrimony.setVisibility(View.GONE);
            addfamily_title.setVisibility(View.GONE);
        }
        // Both pickers write dates as dd-MM-yyyy, so 5 March 1990 becomes "05-03-1990".
        dateFormatter = new SimpleDateFormat("dd-MM-yyyy", Locale.US);
        annidateFormatter = new SimpleDateFormat("dd-MM-yyyy", Locale.US);
        // TYPE_NULL keeps the soft keyboard away, so these fields change only through the date
        // pickers that onClick opens.
        birthdate.setInputType(InputType.TYPE_NULL);
        annidate.setInputType(InputType.TYPE_NULL);
        setDateTimeField();
        anni_date();
        // Restores the stored state position. getPersistedItem returns 0 when nothing was saved
        // under this user's key.
        int persitedItem = getPersistedItem();
        spinner.setSelection(persitedItem);
    }

    //PERSISTED STATE SPINNER POSITION, KEYED BY USER ID
    private int getPersistedItem() {
        // The key is built from user_id, so each user keeps a separate stored position.
        String persistedItemKeyName = makePersistedItemKeyName();
        SharedPreferences pref = PreferenceManager.getDefaultSharedPreferences(this);
        return pref.getInt(persistedItemKeyName, 0);//0 is default value
    }

    protected void setPersistedItem(int value) {
        String persistedItemKeyName = makePersistedItemKeyName();
        SharedPreferences pref = PreferenceManager.getDefaultSharedPreferences(this);
        // commit writes synchronously before returning.
        pref.edit().putInt(persistedItemKeyName, value).commit();
    }

    private String makePersistedItemKeyName() {
        // Concatenation gives "42state_name" for user_id "42", and "nullstate_name" while user_id
        // is null, so every launch without a stored id uses that one key.
        return user_id + "state_name";
    }

    /**
     * Loads the state list into spinner with ProfileDropdownAdapter and preselects the state whose
     * id is "1". It then installs a listener that copies the chosen id into state_id and reloads
     * the list through GetState.
     */
    private void getDropdown() {

        Utility.showProgressDialog(this, "Loading...");
        // The "1" argument is passed unchanged to the service. GetState sends the same value.
        stateWrapperCall = ApiManager.getService().getStateList("1");
        stateWrapperCall.enqueue(new Callback<state_wrapper>() {
            @Override
            public void onResponse(Call<state_wrapper> call, Response<state_wrapper> response) {
                if (response.isSuccessful()) {
                    // The progress dialog is hidden before the status check, so a status other
                    // than "1" ends quietly, with no message.
                    Utility.hideProgressBar();
                    state_wrapper state_wrapper = response.body();
                    if (state_wrapper.getStatus().equals("1")) {
                        stateResultList = new ArrayList<state_response>();
                        stateResultList = state_wrapper.getResult();
                        ProfileDropdownAdapter profileDropdownAdapter = new ProfileDropdownAdapter(ProfileActivity.this,R.layout.activity_show,R.id.txt_state,stateResultList);
                        spinner.setAdapter(profileDropdownAdapter);

                        // Every entry is tested. With ids ["3","1","7"] the selection lands on
                        // index 1, and a repeated id "1" would leave the last match selected.
                        for(int i=0; i<stateResultList.size(); i++){
                            if(stateResultList.get(i).getId().equalsIgnoreCase("1")){
                                spinner.setSelection(i);
                            }
                        }

                        // Replaces the listener set in onCreate. GetState installs a listener that
                        // does not call GetState again, so the reload happens once instead of
                        // looping.
                        spinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
                            @Override
                            public void onItemSelected(AdapterView<?> parent, View view, int pos, long id) {
                                state_id = stateResultList.get(pos).getId();
                                GetState();
                            }

                            @Override
                            public void onNothingSelected(AdapterView<?> adapterView) {

                            }
                        });

                    }
                } else {
                    Utility.hideProgressBar();
                    try {
                        // The error body is read as text only for the log. string() can throw
                        // IOException, which is caught here.
                        System.out.println("error in response" + response.errorBody().string());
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
     * Fetches the same state list again and rebuilds spinner with State_adapter and the
     * row_grid_category layout. Its listener only updates state_id.
     */
    public void GetState() {

        Utility.showProgressDialog(ProfileActivity.this, "Loading..");
        stateWrapperCall = ApiManager.getService().getStateList("1");
        stateWrapperCall.enqueue(new Callback<state_wrapper>() {
            @Override
            public void onResponse(Call<state_wrapper> call, Response<state_wrapper> response) {
                if (response.isSuccessful()) {

                    state_wrapper category_wrapper = response.body();
                    if (category_wrapper.getStatus().equals("1")) {
                        Utility.hideProgressBar();
                        stateResultList = new ArrayList<state_response>();
                        stateResultList = category_wrapper.getResult();

                        ArrayList<String> categoryList = new ArrayList<>();

                        stateAdapter = new State_adapter(ProfileActivity.this, R.layout.row_grid_category, stateResultList);
                        // Setting a new adapter puts the selection back on the new list's first
                        // entry, so the state chosen before the reload is not what the spinner
                        // then shows.
                        spinner.setAdapter(stateAdapter);

                        spinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
                            @Override
                            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                                // The listener reads stateResultList at the callback position, so
                                // the list and the adapter must stay in step. Both come from the
                                // same response.
                                state_id = stateResultList.get(position).getId();
                            }

                            @Override
                            public void onNothingSelected(AdapterView<?> parent) {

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
            public void onFailure(Call<state_wrapper> call, Throwable t) {
                Utility.hideProgressBar();
                Toast.makeText(getApplicationContext(), "Please check your network connection", Toast.LENGTH_SHORT).show();

            }
        });
    }

    /**
     * Shows family rows read from the local DB_AddfamilyMatrimony store in recyclerView, using a
     * vertical LinearLayoutManager.
     */
    public void setAdapter() {

        DB_AddfamilyMatrimony conn = new DB_AddfamilyMatrimony(ProfileActivity.this);
        rowItems = new ArrayList<Family>();
        rowItems = conn.getAllContacts();
        adapter = new AddFamilyAdapter(ProfileActivity.this, rowItems);
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        recyclerView.setAdapter(adapter);

    }


    /**
     * Wires birthdate clicks to onClick and builds a holo-light picker. The picker opens on today
     * and accepts no date after the moment it was built.
     */
    private void setDateTimeField() {
        birthdate.setOnClickListener(this);
        Calendar newCalendar = Calendar.getInstance();
        // Adding zero years leaves the calendar at the current time, which becomes both the
        // initial date and the maximum date.
        newCalendar.add(Calendar.YEAR, 0);
        Date date = newCalendar.getTime();
        long mills = date.getTime();
        datePickerDialog = new DatePickerDialog(this, AlertDialog.THEME_HOLO_LIGHT, new DatePickerDialog.OnDateSetListener() {
            @Override
            public void onDateSet(DatePicker view, int year, int monthOfYear, int dayOfMonth) {

                Calendar newDate = Calendar.getInstance();
                // DatePicker months are zero-based, as Calendar.set expects. Choosing 5 March 1990
                // arrives as (1990, 2, 5) and is shown as "05-03-1990".
                newDate.set(year, monthOfYear, dayOfMonth);
                birthdate.setText(dateFormatter.format(newDate.getTime()));
            }
        }, newCalendar.get(Calendar.YEAR), newCalendar.get(Calendar.MONTH), newCalendar.get(Calendar.DAY_OF_MONTH));
        // setMaxDate takes epoch milliseconds, so birthdays later than the build time cannot be
        // picked.
        datePickerDialog.getDatePicker().setMaxDate(mills);


    }

    /**
     * Builds the anniversary picker the same way, so future dates are likewise blocked.
     */
    private void anni_date() {
        annidate.setOnClickListener(this);
        Calendar newCalendar = Calendar.getInstance();
        newCalendar.add(Calendar.YEAR, 0);
        Date date = newCalendar.getTime();
        long mills = date.getTime();
        anni_datePickerDialog = new DatePickerDialog(this, AlertDialog.THEME_HOLO_LIGHT, new DatePickerDialog.OnDateSetListener() {
            @Override
            public void onDateSet(DatePicker view, int year, int monthOfYear, int dayOfMonth) {
                Calendar newDate = Calendar.getInstance();
                newDate.set(year, monthOfYear, dayOfMonth);
                // Formats with dateFormatter. annidateFormatter has the identical pattern, so the
                // resulting text would be the same.
                annidate.setText(dateFormatter.format(newDate.getTime()));
            }
        }, newCalendar.get(Calendar.YEAR), newCalendar.get(Calendar.MONTH), newCalendar.get(Calendar.DAY_OF_MONTH));
        anni_datePickerDialog.getDatePicker().setMaxDate(mills);

    }

    /**
     * Copies the trimmed text of every field into a fresh UserData, which is also kept in data.
     * The save path relies on its side effects: it updates Mob, SpouseName, Anniversary,
     * MaritialStatus and Matrimony, and it rebuilds both picture byte arrays. Once it returns,
     * both arrays are set for register and updateToServer.
     */
    public UserData getData() {
        data = new UserData();
        Mob = mob.getText().toString().trim();
        data.setFirstName(fname.getText().toString().trim());
        data.setMiddleName(mname.getText().toString().trim());
        data.setLastName(lname.getText().toString().trim());
        data.setMobile(mob.getText().toString().trim());
        data.setMobile2(landline.getText().toString().trim());
        data.setEmail(email.getText().toString().trim());
        data.setDob(birthdate.getText().toString().trim());
        data.setCompany(comp_name.getText().toString().trim());
        data.setCompanyPhone(comp_phn.getText().toString().trim());
        data.setCompanyEmail(comp_email.getText().toString().trim());
        data.setCompanyAddress(comp_add.getText().toString().trim());
        // The company city is stored through setGroup. saveInDatabse and UpdateDatabase read it
        // back with getGroup into company_city.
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
        // The two buttons share rg_gender, so at most one is checked. If neither is checked, no
        // gender is set on data.
        if (male.isChecked()) {
            data.setGender("Male");
        } if (female.isChecked()) {
            data.setGender("Female");
        }
        // The spouse name is copied only for married. The anniversary is copied in every case, and
        // it is empty after a click on unmarried cleared it.
        if (married.isChecked()) {
            MaritialStatus = "Married";
            data.setSpouse(spousname.getText().toString().trim());
            SpouseName = spousname.getText().toString().trim();
        }
        Anniversary = annidate.getText().toString().trim();
        data.setDoa(annidate.getText().toString().trim());
        // Choosing unmarried also puts the default image back on the spouse view. With neither
        // marital box checked, MaritialStatus keeps its previous value, and Matrimony behaves the
        // same way for the yes and no buttons.
        if (unmarried.isChecked()) {
            img_spouse.setImageResource(R.drawable.contact);
            MaritialStatus = "Unmarried";
        } if (yes.isChecked()) {
            Matrimony = "Yes";
        }
        if (no.isChecked()) {
            Matrimony = "No";
        }
        data.setMaritalStatus(MaritialStatus);
        data.setMatrimony(Matrimony);
        // A chosen picture is encoded as JPEG at quality 80. Without one, the bundled contact
        // drawable (user) or spouse drawable is encoded at 100. Each array is reassigned in both
        // branches.
        if (photo != null) {
            ByteArrayOutputStream baos = new ByteArrayOutputStream();
            photo.compress(Bitmap.CompressFormat.JPEG, 80, baos);
            byte_user_pic = baos.toByteArray();
        } else {
            Bitmap bitmap_product = BitmapFactory.decodeResource(getResources(), R.drawable.contact);
            ByteArrayOutputStream baos = new ByteArrayOutputStream();
            bitmap_product.compress(Bitmap.CompressFormat.JPEG, 100, baos);
            byte_user_pic = baos.toByteArray();
        }
        if (photo2 != null) {
            ByteArrayOutputStream baos = new ByteArrayOutputStream();
            photo2.compress(Bitmap.CompressFormat.JPEG, 80, baos);
            byte_spouse_pic = baos.toByteArray();
        } else {
            Bitmap bitmap_product = BitmapFactory.decodeResource(getResources(), R.drawable.spouse);
            ByteArrayOutputStream baos = new ByteArrayOutputStream();
            bitmap_product.compress(Bitmap.CompressFormat.JPEG, 100, baos);
            byte_spouse_pic = baos.toByteArray();
        }
        return data;
    }

    /**
     * Locks the form for viewing. Text fields and the gender buttons are disabled, while the
     * matrimony buttons, the marital checkboxes and both images are only made unclickable.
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
    }

    /**
     * Reverses setDisable for edit mode, except that mob stays disabled. It also hides textstate,
     * the state label that GetUserInfoWrapper fills.
     */
    public void setEnable() {
        textstate.setVisibility(View.GONE);
        fname.setEnabled(true);
        lname.setEnabled(true);
        mname.setEnabled(true);
        mob.setEnabled(false);
        landline.setEnabled(true);
        email.setEnabled(true);
        birthdate.setEnabled(true);
        annidate.setEnabled(true);
        spousname.setEnabled(true);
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

    }

    // method for email validation
    private boolean isValidEmail(String email) {
        String EMAIL_PATTERN = "^[_A-Za-z0-9-\\+]+(\\.[_A-Za-z0-9-]+)*@"
                + "[A-Za-z0-9-]+(\\.[A-Za-z0-9]+)*(\\.[A-Za-z]{2,})$";
        Pattern pattern = Pattern.compile(EMAIL_PATTERN);
        Matcher matcher = pattern.matcher(email);
        return matcher.matches();
    }

    //volly call for getting state
    private void getStateData() {
        // Sends a POST with no parameters to url through a new Volley queue. The success handler
        // is empty, so only failures have a visible effect.
        StringRequest stringRequest = new StringRequest(Request.Method.POST, url,
                new com.android.volley.Response.Listener<String>() {
                    @Override
                    public void onResponse(String response) {

                    }

                }, new com.android.volley.Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {

                // Every listed error type shows the same text. The toast after the chain then
                // shows it once more for any error and also logs it.
                if (error instanceof TimeoutError || error instanceof NoConnectionError) {
                    Toast.makeText(getApplicationContext(), error + "", Toast.LENGTH_LONG).show();
                } else if (error instanceof AuthFailureError) {
                    Toast.makeText(getApplicationContext(), error + "", Toast.LENGTH_LONG).show();
                } else if (error instanceof ServerError) {
                    Toast.makeText(getApplicationContext(), error + "", Toast.LENGTH_LONG).show();
                } else if (error instanceof NetworkError) {
                    Toast.makeText(getApplicationContext(), error + "", Toast.LENGTH_LONG).show();
                } else if (error instanceof ParseError) {
                    Toast.makeText(getApplicationContext(), error + "", Toast.LENGTH_LONG).show();
                }
                Toast.makeText(getApplicationContext(), error + "", Toast.LENGTH_LONG).show();
                System.out.println("V-errror" + error);

            }
        }) {
            @Override
            protected Map<String, String> getParams() throws AuthFailureError {
                Map<String, String> map1 = new HashMap<>();
                return map1;
            }
        };
        // Volley.newRequestQueue builds and starts a fresh queue on each call.
        Volley.newRequestQueue(this).add(stringRequest);
    }

    // methopd for date validation
    public boolean isValidDate(String date) {
        // Parses with yyyy-MM-dd, then formats the result back and compares it with the input.
        SimpleDateFormat sdfrmt = new SimpleDateFormat("yyyy-MM-dd");
        Date javaDate = null;
        try {
            javaDate = sdfrmt.parse(date);
        }
        /* Date format is invalid */ catch (ParseException e) {
            return false;
        }
        /* Return true if date format is valid */
        if (!sdfrmt.format(javaDate).equals(date)) {
            return false;
        }
        return true;
    }

    // this method is for click event listner
    @Override
    public void onClick(View v) {
        // Dispatches clicks for every view registered with this listener in onCreate,
        // setDateTimeField and anni_date. Ids without a case, such as the RadioGroup, do nothing.
        switch (v.getId()) {
            case R.id.profedit_birthdate:
                datePickerDialog.show();
                break;
            case R.id.marry:
                // Checking married clears unmarried, so the two checkboxes act as a pair.
                // Unchecking married leaves both boxes unchecked.
                if (married.isChecked()) {
                    unmarried.setChecked(false);
                }
                break;
            case R.id.unmarry:
                // Choosing unmarried wipes the spouse name, the anniversary and the spouse image,
                // both on screen and in the fields.
                if (unmarried.isChecked()) {
                    SpouseName = "";
                    spousname.setText("");
                    Anniversary = "";
                    annidate.setText("");
                    img_spouse.setImageResource(R.drawable.contact);
                    married.setChecked(false);
                }
                break;
            case R.id.btn_Save_prof:
                // Residence city is checked first, so an empty city blocks saving before
                // savebtnClick runs its own validation.
                if (res_city.getText().toString().trim().isEmpty())
                {
                    res_city.setError("Enter City");
                }else {
                    savebtnClick();
                }
                break;
            case R.id.update_save:
                // The update button takes the same path. savebtnClick decides between update and
                // registration by u_id.
                if (res_city.getText().toString().trim().isEmpty())
                {
                    res_city.setError("Enter City");
                }else {
                    savebtnClick();
                }
                break;
            case R.id.profedit_Annidate:
                anni_datePickerDialog.show();
                break;
            case R.id.img_profile_image:
                // decideImg must be set before the chooser opens, because the picker and crop
                // results are routed by it.
                decideImg = "Prof";
                dialog.show();
                break;
            case R.id.spouseImage:
                decideImg = "Spouse";
                dialog.show();
                break;
            case R.id.btn_addfamily_prof:
                Intent intent = new Intent(ProfileActivity.this, AddFamilyMatrimony.class);
                intent.putExtra("isNewUser", "new");
                startActivity(intent);
                break;

            case R.id.img_update:
                // Switches to edit mode. The controls are unlocked, the state, category and
                // subcategory spinners are shown, the subcategory label is hidden, and both save
                // buttons are offered.
                spinner.setVisibility(View.VISIBLE);
                setEnable();
                spin_category.setVisibility(View.VISIBLE);
                spin_sub_category.setVisibility(View.VISIBLE);
                txt_sub_cat.setVisibility(View.GONE);
                editimg.setVisibility(View.INVISIBLE);
                btnSave.setVisibility(View.VISIBLE);
                btnupdate_save.setVisibility(View.VISIBLE);
                break;
            case R.id.radiomale:
                // Gender is also recorded here in lowercase. getData instead derives the value it
                // sends from the checked button, as "Male" or "Female".
                Gender = "male";
                break;
            case R.id.radiofemale:
                Gender = "female";
                break;

        }
    }


    // method for save btn click
    void savebtnClick() {
        // Shows the category spinner and the subcategory label. Then, only when a network is
        // available, it enables the form, collects it through getData, validates it, and
        // dispatches to updateToServer or register.
        spin_category.setVisibility(View.VISIBLE);
        spin_sub_category.setVisibility(View.GONE);
        txt_sub_cat.setVisibility(View.VISIBLE);
        boolean nw = NetworkUtils.isNetworkAvailable(ProfileActivity.this);

        if (nw) {
            btnSave.setVisibility(View.VISIBLE);
            setEnable();
            userdata = getData();
            // Checks stop at the first failure, in this order: first name, last name, gender,
            // email present, email format, then company email. An empty company email passes
            // because its length test is false, while "x@y" fails the format check and is
            // reported.
            if (userdata.getFirstName().equals("")) {
                Toast.makeText(getApplicationContext(), "First name should not be blank", Toast.LENGTH_SHORT).show();
                fname.requestFocus();
            } else if (userdata.getLastName().equals("")) {
                Toast.makeText(getApplicationContext(), "Last name name should not be blank", Toast.LENGTH_SHORT).show();
                lname.requestFocus();
            } else if (rg_gender.getCheckedRadioButtonId() == -1) {
                Toast.makeText(getApplicationContext(), "Gender should not be blank", Toast.LENGTH_SHORT).show();
            } else if (userdata.getEmail().equals("")) {

                Toast.makeText(getApplicationContext(), "Email should not be blank", Toast.LENGTH_SHORT).show();
                email.requestFocus();
            } else if (!isValidEmail(userdata.getEmail())) {

                Toast.makeText(getApplicationContext(), "Please enter valid email address", Toast.LENGTH_SHORT).show();
                email.requestFocus();
            } else if (!isValidEmail(userdata.getCompanyEmail()) && userdata.getCompanyEmail().length() > 0) {

                Toast.makeText(getApplicationContext(), "Please enter valid company email address", Toast.LENGTH_SHORT).show();
                comp_email.requestFocus();
            } else {
                // The form is locked and the buttons hidden right after the request is enqueued,
                // before the server answers. The dialog from showSuccessDialog reports the outcome
                // later.
                if (u_id != null) {
                    editimg.setVisibility(View.VISIBLE);
                    updateToServer(userdata);
                    setDisable();
                    btnSave.setVisibility(View.GONE);
                    btnupdate_save.setVisibility(View.GONE);

                } else {
                    register(userdata);
                    setDisable();
                    editimg.setVisibility(View.VISIBLE);
                    btnSave.setVisibility(View.GONE);
                    btnupdate_save.setVisibility(View.GONE);
                }
                // An empty mobile number after saving also sends the user to OTPActivity.
                if (userdata.getMobile().equals("")) {
                    startActivity(new Intent(getApplicationContext(), OTPActivity.class));
                }
            }
        } else {
            Toast.makeText(getApplicationContext(), "Check you internet connection", Toast.LENGTH_SHORT).show();
        }
    }

    // methode for init. of database
    protected void createDatabase() {
        // CREATE TABLE IF NOT EXISTS makes repeated calls harmless. SQLite gives the VARCHAR2
        // columns TEXT affinity because the type name contains CHAR, and the two picture columns
        // are BLOB. Columns this class never writes, such as age or blood_group, stay NULL in the
        // rows it inserts.
        db = openOrCreateDatabase("Fenrezo.db", MODE_PRIVATE, null);
        db.execSQL("CREATE TABLE IF NOT EXISTS " + tablename
                + "(ID VARCHAR2,profimage_url VARCHAR2,spousimageurl VARCHAR2," +
                "profile_pic BLOB,localID VARCHAR2,first_name VARCHAR2,middle_name VARCHAR2,last_name VARCHAR2,gender VARCHAR2,mobile VARCHAR2," +
                "mobile2 VARCHAR2,email VARCHAR2,dob VARCHAR2,doa VARCHAR2,spouse VARCHAR2,company VARCHAR2,business_category VARCHAR2," +
                "company_address VARCHAR2,company_city VARCHAR2,company_pincode VARCHAR2,company_phone VARCHAR2,company_website VARCHAR2,company_email VARCHAR2," +
                "residence_phone VARCHAR2,residence_phone2 VARCHAR2,residence_address VARCHAR2,residence_city VARCHAR2,residence_pincode VARCHAR2," +
                "rajasthan_address VARCHAR2,facebook VARCHAR2,whatsapp VARCHAR2,googlePlus VARCHAR2,twitter vARCHAR2,linkedIn VARCHAR2,marital_status VARCHAR2," +
                "matrimony VARCHAR2,is_commitee_members VARCHAR2,committee_role VARCHAR2,group1 VARCHAR2,blood_group VARCHAR2,age VARCHAR2,spouse_mobile VARCHAR2," +
                "spouse_age VARCHAR2,spouse_dob VARCHAR2,spouse_blood_group VARCHAR2,family_id VARCHAR2,state VARCHAR2,spouse_pic BLOB);");
        db.close();
    }

    //method for add user data in database
    public void saveInDatabse() {

        // Called from register's success callback after u_id has been set to the returned server
        // id. It reads the form again through getData, which also rebuilds both picture arrays.
        UserData dd1 = getData();
        db = openOrCreateDatabase("Fenrezo.db", MODE_PRIVATE, null);
        insertvalue.clear();
        // ID holds the server id, and onCreate treats any row in this table as a signed-in user.
        insertvalue.put("ID", u_id);
        insertvalue.put("localID", localid);
        insertvalue.put("profimage_url", url);
        insertvalue.put("spousimageurl", spousurl);
        insertvalue.put("first_name", dd1.getFirstName());
        insertvalue.put("middle_name", dd1.getMiddleName());
        insertvalue.put("last_name", dd1.getLastName());
        insertvalue.put("gender", dd1.getGender());
        insertvalue.put("mobile", dd1.getMobile());
        insertvalue.put("mobile2", dd1.getMobile2());
        insertvalue.put("email", dd1.getEmail());
        insertvalue.put("dob", dd1.getDob());
        insertvalue.put("doa", dd1.getDoa());
        insertvalue.put("spouse", dd1.getSpouse());
        insertvalue.put("company", dd1.getCompany());
        insertvalue.put("business_category", dd1.getBusinessCategory());
        insertvalue.put("company_address", dd1.getCompanyAddress());
        insertvalue.put("company_city", dd1.getGroup());
        insertvalue.put("company_pincode", dd1.getCompanyPincode());
        insertvalue.put("company_phone", dd1.getCompanyPhone());
        insertvalue.put("company_website", dd1.getCompanyWebsite());
        insertvalue.put("company_email", dd1.getCompanyEmail());
        insertvalue.put("residence_phone", dd1.getResidencePhone());
        insertvalue.put("residence_phone2", dd1.getResidencePhone2());
        insertvalue.put("residence_address", dd1.getResidenceAddress());
        insertvalue.put("residence_city", dd1.getResidenceCity());
        insertvalue.put("residence_pincode", dd1.getResidencePincode());
        insertvalue.put("rajasthan_address", dd1.getRajasthanAddress());
        insertvalue.put("facebook", dd1.getFacebook());
        insertvalue.put("whatsapp", dd1.getWhatsapp());
        insertvalue.put("googlePlus", dd1.getGooglePlus());
        insertvalue.put("twitter", dd1.getTwitter());
        insertvalue.put("linkedIn", dd1.getLinkedin());

        insertvalue.put("marital_status", dd1.getMaritalStatus());
        insertvalue.put("matrimony", dd1.getMatrimony());
        insertvalue.put("family_id", dd1.getFamily_id());
        insertvalue.put("state", state_id);
        // Uses the same encoding rule as getData: quality 80 for a chosen picture, and the bundled
        // drawable at 100 otherwise.
        if (photo != null) {
            ByteArrayOutputStream baos = new ByteArrayOutputStream();
            photo.compress(Bitmap.CompressFormat.JPEG, 80, baos);
            byte_user_pic = baos.toByteArray();
            insertvalue.put("profile_pic", byte_user_pic);
        } else {
            Bitmap bitmap_product = BitmapFactory.decodeResource(getResources(), R.drawable.contact);
            ByteArrayOutputStream baos = new ByteArrayOutputStream();
            bitmap_product.compress(Bitmap.CompressFormat.JPEG, 100, baos);
            byte_user_pic = baos.toByteArray();
            insertvalue.put("profile_pic", byte_user_pic);
        }
        if (photo2 != null) {
            ByteArrayOutputStream baos = new ByteArrayOutputStream();
            photo2.compress(Bitmap.CompressFormat.JPEG, 80, baos);
            byte_spouse_pic = baos.toByteArray();
            insertvalue.put("spouse_pic", byte_spouse_pic);
        } else {
            Bitmap bitmap_product = BitmapFactory.decodeResource(getResources(), R.drawable.spouse);
            ByteArrayOutputStream baos = new ByteArrayOutputStream();
            bitmap_product.compress(Bitmap.CompressFormat.JPEG, 100, baos);
            byte_spouse_pic = baos.toByteArray();
            insertvalue.put("spouse_pic", byte_spouse_pic);
        }
        try {
            // insert returns -1 on a write error instead of throwing, and the toast covers that
            // case. Each call adds a new row, and the readers in this class keep the last row they
            // iterate.
            long rid = db.insert(tablename, null, insertvalue);
            if (rid < 0) {
                Toast.makeText(getApplicationContext(), "Data not Added", Toast.LENGTH_SHORT).show();
            }
        } catch (Exception e) {

        }
        db.close();

    }

    //method for get data from database
    protected void retriveDataFromDatabase() {
        // Loads the stored profile into the form. Each row overwrites the Set_ fields, so the last
        // row is the one that appears.
        db = openOrCreateDatabase("Fenrezo.db", MODE_PRIVATE, null);
        Cursor c = db.rawQuery("select * from Profile_table", null);
        if (c != null) {
            if (c.moveToFirst()) {
                do {
                    Set_id = c.getString(c.getColumnIndex("ID"));
                    Set_localid = c.getString(c.getColumnIndex("localID"));
                    Set_Fname = c.getString(c.getColumnIndex("first_name"));
                    Set_Mname = c.getString(c.getColumnIndex("middle_name"));
                    Set_Lname = c.getString(c.getColumnIndex("last_name"));
                    Set_Gender = c.getString(c.getColumnIndex("gender"));
                    Set_Mob = c.getString(c.getColumnIndex("mobile"));
                    Set_Landline = c.getString(c.getColumnIndex("mobile2"));
                    Set_Email = c.getString(c.getColumnIndex("email"));
                    Set_Birthdate = c.getString(c.getColumnIndex("dob"));
                    Set_Anniversary = c.getString(c.getColumnIndex("doa"));
                    Set_SpouseName = c.getString(c.getColumnIndex("spouse"));
                    Set_Comp_Name = c.getString(c.getColumnIndex("company"));
                    Set_Comp_Busi_Cat = c.getString(c.getColumnIndex("business_category"));
                    Set_Comp_Address = c.getString(c.getColumnIndex("company_address"));
                    Set_Comp_City = c.getString(c.getColumnIndex("company_city"));
                    Set_Comp_Pin = c.getString(c.getColumnIndex("company_pincode"));
                    Set_Comp_Phone = c.getString(c.getColumnIndex("company_phone"));
                    Set_Comp_Website = c.getString(c.getColumnIndex("company_website"));
                    Set_Comp_Email = c.getString(c.getColumnIndex("company_email"));
                    Set_Res_Phone = c.getString(c.getColumnIndex("residence_phone"));
                    Set_Res_Phone2 = c.getString(c.getColumnIndex("residence_phone2"));
                    Set_Res_Address = c.getString(c.getColumnIndex("residence_address"));
                    Set_Res_City = c.getString(c.getColumnIndex("residence_city"));
                    Set_Res_Pin = c.getString(c.getColumnIndex("residence_pincode"));
                    Set_Res_Rajasthan = c.getString(c.getColumnIndex("rajasthan_address"));
                    Set_Res_Facebok = c.getString(c.getColumnIndex("facebook"));
                    Set_Res_Whatsapp = c.getString(c.getColumnIndex("whatsapp"));
                    Set_Res_Twitter = c.getString(c.getColumnIndex("twitter"));
                    Set_Res_Googleplus = c.getString(c.getColumnIndex("googlePlus"));
                    Set_Res_LinkedIn = c.getString(c.getColumnIndex("linkedIn"));
                    Set_MaritialStatus = c.getString(c.getColumnIndex("marital_status"));
                    Set_Matrimony = c.getString(c.getColumnIndex("matrimony"));
                    strstate = c.getString(c.getColumnIndex("state"));
                    url = c.getString(c.getColumnIndex("profimage_url"));
                    byte_user_pic = c.getBlob(c.getColumnIndex("profile_pic"));
                    // Pictures prefer the stored BLOB, which Glide decodes at 80x80. Without a
                    // BLOB the image URL is used, and an empty URL shows the contact drawable. A
                    // null URL leaves the view as it was.
                    if (c.getBlob(c.getColumnIndex("profile_pic")) != null) {
                        Glide.with(this).load(c.getBlob(c.getColumnIndex("profile_pic"))).asBitmap().override(80, 80).into(profImg);
                    } else if (url != null) {
                        if (url.equals(""))
                            profImg.setImageResource(R.drawable.contact);
                        else
                            Glide.with(getApplicationContext()).load(url).into(profImg);
                    }
                    spousurl = c.getString(c.getColumnIndex("spousimageurl"));
                    byte_spouse_pic = c.getBlob(c.getColumnIndex("spouse_pic"));
                    if (c.getBlob(c.getColumnIndex("spouse_pic")) != null) {
                        Glide.with(this).load(c.getBlob(c.getColumnIndex("spouse_pic"))).asBitmap().override(80, 80).into(img_spouse);
                    } else if (spousurl != null) {
                        if (spousurl.equals(""))
                            img_spouse.setImageResource(R.drawable.contact);
                        else
                            Glide.with(getApplicationContext()).load(spousurl).into(img_spouse);
                    }

                } while (c.moveToNext());
            }
        } else {
            Toast.makeText(getApplicationContext(), "Sorry Data not set", Toast.LENGTH_SHORT).show();

        }
        fname.setText(Set_Fname);
        mname.setText(Set_Mname);
        lname.setText(Set_Lname);
        mob.setText(Set_Mob);
        landline.setText(Set_Landline);
        email.setText(Set_Email);
        birthdate.setText(Set_Birthdate);
        annidate.setText(Set_Anniversary);
        spousname.setText(Set_SpouseName);
        comp_name.setText(Set_Comp_Name);
        comp_busicat.setText(Set_Comp_Busi_Cat);
        comp_add.setText(Set_Comp_Address);
        comp_city.setText(Set_Comp_City);
        comp_pin.setText(Set_Comp_Pin);
        comp_phn.setText(Set_Comp_Phone);
        comp_web.setText(Set_Comp_Website);
        comp_email.setText(Set_Comp_Email);
        res_phn.setText(Set_Res_Phone);
        res_phn2.setText(Set_Res_Phone2);
        res_address.setText(Set_Res_Address);
        res_city.setText(Set_Res_City);
        res_pin.setText(Set_Res_Pin);
        res_rajasthan.setText(Set_Res_Rajasthan);
        res_facebook.setText(Set_Res_Facebok);
        res_twitter.setText(Set_Res_Twitter);
        res_whatsapp.setText(Set_Res_Whatsapp);
        res_linkedin.setText(Set_Res_LinkedIn);
        res_googleplus.setText(Set_Res_Googleplus);
        // Compared in upper case, so "male", "Male" and "MALE" all check the male button.
        // Matrimony is matched the same way below.
        if (Set_Gender != null && !Set_Gender.equals("")) {
            String upperGender = Set_Gender.toUpperCase();
            if (upperGender.equals("MALE")) {
                rg_gender.check(R.id.radiomale);
            } if (upperGender.equals("FEMALE")) {
                rg_gender.check(R.id.radiofemale);
            }
        }
        if (Set_Matrimony != null && !Set_Matrimony.equals("")) {
            String upperMatrimony = Set_Matrimony.toUpperCase();
            if (upperMatrimony.equals("YES")) {
                rg_matrimony.check(R.id.matrimonyYes);
            } if (upperMatrimony.equals("NO")) {
                rg_matrimony.check(R.id.matrimonyNo);
            }
        }
        // Only an exact "Married" checks married. Any other non-empty status checks unmarried, and
        // a missing status defaults to married.
        if (Set_MaritialStatus != null && !Set_MaritialStatus.equals("")) {
            if (Set_MaritialStatus.equals("Married")) {
                married.setChecked(true);
            } else {
                unmarried.setChecked(true);
            }
        } else {
            married.setChecked(true);
        }
    }

    //writes the picture files to cache, then sends the profile update
    void updateToServer(UserData d) {
        // After both blocks, profile.png in the cache directory holds the user picture referenced
        // by f, and profile1.png holds the spouse picture referenced by file. getData has filled
        // both arrays before savebtnClick calls this.
        if (byte_spouse_pic != null) {
            FileOutputStream outputStream;
            String imageName = "profile.png";
            try {
                file = new File(getCacheDir(), imageName);
                outputStream = new FileOutputStream(file);
                outputStream.write(byte_spouse_pic);
                outputStream.flush();
                outputStream.close();
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        FileOutputStream outputStream;
        String imageName;
        try {
            if (byte_user_pic != null) {
                imageName = "profile.png";
                f = new File(getCacheDir(), imageName);
                outputStream = new FileOutputStream(f);
                outputStream.write(byte_user_pic);
                outputStream.flush();
                outputStream.close();
            }
            if (byte_spouse_pic != null) {

                imageName = "profile1.png";
                file = new File(getCacheDir(), imageName);
                outputStream = new FileOutputStream(file);
                outputStream.write(byte_spouse_pic);
                outputStream.flush();
                outputStream.close();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        Utility.showProgressDialog(this, "Loading...");
        // Most text parts are read straight from the views rather than from d; gender is the
        // exception. The spouse mobile is looked up by id on each call, group is sent as the
        // literal "group", and category_id and sub_category_id are whatever the spinners last
        // reported, which may be null.
        updatecall = ApiManager.getService().UpdateUser(Utility.getRetroRequestString("1"), Utility.getRetroRequestString(u_id),
                Utility.getRetroRequestString(fname.getText().toString().trim()), Utility.getRetroRequestString(mname.getText().toString().trim()),
                Utility.getRetroRequestString(lname.getText().toString().trim()), Utility.getRetroRequestString(d.getGender()),
                Utility.getRetroRequestString(mob.getText().toString().trim()), Utility.getRetroRequestString(landline.getText().toString().trim()),
                Utility.getRetroRequestString(email.getText().toString().trim()), Utility.getRetroRequestString(birthdate.getText().toString().trim()),
                Utility.getRetroRequestString(annidate.getText().toString().trim()), Utility.getRetroRequestString(spousname.getText().toString().trim()),
                Utility.getRetroRequestString(((EditText) findViewById(R.id.profedit_sppusemob)).getText().toString().trim()),
                Utility.getRetroRequestString(comp_name.getText().toString().trim()), Utility.getRetroRequestString(comp_phn.getText().toString().trim()),
                Utility.getRetroRequestString(comp_email.getText().toString().trim()), Utility.getRetroRequestString(comp_add.getText().toString().trim()),
                Utility.getRetroRequestString(comp_pin.getText().toString().trim()), Utility.getRetroRequestString(comp_web.getText().toString().trim()),
                Utility.getRetroRequestString(comp_busicat.getText().toString().trim()), Utility.getRetroRequestString(category_id),
                Utility.getRetroRequestString(sub_category_id), Utility.getRetroRequestString("group"),
                Utility.getRetroRequestString(res_phn.getText().toString().trim()), Utility.getRetroRequestString(res_phn2.getText().toString().trim()),
                Utility.getRetroRequestString(res_address.getText().toString().trim()), Utility.getRetroRequestString(res_city.getText().toString().trim()),
                Utility.getRetroRequestString(res_pin.getText().toString().trim()), Utility.getRetroRequestString(res_rajasthan.getText().toString().trim()),
                Utility.getRetroRequestString(res_facebook.getText().toString().trim()), Utility.getRetroRequestString(res_twitter.getText().toString().trim()),
                Utility.getRetroRequestString(res_whatsapp.getText().toString().trim()), Utility.getRetroRequestString(res_linkedin.getText().toString().trim()),
                Utility.getRetroRequestString(res_googleplus.getText().toString().trim()), Utility.getRetroRequestString(Matrimony),
                Utility.getRetroRequestString(MaritialStatus),
                Utility.getRetroRequestImage("user_pic", f), Utility.getRetroRequestImage("spouse_pic", file));
        updatecall.enqueue(new Callback<UserWrapper>() {
            @Override
            public void onResponse(Call<UserWrapper> call, Response<UserWrapper> response) {
                Utility.hideProgressBar();
                // The && keeps body() from being read on an unsuccessful response, where Retrofit
                // leaves the body null.
                if (response.isSuccessful() && response.body().getStatus().equals("1")) {
                    showSuccessDialog(true, "Profile updated");
                } else {
                    showSuccessDialog(false, "Unable to update profile ");
                }
            }

            @Override
            public void onFailure(Call<UserWrapper> call, Throwable t) {
                Utility.hideProgressBar();
                Toast.makeText(getApplicationContext(), "Network connection seems slow.Try again " + t.getLocalizedMessage(), Toast.LENGTH_SHORT).show();
            }
        });
    }



    //method for registration in server
    void register(UserData data) {
        // Registers a new member. The pictures go to the same cache files as in updateToServer,
        // and the form values come from data, plus state_id and MaritialStatus from the fields.
        Utility.showProgressDialog(this, "Loading...");
        FileOutputStream outputStream;
        String imageName;
        try {
            if (byte_user_pic != null) {
                imageName = "profile.png";
                f = new File(getCacheDir(), imageName);
                outputStream = new FileOutputStream(f);
                outputStream.write(byte_user_pic);
                outputStream.flush();
                outputStream.close();
            }
            if (byte_spouse_pic != null) {
                imageName = "profile1.png";
                file = new File(getCacheDir(), imageName);
                outputStream = new FileOutputStream(file);
                outputStream.write(byte_spouse_pic);
                outputStream.flush();
                outputStream.close();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }


        registercall = ApiManager.getService().registerUser(Utility.getRetroRequestString("1"), Utility.getRetroRequestString(data.getFirstName()), Utility.getRetroRequestString(data.getMiddleName()),
                Utility.getRetroRequestString(data.getLastName()), Utility.getRetroRequestString(data.getGender()), Utility.getRetroRequestString(data.getEmail()), Utility.getRetroRequestString(data.getMobile()),
                Utility.getRetroRequestString(data.getMobile2()), Utility.getRetroRequestString(data.getDob()), Utility.getRetroRequestString(data.getDoa()), Utility.getRetroRequestString(data.getSpouse()),
                Utility.getRetroRequestString(data.getCompany()), Utility.getRetroRequestString(data.getBusinessCategory()),Utility.getRetroRequestString(data.getCompanyPincode()),
                Utility.getRetroRequestString(data.getCompanyAddress()),Utility.getRetroRequestString(data.getGroup()),Utility.getRetroRequestString(state_id),
                Utility.getRetroRequestString(data.getCompanyPhone()),Utility.getRetroRequestString(data.getCompanyWebsite()),Utility.getRetroRequestString(data.getCompanyEmail()),
                Utility.getRetroRequestString(data.getResidencePhone()), Utility.getRetroRequestString(data.getResidencePhone2()), Utility.getRetroRequestString(data.getResidenceAddress()),
                Utility.getRetroRequestString(data.getResidenceCity()), Utility.getRetroRequestString(data.getResidencePincode()), Utility.getRetroRequestString(data.getRajasthanAddress()),
                Utility.getRetroRequestString(data.getFacebook()), Utility.getRetroRequestString(data.getTwitter()), Utility.getRetroRequestString(data.getWhatsapp()),
                Utility.getRetroRequestString(data.getLinkedin()), Utility.getRetroRequestString(data.getGooglePlus()), Utility.getRetroRequestString(data.getMatrimony()),
                Utility.getRetroRequestString(MaritialStatus),
                Utility.getRetroRequestImage("user_pic", f),
                Utility.getRetroRequestImage("spouse_pic", file));
        System.out.println("user pic"+ f);
       registercall.enqueue(new Callback<UserWrapper>() {
            @Override
            public void onResponse(Call<UserWrapper> call, Response<UserWrapper> response) {
                UserWrapper wrapper = response.body();
                // Retrofit gives a null body for non-2xx responses. That case falls to the else
                // branch, which logs the error body.
                if (wrapper != null) {
                    if (wrapper.getStatus() != null && wrapper.getStatus().equals("1")) {
                        // The returned numeric id becomes u_id before saveInDatabse runs. The
                        // stored row therefore carries it, and later launches take the
                        // existing-profile path.
                        int userid = wrapper.getUserId();
                        u_id = String.valueOf(userid);
                        saveInDatabse();
                        showSuccessDialog(true, "Profile saved successfully");
                        Toast.makeText(getApplicationContext(), "Profile saved ", Toast.LENGTH_SHORT).show();
                    } else if (wrapper.getStatus() != null && wrapper.getStatus().equals("0")) {
                        //METHOD FOR GETTING MOBILE FROM PREVIOUS ACTIVITY
                        Bundle extra = getIntent().getExtras();
                        if (extra != null) {
                            Mob = extra.getString("mobile");
                            mob.setText(Mob);
                            mob.setEnabled(false);
                        }
                        showSuccessDialog(false, "Registration Fail");
                    }
                } else {
                    Toast.makeText(getApplicationContext(), "Registeration Fail.Please try again.", Toast.LENGTH_SHORT).show();
                    System.out.println("data:error");
                    try {
                        System.out.println("data:error" + response.errorBody().string());
                    } catch (IOException e) {
                        e.printStackTrace();
                    }
                }
                // The progress dialog is hidden only after every outcome of onResponse has been
                // handled.
                Utility.hideProgressBar();
            }

            @Override
            public void onFailure(Call<UserWrapper> call, Throwable t) {
                System.out.println("data:errorfail:");
                Utility.hideProgressBar();
            }
        });
    }

    // Update user data in local database
    protected void UpdateDatabase() {
        // Rewrites the row whose ID equals u_id from the form, read through getData.
        // business_category and company_website come from the Comp_Busi_Cat and Comp_Website
        // fields rather than the form. The pictures are replaced only when a new bitmap was
        // chosen, so a stored picture survives an update made without one.
        UserData dd1 = getData();
        db = openOrCreateDatabase("Fenrezo.db", MODE_PRIVATE, null);
        ContentValues updatevalue = new ContentValues();
        updatevalue.put("localID", localid);
        updatevalue.put("first_name", dd1.getFirstName());
        updatevalue.put("middle_name", dd1.getMiddleName());
        updatevalue.put("last_name", dd1.getLastName());
        updatevalue.put("gender", dd1.getGender());
        updatevalue.put("mobile", dd1.getMobile());
        updatevalue.put("mobile2", dd1.getMobile2());
        updatevalue.put("email", dd1.getEmail());
        updatevalue.put("dob", dd1.getDob());
        updatevalue.put("doa", dd1.getDoa());
        updatevalue.put("spouse", dd1.getSpouse());
        updatevalue.put("company", dd1.getCompany());
        updatevalue.put("business_category", Comp_Busi_Cat);
        updatevalue.put("company_address", dd1.getCompanyAddress());
        updatevalue.put("company_city", dd1.getGroup());
        updatevalue.put("company_pincode", dd1.getCompanyPincode());
        updatevalue.put("company_phone", dd1.getCompanyPhone());
        updatevalue.put("company_website", Comp_Website);
        updatevalue.put("company_email", dd1.getCompanyEmail());
        updatevalue.put("residence_phone", dd1.getResidencePhone());
        updatevalue.put("residence_phone2", dd1.getResidencePhone2());
        updatevalue.put("residence_address", dd1.getResidenceAddress());
        updatevalue.put("residence_city", dd1.getResidenceCity());
        updatevalue.put("residence_pincode", dd1.getResidencePincode());
        updatevalue.put("rajasthan_address", dd1.getRajasthanAddress());
        updatevalue.put("facebook", dd1.getFacebook());
        updatevalue.put("whatsapp", dd1.getWhatsapp());
        updatevalue.put("googlePlus", dd1.getGooglePlus());
        updatevalue.put("twitter", dd1.getTwitter());
        updatevalue.put("linkedIn", dd1.getLinkedin());
        updatevalue.put("marital_status", dd1.getMaritalStatus());
        updatevalue.put("matrimony", dd1.getMatrimony());
        updatevalue.put("state", state_id);
        if (photo != null) {
            updatevalue.put("profile_pic", byte_user_pic);
        }
        if (photo2 != null) {
            updatevalue.put("spouse_pic", byte_spouse_pic);
        }
        // The ID=? placeholder binds u_id as an argument. No rows change when no row has that ID.
        db.update(tablename, updatevalue, "ID=?", new String[]{u_id});
    }


    // builds the camera / gallery chooser dialog
    private void captureImageInitialization() {
        // Item 0 opens the camera and item 1 opens the gallery, each only when CheckPermission
        // reports the matching permission as held.
        final String[] items = new String[]{"Take from camera", "Select from gallery"};
        ArrayAdapter<String> adapter = new ArrayAdapter<String>(this, android.R.layout.select_dialog_item, items);
        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        builder.setTitle("Select Image From");
        builder.setAdapter(adapter, new DialogInterface.OnClickListener() {
            public void onClick(DialogInterface dialog, int item) {
                if (item == 0) {
                    if (CheckPermission.checkCameraPermission(ProfileActivity.this, PERMISSION_REQUEST_CAMERA)) {
                        opencamera();
                    }
                } else if (CheckPermission.checkStoragePermission(ProfileActivity.this, PERMISSION_REQUEST_EXTERNAL_STORAGE)) {
                    openGallary();
                }
            }
        });
        dialog = builder.create();
    }

    private void openGallary() {
        // Both routes open the media-store image picker. The profile request uses PICK_FROM_FILE
        // directly, while the spouse request is wrapped in a chooser titled "Select File" and uses
        // Pick_File.
        UserChosenTask = "galary";
        // Utility.checkPermission gates both routes, so nothing starts when it returns false.
        if (Utility.checkPermission(ProfileActivity.this)) {
            if (decideImg.equals("Prof")) {
                Intent intent = new Intent(Intent.ACTION_PICK, MediaStore.Images.Media.EXTERNAL_CONTENT_URI);
                intent.setType("image/*");
                startActivityForResult(intent, PICK_FROM_FILE);
            } else if (decideImg.equals("Spouse")) {
                Intent intent = new Intent(Intent.ACTION_PICK, android.provider.MediaStore.Images.Media.EXTERNAL_CONTENT_URI);
                intent.setType("image/*");
                startActivityForResult(Intent.createChooser(intent, "Select File"), Pick_File);
            }
        }
    }

    /**
     * Creates an empty JPEG in the public Pictures directory. The name is "img_", a
     * yyyyMMdd_HHmmss timestamp and "_", followed by characters createTempFile adds to keep it
     * unique, then ".jpg". It throws IOException when the file cannot be created.
     */
    public File createImageFile() throws IOException {
        // Create an image file name
        String imageFileName = "img_" + new SimpleDateFormat("yyyyMMdd_HHmmss").format(new Date()) + "_";
        File storageDir = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES);
        return File.createTempFile(imageFileName, ".jpg", storageDir);
    }

    /**
     * Works like createImageFile but uses the fixed prefix "img11". createTempFile still makes
     * each name unique.
     */
    private File createSpouse_Imagefile() throws IOException {
        // Create an image file name
        String imageFileName = "img11";
        File storageDir = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES);
        File image = File.createTempFile(
                imageFileName,  /* prefix */
                ".jpg",         /* suffix */
                storageDir      /* directory */
        );
        return image;
    }


    /**
     * Starts the camera without EXTRA_OUTPUT, so the camera app returns only a small thumbnail in
     * the "data" extra, which onActivityResult reads. The request code tells the result which
     * picture it belongs to.
     */
    private void opencamera() {
        if (decideImg.equals("Prof")) {
            Intent takePictureIntent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
            startActivityForResult(takePictureIntent, PICK_FROM_CAMERA);
        } else if (decideImg.equals("Spouse")) {
            Intent intentCamera = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
            startActivityForResult(intentCamera, Pick_Camera);
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Pictures arrive in two legs. The camera or gallery result, handled by the switch below,
        // starts a square CropImage crop. The crop result, handled by the block above the switch,
        // sets the final bitmap and bytes. A cancelled leg returns early and leaves the previous
        // picture in place. userdata is replaced by an empty UserData on every result.
        userdata = new UserData();
        if (resultCode != RESULT_OK) return;
        if (requestCode == CropImage.CROP_IMAGE_ACTIVITY_REQUEST_CODE) {
            CropImage.ActivityResult result = CropImage.getActivityResult(data);
            if (resultCode == RESULT_OK) {
                Uri resultUri = result.getUri();
                try {
                    // The cropped image is decoded into photo or photo2 and encoded at quality 80.
                    // decideImg, unchanged since the click, chooses which one.
                    if (decideImg.equals("Prof")) {
                        photo = BitmapFactory.decodeStream(getContentResolver().openInputStream(resultUri));
                        ByteArrayOutputStream baos = new ByteArrayOutputStream();
                        photo.compress(Bitmap.CompressFormat.JPEG, 80, baos);
                        userdata.setProfileoic(baos.toByteArray());
                        byte_user_pic = baos.toByteArray();
                    } else if (decideImg.equals("Spouse")) {
                        photo2 = BitmapFactory.decodeStream(getContentResolver().openInputStream(resultUri));
                        ByteArrayOutputStream baos = new ByteArrayOutputStream();
                        photo2.compress(Bitmap.CompressFormat.JPEG, 80, baos);
                        userdata.setSpousepicture(baos.toByteArray());
                        byte_spouse_pic = baos.toByteArray();
                    }
                } catch (Exception e) {
                    // If decoding fails, the contact drawable stands in, encoded as PNG at 100.
                    if (decideImg.equals("Prof")) {
                        photo = BitmapFactory.decodeResource(getResources(), R.drawable.contact);
                        ByteArrayOutputStream baos = new ByteArrayOutputStream();
                        photo.compress(Bitmap.CompressFormat.PNG, 100, baos);
                        byte_user_pic = baos.toByteArray();
                        e.printStackTrace();
                    } else if (decideImg.equals("Spouse")) {
                        photo2 = BitmapFactory.decodeResource(getResources(), R.drawable.contact);
                        ByteArrayOutputStream baos = new ByteArrayOutputStream();
                        photo2.compress(Bitmap.CompressFormat.PNG, 100, baos);
                        byte_spouse_pic = baos.toByteArray();
                        e.printStackTrace();
                    }
                }
                // The view shows the cropped file loaded by Glide from resultUri, separately from
                // the decode above.
                if (decideImg.equals("Prof")) {
                    Glide.with(getApplicationContext()).load(resultUri).into(profImg);
                } else if (decideImg.equals("Spouse")) {
                    Glide.with(getApplicationContext()).load(resultUri).into(img_spouse);
                }
            } else if (resultCode == CropImage.CROP_IMAGE_ACTIVITY_RESULT_ERROR_CODE) {
                Exception error = result.getError();
            }
        }
        switch (requestCode) {
            case PICK_FROM_CAMERA:
                // The camera thumbnail is encoded at quality 100 and written to profile.png in the
                // cache directory, so CropImage can open it through a file Uri.
                photo = (Bitmap) data.getExtras().get("data");
                ByteArrayOutputStream bytes = new ByteArrayOutputStream();
                photo.compress(Bitmap.CompressFormat.JPEG, 100, bytes);
                byte[] byteArray = bytes.toByteArray();
                try {
                    final String imageName = "profile.png";
                    File file = new File(getCacheDir(), imageName);
                    FileOutputStream outputStream = new FileOutputStream(file);
                    outputStream.write(byteArray);
                    outputStream.flush();
                    outputStream.close();
                    profuri = Uri.fromFile(file);
                } catch (IOException e1) {
                    e1.printStackTrace();
                }
                cropmyImage();
                break;
            case PICK_FROM_FILE:
                // A gallery pick already has a content Uri, so the picture is previewed at full
                // size and handed to the cropper without copying.
                profuri = data.getData();
                try {
                    photo = MediaStore.Images.Media.getBitmap(getContentResolver(), profuri);
                    Bitmap scaledBitmap = Bitmap.createScaledBitmap(photo, 80, 80, true);
                    profImg.setImageBitmap(photo);
                } catch (IOException e) {
                    e.printStackTrace();
                }
                cropmyImage();
                break;
            case Pick_Camera:
                // Spouse camera result. It is written under the same cache name, profile.png, and
                // its file Uri goes to imageuri before cropping.
                photo2 = (Bitmap) data.getExtras().get("data");
                ByteArrayOutputStream bytes2 = new ByteArrayOutputStream();
                photo2.compress(Bitmap.CompressFormat.JPEG, 100, bytes2);
                byte[] byteArray2 = bytes2.toByteArray();
                try {
                    final String imageName = "profile.png";
                    File file = new File(getCacheDir(), imageName);
                    FileOutputStream outputStream = new FileOutputStream(file);
                    outputStream.write(byteArray2);
                    outputStream.flush();
                    outputStream.close();
                    imageuri = Uri.fromFile(file);
                } catch (IOException e1) {
                    e1.printStackTrace();
                }
                cropSpouseImage();
                break;
            case Pick_File:
                // Spouse gallery pick. The content Uri goes to imageuri, the bitmap is previewed
                // on img_spouse, and cropSpouseImage starts the crop.
                imageuri = data.getData();
                try {
                    photo2 = MediaStore.Images.Media.getBitmap(getContentResolver(), imageuri);
                    Bitmap scaledBitmap = Bitmap.createScaledBitmap(photo2, 80, 80, true);
                    img_spouse.setImageBitmap(photo2);
                } catch (IOException e) {
                    e.printStackTrace();
                }
                cropSpouseImage();
                break;
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);

        switch (requestCode) {
            // A grant resumes the camera or gallery chosen in the picture dialog, with decideImg
            // unchanged.
            case PERMISSION_REQUEST_CAMERA: {
                // If request is cancelled, the result arrays are empty.
                if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                    opencamera();//permission granted.

                } else {
                    // permission denied,show alert
                    if (ActivityCompat.shouldShowRequestPermissionRationale(ProfileActivity.this, Manifest.permission.CAMERA)) {
                        // shouldShowRequestPermissionRationale is true after a plain denial and
                        // false once the user has also asked not to be prompted again. The first
                        // case passes the permission and its request code to the dialog, while the
                        // second passes none and code 0.
                        CheckPermission.openPermissionConfirmDialog(ProfileActivity.this, Manifest.permission.CAMERA, PERMISSION_REQUEST_CAMERA, "If you don't grant the permission, then the application will not behave properly", false);
                    } else {
                        CheckPermission.openPermissionConfirmDialog(ProfileActivity.this, null, 0, "Application Needs your permission to access Camera", true);
                    }
                }
                return;
            }
            case PERMISSION_REQUEST_EXTERNAL_STORAGE: {
                if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                    openGallary();
                } else {
                    // Same split for storage, keyed on WRITE_EXTERNAL_STORAGE and
                    // PERMISSION_REQUEST_EXTERNAL_STORAGE.
                    if (ActivityCompat.shouldShowRequestPermissionRationale(ProfileActivity.this, Manifest.permission.WRITE_EXTERNAL_STORAGE)) {
                        CheckPermission.openPermissionConfirmDialog(ProfileActivity.this, Manifest.permission.WRITE_EXTERNAL_STORAGE, PERMISSION_REQUEST_EXTERNAL_STORAGE, "If you don't grant the permission, then the application will not behave properly", false);
                    } else {
                        CheckPermission.openPermissionConfirmDialog(ProfileActivity.this, null, 0, "Application needs your permission to access storage", true);
                    }
                }
                return;
            }

        }
    }


    /**
     * Resolves a media content Uri to a file path by reading the DATA column of the first row. The
     * finally block closes the cursor whether or not the read throws.
     */
    public String getRealPathFromUri(Context a_Context, Uri a_ContentUri) {
        Cursor cursor = null;
        try {
            String[] proj = {MediaStore.Images.Media.DATA};
            cursor = a_Context.getContentResolver().query(a_ContentUri, proj, null, null, null);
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
     * Opens CropImage on profuri with guidelines and a 1:1 aspect ratio. The result comes back to
     * onActivityResult under CropImage.CROP_IMAGE_ACTIVITY_REQUEST_CODE, so profuri must be set
     * before this call.
     */
    public void cropmyImage() {
        CropImage.activity(profuri).setGuidelines(CropImageView.Guidelines.ON).setAspectRatio(1, 1).start(this);
    }


    /**
     * Works like cropmyImage for the spouse picture and reads imageuri, which the Pick_Camera or
     * Pick_File branch sets just before.
     */
    public void cropSpouseImage() {
        CropImage.activity(imageuri).setGuidelines(CropImageView.Guidelines.ON).setAspectRatio(1, 1).start(this);
    }

    /**
     * On success, the dialog's button opens Menu and finishes this screen. On failure, the button
     * only dismisses the dialog and leaves the form for another attempt.
     */
    private void showSuccessDialog(boolean isSuccess, String msg) {
        if (isSuccess) {
            Utility.sweetDialogShow(this, SweetAlertDialog.SUCCESS_TYPE, new SweetAlertDialog.OnSweetClickListener() {
                @Override
                public void onClick(SweetAlertDialog sweetAlertDialog) {
                    Intent i = new Intent(getApplicationContext(), Menu.class);
                    startActivity(i);
                    finish();
                }
            }, AppConstants.SUCCESS, msg);
        } else {
            Utility.sweetDialogShow(this, SweetAlertDialog.ERROR_TYPE, new SweetAlertDialog.OnSweetClickListener() {
                @Override
                public void onClick(SweetAlertDialog sweetAlertDialog) {
                    sweetAlertDialog.dismissWithAnimation();
                }
            }, AppConstants.FAILURE, msg);
        }
    }


    //FOR GETTING BUSINESS CATEGORIES INTO THE CATEGORY SPINNER
    public void GetCategory() {


        // Fills spin_category with Profile_Categor_Adapter. It shows no progress dialog of its
        // own, but every callback path hides the shared one. Each selection stores category_id and
        // fetches that category's subcategories, so a subcategory request follows every category
        // change.
        categoryWrapperCall = ApiManager.getService().getBusinesscategory("1");
        categoryWrapperCall.enqueue(new Callback<categorywrappe>() {
            @Override
            public void onResponse(Call<categorywrappe> call, Response<categorywrappe> response) {
                if (response.isSuccessful()) {

                    categorywrappe category_wrapper = response.body();
                    if (category_wrapper.getStatus().equals("1")) {
                        Utility.hideProgressBar();
                        categoryResultList = new ArrayList<category_response>();
                        categoryResultList = category_wrapper.getResult();

                        ArrayList<String> categoryList = new ArrayList<>();

                        cat_adapter=new Profile_Categor_Adapter(ProfileActivity.this,R.layout.row_profile_cat,categoryResultList);
                        spin_category.setAdapter(cat_adapter);
                        spin_category.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
                            @Override
                            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                                category_id = categoryResultList.get(position).getId();
                                getSubCategory();

                            }

                            @Override
                            public void onNothingSelected(AdapterView<?> parent) {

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

    //FOR GETTING SUBCATEGORIES OF THE SELECTED CATEGORY
    public void getSubCategory() {

        Utility.showProgressDialog(this, "Loading...");
        // category_id must be set before this runs. The category listener sets it just before the
        // call.
        subcategory_wrapperCall = ApiManager.getService().getBusinessSubcategory("1", category_id);
        subcategory_wrapperCall.enqueue(new Callback<subcategory_wrapper>() {
            @Override
            public void onResponse(Call<subcategory_wrapper> call, Response<subcategory_wrapper> response) {
                if (response.isSuccessful()) {
                    Utility.hideProgressBar();
                    subcategory_wrapper subcategory_wrapper = response.body();
                    if (subcategory_wrapper.getStatus().equals("1")) {
                        Utility.hideProgressBar();
                        subcategory_responseList = new ArrayList<subcategory_response>();
                        subcategory_responseList = subcategory_wrapper.getResult();
                        System.out.println("subcatname"+subcategory_responseList.get(0).getSubCategoryName());
                        sub_cat_adapter = new Profile_sub_cat_adapter(ProfileActivity.this, R.layout.row_profile_cat, subcategory_responseList);
                        // Rebuilt for each category. The listener maps the spinner position back
                        // to this response's list.
                        spin_sub_category.setAdapter(sub_cat_adapter);
                        spin_sub_category.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
                            @Override
                            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                                // sub_category_id follows the subcategory spinner and is sent by
                                // updateToServer.
                                sub_category_id = subcategory_responseList.get(position).getId();

                            }

                            @Override
                            public void onNothingSelected(AdapterView<?> parent) {

                            }
                        });

                    } else {
                        Utility.hideProgressBar();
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

    // METHOD FOR GET USER INFO BY USER_ID AND SET IN TEXTFIELD
    public void GetUserInfoWrapper() {
        // Fetches the profile for user_id and fills the form from the first result, including the
        // family list in recyclerView and the state text in textstate. updateToServer later reads
        // this text straight from the views.
        Utility.showProgressDialog(this, "Loading...");
        userinfowrapperCall = ApiManager.getService().getUserInfo(user_id);
        userinfowrapperCall.enqueue(new Callback<Userinfowrapper>() {
            @Override
            public void onResponse(Call<Userinfowrapper> call, Response<Userinfowrapper> response) {
                if (response.isSuccessful()) {
                    Utility.hideProgressBar();
                    Userinfowrapper userinfowrapper = response.body();
                    // Only status "1" fills the form. Any other status leaves the fields as they
                    // are and shows "No Record Found".
                    if (userinfowrapper.getStatus().equals("1")) {
                        userinforesponseList = userinfowrapper.getResult();
                        rowItems = new ArrayList<Family>();
                        rowItems=userinforesponseList.get(0).getFamily();
                        adapter = new AddFamilyAdapter(ProfileActivity.this,rowItems);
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
                        comp_name.setText(userinforesponseList.get(0).getCompany());
                        comp_busicat.setText(userinforesponseList.get(0).getBusinessCategory());
                        comp_add.setText(userinforesponseList.get(0).getCompanyAddress());
                        comp_city.setText(userinforesponseList.get(0).getResidenceCity());
                        comp_pin.setText(userinforesponseList.get(0).getCompanyPincode());
                        comp_phn.setText(userinforesponseList.get(0).getCompanyPhone());
                        comp_web.setText(userinforesponseList.get(0).getCompanyWebsite());
                        comp_email.setText(userinforesponseList.get(0).getCompanyEmail());
                        res_phn.setText(userinforesponseList.get(0).getResidencePhone());
                        res_phn2.setText(userinforesponseList.get(0).getResidencePhone2());
                        res_address.setText(userinforesponseList.get(0).getResidenceAddress());
                        textstate.setText(userinforesponseList.get(0).getState());
                        res_city.setText(userinforesponseList.get(0).getResidenceCity());
                        res_pin.setText(userinforesponseList.get(0).getResidencePincode());
                        res_rajasthan.setText(userinforesponseList.get(0).getRajasthanAddress());
                        res_facebook.setText(userinforesponseList.get(0).getFacebook());
                        res_twitter.setText(userinforesponseList.get(0).getTwitter());
                        res_whatsapp.setText(userinforesponseList.get(0).getWhatsapp());
                        res_linkedin.setText(userinforesponseList.get(0).getLinkedin());
                        res_googleplus.setText(userinforesponseList.get(0).getGooglePlus());

                    }

                    else {
                        Toast.makeText(getApplicationContext(), "No Record Found", Toast.LENGTH_SHORT).show();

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
     * Builds a timestamped JPEG File in DCIM/Camera on external storage without creating the file
     * itself. It creates the directory first if needed and returns null when the directory cannot
     * be made.
     */
    public class Utils {

        /**
         * returning image file
         */
        public File getOutputMediaFile(int type) {

            // External sdcard location
            File mediaStorageDir = new File(
                    Environment
                            .getExternalStorageDirectory(),
                    "DCIM/Camera");

            // Create the storage directory if it does not exist
            if (!mediaStorageDir.exists()) {
                if (!mediaStorageDir.mkdirs()) {
                    return null;
                }
            }

            // Create a media file name
            String timeStamp = new SimpleDateFormat("yyyyMMdd_HHmmss",
                    Locale.getDefault()).format(new Date());
            // The name follows IMG_yyyyMMdd_HHmmss.jpg in the device locale, so two calls within
            // the same second produce the same name.
            File mediaFile = new File(mediaStorageDir.getPath() + File.separator
                    + "IMG_" + timeStamp + ".jpg");

            return mediaFile;
        }
    }


    /**
     * Plain holder for one crop-app entry: its label, its icon and the Intent that launches it.
     */
    public class CropOption {
        public CharSequence title;
        public Drawable icon;
        public Intent appIntent;
    }

    /**
     * Shows CropOption entries with the crop_selector layout, putting the icon in iv_icon and the
     * title in tv_name.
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
            // A recycled row is reused as is, and a new row is inflated only when none is offered.
            if (convertView == null)
                convertView = mInflater.inflate(R.layout.crop_selector, null);

            CropOption item = mOptions.get(position);

            // A null entry makes getView return null instead of a row.
            if (item != null) {
                ((ImageView) convertView.findViewById(R.id.iv_icon)).setImageDrawable(item.icon);
                ((TextView) convertView.findViewById(R.id.tv_name)).setText(item.title);

                return convertView;
            }

            return null;
        }
    }
}

/*
 * Shows and edits the signed-in user's profile. onCreate looks for a stored ID in the local SQLite
 * Profile_table and opens OTPActivity when there is no such row and no mobile extra. It then
 * enqueues requests for user info, business categories and states. A stored ID starts the form
 * read-only until the edit icon calls setEnable. Saving validates the fields, collects them with
 * getData and, for a known ID, sends a multipart update that includes the picture built from
 * camera or gallery, then crop, then byte_user_pic. The three network callbacks may finish in any
 * order, and each one preselects spinner rows only from data the others have already stored.
 */
package fenrezo.Profile;

import android.Manifest;
import android.app.AlertDialog;
import android.app.DatePickerDialog;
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
import android.support.v7.widget.Toolbar;
import android.text.InputType;
import android.view.LayoutInflater;
import android.view.TouchDelegate;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.Button;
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
import java.util.List;
import java.util.Locale;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import retrofit2.Call;
import retrofit2.Response;

import fenrezo.CheckPermission;
import fenrezo.FixName.AppConstants;
import fenrezo.Menu;
import fenrezo.Server.ApiManager;
import fenrezo.businesslisting.category_response;
import fenrezo.businesslisting.categorywrappe;
import fenrezo.utils.NetworkUtils;
import fenrezo.utils.Utility;

/**
 * One screen serves both first entry and later edits: u_id, read from Profile_table in onCreate,
 * decides which mode the form starts in and whether saving calls the server at all.
 */
public class aijmfProfileActivity extends AppCompatActivity implements View.OnClickListener {

    /**
     * Result list from the last user-info response; only element 0 is read, so a status-1 response
     * must carry at least one item.
     */
    List<userinforesponse> userinforesponseList;
    Call<Userinfowrapper> userinfowrapperCall;

    /**
     * Filled by getData; updateToServer reads its gender, so getData must run first, which
     * savebtnClick ensures by calling it before validation.
     */
    UserData data;
    /**
     * Static, so it outlives this activity: onCreate overwrites it only when Profile_table has a
     * row, and GetUserInfoWrapper queries with whatever value it holds at that moment.
     */
    public static String user_id;

    /**
     * Built once in captureImageInitialization and shown again on each profile-image tap.
     */
    private AlertDialog dialog;

    @Bind(R.id.spin_business_cat)
    Spinner spin_category;

    /**
     * State spinner, looked up by id; the category spinner is the one bound through ButterKnife.
     */
    Spinner spinner;
    Button btnSave, btnupdate_save;
    UserData userdata;
    String Set_id, UserChosenTask;
    EditText email, fname, mname, lname, mob, landline, birthdate, comp_name, comp_phn, comp_email, comp_add, comp_city, comp_pin, comp_web,
            comp_busicat, res_phn, res_phn2, res_add, res_pin, res_city;
    RadioButton male, female;
    TextView mtxtstate, mtxtcategory;
    ImageView editimg, imghome, profImg;
    ImageView imgarrow;
    /**
     * Picture bytes for upload: set by the crop result as JPEG quality 80, then overwritten by
     * every getData call, which recompresses photo or falls back to the contact drawable.
     */
    byte[] byte_user_pic;
    Toolbar toolbar;
    RadioGroup rg_gender;
    TextView toolbar_title;
    /**
     * Latest decoded bitmap: the camera thumbnail or gallery image first, then the cropped image;
     * getData compresses whichever was stored last.
     */
    Bitmap photo;
    /**
     * Cache file written from byte_user_pic by updateToServer; it stays null until a cropped
     * picture has set userpicflag.
     */
    File profileImageFile;
    Call<state_wrapper> stateWrapperCall;
    List<state_response> stateResultList;
    Call<categorywrappe> categoryWrapperCall;
    List<category_response> categoryResultList;
    /**
     * Ids of the current spinner rows, also copied into mtxtstate and mtxtcategory, whose text is
     * what getData and the update request actually send.
     */
    String state_id, category_id;
    SQLiteDatabase db;
    /**
     * decideImg is "Prof" after a profile-image tap; opencamera and the crop handler act only on
     * "Prof", and openGallary also on "Spouse", so it must be set before dialog.show.
     */
    String Mob, gender, decideImg;
    State_adapter stateAdapter;
    /**
     * Request codes handed to CheckPermission; onRequestPermissionsResult switches on them to
     * resume the camera or gallery action the user picked.
     */
    public static final int PERMISSION_REQUEST_CAMERA = 111, PERMISSION_REQUEST_EXTERNAL_STORAGE = 112;
    /**
     * PICK_FROM_FILE and PICK_FROM_CAMERA both lead into the crop step; Pick_File is the code used
     * when decideImg is "Spouse".
     */
    private final static int PICK_FROM_FILE = 3;
    private final static int Pick_File = 6;
    private final static int Pick_Camera = 4;
    private File fileCameraCapturedImage = new File(Environment.getExternalStorageDirectory() + File.separator + "capturedImage.jpg");
    DatePickerDialog datePickerDialog;
    Call<UserWrapper> updatecall;
    private SimpleDateFormat dateFormatter;
    String State;
    String u_id;
    /**
     * Server ids of the saved state and category, replaced by GetUserInfoWrapper; the list
     * callbacks preselect the row whose id equals them, and until user info arrives they keep ""
     * and " ".
     */
    String selected_state = "", selected_category = " ";

    Profile_Categor_Adapter cat_adapter;

    /**
     * Source image for cropmyImage: a cache file for camera shots, or the picked content URI for
     * gallery images.
     */
    private Uri profuri;
    private Uri imageuri;
    private static final int PICK_FROM_CAMERA = 1;

    /**
     * Set to 1 inside the crop-result branch; updateToServer writes the picture file only when it
     * is non-zero.
     */
    int userpicflag = 0;



    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_aijmf_profile);
        // Binds spin_category through the ViewBinder; every later call that touches that spinner
        // depends on this running first.
        ButterKnife.bind(this);
        // Builds the image-source dialog up front so the profile-image click only has to show it.
        captureImageInitialization();

        mtxtcategory = (TextView) findViewById(R.id.txtcategory);
        mtxtstate = (TextView) findViewById(R.id.txtstate);
        editimg = (ImageView) findViewById(R.id.img_update);
        profImg = (ImageView) findViewById(R.id.img_profile_image);
        fname = (EditText) findViewById(R.id.profedit_FirstName);
        lname = (EditText) findViewById(R.id.profedit_LastName);
        mname = (EditText) findViewById(R.id.profedit_Middle);
        mob = (EditText) findViewById(R.id.profedit_mobile);
        landline = (EditText) findViewById(R.id.profedit_Landline);
        email = (EditText) findViewById(R.id.profedit_Email);
        birthdate = (EditText) findViewById(R.id.profedit_birthdate);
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
        res_add = (EditText) findViewById(R.id.profedit_ResAddress);
        res_city = (EditText) findViewById(R.id.profedit_Rescity);
        res_pin = (EditText) findViewById(R.id.profedit_Respincode);
        male = (RadioButton) findViewById(R.id.radiomale);
        female = (RadioButton) findViewById(R.id.radiofemale);
        btnSave = (Button) findViewById(R.id.btn_Save_prof);
        btnupdate_save = (Button) findViewById(R.id.update_save);
        imghome = (ImageView) findViewById(R.id.home_icon);
        rg_gender = (RadioGroup) findViewById(R.id.gender);
        rg_gender.setOnClickListener(this);
        // Mobile is never editable on this screen; it comes from the launching intent or from the
        // server record.
        mob.setEnabled(false);
        btnSave.setOnClickListener(this);
        male.setOnClickListener(this);
        female.setOnClickListener(this);
        editimg.setOnClickListener(this);
        profImg.setOnClickListener(this);

        btnupdate_save.setOnClickListener(this);
        // toolbar set
        toolbar = (Toolbar) findViewById(R.id.toolbar1);

        toolbar_title = (TextView) findViewById(R.id.toolbar_title);
        imgarrow = (ImageView) findViewById(R.id.arrow);
        spinner = (Spinner) findViewById(R.id.spinner);

        // Posted so it runs after layout, when getHitRect returns the arrow's real bounds; the
        // parent then forwards touches up to 100 px beyond each edge, so a 48x48 arrow gets a
        // 248x248 target.
        View parent = (View) imgarrow.getParent();
        parent.post(new Runnable() {
            public void run() {
                Rect rect = new Rect();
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
        // Back arrow: status becomes "1" once at least one Profile_table row is read, which opens
        // Menu with CLEAR_TOP; otherwise OTPActivity opens. The activity finishes in both cases.
        imgarrow.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                String status;
                status = "0";
                db = openOrCreateDatabase("Fenrezo.db", Context.MODE_PRIVATE, null);
                // Querying sqlite_master by tbl_name returns one row if the table exists and none
                // if not, so count tells whether Profile_table was ever created.
                Cursor mCursor = db.rawQuery("select DISTINCT tbl_name from sqlite_master where tbl_name ="
                        + " 'Profile_table'", null);
                int count = mCursor.getCount();
                if (mCursor != null) {
                    if (count > 0) {
                        db = openOrCreateDatabase("Fenrezo.db", Context.MODE_PRIVATE, null);
                        Cursor c = db.rawQuery("select * from Profile_table", null);
                        if (c != null) {
                            if (c.moveToFirst()) {
                                do {

                                    Set_id = c.getString(c.getColumnIndex("ID"));
                                    status = "1";

                                } while (c.moveToNext());

                            }
                        }

                    } else {
                        mCursor.close();
                    }
                }
                mCursor.close();
                db.close();
                // status only ever holds one of the literals "0" or "1", and this comparison tells
                // the two apart.
                if (status == "0") {
                    Intent loginintent = new Intent(getApplicationContext(), OTPActivity.class);
                    startActivity(loginintent);
                } else {
                    Intent i = new Intent(getApplicationContext(), Menu.class);
                    i.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                    startActivity(i);
                }
                finish();


            }

        });
        // Home icon: same table check and routing as the back arrow, except that Menu is started
        // without CLEAR_TOP.
        imghome.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                String status;
                status = "0";
                db = openOrCreateDatabase("Fenrezo.db", Context.MODE_PRIVATE, null);
                Cursor mCursor = db.rawQuery("select DISTINCT tbl_name from sqlite_master where tbl_name ="
                        + " 'Profile_table'", null);
                int count = mCursor.getCount();
                if (mCursor != null) {
                    if (count > 0) {
                        db = openOrCreateDatabase("Fenrezo.db", Context.MODE_PRIVATE, null);
                        Cursor c = db.rawQuery("select * from Profile_table", null);
                        if (c != null) {
                            if (c.moveToFirst()) {
                                do {

                                    Set_id = c.getString(c.getColumnIndex("ID"));
                                    status = "1";

                                } while (c.moveToNext());

                            }
                        }
                    } else {
                        mCursor.close();
                    }
                }
                mCursor.close();
                db.close();
                if (status == "0") {
                    Intent loginintent = new Intent(getApplicationContext(), OTPActivity.class);
                    startActivity(loginintent);
                } else {
                    Intent i = new Intent(getApplicationContext(), Menu.class);
                    startActivity(i);
                }

                finish();

            }
        });


        // Mob starts as "" so that, with no extras, the OTP check below depends only on the table
        // lookup.
        Mob = "";
        Bundle bundle = getIntent().getExtras();
        if (bundle != null) {
            Mob = bundle.getString("mobile");
            mob.setText(Mob);
            mob.setEnabled(false);
        }

        String status;

        // Repeats the table check for startup: status "1" means a stored profile row exists.
        status = "0";
        db = openOrCreateDatabase("Fenrezo.db", Context.MODE_PRIVATE, null);
        Cursor mCursor = db.rawQuery("select DISTINCT tbl_name from sqlite_master where tbl_name ="
                + " 'Profile_table'", null);
        int count = mCursor.getCount();

        if (mCursor != null) {
            if (count > 0) {
                db = openOrCreateDatabase("Fenrezo.db", Context.MODE_PRIVATE, null);
                Cursor c = db.rawQuery("select * from Profile_table", null);
                if (c != null) {
                    if (c.moveToFirst()) {
                        do {

                            Set_id = c.getString(c.getColumnIndex("ID"));
                            status = "1";

                        } while (c.moveToNext());

                    }
                }
            } else {
                mCursor.close();
            }
        }
        mCursor.close();
        db.close();
        if (Mob.equals("") && status == "0") {
            // no mobile number and no stored profile yet
            Intent i = new Intent(getApplicationContext(), OTPActivity.class);
            // OTPActivity starts without finish, so the rest of this setup still runs.
            startActivity(i);
        }


        // Creates Profile_table when absent, so the unconditional select below always has a table
        // to read.
        createDatabase();
        db = openOrCreateDatabase("Fenrezo.db", Context.MODE_PRIVATE, null);
        // Each row overwrites u_id, so with several rows the last ID wins; with no rows u_id stays
        // null, which marks a new profile.
        Cursor c = db.rawQuery("select * from Profile_table", null);
        if (c != null) {
            if (c.moveToFirst()) {
                do {

                    u_id = c.getString(c.getColumnIndex("ID"));
                    user_id = u_id;

                } while (c.moveToNext());

            }
        }

        db.close();
        // Sends the user-info request now; GetCategory and GetState are enqueued at the end of
        // onCreate, and the three callbacks may complete in any order.
        GetUserInfoWrapper();

        // Known user: the form starts read-only, with only the edit icon to switch it to editing.
        // New user: fields stay enabled and the edit icon is hidden.
        if (u_id != null) {
            setDisable();
            editimg.setVisibility(View.VISIBLE);
            btnupdate_save.setVisibility(View.GONE);
            btnSave.setVisibility(View.GONE);
        } else {
            Bundle bundle1 = getIntent().getExtras();
            if (bundle1 != null) {
                Mob = bundle1.getString("mobile");
                mob.setText(Mob);
                mob.setEnabled(false);

                editimg.setVisibility(View.INVISIBLE);

            }

        }

        // The formatter must exist before any date is picked, because setDateTimeField's callback
        // uses it; 5 March 1990 shows as 05-03-1990.
        dateFormatter = new SimpleDateFormat("dd-MM-yyyy", Locale.US);
        // TYPE_NULL keeps the soft keyboard away, so the date can only come from the picker opened
        // by a click.
        birthdate.setInputType(InputType.TYPE_NULL);
        setDateTimeField();
        GetCategory();
        GetState();
    }

    private void captureImageInitialization() {
        // Index 0 is the camera and index 1 the gallery; the click handler below relies on this
        // order.
        final String[] items = new String[]{"Take from camera", "Select from gallery"};
        ArrayAdapter<String> adapter = new ArrayAdapter<String>(this, android.R.layout.select_dialog_item, items);
        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        builder.setTitle("Select Image From");
        builder.setAdapter(adapter, new DialogInterface.OnClickListener() {
            public void onClick(DialogInterface dialog, int item) {//pick from camera
                if (item == 0) {
                    // When the check returns false nothing opens here; onRequestPermissionsResult
                    // calls opencamera itself once PERMISSION_REQUEST_CAMERA is granted.
                    if (CheckPermission.checkCameraPermission(aijmfProfileActivity.this, PERMISSION_REQUEST_CAMERA)) {
                        opencamera();
                    }

                }
                else {
                    if (CheckPermission.checkStoragePermission(aijmfProfileActivity.this, PERMISSION_REQUEST_EXTERNAL_STORAGE)) {
                        openGallary();
                    }
                }

            }

        });
        dialog = builder.create();
    }


    private void openGallary() {
        UserChosenTask = "galary";
        // A second gate after checkStoragePermission; when it returns false no picker opens.
        if (Utility.checkPermission(aijmfProfileActivity.this)) {
            // Profile picks return under PICK_FROM_FILE, which onActivityResult sends on to
            // cropping; "Spouse" picks go through a chooser under Pick_File.
            if (decideImg.equals("Prof")) {
                Intent intent = new Intent(Intent.ACTION_PICK, MediaStore.Images.Media.EXTERNAL_CONTENT_URI);
                intent.setType("image/*");
                startActivityForResult(intent, PICK_FROM_FILE);
            } else if (decideImg.equals("Spouse")) {
                Intent intent = new Intent(Intent.ACTION_PICK, MediaStore.Images.Media.EXTERNAL_CONTENT_URI);
                intent.setType("image/*");
                startActivityForResult(Intent.createChooser(intent, "Select File"), Pick_File);
            }
        }
    }


    public File createImageFile() throws IOException {
        String timeStamp = new SimpleDateFormat("yyyyMMdd_HHmmss").format(new Date());
        String imageFileName = "img_" + timeStamp + "_";
        File storageDir = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES);
        // createTempFile inserts a unique part between prefix and suffix, so two calls within the
        // same second still get distinct files in the public Pictures directory.
        File image = File.createTempFile(
                imageFileName,  /* prefix */
                ".jpg",         /* suffix */
                storageDir      /* directory */
        );
        return image;
    }

    private File createSpouse_Imagefile() throws IOException {

        // Same as createImageFile but with a fixed prefix, so uniqueness rests on createTempFile
        // alone.
        String spouse_imageFileName = "img11";
        File storageDir = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES);
        File image = File.createTempFile(
                spouse_imageFileName,  /* prefix */
                ".jpg",         /* suffix */
                storageDir      /* directory */
        );
        return image;
    }

    private void opencamera() {
        // Only the profile image uses the camera, and other decideImg values do nothing. Without
        // EXTRA_OUTPUT the camera returns a small thumbnail in the "data" extra, which
        // onActivityResult reads.
        if (decideImg.equals("Prof")) {
            startActivityForResult(
                    new Intent(android.provider.MediaStore.ACTION_IMAGE_CAPTURE),
                    PICK_FROM_CAMERA);
        }
    }


    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {

        // A fresh UserData is made on every result, cancelled ones included, replacing whatever
        // getData left in userdata.
        userdata = new UserData();

        // Cancelled pickers and crops stop here, so photo and byte_user_pic keep their earlier
        // values.
        if (resultCode != RESULT_OK)
            return;


        // Last stage of both picture paths: the crop activity returns the URI of the 1:1 cropped
        // file.
        if (requestCode == CropImage.CROP_IMAGE_ACTIVITY_REQUEST_CODE) {
            CropImage.ActivityResult result = CropImage.getActivityResult(data);

            if (resultCode == RESULT_OK) {
                Uri resultUri = result.getUri();

                System.out.println("uri -->" + resultUri);
                System.out.println("decideImg -->" + decideImg);
                try {
                    // Decodes the crop, recompresses it as JPEG quality 80 and sets userpicflag so
                    // that updateToServer will write and upload it.
                    if (decideImg.equals("Prof")) {
                        userpicflag = 1;
                        photo = BitmapFactory.decodeStream(getContentResolver().openInputStream(resultUri));
                        ByteArrayOutputStream stream = new ByteArrayOutputStream();
                        photo.compress(Bitmap.CompressFormat.JPEG, 80, stream);
                        userdata.setProfileoic(stream.toByteArray());
                        byte_user_pic = stream.toByteArray();
                    }
                } catch (Exception e) {

                    // On a decode failure photo becomes the contact drawable; userpicflag was
                    // already set above, so getData later recompresses this default image for
                    // upload.
                    if (decideImg.equals("Prof")) {
                        photo = BitmapFactory.decodeResource(getResources(), R.drawable.contact);
                        ByteArrayOutputStream stream = new ByteArrayOutputStream();
                        photo.compress(Bitmap.CompressFormat.PNG, 100, stream);
                        byte_user_pic = stream.toByteArray();
                        e.printStackTrace();
                    }

                }

                // Glide shows the crop from its URI, independently of the bytes decoded above, so
                // the preview appears even when decoding fell back.
                if (decideImg.equals("Prof")) {
                    Glide.with(getApplicationContext())
                            .load(resultUri)
                            .into(profImg);
                }


            } else if (resultCode == CropImage.CROP_IMAGE_ACTIVITY_RESULT_ERROR_CODE) {
                Exception error = result.getError();
            }
        }
        // First stage of the camera path: the thumbnail's JPEG bytes are written to
        // cache/profile.png so the cropper gets a file URI to open.
        if (requestCode == PICK_FROM_CAMERA) {
            photo = (Bitmap) data.getExtras().get("data");

            ByteArrayOutputStream stream = new ByteArrayOutputStream();
            photo.compress(Bitmap.CompressFormat.JPEG, 100, stream);
            byte[] byteArray = stream.toByteArray();

            // If writing fails, profuri keeps its earlier value, which cropmyImage then uses.
            try {
                File file = new File(getCacheDir(), "profile.png");
                FileOutputStream fos = new FileOutputStream(file);
                fos.write(byteArray);
                fos.flush();
                fos.close();

                profuri = Uri.fromFile(file);

            } catch (IOException e) {
                e.printStackTrace();
            }

            cropmyImage();
        }
        // First stage of the gallery path: the picked URI is previewed at full size and then
        // handed to the cropper.
        if (requestCode == PICK_FROM_FILE) {
            profuri = data.getData();
            try {
                photo = MediaStore.Images.Media.getBitmap(getContentResolver(), profuri);
                Bitmap.createScaledBitmap(photo, 80, 80, true);
                profImg.setImageBitmap(photo);
            } catch (IOException e) {
                e.printStackTrace();

            }

            cropmyImage();
        }
    }



    public void cropmyImage() {

        // Starts the cropper on profuri with guidelines and a fixed 1:1 ratio; its result comes
        // back to onActivityResult under CROP_IMAGE_ACTIVITY_REQUEST_CODE.
        CropImage.activity(profuri)
                .setGuidelines(CropImageView.Guidelines.ON).setAspectRatio(1, 1)
                .start(aijmfProfileActivity.this);
    }


    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        switch (requestCode) {
            case PERMISSION_REQUEST_CAMERA:
                // A grant resumes the action chosen before the prompt, because decideImg still
                // holds its value from the click.
                if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                    opencamera();
                } else {
                    // After a denial this is true when the app may ask again, so the dialog gets
                    // the permission and its request code; otherwise it gets no permission and
                    // code 0.
                    if (ActivityCompat.shouldShowRequestPermissionRationale(this, Manifest.permission.CAMERA)) {
                        CheckPermission.openPermissionConfirmDialog(this, Manifest.permission.CAMERA,
                                PERMISSION_REQUEST_CAMERA,
                                "If you don't grant the permission, then the application will not behave properly", false);
                    } else {
                        CheckPermission.openPermissionConfirmDialog(this, null, 0,
                                "Application Needs your permission to access Camera", true);
                    }
                }

                break;
            case PERMISSION_REQUEST_EXTERNAL_STORAGE:
                if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                    openGallary();
                } else {
                    // Storage follows the same rule, keyed on WRITE_EXTERNAL_STORAGE.
                    if (ActivityCompat.shouldShowRequestPermissionRationale(this, Manifest.permission.WRITE_EXTERNAL_STORAGE)) {
                        CheckPermission.openPermissionConfirmDialog(this, Manifest.permission.WRITE_EXTERNAL_STORAGE,
                                PERMISSION_REQUEST_EXTERNAL_STORAGE,
                                "If you don't grant the permission, then the application will not behave properly", false);
                    } else {
                        CheckPermission.openPermissionConfirmDialog(this, null, 0,
                                "Application needs your permission to access storage", true);
                    }
                }
                break;
        }
    }

    public void GetState() {
        // Enqueued asynchronously; Retrofit delivers the callback on the main thread, so it can
        // set the spinner directly.
        stateWrapperCall = ApiManager.getService().getStateList("1");
        stateWrapperCall.enqueue(new retrofit2.Callback<state_wrapper>() {
            @Override
            public void onResponse(Call<state_wrapper> call, Response<state_wrapper> response) {
                if (response.isSuccessful()) {
                    state_wrapper stateWrapper = response.body();
                    // Only status "1" fills the spinner; any other status or an HTTP error leaves
                    // it empty.
                    if (stateWrapper.getStatus().equals("1")) {
                        Utility.hideProgressBar();
                        stateResultList = new ArrayList<>();
                        // The response list replaces the ArrayList just created; the adapter and
                        // the position lookups below share this same list.
                        stateResultList = stateWrapper.getResult();

                        List<String> myList = new ArrayList<String>();

                        stateAdapter = new State_adapter(aijmfProfileActivity.this, R.layout.row_grid_category, stateResultList);


                        spinner.setAdapter(stateAdapter);

                        // Preselects the row whose id equals selected_state. A match is only
                        // possible when user info has already arrived; otherwise the comparison is
                        // against the initial "".
                        for (int i = 0; i < stateResultList.size(); i++) {
                            if (selected_state.toString().equals(stateResultList.get(i).getId())) {
                                spinner.setSelection(i);
                                break;
                            }
                        }

                        // A Spinner reports its current row once laid out, so mtxtstate is
                        // overwritten with that row's id even without a pick; row 0 with id "7"
                        // sets it to "7".
                        spinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
                            @Override
                            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                                state_id = stateResultList.get(position).getId();
                                mtxtstate.setText(state_id);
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

    public void GetCategory() {
        // Same flow as GetState, but for business categories, bound to spin_category and
        // mtxtcategory.
        categoryWrapperCall = ApiManager.getService().getBusinesscategory("1");
        categoryWrapperCall.enqueue(new retrofit2.Callback<categorywrappe>() {
            @Override
            public void onResponse(Call<categorywrappe> call, Response<categorywrappe> response) {
                if (response.isSuccessful()) {
                    categorywrappe categoryWrapper = response.body();
                    if (categoryWrapper.getStatus().equals("1")) {
                        Utility.hideProgressBar();
                        categoryResultList = new ArrayList<>();
                        categoryResultList = categoryWrapper.getResult();

                        List<String> myList = new ArrayList<String>();

                        cat_adapter = new Profile_Categor_Adapter(aijmfProfileActivity.this, R.layout.row_profile_cat, categoryResultList);


                        spin_category.setAdapter(cat_adapter);

                        for (int i = 0; i < categoryResultList.size(); i++) {

                            // selected_category holds the user's business_category only after
                            // GetUserInfoWrapper has run; when this list arrives first,
                            // GetUserInfoWrapper matches fk_category_id against it instead.
                            if (selected_category.toString().equals(categoryResultList.get(i).getId())) {
                                spin_category.setSelection(i);
                                break;
                            }

                        }

                        // As with states, the initial selection report writes a category id into
                        // mtxtcategory, which getData and the update request send.
                        spin_category.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
                            @Override
                            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                                category_id = categoryResultList.get(position).getId();
                                mtxtcategory.setText(category_id);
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

    /**
     * Shared handler for every view registered with this.
     */
    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.btn_Save_prof:

                savebtnClick();

                break;

            // Marks the next picture as the profile image before the source dialog opens;
            // opencamera and the crop handler test this value.
            case R.id.img_profile_image:

                    decideImg = "Prof";
                    dialog.show();

                break;

            // Edit mode: enables the fields, swaps the id text views for the spinners and shows
            // both save buttons.
            case R.id.img_update:
                setEnable();
                spin_category.setVisibility(View.VISIBLE);
                editimg.setVisibility(View.INVISIBLE);
                spinner.setVisibility(View.VISIBLE);
                mtxtstate.setVisibility(View.GONE);
                mtxtcategory.setVisibility(View.GONE);
                btnSave.setVisibility(View.VISIBLE);
                btnupdate_save.setVisibility(View.VISIBLE);
                break;

            // birthdate has TYPE_NULL input, so this click is the only way to change it.
            case R.id.profedit_birthdate:

                datePickerDialog.show();
                break;

            // The gender field is only recorded here; getData reads the radio buttons directly.
            case R.id.radiofemale:
                gender = "female";
                break;
            case R.id.radiomale:
                gender = "male";
                break;

            case R.id.update_save:

                savebtnClick();

                break;


        }
    }

    void savebtnClick() {

        // spin_category is hidden whatever the outcome, while the state spinner is hidden only
        // after a successful update for a known user.
        spin_category.setVisibility(View.GONE);

        // Offline, nothing is validated or sent; only a toast appears.
        if (NetworkUtils.isNetworkAvailable(this)) {
            btnSave.setVisibility(View.VISIBLE);
            setEnable();


            // Runs before validation so that data and byte_user_pic are ready when updateToServer
            // is reached.
            userdata = getData();
            // Checks stop at the first failure, in this order: first name, last name, gender,
            // city, email present, email valid, company email. With a blank last name and a bad
            // email, only the last name is reported.
            if (fname.getText().toString().equals("")) {
                Toast.makeText(getApplicationContext(), "First name should not be blank", Toast.LENGTH_SHORT).show();
                fname.requestFocus();
            } else if (lname.getText().toString().equals("")) {
                Toast.makeText(getApplicationContext(), "Last name name should not be blank", Toast.LENGTH_SHORT).show();
                lname.requestFocus();
            } else if (rg_gender.getCheckedRadioButtonId() == -1) {
                Toast.makeText(getApplicationContext(), "Gender should not be blank", Toast.LENGTH_SHORT).show();
            } else if (res_city.getText().toString().equals("")) {
                Toast.makeText(getApplicationContext(), "Enter City", Toast.LENGTH_SHORT).show();
            } else if (email.getText().toString().equals("")) {
                Toast.makeText(getApplicationContext(), "Email should not be blank", Toast.LENGTH_SHORT).show();
                email.requestFocus();
            } else if (!isValidEmail(email.getText().toString())) {
                Toast.makeText(getApplicationContext(), "Please enter valid email address", Toast.LENGTH_SHORT).show();
                email.requestFocus();
            } else if ((!isValidEmail(comp_email.getText().toString())) && comp_email.getText().toString().length() > 0) {
                Toast.makeText(getApplicationContext(), "Please enter valid company email address", Toast.LENGTH_SHORT).show();
                comp_email.requestFocus();
            } else {
                // Only a known u_id reaches the server; a new profile is just locked read-only
                // here.
                if (u_id != null) {
                    updateToServer();
                    setDisable();
                    editimg.setVisibility(View.VISIBLE);
                    btnSave.setVisibility(View.GONE);
                    btnupdate_save.setVisibility(View.GONE);
                    spinner.setVisibility(View.GONE);
                    mtxtstate.setVisibility(View.VISIBLE);
                    mtxtcategory.setVisibility(View.VISIBLE);

                } else {
                    setDisable();
                    editimg.setVisibility(View.VISIBLE);
                    btnSave.setVisibility(View.GONE);
                    btnupdate_save.setVisibility(View.GONE);
                }
                // With a blank mobile, OTPActivity opens after the form is saved or locked.
                if (!mob.getText().toString().equals("")) {
                } else {
                    Intent i = new Intent(getApplicationContext(), OTPActivity.class);
                    startActivity(i);
                }
            }
        } else {
            Toast.makeText(getApplicationContext(), "Check you internet connection", Toast.LENGTH_SHORT).show();
        }


    }

    /**
     * Writes byte_user_pic to cache/profile.png only when a new picture was cropped, then sends
     * all fields as separate multipart parts. State and category are taken from the mtxtstate and
     * mtxtcategory text, not from the spinners, and gender from the checked button (getData).
     */
    void updateToServer() {

        try {
            // byte_user_pic is never null after getData, so the flag alone limits the write to a
            // cropped picture; a failed write is only logged.
            if (byte_user_pic != null) {
                if (userpicflag != 0) {
                    profileImageFile = new File(getCacheDir(), "profile.png");
                    FileOutputStream fos = new FileOutputStream(profileImageFile);
                    fos.write(byte_user_pic);
                    fos.flush();
                    fos.close();
                }
            }
        } catch (Exception ex) {
            ex.printStackTrace();

        }
        if (res_city.equals("")) {
            Toast.makeText(getApplicationContext(), "Enter City", Toast.LENGTH_SHORT).show();
        } else {
            // The group part is the literal "group", and gender comes from data. Each text value
            // goes through getRetroRequestString and the picture through getRetroRequestImage
            // under the name "user_pic".
            updatecall = ApiManager.getService()
                    .UpdateUsernew(Utility.getRetroRequestString("1"), Utility.getRetroRequestString(u_id), Utility.getRetroRequestString(fname.getText().toString().trim()), Utility.getRetroRequestString(mname.getText().toString().trim()),
                            Utility.getRetroRequestString(lname.getText().toString().trim()), Utility.getRetroRequestString(data.getGender()), Utility.getRetroRequestString(mob.getText().toString().trim()),
                            Utility.getRetroRequestString(landline.getText().toString().trim()), Utility.getRetroRequestString(email.getText().toString().trim()), Utility.getRetroRequestString(birthdate.getText().toString().trim()),
                            Utility.getRetroRequestString(comp_name.getText().toString().trim()), Utility.getRetroRequestString(comp_phn.getText().toString().trim()),
                            Utility.getRetroRequestString(comp_email.getText().toString().trim()), Utility.getRetroRequestString(comp_add.getText().toString().trim()), Utility.getRetroRequestString(comp_pin.getText().toString().trim()),
                            Utility.getRetroRequestString(comp_web.getText().toString().trim()), Utility.getRetroRequestString(comp_busicat.getText().toString().trim()), Utility.getRetroRequestString(mtxtcategory.getText().toString().trim()),
                            Utility.getRetroRequestString("group"), Utility.getRetroRequestString(res_phn.getText().toString().trim()), Utility.getRetroRequestString(res_phn2.getText().toString().trim()),
                            Utility.getRetroRequestString(res_add.getText().toString().trim()), Utility.getRetroRequestString(mtxtstate.getText().toString().trim()), Utility.getRetroRequestString(res_city.getText().toString().trim()),
                            Utility.getRetroRequestString(res_pin.getText().toString().trim()), Utility.getRetroRequestImage("user_pic", profileImageFile));
        }

        // Status "1" shows a success dialog and starts a new copy of this activity at once, "0"
        // shows an error dialog, and any other status does nothing; HTTP errors only print the
        // error body.
        updatecall.enqueue(new retrofit2.Callback<UserWrapper>() {
            @Override
            public void onResponse(Call<UserWrapper> call, Response<UserWrapper> response) {
                if (response.isSuccessful()) {
                    UserWrapper userWrapper = response.body();
                    if (userWrapper.getStatus().equals("1")) {
                        Utility.hideProgressBar();
                        showSuccessDialog(true, "Profile updated successfully");
                        Intent i = new Intent(aijmfProfileActivity.this, aijmfProfileActivity.class);
                        startActivity(i);
                    } else if (userWrapper.getStatus().equals("0")) {
                        showSuccessDialog(false, "Unable to update profile ");
                    }
                } else {
                    try {
                        System.out.println("update eror" + response.errorBody().string());
                    } catch (IOException e) {
                        e.printStackTrace();
                    }
                }
            }

            @Override
            public void onFailure(Call<UserWrapper> call, Throwable t) {
                Toast.makeText(aijmfProfileActivity.this.getApplicationContext(), "Network connection seems slow.Try again " + t.getLocalizedMessage(), Toast.LENGTH_SHORT).show();

            }
        });

    }


    /* Collect the form fields into a UserData object */
    public UserData getData() {
        data = new UserData();
        // Also refreshes Mob with the trimmed field text.
        Mob = mob.getText().toString().trim();
        data.setFirstName(fname.getText().toString().trim());
        data.setLastName(lname.getText().toString().trim());
        data.setMobile(mob.getText().toString().trim());
        data.setMobile2(landline.getText().toString().trim());
        data.setEmail(email.getText().toString().trim());
        data.setDob(birthdate.getText().toString().trim());
        data.setCompany(comp_name.getText().toString().trim());
        data.setCompanyPhone(comp_phn.getText().toString().trim());
        data.setCompanyEmail(comp_email.getText().toString().trim());
        data.setCompanyAddress(comp_add.getText().toString().trim());
        // The group value is taken from the company city field.
        data.setGroup(comp_city.getText().toString().trim());
        data.setCompanyPincode(comp_pin.getText().toString().trim());
        data.setCompanyWebsite(comp_web.getText().toString().trim());
        data.setBusinessCategory(comp_busicat.getText().toString().trim());
        // The second setBusinessCategory call replaces the first, so the id text in mtxtcategory
        // is kept instead of comp_busicat's text.
        data.setBusinessCategory(mtxtcategory.getText().toString().trim());
        data.setResidencePhone(res_phn.getText().toString().trim());
        data.setResidencePhone2(res_phn2.getText().toString().trim());
        data.setResidenceAddress(res_add.getText().toString().trim());
        data.setResidence_state(mtxtstate.getText().toString().trim());
        data.setResidenceCity(res_city.getText().toString().trim());
        data.setResidencePincode(res_pin.getText().toString().trim());

        // Female is checked second and so wins if both are checked; with neither checked setGender
        // is not called, a case savebtnClick rejects through rg_gender.
        if (male.isChecked()) {
            data.setGender("Male");
        }
        if (female.isChecked()) {
            data.setGender("Female");
        }


        // Recompresses the current photo as JPEG quality 80; with no photo, the contact drawable
        // at quality 100 fills byte_user_pic, so it is never null after this.
        if (photo != null) {
            ByteArrayOutputStream stream = new ByteArrayOutputStream();
            photo.compress(Bitmap.CompressFormat.JPEG, 80, stream);
            byte_user_pic = stream.toByteArray();


        } else {

            Bitmap photo = BitmapFactory.decodeResource(getResources(), R.drawable.contact);
            ByteArrayOutputStream stream = new ByteArrayOutputStream();
            photo.compress(Bitmap.CompressFormat.JPEG, 100, stream);
            byte_user_pic = stream.toByteArray();

        }

        return data;

    }

    private void showSuccessDialog(boolean isSucess, String msg) {
        // Success: tapping dismisses the dialog, starts a new copy of this activity and finishes
        // this one, which reloads the form from the server. Failure: tapping only dismisses it.
        if (isSucess) {
            Utility.sweetDialogShow(aijmfProfileActivity.this, SweetAlertDialog.SUCCESS_TYPE, new SweetAlertDialog.OnSweetClickListener() {
                @Override
                public void onClick(SweetAlertDialog sDialog) {
                    sDialog.dismissWithAnimation();
                    Intent i = new Intent(getApplicationContext(), aijmfProfileActivity.class);
                    startActivity(i);
                    finish();
                }
            }, AppConstants.SUCCESS, msg);
        } else {
            Utility.sweetDialogShow(aijmfProfileActivity.this, SweetAlertDialog.ERROR_TYPE, new SweetAlertDialog.OnSweetClickListener() {
                @Override
                public void onClick(SweetAlertDialog sDialog) {
                    sDialog.dismissWithAnimation();

                }
            }, AppConstants.FAILURE, msg);
        }
    }

    private void setDateTimeField() {
        // birthdate joins the shared onClick, whose profedit_birthdate case shows this dialog.
        birthdate.setOnClickListener(this);
        Calendar newCalendar = Calendar.getInstance();
        // Adding 0 years leaves today unchanged, so maxDate is now: future birthdays cannot be
        // picked, and the picker opens on today.
        newCalendar.add(Calendar.YEAR, 0);
        long maxDate = newCalendar.getTime().getTime();
        datePickerDialog = new DatePickerDialog(this, AlertDialog.THEME_HOLO_LIGHT, new DatePickerDialog.OnDateSetListener() {
            public void onDateSet(DatePicker view, int year, int monthOfYear, int dayOfMonth) {
                Calendar newDate = Calendar.getInstance();
                // monthOfYear is zero-based like Calendar.MONTH, so it is passed through
                // unchanged.
                newDate.set(year, monthOfYear, dayOfMonth);
                birthdate.setText(dateFormatter.format(newDate.getTime()));
            }

        }, newCalendar.get(Calendar.YEAR), newCalendar.get(Calendar.MONTH), newCalendar.get(Calendar.DAY_OF_MONTH));
        datePickerDialog.getDatePicker().setMaxDate(maxDate);
    }


    /**
     * Fills the form from the server. comp_city is filled from the residence city. A category list
     * already loaded shows the category whose id is fk_category_id.
     */
    public void GetUserInfoWrapper() {
        userinfowrapperCall = ApiManager.getService().getUserInfo(user_id);

        userinfowrapperCall.enqueue(new retrofit2.Callback<Userinfowrapper>() {
            @Override
            public void onResponse(Call<Userinfowrapper> call, Response<Userinfowrapper> response) {
                if (response.isSuccessful()) {
                    // The progress bar is hidden for any HTTP success, before the status is
                    // checked.
                    Utility.hideProgressBar();
                    Userinfowrapper userinfowrapper = response.body();
                    // Any status other than "1" shows "No record found" and leaves the form as it
                    // is.
                    if (userinfowrapper.getStatus().equals("1")) {
                        userinforesponseList = userinfowrapper.getResult();

                        fname.setText(userinforesponseList.get(0).getFirstName());
                        mname.setText(userinforesponseList.get(0).getMiddleName());
                        lname.setText(userinforesponseList.get(0).getLastName());
                        mob.setText(userinforesponseList.get(0).getMobile());
                        landline.setText(userinforesponseList.get(0).getMobile2());
                        email.setText(userinforesponseList.get(0).getEmail());
                        birthdate.setText(userinforesponseList.get(0).getDob());
                        comp_name.setText(userinforesponseList.get(0).getCompany());
                        comp_phn.setText(userinforesponseList.get(0).getCompanyPhone());
                        comp_email.setText(userinforesponseList.get(0).getCompanyEmail());
                        comp_add.setText(userinforesponseList.get(0).getCompanyAddress());
                        comp_city.setText(userinforesponseList.get(0).getResidenceCity());
                        comp_pin.setText(userinforesponseList.get(0).getCompanyPincode());
                        comp_web.setText(userinforesponseList.get(0).getCompanyWebsite());
                        comp_busicat.setText(userinforesponseList.get(0).getBusinessCategory());
                        mtxtcategory.setText(userinforesponseList.get(0).getBusinessCategory());
                        // Stored so that GetCategory, if its response comes later, can preselect
                        // this category id.
                        selected_category = userinforesponseList.get(0).getBusinessCategory();
                        res_phn.setText(userinforesponseList.get(0).getResidencePhone());
                        res_phn2.setText(userinforesponseList.get(0).getResidencePhone2());
                        res_add.setText(userinforesponseList.get(0).getResidenceAddress());
                        mtxtstate.setText(userinforesponseList.get(0).getState());
                        // Stored for GetState in the same way; mtxtstate shows the raw id until a
                        // spinner row is reported.
                        selected_state = userinforesponseList.get(0).getState();
                        res_city.setText(userinforesponseList.get(0).getResidenceCity());
                        res_pin.setText(userinforesponseList.get(0).getResidencePincode());

                        // Gender matches case-insensitively, so "MALE" and "male" both check the
                        // male button, while other values check neither.
                        if (userinforesponseList.get(0).getGender().equalsIgnoreCase("male")) {
                            male.setChecked(true);
                        }
                        if (userinforesponseList.get(0).getGender().equalsIgnoreCase("female")) {
                            female.setChecked(true);
                        }
                        // Handles the other arrival order: if categories loaded first, the row is
                        // chosen by fk_category_id. The loop does not break, so the last matching
                        // row wins.
                        for (int i = 0; categoryResultList != null && i < categoryResultList.size(); i++) {
                            if (categoryResultList.get(i).getId().equals(userinforesponseList.get(0).getFk_category_id())) {
                                spin_category.setSelection(i);
                            }
                        }
                        // Glide loads the stored picture URL only into the preview; userpicflag
                        // stays 0, so an unchanged picture is not written for upload.
                        Glide.with(aijmfProfileActivity.this.getApplicationContext())
                                .load(userinforesponseList.get(0).getUserPic())
                                .into(profImg);


                    } else {
                        Toast.makeText(aijmfProfileActivity.this.getApplicationContext(), "No record found", Toast.LENGTH_SHORT).show();
                    }
                } else {
                    Utility.hideProgressBar();
                }
            }

            @Override
            public void onFailure(Call<Userinfowrapper> call, Throwable t) {
                Utility.hideProgressBar();
                Toast.makeText(aijmfProfileActivity.this.getApplicationContext(), "Please check your network connection", Toast.LENGTH_SHORT).show();

            }
        });
    }



    /*Method to create database*/
    protected void createDatabase() {
        db = openOrCreateDatabase("Fenrezo.db", Context.MODE_PRIVATE, null);

        // IF NOT EXISTS makes later calls do nothing, so an existing table keeps its old columns
        // even if this list changes.
        db.execSQL("CREATE TABLE IF NOT EXISTS Profile_table(ID VARCHAR2,profimage_url VARCHAR2,spousimageurl VARCHAR2,"
                + "profile_pic BLOB,localID VARCHAR2,first_name VARCHAR2,middle_name VARCHAR2,"
                + "last_name VARCHAR2,gender VARCHAR2,mobile VARCHAR2,mobile2 VARCHAR2,email VARCHAR2,"
                + "dob VARCHAR2,doa VARCHAR2,spouse VARCHAR2,company VARCHAR2,business_category VARCHAR2,"
                + "company_address VARCHAR2,company_city VARCHAR2,company_pincode VARCHAR2,company_phone VARCHAR2,"
                + "company_website VARCHAR2,company_email VARCHAR2,residence_phone VARCHAR2,"
                + "residence_phone2 VARCHAR2,residence_address VARCHAR2,residence_city VARCHAR2,"
                + "residence_pincode VARCHAR2,rajasthan_address VARCHAR2,facebook VARCHAR2,"
                + "whatsapp VARCHAR2,googlePlus VARCHAR2,twitter vARCHAR2,linkedIn VARCHAR2,"
                + "marital_status VARCHAR2,matrimony VARCHAR2,is_commitee_members VARCHAR2,"
                + "committee_role VARCHAR2,group1 VARCHAR2,blood_group VARCHAR2,age VARCHAR2,"
                + "spouse_mobile VARCHAR2,spouse_age VARCHAR2,spouse_dob VARCHAR2,spouse_blood_group VARCHAR2,"
                + "family_id VARCHAR2,state VARCHAR2,spouse_pic BLOB);");
        // Closed right away; every reader reopens Fenrezo.db itself.
        db.close();
    }


    /**
     * Read-only mode: also makes profImg unclickable so no new picture can be chosen; mob stays
     * disabled.
     */
    public void setDisable() {
        fname.setEnabled(false);
        lname.setEnabled(false);
        mname.setEnabled(false);
        mob.setEnabled(false);
        landline.setEnabled(false);
        email.setEnabled(false);
        birthdate.setEnabled(false);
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
        spinner.setEnabled(false);
        res_pin.setEnabled(false);
        profImg.setClickable(false);
        male.setEnabled(false);
        female.setEnabled(false);
        spin_category.setEnabled(false);
    }

    /**
     * Mirrors setDisable, except that mob stays disabled in both modes.
     */
    public void setEnable() {
        fname.setEnabled(true);
        lname.setEnabled(true);
        mname.setEnabled(true);
        mob.setEnabled(false);
        landline.setEnabled(true);
        email.setEnabled(true);
        birthdate.setEnabled(true);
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
        spinner.setEnabled(true);
        res_pin.setEnabled(true);
        profImg.setClickable(true);
        male.setEnabled(true);
        female.setEnabled(true);
        spin_category.setEnabled(true);
    }

    /**
     * validating email address
     */
    private boolean isValidEmail(String email) {
        String emailRegex = "^[_A-Za-z0-9-\\+]+(\\.[_A-Za-z0-9-]+)*@" +
                "[A-Za-z0-9-]+(\\.[A-Za-z0-9]+)*(\\.[A-Za-z]{2,})$";

        Pattern pattern = Pattern.compile(emailRegex);
        Matcher matcher = pattern.matcher(email);
        return matcher.matches();
    }

    /**
     * Row model for CropOptionAdapter: a label, an icon and the intent the row stands for.
     */
    public class CropOption {
        public CharSequence title;
        public Drawable icon;
        public Intent appIntent;
    }

    /**
     * Lists CropOption rows using the crop_selector layout.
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
            // Inflates only when no recycled row is passed in, then fills icon and title from the
            // option at that position; a null option yields null.
            if (convertView == null) {
                convertView = mInflater.inflate(R.layout.crop_selector, null);
            }

            CropOption item = mOptions.get(position);
            if (item != null) {
                ((ImageView) convertView.findViewById(R.id.iv_icon))
                        .setImageDrawable(item.icon);
                ((TextView) convertView.findViewById(R.id.tv_name))
                        .setText(item.title);
                return convertView;
            }
            return null;
        }
    }
}

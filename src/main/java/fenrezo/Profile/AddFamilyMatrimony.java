/*
 * Shows a form for adding a family member, or for viewing and editing an existing one, and sends
 * the result to the server. onCreate binds the views and fills the relation spinner. When a Family
 * arrives in the "data" extra, the form is filled and read-only until editbtnclickEvent unlocks
 * it. Saving goes through savebtnclickEvent, which copies the form into the shared objGetSet and
 * validates it. It then calls registerFamilyMember when the "isNewUser" extra is "new", or
 * UpdateFamilyMemberInfo otherwise; on status "1" each writes the member locally through
 * DB_AddfamilyMatrimony. A photo goes from camera or gallery through the cropper into user_pic,
 * which both uploads attach as a cache file.
 */
package fenrezo.Profile;

import android.Manifest;
import android.app.AlertDialog;
import android.app.DatePickerDialog;
import android.content.ContentValues;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.Bundle;
import android.provider.MediaStore;
import android.support.annotation.Nullable;
import android.support.v4.app.ActivityCompat;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.DatePicker;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.Spinner;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import cn.pedant.SweetAlert.SweetAlertDialog;

import com.bumptech.glide.Glide;
import com.suyashaijmf.R;
import com.theartofdev.edmodo.cropper.CropImage;
import com.theartofdev.edmodo.cropper.CropImageView;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Locale;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

import fenrezo.CheckPermission;
import fenrezo.FixName.AppConstants;
import fenrezo.Menu;
import fenrezo.Server.ApiManager;
import fenrezo.utils.Utility;
import fenrezo.utils.NetworkUtils;

public class AddFamilyMatrimony extends AppCompatActivity {

    @Bind(R.id.addfamily_profedit_FirstName)
    EditText fNameEdt;
    @Bind(R.id.addfamily_profedit_Middle)
    EditText mNameEdt;
    @Bind(R.id.addfamily_profedit_LastName)
    EditText lNameEdt;
    @Bind(R.id.addfamily_profedit_mobile)
    EditText mobileEdt;
    @Bind(R.id.addfamily_profedit_Email)
    EditText emailEdt;
    @Bind(R.id.addfamily_profedit_birthdate)
    EditText bDateEdt;
    @Bind(R.id.addfamily_profedit_comp)
    EditText compnyEdt;
    @Bind(R.id.addfamily_profedit_compphn)
    EditText compnyPhnEdt;
    @Bind(R.id.addfamily_profedit_compemail)
    EditText companyEmailEdt;
    @Bind(R.id.addfamily_profedit_compaddress)
    EditText compnyAddrEdt;
    @Bind(R.id.addfamily_profedit_compcity)
    EditText compnyCityEdt;
    @Bind(R.id.addfamily_profedit_comppincode)
    EditText companyPinEdt;
    @Bind(R.id.addfamily_profedit_compwebsite)
    EditText compnyWebEdt;
    @Bind(R.id.addfamily_profedit_compbusinesscat)
    EditText compBusinessCatEdt;
    @Bind(R.id.addfamily_profedit_Resphone)
    EditText resiPhnEdt;
    @Bind(R.id.addfamily_profedit_ResAddress)
    EditText resiAddrEdt;
    @Bind(R.id.addfamily_profedit_Rescity)
    EditText resiCityEdt;
    @Bind(R.id.addfamily_profedit_Respincode)
    EditText resiPinEdt;
    @Bind(R.id.addfamily_profedit_Resrajsthan)
    EditText rajstanTwnEdt;
    @Bind(R.id.addfamily_update_save)
    Button btnSaveUpper;
    @Bind(R.id.addfamily_btn_Save_prof)
    Button btnSaveBottom;
    @Bind(R.id.addfamily_img_update)
    ImageView imgEditData;
    @Bind(R.id.addfamily_img_profile_image)
    ImageView imgProf;
    @Bind(R.id.addfamily_radiofemale)
    RadioButton radio_btn_female;
    @Bind(R.id.addfamily_radiomale)
    RadioButton radio_btn_male;
    @Bind(R.id.spin_relation)
    Spinner relation_spinner;
    @Bind(R.id.edt_relation)
    TextView edt_relation;
    @Bind(R.id.lnr_relation)
    LinearLayout lnr_relation;
    @Bind(R.id.lnr_spinner)
    LinearLayout lnr_spinner;

    @Bind(R.id.addfamily_profedit_mob)
    EditText member_phone;

    /**
     * Built once in setDateTimeField during onCreate. showDatePicker only shows it, so it must
     * exist before the birth date field can be tapped.
     */
    DatePickerDialog datePickerDialog;
    private SimpleDateFormat dateFormatter;
    /**
     * Index into the list built in setSpinnerItems. It stays 0 ("Select") when the stored relation
     * matches none of the listed names.
     */
    private int spinner_position=0;

    Toolbar toolbar_addfamily;
    TextView toolbar_title;
    /**
     * The single Family instance the form reads from and writes into. The spinner listener looks
     * this field up when it fires, so it writes into whatever object the field holds at that
     * moment, including the one onCreate takes from the intent.
     */
    Family objGetSet;

    Call<UserWrapper> registerfamilycall;

    Call<UserWrapper> updatefamily;

    /**
     * Request codes for startActivityForResult, matched again in onActivityResult. The cropper
     * uses its own request code from CropImage.
     */
    private static final int PICK_FROM_CAMERA = 1;
    private static final int CROP_FROM_CAMERA = 2;
    private static final int PICK_FROM_FILE = 3;
    /**
     * Source image handed to the cropper: either the cache file written from a camera thumbnail,
     * or the URI returned by the gallery.
     */
    private Uri mImageCaptureUri;
    Bitmap photo;
    /**
     * JPEG bytes (quality 80) of the latest cropped photo. It is null until a crop succeeds, and
     * both save paths write the upload file only when it is set.
     */
    byte[] user_pic;

    SQLiteDatabase db;
    /**
     * Filled by find_UID from the last row of Profile_table.
     */
    String u_id,family_id;

    /**
     * The value "new" selects registration in savebtnclickEvent. Any other value, or a missing
     * extra, selects update.
     */
    String isNewUser;

    /**
     * Cache file "profile.png" holding user_pic for the multipart upload. It is assigned only when
     * user_pic is non-null at save time.
     */
    File file;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_add_family_matrimony);
        // Must follow setContentView so the generated binder can find every @Bind id in the
        // inflated layout.
        ButterKnife.bind(this);

        // A blank Family is the default for the add case, so the spinner listener and
        // getFromEdttxt always have an object to write into.
        objGetSet = new Family();
        Intent intent = getIntent();
        isNewUser = intent.getStringExtra("isNewUser");

        relation_spinner.setVisibility(View.VISIBLE);

        toolbar_addfamily = (Toolbar) findViewById(R.id.toolbar1);
        toolbar_title = (TextView) findViewById(R.id.toolbar_title);
        toolbar_title.setText("Family Members");
        setSupportActionBar(toolbar_addfamily);
        // The adapter must be in place before setTextFields, which selects a spinner position by
        // index.
        setSpinnerItems();
        // A "data" extra means an existing member. The form opens read-only, with the edit icon
        // shown and both save buttons hidden, until editbtnclickEvent reverses these settings.
        if(intent.getSerializableExtra("data")!=null){
            imgEditData.setVisibility(View.VISIBLE);
            btnSaveUpper.setVisibility(View.GONE);
            btnSaveBottom.setVisibility(View.GONE);
            relation_spinner.setVisibility(View.VISIBLE);
            EnableDisableEdit(false);
            objGetSet = (Family) intent.getSerializableExtra("data");

            setTextFields(objGetSet);
        }

        // Checks male when the loaded gender matched neither button or no member was passed, so
        // the form always starts with a gender checked.
        if(!radio_btn_female.isChecked() && !radio_btn_male.isChecked())
            radio_btn_male.setChecked(true);

        setDateTimeField();

    }

    void setSpinnerItems(){
        ArrayList<String> arrayList1=new ArrayList<>();
        arrayList1.add("Select");
        arrayList1.add("Daughter");
        arrayList1.add("Son");
        arrayList1.add("Brother");
        arrayList1.add("Sister");
        arrayList1.add("Nephew");
        arrayList1.add("Niece");
        arrayList1.add("Cousin");
        arrayList1.add("Friend");

        ArrayAdapter<String> dataAdapter = new ArrayAdapter<String>(getApplicationContext(), android.R.layout.simple_spinner_dropdown_item, arrayList1);
        relation_spinner.setAdapter(dataAdapter);

        relation_spinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> adapterView, View view, int i, long l) {
                String relation = relation_spinner.getSelectedItem().toString();
                ((TextView) adapterView.getChildAt(0)).setTextColor(getResources().getColor(R.color.font_header));
                objGetSet.setMemberRelation(relation);
                relation_spinner.setSelection(i);

            }

            @Override
            public void onNothingSelected(AdapterView<?> adapterView) {

            }
        });
    }

    /**
     * Reverses the read-only state that onCreate and a successful save apply.
     */
    void editbtnclickEvent() {
        imgEditData.setVisibility(View.GONE);
        btnSaveUpper.setVisibility(View.VISIBLE);
        btnSaveBottom.setVisibility(View.VISIBLE);
        relation_spinner.setVisibility(View.VISIBLE);
        EnableDisableEdit(true);
    }

    /**
     * The checks run in order and stop at the first failure: blank first name, blank gender, then
     * email format, which is tested only when an email was entered. An empty email therefore
     * passes.
     */
    void savebtnclickEvent() {
        find_UID();
        if (NetworkUtils.isNetworkAvailable(this)) {
            // Copies the form into objGetSet first, so validation and the upload both see the
            // current contents.
            objGetSet = getFromEdttxt();
            if (objGetSet.getMemberName().trim().equals("")) {
                Toast.makeText(getApplicationContext(), "First name should not be blank", Toast.LENGTH_SHORT).show();
                fNameEdt.requestFocus();
            } else if (objGetSet.getMemberGender().trim().equals("")) {
                Toast.makeText(getApplicationContext(), "Gender should not be blank", Toast.LENGTH_SHORT).show();
            } else if (!objGetSet.getEmail().trim().equals("") && !isValidEmail(objGetSet.getEmail().trim())) {
                Toast.makeText(getApplicationContext(), "Please enter valid email address", Toast.LENGTH_SHORT).show();
                emailEdt.requestFocus();
            } else if(isNewUser!=null && isNewUser.equals("new")){
                registerFamilyMember();
            }
            else {
                UpdateFamilyMemberInfo();
            }

        } else {
            Toast.makeText(getApplicationContext(), "Please Check your internet connection", Toast.LENGTH_SHORT).show();
        }
    }

    private void setDateTimeField() {
        // Locale.US keeps the digits and pattern the same whatever the device language. The field
        // always receives text such as 1990-03-05.
        dateFormatter = new SimpleDateFormat("yyyy-MM-dd", Locale.US);


        Calendar calendar = Calendar.getInstance();
        // Adding zero years leaves the calendar at the current moment. maxDate therefore holds now
        // and becomes the picker's upper bound.
        calendar.add(Calendar.YEAR, 0);
        long maxDate = calendar.getTime().getTime();
        // The dialog opens on today's date, taken from the same calendar that supplies maxDate.
        datePickerDialog = new DatePickerDialog(this, AlertDialog.THEME_HOLO_LIGHT, new DatePickerDialog.OnDateSetListener() {
            @Override
            public void onDateSet(DatePicker view, int year, int monthOfYear, int dayOfMonth) {
                Calendar newDate = Calendar.getInstance();
                // monthOfYear is zero-based, like Calendar's month, so it passes straight through.
                // For example, (1990, 2, 5) formats as 1990-03-05.
                newDate.set(year, monthOfYear, dayOfMonth);
                bDateEdt.setText(dateFormatter.format(newDate.getTime()));
            }

        }, calendar.get(Calendar.YEAR), calendar.get(Calendar.MONTH),
                calendar.get(Calendar.DAY_OF_MONTH));

        // No birth date later than today
        datePickerDialog.getDatePicker().setMaxDate(maxDate);
    }

    private boolean isValidEmail(String email) {
        String emailPattern = "^[_A-Za-z0-9-\\+]+(\\.[_A-Za-z0-9-]+)*@[A-Za-z0-9-]+(\\.[A-Za-z0-9]+)*(\\.[A-Za-z]{2,})$";
        Pattern pattern = Pattern.compile(emailPattern);
        Matcher matcher = pattern.matcher(email);
        return matcher.matches();
    }

    /**
     * Text fields are switched with setEnabled. The profile image, radio buttons and spinner only
     * have setClickable toggled.
     */
    void EnableDisableEdit(boolean enable_disable) {
        fNameEdt.setEnabled(enable_disable);
        mNameEdt.setEnabled(enable_disable);
        lNameEdt.setEnabled(enable_disable);
        mobileEdt.setEnabled(enable_disable);
        emailEdt.setEnabled(enable_disable);
        bDateEdt.setEnabled(enable_disable);
        member_phone.setEnabled(enable_disable);

        compnyEdt.setEnabled(enable_disable);
        compnyPhnEdt.setEnabled(enable_disable);
        companyEmailEdt.setEnabled(enable_disable);
        compnyAddrEdt.setEnabled(enable_disable);
        compnyCityEdt.setEnabled(enable_disable);
        companyPinEdt.setEnabled(enable_disable);
        compnyWebEdt.setEnabled(enable_disable);
        compBusinessCatEdt.setEnabled(enable_disable);

        resiPhnEdt.setEnabled(enable_disable);
        resiAddrEdt.setEnabled(enable_disable);
        resiCityEdt.setEnabled(enable_disable);
        resiPinEdt.setEnabled(enable_disable);
        rajstanTwnEdt.setEnabled(enable_disable);

        imgProf.setClickable(enable_disable);
        radio_btn_female.setClickable(enable_disable);
        radio_btn_male.setClickable(enable_disable);
        relation_spinner.setClickable(enable_disable);
    }

    /**
     * Copies every member value into the form. TextView.setText treats null as empty text, so
     * absent values show as blank fields.
     */
    void setTextFields(Family objGetSet) {
        fNameEdt.setText(objGetSet.getMemberName());
        mNameEdt.setText(objGetSet.getMiddleName());
        lNameEdt.setText(objGetSet.getLastName());
        edt_relation.setText(objGetSet.getMemberRelation());
        member_phone.setText(objGetSet.getMember_phone());
        mobileEdt.setText(objGetSet.getMobile());
        emailEdt.setText(objGetSet.getEmail());
        bDateEdt.setText(objGetSet.getDob());

        compnyEdt.setText(objGetSet.getCompany());
        compnyPhnEdt.setText(objGetSet.getCompanyPhone());
        companyEmailEdt.setText(objGetSet.getCompanyEmail());
        compnyAddrEdt.setText(objGetSet.getCompanyAddress());
        compnyCityEdt.setText(objGetSet.getCompanyCity());
        companyPinEdt.setText(objGetSet.getCompanyPincode());
        compnyWebEdt.setText(objGetSet.getCompanyWebsite());
        compBusinessCatEdt.setText(objGetSet.getBusinessCategory());

        resiPhnEdt.setText(objGetSet.getResidencePhone());
        resiAddrEdt.setText(objGetSet.getResidenceAddress());
        resiCityEdt.setText(objGetSet.getResidenceCity());
        resiPinEdt.setText(objGetSet.getResidencePincode());
        rajstanTwnEdt.setText(objGetSet.getRajasthanAddress());

        // Gender matching ignores case. A value other than male or female leaves both radios
        // unchanged, and onCreate then checks male.
        if(objGetSet.getMemberGender()!=null)
        {
            if(objGetSet.getMemberGender().toLowerCase().equals("male"))
                radio_btn_male.setChecked(true);
            if(objGetSet.getMemberGender().toLowerCase().equals("female"))
                radio_btn_female.setChecked(true);
        }

        // Picture priority is a non-empty profile_pic first, then the member picture, then the
        // bundled contact drawable scaled to 100x100. An empty profile_pic string falls through
        // exactly as a missing one does.
        if(objGetSet.getProfile_pic()!=null)
        {if(objGetSet.getProfile_pic().equals("")) {
            if(objGetSet.getMemberPicture()!=null)
                Glide.with(this).load(objGetSet.getMemberPicture()).into(imgProf);
            else {
                Glide.with(this).load(R.drawable.contact).asBitmap().override(100, 100).into(imgProf);
            }
        }
            else
                Glide.with(this).load(objGetSet.getProfile_pic()).asBitmap().override(100, 100).into(imgProf);
        }
        else
        {
                if(objGetSet.getMemberPicture()!=null)
                    Glide.with(this).load(objGetSet.getMemberPicture()).into(imgProf);
                else {
                    Glide.with(this).load(R.drawable.contact).asBitmap().override(100, 100).into(imgProf);
                }
            }


        // Maps the stored relation name back to the spinner index used in setSpinnerItems. The
        // comparison is case-sensitive, so "son" leaves the index at 0.
        if(objGetSet.getMemberRelation()!=null) {
            if (objGetSet.getMemberRelation().equals("Daughter"))
                spinner_position = 1;
            else if (objGetSet.getMemberRelation().equals("Son"))
                spinner_position = 2;
            else if (objGetSet.getMemberRelation().equals("Brother"))
                spinner_position = 3;
            else if (objGetSet.getMemberRelation().equals("Sister"))
                spinner_position = 4;
            else if (objGetSet.getMemberRelation().equals("Nephew"))
                spinner_position = 5;
            else if (objGetSet.getMemberRelation().equals("Niece"))
                spinner_position = 6;
            else if (objGetSet.getMemberRelation().equals("Cousin"))
                spinner_position = 7;
            else if (objGetSet.getMemberRelation().equals("Friend"))
                spinner_position = 8;

            // Selecting the position lets the spinner listener write the matching list entry back
            // into objGetSet.
            relation_spinner.setSelection(spinner_position);
        }
    }


    /**
     * Writes into, and returns, the same objGetSet rather than a new object. The id and the
     * relation already held there therefore survive into the upload.
     */
    Family getFromEdttxt() {
        objGetSet.setMemberName(fNameEdt.getText().toString());
        objGetSet.setMiddleName(mNameEdt.getText().toString());
        objGetSet.setLastName(lNameEdt.getText().toString());
        objGetSet.setMobile(mobileEdt.getText().toString());
        objGetSet.setEmail(emailEdt.getText().toString());
        objGetSet.setMember_phone(member_phone.getText().toString());
        objGetSet.setDob(bDateEdt.getText().toString());
        objGetSet.setCompany(compnyEdt.getText().toString());
        objGetSet.setCompanyPhone(compnyPhnEdt.getText().toString());
        objGetSet.setCompanyEmail(companyEmailEdt.getText().toString());
        objGetSet.setCompanyAddress(compnyAddrEdt.getText().toString());
        objGetSet.setCompanyCity(compnyCityEdt.getText().toString());
        objGetSet.setCompanyPincode(companyPinEdt.getText().toString());
        objGetSet.setCompanyWebsite(compnyWebEdt.getText().toString());
        objGetSet.setBusinessCategory(compBusinessCatEdt.getText().toString());
        objGetSet.setResidencePhone(resiPhnEdt.getText().toString());
        objGetSet.setResidenceAddress(resiAddrEdt.getText().toString());
        objGetSet.setResidenceCity(resiCityEdt.getText().toString());
        objGetSet.setResidencePincode(resiPinEdt.getText().toString());
        objGetSet.setRajasthanAddress(rajstanTwnEdt.getText().toString());
        // A picture is set only when one was cropped in this session; otherwise the member keeps
        // whatever picture it was loaded with.
        if (user_pic != null) {
            objGetSet.setProfile_pic(user_pic);
        }
        // Female is checked second, so it wins if both buttons report checked.
        if (radio_btn_male.isChecked())
            objGetSet.setMemberGender("Male");
        if (radio_btn_female.isChecked())
            objGetSet.setMemberGender("Female");
        return objGetSet;
    }


    @OnClick(R.id.addfamily_img_profile_image)
    void onChangeProfileIcon() {
        showImagePicker();
    }


    /**
     * Item 0 is the camera and item 1 the gallery. Each source opens immediately only when
     * CheckPermission reports the permission. Otherwise the request codes 111 and 112 are the ones
     * onRequestPermissionsResult handles, and it opens the source once the permission is granted.
     */
    private void showImagePicker() {
        final String[] items;

        items = new String[]{"Take from camera", "Select from gallery"};
        ArrayAdapter<String> adapter = new ArrayAdapter<String>(this, android.R.layout.select_dialog_item, items);
        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        builder.setTitle("Select Image");
        builder.setAdapter(adapter, new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int item) {

                if (item == 0) {
                    if (CheckPermission.checkCameraPermission(AddFamilyMatrimony.this, 111))
                        openCamera();
                } else {
                    if (CheckPermission.checkStoragePermission(AddFamilyMatrimony.this, 112))
                        openGallery();
                }
            }
        });

        AlertDialog dialog = builder.create();
        dialog.show();
    }

    private void openGallery() {
        // The picker starts only when Utility.checkPermission returns true; otherwise nothing
        // happens here.
        if (Utility.checkPermission(this)) {
            Intent intent = new Intent(Intent.ACTION_PICK,
                    MediaStore.Images.Media.EXTERNAL_CONTENT_URI);
            intent.setType("image/*");
            startActivityForResult(Intent.createChooser(intent, "Select File"), PICK_FROM_FILE);
        }
    }

    /**
     * No output URI is supplied, so the camera returns only a small bitmap in the "data" extra.
     * onActivityResult reads that bitmap.
     */
    private void openCamera() {
        Intent intent = new Intent(
                MediaStore.ACTION_IMAGE_CAPTURE);
        startActivityForResult(intent, PICK_FROM_CAMERA);
    }


    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // An empty grantResults, as from a cancelled request, counts as denied. On denial, the
        // first dialog runs when the system would still show a rationale. Otherwise a dialog with
        // a null permission and the last flag set to true is shown, which covers a permanent
        // "don't ask again" denial.
        switch (requestCode) {
            case 111:
                if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                    openCamera();
                } else {
                    if (ActivityCompat.shouldShowRequestPermissionRationale(this,
                            Manifest.permission.CAMERA)) {
                        CheckPermission.openPermissionConfirmDialog(this,
                                Manifest.permission.CAMERA,
                                111,
                                "If you don't grant the permission, then the application will not behave properly", false);
                    } else {
                        CheckPermission.openPermissionConfirmDialog(this,
                                null,
                                0,
                                "Application Needs your permission to access Camera",
                                true);
                    }
                }
                break;
            case 112:
                if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                    openGallery();
                } else {
                    if (ActivityCompat.shouldShowRequestPermissionRationale(this,
                            Manifest.permission.WRITE_EXTERNAL_STORAGE)) {
                        CheckPermission.openPermissionConfirmDialog(this,
                                Manifest.permission.WRITE_EXTERNAL_STORAGE,
                                111,
                                "If you don't grant the permission, then the application will not behave properly", false);
                    } else {
                        CheckPermission.openPermissionConfirmDialog(this,
                                null,
                                0,
                                "Application needs your permission to access storage",
                                true);
                    }
                }
                break;
        }
    }

    /**
     * Every result that is not RESULT_OK returns at once, so the branches below only handle
     * successful results.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent intent) {
        super.onActivityResult(requestCode, resultCode, intent);

        if (resultCode != RESULT_OK) {
            return;
        }

        // The cropper returns under its own request code. The cropped image is re-encoded as JPEG
        // at quality 80 into user_pic, which both save paths upload, and the preview loads from
        // the crop URI.
        if(requestCode==CropImage.CROP_IMAGE_ACTIVITY_REQUEST_CODE){
            CropImage.ActivityResult result = CropImage.getActivityResult(intent);
            if (resultCode == RESULT_OK) {
                Uri resultUri = result.getUri();
                try {
                    InputStream stream = getContentResolver().openInputStream(resultUri);
                    photo = BitmapFactory.decodeStream(stream);
                    ByteArrayOutputStream stream1 = new ByteArrayOutputStream();
                    photo.compress(Bitmap.CompressFormat.JPEG, 80 , stream1);
                    user_pic = stream1.toByteArray();
                } catch (Exception e) {

                }
                Glide.with(getApplicationContext()).load(resultUri).into(imgProf);
            } else if (resultCode == CropImage.CROP_IMAGE_ACTIVITY_RESULT_ERROR_CODE) {
                Exception error = result.getError();
            }
        }

        // Camera and gallery results both end in cropmyImage, which returns here under the crop
        // code. The sequence is always pick, then crop, then store.
        switch (requestCode) {
            case PICK_FROM_CAMERA: {
                // The camera thumbnail is written at quality 100 to the cache file profile.png,
                // giving the cropper a file URI to read. The same filename is reused for the
                // upload file at save time.
                Bundle extras = intent.getExtras();
                photo = (Bitmap) extras.get("data");

                ByteArrayOutputStream stream = new ByteArrayOutputStream();
                photo.compress(Bitmap.CompressFormat.JPEG, 100, stream);

                byte[] byteArray = stream.toByteArray();
                try {
                    File file = new File(this.getCacheDir(), "profile.png");
                    FileOutputStream fos = new FileOutputStream(file);
                    fos.write(byteArray);
                    fos.flush();
                    fos.close();
                    mImageCaptureUri = Uri.fromFile(file);
                } catch (IOException e) {
                    e.printStackTrace();
                }

                cropmyImage();
            }

            break;
            // Shows a bitmap from the "data" extra when one is present, then deletes the file
            // behind mImageCaptureUri.
            case CROP_FROM_CAMERA: {
                Bundle extras = intent.getExtras();

                if (extras != null) {
                    photo = extras.getParcelable("data");
                    imgProf.setImageBitmap(photo);
                }

                File f = new File(mImageCaptureUri.getPath());

                if (f.exists())
                    f.delete();
                break;
            }

            case PICK_FROM_FILE: {
                // The gallery URI itself becomes the crop source. The bitmap decode must succeed
                // for cropping to start, because an IOException skips cropmyImage.
                mImageCaptureUri = intent.getData();

                try {
                    photo = MediaStore.Images.Media.getBitmap(this.getContentResolver(), mImageCaptureUri);
                    cropmyImage();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
        }
    }

    /**
     * Starts a square 1:1 crop with guidelines shown. The result comes back to onActivityResult
     * under CropImage.CROP_IMAGE_ACTIVITY_REQUEST_CODE. mImageCaptureUri must be set before this
     * call.
     */
    public void cropmyImage() {
        CropImage.activity(mImageCaptureUri)
                .setGuidelines(CropImageView.Guidelines.ON)
                .setAspectRatio(1, 1)
                .start(this);

    }


    /**
     * Shows a progress dialog, writes user_pic to the cache file when a new photo exists, then
     * sends a multipart update that carries the member's id. On status "1" it also updates the
     * local row and returns the form to read-only before the success dialog; on status "0" it
     * shows a toast. The progress dialog is hidden on every response and on failure.
     */
    void UpdateFamilyMemberInfo() {
              System.out.println("update kid 1");
              fenrezo.utils.Utility.showProgressDialog(AddFamilyMatrimony.this, "Loading");

              if (user_pic != null) {
                  // A failed write is only printed, and the request is still sent.
                  try {
                      file = new File(this.getCacheDir(), "profile.png");


                      FileOutputStream fos = null;
                      fos = new FileOutputStream(file);

                      fos.write(user_pic);
                      fos.flush();
                      fos.close();
                  } catch (Exception e) {
                      e.printStackTrace();
                  }
              }
              System.out.println("kid id in update webservice"+objGetSet.getId());
              System.out.println("kid family is"+ProfileActivity.family_id);
              System.out.println("user id"+ProfileActivity.user_id);
              System.out.println("kid name-->"+objGetSet.getMemberName());
              System.out.println("getMemberGender name-->"+objGetSet.getMemberGender());


        // The argument order must match the updateKid service method: name, user id, relation,
        // gender, phone, family id, member id, then the picture part named "member_picture". The
        // user id and family id come from ProfileNewActivity's static fields.
        updatefamily = ApiManager.getService().updateKid(
                fenrezo.utils.Utility.getRetroRequestString(objGetSet.getMemberName()),
                fenrezo.utils.Utility.getRetroRequestString(ProfileNewActivity.user_id),
                fenrezo.utils.Utility.getRetroRequestString(objGetSet.getMemberRelation()),
                fenrezo.utils.Utility.getRetroRequestString(objGetSet.getMemberGender()),
                fenrezo.utils.Utility.getRetroRequestString(objGetSet.getMember_phone()),
                fenrezo.utils.Utility.getRetroRequestString(ProfileNewActivity.family_id),
                fenrezo.utils.Utility.getRetroRequestString(objGetSet.getId()),
                fenrezo.utils.Utility.getRetroRequestImage("member_picture", file));


        // On Android, Retrofit delivers these callbacks on the main thread, so views, toasts and
        // dialogs are touched directly.
        updatefamily.enqueue(new Callback<UserWrapper>() {
            @Override
            public void onResponse(Call<UserWrapper> call, Response<UserWrapper> response) {
                UserWrapper data = response.body();
                if (response.isSuccessful()) {
                    System.out.println("update kid status->"+data.getStatus());
                    System.out.println("update kid msg->"+data.getMessage());
                    if (data.getStatus().equals("1")) {
                        // The local copy changes only after the server confirms the update with
                        // status "1".
                        new DB_AddfamilyMatrimony(AddFamilyMatrimony.this).updateContact(objGetSet);
                        EnableDisableEdit(false);
                        imgEditData.setVisibility(View.VISIBLE);
                        btnSaveUpper.setVisibility(View.GONE);
                        btnSaveBottom.setVisibility(View.GONE);

                        showSuccessDialog(true,"Profile Updated");

                    } else if (data.getStatus().equals("0")) {
                        Toast.makeText(getApplicationContext(), "Failed to update", Toast.LENGTH_SHORT).show();
                    }

                    fenrezo.utils.Utility.hideProgressBar();
                }
                else{
                    fenrezo.utils.Utility.hideProgressBar();
                    System.out.println("error in server");
                }
            }

            @Override
            public void onFailure(Call<UserWrapper> call, Throwable t) {
                Toast.makeText(getApplicationContext(), "Failed to update", Toast.LENGTH_SHORT).show();
                  fenrezo.utils.Utility.hideProgressBar();

            }
        });
    }


    /**
     * Follows the same file-then-upload order as UpdateFamilyMemberInfo, but sends no member id
     * because the server assigns one.
     */
    void registerFamilyMember(){
        if (user_pic != null) {
            try {
                file = new File(this.getCacheDir(), "profile.png");

                FileOutputStream fos = null;
                fos = new FileOutputStream(file);

                fos.write(user_pic);
                fos.flush();
                fos.close();
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        fenrezo.utils.Utility.showProgressDialog(this, "Loading");
        registerfamilycall = ApiManager.getService().registerFamilyInfo(
                fenrezo.utils.Utility.getRetroRequestString(objGetSet.getMemberName()),
                fenrezo.utils.Utility.getRetroRequestString(ProfileNewActivity.user_id),
                fenrezo.utils.Utility.getRetroRequestString(objGetSet.getMemberRelation()),
                fenrezo.utils.Utility.getRetroRequestString(objGetSet.getMemberGender()),
                fenrezo.utils.Utility.getRetroRequestString(objGetSet.getMember_phone()),
                fenrezo.utils.Utility.getRetroRequestString(ProfileNewActivity.family_id),
                fenrezo.utils.Utility.getRetroRequestImage("member_picture", file));

        System.out.println("kid pic"+file);
        registerfamilycall.enqueue(new Callback<UserWrapper>() {
            @Override
            public void onResponse(Call<UserWrapper> call, Response<UserWrapper> response1) {
                if (response1.isSuccessful()) {
                    fenrezo.utils.Utility.hideProgressBar();
                    UserWrapper res = response1.body();
                    if (res.getStatus().equals("1")) {
                        fenrezo.utils.Utility.hideProgressBar();
                        // The server-assigned id is stored on the member before the local insert,
                        // so a later update of this member can send it.
                        objGetSet.setId(String.valueOf(res.getId()));
                        new DB_AddfamilyMatrimony(AddFamilyMatrimony.this).insertdata(objGetSet);
                        ContentValues values = new ContentValues();
                        // Re-encodes the chosen photo at quality 80, or the bundled contact image
                        // at quality 100, into user_pic.
                        if (photo != null) {
                            ByteArrayOutputStream stream = new ByteArrayOutputStream();
                            photo.compress(Bitmap.CompressFormat.JPEG, 80, stream);
                            user_pic = stream.toByteArray();
                            values.put("profile_pic", user_pic);
                        } else {
                            Bitmap bitmap = BitmapFactory.decodeResource(getResources(),
                                    R.drawable.contact);
                            ByteArrayOutputStream stream = new ByteArrayOutputStream();
                            bitmap.compress(Bitmap.CompressFormat.JPEG, 100, stream);
                            user_pic = stream.toByteArray();
                            values.put("profile_pic", user_pic);
                        }
                        showSuccessDialog(true,"Profile saved sucessfully");
                        EnableDisableEdit(false);
                        imgEditData.setVisibility(View.VISIBLE);
                        btnSaveUpper.setVisibility(View.GONE);
                        btnSaveBottom.setVisibility(View.GONE);
                    } else if (res.getStatus().equals("0")) {
                        fenrezo.utils.Utility.hideProgressBar();
                        showSuccessDialog(false,"Registeration failed");
                    }
                } else {
                    fenrezo.utils.Utility.hideProgressBar();
                    try {
                        System.out.println("error in res"+response1.errorBody().string());
                    } catch (IOException e) {
                        e.printStackTrace();
                    }
                }
            }
            @Override
            public void onFailure(Call<UserWrapper> call, Throwable t) {
                fenrezo.utils.Utility.hideProgressBar();
                Toast.makeText(getApplicationContext(), "Registration failed.Try again.", Toast.LENGTH_SHORT).show();
            }
        });

    }




    // Bound to the male radio button
    @Nullable
    @OnClick(R.id.addfamily_radiomale)
    public void radiomaleClick(){
        radio_btn_male.setChecked(true);
    }

    // Bound to the female radio button
    @Nullable
    @OnClick(R.id.addfamily_radiofemale)
    public void radiofemaleClick(){

        radio_btn_female.setChecked(true);
    }


    /**
     * Both save buttons call savebtnclickEvent, so any change to validation or routing affects
     * both.
     */
    @Nullable
    @OnClick(R.id.addfamily_btn_Save_prof)
    public void savebtnclick() {
        savebtnclickEvent();

    }

    @Nullable
    @OnClick(R.id.addfamily_update_save)
    public void saveupperbtnclick() {
        savebtnclickEvent();
    }


    /**
     * Reached through an optional lookup, so a layout without the edit menu never calls this
     * method.
     */
    @Nullable
    @OnClick(R.id.addfamily_edit_menu)
    public void editbtnclick() {
        editbtnclickEvent();

    }



    /**
     * Also replaces the system back action. Instead of popping this screen, it starts
     * ProfileNewActivity with CLEAR_TOP, which removes activities above an existing instance of
     * it, and then finishes this one.
     */
    @Override
    @Nullable
    @OnClick(R.id.arrow)
    public void onBackPressed() {
        Intent in = new Intent(AddFamilyMatrimony.this, ProfileNewActivity.class);
        in.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        startActivity(in);
        finish();


    }

    /**
     * CLEAR_TASK combined with NEW_TASK empties the current task before Menu starts, so no earlier
     * screens remain behind Menu.
     */
    @Nullable
    @OnClick(R.id.home_icon)
    public void homeBtnClick() {
        Intent intent = new Intent(AddFamilyMatrimony.this, Menu.class);
        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK);
        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        startActivity(intent);
        finish();

    }

    /**
     * Reuses the single dialog built in setDateTimeField. Its picker keeps the last chosen date
     * between openings.
     */
    @Nullable
    @OnClick(R.id.addfamily_profedit_birthdate)
    public void showDatePicker() {
        datePickerDialog.show();
    }

    /**
     * On success, the dialog's button opens ProfileNewActivity and finishes this screen. On
     * failure, it only dismisses the dialog and leaves the form as filled so the user can retry.
     */
    private void showSuccessDialog(boolean isSuccess,String msg)
    {
        if(isSuccess)
        {
            fenrezo.utils.Utility.sweetDialogShow(AddFamilyMatrimony.this, SweetAlertDialog.SUCCESS_TYPE, new SweetAlertDialog.OnSweetClickListener() {
                @Override
                public void onClick(SweetAlertDialog sweetAlertDialog) {
                    Intent intent = new Intent(getApplicationContext(), ProfileNewActivity.class);
                    startActivity(intent);
                    finish();
                }
            }, AppConstants.SUCCESS, msg);
            return;
        }

        else
        {
            fenrezo.utils.Utility.sweetDialogShow(AddFamilyMatrimony.this, SweetAlertDialog.ERROR_TYPE, new SweetAlertDialog.OnSweetClickListener() {
                @Override
                public void onClick(SweetAlertDialog sweetAlertDialog) {
                    sweetAlertDialog.dismissWithAnimation();
                }
            }, AppConstants.FAILURE, msg);
            return;
        }
    }

    /**
     * Reads every row of Profile_table and keeps the ID and family_id of the last row, because
     * each pass overwrites both values. With no rows, u_id and family_id keep their previous
     * values.
     */
    public void find_UID() {

        db=openOrCreateDatabase("Fenrezo.db",MODE_PRIVATE,null);
        Cursor cursor=db.rawQuery("select * from Profile_table",null);


        if(cursor!=null)
        { if(cursor.moveToFirst())
        {
            do{
                u_id=cursor.getString(cursor.getColumnIndex("ID"));
                family_id = cursor.getString(cursor.getColumnIndex("family_id"));
            } while(cursor.moveToNext());
        }
        }

        db.close();
    }
}

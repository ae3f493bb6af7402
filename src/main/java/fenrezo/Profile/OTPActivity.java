/*
 * Runs a phone-number sign-in screen. The user enters a 10-digit number and asks the server for an
 * OTP, and the reply's status picks the next path: "1" shows the login button and "0" shows the
 * register button. Login sends the number, the OTP and the Firebase token. On status "1" it saves
 * the user id in shared preferences, creates the local SQLite profile table, inserts the first
 * returned profile and opens the menu. Registration makes no server call here and hands the number
 * and OTP to the registration screen. The mobile and OTP fields carry state between clicks, so the
 * OTP request must come first.
 */
package fenrezo.Profile;

import android.content.ContentValues;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.Toolbar;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.ButterKnife;
import butterknife.OnClick;

import com.suyashaijmf.R;

import java.io.IOException;
import java.net.SocketTimeoutException;
import java.util.ArrayList;
import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

import fenrezo.Firebase.MyFirebaseInstanceId;
import fenrezo.Menu;
import fenrezo.RegistrationActivity;
import fenrezo.Server.ApiManager;
import fenrezo.utils.NetworkUtils;
import fenrezo.utils.Utility;

public class OTPActivity extends AppCompatActivity {

    Toolbar toolbar;
    TextView toolbar_title;

    /**
     * Profile records from the last successful login; saveInDatabse reads this field as well as
     * its parameter.
     */
    public List<UserData> dataList;
    public List<Family> familydataList;
    String OTP, mobile,message, url,spousurl,Mob,Email,Birthdate,Anniversary,MaritialStatus,Landline;
    String Fname,Mname,Lname,Res_Address,Res_City,Res_Pin,Res_Phone,Res_Phone2,Res_Rajasthan,Res_Whatsapp,Res_Facebok,Res_Googleplus;
    String Res_Twitter,Res_LinkedIn,Gender,SpouseName,Matrimony,Comp_Name,Comp_Address,Comp_City,Comp_Pin,Comp_Phone,Comp_Website,Comp_Email,Comp_Busi_Cat;
    String id,localid;

    String Set_Mob,Set_localid,Set_id,Set_Email,Set_Birthdate,Set_Anniversary,Set_MaritialStatus,Set_Landline;
    String Set_Fname,Set_Mname,Set_Lname,Set_Res_Address,Set_Res_City,Set_Res_Pin,Set_Res_Phone,Set_Res_Phone2,Set_Res_Rajasthan,Set_Res_Whatsapp,Set_Res_Facebok,Set_Res_Googleplus;
    String Set_Res_Twitter,Set_Res_LinkedIn,Set_Gender,Set_SpouseName,Set_Matrimony,Set_url,Set_Comp_Name,Set_Comp_Address,Set_Comp_City,Set_Comp_Pin,Set_Comp_Phone,Set_Comp_Website,Set_Comp_Email,Set_Comp_Busi_Cat;

    /**
     * Name of the private preferences file that getLogin writes the user id into.
     */
    public static final String UserPREFERENCES = "UserPrefs" ;
    public static final String UserId = "UserIdKey";
    EditText editTextMobile, editTextOTP;
    Button btngetOTP, btnregister, btnLogin;
    Call<UserWrapper> getOTP;
    Call<UserWrapper> doLogin,doRegister;
    SharedPreferences sharedpreferences;
    SQLiteDatabase db;
    /**
     * Number of matching tables found by check.
     */
    int count;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_otp);
        // Attaches the @OnClick handlers through the generated binder; the views are then looked
        // up by hand for the visibility changes below.
        ButterKnife.bind(this);

        editTextMobile = (EditText) findViewById(R.id.edit_mobilenumber);
        editTextOTP = (EditText) findViewById(R.id.edit_my_password);
        btnLogin = (Button) findViewById(R.id.btn_get_login);
        btnregister = (Button) findViewById(R.id.btn_get_register);
        btngetOTP = (Button) findViewById(R.id.btn_get_otp);
        // Login stays hidden until the OTP reply shows the number is already registered.
        btnLogin.setVisibility(View.GONE);

        toolbar_title = (TextView) findViewById(R.id.toolbar_title);
        sharedpreferences = getSharedPreferences(UserPREFERENCES, Context.MODE_PRIVATE);
    }

    @OnClick(R.id.btn_get_otp)
    void getotpClick() {

        mobile = editTextMobile.getText().toString();
        // True only for exactly 10 characters; "98765" (5) or an 11-character entry shows the
        // toast. Only the length is checked, not whether the characters are digits.
        if(mobile.length() >= 10 && mobile.length() <= 10){
            // Locks the number, so the value the OTP was requested for is the one later sent to
            // login or registration.
            editTextMobile.setEnabled(false);
            if(NetworkUtils.isNetworkAvailable(getApplicationContext())) {
                getOTPFromServer(mobile);
                System.out.println("mob" + mobile);
            }
            else
                Toast.makeText(getApplicationContext(), "Check your network connection", Toast.LENGTH_SHORT).show();
        }
        else
            Toast.makeText(getApplicationContext(), "Enter 10 digit mobile number", Toast.LENGTH_SHORT).show();

    }
    @OnClick(R.id.btn_get_register)
    void btn_get_registerClick() {
        // Registration reuses the mobile field set in getotpClick; the register button only
        // appears after a status "0" OTP reply, so that value is set by then.
        OTP = editTextOTP.getText().toString().trim();
        if(!OTP.isEmpty()){
            // The server checks the OTP with the registration, as it does with the login.
            Intent intent = new Intent(this, RegistrationActivity.class);
            intent.putExtra("mobile",mobile);
            intent.putExtra("otp",OTP);
            startActivity(intent);
            // Finishing removes this screen, so Back from registration does not return here.
            finish();
        }
        else{
            Toast.makeText(this, "Enter Correct otp", Toast.LENGTH_SHORT).show();
        }

    }

    @OnClick(R.id.btn_get_login)
    void btn_get_loginClick() {
        OTP = editTextOTP.getText().toString().trim();
        // Re-read and trimmed here, while getotpClick stores the untrimmed text. An empty OTP is
        // not checked and is sent to the server as is.
        mobile = editTextMobile.getText().toString().trim();

        if(NetworkUtils.isNetworkAvailable(getApplicationContext())) {
            getLogin(mobile);
        }
        else
            Toast.makeText(getApplicationContext(), "Check your network connection", Toast.LENGTH_SHORT).show();
    }

    void getOTPFromServer(String mobile) {
        // Every path of both callbacks below hides this dialog again.
        Utility.showProgressDialog(OTPActivity.this, "Loading..");

        getOTP = ApiManager.getService().generateOtp(mobile,"1");
        getOTP.enqueue(new Callback<UserWrapper>() {
            @Override
            public void onResponse(Call<UserWrapper> call, Response<UserWrapper> response) {
                // Retrofit gives a null body for non-2xx responses, which this branch covers.
                UserWrapper wrapper = response.body();
                if (wrapper == null) {
                    Utility.hideProgressBar();
                    Toast.makeText(getApplicationContext(), "Oops! Something went wrong. Please try again.", Toast.LENGTH_SHORT).show();
                    return;
                }
                message = wrapper.getMessage();
                // Status "1" means the number is registered. The login path replaces the register
                // and OTP buttons, and the OTP box is shown for input.
                if(wrapper.getStatus()!=null && wrapper.getStatus().equals("1")){
                    Log.e("Status from API If :", wrapper.getStatus());
                    btnregister.setVisibility(View.GONE);
                    btngetOTP.setVisibility(View.GONE);
                    btnLogin.setVisibility(View.VISIBLE);
                    editTextOTP.setVisibility(View.VISIBLE);
                }
                else if(wrapper.getStatus()!=null && wrapper.getStatus().equals("0")){
                    editTextOTP.setVisibility(View.VISIBLE);
                    btnregister.setVisibility(View.VISIBLE);
                    btngetOTP.setVisibility(View.GONE);
                    btnLogin.setVisibility(View.GONE);
                }

                Utility.hideProgressBar();
            }

            @Override
            public void onFailure(Call<UserWrapper> call, Throwable t) {
                // Only timeouts get a message; other failures just close the dialog.
                if (t instanceof SocketTimeoutException) {
                    Toast.makeText(getApplicationContext(), "Socket Time out. Please try again.", Toast.LENGTH_LONG).show();
                }
                Utility.hideProgressBar();
            }
        });
    }
    void getLogin(String mobile) {
        Utility.showProgressDialog(OTPActivity.this, "Loading..");
        // Sends the OTP field from the click handler and the token held statically in
        // MyFirebaseInstanceId.
        doLogin = ApiManager.getService().doLogin("1",mobile,OTP, MyFirebaseInstanceId.token,"A");
        doLogin.enqueue(new Callback<UserWrapper>() {
            @Override
            public void onResponse(Call<UserWrapper> call, Response<UserWrapper> response) {
                UserWrapper wrapper = response.body();
                // The body is read only inside this branch, where the response is a 2xx.
                if (response.isSuccessful()) {
                    if (wrapper.getStatus() != null && wrapper.getStatus().equals("1")) {

                        // Must run before saveInDatabse, because the insert needs Profile_table to
                        // exist.
                        createDatabase();


                        String userId  = String.valueOf(wrapper.getUserId());
                        SharedPreferences.Editor editor = sharedpreferences.edit();
                        editor.putString("UserId", userId);
                        // commit writes synchronously, so the id is stored before the menu starts.
                        editor.commit();

                        dataList = new ArrayList<>();
                        // Assigned to the field rather than just passed, because saveInDatabse
                        // reads this.dataList for most columns.
                        dataList = wrapper.getResult();
                        saveInDatabse(dataList);
                        Intent intent = new Intent(OTPActivity.this, Menu.class);
                        startActivity(intent);
                        OTPActivity.this.finish();
                    }
                    else if(wrapper.getStatus() != null && wrapper.getStatus().equals("0")){
                        Toast.makeText(getApplicationContext(), "Please enter correct otp", Toast.LENGTH_SHORT).show();
                    }
                    // Reached for both status values; a status of "0" keeps the user here to retry
                    // the OTP.
                    Utility.hideProgressBar();
                } else {
                    Utility.hideProgressBar();
                    try {

                        // Reading the error body can throw IOException, which is only printed.
                        System.out.println("error in response login"+response.errorBody().string());
                    } catch (IOException e) {
                        e.printStackTrace();
                    }

                }
            }

            @Override
            public void onFailure(Call<UserWrapper> call, Throwable t) {
                Utility.hideProgressBar();
                Toast.makeText(getApplicationContext(), "Oops! Something went wrong. Please try again.", Toast.LENGTH_SHORT).show();
            }
        });
    }

    /**
     * Opens or creates Fenrezo.db and creates Profile_table only if absent, so existing rows
     * survive repeated logins; the handle is closed before returning.
     */
    protected void createDatabase() {
        //creating database if it does not exist already
        db = openOrCreateDatabase("Fenrezo.db", MODE_PRIVATE, null);
        //creating database table if it does not exist in the database
        db.execSQL("CREATE TABLE IF NOT EXISTS Profile_table("
                + "ID VARCHAR2,"
                + "profimage_url VARCHAR2,"
                + "spousimageurl VARCHAR2,"
                + "profile_pic BLOB,"
                + "localID VARCHAR2,"
                + "first_name VARCHAR2,"
                + "middle_name VARCHAR2,"
                + "last_name VARCHAR2,"
                + "gender VARCHAR2,"
                + "mobile VARCHAR2,"
                + "mobile2 VARCHAR2,"
                + "email VARCHAR2,"
                + "dob VARCHAR2,"
                + "doa VARCHAR2,"
                + "spouse VARCHAR2,"
                + "company VARCHAR2,"
                + "business_category VARCHAR2,"
                + "company_address VARCHAR2,"
                + "company_city VARCHAR2,"
                + "company_pincode VARCHAR2,"
                + "company_phone VARCHAR2,"
                + "company_website VARCHAR2,"
                + "company_email VARCHAR2,"
                + "residence_phone VARCHAR2,"
                + "residence_phone2 VARCHAR2,"
                + "residence_address VARCHAR2,"
                + "residence_city VARCHAR2,"
                + "residence_pincode VARCHAR2,"
                + "rajasthan_address VARCHAR2,"
                + "facebook VARCHAR2,"
                + "whatsapp VARCHAR2,"
                + "googlePlus VARCHAR2,"
                + "twitter vARCHAR2,"
                + "linkedIn VARCHAR2,"
                + "marital_status VARCHAR2,"
                + "matrimony VARCHAR2,"
                + "is_commitee_members VARCHAR2,"
                + "committee_role VARCHAR2,"
                + "group1 VARCHAR2,"
                + "blood_group VARCHAR2,"
                + "age VARCHAR2,"
                + "spouse_mobile VARCHAR2,"
                + "spouse_age VARCHAR2,"
                + "spouse_dob VARCHAR2,"
                + "spouse_blood_group VARCHAR2,"
                + "family_id VARCHAR2,"
                + "state VARCHAR2,"
                + "spouse_pic BLOB"+");");
        // Closed here, so saveInDatabse has to reopen the database.
        db.close();
    }

    /**
     * Writes only the first profile in the list, and only the id, name, contact, state and
     * committee columns. An empty list throws IndexOutOfBoundsException at the first get.
     */
    public void saveInDatabse(List<UserData> dataList) {

        ContentValues values = new ContentValues();

        // Reopened because createDatabase closed its handle.
        db = openOrCreateDatabase("Fenrezo.db", MODE_PRIVATE, null);
        values.clear();

        values.put("ID", dataList.get(0).getId());
        values.put("localID", localid);
        values.put("profimage_url", this.dataList.get(0).getUserPic());
        values.put("first_name",  this.dataList.get(0).getFirstName());
        values.put("middle_name",  this.dataList.get(0).getMiddleName());
        values.put("last_name",  this.dataList.get(0).getLastName());
        values.put("gender",  this.dataList.get(0).getGender());
        values.put("mobile",  this.dataList.get(0).getMobile());
        values.put("mobile2",  this.dataList.get(0).getMobile2());
        values.put("email",  this.dataList.get(0).getEmail());
        values.put("state",  this.dataList.get(0).getState());
        values.put("committee_role",  this.dataList.get(0).getCommittee_role());
        // Derived from the role: "Secretary" gives "1", while null or "" gives "0".
        values.put("is_commitee_members",  TextUtils.isEmpty(this.dataList.get(0).getCommittee_role()) ? "0" : "1");

        try {
            long i;
            // Every call appends a new row, because nothing checks for an existing ID. insert
            // returns -1 when the row cannot be written.
            i = db.insert("Profile_table", null, values);
            if(i<0)
                Toast.makeText(getApplicationContext(),"Data not Added",Toast.LENGTH_SHORT).show();
        }catch(Exception e){}
        db.close();
    }

    /**
     * Decides where to go from whether Profile_table exists: with no table the OTP screen is
     * started, and with the table the menu is started. Either way this activity finishes.
     */
    public void check(){
        db = openOrCreateDatabase("Fenrezo.db", MODE_PRIVATE, null);
        // sqlite_master lists the database's tables, so this returns one row when Profile_table
        // exists and none otherwise.
        Cursor cursor = db.rawQuery("select DISTINCT tbl_name from sqlite_master where tbl_name = 'Profile_table'", null);
        count = cursor.getCount();
        if (cursor != null) {
            if(count <= 0) {
                // Profile table does not exist yet
                startActivity(new Intent(getApplicationContext(), OTPActivity.class));
                finish();
            } else {
                cursor.close();
                // Profile table exists
                startActivity(new Intent(getApplicationContext(), Menu.class));
                finish();
            }
        }
    }
}

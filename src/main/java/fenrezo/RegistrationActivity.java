/*
 * Collects a new user's sign-up details and posts them with Volley to the registration endpoint.
 * On success it keeps the returned user id in shared preferences and in a local SQLite profile
 * row, then opens Menu. onCreate wires the views and fills the mobile number and OTP from the
 * launching intent. It also starts two Retrofit calls that fill the state and business-category
 * spinners. Each spinner selection writes the chosen item's id into a TextView, and the Register
 * click reads those TextViews, so the ids reach the request only through them.
 */
package fenrezo;

import android.app.DatePickerDialog;
import android.content.ContentValues;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.database.sqlite.SQLiteDatabase;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.text.InputType;
import android.view.View;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.DatePicker;
import android.widget.EditText;
import android.widget.Spinner;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.android.volley.Request;
import com.android.volley.RequestQueue;
import com.android.volley.Response;
import com.android.volley.error.AuthFailureError;
import com.android.volley.error.VolleyError;
import com.android.volley.request.StringRequest;
import com.android.volley.toolbox.Volley;
import com.suyashaijmf.R;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;

import org.json.JSONObject;

import retrofit2.Call;

import fenrezo.Firebase.MyFirebaseInstanceId;
import fenrezo.Profile.OTPActivity;
import fenrezo.Profile.Profile_Categor_Adapter;
import fenrezo.Profile.State_adapter;
import fenrezo.Profile.UserData;
import fenrezo.Profile.UserWrapper;
import fenrezo.Profile.Userinfowrapper;
import fenrezo.Profile.state_response;
import fenrezo.Profile.state_wrapper;
import fenrezo.Profile.userinforesponse;
import fenrezo.Server.ApiManager;
import fenrezo.businesslisting.category_response;
import fenrezo.businesslisting.categorywrappe;
import fenrezo.utils.NetworkUtils;

/**
 * Implements View.OnClickListener so the activity itself handles taps on Dob through onClick.
 */
public class RegistrationActivity extends AppCompatActivity implements View.OnClickListener {
    /**
     * Endpoint for the registration POST, read from the app constants when the activity is
     * created.
     */
    String Url=fenrezo.FixName.AppConstants.REGISTRATION_URL;
    EditText FirstName,LastName,Mobile, Dob, City,Email;
    Button Register,Cancel;
    private SimpleDateFormat dateFormatter;
    /**
     * Form values copied from the fields on each Register click and read later by getParams, after
     * the request is queued. email, dateob and ciity keep their initial values when their fields
     * are left empty, and those values are what gets sent.
     */
    String fn,ln,mob,email="",dateob=" ",ciity="",otp ;
    DatePickerDialog datePickerDialog;
        SharedPreferences sharedpreferences;
    /**
     * Preferences file that receives the server's user id after a successful registration.
     */
    public static final String UserPREFERENCES = "UserPrefs" ;
    public static final String UserId = "UserIdKey";
    /**
     * Sent as device_type with every registration request.
     */
    String type="A";
    SQLiteDatabase db;
    Profile_Categor_Adapter cat_adapter;
    State_adapter stateAdapter;
    Call<state_wrapper> stateWrapperCall;
    /**
     * selected_state holds the chosen state's id, not its name: it is copied from mtxtstate, which
     * the spinner listener fills with getId(). It also decides which row GetState preselects.
     */
    String state_id,selected_state="";
    List<state_response> stateResultList;
    Call<categorywrappe> categoryWrapperCall;
    List<category_response> categoryResultList;
    /**
     * Same roles as the state fields above, for the business category.
     */
    String category_id,selected_category="";
    /**
     * Carry the selected ids from the spinner listeners to the Register click handler.
     */
    TextView mtxtcategory,mtxtstate;
    Call<UserWrapper> updatecall;
    UserData data,userdata;
    Call<Userinfowrapper> userinfowrapperCall;
    List<userinforesponse> userinforesponseList;
    /**
     * Filled by the ButterKnife binder during ButterKnife.bind in onCreate; they must not be
     * private because the binder assigns them directly.
     */
    @Bind(R.id.spin_business_cat)
    Spinner spin_category;
    @Bind(R.id.spin_state)
    Spinner spin_state;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_registration);
        // bind must follow setContentView, because the binder looks the spinners up in the
        // inflated layout and would fail before it exists.
        ButterKnife.bind(this);
        FirstName=(EditText)findViewById(R.id.edt_firstname);
        LastName=(EditText)findViewById(R.id.edt_lastname);
        Mobile=(EditText)findViewById(R.id.mobileno);
        Email=(EditText)findViewById(R.id.edt_email);
        Dob=(EditText)findViewById(R.id.edt_dob);
        City=(EditText)findViewById(R.id.edt_city);
        mtxtcategory = (TextView) findViewById(R.id.txtcategory);
        mtxtstate = (TextView) findViewById(R.id.txtstate);
        Register=(Button)findViewById(R.id.btn_register);
        Cancel=(Button)findViewById(R.id.btn_cancel);
        // Cancel opens OTPActivity without finishing this screen, so this screen stays on the back
        // stack.
        Cancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent i =new Intent(RegistrationActivity.this,OTPActivity.class);
                startActivity(i);
            }
        });
        // When the mobile number is passed as an extra it is filled in ahead of time, but the user
        // can still edit it. The OTP typed on the sign-in screen is sent for the server to check.
        Bundle extras = getIntent().getExtras();
        if (extras != null) {
            String mob = extras.getString("mobile");
            Mobile.setText(mob);
            // otp stays null when the launching intent carries no "otp" extra.
            otp = extras.getString("otp");
        }
        Register.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Each required field is checked on its own rather than stopping at the first gap,
                // so one click marks every empty required field with an error.
                boolean valid = true;
                if (FirstName.getText().toString().equals("")){
                    FirstName.setError("Enter First Name");
                    valid = false;
                }
                else {
                    fn=FirstName.getText().toString();
                }
                if (LastName.getText().toString().equals("")){
                    LastName.setError("Enter Last Name");
                    valid = false;
                }
                else {
                    ln=LastName.getText().toString();
                }
                if (Mobile.getText().toString().equals("")){
                    Mobile.setError("Enter Mobile no.");
                    valid = false;
                }
                else {
                    mob=  Mobile.getText().toString();
                }
                // Optional fields overwrite their stored value only when non-empty.
                if (!Email.getText().toString().equals("")){
                    email= Email.getText().toString();
                }
                if (!Dob.getText().toString().equals("")){
                    dateob=  Dob.getText().toString();
                }
                if (!City.getText().toString().equals("")){
                    ciity= City.getText().toString();
                }
                // These TextViews hold ids written by the spinner listeners; e.g. selecting a
                // state whose getId() is "7" makes selected_state "7".
                if (!mtxtstate.getText().toString().equals("")){
                    selected_state= mtxtstate.getText().toString();
                }
                if (!mtxtcategory.getText().toString().equals("")){
                    selected_category= mtxtcategory.getText().toString();
                }
                // Required fields missing: don't send a request with empty values
                if (!valid) {
                    return;
                }
                // The network check runs only after validation, so offline users still see field
                // errors first.
                if(NetworkUtils.isNetworkAvailable(RegistrationActivity.this)) {
                    RegisterDatatoserver();
                }
                else{
                    Toast.makeText(getBaseContext(), "Please check your network connection", Toast.LENGTH_SHORT).show();
                }
            }
        });
        // Preferences and the date formatter are set up here, before any click or response
        // callback can use them.
        sharedpreferences = getSharedPreferences(UserPREFERENCES, Context.MODE_PRIVATE);
        dateFormatter = new SimpleDateFormat("dd-MM-yyyy", Locale.US);
        // TYPE_NULL keeps the keyboard from opening, so the date comes only from the picker that
        // setDateTimeField attaches.
        Dob.setInputType(InputType.TYPE_NULL);
        setDateTimeField();
        // Both lists load asynchronously; the spinners stay empty until their responses arrive.
        GetState();
        GetCategory();
    }

    /**
     * Builds the date-of-birth picker once, opening on today's date, and makes this activity
     * handle taps on Dob so onClick can show it.
     */
    private void setDateTimeField() {
        Dob.setOnClickListener(this);
        Calendar newCalendar = Calendar.getInstance();
        newCalendar.add(Calendar.YEAR, 0);
        // Current time in milliseconds, used below as the latest selectable date so a birth date
        // cannot be in the future.
        final long currentdate = newCalendar.getTime().getTime();
        datePickerDialog = new DatePickerDialog(this,DatePickerDialog.THEME_HOLO_LIGHT, new DatePickerDialog.OnDateSetListener() {

            @Override
            public void onDateSet(DatePicker view, int year, int monthOfYear, int dayOfMonth) {

                // monthOfYear is zero-based, as Calendar expects: picking 5 March 2001 arrives as
                // (2001, 2, 5) and is shown as "05-03-2001" through dateFormatter.
                Calendar newDate = Calendar.getInstance();
                newDate.set(year, monthOfYear, dayOfMonth);
                Dob.setText(dateFormatter.format(newDate.getTime()));
            }

        }, newCalendar.get(Calendar.YEAR), newCalendar.get(Calendar.MONTH), newCalendar.get(Calendar.DATE));
        datePickerDialog.getDatePicker().setMaxDate(currentdate);

    }

    /**
     * Shows a progress dialog, makes sure the local profile table exists, then queues the POST;
     * Volley later runs the listeners below on the main thread.
     */
    private void RegisterDatatoserver() {
        fenrezo.utils.Utility.showProgressDialog(RegistrationActivity.this, "Loading..");
        createDatabase();
        StringRequest postRequest = new StringRequest(Request.Method.POST, Url,
                new Response.Listener<String>() {
                    @Override
                    public void onResponse(String response) {
                        try {
                            // The progress dialog is hidden before parsing, so a response without
                            // "user_id" still dismisses it. The screen then stays open with a
                            // failure toast.
                            fenrezo.utils.Utility.hideProgressBar();
                            JSONObject jsonObj = new JSONObject(response);
                            // getString throws when user_id is absent, which skips all saving and
                            // navigation and lands in the catch below.
                            String userId=jsonObj.getString("user_id");
                            // commit writes synchronously, so the id is on disk before Menu
                            // starts.
                            SharedPreferences.Editor editor = sharedpreferences.edit();
                            editor.putString("UserId", userId);
                            editor.commit();
                            // The insert depends on createDatabase having run before the request
                            // was queued, so Profile_table exists here.
                            saveInDatabse(userId);
                            Intent intent = new Intent(RegistrationActivity.this, Menu.class);
                            startActivity(intent);
                            Toast.makeText(getApplicationContext(),"Registration Completed !!", Toast.LENGTH_LONG).show();
                        }
                        catch (Exception e) {
                            Toast.makeText(getApplicationContext(), "Registration failed", Toast.LENGTH_LONG).show();
                        }
                    }
                },
                new Response.ErrorListener() {
                    @Override
                    public void onErrorResponse(VolleyError error) {
                        fenrezo.utils.Utility.hideProgressBar();
                        // The fields are not cleared, so the user can press Register again with
                        // the same input.
                        Toast.makeText(getApplicationContext(), error.getMessage(), Toast.LENGTH_LONG).show();
                    }
                }
        ) {

            @Override
            protected Map<String, String> getParams() throws AuthFailureError {
                Map<String, String> params = new HashMap<String, String>();
                params.put("master_event_id", "1");
                params.put("mobile", mob);
                params.put("otp", otp);
                params.put("first_name", fn);
                params.put("last_name", ln);
                // Read from the static field in MyFirebaseInstanceId, taking whatever value it
                // holds when the body is built.
                params.put("device_token", MyFirebaseInstanceId.token);
                params.put("device_type", type);
                params.put("residence_city", ciity);
                params.put("residence_state", selected_state);
                params.put("business_category", selected_category);
                params.put("dob", dateob);
                if (!email.isEmpty()) {
                    params.put("email", email);
                }
                return params;
            }

        };
        RequestQueue queue = Volley.newRequestQueue(RegistrationActivity.this);
        queue.add(postRequest);
    }

    /**
     * Opens Fenrezo.db, creates Profile_table if it is not there yet, and closes it again. An
     * existing table is left unchanged, so adding a column here does not alter databases that
     * already have the table.
     */
    protected void createDatabase() {
        db = openOrCreateDatabase("Fenrezo.db", Context.MODE_PRIVATE, null);
        db.execSQL("CREATE TABLE IF NOT EXISTS Profile_table(ID VARCHAR2,profimage_url VARCHAR2,spousimageurl VARCHAR2,profile_pic BLOB,localID VARCHAR2,first_name VARCHAR2,middle_name VARCHAR2,last_name VARCHAR2,gender VARCHAR2,mobile VARCHAR2,mobile2 VARCHAR2,email VARCHAR2,dob VARCHAR2,doa VARCHAR2,spouse VARCHAR2,company VARCHAR2,business_category VARCHAR2,company_address VARCHAR2,company_city VARCHAR2,company_pincode VARCHAR2,company_phone VARCHAR2,company_website VARCHAR2,company_email VARCHAR2,residence_phone VARCHAR2,residence_phone2 VARCHAR2,residence_address VARCHAR2,residence_city VARCHAR2,residence_pincode VARCHAR2,rajasthan_address VARCHAR2,facebook VARCHAR2,whatsapp VARCHAR2,googlePlus VARCHAR2,twitter vARCHAR2,linkedIn VARCHAR2,marital_status VARCHAR2,matrimony VARCHAR2,is_commitee_members VARCHAR2,committee_role VARCHAR2,group1 VARCHAR2,blood_group VARCHAR2,age VARCHAR2,spouse_mobile VARCHAR2,spouse_age VARCHAR2,spouse_dob VARCHAR2,spouse_blood_group VARCHAR2,family_id VARCHAR2,state VARCHAR2,spouse_pic BLOB);");
        db.close();

    }

    /**
     * Inserts one row for the new user. Both ID and localID take the server's user id, text values
     * are read straight from the fields, and state and category hold the selected ids. Columns not
     * listed stay NULL.
     */
    public void saveInDatabse(String userId)
    {
        ContentValues ctv = new ContentValues();
        db = openOrCreateDatabase("Fenrezo.db",Context.MODE_PRIVATE, null);
        ctv.clear();
        ctv.put("ID", userId);
        ctv.put("localID",userId);
        ctv.put("first_name", FirstName.getText().toString());
        ctv.put("last_name",LastName.getText().toString());
        ctv.put("mobile",Mobile.getText().toString());
        ctv.put("dob",Dob.getText().toString());
        ctv.put("residence_city", City.getText().toString());
        ctv.put("business_category", selected_category);
        ctv.put("state", selected_state);
        ctv.put("committee_role", "");
        ctv.put("is_commitee_members", "0");
        try {
            // insert returns -1 on failure rather than throwing, which is the case the toast
            // reports.
            long rr = db.insert("Profile_table", null, ctv);
            if (rr >= 0) {
            } else {
                Toast.makeText(getApplicationContext(),"Data not Added", Toast.LENGTH_SHORT).show();
            }
        }
        catch (Exception e){
        }
        db.close();
    }

    /**
     * Only Dob is registered with this listener; the id check keeps any other view routed here
     * from opening the picker.
     */
    @Override
    public void onClick(View view) {
        if(view.getId() == R.id.edt_dob) {
            datePickerDialog.show();
        }
    }

    /**
     * Requests the state list with Retrofit; the callback runs on the main thread, so it can touch
     * the spinner directly. A body is used only when the HTTP call succeeded and its status is
     * "1".
     */
    public void GetState() {
        stateWrapperCall = ApiManager.getService().getStateList("1");
        stateWrapperCall.enqueue(new retrofit2.Callback<state_wrapper>() {
            @Override
            public void onResponse(Call<state_wrapper> call, final retrofit2.Response<state_wrapper> response) {
                if (response.isSuccessful()) {
                    state_wrapper wrapper = response.body();
                    boolean status = wrapper.getStatus().equals("1");
                    if (status) {
                        fenrezo.utils.Utility.hideProgressBar();
                        stateResultList = new ArrayList<>();
                        stateResultList = wrapper.getResult();
                        List<state_response> level_list = new ArrayList<>();
                        // The adapter gets the same list the listener indexes, so a spinner
                        // position maps straight to a list entry.
                        stateAdapter = new State_adapter(RegistrationActivity.this, R.layout.row_grid_category, stateResultList);
                        spin_state.setAdapter(stateAdapter);
                        // Preselects the row whose id matches selected_state; with no match the
                        // spinner keeps its first row.
                        for (int i = 0; i < stateResultList.size(); i++) {
                            if (selected_state.toString().equals(stateResultList.get(i).getId())) {
                                spin_state.setSelection(i);
                                break;
                            }
                        }
                        // Attached after the adapter and preselection; each selection writes that
                        // row's id into mtxtstate for the Register click to read.
                        spin_state.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
                            @Override
                            public void onItemSelected(AdapterView<?> adapterView, View view, int pos, long l) {
                                state_id = stateResultList.get(pos).getId();
                                mtxtstate.setText(state_id);
                            }

                            @Override
                            public void onNothingSelected(AdapterView<?> adapterView) {
                            }
                        });
                    } else {
                        fenrezo.utils.Utility.hideProgressBar();
                        Toast.makeText(getApplicationContext(), "No category found", Toast.LENGTH_SHORT).show();
                    }
                } else {
                    // A non-2xx HTTP response only logs to standard output.
                    fenrezo.utils.Utility.hideProgressBar();
                    System.out.println("error in res add new prod category");
                }
            }

            @Override
            public void onFailure(Call<state_wrapper> call, Throwable t) {
                fenrezo.utils.Utility.hideProgressBar();
                Toast.makeText(getApplicationContext(), "Please check your network connection", Toast.LENGTH_SHORT).show();

            }
        });
    }
    /**
     * Loads business categories the same way GetState loads states, filling spin_category and
     * writing the chosen id into mtxtcategory.
     */
    public void GetCategory() {
        categoryWrapperCall = ApiManager.getService().getBusinesscategory("1");
        categoryWrapperCall.enqueue(new retrofit2.Callback<categorywrappe>() {
            @Override
            public void onResponse(Call<categorywrappe> call, final retrofit2.Response<categorywrappe> response) {
                if (response.isSuccessful()) {
                    categorywrappe wrapper = response.body();
                    boolean status = wrapper.getStatus().equals("1");
                    if (status) {
                        fenrezo.utils.Utility.hideProgressBar();
                        categoryResultList = new ArrayList<>();
                        categoryResultList = wrapper.getResult();
                        List<category_response> level_list = new ArrayList<>();
                        cat_adapter = new Profile_Categor_Adapter(RegistrationActivity.this, R.layout.row_profile_cat, categoryResultList);
                        spin_category.setAdapter(cat_adapter);
                        for (int i = 0; i < categoryResultList.size(); i++) {
                            // Matches on selected_category, which holds the id of an earlier
                            // choice, not its name.
                            if (selected_category.toString().equals(categoryResultList.get(i).getId())) {
                                spin_category.setSelection(i);
                                break;
                            }
                        }
                        spin_category.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
                            @Override
                            public void onItemSelected(AdapterView<?> adapterView, View view, int pos, long l) {
                                // The picked category's id goes into mtxtcategory; the Register
                                // click copies it into selected_category, which is sent as
                                // business_category and saved in the profile row.
                                category_id = categoryResultList.get(pos).getId();
                                mtxtcategory.setText(category_id);
                            }

                            @Override
                            public void onNothingSelected(AdapterView<?> adapterView) {
                            }
                        });
                    } else {
                        fenrezo.utils.Utility.hideProgressBar();
                        Toast.makeText(getApplicationContext(), "No category found", Toast.LENGTH_SHORT).show();
                    }
                } else {
                    fenrezo.utils.Utility.hideProgressBar();
                    System.out.println("error in res add new prod category");
                }
            }

            @Override
            public void onFailure(Call<categorywrappe> call, Throwable t) {
                fenrezo.utils.Utility.hideProgressBar();
                Toast.makeText(getApplicationContext(), "Please check your network connection", Toast.LENGTH_SHORT).show();

            }
        });
    }
}

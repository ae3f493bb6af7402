/*
 * Declares the column names of a profile table and a SQLiteOpenHelper subclass around them. The
 * constructor hands the file name, cursor factory and version straight to SQLiteOpenHelper.
 * Neither onCreate nor onUpgrade runs any SQL, so nothing here defines or changes a schema.
 */
package fenrezo.DatabaseStuff;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

public class DatabaseHelper extends SQLiteOpenHelper {

    Context context;

    // PROFILE Table - column names
    private static final String KEY_LOCAL_ID = "localID";
    /**
     * Matches the "ID" column that BodChatactivity.find_UID reads from Profile_table.
     */
    private static final String KEY_ID = "ID";
    private static final String KEY_FNAME = "first_name";
    private static final String KEY_MNAME = "middle_name";
    private static final String KEY_LNAME = "last_name";
    private static final String KEY_BIRTH_DATE = "dob";
    private static final String KEY_ANNI_DATE = "doa";
    private static final String KEY_GENDER = "gender";
    private static final String KEY_RELATION = "relation";
    private static final String KEY_RESI_ADDR = "residence_address";
    private static final String KEY_RESI_CITY = "residence_city";
    private static final String KEY_RAJ_TOWN = "rajstanTwn";
    private static final String KEY_RESI_PIN = "resiPin";
    private static final String KEY_RESI_PHON = "residence_phone";
    private static final String KEY_RESI_PHON2 = "residence_phone2";
    private static final String KEY_MOBILE = "mobile";
    private static final String KEY_MOBILE2 = "mobile2";
    private static final String KEY_EMAIL = "email";
    private static final String KEY_COMPANY = "company";
    private static final String KEY_COMPANY_ADDR = "company_address";
    private static final String KEY_COMPANY_CITY = "company_city";
    private static final String KEY_COMPY_BUSINESS_CAT = "business_category";
    private static final String KEY_COMPANY_PIN = "company_pincode";
    private static final String KEY_COMPANY_PHONE = "company_phone";
    private static final String KEY_COMPNY_WEB = "company_website";
    private static final String KEY_COMPANY_EMAIL = "company_email";
    private static final String KEY_SPOUS = "spouse";
    private static final String KEY_PROFILE_PIC = "profile_pic";
    private static final String KEY_PROFILE_PIC_URL = "profimage_url";
    private static final String KEY_SPOUS_PIC_URL = "spousimageurl";

    /**
     * The Context field is not set here. The platform opens the named database file lazily on the
     * first getReadableDatabase or getWritableDatabase call.
     */
    public DatabaseHelper(Context context, String name, SQLiteDatabase.CursorFactory factory, int version) {
        super(context, name, factory, version);
    }

    /**
     * Called only when the database file is first created through this helper. It creates no
     * tables, so such a file starts empty.
     */
    @Override
    public void onCreate(SQLiteDatabase db) {
    }

    /**
     * Called when the version passed in is higher than the one stored in the file. With an empty
     * body, existing tables and rows stay as they are and only the stored version number is
     * raised.
     */
    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
    }

}

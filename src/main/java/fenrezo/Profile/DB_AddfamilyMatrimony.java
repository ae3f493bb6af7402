/*
 * Stores family-member records in one SQLite table and converts them between rows and objects.
 * Each KEY_ constant names a column and is shared by the CREATE statement, the ContentValues
 * writes and the getColumnIndex reads, so renaming one changes all of them. insertdata and
 * updateContact write from a Family; getAllContacts reads every row back into Family;
 * getSingleContact reads one row into AddFamilyGetSet. Rows are matched on the id column, which
 * the schema leaves unconstrained.
 */
package fenrezo.Profile;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

import java.util.ArrayList;
import java.util.List;

/**
 * Helper for the "Fenrezo.db" file at schema version 1. It holds family_Members_table, whose rows
 * are read into Family and AddFamilyGetSet.
 */
public class DB_AddfamilyMatrimony extends SQLiteOpenHelper {

    /**
     * Column for the caller-supplied id. The table declares it INTEGER with no PRIMARY KEY or
     * UNIQUE, so inserting the same id twice stores two rows.
     */
    private static final String KEY_ID="id";
    private static final String KEY_SERVER_ID="server_id";
    private static final String KEY_FNAME="fName";
    private static final String KEY_MNAME="mName";
    private static final String KEY_LNAME="lName";
    private static final String KEY_MOBILE="mobile";
    private static final String KEY_EMAIL="email";
    private static final String KEY_BIRTH_DATE="bDate";
    private static final String KEY_COMPANY="compny";
    private static final String KEY_COMPANY_PHONE="compnyPhn";
    private static final String KEY_COMPANY_EMAIL="companyEmail";
    private static final String KEY_COMPANY_ADDR="compnyAddr";
    private static final String KEY_COMPANY_CITY="compnyCity";
    private static final String KEY_COMPANY_PIN="companyPin";
    private static final String KEY_COMPNY_WEB="compnyWeb";
    private static final String KEY_COMPY_BUSINESS_CAT="compBusinessCat";
    private static final String KEY_RESI_PHON="resiPhn";
    private static final String KEY_RESI_ADDR="resiAddr";
    private static final String KEY_RESI_CITY="resiCity";
    private static final String KEY_RESI_PIN="resiPin";
    private static final String KEY_RAJ_TOWN="rajstanTwn";
    private static final String KEY_RELATION="relation";
    private static final String KEY_GENDER="gender";
    private static final String KEY_PROFILE_PIC="profile_pic";
    private static final String KEY_PROFILE_PIC_URL="profile_pic_url";

    /**
     * The projection for getSingleContact. Its order does not have to match the table, because
     * every value is read by name through getColumnIndex.
     */
    String[] AllColomns={KEY_ID,KEY_SERVER_ID,KEY_FNAME,KEY_MNAME,KEY_LNAME,KEY_MOBILE,KEY_EMAIL,KEY_BIRTH_DATE,KEY_COMPANY,KEY_COMPANY_PHONE,KEY_COMPANY_EMAIL,
            KEY_COMPANY_ADDR,KEY_COMPANY_CITY,KEY_COMPANY_PIN,KEY_COMPNY_WEB,KEY_COMPY_BUSINESS_CAT,KEY_RESI_PHON,KEY_RESI_ADDR,KEY_RESI_CITY,KEY_RESI_PIN
            ,KEY_RAJ_TOWN,KEY_RELATION,KEY_GENDER,KEY_PROFILE_PIC,KEY_PROFILE_PIC_URL};

    public DB_AddfamilyMatrimony(Context context) {
        // Version 1 is the schema version. Raising it makes SQLiteOpenHelper call onUpgrade on the
        // next open.
        super(context, "Fenrezo.db", null, 1);

    }

    @Override
    public void onCreate(SQLiteDatabase db) {
        // IF NOT EXISTS lets createtable run this again on a database that already has the table
        // without error. The picture is stored as a BLOB column and its URL as TEXT.
        db.execSQL("CREATE TABLE IF NOT EXISTS "+"family_Members_table"+
                "("+KEY_ID+" INTEGER,"+KEY_SERVER_ID+" TEXT,"+KEY_FNAME+" TEXT,"+KEY_MNAME+" TEXT,"+KEY_LNAME+" TEXT,"+KEY_MOBILE+" TEXT,"+
                KEY_EMAIL+" TEXT,"+KEY_BIRTH_DATE+" TEXT,"+KEY_COMPANY+" TEXT,"
                +KEY_COMPANY_PHONE+" TEXT,"+KEY_COMPANY_EMAIL+" TEXT,"+KEY_COMPANY_ADDR+" TEXT,"+KEY_COMPANY_CITY+" TEXT,"+KEY_COMPANY_PIN+" TEXT,"+KEY_COMPNY_WEB+" TEXT,"+KEY_COMPY_BUSINESS_CAT+" TEXT,"
                +KEY_RESI_PHON+" TEXT,"+KEY_RESI_ADDR+" TEXT,"+KEY_RESI_CITY+" TEXT,"+KEY_RESI_PIN+" TEXT,"+KEY_RAJ_TOWN+" TEXT,"+KEY_RELATION+" TEXT,"
                +KEY_GENDER+" TEXT,"+KEY_PROFILE_PIC_URL+" TEXT,"+KEY_PROFILE_PIC+" BLOB"+" )");
    }

    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
        // Every stored row is discarded on a version change; the table is rebuilt empty.
        db.execSQL("DROP TABLE IF EXISTS "+"family_Members_table");
        onCreate(db);
    }
    /**
     * getWritableDatabase already runs onCreate the first time the file is created. This call only
     * repeats the CREATE, which does nothing when the table exists.
     */
    public void createtable(){
        SQLiteDatabase database=this.getWritableDatabase();
        onCreate(database);
    }
    /**
     * Copies each Family field into its column and appends a new row. Nothing checks for an
     * existing row with the same id, so calling this twice for one member stores two copies.
     */
    public void insertdata(Family data){
        SQLiteDatabase db=this.getWritableDatabase();
        ContentValues values=new ContentValues();
        values.put(KEY_ID,data.getId());
        // Both the local id and server_id are filled from getId.
        values.put(KEY_SERVER_ID,data.getId());
        values.put(KEY_FNAME,data.getMemberName());
        values.put(KEY_MNAME,data.getMiddleName());
        values.put(KEY_LNAME,data.getLastName());
        values.put(KEY_MOBILE,data.getMobile());
        values.put(KEY_EMAIL,data.getEmail());
        values.put(KEY_BIRTH_DATE,data.getDob());
        values.put(KEY_COMPANY,data.getCompany());
        values.put(KEY_COMPANY_PHONE,data.getCompanyPhone());
        values.put(KEY_COMPANY_EMAIL,data.getCompanyEmail());
        values.put(KEY_COMPANY_ADDR,data.getCompanyAddress());
        values.put(KEY_COMPANY_CITY,data.getCompanyCity());
        values.put(KEY_COMPANY_PIN,data.getCompanyPincode());
        values.put(KEY_COMPNY_WEB,data.getCompanyWebsite());
        values.put(KEY_COMPY_BUSINESS_CAT,data.getBusinessCategory());
        values.put(KEY_RESI_PHON,data.getResidencePhone());
        values.put(KEY_RESI_ADDR,data.getResidenceAddress());
        values.put(KEY_RESI_CITY,data.getResidenceCity());
        values.put(KEY_RESI_PIN,data.getResidencePincode());
        values.put(KEY_RAJ_TOWN,data.getRajasthanAddress());
        values.put(KEY_RELATION,data.getMemberRelation());
        values.put(KEY_GENDER,data.getMemberGender());
        // A null picture is still put, so the BLOB column is stored as NULL.
        values.put(KEY_PROFILE_PIC,data.getProfile_pic());
        // When the URL is null the column is left out of the insert, so SQLite stores NULL there.
        if (data.getMemberPicture()!=null) {
            values.put(KEY_PROFILE_PIC_URL, data.getMemberPicture());
        }
        // insert returns -1 on failure; that result is not checked, so a failed insert goes
        // unnoticed here.
        db.insert("family_Members_table",null,values);
        db.close();
    }
    /**
     * Reads the first row whose local id matches, or returns null when no row matches.
     */
    public AddFamilyGetSet getSingleContact(int id){
        SQLiteDatabase database=this.getReadableDatabase();
        // The id is passed as a bound text argument. SQLite converts it to an integer because the
        // column has INTEGER affinity, so 5 matches "5".
        Cursor cursor=database.query("family_Members_table",AllColomns,KEY_ID+"=?",new String[]{String.valueOf(id)},null,null,null,null);
        if (cursor==null || !cursor.moveToFirst()){
            return null;
        }
        AddFamilyGetSet data=new AddFamilyGetSet();
        // getString turns the INTEGER id into text, for example 5 becomes "5".
        data.setId(cursor.getString(cursor.getColumnIndex(KEY_ID)));
        data.setServer_id(cursor.getString(cursor.getColumnIndex(KEY_SERVER_ID)));
        data.setfName(cursor.getString(cursor.getColumnIndex(KEY_FNAME)));
        data.setmName(cursor.getString(cursor.getColumnIndex(KEY_MNAME)));
        data.setlName(cursor.getString(cursor.getColumnIndex(KEY_LNAME)));
        data.setMobile(cursor.getString(cursor.getColumnIndex(KEY_MOBILE)));
        data.setEmail(cursor.getString(cursor.getColumnIndex(KEY_EMAIL)));
        data.setbDate(cursor.getString(cursor.getColumnIndex(KEY_BIRTH_DATE)));
        data.setCompny(cursor.getString(cursor.getColumnIndex(KEY_COMPANY)));
        data.setCompnyPhn(cursor.getString(cursor.getColumnIndex(KEY_COMPANY_PHONE)));
        data.setCompanyEmail(cursor.getString(cursor.getColumnIndex(KEY_COMPANY_EMAIL)));
        data.setCompnyAddr(cursor.getString(cursor.getColumnIndex(KEY_COMPANY_ADDR)));
        data.setCompnyCity(cursor.getString(cursor.getColumnIndex(KEY_COMPANY_CITY)));
        data.setCompanyPin(cursor.getString(cursor.getColumnIndex(KEY_COMPANY_PIN)));
        data.setCompnyWeb(cursor.getString(cursor.getColumnIndex(KEY_COMPNY_WEB)));
        data.setCompBusinessCat(cursor.getString(cursor.getColumnIndex(KEY_COMPY_BUSINESS_CAT)));
        data.setResiPhn(cursor.getString(cursor.getColumnIndex(KEY_RESI_PHON)));
        data.setResiAddr(cursor.getString(cursor.getColumnIndex(KEY_RESI_ADDR)));
        data.setResiCity(cursor.getString(cursor.getColumnIndex(KEY_RESI_CITY)));
        data.setResiPin(cursor.getString(cursor.getColumnIndex(KEY_RESI_PIN)));
        data.setRajstanTwn(cursor.getString(cursor.getColumnIndex(KEY_RAJ_TOWN)));
        data.setRelation(cursor.getString(cursor.getColumnIndex(KEY_RELATION)));
        data.setGender(cursor.getString(cursor.getColumnIndex(KEY_GENDER)));
        // The picture is read as raw bytes; a NULL column gives a null array.
        data.setProfile_pic(cursor.getBlob(cursor.getColumnIndex(KEY_PROFILE_PIC)));
        data.setProfile_pic_url(cursor.getString(cursor.getColumnIndex(KEY_PROFILE_PIC_URL)));
        return data;
    }

    /**
     * Builds a new list with one Family per row. An empty table returns an empty list, never null.
     * No ORDER BY is given, so the list order is whatever SQLite returns.
     */
    public List<Family> getAllContacts() {
        List<Family> data = new ArrayList<Family>();
        SQLiteDatabase db = this.getWritableDatabase();
        String AllMembers = "SELECT  * FROM family_Members_table";
        Cursor cursor = db.rawQuery(AllMembers, null);
        // moveToFirst is false on an empty result, which skips the do-while; the loop then runs
        // once per row until moveToNext returns false.
        if (cursor.moveToFirst()) {
            do {
                Family memberData = new Family();
                memberData.setId(cursor.getString(cursor.getColumnIndex(KEY_ID)));
                memberData.setId(cursor.getString(cursor.getColumnIndex(KEY_SERVER_ID)));
                memberData.setMemberName(cursor.getString(cursor.getColumnIndex(KEY_FNAME)));
                memberData.setMiddleName(cursor.getString(cursor.getColumnIndex(KEY_MNAME)));
                memberData.setLastName(cursor.getString(cursor.getColumnIndex(KEY_LNAME)));
                memberData.setMobile(cursor.getString(cursor.getColumnIndex(KEY_MOBILE)));
                memberData.setEmail(cursor.getString(cursor.getColumnIndex(KEY_EMAIL)));
                memberData.setDob(cursor.getString(cursor.getColumnIndex(KEY_BIRTH_DATE)));
                memberData.setCompany(cursor.getString(cursor.getColumnIndex(KEY_COMPANY)));
                memberData.setCompanyPhone(cursor.getString(cursor.getColumnIndex(KEY_COMPANY_PHONE)));
                memberData.setCompanyEmail(cursor.getString(cursor.getColumnIndex(KEY_COMPANY_EMAIL)));
                memberData.setCompanyAddress(cursor.getString(cursor.getColumnIndex(KEY_COMPANY_ADDR)));
                memberData.setCompanyCity(cursor.getString(cursor.getColumnIndex(KEY_COMPANY_CITY)));
                memberData.setCompanyPincode(cursor.getString(cursor.getColumnIndex(KEY_COMPANY_PIN)));
                memberData.setCompanyWebsite(cursor.getString(cursor.getColumnIndex(KEY_COMPNY_WEB)));
                memberData.setBusinessCategory(cursor.getString(cursor.getColumnIndex(KEY_COMPY_BUSINESS_CAT)));
                memberData.setResidencePhone(cursor.getString(cursor.getColumnIndex(KEY_RESI_PHON)));
                memberData.setResidenceAddress(cursor.getString(cursor.getColumnIndex(KEY_RESI_ADDR)));
                memberData.setResidenceCity(cursor.getString(cursor.getColumnIndex(KEY_RESI_CITY)));
                memberData.setResidencePincode(cursor.getString(cursor.getColumnIndex(KEY_RESI_PIN)));
                memberData.setRajasthanAddress(cursor.getString(cursor.getColumnIndex(KEY_RAJ_TOWN)));
                memberData.setMemberRelation(cursor.getString(cursor.getColumnIndex(KEY_RELATION)));
                memberData.setMemberGender(cursor.getString(cursor.getColumnIndex(KEY_GENDER)));

                // When the BLOB column is NULL the setter is skipped, so the Family keeps its own
                // default.
                if (cursor.getBlob(cursor.getColumnIndex(KEY_PROFILE_PIC)) != null) {
                    memberData.setProfile_pic(cursor.getBlob(cursor.getColumnIndex(KEY_PROFILE_PIC)));
                }
                // When the URL column is NULL, memberPicture is likewise left at the Family
                // default.
                if (cursor.getBlob(cursor.getColumnIndex(KEY_PROFILE_PIC_URL)) != null) {
                    memberData.setMemberPicture(cursor.getString(cursor.getColumnIndex(KEY_PROFILE_PIC_URL)));
                }
                data.add(memberData);
            } while (cursor.moveToNext());
        }
        // The database is closed after the last row has been read.
        db.close();
        return data;
    }

    // Updating single contact
    public int updateContact(Family data) {
        // Returns the number of rows changed: 0 when no row has the id, and more than 1 when
        // duplicate ids exist. KEY_ID is not in the values, so the matching rows keep their id.
        SQLiteDatabase db = this.getWritableDatabase();

        ContentValues values = new ContentValues();
        // server_id is rewritten from getId, the same value used in the WHERE clause.
        values.put(KEY_SERVER_ID,data.getId());
        values.put(KEY_FNAME,data.getMemberName());
        values.put(KEY_MNAME,data.getMiddleName());
        values.put(KEY_LNAME,data.getLastName());
        values.put(KEY_MOBILE,data.getMobile());
        values.put(KEY_EMAIL,data.getEmail());
        values.put(KEY_BIRTH_DATE,data.getDob());
        values.put(KEY_COMPANY,data.getCompany());
        values.put(KEY_COMPANY_PHONE,data.getCompanyPhone());
        values.put(KEY_COMPANY_EMAIL,data.getCompanyEmail());
        values.put(KEY_COMPANY_ADDR,data.getCompanyAddress());
        values.put(KEY_COMPANY_CITY,data.getCompanyCity());
        values.put(KEY_COMPANY_PIN,data.getCompanyPincode());
        values.put(KEY_COMPNY_WEB,data.getCompanyWebsite());
        values.put(KEY_COMPY_BUSINESS_CAT,data.getBusinessCategory());
        values.put(KEY_RESI_PHON,data.getResidencePhone());
        values.put(KEY_RESI_ADDR,data.getResidenceAddress());
        values.put(KEY_RESI_CITY,data.getResidenceCity());
        values.put(KEY_RESI_PIN,data.getResidencePincode());
        values.put(KEY_RAJ_TOWN,data.getRajasthanAddress());
        values.put(KEY_RELATION,data.getMemberRelation());
        values.put(KEY_GENDER,data.getMemberGender());
        // The picture is always written, so a Family with no picture clears any stored bytes to
        // NULL.
        values.put(KEY_PROFILE_PIC,data.getProfile_pic());
        // A null URL leaves the column out of the update, so the previously stored URL stays; a
        // non-null URL replaces it.
        if (data.getMemberPicture()!=null) {
            values.put(KEY_PROFILE_PIC_URL, data.getMemberPicture());
        }
        // updating row
        return db.update("family_Members_table",values, KEY_ID+ " = ?",
                new String[] { String.valueOf(data.getId())});
    }

}

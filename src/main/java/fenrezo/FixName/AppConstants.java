/*
 * Holds app-wide constants: the web service endpoints, two status strings, the local SQLite
 * database and table names, the event id sent with matrimony requests, and a permission request
 * code.
 */
package fenrezo.FixName;

public class AppConstants {




    /**
     * This is a base path under /app/, while each endpoint below is a complete URL under /Events/,
     * not a path relative to this base.
     */
    public static final String BASE_URL = "http://webservice-host.example/app/index.php/webservice/";

    public static final String REGISTRATION_URL = "http://webservice-host.example/Events/index.php/webservice/membershipRegistration";
    public static final String UPDATE_URL = "http://webservice-host.example/Events/index.php/webservice/updateBasicInfo";
    public static final String GENERATE_OTP_URL = "http://webservice-host.example/Events/index.php/webservice/generateOtp";
    public static final String LOGIN_URL = "http://webservice-host.example/Events/index.php/webservice/login";
    public static final String DIRECTORY_URL = "http://webservice-host.example/Events/index.php/webservice/directoryList";
    public static final String SEARCH_DIRECTORY_URL= "http://webservice-host.example/Events/index.php/webservice/searchDirectoryList";
    public static final String MATRIMONY_URL = "http://webservice-host.example/Events/index.php/webservice/matrimony";
    public static final String MATRIMONY_REGISTRATION_URL = "http://webservice-host.example/Events/index.php/webservice/matrimonyRegistration";
    public static final String MATRIMONY_UPDATE_URL = "http://webservice-host.example/Events/index.php/webservice/updateMatrimony";
    public static final String SEND_INTEREST_URL = "http://webservice-host.example/Events/index.php/webservice/interest";
    public static final String CELEBRT_URL = "http://webservice-host.example/Events/index.php/webservice/celebration";
    public static final String PHOTOS_URL = "http://webservice-host.example/Events/index.php/webservice/moments";
    public static final String Address_Printing_Url = "http://webservice-host.example/Events/index.php/webservice/addressPrinting";



   /**
    * Unlike the other strings, these two are not final, so any code can reassign them at run time.
    */
   public static String SUCCESS = "SUCCESS";
    public static String FAILURE ="FAILURE";

    // Database Version
    public static final int DATABASE_VERSION = 1;

    // Database Name
    public static final String DATABASE_NAME = "Fenrezo.db";

    // Table Name
    public static final String TABLE_PROFILE = "Profile_table";
    /**
     * This table lives in the same Fenrezo.db file as the profile table, whose ID and gender
     * columns MatrimonyActivity reads.
     */
    public static final String TABLE_FAMILY_MEMBERS_MATRIMONY = "family_Members_table";

    /**
     * Sent as the event id argument of the matrimony list request in MatrimonyActivity.
     */
    public final static String MASTER_EVENT_ID ="1";

    public final static int PERMISSION_REQUEST_EXTERNAL_STORAGE = 8003;

}

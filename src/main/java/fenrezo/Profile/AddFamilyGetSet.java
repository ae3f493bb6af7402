/*
 * Mutable bag of one family member's details: name parts, contact, company, residence, relation,
 * gender, and a picture as raw bytes or a URL string. Every setter stores its argument as given,
 * with no check, trim or conversion, so null and empty strings pass through unchanged.
 */
package fenrezo.Profile;

/**
 * One row of the local family table as read back by DB_AddfamilyMatrimony.
 */
public class AddFamilyGetSet {

    /**
     * Two identifiers are kept side by side, id and server_id; setting one never changes the
     * other.
     */
    private String id;
    private String server_id;
    private String fName;
    private String mName;
    private String lName;
    private String mobile;
    private String email;
    /**
     * bDate is a plain string; nothing here checks or parses its format.
     */
    private String bDate;
    private String compny;
    private String compnyPhn;
    private String companyEmail;
    private String compnyAddr;
    private String compnyCity;
    private String companyPin;
    /**
     * gender and relation, like the other text fields, are free strings; no allowed set of values
     * is enforced here.
     */
    private String compnyWeb;
    private String compBusinessCat;
    private String resiPhn;
    private String resiAddr;
    private String resiCity;
    private String resiPin;
    private String rajstanTwn;
    private String relation;
    private String gender;
    /**
     * The picture can be held twice, as bytes in profile_pic and as a string in profile_pic_url.
     * The two are set separately, and nothing keeps them in step.
     */
    private byte[] profile_pic;
    private String profile_pic_url;

    public void setId(String id) {
        this.id = id;
    }

    public void setServer_id(String server_id) {
        this.server_id = server_id;
    }

    public void setfName(String fName) {
        this.fName = fName;
    }

    public void setmName(String mName) {
        this.mName = mName;
    }

    public void setlName(String lName) {
        this.lName = lName;
    }

    public void setMobile(String mobile) {
        this.mobile = mobile;
    }

    public void setEmail(String email) {
        this.email = email;
    }

    public void setbDate(String bDate) {
        this.bDate = bDate;
    }

    public void setCompny(String compny) {
        this.compny = compny;
    }

    public void setCompnyPhn(String compnyPhn) {
        this.compnyPhn = compnyPhn;
    }

    public void setCompanyEmail(String companyEmail) {
        this.companyEmail = companyEmail;
    }

    public void setCompnyAddr(String compnyAddr) {
        this.compnyAddr = compnyAddr;
    }

    public void setCompnyCity(String compnyCity) {
        this.compnyCity = compnyCity;
    }

    public void setCompanyPin(String companyPin) {
        this.companyPin = companyPin;
    }

    public void setCompnyWeb(String compnyWeb) {
        this.compnyWeb = compnyWeb;
    }

    public void setCompBusinessCat(String compBusinessCat) {
        this.compBusinessCat = compBusinessCat;
    }

    public void setResiPhn(String resiPhn) {
        this.resiPhn = resiPhn;
    }

    public void setResiAddr(String resiAddr) {
        this.resiAddr = resiAddr;
    }

    public void setResiCity(String resiCity) {
        this.resiCity = resiCity;
    }

    public void setResiPin(String resiPin) {
        this.resiPin = resiPin;
    }

    public void setRajstanTwn(String rajstanTwn) {
        this.rajstanTwn = rajstanTwn;
    }

    public void setRelation(String relation) {
        this.relation = relation;
    }

    public void setGender(String gender) {
        this.gender = gender;
    }

    /**
     * Stores the array reference, not a copy, so later writes by the caller into the same array
     * show here.
     */
    public void setProfile_pic(byte[] profile_pic) {
        this.profile_pic = profile_pic;
    }

    public void setProfile_pic_url(String profile_pic_url) {
        this.profile_pic_url = profile_pic_url;
    }
}

/*
 * Holds one member's profile as plain text fields, two raw picture byte arrays and a family list,
 * with no logic beyond getting and setting. Every field starts null and stays null until something
 * sets it. Nothing here validates, trims or parses, so phones, pincodes and dates keep exactly the
 * text given. Some members have only a getter and others only a setter, so what a caller can read
 * differs from what it can write. Being Serializable without an explicit serialVersionUID, it gets
 * a default one computed from the class shape, so adding or removing members stops older
 * serialized instances from being read back.
 */
package fenrezo.Profile;

import java.io.Serializable;
import java.util.List;

/**
 * One member as the server sends it (directory, committee, celebration, matrimony and login
 * answers); also filled from the profile forms before they are sent or stored.
 */
public class UserData implements Serializable {

    /**
     * Kept as text, like family_id, so comparisons must use equals; an unset id is null rather
     * than empty.
     */
    private String id;
    private String firstName;
    private String middleName;
    private String lastName;
    private String mobile;
    private String mobile2;
    private String email;
    /**
     * dob and doa stay as text; this class neither parses nor checks their format, so any sorting
     * or date arithmetic has to parse them first.
     */
    private String dob;
    private String doa;
    private String spouse;
    private String company;
    private String companyPhone;
    private String companyEmail;
    private String companyAddress;
    private String companyPincode;
    private String companyWebsite;
    private String businessCategory;
    private String group;
    private String residenceAddress;
    private String residencePhone;
    private String residencePhone2;
    private String residenceCity;
    private String residencePincode;
    private String rajasthanAddress;
    private String facebook;
    private String twitter;
    private String whatsapp;
    private String linkedin;
    private String googlePlus;
    private String gender;
    private String state;
    /**
     * userPic and spousePic hold the pictures as text, while profileoic and spousepicture hold raw
     * bytes; the class keeps no link between the two forms, so setting one leaves the other
     * unchanged.
     */
    private String userPic;
    private String spousePic;
    /**
     * committee_role, requestFlag and family_id have a getter but no setter, so they can be filled
     * only by code that writes private fields directly, such as reflection-based deserialization;
     * otherwise their getters return null.
     */
    private String committee_role;
    private String celebration;
    private String requestFlag;
    private String maritalStatus;
    private String matrimony;
    private String family_id;
    /**
     * May be null or empty; the list object itself is shared through getFamily and setFamily,
     * never copied.
     */
    private List<Family> family;
    /**
     * profileoic, residence_state, spousepicture and type have a setter but no getter, so their
     * values leave this object only through serialization or reflection.
     */
    private byte[] profileoic;
    private String residence_state;
    private byte[] spousepicture;
    private String type;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getFirstName() {
        return firstName;
    }

    public void setFirstName(String firstName) {
        this.firstName = firstName;
    }

    public String getMiddleName() {
        return middleName;
    }

    public void setMiddleName(String middleName) {
        this.middleName = middleName;
    }

    public String getLastName() {
        return lastName;
    }

    public void setLastName(String lastName) {
        this.lastName = lastName;
    }

    public String getMobile() {
        return mobile;
    }

    public void setMobile(String mobile) {
        this.mobile = mobile;
    }

    public String getMobile2() {
        return mobile2;
    }

    public void setMobile2(String mobile2) {
        this.mobile2 = mobile2;
    }

    public String getEmail() {
        return email;
    }

    public void setEmail(String email) {
        this.email = email;
    }

    public String getDob() {
        return dob;
    }

    public void setDob(String dob) {
        this.dob = dob;
    }

    public String getDoa() {
        return doa;
    }

    public void setDoa(String doa) {
        this.doa = doa;
    }

    public String getSpouse() {
        return spouse;
    }

    public void setSpouse(String spouse) {
        this.spouse = spouse;
    }

    public String getCompany() {
        return company;
    }

    public void setCompany(String company) {
        this.company = company;
    }

    public String getCompanyPhone() {
        return companyPhone;
    }

    public void setCompanyPhone(String companyPhone) {
        this.companyPhone = companyPhone;
    }

    public String getCompanyEmail() {
        return companyEmail;
    }

    public void setCompanyEmail(String companyEmail) {
        this.companyEmail = companyEmail;
    }

    public String getCompanyAddress() {
        return companyAddress;
    }

    public void setCompanyAddress(String companyAddress) {
        this.companyAddress = companyAddress;
    }

    public String getCompanyPincode() {
        return companyPincode;
    }

    public void setCompanyPincode(String companyPincode) {
        this.companyPincode = companyPincode;
    }

    public String getCompanyWebsite() {
        return companyWebsite;
    }

    public void setCompanyWebsite(String companyWebsite) {
        this.companyWebsite = companyWebsite;
    }

    public String getBusinessCategory() {
        return businessCategory;
    }

    public void setBusinessCategory(String businessCategory) {
        this.businessCategory = businessCategory;
    }

    public String getGroup() {
        return group;
    }

    public void setGroup(String group) {
        this.group = group;
    }

    public String getResidenceAddress() {
        return residenceAddress;
    }

    public void setResidenceAddress(String residenceAddress) {
        this.residenceAddress = residenceAddress;
    }

    public String getResidencePhone() {
        return residencePhone;
    }

    public void setResidencePhone(String residencePhone) {
        this.residencePhone = residencePhone;
    }

    public String getResidencePhone2() {
        return residencePhone2;
    }

    public void setResidencePhone2(String residencePhone2) {
        this.residencePhone2 = residencePhone2;
    }

    public String getResidenceCity() {
        return residenceCity;
    }

    public void setResidenceCity(String residenceCity) {
        this.residenceCity = residenceCity;
    }

    public String getResidencePincode() {
        return residencePincode;
    }

    public void setResidencePincode(String residencePincode) {
        this.residencePincode = residencePincode;
    }

    public String getRajasthanAddress() {
        return rajasthanAddress;
    }

    public void setRajasthanAddress(String rajasthanAddress) {
        this.rajasthanAddress = rajasthanAddress;
    }

    public String getFacebook() {
        return facebook;
    }

    public void setFacebook(String facebook) {
        this.facebook = facebook;
    }

    public String getTwitter() {
        return twitter;
    }

    public void setTwitter(String twitter) {
        this.twitter = twitter;
    }

    public String getWhatsapp() {
        return whatsapp;
    }

    public void setWhatsapp(String whatsapp) {
        this.whatsapp = whatsapp;
    }

    public String getLinkedin() {
        return linkedin;
    }

    public void setLinkedin(String linkedin) {
        this.linkedin = linkedin;
    }

    public String getGooglePlus() {
        return googlePlus;
    }

    public void setGooglePlus(String googlePlus) {
        this.googlePlus = googlePlus;
    }

    public String getGender() {
        return gender;
    }

    public void setGender(String gender) {
        this.gender = gender;
    }

    public String getState() {
        return state;
    }

    public void setState(String state) {
        this.state = state;
    }

    public String getUserPic() {
        return userPic;
    }

    public void setUserPic(String userPic) {
        this.userPic = userPic;
    }

    public String getSpousePic() {
        return spousePic;
    }

    public void setSpousePic(String spousePic) {
        this.spousePic = spousePic;
    }

    public String getCommittee_role() {
        return committee_role;
    }

    public String getCelebration() {
        return celebration;
    }

    public void setCelebration(String celebration) {
        this.celebration = celebration;
    }

    public String getRequestFlag() {
        return requestFlag;
    }

    public String getMaritalStatus() {
        return maritalStatus;
    }

    public void setMaritalStatus(String maritalStatus) {
        this.maritalStatus = maritalStatus;
    }

    public String getMatrimony() {
        return matrimony;
    }

    public void setMatrimony(String matrimony) {
        this.matrimony = matrimony;
    }

    public String getFamily_id() {
        return family_id;
    }

    /**
     * Returns the held list itself, so adding or removing entries through it changes this member's
     * family.
     */
    public List<Family> getFamily() {
        return family;
    }

    /**
     * Stores the caller's list reference, so later changes the caller makes to that list show here
     * too; passing null clears the family.
     */
    public void setFamily(List<Family> family) {
        this.family = family;
    }

    /**
     * Keeps the caller's array as is; editing that array afterwards changes the stored picture, so
     * pass a fresh array for each picture.
     */
    public void setProfileoic(byte[] profileoic) {
        this.profileoic = profileoic;
    }

    public void setResidence_state(String residence_state) {
        this.residence_state = residence_state;
    }

    /**
     * Same sharing as setProfileoic: the array reference is kept, not a copy of its contents.
     */
    public void setSpousepicture(byte[] spousepicture) {
        this.spousepicture = spousepicture;
    }

    public void setType(String type) {
        this.type = type;
    }
}

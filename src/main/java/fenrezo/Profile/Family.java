/*
 * Mutable record of one family member, with a getter and setter pair for almost every field. It
 * has no validation and no derived values, and no setter touches any field but its own. Being
 * Serializable, the whole object, including the picture bytes, can be passed through Java
 * serialization.
 */
package fenrezo.Profile;

import java.io.Serializable;

/**
 * One family member of a user, from the server or the local family table.
 */
public class Family implements Serializable {

    private String id;
    /**
     * memberName is stored apart from firstName, middleName and lastName. Setting the parts does
     * not rebuild it, and setting it does not split it into them.
     */
    private String memberName;
    /**
     * firstName has a getter but no setter, unlike middleName and lastName. It keeps the value the
     * object was created or deserialized with, which is null for an object built with new.
     */
    private String firstName;
    private String middleName;
    private String lastName;
    /**
     * mobile and member_phone are separate fields with their own setters; neither is copied into
     * the other.
     */
    private String mobile;
    private String email;
    private String member_phone;
    /**
     * dob is a plain string; no date format is checked or parsed here.
     */
    private String dob;
    private String company;
    private String companyPhone;
    private String companyEmail;
    private String companyAddress;
    private String companyCity;
    private String companyPincode;
    private String companyWebsite;
    private String businessCategory;
    private String residencePhone;
    private String residenceAddress;
    private String residenceCity;
    private String residencePincode;
    /**
     * rajasthanAddress is one free-form string, not split into address, city and pincode parts
     * like the company and residence details.
     */
    private String rajasthanAddress;
    private String memberRelation;
    private String memberGender;
    /**
     * memberPicture holds the picture as a string, while profile_pic holds raw bytes. They are set
     * independently, so they may disagree or both be null.
     */
    private String memberPicture;
    private byte[] profile_pic;

    public String getId() {
        return id;
    }

    /**
     * Like every setter here, stores the value as given, with no null, empty or format check.
     */
    public void setId(String id) {
        this.id = id;
    }

    public String getMemberName() {
        return memberName;
    }

    public void setMemberName(String memberName) {
        this.memberName = memberName;
    }

    public String getFirstName() {
        return firstName;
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

    public String getEmail() {
        return email;
    }

    public void setEmail(String email) {
        this.email = email;
    }

    public String getMember_phone() {
        return member_phone;
    }

    public void setMember_phone(String member_phone) {
        this.member_phone = member_phone;
    }

    public String getDob() {
        return dob;
    }

    public void setDob(String dob) {
        this.dob = dob;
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

    public String getCompanyCity() {
        return companyCity;
    }

    public void setCompanyCity(String companyCity) {
        this.companyCity = companyCity;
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

    public String getResidencePhone() {
        return residencePhone;
    }

    public void setResidencePhone(String residencePhone) {
        this.residencePhone = residencePhone;
    }

    public String getResidenceAddress() {
        return residenceAddress;
    }

    public void setResidenceAddress(String residenceAddress) {
        this.residenceAddress = residenceAddress;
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

    public String getMemberRelation() {
        return memberRelation;
    }

    public void setMemberRelation(String memberRelation) {
        this.memberRelation = memberRelation;
    }

    public String getMemberGender() {
        return memberGender;
    }

    public void setMemberGender(String memberGender) {
        this.memberGender = memberGender;
    }

    public String getMemberPicture() {
        return memberPicture;
    }

    public void setMemberPicture(String memberPicture) {
        this.memberPicture = memberPicture;
    }

    /**
     * Returns the stored array itself, not a copy, so changes a caller makes to its bytes alter
     * this object.
     */
    public byte[] getProfile_pic() {
        return profile_pic;
    }

    /**
     * Keeps the caller's array reference, so a later write into that array changes this member's
     * picture bytes. Those bytes are serialized along with the object.
     */
    public void setProfile_pic(byte[] profile_pic) {
        this.profile_pic = profile_pic;
    }
}

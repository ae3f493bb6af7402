/*
 * Holds a user's full profile as read-only text fields plus a family list. There are getters only,
 * so an instance is filled solely by code that writes the private fields directly, such as
 * reflection-based deserialization, and every value is null until then. Compared with UserData it
 * carries spouse_mobile and the two fk_ fields but has no id, group, maritalStatus, matrimony or
 * celebration, so converting between the two means mapping fields by hand. Unlike UserData it is
 * not Serializable, so it can't go into an Intent as a Serializable extra without first copying
 * its values.
 */
package fenrezo.Profile;

import java.util.List;

/**
 * A user's full profile as getUserById returns it, with the family list.
 */
public class userinforesponse {

    private String firstName;
    private String middleName;
    private String lastName;
    private String mobile;
    private String mobile2;
    private String email;
    private String dob;
    private String doa;
    private String spouse;
    /**
     * Present only here and not in UserData, so copying this profile into a UserData drops it.
     */
    private String spouse_mobile;
    private String company;
    private String companyPhone;
    private String companyEmail;
    private String companyAddress;
    private String companyPincode;
    private String companyWebsite;
    private String businessCategory;
    private String residencePhone;
    private String residencePhone2;
    private String residenceAddress;
    private String residenceCity;
    private String residencePincode;
    private String rajasthanAddress;
    private String state;
    private String facebook;
    private String twitter;
    private String whatsapp;
    private String linkedin;
    private String googlePlus;
    private String gender;
    private String userPic;
    private String spousePic;
    /**
     * Both fk_ values stay as text and nothing here checks them; an absent value is null, not
     * empty.
     */
    private String fk_category_id;
    private String fk_subcategory_id;
    /**
     * Null when no family was given; getFamily hands out this same list, so changes made through
     * it alter this object.
     */
    private List<Family> family;

    public String getFirstName() {
        return firstName;
    }

    public String getMiddleName() {
        return middleName;
    }

    public String getLastName() {
        return lastName;
    }

    public String getMobile() {
        return mobile;
    }

    public String getMobile2() {
        return mobile2;
    }

    public String getEmail() {
        return email;
    }

    public String getDob() {
        return dob;
    }

    public String getDoa() {
        return doa;
    }

    public String getSpouse() {
        return spouse;
    }

    public String getSpouse_mobile() {
        return spouse_mobile;
    }

    public String getCompany() {
        return company;
    }

    public String getCompanyPhone() {
        return companyPhone;
    }

    public String getCompanyEmail() {
        return companyEmail;
    }

    public String getCompanyAddress() {
        return companyAddress;
    }

    public String getCompanyPincode() {
        return companyPincode;
    }

    public String getCompanyWebsite() {
        return companyWebsite;
    }

    public String getBusinessCategory() {
        return businessCategory;
    }

    public String getResidencePhone() {
        return residencePhone;
    }

    public String getResidencePhone2() {
        return residencePhone2;
    }

    public String getResidenceAddress() {
        return residenceAddress;
    }

    public String getResidenceCity() {
        return residenceCity;
    }

    public String getResidencePincode() {
        return residencePincode;
    }

    public String getRajasthanAddress() {
        return rajasthanAddress;
    }

    public String getState() {
        return state;
    }

    public String getFacebook() {
        return facebook;
    }

    public String getTwitter() {
        return twitter;
    }

    public String getWhatsapp() {
        return whatsapp;
    }

    public String getLinkedin() {
        return linkedin;
    }

    public String getGooglePlus() {
        return googlePlus;
    }

    public String getGender() {
        return gender;
    }

    public String getUserPic() {
        return userPic;
    }

    public String getSpousePic() {
        return spousePic;
    }

    public String getFk_category_id() {
        return fk_category_id;
    }

    public String getFk_subcategory_id() {
        return fk_subcategory_id;
    }

    public List<Family> getFamily() {
        return family;
    }
}

/*
 * Holds one business's details as text, plus the owner's family list; every member is a getter, so
 * the fields are filled only by direct field writes and stay null until then. Being Serializable,
 * an instance can travel whole through Java serialization, for example as an Intent extra, which
 * also requires each Family in the list to be serializable.
 */
package fenrezo.businesslisting;

import java.io.Serializable;
import java.util.List;

import fenrezo.Profile.Family;

/**
 * One listed business with its owner's family.
 */
public class BListingData implements Serializable {

    private String name;
    private String phone;
    private String email;
    private String category;
    private String logo;
    private String longDescription;
    private String address;
    private String founded;
    private String working_hrs;
    private String product_name;
    /**
     * latitude and longitude are text, so placing the business on a map means parsing them, and
     * the caller must handle a null or malformed value.
     */
    private String latitude;
    private String longitude;
    private List<Family> family;

    public String getName() {
        return name;
    }

    public String getPhone() {
        return phone;
    }

    public String getEmail() {
        return email;
    }

    public String getCategory() {
        return category;
    }

    public String getLogo() {
        return logo;
    }

    public String getLongDescription() {
        return longDescription;
    }

    public String getAddress() {
        return address;
    }

    public String getFounded() {
        return founded;
    }

    public String getWorking_hrs() {
        return working_hrs;
    }

    public String getProduct_name() {
        return product_name;
    }

    public String getLatitude() {
        return latitude;
    }

    public String getLongitude() {
        return longitude;
    }

    public List<Family> getFamily() {
        return family;
    }
}

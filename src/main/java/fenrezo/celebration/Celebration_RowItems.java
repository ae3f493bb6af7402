/*
 * Holds one celebrant's display data as text, readable only through getters, so the fields are
 * filled by direct field writes and stay null otherwise; the spouse has a separate name and
 * picture field beside the member's own.
 */
package fenrezo.celebration;

/**
 * One celebrant as CelebrationAdapter shows it.
 */
public class Celebration_RowItems {

    private String name;
    private String phone;
    private String email;
    private String imgurl;
    private String type;
    private String spouse;
    private String spouseImg_url;

    public String getName() {
        return name;
    }

    public String getPhone() {
        return phone;
    }

    public String getEmail() {
        return email;
    }

    public String getImgurl() {
        return imgurl;
    }

    public String getType() {
        return type;
    }

    public String getSpouse() {
        return spouse;
    }

    public String getSpouseImg_url() {
        return spouseImg_url;
    }
}

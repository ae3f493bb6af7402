package fenrezo.photo;

/**
 * One year that has photos.
 */
public class YearlistResponse {

    private String year;

    public String getYear() {
        return year;
    }
}

package fenrezo.photo;

/**
 * Answer type of yearWiseEvent; no member is read from it.
 */
public class YearwiseEventWrapper {
}

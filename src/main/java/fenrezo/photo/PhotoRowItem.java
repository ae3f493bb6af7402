package fenrezo.photo;

/**
 * Row type the photo screens declare; no member is read from it.
 */
public class PhotoRowItem {
}

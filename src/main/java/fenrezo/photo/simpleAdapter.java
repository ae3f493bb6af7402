package fenrezo.photo;

/**
 * Adapter type the photo screens declare; no member is read from it.
 */
public class simpleAdapter {
}

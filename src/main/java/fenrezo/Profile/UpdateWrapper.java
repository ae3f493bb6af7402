package fenrezo.Profile;

/**
 * Answer type of a profile update; no member is read from it.
 */
public class UpdateWrapper {
}

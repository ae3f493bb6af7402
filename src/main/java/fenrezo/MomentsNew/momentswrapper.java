package fenrezo.MomentsNew;

/**
 * Answer type of momentsNew; no member is read from it.
 */
public class momentswrapper {
}

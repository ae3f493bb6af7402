/*
 * Holds one state's id and name as text; filled only by direct field writes.
 */
package fenrezo.Profile;

/**
 * One state.
 */
public class state_response {

    private String id;
    private String state_name;

    public String getId() {
        return id;
    }

    public String getState_name() {
        return state_name;
    }
}

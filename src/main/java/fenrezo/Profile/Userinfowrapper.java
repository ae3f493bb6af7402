package fenrezo.Profile;

import java.util.List;

/**
 * Answer of getUserById: the user's full profile.
 */
public class Userinfowrapper {

    private String status;
    private List<userinforesponse> result;

    public String getStatus() {
        return status;
    }

    public List<userinforesponse> getResult() {
        return result;
    }
}

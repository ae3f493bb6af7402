package fenrezo.Directory;

import java.util.List;

import fenrezo.Profile.UserData;

/**
 * Answer of the directory, committee and network member lists.
 */
public class DirectoryWrapper {

    private String status;
    private List<UserData> result;

    public String getStatus() {
        return status;
    }

    public List<UserData> getResult() {
        return result;
    }
}

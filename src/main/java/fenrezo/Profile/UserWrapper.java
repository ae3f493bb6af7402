package fenrezo.Profile;

import java.util.List;

/**
 * Server answer carrying members, a user id or a message (login, OTP, registration, celebration,
 * matrimony and family calls).
 */
public class UserWrapper {

    private String status;
    private String message;
    private String id;
    private int userId;
    private List<UserData> result;

    public String getStatus() {
        return status;
    }

    public String getMessage() {
        return message;
    }

    public String getId() {
        return id;
    }

    public int getUserId() {
        return userId;
    }

    public List<UserData> getResult() {
        return result;
    }
}

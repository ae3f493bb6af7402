/*
 * Keeps the current Firebase instance-id token in the public static field token, read once when
 * the class is loaded and read again each time onTokenRefresh reports a new one.
 */
package fenrezo.Firebase;

import com.google.firebase.iid.FirebaseInstanceId;
import com.google.firebase.iid.FirebaseInstanceIdService;

public class MyFirebaseInstanceId extends FirebaseInstanceIdService {
    @Override
    public void onTokenRefresh() {
        super.onTokenRefresh();
        MyFirebaseInstanceId.token = FirebaseInstanceId.getInstance().getToken();
        sendRegistrationToServer(MyFirebaseInstanceId.token);
    }

    private void sendRegistrationToServer(String token) {
    }

    public static String token = FirebaseInstanceId.getInstance().getToken();
}

/*
 * Drives the messaging service with one push per type, checks the title and body of the
 * notification it posts, then sends that notification's pending intent and checks which screen
 * starts and which extras it carries. A second test signs a member in and compares the stored
 * device_token with the instance token. It then clears the static token field and runs a token
 * refresh to check that the refresh writes that same token back. Every push in the loop is read
 * back from notification id 0, so each new push is expected to replace the one before it under
 * that id.
 */
package fenrezo.hub;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;

import com.google.firebase.iid.FirebaseInstanceId;
import com.google.firebase.messaging.RemoteMessage;
import com.google.gson.JsonObject;
import com.suyashaijmf.Monthly_BulletinActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.HashMap;
import java.util.Map;

import fenrezo.Splash_Screen;
import fenrezo.EventsAndNews.EventDetailActivity;
import fenrezo.EventsRsvp.EventlistActivity;
import fenrezo.Firebase.MyFirebaseInstanceId;
import fenrezo.Firebase.MyFirebaseMessanging;
import fenrezo.celebration.CelebrationActivity;
import fenrezo.testsupport.TestSupport;

/** Push messages post a notification that opens the screen of their type; the push token. */
@RunWith(RobolectricTestRunner.class)
public class PushTest {

    /**
     * Six rows: five named types, and one push with no type, which opens Splash_Screen just as
     * "offer" does.
     */
    @Test
    public void eachPushTypePostsANotificationOpeningItsScreen() throws Exception {
        MyFirebaseMessanging service = Robolectric.setupService(MyFirebaseMessanging.class);
        NotificationManager manager = (NotificationManager) service.getSystemService(Context.NOTIFICATION_SERVICE);
        // row[0] is the type sent, where null means the key is left out, and row[1] is the screen
        // the tap must start; for the null row, "Title of " + null yields "Title of null", so the
        // texts stay comparable.
        Object[][] types = {
                {"news", EventDetailActivity.class},
                {"celebration", CelebrationActivity.class},
                {"event", EventlistActivity.class},
                {"bulletin", Monthly_BulletinActivity.class},
                {"offer", Splash_Screen.class},
                {null, Splash_Screen.class}};
        for (Object[] row : types) {
            Map<String, String> data = new HashMap<>();
            data.put("message", "Body of " + row[0]);
            data.put("title", "Title of " + row[0]);
            // Leaving the key out, rather than mapping it to null, models a push whose data has no
            // type at all.
            if (row[0] != null) {
                data.put("type", (String) row[0]);
            }
            service.onMessageReceived(new RemoteMessage(data));

            // Id 0 is read for every row, so a later push posted under another id would leave this
            // reading an earlier notification, and the title check would fail.
            Notification posted = shadowOf(manager).getNotification(0);
            assertEquals("Title of " + row[0], shadowOf(posted).getContentTitle().toString());
            assertEquals("Body of " + row[0], shadowOf(posted).getContentText().toString());
            posted.contentIntent.send(); // the user taps it
            Intent opens = shadowOf(service.getApplication()).getNextStartedActivity();
            assertEquals(((Class<?>) row[1]).getName(), opens.getComponent().getClassName());
            assertEquals("Body of " + row[0], opens.getStringExtra("msg"));
            // The type extra must echo the push's type; for the untyped push both sides are null,
            // which assertEquals accepts.
            assertEquals(row[0], opens.getStringExtra("type"));
        }
    }

    @Test
    public void loginSendsThePushTokenThatTokenRefreshKeeps() {
        String token = FirebaseInstanceId.getInstance().getToken();
        // A sign-in in a process where no token refresh has come (the usual case after the first start).
        String userId = TestSupport.signIn("9000000022");
        // The last record whose id matches is kept; if none matches, member stays null and the
        // next line fails on the null reference.
        JsonObject member = null;
        for (JsonObject m : TestSupport.backend().records("members")) {
            if (m.get("id").getAsString().equals(userId)) {
                member = m;
            }
        }
        assertEquals(token, member.get("device_token").getAsString());

        // Clearing the static field first makes the following assertion show that onTokenRefresh
        // writes it, not that an earlier step left it set.
        MyFirebaseInstanceId.token = null;
        Robolectric.setupService(MyFirebaseInstanceId.class).onTokenRefresh();
        assertEquals(token, MyFirebaseInstanceId.token);
    }
}

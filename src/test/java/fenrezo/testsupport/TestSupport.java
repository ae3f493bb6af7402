package fenrezo.testsupport;

import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.os.Looper;
import android.view.View;
import android.widget.EditText;

import com.google.gson.JsonObject;
import com.suyashaijmf.R;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

import java.io.IOException;
import java.io.UncheckedIOException;
import java.util.function.BooleanSupplier;

import backend.BackendServer;
import fenrezo.Profile.OTPActivity;

/**
 * Shared by the Robolectric tests: the backend stand-in (started once and set as the JVM's HTTP
 * proxy, so every host the app names reaches it), waiting for answers that arrive on the paused
 * main looper, and signing in as a seeded member through the app's own OTP screen.
 */
public final class TestSupport {

    private static BackendServer backend;

    private TestSupport() {
    }

    /** The running stand-in; the first call starts it on a free port and makes it the HTTP proxy. */
    public static synchronized BackendServer backend() {
        if (backend == null) {
            try {
                backend = BackendServer.start(0);
            } catch (IOException e) {
                throw new UncheckedIOException(e);
            }
            backend.useAsProxy();
        }
        return backend;
    }

    /**
     * Runs the main looper's pending work (Retrofit, Volley and Glide callbacks wait there) until
     * the condition holds; fails after timeoutMs.
     */
    public static void waitFor(BooleanSupplier condition, long timeoutMs) {
        long deadline = System.currentTimeMillis() + timeoutMs;
        while (true) {
            shadowOf(Looper.getMainLooper()).idle();
            if (condition.getAsBoolean()) {
                return;
            }
            if (System.currentTimeMillis() > deadline) {
                throw new AssertionError("Condition not met within " + timeoutMs + " ms");
            }
            try {
                Thread.sleep(10);
            } catch (InterruptedException e) {
                Thread.currentThread().interrupt();
                throw new AssertionError(e);
            }
        }
    }

    /**
     * Signs in as the member with this mobile the way a user does: on OTPActivity, types the mobile,
     * asks for the OTP, types the OTP the stand-in handed out (what the user would get by SMS) and
     * logs in. The screen writes the Profile_table row and the UserPrefs/UserId preference.
     * Returns the member's id.
     */
    public static String signIn(String mobile) {
        backend();
        OTPActivity screen = Robolectric.buildActivity(OTPActivity.class).setup().get();
        ((EditText) screen.findViewById(R.id.edit_mobilenumber)).setText(mobile);
        screen.findViewById(R.id.btn_get_otp).performClick();
        View login = screen.findViewById(R.id.btn_get_login);
        waitFor(() -> login.getVisibility() == View.VISIBLE, 10000);
        ((EditText) screen.findViewById(R.id.edit_my_password)).setText(otpSentTo(mobile));
        login.performClick();
        waitFor(screen::isFinishing, 10000);
        return RuntimeEnvironment.getApplication()
                .getSharedPreferences("UserPrefs", Context.MODE_PRIVATE).getString("UserId", "");
    }

    /** The last OTP the stand-in handed out for this mobile. */
    public static String otpSentTo(String mobile) {
        for (JsonObject record : backend().records("otp")) {
            if (record.get("mobile").getAsString().equals(mobile)) {
                return record.get("otp").getAsString();
            }
        }
        throw new AssertionError("No OTP was handed out for " + mobile);
    }
}

package fenrezo.testsupport;

import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.os.Looper;
import android.view.View;
import android.widget.EditText;

import com.google.gson.JsonObject;
import com.sun.net.httpserver.HttpServer;
import com.suyashaijmf.R;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

import java.io.IOException;
import java.io.UncheckedIOException;
import java.lang.reflect.Field;
import java.net.InetSocketAddress;
import java.nio.file.Paths;
import java.util.function.BooleanSupplier;

import backend.BackendServer;
import fenrezo.Profile.OTPActivity;
import fenrezo.Server.ApiManager;
import okhttp3.Dispatcher;
import okhttp3.OkHttpClient;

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

    /**
     * Runs the step with the HTTP proxy at a server that answers every request with status 500 or,
     * when not answering, at a closed port; then waits until the app has handled its web-service
     * calls' answers, and points the proxy back at the stand-in.
     */
    public static void withServerDown(boolean answering, Runnable step) throws Exception {
        HttpServer down = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        down.createContext("/", exchange -> {
            exchange.getResponseHeaders().set("Connection", "close");
            exchange.sendResponseHeaders(500, -1);
            exchange.close();
        });
        down.start();
        System.setProperty("http.proxyPort", String.valueOf(down.getAddress().getPort()));
        if (!answering) {
            down.stop(0);
        }
        try {
            step.run();
            Field client = ApiManager.class.getDeclaredField("okHttpClient");
            client.setAccessible(true);
            Dispatcher calls = ((OkHttpClient) client.get(null)).dispatcher();
            waitFor(() -> calls.runningCallsCount() == 0, 10000);
            shadowOf(Looper.getMainLooper()).idle();
        } finally {
            down.stop(0);
            backend().useAsProxy();
        }
    }

    /** Runs the steps against a stand-in started from another data file, then returns to the usual one. */
    public static void against(String dataFile, Runnable steps) throws IOException {
        BackendServer other = BackendServer.start(0, Paths.get("src/test/resources", dataFile));
        other.useAsProxy();
        try {
            steps.run();
        } finally {
            other.stop();
            backend().useAsProxy();
        }
    }
}

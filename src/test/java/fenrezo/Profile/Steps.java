package fenrezo.Profile;

import static fenrezo.testsupport.TestSupport.backend;
import static fenrezo.testsupport.TestSupport.signIn;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.net.Uri;
import android.os.Looper;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.Spinner;
import android.widget.TextView;

import cn.pedant.SweetAlert.SweetAlertDialog;

import com.google.gson.JsonObject;
import com.suyashaijmf.R;
import com.theartofdev.edmodo.cropper.CropImageActivity;

import org.junit.rules.ExternalResource;
import org.junit.rules.TestRule;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;

import java.awt.image.BufferedImage;
import java.io.File;
import java.io.IOException;
import java.time.Duration;
import java.util.ArrayList;
import java.util.List;
import java.util.Random;
import java.util.function.BooleanSupplier;

import javax.imageio.ImageIO;

/** Steps shared by this area's tests. */
final class Steps {

    private static final String REAL_SPINNERS = "robolectric.useRealSpinnerSelection";

    private Steps() {
    }

    /**
     * For a test class: spinners report a selection as on a device, once, after the layout that
     * follows it. (By default Robolectric calls the listener at once on every setSelection, so a
     * listener that selects its own position again, as the relation spinner's does, never returns.)
     */
    static TestRule realSpinners() {
        return new ExternalResource() {
            @Override
            protected void before() {
                System.setProperty(REAL_SPINNERS, "true");
            }

            @Override
            protected void after() {
                System.clearProperty(REAL_SPINNERS);
            }
        };
    }

    /** Lets the main looper's clock run (answers, layout, spinner reports) until the condition holds. */
    static void await(BooleanSupplier condition) {
        long deadline = System.currentTimeMillis() + 10000;
        do {
            if (System.currentTimeMillis() > deadline) {
                throw new AssertionError("Condition not met within 10 s");
            }
            settle(10);
        } while (!condition.getAsBoolean());
    }

    /** Lets the main looper's clock and the stand-in run for this long. */
    static void settle(long millis) {
        long end = System.currentTimeMillis() + millis;
        do {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20));
            try {
                Thread.sleep(10);
            } catch (InterruptedException e) {
                throw new AssertionError(e);
            }
        } while (System.currentTimeMillis() < end);
    }

    /** A tap; the looper runs before the next one, as between real taps (ButterKnife drops taps in between). */
    static void tap(Activity screen, int id) {
        screen.findViewById(id).performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** The SweetAlert dialogs shown so far, the last one first. */
    static List<SweetAlertDialog> alerts() {
        List<SweetAlertDialog> alerts = new ArrayList<>();
        for (Dialog dialog : ShadowDialog.getShownDialogs()) {
            if (dialog instanceof SweetAlertDialog) {
                alerts.add(0, (SweetAlertDialog) dialog);
            }
        }
        return alerts;
    }

    /** Picks a spinner item as a user does; the spinner reports it after the next layout. */
    static void select(Spinner spinner, int position) {
        spinner.setSelection(position);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
    }

    /** The next screen the app opened, which must be of this class. */
    static Intent opened(Class<?> screen) {
        Intent intent = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(screen.getName(), intent.getComponent().getClassName());
        return intent;
    }

    /** TestSupport.signIn, forgetting the screens that opened on the way. */
    static String signInAs(String mobile) {
        String id = signIn(mobile);
        while (shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity() != null) {
            // drained
        }
        return id;
    }

    static OTPActivity askOtp(String mobile) {
        backend();
        OTPActivity screen = Robolectric.buildActivity(OTPActivity.class).setup().get();
        type(screen, R.id.edit_mobilenumber, mobile);
        screen.findViewById(R.id.btn_get_otp).performClick();
        return screen;
    }

    static String uniqueMobile() {
        return "7" + String.format("%09d", new Random().nextInt(1000000000));
    }

    static JsonObject memberByMobile(String mobile) {
        for (JsonObject member : backend().records("members")) {
            if (member.get("mobile").getAsString().equals(mobile)) {
                return member;
            }
        }
        throw new AssertionError("No member has " + mobile);
    }

    static boolean visible(Activity screen, int id) {
        return screen.findViewById(id).getVisibility() == View.VISIBLE;
    }

    static void type(Activity screen, int id, String value) {
        ((EditText) screen.findViewById(id)).setText(value);
    }

    static String text(Activity screen, int id) {
        return ((TextView) screen.findViewById(id)).getText().toString();
    }

    static String userId() {
        return RuntimeEnvironment.getApplication().getSharedPreferences("UserPrefs", Context.MODE_PRIVATE)
                .getString("UserId", null);
    }

    /** The named columns of the last row of a local table, joined by spaces. */
    static String lastRow(String table, String... columns) {
        SQLiteDatabase db = RuntimeEnvironment.getApplication()
                .openOrCreateDatabase("Fenrezo.db", Context.MODE_PRIVATE, null);
        try (Cursor c = db.rawQuery("select " + String.join(",", columns) + " from " + table, null)) {
            assertTrue(c.moveToLast());
            StringBuilder row = new StringBuilder();
            for (int i = 0; i < columns.length; i++) {
                row.append(i == 0 ? "" : " ").append(c.getString(i));
            }
            return row.toString();
        } finally {
            db.close();
        }
    }

    /** Gallery pick of a small real picture, then the crop screen's "Crop", handed back to the screen. */
    static void pickAndCrop(Activity screen, View picture) throws IOException {
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(
                Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE);
        picture.performClick();
        shadowOf(ShadowAlertDialog.getLatestAlertDialog()).clickOnItem(1);
        Intent pick = shadowOf(screen).getNextStartedActivityForResult().intent;
        assertEquals(Intent.ACTION_PICK, pick.getAction());
        File image = File.createTempFile("gallery", ".png", screen.getCacheDir());
        ImageIO.write(new BufferedImage(60, 40, BufferedImage.TYPE_INT_RGB), "png", image);
        shadowOf(screen).receiveResult(pick, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(image)));

        Intent crop = shadowOf(screen).getNextStartedActivityForResult().intent;
        CropImageActivity cropper = Robolectric.buildActivity(CropImageActivity.class, crop).setup().get();
        button(cropper.getWindow().getDecorView(), "Crop").performClick();
        assertTrue(cropper.isFinishing());
        shadowOf(screen).receiveResult(crop, shadowOf(cropper).getResultCode(), shadowOf(cropper).getResultIntent());
    }

    private static View button(View view, String label) {
        if (view instanceof Button && ((Button) view).getText().toString().equals(label)) {
            return view;
        }
        for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
            View found = button(((ViewGroup) view).getChildAt(i), label);
            if (found != null) {
                return found;
            }
        }
        return null;
    }

    /** The family list's rows as the user sees them: "|name relation" each, then "|". */
    static String familyRows(Activity screen) {
        RecyclerView list = screen.findViewById(R.id.recyclr_addfamily);
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1080, 1920);
        StringBuilder rows = new StringBuilder();
        for (int i = 0; i < list.getChildCount(); i++) {
            View row = list.getChildAt(i);
            TextView relation = row.findViewById(R.id.txt_fmember_relation);
            rows.append("|").append(((TextView) row.findViewById(R.id.txt_fmember_name)).getText())
                    .append(relation.getVisibility() == View.VISIBLE ? " " + relation.getText() : "");
        }
        return rows.append("|").toString();
    }
}

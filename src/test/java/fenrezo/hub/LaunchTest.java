/*
 * Starts the app through the manifest's launcher activity, follows the splash to the sponsor
 * screen, and checks where the sponsor screen leads with and without a signed-in member. The
 * splash is moved on by idling three seconds of main-looper time. The sponsor screen's timer is
 * waited on in real time through nextScreenAfterTimer. A second test leaves the sponsor screen
 * early and checks that its timer then starts nothing.
 */
package fenrezo.hub;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.suyashaijmf.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

import java.time.Duration;

import fenrezo.Menu;
import fenrezo.Profile.OTPActivity;
import fenrezo.sponser_Activity;
import fenrezo.testsupport.TestSupport;

/** The launcher, the splash and the sponsor screen lead to OTP sign-in or to the menu. */
@RunWith(RobolectricTestRunner.class)
public class LaunchTest {

    /** Starts the manifest's launcher as the system does and lets the splash move on by itself. */
    static sponser_Activity launchToSponsors() throws Exception {
        // Resolves the launch intent the way the system would and loads the class it names, so the
        // test follows whatever the manifest marks as launcher.
        Intent launch = RuntimeEnvironment.getApplication().getPackageManager()
                .getLaunchIntentForPackage(RuntimeEnvironment.getApplication().getPackageName());
        assertNotNull("the manifest declares a MAIN/LAUNCHER activity", launch);
        @SuppressWarnings("unchecked")
        Class<? extends Activity> launcher = (Class<? extends Activity>)
                Class.forName(launch.getComponent().getClassName());
        Activity splash = Robolectric.buildActivity(launcher, launch).setup().get();
        ImageView logo = splash.findViewById(R.id.img_splash_logo);
        // The splash logo must come from the applogo drawable resource.
        assertEquals(R.drawable.applogo, shadowOf(logo.getDrawable()).getCreatedFromResId());

        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3));
        Intent next = shadowOf(splash).getNextStartedActivity();
        assertEquals(sponser_Activity.class.getName(), next.getComponent().getClassName());
        return Robolectric.buildActivity(sponser_Activity.class, next).setup().get();
    }

    /** Waits (up to 12 s: the screen's timer sleeps 8 s) for the screen to open another one. */
    static Intent nextScreenAfterTimer(Activity screen) {
        // Nothing may be started before the timer fires. The following wait polls in real time
        // rather than idling the looper.
        assertNull("opened before the timer", shadowOf(screen).peekNextStartedActivity());
        TestSupport.waitFor(() -> shadowOf(screen).peekNextStartedActivity() != null, 12000);
        return shadowOf(screen).getNextStartedActivity();
    }

    @Test
    public void launcherLeadsToOtpSignInForNewUserAndToMenuForSignedInUser() throws Exception {
        TestSupport.backend();
        Intent signIn = nextScreenAfterTimer(launchToSponsors());
        assertEquals(OTPActivity.class.getName(), signIn.getComponent().getClassName());
        OTPActivity otp = Robolectric.buildActivity(OTPActivity.class, signIn).setup().get();
        assertEquals(View.VISIBLE, otp.findViewById(R.id.edit_mobilenumber).getVisibility());

        TestSupport.signIn("9000000024");
        // Clears the intents left by the first launch, so the checks below read only what the new
        // screens start.
        shadowOf(RuntimeEnvironment.getApplication()).clearNextStartedActivities();
        // Two sponsor screens are opened: one is left to its timer and one gets a home tap. For a
        // signed-in member, both must lead to the menu.
        sponser_Activity byTimer = launchToSponsors();
        sponser_Activity byHome = launchToSponsors();
        byHome.findViewById(R.id.home1).performClick();
        assertEquals(Menu.class.getName(), shadowOf(byHome).getNextStartedActivity().getComponent().getClassName());
        Intent menu = nextScreenAfterTimer(byTimer);
        assertEquals(Menu.class.getName(), menu.getComponent().getClassName());
        Menu hub = Robolectric.buildActivity(Menu.class, menu).setup().get();
        assertEquals("CommunityApp", ((TextView) hub.findViewById(R.id.toolbar_title)).getText().toString());
    }

    /** Back pressed on the sponsor screen before its 8 s: the timer opens nothing afterwards. */
    @Test
    public void sponsorScreenLeftBeforeTimerOpensNothing() {
        ActivityController<sponser_Activity> screen = Robolectric.buildActivity(sponser_Activity.class).setup();
        sponser_Activity sponsors = screen.get();
        sponsors.onBackPressed();
        // After back and a full teardown, the test waits 9 s of real time, past the 8 s timer, and
        // then expects no started intent.
        screen.pause().stop().destroy();
        long end = System.currentTimeMillis() + 9000;
        TestSupport.waitFor(() -> System.currentTimeMillis() > end, 10000);
        assertNull(shadowOf(sponsors).peekNextStartedActivity());
    }
}

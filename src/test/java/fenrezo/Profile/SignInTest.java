/*
 * Tests the OTP, registration and profile-edit screens under Robolectric against the server that
 * TestSupport.backend() provides. Each test builds a screen, fills fields through the Steps
 * helpers, clicks, then polls with await until the server's answer has been handled. The tests
 * check what the screens show, what the local Fenrezo.db Profile_table and the UserPrefs UserId
 * hold, and what the server's "members" records contain. A screen the app starts is read from the
 * application's started-activity queue with opened and rebuilt from that intent, so each test
 * follows the app's own navigation.
 */
package fenrezo.Profile;

import static fenrezo.Profile.Steps.alerts;
import static fenrezo.Profile.Steps.askOtp;
import static fenrezo.Profile.Steps.await;
import static fenrezo.Profile.Steps.lastRow;
import static fenrezo.Profile.Steps.memberByMobile;
import static fenrezo.Profile.Steps.opened;
import static fenrezo.Profile.Steps.select;
import static fenrezo.Profile.Steps.signInAs;
import static fenrezo.Profile.Steps.tap;
import static fenrezo.Profile.Steps.text;
import static fenrezo.Profile.Steps.type;
import static fenrezo.Profile.Steps.uniqueMobile;
import static fenrezo.Profile.Steps.userId;
import static fenrezo.Profile.Steps.visible;
import static fenrezo.testsupport.TestSupport.backend;
import static fenrezo.testsupport.TestSupport.otpSentTo;
import static fenrezo.testsupport.TestSupport.waitFor;
import static fenrezo.testsupport.TestSupport.withServerDown;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.widget.EditText;
import android.widget.Spinner;

import com.google.gson.JsonObject;
import com.suyashaijmf.R;

import org.junit.ClassRule;
import org.junit.Test;
import org.junit.rules.TestRule;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.net.InetAddress;
import java.net.ServerSocket;

import fenrezo.Directory.DirectoryActivity;
import fenrezo.Menu;
import fenrezo.RegistrationActivity;

/** OTP request, log in and registration. */
@RunWith(RobolectricTestRunner.class)
public class SignInTest {

    /** A seeded member that is only read. */
    private static final String MEMBER_MOBILE = "9000000019";

    /**
     * The property is set before the first test and cleared after the last. Without it, the
     * spinner listeners used by registration and the profile editor would fire on each
     * setSelection instead of after layout.
     */
    @ClassRule
    public static final TestRule REAL_SPINNERS = Steps.realSpinners();

    /**
     * Whether the login or the register button appears depends on the server's reply, not on the
     * screen, so each check waits with await before asserting.
     */
    @Test
    public void otpRequestShowsLoginForMemberAndRegisterForUnknownNumber() {
        // askOtp builds a fresh OTPActivity, types the number and clicks Get OTP, then returns
        // before any reply arrives.
        OTPActivity member = askOtp(MEMBER_MOBILE);
        await(() -> visible(member, R.id.btn_get_login));
        assertTrue(visible(member, R.id.edit_my_password));
        assertFalse(visible(member, R.id.btn_get_register));

        // uniqueMobile gives "7" plus nine random digits, so it differs from the 9-prefixed seeded
        // numbers used here.
        OTPActivity unknown = askOtp(uniqueMobile());
        await(() -> visible(unknown, R.id.btn_get_register));
        assertFalse(visible(unknown, R.id.btn_get_login));
    }

    @Test
    public void shortMobileAndWrongOtpAreRefused() {
        // Nine digits, one short of ten: the screen refuses it at once with a toast, so no await
        // is needed and the OTP field stays hidden.
        OTPActivity shortNumber = askOtp("900000001");
        assertEquals("Enter 10 digit mobile number", ShadowToast.getTextOfLatestToast());
        assertFalse(visible(shortNumber, R.id.edit_my_password));

        OTPActivity screen = askOtp(MEMBER_MOBILE);
        await(() -> visible(screen, R.id.btn_get_login));
        // "0000" is taken as a wrong code for the seeded member. The click must only toast: no
        // screen starts and no local table is created.
        type(screen, R.id.edit_my_password, "0000");
        screen.findViewById(R.id.btn_get_login).performClick();
        await(() -> "Please enter correct otp".equals(ShadowToast.getTextOfLatestToast()));
        assertNull(shadowOf(screen).getNextStartedActivity());
        // lastRow splices its first argument after "from", so a where clause on sqlite_master
        // works here. A count of "0" means Profile_table was never created.
        assertEquals("0", lastRow("sqlite_master where name = 'Profile_table'", "count(*)"));
    }

    @Test
    public void loginWritesProfileRowAndUserIdAndOpensMenu() {
        OTPActivity screen = askOtp(MEMBER_MOBILE);
        await(() -> visible(screen, R.id.btn_get_login));
        // otpSentTo reads the code the server issued for this number, so the login uses the real
        // OTP.
        type(screen, R.id.edit_my_password, otpSentTo(MEMBER_MOBILE));
        screen.findViewById(R.id.btn_get_login).performClick();
        // The OTP screen finishes itself only after a successful login, so isFinishing marks the
        // end of the asynchronous reply.
        await(screen::isFinishing);

        opened(Menu.class);
        // The expected id and row are the seeded data for MEMBER_MOBILE; they change if the seed
        // does.
        assertEquals("19", userId());
        assertEquals("19 Geeta 9000000019", lastRow("Profile_table", "ID", "first_name", "mobile"));
    }

    @Test
    public void registrationRefusesMissingNamesAndMobile() {
        // The screen is opened directly with a mobile extra, which fills the mobileno field.
        RegistrationActivity screen = Robolectric.buildActivity(RegistrationActivity.class,
                new Intent().putExtra("mobile", uniqueMobile())).setup().get();
        // Clearing the prefilled mobile makes all three required fields empty, so each one must
        // carry an error after the click.
        type(screen, R.id.mobileno, "");
        screen.findViewById(R.id.btn_register).performClick();
        assertNotNull(((EditText) screen.findViewById(R.id.edt_firstname)).getError());
        assertNotNull(((EditText) screen.findViewById(R.id.edt_lastname)).getError());
        assertNotNull(((EditText) screen.findViewById(R.id.mobileno)).getError());
        // Sending creates the local table first; nothing was sent.
        assertEquals("0", lastRow("sqlite_master where name = 'Profile_table'", "count(*)"));
    }

    /** Register from the OTP screen's register button, then log in again on the same phone. */
    @Test
    public void registerThenLogInAgainOnSamePhone() {
        // The number is unique for each run, so the directory search below can expect exactly one
        // match.
        String mobile = uniqueMobile();
        // The last five digits make the last name unique too; for example, "7012345678" gives
        // "Regtest45678".
        String lastName = "Regtest" + mobile.substring(5);
        OTPActivity otp = askOtp(mobile);
        await(() -> visible(otp, R.id.btn_get_register));
        type(otp, R.id.edit_my_password, otpSentTo(mobile));
        // Register passes the OTP on to RegistrationActivity, which opened takes from the queue
        // below, and the test rebuilds it from that intent.
        otp.findViewById(R.id.btn_get_register).performClick();

        RegistrationActivity screen = Robolectric.buildActivity(RegistrationActivity.class,
                opened(RegistrationActivity.class)).setup().get();
        assertEquals(mobile, text(screen, R.id.mobileno));
        Spinner states = screen.findViewById(R.id.spin_state);
        Spinner categories = screen.findViewById(R.id.spin_business_cat);
        // A count of 3 states and 4 categories means both lists have loaded; a selection made
        // earlier would land on an empty spinner.
        await(() -> states.getCount() == 3 && categories.getCount() == 4);
        // Position 1 of states and position 2 of categories must show up as ids "2" and "3" in
        // txtstate and txtcategory. The listeners write these after layout, so the result is
        // awaited.
        states.setSelection(1);
        categories.setSelection(2);
        await(() -> text(screen, R.id.txtstate).equals("2") && text(screen, R.id.txtcategory).equals("3"));
        type(screen, R.id.edt_firstname, "Zora");
        type(screen, R.id.edt_lastname, lastName);
        type(screen, R.id.edt_city, "Riverton");
        screen.findViewById(R.id.btn_register).performClick();
        // peek leaves the intent queued, so opened(Menu.class) can still consume it.
        await(() -> shadowOf(screen).peekNextStartedActivity() != null);

        opened(Menu.class);
        assertEquals("Registration Completed !!", ShadowToast.getTextOfLatestToast());
        JsonObject member = memberByMobile(mobile);
        // Five server fields are joined into one string, so a failure shows all of them at once.
        assertEquals("Zora " + lastName + " Riverton 2 3", member.get("firstName").getAsString() + " "
                + member.get("lastName").getAsString() + " " + member.get("residenceCity").getAsString() + " "
                + member.get("state").getAsString() + " " + member.get("businessCategory").getAsString());
        String id = member.get("id").getAsString();
        assertEquals(id, userId());
        // The registration's local row records is_commitee_members as "0".
        assertEquals(id + " Zora 2 0", lastRow("Profile_table", "ID", "first_name", "state", "is_commitee_members"));

        // The new member shows in the directory's search.
        DirectoryActivity directory = Robolectric.buildActivity(DirectoryActivity.class).setup().get();
        type(directory, R.id.edtDirSearch, lastName);
        directory.findViewById(R.id.btn_dirSearch).performClick();
        RecyclerView found = directory.findViewById(R.id.list_dir);
        // One item is expected because the last name is unique to this run.
        await(() -> found.getAdapter() != null && found.getAdapter().getItemCount() == 1);

        // Logging in again on this phone adds the member's row to the table that registration made.
        OTPActivity again = askOtp(mobile);
        await(() -> visible(again, R.id.btn_get_login));
        type(again, R.id.edit_my_password, otpSentTo(mobile));
        again.findViewById(R.id.btn_get_login).performClick();
        await(again::isFinishing);
        // Before this login, Profile_table already holds the registration's row, so a second row
        // makes the count "2". The last row carries the same id.
        assertFalse(ShadowToast.showedToast("Data not Added"));
        assertEquals("2", lastRow("Profile_table", "count(*)"));
        assertEquals(id + " Zora 2", lastRow("Profile_table", "ID", "first_name", "state"));
    }

    /** The server, not the phone, checks the OTP at registration; its refusal is shown. */
    @Test
    public void registrationWithWrongOtpIsRefusedByServer() {
        // The OTP screen sends "0000" on without checking it, so any refusal can only come from
        // the server during registration.
        String mobile = uniqueMobile();
        OTPActivity otp = askOtp(mobile);
        await(() -> visible(otp, R.id.btn_get_register));
        type(otp, R.id.edit_my_password, "0000");
        otp.findViewById(R.id.btn_get_register).performClick();

        RegistrationActivity screen = Robolectric.buildActivity(RegistrationActivity.class,
                opened(RegistrationActivity.class)).setup().get();
        type(screen, R.id.edt_firstname, "Zora");
        type(screen, R.id.edt_lastname, "Wrongotp");
        screen.findViewById(R.id.btn_register).performClick();
        await(() -> ShadowToast.showedToast("Registration failed"));
        assertNull(shadowOf(screen).getNextStartedActivity());
        // Every server member record is scanned to confirm no member was created for this number.
        assertFalse(backend().records("members").stream().anyMatch(m -> m.get("mobile").getAsString().equals(mobile)));
    }

    /** A service that answers with an error or not at all ends the wait of registration and OTP request. */
    @Test
    public void failingOrStalledServiceEndsTheWait() throws Exception {
        // backend() is called before the screen is built, as askOtp does.
        backend();
        // The otp extra is supplied directly, which skips the OTP screen.
        RegistrationActivity screen = Robolectric.buildActivity(RegistrationActivity.class,
                new Intent().putExtra("mobile", uniqueMobile()).putExtra("otp", "0000")).setup().get();
        Spinner categories = screen.findViewById(R.id.spin_business_cat);
        await(() -> ((Spinner) screen.findViewById(R.id.spin_state)).getCount() == 3 && categories.getCount() == 4);
        type(screen, R.id.edt_firstname, "Zora");
        type(screen, R.id.edt_lastname, "Failing");
        // Both the registering dialog and the OTP-request dialog must close while the server is
        // failing.
        withServerDown(true, () -> {
            screen.findViewById(R.id.btn_register).performClick();
            // The dialog is captured right after the click, before later dialogs replace
            // getLatestDialog.
            Dialog registering = ShadowDialog.getLatestDialog();
            await(() -> !registering.isShowing());

            askOtp(uniqueMobile());
            Dialog asking = ShadowDialog.getLatestDialog();
            await(() -> !asking.isShowing());
            assertEquals("Oops! Something went wrong. Please try again.", ShadowToast.getTextOfLatestToast());
        });
        // The socket is bound to a free local port with a backlog of 50 and nothing ever accepts
        // or reads from it. Connections are queued by the system, but no reply comes.
        ServerSocket stalled = new ServerSocket(0, 50, InetAddress.getByName("127.0.0.1"));
        try {
            // This points http.proxyPort at the silent socket, so requests that go through that
            // proxy connect but never get an answer.
            System.setProperty("http.proxyPort", String.valueOf(stalled.getLocalPort()));
            askOtp(uniqueMobile());
            Dialog waiting = ShadowDialog.getLatestDialog();
            // 15 s is allowed instead of await's 10 s, to leave room for the client's socket
            // timeout.
            waitFor(() -> !waiting.isShowing(), 15000);
            assertEquals("Socket Time out. Please try again.", ShadowToast.getTextOfLatestToast());
        } finally {
            // The finally block restores the server as proxy and closes the socket even when an
            // assertion fails, so later tests do not point at a dead port.
            backend().useAsProxy();
            stalled.close();
        }
    }

    /** My profile sends the typed business category and the picked category's id, each under its own name. */
    @Test
    public void myProfileSendsPickedCategoryAsCategoryId() {
        // signInAs also drains the screens opened during sign-in, so later queue reads see only
        // new screens.
        signInAs("9000000017");
        aijmfProfileActivity screen = Robolectric.buildActivity(aijmfProfileActivity.class).setup().get();
        Spinner categories = screen.findViewById(R.id.spin_business_cat);
        // Waits for the profile to load (first name filled) and for the category list.
        await(() -> text(screen, R.id.profedit_FirstName).equals("Asha") && categories.getCount() == 4);
        // tap runs the main looper after the click, because taps made in between would be dropped.
        tap(screen, R.id.img_update);
        type(screen, R.id.profedit_compbusinesscat, "Travel agency");
        // Position 3 must become category id "4", which is checked through txtcategory.
        select(categories, 3);
        await(() -> text(screen, R.id.txtcategory).equals("4"));
        tap(screen, R.id.btn_Save_prof);
        // A single SweetAlert dialog marks that the save's reply has been handled.
        await(() -> alerts().size() == 1);
        JsonObject member = memberByMobile("9000000017");
        assertEquals("Travel agency 4", member.get("businessCategory").getAsString() + " "
                + member.get("fk_category_id").getAsString());
    }
}

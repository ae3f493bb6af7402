/*
 * Robolectric tests that drive the profile, family-member and address-printing screens end to end
 * through the Steps helpers. A test signs in by mobile number, builds each screen from the intent
 * the previous screen started, and uses await wherever a value arrives asynchronously. It then
 * checks toasts, SweetAlert dialogs, the member record read from backend() and rows read back
 * through lastRow. State carries between screens through the signed-in user and statics such as
 * ProfileActivity.user_id, so the steps within a test must run in the order written.
 */
package fenrezo.Profile;

import static fenrezo.Profile.Steps.alerts;
import static fenrezo.Profile.Steps.askOtp;
import static fenrezo.Profile.Steps.await;
import static fenrezo.Profile.Steps.familyRows;
import static fenrezo.Profile.Steps.lastRow;
import static fenrezo.Profile.Steps.memberByMobile;
import static fenrezo.Profile.Steps.opened;
import static fenrezo.Profile.Steps.pickAndCrop;
import static fenrezo.Profile.Steps.select;
import static fenrezo.Profile.Steps.settle;
import static fenrezo.Profile.Steps.signInAs;
import static fenrezo.Profile.Steps.tap;
import static fenrezo.Profile.Steps.text;
import static fenrezo.Profile.Steps.type;
import static fenrezo.Profile.Steps.uniqueMobile;
import static fenrezo.Profile.Steps.visible;
import static fenrezo.testsupport.TestSupport.backend;
import static fenrezo.testsupport.TestSupport.otpSentTo;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.widget.RadioGroup;
import android.widget.Spinner;

import cn.pedant.SweetAlert.SweetAlertDialog;

import com.google.gson.JsonArray;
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

import java.io.IOException;

import fenrezo.AddressPrinting.AddressPrintActivity;
import fenrezo.Menu;
import fenrezo.RegistrationActivity;
import fenrezo.businesslisting.category_response;
import fenrezo.businesslisting.subcategory_response;

/** The profile screens, family members and address printing. */
@RunWith(RobolectricTestRunner.class)
public class ProfileTest {

    @ClassRule
    public static final TestRule REAL_SPINNERS = Steps.realSpinners();

    @Test
    public void myProfileEditsWithCroppedPictureAndShowsSavedValues() throws IOException {
        signInAs("9000000020");
        Menu menu = Robolectric.buildActivity(Menu.class).setup().get();
        menu.findViewById(R.id.ibtn_profile).performClick();
        // The screen is built with the intent returned by opened, so it starts with whatever the
        // Menu tile put in it.
        aijmfProfileActivity screen = Robolectric.buildActivity(aijmfProfileActivity.class,
                opened(aijmfProfileActivity.class)).setup().get();
        // Waits until the loaded profile fills the first name; the fields start disabled, as the
        // next assertion checks.
        await(() -> text(screen, R.id.profedit_FirstName).equals("Prakash"));
        assertFalse(screen.findViewById(R.id.profedit_Middle).isEnabled());
        // img_update switches the form to editing: the middle-name field goes from disabled to
        // enabled.
        screen.findViewById(R.id.img_update).performClick();
        assertTrue(screen.findViewById(R.id.profedit_Middle).isEnabled());
        type(screen, R.id.profedit_Middle, "Q");
        type(screen, R.id.profedit_Email, "prakash.q@example.com");
        type(screen, R.id.profedit_Rescity, "Oakridge");
        pickAndCrop(screen, screen.findViewById(R.id.img_profile_image));
        tap(screen, R.id.btn_Save_prof);
        // Exactly one SweetAlert dialog, of SUCCESS_TYPE, marks the save as done.
        await(() -> alerts().size() == 1);
        assertEquals(SweetAlertDialog.SUCCESS_TYPE, alerts().get(0).getAlerType());

        JsonObject member = memberByMobile("9000000020");
        // The picture is kept as a URL under the uploads path, so a local file path here would
        // fail the check.
        assertTrue(member.get("userPic").getAsString().startsWith("http://images.example/uploads/"));
        // The three edited fields are joined with spaces so that a single assertion reports all of
        // them on failure.
        assertEquals("Q prakash.q@example.com Oakridge", member.get("middleName").getAsString() + " "
                + member.get("email").getAsString() + " " + member.get("residenceCity").getAsString());
        // A second, separately built screen must show the saved values, so they come from the
        // stored profile and not from the first screen's fields.
        aijmfProfileActivity again = Robolectric.buildActivity(aijmfProfileActivity.class,
                opened(aijmfProfileActivity.class)).setup().get();
        await(() -> text(again, R.id.profedit_Middle).equals("Q"));
        assertEquals("prakash.q@example.com Oakridge",
                text(again, R.id.profedit_Email) + " " + text(again, R.id.profedit_Rescity));
    }

    /** The profile tile opens the screen with no extras. */
    @Test
    public void myProfileFieldChecksRefuse() {
        signInAs("9000000020");
        aijmfProfileActivity screen = Robolectric.buildActivity(aijmfProfileActivity.class).setup().get();
        // The city being filled is the sign that loading has finished.
        await(() -> !text(screen, R.id.profedit_Rescity).isEmpty());
        screen.findViewById(R.id.img_update).performClick();
        // The loaded values are kept so that each field can be restored after its blank check,
        // leaving exactly one invalid field per save.
        String first = text(screen, R.id.profedit_FirstName);
        String last = text(screen, R.id.profedit_LastName);
        String city = text(screen, R.id.profedit_Rescity);

        type(screen, R.id.profedit_FirstName, "");
        assertRefused(screen, "First name should not be blank");
        type(screen, R.id.profedit_FirstName, first);
        type(screen, R.id.profedit_LastName, "");
        assertRefused(screen, "Last name name should not be blank");
        type(screen, R.id.profedit_LastName, last);
        ((RadioGroup) screen.findViewById(R.id.gender)).clearCheck();
        assertRefused(screen, "Gender should not be blank");
        ((RadioGroup) screen.findViewById(R.id.gender)).check(R.id.radiomale);
        type(screen, R.id.profedit_Rescity, "");
        assertRefused(screen, "Enter City");
        type(screen, R.id.profedit_Rescity, city);
        // An address with no dot after the @ must be refused.
        type(screen, R.id.profedit_Email, "someone@example");
        assertRefused(screen, "Please enter valid email address");
    }

    /** ProfileNewActivity is opened by intent: nothing outside the profile screens opens it. */
    @Test
    public void fullProfileLoadsFamilyAndSpinnersAndSaves() {
        signInAs("9000000005");
        ProfileNewActivity screen = Robolectric.buildActivity(ProfileNewActivity.class).setup().get();
        await(() -> text(screen, R.id.profedit_FirstName).equals("Rakesh"));
        // familyRows joins each relative's name and relation between pipes; member 9000000005 must
        // have exactly these two, in this order.
        assertEquals("|Nisha Kelwar Daughter|Mohan Kelwar Brother|", familyRows(screen));
        Spinner states = screen.findViewById(R.id.spinner);
        Spinner categories = screen.findViewById(R.id.spin_business_cat);
        Spinner subCategories = screen.findViewById(R.id.spin_business_subcat);
        screen.findViewById(R.id.img_update).performClick();
        // After the edit click, waits for the state adapter, 4 categories and a non-empty
        // sub-category list.
        await(() -> states.getAdapter() instanceof State_adapter && categories.getCount() == 4
                && subCategories.getCount() > 0);
        // The adapter object is kept and compared by identity after a one-second settle, so a
        // second state load that swaps the adapter fails the test.
        Object stateList = states.getAdapter();
        settle(1000);
        assertSame("the state list loads once", stateList, states.getAdapter());
        // The sub-category count must equal the number of backend sub-categories whose category_id
        // matches the selected category; if 3 records carry that id, the spinner must hold 3.
        String categoryId = ((category_response) categories.getSelectedItem()).getId();
        assertEquals(backend().records("subcategories").stream()
                .filter(s -> s.get("category_id").getAsString().equals(categoryId)).count(),
                subCategories.getCount());

        type(screen, R.id.profedit_Resphone2, "0300000555");
        screen.findViewById(R.id.btn_Save_prof).performClick();
        // The save ends by starting an activity; the toast and the stored second phone then
        // confirm the update.
        await(() -> shadowOf(screen).peekNextStartedActivity() != null);
        opened(ProfileActivity.class);
        assertEquals("Profile updated", ShadowToast.getTextOfLatestToast());
        assertEquals("0300000555", memberByMobile("9000000005").get("residencePhone2").getAsString());
    }

    /** A member registered with the short form has no gender: the full profile shows male checked and saves it. */
    @Test
    public void fullProfileSavesTheCheckedGender() {
        // A new number is used, so this member is registered from scratch.
        String mobile = uniqueMobile();
        OTPActivity otp = askOtp(mobile);
        await(() -> visible(otp, R.id.btn_get_register));
        // The code typed is the one otpSentTo reports for this number.
        type(otp, R.id.edit_my_password, otpSentTo(mobile));
        otp.findViewById(R.id.btn_get_register).performClick();
        await(() -> shadowOf(otp).peekNextStartedActivity() != null);
        RegistrationActivity register = Robolectric.buildActivity(RegistrationActivity.class,
                opened(RegistrationActivity.class)).setup().get();
        type(register, R.id.edt_firstname, "Noor");
        type(register, R.id.edt_lastname, "Shortform");
        type(register, R.id.edt_city, "Pinehill");
        register.findViewById(R.id.btn_register).performClick();
        // Registration ends by starting another activity; the full profile is then built directly,
        // with no intent.
        await(() -> shadowOf(register).peekNextStartedActivity() != null);
        ProfileNewActivity full = Robolectric.buildActivity(ProfileNewActivity.class).setup().get();
        await(() -> text(full, R.id.profedit_FirstName).equals("Noor"));
        tap(full, R.id.img_update);
        type(full, R.id.profedit_Email, "noor@example.com");
        tap(full, R.id.btn_Save_prof);
        await(() -> "Profile updated".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals("Male", memberByMobile(mobile).get("gender").getAsString());
    }

    /**
     * With no user (by intent) the full form registers; opened again it updates. The full profile
     * then shows the member's own state, category and sub-category, and keeps them on a save.
     */
    @Test
    public void profileActivityRegistersThenUpdates() {
        backend();
        ProfileActivity.user_id = null; // a new process starts without a user in this static
        String mobile = uniqueMobile();
        ProfileActivity register = Robolectric.buildActivity(ProfileActivity.class,
                new Intent().putExtra("mobile", mobile)).setup().get();
        type(register, R.id.profedit_FirstName, "Ila");
        type(register, R.id.profedit_LastName, "Fullform");
        type(register, R.id.profedit_Email, "ila@example.com");
        type(register, R.id.profedit_Rescity, "Lakeview");
        // Once the states load, position 1 is chosen; the assertions below show that it is stored
        // as state 2.
        type(register, R.id.profedit_compbusinesscat, "4");
        await(() -> ((Spinner) register.findViewById(R.id.spinner)).getAdapter() instanceof State_adapter);
        select(register.findViewById(R.id.spinner), 1);
        tap(register, R.id.unmarry);
        tap(register, R.id.matrimonyYes);
        tap(register, R.id.btn_Save_prof);
        await(() -> alerts().size() == 1);
        assertEquals(SweetAlertDialog.SUCCESS_TYPE, alerts().get(0).getAlerType());
        JsonObject member = memberByMobile(mobile);
        // Five stored fields are joined so that one comparison covers them: names, city, state 2
        // from position 1, and matrimony Yes from matrimonyYes.
        assertEquals("Ila Fullform Lakeview 2 Yes", member.get("firstName").getAsString() + " "
                + member.get("lastName").getAsString() + " " + member.get("residenceCity").getAsString()
                + " " + member.get("state").getAsString() + " " + member.get("matrimony").getAsString());
        // The same member is also written to Profile_table under the backend's id, with marital
        // status stored as the text Unmarried.
        assertEquals(member.get("id").getAsString() + " Ila 2 Unmarried Yes",
                lastRow("Profile_table", "ID", "first_name", "state", "marital_status", "matrimony"));

        // This instance gets no mobile extra; the save below updates the member registered above.
        ProfileActivity update = Robolectric.buildActivity(ProfileActivity.class).setup().get();
        await(() -> text(update, R.id.profedit_FirstName).equals("Ila"));
        // The company city shows Lakeview, although only the residence city was typed.
        assertEquals("Lakeview", text(update, R.id.profedit_compcity));
        tap(update, R.id.img_update);
        Spinner subCategories = update.findViewById(R.id.spin_business_subcat);
        await(() -> subCategories.getCount() > 0);
        // Category position 3 reloads the sub-categories; the wait ends only once the first entry
        // is id 41, so the list from the earlier category is not what gets picked.
        select(update.findViewById(R.id.spin_business_cat), 3);
        await(() -> subCategories.getCount() > 0
                && ((subcategory_response) subCategories.getItemAtPosition(0)).getId().equals("41"));
        // Position 1 of the new list is stored as sub-category 42, with category 4.
        select(subCategories, 1);
        tap(update, R.id.unmarry);
        type(update, R.id.profedit_Restwitter, "@ila");
        update.findViewById(R.id.btn_Save_prof).performClick();
        // The progress dialog is taken right after the click so the wait can also require it to be
        // hidden, and so the save has finished before the check.
        Dialog progress = ShadowDialog.getLatestDialog();
        // alerts() keeps every dialog, so the registration's dialog and this one make 2.
        await(() -> alerts().size() == 2 && !progress.isShowing());
        assertEquals(SweetAlertDialog.SUCCESS_TYPE, alerts().get(0).getAlerType());
        // State 2 survives from registration, and the update adds category 4, sub-category 42 and
        // the Twitter handle.
        assertEquals("@ila Unmarried Yes 2 4 42", stored(mobile));

        ProfileNewActivity full = Robolectric.buildActivity(ProfileNewActivity.class).setup().get();
        await(() -> text(full, R.id.profedit_FirstName).equals("Ila"));
        tap(full, R.id.img_update);
        Spinner states = full.findViewById(R.id.spinner);
        Spinner fullSubCategories = full.findViewById(R.id.spin_business_subcat);
        // After the settle, the spinners must hold the member's own state 2, category 4 and
        // sub-category 42, not simply their first entries.
        await(() -> states.getAdapter() instanceof State_adapter && fullSubCategories.getSelectedItem() != null);
        settle(1000);
        assertEquals("2 4 42", ((state_response) states.getSelectedItem()).getId() + " "
                + ((category_response) ((Spinner) full.findViewById(R.id.spin_business_cat)).getSelectedItem()).getId()
                + " " + ((subcategory_response) fullSubCategories.getSelectedItem()).getId());
        // Only marital status changes, so the save must keep the other five values and turn
        // Unmarried into Married.
        tap(full, R.id.marry);
        tap(full, R.id.btn_Save_prof);
        await(() -> "Profile updated".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals("@ila Married Yes 2 4 42", stored(mobile));
    }

    @Test
    public void familyMemberIsAddedShownAndEdited() {
        signInAs("9000000024");
        // The family screen sends ProfileNewActivity's user_id and family_id, so that screen runs first.
        Robolectric.buildActivity(ProfileNewActivity.class).setup();
        AddFamilyMatrimony add = Robolectric.buildActivity(AddFamilyMatrimony.class,
                new Intent().putExtra("isNewUser", "new")).setup().get();
        type(add, R.id.addfamily_profedit_FirstName, "Tara Vanshkar");
        // Relation position 6 is stored as Niece.
        select(add.findViewById(R.id.spin_relation), 6);
        tap(add, R.id.addfamily_radiofemale);
        type(add, R.id.addfamily_profedit_mob, "9100000241");
        type(add, R.id.addfamily_profedit_comp, "Tara Prints");
        type(add, R.id.addfamily_profedit_compcity, "Lakeview");
        tap(add, R.id.addfamily_btn_Save_prof);
        await(() -> alerts().size() == 1);
        // The backend keeps name, relation, gender and phone; the family table also keeps the
        // company and its city.
        assertEquals("Tara Vanshkar Niece Female 9100000241", family("9000000024"));
        assertEquals("Tara Vanshkar Niece Tara Prints Lakeview",
                lastRow("family_Members_table", "fName", "relation", "compny", "compnyCity"));
        // The member as the family table gives it back shows its company and the company's city.
        AddFamilyMatrimony saved = Robolectric.buildActivity(AddFamilyMatrimony.class, new Intent()
                .putExtra("data", new DB_AddfamilyMatrimony(add).getAllContacts().get(0))).setup().get();
        assertEquals("Tara Prints Lakeview", text(saved, R.id.addfamily_profedit_comp) + " "
                + text(saved, R.id.addfamily_profedit_compcity));

        // Confirming the success dialog leads to ProfileNewActivity, built next from the intent it
        // started.
        alerts().get(0).findViewById(R.id.confirm_button).performClick();
        ProfileNewActivity profile = Robolectric.buildActivity(ProfileNewActivity.class,
                opened(ProfileNewActivity.class)).setup().get();
        await(() -> familyRows(profile).endsWith("|Tara Vanshkar Niece|"));
        RecyclerView rows = profile.findViewById(R.id.recyclr_addfamily);
        // Clicks the last row, the newly added niece, to open it for editing.
        rows.getChildAt(rows.getChildCount() - 1).findViewById(R.id.layout_addfamily_row).performClick();

        AddFamilyMatrimony edit = Robolectric.buildActivity(AddFamilyMatrimony.class,
                opened(AddFamilyMatrimony.class)).setup().get();
        // Waits until the edit screen has put the saved relation back into the spinner.
        await(() -> "Niece".equals(((Spinner) edit.findViewById(R.id.spin_relation)).getSelectedItem()));
        // The edit menu is tapped before the fields are retyped.
        tap(edit, R.id.addfamily_edit_menu);
        type(edit, R.id.addfamily_profedit_mob, "9100000242");
        type(edit, R.id.addfamily_profedit_comp, "Tara Weaves");
        type(edit, R.id.addfamily_profedit_compcity, "Stonebridge");
        tap(edit, R.id.addfamily_btn_Save_prof);
        // A second dialog marks the edit; the backend's last family member and the table's last
        // row must both show the new phone, company and city.
        await(() -> alerts().size() == 2);
        assertEquals("Tara Vanshkar Niece Female 9100000242", family("9000000024"));
        assertEquals("Tara Weaves Stonebridge", lastRow("family_Members_table", "compny", "compnyCity"));
    }

    /** AddressPrintActivity is opened by intent: nothing in the app opens it. */
    @Test
    public void addressPrintingToastsTheUserId() {
        // signInAs returns the user id that the screen is expected to show as its latest toast.
        String id = signInAs("9000000019");
        Robolectric.buildActivity(AddressPrintActivity.class).setup();
        await(() -> id.equals(ShadowToast.getTextOfLatestToast()));
    }

    /**
     * Each expected text differs from the toast before it, so a save that shows no toast at all
     * still fails the check.
     */
    private static void assertRefused(aijmfProfileActivity screen, String toast) {
        screen.findViewById(R.id.btn_Save_prof).performClick();
        assertEquals(toast, ShadowToast.getTextOfLatestToast());
    }

    /** Twitter, marital status, matrimony, state, category and sub-category the stand-in keeps for the member. */
    private static String stored(String mobile) {
        JsonObject member = memberByMobile(mobile);
        StringBuilder values = new StringBuilder();
        // Keys follow the order of the expected strings; a key the record lacks makes get return
        // null, and getAsString then throws.
        for (String key : new String[] {"twitter", "maritalStatus", "matrimony", "state", "fk_category_id", "fk_subcategory_id"}) {
            // A space goes before every value but the first.
            values.append(values.length() == 0 ? "" : " ").append(member.get(key).getAsString());
        }
        return values.toString();
    }

    /** The member's last family member as the stand-in keeps it: name, relation, gender, phone. */
    private static String family(String mobile) {
        JsonArray family = memberByMobile(mobile).getAsJsonArray("family");
        // Only the last entry is read, so the checks cover the member just added or edited; an
        // empty family array throws.
        JsonObject kid = family.get(family.size() - 1).getAsJsonObject();
        return kid.get("memberName").getAsString() + " " + kid.get("memberRelation").getAsString() + " "
                + kid.get("memberGender").getAsString() + " " + kid.get("member_phone").getAsString();
    }
}

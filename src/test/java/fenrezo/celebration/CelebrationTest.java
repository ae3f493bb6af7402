/*
 * Exercises the celebration screens end to end under Robolectric: today's and tomorrow's birthdays
 * and anniversaries, the push-message dialog, celebrant details with their contact actions,
 * sending a wish with a cropped photo, refused wishes and replies, and the "my wishes" list with
 * replies. Each test first seeds members and wishes through the web service with the helpers at
 * the bottom, then signs in and drives an activity. Later screens are built from the intent the
 * previous screen started, so the extras the app passes along are what gets checked. Rows are read
 * only after lay gives views a size, since lists create no children before layout.
 */
package fenrezo.celebration;

import static fenrezo.testsupport.TestSupport.backend;
import static fenrezo.testsupport.TestSupport.signIn;
import static fenrezo.testsupport.TestSupport.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Application;
import android.app.Dialog;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.drawable.TransitionDrawable;
import android.net.Uri;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import cn.pedant.SweetAlert.SweetAlertDialog;

import com.amulyakhare.textdrawable.TextDrawable;
import com.bumptech.glide.load.resource.drawable.GlideDrawable;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.suyashaijmf.R;
import com.theartofdev.edmodo.cropper.CropImageActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.time.LocalDate;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import fenrezo.Server.ApiManager;
import fenrezo.utils.Utility;
import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;

/** Birthdays and anniversaries, celebrant details, wishes, my wishes and replies. */
@RunWith(RobolectricTestRunner.class)
public class CelebrationTest {

    /**
     * Base URL that post appends a web-service method name to.
     */
    private static final String WEB = "http://events.example/app/index.php/webservice/";
    /**
     * Shared by all tests and advanced once per register call. The time-based start keeps repeated
     * runs from reusing mobiles: if the clock's millis end in 12345, the first mobile is
     * 9550000000 + 12345 * 40 = 9550493800, and two different starts are at least 40 apart.
     */
    private static long mobiles = 9550000000L + System.currentTimeMillis() % 100000 * 40;

    /**
     * Robolectric's application, used for intents, permissions, the package manager and the files
     * directory.
     */
    private final Application app = RuntimeEnvironment.getApplication();
    // Leap years below, so that a 29 February stays a birthday.
    private final LocalDate today = LocalDate.now();
    /**
     * The second day checked by the celebration lists, and the date that moves a member into the
     * "tomorrow" list.
     */
    private final LocalDate tomorrow = today.plusDays(1);

    /** Started from Menu: dob / doa with today / tomorrow. */
    @Test
    public void birthdaysAndAnniversariesOfTodayAndTomorrow() throws IOException {
        // Born today and married tomorrow, so this member belongs to today's birthdays and
        // tomorrow's anniversaries, with a 20x20 photo.
        String amla = register("Amla", "Dobtoday", today.withYear(1992), tomorrow.withYear(2016),
                "user_pic", picture(20, 20));
        // The mirror case, born tomorrow and married today, so the two members swap lists when the
        // anniversary tab is chosen.
        String bela = register("Bela", "Dobtomorrow", tomorrow.withYear(1992), today.withYear(2016));
        signIn(amla);
        CelebrationActivity screen = Robolectric.buildActivity(CelebrationActivity.class,
                new Intent(app, CelebrationActivity.class)).setup().get();
        // The birthday view is the one expected on start: today's list holds the first member and
        // tomorrow's list the second.
        waitFor(() -> names(screen, R.id.listCelebrat).contains("Amla Dobtoday")
                && names(screen, R.id.listCelebrat1).contains("Bela Dobtomorrow"), 10000);
        // A member must appear in only one of the two lists.
        assertTrue(!names(screen, R.id.listCelebrat).contains("Bela Dobtomorrow"));
        assertEquals("UpComing's Birthday", text(screen, R.id.txt_today));
        assertEquals("UpComing Birthday", text(screen, R.id.txt_tomorrow));
        // Looks up the row by its shown name rather than its position, since the list order is not
        // asserted.
        ImageView photo = row(screen, R.id.listCelebrat, "Amla Dobtoday").findViewById(R.id.img_cel);
        // The placeholder fades into the member's photo.
        waitFor(() -> photo.getDrawable() instanceof TransitionDrawable
                && ((TransitionDrawable) photo.getDrawable()).getDrawable(1) instanceof GlideDrawable, 10000);

        // Switching to anniversaries reloads both lists and relabels their headers.
        screen.findViewById(R.id.btn_cel_anniversary).performClick();
        waitFor(() -> names(screen, R.id.listCelebrat).contains("Bela Dobtomorrow")
                && names(screen, R.id.listCelebrat1).contains("Amla Dobtoday"), 10000);
        assertTrue(!names(screen, R.id.listCelebrat).contains("Amla Dobtoday"));
        assertEquals("UpComing's Anniversary", text(screen, R.id.txt_today));
        assertEquals("UpComing Anniversary", text(screen, R.id.txt_tomorrow));
    }

    /** Started by the push message: its message shows in a dialog over today's birthdays. */
    @Test
    public void pushMessageShowsInDialog() {
        // Only a birthday is registered (no anniversary), so this member appears in today's
        // birthday list.
        signIn(register("Puja", "Pushtoday", today.withYear(1988), null));
        // The extras mirror a push message: msg is the text the dialog must show.
        Intent push = new Intent(app, CelebrationActivity.class).putExtra("msg", "Wish Puja today")
                .putExtra("title", "Birthday").putExtra("type", "celebration");
        CelebrationActivity screen = Robolectric.buildActivity(CelebrationActivity.class, push).setup().get();
        boolean shown = false;
        // Checks every dialog shown so far rather than only the latest, so the test still passes
        // if another dialog was shown after the message.
        for (Dialog d : ShadowDialog.getShownDialogs()) {
            TextView message = d.findViewById(android.R.id.message);
            shown |= d.isShowing() && message != null && message.getText().toString().equals("Wish Puja today");
        }
        assertTrue(shown);
        waitFor(() -> names(screen, R.id.listCelebrat).contains("Puja Pushtoday"), 10000);
    }

    /** A row opens the celebrant's details; call, SMS, e-mail and WhatsApp reach the celebrant. */
    @Test
    public void celebrantDetailsAndContact() {
        // Registered with no anniversary, so the details screen must hide the anniversary field.
        String mobile = register("Chandra", "Detail", today.withYear(1984), null);
        // Adds one family member, which is why the family list below must hold exactly one row.
        post("familyMemberRegistration", "user_id", memberId(mobile), "member_name", "Mira Detail",
                "member_relation", "Daughter", "member_gender", "Female");
        signIn(mobile);
        CelebrationActivity list = Robolectric.buildActivity(CelebrationActivity.class).setup().get();
        waitFor(() -> row(list, R.id.listCelebrat, "Chandra Detail") != null, 10000);
        row(list, R.id.listCelebrat, "Chandra Detail").findViewById(R.id.row_cel).performClick();
        // The intent the row click started is used to build the details screen, so its extras are
        // what the list really passes.
        Intent open = shadowOf(list).getNextStartedActivity();
        Cel_DetailActivity screen = Robolectric.buildActivity(Cel_DetailActivity.class, open).setup().get();
        assertEquals("Celebration Detail", text(screen, R.id.toolbar_title));
        assertTrue(text(screen, R.id.tv_dirdetailName).startsWith("Chandra Detail"));
        assertEquals(mobile, text(screen, R.id.tv_dirdetailMobile));
        // LocalDate.toString gives yyyy-MM-dd, the same form register sent as dob.
        assertEquals(today.withYear(1984).toString(), text(screen, R.id.tv_dirdetaildob));
        assertEquals(View.GONE, screen.findViewById(R.id.tv_dirdetaildoa).getVisibility());
        // register sets spouse to the first name plus "'s spouse" and company to the first name
        // plus " Crafts", which these values match.
        assertEquals("Chandra's spouse", text(screen, R.id.tv_spousename));
        assertEquals("Chandra Crafts", text(screen, R.id.tv_dirdetailCompany));
        ListView family = screen.findViewById(R.id.list_family);
        assertEquals(1, family.getAdapter().getCount());
        // Builds the row straight from the adapter with no convertView, so no layout of the list
        // is needed.
        View daughter = family.getAdapter().getView(0, null, family);
        assertEquals("Mira Detail", ((TextView) daughter.findViewById(R.id.txt_name)).getText().toString());
        assertEquals("Daughter", ((TextView) daughter.findViewById(R.id.txt_relation)).getText().toString());

        screen.findViewById(R.id.imgdir_icon_gmail).performClick();
        Intent mail = chosen(screen);
        // register sets each member's e-mail to mobile + "@example.com".
        assertEquals(mobile + "@example.com", mail.getStringArrayExtra(Intent.EXTRA_EMAIL)[0]);

        // With the permission granted up front, the click starts the call itself rather than
        // asking for permission.
        shadowOf(app).grantPermissions(Manifest.permission.CALL_PHONE);
        screen.findViewById(R.id.imgdir_icon_calling).performClick();
        Intent call = shadowOf(screen).getNextStartedActivity();
        assertEquals(Intent.ACTION_CALL, call.getAction());
        assertEquals("tel:" + mobile, call.getDataString());

        // Installing a package named com.whatsapp lets the WhatsApp button target it in its share
        // intent.
        PackageInfo whatsapp = new PackageInfo();
        whatsapp.packageName = "com.whatsapp";
        shadowOf(app.getPackageManager()).installPackage(whatsapp);
        screen.findViewById(R.id.imgdir_icon_whatsapp).performClick();
        Intent share = chosen(screen);
        assertEquals("com.whatsapp", share.getPackage());
        assertEquals("Chandra Detail " + mobile, share.getStringExtra(Intent.EXTRA_TEXT));

        screen.findViewById(R.id.imgdir_icon_sms).performClick();
        assertEquals("Chandra Detail " + mobile,
                shadowOf(screen).getNextStartedActivity().getStringExtra("sms_body"));

        // The older details screen, started by intent with its string extras.
        Intent extras = new Intent(app, CelebrationDetailActivity.class);
        // keys and values pair up by index; both arrays hold 12 entries.
        String[] keys = {"name", "imgurl", "phone", "email", "dob", "doa", "company", "compnyPhone",
                "resiAddr", "resiCity", "rajAddr", "spouse"};
        String[] values = {"Chandra Detail", "", mobile, "c@example.com", "1985-01-02", "", "Chandra Crafts",
                "", "", "Riverton", "", "Chandra's spouse"};
        for (int i = 0; i < keys.length; i++) {
            extras.putExtra(keys[i], values[i]);
        }
        // An empty doa extra must hide both the anniversary value and its label.
        Activity old = Robolectric.buildActivity(CelebrationDetailActivity.class, extras).setup().get();
        assertEquals("Chandra Detail", text(old, R.id.tv_celdetailName));
        assertEquals("Chandra's spouse", text(old, R.id.tv_celdetailSpouse));
        assertEquals(View.GONE, old.findViewById(R.id.tv_celdetaildoa).getVisibility());
        assertEquals(View.GONE, old.findViewById(R.id.txt_Anniversary).getVisibility());
        // Without a name, the name hides with its label as the other fields do.
        Activity noName = Robolectric.buildActivity(CelebrationDetailActivity.class,
                extras.putExtra("name", "")).setup().get();
        // putExtra changes the same intent and returns it, so only the name differs from the
        // previous screen's extras.
        assertEquals(View.GONE, noName.findViewById(R.id.tv_celdetailName).getVisibility());
        assertEquals(View.GONE, noName.findViewById(R.id.txt_name1).getVisibility());
    }

    /** A row's wish button, a message and a gallery photo cropped square; sendWishes keeps them. */
    @Test
    public void sendWishesWithCroppedPhoto() throws IOException {
        // The celebrant, born today, so a row with a wish button shows; the sender below has no
        // dates.
        String rani = register("Rani", "Wishtoday", today.withYear(1996), null);
        String sender = signIn(register("Sohan", "Sender", null, null));
        String raniId = memberId(rani);
        CelebrationActivity list = Robolectric.buildActivity(CelebrationActivity.class).setup().get();
        waitFor(() -> row(list, R.id.listCelebrat, "Rani Wishtoday") != null, 10000);
        row(list, R.id.listCelebrat, "Rani Wishtoday").findViewById(R.id.btn_send_wishes).performClick();
        BdaywishesActivity screen = Robolectric.buildActivity(BdaywishesActivity.class,
                shadowOf(list).getNextStartedActivity()).setup().get();
        ((EditText) screen.findViewById(R.id.edt_dg_msg)).setText("Happy birthday, Rani!");

        // Storage permissions are granted so the upload click goes straight to the picker.
        shadowOf(app).grantPermissions(Manifest.permission.READ_EXTERNAL_STORAGE,
                Manifest.permission.WRITE_EXTERNAL_STORAGE);
        // The picker and the cropper are each started for a result; this test answers both by
        // hand.
        screen.findViewById(R.id.sugg_uploadpic).performClick();
        ShadowActivity.IntentForResult pick = shadowOf(screen).getNextStartedActivityForResult();
        // Replies to the picker with a 60x40 file Uri, as a gallery would.
        shadowOf(screen).receiveResult(pick.intent, Activity.RESULT_OK,
                new Intent().setData(Uri.fromFile(picture(60, 40))));
        // Receiving the picked image makes the screen start the cropper next.
        ShadowActivity.IntentForResult crop = shadowOf(screen).getNextStartedActivityForResult();
        CropImageActivity cropper = Robolectric.buildActivity(CropImageActivity.class, crop.intent).setup().get();
        // The crop button is found by its text in the cropper's view tree.
        find(cropper.getWindow().getDecorView(), "Crop").performClick();
        // Relays the cropper's result code and data back, as the system would on its return.
        shadowOf(screen).receiveResult(crop.intent, shadowOf(cropper).getResultCode(),
                shadowOf(cropper).getResultIntent());

        screen.findViewById(R.id.btn_confirm_dialog).performClick();
        SweetAlertDialog done = sweetDialog();
        assertEquals("Your wishes send", done.getContentText());
        // The stored wish is looked up by recipient and message; its user_id must be the signed-in
        // sender.
        JsonObject wish = wishFor(raniId, "Happy birthday, Rani!");
        assertEquals(sender, wish.get("user_id").getAsString());
        byte[] photo = get(wish.get("images").getAsString());
        Bitmap sent = BitmapFactory.decodeByteArray(photo, 0, photo.length);
        // Cropping the 60x40 picture square keeps its shorter side, so the uploaded image is
        // 40x40.
        assertEquals(40, sent.getWidth());
        assertEquals(40, sent.getHeight());

        // Confirming the success dialog returns to the celebration screen.
        done.getButton(SweetAlertDialog.BUTTON_CONFIRM).performClick();
        assertEquals(CelebrationActivity.class.getName(),
                shadowOf(screen).getNextStartedActivity().getComponent().getClassName());
    }

    /** Refusals: an empty wish or reply is not sent; the service refuses an unknown celebrant. */
    @Test
    public void emptyMessagesAndUnknownCelebrantAreRefused() {
        // Seeds one wish to this member so there is a wish to try an empty reply against.
        String ninaId = memberId(register("Nina", "Refused", null, null));
        send("3", ninaId, "Hello Nina", null);
        signIn(register("Om", "Refusing", null, null));
        // Counted after seeding, so any wish stored by the refused sends below would change this
        // size.
        int wishes = backend().records("wishes").size();

        BdaywishesActivity wish = Robolectric.buildActivity(BdaywishesActivity.class,
                new Intent(app, BdaywishesActivity.class).putExtra("id", ninaId)).setup().get();
        wish.findViewById(R.id.btn_confirm_dialog).performClick();
        // An empty message is refused on the screen with a toast, before any request.
        assertEquals("Please enter message", ShadowToast.getTextOfLatestToast());

        String wishId = wishFor(ninaId, "Hello Nina").get("id").getAsString();
        ReplyActivity reply = Robolectric.buildActivity(ReplyActivity.class,
                new Intent(app, ReplyActivity.class).putExtra("id", wishId)).setup().get();
        // Clears the earlier toast, so the check below sees the reply screen's own toast.
        ShadowToast.reset();
        reply.findViewById(R.id.btn_confirm_dialog).performClick();
        assertEquals("Please enter message", ShadowToast.getTextOfLatestToast());

        // No member has this id, so the service refuses the wish and the screen shows an error
        // dialog.
        BdaywishesActivity unknown = Robolectric.buildActivity(BdaywishesActivity.class,
                new Intent(app, BdaywishesActivity.class).putExtra("id", "999999")).setup().get();
        ((EditText) unknown.findViewById(R.id.edt_dg_msg)).setText("Happy birthday");
        unknown.findViewById(R.id.btn_confirm_dialog).performClick();
        SweetAlertDialog failed = sweetDialog();
        assertEquals(SweetAlertDialog.ERROR_TYPE, failed.getAlerType());
        assertEquals("Unable to send wishes", failed.getContentText());
        // Neither refusal stored a wish.
        assertEquals(wishes, backend().records("wishes").size());
        // An unanswered wish keeps an empty reply, so the refused empty reply stored nothing.
        assertEquals("", wishFor(ninaId, "Hello Nina").get("reply").getAsString());
    }

    /** My wishes show each sender's initial on a circle, the message, the picture and any reply. */
    @Test
    public void myWishesShowInitialPictureAndReply() throws IOException {
        String veena = register("Veena", "Receiver", null, null);
        String veenaId = memberId(veena);
        // Three wishes from different senders: one left unanswered, one answered here and one with
        // a 30x30 picture.
        send("7", veenaId, "Enjoy your day", null);
        send("3", veenaId, "Many happy returns", null);
        sendReply(wishFor(veenaId, "Many happy returns").get("id").getAsString(), "Thank you Deepak");
        send("5", veenaId, "Happy birthday Veena", picture(30, 30));
        signIn(veena);
        CelebrationActivity screen = Robolectric.buildActivity(CelebrationActivity.class).setup().get();
        screen.findViewById(R.id.btn_cel_mywishes).performClick();
        ListView list = screen.findViewById(R.id.list_mywishes);
        // Waits until all three seeded wishes are in the adapter.
        waitFor(() -> list.getAdapter() != null && list.getAdapter().getCount() == 3, 10000);

        // Lays the list out so it creates child rows; before layout getChildAt returns null.
        lay(list, 1920);
        View first = list.getChildAt(0);
        // The asserts expect the most recently sent wish, the one with a picture, as the first
        // row.
        assertEquals("Rakesh Kelwar", text(first, R.id.title));
        assertEquals("Happy birthday Veena", text(first, R.id.desc));
        TextDrawable initial = (TextDrawable) ((ImageView) first.findViewById(R.id.txt_initial)).getDrawable();
        // The circle's letter is the first letter of the sender's name shown above.
        assertEquals("R", initialOf(initial));
        ImageView photo = first.findViewById(R.id.blessing_img);
        waitFor(() -> photo.getDrawable() != null, 10000);
        assertEquals(View.VISIBLE, photo.getVisibility());
        // A wish without a picture hides the picture view.
        assertEquals(View.GONE, list.getChildAt(1).findViewById(R.id.blessing_img).getVisibility());
        assertEquals("Thank you Deepak", text(list.getChildAt(1), R.id.textreply));
        // A wish that already has a reply hides its reply button; an unanswered one shows it.
        assertEquals(View.GONE, list.getChildAt(1).findViewById(R.id.imgsend).getVisibility());
        assertEquals(View.VISIBLE, first.findViewById(R.id.imgsend).getVisibility());

        // While scrolling, the list hands a row that left the screen to the next row to show.
        View replied = list.getAdapter().getView(1, first, list);
        // Passing the first row as convertView checks that a reused row shows the new position's
        // reply.
        assertEquals("Thank you Deepak", text(replied, R.id.textreply));
        assertTrue(((TextView) replied.findViewById(R.id.textreply)).getCurrentTextColor() != 0);
        // Reusing the replied row for the unanswered wish must show the reply button again, so no
        // state carries over from the earlier position.
        View again = list.getAdapter().getView(2, replied, list);
        assertEquals("Enjoy your day", text(again, R.id.desc));
        assertEquals(View.VISIBLE, again.findViewById(R.id.imgsend).getVisibility());
    }

    /** A wish's reply icon opens the reply screen; sendReply keeps the reply and my wishes show it. */
    @Test
    public void replyToAWish() {
        String uma = register("Uma", "Replier", null, null);
        String umaId = memberId(uma);
        send("9", umaId, "Best wishes Uma", null);
        signIn(uma);
        CelebrationActivity screen = Robolectric.buildActivity(CelebrationActivity.class).setup().get();
        screen.findViewById(R.id.btn_cel_mywishes).performClick();
        ListView list = screen.findViewById(R.id.list_mywishes);
        waitFor(() -> list.getAdapter() != null, 10000);
        lay(list, 1920);
        // Each wish row's reply icon starts the reply screen with that wish.
        list.getChildAt(0).findViewById(R.id.imgsend).performClick();
        ReplyActivity reply = Robolectric.buildActivity(ReplyActivity.class,
                shadowOf(screen).getNextStartedActivity()).setup().get();
        ((EditText) reply.findViewById(R.id.edt_dg_msg)).setText("Thanks Lalit");
        reply.findViewById(R.id.btn_confirm_dialog).performClick();
        SweetAlertDialog done = sweetDialog();
        assertEquals(SweetAlertDialog.SUCCESS_TYPE, done.getAlerType());
        // The service stored the typed reply on the wish.
        assertEquals("Thanks Lalit", wishFor(umaId, "Best wishes Uma").get("reply").getAsString());

        done.getButton(SweetAlertDialog.BUTTON_CONFIRM).performClick();
        // The success dialog's confirm button starts the celebration screen again; the new screen
        // is built from that intent.
        CelebrationActivity again = Robolectric.buildActivity(CelebrationActivity.class,
                shadowOf(reply).getNextStartedActivity()).setup().get();
        again.findViewById(R.id.btn_cel_mywishes).performClick();
        ListView wishes = again.findViewById(R.id.list_mywishes);
        waitFor(() -> wishes.getAdapter() != null, 10000);
        lay(wishes, 1920);
        assertEquals("Thanks Lalit", text(wishes.getChildAt(0), R.id.textreply));
        // Once answered, the wish hides its reply button.
        assertEquals(View.GONE, wishes.getChildAt(0).findViewById(R.id.imgsend).getVisibility());
    }

    // ---- helpers ----

    /** Registers a new member at the stand-in as the registration form does; returns the mobile. */
    private static String register(String first, String last, LocalDate dob, LocalDate doa, Object... more) {
        // Takes the next mobile and advances the shared counter, so each member registered gets a
        // distinct mobile.
        String mobile = String.valueOf(mobiles++);
        // Extra name/value pairs, such as a photo, go first, ahead of the fields every member
        // gets.
        List<Object> fields = new ArrayList<>(Arrays.asList(more));
        fields.addAll(Arrays.asList( "master_event_id", "1", "first_name", first, "last_name", last,
                "mobile", mobile, "email", mobile + "@example.com", "dob", dob == null ? "" : dob.toString(),
                "doa", doa == null ? "" : doa.toString(), "spouse", first + "'s spouse",
                "company", first + " Crafts", "residence_city", "Riverton"));
        // A status of "1" is taken as a successful registration; anything else fails the calling
        // test here.
        assertEquals("1", post("membershipRegistration", fields.toArray()).get("status").getAsString());
        return mobile;
    }

    /** Posts the fields (a File value as a picture part) to a web-service method of the stand-in. */
    private static JsonObject post(String method, Object... fields) {
        // Calls backend() before any request, as the record lookups below also do.
        backend();
        MultipartBody.Builder form = new MultipartBody.Builder().setType(MultipartBody.FORM);
        // fields alternate name and value, so an odd count runs past the array's end.
        for (int i = 0; i < fields.length; i += 2) {
            // A File value becomes a file part sent as image/png with its file name; any other
            // value is sent as text via String.valueOf, so null becomes "null".
            if (fields[i + 1] instanceof File) {
                File file = (File) fields[i + 1];
                form.addFormDataPart((String) fields[i], file.getName(),
                        RequestBody.create(MediaType.parse("image/png"), file));
            } else {
                form.addFormDataPart((String) fields[i], String.valueOf(fields[i + 1]));
            }
        }
        try {
            String body = new OkHttpClient().newCall(new Request.Builder().url(WEB + method)
                    .post(form.build()).build()).execute().body().string();
            // The reply must be a JSON object; the caller reads fields such as status from it.
            return new JsonParser().parse(body).getAsJsonObject();
        } catch (IOException e) {
            // Turns a network failure into a test failure, so callers need no checked exception.
            throw new AssertionError(e);
        }
    }

    /**
     * Downloads a URL's raw bytes, used to decode an uploaded photo.
     */
    private static byte[] get(String url) throws IOException {
        return new OkHttpClient().newCall(new Request.Builder().url(url).build()).execute().body().bytes();
    }

    /**
     * Finds a member's id by mobile with a linear search; mobiles are unique per register call, so
     * the first match is the member, and a missing one fails the test.
     */
    private static String memberId(String mobile) {
        for (JsonObject m : backend().records("members")) {
            if (m.get("mobile").getAsString().equals(mobile)) {
                return m.get("id").getAsString();
            }
        }
        throw new AssertionError("no member " + mobile);
    }

    /** Sends a wish with the app's own call, as the wishes screen does. */
    private static void send(String from, String to, String message, File photo) {
        try {
            // Goes through the app's own service and request builders, so the seeded wish is
            // stored as the app would send it; the photo may be null for a wish without a picture,
            // and status "1" is required.
            assertEquals("1", ApiManager.getService().SendWishes(Utility.getRetroRequestString("1"),
                    Utility.getRetroRequestString(from), Utility.getRetroRequestString(to),
                    Utility.getRetroRequestString(message), Utility.getRetroRequestString(""),
                    Utility.getRetroRequestImage("images", photo)).execute().body().getStatus());
        } catch (IOException e) {
            throw new AssertionError(e);
        }
    }

    /**
     * Stores a reply through the app's service; unlike send, an IOException goes to the caller.
     */
    private static void sendReply(String wishId, String reply) throws IOException {
        assertEquals("1", ApiManager.getService().SendReply("1", wishId, reply).execute().body().getStatus());
    }

    /**
     * Returns the first stored wish to that recipient with that exact message; tests use a
     * distinct message per wish so the match is the intended one.
     */
    private static JsonObject wishFor(String to, String message) {
        for (JsonObject w : backend().records("wishes")) {
            if (w.get("to_user_id").getAsString().equals(to) && w.get("message").getAsString().equals(message)) {
                return w;
            }
        }
        throw new AssertionError("no wish " + message);
    }

    /** A PNG of that size in the app's files, as a gallery picture. */
    private File picture(int width, int height) throws IOException {
        // The name carries the size, so a second call with the same size overwrites the file.
        File file = new File(app.getFilesDir(), "gallery" + width + "x" + height + ".png");
        Bitmap bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
        // Filled with one opaque colour, so the file is a valid image of the exact size.
        bitmap.eraseColor(0xff3366cc);
        try (FileOutputStream out = new FileOutputStream(file)) {
            // PNG is lossless, so the quality argument has no effect, and the size survives the
            // round trip.
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        return file;
    }

    /**
     * Waits until the newest dialog is a SweetAlertDialog that is showing, then returns it.
     */
    private static SweetAlertDialog sweetDialog() {
        waitFor(() -> ShadowDialog.getLatestDialog() instanceof SweetAlertDialog
                && ShadowDialog.getLatestDialog().isShowing(), 10000);
        return (SweetAlertDialog) ShadowDialog.getLatestDialog();
    }

    /** The intent inside the chooser the screen started. */
    private static Intent chosen(Activity screen) {
        // Sharing screens wrap their intent in a chooser; this asserts the chooser and returns the
        // intent inside it.
        Intent chooser = shadowOf(screen).getNextStartedActivity();
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        return chooser.getParcelableExtra(Intent.EXTRA_INTENT);
    }

    /**
     * TextDrawable keeps its letter in a private field named text, read here by reflection; a
     * missing or inaccessible field fails the test.
     */
    private static String initialOf(TextDrawable drawable) {
        try {
            java.lang.reflect.Field text = TextDrawable.class.getDeclaredField("text");
            text.setAccessible(true);
            return (String) text.get(drawable);
        } catch (ReflectiveOperationException e) {
            throw new AssertionError(e);
        }
    }

    /**
     * Measures at an exact 1080-pixel width and the given height, then places the view at the
     * origin; list views create and bind child rows only after this.
     */
    private static void lay(View view, int height) {
        view.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(height, View.MeasureSpec.EXACTLY));
        view.layout(0, 0, 1080, height);
    }

    /** The names in a celebrant list as the screen lays it out (none when the list is hidden). */
    private static List<String> names(Activity screen, int listId) {
        // Lays out the whole content view first so the RecyclerView binds its rows.
        lay(screen.findViewById(android.R.id.content), 1920);
        RecyclerView list = screen.findViewById(listId);
        List<String> names = new ArrayList<>();
        // isShown is part of the loop condition, so a hidden list or a hidden parent yields an
        // empty list.
        for (int i = 0; list.isShown() && i < list.getChildCount(); i++) {
            names.add(text(list.getChildAt(i), R.id.celb_txtname));
        }
        return names;
    }

    /**
     * A name's index in names is also its child index, since names reads children in order;
     * returns null when the name is not shown.
     */
    private static View row(Activity screen, int listId, String name) {
        int at = names(screen, listId).indexOf(name);
        return at < 0 ? null : ((RecyclerView) screen.findViewById(listId)).getChildAt(at);
    }

    /**
     * Depth-first search for the first Button whose text equals buttonText, in child order; null
     * if none matches.
     */
    private static View find(View view, String buttonText) {
        if (view instanceof Button && ((Button) view).getText().toString().equals(buttonText)) {
            return view;
        }
        for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
            View found = find(((ViewGroup) view).getChildAt(i), buttonText);
            if (found != null) {
                return found;
            }
        }
        return null;
    }

    /**
     * The view must be a TextView, or the cast throws ClassCastException.
     */
    private static String text(Activity screen, int id) {
        return ((TextView) screen.findViewById(id)).getText().toString();
    }

    /**
     * Same as above, searching inside one row instead of a whole screen.
     */
    private static String text(View row, int id) {
        return ((TextView) row.findViewById(id)).getText().toString();
    }
}

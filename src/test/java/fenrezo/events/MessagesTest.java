/*
 * Drives a member through the menu's bell, drawer and tiles into the notification, feedback, offer
 * and suggestion screens, and checks what each screen lists or sends against the backend's
 * records. Each test signs in with menuAs and moves from screen to screen with follow, so the
 * intent one screen starts builds the next. loaded waits for a list's adapter because these lists
 * are filled asynchronously. The suggestion test also plays the gallery picker and the cropper by
 * hand, handing each started-for-result intent back as a result, and button finds the cropper's
 * button by its label.
 */
package fenrezo.events;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;
import static fenrezo.events.EventsTest.assertNoProgressShowing;
import static fenrezo.events.EventsTest.child;
import static fenrezo.events.EventsTest.confirm;
import static fenrezo.events.EventsTest.drawer;
import static fenrezo.events.EventsTest.follow;
import static fenrezo.events.EventsTest.menuAs;
import static fenrezo.events.EventsTest.sweetDialog;
import static fenrezo.events.EventsTest.tap;
import static fenrezo.events.EventsTest.text;
import static fenrezo.testsupport.TestSupport.backend;
import static fenrezo.testsupport.TestSupport.waitFor;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ListView;

import com.google.gson.JsonObject;
import com.suyashaijmf.R;
import com.theartofdev.edmodo.cropper.CropImageActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.FileOutputStream;

import cn.pedant.SweetAlert.SweetAlertDialog;
import fenrezo.Feedback.FeedbackActivity;
import fenrezo.Feedback.FeedbackListActivity;
import fenrezo.Menu;
import fenrezo.Notification.NotificationListActivity;
import fenrezo.Offer.OfferActivity;
import fenrezo.Offer.Offer_WebView;
import fenrezo.Suggestions.SuggestionActivity;

/** Notifications, feedback, offers and suggestions. */
@RunWith(RobolectricTestRunner.class)
public class MessagesTest {

    /**
     * Waits up to 10 s for the list to get an adapter, because before that getAdapter returns null
     * and no rows exist. It returns the list it found, so the result can go straight into child.
     */
    static ListView loaded(Activity screen, int listId) {
        ListView list = screen.findViewById(listId);
        waitFor(() -> list.getAdapter() != null, 10000);
        return list;
    }

    @Test
    public void theBellListsTheMembersNotificationsWithTheirDates() {
        Menu menu = menuAs("9000000001");
        tap(menu.findViewById(R.id.noti));
        ListView list = loaded(follow(menu, NotificationListActivity.class), R.id.list_event);
        // The three sent to everyone and the one sent to member 1.
        assertEquals(4, list.getAdapter().getCount());
        // The date is read from the same row that carries this message, so it can't come from
        // another notification.
        View row = child(list, R.id.txt_noti, "Your profile was updated by the office.");
        assertEquals("2026-01-20 17:45:00", text(row, R.id.textdate));
    }

    @Test
    public void feedbackIsSentFromTheListAndShowsThereOnceTheServerTakesIt() {
        Menu menu = menuAs("9000000001");
        drawer(menu, R.id.nav_feedback);
        FeedbackListActivity list = follow(menu, FeedbackListActivity.class);
        // A seeded feedback row must already be listed with a sender name. This shows the list
        // reads from the server before anything new is sent.
        View seeded = child(loaded(list, R.id.list_feedback), R.id.txt_msg, "The event photos load quickly now.");
        assertFalse(text(seeded, R.id.txt_name).isEmpty());

        tap(list.findViewById(R.id.img_add_fedback));
        FeedbackActivity send = follow(list, FeedbackActivity.class);
        // Confirming an empty box must be refused with an error dialog and leave no progress
        // dialog behind. The screen must stay open after the dialog is dismissed, so the member
        // can type and try again.
        tap(send.findViewById(R.id.btn_confirm));
        SweetAlertDialog refused = sweetDialog();
        assertEquals(SweetAlertDialog.ERROR_TYPE, refused.getAlerType());
        assertEquals("Unable to send feedback", refused.getContentText());
        assertNoProgressShowing();
        confirm(refused);
        assertFalse(send.isFinishing());

        ((EditText) send.findViewById(R.id.edt_feedback)).setText("Please post the picnic games in advance.");
        tap(send.findViewById(R.id.btn_confirm));
        SweetAlertDialog sent = sweetDialog();
        assertEquals(SweetAlertDialog.SUCCESS_TYPE, sent.getAlerType());
        // The success text is compared exactly, trailing space included.
        assertEquals("Feedback Sent ", sent.getContentText());
        assertNoProgressShowing();
        confirm(sent);
        // Dismissing the success dialog opens a fresh feedback list. Finding the new text there
        // shows the server stored it and the list reloads from the server.
        FeedbackListActivity after = follow(send, FeedbackListActivity.class);
        child(loaded(after, R.id.list_feedback), R.id.txt_msg, "Please post the picnic games in advance.");
    }

    @Test
    public void offersTileListsOffersAndARowOpensItsPage() {
        Menu menu = menuAs("9000000001");
        tap(menu.findViewById(R.id.btn_socialwall));
        OfferActivity offers = follow(menu, OfferActivity.class);
        // The row is found by its product text, and its offer text and link are checked on that
        // same row.
        View row = child(loaded(offers, R.id.list_offer), R.id.Offer_prdouct, "Silk sarees");
        assertEquals("Flat 10% off on the new collection.", text(row, R.id.Offer_text));
        assertEquals("http://offers.example/silk-sarees", text(row, R.id.Offer_link));

        // Tapping the row's lnr container opens the web page. The WebView's last loaded URL must
        // equal the link shown in the row.
        tap(row.findViewById(R.id.lnr));
        Offer_WebView page = follow(offers, Offer_WebView.class);
        assertEquals("http://offers.example/silk-sarees",
                shadowOf((WebView) page.findViewById(R.id.wv_offer)).getLastLoadedUrl());
    }

    @Test
    public void aSuggestionWithACroppedPhotoIsKeptAndABlankOneRefused() throws Exception {
        Menu menu = menuAs("9000000020");
        drawer(menu, R.id.nav_suggestion);
        SuggestionActivity screen = follow(menu, SuggestionActivity.class);
        EditText message = screen.findViewById(R.id.edt_suggestion);
        View send = screen.findViewById(R.id.btn_suggestion_send);

        // An empty message is caught on the screen with a toast. Whitespace alone gets past that
        // check and is refused by an error dialog instead. In both cases the screen stays open.
        tap(send);
        assertTrue(ShadowToast.showedToast("Please enter message"));
        message.setText("   ");
        tap(send);
        SweetAlertDialog refused = sweetDialog();
        assertEquals(SweetAlertDialog.ERROR_TYPE, refused.getAlerType());
        assertEquals("Unable to send suggestion", refused.getContentText());
        confirm(refused);
        assertFalse(screen.isFinishing());

        // The photo: picked from the gallery, then cropped square by the cropper's own screen.
        shadowOf(screen.getApplication()).grantPermissions(
                Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE);
        // With storage permissions granted, the photo button starts a chooser for a result. The
        // test answers it with a real 60x40 PNG written to the cache directory, so the cropper
        // gets a file it can decode.
        tap(screen.findViewById(R.id.btn_suggestion_photo));
        Intent pick = shadowOf(screen).getNextStartedActivityForResult().intent;
        assertEquals(Intent.ACTION_CHOOSER, pick.getAction());
        File picked = new File(screen.getCacheDir(), "picked.png");
        try (FileOutputStream out = new FileOutputStream(picked)) {
            Bitmap.createBitmap(60, 40, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        shadowOf(screen).receiveResult(pick, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(picked)));
        // The picked image leads to a second start-for-result, the cropper's own activity. The
        // cropper is built from that very intent, its Crop button is pressed, and its result code
        // and intent are fed back to the suggestion screen.
        Intent cropStart = shadowOf(screen).getNextStartedActivityForResult().intent;
        CropImageActivity crop = Robolectric.buildActivity(CropImageActivity.class, cropStart).setup().get();
        tap(button(crop.getWindow().getDecorView(), "Crop"));
        ShadowActivity cropped = shadowOf(crop);
        assertEquals(Activity.RESULT_OK, cropped.getResultCode());
        shadowOf(screen).receiveResult(cropStart, cropped.getResultCode(), cropped.getResultIntent());
        // The preview only becomes visible once the cropped result has arrived.
        assertEquals(View.VISIBLE, screen.findViewById(R.id.img_suggestion).getVisibility());

        message.setText("Please add a car-pool board for events.");
        tap(send);
        SweetAlertDialog sent = sweetDialog();
        assertEquals(SweetAlertDialog.SUCCESS_TYPE, sent.getAlerType());
        assertEquals("Suggestion sent", sent.getContentText());
        JsonObject kept = null;
        // Scans every suggestion record for the sent message, keeping the last one that matches.
        for (JsonObject s : backend().records("suggestions")) {
            if (s.get("message").getAsString().equals("Please add a car-pool board for events.")) {
                kept = s;
            }
        }
        // The record must carry the signed-in member's id and an image URL under the uploads path,
        // which ties the cropped photo to this suggestion.
        assertEquals("20", kept.get("user_id").getAsString());
        assertTrue(kept.get("image").getAsString().startsWith("http://images.example/uploads/"));
        confirm(sent);
        // Dismissing the success dialog sends the member back to the menu.
        assertEquals(Menu.class.getName(), shadowOf(screen).getNextStartedActivity().getComponent().getClassName());
    }

    /**
     * Searches the tree depth first for a Button whose text equals label exactly. It checks the
     * root first, then each child subtree in order, and returns the first match or null. For
     * example, with "Crop" it walks the cropper's decor view until it reaches the button showing
     * that word.
     */
    static Button button(View root, String label) {
        if (root instanceof Button && ((Button) root).getText().toString().equals(label)) {
            return (Button) root;
        }
        if (root instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) root).getChildCount(); i++) {
                Button found = button(((ViewGroup) root).getChildAt(i), label);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }
}

/*
 * Robolectric tests that drive the app's news, events and RSVP, RSVP question, event detail and
 * favourites screens from start to finish against the backend that TestSupport serves. The helpers
 * sign a member in, open a tile or drawer item, and then follow the intent the current screen
 * started by building the next activity from it, so control passes from screen to screen as it
 * does in the app. Checks read on-screen text and icon resources after a fixed-size layout, and
 * they read the backend's "rsvps" records to confirm what was saved. Replies arrive
 * asynchronously, so steps poll with waitFor against a 10000 limit, and every tap idles the main
 * looper.
 */
package fenrezo.events;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;
import static fenrezo.testsupport.TestSupport.backend;
import static fenrezo.testsupport.TestSupport.waitFor;

import android.app.Activity;
import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.Intent;
import android.os.Looper;
import android.support.design.widget.NavigationView;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.app.AlertDialog;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import com.bumptech.glide.load.resource.bitmap.GlideBitmapDrawable;
import com.google.gson.JsonObject;
import com.suyashaijmf.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.IOException;

import cn.pedant.SweetAlert.SweetAlertDialog;
import fenrezo.EventsAndNews.EventDetailActivity;
import fenrezo.EventsAndNews.EventListItemDetails;
import fenrezo.EventsRsvp.EventQuestionActivity;
import fenrezo.EventsRsvp.EventlistActivity;
import fenrezo.Menu;
import fenrezo.MyFavourite.Fav_detailActivity;
import fenrezo.MyFavourite.Fav_questionActivity;
import fenrezo.MyFavourite.MyFavouriteActivity;
import fenrezo.testsupport.TestSupport;

/**
 * News, events with RSVP, the RSVP questions, event details with favourite and food, and
 * My favourites. Where the stand-in keeps state (RSVPs, favourites) each test uses a member and
 * event no other test changes.
 */
@RunWith(RobolectricTestRunner.class)
public class EventsTest {

    // ---- shared steps ----

    /** Signs in as the member with this mobile and opens the menu, as after the splash. */
    static Menu menuAs(String mobile) {
        // The sign-in comes first, so the menu goes through setup() with the member's session
        // already in place.
        TestSupport.signIn(mobile);
        return Robolectric.buildActivity(Menu.class).setup().get();
    }

    /**
     * Runs the drawer item's action by its id without opening or laying out the drawer. The tests
     * use this to reach My favourites from the menu.
     */
    static void drawer(Menu menu, int item) {
        ((NavigationView) menu.findViewById(R.id.nav_view)).getMenu().performIdentifierAction(item, 0);
    }

    /** The screen `from` started, checked to be `expected`, then started with that intent. */
    static <T extends Activity> T follow(Activity from, Class<T> expected) {
        // getNextStartedActivity removes the oldest intent not yet taken and returns null when
        // none is left. A missing start therefore fails on the next line. A screen that started
        // several activities must have its intents taken in order.
        Intent next = shadowOf(from).getNextStartedActivity();
        assertEquals(expected.getName(), next.getComponent().getClassName());
        // Building the activity from the captured intent hands its extras, such as "eventid", to
        // the new screen, as a real start would.
        return Robolectric.buildActivity(expected, next).setup().get();
    }

    /**
     * A tap, then the main looper's due work: ButterKnife's click listeners ignore every click
     * until a posted task runs, and that flag is static, so it must not be left pending.
     */
    static void tap(View view) {
        // performClick runs the listener at once. Any work that listener posts runs only after the
        // idle below.
        view.performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    static void layout(View view) {
        // Exact 1080x1920 specs give lists and pagers a size, so they create their rows and pages.
        // Without a measure and layout a ListView has no children, and child() would find nothing.
        view.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        view.layout(0, 0, 1080, 1920);
    }

    /**
     * Throws if the id is absent or the view is not a TextView. A test that reads a missing field
     * fails loudly rather than comparing against a default.
     */
    static String text(View root, int id) {
        return ((TextView) root.findViewById(id)).getText().toString();
    }

    /**
     * Searches from the decor view, so ids anywhere in the window are found, not only those in the
     * content view.
     */
    static String text(Activity screen, int id) {
        return text(screen.getWindow().getDecorView(), id);
    }

    /** The child of `list` (a row or a pager page) that shows `text` in the view `id`. */
    static View child(ViewGroup list, int id, String text) {
        // Only children laid out inside the 1920-pixel height are scanned, so a row or page off
        // screen cannot be found. The match is a prefix match: "Annual General Meeting" matches a
        // pager page that shows "Annual General Meeting 2026-01-18".
        layout(list);
        for (int i = 0; i < list.getChildCount(); i++) {
            View row = list.getChildAt(i);
            if (text(row, id).startsWith(text)) {
                return row;
            }
        }
        throw new AssertionError("No row shows " + text);
    }

    static int icon(View root, int id) {
        // Returns the drawable resource id the ImageView's image was created from, which the tests
        // compare with R.drawable constants such as check_red.
        return shadowOf(((ImageView) root.findViewById(id)).getDrawable()).getCreatedFromResId();
    }

    /** A field of the stand-in's record of the member's answers for the event ("" when none). */
    static String rsvpField(String event, String user, String field) {
        // The first record matching both the event and the user wins. Ids are compared as strings,
        // so the event is given as "3", not 3.
        for (JsonObject r : backend().records("rsvps")) {
            if (r.get("event_id").getAsString().equals(event) && r.get("user_id").getAsString().equals(user)) {
                // A missing field and a missing record both give "". The waitFor loops rely on
                // this and simply keep polling until the saved value appears.
                return r.has(field) ? r.get(field).getAsString() : "";
            }
        }
        return "";
    }

    static SweetAlertDialog sweetDialog() {
        // The dialog is shown after an asynchronous reply, so this polls until the latest dialog
        // is a SweetAlertDialog and is still showing.
        waitFor(() -> ShadowDialog.getLatestDialog() instanceof SweetAlertDialog
                && ShadowDialog.getLatestDialog().isShowing(), 10000);
        return (SweetAlertDialog) ShadowDialog.getLatestDialog();
    }

    static void confirm(SweetAlertDialog dialog) {
        // Goes through tap, so the looper runs whatever the confirm button posts, such as
        // dismissing the dialog or starting the next screen.
        tap(dialog.getButton(SweetAlertDialog.BUTTON_CONFIRM));
    }

    static void assertNoProgressShowing() {
        // getShownDialogs includes dialogs already dismissed, so only a ProgressDialog that is
        // still showing fails the check.
        for (Dialog d : ShadowDialog.getShownDialogs()) {
            assertFalse(d instanceof ProgressDialog && d.isShowing());
        }
    }

    /** Signs in and opens the events tile; waits for the list. */
    static EventlistActivity events(String mobile) {
        Menu menu = menuAs(mobile);
        // This tile opens the events list, as the follow on the next line asserts.
        tap(menu.findViewById(R.id.ibtn_matrimony));
        EventlistActivity events = follow(menu, EventlistActivity.class);
        // The list's adapter is set only once the events reply has arrived, so a non-null adapter
        // marks the data as loaded.
        waitFor(() -> ((ListView) events.findViewById(R.id.list_event)).getAdapter() != null, 10000);
        return events;
    }

    /** The events-list row of the named event, clicked: its details screen. */
    static Fav_detailActivity details(EventlistActivity events, String eventName) {
        // The row is found by its title, and clicking it opens the detail screen, not the
        // questions screen.
        tap(child(events.findViewById(R.id.list_event), R.id.title, eventName)); // rel_row_event
        return follow(events, Fav_detailActivity.class);
    }

    // ---- news ----

    @Test
    public void newsTileListsNewsAndARowOpensItsDetails() {
        Menu menu = menuAs("9000000001");
        tap(menu.findViewById(R.id.ibtn_eventAndNews));
        EventDetailActivity news = follow(menu, EventDetailActivity.class);
        ViewGroup list = news.findViewById(R.id.event_list);
        waitFor(() -> ((RecyclerView) list).getAdapter() != null, 10000);

        View row = child(list, R.id.Event_txttitle, "Scholarships for students");
        assertEquals("Applications for the yearly scholarships are open.", text(row, R.id.Event_txtshortDescription));
        // The row joins date and time with two spaces, while the detail screen below shows them in
        // separate fields.
        assertEquals("2026-01-05  10:00 AM", text(row, R.id.Event_txtDate));
        assertEquals("Association Office", text(row, R.id.Event_txtPlace));

        tap(row);
        EventListItemDetails item = follow(news, EventListItemDetails.class);
        assertEquals("Scholarships for students", text(item, R.id.EventListDetail_txttitle));
        assertTrue(text(item, R.id.EventListDetail_txtDescription).startsWith("Students from member families"));
        assertEquals("2026-01-05", text(item, R.id.EventListDetail_txtDate));
        assertEquals("10:00 AM", text(item, R.id.EventListDetail_txtTime));
        assertEquals("Association Office", text(item, R.id.EventListDetail_txtPlace));
        ImageView picture = item.findViewById(R.id.img_news_detail);
        layout(item.getWindow().getDecorView()); // Glide waits for the picture's size
        // Dispatching pre-draw lets Glide read the size the layout just gave the picture and start
        // the load.
        picture.getViewTreeObserver().dispatchOnPreDraw();
        // The loaded picture replaces the layout's placeholder (at once when Glide has it cached).
        waitFor(() -> picture.getDrawable() instanceof GlideBitmapDrawable, 10000);
    }

    @Test
    public void newsWithoutDescriptionDateTimeOrPlaceOpensWithThoseHidden() throws IOException {
        backend();
        // For the duration of the block, the backend answers from backend-event-gaps.json.
        TestSupport.against("backend-event-gaps.json", () -> {
            // Built directly, without the menu, because the news list is reached here without the
            // tile.
            EventDetailActivity news = Robolectric.buildActivity(EventDetailActivity.class).setup().get();
            ViewGroup list = news.findViewById(R.id.event_list);
            waitFor(() -> ((RecyclerView) list).getAdapter() != null, 10000);
            tap(child(list, R.id.Event_txttitle, "Office closed on Friday"));
            EventListItemDetails item = follow(news, EventListItemDetails.class);
            assertEquals("Office closed on Friday", text(item, R.id.EventListDetail_txttitle));
            // Both the value views and their labels (txt_date, txt_time, txt_place) must be GONE,
            // not just emptied.
            for (int id : new int[]{R.id.EventListDetail_txtDescription, R.id.EventListDetail_txtDate, R.id.txt_date,
                    R.id.EventListDetail_txtTime, R.id.txt_time, R.id.EventListDetail_txtPlace, R.id.txt_place}) {
                assertEquals(View.GONE, item.findViewById(id).getVisibility());
            }
        });
    }

    // ---- events and RSVP ----

    @Test
    public void eventsShowTheMembersRsvpAndYesAndNoAreKept() {
        // Member 1's seeded answers: yes to the meeting, no to the picnic. Event 3 is only answered here.
        EventlistActivity events = events("9000000001");
        ListView list = events.findViewById(R.id.list_event);
        View meeting = child(list, R.id.title, "Annual General Meeting");
        assertEquals("Community Hall, Riverton", text(meeting, R.id.event_loc));
        assertEquals("Going", text(meeting, R.id.txt_rsvp_status_event));
        // The event date 2026-01-18 appears in the row as the month abbreviation "Jan" and the day
        // "18".
        assertEquals("Jan", text(meeting, R.id.txt_month));
        assertEquals("18", text(meeting, R.id.txt_day));
        assertEquals("Not Going", text(child(list, R.id.title, "Family Picnic"), R.id.txt_rsvp_status_event));

        ViewPager pager = events.findViewById(R.id.event_pager);
        View page = child(pager, R.id.txt_event_name, "Annual General Meeting 2026-01-18");
        // check_red on the yes button marks the saved "yes" answer for the meeting.
        assertEquals(R.drawable.check_red, icon(page, R.id.yes));
        assertEquals("Community Hall, Riverton", text(page, R.id.txt_event_loc_address));

        // Jumping to the third page without animation lays it out, because child() only scans
        // pages that are laid out.
        pager.setCurrentItem(2, false);
        View camp = child(pager, R.id.txt_event_name, "Health Check-up Camp");
        tap(camp.findViewById(R.id.yes));
        waitFor(() -> "yes".equals(rsvpField("3", "1", "status")), 10000);
        // Answering yes also starts the questions screen for that event, with the event id passed
        // as the string extra "eventid".
        Intent questions = shadowOf(events).getNextStartedActivity();
        assertEquals(EventQuestionActivity.class.getName(), questions.getComponent().getClassName());
        assertEquals("3", questions.getStringExtra("eventid"));
        waitFor(() -> "Status updated successfully.".equals(ShadowToast.getTextOfLatestToast()), 10000);

        // Takes every intent started so far, so the assertNull at the end proves that answering no
        // starts nothing.
        while (shadowOf(events).getNextStartedActivity() != null) {
            // forget the screens started so far
        }
        tap(camp.findViewById(R.id.no));
        waitFor(() -> "no".equals(rsvpField("3", "1", "status")), 10000);
        // After no, the no button shows close_red and the yes button goes back to the plain check.
        assertEquals(R.drawable.close_red, icon(camp, R.id.no));
        assertEquals(R.drawable.check, icon(camp, R.id.yes));
        assertNull(shadowOf(events).getNextStartedActivity());
    }

    @Test
    public void anEventPushOpensTheEventsWithItsMessageInADialog() {
        TestSupport.signIn("9000000002");
        // The extras mimic what an event push carries: a message, a title and the type "event".
        Intent push = new Intent(RuntimeEnvironment.getApplication(), EventlistActivity.class)
                .putExtra("msg", "Please RSVP for the Family Picnic.")
                .putExtra("title", "Family Picnic")
                .putExtra("type", "event");
        EventlistActivity events = Robolectric.buildActivity(EventlistActivity.class, push).setup().get();
        AlertDialog alert = null;
        // The last AlertDialog shown is kept. If none was shown, the isShowing call below throws.
        for (Dialog d : ShadowDialog.getShownDialogs()) {
            if (d instanceof AlertDialog) {
                alert = (AlertDialog) d;
            }
        }
        assertTrue(alert.isShowing());
        assertEquals("Please RSVP for the Family Picnic.",
                ((TextView) alert.findViewById(android.R.id.message)).getText().toString());
        assertEquals("Family Picnic", ((TextView) alert.findViewById(
                android.support.v7.appcompat.R.id.alertTitle)).getText().toString());
        tap(alert.getButton(AlertDialog.BUTTON_POSITIVE));
        assertFalse(alert.isShowing());
        waitFor(() -> ((ListView) events.findViewById(R.id.list_event)).getAdapter() != null, 10000);
        // The default backend data holds four events.
        assertEquals(4, ((ListView) events.findViewById(R.id.list_event)).getAdapter().getCount());
    }

    /** The events list and My favourites: a row that left the screen is handed to the next event. */
    @Test
    public void aReusedRowShowsItsNewEventsPlaceAndNoOldRsvp() throws IOException {
        TestSupport.signIn("9000000001");
        TestSupport.against("backend-event-gaps.json", () -> {
            for (Activity screen : new Activity[]{Robolectric.buildActivity(EventlistActivity.class).setup().get(),
                    Robolectric.buildActivity(MyFavouriteActivity.class).setup().get()}) {
                ListView list = screen.findViewById(R.id.list_event);
                waitFor(() -> list.getAdapter() != null, 10000);
                // Quiz Night has no place in this data, so its location view is hidden.
                View quiz = child(list, R.id.title, "Quiz Night");
                assertEquals(View.GONE, quiz.findViewById(R.id.event_loc).getVisibility());
                assertEquals("Going", text(quiz, R.id.txt_rsvp_status_event));
                // Passing the Quiz Night row as the convertView for position 1 makes the adapter
                // reuse it for Book Fair. The location must become visible again and the old
                // "Going" must be cleared.
                View fair = list.getAdapter().getView(1, quiz, list);
                assertEquals("Book Fair", text(fair, R.id.title));
                assertEquals(View.VISIBLE, fair.findViewById(R.id.event_loc).getVisibility());
                // The member's answer "maybe" is neither yes nor no.
                assertEquals("", text(fair, R.id.txt_rsvp_status_event));
            }
        });
    }

    /** An RSVP the server answers with an HTTP error changes nothing and says nothing. */
    @Test
    public void anRsvpAnsweredWithAServerErrorKeepsTheScreens() throws Exception {
        TestSupport.signIn("9000000001");
        EventlistActivity events = Robolectric.buildActivity(EventlistActivity.class).setup().get();
        MyFavouriteActivity favourites = Robolectric.buildActivity(MyFavouriteActivity.class).setup().get();
        // Both screens must have loaded their lists before the server goes down, or the taps would
        // find no pages.
        waitFor(() -> ((ListView) events.findViewById(R.id.list_event)).getAdapter() != null
                && ((ListView) favourites.findViewById(R.id.list_event)).getAdapter() != null, 10000);
        // While the block runs the backend answers with an HTTP error, and it answers normally
        // again after it.
        TestSupport.withServerDown(true, () -> {
            tap(child(events.findViewById(R.id.event_pager), R.id.txt_event_name, "Family Picnic").findViewById(R.id.no));
            tap(child(favourites.findViewById(R.id.event_pager), R.id.txt_event_name, "Annual General Meeting")
                    .findViewById(R.id.no));
        });
        // Neither screen may close because of the failed reply.
        assertFalse(events.isFinishing() || favourites.isFinishing());
        assertFalse(ShadowToast.showedToast("Status updated successfully."));
    }

    // ---- RSVP questions ----

    @Test
    public void yesOpensTheQuestionsWhichRefuseAnEmptyNumberAndKeepTheAnswers() {
        EventlistActivity events = events("9000000024");
        tap(child(events.findViewById(R.id.event_pager), R.id.txt_event_name, "Annual General Meeting")
                .findViewById(R.id.yes));
        EventQuestionActivity questions = follow(events, EventQuestionActivity.class);

        // Sending with the people field empty is refused with a toast, and nothing is sent.
        tap(questions.findViewById(R.id.btnsennd));
        assertTrue(ShadowToast.showedToast("Please enter no. of people"));

        ((EditText) questions.findViewById(R.id.edt_people)).setText("3");
        CheckBox self = questions.findViewById(R.id.self);
        CheckBox bus = questions.findViewById(R.id.bus);
        // After tapping self and then bus, only bus stays checked, and bus is what is stored as
        // travel.
        tap(self);
        tap(bus);
        assertFalse(self.isChecked());
        assertTrue(bus.isChecked());
        tap(questions.findViewById(R.id.btnsennd));
        SweetAlertDialog saved = sweetDialog();
        assertEquals(SweetAlertDialog.SUCCESS_TYPE, saved.getAlerType());
        assertEquals("Information saved successfully", saved.getContentText());
        // The answers are stored on the record for event 1 and user 24, the member signed in
        // above.
        assertEquals("3", rsvpField("1", "24", "no_person"));
        assertEquals("bus", rsvpField("1", "24", "travel"));
        // Confirming the success dialog goes back to the events list.
        confirm(saved);
        assertEquals(EventlistActivity.class.getName(),
                shadowOf(questions).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void questionsTheServerRefusesShowTheFailureDialog() {
        backend();
        // An event the server no longer knows (the list on screen may be older than the server's).
        Intent intent = new Intent(RuntimeEnvironment.getApplication(),
                EventQuestionActivity.class).putExtra("eventid", "99");
        // Built directly with an event id the backend has no record for, so saving the answers
        // fails.
        EventQuestionActivity questions = Robolectric.buildActivity(EventQuestionActivity.class, intent).setup().get();
        ((EditText) questions.findViewById(R.id.edt_people)).setText("2");
        tap(questions.findViewById(R.id.btnsennd));
        SweetAlertDialog failed = sweetDialog();
        assertEquals(SweetAlertDialog.ERROR_TYPE, failed.getAlerType());
        assertEquals("Unable to save information", failed.getContentText());
        // The progress dialog shown while saving must be gone once the failure dialog appears.
        assertNoProgressShowing();
        confirm(failed);
        // Confirming the failure dialog also returns to the events list.
        assertEquals(EventlistActivity.class.getName(),
                shadowOf(questions).getNextStartedActivity().getComponent().getClassName());
    }

    // ---- event details ----

    @Test
    public void anEventRowOpensItsDetailsWithFoodChoiceAndMap() {
        EventlistActivity events = events("9000000021");
        Fav_detailActivity details = details(events, "Annual General Meeting");
        assertEquals("Annual General Meeting", text(details, R.id.txt_event_name));
        assertEquals("2026-01-18", text(details, R.id.txt_date));
        assertEquals("10:00 AM", text(details, R.id.txt_time));
        assertEquals("Community Hall, Riverton", text(details, R.id.txt_event_loc_address));
        assertEquals("Moravat Traders", text(details, R.id.txt_sponser_name));
        assertEquals("Arvind Moravat", text(details, R.id.txt_event_coordinator));
        // The detail pager holds three pages.
        assertEquals(3, ((ViewPager) details.findViewById(R.id.event_viewpager)).getAdapter().getCount());

        // Checking Jain food saves the choice at once, and a success dialog is shown.
        tap(details.findViewById(R.id.jainfood));
        SweetAlertDialog saved = sweetDialog();
        assertEquals("Information saved successfully", saved.getContentText());
        assertEquals("jain", rsvpField("1", "21", "food"));
        confirm(saved);
        // Choosing normal food clears the Jain box. No dialog is awaited here, so the test polls
        // the record instead.
        tap(details.findViewById(R.id.nonjainfood));
        assertFalse(((CheckBox) details.findViewById(R.id.jainfood)).isChecked());
        waitFor(() -> "normal".equals(rsvpField("1", "21", "food")), 10000);

        tap(details.findViewById(R.id.btn_event_location));
        Intent map = shadowOf(details).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, map.getAction());
        // The map is opened as a view intent whose data carries the event's coordinates as the
        // destination, with six decimals.
        assertTrue(map.getData().toString().contains("daddr=24.560400,74.662700"));
    }

    @Test
    public void theFavouriteTogglesBothWaysAndTheIconFollows() {
        EventlistActivity events = events("9000000025");
        Fav_detailActivity details = details(events, "Family Picnic");
        View screen = details.getWindow().getDecorView();
        // The favourite drawable marks an event that is not yet a favourite, since the field reads
        // "1" only after the icon turns to addfav.
        assertEquals(R.drawable.favourite, icon(screen, R.id.btn_add_fav));

        tap(screen.findViewById(R.id.btn_add_fav));
        waitFor(() -> icon(screen, R.id.btn_add_fav) == R.drawable.addfav, 10000);
        // The record field is named "is_favarourite", and the lookup must use that exact spelling.
        assertEquals("1", rsvpField("2", "25", "is_favarourite"));
        assertEquals("Add in favourite list", ShadowToast.getTextOfLatestToast());

        tap(screen.findViewById(R.id.btn_add_fav));
        waitFor(() -> icon(screen, R.id.btn_add_fav) == R.drawable.favourite, 10000);
        assertEquals("0", rsvpField("2", "25", "is_favarourite"));
        assertEquals("Remove from favourite list", ShadowToast.getTextOfLatestToast());
    }

    // ---- my favourites ----

    @Test
    public void myFavouritesListTheMarkedEventsWithRsvpAndQuestions() {
        EventlistActivity events = events("9000000022");
        // Marks event 4 as a favourite from its detail screen, so My favourites has exactly one
        // entry.
        tap(details(events, "Youth Business Meet").findViewById(R.id.btn_add_fav));
        waitFor(() -> "1".equals(rsvpField("4", "22", "is_favarourite")), 10000);

        // A fresh menu for the member who is already signed in, used to reach the drawer.
        Menu menu = Robolectric.buildActivity(Menu.class).setup().get();
        drawer(menu, R.id.nav_myfav);
        MyFavouriteActivity favourites = follow(menu, MyFavouriteActivity.class);
        ListView list = favourites.findViewById(R.id.list_event);
        waitFor(() -> list.getAdapter() != null, 10000);
        assertEquals(1, list.getAdapter().getCount());
        View row = child(list, R.id.title, "Youth Business Meet");

        tap(child(favourites.findViewById(R.id.event_pager), R.id.txt_event_name, "Youth Business Meet")
                .findViewById(R.id.yes));
        waitFor(() -> "yes".equals(rsvpField("4", "22", "status")), 10000);
        // The questions intent must be taken here. Otherwise the follow from the favourites screen
        // below would receive it instead of the detail screen's intent.
        Intent questions = shadowOf(favourites).getNextStartedActivity();
        assertEquals(EventQuestionActivity.class.getName(), questions.getComponent().getClassName());
        assertEquals("4", questions.getStringExtra("eventid"));

        tap(row);
        Fav_detailActivity details = follow(favourites, Fav_detailActivity.class);
        // Yes on the detail screen opens the favourites' own questions screen, not
        // EventQuestionActivity.
        tap(details.findViewById(R.id.yes));
        Fav_questionActivity favQuestions = follow(details, Fav_questionActivity.class);
        ((EditText) favQuestions.findViewById(R.id.edt_people)).setText("4");
        tap(favQuestions.findViewById(R.id.self));
        tap(favQuestions.findViewById(R.id.btnsennd));
        SweetAlertDialog saved = sweetDialog();
        assertEquals(SweetAlertDialog.SUCCESS_TYPE, saved.getAlerType());
        assertEquals("4", rsvpField("4", "22", "no_person"));
        assertEquals("self", rsvpField("4", "22", "travel"));
        confirm(saved);
        // Confirming the dialog returns to My favourites rather than to the events list.
        assertEquals(MyFavouriteActivity.class.getName(),
                shadowOf(favQuestions).getNextStartedActivity().getComponent().getClassName());
    }
}

/*
 * Opens the menu hub against the backend and checks each way out of it: the auto-scrolling slider,
 * the tiles, the drawer items, the spouse-visibility switch, the bell and the grid. TILES and
 * DRAWER pair a tile or drawer-item id with the activity it must start, and the tests walk these
 * tables. Each started intent is read through opened, which consumes it and checks that the
 * package manager can resolve it. The network-off test reuses both tables and expects a toast, and
 * no started screen, for every entry. The spouse test reads member records from the backend and
 * edits the stored profile table directly.
 */
package fenrezo.hub;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.ContentValues;
import android.content.Context;
import android.content.Intent;
import android.database.sqlite.SQLiteDatabase;
import android.net.ConnectivityManager;
import android.os.Looper;
import android.provider.Settings;
import android.support.design.widget.NavigationView;
import android.support.design.widget.TabLayout;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.SwitchCompat;
import android.view.View;
import android.widget.GridView;
import android.widget.TextView;

import com.google.gson.JsonObject;
import com.suyashaijmf.Monthly_BulletinActivity;
import com.suyashaijmf.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

import fenrezo.Chat;
import fenrezo.CustomMainActivity;
import fenrezo.GovernmentScheme;
import fenrezo.Menu;
import fenrezo.Directory.DirectoryActivity;
import fenrezo.EventsAndNews.EventDetailActivity;
import fenrezo.EventsRsvp.EventlistActivity;
import fenrezo.Feedback.FeedbackListActivity;
import fenrezo.Members.MemberlistActivity;
import fenrezo.MyFavourite.MyFavouriteActivity;
import fenrezo.Notification.NotificationListActivity;
import fenrezo.Offer.OfferActivity;
import fenrezo.Profile.OTPActivity;
import fenrezo.Profile.aijmfProfileActivity;
import fenrezo.Suggestions.SuggestionActivity;
import fenrezo.about.About;
import fenrezo.businesslisting.BusinessListing;
import fenrezo.businesslisting.BusinessListingCategoryListActivity;
import fenrezo.celebration.CelebrationActivity;
import fenrezo.committee.CommiteeActivity;
import fenrezo.help.Help;
import fenrezo.photo.PhotoActivity;
import fenrezo.photo.YearActivity;
import fenrezo.testsupport.TestSupport;

/** The menu hub's slider, tiles, drawer, spouse switch, bell and grid. */
@RunWith(RobolectricTestRunner.class)
public class MenuTest {

    /** The 16 network-checked tiles and the screen each opens (Menu.onClick). */
    private static final Object[][] TILES = {
            {R.id.ibtn_directory, DirectoryActivity.class},
            {R.id.ibtn_eventAndNews, EventDetailActivity.class},
            {R.id.menu_ibtn_history, MemberlistActivity.class},
            {R.id.menu_ibtn_blisting, BusinessListingCategoryListActivity.class},
            {R.id.menu_ibtn_committee, CommiteeActivity.class},
            {R.id.menu_ibtn_about, About.class},
            {R.id.btn_socialwall, OfferActivity.class},
            {R.id.btn_chat, Chat.class},
            {R.id.menu_ibtn_prayer, CommiteeActivity.class},
            {R.id.menu_ibtn_panchang, About.class},
            {R.id.ibtn_matrimony, EventlistActivity.class},
            {R.id.ibtn_photos, YearActivity.class},
            {R.id.menu_ibtn_suggestion, Monthly_BulletinActivity.class},
            {R.id.ibtn_celebration, CelebrationActivity.class},
            {R.id.menu_ibtn_help, Help.class},
            {R.id.menu_ibtn_directors, GovernmentScheme.class}};

    /** The network-checked drawer items and the screen each opens (Menu.onNavigationItemSelected). */
    private static final Object[][] DRAWER = {
            {R.id.nav_news, EventDetailActivity.class},
            {R.id.nav_directory, DirectoryActivity.class},
            {R.id.nav_photo, PhotoActivity.class},
            {R.id.nav_celebration, CelebrationActivity.class},
            {R.id.nav_events, EventlistActivity.class},
            {R.id.nav_business_listing, BusinessListing.class},
            {R.id.nav_suggestion, SuggestionActivity.class},
            {R.id.nav_committee, CommiteeActivity.class},
            {R.id.nav_help, Help.class},
            {R.id.nav_chat, Chat.class},
            {R.id.nav_directors, MemberlistActivity.class},
            {R.id.nav_myfav, MyFavouriteActivity.class},
            {R.id.nav_feedback, FeedbackListActivity.class},
            {R.id.nav_offers, OfferActivity.class},
            {R.id.nav_about, About.class}};

    private static Menu openMenu() {
        // Makes sure the backend is running before the menu is built and set up.
        TestSupport.backend();
        return Robolectric.buildActivity(Menu.class).setup().get();
    }

    /** The screen the menu opened last, checked to be one the manifest declares. */
    private static Intent opened(Menu menu) {
        // The returned intent is removed, so each call sees only what the latest action started. A
        // null means the action started nothing.
        Intent next = shadowOf(menu).getNextStartedActivity();
        assertNotNull("nothing opened", next);
        // Implicit intents such as the share chooser or settings have no component, so they skip
        // the manifest check.
        if (next.getComponent() != null) {
            assertNotNull(next.getComponent() + " is not in the manifest",
                    menu.getPackageManager().resolveActivity(next, 0));
        }
        return next;
    }

    private static String openedClass(Menu menu) {
        return opened(menu).getComponent().getClassName();
    }

    private static void selectDrawerItem(Menu menu, int id) {
        NavigationView nav = menu.findViewById(R.id.nav_view);
        // performIdentifierAction runs the drawer item's action just as a tap on it would.
        nav.getMenu().performIdentifierAction(id, 0);
    }

    @Test
    public void sliderShowsEverySliderPictureWithOneDotEachAndScrollsByItself() {
        Menu menu = openMenu();
        ViewPager pager = menu.findViewById(R.id.menu_viewpager);
        TabLayout dots = menu.findViewById(R.id.tabDots);
        // The expected count comes from the backend's slider records, so the test follows the
        // seed's picture count.
        int pictures = TestSupport.backend().records("slider").size();
        TestSupport.waitFor(() -> pager.getAdapter() != null, 10000);
        assertEquals(pictures, pager.getAdapter().getCount());
        assertEquals(pictures, dots.getTabCount());
        assertEquals(0, pager.getCurrentItem());
        // Two seconds of looper time must advance the auto-scroll by exactly one page.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
        assertEquals(1, pager.getCurrentItem());
    }

    @Test
    public void eachTileOpensItsScreenAndProfileTileFollowsSignIn() {
        Menu menu = openMenu();
        for (Object[] tile : TILES) {
            menu.findViewById((Integer) tile[0]).performClick();
            assertEquals(((Class<?>) tile[1]).getName(), openedClass(menu));
        }
        // With no signed-in profile, the profile tile leads to OTP sign-in. After signIn, the same
        // tile opens the profile screen.
        menu.findViewById(R.id.ibtn_profile).performClick();
        assertEquals(OTPActivity.class.getName(), openedClass(menu));

        TestSupport.signIn("9000000024");
        // Drops any intent still queued, so the next check reads only what the second profile tap
        // starts.
        shadowOf(menu).clearNextStartedActivities();
        menu.findViewById(R.id.ibtn_profile).performClick();
        assertEquals(aijmfProfileActivity.class.getName(), openedClass(menu));
    }

    @Test
    public void withNetworkOffTilesAndDrawerItemsShowToastAndOpenNothing() {
        Menu menu = openMenu();
        ConnectivityManager cm = (ConnectivityManager) menu.getSystemService(Context.CONNECTIVITY_SERVICE);
        // A null active network makes the menu's connectivity check fail for every entry below.
        shadowOf(cm).setActiveNetworkInfo(null);
        List<Integer> ids = new ArrayList<>();
        for (Object[] row : TILES) {
            ids.add((Integer) row[0]);
        }
        for (Object[] row : DRAWER) {
            ids.add((Integer) row[0]);
        }
        ids.add(R.id.nav_share);
        // Ids found in the layout are clicked as views, and the rest are treated as drawer items.
        // Each must raise exactly one more toast, matching "Check … connection", and start
        // nothing.
        for (int id : ids) {
            int toasts = ShadowToast.shownToastCount();
            if (menu.findViewById(id) != null) {
                menu.findViewById(id).performClick();
            } else {
                selectDrawerItem(menu, id);
            }
            assertEquals(toasts + 1, ShadowToast.shownToastCount());
            assertTrue(ShadowToast.getTextOfLatestToast(),
                    ShadowToast.getTextOfLatestToast().matches("Check .*connection"));
            assertNull(shadowOf(menu).getNextStartedActivity());
        }
    }

    @Test
    public void eachDrawerItemOpensItsScreen() {
        Menu menu = openMenu();
        for (Object[] item : DRAWER) {
            selectDrawerItem(menu, (Integer) item[0]);
            assertEquals(((Class<?>) item[1]).getName(), openedClass(menu));
        }
        // Unsigned, the profile drawer item leads to OTP sign-in, as the tile does.
        selectDrawerItem(menu, R.id.nav_profile);
        assertEquals(OTPActivity.class.getName(), openedClass(menu));

        // Share opens a chooser that wraps an ACTION_SEND intent whose text begins with the app's
        // store address.
        selectDrawerItem(menu, R.id.nav_share);
        Intent chooser = opened(menu);
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        Intent share = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SEND, share.getAction());
        assertTrue(share.getStringExtra(Intent.EXTRA_TEXT).startsWith("https://play.google.com/"));

        selectDrawerItem(menu, R.id.nav_notification_Settings);
        assertEquals(Settings.ACTION_SETTINGS, opened(menu).getAction());
    }

    @Test
    public void spouseSwitchKeepsTheChoiceForTheSignedInMemberOrSaysUnableToUpdate() {
        // signIn returns the member's id. Each click on the switch flips that member's
        // spouse_visible on the backend, first to "1" and then back to "0", and each flip is
        // confirmed by a toast.
        String userId = TestSupport.signIn("9000000023");
        SwitchCompat on = spouseSwitch(openMenu());
        on.performClick();
        TestSupport.waitFor(() -> "Information Updated".equals(ShadowToast.getTextOfLatestToast()), 10000);
        assertEquals("1", member(userId).get("spouse_visible").getAsString());
        // Clears toasts so that the second wait can't be satisfied by the first "Information
        // Updated".
        ShadowToast.reset();
        on.performClick();
        TestSupport.waitFor(() -> "Information Updated".equals(ShadowToast.getTextOfLatestToast()), 10000);
        assertEquals("0", member(userId).get("spouse_visible").getAsString());

        // The menu reads the user id from the stored profile: one the stand-in does not know.
        SQLiteDatabase db = RuntimeEnvironment.getApplication().openOrCreateDatabase("Fenrezo.db", Context.MODE_PRIVATE, null);
        // With a null where clause, this update sets ID on every row of Profile_table. The next
        // menu then sends an id the backend does not know and must show "Unable to update".
        ContentValues unknown = new ContentValues();
        unknown.put("ID", "999999");
        db.update("Profile_table", unknown, null, null);
        db.close();
        spouseSwitch(openMenu()).performClick();
        TestSupport.waitFor(() -> "Unable to update".equals(ShadowToast.getTextOfLatestToast()), 10000);
    }

    private static SwitchCompat spouseSwitch(Menu menu) {
        NavigationView nav = menu.findViewById(R.id.nav_view);
        // The switch is inside the action view of the nav_Settings drawer item, so it is reached
        // through the navigation menu.
        return nav.getMenu().findItem(R.id.nav_Settings).getActionView().findViewById(R.id.switchButton);
    }

    private static JsonObject member(String id) {
        // A linear scan by id string. A missing member fails the test with an AssertionError
        // rather than returning null.
        for (JsonObject m : TestSupport.backend().records("members")) {
            if (m.get("id").getAsString().equals(id)) {
                return m;
            }
        }
        throw new AssertionError("no member " + id);
    }

    @Test
    public void bellOpensNotifications() {
        Menu menu = openMenu();
        menu.findViewById(R.id.noti).performClick();
        assertEquals(NotificationListActivity.class.getName(), openedClass(menu));
    }

    @Test
    public void gridMenuShowsItsTitledCellsInMenuAndOnItsOwnScreen() {
        // The menu's grid and the standalone grid screen have different titles. Each list is
        // checked in layout order.
        assertEquals(java.util.Arrays.asList("Profile", "Events & News", "Celebration", "Events", "Directory",
                "Committee", "Matrimony", "About", "Government Scheme"), gridTitles(openMenu().findViewById(R.id.grid_menu)));
        CustomMainActivity own = Robolectric.buildActivity(CustomMainActivity.class, new Intent(
                RuntimeEnvironment.getApplication(), CustomMainActivity.class)).setup().get();
        assertEquals(java.util.Arrays.asList("Profile", "Events & News", "Celebration", "Photos", "eebhb",
                "matrimony", "About", "Committee", "l", "lk"), gridTitles(own.findViewById(R.id.grid_menu)));
    }

    /** The titles of the grid's cells as laid out on a 1080 x 1920 screen. */
    private static List<String> gridTitles(GridView grid) {
        // Only cells that fit within 1080 x 1920 get child views, so any titles past that height
        // would not be read.
        grid.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        // Laying out at the origin makes the cells exist as children, whose title views are then
        // read in order.
        grid.layout(0, 0, 1080, 1920);
        List<String> titles = new ArrayList<>();
        for (int i = 0; i < grid.getChildCount(); i++) {
            titles.add(((TextView) grid.getChildAt(i).findViewById(R.id.txt_grid_title)).getText().toString());
        }
        return titles;
    }
}

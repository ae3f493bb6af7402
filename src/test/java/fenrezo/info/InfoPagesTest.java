/*
 * Checks the information screens reached from Menu. About opens from two tiles and the drawer, and
 * Help from the drawer and a tile, where it shows a raw contact page. Five WebView pages load
 * their URL and keep followed links in the view, and Committee falls back to the contact page when
 * there is no active network. The two custom text views must use the asset fonts held by
 * TypefaceCache. Screens reached from Menu are rebuilt from the tap's intent through follow, while
 * the WebView pages are built directly; About and the web pages must send both the toolbar arrow
 * and the home icon to Menu and then finish.
 */
package fenrezo.info;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.support.design.widget.NavigationView;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.TextView;

import com.suyashaijmf.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.List;

import fenrezo.Directorsweb.DirectorActivity;
import fenrezo.History.History_Activity;
import fenrezo.Menu;
import fenrezo.Panchang.JainPanchang;
import fenrezo.Prayer.PrayerActivity;
import fenrezo.Splash_Screen;
import fenrezo.Views.Headertext;
import fenrezo.Views.fancy_textview;
import fenrezo.about.About;
import fenrezo.committee.Committee;
import fenrezo.help.Help;
import fenrezo.testsupport.TestSupport;
import fenrezo.utils.TypefaceCache;

/** About, Help, the web pages (and committee.Committee offline) and the custom text views. */
@RunWith(RobolectricTestRunner.class)
public class InfoPagesTest {

    /**
     * Android serves res/raw resources to a WebView under this file URL, so this names the contact
     * page packaged with the app.
     */
    private static final String CONTACT_PAGE = "file:///android_res/raw/contact.html";

    /**
     * TestSupport.backend() runs before Menu is created, so anything it sets up is in place when
     * Menu starts.
     */
    private static Menu menu() {
        TestSupport.backend();
        return Robolectric.buildActivity(Menu.class).setup().get();
    }

    /** The screen the intent names, checked, then started with that intent. */
    private static <T extends Activity> T follow(Intent next, Class<T> expected) {
        assertEquals(expected.getName(), next.getComponent().getClassName());
        return Robolectric.buildActivity(expected, next).setup().get();
    }

    private static String title(Activity screen) {
        return ((TextView) screen.findViewById(R.id.toolbar_title)).getText().toString();
    }

    /** The toolbar's arrow and home icon each open Menu. */
    private static void assertArrowAndHomeGoToMenu(Activity screen) {
        // Both icons are clicked on the same instance, so each must start Menu even after the
        // first click has already finished the screen.
        for (int icon : new int[] {R.id.arrow, R.id.home_icon}) {
            screen.findViewById(icon).performClick();
            assertEquals(Menu.class.getName(),
                    shadowOf(screen).getNextStartedActivity().getComponent().getClassName());
        }
        assertTrue(screen.isFinishing());
    }

    /**
     * Runs the drawer item's action through the NavigationView's menu without opening the drawer;
     * flag 0 asks for no extra behaviour.
     */
    private static void selectDrawerItem(Menu menu, int item) {
        ((NavigationView) menu.findViewById(R.id.nav_view)).getMenu().performIdentifierAction(item, 0);
    }

    @Test
    public void aboutOpensFromItsTilesAndDrawerAndShowsItsText() {
        Menu menu = menu();
        // The tile with this id must open About, as the assertion holds it to.
        menu.findViewById(R.id.menu_ibtn_panchang).performClick();
        assertEquals(About.class.getName(),
                shadowOf(menu).getNextStartedActivity().getComponent().getClassName());
        selectDrawerItem(menu, R.id.nav_about);
        assertEquals(About.class.getName(),
                shadowOf(menu).getNextStartedActivity().getComponent().getClassName());

        menu.findViewById(R.id.menu_ibtn_about).performClick();
        About about = follow(shadowOf(menu).getNextStartedActivity(), About.class);
        assertEquals("About", title(about));
        String text = ((TextView) about.findViewById(R.id.txtabout)).getText().toString();
        // Only the ending of the About text is compared, so text before that closing line can
        // change without failing the test.
        assertTrue(text.endsWith("राष्ट्रीय अध्यक्ष - AIJMF"));
        assertArrowAndHomeGoToMenu(about);
    }

    @Test
    public void helpShowsTheContactPage() {
        Menu menu = menu();
        selectDrawerItem(menu, R.id.nav_help);
        assertEquals(Help.class.getName(),
                shadowOf(menu).getNextStartedActivity().getComponent().getClassName());

        menu.findViewById(R.id.menu_ibtn_help).performClick();
        Help help = follow(shadowOf(menu).getNextStartedActivity(), Help.class);
        assertEquals("Help", title(help));
        assertEquals(CONTACT_PAGE, shadowOf((WebView) help.findViewById(R.id.wv_help)).getLastLoadedUrl());
        // A non-zero identifier shows the raw contact resource is really packaged, since a WebView
        // reports its last URL even when it could not load it.
        assertTrue(help.getResources().getIdentifier("contact", "raw", help.getPackageName()) != 0);
    }

    @Test
    public void webPagesLoadTheirPageAndKeepLinksInTheView() {
        // Each row holds the page's activity, its WebView id, the toolbar title and the URL it
        // must load first.
        Object[][] pages = {
                {DirectorActivity.class, R.id.wv_director, "Past Committee", "http://appserver.example/fenrezo/html/directors.html"},
                {History_Activity.class, R.id.wv_history, "Gallery", "http://webservice-host.example/fenrezo/html/history.html"},
                {JainPanchang.class, R.id.wv_panchang, "Panchang", "http://events-host.example/Events/html/community/panchang.html"},
                {PrayerActivity.class, R.id.wv_prayer, "Prayer", "http://prayer-events.example/Events/html/siwanchi/prayer.html"},
                {Committee.class, R.id.wv_committee, "Committee", "http://events.example/Events/html/community/committee.html"},
        };
        for (Object[] page : pages) {
            @SuppressWarnings("unchecked")
            Activity screen = Robolectric.buildActivity((Class<? extends Activity>) page[0]).setup().get();
            WebView view = (WebView) screen.findViewById((Integer) page[1]);
            assertEquals(page[2], title(screen));
            assertEquals(page[3], shadowOf(view).getLastLoadedUrl());

            // One link serves for every page: the client must return true and make that link the
            // last loaded URL, which shows it loads the link in the same view.
            String link = "http://events.example/Events/html/community/more.html";
            assertTrue(shadowOf(view).getWebViewClient().shouldOverrideUrlLoading(view, link));
            assertEquals(link, shadowOf(view).getLastLoadedUrl());
            assertArrowAndHomeGoToMenu(screen);
        }
    }

    @Test
    public void committeeShowsTheContactPageOffline() {
        ConnectivityManager connectivity = (ConnectivityManager) RuntimeEnvironment.getApplication()
                .getSystemService(Context.CONNECTIVITY_SERVICE);
        // A null active network is what the app sees with no connection; Committee must then load
        // the packaged contact page in place of its remote one.
        shadowOf(connectivity).setActiveNetworkInfo(null);
        Committee committee = Robolectric.buildActivity(Committee.class).setup().get();
        assertEquals(CONTACT_PAGE,
                shadowOf((WebView) committee.findViewById(R.id.wv_committee)).getLastLoadedUrl());
    }

    /**
     * A depth-first walk that adds every view of the given type, the root included, to found and
     * returns that same list.
     */
    private static <V extends View> List<V> viewsOf(View view, Class<V> type, List<V> found) {
        if (type.isInstance(view)) {
            found.add(type.cast(view));
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                viewsOf(((ViewGroup) view).getChildAt(i), type, found);
            }
        }
        return found;
    }

    @Test
    public void customTextViewsShowTheirTextInTheirAssetFonts() {
        About about = Robolectric.buildActivity(About.class).setup().get();
        // The whole About window must hold exactly one Headertext.
        List<Headertext> headers = viewsOf(about.getWindow().getDecorView(), Headertext.class, new ArrayList<>());
        assertEquals(1, headers.size());
        assertEquals("About Us", headers.get(0).getText().toString());
        // assertSame requires the very Typeface object held by TypefaceCache, so the view must
        // take its font from the cache and not load a new copy.
        assertSame(TypefaceCache.get(about.getAssets(), "Dustismo_Roman_Bold.ttf"), headers.get(0).getTypeface());

        Splash_Screen splash = Robolectric.buildActivity(Splash_Screen.class).setup().get();
        // Splash_Screen likewise must hold exactly one fancy_textview, with its own font file from
        // the same cache.
        List<fancy_textview> fancy = viewsOf(splash.getWindow().getDecorView(), fancy_textview.class, new ArrayList<>());
        assertEquals(1, fancy.size());
        assertEquals("CommunityApp", fancy.get(0).getText().toString());
        assertSame(TypefaceCache.get(splash.getAssets(), "Dancing Script.ttf"), fancy.get(0).getTypeface());
    }
}

/*
 * Opens the sponsor list once and, for each of its five sponsors, taps the image and then the
 * name, checking that both start the same page. The page is then built from the name tap's intent,
 * and the test checks its toolbar title and, where the table gives one, the URL its WebView
 * loaded. Finally it checks that the arrow and the home icon each start the sponsor list again
 * with FLAG_ACTIVITY_CLEAR_TOP, and that the page is finishing.
 */
package fenrezo.hub;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.webkit.WebView;
import android.widget.TextView;

import com.suyashaijmf.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import fenrezo.Sponser4;
import fenrezo.Sponser5;
import fenrezo.sponser1;
import fenrezo.sponser2;
import fenrezo.sponser3;
import fenrezo.sponser_Activity;

/** The sponsor screen's five sponsors, their pages, and the way back. */
@RunWith(RobolectricTestRunner.class)
public class SponsorsTest {

    /** Image id, name id, page, the site its WebView loads (id, url) or none. */
    private static final Object[][] SPONSORS = {
            {R.id.img_sponser1, R.id.sponser1, sponser1.class, R.id.wv_gold_sponser, "http://sponsor-one.example/"},
            {R.id.img_sponser2, R.id.sponser2, sponser2.class, 0, null},
            {R.id.img_sponser3, R.id.sponser3, sponser3.class, R.id.wv_sponser3, "http://sponsor-three.example/"},
            {R.id.img_sponser4, R.id.sponser4, Sponser4.class, 0, null},
            {R.id.img_sponser5, R.id.sponser5, Sponser5.class, 0, null}};

    @Test
    public void eachSponsorByImageAndNameOpensItsPageWhoseArrowAndHomeReturn() {
        sponser_Activity sponsors = Robolectric.buildActivity(sponser_Activity.class,
                new Intent(RuntimeEnvironment.getApplication(), sponser_Activity.class)).setup().get();
        for (Object[] row : SPONSORS) {
            String page = ((Class<?>) row[2]).getName();
            // getNextStartedActivity consumes the intent it returns, so the name tap below is read
            // as a fresh intent and not confused with the image tap's.
            sponsors.findViewById((Integer) row[0]).performClick();
            assertEquals(page, shadowOf(sponsors).getNextStartedActivity().getComponent().getClassName());
            sponsors.findViewById((Integer) row[1]).performClick();
            Intent byName = shadowOf(sponsors).getNextStartedActivity();
            assertEquals(page, byName.getComponent().getClassName());

            // The page is built from the intent the name tap produced, so any extras that tap put
            // in reach the page as they would in the app.
            @SuppressWarnings("unchecked")
            Activity screen = Robolectric.buildActivity((Class<? extends Activity>) row[2], byName).setup().get();
            assertEquals("Sponser", ((TextView) screen.findViewById(R.id.toolbar_title)).getText().toString());
            // Rows without a URL carry 0 as the WebView id, and this guard keeps that id from ever
            // being looked up.
            if (row[4] != null) {
                WebView site = screen.findViewById((Integer) row[3]);
                assertEquals(row[4], shadowOf(site).getLastLoadedUrl());
            }
            // Both taps go to the same page instance, and isFinishing is checked only after both,
            // so each icon must start the list on its own even if the first tap already finished
            // the page.
            for (int back : new int[] {R.id.arrow, R.id.home_icon}) {
                screen.findViewById(back).performClick();
                Intent returned = shadowOf(screen).getNextStartedActivity();
                assertEquals(sponser_Activity.class.getName(), returned.getComponent().getClassName());
                assertTrue((returned.getFlags() & Intent.FLAG_ACTIVITY_CLEAR_TOP) != 0);
            }
            assertTrue(screen.isFinishing());
        }
    }
}

/*
 * Walks the government scheme flow from a Menu tile down four screens: schemes, sub-schemes,
 * entries, and one entry's text. At each step it checks the rows the list shows, then taps each
 * toolbar arrow to climb back up a step at a time. Every screen is rebuilt from the intent the
 * previous one started, through follow, so the extras that choose what a list shows pass along as
 * in the app. Row texts come from laid-out child views, so only rows that fit in the measured area
 * are read.
 */
package fenrezo.info;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import com.suyashaijmf.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import fenrezo.AllSchemeInfo;
import fenrezo.GovernmentScheme;
import fenrezo.GovernmentSchemeDetails;
import fenrezo.GovernmentSchemeDtail;
import fenrezo.Menu;
import fenrezo.testsupport.TestSupport;

/** Schemes, their sub-schemes, their entries and one entry's page; each arrow goes back a step. */
@RunWith(RobolectricTestRunner.class)
public class GovernmentSchemeTest {

    /**
     * Checking the class name before building makes a tap that opened the wrong screen fail with a
     * clear message, rather than starting an unrelated activity.
     */
    private static <T extends Activity> T follow(Intent next, Class<T> expected) {
        assertEquals(expected.getName(), next.getComponent().getClassName());
        return Robolectric.buildActivity(expected, next).setup().get();
    }

    /** Waits for the list's rows, lays them out and returns their texts as the user sees them. */
    private static List<String> rows(Activity screen, int count) {
        ListView list = (ListView) screen.findViewById(R.id.listview);
        // The list fills asynchronously; the wait ends once the adapter holds exactly count rows,
        // with 10000 as the limit handed to TestSupport.waitFor.
        TestSupport.waitFor(() -> list.getAdapter() != null && list.getAdapter().getCount() == count, 10000);
        // A ListView creates no child views until it is measured and laid out; 1080 by 1920 pixels
        // holds the two rows each step expects.
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1080, 1920);
        List<String> texts = new ArrayList<>();
        for (int i = 0; i < list.getChildCount(); i++) {
            texts.add(((TextView) list.getChildAt(i).findViewById(R.id.txtstate)).getText().toString());
        }
        return texts;
    }

    private static Intent tapRow(Activity screen, int position) {
        ListView list = (ListView) screen.findViewById(R.id.listview);
        // performItemClick needs the row view, its position and its id; the id comes from the
        // adapter, so a listener that reads it sees the real value.
        list.performItemClick(list.getChildAt(position), position, list.getAdapter().getItemId(position));
        return shadowOf(screen).getNextStartedActivity();
    }

    private static Intent tapArrow(Activity screen) {
        screen.findViewById(R.id.arrow).performClick();
        return shadowOf(screen).getNextStartedActivity();
    }

    @Test
    public void schemesOpenStepByStepAndEachArrowGoesBackAStep() {
        // TestSupport.backend() is called before Menu is built, so whatever it sets up exists when
        // the first screen starts loading.
        TestSupport.backend();
        Menu menu = Robolectric.buildActivity(Menu.class).setup().get();
        menu.findViewById(R.id.menu_ibtn_directors).performClick();
        GovernmentScheme schemes = follow(shadowOf(menu).getNextStartedActivity(), GovernmentScheme.class);
        assertEquals(Arrays.asList("Education Support", "Small Business Loans"), rows(schemes, 2));

        // Row 0 of each list is opened on the way down, and row 1 at the entries level, so the
        // expected texts of each next screen follow from those choices.
        GovernmentSchemeDtail subSchemes = follow(tapRow(schemes, 0), GovernmentSchemeDtail.class);
        assertEquals(Arrays.asList("School Fee Assistance", "Higher Studies Scholarship"), rows(subSchemes, 2));

        AllSchemeInfo entries = follow(tapRow(subSchemes, 0), AllSchemeInfo.class);
        assertEquals(Arrays.asList("Who can apply", "Documents"), rows(entries, 2));

        GovernmentSchemeDetails entry = follow(tapRow(entries, 1), GovernmentSchemeDetails.class);
        assertEquals("Documents", ((TextView) entry.findViewById(R.id.txttitle)).getText().toString());
        assertEquals("School fee receipt, income certificate and a copy of the last report card.",
                ((TextView) entry.findViewById(R.id.txtdesc)).getText().toString());

        // Going back from the entry page must reload the same two entries, which shows the arrow's
        // intent carries what the entries screen needs.
        AllSchemeInfo entriesAgain = follow(tapArrow(entry), AllSchemeInfo.class);
        assertEquals(Arrays.asList("Who can apply", "Documents"), rows(entriesAgain, 2));
        GovernmentSchemeDtail subSchemesAgain = follow(tapArrow(entriesAgain), GovernmentSchemeDtail.class);
        assertEquals(Arrays.asList("School Fee Assistance", "Higher Studies Scholarship"), rows(subSchemesAgain, 2));
        // The screen this last arrow opens is checked only for its class; the arrow of the first
        // schemes screen is tapped instead, to show that it leads to Menu.
        follow(tapArrow(subSchemesAgain), GovernmentScheme.class);
        assertEquals(Menu.class.getName(), tapArrow(schemes).getComponent().getClassName());
    }
}

/*
 * Checks the photo screens and the monthly bulletin against the backend's seed: the years list, an
 * event's grid, the single-photo pager, the sectioned history grid with its header rows, the
 * expandable year list and two bulletin screens. Each test builds its activity with Robolectric
 * and waits for the view's adapter. It then forces a layout at a fixed 1080-pixel width with
 * layout, so that child views exist to inspect. texts gathers the visible texts in layout order.
 * Picture taps are checked through opened, which reads the next started intent and its SinglePhoto
 * extras. TestSupport.against and withServerDown run a block with another seed file or with the
 * server failing.
 */
package fenrezo.gallery;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.util.DisplayMetrics;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.ExpandableListView;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import com.suyashaijmf.Monthly_BulletinActivity;
import com.suyashaijmf.R;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import fenrezo.monthlybulletin;
import fenrezo.photo.EventPhotoActivity;
import fenrezo.photo.MomentbyyearActivity;
import fenrezo.photo.PhotoActivity;
import fenrezo.photo.SinglePhoto;
import fenrezo.photo.YearActivity;
import fenrezo.testsupport.TestSupport;

/** The photo galleries and the monthly bulletin, against the backend stand-in's seed. */
@RunWith(RobolectricTestRunner.class)
public class GalleryTest {

    /**
     * The base of every picture URL in the seed. Expected URLs are built by appending a file name
     * to it.
     */
    private static final String PICS = "http://images.example/pics/";

    @Before
    public void startBackend() {
        // Makes sure the backend is running before each test, since every screen here loads its
        // data from it.
        TestSupport.backend();
    }

    /** The Photos tile's screen lists the years that have photo events, newest first. */
    @Test
    public void yearsListTheYearsWithPhotos() {
        YearActivity screen = Robolectric.buildActivity(YearActivity.class).setup().get();
        ListView years = screen.findViewById(R.id.list_year);
        TestSupport.waitFor(() -> years.getAdapter() != null, 10000);
        // An unmeasured list creates no rows. 4000 px of height leaves room for every year, so
        // texts sees all of them.
        layout(years, 4000);
        assertEquals(Arrays.asList("2025", "2024", "2023"), texts(years));
        assertEquals(View.GONE, screen.findViewById(R.id.txt_no_record).getVisibility());
    }

    /** With no photo events on the service: no years, the no-record text instead. */
    @Test
    public void noPhotoYearsShowsNoRecord() throws Exception {
        // In this block the service has no photo events, so no adapter is ever set. The test
        // therefore waits on the no-record text becoming visible instead of on the adapter.
        TestSupport.against("backend-no-photos.json", () -> {
            YearActivity screen = Robolectric.buildActivity(YearActivity.class).setup().get();
            View noRecord = screen.findViewById(R.id.txt_no_record);
            TestSupport.waitFor(() -> noRecord.getVisibility() == View.VISIBLE, 10000);
            assertEquals(null, ((ListView) screen.findViewById(R.id.list_year)).getAdapter());
        });
    }

    /** An event's photos fill the grid under its name; a tap opens SinglePhoto at that photo. */
    @Test
    public void eventPhotosOpenSinglePhotoAtTheTappedPicture() {
        // The event's id and name arrive as extras. Event 3's three pictures are expected as three
        // grid cells.
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), MomentbyyearActivity.class)
                .putExtra("event_id", "3").putExtra("event_name", "Annual Day");
        MomentbyyearActivity screen = Robolectric.buildActivity(MomentbyyearActivity.class, intent).setup().get();
        GridView grid = screen.findViewById(R.id.grid_moment);
        TestSupport.waitFor(() -> grid.getAdapter() != null, 10000);
        assertEquals("Annual Day", text(screen, R.id.txt_name_moment));
        layout(grid, 4000);
        assertEquals(3, grid.getChildCount());

        // Taps the third cell (position 2). SinglePhoto must receive every URL of the event in
        // order, plus that index, so it can open on the tapped picture and still swipe to the
        // others.
        grid.performItemClick(grid.getChildAt(2), 2, grid.getItemIdAtPosition(2));
        Intent opened = opened(screen, SinglePhoto.class);
        assertArrayEquals(new String[]{PICS + "moment-3-1.png", PICS + "moment-3-2.png", PICS + "moment-3-3.png"},
                opened.getStringArrayExtra("img_urls"));
        assertEquals(2, opened.getIntExtra("item_position", -1));
        assertEquals("Annual Day", opened.getStringExtra("event_name"));
    }

    /** An event the stand-in has no pictures for shows the no-record text. */
    @Test
    public void eventWithoutPhotosShowsNoRecord() {
        // An event id with no pictures leaves the grid without an adapter and shows the no-record
        // text.
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), MomentbyyearActivity.class)
                .putExtra("event_id", "99").putExtra("event_name", "Unknown");
        MomentbyyearActivity screen = Robolectric.buildActivity(MomentbyyearActivity.class, intent).setup().get();
        View noRecord = screen.findViewById(R.id.txt_no_record);
        TestSupport.waitFor(() -> noRecord.getVisibility() == View.VISIBLE, 10000);
        assertEquals(null, ((GridView) screen.findViewById(R.id.grid_moment)).getAdapter());
    }

    /** The pager opens at item_position, shows that picture, and a swipe moves to the next. */
    @Test
    public void singlePhotoShowsThePicturesAndSwipesOn() {
        String[] urls = {PICS + "moment-5-1.png", PICS + "moment-5-2.png", PICS + "moment-5-3.png"};
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), SinglePhoto.class)
                .putExtra("img_urls", urls).putExtra("item_position", 1).putExtra("event_name", "Annual Day");
        // item_position 1 makes the pager open on the middle one of the three URLs.
        SinglePhoto screen = Robolectric.buildActivity(SinglePhoto.class, intent).setup().get();
        ViewPager pager = screen.findViewById(R.id.imagesPager);
        assertEquals("Annual Day", text(screen, R.id.txt_name_moment));
        assertEquals(3, pager.getAdapter().getCount());
        assertEquals(1, pager.getCurrentItem());
        // Waits until the page in view has its image loaded, so the pager is laid out with a width
        // before it is dragged.
        TestSupport.waitFor(() -> shownPicture(pager) != null && shownPicture(pager).getDrawable() != null, 10000);

        // Dragging left by 70% of the pager's width, then releasing, must settle the pager on the
        // next item, index 2.
        pager.beginFakeDrag();
        pager.fakeDragBy(-pager.getWidth() * 0.7f);
        pager.endFakeDrag();
        assertEquals(2, pager.getCurrentItem());
    }

    /** History shows a full-width name/year header before each year's photos, three a row. */
    @Test
    public void photoHistoryShowsHeadersAndOpensAPhoto() {
        PhotoActivity screen = Robolectric.buildActivity(PhotoActivity.class).setup().get();
        RecyclerView grid = sectionedGrid(screen);
        // Each section contributes its header's two texts, event names then year, so three
        // sections give six strings. Photo cells add no text of their own.
        assertEquals(Arrays.asList("Annual Day", "2025", "Annual Day, Youth Sports Meet", "2024",
                "Annual Day, Holi Gathering", "2023"), texts(grid));
        View header = cell(grid, 0);
        View first = cell(grid, 1);
        // The header spans the grid's full inner width, while a photo cell takes a third of it, so
        // three photos share a row.
        assertEquals(grid.getWidth() - grid.getPaddingLeft() - grid.getPaddingRight(), header.getWidth());
        assertEquals(header.getWidth() / 3, first.getWidth());
        assertTrue(first.getTop() >= header.getBottom());
        // Positions 1–5 are the first section's five photos: 1–3 fill one row and 4–5 start the
        // next. The header at position 6 begins its own row below 5 rather than taking that row's
        // third slot.
        assertEquals(first.getTop(), cell(grid, 3).getTop());
        assertTrue(cell(grid, 4).getTop() > first.getTop());
        assertTrue(cell(grid, 6).getTop() > cell(grid, 5).getTop());

        first.findViewById(R.id.imgMoment).performClick();
        Intent opened = opened(screen, SinglePhoto.class);
        // Tapping the first photo hands over all 17 photos across every section, with position 0,
        // so the pager can swipe through the whole history.
        assertEquals(17, opened.getStringArrayExtra("img_urls").length);
        assertEquals(0, opened.getIntExtra("item_position", -1));
        assertEquals(PICS + "moment-5-1.png", opened.getStringArrayExtra("img_urls")[0]);
    }

    /** Headers shift the photos' rows: a tap past any number of headers opens that very photo. */
    @Test
    public void sectionedPositionsOpenTheTappedPhoto() {
        PhotoActivity screen = Robolectric.buildActivity(PhotoActivity.class).setup().get();
        RecyclerView grid = sectionedGrid(screen);
        // row position (after 1, 2 and 3 headers), the photo it shows
        Object[][] taps = {{5, "moment-5-5.png"}, {7, "moment-3-1.png"}, {11, "moment-4-2.png"},
                {13, "moment-1-1.png"}, {19, "moment-2-3.png"}};
        // Each URL is read back at the item_position that was sent, so a position not reduced by
        // the headers above it would pick another picture. For example, row 7 has two headers
        // above it, so it maps to flat index 7 − 2 = 5, which is moment-3-1, the second section's
        // first photo after the first section's five.
        for (Object[] tap : taps) {
            cell(grid, (Integer) tap[0]).findViewById(R.id.imgMoment).performClick();
            Intent opened = opened(screen, SinglePhoto.class);
            assertEquals(PICS + tap[1],
                    opened.getStringArrayExtra("img_urls")[opened.getIntExtra("item_position", -1)]);
        }
    }

    /** History when the service answers with an error status: no grid, and the progress goes away. */
    @Test
    public void photoHistoryOnAnErrorAnswerHidesTheProgress() throws Exception {
        // With the server failing, the progress dialog shown at start must go away, and the grid
        // must get no adapter.
        TestSupport.withServerDown(true, () -> {
            PhotoActivity screen = Robolectric.buildActivity(PhotoActivity.class).setup().get();
            Dialog progress = ShadowDialog.getLatestDialog();
            TestSupport.waitFor(() -> !progress.isShowing(), 10000);
            assertNull(((RecyclerView) screen.findViewById(R.id.photoimg)).getAdapter());
        });
    }

    /** An album or a bulletin without pictures shows its header with nothing under it. */
    @Test
    public void entriesWithoutPicturesShowOnlyTheirHeaders() throws Exception {
        // In this seed, albums and bulletins without pictures contribute only their header texts:
        // name, then year.
        TestSupport.against("backend-empty-albums.json", () -> {
            assertEquals(Arrays.asList("Annual Day", "2024", "Founders Meet", "2023"),
                    texts(sectionedGrid(Robolectric.buildActivity(PhotoActivity.class).setup().get())));
            assertEquals(Arrays.asList("January Bulletin", "2026", "February Bulletin", "2026"),
                    texts(sectionedGrid(Robolectric.buildActivity(Monthly_BulletinActivity.class).setup().get())));
        });
    }

    /** On a dense screen pictures are sized in pixels: a grid photo fills its cell, a card the screen's width. */
    @Test
    @Config(qualifiers = "xxxhdpi")
    public void picturesAreSizedInPixelsOnADenseScreen() {
        // Under the densest qualifier, a size given in dp where pixels are meant would be several
        // times too large. So the picture must match its cell's inner width exactly.
        PhotoActivity screen = Robolectric.buildActivity(PhotoActivity.class).setup().get();
        View cell = cell(sectionedGrid(screen), 1);
        assertEquals(cell.getWidth() - cell.getPaddingLeft() - cell.getPaddingRight(),
                cell.findViewById(R.id.imgMoment).getWidth());

        DisplayMetrics display = screen.getResources().getDisplayMetrics();
        String[] urls = {PICS + "moment-5-1.png"};
        // Both PhotoAdapter classes, from two packages, are driven by hand: one holder is created
        // and bound, then the image's layout params are read. Each must be the full screen width
        // and a third of the screen height, in pixels.
        for (RecyclerView.Adapter cards : Arrays.<RecyclerView.Adapter>asList(new fenrezo.photo.PhotoAdapter(screen, urls),
                new fenrezo.photos.PhotoAdapter(screen, urls))) {
            RecyclerView.ViewHolder card = cards.onCreateViewHolder(new RecyclerView(screen), 0);
            cards.onBindViewHolder(card, 0);
            ViewGroup.LayoutParams size = card.itemView.findViewById(R.id.imagePhotoRow).getLayoutParams();
            assertEquals(display.widthPixels, size.width);
            assertEquals(display.heightPixels / 3, size.height);
        }
    }

    /** The moments are listed as years; a year expands to its events. */
    @Test
    public void eventPhotosListYearsThatExpandToTheirEvents() {
        EventPhotoActivity screen = Robolectric.buildActivity(EventPhotoActivity.class).setup().get();
        ExpandableListView list = screen.findViewById(R.id.list_event_photo);
        TestSupport.waitFor(() -> list.getExpandableListAdapter() != null, 10000);
        layout(list, 4000);
        assertEquals(Arrays.asList("2025", "2024", "2023"), texts(list));

        // Clicking group 1 (2024) expands it. After a fresh layout, its two events appear between
        // 2024 and 2023.
        list.performItemClick(list.getChildAt(1), 1, list.getItemIdAtPosition(1));
        layout(list, 4000);
        assertEquals(Arrays.asList("2025", "2024", "Annual Day", "Youth Sports Meet", "2023"), texts(list));
    }

    /** The monthly bulletin shows each bulletin's pages under its name; a page opens SinglePhoto. */
    @Test
    public void monthlyBulletinShowsPagesUnderEachBulletin() {
        Monthly_BulletinActivity screen = Robolectric.buildActivity(Monthly_BulletinActivity.class).setup().get();
        assertEquals("Monthly Bulletin", text(screen, R.id.toolbar_title));
        RecyclerView grid = sectionedGrid(screen);
        assertEquals(Arrays.asList("October Bulletin", "2025", "November Bulletin", "2025",
                "December Bulletin", "2025"), texts(grid));

        // Row 8 has three headers above it, so it maps to flat index 5. That means the first two
        // bulletins hold five pages between them and the third header sits at row 7.
        cell(grid, 8).findViewById(R.id.imgMoment).performClick();
        Intent opened = opened(screen, SinglePhoto.class);
        assertEquals(9, opened.getStringArrayExtra("img_urls").length);
        assertEquals(5, opened.getIntExtra("item_position", -1));
        assertEquals(PICS + "bulletin-3-1.png", opened.getStringArrayExtra("img_urls")[5]);
    }

    /** The Volley bulletin list shows each bulletin's name with all its pictures, and the chat. */
    @Test
    public void volleyBulletinListShowsEachBulletinWithItsPictures() {
        // signIn returns the member's id, and the chat WebView's URL must end with that id right
        // after the USERID prefix.
        String userId = TestSupport.signIn("9000000004");
        monthlybulletin screen = Robolectric.buildActivity(monthlybulletin.class).setup().get();
        assertEquals("http://api.example/chat/index.php?id=USERID" + userId,
                shadowOf((WebView) screen.findViewById(R.id.chatWebview)).getLastLoadedUrl());
        ListView list = screen.findViewById(R.id.listview);
        TestSupport.waitFor(() -> list.getAdapter() != null, 10000);
        // 8000 px of height lets all three bulletin rows be laid out as children.
        layout(list, 8000);
        assertEquals(Arrays.asList("October Bulletin", "November Bulletin", "December Bulletin"), texts(list));
        List<ViewGroup> rows = Arrays.asList((ViewGroup) list.getChildAt(0), (ViewGroup) list.getChildAt(1),
                (ViewGroup) list.getChildAt(2));
        // Each row loads its pictures on its own. The test waits until rows hold 3, 2 and 4 images
        // with drawables, the same nine pages the sectioned bulletin shows.
        TestSupport.waitFor(() -> loadedPictures(rows.get(0)) == 3 && loadedPictures(rows.get(1)) == 2
                && loadedPictures(rows.get(2)) == 4, 10000);
        // The name and its pictures only: no stray picture for the name.
        assertEquals(Arrays.asList(4, 3, 5), Arrays.asList(rows.get(0).getChildCount(),
                rows.get(1).getChildCount(), rows.get(2).getChildCount()));
    }

    /**
     * Both PhotoActivity and Monthly_BulletinActivity use the photoimg RecyclerView. It is laid
     * out 8000 px tall so that every position the tests read has a bound holder.
     */
    private static RecyclerView sectionedGrid(Activity screen) {
        RecyclerView grid = screen.findViewById(R.id.photoimg);
        TestSupport.waitFor(() -> grid.getAdapter() != null, 10000);
        layout(grid, 8000);
        return grid;
    }

    private static View cell(RecyclerView grid, int position) {
        // Only laid-out positions have a holder. For a position beyond the laid-out height,
        // findViewHolderForAdapterPosition returns null and this line throws.
        return grid.findViewHolderForAdapterPosition(position).itemView;
    }

    private static Intent opened(Activity screen, Class<?> expected) {
        // getNextStartedActivity removes the intent it returns, so in a loop each tap sees only
        // the screen it started itself.
        Intent opened = shadowOf(screen).getNextStartedActivity();
        assertEquals(expected.getName(), opened.getComponent().getClassName());
        return opened;
    }

    /** The picture of the page the pager shows (the child scrolled into view). */
    private static ImageView shownPicture(ViewPager pager) {
        // Runs pending main-looper work first, so the pages are added and positioned before they
        // are inspected.
        shadowOf(Looper.getMainLooper()).idle();
        for (int i = 0; i < pager.getChildCount(); i++) {
            View page = pager.getChildAt(i);
            // The page in view is the one whose left edge equals the pager's scroll offset. Before
            // layout the width is 0, so null is returned and the caller keeps waiting.
            if (pager.getWidth() > 0 && page.getLeft() == pager.getScrollX()) {
                return page.findViewById(R.id.imagesPagerImg);
            }
        }
        return null;
    }

    /**
     * Counts only ImageViews that already have a drawable. Text children and images still loading
     * don't count.
     */
    private static int loadedPictures(ViewGroup row) {
        int loaded = 0;
        for (int i = 0; i < row.getChildCount(); i++) {
            View child = row.getChildAt(i);
            if (child instanceof ImageView && ((ImageView) child).getDrawable() != null) {
                loaded++;
            }
        }
        return loaded;
    }

    private static void layout(View view, int height) {
        // Measures at exactly 1080 wide by the given height and lays the view out at the origin.
        // This makes adapter-backed views create their children without a real window.
        view.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(height, View.MeasureSpec.EXACTLY));
        view.layout(0, 0, 1080, height);
    }

    private static String text(Activity screen, int id) {
        return ((TextView) screen.findViewById(id)).getText().toString();
    }

    /** The non-empty texts a user sees in the view, in layout order. */
    private static List<String> texts(View view) {
        List<String> texts = new ArrayList<>();
        // A hidden or gone view contributes nothing, and neither do its children, so a hidden
        // no-record text or collapsed content is skipped.
        if (view.getVisibility() != View.VISIBLE) {
            return texts;
        }
        // Empty TextViews are skipped. Each view's own text comes before its children's texts,
        // which gives layout order.
        if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
            texts.add(((TextView) view).getText().toString());
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                texts.addAll(texts(((ViewGroup) view).getChildAt(i)));
            }
        }
        return texts;
    }
}

/*
 * Walks the business-listing screens from a signed-in Menu: the state and type spinners, the list
 * and grid toggles, sub-categories, the drawer's list of all businesses, and a business's detail
 * page with its call, chat, mail, map, SMS and more-info buttons. Each path helper taps, takes the
 * started intent with next or open, and rebuilds the target screen from that intent with
 * Robolectric. await idles the main looper 20 ms for each check, for up to 10 s. categories also
 * waits until the app's OkHttp client has no running calls. Rows are read after a forced measure
 * and layout at a fixed size, so only rows that fit in that size are seen.
 */
package fenrezo.business;

import static java.util.Arrays.asList;
import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.os.Looper;
import android.support.design.widget.NavigationView;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.Spinner;
import android.widget.TextView;

import com.bumptech.glide.load.resource.drawable.GlideDrawable;
import com.google.gson.Gson;
import com.suyashaijmf.R;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.lang.reflect.Field;
import java.time.Duration;
import java.util.ArrayList;
import java.util.List;
import java.util.function.BooleanSupplier;

import fenrezo.Menu;
import fenrezo.Profile.Family;
import fenrezo.Server.ApiManager;
import fenrezo.businesslisting.BListingData;
import fenrezo.businesslisting.BlistingDetail;
import fenrezo.businesslisting.BlistingRecyAdapter;
import fenrezo.businesslisting.BlistingSubCategoryListActivity;
import fenrezo.businesslisting.Blisting_Adapter;
import fenrezo.businesslisting.Blisting_photo;
import fenrezo.businesslisting.BusinessListing;
import fenrezo.businesslisting.BusinessListingCategoryListActivity;
import fenrezo.businesslisting.Category_adapter;
import fenrezo.businesslisting.MoreDetailActivity;
import fenrezo.businesslisting.WorkingHrsActivity;
import fenrezo.businesslisting.family_adapter;
import fenrezo.testsupport.TestSupport;
import okhttp3.OkHttpClient;

/** Business listing, from the menu's tile and drawer, against the backend stand-in. */
@RunWith(RobolectricTestRunner.class)
public class BusinessListingTest {

    /**
     * These are the category names in the order served; the same four appear as a state's
     * categories and as the type spinner's entries.
     */
    static final List<String> CATEGORIES =
            asList("Food & Groceries", "Textiles & Jewellery", "Services", "Health & Wellness");

    /**
     * A new Menu is built before each test, and the categories and allBusinesses paths start from
     * it.
     */
    Menu menu;

    @Before
    public void signedInOnTheMenu() {
        // Signing in comes first, so the Menu is built for a signed-in member.
        TestSupport.signIn("9000000003");
        menu = Robolectric.buildActivity(Menu.class).setup().get();
    }

    /**
     * The await passes only when every row's logo ImageView has a drawable, so all logo loads must
     * finish.
     */
    @Test
    public void pickingAStateListsTheCategoriesWithTheirLogos() {
        BusinessListingCategoryListActivity screen = categories();
        Spinner states = screen.findViewById(R.id.spinner);
        // spinnerTexts reads txt_state from each drop-down row.
        assertEquals(asList("Northland", "Eastland", "Westland"), spinnerTexts(states));
        ListView list = screen.findViewById(R.id.list_category);
        // pick waits for a new adapter instance, because the list may already hold a
        // Category_adapter from the first load.
        pick(states, 1, list, Category_adapter.class);
        assertEquals(CATEGORIES, texts(list, R.id.txt_category_name));
        await(() -> {
            for (View row : rows(list)) {
                // Any row still without a logo returns false, so await keeps idling.
                if (((ImageView) row.findViewById(R.id.img_category)).getDrawable() == null) {
                    return false;
                }
            }
            return true;
        });
    }

    @Test
    public void pickingATypeListsItsBusinessesInThePickedState() {
        BusinessListingCategoryListActivity screen = categories();
        Spinner types = screen.findViewById(R.id.selectType);
        assertEquals(CATEGORIES, spinnerTexts(types));
        ListView list = screen.findViewById(R.id.list_category);
        pick(screen.findViewById(R.id.spinner), 2, list, Category_adapter.class);
        pick(types, 1, list, Blisting_Adapter.class);
        // These are the businesses for state index 2 and type index 1, in the order the list shows
        // them.
        assertEquals(asList("Vanshkar Silks", "Pinewood Tailors"), texts(list, R.id.txt_blisting_name));
        tap(rows(list).get(0));
        Intent detail = shadowOf(screen).getNextStartedActivity();
        assertEquals(BlistingDetail.class.getName(), detail.getComponent().getClassName());
        // The detail screen receives the tapped business as a serialized BListingData under
        // "data".
        assertEquals("Vanshkar Silks", ((BListingData) detail.getSerializableExtra("data")).getName());
    }

    @Test
    public void aTypeWithNoBusinessesInTheStateHidesTheListAndSaysSo() {
        BusinessListingCategoryListActivity screen = categories();
        ListView list = screen.findViewById(R.id.list_category);
        pick(screen.findViewById(R.id.spinner), 1, list, Category_adapter.class);
        ((Spinner) screen.findViewById(R.id.selectType)).setSelection(3);
        // The type is set with setSelection rather than pick, because an empty result may not
        // replace the adapter, so the wait is on the list's visibility instead.
        await(() -> list.getVisibility() == View.GONE);
        assertEquals("No category found", ShadowToast.getTextOfLatestToast());

        // A later state pick shows that state's categories again.
        pick(screen.findViewById(R.id.spinner), 2, list, Category_adapter.class);
        // In argument order, assertShown checks that the list is visible, the grid is gone, the
        // grid icon is offered and the list icon is gone.
        assertShown(list, screen.findViewById(R.id.grid_category), screen.findViewById(R.id.img_grid),
                screen.findViewById(R.id.img_list));
        assertEquals(CATEGORIES, texts(list, R.id.txt_category_name));
    }

    @Test
    public void aTypePickedInGridModeShowsOnlyItsBusinessesInTheList() {
        BusinessListingCategoryListActivity screen = categories();
        ListView list = screen.findViewById(R.id.list_category);
        // Grid mode is switched on first; the type pick must still bring the list back with only
        // that type's businesses.
        tap(screen.findViewById(R.id.img_grid));
        pick(screen.findViewById(R.id.selectType), 3, list, Blisting_Adapter.class);
        assertShown(list, screen.findViewById(R.id.grid_category), screen.findViewById(R.id.img_grid),
                screen.findViewById(R.id.img_list));
        assertEquals(asList("Lakeside Clinic"), texts(list, R.id.txt_blisting_name));
    }

    @Test
    public void aCategoryRowShowsItsSubCategoriesAndASubCategoryOpensItsBusinesses() {
        BlistingSubCategoryListActivity screen = subCategories();
        assertEquals("Textiles & Jewellery", ((TextView) screen.findViewById(R.id.category_name)).getText().toString());
        await(() -> ((ImageView) screen.findViewById(R.id.category_img)).getDrawable() != null);
        ListView list = screen.findViewById(R.id.list_subcategory);
        assertEquals(asList("Sarees", "Readymade Garments", "Jewellery"), texts(list, R.id.txt_category_name));
        // The third sub-category opens BusinessListing with its id "23".
        tap(rows(list).get(2));
        Intent next = shadowOf(screen).getNextStartedActivity();
        assertEquals(BusinessListing.class.getName(), next.getComponent().getClassName());
        assertEquals("23", next.getStringExtra("category_id"));
    }

    @Test
    public void listAndGridShowTheSameItems() {
        BusinessListingCategoryListActivity screen = categories();
        ListView list = screen.findViewById(R.id.list_category);
        ListView grid = screen.findViewById(R.id.grid_category);
        pick(screen.findViewById(R.id.spinner), 1, list, Category_adapter.class);
        tap(screen.findViewById(R.id.img_grid));
        // After the grid tap, the grid shows, the list is hidden and only the list icon is
        // offered.
        assertShown(grid, list, screen.findViewById(R.id.img_list), screen.findViewById(R.id.img_grid));
        assertEquals(CATEGORIES, texts(grid, R.id.txt_category_name));
        tap(screen.findViewById(R.id.img_list));
        assertShown(list, grid, screen.findViewById(R.id.img_grid), screen.findViewById(R.id.img_list));

        BlistingSubCategoryListActivity sub = open(rows(list).get(1), BlistingSubCategoryListActivity.class);
        AbsListView subList = sub.findViewById(R.id.list_subcategory);
        AbsListView subGrid = sub.findViewById(R.id.grid_subcategory);
        // The sub-category screen sets its adapters after its data arrives, so each switch is
        // awaited.
        await(() -> subList.getAdapter() != null);
        tap(sub.findViewById(R.id.img_grid));
        await(() -> subGrid.getAdapter() != null);
        assertShown(subGrid, subList, sub.findViewById(R.id.img_list), sub.findViewById(R.id.img_grid));
        // In grid mode the list's adapter is removed, not merely hidden.
        assertNull(subList.getAdapter());
        assertEquals(asList("Sarees", "Readymade Garments", "Jewellery"), texts(subGrid, R.id.txt_category_name));
        tap(sub.findViewById(R.id.img_list));
        await(() -> subList.getAdapter() != null);
        assertShown(subList, subGrid, sub.findViewById(R.id.img_grid), sub.findViewById(R.id.img_list));
        assertEquals(asList("Sarees", "Readymade Garments", "Jewellery"), texts(subList, R.id.txt_category_name));
    }

    @Test
    public void businessesOfASubCategoryOrAllFromTheDrawerOpenTheirDetails() {
        BlistingSubCategoryListActivity sub = subCategories();
        BusinessListing screen = open(rows(sub.findViewById(R.id.list_subcategory)).get(1), BusinessListing.class);
        RecyclerView list = screen.findViewById(R.id.lst_blisting_list);
        await(() -> list.getAdapter() != null);
        assertEquals(asList("Tilani Garments", "Pinewood Tailors"), texts(list, R.id.txt_blisting_name));
        List<View> rows = rows(list);
        assertEquals("9800004444", ((TextView) rows.get(0).findViewById(R.id.txt_blisting_Phone)).getText().toString());
        tap(rows.get(0));
        Intent detail = shadowOf(screen).getNextStartedActivity();
        assertEquals(BlistingDetail.class.getName(), detail.getComponent().getClassName());
        assertEquals("Tilani Garments", ((BListingData) detail.getSerializableExtra("data")).getName());

        // Every server business record must appear as a row, which holds only while all rows fit
        // in the 4000 px layout that rows uses.
        assertEquals(TestSupport.backend().records("businesses").size(),
                texts(allBusinesses(), R.id.txt_blisting_name).size());
    }

    @Test
    public void detailsShowTheBusinessAndOfferItsContactsAndMorePages() {
        BlistingDetail screen = detailOf("Sundesha Sweets");
        assertEquals("Sundesha Sweets", text(screen, R.id.txt_blisting_detail_name));
        assertEquals("Sweets & Snacks", text(screen, R.id.category));
        assertEquals("Sweets, savouries and festival hampers made fresh every morning.",
                text(screen, R.id.txt_blisting_detail_longdesc));
        assertEquals("1985", text(screen, R.id.txt_blisting_detail_founded));
        assertEquals("contact@sundesha-sweets.example", text(screen, R.id.txt_blisting_detail_email));
        assertEquals("9800001111", text(screen, R.id.txt_blisting_detail_phone));
        assertEquals("3 Trade Centre, Lakeview", text(screen, R.id.txt_blisting_detail_address));
        assertEquals("Sweets, Namkeen, Gift hampers", text(screen, R.id.txt_blist_detail_product));
        assertEquals("8:00 AM - 9:00 PM", text(screen, R.id.txt_blisting_hrs));
        // The detail image loads asynchronously, so its drawable is awaited.
        await(() -> ((ImageView) screen.findViewById(R.id.img_blisting_detail)).getDrawable() != null);
        ShadowActivity shadow = shadowOf(screen);

        // With CALL_PHONE granted, the tap starts the call directly, with no request.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CALL_PHONE);
        tap(screen.findViewById(R.id.imgdir_icon_calling));
        Intent call = shadow.getNextStartedActivity();
        assertEquals(Intent.ACTION_CALL, call.getAction());
        assertEquals("tel:9800001111", call.getDataString());

        PackageInfo whatsapp = new PackageInfo();
        whatsapp.packageName = "com.whatsapp";
        // Installing a package with this name lets the chat button target it; the chooser's inner
        // intent must name that package.
        shadowOf(screen.getPackageManager()).installPackage(whatsapp);
        tap(screen.findViewById(R.id.imgdir_icon_whatsapp));
        Intent share = chosen(shadow);
        assertEquals("com.whatsapp", share.getPackage());
        // The shared text is the name and the phone number joined with no separator.
        assertEquals("Sundesha Sweets9800001111", share.getStringExtra(Intent.EXTRA_TEXT));

        tap(screen.findViewById(R.id.imgdir_icon_gmail));
        Intent mail = chosen(shadow);
        assertEquals("message/rfc822", mail.getType());
        assertArrayEquals(new String[]{"contact@sundesha-sweets.example"}, mail.getStringArrayExtra(Intent.EXTRA_EMAIL));

        tap(screen.findViewById(R.id.btn_map));
        // The map URL carries the latitude and longitude with six decimals and an empty label in
        // parentheses.
        assertEquals("http://maps.google.com/maps?&daddr=24.101200,74.203100 ()",
                shadow.getNextStartedActivity().getDataString());

        // Each more-info button starts its own screen, which next rebuilds so its fields can be
        // checked.
        tap(screen.findViewById(R.id.btn_detail));
        MoreDetailActivity more = next(screen, MoreDetailActivity.class);
        assertEquals("Sweets, savouries and festival hampers made fresh every morning.",
                text(more, R.id.txt_blisting_detail_longdesc));
        assertEquals("9800001111", text(more, R.id.txt_blisting_detail_phone));
        tap(screen.findViewById(R.id.btn_photo));
        Blisting_photo photo = next(screen, Blisting_photo.class);
        assertEquals("Sundesha Sweets", text(photo, R.id.txt_blisting_detail_name));
        await(() -> ((ImageView) photo.findViewById(R.id.img_blisting_detail)).getDrawable() != null);
        tap(screen.findViewById(R.id.btn_working_hrs));
        assertEquals("8:00 AM - 9:00 PM", text(next(screen, WorkingHrsActivity.class), R.id.txt_blisting_hrs));

        // SMS comes last because the screen finishes after it, as the final assertion shows.
        tap(screen.findViewById(R.id.imgdir_icon_sms));
        Intent sms = chosen(shadow);
        assertEquals(Intent.ACTION_SENDTO, sms.getAction());
        assertEquals("smsto:9800001111", sms.getDataString());
        assertTrue(screen.isFinishing());
    }

    @Test
    public void emptyDetailsAreHiddenWithTheirLabels() {
        BlistingDetail screen = detailOf("Pinewood Tailors");
        int[] hidden = {R.id.txt_blisting_detail_email, R.id.txt_label_email, R.id.txt_blisting_detail_founded,
                R.id.txt_labrl_founded, R.id.txt_blisting_hrs, R.id.txt_label_hrs, R.id.txt_blist_detail_product,
                R.id.txt_label_product, R.id.imgdir_icon_gmail};
        for (int id : hidden) {
            // Each empty field, its label and the mail icon must be GONE.
            assertEquals(View.GONE, screen.findViewById(id).getVisibility());
        }
        int[] shown = {R.id.txt_blisting_detail_phone, R.id.txt_label_phn, R.id.txt_blisting_detail_address,
                R.id._txt_label_address, R.id.category, R.id.txt_label_cat};
        for (int id : shown) {
            // Phone, address and category have values, so they and their labels stay visible.
            assertEquals(View.VISIBLE, screen.findViewById(id).getVisibility());
        }
    }

    @Test
    public void theMapOfAListingWithoutALatitudeOpensNothing() {
        BlistingDetail screen = detailFrom("{\"name\":\"Corner Stall\",\"latitude\":\"\",\"longitude\":\"74.2031\"}");
        // Anything queued while the screen was built is cleared, so the null below reflects only
        // the map tap.
        shadowOf(screen).clearNextStartedActivities();
        tap(screen.findViewById(R.id.btn_map));
        assertNull(shadowOf(screen).getNextStartedActivity());
    }

    /** A reused row shows only its new item: no late logo of the old one, no field left hidden. */
    @Test
    public void reusedRowsShowTheNewItemOnly() {
        BlistingDetail screen = detailFrom("{\"name\":\"Corner Stall\"}");
        // nanoTime makes the logo URL unique, so this load cannot be served by any earlier test's
        // load.
        String logo = "http://images.example/pics/logo-" + System.nanoTime() + ".png";
        RecyclerView.Adapter businesses = new BlistingRecyAdapter(screen, asList(
                new Gson().fromJson("{\"name\":\"Old\",\"logo\":\"" + logo + "\"}", BListingData.class),
                new Gson().fromJson("{\"name\":\"New\",\"logo\":\"\"}", BListingData.class)));
        RecyclerView parent = new RecyclerView(screen);
        // reused is bound to "Old" and then to "New", while other is bound to "Old" and loads the
        // same logo.
        RecyclerView.ViewHolder reused = businesses.onCreateViewHolder(parent, 0);
        RecyclerView.ViewHolder other = businesses.onCreateViewHolder(parent, 0);
        businesses.onBindViewHolder(reused, 0);
        businesses.onBindViewHolder(reused, 1);
        businesses.onBindViewHolder(other, 0);
        // The same logo's load for another row: once it has come, the reused row's would have too.
        await(() -> ((ImageView) other.itemView.findViewById(R.id.img_blisting_img)).getDrawable() instanceof GlideDrawable);
        // "New" has an empty logo, so the reused row must keep the contact placeholder even after
        // Old's logo has loaded.
        assertEquals(R.drawable.contact, shadowOf(((ImageView) reused.itemView.findViewById(R.id.img_blisting_img))
                .getDrawable()).getCreatedFromResId());

        family_adapter family = new family_adapter(screen, R.layout.row_family, asList(member(""), member("Daughter")));
        ListView list = new ListView(screen);
        // The row built for the empty relation is passed back as convertView for "Daughter", so
        // the fields hidden for the first must show again.
        View row = family.getView(1, family.getView(0, null, list), list);
        assertEquals(View.VISIBLE, row.findViewById(R.id.txt_relation).getVisibility());
        assertEquals(View.VISIBLE, row.findViewById(R.id.txt_label_relation).getVisibility());
    }

    @Test
    public void callAsksForThePhonePermissionFirst() {
        BlistingDetail screen = detailOf("Kelwar Grocers");
        ShadowActivity shadow = shadowOf(screen);
        View call = screen.findViewById(R.id.imgdir_icon_calling);
        // Denied with no rationale flag set, the app treats the answer as denied for good.
        shadowOf(RuntimeEnvironment.getApplication()).denyPermissions(Manifest.permission.CALL_PHONE);

        // Denied for good: no call, and the dialog leads to the app's settings.
        tap(call);
        // answerPermission delivers the denial, and the resulting dialog's positive button must
        // open the app's settings page.
        answerPermission(screen, PackageManager.PERMISSION_DENIED);
        assertEquals("Application Needs your permission to phone call", dialogMessage());
        tap(ShadowDialog.getLatestDialog().findViewById(android.R.id.button1));
        assertEquals(android.provider.Settings.ACTION_APPLICATION_DETAILS_SETTINGS,
                shadow.getNextStartedActivity().getAction());

        // Denied once: the dialog asks again; granted, the call goes out.
        shadowOf(screen.getPackageManager()).setShouldShowRequestPermissionRationale(Manifest.permission.CALL_PHONE, true);
        // With the rationale flag now true, the same denial brings the asking-again dialog.
        tap(call);
        answerPermission(screen, PackageManager.PERMISSION_DENIED);
        assertEquals("If you don't grant the permission, then the application will not behave properly", dialogMessage());
        tap(ShadowDialog.getLatestDialog().findViewById(android.R.id.button1));
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CALL_PHONE);
        // A granted answer follows, then a second tap must place the call.
        answerPermission(screen, PackageManager.PERMISSION_GRANTED);
        tap(call);
        Intent dial = shadow.getNextStartedActivity();
        assertEquals(Intent.ACTION_CALL, dial.getAction());
        assertEquals("tel:9800002222", dial.getDataString());
    }

    /** The system's answer to the CALL_PHONE request the screen has just made under BlistingDetail.PERMISSION_REQUEST_CALL. */
    static void answerPermission(Activity screen, int result) {
        // The screen's last request must use the call request code and ask only for CALL_PHONE.
        ShadowActivity.PermissionsRequest asked = shadowOf(screen).getLastRequestedPermission();
        assertEquals(BlistingDetail.PERMISSION_REQUEST_CALL, asked.requestCode);
        assertArrayEquals(new String[]{Manifest.permission.CALL_PHONE}, asked.requestedPermissions);
        // The permission request is queued as a started activity with ACTION_REQUEST_PERMISSIONS.
        // Returning a result that holds the names and results extras delivers the answer to the
        // screen.
        Intent request = shadowOf(screen).getNextStartedActivity();
        assertEquals(PackageManager.ACTION_REQUEST_PERMISSIONS, request.getAction());
        shadowOf(screen).receiveResult(request, Activity.RESULT_OK, new Intent()
                .putExtra("android.content.pm.extra.REQUEST_PERMISSIONS_NAMES", asked.requestedPermissions)
                .putExtra("android.content.pm.extra.REQUEST_PERMISSIONS_RESULTS", new int[]{result}));
    }

    // ---- paths through the app ----

    /** The menu's business-listing tile, then the screen once its spinners and first list are filled. */
    BusinessListingCategoryListActivity categories() {
        tap(menu.findViewById(R.id.menu_ibtn_blisting));
        BusinessListingCategoryListActivity screen = next(menu, BusinessListingCategoryListActivity.class);
        Spinner states = screen.findViewById(R.id.spinner);
        Spinner types = screen.findViewById(R.id.selectType);
        ListView grid = screen.findViewById(R.id.grid_category);
        // The state's categories and the preselected type's businesses load at once, in either
        // order: wait until both have come and nothing is in flight.
        int[] calm = {0};
        // calm counts consecutive checks in which both spinners are full, the grid has an adapter
        // and quiet() holds; any failing check resets it to 0. Three in a row are needed, so for
        // example true, true, false, true gives 1, 2, 0, 1 and keeps waiting.
        await(() -> {
            calm[0] = count(states) == 3 && count(types) == 4 && grid.getAdapter() != null && quiet() ? calm[0] + 1 : 0;
            return calm[0] >= 3;
        });
        return screen;
    }

    /** Eastland, then the Textiles & Jewellery row. */
    BlistingSubCategoryListActivity subCategories() {
        BusinessListingCategoryListActivity screen = categories();
        ListView list = screen.findViewById(R.id.list_category);
        // State index 1 is sent as state_id "2", as the extras below show.
        pick(screen.findViewById(R.id.spinner), 1, list, Category_adapter.class);
        tap(rows(list).get(1));
        Intent next = shadowOf(screen).getNextStartedActivity();
        assertEquals("2", next.getStringExtra("category_id"));
        assertEquals("Textiles & Jewellery", next.getStringExtra("category_name"));
        assertEquals("http://images.example/pics/category-textiles.png", next.getStringExtra("category_img"));
        assertEquals("2", next.getStringExtra("state_id"));
        // The sub-category screen is built from the captured intent, so it receives exactly these
        // extras.
        BlistingSubCategoryListActivity sub = Robolectric.buildActivity(BlistingSubCategoryListActivity.class, next).setup().get();
        await(() -> ((ListView) sub.findViewById(R.id.list_subcategory)).getAdapter() != null);
        return sub;
    }

    /** The drawer's business-listing item: every business. */
    RecyclerView allBusinesses() {
        ((NavigationView) menu.findViewById(R.id.nav_view)).getMenu().performIdentifierAction(R.id.nav_business_listing, 0);
        // The drawer action starts BusinessListing from the Menu, and next takes it from the
        // Menu's queue.
        BusinessListing screen = next(menu, BusinessListing.class);
        RecyclerView list = screen.findViewById(R.id.lst_blisting_list);
        await(() -> list.getAdapter() != null);
        return list;
    }

    /**
     * Only rows inside the 4000 px layout are searched; a business below that fails as not listed.
     */
    BlistingDetail detailOf(String name) {
        RecyclerView list = allBusinesses();
        for (View row : rows(list)) {
            if (name.equals(((TextView) row.findViewById(R.id.txt_blisting_name)).getText().toString())) {
                return open(row, BlistingDetail.class);
            }
        }
        throw new AssertionError(name + " is not listed");
    }

    /**
     * The screen is built straight from JSON through Gson, skipping the server; fields absent from
     * the JSON stay unset.
     */
    BlistingDetail detailFrom(String json) {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), BlistingDetail.class)
                .putExtra("data", new Gson().fromJson(json, BListingData.class));
        return Robolectric.buildActivity(BlistingDetail.class, intent).setup().get();
    }

    /**
     * A family member with a fixed name and the given relation.
     */
    static Family member(String relation) {
        Family member = new Family();
        member.setMemberName("Asha Kelwar");
        member.setMemberRelation(relation);
        return member;
    }

    // ---- helpers ----

    static void await(BooleanSupplier condition) {
        // Each poll idles 20 ms of main-looper time before the check, until TestSupport.waitFor's
        // 10000 ms limit.
        TestSupport.waitFor(() -> {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20));
            return condition.getAsBoolean();
        }, 10000);
    }

    /** No call of the app's Retrofit client in flight and nothing due on the main looper. */
    static boolean quiet() {
        // okHttpClient is a private static field of ApiManager and is read by reflection; if the
        // field is missing, the test fails with an AssertionError.
        try {
            Field client = ApiManager.class.getDeclaredField("okHttpClient");
            client.setAccessible(true);
            // It is quiet only when no OkHttp call is running and nothing on the main looper is
            // due now.
            return ((OkHttpClient) client.get(null)).dispatcher().runningCallsCount() == 0
                    && shadowOf(Looper.getMainLooper()).isIdle();
        } catch (ReflectiveOperationException e) {
            throw new AssertionError(e);
        }
    }

    /** Picks an item the way the user does and waits for the list's new adapter of that type. */
    static void pick(Spinner spinner, int position, ListView list, Class<?> adapterType) {
        // The old adapter is kept so that a change counts only when a different instance of the
        // wanted type arrives.
        Object before = list.getAdapter();
        spinner.setSelection(position);
        await(() -> list.getAdapter() != before && adapterType.isInstance(list.getAdapter()));
    }

    static int count(Spinner spinner) {
        // Returns 0 while a spinner has no adapter yet, so await conditions can poll before the
        // data arrives.
        return spinner.getAdapter() == null ? 0 : spinner.getAdapter().getCount();
    }

    static List<String> spinnerTexts(Spinner spinner) {
        List<String> texts = new ArrayList<>();
        for (int i = 0; i < count(spinner); i++) {
            // A null convertView inflates a fresh drop-down row for each position.
            View row = spinner.getAdapter().getDropDownView(i, null, spinner);
            texts.add(((TextView) row.findViewById(R.id.txt_state)).getText().toString());
        }
        return texts;
    }

    /** Lays the list out as the screen would and returns its rows. */
    static List<View> rows(ViewGroup list) {
        // Exact 1080 by 4000 measure specs force layout; children past 4000 px are not created, so
        // rows and texts miss them.
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(4000, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1080, 4000);
        List<View> rows = new ArrayList<>();
        for (int i = 0; i < list.getChildCount(); i++) {
            rows.add(list.getChildAt(i));
        }
        return rows;
    }

    static List<String> texts(ViewGroup list, int textId) {
        List<String> texts = new ArrayList<>();
        for (View row : rows(list)) {
            texts.add(((TextView) row.findViewById(textId)).getText().toString());
        }
        return texts;
    }

    static String text(Activity screen, int id) {
        TextView view = screen.findViewById(id);
        // A hidden field fails here instead of yielding its text.
        assertEquals(View.VISIBLE, view.getVisibility());
        return view.getText().toString();
    }

    static void assertShown(View shown, View hidden, View offered, View taken) {
        assertEquals(View.VISIBLE, shown.getVisibility());
        assertEquals(View.GONE, hidden.getVisibility());
        assertEquals(View.VISIBLE, offered.getVisibility());
        assertEquals(View.GONE, taken.getVisibility());
    }

    /** A tap, then the frame after it (ButterKnife's buttons take one tap per frame). */
    static void tap(View view) {
        view.performClick();
        // The looper runs after each click, because taps made before the next frame are dropped.
        shadowOf(Looper.getMainLooper()).idle();
    }

    static <T extends Activity> T next(Activity from, Class<T> type) {
        Intent intent = shadowOf(from).getNextStartedActivity();
        assertEquals(type.getName(), intent.getComponent().getClassName());
        // The next started intent must target the expected class, and the screen is rebuilt from
        // it and set up.
        return Robolectric.buildActivity(type, intent).setup().get();
    }

    static <T extends Activity> T open(View row, Class<T> type) {
        tap(row);
        // The row's context is the activity that started the next screen, so next reads that
        // activity's queue.
        return next((Activity) row.getContext(), type);
    }

    static Intent chosen(ShadowActivity shadow) {
        Intent chooser = shadow.getNextStartedActivity();
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        // Sharing goes through a chooser, so the intent that was actually sent is unwrapped from
        // EXTRA_INTENT.
        return chooser.getParcelableExtra(Intent.EXTRA_INTENT);
    }

    static String dialogMessage() {
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertNotNull(dialog);
        // The text is read from the standard android.R.id.message view of the latest dialog.
        return ((TextView) dialog.findViewById(android.R.id.message)).getText().toString();
    }
}

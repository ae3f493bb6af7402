/*
 * Exercises the member screens against TestSupport's backend: directory paging, search and server
 * errors; the member detail page with its family list and contact actions; the committee list; the
 * state, city and branch network flow; chat pages; past committees; and matrimony interests. Most
 * tests sign a member in, build a screen, and wait for its list through rows. rows waits for an
 * adapter other than the one passed in, not for a row count, so each load is expected to set a new
 * adapter. Every tap is read back with getNextStartedActivity, and the next screen is built from
 * that intent, so extras flow as in the app. Expected names and ids are computed from backend
 * records instead of being written into the test.
 */
package fenrezo.members;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.os.Looper;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.webkit.WebView;
import android.widget.EditText;
import android.widget.ExpandableListView;
import android.widget.ListAdapter;
import android.widget.ListView;
import android.widget.TextView;

import com.google.gson.JsonObject;
import com.suyashaijmf.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import fenrezo.AllSchemeInfo;
import fenrezo.BodChat.BodChatactivity;
import fenrezo.Chat;
import fenrezo.GovernmentScheme;
import fenrezo.GovernmentSchemeDtail;
import fenrezo.Directory.DirectoryActivity;
import fenrezo.Directory.DirectoryDetailsActivity;
import fenrezo.Matrimony.MatrimonyActivity;
import fenrezo.Matrimony.MatrimonyDetailsActivity;
import fenrezo.Members.MemberListAdapter;
import fenrezo.Members.Memberlist;
import fenrezo.Members.MemberlistActivity;
import fenrezo.Profile.Family;
import fenrezo.Profile.UserData;
import fenrezo.committee.CommiteeActivity;
import fenrezo.select_branch;
import fenrezo.select_city;
import fenrezo.testsupport.TestSupport;

/** Directory, member details and contact, committee, national network, chats, past committees, matrimony. */
@RunWith(RobolectricTestRunner.class)
public class MembersTest {

    /**
     * A page holds twenty rows. Next must bring rows none of which were on page one, prev must
     * restore page one exactly and then hide itself, and a directory opened again must start at
     * page one even though this one was left on page two.
     */
    @Test
    public void directoryPagesForwardAndBack() {
        DirectoryActivity screen = directory();
        RecyclerView list = screen.findViewById(R.id.list_dir);
        // Passing null as the old adapter accepts any adapter, so this returns page one as soon as
        // it has loaded.
        List<String> first = rows(list, null, R.id.dir_txtname);
        assertEquals(20, first.size());

        screen.findViewById(R.id.btn_next).performClick();
        // Passing the current adapter makes rows wait for the next page's adapter instead of
        // reading page one again.
        List<String> second = rows(list, list.getAdapter(), R.id.dir_txtname);
        assertFalse(second.isEmpty());
        for (String name : second) {
            // The name is used as the assertion message, so a failure says which member appeared
            // on both pages.
            assertFalse(name, first.contains(name));
        }
        View prev = screen.findViewById(R.id.btn_prev);
        assertEquals(View.VISIBLE, prev.getVisibility());
        prev.performClick();
        assertEquals(first, rows(list, list.getAdapter(), R.id.dir_txtname));
        assertEquals(View.GONE, prev.getVisibility());
        // Checks recycled rows here, while page one is shown; the next rows call lays the list out
        // tall again.
        assertRowsShowTheirFieldsWhenScrolled(list);

        // Moving to page two first gives the last check its meaning: the new screen must show page
        // one, not the page this screen was left on.
        screen.findViewById(R.id.btn_next).performClick();
        rows(list, list.getAdapter(), R.id.dir_txtname);
        assertEquals(first, rows(directory().findViewById(R.id.list_dir), null, R.id.dir_txtname)); // opened again
    }

    @Test
    public void directoryEndsAndRefusesAnEmptySearch() {
        DirectoryActivity screen = directory();
        RecyclerView list = screen.findViewById(R.id.list_dir);
        rows(list, null, R.id.dir_txtname);
        View next = screen.findViewById(R.id.btn_next);
        // Up to ten next taps; after each, the wait ends on either a new adapter or a hidden next
        // button, since the tap past the end may hide the button without replacing the adapter.
        for (int i = 0; i < 10 && next.getVisibility() == View.VISIBLE; i++) {
            RecyclerView.Adapter<?> shown = list.getAdapter();
            next.performClick();
            // shown is captured before the tap so the wait can tell a new page from the old one.
            TestSupport.waitFor(() -> list.getAdapter() != shown || next.getVisibility() == View.GONE, 10000);
        }
        assertEquals(View.GONE, next.getVisibility());
        assertEquals("No Record Found", ShadowToast.getTextOfLatestToast());
        // Null accepts the adapter already present, which holds the final page of between 1 and 20
        // rows.
        List<String> last = rows(list, null, R.id.dir_txtname);
        assertTrue(last.size() >= 1 && last.size() <= 20);

        View prev = screen.findViewById(R.id.btn_prev);
        // One prev tap from the end must show that same last page again, not the page before it.
        prev.performClick();
        assertEquals(last, rows(list, list.getAdapter(), R.id.dir_txtname));
        // Steps back until prev hides, waiting for each page to load, which ends on page one with
        // its 20 rows.
        while (prev.getVisibility() == View.VISIBLE) {
            prev.performClick();
            rows(list, list.getAdapter(), R.id.dir_txtname);
        }
        assertEquals(20, rows(list, null, R.id.dir_txtname).size());

        // With the search box empty, the search tap only shows the toast, and the list keeps its
        // 20 rows.
        screen.findViewById(R.id.btn_dirSearch).performClick();
        assertEquals("Please Enter Name ", ShadowToast.getTextOfLatestToast());
        assertEquals(20, rows(list, null, R.id.dir_txtname).size());
    }

    @Test
    public void directorySearchListsMatchingMembers() {
        DirectoryActivity screen = directory();
        RecyclerView list = screen.findViewById(R.id.list_dir);
        // page is the adapter from before the search, so rows waits for the search result.
        RecyclerView.Adapter<?> page = list.getAdapter();
        ((EditText) screen.findViewById(R.id.edtDirSearch)).setText("moravat");
        screen.findViewById(R.id.btn_dirSearch).performClick();
        List<String> found = rows(list, page, R.id.dir_txtname);
        assertTrue(found.contains("Arvind Moravat"));
        assertTrue(found.contains("Kiran Moravat"));
        for (String name : found) {
            // The search text was lower case "moravat" while each result holds "Moravat", so
            // matching must ignore case.
            assertTrue(name, name.contains("Moravat"));
        }
        // Search results offer no next page.
        assertEquals(View.GONE, screen.findViewById(R.id.btn_next).getVisibility());
    }

    @Test
    public void searchesKeepTheirListWhenTheServerAnswersAnError() throws Exception {
        DirectoryActivity directory = directory();
        // directory() has already signed in with this same number; the committee screen is built
        // right after it and loaded before the loop.
        TestSupport.signIn("9000000005");
        CommiteeActivity committee = Robolectric.buildActivity(CommiteeActivity.class).setup().get();
        rows(committee.findViewById(R.id.list_dir), null, R.id.dir_txtname);
        for (Activity screen : new Activity[]{directory, committee}) {
            RecyclerView.Adapter<?> shown = ((RecyclerView) screen.findViewById(R.id.list_dir)).getAdapter();
            ((EditText) screen.findViewById(R.id.edtDirSearch)).setText("Kelwar");
            // With TestSupport's server-down flag set only for the tap, each screen must keep the
            // very adapter it had, which assertSame checks by reference.
            TestSupport.withServerDown(true, () -> screen.findViewById(R.id.btn_dirSearch).performClick());
            assertSame(shown, ((RecyclerView) screen.findViewById(R.id.list_dir)).getAdapter());
        }
    }

    @Test
    public void memberDetailsShowFieldsSpouseRoleAndFamily() {
        DirectoryDetailsActivity d = details(directory(), "Deepak");
        assertEquals("Directory Detail", text(d, R.id.toolbar_title));
        assertEquals("Deepak Sundesha", text(d, R.id.tv_dirdetailName));
        assertEquals("9000000003", text(d, R.id.tv_dirdetailMobile));
        assertEquals("3 Garden Street, Lakeview", text(d, R.id.tv_dirdetailResidenceaddress));
        assertEquals("Kavita Sundesha", text(d, R.id.tv_spousename));
        assertEquals("Vice President", text(d, R.id.tv_membertype));
        // The spouse image must be visible for a member who has a spouse.
        assertEquals(View.VISIBLE, d.findViewById(R.id.img_spouse_img).getVisibility());
        ListView family = d.findViewById(R.id.list_family);
        ListAdapter rows = family.getAdapter();
        assertEquals(2, rows.getCount());
        // getView with a null convert view inflates row 0 directly, without laying the list out.
        View row = rows.getView(0, null, family);
        assertEquals("Harish Sundesha", ((TextView) row.findViewById(R.id.txt_name)).getText().toString());
        assertEquals("Son", ((TextView) row.findViewById(R.id.txt_relation)).getText().toString());

        DirectoryDetailsActivity guest = details(directory(), "Guest");
        // The guest record must hide these fields and their labels, while the birth date field
        // stays visible and the family list is empty.
        for (int id : new int[]{R.id.tv_dirdetailCompany, R.id.txt_comp1, R.id.tv_dirdetaildoa, R.id.txt_doa1,
                R.id.tv_spousename, R.id.txt_spouse_name, R.id.tv_membertype, R.id.txt_membertype}) {
            assertEquals(View.GONE, guest.findViewById(id).getVisibility());
        }
        assertEquals(View.VISIBLE, guest.findViewById(R.id.tv_dirdetaildob).getVisibility());
        assertEquals(0, ((ListView) guest.findViewById(R.id.list_family)).getAdapter().getCount());
    }

    @Test
    public void memberDetailsOpenWithoutDataAndFamilyRowsShowTheirOwnFields() {
        // Built with no intent extras at all, the page must still start and show an empty family
        // list.
        DirectoryDetailsActivity blank = Robolectric.buildActivity(DirectoryDetailsActivity.class).setup().get();
        assertEquals(0, ((ListView) blank.findViewById(R.id.list_family)).getAdapter().getCount());

        DirectoryDetailsActivity deepak = details(directory(), "Deepak");
        UserData data = (UserData) deepak.getIntent().getSerializableExtra("data");
        Family unnamed = data.getFamily().get(0);
        // Blanking the first family member's name and gender, then passing the changed data as the
        // extra, sets up a row whose fields are empty.
        unnamed.setMemberName("");
        unnamed.setMemberGender("");
        DirectoryDetailsActivity d = Robolectric.buildActivity(DirectoryDetailsActivity.class,
                new Intent(deepak.getIntent()).putExtra("data", data)).setup().get();
        ListView family = d.findViewById(R.id.list_family);
        // Row 0, whose name and gender are blank, is passed as the convert view for row 1, so row
        // 1 must show its name and gender fields and labels again even if row 0's binding hid
        // them.
        View row = family.getAdapter().getView(1, family.getAdapter().getView(0, null, family), family);
        for (int id : new int[]{R.id.txt_name, R.id.txt_label_name, R.id.txt_gender, R.id.txt_label_gender}) {
            assertEquals(View.VISIBLE, row.findViewById(id).getVisibility());
        }
    }

    @Test
    public void contactAMemberByCallSmsEmailAndWhatsApp() {
        DirectoryDetailsActivity d = details(directory(), "Deepak");
        ShadowActivity shadow = shadowOf(d);
        // Before the permission is granted, the call tap must only request CALL_PHONE under
        // PERMISSION_REQUEST_CALL and start no call.
        d.findViewById(R.id.imgdir_icon_calling).performClick();
        assertEquals(DirectoryDetailsActivity.PERMISSION_REQUEST_CALL, shadow.getLastRequestedPermission().requestCode);
        assertArrayEquals(new String[]{Manifest.permission.CALL_PHONE},
                shadow.getLastRequestedPermission().requestedPermissions);
        assertFalse(Intent.ACTION_CALL.equals(shadow.getNextStartedActivity().getAction()));
        // The permission is granted in the shadow before the result is delivered, as the system
        // would do, and after that the same tap must dial.
        shadowOf(d.getApplication()).grantPermissions(Manifest.permission.CALL_PHONE);
        d.onRequestPermissionsResult(DirectoryDetailsActivity.PERMISSION_REQUEST_CALL, new String[]{Manifest.permission.CALL_PHONE},
                new int[]{PackageManager.PERMISSION_GRANTED});
        d.findViewById(R.id.imgdir_icon_calling).performClick();
        Intent call = shadow.getNextStartedActivity();
        assertEquals(Intent.ACTION_CALL, call.getAction());
        // The number shown on the page, 9000000003, becomes the URI tel:9000000003.
        assertEquals("tel:9000000003", call.getDataString());

        d.findViewById(R.id.imgdir_icon_gmail).performClick();
        // Mail, WhatsApp and SMS each open through a chooser, and chosen unwraps the intent inside
        // it.
        Intent mail = chosen(shadow);
        assertEquals(Intent.ACTION_SEND, mail.getAction());
        assertArrayEquals(new String[]{"deepak.sundesha@example.com"}, mail.getStringArrayExtra(Intent.EXTRA_EMAIL));

        d.findViewById(R.id.imgdir_icon_whatsapp).performClick();
        // Robolectric's package manager holds no com.whatsapp until one is installed, so the first
        // tap shows only the toast.
        assertEquals("WhatsApp Not Installed", ShadowToast.getTextOfLatestToast());
        PackageInfo whatsapp = new PackageInfo();
        whatsapp.packageName = "com.whatsapp";
        whatsapp.applicationInfo = new ApplicationInfo();
        whatsapp.applicationInfo.packageName = "com.whatsapp";
        shadowOf(d.getPackageManager()).installPackage(whatsapp);
        d.findViewById(R.id.imgdir_icon_whatsapp).performClick();
        Intent share = chosen(shadow);
        assertEquals("com.whatsapp", share.getPackage());
        // The shared text joins the name and the number with no separator: "Deepak Sundesha"
        // followed by "9000000003".
        assertEquals("Deepak Sundesha9000000003", share.getStringExtra(Intent.EXTRA_TEXT));

        d.findViewById(R.id.imgdir_icon_sms).performClick();
        Intent sms = chosen(shadow);
        assertEquals(Intent.ACTION_SENDTO, sms.getAction());
        assertEquals("smsto:9000000003", sms.getDataString());
        // By the end of these taps the detail screen must be finishing.
        assertTrue(d.isFinishing());
    }

    @Test
    public void committeeListsSearchesAndOpensDetails() {
        TestSupport.signIn("9000000005");
        CommiteeActivity screen = Robolectric.buildActivity(CommiteeActivity.class).setup().get();
        assertEquals("Committee", text(screen, R.id.toolbar_title));
        RecyclerView list = screen.findViewById(R.id.list_dir);
        List<String> names = rows(list, null, R.id.dir_txtname);
        // The expected committee is every member whose committee_role is non-empty, named as first
        // name, a space and last name.
        List<String> committee = new ArrayList<>();
        for (JsonObject m : TestSupport.backend().records("members")) {
            if (!m.get("committee_role").getAsString().isEmpty()) {
                committee.add(m.get("firstName").getAsString() + " " + m.get("lastName").getAsString());
            }
        }
        // The first page holds at most 20 of them, so when the committee is smaller, all of its
        // members must appear.
        assertEquals(Math.min(20, committee.size()), names.size());
        assertTrue(committee.containsAll(names));
        assertTrue(names.contains("Deepak Sundesha"));

        View next = screen.findViewById(R.id.btn_next);
        next.performClick();
        // One next tap must reach the end here: the button hides and the "No Record Found" toast
        // shows.
        TestSupport.waitFor(() -> next.getVisibility() == View.GONE, 10000);
        assertEquals("No Record Found", ShadowToast.getTextOfLatestToast());

        screen.findViewById(R.id.btn_dirSearch).performClick();
        // The committee's empty-search toast names more fields than the directory's.
        assertEquals("Please Enter Name,Surname/Gotra,Hometown ", ShadowToast.getTextOfLatestToast());
        shadowOf(Looper.getMainLooper()).idle(); // the next tap comes a frame later
        ((EditText) screen.findViewById(R.id.edtDirSearch)).setText("a");
        // A one-letter search is used to fill the list for the recycled-row check.
        screen.findViewById(R.id.btn_dirSearch).performClick();
        rows(list, list.getAdapter(), R.id.dir_txtname);
        assertRowsShowTheirFieldsWhenScrolled(list);
        ((EditText) screen.findViewById(R.id.edtDirSearch)).setText("Kelwar");
        screen.findViewById(R.id.btn_dirSearch).performClick();
        List<String> found = rows(list, list.getAdapter(), R.id.dir_txtname);
        assertTrue(found.contains("Rakesh Kelwar"));
        for (String name : found) {
            assertTrue(name, name.endsWith("Kelwar"));
        }

        list.getChildAt(0).findViewById(R.id.row_dir).performClick();
        Intent open = shadowOf(screen).getNextStartedActivity();
        // Committee rows open the same detail page as the directory but tagged "committee", and
        // with that tag its title reads "Details" instead of "Directory Detail".
        assertEquals("committee", open.getStringExtra("type"));
        DirectoryDetailsActivity d = Robolectric.buildActivity(DirectoryDetailsActivity.class, open).setup().get();
        assertEquals("Details", text(d, R.id.toolbar_title));
        assertEquals(found.get(0), text(d, R.id.tv_dirdetailName));

        CommiteeActivity again = Robolectric.buildActivity(CommiteeActivity.class).setup().get(); // left on page 2
        assertEquals(names, rows(again.findViewById(R.id.list_dir), null, R.id.dir_txtname));
    }

    @Test
    public void nationalNetworkGoesStateCityBranchMembersAndBack() {
        TestSupport.signIn("9000000005");
        // Chat, select_city and select_branch each show their choices in the same listview with
        // txtstate rows, and pick returns the intent that opens the next level.
        Chat states = Robolectric.buildActivity(Chat.class).setup().get();
        assertEquals(Arrays.asList("Northland", "Eastland", "Westland"), labels(states));
        Intent toCities = pick(states, "Northland");
        assertEquals(select_city.class.getName(), toCities.getComponent().getClassName());

        select_city cities = Robolectric.buildActivity(select_city.class, toCities).setup().get();
        assertEquals(Arrays.asList("Riverton", "Lakeview", "Stonebridge"), labels(cities));
        select_branch branches = Robolectric.buildActivity(select_branch.class, pick(cities, "Riverton")).setup().get();
        assertEquals(Arrays.asList("Riverton Central", "Riverton East"), labels(branches));
        Intent toMembers = pick(branches, "Riverton Central");
        // The branch's member list is shown by CommiteeActivity, titled "Network List" and with
        // the search button hidden.
        CommiteeActivity members = Robolectric.buildActivity(CommiteeActivity.class, toMembers).setup().get();
        assertEquals("Network List", text(members, R.id.toolbar_title));
        assertEquals(View.GONE, members.findViewById(R.id.btn_dirSearch).getVisibility());
        List<String> inBranch = new ArrayList<>();
        for (JsonObject m : TestSupport.backend().records("members")) {
            // The expected members follow the branch id that the pick put in the intent's "id"
            // extra; members with no branch_id are skipped.
            if (m.has("branch_id") && m.get("branch_id").getAsString().equals(toMembers.getStringExtra("id"))) {
                inBranch.add(m.get("firstName").getAsString() + " " + m.get("lastName").getAsString());
            }
        }
        List<String> shown = rows(members.findViewById(R.id.list_dir), null, R.id.dir_txtname);
        assertTrue(shown.contains("Arvind Moravat"));
        assertEquals(inBranch.size(), shown.size());
        assertTrue(inBranch.containsAll(shown));

        // Each arrow's intent is built into the screen one level up, which must load the same list
        // again from that intent's extras.
        members.findViewById(R.id.arrow).performClick();
        Intent back = shadowOf(members).getNextStartedActivity();
        select_branch branchesAgain = Robolectric.buildActivity(select_branch.class, back).setup().get();
        assertEquals(Arrays.asList("Riverton Central", "Riverton East"), labels(branchesAgain));
        branchesAgain.findViewById(R.id.arrow).performClick();
        back = shadowOf(branchesAgain).getNextStartedActivity();
        select_city citiesAgain = Robolectric.buildActivity(select_city.class, back).setup().get();
        assertEquals(Arrays.asList("Riverton", "Lakeview", "Stonebridge"), labels(citiesAgain));
        citiesAgain.findViewById(R.id.arrow).performClick();
        assertEquals(Chat.class.getName(),
                shadowOf(citiesAgain).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void chatPagesLoadTheSignedInMembersChat() {
        String uid = TestSupport.signIn("9000000005");
        Chat chat = Robolectric.buildActivity(Chat.class).setup().get();
        labels(chat);
        // The chat URL ends with the literal USERID followed by the id that signIn returned.
        assertEquals("http://backend.example/fenrezo/chat/index.php?id=USERID" + uid, url(chat));
        // Only the extras these screens read are supplied: "ids" for the city screen, and "id" and
        // "ids" for the branch screen.
        Intent toCity = new Intent(RuntimeEnvironment.getApplication(), select_city.class).putExtra("ids", "1");
        select_city city = Robolectric.buildActivity(select_city.class, toCity).setup().get();
        labels(city);
        assertEquals("http://server.example/fenrezo/chat/index.php?id=USERID" + uid, url(city));
        Intent toBranch = new Intent(RuntimeEnvironment.getApplication(), select_branch.class)
                .putExtra("id", "1").putExtra("ids", "1");
        select_branch branch = Robolectric.buildActivity(select_branch.class, toBranch).setup().get();
        labels(branch);
        assertEquals("http://api.example/chat/index.php?id=USERID" + uid, url(branch));
        GovernmentScheme schemes = Robolectric.buildActivity(GovernmentScheme.class).setup().get();
        assertEquals("http://backend.example/chat/index.php?id=USERID" + uid, url(schemes));
        // An intent without a component is enough, because the activities are built directly with
        // it.
        Intent scheme = new Intent().putExtra("id", "1").putExtra("ids", "1");
        // Each of these five screens has a member-chat button, and each must open Chat.
        for (Activity screen : new Activity[]{city, branch, schemes,
                Robolectric.buildActivity(GovernmentSchemeDtail.class, scheme).setup().get(),
                Robolectric.buildActivity(AllSchemeInfo.class, scheme).setup().get()}) {
            shadowOf(Looper.getMainLooper()).idle(); // each tap comes a frame after the last
            screen.findViewById(R.id.btn_member_chat).performClick();
            assertEquals(Chat.class.getName(), shadowOf(screen).getNextStartedActivity().getComponent().getClassName());
        }

        // Board chat opens from Chat's button and loads its own page, ending with the same USERID
        // form.
        chat.findViewById(R.id.btn_bod_chat).performClick();
        Intent toBod = shadowOf(chat).getNextStartedActivity();
        BodChatactivity bod = Robolectric.buildActivity(BodChatactivity.class, toBod).setup().get();
        assertEquals("http://appserver.example/fenrezo/bodchat/index.php?id=USERID" + uid, url(bod));
    }

    @Test
    public void bodChatHidesTheChatButtonsFromNonCommitteeMembers() {
        TestSupport.signIn("9000000007"); // Treasurer
        BodChatactivity member = Robolectric.buildActivity(BodChatactivity.class).setup().get();
        assertEquals(View.VISIBLE, member.findViewById(R.id.btn_bod_chat).getVisibility());
        assertEquals(View.VISIBLE, member.findViewById(R.id.btn_member_chat).getVisibility());
        TestSupport.signIn("9000000008"); // no committee role
        BodChatactivity other = Robolectric.buildActivity(BodChatactivity.class).setup().get();
        // Without a committee role, both chat buttons are hidden; the sign-in made just before
        // each build decides which state the screen shows.
        assertEquals(View.GONE, other.findViewById(R.id.btn_bod_chat).getVisibility());
        assertEquals(View.GONE, other.findViewById(R.id.btn_member_chat).getVisibility());
    }

    @Test
    public void pastCommitteeYearsExpandToOfficeHolders() {
        // The "gallery" type makes MemberlistActivity show past committees in an expandable list.
        Intent history = new Intent(RuntimeEnvironment.getApplication(), MemberlistActivity.class).putExtra("type", "gallery");
        MemberlistActivity screen = Robolectric.buildActivity(MemberlistActivity.class, history).setup().get();
        ExpandableListView years = screen.findViewById(R.id.list_member);
        // Fifteen year groups; only the first is laid out, expanded and checked.
        assertEquals(15, years.getExpandableListAdapter().getGroupCount());
        layout(years);
        assertEquals("2017-2018", ((TextView) years.getChildAt(0).findViewById(R.id.txt_year)).getText().toString());
        // After group 0 expands, the view at child index 1 is its first child row, which holds the
        // president's name.
        years.performItemClick(years.getChildAt(0), 0, 0);
        layout(years);
        assertTrue(years.isGroupExpanded(0));
        assertEquals("Adam Miller", ((TextView) years.getChildAt(1).findViewById(R.id.txt_president)).getText().toString());
    }

    @Test
    public void memberListRowsShowOnlyThePanelOpenedOnThem() {
        // Two Memberlist entries with only a year set are enough, since only the panel's
        // visibility is checked.
        ArrayList<Memberlist> years = new ArrayList<>();
        for (String year : new String[]{"2019-2020", "2018-2019"}) {
            Memberlist m = new Memberlist();
            m.setYear(year);
            years.add(m);
        }
        ListView list = new ListView(RuntimeEnvironment.getApplication());
        MemberListAdapter adapter = new MemberListAdapter(RuntimeEnvironment.getApplication(), years);
        View row = adapter.getView(0, null, list);
        row.findViewById(R.id.lnr_parent).performClick();
        assertEquals(View.VISIBLE, row.findViewById(R.id.lnr_child).getVisibility());
        // Row 0's view, with its panel opened, is reused for row 1, which must show its panel
        // closed.
        row = adapter.getView(1, row, list);
        assertEquals(View.GONE, row.findViewById(R.id.lnr_child).getVisibility());
    }

    @Test
    public void matrimonyListsProfilesAndSendsInterest() {
        String uid = TestSupport.signIn("9000000004");
        MatrimonyActivity screen = Robolectric.buildActivity(MatrimonyActivity.class).setup().get();
        RecyclerView list = screen.findViewById(R.id.lst_matrimony);
        // The default list must include Harish; the bride button then swaps in a list that
        // includes Kiran and leaves Harish out.
        assertTrue(rows(list, null, R.id.mat_txtname).contains("Harish"));
        screen.findViewById(R.id.btn_mat_bride).performClick();
        List<String> brides = rows(list, list.getAdapter(), R.id.mat_txtname);
        assertTrue(brides.contains("Kiran"));
        assertFalse(brides.contains("Harish"));
        // The first two brides both start with the send-interest button shown, and the later steps
        // rely on that.
        assertEquals(View.VISIBLE, list.getChildAt(0).findViewById(R.id.btn_rowMatSendInterest).getVisibility());
        assertEquals(View.VISIBLE, list.getChildAt(1).findViewById(R.id.btn_rowMatSendInterest).getVisibility());

        list.getChildAt(0).findViewById(R.id.layout_matRow).performClick();
        Intent open = shadowOf(screen).getNextStartedActivity();
        MatrimonyDetailsActivity d = Robolectric.buildActivity(MatrimonyDetailsActivity.class, open).setup().get();
        // The expected details come from the backend record with the same first name; member fails
        // the test if there is none.
        JsonObject first = member(brides.get(0));
        assertEquals(brides.get(0) + " " + first.get("lastName").getAsString(), text(d, R.id.tv_matdetailName));
        assertEquals(first.get("residenceAddress").getAsString(), text(d, R.id.tv_matdetailResiAddr));
        assertEquals(first.get("residenceCity").getAsString(), text(d, R.id.tv_matdetailResCity));
        d.findViewById(R.id.btn_matDet_sendInterest).performClick();
        // The interest request completes asynchronously, so the wait ends on the success toast.
        TestSupport.waitFor(() -> "Your Intersest Send Successfully".equals(ShadowToast.getTextOfLatestToast()), 10000);
        assertEquals(View.GONE, d.findViewById(R.id.btn_matDet_sendInterest).getVisibility());
        // Editing the serialized data and rebuilding the page checks that a member with no company
        // address still shows the residence address and city fields and their labels.
        UserData noCompanyAddress = (UserData) open.getSerializableExtra("data");
        noCompanyAddress.setCompanyAddress("");
        noCompanyAddress.setResidenceCity("Westbrook");
        MatrimonyDetailsActivity home = Robolectric.buildActivity(MatrimonyDetailsActivity.class,
                new Intent(open).putExtra("data", noCompanyAddress)).setup().get();
        for (int id : new int[]{R.id.tv_matdetailResiAddr, R.id.txt_add, R.id.tv_matdetailResCity, R.id.txt_city}) {
            assertEquals(View.VISIBLE, home.findViewById(id).getVisibility());
        }
        assertEquals("Westbrook", text(home, R.id.tv_matdetailResCity));
        // The backend must now hold an interest from the signed-in member to the first bride.
        assertTrue(interestKept(uid, first.get("id").getAsString()));

        // Resetting the toasts makes the wait below see only the new success toast, not the one
        // left over from the detail page.
        ShadowToast.reset();
        View row = list.getChildAt(1);
        row.findViewById(R.id.btn_rowMatSendInterest).performClick();
        // The row hides its button and shows the tick at once, before the server's answer arrives.
        assertEquals(View.GONE, row.findViewById(R.id.btn_rowMatSendInterest).getVisibility());
        assertEquals(View.VISIBLE, row.findViewById(R.id.img_matRowtik).getVisibility());
        TestSupport.waitFor(() -> "Your Intersest Send Successfully".equals(ShadowToast.getTextOfLatestToast()), 10000);
        assertTrue(interestKept(uid, member(brides.get(1)).get("id").getAsString()));

        // Reloading the bride list must show both brides as already sent, each with the tick and
        // no button.
        screen.findViewById(R.id.btn_mat_bride).performClick();
        rows(list, list.getAdapter(), R.id.mat_txtname);
        for (int i = 0; i < 2; i++) {
            assertEquals(View.VISIBLE, list.getChildAt(i).findViewById(R.id.img_matRowtik).getVisibility());
            assertEquals(View.GONE, list.getChildAt(i).findViewById(R.id.btn_rowMatSendInterest).getVisibility());
        }
    }

    @Test
    public void interestThatIsNotSentCanBeSentAgain() throws Exception {
        TestSupport.signIn("9000000004");
        MatrimonyActivity screen = Robolectric.buildActivity(MatrimonyActivity.class).setup().get();
        RecyclerView list = screen.findViewById(R.id.lst_matrimony);
        rows(list, null, R.id.mat_txtname);
        // Each tap runs once with withServerDown given true and once given false; in both cases
        // the failure toast must appear, the button must stay and no tick may show.
        for (boolean answering : new boolean[]{true, false}) {
            ShadowToast.reset();
            TestSupport.withServerDown(answering, () -> list.getChildAt(0).findViewById(R.id.btn_rowMatSendInterest).performClick());
            layout(list);
            assertEquals("Sorry Your Intersest Not Send ", ShadowToast.getTextOfLatestToast());
            assertEquals(View.VISIBLE, list.getChildAt(0).findViewById(R.id.btn_rowMatSendInterest).getVisibility());
            assertEquals(View.GONE, list.getChildAt(0).findViewById(R.id.img_matRowtik).getVisibility());
        }
        // The detail page's send button must likewise stay visible, and usable again, after both
        // kinds of failure.
        list.getChildAt(0).findViewById(R.id.layout_matRow).performClick();
        MatrimonyDetailsActivity d = Robolectric.buildActivity(MatrimonyDetailsActivity.class,
                shadowOf(screen).getNextStartedActivity()).setup().get();
        View send = d.findViewById(R.id.btn_matDet_sendInterest);
        assertEquals(View.VISIBLE, send.getVisibility());
        for (boolean answering : new boolean[]{true, false}) {
            ShadowToast.reset();
            TestSupport.withServerDown(answering, send::performClick);
            assertEquals("Sorry Your Intersest Not Send ", ShadowToast.getTextOfLatestToast());
            assertEquals(View.VISIBLE, send.getVisibility());
        }
    }

    // ---- helpers ----

    private static DirectoryActivity directory() {
        // Signs in first, then waits for page one before returning, so callers get a directory
        // with its list loaded.
        TestSupport.signIn("9000000005");
        DirectoryActivity screen = Robolectric.buildActivity(DirectoryActivity.class).setup().get();
        rows(screen.findViewById(R.id.list_dir), null, R.id.dir_txtname);
        return screen;
    }

    /** Searches the directory for the text and opens the first row's details. */
    private static DirectoryDetailsActivity details(DirectoryActivity screen, String search) {
        RecyclerView list = screen.findViewById(R.id.list_dir);
        ((EditText) screen.findViewById(R.id.edtDirSearch)).setText(search);
        screen.findViewById(R.id.btn_dirSearch).performClick();
        rows(list, list.getAdapter(), R.id.dir_txtname);
        // After the search, the first row is the first match for the search text.
        list.getChildAt(0).findViewById(R.id.row_dir).performClick();
        Intent open = shadowOf(screen).getNextStartedActivity();
        assertEquals("dir", open.getStringExtra("type"));
        return Robolectric.buildActivity(DirectoryDetailsActivity.class, open).setup().get();
    }

    /** Waits until the list has an adapter other than the old one, lays it out and returns the rows' texts. */
    private static List<String> rows(RecyclerView list, RecyclerView.Adapter<?> old, int textId) {
        // The adapter is compared by reference, so a new page is detected even when its rows equal
        // the old ones; null as old accepts any adapter.
        TestSupport.waitFor(() -> list.getAdapter() != null && list.getAdapter() != old, 10000);
        layout(list);
        List<String> texts = new ArrayList<>();
        for (int i = 0; i < list.getChildCount(); i++) {
            texts.add(((TextView) list.getChildAt(i).findViewById(textId)).getText().toString());
        }
        return texts;
    }

    /**
     * A RecyclerView lays out no rows until it is measured; a height of 4000 pixels must fit a
     * full 20-row page, as the tests expect.
     */
    private static void layout(View list) {
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(4000, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1080, 4000);
    }

    /** The texts of the state / city / branch list once it has loaded. */
    private static List<String> labels(Activity screen) {
        ListView list = screen.findViewById(R.id.listview);
        TestSupport.waitFor(() -> list.getAdapter() != null, 10000);
        List<String> texts = new ArrayList<>();
        // Rows are inflated straight from the adapter, so every item is read, whatever the list's
        // size.
        for (int i = 0; i < list.getAdapter().getCount(); i++) {
            View row = list.getAdapter().getView(i, null, list);
            texts.add(((TextView) row.findViewById(R.id.txtstate)).getText().toString());
        }
        return texts;
    }

    /** Taps the list row with this text and returns the screen it opens. */
    private static Intent pick(Activity screen, String label) {
        ListView list = screen.findViewById(R.id.listview);
        int position = labels(screen).indexOf(label);
        // The position also serves as the item id here.
        list.performItemClick(list.getAdapter().getView(position, null, list), position, position);
        return shadowOf(screen).getNextStartedActivity();
    }

    private static Intent chosen(ShadowActivity shadow) {
        Intent chooser = shadow.getNextStartedActivity();
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        // The chooser carries the intent it wraps in EXTRA_INTENT.
        return chooser.getParcelableExtra(Intent.EXTRA_INTENT);
    }

    private static String text(Activity screen, int id) {
        return ((TextView) screen.findViewById(id)).getText().toString();
    }

    private static String url(Activity screen) {
        return shadowOf((WebView) screen.findViewById(R.id.chatWebview)).getLastLoadedUrl();
    }

    /**
     * Lays the list out a row or two high, scrolls to its end and back, and checks at both ends that
     * each shown row, bound to a holder another member used, shows exactly its non-empty fields.
     */
    private static void assertRowsShowTheirFieldsWhenScrolled(RecyclerView list) {
        // A 300-pixel height shows only a row or two, so scrolling makes row holders get reused
        // for other members.
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(300, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1080, 300);
        for (int direction : new int[]{1, -1}) {
            // Scrolling 100000 pixels down and then back up reaches each end of the list.
            list.scrollBy(0, direction * 100000);
            for (int i = 0; i < list.getChildCount(); i++) {
                for (int id : new int[]{R.id.dir_txtrole, R.id.dir_txtphone, R.id.dir_txtcompany, R.id.dir_txtcity}) {
                    TextView field = list.getChildAt(i).findViewById(id);
                    // A field with empty text must be GONE and any other field VISIBLE, so a field
                    // shown for one member must turn GONE on a holder reused for a member without
                    // that field.
                    assertEquals(field.getText().length() == 0 ? View.GONE : View.VISIBLE, field.getVisibility());
                }
            }
        }
    }

    private static JsonObject member(String firstName) {
        for (JsonObject m : TestSupport.backend().records("members")) {
            if (m.get("firstName").getAsString().equals(firstName)) {
                return m;
            }
        }
        // An unknown first name fails the test instead of returning null.
        throw new AssertionError("No member " + firstName);
    }

    /**
     * True when any interests record links this sender to this receiver.
     */
    private static boolean interestKept(String sender, String receiver) {
        for (JsonObject i : TestSupport.backend().records("interests")) {
            if (i.get("senderId").getAsString().equals(sender) && i.get("receiverId").getAsString().equals(receiver)) {
                return true;
            }
        }
        return false;
    }
}

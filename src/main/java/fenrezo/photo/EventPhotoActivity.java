/*
 * Fetches event photo groups for id "1" through ApiManager and shows them in an expandable list
 * titled "History". getPhotofromServer shows a progress dialog and enqueues the Retrofit call. On
 * a "1" status it stores the result and the first entry's events, then attaches the adapter. Every
 * callback path hides the dialog. ParentLevel, SecondLevelAdapter and CustExpListview describe a
 * nested layout: each year group's child row is itself an expandable list fed from
 * momenteventsList. The toolbar arrow and home icons get enlarged touch areas and open Menu.
 */
package fenrezo.photo;

import android.content.Context;
import android.content.Intent;
import android.graphics.Rect;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.view.LayoutInflater;
import android.view.TouchDelegate;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.BaseExpandableListAdapter;
import android.widget.ExpandableListView;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.suyashaijmf.R;

import java.util.ArrayList;
import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

import fenrezo.Menu;
import fenrezo.Server.ApiManager;
import fenrezo.utils.Utility;

public class EventPhotoActivity extends AppCompatActivity {
    /**
     * Filled by ButterKnife.bind in onCreate, so it is null before that call.
     */
    @Bind(R.id.list_event_photo)
    ExpandableListView list_event_photo;

    /**
     * Group list from the last successful response. Each load replaces it rather than merging into
     * it.
     */
    List<momentresponsenew> momentresponsenewList;
    Call<momentwrappernew> momentwrappernewCall;
    @Bind(R.id.toolbar_title)
    TextView txt_title;
    eventphotoexpandablelist_adapter adapter;
    ImageView imgarrow, imghome;
    public static final int THIRD_LEVEL_COUNT = 20;
    /**
     * Child count reported for every second-level group, whatever the event data holds.
     */
    public static final int SECOND_LEVEL_COUNT = 4;

    List<EveentNameList> eveentNameLists;
    /**
     * Set from the first response group. ParentLevel passes this list to each nested adapter it
     * builds.
     */
    List<momentevent> momenteventsList;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_event_photo);
        // Must run right after setContentView so that txt_title is bound before it is used on the
        // next line.
        ButterKnife.bind(this);
        txt_title.setText("History");
        // The request is asynchronous. onCreate keeps wiring the toolbar while it runs, and the
        // adapter is attached later, in the callback.
        getPhotofromServer();

        imgarrow = (ImageView) findViewById(R.id.arrow);
        imghome = (ImageView) findViewById(R.id.home_icon);
        // As with the home icon below, the hit rect is read after layout through post() and then
        // widened by 100 px per side.
        final View arrowParent = (View) imgarrow.getParent();
        arrowParent.post(new Runnable() {
            @Override
            public void run() {
                Rect r = new Rect();
                imgarrow.getHitRect(r);
                r.top -= 100;
                r.left -= 100;
                r.bottom += 100;
                r.right += 100;

                arrowParent.setTouchDelegate(new TouchDelegate(r, imgarrow));
            }
        });
        imgarrow.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(getApplicationContext(), Menu.class);

                intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                startActivity(intent);
                finish();
            }
        });
        final View homeParent = (View) imghome.getParent();
        homeParent.post(new Runnable() {
            @Override
            public void run() {

                Rect rect = new Rect();
                imghome.getHitRect(rect);
                rect.top -= 100;
                rect.left -= 100;
                rect.bottom += 100;
                rect.right += 100;
                homeParent.setTouchDelegate(new TouchDelegate(rect, imghome));
            }
        });
        imghome.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                // Unlike the arrow handler, no CLEAR_TOP flag is added here, so a new Menu
                // instance starts on top of the stack.
                Intent intent = new Intent(getApplicationContext(), Menu.class);
                startActivity(intent);
                finish();

            }
        });
    }

    /**
     * Shows a "Loading..." dialog and then enqueues the photo request. On Android, Retrofit
     * delivers onResponse and onFailure on the main thread, so the callbacks can touch views
     * directly.
     */
    public void getPhotofromServer() {
        Utility.showProgressDialog(EventPhotoActivity.this, "Loading...");
        // The call is stored in a field, and each call to this method replaces it.
        momentwrappernewCall = ApiManager.getService().geteEventPhotos("1");
        momentwrappernewCall.enqueue(new Callback<momentwrappernew>() {
            @Override
            public void onResponse(Call<momentwrappernew> call, Response<momentwrappernew> response) {
                // isSuccessful means an HTTP 2xx code. A 2xx whose status is not "1" hides the
                // dialog but leaves the list without an adapter.
                if (response.isSuccessful()) {
                    Utility.hideProgressBar();
                    momentwrappernew wrapper = response.body();
                    if (wrapper.getStatus().equals("1")) {
                        momentresponsenewList = wrapper.getResult();
                        ArrayList<EveentNameList> eveentNameListArrayList1 = new ArrayList<>();
                        // The first entry's events, if there is one, are kept in momenteventsList
                        // for the nested lists.
                        if (!momentresponsenewList.isEmpty()) momenteventsList = momentresponsenewList.get(0).getEvents();
                        // The adapter gets the whole group list. The nested adapters read
                        // momenteventsList separately.
                        adapter = new eventphotoexpandablelist_adapter(EventPhotoActivity.this, momentresponsenewList);
                        list_event_photo.setAdapter(adapter);
                    }
                } else {
                    Utility.hideProgressBar();
                    System.out.println("error in response");
                }
            }

            @Override
            public void onFailure(Call<momentwrappernew> call, Throwable t) {
                Utility.hideProgressBar();
                // Retrofit routes transport errors and response conversion errors here, all with
                // the same generic message.
                Toast.makeText(getApplicationContext(), "Please check your network connection", Toast.LENGTH_SHORT).show();

            }
        });
    }

    /**
     * Each call returns a new single-element list whose only entry carries a fixed season label.
     */
    public ArrayList<EveentNameList> getEventName() {
        ArrayList<EveentNameList> eveentNameListArrayList1 = new ArrayList<>();
        EveentNameList eveentNameList1 = new EveentNameList();
        eveentNameList1.setEvent("2017-2018");
        eveentNameListArrayList1.add(eveentNameList1);
        return eveentNameListArrayList1;
    }
    /**
     * Outer adapter: one group per response entry, with as many child rows as that entry has
     * events.
     */
    public class ParentLevel extends BaseExpandableListAdapter {

        private Context context;
        private List<momentresponsenew> groups;
        private List<momentevent> momentevents = new ArrayList<momentevent>();

        public ParentLevel(Context context, List<momentresponsenew> groups) {

            this.context = context;
            this.groups = groups;
        }


        @Override
        public int getGroupCount() {
            return groups.size();
        }

        @Override
        public int getChildrenCount(int groupPosition) {
            // The child count equals the group's event count, so a group with an empty event list
            // shows no children.
            List<momentevent> momentevents1 = groups.get(groupPosition).getEvents();
            return momentevents1.size();
        }

        @Override
        public Object getGroup(int groupPosition) {
            return groups.get(groupPosition);
        }

        @Override
        public Object getChild(int groupPosition, int childPosition) {
            return groups.get(groupPosition).getEvents().get(childPosition);
        }

        @Override
        public long getGroupId(int groupPosition) {
            // Ids are plain positions, and hasStableIds returns false, so the list does not rely
            // on them across data changes.
            return groupPosition;
        }

        @Override
        public long getChildId(int groupPosition, int childPosition) {
            return childPosition;
        }

        @Override
        public boolean hasStableIds() {
            return false;
        }

        @Override
        public View getGroupView(int groupPosition, boolean isExpanded, View convertView, ViewGroup parent) {
            momentresponsenew group = (momentresponsenew) getGroup(groupPosition);
            // convertView is reused when the list recycles a row; row_group_year is inflated only
            // when none is supplied.
            if (convertView == null) {
                LayoutInflater inf = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
                convertView = inf.inflate(R.layout.row_group_year, null);
            }
            TextView textView = (TextView) convertView.findViewById(R.id.txt_year);
            textView.setText(group.getYear().toString());
            return convertView;
        }

        @Override
        public View getChildView(int groupPosition, int childPosition, boolean isLastChild, View convertView,
                                 ViewGroup parent) {

            momentevent momentevent1 = (momentevent) getChild(groupPosition, childPosition);
            // Each child row is a nested expandable list of the loaded events
            CustExpListview listView = new CustExpListview(EventPhotoActivity.this);
            // A fresh nested list and adapter are built for every child row, ignoring convertView,
            // and each gets the same momenteventsList.
            SecondLevelAdapter adapter = new SecondLevelAdapter(EventPhotoActivity.this, momenteventsList);
            listView.setAdapter(adapter);

            // Hides the default expand/collapse arrow on the nested list.
            listView.setGroupIndicator(null);

            return listView;
        }

        @Override
        public boolean isChildSelectable(int groupPosition, int childPosition) {
            // Returning false means the outer list never treats the nested row itself as a
            // selectable child.
            return false;
        }

    }

    /**
     * ExpandableListView subclass used as the child row. Its constructor only passes the context
     * up, so the three int fields keep their default of 0.
     */
    public class CustExpListview extends ExpandableListView {

        int intGroupPosition, intChildPosition, intGroupid;

        public CustExpListview(Context context) {
            super(context);

        }

    }

    /**
     * Second-level adapter: one group per event in groups2, each reporting SECOND_LEVEL_COUNT (4)
     * children.
     */
    public class SecondLevelAdapter extends BaseExpandableListAdapter {

        private Context context;
        private List<momentevent> groups2;

        public SecondLevelAdapter(Context context, List<momentevent> groups2) {

            this.context = context;
            this.groups2 = groups2;
        }

        @Override
        public int getGroupCount() {
            // The group count follows the size of the list handed to the constructor.
            return groups2.size();
        }

        @Override
        public int getChildrenCount(int groupPosition) {
            return SECOND_LEVEL_COUNT;
        }

        @Override
        public Object getGroup(int groupPosition) {
            return groupPosition;
        }

        @Override
        public Object getChild(int groupPosition, int childPosition) {
            return groupPosition;
        }

        @Override
        public long getGroupId(int groupPosition) {
            return groupPosition;
        }

        @Override
        public long getChildId(int groupPosition, int childPosition) {
            return childPosition;
        }

        @Override
        public boolean hasStableIds() {
            return true;
        }

        @Override
        public View getGroupView(final int groupPosition, boolean isExpanded, View convertView, ViewGroup parent) {
            momentevent group = (momentevent) getGroup(groupPosition);

            // row_photoevent is inflated only for new rows; recycled rows are reused as they are.
            if (convertView == null) {
                LayoutInflater inf = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
                convertView = inf.inflate(R.layout.row_photoevent, null);
            }
            TextView tv = (TextView) convertView.findViewById(R.id.txt_event_name_);
            tv.setText(group.getName().toString());

            return convertView;
        }

        @Override
        public View getChildView(int groupPosition, final int childPosition, boolean isLastChild, View convertView, ViewGroup parent) {

            momentevent momentevent1 = (momentevent) getChild(groupPosition, childPosition);
            ImageView imageView = new ImageView(EventPhotoActivity.this);
            Glide.with(context).load(momentevent1.getImage().toString());
            // FILL_PARENT is the older name for MATCH_PARENT, so these params ask the image to
            // fill the row in both directions.
            imageView.setLayoutParams(new AbsListView.LayoutParams(ViewGroup.LayoutParams.FILL_PARENT, ViewGroup.LayoutParams.FILL_PARENT));
            return null;
        }

        @Override
        public boolean isChildSelectable(int groupPosition, int childPosition) {
            // Reports every second-level child as selectable.
            return true;
        }

    }
}

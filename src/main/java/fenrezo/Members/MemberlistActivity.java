/*
 * Lists past office holders grouped by term in an expandable list, built from hardcoded strings.
 * onCreate binds the views with ButterKnife and reads an optional "type" extra for the toolbar
 * title. GetYear then appends fifteen Year groups, newest first, to the shared yearList field,
 * each holding the one-record list returned by the matching GetMemberList method. That list goes
 * to MemExpandablelistAdapter, the adapter is attached to list_member, and every group is
 * collapsed. ParentLevel, SecondLevelAdapter and CustExpListview form a separate three-level
 * expandable list with fixed counts and fixed text, and back and home handle the toolbar clicks.
 */
package fenrezo.Members;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.BaseExpandableListAdapter;
import android.widget.ExpandableListView;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.suyashaijmf.R;

import java.util.ArrayList;

import fenrezo.Menu;

public class MemberlistActivity extends AppCompatActivity {
    /**
     * Set only from the "type" intent extra; it stays null when the activity starts without extras
     * or without that key.
     */
    String type;
    /**
     * Filled by ButterKnife.bind in onCreate. It is null before that call and after
     * MemberlistActivity$$ViewBinder.unbind.
     */
    @Bind(R.id.list_member)
    ExpandableListView list_member;
    @Bind(R.id.list_history)
    ListView list_history;

    MemExpandablelistAdapter adapter;

    @Bind(R.id.toolbar_title)
    TextView txt_title;
    /**
     * Shared group list. GetYear appends to it without clearing, so a second call to GetYear would
     * leave 30 entries, with each term listed twice.
     */
    ArrayList<Year> yearList=new ArrayList<Year>();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // setContentView must run before ButterKnife.bind, because the binder looks up the R.id
        // views in this inflated layout.
        setContentView(R.layout.activity_memberlist);
        ButterKnife.bind(this);
        // getExtras returns null when the launching Intent carried no extras, so the key is read
        // only inside the guard.
        Bundle extras = getIntent().getExtras();
        if (extras != null) {
            type = extras.getString("type");
        }
        if(type!=null){
            if (type.equals("directors"))
                txt_title.setText("Government Schemes");
            else if (type.equals("gallery"))
                txt_title.setText("Gallery");
        }else
            txt_title.setText("Past Committee");
        txt_title.setText("Gallery");

        GetMemberList2017();
        GetMemberList2016();
        GetMemberList2015();
        GetMemberList2014();
        GetMemberList2013();
        GetMemberList2012();
        GetMemberList2011();
        GetMemberList2010();
        GetMemberList2009();
        GetMemberList2008();
        GetMemberList2007();
        GetMemberList2006();
        GetMemberList2005();
        GetMemberList2004();
        GetMemberList2003();
        GetYear();

        // The adapter receives yearList after GetYear has filled it. Constructed before that call,
        // it would start with no groups.
        adapter = new MemExpandablelistAdapter(this,yearList);
       adapter.notifyDataSetChanged();
        list_member.setAdapter(adapter);
        // Walks group indexes 0 to getGroupCount() - 1 and collapses each one, so the list opens
        // with every group closed.
        for(int i=0; i < adapter.getGroupCount(); i++)
        list_member.collapseGroup(i);
    }

    private int lastExpandedPosition = -1;



    /**
     * Builds one Year per term, from 2017-2018 down to 2003-2004, pairs its label with the list
     * from the matching GetMemberList method, and appends it to yearList. Index 0 is therefore the
     * newest term and index 14 the oldest. The field itself is returned, so the caller and the
     * activity share one list.
     */
    public ArrayList<Year> GetYear(){
        // y is rebound to a new Year before every add. Reusing one instance would make all fifteen
        // entries the same object, each showing the last term set.
        Year y=new Year();
        y.setYear("2017-2018");
        y.setMemberlists(GetMemberList2017());
        yearList.add(y);
        y=new Year();
        y.setYear("2016-2017");
        y.setMemberlists(GetMemberList2016());
        yearList.add(y);

        y=new Year();
        y.setYear("2015 - 2016");
        y.setMemberlists(GetMemberList2015());
        yearList.add(y);

        y=new Year();
        y.setYear("2014 - 2015");
        y.setMemberlists(GetMemberList2014());
        yearList.add(y);

        y=new Year();
        y.setYear("2013 - 2014");
        y.setMemberlists(GetMemberList2013());
        yearList.add(y);

        y=new Year();
        y.setYear("2012 - 2013");
        y.setMemberlists(GetMemberList2012());
        yearList.add(y);

        y=new Year();
        y.setYear("2011 - 2012");
        y.setMemberlists(GetMemberList2011());
        yearList.add(y);

        y=new Year();
        y.setYear("2010 - 2011");
        y.setMemberlists(GetMemberList2010());
        yearList.add(y);

        y=new Year();
        y.setYear("2009 - 2010");
        y.setMemberlists(GetMemberList2009());
        yearList.add(y);

        y=new Year();
        y.setYear("2008 - 2009");
        y.setMemberlists(GetMemberList2008());
        yearList.add(y);

        y=new Year();
        y.setYear("2007 - 2008");
        y.setMemberlists(GetMemberList2007());
        yearList.add(y);

        y=new Year();
        y.setYear("2006 - 2007");
        y.setMemberlists(GetMemberList2006());
        yearList.add(y);

        y=new Year();
        y.setYear("2005 - 2006");
        y.setMemberlists(GetMemberList2005());
        yearList.add(y);

        y=new Year();
        y.setYear("2004 - 2005");
        y.setMemberlists(GetMemberList2004());
        yearList.add(y);

        y=new Year();
        y.setYear("2003 - 2004");
        y.setMemberlists(GetMemberList2003());
        yearList.add(y);

        // The return value is the same list the adapter is later built from, not a copy.
        return yearList;
    }

    /**
     * Each GetMemberList method returns a new list holding exactly one Memberlist for its term. A
     * role held by several people is one string with names separated by \n, and a role with nobody
     * is set to the empty string rather than left unset.
     */
    public ArrayList<Memberlist>  GetMemberList2017(){
        ArrayList<Memberlist> memberlist=new ArrayList<>();
        Memberlist y=new Memberlist();
        y.setYear("2017-2018");
        y.setPresident("Adam Miller");
        y.setSecretary("Bruce Miller\nColin Carter");
        y.setTreaserer("Derek S. Miller");
        y.setBOD("Derek G. Miller\nEdgar Brooks\nFelix Dalton\nGavin Miller\nHarold Ellis\nIvan Forde\nJacob Miller\nKeith Miller\nLionel Grant\nMartin Miller\n Nathan Hale\nOscar Irwin\nPeter Jensen");
        y.setLadiesWingBOD("Paula Carter\nRachel Miller\nSarah Keller\nTina Miller\nUrsula Miller\nVera Miller");
        y.setAdvicoryComitee("");
        y.setProgramComitee("");
        y.setFoodComitee("");
        memberlist.add(y);
        return memberlist;

    }
    /**
     * Same shape as the method above: a fresh single-record list, newline-separated names and
     * empty strings for vacant roles.
     */
    public ArrayList<Memberlist>  GetMemberList2016(){
        Memberlist y=new Memberlist();
        ArrayList<Memberlist> memberlist=new ArrayList<>();
        y=new Memberlist();
        y.setYear("2016-2017");
        y.setPresident("Walter Keller");
        y.setSecretary("Adam Miller\nColin Carter");
        y.setTreaserer("Derek S. Miller");
        y.setBOD("Bruce Miller\nDerek G. Miller\nEdgar Brooks\nFelix Dalton\nGavin Miller\nHarold Ellis\nIvan Forde\nJacob Miller\nKeith Miller\nLionel Grant\nMartin Miller");
        y.setLadiesWingBOD("Paula Carter\nRachel Miller\nSarah Keller\nTina Miller\nUrsula Miller");
        y.setAdvicoryComitee("");
        y.setProgramComitee("");
        y.setFoodComitee("");
        memberlist.add(y);
        return memberlist;
    }
    public ArrayList<Memberlist>  GetMemberList2015(){
        Memberlist y=new Memberlist();
        ArrayList<Memberlist> memberlist=new ArrayList<>();
        y=new Memberlist();
        y.setYear("2015-2016");
        y.setPresident("Walter Keller");
        y.setSecretary("Adam Miller\nColin Carter");
        y.setTreaserer("Derek S. Miller");
        y.setBOD("Derek G. Miller\nEdgar Brooks\nFelix Dalton\nGavin Miller\nHarold Ellis\nIvan Forde\nJacob Miller\nKeith Miller\nLionel Grant\nMartin Miller");
        y.setLadiesWingBOD("Paula Carter\nRachel Miller\nSarah Keller\nTina Miller\nUrsula Miller");
        y.setAdvicoryComitee("");
        y.setProgramComitee("");
        y.setFoodComitee("");
        memberlist.add(y);
        return memberlist;
    }
    public ArrayList<Memberlist>  GetMemberList2014(){
        Memberlist y=new Memberlist();
        ArrayList<Memberlist> memberlist=new ArrayList<>();
        y=new Memberlist();
        y.setYear("2014-2015");
        y.setPresident("Victor Brooks");
        y.setSecretary("Walter Keller\nColin Carter ");
        y.setTreaserer("Bruce Miller");
        y.setBOD("Adam Miller\nJacob Miller\nIvan Foster\nDerek G. Miller\nDerek S. Miller\nFelix Dalton\nGlen Miller\nEdgar Brooks\nHarold Ellis");
        y.setLadiesWingBOD("Wendy Brooks\nSarah Keller\nUrsula Miller\nRachel Miller");
        y.setAdvicoryComitee("");
        y.setProgramComitee("");
        y.setFoodComitee("");
        memberlist.add(y);
        return memberlist;
    }
    public ArrayList<Memberlist>  GetMemberList2013(){
        Memberlist y=new Memberlist();
        ArrayList<Memberlist> memberlist=new ArrayList<>();
        y=new Memberlist();
        y.setYear("2014-2015");
        y.setPresident("Victor Brooks");
        y.setSecretary("Walter Keller\nColin Carter ");
        y.setTreaserer("Bruce Miller");
        y.setBOD("Adam Miller\nDerek S. Miller\nAlbert Irwin\nJacob Miller\nBoris Foster\nIvan Foster\nDerek G. Miller\nFelix Dalton\nGlen Miller\nEdgar Brooks");
        y.setLadiesWingBOD("Wendy Brooks\nSarah Keller\nUrsula Miller\nRachel Miller\nCarla Irwin\nPaula Carter");
        y.setAdvicoryComitee("");
        y.setProgramComitee("");
        y.setFoodComitee("");
        memberlist.add(y);
        return memberlist;
    }
    public ArrayList<Memberlist>  GetMemberList2012(){
        Memberlist y=new Memberlist();
        ArrayList<Memberlist> memberlist=new ArrayList<>();
        y=new Memberlist();
        y.setYear("2014-2015");
        y.setPresident("Peter Jensen");
        y.setSecretary("Bruce Miller");
        y.setTreaserer("Victor Brooks");
        y.setBOD("Jacob Miller\nBoris Foster\nAdam Miller\nAlbert Irwin\nDerek Miller\nColin Carter\n\nWalter  Keller\nDerek S. Miller\nFelix Dalton\nIvor Foster\nDennis Upton");
        y.setLadiesWingBOD("");
        y.setAdvicoryComitee("Eric Lowell\nFrank Mercer\nGeorge Brooks\nHenry Norris");
        y.setProgramComitee("");
        y.setFoodComitee("");
        memberlist.add(y);
        return memberlist;
    }
    /**
     * In this term the board and advisory committee are filled, while the ladies wing, program and
     * food committee fields are empty strings.
     */
    public ArrayList<Memberlist>  GetMemberList2011(){
        Memberlist y=new Memberlist();
        ArrayList<Memberlist> memberlist=new ArrayList<>();
        y=new Memberlist();
        y.setYear("2014-2015");
        y.setPresident("Peter Jensen");
        y.setSecretary("Bruce Miller");
        y.setTreaserer("Victor Brooks");
        y.setBOD("Jacob Miller\nBoris Foster\nAdam Miller\nAlbert Irwin\nIsaac Lowell\nDerek Miller\nJasper Osborne\nColin Carter\nKevin Porter");
        y.setLadiesWingBOD("");
        y.setAdvicoryComitee("Eric Lowell\nFrank Mercer\nGeorge Brooks\nHenry Norris");
        y.setProgramComitee("");
        y.setFoodComitee("");
        memberlist.add(y);
        return memberlist;
    }
    /**
     * In this record the treasurer field holds three newline-separated names and the board string
     * is empty. Only the program and food committees carry lists.
     */
    public ArrayList<Memberlist>  GetMemberList2010(){
        Memberlist y=new Memberlist();
        ArrayList<Memberlist> memberlist=new ArrayList<>();
        y=new Memberlist();
        y.setYear("2014-2015");
        y.setPresident("George Brooks");
        y.setSecretary("Peter Jensen");
        y.setTreaserer("Isaac Lowell\nLeonard Quinn\nBruce Miller");
        y.setBOD("");
        y.setLadiesWingBOD("");
        y.setAdvicoryComitee("");
        y.setProgramComitee("Frank Carter\nEric Lowell\nHenry Norris\nFrank Mercer\nJacob Miller\nAdam Miller");
        y.setFoodComitee("Boris Foster\nVictor Brooks\nAlbert Irwin\nKevin Porter");
        memberlist.add(y);
        return memberlist;
    }

    public ArrayList<Memberlist>  GetMemberList2009(){
        Memberlist y=new Memberlist();
        ArrayList<Memberlist> memberlist=new ArrayList<>();
        y=new Memberlist();
        y.setYear("2014-2015");
        y.setPresident("George Brooks");
        y.setSecretary("Peter Jensen");
        y.setTreaserer("Isaac Lowell\nLeonard Quinn\nBruce Miller");
        y.setBOD("");
        y.setLadiesWingBOD("");
        y.setAdvicoryComitee("");
        y.setProgramComitee("Frank Carter\nEric Lowell\nHenry Norris\nFrank Mercer\nJacob Miller\nAdam Miller");
        y.setFoodComitee("Boris Foster\nVictor Brooks\nAlbert Irwin\nKevin Porter");
        memberlist.add(y);
        return memberlist;
    }

    public ArrayList<Memberlist>  GetMemberList2008(){
        Memberlist y=new Memberlist();
        ArrayList<Memberlist> memberlist=new ArrayList<>();
        y=new Memberlist();
        y.setYear("2014-2015");
        y.setPresident("Frank Mercer");
        y.setSecretary("Peter Jensen");
        y.setTreaserer("Kevin Porter");
        y.setBOD("Eric Reed\nGeorge Brooks\nLeonard Quinn\nJacob Miller\nBoris Foster\nBruce Miller\nAdam Miller\nAlbert Irwin\nVictor Brooks\nIsaac Lowell");
        y.setLadiesWingBOD("");
        y.setAdvicoryComitee("Eric Lowell\nHenry Norris");
        y.setProgramComitee("");
        y.setFoodComitee("");
        memberlist.add(y);
        return memberlist;
    }
    public ArrayList<Memberlist>  GetMemberList2007(){
        Memberlist y=new Memberlist();
        ArrayList<Memberlist> memberlist=new ArrayList<>();
        y=new Memberlist();
        y.setYear("2014-2015");
        y.setPresident("Frank Mercer");
        y.setSecretary("Peter Jensen");
        y.setTreaserer("Leonard Quinn");
        y.setBOD("Eric Reed\nGeorge Brooks\nMiles Carter\nJacob Miller\nBoris Foster\nNeil Lowell\nBruce Miller\nAdam Miller\nKevin Porter\nAlbert Irwin\nVictor Brooks\nOwen Osborne\nGlen Carter\nPaul Osborne");
        y.setLadiesWingBOD("");
        y.setAdvicoryComitee("Eric Lowell\nHenry Norris");
        y.setProgramComitee("");
        y.setFoodComitee("");
        memberlist.add(y);
        return memberlist;
    }
    public ArrayList<Memberlist>  GetMemberList2006(){
        Memberlist y=new Memberlist();
        ArrayList<Memberlist> memberlist=new ArrayList<>();
        y=new Memberlist();
        y.setYear("2014-2015");
        y.setPresident("Henry Norris");
        y.setSecretary("Harold Sawyer");
        y.setTreaserer("Eric Miller");
        y.setBOD("Jacob Miller\nLeonard Quinn\nGeorge Brooks\nBoris Foster\nNorman Lowell\nRoger Turner\nKevin Porter");
        y.setLadiesWingBOD("");
        y.setAdvicoryComitee("");
        y.setProgramComitee("");
        y.setFoodComitee("");
        memberlist.add(y);
        return memberlist;
    }
    public ArrayList<Memberlist>  GetMemberList2005(){
        Memberlist y=new Memberlist();
        ArrayList<Memberlist> memberlist=new ArrayList<>();
        y=new Memberlist();
        y.setYear("2014-2015");
        y.setPresident("Henry Norris");
        y.setSecretary("Harold Sawyer");
        y.setTreaserer("Eric Reed");
        y.setBOD("Jacob Miller\nLeonard Quinn\nGeorge Brooks\nBoris Foster\nMiles Carter\nNorman Lowell\nSimon Osborne\nEric Miller\nBruce Miller\nRoger Turner\nAdam Miller\nKevin Porter\nTerry Osborne");
        y.setLadiesWingBOD("");
        y.setAdvicoryComitee("");
        y.setProgramComitee("");
        y.setFoodComitee("");
        memberlist.add(y);
        return memberlist;
    }
    /**
     * The secretary is an empty string here, while both the advisory and program committees carry
     * five names each.
     */
    public ArrayList<Memberlist>  GetMemberList2004(){
        Memberlist y=new Memberlist();
        ArrayList<Memberlist> memberlist=new ArrayList<>();
        y=new Memberlist();
        y.setYear("2014-2015");
        y.setPresident("Eric Lowell ");
        y.setSecretary("");
        y.setTreaserer("Eric Reed");
        y.setBOD("George Brooks\nBoris Foster\nBruce Miller\nNeil Lowell\nRoger Turner");
        y.setLadiesWingBOD("");
        y.setAdvicoryComitee("Frank Carter\nLeonard Quinn\nEric Miller\nFrank Mercer\nSimon Osborne");
        y.setProgramComitee("Jacob Miller\nMiles Carter\nHenry Norris\nHarold Sawyer\nUna Miller");
        y.setFoodComitee("");
        memberlist.add(y);
        return memberlist;
    }
    /**
     * This is the oldest term. GetYear adds it last, so it becomes the final group.
     */
    public ArrayList<Memberlist>  GetMemberList2003(){
        Memberlist y=new Memberlist();
        ArrayList<Memberlist> memberlist=new ArrayList<>();
        y=new Memberlist();
        y.setYear("2014-2015");
        y.setPresident("Eric Lowell ");
        y.setSecretary("");
        y.setTreaserer("");
        y.setBOD("George Brooks\nBoris Foster\nBruce Miller\nNeil Lowell");
        y.setLadiesWingBOD("");
        y.setAdvicoryComitee("Frank Carter\nEric Reed\nLeonard Quinn\nEric Miller\nFrank Mercer\nSimon Osborne\nTrevor Osborne");
        y.setProgramComitee("Jacob Miller\nMiles Carter\nHenry Norris\nVincent Miller");
        y.setFoodComitee("");
        memberlist.add(y);
        return memberlist;
    }

    /**
     * Three-level adapter with fixed counts and fixed label text: 5 groups of 3 children each, and
     * every child is its own CustExpListview backed by a new SecondLevelAdapter. Nothing in it
     * reads yearList or the member records.
     */
    public class ParentLevel extends BaseExpandableListAdapter {



        @Override
        public Object getGroup(int groupPosition) {
            // Groups and children are represented only by their Integer positions; no data backs
            // them.
            return groupPosition;
        }

        @Override
        public int getGroupCount() {
            // Fixed at 5 regardless of any data. With 3 children per group, opening all groups
            // gives 15 nested lists.
            return 5;
        }

        @Override
        public long getGroupId(int groupPosition) {
            return groupPosition;
        }

        @Override
        public View getGroupView(int groupPosition, boolean isExpanded,
                                 View convertView, ViewGroup parent) {
            // A new TextView is built on every call and convertView is not reused, so each rebind
            // creates a fresh view.
            TextView tv = new TextView(MemberlistActivity.this);

            tv.setText("->FirstLevel");
            tv.setTextColor(Color.BLACK);
            tv.setTextSize(20);
            tv.setBackgroundColor(Color.BLUE);
            tv.setPadding(10, 7, 7, 7);

            return tv;
        }

        @Override
        public boolean hasStableIds() {
            // Reporting stable ids is consistent here because the ids equal positions and the
            // counts never change.
            return true;
        }

        @Override
        public boolean isChildSelectable(int groupPosition, int childPosition) {
            // First-level children report themselves as not selectable.
            return false;
        }

        @Override
        public Object getChild(int groupPosition, int childPosition) {
            return childPosition;
        }

        @Override
        public long getChildId(int groupPosition, int childPosition) {
            return childPosition;
        }

        @Override
        public int getChildrenCount(int groupPosition) {
            return 3;
        }

        @Override
        public View getChildView(int groupPosition, int childPosition,
                                 boolean isLastChild, View convertView, ViewGroup parent) {
            // Each child hosts a nested second-level expandable list
            CustExpListview SecondLevelexplv = new CustExpListview(MemberlistActivity.this);
            // Each call creates a new nested list and a new adapter. Any groups opened in a
            // second-level list start closed again whenever its child view is rebuilt.
            SecondLevelAdapter adap = new SecondLevelAdapter();
            SecondLevelexplv.setAdapter(adap);
            // Passing null removes the default expand and collapse arrow from the nested groups.
            SecondLevelexplv.setGroupIndicator(null);

            return SecondLevelexplv;
        }
    }






    /**
     * One group labelled "-->Second Level" with 5 children labelled "child". As in ParentLevel,
     * positions double as ids and convertView is not reused.
     */
    public class SecondLevelAdapter extends BaseExpandableListAdapter {



        @Override
        public Object getChild(int groupPosition, int childPosition) {
            return childPosition;
        }

        @Override
        public long getChildId(int groupPosition, int childPosition) {
            return childPosition;
        }

        @Override
        public View getChildView(int groupPosition, int childPosition,
                                 boolean isLastChild, View convertView, ViewGroup parent) {

            TextView tv = new TextView(MemberlistActivity.this);

            tv.setText("child");
            tv.setTextColor(Color.BLACK);
            tv.setTextSize(20);
            tv.setPadding(15, 5, 5, 5);
            tv.setBackgroundColor(Color.YELLOW);
            // Rows of a list view take AbsListView.LayoutParams. FILL_PARENT is the older name for
            // MATCH_PARENT, so each row asks for the full width and height the nested list offers.
            tv.setLayoutParams(new AbsListView.LayoutParams(
                    AbsListView.LayoutParams.FILL_PARENT,
                    AbsListView.LayoutParams.FILL_PARENT));
            return tv;

        }

        @Override
        public int getChildrenCount(int groupPosition) {
            return 5;
        }

        @Override
        public Object getGroup(int groupPosition) {
            return groupPosition;
        }

        @Override
        public int getGroupCount() {
            return 1;
        }

        @Override
        public long getGroupId(int groupPosition) {
            return groupPosition;
        }

        @Override
        public View getGroupView(int groupPosition, boolean isExpanded,
                                 View convertView, ViewGroup parent) {
            TextView tv = new TextView(MemberlistActivity.this);
            tv.setText("-->Second Level");
            tv.setTextColor(Color.BLACK);
            tv.setTextSize(20);
            tv.setPadding(12, 7, 7, 7);
            tv.setBackgroundColor(Color.RED);

            return tv;
        }

        @Override
        public boolean hasStableIds() {
            return true;
        }

        @Override
        public boolean isChildSelectable(int groupPosition, int childPosition) {
            // Unlike the first level, these leaf rows are selectable.
            return true;
        }
    }

    /**
     * ExpandableListView whose measurement replaces whatever size limits the enclosing row passes
     * in.
     */
    public class CustExpListview extends ExpandableListView {

        int intGroupPosition, intChildPosition, intGroupid;



        public CustExpListview(Context context) {
            super(context);
        }

        // Caps the nested list at 960 x 600 pixels
        @Override
        protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
            // The incoming specs are discarded. Even when the enclosing list measures this row
            // with an unbounded height, the nested list gets a finite upper bound, and AT_MOST
            // still lets it be smaller than that bound.
            widthMeasureSpec = MeasureSpec.makeMeasureSpec(960,
                    MeasureSpec.AT_MOST);
            heightMeasureSpec = MeasureSpec.makeMeasureSpec(600,
                    MeasureSpec.AT_MOST);
            super.onMeasure(widthMeasureSpec, heightMeasureSpec);

        }

    }

    /**
     * Wired to R.id.arrow by MemberlistActivity$$ViewBinder. It runs the activity's default back
     * handling, which finishes this screen unless something else consumes the press.
     */
    @OnClick(R.id.arrow)
    public void back() {
        super.onBackPressed();
    }

    /**
     * Wired to R.id.home_icon. It runs default back handling first, then starts Menu and calls
     * finish(), so this activity is removed even if the back press was consumed elsewhere.
     */
    @OnClick(R.id.home_icon)
    public void home() {
        super.onBackPressed();
        // The application context only supplies the package for the explicit Intent. The launch
        // itself goes through this activity's startActivity.
        Intent i = new Intent(getApplicationContext(), Menu.class);
        startActivity(i);
        finish();
    }
}

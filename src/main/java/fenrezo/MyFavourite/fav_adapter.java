/*
 * Renders each Events item as a list row showing its name, place, day and short month name, and an
 * RSVP label, and opens Fav_detailActivity with the event's details when the row is tapped.
 * getView parses the event's yyyy-MM-dd date into instance fields shared by every row. If a date
 * fails to parse, those fields keep whatever the previously parsed row left in them. Row views are
 * recycled, so each visibility and text is set on every call.
 */
package fenrezo.MyFavourite;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.suyashaijmf.R;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.List;

import fenrezo.EventsRsvp.Events;

public class fav_adapter extends ArrayAdapter<Events>  {

    Context context;
    int layoutResourceId;
    List<Events> items;
    Events events;
    /**
     * Written by every getView call and read later in the same call; a single copy serves all
     * rows.
     */
    int year1,day1,month1,hr,min;
    String day;

    String monthname,eventdate;

    public fav_adapter(Context context, int layoutResourceId, List<Events> items) {
        super(context, layoutResourceId, items);
        this.context = context;
        this.layoutResourceId = layoutResourceId;
        this.items = items;
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {


        // getItem reads from the list given to the constructor, the same list held in items.
        final Events rowitem = getItem(position);


        // Inflates only when the ListView offers no recycled row; otherwise the old row's views
        // are overwritten below.
        if (convertView == null) {
            LayoutInflater inflater = ((LayoutInflater) context.getSystemService(context.LAYOUT_INFLATER_SERVICE));
            convertView = inflater.inflate(layoutResourceId, parent, false);
        }


        final TextView title = (TextView) convertView.findViewById(R.id.title);

        TextView event_loc = (TextView) convertView.findViewById(R.id.event_loc);

        title.setText(rowitem.getEventName());

        event_loc.setText(rowitem.getEventPlace());








        final TextView ststus = (TextView) convertView.findViewById(R.id.txt_rsvp_status_event);

        TextView txt_month=(TextView)convertView.findViewById(R.id.txt_month);
        TextView txt_day=(TextView)convertView.findViewById(R.id.txt_day);


        // The VISIBLE branch is needed because a recycled row may have been hidden for an earlier
        // item with no name.
        if (rowitem.getEventName() ==null || rowitem.getEventName().equals("")) {
            title.setVisibility(View.GONE);
        } else {
            title.setVisibility(View.VISIBLE);
        }
        if (rowitem.getEventPlace() ==null||rowitem.getEventPlace().equals("")){
            event_loc.setVisibility(View.GONE);
        } else {
            event_loc.setVisibility(View.VISIBLE);
        }

        // Only the date part is parsed; any text after yyyy-MM-dd is ignored by parse(String).
        SimpleDateFormat df=new SimpleDateFormat("yyyy-MM-dd");


        try {


            Calendar calendar = Calendar.getInstance();

            calendar.setTime(df.parse(rowitem.getEventDate()));
            year1 = calendar.get(Calendar.YEAR);
            System.out.println("YEAR1 in event adapter"+year1);
            // Calendar.MONTH is zero-based, so an input month of 03 is stored as 2.
            month1=calendar.get(Calendar.MONTH);

            System.out.println("month1 in event adapter"+month1);
            day1 = calendar.get(Calendar.DAY_OF_MONTH);
            System.out.println("day1 in event adapter" + day1);
            // With a date-only pattern the parsed time is midnight, so hr and min come out as 0.
            hr=calendar.get(Calendar.HOUR);
            min=calendar.get(Calendar.MINUTE);


            // MMM gives the abbreviated month name in the device's default locale, which is what
            // txt_month shows.
            SimpleDateFormat monthDate = new SimpleDateFormat("MMM");
            monthname = monthDate.format(calendar.getTime());
            System.out.println(new SimpleDateFormat("MMM").format(calendar.getTime()));

            SimpleDateFormat month_date = new SimpleDateFormat("MMM");
            System.out.println("date" + month_date.format(calendar.getTime()));



        } catch (ParseException e) {

        }

        // Built as day-month-year with the zero-based month, so month 03 appears as 2 here.
        eventdate= String.valueOf(day1)+"-"+String.valueOf(month1)+"-"+String.valueOf(year1);


        txt_month.setText(monthname);

        // The day is not zero-padded, so the fifth shows as "5".
        txt_day.setText(String.valueOf(day1));






        // "yes" shows green "Going", "no" shows red "Not Going"; "", any other value, or null
        // leaves the text empty.
        ststus.setText("");
        if (rowitem.getStatus() != null) {
            if (rowitem.getStatus().equals("yes")){

                ststus.setText("Going");
                ststus.setTextColor(Color.parseColor("#327c1c"));
            }else if (rowitem.getStatus().equals("no")){
                ststus.setText("Not Going");
                ststus.setTextColor(Color.parseColor("#e22920"));
            }
            else if (rowitem.getStatus().equals("")){

                ststus.setText("");


            }
        }



        // The whole row layout takes the click, not just the title.
        RelativeLayout rel_row_event=(RelativeLayout)convertView.findViewById(R.id.rel_row_event);

        rel_row_event.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {


                // Each field is sent as its own extra, and the whole Events object is sent as
                // well.
                Intent i=new Intent(v.getContext(),Fav_detailActivity.class);
                i.putExtra("eventtime",rowitem.getEventTime());
                i.putExtra("eventdate",rowitem.getEventDate());
                i.putExtra("eventplace",rowitem.getEventPlace());
                i.putExtra("eventid",rowitem.getId());
                i.putExtra("status",rowitem.getStatus());
                i.putExtra("latitude",rowitem.getLatitude());
                System.out.println("latitude event-->"+rowitem.getLatitude());
                i.putExtra("longitude",rowitem.getLongitude());
                i.putExtra("desc",rowitem.getEvent_description());
                i.putExtra("eventname",rowitem.getEventName());

                events=new Events();
                // This is the list element at the clicked row's position, the same object as
                // rowitem.
                events=items.get(position);

                // putExtra only accepts this object because Events is Serializable or Parcelable,
                // so the detail screen receives a copy rather than this instance.
                i.putExtra("productdetails", events);

                // Starts the activity from the clicked view's context, which is the hosting
                // activity.
                v.getContext().startActivity(i);


            }
        });


        return convertView;
    }



}

/*
 * Builds each row of an event list: it shows the event's name and place, the day of the month and
 * short month name parsed from the event date, and a colored RSVP label. A tap on the row opens
 * Fav_detailActivity with the event's details as extras. getView does all the work for one row.
 * The date parts it shows are held in adapter fields that each call overwrites, so they only hold
 * the values for the row being bound at that moment.
 */
package fenrezo.EventsRsvp;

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
import java.util.Date;
import java.util.List;

import fenrezo.MyFavourite.Fav_detailActivity;

public class EventAdapter extends ArrayAdapter<Events> {

    Context context;
    int layoutResourceId;
    List<Events> items;
    Events events;
    String day;
    String monthname;
    String eventdate;
    /**
     * Date parts from the last date that parsed, shared by all rows and overwritten on each
     * getView call. month1 counts from zero, as Calendar.MONTH does. hr and min come out 0 because
     * the date pattern has no time part.
     */
    int month1,year1,day1,hr,min;



    public EventAdapter(Context context, int layoutResourceId, List<Events> items) {

        super(context, layoutResourceId, items);
        this.context = context;
        this.layoutResourceId = layoutResourceId;
        this.items = items;
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        final Events rowitem = getItem(position);
        // A recycled row view is reused when one is passed in, and layoutResourceId is inflated
        // only otherwise. Every visibility, text and listener below must therefore be set on each
        // call, or the row would keep what an earlier row left.
        View view = convertView;
        if (view == null) {
            LayoutInflater inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
            view = inflater.inflate(layoutResourceId, parent, false);
        }
        TextView txteventname                     = (TextView)view.findViewById(R.id.title);
        TextView txteventplace                 = (TextView)view.findViewById(R.id.event_loc);
        txteventname.setText(rowitem.getEventName());
        txteventplace.setText(rowitem.getEventPlace());

        TextView txtrsvpstatus=(TextView)view.findViewById(R.id.txt_rsvp_status_event);
        TextView txtmonth=(TextView)view.findViewById(R.id.txt_month);
        TextView txtday=(TextView)view.findViewById(R.id.txt_day);

        // An empty name or place hides its view instead of leaving a blank line. Both branches are
        // needed because a recycled view may still be hidden from an earlier row.
        if(rowitem.getEventName()==null || rowitem.getEventName().equals("")){
            txteventname.setVisibility(View.GONE);
        } else {
            txteventname.setVisibility(View.VISIBLE);
        }
        if(rowitem.getEventPlace()==null || rowitem.getEventPlace().equals("")){
            txteventplace.setVisibility(View.GONE);
        } else {
            txteventplace.setVisibility(View.VISIBLE);
        }

        // split the event date into day, month and year for the row
        SimpleDateFormat dateFormatpass = new SimpleDateFormat("yyyy-MM-dd");
        Date datepass;
        // The date must match yyyy-MM-dd; a month part of 03 gives month1 2 and a three-letter
        // month name in the device's default locale. If parsing fails, the catch does nothing, so
        // the row shows whatever day and month the previous parse left in the fields.
        try {
            datepass = dateFormatpass.parse(rowitem.getEventDate());
            Calendar calender1 = Calendar.getInstance();
            calender1.setTime(datepass);
            year1 = calender1.get(Calendar.YEAR);
            System.out.println("YEAR1 in event adapter" + year1);
            month1 = calender1.get(Calendar.MONTH);
            System.out.println("month1 in event adapter" + month1);
            day1 = calender1.get(Calendar.DAY_OF_MONTH);
            System.out.println("day1 in event adapter" + day1);
            hr = calender1.get(Calendar.HOUR);
            min=calender1.get(Calendar.MINUTE);
            SimpleDateFormat month_date = new SimpleDateFormat("MMM");
            String month_name = month_date.format(calender1.getTime());
            monthname=month_name;
            System.out.println(month_date.format(calender1.getTime()));
            System.out.println("date" + month_date.format(calender1.getTime()));

        } catch (ParseException ex) {
        }

        // Uses the zero-based month, so a date whose month part is 03 and day part is 07 yields
        // 7-2 followed by the year.
        eventdate=day1+"-"+month1+"-"+year1;

        txtmonth.setText(monthname);
        txtday.setText(String.valueOf(day1));

        // "yes" and "no" set the label; any other status, or null, leaves it empty.
        txtrsvpstatus.setText("");
        if(rowitem.getStatus()!=null) {
            if (rowitem.getStatus().equals("yes")) {
                txtrsvpstatus.setText("Going");
                // Colors are parsed from hex strings and applied only together with visible text,
                // so a leftover color on an empty label has no visible effect.
                txtrsvpstatus.setTextColor(Color.parseColor("#327c1c"));
            } else if (rowitem.getStatus().equals("no")) {
                txtrsvpstatus.setText("Not Going");
                txtrsvpstatus.setTextColor(Color.parseColor("#e22920"));
            } else if(rowitem.getStatus().equals("")){
                txtrsvpstatus.setText("");
            }

        }

        RelativeLayout rel_event_list=(RelativeLayout)view.findViewById(R.id.rel_row_event);

        // A new listener is set on each bind and replaces the one a recycled view carried, so a
        // tap always sends the event the row currently shows.
        rel_event_list.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent in_send=new Intent(v.getContext(),Fav_detailActivity.class);
                in_send.putExtra("eventtime",rowitem.getEventTime());
                in_send.putExtra("eventdate",rowitem.getEventDate());
                in_send.putExtra("eventplace",rowitem.getEventPlace());
                in_send.putExtra("eventid",rowitem.getId());
                in_send.putExtra("status",rowitem.getStatus());
                in_send.putExtra("latitude",rowitem.getLatitude());
                System.out.println("latitude event-->"+rowitem.getLatitude());
                in_send.putExtra("longitude",rowitem.getLongitude());
                in_send.putExtra("desc",rowitem.getEvent_description());
                in_send.putExtra("eventname",rowitem.getEventName());
                events  = new Events();
                events=items.get(position);

                // Besides the separate extras, the whole Events object at this position is
                // attached under productdetails; putExtra accepts an object only when its type is
                // Serializable or Parcelable.
                in_send.putExtra("productdetails",events);
                v.getContext().startActivity(in_send);
            }
        });

        return view;
    }
}

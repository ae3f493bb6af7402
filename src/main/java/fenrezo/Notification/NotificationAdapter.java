/*
 * Adapts a list of Notification objects to rows showing each notification's message and its
 * date-time text. Recycled row views are reused when available, and both texts are rewritten on
 * every call, so no stale values remain.
 */
package fenrezo.Notification;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.TextView;

import com.suyashaijmf.R;

import java.util.List;

public class NotificationAdapter extends ArrayAdapter<Notification> {

    Context context;
    int layoutResourceId;
    List<Notification> items;
    Notification notification;
    int year1,day1,month1,hr,min;
    String day;

    String monthname,eventdate;

    public NotificationAdapter(Context context, int layoutResourceId, List<Notification> items) {
        super(context, layoutResourceId, items);
        this.context = context;
        this.layoutResourceId = layoutResourceId;
        this.items = items;
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {


        final Notification rowitem = getItem(position);


        // Inflates a row from the layout id passed to the constructor only when no recycled view
        // is supplied.
        if (convertView == null) {
            LayoutInflater inflater = ((LayoutInflater) context.getSystemService(context.LAYOUT_INFLATER_SERVICE));
            convertView = inflater.inflate(layoutResourceId, parent, false);
        }


        TextView textnoti = (TextView) convertView.findViewById(R.id.txt_noti);

        TextView textdate = (TextView) convertView.findViewById(R.id.textdate);

        textnoti.setText(rowitem.getMessage());
        // getDateTime is shown as returned, with no parsing or formatting.
        textdate.setText(rowitem.getDateTime());








        return convertView;
    }



}

/*
 * ArrayAdapter that turns each Event_RowItems into a row. getView reuses the recycled convertView
 * when one is passed and otherwise inflates layoutResourceId without attaching it. It then looks
 * up four TextViews by id and fills them with the item's title, short description, date and place.
 */
package fenrezo.EventsAndNews;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.TextView;

import com.suyashaijmf.R;

import java.util.List;

public class Event_Adapter extends ArrayAdapter<Event_RowItems> {
	Context context;
	int layoutResourceId;
	List<Event_RowItems> items;

	public Event_Adapter(Context context, int layoutResourceId,
			List<Event_RowItems> items) {
		super(context, layoutResourceId, items);
		this.context = context;
		this.layoutResourceId = layoutResourceId;
		this.items = items;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		View view = convertView;
		Event_RowItems rowItem = getItem(position);
		if (convertView == null) {
			LayoutInflater inflater = ((LayoutInflater) context
					.getSystemService(Context.LAYOUT_INFLATER_SERVICE));
			view = inflater.inflate(layoutResourceId, parent, false);
		}
		// The views are looked up on every call with no holder, so the layout passed in must
		// contain all four ids, or setText is called on a null view.
		TextView EventTitle = (TextView) view.findViewById(R.id.Event_txttitle);
		TextView EventShortDescription = (TextView) view.findViewById(R.id.Event_txtshortDescription);
		TextView EventDate = (TextView) view.findViewById(R.id.Event_txtDate);
		TextView EventPlace = (TextView) view.findViewById(R.id.Event_txtPlace);
		EventTitle.setText(rowItem.getEventTitle());
		EventShortDescription.setText(rowItem.getEventShortDescription());
		EventDate.setText(rowItem.getEventDate());
		EventPlace.setText(rowItem.getEventPlace());

		return view;
	}

}

/*
 * Binds each YearlistResponse to a row inflated from the layout id given to the constructor and
 * sets that row's txt_year text to the year. A recycled row is reused as it is, with only its text
 * replaced.
 */
package fenrezo.photo;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.TextView;

import com.suyashaijmf.R;

import java.util.List;

/**
 * List adapter that shows one year per YearlistResponse.
 */
public class YearAdapter extends ArrayAdapter<YearlistResponse> {
    Context context;
    int layoutResourceId;
    List<YearlistResponse> items;

    public YearAdapter(Context context, int layoutResourceId, List<YearlistResponse> items) {
        super(context, layoutResourceId, items);
        this.context = context;
        this.layoutResourceId = layoutResourceId;
        this.items = items;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        View view = convertView;
        YearlistResponse item = getItem(position);
        if (convertView == null) {
            LayoutInflater inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
            view = inflater.inflate(layoutResourceId, parent, false);
        }

        // The lookup runs on every call, recycled or not, so the layout must contain txt_year or
        // setText throws NullPointerException.
        TextView txtYear = (TextView) view.findViewById(R.id.txt_year);
        txtYear.setText(item.getYear());
        return view;
    }
}

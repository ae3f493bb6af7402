/*
 * Feeds a grid with one cell per title, pairing titles[i] with icons[i]. A cell is inflated from
 * row_menu_grid only when no recycled view is offered. A ViewHolder is stored as the view's tag,
 * so findViewById runs once per cell view rather than on each bind.
 */
package fenrezo;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.suyashaijmf.R;

/**
 * Adapter of the grid menu: each cell shows an icon and its title.
 */
public class menu_grid_adapter extends BaseAdapter {

    Context context;
    int[] icons;
    String[] titles;
    LayoutInflater inflater;

    public menu_grid_adapter(Context context, int[] icons, String[] titles) {
        this.context = context;
        this.icons = icons;
        this.titles = titles;
        inflater = LayoutInflater.from(context);
    }

    @Override
    public int getCount() {
        // The count follows titles alone, so icons needs at least as many entries or getView
        // throws ArrayIndexOutOfBoundsException.
        return titles.length;
    }

    @Override
    public Object getItem(int position) {
        return titles[position];
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder holder;
        if (convertView == null) {
            convertView = inflater.inflate(R.layout.row_menu_grid, parent, false);
            holder = new ViewHolder();
            holder.icon = (ImageView) convertView.findViewById(R.id.img_grid_icon);
            holder.title = (TextView) convertView.findViewById(R.id.txt_grid_title);
            convertView.setTag(holder);
        } else {
            // A recycled view already carries its holder, so only its image and text are reset
            // below.
            holder = (ViewHolder) convertView.getTag();
        }
        holder.icon.setImageResource(icons[position]);
        holder.title.setText(titles[position]);
        return convertView;
    }

    static class ViewHolder {
        ImageView icon;
        TextView title;
    }
}

/*
 * RecyclerView adapter that shows NewsData items as row_event rows and opens the detail screen on
 * tap. It keeps the list reference it is given, so getItemCount and onBindViewHolder see later
 * changes to that list, though the view is redrawn only when the adapter is notified. Each
 * DirViewHolder finds its views once and registers a click listener that sends the tapped item to
 * EventListItemDetails.
 */
package fenrezo.EventsAndNews;

import android.content.Context;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.suyashaijmf.R;

import java.util.List;

public class NewsecyAdapter extends RecyclerView.Adapter<NewsecyAdapter.DirViewHolder> {

     List<NewsData> items;
     Context context;
     NewsData rowitem;

    public NewsecyAdapter(Context context, List<NewsData> items) {
        this.items = items;
        this.context = context;
    }

    @Override
    public DirViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {

        // Inflated against the list (not attached) so the layout_* attributes on row_event's root
        // apply.
        DirViewHolder holder = new DirViewHolder(LayoutInflater
                .from(viewGroup.getContext()).inflate(R.layout.row_event, viewGroup, false));
        return holder;

    }

    @Override
    public void onBindViewHolder(DirViewHolder holder, int position) {

        // Date and time share one view joined by two spaces, so date "D" and time "T" give "D  T";
        // string concatenation shows a null part as the word null.
        holder.eventTitle.setText(items.get(position).getTitle());
        holder.eventShortDescription.setText(items.get(position).getShortDescription());
        holder.eventDate.setText(items.get(position).getDate()+"  "+items.get(position).getTime());
        holder.eventPlace.setText(items.get(position).getPlace());
        // A null or empty image address shows the bundled newssample drawable; setting it also
        // replaces any image left in a recycled row.
        if (items.get(position).getImage() != null && !items.get(position).getImage().equals("")) {
            Glide.with(context).load(items.get(position).getImage()).into(holder.img_news);

        } else {
            holder.img_news.setImageResource(R.drawable.newssample);
        }

    }



    @Override
    public int getItemCount() {

        return items.size();
    }

    class DirViewHolder extends RecyclerView.ViewHolder {

         TextView eventTime;
         TextView eventTitle;
         TextView eventShortDescription;
         TextView eventDate;
         TextView eventPlace;
        RelativeLayout row_news;
        ImageView img_news;

        public DirViewHolder(View v) {
            super(v);

            row_news = (RelativeLayout) v.findViewById(R.id.row_news);
            eventTitle = (TextView) v.findViewById(R.id.Event_txttitle);
            eventShortDescription = (TextView) v.findViewById(R.id.Event_txtshortDescription);
            eventDate = (TextView) v.findViewById(R.id.Event_txtDate);
            eventPlace = (TextView) v.findViewById(R.id.Event_txtPlace);
            img_news=(ImageView)v.findViewById(R.id.img_news);

            row_news.setOnClickListener(new View.OnClickListener() {

                @Override
                public void onClick(View arg0)
                {

                    rowitem=new NewsData();
                    // getLayoutPosition gives the row's position in the latest layout, so the item
                    // sent matches the row the user saw; rowitem is one field shared by all
                    // holders and holds the item tapped last.
                    rowitem = items.get(getLayoutPosition());
                    Intent i = new Intent(context, EventListItemDetails.class);
                    i.putExtra("data", rowitem);
                    context.startActivity(i);
                }
            });

        }

    }

}

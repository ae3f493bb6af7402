/*
 * Turns each offer_response into a row of the offers list, showing its product, text, link and
 * image. getView reuses a recycled row when one is given, fills its views from the item at that
 * position, and makes the row's container open Offer_WebView. The item's link is passed under the
 * "link" extra, which Offer_WebView reads.
 */
package fenrezo.Offer;

import android.content.Context;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.suyashaijmf.R;

import java.util.List;

public class Offer_Adapter extends ArrayAdapter<offer_response> {
    Context context;
    int layoutResourceId;
    List<offer_response> items;
    offer_response offers;
    /**
     * The context and layout id are kept for inflating rows; the list is also passed to
     * ArrayAdapter, which getItem reads.
     */
    public Offer_Adapter(Context context, int layoutResourceId, List<offer_response> data) {
        super(context, layoutResourceId, data);
        this.context = context;
        this.layoutResourceId = layoutResourceId;
        this.items = data;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {

        final offer_response rowitem = getItem(position);
        View row=convertView;
        // Inflation happens only when there is no recycled row. attachToRoot is false because
        // ListView adds the row itself.
        if (row == null) {
            LayoutInflater inflater = (LayoutInflater) context.getSystemService(context.LAYOUT_INFLATER_SERVICE);
            row = inflater.inflate(layoutResourceId, parent, false);
        }
        ImageView Offer_image=(ImageView)row.findViewById(R.id.Offer_img_image);
        TextView Product=(TextView)row.findViewById(R.id.Offer_prdouct);
        TextView Text=(TextView)row.findViewById(R.id.Offer_text);
        TextView link=(TextView)row.findViewById(R.id.Offer_link);
        LinearLayout lnr=(LinearLayout)row.findViewById(R.id.lnr);
        Product.setText(rowitem.getOfferProduct());
        Text.setText(rowitem.getOfferText());
        link.setText(rowitem.getOfferLink());

        // Glide loads the image asynchronously into the row's ImageView, keyed to the view, so a
        // recycled row gets the new item's image.
        Glide.with(context).load(rowitem.getOfferImage()).into(Offer_image);
        // The listener is set again on every call, so a recycled row opens the link of its current
        // item rather than the previous one.
        lnr.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent i=new Intent(v.getContext(),Offer_WebView.class);
                i.putExtra("link",rowitem.getOfferLink());
                v.getContext().startActivity(i);
            }
        });

        return row;
    }
}

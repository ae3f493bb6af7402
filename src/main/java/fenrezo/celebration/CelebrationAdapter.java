/*
 * Binds each celebration item to a list row, filling in name, phone and email text and a photo,
 * and showing the spouse name and photo only for items whose type is "doa". getView inflates a row
 * once, caches its child views in a Viewholder stored as the row's tag, and reuses that holder
 * when the list recycles the row. Images load through Glide, with R.drawable.contact as the
 * fallback when a URL is null or empty.
 */
package fenrezo.celebration;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.suyashaijmf.R;

import java.util.List;

@SuppressWarnings("deprecation")
public class CelebrationAdapter extends ArrayAdapter<Celebration_RowItems> {
	Context context;
	int layoutResourceId;
	/**
	 * This is the same list handed to the ArrayAdapter superclass, which is what getItem reads
	 * from.
	 */
	List<Celebration_RowItems> items;
    Celebration_RowItems rowitem;
	int pos;

	
	public CelebrationAdapter(Context context, int layoutResourceId,
			List<Celebration_RowItems> items) {
		super(context, layoutResourceId, items);
		this.context = context;
		this.layoutResourceId = layoutResourceId;
		this.items = items;
	}
	
	/*private view holder class*/
	private class Viewholder {
		/**
		 * These child views are looked up once per inflated row, so a recycled row skips the
		 * repeated findViewById calls.
		 */
		TextView txtName, txt_phone, txt_email,txt_spouseName;
		ImageView cel_img,cel_spouse_img;
		
	}

	@Override
	public View getView(int position, View convertview, ViewGroup parent) { 
		this.pos = position;
		View row = convertview;
		Viewholder viewholder = null;		

		// A null convertView means no recycled row is available, so the layout is inflated and a
		// new holder is attached to it as its tag.
		if (row == null) {
			LayoutInflater inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
			row = inflater.inflate(layoutResourceId, parent, false);
			viewholder = new Viewholder();
			viewholder.txtName = (TextView) row.findViewById(R.id.celb_txtname);
			viewholder.txt_phone = (TextView) row.findViewById(R.id.celb_txtphone);
			viewholder.txt_email = (TextView) row.findViewById(R.id.celb_txtemail);
			viewholder.txt_spouseName = (TextView) row.findViewById(R.id.celb_txtspousename);
			viewholder.cel_img= (ImageView) row.findViewById(R.id.img_cel);
			viewholder.cel_spouse_img= (ImageView) row.findViewById(R.id.img_cel_spouse);

			row.setTag(viewholder);
		} else {
			viewholder = (Viewholder) row.getTag();
		}
		
		viewholder = (Viewholder) row.getTag();
		//setting text data
		rowitem = getItem(position);
		viewholder.txtName.setText(rowitem.getName());		
		viewholder.txt_phone.setText(rowitem.getPhone());
		viewholder.txt_email.setText(rowitem.getEmail());
		// A URL is loaded only when it is non-null and non-empty; otherwise the placeholder is
		// loaded, so a recycled row never keeps the previous item's photo.
		if (rowitem.getImgurl() != null && !rowitem.getImgurl().equals("")) {
			Glide.with(context).load(rowitem.getImgurl()).into(viewholder.cel_img);
		}
		else
		{
			Glide.with(context).load(R.drawable.contact).into(viewholder.cel_img);
		}
		// if type is doa shows spouse data, else hides it
		if(rowitem.getType().equals("doa")){
			viewholder.txt_spouseName.setVisibility(View.VISIBLE);
			viewholder.cel_spouse_img.setVisibility(View.VISIBLE);
			viewholder.txt_spouseName.setText(rowitem.getSpouse());
			if (rowitem.getSpouseImg_url() != null && !rowitem.getSpouseImg_url().equals("")) {
				Glide.with(context).load(rowitem.getSpouseImg_url()).into(viewholder.cel_spouse_img);
			}
			else
			{
				Glide.with(context).load(R.drawable.contact).into(viewholder.cel_spouse_img);
			}

			
		} else {
			// Both branches set visibility because rows are reused: without hiding here, a row
			// recycled from a "doa" item would keep showing its spouse views. getType must not
			// return null, since equals is called on it.
			viewholder.txt_spouseName.setVisibility(View.GONE);
			viewholder.cel_spouse_img.setVisibility(View.GONE);
		}

		return row;
	}
	@Override
	public Celebration_RowItems getItem(int position) {
		return super.getItem(position);
	}

	@Override
	public int getPosition(Celebration_RowItems item) {
		return super.getPosition(item);
	}

	@Override
	public long getItemId(int position) {
		return super.getItemId(position);
	}
	
	/**
	 * Every row reports itself as enabled, so each one can be clicked or selected.
	 */
	@Override
	public boolean isEnabled(int position) {
		return true;
	}
}

/*
 * Binds three views from the offer screen's layout into the OfferActivity fields and clears them
 * again. bind looks up each id with findRequiredView, so a missing view makes binding fail, and
 * then casts it to the field's type. unbind sets the same three fields back to null.
 */
package fenrezo.Offer;

import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.suyashaijmf.R;

public class OfferActivity$$ViewBinder<T extends OfferActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // The description string names the target field, so a binding error says which field could not
    // be filled.
    view = finder.findRequiredView(source, R.id.list_offer, "field 'list_offer'");
    target.list_offer = finder.castView(view, R.id.list_offer, "field 'list_offer'");
    view = finder.findRequiredView(source, R.id.toolbar_title, "field 'txt_title'");
    target.txt_title = finder.castView(view, R.id.toolbar_title, "field 'txt_title'");
    view = finder.findRequiredView(source, R.id.txt_no_record, "field 'txt_no_record'");
    target.txt_no_record = finder.castView(view, R.id.txt_no_record, "field 'txt_no_record'");
  }

  @Override public void unbind(T target) {
    target.list_offer = null;
    target.txt_title = null;
    target.txt_no_record = null;
  }
}

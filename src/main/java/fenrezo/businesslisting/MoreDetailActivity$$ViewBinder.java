/*
 * Binds nine TextView fields of a MoreDetailActivity to views found by resource id in the given
 * source, and routes clicks on the arrow view to the activity's back method. bind assigns the
 * fields; unbind sets them back to null.
 */
package fenrezo.businesslisting;

import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.suyashaijmf.R;

public class MoreDetailActivity$$ViewBinder<T extends MoreDetailActivity> implements ButterKnife.ViewBinder<T> {
  /**
   * Each field goes through findRequiredView, so a missing id makes the bind fail. castView then
   * converts the view to the field's type. The quoted strings only name the field or method in
   * that failure message.
   */
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    target.txt_product = finder.castView(finder.findRequiredView(source, R.id.txt_blist_detail_product, "field 'txt_product'"), R.id.txt_blist_detail_product, "field 'txt_product'");
    target.txt_hrs = finder.castView(finder.findRequiredView(source, R.id.txt_blisting_hrs, "field 'txt_hrs'"), R.id.txt_blisting_hrs, "field 'txt_hrs'");
    target.txt_label_cat = finder.castView(finder.findRequiredView(source, R.id.txt_label_cat, "field 'txt_label_cat'"), R.id.txt_label_cat, "field 'txt_label_cat'");
    target.txt_label_email = finder.castView(finder.findRequiredView(source, R.id.txt_label_email, "field 'txt_label_email'"), R.id.txt_label_email, "field 'txt_label_email'");
    target.txt_label_phn = finder.castView(finder.findRequiredView(source, R.id.txt_label_phn, "field 'txt_label_phn'"), R.id.txt_label_phn, "field 'txt_label_phn'");
    target._txt_label_address = finder.castView(finder.findRequiredView(source, R.id._txt_label_address, "field '_txt_label_address'"), R.id._txt_label_address, "field '_txt_label_address'");
    target.txt_labrl_founded = finder.castView(finder.findRequiredView(source, R.id.txt_labrl_founded, "field 'txt_labrl_founded'"), R.id.txt_labrl_founded, "field 'txt_labrl_founded'");
    target.txt_label_product = finder.castView(finder.findRequiredView(source, R.id.txt_label_product, "field 'txt_label_product'"), R.id.txt_label_product, "field 'txt_label_product'");
    target.txt_label_hrs = finder.castView(finder.findRequiredView(source, R.id.txt_label_hrs, "field 'txt_label_hrs'"), R.id.txt_label_hrs, "field 'txt_label_hrs'");
    View view;
    // Here the message says "method 'back'" because this view is looked up to attach a click
    // handler, not to fill a field.
    view = finder.findRequiredView(source, R.id.arrow, "method 'back'");
    // DebouncingOnClickListener filters out rapid repeated clicks before it calls doClick, so a
    // double tap does not call back() twice in a row.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(
        View p0
      ) {
        target.back();
      }
    });
  }

  /**
   * Only the nine fields are cleared. The arrow's listener stays attached and keeps its reference
   * to target.
   */
  @Override public void unbind(final T target) {
    target.txt_product = null;
    target.txt_hrs = null;
    target.txt_label_cat = null;
    target.txt_label_email = null;
    target.txt_label_phn = null;
    target._txt_label_address = null;
    target.txt_labrl_founded = null;
    target.txt_label_product = null;
    target.txt_label_hrs = null;
  }
}

/*
 * Connects BlistingDetail's annotated members to the views of its content layout. bind looks up
 * each required view in source and casts it into the matching target field. It then attaches
 * debounced click listeners that forward taps to five of the target's methods, and unbind later
 * clears the fields again. bind has to run after the layout is set, because every lookup is
 * required to succeed.
 */
package fenrezo.businesslisting;

import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.suyashaijmf.R;

public class BlistingDetail$$ViewBinder<T extends fenrezo.businesslisting.BlistingDetail> implements ButterKnife.ViewBinder<T> {
  /**
   * findRequiredView throws when an id is absent from source, and the quoted text names the field
   * or method in that error. The one view variable is reused for each lookup.
   */
  @Override    public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.list_family, "field 'list_family'");
    // castView casts to the declared field type, so a layout view of another type fails here at
    // bind time rather than when it is first used.
    target.list_family = finder.castView(view, R.id.list_family, "field 'list_family'");
    view = finder.findRequiredView(source, R.id.txt_blist_detail_product, "field 'txt_product'");
    target.txt_product = finder.castView(view, R.id.txt_blist_detail_product, "field 'txt_product'");
    view = finder.findRequiredView(source, R.id.txt_blisting_hrs, "field 'txt_hrs'");
    target.txt_hrs = finder.castView(view, R.id.txt_blisting_hrs, "field 'txt_hrs'");
    view = finder.findRequiredView(source, R.id.txt_label_cat, "field 'txt_label_cat'");
    target.txt_label_cat = finder.castView(view, R.id.txt_label_cat, "field 'txt_label_cat'");
    view = finder.findRequiredView(source, R.id.txt_label_email, "field 'txt_label_email'");
    target.txt_label_email = finder.castView(view, R.id.txt_label_email, "field 'txt_label_email'");
    view = finder.findRequiredView(source, R.id.txt_label_phn, "field 'txt_label_phn'");
    target.txt_label_phn = finder.castView(view, R.id.txt_label_phn, "field 'txt_label_phn'");
    view = finder.findRequiredView(source, R.id._txt_label_address, "field '_txt_label_address'");
    target._txt_label_address = finder.castView(view, R.id._txt_label_address, "field '_txt_label_address'");
    view = finder.findRequiredView(source, R.id.txt_labrl_founded, "field 'txt_labrl_founded'");
    target.txt_labrl_founded = finder.castView(view, R.id.txt_labrl_founded, "field 'txt_labrl_founded'");
    view = finder.findRequiredView(source, R.id.txt_label_product, "field 'txt_label_product'");
    target.txt_label_product = finder.castView(view, R.id.txt_label_product, "field 'txt_label_product'");
    view = finder.findRequiredView(source, R.id.txt_label_hrs, "field 'txt_label_hrs'");
    target.txt_label_hrs = finder.castView(view, R.id.txt_label_hrs, "field 'txt_label_hrs'");
    // Each listener ignores the clicked view and calls a no-argument method on target.
    // DebouncingOnClickListener drops clicks that arrive while an earlier click is still being
    // handled, so rapid repeated taps do not each run the method.
    view = finder.findRequiredView(source, R.id.arrow, "method 'back'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(
        View p0
      ) {
        target.back();
      }
    });
    // btn_detail, btn_photo, btn_working_hrs and btn_map have no fields; they are looked up only
    // to receive listeners.
    view = finder.findRequiredView(source, R.id.btn_detail, "method 'more_detail'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(
        View p0
      ) {
        target.more_detail();
      }
    });
    view = finder.findRequiredView(source, R.id.btn_photo, "method 'photo'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(
        View p0
      ) {
        target.photo();
      }
    });
    view = finder.findRequiredView(source, R.id.btn_working_hrs, "method 'workinghrs'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(
        View p0
      ) {
        target.workinghrs();
      }
    });
    view = finder.findRequiredView(source, R.id.btn_map, "method 'map'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(
        View p0
      ) {
        target.map();
      }
    });
  }

  /**
   * Only the ten bound fields are cleared. The click listeners stay attached to their views and
   * keep a reference to target.
   */
  @Override    public void unbind(T target) {
    target.list_family = null;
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

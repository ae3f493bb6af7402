/*
 * Assigns RegistrationActivity's two spinners from the layout by id when ButterKnife binds it, and
 * sets both back to null on unbind.
 */
package fenrezo;

import android.view.View;
import android.widget.Spinner;

import butterknife.ButterKnife;

import com.suyashaijmf.R;

public class RegistrationActivity$$ViewBinder<T extends fenrezo.RegistrationActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView fails with the given description when the id is absent from the source, so
    // a layout missing either spinner stops binding.
    view = finder.findRequiredView(source, R.id.spin_state, "field 'spin_state'");
    target.spin_state = (Spinner) finder.castView(view, R.id.spin_state, "field 'spin_state'");
    view = finder.findRequiredView(source, R.id.spin_business_cat, "field 'spin_category'");
    target.spin_category = (Spinner) finder.castView(view, R.id.spin_business_cat, "field 'spin_category'");
  }

  @Override public void unbind(T target) {
    target.spin_state = null;
    target.spin_category = null;
  }
}

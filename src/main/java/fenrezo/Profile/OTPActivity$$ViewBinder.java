/*
 * Connects three buttons in the OTP layout to click methods on the activity. Each view is looked
 * up through ButterKnife's finder and given a debouncing listener, so taps in quick succession run
 * the handler only once.
 */
package fenrezo.Profile;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.suyashaijmf.R;

public class OTPActivity$$ViewBinder<T extends OTPActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView fails with an error naming this method if the id is absent from the layout.
    view = finder.findRequiredView(source, R.id.btn_get_register, "method 'btn_get_registerClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(
          View p0) {
        target.btn_get_registerClick();
      }
    });
    view = finder.findRequiredView(source, R.id.btn_get_otp, "method 'getotpClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(
          View p0) {
        target.getotpClick();
      }
    });
    view = finder.findRequiredView(source, R.id.btn_get_login, "method 'btn_get_loginClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(
          View p0) {
        target.btn_get_loginClick();
      }
    });
  }

  /**
   * bind stores no views on the target, so there is nothing to clear.
   */
  @Override public void unbind(T target) {
  }
}

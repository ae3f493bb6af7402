/*
 * ButterKnife view binder for SinglePhoto. bind assigns txt_name_moment and sends clicks on the
 * arrow to back() through a DebouncingOnClickListener, and unbind clears the field.
 */
package fenrezo.photo;

import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.suyashaijmf.R;

public class SinglePhoto$$ViewBinder<T extends SinglePhoto> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.txt_name_moment, "field 'txt_name_moment'");
    target.txt_name_moment = finder.castView(view, R.id.txt_name_moment, "field 'txt_name_moment'");
    // The debouncing listener ignores a click that arrives before the previous one has been
    // handled, so a double tap does not call back() twice.
    view = finder.findRequiredView(source, R.id.arrow, "method 'back'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.back();
      }
    });
  }

  @Override public void unbind(T target) {
    target.txt_name_moment = null;
  }
}

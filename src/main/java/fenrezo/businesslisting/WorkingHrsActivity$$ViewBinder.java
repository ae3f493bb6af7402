/*
 * Binds WorkingHrsActivity's two TextView fields by id and routes clicks on the arrow view to its
 * back method. unbind clears both fields but leaves the click listener attached.
 */
package fenrezo.businesslisting;

import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.suyashaijmf.R;

public class WorkingHrsActivity$$ViewBinder<T extends WorkingHrsActivity> implements ButterKnife.ViewBinder<T> {
  /**
   * A missing id fails the bind through findRequiredView.
   */
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    target.txt_label_hrs = finder.castView(finder.findRequiredView(source, R.id.txt_label_hrs, "field 'txt_label_hrs'"), R.id.txt_label_hrs, "field 'txt_label_hrs'");
    target.txt_hrs = finder.castView(finder.findRequiredView(source, R.id.txt_blisting_hrs, "field 'txt_hrs'"), R.id.txt_blisting_hrs, "field 'txt_hrs'");
    View view;
    view = finder.findRequiredView(source, R.id.arrow, "method 'back'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(
        View p0
      ) {
        target.back();
      }
    });
  }

  @Override public void unbind(final T target) {
    target.txt_label_hrs = null;
    target.txt_hrs = null;
  }
}

/*
 * Connects a CommiteeActivity to its views. bind sets list_dir from R.id.list_dir and routes
 * clicks on R.id.btn_dirSearch to btn_dirSearchClick through a debouncing listener. unbind clears
 * only list_dir. findRequiredView throws when either view is missing from the layout, using the
 * given description in the error.
 */
package fenrezo.committee;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.suyashaijmf.R;

public class CommiteeActivity$$ViewBinder<T extends CommiteeActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.list_dir, "field 'list_dir'");
    target.list_dir = finder.castView(view, R.id.list_dir, "field 'list_dir'");
    view = finder.findRequiredView(source, R.id.btn_dirSearch, "method 'btn_dirSearchClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.btn_dirSearchClick();
      }
    });
  }

  @Override public void unbind(T target) {
    target.list_dir = null;
  }
}

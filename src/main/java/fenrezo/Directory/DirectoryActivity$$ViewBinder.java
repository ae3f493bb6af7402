/*
 * Connects DirectoryActivity to its layout. bind looks up the required list and search-button
 * views by id, stores the list in the activity's field and routes search clicks to
 * btn_dirSearchClick. unbind clears that field again.
 */
package fenrezo.Directory;

import android.view.View;

import com.suyashaijmf.R;

public class DirectoryActivity$$ViewBinder<T extends fenrezo.Directory.DirectoryActivity> implements butterknife.ButterKnife.ViewBinder<T> {
  @Override public void bind(final butterknife.ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.list_dir, "field 'list_dir'");
    target.list_dir = finder.castView(view, R.id.list_dir, "field 'list_dir'");
    view = finder.findRequiredView(source, R.id.btn_dirSearch, "method 'btn_dirSearchClick'");
    view.setOnClickListener(
      new butterknife.internal.DebouncingOnClickListener() {
        @Override public void doClick(
          android.view.View p0
        ) {
          target.btn_dirSearchClick();
        }
      });
  }

  @Override public void unbind(T target) {
    target.list_dir = null;
  }
}

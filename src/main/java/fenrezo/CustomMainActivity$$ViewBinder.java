/*
 * Looks up the required grid_menu view of a CustomMainActivity and stores it in the target's field
 * during bind; unbind sets that field back to null.
 */
package fenrezo;

import android.view.View;
import android.widget.GridView;

import butterknife.ButterKnife;

import com.suyashaijmf.R;

public class CustomMainActivity$$ViewBinder<T extends CustomMainActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.grid_menu, "field 'grid_menu'");
    target.grid_menu = finder.castView(view, R.id.grid_menu, "field 'grid_menu'");
  }

  @Override public void unbind(T target) {
    target.grid_menu = null;
  }
}

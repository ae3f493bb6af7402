/*
 * Butter Knife binder for MomentbyyearActivity. bind looks up the grid, title, event name and
 * empty-state text by ID, throwing with the quoted field name when one is missing. It also
 * attaches a debounced click listener to the arrow that calls back(). unbind nulls the four view
 * fields and leaves the arrow's listener in place.
 */
package fenrezo.photo;

import android.view.View;
import android.widget.GridView;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.suyashaijmf.R;

public class MomentbyyearActivity$$ViewBinder<T extends MomentbyyearActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(ButterKnife.Finder finder, final T target, Object source) {
    target.grid_moment = finder.castView(finder.findRequiredView(source, R.id.grid_moment, "field 'grid_moment'"), R.id.grid_moment, "field 'grid_moment'");
    target.txt_title = finder.castView(finder.findRequiredView(source, R.id.toolbar_title, "field 'txt_title'"), R.id.toolbar_title, "field 'txt_title'");
    target.txt_name_moment = finder.castView(finder.findRequiredView(source, R.id.txt_name_moment, "field 'txt_name_moment'"), R.id.txt_name_moment, "field 'txt_name_moment'");
    target.txt_no_record = finder.castView(finder.findRequiredView(source, R.id.txt_no_record, "field 'txt_no_record'"), R.id.txt_no_record, "field 'txt_no_record'");
    View view;
    view = finder.findRequiredView(source, R.id.arrow, "method 'back'");
    // DebouncingOnClickListener ignores further clicks until the current one has been handled, so
    // a fast double tap calls back() once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.back();
      }
    });
  }

  @Override public void unbind(T target) {
    target.grid_moment = null;
    target.txt_title = null;
    target.txt_name_moment = null;
    target.txt_no_record = null;
  }
}

/*
 * Connects BusinessListingCategoryListActivity's views to its fields. bind looks up the two
 * ListViews and the two toggle views in the given source, casts each to its field's type, and
 * attaches click handlers that call the activity's grid and list methods. unbind clears the same
 * four fields so the activity no longer holds the views.
 */
package fenrezo.businesslisting;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.ListView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.suyashaijmf.R;

public class BusinessListingCategoryListActivity$$ViewBinder<T extends BusinessListingCategoryListActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    // findRequiredView throws when the id is missing from the layout, and the description string
    // names the field in that error.
    target.grid_category = finder.castView(finder.findRequiredView(source, R.id.grid_category, "field 'grid_category'"), R.id.grid_category, "field 'grid_category'");
    target.list_category = finder.castView(finder.findRequiredView(source, R.id.list_category, "field 'list_category'"), R.id.list_category, "field 'list_category'");
    View view;
    view = finder.findRequiredView(source, R.id.img_grid, "field 'img_grid' and method 'grid'");
    target.img_grid = finder.castView(view, R.id.img_grid, "field 'img_grid'");
    // DebouncingOnClickListener ignores repeat taps in quick succession, so a fast double tap runs
    // grid once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.grid();
      }
    });
    view = finder.findRequiredView(source, R.id.img_list, "field 'img_list' and method 'list'");
    target.img_list = finder.castView(view, R.id.img_list, "field 'img_list'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.list();
      }
    });
  }

  /**
   * Nulls exactly the four fields bind set; the click listeners stay attached to the views
   * themselves.
   */
  @Override
  public void unbind(T target) {
    target.grid_category = null;
    target.list_category = null;
    target.img_grid = null;
    target.img_list = null;
  }
}

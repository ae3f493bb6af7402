/*
 * Connects three views of a Menu to its fields for ButterKnife. bind looks up the grid, the
 * auto-scrolling pager and the tab dots by resource id, casts each one and stores it in its field.
 * unbind sets the same three fields back to null.
 */
package fenrezo;

import android.support.design.widget.TabLayout;
import android.view.View;
import android.widget.GridView;

import butterknife.ButterKnife;

import cn.trinea.android.view.autoscrollviewpager.AutoScrollViewPager;

import com.suyashaijmf.R;

public class Menu$$ViewBinder<T extends Menu> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // Each lookup is a required one, and the string names the field for the library's error
    // message.
    view = finder.findRequiredView(source, R.id.grid_menu, "field 'grid_menu'");
    target.grid_menu = finder.castView(view, R.id.grid_menu, "field 'grid_menu'");
    view = finder.findRequiredView(source, R.id.menu_viewpager, "field '_pager'");
    target._pager = finder.castView(view, R.id.menu_viewpager, "field '_pager'");
    view = finder.findRequiredView(source, R.id.tabDots, "field 'tabLayout'");
    target.tabLayout = finder.castView(view, R.id.tabDots, "field 'tabLayout'");
  }

  @Override public void unbind(T target) {
    target.grid_menu = null;
    target._pager = null;
    target.tabLayout = null;
  }
}

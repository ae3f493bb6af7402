/*
 * Connects the favourites screen's views and click handlers to a MyFavouriteActivity instance.
 * bind stores the list, title, event pager and empty-state text in the activity's fields, and
 * attaches debounced click listeners that call back and home. unbind clears just those four view
 * fields.
 */
package fenrezo.MyFavourite;

import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.suyashaijmf.R;

public class MyFavouriteActivity$$ViewBinder<T extends MyFavouriteActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // Every id looked up here is required, so a layout without list_event, event_pager or
    // txt_no_record makes bind fail.
    view = finder.findRequiredView(source, R.id.list_event, "field 'listevent'");
    target.listevent = finder.castView(view, R.id.list_event, "field 'listevent'");
    view = finder.findRequiredView(source, R.id.toolbar_title, "field 'toolbar_title'");
    target.toolbar_title = finder.castView(view, R.id.toolbar_title, "field 'toolbar_title'");
    view = finder.findRequiredView(source, R.id.event_pager, "field '_pager'");
    target._pager = finder.castView(view, R.id.event_pager, "field '_pager'");
    view = finder.findRequiredView(source, R.id.txt_no_record, "field 'txt_no_record'");
    target.txt_no_record = finder.castView(view, R.id.txt_no_record, "field 'txt_no_record'");
    // The back arrow and home icon get click listeners only, with no field.
    view = finder.findRequiredView(source, R.id.arrow, "method 'back'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.back();
      }
    });
    view = finder.findRequiredView(source, R.id.home_icon, "method 'home'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.home();
      }
    });
  }

  @Override public void unbind(T target) {
    target.listevent = null;
    target.toolbar_title = null;
    target._pager = null;
    target.txt_no_record = null;
  }
}

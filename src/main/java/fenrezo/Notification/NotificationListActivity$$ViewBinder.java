/*
 * Connects NotificationListActivity to its layout. bind looks up four required views by id, casts
 * them and assigns them to the activity's fields, then hooks the arrow and home icon to back() and
 * home(). unbind clears only those four field references and leaves the click listeners on the
 * views.
 */
package fenrezo.Notification;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.suyashaijmf.R;

public class NotificationListActivity$$ViewBinder<T extends NotificationListActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView fails with the quoted description when the id is absent, so the layout must
    // contain every one of these ids.
    view = finder.findRequiredView(source, R.id.list_event, "field 'listnoti'");
    target.listnoti = finder.castView(view, R.id.list_event, "field 'listnoti'");
    view = finder.findRequiredView(source, R.id.toolbar_title, "field 'toolbar_title'");
    target.toolbar_title = finder.castView(view, R.id.toolbar_title, "field 'toolbar_title'");
    // The view with id event_pager is stored in the field named _pager.
    view = finder.findRequiredView(source, R.id.event_pager, "field '_pager'");
    target._pager = finder.castView(view, R.id.event_pager, "field '_pager'");
    view = finder.findRequiredView(source, R.id.txt_no_record, "field 'txt_no_record'");
    target.txt_no_record = finder.castView(view, R.id.txt_no_record, "field 'txt_no_record'");
    view = finder.findRequiredView(source, R.id.arrow, "method 'back'");
    // DebouncingOnClickListener drops rapid repeat clicks, so back() is not run twice from a
    // double tap.
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(View p0) {
          target.back();
        }
      });
    view = finder.findRequiredView(source, R.id.home_icon, "method 'home'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(View p0) {
          target.home();
        }
      });
  }

  @Override public void unbind(T target) {
    target.listnoti = null;
    target.toolbar_title = null;
    target._pager = null;
    target.txt_no_record = null;
  }
}

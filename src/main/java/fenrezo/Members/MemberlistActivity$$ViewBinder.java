/*
 * Connects MemberlistActivity's layout to its fields and click handlers: bind looks up three
 * required views by id and casts each into the matching field, then puts click listeners on the
 * arrow and home icon that call back() and home(); unbind clears the three fields again.
 */
package fenrezo.Members;

import android.view.View;
import android.widget.ExpandableListView;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.suyashaijmf.R;

public class MemberlistActivity$$ViewBinder<T extends fenrezo.Members.MemberlistActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView fails with the quoted description if the id is missing from the inflated
    // layout, so a renamed view id breaks binding in onCreate rather than later.
    view = finder.findRequiredView(source, R.id.list_member, "field 'list_member'");
    target.list_member = finder.castView(view, R.id.list_member, "field 'list_member'");
    view = finder.findRequiredView(source, R.id.list_history, "field 'list_history'");
    target.list_history = finder.castView(view, R.id.list_history, "field 'list_history'");
    view = finder.findRequiredView(source, R.id.toolbar_title, "field 'txt_title'");
    target.txt_title = finder.castView(view, R.id.toolbar_title, "field 'txt_title'");
    view = finder.findRequiredView(source, R.id.arrow, "method 'back'");
    // DebouncingOnClickListener drops rapid repeat clicks, so a quick double tap runs back() only
    // once.
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override
        public void doClick(
          android.view.View p0
        ) {
          target.back();
        }
      });
    view = finder.findRequiredView(source, R.id.home_icon, "method 'home'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override
        public void doClick(
          android.view.View p0
        ) {
          target.home();
        }
      });
  }

  @Override
  public void unbind(T target) {
    // Only the fields are cleared; the click listeners stay attached to the views.
    target.list_member = null;
    target.list_history = null;
    target.txt_title = null;
  }
}

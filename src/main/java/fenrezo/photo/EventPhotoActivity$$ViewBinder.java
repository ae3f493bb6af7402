/*
 * Butter Knife binding for EventPhotoActivity. bind looks up the expandable list and the toolbar
 * title by ID and fails with the quoted field name if either view is absent. unbind nulls both
 * references so the views are not held after teardown.
 */
package fenrezo.photo;

import android.widget.ExpandableListView;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.suyashaijmf.R;

public class EventPhotoActivity$$ViewBinder<T extends EventPhotoActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(ButterKnife.Finder finder, final T target, Object source) {
    target.list_event_photo = finder.castView(finder.findRequiredView(source, R.id.list_event_photo, "field 'list_event_photo'"), R.id.list_event_photo, "field 'list_event_photo'");
    target.txt_title = finder.castView(finder.findRequiredView(source, R.id.toolbar_title, "field 'txt_title'"), R.id.toolbar_title, "field 'txt_title'");
  }

  @Override public void unbind(T target) {
    target.list_event_photo = null;
    target.txt_title = null;
  }
}

/*
 * Generated binding that, once the activity's layout is set, looks up the required view
 * R.id.event_list, casts it and stores it in list; unbind sets that field back to null.
 */
package fenrezo.EventsAndNews;

import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.ButterKnife;

import com.suyashaijmf.R;

public class EventDetailActivity$$ViewBinder<T extends EventDetailActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.event_list, "field 'list'");
    target.list = finder.castView(view, R.id.event_list, "field 'list'");
  }

  @Override public void unbind(T target) {
    target.list = null;
  }
}

/*
 * Wires the feedback list screen onto a FeedbackListActivity. bind stores the list view, toolbar
 * title and empty-list label in the target's fields, and routes taps on the add icon to
 * addfeddback. unbind clears the three fields again.
 */
package fenrezo.Feedback;

import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.suyashaijmf.R;

public class FeedbackListActivity$$ViewBinder<T extends fenrezo.Feedback.FeedbackListActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.list_feedback, "field 'list_feedback'");
    target.list_feedback = finder.castView(view, R.id.list_feedback, "field 'list_feedback'");
    view = finder.findRequiredView(source, R.id.toolbar_title, "field 'txt_title'");
    target.txt_title = finder.castView(view, R.id.toolbar_title, "field 'txt_title'");
    // findRequiredView throws when an id is not in the inflated layout, so activity_feedback_list
    // must contain txt_no_record even while it is hidden.
    view = finder.findRequiredView(source, R.id.txt_no_record, "field 'txt_no_record'");
    target.txt_no_record = finder.castView(view, R.id.txt_no_record, "field 'txt_no_record'");
    view = finder.findRequiredView(source, R.id.img_add_fedback, "method 'addfeddback'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.addfeddback();
      }
    });
  }

  @Override public void unbind(T target) {
    target.list_feedback = null;
    target.txt_title = null;
    target.txt_no_record = null;
  }
}

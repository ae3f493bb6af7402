/*
 * Wires the feedback form's views and buttons onto a FeedbackActivity. bind looks up the text box
 * and toolbar title by id and stores them in the target's fields, then hooks the confirm and
 * cancel buttons to Send and Cancel. unbind clears the two fields again.
 */
package fenrezo.Feedback;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.suyashaijmf.R;

public class FeedbackActivity$$ViewBinder<T extends fenrezo.Feedback.FeedbackActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.edt_feedback, "field 'edt_feedback'");
    target.edt_feedback = finder.castView(view, R.id.edt_feedback, "field 'edt_feedback'");
    view = finder.findRequiredView(source, R.id.toolbar_title, "field 'txt_title'");
    target.txt_title = finder.castView(view, R.id.toolbar_title, "field 'txt_title'");
    view = finder.findRequiredView(source, R.id.btn_confirm, "method 'Send'");
    // The debouncing listener ignores repeat clicks that arrive before it re-enables itself, so a
    // fast double tap on confirm does not call Send twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.Send();
      }
    });
    view = finder.findRequiredView(source, R.id.btn_cancel, "method 'Cancel'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.Cancel();
      }
    });
  }

  @Override public void unbind(T target) {
    target.edt_feedback = null;
    target.txt_title = null;
  }
}

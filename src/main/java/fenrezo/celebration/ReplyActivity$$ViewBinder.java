/*
 * Wires ReplyActivity's views after its layout is set. It finds the message EditText and the
 * cancel and confirm buttons by id, stores the EditText in edt_msg, and routes each button click
 * to cancel or confirm through DebouncingOnClickListener, which drops a click that arrives right
 * after another. findRequiredView throws if an id is absent, and unbind clears edt_msg.
 */
package fenrezo.celebration;

import android.view.View;
import android.widget.EditText;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.suyashaijmf.R;

@SuppressWarnings("ALL")
public class ReplyActivity$$ViewBinder<T extends fenrezo.celebration.ReplyActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.edt_dg_msg, "field 'edt_msg'");
    target.edt_msg = finder.castView(view, R.id.edt_dg_msg, "field 'edt_msg'");
    view = finder.findRequiredView(source, R.id.btn_cancel_dialog, "method 'cancel'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(
        View v
      ) {
        target.cancel();
      }
    });
    view = finder.findRequiredView(source, R.id.btn_confirm_dialog, "method 'confirm'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(
        View v
      ) {
        target.confirm();
      }
    });
  }

  @Override public void unbind(T target) {
    target.edt_msg = null;
  }
}

/*
 * Wires the celebration screen's layout views into the activity's fields and attaches the wishes
 * button's click handler; unbind clears those fields again. bind looks up three views by id in the
 * given source, casts each one and assigns it to the target, so the fields stay null until bind
 * has run.
 */
package fenrezo.celebration;

import android.view.View;
import android.widget.Button;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.suyashaijmf.R;

public class CelebrationActivity$$ViewBinder<T extends CelebrationActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.btn_cel_mywishes, "field 'btn_cel_mywishes' and method 'myWishes'");
    target.btn_cel_mywishes = finder.castView(view, R.id.btn_cel_mywishes, "field 'btn_cel_mywishes'");
    // The debouncing listener drops a repeat tap that arrives while an earlier click is still
    // being dispatched, so a quick double tap calls myWishes only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.myWishes();
      }
    });
    view = finder.findRequiredView(source, R.id.list_mywishes, "field 'list_mywishes'");
    target.list_mywishes = finder.castView(view, R.id.list_mywishes, "field 'list_mywishes'");
    view = finder.findRequiredView(source, R.id.txt_no_record, "field 'txtnorecordmywishes'");
    target.txtnorecordmywishes = finder.castView(view, R.id.txt_no_record, "field 'txtnorecordmywishes'");
  }

  /**
   * After unbind the three fields are null, so the target must be bound again before any code
   * touches them.
   */
  @Override public void unbind(T target) {
    target.btn_cel_mywishes = null;
    target.list_mywishes = null;
    target.txtnorecordmywishes = null;
  }
}

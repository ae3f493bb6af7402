/*
 * Finds the required WebView wv_gold_sponser in the source, assigns it to the sponser1 target's
 * field, and clears that field on unbind.
 */
package fenrezo;

import android.view.View;

import butterknife.ButterKnife;

import com.suyashaijmf.R;

public class sponser1$$ViewBinder<T extends sponser1> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.wv_gold_sponser, "field 'wv_gold_sponser'");
    target.wv_gold_sponser = finder.castView(view, R.id.wv_gold_sponser, "field 'wv_gold_sponser'");
  }

  @Override public void unbind(T target) {
    target.wv_gold_sponser = null;
  }
}

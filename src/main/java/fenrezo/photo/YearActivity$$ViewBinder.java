/*
 * ButterKnife view binder for YearActivity. bind assigns list_year, txt_title and txt_no_record
 * from the inflated layout, and unbind sets all three back to null.
 */
package fenrezo.photo;

import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.suyashaijmf.R;

public class YearActivity$$ViewBinder<T extends YearActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView fails, naming the field in its description, when the layout lacks the id.
    view = finder.findRequiredView(source, R.id.list_year, "field 'list_year'");
    target.list_year = finder.castView(view, R.id.list_year, "field 'list_year'");
    // txt_title is bound to the shared toolbar_title id, and that is how YearActivity sets the
    // toolbar heading.
    view = finder.findRequiredView(source, R.id.toolbar_title, "field 'txt_title'");
    target.txt_title = finder.castView(view, R.id.toolbar_title, "field 'txt_title'");
    view = finder.findRequiredView(source, R.id.txt_no_record, "field 'txt_no_record'");
    target.txt_no_record = finder.castView(view, R.id.txt_no_record, "field 'txt_no_record'");
  }

  @Override public void unbind(T target) {
    target.list_year = null;
    target.txt_title = null;
    target.txt_no_record = null;
  }
}

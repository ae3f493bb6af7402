/*
 * Connects the question screen's views and click handlers to a Fav_questionActivity instance. bind
 * looks up each view by resource id in source and stores the title, the people field and the two
 * checkboxes in the activity's fields. It also attaches debounced click listeners that forward to
 * checkboxself, checkboxbus, back, home and btnsend. unbind later clears only the four view
 * fields, and the listeners stay attached to the views.
 */
package fenrezo.MyFavourite;

import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.suyashaijmf.R;

public class Fav_questionActivity$$ViewBinder<T extends Fav_questionActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView fails with an error that uses the quoted description if the id is absent
    // from source, so every id here must exist in the inflated layout.
    view = finder.findRequiredView(source, R.id.toolbar_title, "field 'toolbar_title'");
    target.toolbar_title = finder.castView(view, R.id.toolbar_title, "field 'toolbar_title'");
    view = finder.findRequiredView(source, R.id.edt_people, "field 'edt_people'");
    target.edt_people = finder.castView(view, R.id.edt_people, "field 'edt_people'");
    // The self checkbox needs both a field and a click handler, so this one lookup serves both.
    view = finder.findRequiredView(source, R.id.self, "field 'chkself' and method 'checkboxself'");
    target.chkself = finder.castView(view, R.id.self, "field 'chkself'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.checkboxself();
      }
    });
    view = finder.findRequiredView(source, R.id.bus, "field 'chkbus' and method 'checkboxbus'");
    target.chkbus = finder.castView(view, R.id.bus, "field 'chkbus'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.checkboxbus();
      }
    });
    view = finder.findRequiredView(source, R.id.arrow, "method 'back'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.back();
      }
    });
    view = finder.findRequiredView(source, R.id.home_icon, "method 'home'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.home();
      }
    });
    view = finder.findRequiredView(source, R.id.btnsennd, "method 'btnsend'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.btnsend();
      }
    });
  }

  /**
   * Drops the view references the activity held.
   */
  @Override public void unbind(T target) {
    target.toolbar_title = null;
    target.edt_people = null;
    target.chkself = null;
    target.chkbus = null;
  }
}

/*
 * Binds six view fields of the detail activity to the views in its layout, and clears them again.
 * In bind, each field goes through two steps: findRequiredView looks up the view by resource id,
 * and castView assigns it to the field with the field's declared type. The string passed with each
 * call names the field, for use in the error reported when a required view is absent.
 */
package fenrezo.celebration;

import android.view.View;

import butterknife.ButterKnife;

import com.suyashaijmf.R;

public class Cel_DetailActivity$$ViewBinder<T extends fenrezo.celebration.Cel_DetailActivity> implements ButterKnife.ViewBinder<T> {
  /**
   * Every view here is required, so a layout without any of these ids fails during binding rather
   * than leaving a field null.
   */
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.tv_spousename, "field 'tv_spousename'");
    target.tv_spousename = finder.castView(view, R.id.tv_spousename, "field 'tv_spousename'");
    view = finder.findRequiredView(source, R.id.txt_spouse_name, "field 'txt_spouse_name'");
    target.txt_spouse_name = finder.castView(view, R.id.txt_spouse_name, "field 'txt_spouse_name'");
    view = finder.findRequiredView(source, R.id.txt_spouse_img, "field 'txt_spouse_img'");
    target.txt_spouse_img = finder.castView(view, R.id.txt_spouse_img, "field 'txt_spouse_img'");
    // The field is named img_spouse even though its id is img_spouse_img, so the description
    // string uses the field name.
    view = finder.findRequiredView(source, R.id.img_spouse_img, "field 'img_spouse'");
    target.img_spouse = finder.castView(view, R.id.img_spouse_img, "field 'img_spouse'");
    view = finder.findRequiredView(source, R.id.list_family, "field 'list_family'");
    target.list_family = finder.castView(view, R.id.list_family, "field 'list_family'");
    view = finder.findRequiredView(source, R.id.txt_label_family, "field 'txt_label_family'");
    target.txt_label_family = finder.castView(view, R.id.txt_label_family, "field 'txt_label_family'");
  }

  /**
   * Sets each field bound above back to null, so the target keeps no references to its views after
   * unbinding.
   */
  @Override public void unbind(T target) {
    target.tv_spousename = null;
    target.txt_spouse_name = null;
    target.txt_spouse_img = null;
    target.img_spouse = null;
    target.list_family = null;
    target.txt_label_family = null;
  }
}

/*
 * Connects eight views of the details layout to fields of DirectoryDetailsActivity. bind looks up
 * each id in the source and throws if the view is missing. It then casts the view to the field's
 * type and assigns it. unbind sets the same eight fields back to null. ButterKnife.bind(this) in
 * the activity's onCreate runs bind, so these fields can be used only after that call.
 */
package fenrezo.Directory;

import android.view.View;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.suyashaijmf.R;

public class DirectoryDetailsActivity$$ViewBinder<T extends fenrezo.Directory.DirectoryDetailsActivity> implements ButterKnife.ViewBinder<T> {
  /**
   * Each lookup carries a description of its field, so a missing id reports which field failed.
   * Each pair of lines is independent of the others, so their order does not matter.
   */
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.tv_spousename, "field 'tv_spousename'");
    target.tv_spousename = finder.castView(view, R.id.tv_spousename, "field 'tv_spousename'");
    view = finder.findRequiredView(source, R.id.txt_spouse_name, "field 'txt_spouse_name'");
    target.txt_spouse_name = finder.castView(view, R.id.txt_spouse_name, "field 'txt_spouse_name'");
    view = finder.findRequiredView(source, R.id.txt_spouse_img, "field 'txt_spouse_img'");
    target.txt_spouse_img = finder.castView(view, R.id.txt_spouse_img, "field 'txt_spouse_img'");
    // Here the id name and the field name differ: the view with id img_spouse_img fills the field
    // img_spouse.
    view = finder.findRequiredView(source, R.id.img_spouse_img, "field 'img_spouse'");
    target.img_spouse = finder.castView(view, R.id.img_spouse_img, "field 'img_spouse'");
    view = finder.findRequiredView(source, R.id.list_family, "field 'list_family'");
    target.list_family = finder.castView(view, R.id.list_family, "field 'list_family'");
    view = finder.findRequiredView(source, R.id.txt_label_family, "field 'txt_label_family'");
    target.txt_label_family = finder.castView(view, R.id.txt_label_family, "field 'txt_label_family'");
    view = finder.findRequiredView(source, R.id.txt_membertype, "field 'txt_membertype'");
    target.txt_membertype = finder.castView(view, R.id.txt_membertype, "field 'txt_membertype'");
    view = finder.findRequiredView(source, R.id.tv_membertype, "field 'tv_membertype'");
    target.tv_membertype = finder.castView(view, R.id.tv_membertype, "field 'tv_membertype'");
  }

  @Override public void unbind(T target) {
    target.tv_spousename = null;
    target.txt_spouse_name = null;
    target.txt_spouse_img = null;
    target.img_spouse = null;
    target.list_family = null;
    target.txt_label_family = null;
    target.txt_membertype = null;
    target.tv_membertype = null;
  }
}

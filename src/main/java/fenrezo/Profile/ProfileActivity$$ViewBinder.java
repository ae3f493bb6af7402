/*
 * Binds six views of the profile layout to fields on the activity. The recycler, title and two
 * category spinners are required and fail binding if absent. The two category text views are
 * optional and are left null when the layout lacks them. unbind clears all six fields, so the
 * activity holds no views after teardown.
 */
package fenrezo.Profile;

import android.view.View;

import butterknife.ButterKnife;

import com.suyashaijmf.R;

public class ProfileActivity$$ViewBinder<T extends ProfileActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.recyclr_addfamily, "field 'recyclerView'");
    target.recyclerView = finder.castView(view, R.id.recyclr_addfamily, "field 'recyclerView'");
    view = finder.findRequiredView(source, R.id.addfamily_title, "field 'addfamily_title'");
    target.addfamily_title = finder.castView(view, R.id.addfamily_title, "field 'addfamily_title'");
    view = finder.findRequiredView(source, R.id.spin_business_cat, "field 'spin_category'");
    target.spin_category = finder.castView(view, R.id.spin_business_cat, "field 'spin_category'");
    view = finder.findRequiredView(source, R.id.spin_business_subcat, "field 'spin_sub_category'");
    target.spin_sub_category = finder.castView(view, R.id.spin_business_subcat, "field 'spin_sub_category'");
    // Optional lookup: a missing txt_category yields null instead of an error, so code using this
    // field must allow null.
    view = finder.findOptionalView(source, R.id.txt_category, null);
    target.txt_category = finder.castView(view, R.id.txt_category, "field 'txt_category'");
    view = finder.findOptionalView(source, R.id.txt_sub_cat, null);
    target.txt_sub_cat = finder.castView(view, R.id.txt_sub_cat, "field 'txt_sub_cat'");
  }

  /**
   * Clears every field set in bind, including the optional ones.
   */
  @Override public void unbind(T target) {
    target.recyclerView = null;
    target.addfamily_title = null;
    target.spin_category = null;
    target.spin_sub_category = null;
    target.txt_category = null;
    target.txt_sub_cat = null;
  }
}

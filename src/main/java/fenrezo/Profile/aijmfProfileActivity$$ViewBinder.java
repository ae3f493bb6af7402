/*
 * Lets ButterKnife.bind fill the activity's spin_category field from the spin_business_cat view,
 * and lets unbind clear that field again.
 */
package fenrezo.Profile;

import android.view.View;
import android.widget.Spinner;

import butterknife.ButterKnife;

import com.suyashaijmf.R;

public class aijmfProfileActivity$$ViewBinder<T extends aijmfProfileActivity> implements ButterKnife.ViewBinder<T> {
    @Override public void bind(ButterKnife.Finder finder, T target, Object source) {
        View view;
        // findRequiredView fails when the layout lacks this id, and its error names the field
        // using the quoted text.
        view = finder.findRequiredView(source, R.id.spin_business_cat, "field 'spin_category'");
        target.spin_category = (Spinner) finder.castView(view, R.id.spin_business_cat, "field 'spin_category'");
    }

    @Override public void unbind(T target) {
        target.spin_category = null;
    }
}

/*
 * Wires BlistingSubCategoryListActivity's layout views into its fields and click handlers when
 * ButterKnife.bind runs on the activity. bind looks up each view by id and casts it into the
 * matching field. For img_grid, img_list and the arrow it also attaches a listener that calls
 * grid(), list() or back(). unbind nulls the view fields afterwards but leaves the listeners on
 * the views.
 */
package fenrezo.businesslisting;

import android.view.View;

import butterknife.ButterKnife;

import com.suyashaijmf.R;

public class BlistingSubCategoryListActivity$$ViewBinder<T extends BlistingSubCategoryListActivity> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        View view;
        // findRequiredView throws when the id is absent from the source, and the quoted text names
        // the field in that error, so every one of these views must exist in the layout.
        view = finder.findRequiredView(source, R.id.grid_subcategory, "field 'grid_subcategory'");
        target.grid_subcategory = finder.castView(view, R.id.grid_subcategory, "field 'grid_subcategory'");
        view = finder.findRequiredView(source, R.id.list_subcategory, "field 'list_subcategory'");
        target.list_subcategory = finder.castView(view, R.id.list_subcategory, "field 'list_subcategory'");
        view = finder.findRequiredView(source, R.id.txt_no_record, "field 'txt_no_record'");
        target.txt_no_record = finder.castView(view, R.id.txt_no_record, "field 'txt_no_record'");
        // One lookup serves both the field and the click binding, which is why the description
        // names both.
        view = finder.findRequiredView(source, R.id.img_grid, "field 'img_grid' and method 'grid'");
        target.img_grid = finder.castView(view, R.id.img_grid, "field 'img_grid'");
        // DebouncingOnClickListener ignores further clicks until a re-enable posted to the main
        // thread has run, so a fast double tap calls grid() only once.
        view.setOnClickListener(new butterknife.internal.DebouncingOnClickListener() {
            @Override
            public void doClick(
                    android.view.View clicked
            ) {
                target.grid();
            }
        });
        view = finder.findRequiredView(source, R.id.img_list, "field 'img_list' and method 'list'");
        target.img_list = finder.castView(view, R.id.img_list, "field 'img_list'");
        view.setOnClickListener(new butterknife.internal.DebouncingOnClickListener() {
            @Override
            public void doClick(
                    android.view.View clicked
            ) {
                target.list();
            }
        });
        view = finder.findRequiredView(source, R.id.category_img, "field 'img_category'");
        target.img_category = finder.castView(view, R.id.category_img, "field 'img_category'");
        view = finder.findRequiredView(source, R.id.category_name, "field 'txt_category_name'");
        target.txt_category_name = finder.castView(view, R.id.category_name, "field 'txt_category_name'");
        // The arrow gets only a click handler and no field, so unbind has nothing to clear for it.
        view = finder.findRequiredView(source, R.id.arrow, "method 'back'");
        view.setOnClickListener(new butterknife.internal.DebouncingOnClickListener() {
            @Override
            public void doClick(
                    android.view.View clicked
            ) {
                target.back();
            }
        });
    }

    @Override
    public void unbind(T target) {
        // Nulling the fields drops the activity's references to the views; the click listeners set
        // in bind stay attached to the views.
        target.grid_subcategory = null;
        target.list_subcategory = null;
        target.txt_no_record = null;
        target.img_grid = null;
        target.img_list = null;
        target.img_category = null;
        target.txt_category_name = null;
    }
}

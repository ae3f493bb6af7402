/*
 * Wires BdaywishesActivity's layout to its fields and click handlers. bind looks up the upload
 * image, the message box and the two dialog buttons in the source view, stores the first two on
 * the target, and sends clicks on the image, cancel and confirm buttons to uploadpic, cancel and
 * confirm. unbind clears the two stored fields so the target no longer holds those views.
 */
package fenrezo.celebration;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.suyashaijmf.R;

/**
 * A view binder Class which binds the view values to their respective values.
 */

public class BdaywishesActivity$$ViewBinder<T extends BdaywishesActivity> implements ButterKnife.ViewBinder<T> {

    @Override
    public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        View view;
        // findRequiredView throws, using this description, when the id is absent from the layout,
        // so a missing view stops binding instead of leaving a null field.
        view = (View) finder.findRequiredView(source, R.id.sugg_uploadpic, "field \'img_upload\' and method \'uploadpic\'");
        target.img_upload = (ImageView) finder.castView(view, R.id.sugg_uploadpic, "field \'img_upload\'");
        // DebouncingOnClickListener drops clicks that come in quick succession, so a double tap
        // starts the picker once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            public void doClick(View clicked) {
                target.uploadpic();
            }
        });
        target.edt_msg = (EditText) finder.castView((View) finder.findRequiredView(source, R.id.edt_dg_msg, "field \'edt_msg\'"), R.id.edt_dg_msg, "field \'edt_msg\'");
        view = (View) finder.findRequiredView(source, R.id.btn_cancel_dialog, "method \'cancel\'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            public void doClick(View clicked) {
                target.cancel();
            }
        });
        view = (View) finder.findRequiredView(source, R.id.btn_confirm_dialog, "method \'confirm\'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            public void doClick(View clicked) {
                target.confirm();
            }
        });
    }

    @Override
    public void unbind(T target) {
        // Only the two fields are cleared; the click listeners stay attached to their views.
        target.img_upload = null;
        target.edt_msg = null;
    }
}

/*
 * Connects Blisting_photo's arrow icon to its back() method through a debouncing click listener;
 * no fields are bound, so unbind has nothing to clear.
 */
package fenrezo.businesslisting;

import android.view.View;

import butterknife.ButterKnife;

import com.suyashaijmf.R;

public class Blisting_photo$$ViewBinder<T extends Blisting_photo> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        View view;
        // Throws if the layout lacks the arrow id.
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
    }
}

/*
 * Connects EventlistActivity's annotated fields and click handlers to views found in the given
 * source. bind looks up four required views by id, casts each to its field's type, and attaches
 * click listeners that call back() and home(). unbind clears those four fields and is meant to
 * follow bind on the same target.
 */
package fenrezo.EventsRsvp;

import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.suyashaijmf.R;

public class EventlistActivity$$ViewBinder<T extends EventlistActivity> implements ButterKnife.ViewBinder<T> {

	@Override
	public void bind(final ButterKnife.Finder finder, final T target, Object source) {
		View view;
		// findRequiredView fails with an error naming the quoted field when the id is absent, and
		// castView reports a wrong view type the same way.
		view = (View) finder.findRequiredView(source, R.id.list_event, "field 'listevent'");
		target.listevent = (ListView) finder.castView(view, R.id.list_event, "field 'listevent'");
		view = (View) finder.findRequiredView(source, R.id.toolbar_title, "field 'toolbar_title'");
		target.toolbar_title = (TextView) finder.castView(view, R.id.toolbar_title, "field 'toolbar_title'");
		view = (View) finder.findRequiredView(source, R.id.event_pager, "field '_pager'");
		target._pager = (ViewPager) finder.castView(view, R.id.event_pager, "field '_pager'");
		view = (View) finder.findRequiredView(source, R.id.txt_no_record, "field 'txt_no_record'");
		target.txt_no_record = (TextView) finder.castView(view, R.id.txt_no_record, "field 'txt_no_record'");
		view = (View) finder.findRequiredView(source, R.id.arrow, "method 'back'");
		// The debouncing listener drops clicks that follow another too quickly, so a fast double
		// tap calls back() once.
		view.setOnClickListener(new DebouncingOnClickListener() {
			@Override
			public void doClick(View view) {
				target.back();
			}
		});
		view = (View) finder.findRequiredView(source, R.id.home_icon, "method 'home'");
		view.setOnClickListener(new DebouncingOnClickListener() {
			@Override
			public void doClick(View view) {
				target.home();
			}
		});
	}

	@Override
	public void unbind(T target) {
		// Only the fields are cleared; the click listeners set in bind stay on their views.
		target.listevent = null;
		target.toolbar_title = null;
		target._pager = null;
		target.txt_no_record = null;
	}
}

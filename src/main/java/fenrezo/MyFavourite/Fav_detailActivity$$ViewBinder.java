/*
 * Wires the event detail screen's layout views into the activity's fields and connects four tap
 * targets to its handler methods, then clears those fields again on unbind. bind finds each view
 * in the source by resource ID through the finder, casts it to the field's type and stores it on
 * the target. Two checkboxes get both a field and a click listener, while the back arrow and the
 * home icon get only a listener. unbind nulls exactly the fields that bind assigned.
 */
package fenrezo.MyFavourite;

import android.view.View;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import cn.trinea.android.view.autoscrollviewpager.AutoScrollViewPager;

import com.suyashaijmf.R;

/**
 * T is bounded by Fav_detailActivity, so target's package-private fields and handler methods can
 * be reached directly from this class in the same package.
 */
public class Fav_detailActivity$$ViewBinder<T extends Fav_detailActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // The quoted string names the field in the error ButterKnife raises when the ID is missing
    // from the layout, so a renamed or deleted view fails at bind time rather than later.
    view = finder.findRequiredView(source, R.id.toolbar_title, "field 'toolbar_title'");
    target.toolbar_title = finder.castView(view, R.id.toolbar_title, "field 'toolbar_title'");
    view = finder.findRequiredView(source, R.id.txt_event_name, "field 'txt_event_name'");
    target.txt_event_name = finder.castView(view, R.id.txt_event_name, "field 'txt_event_name'");
    // The field name differs from the resource ID here: the event_viewpager view is stored into
    // _pager, and the description string uses the field name.
    view = finder.findRequiredView(source, R.id.event_viewpager, "field '_pager'");
    target._pager = finder.castView(view, R.id.event_viewpager, "field '_pager'");
    view = finder.findRequiredView(source, R.id.txt_event_coordinator, "field 'event_cordinator'");
    target.event_cordinator = finder.castView(view, R.id.txt_event_coordinator, "field 'event_cordinator'");
    view = finder.findRequiredView(source, R.id.lnr_coordinator, "field 'lnr_coordinator'");
    target.lnr_coordinator = finder.castView(view, R.id.lnr_coordinator, "field 'lnr_coordinator'");
    view = finder.findRequiredView(source, R.id.lnr_veneu, "field 'lnr_veneu'");
    target.lnr_veneu = finder.castView(view, R.id.lnr_veneu, "field 'lnr_veneu'");
    view = finder.findRequiredView(source, R.id.lnr_description, "field 'lnr_description'");
    target.lnr_description = finder.castView(view, R.id.lnr_description, "field 'lnr_description'");
    view = finder.findRequiredView(source, R.id.lnr_event, "field 'lnr_event'");
    target.lnr_event = finder.castView(view, R.id.lnr_event, "field 'lnr_event'");
    view = finder.findRequiredView(source, R.id.btn_event_location, "field 'map'");
    target.map = finder.castView(view, R.id.btn_event_location, "field 'map'");
    view = finder.findRequiredView(source, R.id.txt_date, "field 'txt_date'");
    target.txt_date = finder.castView(view, R.id.txt_date, "field 'txt_date'");
    view = finder.findRequiredView(source, R.id.txt_time, "field 'txt_time'");
    target.txt_time = finder.castView(view, R.id.txt_time, "field 'txt_time'");
    view = finder.findRequiredView(source, R.id.txt_sponser_name, "field 'txt_sponser_name'");
    target.txt_sponser_name = finder.castView(view, R.id.txt_sponser_name, "field 'txt_sponser_name'");
    view = finder.findRequiredView(source, R.id.img_sponser, "field 'img_sponser'");
    target.img_sponser = finder.castView(view, R.id.img_sponser, "field 'img_sponser'");
    view = finder.findRequiredView(source, R.id.lnr_date, "field 'lnr_date'");
    target.lnr_date = finder.castView(view, R.id.lnr_date, "field 'lnr_date'");
    view = finder.findRequiredView(source, R.id.lnr_time, "field 'lnr_time'");
    target.lnr_time = finder.castView(view, R.id.lnr_time, "field 'lnr_time'");
    view = finder.findRequiredView(source, R.id.lnr_sponser, "field 'lnr_sponser'");
    target.lnr_sponser = finder.castView(view, R.id.lnr_sponser, "field 'lnr_sponser'");
    // The description names both the field and the method because this one view serves a field
    // binding and a click binding.
    view = finder.findRequiredView(source, R.id.jainfood, "field 'chk_jainfood' and method 'jain'");
    target.chk_jainfood = finder.castView(view, R.id.jainfood, "field 'chk_jainfood'");
    // DebouncingOnClickListener filters rapid repeated clicks before calling doClick, so a double
    // tap does not run jain twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.jain();
      }
    });
    view = finder.findRequiredView(source, R.id.nonjainfood, "field 'chk_nonjainfood' and method 'nonjain'");
    target.chk_nonjainfood = finder.castView(view, R.id.nonjainfood, "field 'chk_nonjainfood'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.nonjain();
      }
    });
    view = finder.findRequiredView(source, R.id.btn_add_fav, "field 'addfav'");
    target.addfav = finder.castView(view, R.id.btn_add_fav, "field 'addfav'");
    // The arrow has no field, only a click handler, which is why unbind has nothing to clear for
    // it.
    view = finder.findRequiredView(source, R.id.arrow, "method 'back'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.back();
      }
    });
    view = finder.findRequiredView(source, R.id.home_icon, "method 'home'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.home();
      }
    });
  }

  /**
   * Only the stored references are nulled; the click listeners set in bind stay attached to their
   * views.
   */
  @Override public void unbind(T target) {
    target.toolbar_title = null;
    target.txt_event_name = null;
    target._pager = null;
    target.event_cordinator = null;
    target.lnr_coordinator = null;
    target.lnr_veneu = null;
    target.lnr_description = null;
    target.lnr_event = null;
    target.map = null;
    target.txt_date = null;
    target.txt_time = null;
    target.txt_sponser_name = null;
    target.img_sponser = null;
    target.lnr_date = null;
    target.lnr_time = null;
    target.lnr_sponser = null;
    target.chk_jainfood = null;
    target.chk_nonjainfood = null;
    target.addfav = null;
  }
}

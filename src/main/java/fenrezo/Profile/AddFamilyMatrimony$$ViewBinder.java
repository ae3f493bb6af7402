/*
 * Binds the AddFamilyMatrimony screen's views into the activity's fields, attaches click handlers,
 * and clears those fields again on unbind. bind looks up each id in the source through the Finder,
 * casts the view to the field's type and, for some views, installs a DebouncingOnClickListener
 * that forwards to a method on the activity. Views looked up with findRequiredView make the bind
 * fail with an error naming the field when the id is missing. The edit-menu, back-arrow and
 * home-icon views are optional and get listeners only when present. unbind nulls each field that
 * bind assigned.
 */
package fenrezo.Profile;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.Spinner;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.suyashaijmf.R;

/**
 * The type parameter lets this binder serve AddFamilyMatrimony or a subclass.
 * ButterKnife.bind(this) in the activity's onCreate finds and runs it by class name.
 */
public class AddFamilyMatrimony$$ViewBinder<T extends AddFamilyMatrimony> implements ButterKnife.ViewBinder<T> {
  /**
   * For an activity bound with ButterKnife.bind(this), source and target are the same activity
   * instance, so every lookup searches the activity's content view.
   */
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    // One local is reused for every lookup. Each listener calls through target rather than view,
    // so reassigning view afterwards does not change which method a click reaches.
    View view;
    // The last argument is only a description, used in the error message when the id is absent
    // from the layout.
    view = finder.findRequiredView(source, R.id.addfamily_profedit_FirstName, "field 'fNameEdt'");
    target.fNameEdt = finder.castView(view, R.id.addfamily_profedit_FirstName, "field 'fNameEdt'");
    view = finder.findRequiredView(source, R.id.addfamily_profedit_Middle, "field 'mNameEdt'");
    target.mNameEdt = finder.castView(view, R.id.addfamily_profedit_Middle, "field 'mNameEdt'");
    view = finder.findRequiredView(source, R.id.addfamily_profedit_LastName, "field 'lNameEdt'");
    target.lNameEdt = finder.castView(view, R.id.addfamily_profedit_LastName, "field 'lNameEdt'");
    view = finder.findRequiredView(source, R.id.addfamily_profedit_mobile, "field 'mobileEdt'");
    target.mobileEdt = finder.castView(view, R.id.addfamily_profedit_mobile, "field 'mobileEdt'");
    view = finder.findRequiredView(source, R.id.addfamily_profedit_Email, "field 'emailEdt'");
    target.emailEdt = finder.castView(view, R.id.addfamily_profedit_Email, "field 'emailEdt'");
    view = finder.findRequiredView(source, R.id.addfamily_profedit_birthdate, "field 'bDateEdt'");
    target.bDateEdt = finder.castView(view, R.id.addfamily_profedit_birthdate, "field 'bDateEdt'");
    // Tapping the birth date field opens the date picker. The debouncing listener ignores repeat
    // clicks until it re-enables itself, so a double tap opens one dialog.
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(View p0) {
          target.showDatePicker();
        }
      });
    view = finder.findRequiredView(source, R.id.addfamily_profedit_comp, "field 'compnyEdt'");
    target.compnyEdt = finder.castView(view, R.id.addfamily_profedit_comp, "field 'compnyEdt'");
    view = finder.findRequiredView(source, R.id.addfamily_profedit_compphn, "field 'compnyPhnEdt'");
    target.compnyPhnEdt = finder.castView(view, R.id.addfamily_profedit_compphn, "field 'compnyPhnEdt'");
    view = finder.findRequiredView(source, R.id.addfamily_profedit_compemail, "field 'companyEmailEdt'");
    target.companyEmailEdt = finder.castView(view, R.id.addfamily_profedit_compemail, "field 'companyEmailEdt'");
    view = finder.findRequiredView(source, R.id.addfamily_profedit_compaddress, "field 'compnyAddrEdt'");
    target.compnyAddrEdt = finder.castView(view, R.id.addfamily_profedit_compaddress, "field 'compnyAddrEdt'");
    view = finder.findRequiredView(source, R.id.addfamily_profedit_compcity, "field 'compnyCityEdt'");
    target.compnyCityEdt = finder.castView(view, R.id.addfamily_profedit_compcity, "field 'compnyCityEdt'");
    view = finder.findRequiredView(source, R.id.addfamily_profedit_comppincode, "field 'companyPinEdt'");
    target.companyPinEdt = finder.castView(view, R.id.addfamily_profedit_comppincode, "field 'companyPinEdt'");
    view = finder.findRequiredView(source, R.id.addfamily_profedit_compwebsite, "field 'compnyWebEdt'");
    target.compnyWebEdt = finder.castView(view, R.id.addfamily_profedit_compwebsite, "field 'compnyWebEdt'");
    view = finder.findRequiredView(source, R.id.addfamily_profedit_compbusinesscat, "field 'compBusinessCatEdt'");
    target.compBusinessCatEdt = finder.castView(view, R.id.addfamily_profedit_compbusinesscat, "field 'compBusinessCatEdt'");
    view = finder.findRequiredView(source, R.id.addfamily_profedit_Resphone, "field 'resiPhnEdt'");
    target.resiPhnEdt = finder.castView(view, R.id.addfamily_profedit_Resphone, "field 'resiPhnEdt'");
    view = finder.findRequiredView(source, R.id.addfamily_profedit_ResAddress, "field 'resiAddrEdt'");
    target.resiAddrEdt = finder.castView(view, R.id.addfamily_profedit_ResAddress, "field 'resiAddrEdt'");
    view = finder.findRequiredView(source, R.id.addfamily_profedit_Rescity, "field 'resiCityEdt'");
    target.resiCityEdt = finder.castView(view, R.id.addfamily_profedit_Rescity, "field 'resiCityEdt'");
    view = finder.findRequiredView(source, R.id.addfamily_profedit_Respincode, "field 'resiPinEdt'");
    target.resiPinEdt = finder.castView(view, R.id.addfamily_profedit_Respincode, "field 'resiPinEdt'");
    view = finder.findRequiredView(source, R.id.addfamily_profedit_Resrajsthan, "field 'rajstanTwnEdt'");
    target.rajstanTwnEdt = finder.castView(view, R.id.addfamily_profedit_Resrajsthan, "field 'rajstanTwnEdt'");
    view = finder.findRequiredView(source, R.id.addfamily_update_save, "field 'btnSaveUpper'");
    target.btnSaveUpper = finder.castView(view, R.id.addfamily_update_save, "field 'btnSaveUpper'");
    // Both save buttons end in the same save flow, reached through two different activity methods.
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(View p0) {
          target.saveupperbtnclick();
        }
      });
    view = finder.findRequiredView(source, R.id.addfamily_btn_Save_prof, "field 'btnSaveBottom'");
    target.btnSaveBottom = finder.castView(view, R.id.addfamily_btn_Save_prof, "field 'btnSaveBottom'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(View p0) {
          target.savebtnclick();
        }
      });
    view = finder.findRequiredView(source, R.id.addfamily_img_update, "field 'imgEditData'");
    target.imgEditData = finder.castView(view, R.id.addfamily_img_update, "field 'imgEditData'");
    // This description names the click method as well as the field, because this view carries both
    // a field binding and an @OnClick handler.
    view = finder.findRequiredView(source, R.id.addfamily_img_profile_image, "field 'imgProf' and method 'onChangeProfileIcon'");
    target.imgProf = finder.castView(view, R.id.addfamily_img_profile_image, "field 'imgProf'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(View p0) {
          target.onChangeProfileIcon();
        }
      });
    view = finder.findRequiredView(source, R.id.addfamily_radiofemale, "field 'radio_btn_female'");
    target.radio_btn_female = finder.castView(view, R.id.addfamily_radiofemale, "field 'radio_btn_female'");
    // The radio handlers only set the tapped button checked; gender is read from the buttons'
    // checked state when the form is saved.
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(View p0) {
          target.radiofemaleClick();
        }
      });
    view = finder.findRequiredView(source, R.id.addfamily_radiomale, "field 'radio_btn_male'");
    target.radio_btn_male = finder.castView(view, R.id.addfamily_radiomale, "field 'radio_btn_male'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(View p0) {
          target.radiomaleClick();
        }
      });
    view = finder.findRequiredView(source, R.id.spin_relation, "field 'relation_spinner'");
    target.relation_spinner = finder.castView(view, R.id.spin_relation, "field 'relation_spinner'");
    view = finder.findRequiredView(source, R.id.edt_relation, "field 'edt_relation'");
    target.edt_relation = finder.castView(view, R.id.edt_relation, "field 'edt_relation'");
    view = finder.findRequiredView(source, R.id.lnr_relation, "field 'lnr_relation'");
    target.lnr_relation = finder.castView(view, R.id.lnr_relation, "field 'lnr_relation'");
    view = finder.findRequiredView(source, R.id.lnr_spinner, "field 'lnr_spinner'");
    target.lnr_spinner = finder.castView(view, R.id.lnr_spinner, "field 'lnr_spinner'");
    view = finder.findRequiredView(source, R.id.addfamily_profedit_mob, "field 'member_phone'");
    target.member_phone = finder.castView(view, R.id.addfamily_profedit_mob, "field 'member_phone'");
    // Optional lookups pass null as the description and return null when the id is absent, so this
    // listener is attached only if the layout contains the view. No field is stored for these
    // three views, so unbind has nothing to clear for them.
    view = finder.findOptionalView(source, R.id.addfamily_edit_menu, null);
    if (view != null) {
      view.setOnClickListener(
        new DebouncingOnClickListener() {
          @Override public void doClick(View p0) {
            target.editbtnclick();
          }
        });
    }
    // The back arrow runs the activity's onBackPressed, the same method the system back action
    // uses.
    view = finder.findOptionalView(source, R.id.arrow, null);
    if (view != null) {
      view.setOnClickListener(
        new DebouncingOnClickListener() {
          @Override public void doClick(View p0) {
            target.onBackPressed();
          }
        });
    }
    // The home icon is optional in the same way as the edit menu and the back arrow.
    view = finder.findOptionalView(source, R.id.home_icon, null);
    if (view != null) {
      view.setOnClickListener(
        new DebouncingOnClickListener() {
          @Override public void doClick(View p0) {
            target.homeBtnClick();
          }
        });
    }
  }

  /**
   * Nulls exactly the thirty fields that bind assigned. It does not remove the listeners from the
   * views.
   */
  @Override public void unbind(T target) {
    target.fNameEdt = null;
    target.mNameEdt = null;
    target.lNameEdt = null;
    target.mobileEdt = null;
    target.emailEdt = null;
    target.bDateEdt = null;
    target.compnyEdt = null;
    target.compnyPhnEdt = null;
    target.companyEmailEdt = null;
    target.compnyAddrEdt = null;
    target.compnyCityEdt = null;
    target.companyPinEdt = null;
    target.compnyWebEdt = null;
    target.compBusinessCatEdt = null;
    target.resiPhnEdt = null;
    target.resiAddrEdt = null;
    target.resiCityEdt = null;
    target.resiPinEdt = null;
    target.rajstanTwnEdt = null;
    target.btnSaveUpper = null;
    target.btnSaveBottom = null;
    target.imgEditData = null;
    target.imgProf = null;
    target.radio_btn_female = null;
    target.radio_btn_male = null;
    target.relation_spinner = null;
    target.edt_relation = null;
    target.lnr_relation = null;
    target.lnr_spinner = null;
    target.member_phone = null;
  }
}

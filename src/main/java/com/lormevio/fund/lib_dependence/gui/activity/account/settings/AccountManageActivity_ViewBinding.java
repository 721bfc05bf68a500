/*
 * Connects the account-management activity to its layout. The constructor finds each required view
 * inside source by id, stores it in the activity's fields and attaches debounced click listeners
 * that all forward to the activity's single onViewClicked(View). Eleven clickable views are also
 * kept in private fields so unbind can detach their listeners. Construct one binding per inflated
 * layout on the UI thread, then call unbind exactly once; target doubles as the marker that
 * bindings are still live, and a second unbind throws.
 */
package com.lormevio.fund.lib_dependence.gui.activity.account.settings;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.lormevio.fund.lib_dependence.R;
import com.lormevio.fund.lib_dependence.widget.AppToolbar;
import com.lormevio.fund.lib_dependence.widget.CircleImageView;
import com.lormevio.fund.lib_dependence.widget.DeleteEditText;

/**
 * The type parameter lets a subclass of the activity be bound with the same fields and callbacks.
 */
public class AccountManageActivity_ViewBinding<T extends AccountManageActivity> implements Unbinder {
  /**
   * Non-null from construction until unbind, which checks it to refuse clearing twice.
   */
  protected T target;

  /**
   * Each of these private view fields keeps one clickable view only so that unbind can remove its
   * listener; they are set only in the constructor.
   */
  private View view2131493799;

  private View view2131493217;

  private View view2131493093;

  private View view2131493082;

  private View view2131493104;

  private View view2131493080;

  private View view2131493103;

  private View view2131493096;

  private View view2131493100;

  private View view2131493081;

  private View view2131493090;

  /**
   * A lookup fails with an error naming the field or method from its description string when an id
   * is absent from source or the view has another class.
   */
  @UiThread
  public AccountManageActivity_ViewBinding(final T target, View source) {
    this.target = target;

    // Reused for every view that needs a listener, so each is looked up once and then stored in
    // its private field.
    View view;
    // Views needed only as fields, such as the toolbar, text views and edit boxes, get no listener
    // and need no private reference.
    target.mTitleBar = Utils.findRequiredViewAsType(source, R.id.title_bar, "field 'mTitleBar'", AppToolbar.class);
    target.mIvAvatar = Utils.findRequiredViewAsType(source, R.id.iv_avatar, "field 'mIvAvatar'", CircleImageView.class);
    target.mTvRealNameAuthentic = Utils.findRequiredViewAsType(source, R.id.tv_real_name_authentic, "field 'mTvRealNameAuthentic'", TextView.class);
    target.mTvIdRealNameAuthentic = Utils.findRequiredViewAsType(source, R.id.tv_id_real_name_authentic, "field 'mTvIdRealNameAuthentic'", TextView.class);
    target.mTvPhoneNum = Utils.findRequiredViewAsType(source, R.id.tv_phone_num, "field 'mTvPhoneNum'", TextView.class);
    target.mTvEmail = Utils.findRequiredViewAsType(source, R.id.tv_email, "field 'mTvEmail'", TextView.class);
    target.mTvInvestorLevel = Utils.findRequiredViewAsType(source, R.id.tv_investor_level, "field 'mTvInvestorLevel'", TextView.class);
    target.mTvContactPhone = Utils.findRequiredViewAsType(source, R.id.tv_contact_phone, "field 'mTvContactPhone'", TextView.class);
    target.mEtEmail = Utils.findRequiredViewAsType(source, R.id.et_email, "field 'mEtEmail'", DeleteEditText.class);
    target.mTvPresentAddress = Utils.findRequiredViewAsType(source, R.id.tv_present_address, "field 'mTvPresentAddress'", TextView.class);
    target.mTvDetailAddress = Utils.findRequiredViewAsType(source, R.id.tv_detail_address, "field 'mTvDetailAddress'", TextView.class);
    target.mEtDetailAddress = Utils.findRequiredViewAsType(source, R.id.et_detail_address, "field 'mEtDetailAddress'", DeleteEditText.class);
    target.mTvPostalCode = Utils.findRequiredViewAsType(source, R.id.tv_postal_code, "field 'mTvPostalCode'", TextView.class);
    target.mEtPostalCode = Utils.findRequiredViewAsType(source, R.id.et_postal_code, "field 'mEtPostalCode'", DeleteEditText.class);
    target.mTvMaritalStatus = Utils.findRequiredViewAsType(source, R.id.tv_marital_status, "field 'mTvMaritalStatus'", TextView.class);
    target.mTvOccupation = Utils.findRequiredViewAsType(source, R.id.tv_occupation, "field 'mTvOccupation'", TextView.class);
    target.mTvEducationBackground = Utils.findRequiredViewAsType(source, R.id.tv_education_background, "field 'mTvEducationBackground'", TextView.class);
    target.mTvIdentityCertificate = Utils.findRequiredViewAsType(source, R.id.tv_identity_certificate, "field 'mTvIdentityCertificate'", TextView.class);
    target.mFlPhoneNum = Utils.findRequiredViewAsType(source, R.id.fl_phone_num, "field 'mFlPhoneNum'", FrameLayout.class);
    target.mLayoutOpenSetting = Utils.findRequiredViewAsType(source, R.id.layout_opened_setting, "field 'mLayoutOpenSetting'", LinearLayout.class);
    target.mTvGender = Utils.findRequiredViewAsType(source, R.id.tv_gender, "field 'mTvGender'", TextView.class);
    // The open-account tip is the only view bound both to a field and to the click handler, so it
    // is looked up generically and then cast with castView.
    view = Utils.findRequiredView(source, R.id.tv_open_account_tip, "field 'mTvOpenAccountTip' and method 'onViewClicked'");
    target.mTvOpenAccountTip = Utils.castView(view, R.id.tv_open_account_tip, "field 'mTvOpenAccountTip'", TextView.class);
    view2131493799 = view;
    // Debounced so that a burst of taps reaches onViewClicked once rather than once per tap.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // Every listener passes the clicked view itself, so onViewClicked must branch on its id to
        // know which row was tapped.
        target.onViewClicked(p0);
      }
    });
    // Rows bound only for clicks, like this header row, are not stored in the activity; only the
    // private field here holds them.
    view = Utils.findRequiredView(source, R.id.ll_account_head, "method 'onViewClicked'");
    view2131493217 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The same pattern repeats for the investor level, email, address, postal code, marital
    // status, occupation, education and identity rows; adding a row means a new private field here
    // and a matching release in unbind.
    view = Utils.findRequiredView(source, R.id.fl_investor_level, "method 'onViewClicked'");
    view2131493093 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.fl_email, "method 'onViewClicked'");
    view2131493082 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.fl_present_address, "method 'onViewClicked'");
    view2131493104 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.fl_detail_address, "method 'onViewClicked'");
    view2131493080 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.fl_postal_code, "method 'onViewClicked'");
    view2131493103 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.fl_marital_status, "method 'onViewClicked'");
    view2131493096 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.fl_occupation, "method 'onViewClicked'");
    view2131493100 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.fl_education_background, "method 'onViewClicked'");
    view2131493081 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.fl_identity_certificate, "method 'onViewClicked'");
    view2131493090 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // A cleared target means unbind already ran, and calling it twice fails with
    // IllegalStateException rather than silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    // Activity fields are nulled first, so code that reads them after unbind sees null instead of
    // a detached view.
    target.mTitleBar = null;
    target.mIvAvatar = null;
    target.mTvRealNameAuthentic = null;
    target.mTvIdRealNameAuthentic = null;
    target.mTvPhoneNum = null;
    target.mTvEmail = null;
    target.mTvInvestorLevel = null;
    target.mTvContactPhone = null;
    target.mEtEmail = null;
    target.mTvPresentAddress = null;
    target.mTvDetailAddress = null;
    target.mEtDetailAddress = null;
    target.mTvPostalCode = null;
    target.mEtPostalCode = null;
    target.mTvMaritalStatus = null;
    target.mTvOccupation = null;
    target.mTvEducationBackground = null;
    target.mTvIdentityCertificate = null;
    target.mFlPhoneNum = null;
    target.mLayoutOpenSetting = null;
    target.mTvGender = null;
    target.mTvOpenAccountTip = null;

    // Listeners are removed before the references are dropped; otherwise the views would keep
    // invoking the anonymous listeners, each of which captures target.
    view2131493799.setOnClickListener(null);
    view2131493799 = null;
    view2131493217.setOnClickListener(null);
    view2131493217 = null;
    view2131493093.setOnClickListener(null);
    view2131493093 = null;
    view2131493082.setOnClickListener(null);
    view2131493082 = null;
    view2131493104.setOnClickListener(null);
    view2131493104 = null;
    view2131493080.setOnClickListener(null);
    view2131493080 = null;
    view2131493103.setOnClickListener(null);
    view2131493103 = null;
    view2131493096.setOnClickListener(null);
    view2131493096 = null;
    view2131493100.setOnClickListener(null);
    view2131493100 = null;
    view2131493081.setOnClickListener(null);
    view2131493081 = null;
    view2131493090.setOnClickListener(null);
    view2131493090 = null;

    // Set last; it marks the binding as cleared for the check at the top.
    this.target = null;
  }
}

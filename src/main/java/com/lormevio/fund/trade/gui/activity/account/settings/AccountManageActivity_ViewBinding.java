/*
 * Binds the account-management screen: twenty-two activity fields, among them the toolbar, avatar,
 * text rows, DeleteEditText inputs and containers, are looked up in the root view, and eleven
 * clickable views all forward to one onViewClicked(View). Only mTvOpenAccountTip is both a field
 * and a click source; the other ten clickable views are held by this binding alone. The
 * constructor needs a fully inflated layout on the UI thread, and unbind() releases the fields
 * first, then every listener, and only once.
 */
package com.lormevio.fund.trade.gui.activity.account.settings;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.lormevio.fund.trade.R;
import com.lormevio.fund.trade.widget.AppToolbar;
import com.lormevio.fund.trade.widget.CircleImageView;
import com.lormevio.fund.trade.widget.DeleteEditText;

public class AccountManageActivity_ViewBinding<T extends AccountManageActivity> implements Unbinder {
    protected T target;

    /**
     * One reference per clickable view, each needed by unbind() to detach its listener; ten of
     * these views have no field on the activity.
     */
    private View mTvOpenAccountTipView;
    private View mLlAccountHeadView;
    private View mFlInvestorLevelView;
    private View mFlEmailView;
    private View mFlPresentAddressView;
    private View mFlDetailAddressView;
    private View mFlPostalCodeView;
    private View mFlMaritalStatusView;
    private View mFlOccupationView;
    private View mFlEducationBackgroundView;
    private View mFlIdentityCertificateView;

    @UiThread
    public AccountManageActivity_ViewBinding(final T target, View source) {
        this.target = target;

        // Each lookup throws if the id is missing or the view has another type, so a layout edit
        // that drops or retypes one of these ids fails at bind time rather than later with a null.
        target.mTitleBar = Utils.findRequiredViewAsType(source, R.id.title_bar, "field 'mTitleBar'", AppToolbar.class);
        target.mIvAvatar = Utils.findRequiredViewAsType(source, R.id.iv_avatar, "field 'mIvAvatar'", CircleImageView.class);
        target.mTvRealNameAuthentic = Utils.findRequiredViewAsType(source, R.id.tv_real_name_authentic, "field 'mTvRealNameAuthentic'", TextView.class);
        target.mTvIdRealNameAuthentic = Utils.findRequiredViewAsType(source, R.id.tv_id_real_name_authentic, "field 'mTvIdRealNameAuthentic'", TextView.class);
        target.mTvPhoneNum = Utils.findRequiredViewAsType(source, R.id.tv_phone_num, "field 'mTvPhoneNum'", TextView.class);
        target.mTvEmail = Utils.findRequiredViewAsType(source, R.id.tv_email, "field 'mTvEmail'", TextView.class);
        target.mTvInvestorLevel = Utils.findRequiredViewAsType(source, R.id.tv_investor_level, "field 'mTvInvestorLevel'", TextView.class);
        target.mTvContactPhone = Utils.findRequiredViewAsType(source, R.id.tv_contact_phone, "field 'mTvContactPhone'", TextView.class);
        // The email, detail-address and postal-code entries each bind both a TextView and a
        // DeleteEditText, and the binding fetches both without choosing between them.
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
        // mFlPhoneNum is bound as a field only and gets no listener, unlike the fl_ containers
        // below, so taps on it never reach onViewClicked.
        target.mFlPhoneNum = Utils.findRequiredViewAsType(source, R.id.fl_phone_num, "field 'mFlPhoneNum'", FrameLayout.class);
        // The field name and the id differ (mLayoutOpenSetting vs layout_opened_setting), and
        // renaming either side must keep this mapping in step.
        target.mLayoutOpenSetting = Utils.findRequiredViewAsType(source, R.id.layout_opened_setting, "field 'mLayoutOpenSetting'", LinearLayout.class);
        target.mTvGender = Utils.findRequiredViewAsType(source, R.id.tv_gender, "field 'mTvGender'", TextView.class);
        View tvOpenAccountTipView;
        // One lookup serves both the field and the handler, so the error text for a missing id
        // mentions both.
        tvOpenAccountTipView = Utils.findRequiredView(source, R.id.tv_open_account_tip, "field 'mTvOpenAccountTip' and method 'onViewClicked'");
        target.mTvOpenAccountTip = Utils.castView(tvOpenAccountTipView, R.id.tv_open_account_tip, "field 'mTvOpenAccountTip'", TextView.class);
        // Kept as a plain View so the listener can be removed after target.mTvOpenAccountTip is
        // nulled.
        mTvOpenAccountTipView = tvOpenAccountTipView;
        tvOpenAccountTipView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                // Passes the clicked view through; since all eleven sources share this handler,
                // the activity can tell them apart only by inspecting v.
                target.onViewClicked(v);
            }
        });
        View llAccountHeadView;
        // The account header has no activity field, so mLlAccountHeadView is the only reference
        // unbind() can use to detach it.
        llAccountHeadView = Utils.findRequiredView(source, R.id.ll_account_head, "method 'onViewClicked'");
        mLlAccountHeadView = llAccountHeadView;
        llAccountHeadView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        // The next nine blocks repeat one pattern for the fl_ rows: look up a required view, keep
        // it for unbind(), and attach a debouncing listener that forwards to onViewClicked(v). A
        // new clickable row needs all three steps plus the two matching lines in unbind().
        View flInvestorLevelView;
        flInvestorLevelView = Utils.findRequiredView(source, R.id.fl_investor_level, "method 'onViewClicked'");
        mFlInvestorLevelView = flInvestorLevelView;
        // The debouncing listener drops taps in quick succession, so a double tap on a row does
        // not reach the handler twice.
        flInvestorLevelView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        View flEmailView;
        flEmailView = Utils.findRequiredView(source, R.id.fl_email, "method 'onViewClicked'");
        mFlEmailView = flEmailView;
        flEmailView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        View flPresentAddressView;
        flPresentAddressView = Utils.findRequiredView(source, R.id.fl_present_address, "method 'onViewClicked'");
        mFlPresentAddressView = flPresentAddressView;
        flPresentAddressView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        View flDetailAddressView;
        flDetailAddressView = Utils.findRequiredView(source, R.id.fl_detail_address, "method 'onViewClicked'");
        mFlDetailAddressView = flDetailAddressView;
        flDetailAddressView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        View flPostalCodeView;
        flPostalCodeView = Utils.findRequiredView(source, R.id.fl_postal_code, "method 'onViewClicked'");
        mFlPostalCodeView = flPostalCodeView;
        flPostalCodeView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        View flMaritalStatusView;
        flMaritalStatusView = Utils.findRequiredView(source, R.id.fl_marital_status, "method 'onViewClicked'");
        mFlMaritalStatusView = flMaritalStatusView;
        flMaritalStatusView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        View flOccupationView;
        flOccupationView = Utils.findRequiredView(source, R.id.fl_occupation, "method 'onViewClicked'");
        mFlOccupationView = flOccupationView;
        flOccupationView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        View flEducationBackgroundView;
        flEducationBackgroundView = Utils.findRequiredView(source, R.id.fl_education_background, "method 'onViewClicked'");
        mFlEducationBackgroundView = flEducationBackgroundView;
        flEducationBackgroundView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        // If this last id is missing, the lookup throws after the earlier ten listeners are
        // already attached, and the caller never receives a binding to unbind.
        View flIdentityCertificateView;
        flIdentityCertificateView = Utils.findRequiredView(source, R.id.fl_identity_certificate, "method 'onViewClicked'");
        mFlIdentityCertificateView = flIdentityCertificateView;
        flIdentityCertificateView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        // Reads target once into a local so the activity's fields can still be cleared after
        // this.target is set to null.
        T target = this.target;
        // A second unbind() ends here because the first one nulled target.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // After these assignments, any activity code that reads these fields gets null.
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

        // Listeners are removed after the fields are cleared, using the binding's own references;
        // each anonymous listener captures target, so a listener left on a view would keep the
        // activity reachable.
        mTvOpenAccountTipView.setOnClickListener(null);
        mTvOpenAccountTipView = null;
        mLlAccountHeadView.setOnClickListener(null);
        mLlAccountHeadView = null;
        mFlInvestorLevelView.setOnClickListener(null);
        mFlInvestorLevelView = null;
        mFlEmailView.setOnClickListener(null);
        mFlEmailView = null;
        mFlPresentAddressView.setOnClickListener(null);
        mFlPresentAddressView = null;
        mFlDetailAddressView.setOnClickListener(null);
        mFlDetailAddressView = null;
        mFlPostalCodeView.setOnClickListener(null);
        mFlPostalCodeView = null;
        mFlMaritalStatusView.setOnClickListener(null);
        mFlMaritalStatusView = null;
        mFlOccupationView.setOnClickListener(null);
        mFlOccupationView = null;
        mFlEducationBackgroundView.setOnClickListener(null);
        mFlEducationBackgroundView = null;
        // Each of the eleven listeners set in the constructor has a matching clear here, and the
        // two lists must stay equal.
        mFlIdentityCertificateView.setOnClickListener(null);
        mFlIdentityCertificateView = null;
    }
}

/*
 * Butter Knife binding for BindBankCardActivity. The constructor looks up each required view by id
 * and writes it into the target's fields. It also gives six clickable views a debouncing listener
 * that forwards to onViewClicked. unbind reverses all of this: it clears the fields, detaches the
 * listeners and drops its own references. A second unbind call throws.
 */
package com.lormevio.fund.lib_dependence.gui.activity.mine.bank;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.CheckBox;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.lormevio.fund.lib_dependence.R;
import com.lormevio.fund.lib_dependence.widget.AppToolbar;
import com.lormevio.fund.lib_dependence.widget.DeleteEditText;

/**
 * Function：绑定银行卡
 */
public class BindBankCardActivity_ViewBinding<T extends BindBankCardActivity> implements Unbinder {
    /**
     * Null after unbind, which also serves as the already-unbound marker.
     */
    protected T target;

    /**
     * The clickable views are kept only so that unbind can remove their listeners.
     */
    private View view2968;
    private View view2964;
    private View view2189;
    private View view2193;
    private View view2540;
    private View view2375;

    @UiThread
    public BindBankCardActivity_ViewBinding(final T target, View source) {
        this.target = target;

        // findRequiredViewAsType throws if the id is missing from the layout or the view has
        // another type. The quoted text names the field in that error.
        target.mTvUserName = Utils.findRequiredViewAsType(source, R.id.tv_user_name, "field 'mTvUserName'", TextView.class);
        target.mEtBankCardNum = Utils.findRequiredViewAsType(source, R.id.et_bank_card_num, "field 'mEtBankCardNum'", DeleteEditText.class);
        target.mTvBankName = Utils.findRequiredViewAsType(source, R.id.tv_bank_name, "field 'mTvBankName'", TextView.class);
        target.mTvBranchBankName = Utils.findRequiredViewAsType(source, R.id.tv_branch_bank_name, "field 'mTvBranchBankName'", TextView.class);
        target.mCbAgreeProtocol = Utils.findRequiredViewAsType(source, R.id.cb_agree_protocol, "field 'mCbAgreeProtocol'", CheckBox.class);
        target.mTitleBar = Utils.findRequiredViewAsType(source, R.id.title_bar, "field 'mTitleBar'", AppToolbar.class);
        target.mTvLimitMoney = Utils.findRequiredViewAsType(source, R.id.tv_limit_money, "field 'mTvLimitMoney'", TextView.class);
        view2968 = Utils.findRequiredView(source, R.id.iv_tip, "method 'onViewClicked'");
        // Butter Knife's debouncing listener drops rapid repeat clicks, so one tap runs
        // onViewClicked once.
        view2968.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        // The scan icon is still wired, even though the handler takes no action for it.
        view2964 = Utils.findRequiredView(source, R.id.iv_scan_bank_card, "method 'onViewClicked'");
        view2964.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view2189 = Utils.findRequiredView(source, R.id.ll_choose_bank, "method 'onViewClicked'");
        view2189.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view2193 = Utils.findRequiredView(source, R.id.ll_choose_branch_bank, "method 'onViewClicked'");
        view2193.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view2540 = Utils.findRequiredView(source, R.id.tv_next_step, "method 'onViewClicked'");
        view2540.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view2375 = Utils.findRequiredView(source, R.id.tv_common_problem, "method 'onViewClicked'");
        view2375.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
    }

    @CallSuper
    @Override
    public void unbind() {
        T target = this.target;
        // Guards against a double unbind, since target is nulled at the end of the first call.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        target.mTvUserName = null;
        target.mEtBankCardNum = null;
        target.mTvBankName = null;
        target.mTvBranchBankName = null;
        target.mCbAgreeProtocol = null;
        target.mTitleBar = null;
        target.mTvLimitMoney = null;

        // Listeners are detached before the references are dropped, so the views no longer hold
        // the activity.
        view2968.setOnClickListener(null);
        view2968 = null;
        view2964.setOnClickListener(null);
        view2964 = null;
        view2189.setOnClickListener(null);
        view2189 = null;
        view2193.setOnClickListener(null);
        view2193 = null;
        view2540.setOnClickListener(null);
        view2540 = null;
        view2375.setOnClickListener(null);
        view2375 = null;

        this.target = null;
    }
}

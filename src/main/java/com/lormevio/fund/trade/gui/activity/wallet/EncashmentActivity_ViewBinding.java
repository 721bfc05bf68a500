/*
 * Connects an EncashmentActivity to its inflated layout with Butter Knife. The constructor looks
 * up twenty-one views by resource id and stores them in the activity's fields. It also hooks seven
 * clickable views to the activity's single onViewClicked handler through debouncing listeners. The
 * private view fields keep those seven click sources so unbind can later detach their listeners,
 * and that is the only reason the three click-only buttons are held at all. unbind reverses the
 * constructor: it nulls every activity field, removes each listener, then drops the target, and it
 * may run only once per binding.
 */
package com.lormevio.fund.trade.gui.activity.wallet;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.lormevio.fund.trade.R;
import com.lormevio.fund.trade.widget.AppToolbar;

public class EncashmentActivity_ViewBinding<T extends EncashmentActivity> implements Unbinder {
    /**
     * Set in the constructor and cleared as the last step of unbind; a null value here is how
     * unbind detects that it has already run.
     */
    protected T target;

    /**
     * Each of these holds one view that got a click listener and is kept only so unbind can remove
     * it; all are non-null from the end of the constructor until unbind.
     */
    private View view2131296316;
    private View view2131296319;
    private View view2131296832;
    private View view2131296825;
    private View view2131296337;
    private View view2131296338;
    private View view2131296305;

    /**
     * Must run on the main thread with the activity's layout in source. Any lookup throws
     * IllegalStateException when its id is absent or the view has a different type, naming the
     * field from the description string, so a layout change that drops or retypes one of these ids
     * fails here instead of leaving a null field. The target parameter is final because every
     * anonymous listener below captures it.
     */
    @UiThread
    public EncashmentActivity_ViewBinding(final T target, View source) {
        this.target = target;

        View view;
        target.titleBar = Utils.findRequiredViewAsType(source, R.id.title_bar, "field 'titleBar'", AppToolbar.class);
        target.rbQuickEnchashment = Utils.findRequiredViewAsType(source, R.id.rb_quick_enchashment, "field 'rbQuickEnchashment'", RadioButton.class);
        target.tvQuickEnchashmentTitle = Utils.findRequiredViewAsType(source, R.id.tv_quick_enchashment_title, "field 'tvQuickEnchashmentTitle'", TextView.class);
        target.tvQuickEnchashmentTips = Utils.findRequiredViewAsType(source, R.id.tv_quick_enchashment_tips, "field 'tvQuickEnchashmentTips'", TextView.class);
        target.tvQuickEnchashmentExplain = Utils.findRequiredViewAsType(source, R.id.tv_quick_enchashment_explain, "field 'tvQuickEnchashmentExplain'", TextView.class);
        target.rbCommonEnchashment = Utils.findRequiredViewAsType(source, R.id.rb_common_enchashment, "field 'rbCommonEnchashment'", RadioButton.class);
        target.tvCommonEnchashmentTitle = Utils.findRequiredViewAsType(source, R.id.tv_common_enchashment_title, "field 'tvCommonEnchashmentTitle'", TextView.class);
        target.tvCommonEnchashmentTips = Utils.findRequiredViewAsType(source, R.id.tv_common_enchashment_tips, "field 'tvCommonEnchashmentTips'", TextView.class);
        target.commonEnchashmentExplain = Utils.findRequiredViewAsType(source, R.id.common_enchashment_explain, "field 'commonEnchashmentExplain'", TextView.class);
        target.etShare = Utils.findRequiredViewAsType(source, R.id.et_share, "field 'etShare'", EditText.class);
        target.tvShareChi = Utils.findRequiredViewAsType(source, R.id.tv_share_chi, "field 'tvShareChi'", TextView.class);
        target.cbAgreeProtocol = Utils.findRequiredViewAsType(source, R.id.cb_agree_protocol, "field 'cbAgreeProtocol'", CheckBox.class);
        // A view that is both a field and a click source is fetched once as a plain View, cast for
        // the field, and the uncast reference kept in the matching private field for unbind.
        view = Utils.findRequiredView(source, R.id.bt_confirm, "field 'btConfirm' and method 'onViewClicked'");
        target.btConfirm = Utils.castView(view, R.id.bt_confirm, "field 'btConfirm'", TextView.class);
        view2131296316 = view;
        // DebouncingOnClickListener ignores a click that arrives while an earlier debounced click
        // is still being handled, which guards confirm against a quick double tap; doClick then
        // passes the clicked view on.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        target.tvReason = Utils.findRequiredViewAsType(source, R.id.tv_reason, "field 'tvReason'", TextView.class);
        target.tvEditPrevious = Utils.findRequiredViewAsType(source, R.id.tv_edit_previous, "field 'tvEditPrevious'", TextView.class);
        // Like every listener here, this one sends its click to the same onViewClicked, so the
        // activity has to tell the seven sources apart from the View it receives.
        view = Utils.findRequiredView(source, R.id.bt_enchashment_explain, "field 'btEnchashmentExplain' and method 'onViewClicked'");
        target.btEnchashmentExplain = Utils.castView(view, R.id.bt_enchashment_explain, "field 'btEnchashmentExplain'", TextView.class);
        view2131296319 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.rl_quick_encashment, "field 'rlQuickEncashment' and method 'onViewClicked'");
        target.rlQuickEncashment = Utils.castView(view, R.id.rl_quick_encashment, "field 'rlQuickEncashment'", RelativeLayout.class);
        view2131296832 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.rl_common_encashment, "field 'rlCommonEncashment' and method 'onViewClicked'");
        target.rlCommonEncashment = Utils.castView(view, R.id.rl_common_encashment, "field 'rlCommonEncashment'", RelativeLayout.class);
        view2131296825 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        target.mTvAvailableShare = Utils.findRequiredViewAsType(source, R.id.tv_available_share, "field 'mTvAvailableShare'", TextView.class);
        target.mIvBankIcon = Utils.findRequiredViewAsType(source, R.id.iv_bank_icon, "field 'mIvBankIcon'", ImageView.class);
        target.mTvBankNameCard = Utils.findRequiredViewAsType(source, R.id.tv_bank_name_card, "field 'mTvBankNameCard'", TextView.class);
        // The next three buttons have no field in the activity; they are found only to attach a
        // listener, and the private field is their sole reference.
        view2131296337 = Utils.findRequiredView(source, R.id.bt_one_of_three, "method 'onViewClicked'");
        view2131296337.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view2131296338 = Utils.findRequiredView(source, R.id.bt_one_of_two, "method 'onViewClicked'");
        view2131296338.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view2131296305 = Utils.findRequiredView(source, R.id.bt_all, "method 'onViewClicked'");
        view2131296305.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
    }

    @Override
    @CallSuper public void unbind() {
        T target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");

        // Nulling these lets the activity drop its references to views of the layout being torn
        // down; any later use of them in the activity gives a NullPointerException.
        target.titleBar = null;
        target.rbQuickEnchashment = null;
        target.tvQuickEnchashmentTitle = null;
        target.tvQuickEnchashmentTips = null;
        target.tvQuickEnchashmentExplain = null;
        target.rbCommonEnchashment = null;
        target.tvCommonEnchashmentTitle = null;
        target.tvCommonEnchashmentTips = null;
        target.commonEnchashmentExplain = null;
        target.etShare = null;
        target.tvShareChi = null;
        target.cbAgreeProtocol = null;
        target.btConfirm = null;
        target.tvReason = null;
        target.tvEditPrevious = null;
        target.btEnchashmentExplain = null;
        target.rlQuickEncashment = null;
        target.rlCommonEncashment = null;
        target.mTvAvailableShare = null;
        target.mIvBankIcon = null;
        target.mTvBankNameCard = null;

        // Each listener captures the constructor's target rather than this.target, so without
        // removing it a late click would still reach onViewClicked after unbind; the field is then
        // nulled so the binding keeps no view.
        view2131296316.setOnClickListener(null);
        view2131296316 = null;
        view2131296319.setOnClickListener(null);
        view2131296319 = null;
        view2131296832.setOnClickListener(null);
        view2131296832 = null;
        view2131296825.setOnClickListener(null);
        view2131296825 = null;
        view2131296337.setOnClickListener(null);
        view2131296337 = null;
        view2131296338.setOnClickListener(null);
        view2131296338 = null;
        view2131296305.setOnClickListener(null);
        view2131296305 = null;

        // Cleared after all other cleanup, so the null check above marks a binding as finished
        // only once its references are gone.
        this.target = null;
    }
}

/*
 * Binds a WalletAssetDetailActivity with Butter Knife. The constructor stores the title bar in
 * mTitleBar and sends clicks on tv_take_out and tv_recharge to the activity's onViewClicked
 * through debouncing listeners. Neither clickable view has an activity field, so the two private
 * fields are their only references. They are kept so unbind can remove the listeners before
 * nulling the title bar field and the target.
 */
package com.lormevio.fund.trade.gui.activity.wallet;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.lormevio.fund.trade.R;
import com.lormevio.fund.trade.widget.AppToolbar;

public class WalletAssetDetailActivity_ViewBinding<T extends WalletAssetDetailActivity> implements Unbinder {
    protected T target;

    private View view2131297332;
    private View view2131297282;

    @UiThread
    public WalletAssetDetailActivity_ViewBinding(final T target, View source) {
        this.target = target;

        target.mTitleBar = Utils.findRequiredViewAsType(source, R.id.title_bar, "field 'mTitleBar'", AppToolbar.class);
        view2131297332 = Utils.findRequiredView(source, R.id.tv_take_out, "method 'onViewClicked'");
        view2131297332.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view2131297282 = Utils.findRequiredView(source, R.id.tv_recharge, "method 'onViewClicked'");
        view2131297282.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
    }

    @Override
    @CallSuper public void unbind() {
        T target = this.target;
        // A null target means unbind already ran, and a second call is rejected here.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");

        target.mTitleBar = null;

        view2131297332.setOnClickListener(null);
        view2131297332 = null;
        view2131297282.setOnClickListener(null);
        view2131297282 = null;

        this.target = null;
    }
}

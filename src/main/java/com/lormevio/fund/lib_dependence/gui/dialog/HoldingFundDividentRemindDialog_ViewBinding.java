/*
 * Routes clicks on the close icon of HoldingFundDividentRemindDialog to its onViewClicked. No
 * fields are bound, so unbind only detaches the listener and clears the target, and it may run
 * once.
 */
package com.lormevio.fund.lib_dependence.gui.dialog;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.lormevio.fund.lib_dependence.R;

public class HoldingFundDividentRemindDialog_ViewBinding<T extends HoldingFundDividentRemindDialog>
        implements Unbinder {
    protected T target;
    /**
     * Kept so that unbind can remove the listener.
     */
    private View ivCloseView;

    @UiThread
    public HoldingFundDividentRemindDialog_ViewBinding(final T target, View source) {
        this.target = target;
        View view;
        view = Utils.findRequiredView(source, R.id.iv_close, "method 'onViewClicked'");
        ivCloseView = view;
        // Debounced, so rapid repeat taps do not call onViewClicked twice.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked();
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        T target = this.target;
        if (target == null) {
            // A second unbind throws here.
            throw new IllegalStateException("Bindings already cleared.");
        }

        ivCloseView.setOnClickListener(null);
        ivCloseView = null;

        this.target = null;
    }
}

/*
 * Finds QuickBuyFragment's search box, panel container and result frame by id in the inflated
 * view, after the base class binds its own views, and sets those fields back to null on unbind.
 */
package com.lormevio.fund.trade.gui.fragment.fund;

import android.support.annotation.UiThread;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import butterknife.internal.Utils;

import com.lormevio.fund.trade.R;
import com.lormevio.fund.trade.gui.presenter.AbstractRVFragment_ViewBinding;
import com.lormevio.fund.trade.widget.DeleteEditText;

public class QuickBuyFragment_ViewBinding<T extends QuickBuyFragment> extends AbstractRVFragment_ViewBinding<T> {

    @UiThread
    public QuickBuyFragment_ViewBinding(T target, View source) {
        super(target, source);
        // Each lookup is required, so a layout that lacks one of these ids fails at bind time,
        // with the quoted field name in the error.
        target.mEtSearch = Utils.findRequiredViewAsType(source, R.id.et_search, "field 'mEtSearch'", DeleteEditText.class);
        target.mLlQuickBuy = Utils.findRequiredViewAsType(source, R.id.ll_quick_buy, "field 'mLlQuickBuy'", LinearLayout.class);
        target.mFlSearch = Utils.findRequiredViewAsType(source, R.id.fl_search, "field 'mFlSearch'", FrameLayout.class);
    }

    @Override
    public void unbind() {
        T target = this.target;

        super.unbind();

        // The fields are cleared through a reference read before the base unbinding ran.
        target.mEtSearch = null;
        target.mLlQuickBuy = null;
        target.mFlSearch = null;
    }
}

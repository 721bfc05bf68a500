/*
 * Connects QuickBuyFragment's three view fields to the views with the matching ids under the
 * source view, after the parent binding has set up its own fields, and nulls them again on unbind.
 */
package com.lormevio.fund.lib_dependence.gui.fragment.fund;

import android.support.annotation.UiThread;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import butterknife.internal.Utils;

import com.lormevio.fund.lib_dependence.R;
import com.lormevio.fund.lib_dependence.gui.presenter.AbstractRVFragment_ViewBinding;
import com.lormevio.fund.lib_dependence.widget.DeleteEditText;

public class QuickBuyFragment_ViewBinding<T extends QuickBuyFragment> extends AbstractRVFragment_ViewBinding<T>
{

    @UiThread
    public QuickBuyFragment_ViewBinding(T target, View source)
    {
        super(target, source);

        // findRequiredViewAsType requires each view to exist with the given type; the quoted text
        // names the field in its error.
        target.mEtSearch = Utils.findRequiredViewAsType(source, R.id.et_search, "field 'mEtSearch'", DeleteEditText.class);
        target.mLlQuickBuy = Utils.findRequiredViewAsType(source, R.id.ll_quick_buy, "field 'mLlQuickBuy'", LinearLayout.class);
        target.mFlSearch = Utils.findRequiredViewAsType(source, R.id.fl_search, "field 'mFlSearch'", FrameLayout.class);
    }

    @Override
    public void unbind()
    {
        // The target is read before super.unbind() so the three fields can still be nulled on it
        // after the parent's own unbinding.
        T target = this.target;
        super.unbind();

        target.mEtSearch = null;
        target.mLlQuickBuy = null;
        target.mFlSearch = null;

    }
}

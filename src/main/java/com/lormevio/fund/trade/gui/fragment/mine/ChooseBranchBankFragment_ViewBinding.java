/*
 * Binds ChooseBranchBankFragment's views with ButterKnife after the AbstractRVFragment binding has
 * run. The constructor looks up the province list, the search field and the contact header, and
 * sends clicks on the header to onViewClicked. unbind reverses this: it clears those fields and
 * removes the header's click listener.
 */
package com.lormevio.fund.trade.gui.fragment.mine;

import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.lormevio.fund.trade.R;
import com.lormevio.fund.trade.gui.presenter.AbstractRVFragment_ViewBinding;

public class ChooseBranchBankFragment_ViewBinding<T extends ChooseBranchBankFragment> extends AbstractRVFragment_ViewBinding<T> {
    /**
     * Kept so that unbind can detach the click listener from the same view.
     */
    private View tvBankContactView;

    @UiThread
    public ChooseBranchBankFragment_ViewBinding(final T target, View source) {
        super(target, source);

        // Required lookups fail with an error naming the field when the id is missing from the
        // layout, or when the view has the wrong type.
        target.mRvProvince = Utils.findRequiredViewAsType(source, R.id.rv_province, "field 'mRvProvince'", RecyclerView.class);
        target.mEditText = Utils.findRequiredViewAsType(source, R.id.et_search, "field 'mEditText'", EditText.class);
        View contactView = Utils.findRequiredView(source, R.id.tv_bank_contact, "field 'mTvBankContact' and method 'onViewClicked'");
        target.mTvBankContact = Utils.castView(contactView
                , R.id.tv_bank_contact, "field 'mTvBankContact'",
                TextView.class);
        tvBankContactView = contactView;

        // ButterKnife's debouncing listener ignores repeated clicks that arrive in quick
        // succession, so one tap dials at most once.
        contactView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked();
            }
        });

    }

    @Override
    public void unbind() {
        // The target is taken into a local before the base unbind runs, and the fields below are
        // cleared through that local.
        T target = this.target;
        super.unbind();

        target.mRvProvince = null;
        target.mEditText = null;
        target.mTvBankContact = null;

        tvBankContactView.setOnClickListener(null);
        tvBankContactView = null;
    }
}

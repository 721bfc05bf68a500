/*
 * Connects the branch-bank chooser's layout to its fields: it looks up the province name, city
 * list, search box and contact views from the source view and assigns them to the fragment. Clicks
 * on the contact view are forwarded to onViewClicked. unbind releases the same views and the
 * listener.
 */
package com.lormevio.fund.trade.gui.fragment.mine;

import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.lormevio.fund.trade.R;
import com.lormevio.fund.trade.gui.presenter.AbstractRVFragment_ViewBinding;
import com.lormevio.fund.trade.widget.DeleteEditText;

public class ChooseProvinceBranchBankFragment_ViewBinding<T extends ChooseProvinceBranchBankFragment> extends AbstractRVFragment_ViewBinding<T> {
    /**
     * Kept so that unbind can detach the click listener it set here.
     */
    private View tvBankContactView;

    @UiThread
    public ChooseProvinceBranchBankFragment_ViewBinding(final T target, View source) {
        super(target, source);
        target.mTvProvinceName = Utils.findRequiredViewAsType(source, R.id.tv_province_name, "field 'mTvProvinceName'", TextView.class);
        target.mRvCity = Utils.findRequiredViewAsType(source, R.id.rv_city, "field 'mRvCity'", RecyclerView.class);
        target.mEtSearch = Utils.findRequiredViewAsType(source, R.id.et_search, "field 'mEtSearch'", DeleteEditText.class);
        View view;
        // The contact view is found once and used twice: cast into the field and given the
        // debounced click listener that calls onViewClicked.
        view = Utils.findRequiredView(source, R.id.tv_bank_contact, "field 'mTvBankContact' and method 'onViewClicked'");
        target.mTvBankContact = Utils.castView(view, R.id.tv_bank_contact, "field 'mTvBankContact'", TextView.class);
        tvBankContactView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked();
            }
        });
    }

    @Override
    public void unbind() {
        // The target is captured before super.unbind(), because the parent binding may clear
        // this.target.
        T target = this.target;
        super.unbind();
        target.mTvProvinceName = null;
        target.mRvCity = null;
        target.mEtSearch = null;
        target.mTvBankContact = null;

        // Detaching the listener drops the listener's reference to the fragment held by the view.
        tvBankContactView.setOnClickListener(null);
        tvBankContactView = null;
    }
}

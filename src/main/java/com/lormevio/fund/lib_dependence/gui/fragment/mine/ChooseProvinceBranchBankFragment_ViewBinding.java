/*
 * Connects ChooseProvinceBranchBankFragment's annotated fields to views found by id in the source
 * view, and routes taps on the contact text to the fragment's onViewClicked. unbind reverses this
 * by nulling the fields and removing the listener.
 */
package com.lormevio.fund.lib_dependence.gui.fragment.mine;

import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.lormevio.fund.lib_dependence.R;
import com.lormevio.fund.lib_dependence.gui.presenter.AbstractRVFragment_ViewBinding;
import com.lormevio.fund.lib_dependence.widget.DeleteEditText;

public class ChooseProvinceBranchBankFragment_ViewBinding<T extends ChooseProvinceBranchBankFragment> extends AbstractRVFragment_ViewBinding<T> {
    /**
     * Kept so that unbind can detach the click listener it set on this view.
     */
    private View tvBankContactView;

    @UiThread
    public ChooseProvinceBranchBankFragment_ViewBinding(T target, View source) {
        super(target, source);

        target.mTvProvinceName = Utils.findRequiredViewAsType(source, R.id.tv_province_name, "field 'mTvProvinceName'", TextView.class);
        target.mRvCity = Utils.findRequiredViewAsType(source, R.id.rv_city, "field 'mRvCity'", RecyclerView.class);
        target.mEtSearch = Utils.findRequiredViewAsType(source, R.id.et_search, "field 'mEtSearch'", DeleteEditText.class);
        View view;
        // A single lookup serves both the mTvBankContact field and the click binding; the
        // description string names both in the error raised when the id is absent.
        view = Utils.findRequiredView(source, R.id.tv_bank_contact, "field 'mTvBankContact' and method 'onViewClicked'");
        target.mTvBankContact = Utils.castView(view, R.id.tv_bank_contact, "field 'mTvBankContact'", TextView.class);
        tvBankContactView = view;
        // DebouncingOnClickListener drops taps that come in too quickly after a previous tap, so a
        // fast double tap starts only one dial.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked();
            }
        });
    }

    @Override
    public void unbind() {
        // The target is copied to a local before super.unbind() runs, and that local is used for
        // the clearing that follows.
        T target = this.target;

        super.unbind();

        target.mTvProvinceName = null;
        target.mRvCity = null;
        target.mEtSearch = null;
        target.mTvBankContact = null;

        // Relies on the constructor having set this field. After unbind sets it to null, a second
        // unbind call would throw.
        tvBankContactView.setOnClickListener(null);
        tvBankContactView = null;
    }
}

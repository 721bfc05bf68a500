/*
 * Connects ChooseBranchBankFragment's view fields to the layout by id and sends taps on the
 * contact text to onViewClicked. The parent binding runs first in the constructor, and unbind
 * clears the fields and the listener after the parent's unbind.
 */
package com.lormevio.fund.lib_dependence.gui.fragment.mine;

import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.lormevio.fund.lib_dependence.R;
import com.lormevio.fund.lib_dependence.gui.presenter.AbstractRVFragment_ViewBinding;

/**
 * <pre>
 *      desc   : 选择支行
 * </pre>
 */
public class ChooseBranchBankFragment_ViewBinding<T extends ChooseBranchBankFragment> extends  AbstractRVFragment_ViewBinding<T> {
    @UiThread
    public ChooseBranchBankFragment_ViewBinding(final T target, View source) {
        super(target, source);

        target.mRvProvince = Utils.findRequiredViewAsType(source, R.id.rv_province, "field 'mRvProvince'", RecyclerView.class);
        target.mEditText = Utils.findRequiredViewAsType(source, R.id.et_search, "field 'mEditText'", EditText.class);
        View view;
        // A single lookup serves both the field and the click handler; the view is kept in
        // tvBankContactView so unbind can remove the listener.
        view = Utils.findRequiredView(source, R.id.tv_bank_contact, "field 'mTvBankContact' and method 'onViewClicked'");
        target.mTvBankContact = Utils.castView(view, R.id.tv_bank_contact, "field 'mTvBankContact'", TextView.class);
        tvBankContactView = view;
        // The debouncing listener drops repeated taps made in quick succession, so a burst of taps
        // dials only once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked();

            }
        });
    }

    @Override
    public void unbind() {
        // The target is captured before super.unbind so the field clearing below still reaches the
        // fragment.
        T target = this.target;

        super.unbind();

        target.mRvProvince = null;
        target.mEditText = null;
        target.mTvBankContact = null;

        tvBankContactView.setOnClickListener(null);
        tvBankContactView = null;
    }

    private View tvBankContactView;
}

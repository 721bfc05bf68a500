/*
 * Connects ChooseCityBranchBankFragment's city header, search field and contact text to the layout
 * by id, and sends taps on the contact text to onViewClicked. The parent binding runs first in the
 * constructor, and unbind clears the fields and the listener after the parent's unbind.
 */
package com.lormevio.fund.lib_dependence.gui.fragment.mine;

import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.lormevio.fund.lib_dependence.R;
import com.lormevio.fund.lib_dependence.gui.presenter.AbstractRVFragment_ViewBinding;
import com.lormevio.fund.lib_dependence.widget.DeleteEditText;

/**
 * <pre>
 *      desc   : 城市支行
 * </pre>
 */
public class ChooseCityBranchBankFragment_ViewBinding<T extends ChooseCityBranchBankFragment>
        extends AbstractRVFragment_ViewBinding<T> {
    @UiThread
    public ChooseCityBranchBankFragment_ViewBinding(final T target, View source) {
        super(target, source);

        // A required lookup fails if the id is missing or the view has another type; the quoted
        // text names the field in that failure.
        target.mTvCityName = Utils.findRequiredViewAsType(source, R.id.tv_city_name, "field 'mTvCityName'", TextView.class);
        target.mEtSearch = Utils.findRequiredViewAsType(source, R.id.et_search, "field 'mEtSearch'", DeleteEditText.class);
        View view;
        view = Utils.findRequiredView(source, R.id.tv_bank_contact, "field 'mTvBankContact' and method 'onViewClicked'");
        target.mTvBankContact = Utils.castView(view, R.id.tv_bank_contact, "field 'mTvBankContact'", TextView.class);
        // Kept so unbind can detach the click listener from this same view.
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
        // The local copy of the target, taken before super.unbind, keeps the fragment reachable
        // for the field clearing below.
        T target = this.target;

        super.unbind();

        target.mTvCityName = null;
        target.mEtSearch = null;
        target.mTvBankContact = null;

        tvBankContactView.setOnClickListener(null);
        tvBankContactView = null;
    }

    private View tvBankContactView;
}

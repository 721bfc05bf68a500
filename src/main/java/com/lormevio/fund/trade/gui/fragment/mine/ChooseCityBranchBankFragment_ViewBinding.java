/*
 * Binds ChooseCityBranchBankFragment's views with ButterKnife on top of the AbstractRVFragment
 * binding. It finds the city label, the DeleteEditText search field and the contact header, and
 * routes clicks on the header to onViewClicked. unbind clears those three fields and removes the
 * listener from the header view.
 */
package com.lormevio.fund.trade.gui.fragment.mine;

import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.lormevio.fund.trade.R;
import com.lormevio.fund.trade.gui.presenter.AbstractRVFragment_ViewBinding;
import com.lormevio.fund.trade.widget.DeleteEditText;

public class ChooseCityBranchBankFragment_ViewBinding<T extends ChooseCityBranchBankFragment> extends AbstractRVFragment_ViewBinding<T> {

    /**
     * Stored so that unbind can remove the click listener that the constructor sets.
     */
    private View tvBankContactView;

    @UiThread
    public ChooseCityBranchBankFragment_ViewBinding(final T target, View source) {
        super(target, source);

        // A missing id or a view of the wrong type makes these lookups fail with an error naming
        // the field.
        target.mTvCityName = Utils.findRequiredViewAsType(source, R.id.tv_city_name, "field 'mTvCityName'", TextView.class);
        target.mEtSearch = Utils.findRequiredViewAsType(source, R.id.et_search, "field 'mEtSearch'", DeleteEditText.class);
        View contactView = Utils.findRequiredView(source, R.id.tv_bank_contact, "field 'mTvBankContact' and method 'onViewClicked'");
        target.mTvBankContact = Utils.castView(contactView, R.id.tv_bank_contact, "field 'mTvBankContact'", TextView.class);

        tvBankContactView = contactView;

        // The debouncing listener ignores repeated taps in quick succession before calling
        // onViewClicked.
        contactView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked();
            }
        });
    }

    @Override
    public void unbind() {
        // The target is kept in a local before the base unbind runs, and that local is used to
        // clear the fields.
        T target = this.target;
        super.unbind();

        target.mTvCityName = null;
        target.mEtSearch = null;
        target.mTvBankContact = null;

        tvBankContactView.setOnClickListener(null);

        tvBankContactView = null;
    }
}

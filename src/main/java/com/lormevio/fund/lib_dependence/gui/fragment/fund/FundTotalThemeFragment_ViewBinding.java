/*
 * Binds FundTotalThemeFragment's daily radio button to its field and routes clicks from all four
 * period buttons to onViewClicked through debouncing listeners. The one-week, one-month and
 * three-month button views are held only here, never in the fragment. unbind clears the field and
 * detaches all four listeners.
 */
package com.lormevio.fund.lib_dependence.gui.fragment.fund;

import android.support.annotation.UiThread;
import android.view.View;
import android.widget.RadioButton;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.lormevio.fund.lib_dependence.R;
import com.lormevio.fund.lib_dependence.gui.presenter.AbstractRVFragment_ViewBinding;

public class FundTotalThemeFragment_ViewBinding<T extends FundTotalThemeFragment> extends AbstractRVFragment_ViewBinding<T> {

    /**
     * These fields hold every clicked view so unbind can detach its listener, including the three
     * views the fragment itself never stores.
     */
    private View rbDailyView;
    private View rbOneView;
    private View rbTwoView;
    private View rbThreeView;

    @UiThread
    public FundTotalThemeFragment_ViewBinding(final T target, View source)
    {
        super(target, source);
        View view = Utils.findRequiredView(source, R.id.rb_daily, "field 'mRbDaily' and method 'onViewClicked'");
        target.mRbDaily = Utils.castView(view, R.id.rb_daily, "field 'mRbDaily'", RadioButton.class);
        rbDailyView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0)
            {
                target.onViewClicked(p0);
            }
        });
        // The description names only the method, because this button has no fragment field; it
        // still fails if the id is missing.
        view = Utils.findRequiredView(source, R.id.rb_one, "method 'onViewClicked'");
        rbOneView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0)
            {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.rb_two, "method 'onViewClicked'");
        rbTwoView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0)
            {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.rb_three, "method 'onViewClicked'");
        rbThreeView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0)
            {
                target.onViewClicked(p0);
            }
        });
    }

    @Override
    public void unbind() {
        T target = this.target;

        super.unbind();

        // Only the daily button field exists on the fragment, so it is the only field cleared.
        target.mRbDaily = null;

        rbDailyView.setOnClickListener(null);
        rbDailyView = null;
        rbOneView.setOnClickListener(null);
        rbOneView = null;
        rbTwoView.setOnClickListener(null);
        rbTwoView = null;
        rbThreeView.setOnClickListener(null);
        rbThreeView = null;
    }
}

/*
 * Binds FundThemeDetailFragment's toolbar and its four period radio buttons from the inflated
 * view. Each button's click is routed to onViewClicked through a debouncing listener. The button
 * views are also kept here so that unbind can detach their listeners after clearing the fragment's
 * fields.
 */
package com.lormevio.fund.lib_dependence.gui.fragment.fund;

import android.support.annotation.UiThread;
import android.view.View;
import android.widget.RadioButton;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.lormevio.fund.lib_dependence.R;
import com.lormevio.fund.lib_dependence.gui.presenter.AbstractRVFragment_ViewBinding;
import com.lormevio.fund.lib_dependence.widget.AppToolbar;

public class FundThemeDetailFragment_ViewBinding<T extends FundThemeDetailFragment> extends AbstractRVFragment_ViewBinding<T> {

    /**
     * Kept only so unbind can remove the click listeners it set.
     */
    private View rbDailyView;
    private View rbOneView;
    private View rbTwoView;
    private View rbThreeView;

    @UiThread
    public FundThemeDetailFragment_ViewBinding(final T target, View source)
    {
        super(target, source);
        target.mTitleBar = Utils.findRequiredViewAsType(source, R.id.title_bar, "field 'mTitleBar'", AppToolbar.class);
        // If the id is absent, findRequiredView fails with an error that includes this
        // description. castView then checks that the view is a RadioButton.
        View view = Utils.findRequiredView(source, R.id.rb_daily, "field 'mRbDaily' and method 'onViewClicked'");
        target.mRbDaily = Utils.castView(view, R.id.rb_daily, "field 'mRbDaily'", RadioButton.class);
        rbDailyView = view;
        // The debouncing listener drops repeated clicks that arrive before its reset runs, so one
        // quick double tap starts one refresh, not two.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0)
            {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.rb_one, "field 'mRbOne' and method 'onViewClicked'");
        target.mRbOne = Utils.castView(view, R.id.rb_one, "field 'mRbOne'", RadioButton.class);
        rbOneView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0)
            {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.rb_two, "field 'mRbTwo' and method 'onViewClicked'");
        target.mRbTwo = Utils.castView(view, R.id.rb_two, "field 'mRbTwo'", RadioButton.class);
        rbTwoView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0)
            {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.rb_three, "field 'mRbThree' and method 'onViewClicked'");
        target.mRbThree = Utils.castView(view, R.id.rb_three, "field 'mRbThree'", RadioButton.class);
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
        // The target is read into a local before super.unbind(), so the fields below are cleared
        // on the same fragment.
        T target = this.target;

        super.unbind();

        target.mTitleBar = null;
        target.mRbDaily = null;
        target.mRbOne = null;
        target.mRbTwo = null;
        target.mRbThree = null;

        // Removing the listeners stops the buttons from keeping references to the fragment after
        // unbinding.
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

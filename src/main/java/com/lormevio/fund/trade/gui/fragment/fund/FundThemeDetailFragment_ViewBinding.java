/*
 * Connects FundThemeDetailFragment's toolbar and four radio buttons to the inflated view and
 * routes each button's click to onViewClicked. The constructor fills the fragment's fields and
 * keeps each clickable view; unbind first lets the base class unbind, then clears those fields and
 * detaches the click listeners.
 */
package com.lormevio.fund.trade.gui.fragment.fund;

import android.support.annotation.UiThread;
import android.view.View;
import android.widget.RadioButton;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.lormevio.fund.trade.R;
import com.lormevio.fund.trade.gui.presenter.AbstractRVFragment_ViewBinding;
import com.lormevio.fund.trade.widget.AppToolbar;

public class FundThemeDetailFragment_ViewBinding<T extends FundThemeDetailFragment> extends AbstractRVFragment_ViewBinding<T> {

    /**
     * These views are kept only so unbind can remove the listeners it attached.
     */
    private View rbDailyView;
    private View rbOneView;
    private View rbTwoView;
    private View rbThreeView;

    @UiThread
    public FundThemeDetailFragment_ViewBinding(final T target, View source) {
        super(target, source);

        // Required lookups fail with the given description when the id is absent from the layout,
        // instead of leaving a null field.
        target.mTitleBar = Utils.findRequiredViewAsType(source, R.id.title_bar, "field 'mTitleBar'",
                AppToolbar.class);
        // One lookup serves both the field and the click handler, which is why the description
        // names both.
        View view = Utils.findRequiredView(source, R.id.rb_daily, "field 'mRbDaily' and method 'onViewClicked'");
        target.mRbDaily = Utils.castView(view, R.id.rb_daily, "field 'mRbDaily'", RadioButton.class);
        rbDailyView = view;
        // DebouncingOnClickListener drops a second click that arrives in quick succession, so one
        // tap starts one refresh.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                target.onViewClicked(view);
            }
        });
        view = Utils.findRequiredView(source, R.id.rb_one, "field 'mRbOne' and method 'onViewClicked'");
        target.mRbOne = Utils.castView(view, R.id.rb_one, "field 'mRbOne'", RadioButton.class);
        rbOneView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                target.onViewClicked(view);
            }
        });
        view = Utils.findRequiredView(source, R.id.rb_two, "field 'mRbTwo' and method 'onViewClicked'");
        target.mRbTwo = Utils.castView(view, R.id.rb_two, "field 'mRbTwo'", RadioButton.class);
        rbTwoView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                target.onViewClicked(view);
            }
        });
        view = Utils.findRequiredView(source, R.id.rb_three, "field 'mRbThree' and method 'onViewClicked'");
        target.mRbThree = Utils.castView(view, R.id.rb_three, "field 'mRbThree'", RadioButton.class);
        rbThreeView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                target.onViewClicked(view);
            }
        });
    }

    @Override
    public void unbind() {
        // The target is taken before super.unbind() so its fields can still be cleared after the
        // base class finishes.
        T target = this.target;

        super.unbind();

        target.mTitleBar = null;
        target.mRbDaily = null;
        target.mRbOne = null;
        target.mRbTwo = null;
        target.mRbThree = null;

        // Each listener holds the fragment, so detaching it stops the views from keeping a
        // reference to an unbound fragment.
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

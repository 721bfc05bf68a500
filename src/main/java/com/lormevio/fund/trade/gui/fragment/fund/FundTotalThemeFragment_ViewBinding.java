/*
 * Connects FundTotalThemeFragment's daily radio button to its field and routes clicks from all
 * four radio buttons to onViewClicked. The other three buttons are only looked up for their
 * listeners, so their descriptions name just the method. unbind lets the base class unbind, clears
 * the daily field and detaches every listener.
 */
package com.lormevio.fund.trade.gui.fragment.fund;

import android.support.annotation.UiThread;
import android.view.View;
import android.widget.RadioButton;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.lormevio.fund.trade.R;
import com.lormevio.fund.trade.gui.presenter.AbstractRVFragment_ViewBinding;

public class FundTotalThemeFragment_ViewBinding<T extends FundTotalThemeFragment> extends AbstractRVFragment_ViewBinding<T> {

    /**
     * The views are kept only so unbind can remove their listeners.
     */
    private View rbDailyView;
    private View rbOneView;
    private View rbTwoView;
    private View rbThreeView;

    @UiThread
    public FundTotalThemeFragment_ViewBinding(final T target, View source) {
        super(target, source);

        // The daily button is the only one that is both stored on the fragment and given a click
        // handler.
        View view = Utils.findRequiredView(source, R.id.rb_daily, "field 'mRbDaily' and method 'onViewClicked'");
        target.mRbDaily = Utils.castView(view, R.id.rb_daily, "field 'mRbDaily'", RadioButton.class);
        rbDailyView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                target.onViewClicked(view);
            }
        });
        // No field is assigned for this button, so a missing view is reported against the method
        // alone.
        view = Utils.findRequiredView(source, R.id.rb_one, "method 'onViewClicked'");
        rbOneView = view;
        // Each button gets its own debouncing listener, all calling the same onViewClicked.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                target.onViewClicked(view);
            }
        });
        view = Utils.findRequiredView(source, R.id.rb_two, "method 'onViewClicked'");
        rbTwoView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                target.onViewClicked(view);
            }
        });
        view = Utils.findRequiredView(source, R.id.rb_three, "method 'onViewClicked'");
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
        // The target is taken before super.unbind() so mRbDaily can still be cleared afterwards.
        T target = this.target;
        super.unbind();
        target.mRbDaily = null;
        // Detaching each listener stops the buttons from holding the fragment after unbinding.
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

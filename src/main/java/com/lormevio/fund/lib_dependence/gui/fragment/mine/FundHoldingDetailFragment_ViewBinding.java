/*
 * Connects FundHoldingDetailFragment's fields to views found by id. It gives four buttons a
 * debounced click listener that calls onViewClicked with the tapped view. Two further views, a
 * container and a shadow image, are only looked up and stored. Each button's view is also kept
 * here so unbind can remove its listener after nulling all six fragment fields.
 */
package com.lormevio.fund.lib_dependence.gui.fragment.mine;

import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.lormevio.fund.lib_dependence.R;
import com.lormevio.fund.lib_dependence.gui.presenter.AbstractRVFragment_ViewBinding;

public class FundHoldingDetailFragment_ViewBinding<T extends FundHoldingDetailFragment> extends AbstractRVFragment_ViewBinding<T> {
    /**
     * One reference per clickable button, held only so that unbind can clear each button's
     * listener.
     */
    private View btBuyView;
    private View btCreateNewPlanView;
    private View btSaleView;
    private View btConvertView;

    @UiThread
    public FundHoldingDetailFragment_ViewBinding(T target, View source) {
        super(target, source);

        View view;
        // Each button needs its id to exist in the layout, or the lookup fails with a message
        // naming the field and method.
        view = Utils.findRequiredView(source, R.id.bt_buy, "field 'btBuy' and method 'onViewClicked'");
        target.btBuy = Utils.castView(view, R.id.bt_buy, "field 'btBuy'", TextView.class);
        btBuyView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                // All four buttons pass the tapped view into the same method, so the fragment must
                // tell the buttons apart by that view, for example by its id.
                target.onViewClicked(p0);
            }
        });
        // Repeats the buy button's pattern for the new-plan button: required lookup, cast to
        // TextView, stored reference, debounced listener.
        view = Utils.findRequiredView(source, R.id.bt_create_new_plan, "field 'btCreateNewPlan' and method 'onViewClicked'");
        target.btCreateNewPlan = Utils.castView(view, R.id.bt_create_new_plan, "field 'btCreateNewPlan'", TextView.class);
        btCreateNewPlanView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        // Repeats the same pattern for the sell button.
        view = Utils.findRequiredView(source, R.id.bt_sale, "field 'btSale' and method 'onViewClicked'");
        target.btSale = Utils.castView(view, R.id.bt_sale, "field 'btSale'", TextView.class);
        btSaleView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        // Repeats the same pattern for the convert button.
        view = Utils.findRequiredView(source, R.id.bt_convert, "field 'btConvert' and method 'onViewClicked'");
        target.btConvert = Utils.castView(view, R.id.bt_convert, "field 'btConvert'", TextView.class);
        btConvertView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        // These two views get no click binding, so unbind only has to null their fields.
        target.llContainer = Utils.findRequiredViewAsType(source, R.id.ll_container, "field 'llContainer'", LinearLayout.class);
        target.ivShadow = Utils.findRequiredViewAsType(source, R.id.iv_shadow, "field 'ivShadow'", ImageView.class);
    }

    @Override
    public void unbind() {
        // Read into a local before super.unbind() runs, and that local is used for the clearing
        // that follows.
        T target = this.target;

        super.unbind();

        target.btBuy = null;
        target.btCreateNewPlan = null;
        target.btSale = null;
        target.btConvert = null;
        target.llContainer = null;
        target.ivShadow = null;

        // Detaches each listener before dropping the reference. These calls assume the constructor
        // ran, so a second unbind would throw on the nulled views.
        btBuyView.setOnClickListener(null);
        btBuyView = null;
        btCreateNewPlanView.setOnClickListener(null);
        btCreateNewPlanView = null;
        btSaleView.setOnClickListener(null);
        btSaleView = null;
        btConvertView.setOnClickListener(null);
        btConvertView = null;
    }
}

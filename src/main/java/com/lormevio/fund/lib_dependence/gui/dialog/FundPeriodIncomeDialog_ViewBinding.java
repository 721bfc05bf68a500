/*
 * Binds the period-income dialog's pager and indicator fields and routes the close button's
 * debounced clicks to the dialog's no-argument `onViewClicked`. `unbind` clears the fields,
 * detaches the listener and drops the target; a second call throws.
 */
package com.lormevio.fund.lib_dependence.gui.dialog;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.view.ViewPager;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.lormevio.fund.lib_dependence.R;
import com.shizhefei.view.indicator.FixedIndicatorView;

public class FundPeriodIncomeDialog_ViewBinding<T extends FundPeriodIncomeDialog> implements Unbinder {
	protected T target;

	private View btCloseView;

	@UiThread
	public FundPeriodIncomeDialog_ViewBinding(final T target, View source) {
		this.target = target;

		View view;
		target.mViewPager = Utils.findRequiredViewAsType(source, R.id.m_view_pager, "field 'mViewPager'", ViewPager.class);
		target.mIndicatorView = Utils.findRequiredViewAsType(source, R.id.m_indicator_view, "field 'mIndicatorView'", FixedIndicatorView.class);
		// The close button has no field on the target; it is looked up only to attach the click
		// listener, and kept in `btCloseView` so `unbind` can remove it.
		view = Utils.findRequiredView(source, R.id.bt_close, "method 'onViewClicked'");
		btCloseView = view;
		view.setOnClickListener(new DebouncingOnClickListener() {
			@Override
			public void doClick(View p0) {
				target.onViewClicked();
			}
		});
	}

	@Override
	@CallSuper
	public void unbind() {
		T target = this.target;
		if (target == null) throw new IllegalStateException("Bindings already cleared.");

		target.mViewPager = null;
		target.mIndicatorView = null;

		btCloseView.setOnClickListener(null);
		btCloseView = null;

		this.target = null;
	}
}

/*
 * Wires a calculator dialog's views into fields of the target dialog. The constructor looks up
 * each required view in `source`, checks its type and assigns it to the target's field. For the
 * close, digit, point, delete and buy views it also installs a debouncing click listener that
 * passes the clicked view to the target's single `onViewClicked(View)`. The amount and income
 * TextViews are only assigned. `unbind` clears the target's fields, detaches every listener and
 * drops the target, so it may run only once per binding.
 */
package com.lormevio.fund.lib_dependence.gui.dialog;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.lormevio.fund.lib_dependence.R;

public class FundIncomeCalculatorDialog_ViewBinding<T extends FundIncomeCalculatorDialog> implements Unbinder {
	/**
	 * Held until `unbind`; null means the bindings have been cleared, and `unbind` checks this
	 * before doing anything.
	 */
	protected T target;

	/**
	 * Raw references to each view that got a listener, kept apart from the target's fields so
	 * `unbind` can still reach the views to detach listeners after it has nulled those fields.
	 */
	private View ivCloseView;
	private View tvNumberNineView;
	private View tvNumberEightView;
	private View tvNumberSevenView;
	private View tvNumberSixView;
	private View tvNumberFiveView;
	private View tvNumberFourView;
	private View tvNumberThreeView;
	private View tvNumberTwoView;
	private View tvNumberOneView;
	private View tvNumberPointView;
	private View tvNumberZeroView;
	private View ivDeleteView;
	private View btBuyView;

	@UiThread
	public FundIncomeCalculatorDialog_ViewBinding(final T target, View source) {
		this.target = target;

		View view;
		// `findRequiredView` throws if `R.id.iv_close` is absent from `source`; the description
		// string is what that error message names.
		view = Utils.findRequiredView(source, R.id.iv_close, "field 'ivClose' and method 'onViewClicked'");
		// `castView` fails if the view with this id is not an `ImageView`, so a layout change of
		// widget class surfaces here at bind time.
		target.ivClose = Utils.castView(view, R.id.iv_close, "field 'ivClose'", ImageView.class);
		ivCloseView = view;
		// Every clickable view gets its own listener, but all of them call the same
		// `onViewClicked(View)` with the clicked view. The target must therefore tell the keys
		// apart from the view it receives.
		view.setOnClickListener(new DebouncingOnClickListener() {
			@Override
			public void doClick(View p0) {
				target.onViewClicked(p0);
			}
		});
		// These five display views are found and type-checked in one step and get no listener, so
		// they need no separate view field.
		target.tvBuyMoney = Utils.findRequiredViewAsType(source, R.id.tv_buy_money, "field 'tvBuyMoney'", TextView.class);
		target.tvOneMonthIncome = Utils.findRequiredViewAsType(source, R.id.tv_one_month_income, "field 'tvOneMonthIncome'", TextView.class);
		target.tvThreeMonthIncome = Utils.findRequiredViewAsType(source, R.id.tv_three_month_income, "field 'tvThreeMonthIncome'", TextView.class);
		target.tvSixMonthIncome = Utils.findRequiredViewAsType(source, R.id.tv_six_month_income, "field 'tvSixMonthIncome'", TextView.class);
		target.tvOneYearIncome = Utils.findRequiredViewAsType(source, R.id.tv_one_year_income, "field 'tvOneYearIncome'", TextView.class);
		// Each digit key from nine down to zero repeats the same find, cast, store and listen
		// steps, differing only in id and field.
		view = Utils.findRequiredView(source, R.id.tv_number_nine, "field 'tvNumberNine' and method 'onViewClicked'");
		target.tvNumberNine = Utils.castView(view, R.id.tv_number_nine, "field 'tvNumberNine'", TextView.class);
		tvNumberNineView = view;
		view.setOnClickListener(new DebouncingOnClickListener() {
			@Override
			public void doClick(View p0) {
				target.onViewClicked(p0);
			}
		});
		view = Utils.findRequiredView(source, R.id.tv_number_eight, "field 'tvNumberEight' and method 'onViewClicked'");
		target.tvNumberEight = Utils.castView(view, R.id.tv_number_eight, "field 'tvNumberEight'", TextView.class);
		tvNumberEightView = view;
		view.setOnClickListener(new DebouncingOnClickListener() {
			@Override
			public void doClick(View p0) {
				target.onViewClicked(p0);
			}
		});
		view = Utils.findRequiredView(source, R.id.tv_number_seven, "field 'tvNumberSeven' and method 'onViewClicked'");
		target.tvNumberSeven = Utils.castView(view, R.id.tv_number_seven, "field 'tvNumberSeven'", TextView.class);
		tvNumberSevenView = view;
		view.setOnClickListener(new DebouncingOnClickListener() {
			@Override
			public void doClick(View p0) {
				target.onViewClicked(p0);
			}
		});
		view = Utils.findRequiredView(source, R.id.tv_number_six, "field 'tvNumberSix' and method 'onViewClicked'");
		target.tvNumberSix = Utils.castView(view, R.id.tv_number_six, "field 'tvNumberSix'", TextView.class);
		tvNumberSixView = view;
		view.setOnClickListener(new DebouncingOnClickListener() {
			@Override
			public void doClick(View p0) {
				target.onViewClicked(p0);
			}
		});
		view = Utils.findRequiredView(source, R.id.tv_number_five, "field 'tvNumberFive' and method 'onViewClicked'");
		target.tvNumberFive = Utils.castView(view, R.id.tv_number_five, "field 'tvNumberFive'", TextView.class);
		tvNumberFiveView = view;
		view.setOnClickListener(new DebouncingOnClickListener() {
			@Override
			public void doClick(View p0) {
				target.onViewClicked(p0);
			}
		});
		view = Utils.findRequiredView(source, R.id.tv_number_four, "field 'tvNumberFour' and method 'onViewClicked'");
		target.tvNumberFour = Utils.castView(view, R.id.tv_number_four, "field 'tvNumberFour'", TextView.class);
		tvNumberFourView = view;
		view.setOnClickListener(new DebouncingOnClickListener() {
			@Override
			public void doClick(View p0) {
				target.onViewClicked(p0);
			}
		});
		view = Utils.findRequiredView(source, R.id.tv_number_three, "field 'tvNumberThree' and method 'onViewClicked'");
		target.tvNumberThree = Utils.castView(view, R.id.tv_number_three, "field 'tvNumberThree'", TextView.class);
		tvNumberThreeView = view;
		view.setOnClickListener(new DebouncingOnClickListener() {
			@Override
			public void doClick(View p0) {
				target.onViewClicked(p0);
			}
		});
		view = Utils.findRequiredView(source, R.id.tv_number_two, "field 'tvNumberTwo' and method 'onViewClicked'");
		target.tvNumberTwo = Utils.castView(view, R.id.tv_number_two, "field 'tvNumberTwo'", TextView.class);
		tvNumberTwoView = view;
		view.setOnClickListener(new DebouncingOnClickListener() {
			@Override
			public void doClick(View p0) {
				target.onViewClicked(p0);
			}
		});
		view = Utils.findRequiredView(source, R.id.tv_number_one, "field 'tvNumberOne' and method 'onViewClicked'");
		target.tvNumberOne = Utils.castView(view, R.id.tv_number_one, "field 'tvNumberOne'", TextView.class);
		tvNumberOneView = view;
		view.setOnClickListener(new DebouncingOnClickListener() {
			@Override
			public void doClick(View p0) {
				target.onViewClicked(p0);
			}
		});
		// The decimal point key is wired exactly like the digits and goes through the same
		// handler.
		view = Utils.findRequiredView(source, R.id.tv_number_point, "field 'tvNumberPoint' and method 'onViewClicked'");
		target.tvNumberPoint = Utils.castView(view, R.id.tv_number_point, "field 'tvNumberPoint'", TextView.class);
		tvNumberPointView = view;
		view.setOnClickListener(new DebouncingOnClickListener() {
			@Override
			public void doClick(View p0) {
				target.onViewClicked(p0);
			}
		});
		view = Utils.findRequiredView(source, R.id.tv_number_zero, "field 'tvNumberZero' and method 'onViewClicked'");
		target.tvNumberZero = Utils.castView(view, R.id.tv_number_zero, "field 'tvNumberZero'", TextView.class);
		tvNumberZeroView = view;
		view.setOnClickListener(new DebouncingOnClickListener() {
			@Override
			public void doClick(View p0) {
				target.onViewClicked(p0);
			}
		});
		// Delete and buy use the same shared handler too, so that handler must cover keypad input,
		// deletion, buying and closing.
		view = Utils.findRequiredView(source, R.id.iv_delete, "field 'ivDelete' and method 'onViewClicked'");
		target.ivDelete = Utils.castView(view, R.id.iv_delete, "field 'ivDelete'", ImageView.class);
		ivDeleteView = view;
		view.setOnClickListener(new DebouncingOnClickListener() {
			@Override
			public void doClick(View p0) {
				target.onViewClicked(p0);
			}
		});
		view = Utils.findRequiredView(source, R.id.bt_buy, "field 'btBuy' and method 'onViewClicked'");
		target.btBuy = Utils.castView(view, R.id.bt_buy, "field 'btBuy'", Button.class);
		btBuyView = view;
		view.setOnClickListener(new DebouncingOnClickListener() {
			@Override
			public void doClick(View p0) {
				target.onViewClicked(p0);
			}
		});
	}

	@Override
	@CallSuper
	public void unbind() {
		T target = this.target;
		// A second `unbind`, or one after the target was dropped, throws instead of failing later
		// on null views.
		if (target == null) throw new IllegalStateException("Bindings already cleared.");

		// Nulling the target's fields first leaves the dialog holding no views once the binding is
		// released.
		target.ivClose = null;
		target.tvBuyMoney = null;
		target.tvOneMonthIncome = null;
		target.tvThreeMonthIncome = null;
		target.tvSixMonthIncome = null;
		target.tvOneYearIncome = null;
		target.tvNumberNine = null;
		target.tvNumberEight = null;
		target.tvNumberSeven = null;
		target.tvNumberSix = null;
		target.tvNumberFive = null;
		target.tvNumberFour = null;
		target.tvNumberThree = null;
		target.tvNumberTwo = null;
		target.tvNumberOne = null;
		target.tvNumberPoint = null;
		target.tvNumberZero = null;
		target.ivDelete = null;
		target.btBuy = null;

		// The anonymous listeners capture `target`, so leaving them on the views would keep the
		// dialog reachable from its views; each is removed before its reference is dropped.
		ivCloseView.setOnClickListener(null);
		ivCloseView = null;
		tvNumberNineView.setOnClickListener(null);
		tvNumberNineView = null;
		tvNumberEightView.setOnClickListener(null);
		tvNumberEightView = null;
		tvNumberSevenView.setOnClickListener(null);
		tvNumberSevenView = null;
		tvNumberSixView.setOnClickListener(null);
		tvNumberSixView = null;
		tvNumberFiveView.setOnClickListener(null);
		tvNumberFiveView = null;
		tvNumberFourView.setOnClickListener(null);
		tvNumberFourView = null;
		tvNumberThreeView.setOnClickListener(null);
		tvNumberThreeView = null;
		tvNumberTwoView.setOnClickListener(null);
		tvNumberTwoView = null;
		tvNumberOneView.setOnClickListener(null);
		tvNumberOneView = null;
		tvNumberPointView.setOnClickListener(null);
		tvNumberPointView = null;
		tvNumberZeroView.setOnClickListener(null);
		tvNumberZeroView = null;
		ivDeleteView.setOnClickListener(null);
		ivDeleteView = null;
		btBuyView.setOnClickListener(null);
		btBuyView = null;

		// Marks the binding as cleared, which makes the guard at the top of `unbind` fire on any
		// repeat call.
		this.target = null;
	}
}

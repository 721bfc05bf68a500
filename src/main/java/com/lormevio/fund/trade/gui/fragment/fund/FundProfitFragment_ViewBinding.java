/*
 * Connects the profit fragment to its layout. The three period radio buttons are stored on the
 * target and routed through debouncing listeners to onViewClicked. The title RecyclerView and the
 * title string array are also assigned. unbind clears the view fields and listeners, and leaves
 * the string array in place because it holds no view.
 */
package com.lormevio.fund.trade.gui.fragment.fund;

import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.RadioButton;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.lormevio.fund.trade.R;
import com.lormevio.fund.trade.gui.presenter.AbstractRVFragment_ViewBinding;

public class FundProfitFragment_ViewBinding<T extends FundProfitFragment> extends AbstractRVFragment_ViewBinding<T> {
  /**
   * These fields are kept only so that unbind can detach the radio buttons' listeners.
   */
  private View oneMonthView;
  private View threeMonthView;
  private View sixMonthView;

  @UiThread
  public FundProfitFragment_ViewBinding(final T target, View source) {
    super(target, source);
    View view;
    // findRequiredView fails at bind time if the id is missing from the layout; the description
    // string names the field and the method in that error.
    view = Utils.findRequiredView(source, R.id.rb_one_month, "field 'mRbOneMonth' and method 'onViewClicked'");
    target.mRbOneMonth = Utils.castView(view, R.id.rb_one_month, "field 'mRbOneMonth'", RadioButton.class);
    oneMonthView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rb_three_month, "field 'mRbThreeMonth' and method 'onViewClicked'");
    target.mRbThreeMonth = Utils.castView(view, R.id.rb_three_month, "field 'mRbThreeMonth'", RadioButton.class);
    threeMonthView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rb_six_month, "field 'mRbSixMonth' and method 'onViewClicked'");
    target.mRbSixMonth = Utils.castView(view, R.id.rb_six_month, "field 'mRbSixMonth'", RadioButton.class);
    sixMonthView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.mRvTitle = Utils.findRequiredViewAsType(source, R.id.rv_title, "field 'mRvTitle'", RecyclerView.class);
    // The array is read during binding, so it is ready before the fragment's onViewCreated binds
    // the title cell, which indexes it in step with FIELD_PARAMS.
    target.mTitleArr = source.getResources().getStringArray(R.array.ProfitTitleArr);
  }

  @Override
  public void unbind() {
    // The target is read before super.unbind() so that the fields below are cleared on that same
    // target.
    T target = this.target;
    super.unbind();

    target.mRbOneMonth = null;
    target.mRbThreeMonth = null;
    target.mRbSixMonth = null;
    target.mRvTitle = null;

    // Removing the listeners drops their captured target, so the radio buttons no longer keep the
    // fragment reachable.
    oneMonthView.setOnClickListener(null);
    oneMonthView = null;
    threeMonthView.setOnClickListener(null);
    threeMonthView = null;
    sixMonthView.setOnClickListener(null);
    sixMonthView = null;
  }
}

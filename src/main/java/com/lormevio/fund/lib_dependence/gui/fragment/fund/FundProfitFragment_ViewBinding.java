/*
 * Binds the profit fragment's three period radio buttons, its header RecyclerView and its column
 * title array, and routes taps on the buttons to onViewClicked. unbind clears those fields and
 * detaches the three listeners.
 */
package com.lormevio.fund.lib_dependence.gui.fragment.fund;

import android.content.res.Resources;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.RadioButton;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.lormevio.fund.lib_dependence.R;
import com.lormevio.fund.lib_dependence.gui.presenter.AbstractRVFragment_ViewBinding;

public class FundProfitFragment_ViewBinding<T extends FundProfitFragment> extends AbstractRVFragment_ViewBinding<T> {
  /**
   * Each button view is stored here so unbind can remove the listener set on it.
   */
  private View rbOneMonthClickView;
  private View rbThreeMonthClickView;
  private View rbSixMonthClickView;

  @UiThread
  public FundProfitFragment_ViewBinding(T target, View source) {
    super(target, source);

    View view;
    // findRequiredView throws if the id is missing from the layout, and castView then checks that
    // the view is a RadioButton. The quoted text names the field and method in that error.
    view = Utils.findRequiredView(source, R.id.rb_one_month, "field 'mRbOneMonth' and method 'onViewClicked'");
    target.mRbOneMonth = Utils.castView(view, R.id.rb_one_month, "field 'mRbOneMonth'", RadioButton.class);
    rbOneMonthClickView = view;
    // All three buttons share onViewClicked, which picks the period by view id. The debouncing
    // listener drops rapid repeat taps.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rb_three_month, "field 'mRbThreeMonth' and method 'onViewClicked'");
    target.mRbThreeMonth = Utils.castView(view, R.id.rb_three_month, "field 'mRbThreeMonth'", RadioButton.class);
    rbThreeMonthClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rb_six_month, "field 'mRbSixMonth' and method 'onViewClicked'");
    target.mRbSixMonth = Utils.castView(view, R.id.rb_six_month, "field 'mRbSixMonth'", RadioButton.class);
    rbSixMonthClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.mRvTitle = Utils.findRequiredViewAsType(source, R.id.rv_title, "field 'mRvTitle'", RecyclerView.class);
    // The title array is read from the source view's resources, so it follows that context's
    // configuration.
    Resources res = source.getResources();
    target.mTitleArr = res.getStringArray(R.array.ProfitTitleArr);
  }

  @Override
  public void unbind() {
    // The target is read into a local before super.unbind(), so the clearing below does not depend
    // on what the parent does with this.target.
    T target = this.target;
    super.unbind();

    target.mRbOneMonth = null;
    target.mRbThreeMonth = null;
    target.mRbSixMonth = null;
    target.mRvTitle = null;

    // Detaching the listeners drops the buttons' references to this binding and to the fragment.
    rbOneMonthClickView.setOnClickListener(null);
    rbOneMonthClickView = null;
    rbThreeMonthClickView.setOnClickListener(null);
    rbThreeMonthClickView = null;
    rbSixMonthClickView.setOnClickListener(null);
    rbSixMonthClickView = null;
  }
}

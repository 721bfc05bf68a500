/*
 * Shows the investor level passed in by the caller by marking one of two rows. A tap on the
 * unmarked row brings up a dialog that points to the service phone number and does not change the
 * level. The level comes in through newIntent and is read only on first creation, and nothing is
 * returned to the caller.
 */
package com.lormevio.fund.lib_dependence.gui.activity.account.settings;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.lormevio.fund.lib_dependence.R;
import com.lormevio.fund.lib_dependence.base.BaseActivity;
import com.lormevio.fund.lib_dependence.base.state.InstanceState;
import com.lormevio.fund.lib_dependence.thirdparty.data.DataManager;
import com.lormevio.fund.lib_dependence.utils.StringUtil;
import com.lormevio.fund.lib_dependence.utils.ViewUtil;
import com.lormevio.fund.lib_dependence.widget.AppToolbar;

/**
 * @Title: 选择投资者等级界面
 */
public class ChooseInvestorLevelActivity extends BaseActivity {


  @BindView(R.id.title_bar)
  AppToolbar mTitleBar;
  @BindView(R.id.iv_choose_flag1)
  ImageView mIvChooseFlag1;
  @BindView(R.id.iv_choose_flag2)
  ImageView mIvChooseFlag2;
  @BindView(R.id.fl_normal)
  FrameLayout mFlNormal;
  @BindView(R.id.fl_choose_level)
  FrameLayout mFlChooseLevel;
  @BindView(R.id.tv_investor_explain)
  TextView mTvInvestorExplain;

  /**
   * Level "1" marks the second row; null or any other value marks the first.
   */
  @InstanceState
  private String mInvestorLevel;


  public static Intent newIntent(Context context, String investorLevel) {
    return new Intent(context, ChooseInvestorLevelActivity.class).putExtra("investor_level", investorLevel);
  }

  @Override
  protected void onCreate(@Nullable Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    setContentView(R.layout.activity_choose_investor_level);
    ButterKnife.bind(this);

    // Skips the intent when recreating so the @InstanceState field keeps its value.
    parseIntent(savedInstanceState);

    mTitleBar.setAppTitle(R.string.investor_level);
    mTitleBar.setNavigationOnClickListener(new ViewUtil.FinishActivityClickListener(this));

    // Must run after ButterKnife.bind: binding sets click listeners, which make the views
    // clickable, so setClickable(false) here is what stops the marked row from reacting. For
    // example, level "1" shows mIvChooseFlag2 and leaves only mFlNormal tappable.
    if ("1".equals(mInvestorLevel)) {
      mIvChooseFlag1.setVisibility(View.GONE);
      mIvChooseFlag2.setVisibility(View.VISIBLE);
      mFlChooseLevel.setClickable(false);
    } else {
      mFlNormal.setClickable(false);
      mIvChooseFlag1.setVisibility(View.VISIBLE);
      mIvChooseFlag2.setVisibility(View.GONE);
    }

    // The service phone number is read from the cached repository, and the click dialog uses the
    // same number.
    mTvInvestorExplain.setText(StringUtil.format(this, R.string.how_to_be_a_professional_investor, DataManager.getInstance().getCacheRepo().getServiceTelPhone()));
  }

  private void parseIntent(Bundle savedInstanceState) {
    if (savedInstanceState == null) {
      mInvestorLevel = getIntent().getStringExtra("investor_level");
    }
  }

  @OnClick({R.id.fl_normal, R.id.fl_choose_level})
  public void onViewClicked(View view) {
    switch (view.getId()) {
      case R.id.fl_normal:
      case R.id.fl_choose_level:
        showSimpleAlertDialog(null, StringUtil.format(
                ChooseInvestorLevelActivity.this, R.string.choose_investor_level_tip,
                DataManager.getInstance().getCacheRepo().getServiceTelPhone()), getString(R.string.known),
            R.color.brownGolden);
        break;
    }
  }

}

/*
 * Lets the user pick one of two dividend options, coded "0" (logged as buy again) and "1" (logged
 * as to bank card). A caller builds the launch intent with newIntent, starts this screen for a
 * result and reads the pick with getSelectBoundsType. The current option is flagged and its row
 * disabled, so only tapping the other row sets RESULT_OK and finishes; leaving without tapping a
 * row sets no result here.
 */
package com.lormevio.fund.trade.gui.activity.account.settings;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.lormevio.fund.trade.R;
import com.lormevio.fund.trade.app.ApiFactory;
import com.lormevio.fund.trade.base.BaseActivity;
import com.lormevio.fund.trade.base.state.InstanceState;
import com.lormevio.fund.trade.utils.ViewUtil;
import com.lormevio.fund.trade.widget.AppToolbar;

/**
 * Explaination: 选择分红方式
 */

public class ChooseBoundsTypeActivity extends BaseActivity {
  private static final String RESULT_KEY = "selectBoundsType";
  private static final String EXTRA_DEFAULT_BOUNDS_TYPE = "defaultBoundsType";
  @BindView(R.id.title_bar)
  AppToolbar titleBar;
  @BindView(R.id.iv_choose_flag)
  ImageView ivChooseFlag;
  @BindView(R.id.view_1)
  RelativeLayout view1;
  @BindView(R.id.iv_choose_flag2)
  ImageView ivChooseFlag2;
  @BindView(R.id.view_2)
  RelativeLayout view2;
  @BindView(R.id.tv_explain)
  TextView tvExplain;

  /**
   * @param defaultBoundsType 默认的分红方式，"0" 或 "1"
   */
  public static Intent newIntent(Context context, String defaultBoundsType) {
    Intent intent = new Intent(context, ChooseBoundsTypeActivity.class);
    intent.putExtra(EXTRA_DEFAULT_BOUNDS_TYPE, defaultBoundsType);
    return intent;
  }

  /**
   * Yields null for an intent that lacks the key, since only onViewClicked adds it.
   */
  public static String getSelectBoundsType(Intent intent) {
    return intent.getStringExtra(RESULT_KEY);
  }

  @InstanceState
  private String defaultBoundsType;

  @Override
  protected void onCreate(@Nullable Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    setContentView(R.layout.activity_choose_bounds_type);
    ButterKnife.bind(this);
    // The intent is read only on first creation; after recreation the @InstanceState field is
    // relied on to keep the earlier value.
    if(savedInstanceState == null){
      defaultBoundsType = getIntent().getStringExtra(EXTRA_DEFAULT_BOUNDS_TYPE);
    }
    initView();
  }

  private void initView() {
    titleBar.setAppTitle(R.string.choose_bounds_type);
    // super.onClick keeps the shared listener's behaviour, then the same event name as
    // onBackPressed is logged, so both ways out count under one event.
    titleBar.setNavigationOnClickListener(new ViewUtil.FinishActivityClickListener(this){
      @Override
      public void onClick(View v) {
        super.onClick(v);
        ApiFactory.getStatisticsApi().onEvent(ChooseBoundsTypeActivity.this,"choose_bounds_type_back_press");
      }
    });

    updateChooseState(defaultBoundsType);

    ViewUtil.setHtmlText(tvExplain, R.string.bounds_type_explain);
  }

  @Override
  public void onBackPressed() {
    super.onBackPressed();
    ApiFactory.getStatisticsApi().onEvent(this,"choose_bounds_type_back_press");
  }

  /**
   * The two flag images are bound here too but match no case, so tapping only a flag does nothing.
   */
  @OnClick({R.id.iv_choose_flag, R.id.view_1, R.id.iv_choose_flag2, R.id.view_2})
  public void onViewClicked(View view) {
    switch (view.getId()) {
      case R.id.view_1:
        ApiFactory.getStatisticsApi().onEvent(this,"choose_bounds_type_buy_again");
        updateChooseState("0");
        // The result is the activity's own launch intent with the pick added, so the caller also
        // gets the default extra back alongside it.
        setResult(Activity.RESULT_OK,getIntent().putExtra(RESULT_KEY,"0"));
        finish();
        break;
      case R.id.view_2:
        ApiFactory.getStatisticsApi().onEvent(this,"choose_bounds_type_to_bank_card");
        updateChooseState("1");
        setResult(Activity.RESULT_OK,getIntent().putExtra(RESULT_KEY,"1"));
        finish();
        break;
    }
  }

  /**
   * Null or any value other than "0" and "1" hides both flags and leaves both rows enabled.
   * Disabling the current row stops it from firing a click, so re-picking the same option cannot
   * return a result.
   */
  private void updateChooseState(String boundsType) {
    if (boundsType == null) {
      ivChooseFlag.setVisibility(View.GONE);
      ivChooseFlag2.setVisibility(View.GONE);
    } else if ("0".equals(boundsType)) {
      ivChooseFlag.setVisibility(View.VISIBLE);
      ivChooseFlag2.setVisibility(View.GONE);
      view1.setEnabled(false);
    } else if ("1".equals(boundsType)) {
      ivChooseFlag.setVisibility(View.GONE);
      ivChooseFlag2.setVisibility(View.VISIBLE);
      view2.setEnabled(false);
    } else {
      ivChooseFlag.setVisibility(View.GONE);
      ivChooseFlag2.setVisibility(View.GONE);
    }
  }
}

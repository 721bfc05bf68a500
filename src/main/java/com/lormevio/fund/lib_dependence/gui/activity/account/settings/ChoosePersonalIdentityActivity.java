/*
 * Shows which of three personal identities, coded "0", "1" and "2", the caller passed in, by
 * making that row's flag visible and disabling taps on it. A tap on any other row only shows a
 * dialog with the service phone number. No identity is changed and no result is returned. The code
 * comes in through newIntent and is read from the intent only on first creation.
 */
package com.lormevio.fund.lib_dependence.gui.activity.account.settings;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;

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
 * @Title: 选择个人身份认证界面
 */

public class ChoosePersonalIdentityActivity extends BaseActivity {

  @BindView(R.id.title_bar)
  AppToolbar mTitleBar;
  @BindView(R.id.iv_choose_flag1)
  ImageView mIvChooseFlag1;
  @BindView(R.id.iv_choose_flag2)
  ImageView mIvChooseFlag2;
  @BindView(R.id.iv_choose_flag3)
  ImageView mIvChooseFlag3;
  @BindView(R.id.fl_choose_identity1)
  FrameLayout mFlChooseIdentity1;
  @BindView(R.id.fl_choose_identity2)
  FrameLayout mFlChooseIdentity2;
  @BindView(R.id.ll_choose_identity3)
  LinearLayout mLlChooseIdentity3;

  /**
   * Null is treated like "0"; any value other than "0", "1", "2" or null marks no row.
   */
  @InstanceState
  private String mIdentityCode;

  public static Intent newIntent(Context context, String identityCode) {
    return new Intent(context, ChoosePersonalIdentityActivity.class).putExtra("identity_code", identityCode);
  }

  @Override
  protected void onCreate(@Nullable Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    setContentView(R.layout.activity_choose_identity);
    ButterKnife.bind(this);

    // On recreation the intent is not read again, and the @InstanceState field is left as it is.
    parseIntent(savedInstanceState);

    mTitleBar.setAppTitle(R.string.identity_certificate);
    mTitleBar.setNavigationOnClickListener(new ViewUtil.FinishActivityClickListener(this));

    // The explicit null check is needed because "0".equals(null) is false. Only the matching flag
    // is made visible; the other two keep the visibility the layout gives them. Because this runs
    // after ButterKnife.bind, setClickable(false) overrides the clickable state that the click
    // listener set.
    if ("0".equals(mIdentityCode) || null == mIdentityCode) {
      mIvChooseFlag1.setVisibility(View.VISIBLE);
      mFlChooseIdentity1.setClickable(false);
    } else if ("1".equals(mIdentityCode)) {
      mIvChooseFlag2.setVisibility(View.VISIBLE);
      mFlChooseIdentity2.setClickable(false);
    } else if ("2".equals(mIdentityCode)) {
      mIvChooseFlag3.setVisibility(View.VISIBLE);
      mLlChooseIdentity3.setClickable(false);
    }
  }

  private void parseIntent(Bundle savedInstanceState) {
    if(savedInstanceState == null) {
      mIdentityCode = getIntent().getStringExtra("identity_code");
    }
  }

  @OnClick({R.id.fl_choose_identity1, R.id.fl_choose_identity2, R.id.ll_choose_identity3})
  public void onViewClicked(View view) {
    switch (view.getId()) {
      case R.id.fl_choose_identity1:
        alertNotSupport();
        break;
      case R.id.fl_choose_identity2:
        alertNotSupport();
        break;
      case R.id.ll_choose_identity3:
        alertNotSupport();
        break;
      default:
        break;
    }
  }

  /**
   * Fills the choose_identity_tip text with the service phone number from the cached repository
   * and passes it, along with the known label and the brownGolden color, to showSimpleAlertDialog.
   */
  private void alertNotSupport() {
    showSimpleAlertDialog(null, StringUtil.format(ChoosePersonalIdentityActivity.this, R.string.choose_identity_tip, DataManager.getInstance().getCacheRepo().getServiceTelPhone()),
        getString(R.string.known), R.color.brownGolden);
  }

}

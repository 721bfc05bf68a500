/*
 * Shows the user's investor level read-only: "1" flags the second option, and any other value,
 * null included, flags the first. Tapping the unflagged option only opens a notice with the
 * service phone number from the cache repository; no result is set and the level is never changed
 * on this screen.
 */
package com.lormevio.fund.trade.gui.activity.account.settings;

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

import com.lormevio.fund.trade.R;
import com.lormevio.fund.trade.base.BaseActivity;
import com.lormevio.fund.trade.base.state.InstanceState;
import com.lormevio.fund.trade.thirdparty.data.DataManager;
import com.lormevio.fund.trade.utils.StringUtil;
import com.lormevio.fund.trade.utils.ViewUtil;
import com.lormevio.fund.trade.widget.AppToolbar;

public class ChooseInvestorLevelActivity extends BaseActivity {
    @BindView(R.id.title_bar)
    AppToolbar mTitleBar;
    @BindView(R.id.iv_choose_flag1)
    ImageView mIvChooseFlag1;
    @BindView(R.id.fl_normal)
    FrameLayout mFlNormal;
    @BindView(R.id.iv_choose_flag2)
    ImageView mIvChooseFlag2;
    @BindView(R.id.fl_choose_level)
    FrameLayout mFlChooseLevel;
    @BindView(R.id.tv_investor_explain)
    TextView mTvInvestorExplain;

    private static final String PARAM_INVESTOR_LEVEL = "investor_level";

    @InstanceState
    private String mInvestorLevel;

    public static Intent newIntent(Context context, String investorLevel) {
        return new Intent(context, ChooseInvestorLevelActivity.class).putExtra
                (PARAM_INVESTOR_LEVEL, investorLevel);
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_choose_investor_level);
        ButterKnife.bind(this);
        parseIntent(savedInstanceState);

        mTitleBar.setAppTitle(R.string.investor_level);
        mTitleBar.setNavigationOnClickListener(new ViewUtil.FinishActivityClickListener(this));
        // The flagged row is made non-clickable, so only the other row reaches onViewClicked. Null
        // falls to the else branch and counts as the first option.
        if ("1".equals(mInvestorLevel)) {
            mIvChooseFlag1.setVisibility(View.GONE);
            mIvChooseFlag2.setVisibility(View.VISIBLE);
            mFlChooseLevel.setClickable(false);
        } else {
            mFlNormal.setClickable(false);
            mIvChooseFlag1.setVisibility(View.VISIBLE);
            mIvChooseFlag2.setVisibility(View.GONE);
        }
        // The service phone is read once at creation and placed into the explanation text.
        mTvInvestorExplain.setText(StringUtil.format(this, R.string.how_to_be_a_professional_investor,
                DataManager.getInstance().getCacheRepo().getServiceTelPhone()));
    }

    private void parseIntent(Bundle savedInstanceState) {
        if (savedInstanceState == null) {
            mInvestorLevel = getIntent().getStringExtra(PARAM_INVESTOR_LEVEL);
        }
    }

    /**
     * Both rows share one branch, so either shows the same tip dialog with the service phone
     * fetched at the moment of the tap.
     */
    @OnClick({R.id.fl_choose_level, R.id.fl_normal})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.fl_choose_level:
            case R.id.fl_normal:
                showSimpleAlertDialog(null, StringUtil.format(this, R.string.choose_investor_level_tip,
                        DataManager.getInstance().getCacheRepo().getServiceTelPhone()), getString(R.string.known), R.color.brownGolden);
                break;
        }
    }
}

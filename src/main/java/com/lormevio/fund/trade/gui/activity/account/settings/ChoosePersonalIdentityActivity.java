/*
 * Shows the user's identity code as a choice of three options without letting it change. "0" or
 * null flags the first option, "1" the second and "2" the third, and the flagged row is made
 * non-clickable. Every clickable row only opens a not-supported notice with the service phone
 * number from the cache repository, and the screen sets no result.
 */
package com.lormevio.fund.trade.gui.activity.account.settings;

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

import com.lormevio.fund.trade.R;
import com.lormevio.fund.trade.base.BaseActivity;
import com.lormevio.fund.trade.base.state.InstanceState;
import com.lormevio.fund.trade.thirdparty.data.DataManager;
import com.lormevio.fund.trade.utils.StringUtil;
import com.lormevio.fund.trade.utils.ViewUtil;
import com.lormevio.fund.trade.widget.AppToolbar;

public class ChoosePersonalIdentityActivity extends BaseActivity {

    @BindView(R.id.title_bar)
    AppToolbar mTitleBar;
    @BindView(R.id.iv_choose_flag1)
    ImageView mIvChooseFlag1;
    @BindView(R.id.fl_choose_identity1)
    FrameLayout mFlChooseIdentity1;
    @BindView(R.id.iv_choose_flag2)
    ImageView mIvChooseFlag2;
    @BindView(R.id.fl_choose_identity2)
    FrameLayout mFlChooseIdentity2;
    @BindView(R.id.iv_choose_flag3)
    ImageView mIvChooseFlag3;
    @BindView(R.id.ll_choose_identity3)
    LinearLayout mLlChooseIdentity3;

    private static final String PARAM_IDENTITY_CODE = "identity_code";

    @InstanceState
    private String mIdentityCode;

    /**
     * identityCode may be null, which the screen treats like "0".
     */
    public static Intent newIntent(Context context, String identityCode) {
        return new Intent(context, ChoosePersonalIdentityActivity.class).putExtra
                (PARAM_IDENTITY_CODE, identityCode);
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_choose_identity);
        ButterKnife.bind(this);
        parseIntent(savedInstanceState);

        mTitleBar.setAppTitle(R.string.identity_certificate);
        mTitleBar.setNavigationOnClickListener(new ViewUtil.FinishActivityClickListener(this));

        // Null is grouped with "0", so a missing extra still flags the first row. Any other value
        // flags nothing and leaves all three rows clickable, each still showing only the notice.
        if ("0".equals(mIdentityCode) || mIdentityCode == null) {
            mIvChooseFlag1.setVisibility(View.VISIBLE);
            mFlChooseIdentity1.setClickable(false);
        } else if ("1".equals(mIdentityCode)) {
            mIvChooseFlag2.setVisibility(View.VISIBLE);
            mFlChooseIdentity2.setClickable(false);
        }
        else if ("2".equals(mIdentityCode)) {
            mIvChooseFlag3.setVisibility(View.VISIBLE);
            mLlChooseIdentity3.setClickable(false);
        }
    }

    private void parseIntent(Bundle savedInstanceState) {
        if (savedInstanceState == null) {
            mIdentityCode = getIntent().getStringExtra(PARAM_IDENTITY_CODE);
        }
    }

    /**
     * Each case ends in alertNotSupport, so which row was tapped does not change the outcome.
     */
    @OnClick({R.id.fl_choose_identity1, R.id.fl_choose_identity2,R.id.ll_choose_identity3})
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
        }
    }

    /**
     * The phone number is fetched anew from the cache repository each time the dialog opens.
     */
    private void alertNotSupport() {
        showSimpleAlertDialog(null, StringUtil.format(this, R.string.choose_identity_tip,
                DataManager.getInstance().getCacheRepo().getServiceTelPhone()), getString(R.string.known), R.color.brownGolden);
    }
}

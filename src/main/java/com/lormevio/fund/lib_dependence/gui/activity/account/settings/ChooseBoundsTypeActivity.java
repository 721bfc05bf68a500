/*
 * Lets the user pick how money is returned, back along the original route ("0") or withdrawn to a
 * bank card ("1"), and hands the choice back to the caller. The caller starts it with the intent
 * from newIntent, carrying the current choice; that row gets a flag and is disabled. Tapping an
 * enabled row logs a statistics event, stores its code under RESULT_KEY, sets RESULT_OK and
 * finishes, and the caller reads the code with getSelectBoundsType. Leaving by back or the toolbar
 * only logs an event and sets no result here.
 */
package com.lormevio.fund.lib_dependence.gui.activity.account.settings;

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

import com.lormevio.fund.lib_dependence.R;
import com.lormevio.fund.lib_dependence.app.ApiFactory;
import com.lormevio.fund.lib_dependence.base.BaseActivity;
import com.lormevio.fund.lib_dependence.base.state.InstanceState;
import com.lormevio.fund.lib_dependence.utils.ViewUtil;
import com.lormevio.fund.lib_dependence.widget.AppToolbar;

/**
 * 选择原路返回或提现至银行卡页面
 */

public class ChooseBoundsTypeActivity extends BaseActivity {

    private static final String RESULT_KEY = "selectBoundsType";

    public static Intent newIntent(Context context, String defaultBoundsType) {
        Intent intent = new Intent(context, ChooseBoundsTypeActivity.class);
        intent.putExtra("defaultBoundsType", defaultBoundsType);
        return intent;
    }

    /**
     * Reads the choice from the intent delivered to the caller's result callback; null when the
     * activity closed without a selection.
     */
    public static String getSelectBoundsType(Intent intent) {
        return intent.getStringExtra(RESULT_KEY);
    }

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
     * Current choice: "0", "1", or null when the caller passed none; only updateChooseState
     * interprets it.
     */
    @InstanceState
    private String defaultBoundsType;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_choose_bounds_type);
        ButterKnife.bind(this);

        // Read from the launch intent only on a first start; a recreated activity does not reread
        // the extra.
        if (savedInstanceState == null) {
            defaultBoundsType = getIntent().getStringExtra("defaultBoundsType");
        }

        initView();
    }

    private void initView() {
        titleBar.setAppTitle(R.string.choose_bounds_type);
        // The toolbar's back arrow runs the parent listener first, then logs the same back event
        // as onBackPressed, so both ways out are counted alike.
        titleBar.setNavigationOnClickListener(new ViewUtil.FinishActivityClickListener(this) {
            @Override
            public void onClick(View view) {
                super.onClick(view);
                ApiFactory.getStatisticsApi().onEvent(ChooseBoundsTypeActivity.this, "choose_bounds_type_back_press");
            }
        });

        updateChooseState(defaultBoundsType);

        ViewUtil.setHtmlText(tvExplain, R.string.bounds_type_explain);
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
        ApiFactory.getStatisticsApi().onEvent(this, "choose_bounds_type_back_press");
    }

    @OnClick({R.id.iv_choose_flag, R.id.view_1, R.id.iv_choose_flag2, R.id.view_2})
    public void onViewClicked(View view) {
        int id = view.getId();
        // Only the two rows act; clicks on the flag images match neither id and do nothing.
        if (id == R.id.view_1) {
            ApiFactory.getStatisticsApi().onEvent(this, "choose_bounds_type_buy_again");
            updateChooseState("0");
            // Adds the code to the launching intent and returns that intent, so the caller also
            // sees the defaultBoundsType extra it sent. For example, with default "0", tapping the
            // second row returns RESULT_OK and "1".
            setResult(Activity.RESULT_OK, getIntent().putExtra(RESULT_KEY, "0"));
            finish();
        } else if (id == R.id.view_2) {
            ApiFactory.getStatisticsApi().onEvent(this, "choose_bounds_type_to_bank_card");
            updateChooseState("1");
            setResult(Activity.RESULT_OK, getIntent().putExtra(RESULT_KEY, "1"));
            finish();
        }
    }

    /**
     * @param boundsType 原路返回-0  提现至银行卡-1
     */
    private void updateChooseState(String boundsType) {
        // Null and unrecognised codes both hide both flags and leave both rows enabled.
        if (boundsType == null) {
            ivChooseFlag.setVisibility(View.GONE);
            ivChooseFlag2.setVisibility(View.GONE);

        } else if ("0".equals(boundsType)) {
            ivChooseFlag.setVisibility(View.VISIBLE);
            ivChooseFlag2.setVisibility(View.GONE);

            // Disabling the selected row stops clicks on it, so the current choice cannot be
            // returned again; nothing here re-enables it.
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

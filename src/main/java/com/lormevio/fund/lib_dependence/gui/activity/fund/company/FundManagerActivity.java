/*
 * Hosts a FundManagerFragment under a toolbar titled with the fund manager string. newInstance
 * packs a jump mode, a fund code, a person code and an optional manager bean into an intent. On a
 * fresh start onCreate unpacks them through parseIntent, then passes all four to the fragment it
 * places in the fragment container. This activity only forwards the mode and data; it does not act
 * on them itself.
 */
package com.lormevio.fund.lib_dependence.gui.activity.fund.company;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.lormevio.fund.lib_dependence.R;
import com.lormevio.fund.lib_dependence.R2;
import com.lormevio.fund.lib_dependence.base.BaseActivity;
import com.lormevio.fund.lib_dependence.base.state.InstanceState;
import com.lormevio.fund.lib_dependence.bean.fund.FundCompanyManagerBean;
import com.lormevio.fund.lib_dependence.gui.fragment.company.FundManagerFragment;
import com.lormevio.fund.lib_dependence.utils.ViewUtil;
import com.lormevio.fund.lib_dependence.widget.AppToolbar;

public class FundManagerActivity extends BaseActivity {

    /**
     * Intent extra keys; newInstance and parseIntent must use the same ones.
     */
    private static final String JUMP_MODE = "mode";
    private final static String FUND_CODE = "fund_code";
    private final static String PERSON_CODE = "person_code";
    private final static String MANAGER_DATA = "manager_data";

    /**
     * Values callers may pass as jumpMode; this class only forwards them to the fragment.
     */
    public static final String JUMP_QUERY_MODE = "1";

    public static final String LIST_QUERY_MODE = "2";

    @InstanceState
    private String mJumpMode;
    @BindView(R2.id.title_bar)
    AppToolbar mAppToolbar;
    @InstanceState
    private String mFundCode;
    @InstanceState
    private String mPersonCode;
    /**
     * Read back with getParcelableExtra, so it is null whenever no bean was supplied.
     */
    @InstanceState
    private FundCompanyManagerBean mManagerBean;

    /**
     * @param jumpMode    跳转模式
     * @param fundCode    基金编码
     * @param personCode  基金经理编码
     * @param managerData 基金经理数据
     */
    public static Intent newInstance(Context context, @NonNull String jumpMode, String fundCode, String personCode, FundCompanyManagerBean managerData) {
        Intent intent = new Intent(context, FundManagerActivity.class);
        intent.putExtra(JUMP_MODE, jumpMode);
        intent.putExtra(FUND_CODE, fundCode);
        intent.putExtra(PERSON_CODE, personCode);
        // A null bean is left out of the intent, so the fragment later receives null for it.
        if (managerData != null) {
            intent.putExtra(MANAGER_DATA, managerData);
        }
        return intent;
    }


    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The fields must be filled before the fragment below is created from them.
        parseIntent(savedInstanceState);
        setContentView(R.layout.activity_fund_manager);
        ButterKnife.bind(this);
        mAppToolbar.setAppTitle(getResources().getString(R.string.fund_manager));
        mAppToolbar.setNavigationOnClickListener(
                new ViewUtil.FinishActivityClickListener(this));
        // replace runs on every onCreate, including recreation, so any fragment already in the
        // container is swapped for a fresh one built from the current fields.
        getSupportFragmentManager().beginTransaction()
                .replace(R.id.fl_fragment_container,
                        FundManagerFragment.newInstance(mJumpMode, mFundCode, mPersonCode, mManagerBean)
                ).commit();
    }

    private void parseIntent(Bundle savedInstanceState) {
        // On recreation the intent is not read again; the fields keep the values marked
        // @InstanceState.
        if (savedInstanceState == null) {
            mJumpMode = getIntent().getStringExtra(JUMP_MODE);
            mFundCode = getIntent().getStringExtra(FUND_CODE);
            mPersonCode = getIntent().getStringExtra(PERSON_CODE);
            mManagerBean = getIntent().getParcelableExtra(MANAGER_DATA);
        }
    }
}

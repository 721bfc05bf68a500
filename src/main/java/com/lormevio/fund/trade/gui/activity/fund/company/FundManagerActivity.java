/*
 * Hosts the fund manager fragment under a titled toolbar. newInstance packs a mode, fund code,
 * person code and an optional manager bean into the intent. onCreate reads them back only when
 * there is no saved state and passes all four to a fresh FundManagerFragment placed in the
 * container. The public mode values are for callers, and this class never compares the mode
 * itself.
 */
package com.lormevio.fund.trade.gui.activity.fund.company;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.lormevio.fund.trade.R;
import com.lormevio.fund.trade.base.BaseActivity;
import com.lormevio.fund.trade.base.state.InstanceState;
import com.lormevio.fund.trade.bean.fund.FundCompanyManagerBean;
import com.lormevio.fund.trade.gui.fragment.company.FundManagerFragment;
import com.lormevio.fund.trade.utils.ViewUtil;
import com.lormevio.fund.trade.widget.AppToolbar;

public class FundManagerActivity extends BaseActivity {

    private final static String JUMP_MODE = "mode";
    private final static String FUND_CODE = "fund_code";
    private final static String PERSON_CODE = "person_code";
    private final static String MANAGER_DATA = "manager_data";
    /**
     * Mode values passed through newInstance; this activity only forwards them to the fragment.
     */
    public final static String JUMP_QUERY_MODE = "1";
    public final static String LIST_QUERY_MODE = "2";

    @BindView(R.id.title_bar)
    AppToolbar mAppToolbar;
    @InstanceState
    private String mJumpMode;
    @InstanceState
    private String mFundCode;
    @InstanceState
    private String mPersonCode;
    /**
     * Read from the intent as a Parcelable, so it stays null when the caller passed no bean.
     */
    @InstanceState
    private FundCompanyManagerBean mManagerBean;


    /**
     * The bean is optional and mode is marked non-null; the two codes are stored even when null.
     */
    public static Intent newInstance(Context context, @NonNull String mode, String fundCode, String personCode, FundCompanyManagerBean managerData) {
        Intent intent = new Intent(context, FundManagerActivity.class);
        intent.putExtra(FundManagerActivity.JUMP_MODE, mode);
        intent.putExtra(FundManagerActivity.FUND_CODE, fundCode);
        intent.putExtra(FundManagerActivity.PERSON_CODE, personCode);
        // The extra is omitted for a null bean, and parseIntent then reads it back as null.
        if (managerData != null)
            intent.putExtra(FundManagerActivity.MANAGER_DATA, managerData);
        return intent;
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Runs before the fragment is created so the fragment receives the intent values; with
        // saved state present the fields are not set here.
        parseIntent(savedInstanceState);
        setContentView(R.layout.activity_fund_manager);
        ButterKnife.bind(this);
        mAppToolbar.setAppTitle(getResources().getString(R.string.fund_manager));
        mAppToolbar.setNavigationOnClickListener(new ViewUtil.FinishActivityClickListener(this));
        // Replacing the container puts in a new fragment built from the current field values, so
        // any fragment already in it is swapped out.
        getSupportFragmentManager().beginTransaction().replace(R.id.fl_fragment_container,
                FundManagerFragment.newInstance(mJumpMode, mFundCode, mPersonCode, mManagerBean))
                .commit();
    }

    private void parseIntent(Bundle savedInstanceState) {
        // The intent is read only on first creation, so a restored value is not overwritten by the
        // intent.
        if (savedInstanceState == null) {
            Intent intent = getIntent();
            mJumpMode = intent.getStringExtra(JUMP_MODE);
            mFundCode = intent.getStringExtra(FUND_CODE);
            mPersonCode = intent.getStringExtra(PERSON_CODE);
            mManagerBean = intent.getParcelableExtra(MANAGER_DATA);
        }
    }


}

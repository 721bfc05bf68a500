/*
 * The result screen is built entirely from three intent extras: a string resource id for the
 * headline, an already formatted content line, and an optional remark. The public newIntent
 * overloads compute these from a recharge, withdrawal or switch result, and the private overload
 * packs them. onCreate only copies the extras into the text views, so the presenter returned by
 * onCreatePresenter plays no part in what is shown. The finish button and the toolbar's back
 * action both close the activity.
 */
package com.lormevio.fund.lib_dependence.gui.activity.wallet;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.annotation.StringRes;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.lormevio.fund.lib_dependence.R;
import com.lormevio.fund.lib_dependence.bean.wallet.EncashmentResultBean;
import com.lormevio.fund.lib_dependence.bean.wallet.RechargeResultBean;
import com.lormevio.fund.lib_dependence.bean.wallet.TradeResultBean;
import com.lormevio.fund.lib_dependence.gui.contract.wallet.WithdrawResultContract;
import com.lormevio.fund.lib_dependence.gui.presenter.PresenterActivity;
import com.lormevio.fund.lib_dependence.gui.presenter.wallet.WithdrawResultPresenter;
import com.lormevio.fund.lib_dependence.utils.StringUtil;
import com.lormevio.fund.lib_dependence.utils.ViewUtil;
import com.lormevio.fund.lib_dependence.widget.AppToolbar;

/**
 * Result of a wallet recharge, withdrawal or fund switch: what was accepted, the amount and where
 * it goes, and the server's remark (arrival date).
 */
public class WalletTradeResultActivity extends PresenterActivity<WithdrawResultContract.View, WithdrawResultContract.Presenter>
        implements WithdrawResultContract.View {

    @BindView(R.id.title_bar)
    AppToolbar mTitleBar;
    @BindView(R.id.tv_trade_state)
    TextView mTvTradeState;
    @BindView(R.id.tv_content)
    TextView mTvContent;
    @BindView(R.id.tv_remark)
    TextView mTvRemark;

    /**
     * The amount goes through string_float_2 and the bank name through StringUtil.toNonNullString
     * before both fill format_recharge_result. The text is therefore fixed at intent time, using
     * the caller's context.
     */
    public static Intent newIntent(Context context, RechargeResultBean result) {
        return newIntent(context, R.string.recharge_apply_accepted, StringUtil.format(context, R.string.format_recharge_result,
                StringUtil.toNonNullString(context, R.string.string_float_2, result.getAmount()),
                StringUtil.toNonNullString(context, result.getBankName())), result.getRemark());
    }

    /**
     * @param type "type_quick_encashment" or "type_encashment"
     */
    public static Intent newIntent(Context context, EncashmentResultBean result, String type) {
        // Any type other than the exact string type_quick_encashment, null included, selects the
        // ordinary encashment headline. equals is called on the literal, so a null type does not
        // throw.
        return newIntent(context, "type_quick_encashment".equals(type) ? R.string.quick_encashment_apply_accepted
                        : R.string.encashment_apply_accepted, StringUtil.format(context, R.string.format_encashment_result,
                StringUtil.toNonNullString(context, R.string.string_float_2, result.getAmount()),
                StringUtil.toNonNullString(context, result.getBankName())), result.getRemark());
    }

    public static Intent newIntent(Context context, TradeResultBean result) {
        // Several outgoing product names are joined with 、; for example, [A, B] gives A、B. A null
        // list stays null and goes to toNonNullString, just like a missing in-product name.
        String outNames = result.getOutProdNames() == null ? null : TextUtils.join("、", result.getOutProdNames());
        return newIntent(context, R.string.convert_apply_accepted, StringUtil.format(context, R.string.format_convert_result,
                StringUtil.toNonNullString(context, outNames), StringUtil.toNonNullString(context, result.getInProdName())),
                result.getRemark());
    }

    /**
     * The headline travels as a resource id rather than as text, so onCreate can pass it straight
     * to setText.
     */
    private static Intent newIntent(Context context, @StringRes int state, String content, String remark) {
        return new Intent(context, WalletTradeResultActivity.class)
                .putExtra("state", state).putExtra("content", content).putExtra("remark", remark);
    }

    @NonNull
    @Override
    public WithdrawResultContract.Presenter onCreatePresenter() {
        return new WithdrawResultPresenter();
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_wallet_trade_result);
        ButterKnife.bind(this);
        mTitleBar.setAppTitle(R.string.trade_result);
        mTitleBar.setNavigationOnClickListener(new ViewUtil.FinishActivityClickListener(this));
        Intent intent = getIntent();
        // If the state extra is absent, the headline falls back to trade_result, the same string
        // used for the title.
        mTvTradeState.setText(intent.getIntExtra("state", R.string.trade_result));
        mTvContent.setText(intent.getStringExtra("content"));
        String remark = intent.getStringExtra("remark");
        mTvRemark.setText(remark);
        // A null or empty remark hides the row instead of leaving a blank line.
        mTvRemark.setVisibility(TextUtils.isEmpty(remark) ? View.GONE : View.VISIBLE);
    }

    /**
     * Bound to bt_finish. It only closes this screen, like the toolbar's back action.
     */
    @OnClick(R.id.bt_finish)
    public void onViewClicked() {
        finish();
    }
}

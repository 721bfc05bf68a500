/*
 * Collects the phone number for a bank card being bound. The card number, bank code, bank name and
 * branch name arrive as intent extras. The card row shows the bank name next to a formatted card
 * number. The next-step button passes all of these, plus the entered phone number, to
 * BankCardMobileCodeActivity. The screen subscribes to AddBankCardSuccessEvent over EventBus and
 * finishes when a card is added, so the register call in onCreate must be paired with the
 * unregister call in onDestroy.
 */
package com.lormevio.fund.trade.gui.activity.mine.bank;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.lormevio.fund.trade.R;
import com.lormevio.fund.trade.app.ApiFactory;
import com.lormevio.fund.trade.base.BaseActivity;
import com.lormevio.fund.trade.base.state.InstanceState;
import com.lormevio.fund.trade.event.AddBankCardSuccessEvent;
import com.lormevio.fund.trade.utils.StringUtil;
import com.lormevio.fund.trade.utils.ViewUtil;
import com.lormevio.fund.trade.widget.AppToolbar;
import com.lormevio.fund.trade.widget.DeleteEditText;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class BankCardVerifyDataActivity extends BaseActivity {

    private static final String BANK_CARD_NUM = "bank_card_num";
    private static final String BANK_CODE = "bank_code";
    private static final String BANK_NAME = "bank_name";
    private static final String BRANCH_BANK_NAME = "branch_bank_name";

    @BindView(R.id.title_bar)
    AppToolbar mTitleBar;
    @BindView(R.id.tv_card)
    TextView mTvCard;
    @BindView(R.id.et_phone_num)
    DeleteEditText mEtPhoneNum;

    @InstanceState
    private String mBankCardNum;
    @InstanceState
    private String mBankCode;
    @InstanceState
    private String mBankName;
    @InstanceState
    private String mBranchBankName;

    /**
     * parseIntent reads the same four keys back.
     */
    public static Intent newIntent(Context context, String bankCardNum, String bankCode, String bankName, String
            branchBankName) {
        return new Intent(context, BankCardVerifyDataActivity.class)
                .putExtra(BANK_CARD_NUM, bankCardNum)
                .putExtra(BANK_CODE, bankCode)
                .putExtra(BANK_NAME, bankName)
                .putExtra(BRANCH_BANK_NAME, branchBankName);
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_bank_verify_data);
        ButterKnife.bind(this);
        // EventBus holds this subscriber until onDestroy unregisters it, and it would throw on a
        // second registration of the same instance.
        EventBus.getDefault().register(this);

        mTitleBar.setAppTitle(R.string.bind_bank_card);
        mTitleBar.setNavigationOnClickListener(new ViewUtil.FinishActivityClickListener(this));

        // Must run before the card text below, which reads mBankName and mBankCardNum.
        parseIntent(savedInstanceState);

        // Combines the bank name and StringUtil.hideBankCard's form of the card number through the
        // separated-content format resource.
        String tvCardText = StringUtil.format(this, R.string.format_separated_content_line, mBankName, StringUtil
                .hideBankCard(mBankCardNum));
        mTvCard.setText(tvCardText);


        mEtPhoneNum.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View v, boolean hasFocus) {
                if(hasFocus){
                    ApiFactory.getStatisticsApi().onEvent(BankCardVerifyDataActivity.this,"bind_bank_card_input_phone");
                }
            }
        });
    }

    private void parseIntent(Bundle savedInstanceState) {
        // Extras are read only on a first start; when there is saved state, the @InstanceState
        // fields are not overwritten.
        if (savedInstanceState == null) {
            mBankCardNum = getIntent().getStringExtra(BANK_CARD_NUM);
            mBankCode = getIntent().getStringExtra(BANK_CODE);
            mBankName = getIntent().getStringExtra(BANK_NAME);
            mBranchBankName = getIntent().getStringExtra(BRANCH_BANK_NAME);
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onBindBankCardSuccess(AddBankCardSuccessEvent event) {
        finish();
    }

    @OnClick(R.id.tv_next_step)
    public void onViewClicked() {

        ApiFactory.getStatisticsApi().onEvent(this,"bind_bank_card_input_phone_next_step");

        String phoneNum = mEtPhoneNum.getText().toString();
        // Only emptiness is checked here, and the number is passed on unchanged.
        if (StringUtil.isEmpty(phoneNum)) {
            showToast("请输入手机号");
            return;
        }
        startActivity(BankCardMobileCodeActivity.newIntent(this, mBankCardNum, mBankCode, mBankName, mBranchBankName,
                phoneNum));
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Unregistering stops any further event delivery to the destroyed activity.
        EventBus.getDefault().unregister(this);
    }
}

/*
 * Shows the card picked earlier (bank name plus the card number as returned by
 * StringUtil.hideBankCard), prefills the account's phone number, and on "next step" passes the
 * four bank values and the entered phone to BankCardMobileCodeActivity. The bank values arrive as
 * intent extras built by newIntent and are held in the @InstanceState fields. The activity is
 * subscribed to the default EventBus from onCreate to onDestroy and finishes itself when an
 * AddBankCardSuccessEvent is posted, so it leaves the back stack once binding the card succeeds
 * later in the flow.
 */
package com.lormevio.fund.lib_dependence.gui.activity.mine.bank;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.lormevio.fund.lib_dependence.R;
import com.lormevio.fund.lib_dependence.app.ApiFactory;
import com.lormevio.fund.lib_dependence.base.BaseActivity;
import com.lormevio.fund.lib_dependence.base.state.InstanceState;
import com.lormevio.fund.lib_dependence.event.AddBankCardSuccessEvent;
import com.lormevio.fund.lib_dependence.thirdparty.data.DataManager;
import com.lormevio.fund.lib_dependence.utils.StringUtil;
import com.lormevio.fund.lib_dependence.utils.ViewUtil;
import com.lormevio.fund.lib_dependence.widget.AppToolbar;
import com.lormevio.fund.lib_dependence.widget.DeleteEditText;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 身份验证页面
 */
public class BankCardVerifyDataActivity extends BaseActivity {

    /**
     * Extra keys shared by newIntent and parseIntent; a key changed in only one of them makes the
     * value read back as null.
     */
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

    public static Intent newIntent(Context context, String bankCardNum, String bankCode, String bankName, String branchBankName) {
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
        // Registered here and unregistered in onDestroy; the registration is what lets
        // onBindBankCardSuccess close this screen.
        EventBus.getDefault().register(this);
        mTitleBar.setAppTitle(R.string.bind_bank_card);
        mTitleBar.setNavigationOnClickListener(new ViewUtil.FinishActivityClickListener(this));
        // Must run before the card label is built below, since the label reads mBankName and
        // mBankCardNum.
        parseIntent(savedInstanceState);
        String firstStr = mBankName;
        // The label shows only what hideBankCard returns, while the full number stays in
        // mBankCardNum for the next screen.
        String secondStr = StringUtil.hideBankCard(mBankCardNum);
        String content = StringUtil.format(this, R.string.format_separated_content_line, firstStr, secondStr);
        mTvCard.setText(content);
        mEtPhoneNum.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View v, boolean hasFocus) {
                // The statistics event is logged each time the field gains focus, not just the
                // first time.
                if (hasFocus) {
                    ApiFactory.getStatisticsApi().onEvent(BankCardVerifyDataActivity.this, "bind_bank_card_input_phone");//验证手机号
                }
            }
        });
        // Prefills the account's stored phone number and puts the cursor at its end so the user
        // can edit from there.
        mEtPhoneNum.setText(DataManager.getInstance().getAccountInfoRepo().getPhoneNumber());
        mEtPhoneNum.setSelection(mEtPhoneNum.getText().length());
    }

    private void parseIntent(Bundle savedInstanceState) {
        // Extras are read only on first creation; on recreation the fields keep the values they
        // already hold instead of being overwritten from the intent.
        if (savedInstanceState == null) {
            mBankCardNum = getIntent().getStringExtra(BANK_CARD_NUM);
            mBankCode = getIntent().getStringExtra(BANK_CODE);
            mBankName = getIntent().getStringExtra(BANK_NAME);
            mBranchBankName = getIntent().getStringExtra(BRANCH_BANK_NAME);
        }
    }

    /**
     * Delivered on the main thread, so finish() runs on the UI thread whichever thread posted the
     * event.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onBindBankCardSuccess(AddBankCardSuccessEvent event) {
        finish();
    }


    @OnClick(R.id.tv_next_step)
    public void onViewClicked() {
        ApiFactory.getStatisticsApi().onEvent(this, "bind_bank_card_input_phone_next_step");//手机号下一步
        String phoneNumber = mEtPhoneNum.getText().toString();
        // Only emptiness is checked here; any other text is passed on exactly as typed.
        if (StringUtil.isEmpty(phoneNumber)) {
            showToast("请输入手机号");
        } else {
            // This activity is not finished here, so back returns to it; it closes on
            // AddBankCardSuccessEvent instead.
            startActivity(BankCardMobileCodeActivity.newIntent(this, mBankCardNum, mBankCode, mBankName, mBranchBankName, phoneNumber));
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }
}

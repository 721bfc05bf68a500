/*
 * Inflates the dialog layout, binds its views, and fills the phone line from the account
 * repository each time the view is created. The width is reapplied on every resume. The bindings
 * are released when the view is destroyed, and the bottom button only dismisses the dialog.
 */
package com.lormevio.fund.lib_dependence.gui.dialog;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.lormevio.fund.lib_dependence.R;
import com.lormevio.fund.lib_dependence.base.BaseDialog;
import com.lormevio.fund.lib_dependence.thirdparty.data.DataManager;
import com.lormevio.fund.lib_dependence.utils.StringUtil;

/**
 * Tells why the trade-password SMS code may not arrive, naming the account's phone number.
 */
public class CannotReceiveSmsCodeDialog extends BaseDialog {
    @BindView(R.id.tv_phone_num)
    TextView mTvPhoneNum;

    /**
     * Kept from onCreateView so that onDestroyView can release the bindings. It is replaced each
     * time the view is recreated.
     */
    Unbinder unbinder;

    public static CannotReceiveSmsCodeDialog newInstance() {
        return new CannotReceiveSmsCodeDialog();
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.dialog_cannot_receive_sms_code, container, false);
        unbinder = ButterKnife.bind(this, view);
        // The number is read once per view creation and shortened by StringUtil.simplePhone. A
        // change to the account's number shows only when the view is next created.
        mTvPhoneNum.setText(StringUtil.format(mActivity, R.string.sms_code_sent_to_phone,
                StringUtil.simplePhone(DataManager.getInstance().getAccountInfoRepo().getPhoneNumber())));
        return view;
    }

    @Override
    public void onResume() {
        super.onResume();
        // Reapplied on every resume, not only the first.
        setDialogWidth();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Must come after the view is created. unbinder is set only in onCreateView.
        unbinder.unbind();
    }

    @OnClick(R.id.bt_bottom)
    public void onViewClicked() {
        dismiss();
    }
}

/*
 * Shows a message built from an A-fund name and a B-fund name and offers recharge, look-detail and
 * cancel buttons. newInstance packs the A-fund name and code and the B-fund name into arguments,
 * and onCreate copies them into fields. onViewCreated then builds the HTML message and the button
 * label from those fields. Recharge and detail clicks are forwarded to the DialogListener with the
 * A-fund code, while cancel closes the dialog without notifying it. The caller must set the
 * listener; without one those two buttons do nothing.
 */
package com.lormevio.fund.trade.gui.dialog;

import android.content.DialogInterface;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.lormevio.fund.trade.R;
import com.lormevio.fund.trade.base.BaseDialog;
import com.lormevio.fund.trade.utils.StringUtil;
import com.lormevio.fund.trade.utils.ViewUtil;

public class RemindRechargeBFundDialog extends BaseDialog {


    @BindView(R.id.tv_content)
    TextView tvContent;
    @BindView(R.id.bt_look_detail)
    TextView btLookDetail;
    Unbinder unbinder;
    private String aFundName;
    private String aFundCode;
    private String bFundName;
    private DialogListener dialogListener;

    /**
     * 获取实例
     */
    public static RemindRechargeBFundDialog newInstance(String aFundName, String aFundCode, String bFundName) {
        RemindRechargeBFundDialog dialog = new RemindRechargeBFundDialog();
        Bundle args = new Bundle();
        args.putString("aFundCode", aFundCode);
        args.putString("aFundName", aFundName);
        args.putString("bFundName", bFundName);
        dialog.setArguments(args);
        return dialog;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Reads the keys written by newInstance. getArguments is not null-checked, so the dialog
        // has to be created through newInstance.
        aFundName = getArguments().getString("aFundName");
        aFundCode = getArguments().getString("aFundCode");
        bFundName = getArguments().getString("bFundName");
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.dialog_remind_recharge_b_fund, container, false);
        unbinder = ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // The tip resource takes three arguments in the order A name, B name, A name again.
        // toNonNullString is applied to each of them, while the button label below passes
        // aFundName as is.
        ViewUtil.setHtmlText(tvContent, StringUtil.format(mActivity, R.string.recharge_b_fund_tips,
                StringUtil.toNonNullString(mActivity, aFundName)
                , StringUtil.toNonNullString(mActivity, bFundName)
                , StringUtil.toNonNullString(mActivity, aFundName)));
        btLookDetail.setText(
                StringUtil.format(mActivity, R.string.look_something, aFundName));
    }

    @Override
    public void onResume() {
        super.onResume();
        setDialogWidth(0.72f);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        unbinder.unbind();
    }

    @OnClick({R.id.bt_recharge_now, R.id.bt_look_detail, R.id.bt_cancel})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.bt_recharge_now:
                // The dialog stays open here; closing it is left to the listener, which receives
                // this dialog as its DialogInterface.
                if (dialogListener != null) {
                    dialogListener.onRecharge(this, aFundCode, aFundName);
                }
                break;
            case R.id.bt_look_detail:
                if (dialogListener != null) {
                    dialogListener.onLookFundDetail(this, aFundCode);
                }
                break;
            case R.id.bt_cancel:
                this.cancel();
                break;
        }
    }

    public void setDialogListener(DialogListener dialogListener) {
        this.dialogListener = dialogListener;
    }

    /**
     * Callbacks receive the dialog, so they can close it, along with the A-fund code; the B-fund
     * name is never passed on.
     */
    public interface DialogListener {
        void onRecharge(DialogInterface dialog, String aFundCode, String aFundName);

        void onLookFundDetail(DialogInterface dialog, String aFundCode);
    }
}

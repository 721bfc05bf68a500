/*
 * Shows a fixed reminder dialog from the dialog_holding_fund_divident_remind layout, and its only
 * control is the close icon, which dismisses it. The view is bound with ButterKnife in
 * onCreateView and unbound in onDestroyView, so unbinder is only valid between those two calls.
 */
package com.lormevio.fund.lib_dependence.gui.dialog;

import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.lormevio.fund.lib_dependence.R;
import com.lormevio.fund.lib_dependence.base.BaseDialog;

/**
 * 持有基金份额拆分提醒，关闭图标关闭
 */
public class HoldingFundDividentRemindDialog extends BaseDialog {
    /**
     * Set in onCreateView and released in onDestroyView; it stays null until the view exists.
     */
    Unbinder unbinder;

    public static HoldingFundDividentRemindDialog newInstance() {
        return new HoldingFundDividentRemindDialog();
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container,
                             @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.dialog_holding_fund_divident_remind, container, false);
        unbinder = ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void onResume() {
        super.onResume();
        // The width is reapplied on every resume, not only the first, with the same fraction that
        // NoAvailableShareDialog passes.
        setDialogWidth(0.8106667f);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        unbinder.unbind();
    }

    @OnClick(R.id.iv_close)
    public void onViewClicked() {
        dismiss();
    }
}

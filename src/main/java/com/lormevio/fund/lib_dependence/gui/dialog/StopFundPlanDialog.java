/*
 * Asks the user to confirm stopping a fund plan and reports the choice to a DialogListener,
 * passing the dialog itself as the DialogInterface. Views are bound in onCreateView and unbound in
 * onDestroyView. With no listener set, both buttons do nothing, and neither handler dismisses the
 * dialog.
 */
package com.lormevio.fund.lib_dependence.gui.dialog;

import android.content.DialogInterface;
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
 * 终止定投确认
 */
public class StopFundPlanDialog extends BaseDialog {

    Unbinder unbinder;
    private DialogListener dialogListener;

    public static StopFundPlanDialog newInstance() {
        return new StopFundPlanDialog();
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.dialog_stop_fund_plan, container, false);
        unbinder = ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void onResume() {
        super.onResume();
        setDialogWidth(0.8f);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        unbinder.unbind();
    }

    @OnClick({R.id.tv_cancel, R.id.tv_stop})
    public void onViewClicked(View view) {
        // Only tv_cancel reaches the listener from this handler; the stop action is reported by
        // the no-argument handler below.
        if (view.getId() == R.id.tv_cancel && dialogListener != null) {
            dialogListener.onNegativeButtonClick(this);
        }
    }

    @OnClick(R.id.tv_stop)
    public void onViewClicked() {
        if (dialogListener != null) {
            dialogListener.onPositiveButtonClick(this);
        }
    }

    public void setDialogListener(DialogListener dialogListener) {
        this.dialogListener = dialogListener;
    }

    public interface DialogListener {
        void onPositiveButtonClick(DialogInterface dialog);

        void onNegativeButtonClick(DialogInterface dialog);
    }
}

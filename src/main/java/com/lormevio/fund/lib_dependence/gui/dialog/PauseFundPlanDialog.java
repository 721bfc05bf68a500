/*
 * Asks the user to confirm pausing a fund plan, with a message chosen by the fund type string
 * passed in at creation. The type goes through the arguments into fundType in onCreate, and
 * onViewCreated picks the text once tvContent is bound. Confirm hands the dialog itself to
 * DialogListener.onPauseConfirm and leaves it open. Cancel dismisses and then calls onCancel.
 */
package com.lormevio.fund.lib_dependence.gui.dialog;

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

import com.lormevio.fund.lib_dependence.R;
import com.lormevio.fund.lib_dependence.base.BaseDialog;

/**
 * 暂停定投确认，提示内容随基金类型而定
 */
public class PauseFundPlanDialog extends BaseDialog {

    @BindView(R.id.tv_content)
    TextView tvContent;
    Unbinder unbinder;
    /**
     * Compared only with "0"; null or any other value selects the recommend text.
     */
    private String fundType;
    /**
     * Optional. Without it, confirm does nothing at all, because confirm never dismisses the
     * dialog by itself.
     */
    private DialogListener dialogListener;

    public static PauseFundPlanDialog newInstance(String fundType) {
        PauseFundPlanDialog dialog = new PauseFundPlanDialog();
        Bundle args = new Bundle();
        args.putString("fundType", fundType);
        dialog.setArguments(args);
        return dialog;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Arguments are read without a null check, so construct the dialog through newInstance.
        fundType = getArguments().getString("fundType");
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.dialog_pause_fund_plan, container, false);
        unbinder = ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // 类型"0"暂停即生效，其他类型暂停后推荐相关基金（见FundPlanDetailPresenter.pausePlan）
        tvContent.setText("0".equals(fundType) ? R.string.pause_fund_plan_tip : R.string.pause_fund_plan_tip_recommend);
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

    @OnClick({R.id.bt_cancel, R.id.bt_confirm})
    public void onViewClicked(View view) {
        // Confirm does not dismiss. The listener receives this dialog and must close it itself
        // when it is done.
        if (view.getId() == R.id.bt_confirm) {
            if (dialogListener != null) {
                dialogListener.onPauseConfirm(this);
            }
        } else {
            // Cancel dismisses before notifying, so onCancel runs with the dialog already closing.
            dismiss();
            if (dialogListener != null) {
                dialogListener.onCancel();
            }
        }
    }

    public void setDialogListener(DialogListener dialogListener) {
        this.dialogListener = dialogListener;
    }

    public interface DialogListener {
        void onPauseConfirm(PauseFundPlanDialog dialog);

        void onCancel();
    }
}

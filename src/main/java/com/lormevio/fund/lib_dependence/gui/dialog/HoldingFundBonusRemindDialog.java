/*
 * Shows three dates in a dialog with a close button. newInstance stores the dates in the
 * arguments, and onCreate reads them back. onCreateView writes them into three text views right
 * after binding. There is no presenter and no reload; the dates stay as given.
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
import com.lormevio.fund.lib_dependence.R2;
import com.lormevio.fund.lib_dependence.base.BaseDialog;

public class HoldingFundBonusRemindDialog extends BaseDialog {
    @BindView(R2.id.tv_date)
    TextView tvDate;
    @BindView(R2.id.tv_date2)
    TextView tvDate2;
    @BindView(R2.id.tv_date3)
    TextView tvDate3;
    Unbinder unbinder;
    /**
     * These stay null when the dialog has no arguments; setText(null) then shows empty text.
     */
    private String rightsDay;
    private String dividentDay;
    private String bonusDay;

    public static HoldingFundBonusRemindDialog newInstance(String rightsDay, String dividentDay, String bonusDay) {
        Bundle args = new Bundle();
        args.putString("rightsDay", rightsDay);
        args.putString("dividentDay", dividentDay);
        args.putString("bonusDay", bonusDay);
        HoldingFundBonusRemindDialog fragment = new HoldingFundBonusRemindDialog();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Bundle arguments = getArguments();
        // Without arguments, the three date fields keep their null default.
        if (arguments == null) return;
        rightsDay = arguments.getString("rightsDay");
        dividentDay = arguments.getString("dividentDay");
        bonusDay = arguments.getString("bonusDay");
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container,
                             @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.dialog_holding_fund_bonus_remind, container, false);
        unbinder = ButterKnife.bind(this, view);
        // This must follow the bind, because the text view fields are null until then.
        tvDate.setText(rightsDay);
        tvDate2.setText(dividentDay);
        tvDate3.setText(bonusDay);
        return view;
    }

    @Override
    public void onResume() {
        super.onResume();
        // Passes a fixed width factor to the base dialog on every resume.
        setDialogWidth(0.8106667f);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Clears the bound fields and detaches the close listener.
        unbinder.unbind();
    }

    @OnClick(R2.id.iv_close)
    public void onViewClicked() {
        dismiss();
    }
}

/*
 * Shows three dates in a dialog: rightsDay, dividentDay and bonusDay. newInstance stores the dates
 * under fixed keys, onCreate reads them back into fields, and onCreateView writes them into
 * tvDate, tvDate2 and tvDate3 right after binding. Each resume reapplies a fixed width factor, and
 * the close icon dismisses the dialog.
 */
package com.lormevio.fund.trade.gui.dialog;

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

public class HoldingFundBonusRemindDialog extends BaseDialog {

    private String rightsDay;
    private String dividentDay;
    private String bonusDay;
    @BindView(R.id.tv_date)
    TextView tvDate;
    @BindView(R.id.tv_date2)
    TextView tvDate2;
    @BindView(R.id.tv_date3)
    TextView tvDate3;

    Unbinder unbinder;

    /**
     * The bundle keys here must match the ones onCreate reads; a mismatch leaves that date null.
     */
    public static HoldingFundBonusRemindDialog newInstance(String rightsDay,String dividentDay,String bonusDay){
        HoldingFundBonusRemindDialog dialog = new HoldingFundBonusRemindDialog();
        Bundle bundle = new Bundle();
        bundle.putString("rightsDay", rightsDay);
        bundle.putString("dividentDay", dividentDay);
        bundle.putString("bonusDay", bonusDay);
        dialog.setArguments(bundle);
        return dialog;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Bundle bundle = getArguments();
        // Without arguments the three fields stay null, and the text views then show empty text.
        if(bundle == null)
            return;
        rightsDay = bundle.getString("rightsDay");
        dividentDay = bundle.getString("dividentDay");
        bonusDay = bundle.getString("bonusDay");
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.dialog_holding_fund_bonus_remind,container,false);
        unbinder = ButterKnife.bind(this,view);
        // Depends on onCreate having filled the fields, which holds because onCreate runs before
        // onCreateView.
        tvDate.setText(rightsDay);
        tvDate2.setText(dividentDay);
        tvDate3.setText(bonusDay);
        return view;
    }

    @Override
    public void onResume() {
        super.onResume();
        // Passes an explicit factor to the base setDialogWidth, unlike HeavyLoadedStockDialog,
        // which uses the default.
        setDialogWidth(0.8106667F);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // After this, tvDate, tvDate2 and tvDate3 are null until onCreateView binds them again.
        unbinder.unbind();
    }

    @OnClick(R.id.iv_close)
    public void onViewClicked() {
        dismiss();
    }
}

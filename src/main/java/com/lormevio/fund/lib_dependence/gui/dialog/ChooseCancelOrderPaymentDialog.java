/*
 * Shows a bottom-sheet choice of where the money from a cancelled order goes back to. The expected
 * arrival time goes into the fragment arguments in newInstance, is read back in onCreate, and
 * decides the Youyubao row's subtitle in onViewCreated. The choice goes to OnChoosePaymentListener
 * together with this dialog. The dialog dismisses itself only for cancel or when no listener is
 * set, so a listener that wants it closed must do so through the DialogInterface it receives.
 */
package com.lormevio.fund.lib_dependence.gui.dialog;

import android.content.DialogInterface;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.text.TextUtils;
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
import com.lormevio.fund.lib_dependence.utils.StringUtil;

/**
 * 撤单时选择资金退回有余宝还是银行卡
 */
public class ChooseCancelOrderPaymentDialog extends BaseDialog {

    @BindView(R.id.tv_youyubao_back_time)
    TextView tvYouyubaoBackTime;
    /**
     * Set in onCreateView and released in onDestroyView, once per view.
     */
    Unbinder unbinder;
    /**
     * Copied from the arguments in onCreate. Null or empty hides the time line.
     */
    private String lctBackTime;
    /**
     * Not stored in the arguments, so a recreated dialog has no listener until it is set again.
     * Every option then just dismisses.
     */
    private OnChoosePaymentListener onChoosePaymentListener;

    /**
     * @param lctBackTime 退回有余宝的预计到账时间，可为null
     */
    public static ChooseCancelOrderPaymentDialog newInstance(String lctBackTime) {
        ChooseCancelOrderPaymentDialog dialog = new ChooseCancelOrderPaymentDialog();
        Bundle args = new Bundle();
        // Stored in the arguments rather than a field, so the time survives recreation of the
        // fragment.
        args.putString("lctBackTime", lctBackTime);
        dialog.setArguments(args);
        return dialog;
    }

    @Override
    protected boolean useBottomSheet() {
        return true;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Requires an instance built by newInstance. Without arguments, getArguments returns null
        // and this line throws.
        lctBackTime = getArguments().getString("lctBackTime");
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.dialog_choose_cancel_order_payment, container, false);
        unbinder = ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // A null or empty time hides the line. Otherwise the time fills
        // format_cancel_order_back_time.
        if (TextUtils.isEmpty(lctBackTime)) {
            tvYouyubaoBackTime.setVisibility(View.GONE);
        } else {
            tvYouyubaoBackTime.setText(StringUtil.format(mActivity, R.string.format_cancel_order_back_time, lctBackTime));
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Must follow onCreateView, which is the only place unbinder is set.
        unbinder.unbind();
    }

    @OnClick({R.id.ll_youyubao, R.id.ll_bank_card, R.id.tv_cancel})
    public void onViewClicked(View view) {
        int id = view.getId();
        // Checked first, so a missing listener makes every option behave like cancel.
        if (onChoosePaymentListener == null || id == R.id.tv_cancel) {
            dismiss();
        } else if (id == R.id.ll_youyubao) {
            onChoosePaymentListener.onChooseYouyubao(this);
        } else {
            onChoosePaymentListener.onChooseBankCard(this);
        }
    }

    public void setOnChoosePaymentListener(OnChoosePaymentListener onChoosePaymentListener) {
        this.onChoosePaymentListener = onChoosePaymentListener;
    }

    /**
     * Both callbacks receive this dialog, which is still showing when they are called.
     */
    public interface OnChoosePaymentListener {
        void onChooseYouyubao(DialogInterface dialog);

        void onChooseBankCard(DialogInterface dialog);
    }
}

/*
 * Shows a bottom-sheet list of payment methods, marks the currently chosen one, and forwards taps
 * to a listener. newInstance stores the selectable list plus a key derived from the current
 * method's pay type and card number, and onCreate reads both back. onViewCreated splits the list
 * into bank-card-enabled methods and the rest, and feeds them to one adapter with an add-bank-card
 * row between the two groups. The row binder compares each method's key with the stored one to
 * show the check mark, and decides whether the row can be tapped.
 */
package com.lormevio.fund.lib_dependence.gui.dialog;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.lormevio.fund.lib_dependence.R;
import com.lormevio.fund.lib_dependence.R2;
import com.lormevio.fund.lib_dependence.base.BaseDialog;
import com.lormevio.fund.lib_dependence.bean.PayTypeBean;
import com.lormevio.fund.lib_dependence.utils.FundTradeUtil;
import com.lormevio.fund.lib_dependence.utils.ViewUtil;
import com.zq.view.recyclerview.adapter.cell.CellAdapter;
import com.zq.view.recyclerview.adapter.cell.DataBinder;
import com.zq.view.recyclerview.adapter.cell.MultiCell;
import com.zq.view.recyclerview.viewholder.IViewHolder;

import java.util.ArrayList;
import java.util.List;

public class ChoosePayWayDialog extends BaseDialog {
    private OnPayWaySelectListener onPayWaySelectListener;
    Unbinder unbinder;
    @BindView(R2.id.iv_close)
    ImageView ivClose;
    @BindView(R2.id.m_recycler_view)
    RecyclerView mRecyclerView;

    /**
     * Key of the method shown as selected. It is null when newInstance got no current method, and
     * then no row gets the check mark.
     */
    private String selectPayTypeUniqueKey;
    private ArrayList<PayTypeBean> payTypeBeans;

    /**
     * The current method is stored only as its key, so later matching works by pay type and card
     * number rather than by object identity.
     */
    public static ChoosePayWayDialog newInstance(ArrayList<PayTypeBean> selectPayTypeBeans, PayTypeBean onPayTypeBean) {

        Bundle args = new Bundle();
        args.putParcelableArrayList("payTypeBeans", selectPayTypeBeans);
        if (onPayTypeBean != null) {
            String payTypeUniqueKey = FundTradeUtil.getPayTypeUniqueKey(onPayTypeBean.getPayType(), onPayTypeBean.getBankCardNo());
            args.putString("selectPayTypeUniqueKey", payTypeUniqueKey);
        }
        ChoosePayWayDialog chooseBankcardDialog = new ChoosePayWayDialog();
        chooseBankcardDialog.setArguments(args);
        return chooseBankcardDialog;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        selectPayTypeUniqueKey = getArguments().getString("selectPayTypeUniqueKey");
        payTypeBeans = getArguments().getParcelableArrayList("payTypeBeans");

    }

    DataBinder<PayTypeBean> dataBinder = new DataBinder<PayTypeBean>() {
        @Override
        public void bindData(IViewHolder holder, final PayTypeBean data) {
            ViewUtil.fillPayType(((ImageView) holder.getView(R.id.iv_icon)), ((TextView) holder.getView(R.id.tv_pay_way_title)), ((TextView) holder.getView(R.id.tv_pay_way_content)), data);
            String payTypeUniqueKey = FundTradeUtil.getPayTypeUniqueKey(data.getPayType(), data.getBankCardNo());
            // Calling equals with a null selected key returns false, so every flag stays hidden in
            // that case.
            holder.setVisibility(R.id.iv_choose_flag, payTypeUniqueKey.equals(selectPayTypeUniqueKey) ? View.VISIBLE : View.GONE);
            // A row is tappable when its pay type is "2" or it is enabled for bank card.
            // onViewCreated puts all bank-card-enabled methods in the first group, so in the
            // second group only pay type "2" rows can be tapped.
            if ("2".equals(data.getPayType()) || data.isEnableForBankCard()) {
                holder.getView().setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if (onPayWaySelectListener != null) {
                            // Passes this dialog to the listener and does not dismiss it here,
                            // unlike the add-bank-card row, so closing is left to the listener.
                            onPayWaySelectListener.onPayWaySelect(data, ChoosePayWayDialog.this);
                        }
                    }
                });
                holder.setVisibility(R.id.view_disable_frame, View.GONE);
            } else {
                // Cells are recycled, so the click listener and the overlay are reset in both
                // branches. Otherwise a disabled row could keep an earlier row's click handler.
                holder.getView().setOnClickListener(null);
                holder.setVisibility(R.id.view_disable_frame, View.VISIBLE);
            }
        }
    };

    /**
     * Binds the single add-bank-card row; its empty-string data is not used.
     */
    DataBinder<String> addBankCardDataBinder = new DataBinder<String>() {
        @Override
        public void bindData(IViewHolder holder, String data) {
            holder.getView().setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (onPayWaySelectListener != null) {
                        onPayWaySelectListener.onAddBankCard(v);
                    }
                    // Dismisses even when no listener is set.
                    dismiss();
                }
            });
        }
    };

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.dialog_choose_pay_way, container, false);
        unbinder = ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        final CellAdapter adapter = new CellAdapter(mActivity);


        mRecyclerView.setLayoutManager(new LinearLayoutManager(mActivity));
        mRecyclerView.setAdapter(adapter);
        ViewUtil.setRecyclerViewDivider(mRecyclerView);
        // With no list, the adapter stays empty and no add-bank-card row is shown.
        if (payTypeBeans == null) {
            return;
        }
        List<PayTypeBean> bankCardPayTypeBeans = new ArrayList<>();
        List<PayTypeBean> otherPayTypeBeans = new ArrayList<>();
        // Example: for methods A (bank card enabled), B (not enabled) and C (enabled), the rows
        // become A, C, add bank card, B, keeping each group's original order.
        for (PayTypeBean payTypeBean : payTypeBeans) {
            if (payTypeBean.isEnableForBankCard()) {
                bankCardPayTypeBeans.add(payTypeBean);
            } else {
                otherPayTypeBeans.add(payTypeBean);
            }
        }

        adapter.setDataList(MultiCell.convert2(R.layout.item_choose_pay_way, bankCardPayTypeBeans, dataBinder));
        // The add row has to be appended after the first group is set and before the second group,
        // because position alone separates the groups.
        adapter.addDataAtLast(MultiCell.convert(R.layout.item_add_pay_way_bank_card, "", addBankCardDataBinder));
        adapter.addDataListAtLast(MultiCell.convert2(R.layout.item_choose_pay_way, otherPayTypeBeans, dataBinder));
    }

    @Override
    protected boolean useBottomSheet() {
        return true;
    }

    @Override
    public void onResume() {
        super.onResume();
        setDialogWidth(1);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        unbinder.unbind();
    }

    /**
     * Closes without notifying the listener.
     */
    @OnClick(R2.id.iv_close)
    public void onViewClicked() {
        dismiss();
    }

    public OnPayWaySelectListener getOnPayWaySelectListener() {
        return onPayWaySelectListener;
    }

    public void setOnPayWaySelectListener(OnPayWaySelectListener onPayWaySelectListener) {
        this.onPayWaySelectListener = onPayWaySelectListener;
    }

    /**
     * onPayWaySelect fires only for tappable rows. onAddBankCard receives the tapped row view.
     */
    public interface OnPayWaySelectListener {
        void onPayWaySelect(PayTypeBean payTypeBean, ChoosePayWayDialog choosePayWayDialog);

        void onAddBankCard(View view);
    }


}

/*
 * Shows a bottom-sheet list of payment types and marks the one whose unique key matches the
 * caller's current choice. The list is ordered as enabled types first, then an add-bank-card row,
 * then the types not enabled for bank cards. Rows that stay selectable report the chosen type and
 * the dialog to the listener without dismissing. The add-card row calls the listener and then
 * dismisses. onCreate reads the arguments without a null check, so the dialog expects to be built
 * with newInstance.
 */
package com.lormevio.fund.trade.gui.dialog;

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

import com.lormevio.fund.trade.R;
import com.lormevio.fund.trade.base.BaseDialog;
import com.lormevio.fund.trade.bean.PayTypeBean;
import com.lormevio.fund.trade.utils.FundTradeUtil;
import com.lormevio.fund.trade.utils.ViewUtil;
import com.zq.view.recyclerview.adapter.cell.CellAdapter;
import com.zq.view.recyclerview.adapter.cell.DataBinder;
import com.zq.view.recyclerview.adapter.cell.MultiCell;
import com.zq.view.recyclerview.viewholder.IViewHolder;

import java.util.ArrayList;
import java.util.List;

public class ChoosePayWayDialog extends BaseDialog {
    public static ChoosePayWayDialog newInstance(ArrayList<PayTypeBean> payTypeBeans, @Nullable PayTypeBean selectPayTypeBean) {
        ChoosePayWayDialog dialog = new ChoosePayWayDialog();
        Bundle bundle = new Bundle();
        bundle.putParcelableArrayList("payTypeBeans", payTypeBeans);
        // The selection is stored only as a key built from pay type and card number; with no
        // selection the key is absent and getString returns null.
        if (selectPayTypeBean != null) {
            bundle.putString("selectPayTypeUniqueKey", FundTradeUtil.getPayTypeUniqueKey(selectPayTypeBean.getPayType(),
                    selectPayTypeBean.getBankCardNo()));
        }
        dialog.setArguments(bundle);
        return dialog;
    }


    @BindView(R.id.m_recycler_view)
    RecyclerView mRecyclerView;
    @BindView(R.id.iv_close)
    ImageView ivClose;
    private ArrayList<PayTypeBean> payTypeBeans;

    private OnPayWaySelectListener onPayWaySelectListener;
    private String selectPayTypeUniqueKey;

    Unbinder unbinder;

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        selectPayTypeUniqueKey = getArguments().getString("selectPayTypeUniqueKey");
        payTypeBeans = getArguments().getParcelableArrayList("payTypeBeans");
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View root = inflater.inflate(R.layout.dialog_choose_pay_way, container, false);
        unbinder = ButterKnife.bind(this, root);
        return root;
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // The adapter is attached before the null check, so a null list still shows an empty list,
        // with no add-card row.
        CellAdapter cellAdapter = new CellAdapter(mActivity);
        mRecyclerView.setLayoutManager(new LinearLayoutManager(mActivity));
        mRecyclerView.setAdapter(cellAdapter);
        ViewUtil.setRecyclerViewDivider(mRecyclerView);
        if (payTypeBeans == null) {
            return;
        }
        List<PayTypeBean> enablePayTypes = new ArrayList<>();
        List<PayTypeBean> diableTypes = new ArrayList<>();
        // Splits the list while keeping the original order inside each group.
        for (PayTypeBean payTypeBean : payTypeBeans) {
            if (payTypeBean.isEnableForBankCard()) {
                enablePayTypes.add(payTypeBean);
            } else {
                diableTypes.add(payTypeBean);
            }
        }
        cellAdapter.setDataList(MultiCell.convert2(R.layout.item_choose_pay_way, enablePayTypes, dataBinder));
        // The empty string is just the data for this single row; its binder ignores it.
        cellAdapter.addDataAtLast(MultiCell.convert(R.layout.item_add_pay_way_bank_card, "", addBankCardDataBinder));
        cellAdapter.addDataListAtLast(MultiCell.convert2(R.layout.item_choose_pay_way, diableTypes, dataBinder));
    }

    @Override
    protected boolean useBottomSheet() {
        return true;
    }

    @Override
    public void onResume() {
        super.onResume();
        setDialogWidth(1F);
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


    DataBinder<PayTypeBean> dataBinder = new DataBinder<PayTypeBean>() {
        @Override
        public void bindData(IViewHolder holder, final PayTypeBean data) {
            ViewUtil.fillPayType((ImageView) holder.getView(R.id.iv_icon),(TextView)holder.getView(R.id.tv_pay_way_title),
                    (TextView) holder.getView(R.id.tv_pay_way_content), data);
            // Because equals(null) is false, no row shows the check flag when no selection key was
            // passed.
            holder.setVisibility(R.id.iv_choose_flag,
                    FundTradeUtil.getPayTypeUniqueKey(data.getPayType(), data.getBankCardNo())
                            .equals(selectPayTypeUniqueKey) ? View.VISIBLE : View.GONE);
            // A row is locked only when it is not enabled for bank cards and its pay type is not
            // "2"; a type "2" row in the lower group stays tappable and keeps the disable overlay
            // hidden.
            if(!"2".equals(data.getPayType()) && ! data.isEnableForBankCard()) {
                // Clearing the listener matters because rows are recycled, and a reused view could
                // otherwise keep the handler of an enabled row.
                holder.getView().setOnClickListener(null);
                holder.setVisibility(R.id.view_disable_frame, View.VISIBLE);
            }else{
                holder.getView().setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if(onPayWaySelectListener != null){
                            onPayWaySelectListener.onPayWaySelect(data,ChoosePayWayDialog.this);
                        }
                    }
                });
                holder.setVisibility(R.id.view_disable_frame, View.GONE);
            }
        }
    };

    DataBinder<String> addBankCardDataBinder = new DataBinder<String>() {
        @Override
        public void bindData(IViewHolder holder, String item) {
            holder.getView().setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if(onPayWaySelectListener != null){
                        onPayWaySelectListener.onAddBankCard(v);
                    }
                    // Unlike a normal selection, the add-card action closes the dialog itself,
                    // after notifying the listener.
                    dismiss();
                }
            });
        }
    };

    /**
     * onPayWaySelect leaves dismissal to the caller, while onAddBankCard is followed by an
     * automatic dismiss.
     */
    public interface OnPayWaySelectListener {
        void onPayWaySelect(PayTypeBean data, ChoosePayWayDialog dialog);
        void onAddBankCard(View view);
    }

    public OnPayWaySelectListener getOnPayWaySelectListener() {
        return onPayWaySelectListener;
    }

    public void setOnPayWaySelectListener(OnPayWaySelectListener onPayWaySelectListener) {
        this.onPayWaySelectListener = onPayWaySelectListener;
    }
}

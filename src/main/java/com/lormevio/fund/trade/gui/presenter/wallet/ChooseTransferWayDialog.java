/*
 * Bottom-sheet dialog that lists the wallet's bank cards and marks the currently selected card.
 * newInstance puts the card list and the selected card into the fragment arguments, and onCreate
 * reads them back. onViewCreated then fills a CellAdapter, with mTypeBeanDataBinder drawing each
 * row. Tapping a row passes the card and the dialog to the registered listener, which decides
 * whether to dismiss it; Cancel only dismisses.
 */
package com.lormevio.fund.trade.gui.presenter.wallet;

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

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.lormevio.fund.trade.R;
import com.lormevio.fund.trade.base.BaseDialog;
import com.lormevio.fund.trade.bean.wallet.WalletBankCardInfoBean;
import com.lormevio.fund.trade.utils.ViewUtil;
import com.zq.view.recyclerview.adapter.cell.CellAdapter;
import com.zq.view.recyclerview.adapter.cell.DataBinder;
import com.zq.view.recyclerview.adapter.cell.MultiCell;
import com.zq.view.recyclerview.viewholder.IViewHolder;

import java.util.ArrayList;

public class ChooseTransferWayDialog extends BaseDialog {

    @BindView(R.id.tv_dialog_title)
    TextView mTvDialogTitle;
    @BindView(R.id.m_recycler_view)
    RecyclerView mRecyclerView;
    Unbinder unbinder;
    private WalletBankCardInfoBean mSelectedBean;
    private ArrayList<WalletBankCardInfoBean> mPayTypeBeans;
    private OnTransferWaySelectListener mOnTransferWaySelectListener;
    /**
     * Shared by every row; reads mSelectedBean, so onCreate must have loaded a non-null selection
     * before rows are bound.
     */
    private DataBinder<WalletBankCardInfoBean> mTypeBeanDataBinder = new DataBinder<WalletBankCardInfoBean>() {
        @Override
        public void bindData(IViewHolder viewHolder, final WalletBankCardInfoBean data) {
            // bankCardNo must be non-null and at least four characters long; only its last four
            // characters are shown, so "6222001234567890" is shown as "7890".
            String bankCardNo = data.getBankCardNo();
            viewHolder.setText(R.id.tv_pay_way_title, String.format(getString(R.string
                    .format_separated_content_line), data.getBankName(), bankCardNo
                    .substring(bankCardNo.length() - 4, bankCardNo.length())));
            ViewUtil.setHtmlText((TextView) viewHolder.getView(R.id.tv_pay_way_content),
                    String.format(getString(R.string.available_rest_money), data
                            .getCoinPurseAmount()));
            // Whether a row matches depends on WalletBankCardInfoBean.equals; the matching row
            // shows the check flag and its view is disabled.
            viewHolder.setVisibility(R.id.iv_choose_flag, mSelectedBean.equals(data) ? View
                    .VISIBLE : View.GONE);
            viewHolder.getView().setEnabled(!mSelectedBean.equals(data));
            // Loads the bank logo with Glide, showing the empty-card drawable until the image
            // arrives.
            Glide.with(mActivity).load(data.getBankLogoUrl()).apply(new RequestOptions()
                    .placeholder(R.drawable.bt_yhk_kong)).into((ImageView) viewHolder.getView
                    (R.id.iv_icon));

            // The listener is set again on every bind because rows are recycled and each must
            // report its own bean; if no listener is registered, taps do nothing.
            viewHolder.getView().setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (mOnTransferWaySelectListener != null) {
                        mOnTransferWaySelectListener.onTransferWaySelect(data,
                                ChooseTransferWayDialog.this);
                    }

                }
            });
        }
    };

    public void setOnTransferWaySelectListener(OnTransferWaySelectListener
                                                       onTransferWaySelectListener) {
        mOnTransferWaySelectListener = onTransferWaySelectListener;
    }

    /**
     * The argument keys must match those read in onCreate; fragment arguments survive recreation,
     * unlike the fields set by the setters.
     */
    public static ChooseTransferWayDialog newInstance(ArrayList<WalletBankCardInfoBean>
                                                              payTypeBeans, WalletBankCardInfoBean
                                                              selectBean) {

        ChooseTransferWayDialog chooseTransferWayDialog = new ChooseTransferWayDialog();
        Bundle bundle = new Bundle();
        bundle.putParcelableArrayList("payTypeBeans", payTypeBeans);
        bundle.putParcelable("selectedType", selectBean);
        chooseTransferWayDialog.setArguments(bundle);
        return chooseTransferWayDialog;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mSelectedBean = getArguments().getParcelable("selectedType");
        mPayTypeBeans = getArguments().getParcelableArrayList("payTypeBeans");
    }

    @Override
    protected boolean useBottomSheet() {
        return true;
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable
            Bundle savedInstanceState) {
        View root = inflater.inflate(R.layout.dialog_choose_pay_way, container, false);
        // Kept so that onDestroyView can release the bound views.
        unbinder = ButterKnife.bind(this, root);
        return root;
    }

    @Override
    public void onResume() {
        super.onResume();
        setDialogWidth(1.0f);
        setDialogBottom();
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        mTvDialogTitle.setText(R.string.choose_related_bank_card);

        CellAdapter cellAdapter = new CellAdapter(mActivity);
        mRecyclerView.setLayoutManager(new LinearLayoutManager(mActivity));
        mRecyclerView.setAdapter(cellAdapter);
        ViewUtil.setRecyclerViewDivider(mRecyclerView);

        // A null list leaves the adapter empty; otherwise each bean becomes one cell using
        // item_choose_pay_way and the shared binder.
        if (mPayTypeBeans != null) {
            cellAdapter.addDataListAtLast(MultiCell.<WalletBankCardInfoBean>convert2(R.layout
                    .item_choose_pay_way, mPayTypeBeans, mTypeBeanDataBinder));

        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Unbinding after the view is destroyed stops the ButterKnife fields from pointing at a
        // view that no longer exists.
        unbinder.unbind();
    }

    @OnClick(R.id.btn_cancel)
    public void onViewClicked() {
        dismiss();
    }

    /**
     * Receives the tapped card and this dialog, so the receiver can dismiss the dialog after
     * acting on the choice.
     */
    public interface OnTransferWaySelectListener {

        void onTransferWaySelect(WalletBankCardInfoBean bean, ChooseTransferWayDialog instance);
    }
}

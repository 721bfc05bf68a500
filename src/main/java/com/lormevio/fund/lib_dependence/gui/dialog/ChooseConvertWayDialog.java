/*
 * Shows a dialog listing wallet bank cards so the user can pick one for encashment or conversion.
 * newInstance packs the card list and a mode into the arguments, onCreate copies them back into
 * fields, and onViewCreated uses the mode to pick the title and then builds the list. Each row
 * shows the bank name with the card's last four digits, a mode-specific label and the purse
 * amount. Tapping a row only reports the card and this dialog to the registered listener, which
 * decides whether to dismiss; the cancel button dismisses directly.
 */
package com.lormevio.fund.lib_dependence.gui.dialog;

import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.lormevio.fund.lib_dependence.R;
import com.lormevio.fund.lib_dependence.base.BaseDialog;
import com.lormevio.fund.lib_dependence.base.state.InstanceState;
import com.lormevio.fund.lib_dependence.bean.wallet.WalletBankCardInfoBean;
import com.lormevio.fund.lib_dependence.utils.DensityUtil;
import com.lormevio.fund.lib_dependence.utils.ScreenUtil;
import com.lormevio.fund.lib_dependence.utils.StringUtil;
import com.lormevio.fund.lib_dependence.utils.ViewUtil;
import com.zq.view.recyclerview.adapter.cell.CellAdapter;
import com.zq.view.recyclerview.adapter.cell.DataBinder;
import com.zq.view.recyclerview.adapter.cell.MultiCell;
import com.zq.view.recyclerview.viewholder.IViewHolder;

import java.util.ArrayList;

public class ChooseConvertWayDialog extends BaseDialog {

    /**
     * Mode values stored under "navigateMode"; they choose both the title and the per-row label
     * text.
     */
    public static final int MODE_ENCASHMENT = 0;

    public static final int MODE_CONVERT = 1;

    /**
     * Receives the tapped card together with the dialog, so the caller can dismiss it once it has
     * acted on the choice.
     */
    public interface OnTransferWaySelectListener {
        void onTransferWaySelect(WalletBankCardInfoBean payTypeBean, ChooseConvertWayDialog dlg);
    }

    /**
     * Card list read from the arguments in onCreate; when it is null, setUpRv returns before
     * attaching an adapter.
     */
    @InstanceState
    private ArrayList<WalletBankCardInfoBean> mPayTypeBeans;

    /**
     * Set from outside and may stay null, in which case row taps do nothing.
     */
    private OnTransferWaySelectListener mOnTransferWaySelectListener;

    @BindView(R.id.m_recycler_view)
    RecyclerView mRecyclerView;

    /**
     * Holds the binding returned in onCreateView and is released in onDestroyView; a second unbind
     * call on it throws IllegalStateException.
     */
    Unbinder unbinder;

    @BindView(R.id.tv_dialog_title)
    TextView mTvDialogTitle;

    /**
     * Holds MODE_ENCASHMENT or MODE_CONVERT; any other value leaves the title and the row label at
     * their layout defaults.
     */
    @InstanceState
    private int mNavigateMode;

    @BindView(R.id.ll_container)
    LinearLayout mLlContainer;

    public ChooseConvertWayDialog(){

    }

    public void setOnTransferWaySelectListener(OnTransferWaySelectListener listener){
        mOnTransferWaySelectListener = listener;
    }

    /**
     * Both values go into a Bundle rather than fields, so onCreate can read them back after the
     * dialog is recreated.
     */
    public static ChooseConvertWayDialog newInstance(ArrayList<WalletBankCardInfoBean> payTypeBeans,int mode){
        ChooseConvertWayDialog dialog = new ChooseConvertWayDialog();
        Bundle bundle = new Bundle();
        bundle.putParcelableArrayList("payTypeBeans",payTypeBeans);
        bundle.putInt("navigateMode",mode);
        dialog.setArguments(bundle);
        return dialog;
    }

    /**
     * Uses encashment mode when the caller gives no mode.
     */
    public static ChooseConvertWayDialog newInstance(ArrayList<WalletBankCardInfoBean> payTypeBeans){
        return newInstance(payTypeBeans,MODE_ENCASHMENT);
    }

    @Override
    protected boolean useBottomSheet() {
        return false;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Without arguments the list stays null and the mode stays 0, which equals
        // MODE_ENCASHMENT.
        if(getArguments() != null){
            mPayTypeBeans = getArguments().getParcelableArrayList("payTypeBeans");
            mNavigateMode = getArguments().getInt("navigateMode");
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // Passes a width factor of 1 and a bottom placement to the base class on every resume.
        setDialogWidth(1f);
        setDialogBottom();
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        final View root = inflater.inflate(R.layout.dialog_choose_trade_way,container,false);
        // Must run before onViewCreated, which reads the bound title and list views.
        unbinder = ButterKnife.bind(this,root);
        return root;
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        if(mNavigateMode == MODE_ENCASHMENT){
            mTvDialogTitle.setText(R.string.choose_card_encashment);
        }else if(mNavigateMode == MODE_CONVERT){
            mTvDialogTitle.setText(R.string.choose_card_convert);
        }
        setUpRv();
    }

    private void setUpRv(){
        if(mPayTypeBeans == null){
            return;
        }
        // With five or more cards the list height is capped; for example, a 1920 px tall screen
        // where 50 dp converts to 150 px gives 960 - 150 = 810 px. Shorter lists keep their layout
        // height.
        if(mPayTypeBeans.size()>=5) {
            ViewGroup.LayoutParams params = mRecyclerView.getLayoutParams();
            params.height = ScreenUtil.getScreenHeight(mActivity) / 2 - DensityUtil.dp2px(mActivity, 50);
            mRecyclerView.setLayoutParams(params);
        }
        final CellAdapter adapter = new CellAdapter(mActivity);
        mRecyclerView.setLayoutManager(new LinearLayoutManager(mActivity));
        mRecyclerView.setAdapter(adapter);
        ViewUtil.setRecyclerViewDivider(mRecyclerView);
        // Each card becomes one cell of the row layout, and mTypeBeanDataBinder fills it when it
        // is shown.
        adapter.addDataListAtLast(MultiCell.convert2(R.layout.item_choose_share_way,mPayTypeBeans,mTypeBeanDataBinder));
    }

    /**
     * Reads mNavigateMode, mActivity and the listener each time a row binds or is tapped, so later
     * changes to them affect rows bound afterwards.
     */
    private DataBinder<WalletBankCardInfoBean> mTypeBeanDataBinder = new DataBinder<WalletBankCardInfoBean>() {
        @Override
        public void bindData(IViewHolder holder, final WalletBankCardInfoBean data) {
            // The card number needs at least four characters, because substring takes its last
            // four; for example, "6222021234" yields "1234".
            String bankCardNo = data.getBankCardNo();
            holder.setText(R.id.tv_pay_way_title,StringUtil.format(mActivity, R.string.format_separated_content_line,data.getBankName(),
                    bankCardNo.substring(bankCardNo.length() - 4, bankCardNo.length())));
            if(mNavigateMode == MODE_ENCASHMENT){
                holder.setText(R.id.tv_hold,getString(R.string.available_money_of_cash));
            }else if(mNavigateMode == MODE_CONVERT){
                holder.setText(R.id.tv_hold,getString(R.string.available_money_of_convert));
            }
            holder.setText(R.id.tv_share, StringUtil.format(mActivity, R.string.string_money_yuan_2, data.getCoinPurseAmount()));
            holder.setTextColorRes(R.id.tv_share,R.color.orange);
            // A new listener replaces the previous one every time a recycled row is bound again,
            // so a tap always reports the card that row currently shows.
            holder.getView().setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if(mOnTransferWaySelectListener != null){
                        mOnTransferWaySelectListener.onTransferWaySelect(data,ChooseConvertWayDialog.this);
                    }
                }
            });
        }
    };


    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Clears the bound view fields after the base teardown, so no view is used after this
        // point.
        unbinder.unbind();
    }

    @OnClick(R.id.tv_cancel)
    public void onViewClicked() {
        dismiss();
    }
}

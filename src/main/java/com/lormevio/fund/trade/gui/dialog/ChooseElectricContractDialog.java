/*
 * Shows a bottom-sheet list of contract items read from the arguments, with each row displaying
 * the item's name. Tapping a row passes that item to the optional listener and then always
 * dismisses the dialog, whether or not a listener is set. The cancel button calls cancel()
 * instead. newInstance must supply the list before onCreate runs, and onViewCreated builds the
 * adapter from it.
 */
package com.lormevio.fund.trade.gui.dialog;

import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.lormevio.fund.trade.R;
import com.lormevio.fund.trade.base.BaseDialog;
import com.lormevio.fund.trade.bean.fund.ContractItemBean;
import com.lormevio.fund.trade.utils.ViewUtil;
import com.zq.view.recyclerview.adapter.OnItemClickListener;
import com.zq.view.recyclerview.adapter.cell.CellAdapter;
import com.zq.view.recyclerview.adapter.cell.DataBinder;
import com.zq.view.recyclerview.adapter.cell.MultiCell;
import com.zq.view.recyclerview.viewholder.IViewHolder;

import java.util.ArrayList;

public class ChooseElectricContractDialog extends BaseDialog {
    /**
     * Puts the list into the arguments so that onCreate can read it back after a recreation.
     */
    public static ChooseElectricContractDialog newInstance(ArrayList<ContractItemBean> contractItemBeans){
        ChooseElectricContractDialog dialog = new ChooseElectricContractDialog();
        Bundle bundle = new Bundle();
        bundle.putParcelableArrayList("contractItemBeans",contractItemBeans);
        dialog.setArguments(bundle);
        return dialog;
    }

    @BindView(R.id.m_recycler_view)
    RecyclerView mRecyclerView;
    Unbinder unbinder;
    /**
     * Null when there are no arguments; it is passed unchanged to MultiCell.convert2 in
     * onViewCreated.
     */
    private ArrayList<ContractItemBean> contractItemBeans;
    private OnContractSelectListener onContractSelectListener;

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if(getArguments() != null){
            contractItemBeans = getArguments().getParcelableArrayList("contractItemBeans");
        }
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View root = inflater.inflate(R.layout.dialog_choose_electric_contract,container,false);
        unbinder = ButterKnife.bind(this,root);
        return root;
    }

    @Override
    public void onViewCreated(@NonNull final View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        mRecyclerView.setLayoutManager(new LinearLayoutManager(mActivity));
        final CellAdapter cellAdapter = new CellAdapter(mActivity);
        // Every cell comes from this convert2 call, which is what makes the cast in the click
        // handler valid.
        cellAdapter.setDataList(MultiCell.convert2(R.layout.item_simple_click_text, contractItemBeans, new DataBinder<ContractItemBean>() {
            @Override
            public void bindData(IViewHolder holder, ContractItemBean item) {
                holder.setText(R.id.tv_content,item.getName());
            }
        }));
        cellAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(RecyclerView.ViewHolder vh, int position) {
                // The item is looked up only when someone is listening; dismiss runs in both
                // cases.
                if(onContractSelectListener != null){
                    // position indexes the adapter's data list, which holds only the contract
                    // cells built above.
                    MultiCell<ContractItemBean> at = (MultiCell<ContractItemBean>) cellAdapter.getDataAt(position);
                    onContractSelectListener.onContractSelect(at.getData());
                }
                dismiss();
            }
        });
        mRecyclerView.setAdapter(cellAdapter);
        ViewUtil.setRecyclerViewDivider(mRecyclerView);
    }

    @Override
    public void onResume() {
        super.onResume();
        // Passes a width factor of 1; unlike the other dialogs here, there is no bottom placement
        // call.
        setDialogWidth(1f);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Clears the bound list view after the base class has torn down the view.
        unbinder.unbind();
    }

    @OnClick(R.id.bt_cancel)
    public void onViewClicked() {
        cancel();
    }

    public interface OnContractSelectListener{
        void onContractSelect(ContractItemBean item);
    }

    public void setOnContractSelectListener(OnContractSelectListener onContractSelectListener) {
        this.onContractSelectListener = onContractSelectListener;
    }

    @Override
    protected boolean useBottomSheet() {
        return true;
    }
}

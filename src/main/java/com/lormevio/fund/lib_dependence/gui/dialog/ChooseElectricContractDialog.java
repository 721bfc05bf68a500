/*
 * Shows a bottom-sheet list of contracts passed in as parcelable arguments and reports the tapped
 * one to a registered listener. newInstance stores the list in the arguments bundle, onCreate
 * reads it back, and onViewCreated wraps each contract in a text cell. Tapping a cell looks the
 * contract up by adapter position, notifies the listener and dismisses the dialog. View fields are
 * bound in onCreateView and released in onDestroyView, so the recycler view can only be used
 * between those two calls.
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

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.lormevio.fund.lib_dependence.R;
import com.lormevio.fund.lib_dependence.R2;
import com.lormevio.fund.lib_dependence.base.BaseDialog;
import com.lormevio.fund.lib_dependence.bean.fund.ContractItemBean;
import com.lormevio.fund.lib_dependence.utils.ViewUtil;
import com.zq.view.recyclerview.adapter.OnItemClickListener;
import com.zq.view.recyclerview.adapter.cell.CellAdapter;
import com.zq.view.recyclerview.adapter.cell.DataBinder;
import com.zq.view.recyclerview.adapter.cell.MultiCell;
import com.zq.view.recyclerview.viewholder.IViewHolder;

import java.util.ArrayList;

public class ChooseElectricContractDialog extends BaseDialog {
    @BindView(R2.id.m_recycler_view)
    RecyclerView mRecyclerView;
    /**
     * Holds the binding created in onCreateView. Unbinding it a second time throws, so it is
     * released exactly once, in onDestroyView.
     */
    Unbinder unbinder;
    private OnContractSelectListener onContractSelectListener;
    /**
     * Read from the arguments in onCreate; stays null if the dialog was created without arguments.
     */
    private ArrayList<ContractItemBean> contractItemBeans;

    public ChooseElectricContractDialog() {
    }

    /**
     * Puts the list into the arguments bundle under "contractItemBeans" so onCreate can restore
     * it, including after the fragment is recreated.
     */
    public static ChooseElectricContractDialog newInstance(ArrayList<ContractItemBean> contractItemBeans) {
        ChooseElectricContractDialog chooseElectricContractDialog = new ChooseElectricContractDialog();
        Bundle args = new Bundle();
        args.putParcelableArrayList("contractItemBeans", contractItemBeans);
        chooseElectricContractDialog.setArguments(args);
        return chooseElectricContractDialog;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getArguments() != null) {
            contractItemBeans = getArguments().getParcelableArrayList("contractItemBeans");
        }
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.dialog_choose_electric_contract, container, false);
        unbinder = ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        mRecyclerView.setLayoutManager(new LinearLayoutManager(mActivity));
        final CellAdapter cellAdapter = new CellAdapter(mActivity);
        // Each contract becomes one cell of the simple text layout showing only its name. Cell
        // positions follow the list order, and the click handler relies on that.
        cellAdapter.setDataList(MultiCell.convert2(R.layout.item_simple_click_text, contractItemBeans, new DataBinder<ContractItemBean>() {
            @Override
            public void bindData(IViewHolder holder, ContractItemBean data) {
                holder.setText(R.id.tv_content, data.getName());
            }
        }));
        cellAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(RecyclerView.ViewHolder viewHolder, int position) {
                if (onContractSelectListener != null) {
                    // Takes the contract from the cell at the clicked position rather than from
                    // the list field, so it matches what the adapter currently holds.
                    MultiCell dataAt = (MultiCell) cellAdapter.getDataAt(position);
                    onContractSelectListener.onContractSelect((ContractItemBean) dataAt.getData());
                }
                // The dialog closes on any row tap, even when no listener is set.
                dismiss();
            }
        });
        mRecyclerView.setAdapter(cellAdapter);
        ViewUtil.setRecyclerViewDivider(mRecyclerView);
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
     * The cancel button closes the dialog without notifying the listener.
     */
    @OnClick(R2.id.bt_cancel)
    public void onViewClicked() {
        cancel();
    }

    /**
     * The listener is kept only in a field, not in the arguments, so it is not restored if the
     * fragment is recreated.
     */
    public void setOnContractSelectListener(OnContractSelectListener onContractSelectListener) {
        this.onContractSelectListener = onContractSelectListener;
    }

    public interface OnContractSelectListener {
        void onContractSelect(ContractItemBean contractItemBean);
    }
}

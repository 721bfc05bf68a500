/*
 * Shows an editable list of funds where each row has a name, a code, a checkbox, a holding marker
 * and a to-top arrow. The checked state lives on each entity's own flag rather than in the
 * adapter, so it survives row recycling. Clicking the checkbox or anywhere on the row flips that
 * flag, rebuilds the mItems snapshot by scanning the whole list, and reports the new count to
 * SelectedChangeListener. The to-top arrow only hands its entity to ToTopListener, which must do
 * any reordering and refreshing itself.
 */
package com.lormevio.fund.lib_dependence.gui.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.lormevio.fund.lib_dependence.R;
import com.lormevio.fund.lib_dependence.bean.db.SelfChooseFundEntity;

import java.util.ArrayList;
import java.util.List;

public class EditSelfChooseAdapter extends RecyclerView.Adapter<EditSelfChooseAdapter.EditViewHolder> {

    /**
     * The caller's list is kept by reference, so the caller's edits to it show up here after the
     * usual notify calls.
     */
    private List<SelfChooseFundEntity> mFundEntities;
    private Context mContext;
    /**
     * Snapshot of the checked entities, rebuilt in full on every click; getSelectedEntities hands
     * out this same list, so later clicks change it for the caller too.
     */
    private List<SelfChooseFundEntity> mItems = new ArrayList<>();

    private SelectedChangeListener mChangeListener;
    private ToTopListener mToTopListener;

    public EditSelfChooseAdapter(Context context, List<SelfChooseFundEntity> list) {
        this.mFundEntities = list;
        this.mContext = context;
    }

    @Override
    public EditViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(mContext).inflate(R.layout.cell_edit_self_choose_item, parent, false);
        return new EditViewHolder(view);
    }

    @Override
    public void onBindViewHolder(EditViewHolder holder, int position) {
        // The listeners below are set again on every bind so that a recycled holder acts on the
        // entity now in that row, not on the one it showed before.
        final SelfChooseFundEntity bean = mFundEntities.get(position);
        final EditViewHolder viewHolder = holder;

        viewHolder.mTvFundName.setText(bean.getFundName());
        viewHolder.mTvFundCode.setText(bean.getProdcode());
        viewHolder.mCbEditSelfChoose.setChecked(bean.isChecked());
        // The first row is already at the top, so its arrow is hidden; INVISIBLE still keeps its
        // space so rows line up.
        viewHolder.mIvToTop.setVisibility(position == 0 ? View.INVISIBLE : View.VISIBLE);

        // Writing the check as "1".equals(...) means a null flag hides the marker instead of
        // throwing.
        viewHolder.mIvHoldFlag.setVisibility("1".equals(bean.getOwnFlag()) ? View.VISIBLE : View.GONE);

        viewHolder.mCbEditSelfChoose.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The CheckBox has already toggled itself by the time this runs, so flipping the
                // entity flag brings it back in line with what is shown.
                bean.setChecked(!bean.isChecked());

                // Rescans every entity instead of adding or removing one; for example, with three
                // rows where the first and third are checked, the count sent is 2.
                mItems.clear();
                for (int i = 0; i < mFundEntities.size(); i++) {
                    if (mFundEntities.get(i).isChecked()) {
                        mItems.add(mFundEntities.get(i));
                    }
                }
                if (mChangeListener != null) {
                    mChangeListener.getSelectedCount(mItems.size());
                }
            }
        });

        viewHolder.mRlFund.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                bean.setChecked(!bean.isChecked());
                // A row click does not touch the CheckBox, so its state is copied from the entity
                // by hand.
                viewHolder.mCbEditSelfChoose.setChecked(bean.isChecked());

                mItems.clear();
                for (int i = 0; i < mFundEntities.size(); i++) {
                    if (mFundEntities.get(i).isChecked()) {
                        mItems.add(mFundEntities.get(i));
                    }
                }
                if (mChangeListener != null) {
                    mChangeListener.getSelectedCount(mItems.size());
                }
            }
        });

        viewHolder.mIvToTop.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                if (mToTopListener != null) {
                    mToTopListener.moveToTop(bean);
                }
            }
        });
    }

    @Override
    public int getItemCount() {
        return mFundEntities.size();
    }

    public void setChangeListener(SelectedChangeListener mChangeListener) {
        this.mChangeListener = mChangeListener;
    }

    public void setToTopListener(ToTopListener mToTopListener) {
        this.mToTopListener = mToTopListener;
    }

    public int getSelectedCount() {
        return mItems.size();
    }

    public List<SelfChooseFundEntity> getSelectedEntities() {
        return mItems;
    }

    public interface SelectedChangeListener {
        void getSelectedCount(int count);
    }

    public interface ToTopListener {
        void moveToTop(SelfChooseFundEntity bean);
    }

    /**
     * Replaces the snapshot without changing any entity's checked flag; the next click rebuilds
     * the snapshot from those flags and overwrites what was set here.
     */
    public void setItems(List<SelfChooseFundEntity> mItems) {
        this.mItems.clear();
        this.mItems.addAll(mItems);
    }

    public class EditViewHolder extends RecyclerView.ViewHolder {

        CheckBox mCbEditSelfChoose;
        TextView mTvFundName;
        TextView mTvFundCode;
        ImageView mIvToTop;
        ImageView mIvEditDrag;
        RelativeLayout mRlFund;
        ImageView mIvHoldFlag;


        public EditViewHolder(View itemView) {
            super(itemView);
            mCbEditSelfChoose = (CheckBox) itemView.findViewById(R.id.cb_edit_self_choose);
            mTvFundName = (TextView) itemView.findViewById(R.id.tv_fund_name);
            mTvFundCode = (TextView) itemView.findViewById(R.id.tv_fund_code);
            mIvToTop = (ImageView) itemView.findViewById(R.id.iv_to_top);
            mIvEditDrag = (ImageView) itemView.findViewById(R.id.iv_edit_drag);
            mRlFund = (RelativeLayout) itemView.findViewById(R.id.rl_fund);
            mIvHoldFlag = (ImageView) itemView.findViewById(R.id.iv_hold_flag);
        }
    }
}

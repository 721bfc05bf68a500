/*
 * Shows a list of SelfChooseFundEntity rows for editing, each with a checkbox, name, code, a hold
 * marker and a move-to-top icon. The checked state lives on each entity. Clicking a row or its
 * checkbox flips that flag, rebuilds mItems by scanning every entity, and then sends the new count
 * to SelectedChangeListener. The top icon hands the row's entity to ToTopListener, which does the
 * reordering.
 */
package com.lormevio.fund.trade.gui.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.lormevio.fund.trade.R;
import com.lormevio.fund.trade.bean.db.SelfChooseFundEntity;

import java.util.ArrayList;
import java.util.List;

public class EditSelfChooseAdapter extends RecyclerView.Adapter<EditSelfChooseAdapter.EditViewHolder> {

    private SelectedChangeListener mChangeListener;
    /**
     * Backing list shared with the caller; row positions and the item count are read straight from
     * it.
     */
    private List<SelfChooseFundEntity> mFundEntities;
    /**
     * Selected entities, rebuilt from the isChecked flags on each click; getSelectedEntities
     * returns this same list object.
     */
    private List<SelfChooseFundEntity> mItems = new ArrayList<>();
    private Context mContext;
    private EditSelfChooseAdapter.ToTopListener mToTopListener;


    public EditSelfChooseAdapter(Context context, List<SelfChooseFundEntity> fundEntities) {
        mFundEntities = fundEntities;
        mContext = context;
    }

    @Override
    public EditViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new EditViewHolder(LayoutInflater.from(mContext).inflate(R.layout.cell_edit_self_choose_item, parent, false));
    }

    @Override
    public void onBindViewHolder(final EditViewHolder holder, int position) {
        final SelfChooseFundEntity bean = mFundEntities.get(position);
        holder.mTvFundName.setText(bean.getFundName());
        holder.mTvFundCode.setText(bean.getProdcode());
        holder.mCbEditSelfChoose.setChecked(bean.isChecked());
        // The first row is already on top, so its to-top icon is hidden but still takes its space
        // (INVISIBLE, not GONE).
        holder.mIvToTop.setVisibility(position == 0 ? View.INVISIBLE: View.VISIBLE);
        // The hold marker shows only when getOwnFlag() equals "1"; null or any other value hides
        // it without leaving a gap.
        holder.mIvHoldFlag.setVisibility("1".equals(bean.getOwnFlag())?View.VISIBLE:View.GONE);

        // A CheckBox toggles its own checked state when clicked, so only the entity flag is
        // flipped here.
        holder.mCbEditSelfChoose.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                bean.setChecked(!bean.isChecked());
                mItems.clear();
                // A full rescan keeps mItems in list order and matching every flag; e.g. checking
                // rows 0 and 2 of three gives [row0, row2] and a count of 2.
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

        holder.mRlFund.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // A click on the row body does not reach the checkbox, so the flag is flipped
                // first and then copied to the CheckBox by hand.
                bean.setChecked(!bean.isChecked());
                holder.mCbEditSelfChoose.setChecked(bean.isChecked());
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

        holder.mIvToTop.setOnClickListener(new View.OnClickListener() {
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

    public class EditViewHolder extends RecyclerView.ViewHolder {
        CheckBox mCbEditSelfChoose;
        TextView mTvFundName;
        TextView mTvFundCode;
        ImageView mIvToTop;
        ImageView mIvEditDrag;
        ImageView mIvHoldFlag;
        RelativeLayout mRlFund;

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

    public void setChangeListener(SelectedChangeListener changeListener) {
        mChangeListener = changeListener;
    }

    public interface SelectedChangeListener {
        void getSelectedCount(int count);
    }

    public void setToTopListener(EditSelfChooseAdapter.ToTopListener toTopListener) {
        mToTopListener = toTopListener;
    }

    public interface ToTopListener {
        void moveToTop(SelfChooseFundEntity bean);
    }

    /**
     * Counts the list as of the last click or setItems call, not a fresh scan of the flags.
     */
    public int getSelectedCount(){
        return mItems.size();
    }

    public List<SelfChooseFundEntity> getSelectedEntities(){
        return  mItems;
    }

    /**
     * Replaces the contents of mItems in place, so earlier references from getSelectedEntities see
     * the new items. The entities' isChecked flags are not changed here, and the next click
     * rebuilds mItems from those flags.
     */
    public void setItems(List<SelfChooseFundEntity> items) {
        mItems.clear();
        mItems.addAll(items);
    }
}

/*
 * A bottom-sheet dialog that offers share targets in a horizontal list. The ShareBean list arrives
 * through the arguments and each entry is filtered by its platform type. Only types "1", "2", "4"
 * and "5" become cells. mDataBinder gives each cell an icon and a label for its type and sends
 * taps to an onShareListener with the bean and this dialog. A cancel view dismisses the dialog.
 */
package com.lormevio.fund.lib_dependence.gui.dialog;

import android.graphics.drawable.Drawable;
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
import com.lormevio.fund.lib_dependence.base.BaseDialog;
import com.lormevio.fund.lib_dependence.base.state.InstanceState;
import com.lormevio.fund.lib_dependence.bean.ShareBean;
import com.lormevio.fund.lib_dependence.utils.ListUtil;
import com.lormevio.fund.lib_dependence.utils.ResourceUtil;
import com.zq.view.recyclerview.adapter.cell.CellAdapter;
import com.zq.view.recyclerview.adapter.cell.DataBinder;
import com.zq.view.recyclerview.adapter.cell.MultiCell;
import com.zq.view.recyclerview.viewholder.IViewHolder;

import java.util.ArrayList;

public class InviteFriendsDialog extends BaseDialog {

    private static final String KEY_SHARE_DATA = "share_data";

    /**
     * Marked for instance-state handling; when onCreate receives saved state, it does not read the
     * arguments again.
     */
    @InstanceState
    private ArrayList<ShareBean> mShareBeans;

    @BindView(R.id.rv_share)
    RecyclerView mRvShare;
    private onShareListener mOnShareListener;

    Unbinder unbinder;

    /**
     * The list is stored as a parcelable list in the arguments, so ShareBean entries must be
     * Parcelable to survive recreation.
     */
    public static InviteFriendsDialog newInstance(ArrayList<ShareBean> shareData) {
        InviteFriendsDialog dialog = new InviteFriendsDialog();
        Bundle args = new Bundle();
        args.putParcelableArrayList(KEY_SHARE_DATA, shareData);
        dialog.setArguments(args);
        return dialog;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Arguments are read only on a first creation; a null arguments Bundle leaves the list
        // null, which onViewCreated treats as empty.
        if (savedInstanceState == null && getArguments() != null)
            mShareBeans = getArguments().getParcelableArrayList(KEY_SHARE_DATA);
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.dialog_invite_friends, container, false);
        unbinder = ButterKnife.bind(this, view);
        setDialogAnim();
        return view;
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        mRvShare.setLayoutManager(new LinearLayoutManager(mActivity, LinearLayoutManager.HORIZONTAL, false));
        CellAdapter adapter = new CellAdapter(mActivity);
        mRvShare.setAdapter(adapter);
        // The adapter is attached before this check, so an empty or null list still shows an empty
        // list rather than no adapter.
        if (ListUtil.isEmpty(mShareBeans)) return;
        for (ShareBean shareBean : mShareBeans) {
            String platformType = shareBean.getPlatformType();
            // Unknown types are skipped; for example, beans with types "1", "3" and "5" give two
            // cells, WeChat friends then QQ space.
            if ("1".equals(platformType) ||
                    "4".equals(platformType) ||
                    "5".equals(platformType) ||
                    "2".equals(platformType))
                adapter.addDataAtLast(MultiCell.convert(R.layout.cell_share_item, shareBean, mDataBinder));
        }
    }

    /**
     * share item 数据绑定器
     */
    private DataBinder<ShareBean> mDataBinder = new DataBinder<ShareBean>() {
        @Override
        public void bindData(IViewHolder viewHolder, final ShareBean data) {
            Drawable drawable = null;
            String platformType = data.getPlatformType();
            // The branches cover the same four types as the filter in onViewCreated, so drawable
            // is always set for any cell that gets here.
            if ("1".equals(platformType)) {
                drawable = ResourceUtil.getDrawable(mActivity, R.drawable.yqhy_icon_weiixn);
                viewHolder.setText(R.id.tv_share_item, getString(R.string.wx_friends));
            } else if ("2".equals(platformType)) {
                drawable = ResourceUtil.getDrawable(mActivity, R.drawable.yqhy_icon_pyq);
                viewHolder.setText(R.id.tv_share_item, getString(R.string.wx_circle));
            } else if ("4".equals(platformType)) {
                drawable = ResourceUtil.getDrawable(mActivity, R.drawable.yqhy_icon_qqhy);
                viewHolder.setText(R.id.tv_share_item, getString(R.string.qq_friends));
            } else if ("5".equals(platformType)) {
                drawable = ResourceUtil.getDrawable(mActivity, R.drawable.yqhy_icon_qqkj);
                viewHolder.setText(R.id.tv_share_item, getString(R.string.qq_space));
            }
            // The drawable goes in the top slot, so each icon sits above its label.
            viewHolder.setCompoundDrawablesWithIntrinsicBounds(R.id.tv_share_item, null, drawable, null, null);
            viewHolder.getView().setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // Taps are ignored while no listener is set; the dialog stays open, and the
                    // listener decides whether to dismiss it.
                    if (mOnShareListener == null) return;
                    mOnShareListener.onShare(data, InviteFriendsDialog.this);
                }
            });
        }
    };

    @Override
    public void onResume() {
        super.onResume();
        // Reapplied on each resume so the sheet uses the full width.
        setDialogWidth(1.0f);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        unbinder.unbind();
    }

    @OnClick(R.id.tv_cancel)
    public void onViewClicked(View view) {
        if (view.getId() == R.id.tv_cancel) {
            dismiss();
        }
    }

    public void setOnShareListener(onShareListener shareListener) {
        mOnShareListener = shareListener;
    }

    @Override
    protected boolean useBottomSheet() {
        return true;
    }

    public interface onShareListener {
        void onShare(ShareBean shareBean, InviteFriendsDialog dialog);
    }
}

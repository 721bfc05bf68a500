/*
 * Shows a bottom-sheet list of ThemeAboutFundBean items and reports the tapped one to a listener.
 * newInstance stores the list in the arguments Bundle, onCreate reads it back, onCreateView
 * inflates and binds the views, and onViewCreated builds the adapter from the list. The click
 * handler reads the listener field at click time, so the setter can be called any time before a
 * tap. Choosing an item or pressing cancel dismisses the dialog, and onDestroyView releases the
 * view bindings.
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
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.lormevio.fund.lib_dependence.R;
import com.lormevio.fund.lib_dependence.R2;
import com.lormevio.fund.lib_dependence.base.BaseDialog;
import com.lormevio.fund.lib_dependence.bean.fund.ThemeAboutFundBean;
import com.lormevio.fund.lib_dependence.utils.ViewUtil;
import com.zq.view.recyclerview.adapter.OnItemClickListener;
import com.zq.view.recyclerview.adapter.cell.CellAdapter;
import com.zq.view.recyclerview.adapter.cell.DataBinder;
import com.zq.view.recyclerview.adapter.cell.MultiCell;
import com.zq.view.recyclerview.viewholder.IViewHolder;

import java.math.BigDecimal;
import java.util.ArrayList;

public class ChooseRelativeThemeDialog extends BaseDialog {
    @BindView(R2.id.m_recycler_view)
    RecyclerView mRecyclerView;
    /**
     * Set in onCreateView and released in onDestroyView, so those two calls must stay paired.
     */
    Unbinder unbinder;
    private ArrayList<ThemeAboutFundBean> themes;
    private OnThemeChooseListener onThemeChooseListener;

    public static ChooseRelativeThemeDialog newInstance(ArrayList<ThemeAboutFundBean> themes) {
        ChooseRelativeThemeDialog dialog = new ChooseRelativeThemeDialog();
        Bundle args = new Bundle();
        // Placing the list in the arguments lets the framework hand it back when the dialog is
        // recreated, since onCreate reads it with the same key.
        args.putParcelableArrayList("themes", themes);
        dialog.setArguments(args);
        return dialog;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        //noinspection ConstantConditions
        themes = getArguments().getParcelableArrayList("themes");
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.dialog_choose_relative_theme, container, false);
        unbinder = ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        mRecyclerView.setLayoutManager(new LinearLayoutManager(mActivity));
        ViewUtil.setRecyclerViewDivider(mRecyclerView);
        // Each theme becomes one cell, laid out by item_relate_theme and filled by dataBinder.
        final CellAdapter adapter = new CellAdapter(mActivity, MultiCell.convert2(R.layout.item_relate_theme, themes, dataBinder));
        adapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(RecyclerView.ViewHolder holder, int position) {
                if (onThemeChooseListener != null) {
                    // The cast holds because the adapter's cells were all built by convert2 from
                    // ThemeAboutFundBean data.
                    MultiCell<ThemeAboutFundBean> dataAt = (MultiCell<ThemeAboutFundBean>) adapter.getDataAt(position);
                    onThemeChooseListener.onThemeChoose(dataAt.getData());
                }
                // Dismissal happens even when no listener is set, so any tap closes the sheet.
                dismiss();
            }
        });
        mRecyclerView.setAdapter(adapter);
    }

    /**
     * Fills one row: the theme name goes into tv_fund_name, and the yield rate goes into tv_title,
     * formatted by ViewUtil with the string_percent_2 pattern and an empty prefix.
     */
    DataBinder<ThemeAboutFundBean> dataBinder = new DataBinder<ThemeAboutFundBean>() {

        @Override
        public void bindData(IViewHolder holder, ThemeAboutFundBean data) {
            holder.setText(R.id.tv_fund_name, data.getTheme());
            TextView view = (TextView) holder.getView(R.id.tv_title);
            BigDecimal yieldRate = data.getYieldRate();
            ViewUtil.setFundGrowthText(view, yieldRate, "", R.string.string_percent_2);
        }
    };

    @Override
    protected boolean useBottomSheet() {
        return true;
    }

    @Override
    public void onResume() {
        super.onResume();
        // Applied on each resume so the sheet spans the full window width.
        setDialogWidth(1.0f);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        unbinder.unbind();
    }

    @OnClick(R2.id.bt_cancel)
    public void onViewClicked() {
        dismiss();
    }

    public void setOnThemeChooseListener(OnThemeChooseListener onThemeChooseListener) {
        this.onThemeChooseListener = onThemeChooseListener;
    }

    public interface OnThemeChooseListener {
        void onThemeChoose(ThemeAboutFundBean themeAboutFundBean);
    }
}

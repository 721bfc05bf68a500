/*
 * Shows a fund's most heavily held stocks in a dialog driven by a presenter. The fund code goes in
 * through the fragment arguments and is read in onCreate. When the StateHelper requests data, the
 * code is handed to the presenter's loadData. The presenter answers through setHoldAbortDate,
 * fillStockList or onLoadError, which put the StateHelper into its success or error state. The
 * data binder then switches between the loading, error, content and empty views and writes rows
 * into the content layout's existing children. Bound view fields are usable only between the
 * ButterKnife bind in onCreateView and the unbind in onDestroyView.
 */
package com.lormevio.fund.lib_dependence.gui.dialog;

import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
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
import com.lormevio.fund.lib_dependence.R2;
import com.lormevio.fund.lib_dependence.bean.HeadLoadedStockInfo;
import com.lormevio.fund.lib_dependence.gui.cell.state.OnRequestDataListener;
import com.lormevio.fund.lib_dependence.gui.cell.state.StateHelper;
import com.lormevio.fund.lib_dependence.gui.cell.state.StateInterface;
import com.lormevio.fund.lib_dependence.gui.cell.state.VisibilityStateDataBinder;
import com.lormevio.fund.lib_dependence.gui.contract.fund.HeavyLoadedStockContract;
import com.lormevio.fund.lib_dependence.gui.presenter.PresenterDialog;
import com.lormevio.fund.lib_dependence.gui.presenter.fund.HeavyLoadedStockPresenter;
import com.lormevio.fund.lib_dependence.utils.StringUtil;
import com.lormevio.fund.lib_dependence.utils.ViewUtil;
import com.zq.view.recyclerview.viewholder.RVViewHolder;

import java.util.List;

public class HeavyLoadedStockDialog
        extends PresenterDialog<HeavyLoadedStockContract.View, HeavyLoadedStockContract.Presenter>
        implements HeavyLoadedStockContract.View {

    /**
     * Created along with the dialog and configured in onViewCreated; its binder and listener read
     * the bound view fields, so it must not bind after onDestroyView.
     */
    private StateHelper<HeadLoadedStockInfo> stateHelper = new StateHelper<>();
    /**
     * Its children are the row views. The layout fixes the number of rows, not the size of the
     * data list.
     */
    @BindView(R2.id.view_content)
    LinearLayout viewContent;
    /**
     * Set in onCreateView and released in onDestroyView.
     */
    Unbinder unbinder;
    @BindView(R2.id.tv_hold_end_date)
    TextView tvHoldEndDate;
    @BindView(R2.id.view_loading)
    View viewLoading;
    @BindView(R2.id.view_error)
    View viewError;
    @BindView(R2.id.view_empty)
    View viewEmpty;
    @BindView(R2.id.tv_latest_price_flag)
    TextView tvLatestPriceFlag;
    @BindView(R2.id.tv_growth_flag)
    TextView tvGrowthFlag;
    /**
     * Read from the arguments in onCreate and sent to the presenter on every data request.
     */
    private String fudCode;

    /**
     * Putting the code in the arguments under "fudCode" lets it survive fragment re-creation;
     * onCreate reads it back under the same key.
     */
    public static HeavyLoadedStockDialog newInstance(String fudCode) {
        Bundle args = new Bundle();
        args.putString("fudCode", fudCode);
        HeavyLoadedStockDialog fragment = new HeavyLoadedStockDialog();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Bundle arguments = getArguments();
        fudCode = arguments.getString("fudCode");
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container,
                             @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.dialog_heavily_loaded_stock, container, false);
        // Binding here fills the view fields before onViewCreated hands them to the data binder.
        unbinder = ButterKnife.bind(this, view);
        return view;
    }

    @NonNull
    @Override
    protected HeavyLoadedStockContract.Presenter onCreatePresenter() {
        return new HeavyLoadedStockPresenter();
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        stateHelper.setDataBinder(new VisibilityStateDataBinder<HeadLoadedStockInfo>(viewLoading, viewError,
                viewContent, viewEmpty) {
            @Override
            public void bindData(StateHelper<HeadLoadedStockInfo> stateHelper, HeadLoadedStockInfo data) {
                // The parent binder runs first. A null list then returns early, so the rows keep
                // whatever text they showed before.
                super.bindData(stateHelper, data);
                List<HeadLoadedStockInfo.Item> list = data.getList();
                if (list == null) {
                    return;
                }
                // fund nature 2 hides the price and growth columns
                boolean isFOF = 2 == data.getFundNature();
                int size = list.size();
                int count = viewContent.getChildCount();
                // Loops over the child rows rather than the items. With 10 children and 3 items,
                // rows 0–2 are filled and rows 3–9 are blanked. With 12 items and 10 children, the
                // last 2 items are never shown.
                for (int i = 0; i < count; i++) {
                    // Wraps the existing child view in a holder; no views are created or recycled.
                    RVViewHolder holder = RVViewHolder.create(viewContent.getChildAt(i));
                    if (i < size) {
                        HeadLoadedStockInfo.Item item = list.get(i);
                        holder.setText(R.id.tv_stock_name, item.getSecuabbr());
                        // The price uses the two-decimal float format and the growth uses the
                        // two-decimal percent format, both through ViewUtil with a null third
                        // argument.
                        ViewUtil.setFundGrowthText(holder.getView(R.id.tv_latest_price), item.getCloseprice(), null,
                                R.string.string_float_2);
                        ViewUtil.setFundGrowthText(holder.getView(R.id.tv_growth), item.getChangepct(), null,
                                R.string.string_percent_2);
                        // The holding ratio is formatted with the row's own context, as a
                        // two-decimal percent.
                        holder.setText(R.id.tv_hold_percent,
                                StringUtil.format(holder.getView().getContext(), R.string.string_percent_2, item.getRatioinnv()));
                    } else {
                        holder.setText(R.id.tv_stock_name, getResources().getString(R.string.string_empty));
                        holder.setText(R.id.tv_latest_price, getResources().getString(R.string.string_empty));
                        holder.setText(R.id.tv_growth, getResources().getString(R.string.string_empty));
                        holder.setText(R.id.tv_hold_percent, getResources().getString(R.string.string_empty));

                    }
                    // Applied to every row, blank ones included. INVISIBLE keeps the column's
                    // width, so the remaining columns stay aligned with the headers hidden in
                    // fillStockList.
                    holder.setVisibility(R.id.tv_latest_price, isFOF ? View.INVISIBLE : View.VISIBLE);
                    holder.setVisibility(R.id.tv_growth, isFOF ? View.INVISIBLE : View.VISIBLE);
                }
            }

            @Override
            public boolean isEmpty(HeadLoadedStockInfo data) {
                // Null data, a null list or an empty list all count as empty, so the empty view is
                // chosen instead of bindData.
                return data == null || data.getList() == null || data.getList().isEmpty();
            }
        });
        stateHelper.setOnRequestDataListener(new OnRequestDataListener<StateInterface<HeadLoadedStockInfo>>() {
            @Override
            public void onRequestData(StateInterface<HeadLoadedStockInfo> stateInterface) {
                // Each request reloads with the same fund code.
                getPresenter().loadData(fudCode);
            }
        });
        // Runs only after both the binder and the listener are set, so whatever state it
        // dispatches finds them in place.
        stateHelper.dispatchStateBind();
    }

    @Override
    public void onResume() {
        super.onResume();
        // The width is applied again on every resume.
        setDialogWidth();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Clears the bound fields; calling it a second time throws, because the binding rejects
        // repeat unbinds.
        unbinder.unbind();
    }

    @OnClick(R2.id.bt_close)
    public void onViewClicked() {
        dismiss();
    }

    @Override
    public void setHoldAbortDate(String date) {
        // Formats the date into the hold_end_date string using the activity from the base dialog.
        tvHoldEndDate.setText(StringUtil.format(mActivity, R.string.hold_end_date, date));
    }

    @Override
    public void onLoadError() {
        // Switches the helper to its error state, so the binder shows the error view.
        stateHelper.setStateError();
    }

    @Override
    public void fillStockList(HeadLoadedStockInfo stockInfo) {
        // The headers are toggled before setStateSuccess, so they match the row columns that
        // bindData hides for the same fund nature. stockInfo must not be null here.
        boolean isFOF = 2 == stockInfo.getFundNature();
        tvGrowthFlag.setVisibility(isFOF ? View.INVISIBLE : View.VISIBLE);
        tvLatestPriceFlag.setVisibility(isFOF ? View.INVISIBLE : View.VISIBLE);
        stateHelper.setStateSuccess(stockInfo);
    }
}

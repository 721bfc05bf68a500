/*
 * Shows the banks a user can pick as a list, each row with a logo, a name and a line of amount
 * limits, followed by one tip row that joins shortened bank names. ChooseBankPresenter supplies
 * the List<ChooseBankBean>, and convertData turns it into cells for the base fragment's
 * RecyclerView. Tapping a row writes the bank's name, code, contact number and limit text into a
 * RESULT_OK intent on the host activity and finishes that activity.
 */
package com.lormevio.fund.trade.gui.fragment.mine;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.View;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.lormevio.fund.trade.R;
import com.lormevio.fund.trade.base.contract.PullToRefreshContract;
import com.lormevio.fund.trade.bean.bank.ChooseBankBean;
import com.lormevio.fund.trade.gui.presenter.BaseRVFragment;
import com.lormevio.fund.trade.gui.presenter.bank.ChooseBankPresenter;
import com.lormevio.fund.trade.utils.ListUtil;
import com.lormevio.fund.trade.utils.StringUtil;
import com.lormevio.fund.trade.utils.ViewUtil;
import com.zq.view.recyclerview.adapter.cell.Cell;
import com.zq.view.recyclerview.adapter.cell.DataBinder;
import com.zq.view.recyclerview.adapter.cell.MultiCell;
import com.zq.view.recyclerview.viewholder.IViewHolder;

import java.util.ArrayList;
import java.util.List;

/**
 * des:选择银行;
 */
public class ChooseBankFragment extends BaseRVFragment<List<ChooseBankBean>> {

    /**
     * Takes no arguments; all bank data comes from the presenter.
     */
    public static ChooseBankFragment newInstance() {
        return new ChooseBankFragment();
    }

    /**
     * The presenter returned here loads the bank list that convertData later receives.
     */
    @NonNull
    @Override
    protected PullToRefreshContract.Presenter<List<ChooseBankBean>, PullToRefreshContract.View<List<ChooseBankBean>>> onCreatePresenter() {
        return new ChooseBankPresenter();
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Adds row dividers to the base class's RecyclerView each time the view is created.
        ViewUtil.setRecyclerViewDivider(getRecyclerView());
    }

    /**
     * Builds one cell per bank, then at most one tip cell at the end; for an empty list bankTip
     * returns an empty string, so no tip cell is added.
     */
    @Override
    public List<Cell> convertData(List<ChooseBankBean> data) {
        List<Cell> cells = new ArrayList<>();

        cells.addAll(MultiCell.convert2(R.layout.cell_choose_bank, data, new DataBinder<ChooseBankBean>() {
            @Override
            public void bindData(IViewHolder holder, final ChooseBankBean bean) {

                // Stays empty when both limits are null, and the limit TextView is then set to
                // GONE below.
                String money_limit = "";

                // The three conditions are mutually exclusive, so at most one assignment runs;
                // this one covers a single-transaction limit with no daily limit.
                if (bean.getMaxAmount() != null && bean.getPerDayAndPersonUp() == null) {
                    money_limit = StringUtil.format(mActivity, R.string.single_money_limit, StringUtil.toNonNullString(mActivity, StringUtil.formatBankLimit(bean.getMaxAmount())));
                }

                // Only the daily per-person limit is known, so the daily_money_limit pattern is
                // used.
                if (bean.getMaxAmount() == null && bean.getPerDayAndPersonUp() != null) {
                    money_limit = StringUtil.format(mActivity, R.string.daily_money_limit, StringUtil.toNonNullString(mActivity, StringUtil.formatBankLimit(bean.getPerDayAndPersonUp())));
                }

                // Both limits are known, so one string with two placeholders is formatted, single
                // limit first and daily limit second.
                if (bean.getMaxAmount() != null && bean.getPerDayAndPersonUp() != null) {
                    money_limit = StringUtil.format(mActivity, R.string.bank_and_person_money_limit, StringUtil.toNonNullString(mActivity, StringUtil.formatBankLimit(bean.getMaxAmount())), StringUtil.toNonNullString(mActivity, StringUtil.formatBankLimit(bean.getPerDayAndPersonUp())));
                }

                holder.setText(R.id.tv_bank_name, bean.getBankname())
                        .setText(R.id.tv_bank_limit, money_limit)
                        .setVisibility(R.id.tv_bank_limit, StringUtil.isEmpty(money_limit) ? View.GONE : View.VISIBLE);

                // Glide loads the logo asynchronously and shows the placeholder drawable until the
                // image is ready.
                Glide.with(mActivity).load(bean.getLogo())
                        .apply(new RequestOptions().placeholder(R.drawable.bt_yhk_kong))
                        .into((ImageView) holder.getView(R.id.iv_bank_logo));

                // money_limit is reassigned above, so it is not effectively final and cannot be
                // captured by the listener; this final copy can be.
                final String finalLimit = money_limit;
                holder.setOnClickListener(R.id.rl_bank_item, new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // The extras use the keys bank_name, bank_code, bank_contact and
                        // bank_money_limit; the limit is the same text shown on the row, and it
                        // can be empty.
                        Intent intent = new Intent();
                        intent.putExtra("bank_name", bean.getBankname());
                        intent.putExtra("bank_code", bean.getBankcode());
                        intent.putExtra("bank_contact", bean.getCustomerphone());
                        intent.putExtra("bank_money_limit", finalLimit);
                        mActivity.setResult(Activity.RESULT_OK, intent);
                        mActivity.finish();
                    }
                });
            }
        }));

        // The tip is built from the whole list, not from the cells already created.
        String tip = bankTip(data);

        if (!StringUtil.isEmpty(tip)) {
            cells.add(MultiCell.convert(R.layout.item_choose_bank_tip, tip, new DataBinder<String>() {

                @Override
                public void bindData(IViewHolder holder, String data) {
                    // The joined names fill the support_bank_tip pattern, and the result is passed
                    // through StringUtil.toDBC before display.
                    String tvLimitTip = StringUtil.toDBC(StringUtil.format(mActivity, R.string.support_bank_tip, data));
                    holder.setText(R.id.tv_choose_bank_tip, tvLimitTip);
                }
            }));
        }

        return cells;
    }

    /**
     * Joins the bank names with "、", dropping the last two characters of each name; for example,
     * names "AB12" and "CD34" give "AB、CD". A name of exactly two characters contributes nothing.
     * An empty name, or one shorter than two characters, is skipped, but its separator is still
     * added, so "AB12" and "X" give "AB、".
     */
    private String bankTip(List<ChooseBankBean> data) {
        if (ListUtil.isEmpty(data)) {
            return "";
        }
        StringBuilder builder = new StringBuilder();
        for (int i = 0; i < data.size(); i++) {
            ChooseBankBean bankBean = data.get(i);
            String bankname = bankBean.getBankname();

            if (!StringUtil.isEmpty(bankname) && bankname.length() >= 2) {
                builder.append(bankname.substring(0, bankname.length() - 2));
            }

            // A separator follows every entry except the last, whether or not that entry added any
            // text.
            if (i != data.size() - 1)
                builder.append("、");
        }
        return builder.toString();
    }
}

/*
 * Lists the banks a user can pick for a card: one row per bank, plus an optional tip row at the
 * end that names the supported banks. convertData turns the list the presenter delivers into these
 * cells, and bankTip builds the tip text from the same list. Tapping a row returns the bank's
 * name, code, contact number and limit text to the calling activity as an OK result, then closes
 * it. The screen must therefore be started for a result for the choice to be used.
 */
package com.lormevio.fund.lib_dependence.gui.fragment.mine;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.View;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.lormevio.fund.lib_dependence.R;
import com.lormevio.fund.lib_dependence.base.contract.PullToRefreshContract;
import com.lormevio.fund.lib_dependence.bean.bank.ChooseBankBean;
import com.lormevio.fund.lib_dependence.gui.presenter.BaseRVFragment;
import com.lormevio.fund.lib_dependence.gui.presenter.bank.ChooseBankPresenter;
import com.lormevio.fund.lib_dependence.utils.ListUtil;
import com.lormevio.fund.lib_dependence.utils.StringUtil;
import com.lormevio.fund.lib_dependence.utils.ViewUtil;
import com.zq.view.recyclerview.adapter.cell.Cell;
import com.zq.view.recyclerview.adapter.cell.DataBinder;
import com.zq.view.recyclerview.adapter.cell.MultiCell;
import com.zq.view.recyclerview.viewholder.IViewHolder;

import java.util.ArrayList;
import java.util.List;

/**
 * <pre>
 *      desc   : 选择银行卡
 * </pre>
 */
public class ChooseBankFragment extends BaseRVFragment<List<ChooseBankBean>> {

    public static ChooseBankFragment newInstance() {
        return new ChooseBankFragment();
    }

    /**
     * Supplies the presenter that loads the bank list for this pull-to-refresh list.
     */
    @NonNull
    @Override
    protected PullToRefreshContract.Presenter<List<ChooseBankBean>, PullToRefreshContract.View<List<ChooseBankBean>>>
    onCreatePresenter() {
        return new ChooseBankPresenter();
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Runs after super.onViewCreated so that getRecyclerView refers to the view hierarchy that
        // has just been created.
        ViewUtil.setRecyclerViewDivider(getRecyclerView());
    }

    @Override
    public List<Cell> convertData(List<ChooseBankBean> data) {
        // Bank rows are added first and the tip row, if any, last, so the tip always sits below
        // the banks.
        List<Cell> cells = new ArrayList<>();
        cells.addAll(MultiCell.convert2(R.layout.cell_choose_bank, data, new DataBinder<ChooseBankBean>() {
            @Override
            public void bindData(final IViewHolder holder, final ChooseBankBean bean) {
                // The limit text uses one of three formats, chosen by which amounts are present:
                // single-transaction only, daily only, or both. With neither, the text stays empty
                // and the limit view is hidden below. Example: maxAmount set and perDayAndPersonUp
                // null selects single_money_limit, filled with the formatted maxAmount.
                String bankLimit = "";
                if (bean.getMaxAmount() != null && bean.getPerDayAndPersonUp() == null) {
                    bankLimit = StringUtil.format(mActivity, R.string.single_money_limit,
                            StringUtil.toNonNullString(mActivity, StringUtil.formatBankLimit(bean.getMaxAmount())));
                }
                if (bean.getMaxAmount() == null && bean.getPerDayAndPersonUp() != null) {
                    bankLimit = StringUtil.format(mActivity, R.string.daily_money_limit,
                            StringUtil.toNonNullString(mActivity, StringUtil.formatBankLimit(bean.getPerDayAndPersonUp())));
                }
                if (bean.getMaxAmount() != null && bean.getPerDayAndPersonUp() != null) {
                    bankLimit = StringUtil.format(mActivity, R.string.bank_and_person_money_limit,
                            StringUtil.toNonNullString(mActivity, StringUtil.formatBankLimit(bean.getMaxAmount())),
                            StringUtil.toNonNullString(mActivity, StringUtil.formatBankLimit(bean.getPerDayAndPersonUp())));
                }
                // Visibility follows the computed text, so a bank without limits shows only its
                // name.
                holder.setText(R.id.tv_bank_name, bean.getBankname())
                        .setText(R.id.tv_bank_limit, bankLimit)
                        .setVisibility(R.id.tv_bank_limit, StringUtil.isEmpty(bankLimit) ? View.GONE : View.VISIBLE);
                // The placeholder drawable shows until the logo has loaded.
                Glide.with(mActivity).load(bean.getLogo())
                        .apply(new RequestOptions().placeholder(R.drawable.bt_yhk_kong))
                        .into((ImageView) holder.getView(R.id.iv_bank_logo));
                // Copied into a final local so the click listener reads the limit computed for
                // this row.
                final String finalBankLimit = bankLimit;
                holder.setOnClickListener(R.id.rl_bank_item, new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        // These extra keys are what the caller reads from the result;
                        // bank_money_limit carries the formatted display text, not the raw
                        // amounts.
                        Intent intent = new Intent();
                        intent.putExtra("bank_name", bean.getBankname());
                        intent.putExtra("bank_code", bean.getBankcode());
                        intent.putExtra("bank_contact", bean.getCustomerphone());
                        intent.putExtra("bank_money_limit", finalBankLimit);
                        // The result is set before finish so the caller receives it when this
                        // activity closes.
                        mActivity.setResult(Activity.RESULT_OK, intent);
                        mActivity.finish();
                    }
                });
            }
        }));
        // The tip is built from the same data; an empty or null list gives an empty tip, and then
        // no tip row is added.
        String tip = bankTip(data);
        if (!StringUtil.isEmpty(tip)) {
            cells.add(MultiCell.convert(R.layout.item_choose_bank_tip, tip, new DataBinder<String>() {
                @Override
                public void bindData(IViewHolder holder, String data) {
                    // Inserts the joined names into support_bank_tip and passes the text through
                    // toDBC before display.
                    holder.setText(R.id.tv_choose_bank_tip,
                            StringUtil.toDBC(StringUtil.format(mActivity, R.string.support_bank_tip, data)));
                }
            }));
        }
        return cells;
    }

    /**
     * Joins every bank name, each shortened by two characters, with the 、 separator between
     * entries. Example: two entries with four-character names give the first two characters of the
     * first, then 、, then the first two characters of the second. An entry whose name is empty or
     * shorter than two characters adds no text, but the separator after it is still written.
     */
    private String bankTip(List<ChooseBankBean> data) {
        if (ListUtil.isEmpty(data)) return "";
        StringBuilder sb = new StringBuilder();
        for (int i = 0; i < data.size(); i++) {
            String bankName = data.get(i).getBankname();
            if (!StringUtil.isEmpty(bankName) && bankName.length() >= 2) {
                //去掉后两个字
                sb.append(bankName.substring(0, bankName.length() - 2));
            }
            // No separator is written after the last entry.
            if (i != data.size() - 1) sb.append("、");
        }
        return sb.toString();
    }
}

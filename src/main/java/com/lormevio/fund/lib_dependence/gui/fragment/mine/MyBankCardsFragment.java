/*
 * Shows the user's bank cards as a list, each row with the bank name, masked card number, logo and
 * background image, and ends the list with a footer for adding a card or reading common questions.
 * The fragment registers on the default EventBus in onCreate and unregisters in onDestroy. For as
 * long as the fragment exists, an AddBankCardSuccessEvent triggers a presenter refresh, even while
 * its view is gone. The presenter's card list comes back through convertData, which turns each
 * card into a row that opens its detail screen.
 */
package com.lormevio.fund.lib_dependence.gui.fragment.mine;

import android.net.Uri;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.lormevio.fund.lib_dependence.R;
import com.lormevio.fund.lib_dependence.app.ApiFactory;
import com.lormevio.fund.lib_dependence.base.contract.PullToRefreshContract;
import com.lormevio.fund.lib_dependence.bean.bank.MyBankBean;
import com.lormevio.fund.lib_dependence.event.AddBankCardSuccessEvent;
import com.lormevio.fund.lib_dependence.gui.activity.mine.bank.BankDetailActivity;
import com.lormevio.fund.lib_dependence.gui.activity.mine.bank.BindBankCardActivity;
import com.lormevio.fund.lib_dependence.gui.activity.mine.bank.BindBankQuestionsActivity;
import com.lormevio.fund.lib_dependence.gui.presenter.AbstractRVFragment;
import com.lormevio.fund.lib_dependence.gui.presenter.bank.MyBankCardsPresenter;
import com.lormevio.fund.lib_dependence.utils.DensityUtil;
import com.lormevio.fund.lib_dependence.utils.ScreenUtil;
import com.lormevio.fund.lib_dependence.utils.StringUtil;
import com.lormevio.fund.lib_dependence.utils.UrlUtil;
import com.lormevio.fund.lib_dependence.utils.ViewUtil;
import com.zq.view.recyclerview.adapter.cell.Cell;
import com.zq.view.recyclerview.adapter.cell.DataBinder;
import com.zq.view.recyclerview.adapter.cell.MultiCell;
import com.zq.view.recyclerview.viewholder.IViewHolder;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 功能：  我的银行卡
 */

public class MyBankCardsFragment
        extends AbstractRVFragment<List<MyBankBean>,
        PullToRefreshContract.View<List<MyBankBean>>, MyBankCardsPresenter> {

    public static MyBankCardsFragment newInstance() {
        return new MyBankCardsFragment();
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Registration is tied to onCreate and its pairing unregister to onDestroy. Moving either
        // one to a view callback would change when refresh events are received.
        EventBus.getDefault().register(this);
    }

    @NonNull
    @Override
    protected MyBankCardsPresenter onCreatePresenter() {
        return new MyBankCardsPresenter();
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Turns the footer on before adding the footer cell that holds the add-card and
        // common-questions links.
        getAdapter().setFooterEnable(true);
        // The empty string is only a placeholder datum; the binder ignores it and only attaches
        // the two click handlers.
        getAdapter().addFooterCell(MultiCell.convert(R.layout.cell_my_bank_card_footer, "",
                new DataBinder<String>() {
                    @Override
                    public void bindData(IViewHolder holder, String data) {
                        holder.setOnClickListener(R.id.tv_add_bank_card, new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                // Logs a statistics event before opening the card-binding screen.
                                ApiFactory.getStatisticsApi().onEvent(mActivity,
                                        "my_bank_cards_add_bank_card");
                                startActivity(BindBankCardActivity.newIntent(mActivity));
                            }
                        }).setOnClickListener(R.id.tv_common_problem, new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                // The help page address comes from UrlUtil and is handed to the
                                // questions screen as a Uri.
                                Uri uri = Uri.parse(UrlUtil.getBindBankCardQuestionsUrl());
                                startActivity(BindBankQuestionsActivity.newIntent(mActivity, uri));
                            }
                        });
                    }
                }));
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void addBankCardSuccess(AddBankCardSuccessEvent event) {
        getPresenter().refresh();
    }

    @Override
    protected void showEmptyCell() {
        getAdapter().removeAll();
    }

    @Override
    public List<Cell> convertData(List<MyBankBean> listData) {
        List<Cell> cellList = new ArrayList<>();
        cellList.addAll(MultiCell.convert2(R.layout.cell_my_bank_card, listData, new DataBinder<MyBankBean>() {
            @Override
            public void bindData(IViewHolder holder, final MyBankBean data) {
                // Only the masked number is displayed, but the click handler below passes the
                // unmasked number to the detail screen.
                String bankNo = StringUtil.hideBankCard(data.getBankCardNo());
                holder.setText(R.id.tv_bank_name, data.getBankName())
                        .setText(R.id.tv_bank_type, R.string.saving_deposit_card)
                        .setText(R.id.tv_bank_num, bankNo);
                // Fits the card number text into the screen width minus 110 dp. For example, a
                // 1080 px screen at density 3 leaves 1080 - 330 = 750 px.
                ViewUtil.fixTextSize((TextView) holder.getView(R.id.tv_bank_num),
                        ScreenUtil.getScreenWidth(mActivity) - DensityUtil.dp2px(mActivity, 110.0F));
                // Each image shows its placeholder drawable until Glide has loaded the logo or
                // background for this card.
                Glide.with(mActivity).load(data.getLogo())
                        .apply(new RequestOptions().placeholder(R.drawable.bt_yhk_kong))
                        .into((ImageView) holder.getView(R.id.iv_bank_logo));
                Glide.with(mActivity).load(data.getBgimage())
                        .apply(new RequestOptions().placeholder(R.drawable.bt_zsbg_kong))
                        .into((ImageView) holder.getView(R.id.iv_bank_bg));
                // A tap on the row logs a statistics event and then opens the detail screen for
                // this card's number.
                holder.setOnClickListener(R.id.rl_user_bank, new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        ApiFactory.getStatisticsApi().onEvent(mActivity, "my_bank_cards_bank_detail");
                        startActivity(BankDetailActivity.newIntent(mActivity, data.getBankCardNo()));
                    }
                });
            }
        }));
        return cellList;
    }

    @Override
    public void onDestroy() {
        // Unregisters from the default EventBus, balancing the register call in onCreate.
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }

}

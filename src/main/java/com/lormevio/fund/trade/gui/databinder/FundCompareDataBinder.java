/*
 * Binds the rows of a fund comparison screen's tables: asset allocation, net value, archives,
 * managers and stock holdings. Each table has a header binder and a content binder, which fill
 * view holders that a cell-based RecyclerView adapter supplies. Header binders get their column
 * labels as a string array or string in the constructor and keep it in a field. Content binders
 * read one FundCompareBean sub-bean per fund, and several of them build a nested horizontal
 * RecyclerView with a new CellAdapter of MultiCell items on every bind. Taps on content rows open
 * FundDetailActivity with the fund's secucode, except in the manager table, which opens
 * FundManagerActivity.
 */
package com.lormevio.fund.trade.gui.databinder;

import android.content.Context;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.RatingBar;
import android.widget.TextView;

import com.lormevio.fund.trade.R;
import com.lormevio.fund.trade.bean.fund.FundCompareBean;
import com.lormevio.fund.trade.gui.activity.fund.FundDetailActivity;
import com.lormevio.fund.trade.gui.activity.fund.company.FundManagerActivity;
import com.lormevio.fund.trade.utils.DataParseUtil;
import com.lormevio.fund.trade.utils.DateUtil;
import com.lormevio.fund.trade.utils.StringUtil;
import com.lormevio.fund.trade.utils.ViewUtil;
import com.zq.view.recyclerview.adapter.OnItemClickListener;
import com.zq.view.recyclerview.adapter.cell.CellAdapter;
import com.zq.view.recyclerview.adapter.cell.DataBinder;
import com.zq.view.recyclerview.adapter.cell.MultiCell;
import com.zq.view.recyclerview.viewholder.IViewHolder;

import java.math.BigDecimal;
import java.util.Arrays;
import java.util.List;

/**
 * @desc:基金对比的DataBinder
 */
public class FundCompareDataBinder {

    /**
     * 资产配置表格内容项DataBinder
     */
    public static class AssetValueBinder implements DataBinder<FundCompareBean.AssetAllocationListBean> {

        /**
         * Fills one fund's asset row: name and code on the left, then a horizontal list of four
         * proportion cells. A tap on the row container and a tap on any inner cell both open the
         * detail page for this fund, because the inner adapter gets its own item listener.
         */
        @Override
        public void bindData(IViewHolder viewHolder, final FundCompareBean.AssetAllocationListBean data) {

            viewHolder.setOnClickListener(R.id.ll_asset_item, new View.OnClickListener() {
                @Override
                public void onClick(View v) {

                    v.getContext().startActivity(FundDetailActivity.newIntent(v.getContext(), data.getSecucode()));
                }
            });
            viewHolder.setText(R.id.tv_fund_compare_name, data.getChiname())
                    .setText(R.id.tv_fund_compare_code, data.getSecucode());
            // Declared final so the anonymous listener and cell binder below can read its context.
            final RecyclerView rvAsset = (RecyclerView) viewHolder.getView(R.id.rv_fund_compare_asset);
            // The layout manager and adapter are created anew on each bind, so a recycled holder
            // shows only the new fund's cells and none left from the fund it showed before.
            rvAsset.setLayoutManager(new LinearLayoutManager(rvAsset.getContext(), LinearLayoutManager.HORIZONTAL,
                    false));
            CellAdapter adapter = new CellAdapter(rvAsset.getContext());
            adapter.setOnItemClickListener(new OnItemClickListener() {
                @Override
                public void onItemClick(RecyclerView.ViewHolder holder, int position) {

                    rvAsset.getContext().startActivity(FundDetailActivity.newIntent(rvAsset.getContext(), data.getSecucode()));
                }
            });
            // The array order (share, bond, bank, other) is the column order. The cells line up
            // with the header only if the AssetTitleBinder array lists its labels in the same
            // order. DataParseUtil.parseData turns the array into the list the adapter consumes.
            List<BigDecimal> decimals = DataParseUtil.parseData(new BigDecimal[]{data.getShareproportion(),
                    data.getBondproportion(), data.getBankproportion(), data.getOtherproportion()});
            // convert2 wraps every list element in a cell with the same layout and binder. Inside
            // the inner binder, the parameter named data is the BigDecimal and shadows the outer
            // bean.
            adapter.addDataListAtLast(MultiCell.convert2(R.layout.cell_fund_compare_asset_item, decimals, new DataBinder<BigDecimal>() {
                @Override
                public void bindData(IViewHolder viewHolder, BigDecimal data) {

                    // Each value is formatted with the string_percent_2 resource. Size 15 and
                    // black text are set here only, so header cells that use the same layout keep
                    // the layout's own size and colour.
                    viewHolder.setText(R.id.tv_fund_compare_asset_item,
                            String.format(rvAsset.getContext().getString(R.string.string_percent_2), data))
                            .setTextSize(R.id.tv_fund_compare_asset_item, 15)
                            .setTextColorRes(R.id.tv_fund_compare_asset_item, R.color.text_black);
                }
            }));
            rvAsset.setAdapter(adapter);
        }
    }

    /**
     * 资产配置表格头部DataBinder
     */
    public static class AssetTitleBinder implements DataBinder<String> {

        /**
         * Header labels, one per inner cell. The constructor stores the caller's array reference
         * and does not copy it.
         */
        private String[] mAssetArr;

        public AssetTitleBinder(String[] assetArr) {

            mAssetArr = assetArr;
        }

        /**
         * The data parameter is the first-column title. Arrays.asList wraps mAssetArr without
         * copying it, so each bind shows whatever the array holds at that moment.
         */
        @Override
        public void bindData(IViewHolder viewHolder, String data) {

            viewHolder.setText(R.id.tv_fund_compare_asset_title, data);
            RecyclerView rvFundCompare = (RecyclerView) viewHolder.getView(R.id.rv_fund_compare_asset);
            rvFundCompare.setLayoutManager(new LinearLayoutManager(rvFundCompare.getContext(), LinearLayoutManager.HORIZONTAL,
                    false));
            CellAdapter adapter = new CellAdapter(rvFundCompare.getContext());
            adapter.addDataListAtLast(MultiCell.convert2(R.layout.cell_fund_compare_asset_item, Arrays.asList(mAssetArr), new DataBinder<String>() {
                @Override
                public void bindData(IViewHolder viewHolder, String data) {

                    viewHolder.setText(R.id.tv_fund_compare_asset_item, data);
                }
            }));
            rvFundCompare.setAdapter(adapter);
        }
    }

    /**
     * 基金净值表格头部DataBinder
     */
    public static class NetValueTitleBinder implements DataBinder<String>{

        /**
         * Must hold at least nine labels, because bindData reads indexes 0 through 8. A shorter
         * array throws ArrayIndexOutOfBoundsException.
         */
        private String[] mValueTitleArr;

        public NetValueTitleBinder(String[] valueTitleArr) {

            mValueTitleArr = valueTitleArr;
        }

        @Override
        public void bindData(IViewHolder viewHolder, String data) {

            // The header reuses the content row layout: the code view carries the title and the
            // name view is collapsed.
            viewHolder.setText(R.id.tv_fund_compare_code, data)
                    .setVisibility(R.id.tv_fund_compare_name, View.GONE);
            //信息隐藏了
            viewHolder.setText(R.id.tv_net_value_one, mValueTitleArr[0]);
            // The labels fill tv_net_value_one through nine in array order. The content binder
            // fills tv_unit_nv and tv_date rather than tv_net_value_one, then two through nine.
            viewHolder.setText(R.id.tv_net_value_two, mValueTitleArr[1]);
            viewHolder.setText(R.id.tv_net_value_three, mValueTitleArr[2]);
            viewHolder.setText(R.id.tv_net_value_four, mValueTitleArr[3]);
            viewHolder.setText(R.id.tv_net_value_five, mValueTitleArr[4]);
            viewHolder.setText(R.id.tv_net_value_six, mValueTitleArr[5]);
            viewHolder.setText(R.id.tv_net_value_seven, mValueTitleArr[6]);
            viewHolder.setText(R.id.tv_net_value_eight, mValueTitleArr[7]);
            viewHolder.setText(R.id.tv_net_value_nine, mValueTitleArr[8]);
        }
    }

    /**
     * 基金净值表格内容DataBinder
     */
    public static class NetValueBinder implements DataBinder<FundCompareBean.NetValuePerformanceListBean> {

        /**
         * Writes one fund's net value row: name and code, unit net value and its date, eight
         * growth figures with the period maximum highlighted, and click targets that open the fund
         * detail page.
         */
        @Override
        public void bindData(IViewHolder viewHolder, final FundCompareBean.NetValuePerformanceListBean data) {

            // Sizes 15 and 12 are set on every bind, so the row's look does not depend on the
            // layout defaults.
            viewHolder.setText(R.id.tv_fund_compare_name, data.getChiname())
                    .setTextSize(R.id.tv_fund_compare_name, 15)
                    .setText(R.id.tv_fund_compare_code, data.getSecucode())
                    .setTextSize(R.id.tv_fund_compare_code, 12);
            // Rounds the unit net value to four decimal places, half up. For example, 1.23456
            // becomes "1.2346".
            viewHolder.setText(R.id.tv_unit_nv, data.getUnitnv().setScale(4, BigDecimal.ROUND_HALF_UP).toString());
            viewHolder.setText(R.id.tv_date, data.getTradingday());
            // Columns two through nine hold, in order, the daily growth rate and the returns over
            // one week, one month, three months, six months, one year, two years and three years.
            // ViewUtil.setFundGrowthText formats each one with string_percent_2 and an empty extra
            // string.
            ViewUtil.setFundGrowthText((TextView) viewHolder.getView(R.id.tv_net_value_two), data.getNvdailygrowthrate(), "", R.string.string_percent_2);
            ViewUtil.setFundGrowthText((TextView) viewHolder.getView(R.id.tv_net_value_three), data.getRrinsingleweek(), "", R.string.string_percent_2);
            ViewUtil.setFundGrowthText((TextView) viewHolder.getView(R.id.tv_net_value_four), data.getRrinsinglemonth(), "", R.string.string_percent_2);
            ViewUtil.setFundGrowthText((TextView) viewHolder.getView(R.id.tv_net_value_five), data.getRrinthreemonth(), "", R.string.string_percent_2);
            ViewUtil.setFundGrowthText((TextView) viewHolder.getView(R.id.tv_net_value_six), data.getRrinsixmonth(), "", R.string.string_percent_2);
            ViewUtil.setFundGrowthText((TextView) viewHolder.getView(R.id.tv_net_value_seven), data.getRrinsingleyear(), "", R.string.string_percent_2);
            ViewUtil.setFundGrowthText((TextView) viewHolder.getView(R.id.tv_net_value_eight), data.getRrintwoyear(), "", R.string.string_percent_2);
            ViewUtil.setFundGrowthText((TextView) viewHolder.getView(R.id.tv_net_value_nine), data.getRrinthreeyear(), "", R.string.string_percent_2);
            // A cell gets bg_light_red when the bean flags this fund as the maximum for that
            // period. Otherwise the background is set back to colorWhite, because a recycled
            // holder would otherwise keep a highlight from the fund it showed before.
            viewHolder.setBackgroundResource(R.id.tv_net_value_two,data.isDailyGrowthMax()?R.color.bg_light_red:R.color.colorWhite);
            viewHolder.setBackgroundResource(R.id.tv_net_value_three,data.isSingWeekMax()?R.color.bg_light_red:R.color.colorWhite);
            viewHolder.setBackgroundResource(R.id.tv_net_value_four,data.isSingleMonthMax()?R.color.bg_light_red:R.color.colorWhite);
            viewHolder.setBackgroundResource(R.id.tv_net_value_five,data.isThreeMonthMax()?R.color.bg_light_red:R.color.colorWhite);
            viewHolder.setBackgroundResource(R.id.tv_net_value_six,data.isSixMonthMax()?R.color.bg_light_red:R.color.colorWhite);
            viewHolder.setBackgroundResource(R.id.tv_net_value_seven,data.isSingleYearMax()?R.color.bg_light_red:R.color.colorWhite);
            viewHolder.setBackgroundResource(R.id.tv_net_value_eight,data.isTwoYearMax()?R.color.bg_light_red:R.color.colorWhite);
            viewHolder.setBackgroundResource(R.id.tv_net_value_nine,data.isThreeYearMax()?R.color.bg_light_red:R.color.colorWhite);

            // Each call builds a separate listener for this fund. Attaching listeners to the
            // individual cells as well as the row containers makes a tap on any of them open the
            // detail page.
            viewHolder.setOnClickListener(R.id.ll_unit_nv, fundDetailListener(data));
            viewHolder.setOnClickListener(R.id.ll_net_value_item, fundDetailListener(data));
            viewHolder.setOnClickListener(R.id.tv_net_value_two, fundDetailListener(data));
            viewHolder.setOnClickListener(R.id.tv_net_value_three, fundDetailListener(data));
            viewHolder.setOnClickListener(R.id.tv_net_value_four, fundDetailListener(data));
            viewHolder.setOnClickListener(R.id.tv_net_value_five, fundDetailListener(data));
            viewHolder.setOnClickListener(R.id.tv_net_value_six, fundDetailListener(data));
            viewHolder.setOnClickListener(R.id.tv_net_value_seven, fundDetailListener(data));
            viewHolder.setOnClickListener(R.id.tv_net_value_eight, fundDetailListener(data));
            viewHolder.setOnClickListener(R.id.tv_net_value_nine, fundDetailListener(data));
        }

        /**
         * 设置基金详情跳转的点击事件
         * @param data 对应item的数据
         * @return 返回对应的view对应的view点击事件
         */
        private View.OnClickListener fundDetailListener(final FundCompareBean.NetValuePerformanceListBean data){

            // The listener captures the bean, so it opens the fund that was bound when it was
            // made. A later bind replaces it with a listener for the new fund.
            return new View.OnClickListener() {
                @Override
                public void onClick(View v) {

                    v.getContext().startActivity(FundDetailActivity.newIntent(v.getContext(),data.getSecucode()));
                }
            };
        }
    }

    /***
     * 基金档案表格头部DataBinder
     */
    public static class ArchivesTitleBinder implements DataBinder<String>{


        /**
         * Header labels for the archives columns. They go through DataParseUtil.parseArr before
         * display, whereas the asset header uses Arrays.asList.
         */
        private String[] mArchivesTitleArr;
        public ArchivesTitleBinder(String[] archivesTitleArr) {

            mArchivesTitleArr = archivesTitleArr;
        }

        @Override
        public void bindData(IViewHolder viewHolder, String data) {

            // As in the net value header, the code view shows the title and the name view is
            // collapsed.
            viewHolder.setText(R.id.tv_fund_compare_code, data)
                    .setVisibility(R.id.tv_fund_compare_name, View.GONE);
            //信息隐藏了
            RecyclerView rvFundCompare = (RecyclerView) viewHolder.getView(R.id.rv_fund_compare_archives);
            rvFundCompare.setLayoutManager(new LinearLayoutManager(rvFundCompare.getContext(), LinearLayoutManager.HORIZONTAL,
                    false));
            CellAdapter adapter = new CellAdapter(rvFundCompare.getContext());
            // setDataList fills the new adapter in one step. Each label cell uses the same binder,
            // which sets only the text and keeps the layout's default size and colour.
            adapter.setDataList(MultiCell.convert2(R.layout.cell_fund_compare_archives_item, DataParseUtil.parseArr(mArchivesTitleArr), new DataBinder<String>() {
                @Override
                public void bindData(IViewHolder viewHolder, String data) {

                    viewHolder.setText(R.id.tv_fund_compare_archives, data);
                }
            }));

            rvFundCompare.setAdapter(adapter);
        }

    }

    /**
     * 基金档案表格内容项DataBinder
     */
    public static class ArchivesBinder implements DataBinder<FundCompareBean.FundArchivesListBean> {
        /**
         * Builds seven archive cells in a fixed order: fund type, risk level, rating, fund size,
         * establishment date, fund company and company size. The header labels match this order
         * only if the archives title array lists them the same way.
         */
        @Override
        public void bindData(IViewHolder rvViewHolder, final FundCompareBean.FundArchivesListBean bean) {

            rvViewHolder.setText(R.id.tv_fund_compare_name, bean.getChiname())
                    .setText(R.id.tv_fund_compare_code, bean.getSecucode());
            RecyclerView rvFundCompare = (RecyclerView) rvViewHolder.getView(R.id.rv_fund_compare_archives);
            // Taken from the nested RecyclerView and made final so that both click listeners below
            // can start activities with it.
            final Context  context=rvFundCompare.getContext();

            rvFundCompare.setLayoutManager(new LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL,
                    false));
            CellAdapter adapter = new CellAdapter(context);
            adapter.addDataAtLast(MultiCell.convert(R.layout.cell_fund_compare_archives_item, bean.getFundtype(), new ArchivesItemBinder()));
            // A null risk level is passed to StringUtil.nullableString with "-" as the fallback
            // value.
            adapter.addDataAtLast(MultiCell.convert(R.layout.cell_fund_compare_archives_item,
                    StringUtil.nullableString(bean.getRisklevel(),"-"),
                    new ArchivesItemBinder()));
            // The rating cell uses its own layout and an Integer binder, unlike the text cells
            // around it.
            adapter.addDataAtLast(MultiCell.convert(R.layout.cell_fund_compare_archives_rating_item, bean.getCgsrating(),
                    new DataBinder<Integer>() {
                        @Override
                        public void bindData(IViewHolder viewHolder, Integer data) {


                            // When the rating equals 99, the text view tv_rate shows and the
                            // rating bar hides. Any other value shows the bar. Both visibilities
                            // are set on every bind, so a recycled cell never keeps the state of
                            // an earlier rating.
                            viewHolder.setVisibility(R.id.tv_rate,
                                    data==99?View.VISIBLE:View.GONE);
                            viewHolder.setVisibility(R.id.rb_compare_archives,
                                    data==99?View.GONE:View.VISIBLE);
                            // The bar's value is set even when the bar is hidden.
                            ViewUtil.setFundRatingBar((RatingBar) viewHolder.getView(R.id.rb_compare_archives), data);
                        }
                    }));
            // Rounds the fund size to two decimal places, half up, and renders it with
            // String.valueOf. For example, 12.345 becomes "12.35". Company size below is rounded
            // the same way.
            adapter.addDataAtLast(MultiCell.convert(R.layout.cell_fund_compare_archives_item, String.valueOf(bean.getFundsize().setScale(2, BigDecimal.ROUND_HALF_UP)), new ArchivesItemBinder()));
            // The establishment date goes through DateUtil.toDayDate before display.
            adapter.addDataAtLast(MultiCell.convert(R.layout.cell_fund_compare_archives_item, DateUtil.toDayDate(bean.getEstablishmentdate()), new ArchivesItemBinder()));
            adapter.addDataAtLast(MultiCell.convert(R.layout.cell_fund_compare_archives_item, bean.getFundcompany(), new ArchivesItemBinder()));
            adapter.addDataAtLast(MultiCell.convert(R.layout.cell_fund_compare_archives_item, String.valueOf(bean.getCompanysize().setScale(2, BigDecimal.ROUND_HALF_UP)), new ArchivesItemBinder()));
            rvFundCompare.setAdapter(adapter);

            // The row container opens the detail page for this fund. The inner adapter's item
            // listener below does the same, so taps inside the horizontal list also open it.
            rvViewHolder.setOnClickListener(R.id.ll_archives_item, new View.OnClickListener() {
                @Override
                public void onClick(View v) {

                    context.startActivity(FundDetailActivity.newIntent(context,bean.getSecucode()));
                }
            });
            adapter.setOnItemClickListener(new OnItemClickListener() {
                @Override
                public void onItemClick(RecyclerView.ViewHolder holder, int position) {

                    context.startActivity(FundDetailActivity.newIntent(context,bean.getSecucode()));
                }
            });
        }
    }

    /**
     * Binder shared by the plain text archive cells. It sets size 15 and black text, which the
     * header cells that use the same layout do not get.
     */
    private static class ArchivesItemBinder implements DataBinder<String> {

        @Override
        public void bindData(IViewHolder viewHolder, String data) {

            viewHolder.setText(R.id.tv_fund_compare_archives, data)
                    .setTextSize(R.id.tv_fund_compare_archives, 15)
                    .setTextColorRes(R.id.tv_fund_compare_archives,R.color.text_black);
        }
    }

    /**
     * 基金经理表格头部DataBinder
     */
    public static class ManagerTitleBinder implements DataBinder<String> {

        /**
         * Must hold at least five labels, because bindData reads indexes 0 through 4. This matches
         * the five cells that ManagerBinder adds per row.
         */
        private String[] mManagerTitleArr;

        public ManagerTitleBinder(String[] managerTitleArr) {

            mManagerTitleArr = managerTitleArr;
        }

        @Override
        public void bindData(IViewHolder viewHolder, String data) {

            // The fund view carries the header title and the manager name view is collapsed.
            viewHolder.setText(R.id.tv_fund_manager_fund, data)
                    .setVisibility(R.id.tv_fund_manager_name, View.GONE);
            //信息隐藏了
            RecyclerView rvManager = (RecyclerView) viewHolder.getView(R.id.rv_fund_compare_manager);
            rvManager.setLayoutManager(new LinearLayoutManager(rvManager.getContext(), LinearLayoutManager.HORIZONTAL,
                    false));
            CellAdapter adapter = new CellAdapter(rvManager.getContext());
            addManagerItem(adapter, R.layout.cell_fund_compare_fund_manager_item, mManagerTitleArr[0]);
            addManagerItem(adapter, R.layout.cell_fund_compare_fund_manager_item, mManagerTitleArr[1]);
            addManagerItem(adapter, R.layout.cell_fund_compare_fund_manager_item, mManagerTitleArr[2]);
            addManagerItem(adapter, R.layout.cell_fund_compare_fund_manager_item, mManagerTitleArr[3]);
            addManagerItem(adapter, R.layout.cell_fund_compare_fund_manager_item, mManagerTitleArr[4]);
            rvManager.setAdapter(adapter);
        }

        /**
         * Header version of the helper. It sets gray text and leaves the size to the layout.
         * ManagerBinder has its own helper of the same name that uses black text at size 15.
         */
        private void addManagerItem(CellAdapter adapter, int layoutId, String title) {

            adapter.addDataAtLast(MultiCell.convert(layoutId, title, new DataBinder<String>() {
                @Override
                public void bindData(IViewHolder viewHolder, String data) {

                    viewHolder.setText(R.id.tv_manager_title, data)
                            .setTextColorRes(R.id.tv_manager_title, R.color.colorGray);
                }
            }));
        }
    }

    /**
     * Writes one manager row: manager name and fund name, then five cells in order: performance,
     * management time, managed size and fund count, experience, and investment specialty. Taps on
     * the row or on any cell open FundManagerActivity for this fund and manager.
     */
    public static class ManagerBinder implements DataBinder<FundCompareBean.FundManagerNewListBean> {

        @Override
        public void bindData(IViewHolder viewHolder, final FundCompareBean.FundManagerNewListBean data) {

            viewHolder.setText(R.id.tv_fund_manager_name, data.getManagername())
                    .setText(R.id.tv_fund_manager_fund, data.getChiname());
            RecyclerView rvManager = (RecyclerView) viewHolder.getView(R.id.rv_fund_compare_manager);
            final Context context=rvManager.getContext();
            rvManager.setLayoutManager(new LinearLayoutManager(rvManager.getContext(), LinearLayoutManager.HORIZONTAL,
                    false));
            CellAdapter adapter = new CellAdapter(rvManager.getContext());
            // The performance cell uses the profit layout and the growth text formatter with
            // string_percent_2, like the net value growth columns.
            adapter.addDataAtLast(MultiCell.convert(R.layout.cell_fund_compare_fund_manager_profit_item, data.getPerformance(), new DataBinder<BigDecimal>() {
                @Override
                public void bindData(IViewHolder viewHolder, BigDecimal bigDecimal) {
                    ViewUtil.setFundGrowthText((TextView) viewHolder.getView(R.id.tv_manager_title), bigDecimal, "", R.string.string_percent_2);
                    viewHolder.setTextSize(R.id.tv_manager_title, 15);
                }
            }));
            // The management time is formatted with StringUtil.formatManageTime before it is
            // added.
            addManagerItem(adapter, R.layout.cell_fund_compare_fund_manager_item, StringUtil.formatManageTime(data.getManagementtime()));
            // The fund_num_count and fund_size_count resources are filled with the manager's fund
            // count and fund size as format arguments.
            String fund_num_count =rvManager.getContext().getResources()
                    .getString(R.string.fund_num_count, data.getFundnum());
           String fund_size_count = rvManager.getContext().getResources()
                    .getString(R.string.fund_size_count, data.getFundsize());

            // The size line comes first and the count line second, joined by a newline, so a
            // single cell shows two lines.
            addManagerItem(adapter, R.layout.cell_fund_compare_fund_manager_item, fund_size_count + "\n" + fund_num_count);
            addManagerItem(adapter, R.layout.cell_fund_compare_fund_manager_item, data.getExperiencetimestr());

            // The specialty investment type is passed through StringUtil.toNonNullString together
            // with the context.
            addManagerItem(adapter, R.layout.cell_fund_compare_fund_manager_item, StringUtil.toNonNullString(context,data.getSpecialtyInvestmentType()));
            rvManager.setAdapter(adapter);

            // Passes the literal "1", the fund's secucode, the manager's personal code and null to
            // FundManagerActivity.newInstance. The inner item listener below starts the same
            // activity with the same arguments.
            viewHolder.setOnClickListener(R.id.ll_manager_item, new View.OnClickListener() {
                @Override
                public void onClick(View v) {

                    context.startActivity(
                            FundManagerActivity.newInstance(
                                    context,"1",data.getSecucode(),
                                    data.getPersonalcode(), null));
                }
            });
            adapter.setOnItemClickListener(new OnItemClickListener() {

                @Override
                public void onItemClick(RecyclerView.ViewHolder holder, int position) {

                    context.startActivity(
                            FundManagerActivity.newInstance(
                                    context,"1",data.getSecucode(),
                                    data.getPersonalcode(),null));

                }
            });
    }

        /**
         * Content version of the helper. It sets black text at size 15 on every bind.
         */
        private void addManagerItem(CellAdapter adapter, int layoutId, String title) {

            adapter.addDataAtLast(MultiCell.convert(layoutId, title, new DataBinder<String>() {
                @Override
                public void bindData(IViewHolder viewHolder, String data) {

                    viewHolder.setText(R.id.tv_manager_title, data)
                            .setTextColorRes(R.id.tv_manager_title,R.color.text_black)
                            .setTextSize(R.id.tv_manager_title, 15);
                }
            }));
        }
    }

    /**
     * 基金持仓表格头部DataBinder
     */
    public static class StockTitleBinder implements DataBinder<String> {

        /**
         * Label for the percent column, stored as given.
         */
        private String mPercent;

        public StockTitleBinder(String percent) {

            mPercent = percent;
        }

        @Override
        public void bindData(IViewHolder viewHolder, String data) {

            // The first column title is the fixed literal meaning "fund name", the name column
            // shows the data passed in, and the percent column shows mPercent.
            viewHolder.setText(R.id.tv_fund_compare_stock_title, "基金名称")
                    .setText(R.id.tv_fund_compare_stock_name, data)
                    .setText(R.id.tv_fund_compare_stock_percent, mPercent);
        }
    }

    /**
     * 基金持仓表格内容项DataBinder
     */
    public static class StockDataBinder implements DataBinder<FundCompareBean.StockPortfolioListBean> {

        /**
         * Fills one fund's holdings row: ten fixed slots, each with a stock name and its share of
         * net value, plus the fund's total position percent. Slots beyond the list, and null
         * entries, show the invalid_data text.
         */
        @Override
        public void bindData(IViewHolder viewHolder, final FundCompareBean.StockPortfolioListBean data) {

            viewHolder.setText(R.id.tv_fund_compare_name, data.getChiname())
                    .setText(R.id.tv_fund_compare_code, data.getSecucode());
            List<FundCompareBean.StockPortfolioListBean.PositionListBean> positionListBeen = data.getPositionList();
            // The context comes from the row container view. It is used for strings and for
            // starting the detail page.
            final Context context = viewHolder.getView(R.id.ll_stock_item).getContext();

            viewHolder.setOnClickListener(R.id.ll_stock_item,new View.OnClickListener() {
                @Override
                public void onClick(View v) {

                    context.startActivity(FundDetailActivity.newIntent(context,data.getSecucode()));
                }
            } );

            viewHolder.setText(R.id.tv_fund_stock_name_one, getItemDataName(context, positionListBeen, 0));
            viewHolder.setText(R.id.tv_fund_stock_name_two, getItemDataName(context, positionListBeen, 1));
            viewHolder.setText(R.id.tv_fund_stock_name_three, getItemDataName(context, positionListBeen, 2));
            viewHolder.setText(R.id.tv_fund_stock_name_four, getItemDataName(context, positionListBeen, 3));
            viewHolder.setText(R.id.tv_fund_stock_name_five, getItemDataName(context, positionListBeen, 4));
            viewHolder.setText(R.id.tv_fund_stock_name_six, getItemDataName(context, positionListBeen, 5));
            viewHolder.setText(R.id.tv_fund_stock_name_seven, getItemDataName(context, positionListBeen, 6));
            viewHolder.setText(R.id.tv_fund_stock_name_eight, getItemDataName(context, positionListBeen, 7));
            viewHolder.setText(R.id.tv_fund_stock_name_nine, getItemDataName(context, positionListBeen, 8));
            viewHolder.setText(R.id.tv_fund_stock_name_ten, getItemDataName(context, positionListBeen, 9));

            viewHolder.setText(R.id.tv_fund_stock_value_one, getItemDataValue(context, positionListBeen, 0));
            viewHolder.setText(R.id.tv_fund_stock_value_two, getItemDataValue(context, positionListBeen, 1));
            viewHolder.setText(R.id.tv_fund_stock_value_three, getItemDataValue(context, positionListBeen, 2));
            viewHolder.setText(R.id.tv_fund_stock_value_four, getItemDataValue(context, positionListBeen, 3));
            viewHolder.setText(R.id.tv_fund_stock_value_five, getItemDataValue(context, positionListBeen, 4));
            viewHolder.setText(R.id.tv_fund_stock_value_six, getItemDataValue(context, positionListBeen, 5));
            viewHolder.setText(R.id.tv_fund_stock_value_seven, getItemDataValue(context, positionListBeen,6));
            viewHolder.setText(R.id.tv_fund_stock_value_eight, getItemDataValue(context, positionListBeen,7));
            viewHolder.setText(R.id.tv_fund_stock_value_nine, getItemDataValue(context, positionListBeen,8));
            viewHolder.setText(R.id.tv_fund_stock_value_ten, getItemDataValue(context, positionListBeen,9));
            String percent;
            // When total positions is null, the percent cell shows invalid_data. Otherwise the
            // ratio is multiplied by 100 and formatted with string_percent_2. For example, 0.8523
            // becomes 85.2300 before formatting.
            if (data.getTotalPositions()==null){

                percent=context.getString(R.string.invalid_data);

            }else {

                percent=StringUtil.format(context,R.string.string_percent_2,data.getTotalPositions().multiply(new BigDecimal(100)));

            }
            viewHolder.setText(R.id.tv_fund_compare_stock_percent, percent);
            // Every slot and the percent view get their own listener for this fund's secucode, so
            // a tap anywhere in the row opens the detail page.
            viewHolder.setOnClickListener(R.id.ll_stock_one, fundDetailListener(context,data.getSecucode()));
            viewHolder.setOnClickListener(R.id.ll_stock_two, fundDetailListener(context,data.getSecucode()));
            viewHolder.setOnClickListener(R.id.ll_stock_three, fundDetailListener(context,data.getSecucode()));
            viewHolder.setOnClickListener(R.id.ll_stock_four, fundDetailListener(context,data.getSecucode()));
            viewHolder.setOnClickListener(R.id.ll_stock_five, fundDetailListener(context,data.getSecucode()));
            viewHolder.setOnClickListener(R.id.ll_stock_six, fundDetailListener(context,data.getSecucode()));
            viewHolder.setOnClickListener(R.id.ll_stock_seven, fundDetailListener(context,data.getSecucode()));
            viewHolder.setOnClickListener(R.id.ll_stock_eight, fundDetailListener(context,data.getSecucode()));
            viewHolder.setOnClickListener(R.id.ll_stock_nine, fundDetailListener(context,data.getSecucode()));
            viewHolder.setOnClickListener(R.id.ll_stock_ten, fundDetailListener(context,data.getSecucode()));
            viewHolder.setOnClickListener(R.id.tv_fund_compare_stock_percent, fundDetailListener(context,data.getSecucode()));
        }

        /**
         * Captures the context and the secucode string rather than the whole bean.
         */
        private View.OnClickListener fundDetailListener(final Context context, final String secucode){

            return new View.OnClickListener() {
                @Override
                public void onClick(View v) {

                    context.startActivity(FundDetailActivity.newIntent(context, secucode));
                }
            };
        }

        /**
         * The && evaluates left to right and stops early, so get() is never called once position
         * reaches size(). For example, with three positions, slots 3 through 9 show invalid_data.
         */
        private String getItemDataName(Context context, List<FundCompareBean.StockPortfolioListBean.PositionListBean> positionListBeen, int position) {

            return position < positionListBeen.size() && positionListBeen.get(position) != null
                    ? positionListBeen.get(position).getSecuabbr() : context.getString(R.string.invalid_data);
        }

        /**
         * Also checks that the ratio is not null before it is multiplied by 100. For example,
         * 0.0512 becomes 5.1200 before formatting with string_percent_2. A missing or null value
         * shows invalid_data.
         */
        private String getItemDataValue( Context context,List<FundCompareBean.StockPortfolioListBean.PositionListBean> positionListBeen, int position) {

            return position < positionListBeen.size() && positionListBeen.get(position) != null
                    && positionListBeen.get(position).getRatioinnv() != null
                    ? StringUtil.format(context,R.string.string_percent_2,
                    positionListBeen.get(position).getRatioinnv().multiply(new BigDecimal(100)))
                    : context.getString(R.string.invalid_data);
        }
    }

}

/*
 * Shows four months in a row, starting with the current one, as a scrolling list of month grids,
 * lets the user pick one day, and returns that day in epoch milliseconds to the caller. newIntent
 * passes an initial date, which onCreate reads only on a fresh start. The shared selectDate field
 * is read by the row binder to restore each grid's selection and written by each grid's listener,
 * which then redraws every row so only one month shows a pick. The finish menu item puts
 * selectDate into the result, and the caller reads it back with getChooseDate.
 */
package com.lormevio.fund.lib_dependence.gui.activity.common;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.Menu;
import android.view.MenuItem;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.lormevio.fund.lib_dependence.R;
import com.lormevio.fund.lib_dependence.R2;
import com.lormevio.fund.lib_dependence.base.BaseActivity;
import com.lormevio.fund.lib_dependence.base.state.InstanceState;
import com.lormevio.fund.lib_dependence.gui.widget.MonthView;
import com.lormevio.fund.lib_dependence.utils.DateUtil;
import com.lormevio.fund.lib_dependence.utils.ViewUtil;
import com.lormevio.fund.lib_dependence.widget.AppToolbar;
import com.zq.view.recyclerview.adapter.cell.CellAdapter;
import com.zq.view.recyclerview.adapter.cell.DataBinder;
import com.zq.view.recyclerview.adapter.cell.MultiCell;
import com.zq.view.recyclerview.divider.RVItemDivider;
import com.zq.view.recyclerview.viewholder.IViewHolder;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;
import java.util.Locale;

/**
 * 选择计划日期
 */
public class ChooseDateActivity extends BaseActivity {

    /**
     * Extra name under which the chosen date is returned. getChooseDate reads it and falls back to
     * -1 when it is absent.
     */
    private static final String RESULT_KEY = "chooseDate";

    @BindView(R2.id.title_bar)
    AppToolbar titleBar;
    @BindView(R2.id.m_recycler_view)
    RecyclerView mRecyclerView;
    CellAdapter cellAdapter = new CellAdapter(this);
    /**
     * Chosen day in epoch milliseconds. Any value of zero or less means nothing is selected.
     * onCreate assigns it only when there is no saved state.
     */
    @InstanceState
    private long selectDate;
    /**
     * Runs for every row that is bound or rebound. Each Date is the first day of one month, and
     * the binder rebuilds that row's grid entirely from it and from selectDate.
     */
    DataBinder<Date> monthViewDataBinder = new DataBinder<Date>() {

        @Override
        public void bindData(IViewHolder holder, Date data) {
            final Calendar calendar = Calendar.getInstance(Locale.CHINA);
            calendar.setTime(data);
            holder.setText(R.id.tv_date, DateUtil.convertToYYMM(data.getTime()));
            final MonthView monthView = (MonthView) holder.getView(R.id.m_month_view);
            final int year = calendar.get(Calendar.YEAR);
            final int month = calendar.get(Calendar.MONTH);
            monthView.setDate(year, month);
            // 解绑原来的日期选择状态监听器
            monthView.setOnDateSelectChangeListener(null);
            // 当前月份禁选今天之前的日期
            Calendar calendar1 = Calendar.getInstance(Locale.CHINA);
            int currMonth = calendar1.get(Calendar.MONTH);
            int currYear = calendar1.get(Calendar.YEAR);
            int currDate = calendar1.get(Calendar.DATE);
            // Only the current month blocks past days. For example, on the 15th, days 1 to 14 are
            // disabled; on the 1st the loop adds nothing, and later months pass null.
            if (year == currYear && month == currMonth) {
                List<Integer> disableDays = new ArrayList<>();
                for (int i = 1; i < currDate; i++) {
                    disableDays.add(i);
                }
                monthView.setSelectDisableDays(disableDays);
            } else {
                monthView.setSelectDisableDays(null);
            }
            // 还原日期视图上的日期选择状态
            if (selectDate > 0) {
                Calendar calendar2 = Calendar.getInstance(Locale.CHINA);
                calendar2.setTimeInMillis(selectDate);
                if (year == calendar2.get(Calendar.YEAR) &&
                        month == calendar2.get(Calendar.MONTH))
                    monthView.setSelectDay(calendar2.get(Calendar.DAY_OF_MONTH));
                else
                    monthView.clearSelectDays();
            } else {
                monthView.clearSelectDays();
            }
            monthView.setOnDateSelectChangeListener(new MonthView.OnDateSelectChangeListener() {
                @Override
                public void onDateSelectChange(List<Integer> dayList) {
                    // An empty list, such as after a deselection, leaves selectDate unchanged.
                    // When several days are reported, only the first one is kept.
                    if (!dayList.isEmpty()) {
                        // The calendar starts from the current moment and only year, month and day
                        // are replaced, so the stored value keeps the current time of day rather
                        // than midnight.
                        Calendar c = Calendar.getInstance(Locale.CHINA);
                        c.set(Calendar.YEAR, monthView.getYear());
                        c.set(Calendar.MONTH, monthView.getMonth());
                        c.set(Calendar.DATE, dayList.get(0));
                        selectDate = c.getTime().getTime();
                        // Every row is redrawn, so the month that showed the previous pick clears
                        // it through the binder's restore step.
                        cellAdapter.notifyDataSetChanged();
                    }
                }
            });
        }
    };

    /**
     * The defaultDate becomes the initial selection. A value of zero or less starts with no day
     * selected.
     */
    public static Intent newIntent(Context context, long defaultDate) {
        Intent intent = new Intent(context, ChooseDateActivity.class);
        intent.putExtra("defaultDate", defaultDate);
        return intent;
    }

    /**
     * Returns -1 when the extra is missing. It can also return -1 or zero when the user finished
     * without picking a day and no default was given.
     */
    public static long getChooseDate(Intent data) {
        return data.getLongExtra(RESULT_KEY, -1);
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_choose_date);
        ButterKnife.bind(this);
        // On recreation the saved state is present and selectDate is not reset from the intent, so
        // a day picked before rotation is not lost.
        if (null == savedInstanceState) {
            selectDate = getIntent().getLongExtra("defaultDate", -1);
        }
        titleBar.setAppTitle(R.string.choose_recover_plan_date);
        setSupportActionBar(titleBar);
        titleBar.setNavigationOnClickListener(new ViewUtil.FinishActivityClickListener(this));
        mRecyclerView.setLayoutManager(new LinearLayoutManager(this));
        mRecyclerView.setAdapter(cellAdapter);
        RVItemDivider divider = new RVItemDivider(ContextCompat.getDrawable(this, R.drawable.divide_line), getResources().getDimensionPixelSize(R.dimen.divide_line_width));
        mRecyclerView.addItemDecoration(divider);
        List<Date> dates = new ArrayList<>();
        Calendar calendar = Calendar.getInstance(Locale.CHINA);
        int startMonth = calendar.get(Calendar.MONTH);
        int startYear = calendar.get(Calendar.YEAR);
        // 固定为每月1日，避免切换月份时日期溢出到下个月
        calendar.set(Calendar.DAY_OF_MONTH, 1);
        // Runs four times, for startMonth through startMonth+3, and wraps past December into the
        // next year. For example, from November (10), i=10 and 11 stay in this year, while i=12
        // and 13 become January (0) and February (1) of startYear+1.
        for (int i = startMonth; i <= startMonth + 3; i++) {
            if (i > Calendar.DECEMBER) {
                calendar.set(Calendar.YEAR, startYear + 1);
                calendar.set(Calendar.MONTH, i - Calendar.DECEMBER - 1);
            } else {
                calendar.set(Calendar.YEAR, startYear);
                calendar.set(Calendar.MONTH, i);
            }
            dates.add(calendar.getTime());
        }
        cellAdapter.setDataList(MultiCell.convert2(R.layout.item_month, dates, monthViewDataBinder));
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.finish_choose_plan_date, menu);
        return super.onCreateOptionsMenu(menu);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // Puts the result on the launching intent and returns it with RESULT_OK, even when
        // selectDate still holds the "no selection" value. Other items go only to the superclass.
        if (item.getItemId() == R.id.menu_finish) {
            Intent intent = getIntent();
            intent.putExtra(RESULT_KEY, selectDate);
            setResult(RESULT_OK, intent);
            finish();
        }
        return super.onOptionsItemSelected(item);
    }
}

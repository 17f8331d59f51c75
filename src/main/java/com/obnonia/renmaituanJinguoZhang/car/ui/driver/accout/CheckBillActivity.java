/*
 * Shows a driver's bills for one month or one week, filtered to all, expenditure or income, ten
 * days' worth of groups per page, loading the next page when the list is scrolled to the bottom.
 * init wires the adapter and listeners, and initOrginalTime records the current year, month and
 * week; doBusiness then fetches the first page. Every filter or period change first calls
 * clearData, which empties the list, resets the page and bumps queryGeneration. Next, setTextDate
 * moves the period, and getData recomputes the time range, sends the query and discards any reply
 * that belongs to an older generation. Pages that arrive are stitched onto the list by mergeList.
 */
package com.obnonia.renmaituanJinguoZhang.car.ui.driver.accout;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.IdRes;
import android.view.View;
import android.view.animation.AnimationUtils;
import android.widget.AbsListView;
import android.widget.Button;
import android.widget.ExpandableListView;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import butterknife.BindView;

import com.obnonia.renmaituanJinguoZhang.R;
import com.obnonia.renmaituanJinguoZhang.car.adapter.BillExpandableAdapter;
import com.obnonia.renmaituanJinguoZhang.car.entity.DriverBillEntity;
import com.obnonia.renmaituanJinguoZhang.car.ui.driver.BaseDriverActivity;
import com.obnonia.renmaituanJinguoZhang.car.ui.driver.accout.presenter.DriverPrestener;
import com.obnonia.renmaituanJinguoZhang.car.util.net.NetCallback;
import com.obnonia.renmaituanJinguoZhang.di.component.ActivityComponent;
import com.obnonia.renmaituanJinguoZhang.util.DateUtil;
import com.obnonia.renmaituanJinguoZhang.util.ToolToast;
import com.obnonia.renmaituanJinguoZhang.widget.TitleBar;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

public class CheckBillActivity extends BaseDriverActivity implements View.OnClickListener, RadioGroup.OnCheckedChangeListener, AbsListView.OnScrollListener {
    @BindView(R.id.imageView_turnLeft)
    ImageView imageView_turnLeft;
    @BindView(R.id.imageView_turnRight)
    ImageView imageView_turnRight;
    @BindView(R.id.textView_billAmount)
    TextView textView_billAmount;
    @BindView(R.id.textView_date)
    TextView textView_date;
    @BindView(R.id.button_changeType)
    Button button_changeType;
    @BindView(R.id.expandableListView_bill)
    ExpandableListView expandableListView_bill;
    @Inject
    DriverPrestener driverPrestener;
    @BindView(R.id.radiogroup)
    RadioGroup radiogroup;
    @BindView(R.id.radioButton_all)
    RadioButton radioButton_all;
    @BindView(R.id.radioButton_outcome)
    RadioButton radioButton_outcome;
    @BindView(R.id.radioButton_income)
    RadioButton radioButton_income;

    /**
     * Sent to the presenter as the bill-type filter.
     */
    private final String ALL = "ALL";
    private final String OUTCOME = "EXPENDITURE";
    private final String INCOME = "INCOME";
    /**
     * Used both as the tag stored on button_changeType and as the argument that getData and
     * analysisTime switch on.
     */
    private final String MONTH = "month";
    private final String WEEK = "week";
    private String currentBillType = ALL;
    private String currentDateType = MONTH;
    /**
     * Pages are numbered from 1. totalPage stays 0 until the first successful reply arrives.
     */
    private int pageIndex = 1;
    private int pageLimit = 10;
    private int totalPage;
    //原始日期
    private int orginalYear;
    private int orginalMonth;
    private int orginalWeekIndex;
    private long orginalMonthStartTime;
    private long orginalMonthEndTime;
    private long orginalWeekStartTime;
    private long orginalWeekEndTime;


    /**
     * The period being shown, moved by the arrow buttons. In week mode maxWeeks is the week count
     * of currentYear.
     */
    private int currentYear;
    private int currentMonth;//当前年月份
    private int currentWeek;//当前周
    private int maxWeeks;//最大周

    /**
     * The range actually sent with the query, copied from either the month bounds or the week
     * bounds.
     */
    private long startTime;
    private long endTime;
    //月份开始时间
    private long monthStartTime;
    private long monthEndTime;
    //星期开始和结束时间
    private long weekStartTime;
    private long weekEndTime;


    private DriverBillEntity driverBillEntity;
    private List<DriverBillEntity.DayTotalAmountsBean> billList;//账单集合
    private BillExpandableAdapter billExpandableAdapter;

    private boolean flag;
    //查询条件变化时递增，用于丢弃旧请求的返回
    private int queryGeneration;

    @Override
    public void config(Bundle savedInstanceState) {
        themeStyle = TitleBar.THEME_STYLE.BLACK_STYLE;
    }

    @Override
    public void injectActiviy(ActivityComponent activityComponent) {
        super.injectActiviy(activityComponent);
        activityComponent.inject(this);
    }

    public static void start(Context context) {
        Intent intent = new Intent(context, CheckBillActivity.class);
        context.startActivity(intent);
    }

    @Override
    public int bindLayout() {
        return R.layout.activity_check_bill;
    }

    @Override
    public void init() {
        super.init();
        //展开 listview
        billList = new ArrayList<>();
        billExpandableAdapter = new BillExpandableAdapter(this, billList);
        expandableListView_bill.setAdapter(billExpandableAdapter);
        expandableListView_bill.setOnScrollListener(this);


        button_changeType.setTag(MONTH);
        button_changeType.setOnClickListener(this);
        imageView_turnLeft.setOnClickListener(this);
        imageView_turnRight.setOnClickListener(this);
        radiogroup.setOnCheckedChangeListener(this);

        initOrginalTime();//获取初始时间

    }


    @Override
    public void doBusiness() {
        // Relies on initOrginalTime having set currentYear, currentMonth and currentWeek.
        getData(currentDateType);
    }

    @Override
    public String setBannerTitle() {
        return getResources().getString(R.string.cehckBill);
    }

    /**
     * 初始时间获取
     */
    private void initOrginalTime() {
        //第一次进去
        currentYear = DateUtil.getYearIndex(System.currentTimeMillis());
        currentMonth = DateUtil.getMonthIndex(System.currentTimeMillis());
        currentWeek = DateUtil.getWeekIndex(System.currentTimeMillis());

        String monthSpan = DateUtil.getStartAndEndByMonth(currentYear, currentMonth);
        DateUtil.getStartAndEndByWeekindex(currentYear, currentWeek);

        String[] monthTime = monthSpan.split(",");

        monthStartTime = Long.parseLong(monthTime[0]);
        monthEndTime = Long.parseLong(monthTime[1]);

        weekStartTime = DateUtil.getFirstDayOfWeek(currentYear, currentWeek).getTime();
        weekEndTime = DateUtil.getLastDayOfWeek(currentYear, currentWeek).getTime();

        maxWeeks = DateUtil.getMaxWeek(currentYear);

        //保存初始时间
        orginalYear = currentYear;
        orginalMonth = currentMonth;
        orginalWeekIndex = currentWeek;
        orginalMonthStartTime = monthStartTime;
        orginalMonthEndTime = monthEndTime;
        orginalWeekStartTime = weekStartTime;
        orginalWeekEndTime = weekEndTime;

        // The label is year-month without zero padding; for example, month 3 of year Y shows as
        // "Y-3".
        textView_date.setText(currentYear + "-" + currentMonth);

    }

    /**
     * 更新时间
     */
    private void analysisTime(String dateType) {
        if (dateType.equals(MONTH)) {
            //当前默认月份时间
            String[] monthTime = DateUtil.getStartAndEndByMonth(currentYear, currentMonth).split(",");
            monthStartTime = Long.parseLong(monthTime[0]);
            monthEndTime = Long.parseLong(monthTime[1]);
        } else if (dateType.equals(WEEK)) {

            String [] weekTime = DateUtil.getStartAndEndByWeekindex(currentYear, currentWeek).split(",");
            weekStartTime= Long.parseLong(weekTime[0]);
            weekEndTime= Long.parseLong(weekTime[1]);
        }
    }


    /**
     * 根据条件请求后台数据
     */
    private void getData(String type) {
        analysisTime(type);
        if (type.equals(MONTH)) {
            startTime = monthStartTime;
            endTime = monthEndTime;
        } else {
            startTime = weekStartTime;
            endTime = weekEndTime;
        }
        // Snapshot of the generation at send time. If clearData runs before the reply arrives, the
        // numbers differ and the reply is ignored.
        final int generation = queryGeneration;
        driverPrestener.queryDriverBill(new NetCallback<DriverBillEntity>() {
            @Override
            public void onSuccess(DriverBillEntity driverBillEntity) {
                if (generation != queryGeneration) {
                    return;
                }
                CheckBillActivity.this.textView_billAmount.setText(driverBillEntity.getAmount() + "");
                CheckBillActivity.this.totalPage = driverBillEntity.getTotalPage();
                setData(driverBillEntity);
            }

            @Override
            public void onFail(String msg) {
                if (generation != queryGeneration) {
                    return;
                }
                // Steps the page back after a failed load-more, so the next scroll to the bottom
                // asks for the same page again. Page 1 is never decremented.
                if (pageIndex > 1) {
                    pageIndex--;
                }
                ToolToast.showShort(CheckBillActivity.this, msg);
            }

        }, currentBillType, startTime, endTime, pageIndex, pageLimit);

    }


    private void setData(DriverBillEntity driverBillEntity) {
        //循环按类型显示数据
        List<DriverBillEntity.DayTotalAmountsBean> dayBeans = driverBillEntity.getDayTotalAmounts();
        // An empty or null page leaves the list as it is, but the groups are still expanded and
        // the adapter is still notified.
        if (dayBeans!= null&&dayBeans.size()>0){
            List<DriverBillEntity.DayTotalAmountsBean> dayBills = mergeList(billList, dayBeans);
            billList.clear();
            billList.addAll(dayBills);
        }
        int groupCount = billList.size();
        // Expands every group, so each day's orders are visible without the user tapping the day.
        for (int i = 0; i < groupCount; i++) {
            expandableListView_bill.expandGroup(i);
        }

        billExpandableAdapter.notifyDataSetChanged();
    }


    @Override
    public void onClick(View view) {
        // Every click first empties the list and returns to page 1.
        clearData();
        switch (view.getId()) {
            case R.id.button_changeType:

                // The button's tag holds the active mode, and this branch toggles to the other
                // one. Entering week mode sets the label to the month-bill string, and entering
                // month mode sets it to the week-bill string. Each switch jumps back to the
                // startup period.
                currentDateType = (String) button_changeType.getTag();

                if (MONTH.equals(currentDateType)) {
                    currentDateType = WEEK;
                    button_changeType.setTag(WEEK);
                    button_changeType.setText(getResources().getString(R.string.monthBill));
                    currentWeek = orginalWeekIndex;
                    currentYear = orginalYear;

                } else if (WEEK.equals(currentDateType)) {
                    currentDateType = MONTH;
                    button_changeType.setTag(MONTH);
                    button_changeType.setText(getResources().getString(R.string.weekBill));
                    currentYear = orginalYear;
                    currentMonth = orginalMonth;
                }


                // Passing 0 matches neither arrow case in setTextDate, so the period is not moved;
                // only the date label is refreshed.
                setTextDate(currentDateType, 0);
                getData(currentDateType);

                break;
            case R.id.imageView_turnLeft:

                currentDateType = (String) button_changeType.getTag();
                //显示时间,设置currentYear，currentMonth，currentWeek
                setTextDate(currentDateType, R.id.imageView_turnLeft);
                // Plays the slide-in animation on the amount. The left arrow slides in from the
                // right, and the right arrow from the left.
                textAnim(R.id.imageView_turnLeft);

                getData(currentDateType);

                break;
            case R.id.imageView_turnRight:

                currentDateType = (String) button_changeType.getTag();
                //设置currentYear，currentMonth，currentWeek显示时间
                setTextDate(currentDateType, R.id.imageView_turnRight);
                textAnim(R.id.imageView_turnRight);

                getData(currentDateType);
                break;
        }
    }

    @Override
    public void onCheckedChanged(RadioGroup radioGroup, @IdRes int checkedId) {
        // Runs even when the same button is checked again, so the list is reloaded from page 1.
        clearData();
        switch (checkedId) {
            case R.id.radioButton_all:

                currentBillType = ALL;
                getData(currentDateType);

                break;
            case R.id.radioButton_outcome:
                currentBillType = OUTCOME;
                getData(currentDateType);
                break;
            case R.id.radioButton_income:
                currentBillType = INCOME;
                getData(currentDateType);
                break;
        }
    }

    private void clearData() {
        queryGeneration++;
        billList.clear();
        billExpandableAdapter.notifyDataSetChanged();
        pageIndex = 1;
    }


    /**
     * 切换动画和更改金额
     */
    private void textAnim(int imageId) {
        switch (imageId) {
            case R.id.imageView_turnLeft:
                // This fixed text stays visible until the query's success callback replaces it
                // with the returned amount.
                textView_billAmount.setText("10000");
                textView_billAmount.startAnimation(AnimationUtils.loadAnimation(this, R.anim.right_in));
                break;
            case R.id.imageView_turnRight:
                textView_billAmount.setText("2000");
                textView_billAmount.startAnimation(AnimationUtils.loadAnimation(this, R.anim.left_in));
                break;
        }
    }

    /**
     * 显示和更新时间
     */
    private void setTextDate(String dateType, int imageId) {
        if (dateType.equals(MONTH)) {
            switch (imageId) {
                case R.id.imageView_turnLeft:
                    // Wraps the year: going left from month 1 gives month 12 of the previous year,
                    // and going right from month 12 gives month 1 of the next year.
                    if (currentMonth == 1) {
                        currentYear--;
                        currentMonth = 12;
                    } else {
                        currentMonth--;
                    }
                    break;
                case R.id.imageView_turnRight:
                    if (currentMonth == 12) {
                        currentYear++;
                        currentMonth = 1;
                    } else {
                        currentMonth++;
                    }
                    break;
            }


            textView_date.setText(currentYear + "-" + currentMonth);

        } else {
            switch (imageId) {
                case R.id.imageView_turnLeft:
                    // Going left from week 1 moves to the last week of the previous year, using
                    // that year's week count. Going right from week maxWeeks moves to week 1 of
                    // the next year.
                    if (currentWeek == 1) {
                        currentYear--;
                        maxWeeks = DateUtil.getMaxWeek(currentYear);
                        currentWeek = maxWeeks;

                    } else {
                        currentWeek--;
                    }
                    break;
                case R.id.imageView_turnRight:
                    if (currentWeek == maxWeeks) {
                        currentYear++;
                        maxWeeks = DateUtil.getMaxWeek(currentYear);
                        currentWeek = 1;
                    } else {
                        currentWeek++;
                    }
                    break;
            }

            textView_date.setText(getString(R.string.the_week, currentWeek + ""));
        }
    }


    /**
     * 滚动加载更多
     **/
    @Override
    public void onScrollStateChanged(AbsListView absListView, int scrollState) {
        switch (scrollState) {
            case SCROLL_STATE_IDLE://当滚到最底部时  ；底部还有一行是完全可见的时
                // Loads more only once scrolling stops with the final row on screen. For example,
                // with totalPage 3 and pageIndex 3, a toast is shown instead of a fourth request.
                if (expandableListView_bill.getLastVisiblePosition() == (expandableListView_bill.getCount() - 1)) {
                    if (pageIndex < totalPage) {
                        pageIndex++;
                        getData(currentDateType);
                    } else {
                        ToolToast.showShort(this, getString(R.string.no_more_data));
                    }
                }

                if (expandableListView_bill.getFirstVisiblePosition() == 0) {

                }

                break;

        }
    }

    @Override
    public void onScroll(AbsListView absListView, int firstVisibleItem, int visibleItemCount, int totalItemCount) {

        //判断滚动到底部
        if (firstVisibleItem + visibleItemCount == totalItemCount && !flag) {
            flag = true;
        } else {
            flag = false;
        }
    }


    /**
     * 合并已有数据和新获取的分页数据
     */
    private List<DriverBillEntity.DayTotalAmountsBean> mergeList(List<DriverBillEntity.DayTotalAmountsBean> orginalDatas, List<DriverBillEntity.DayTotalAmountsBean> dayBeans){


        List<DriverBillEntity.DayTotalAmountsBean> dayBills = new ArrayList<DriverBillEntity.DayTotalAmountsBean>();
        if (orginalDatas != null){
            if (orginalDatas.size()>0){//说明不是第一次获取数据。

                //第一步获取原来的数据放到merge集合



                for (int i = 0; i < orginalDatas.size(); i++) {
                    dayBills.add(orginalDatas.get(i));
                }
                //新获取的数据第一个元素和原始数据的元素比较时间，相等则在内部加入数据
                new  DriverBillEntity.DayTotalAmountsBean();

                // A page can begin on the same day that the previous page ended on. For example,
                // with existing days A and B and a new page of B' and C, the orders of B' are
                // appended into B and the result is A, B, C. This mutates the B object that
                // billList already holds.
                if (dayBeans.get(0).getCreatedTime().equals(orginalDatas.get(orginalDatas.size()-1).getCreatedTime())){
                    orginalDatas.get(orginalDatas.size()-1).getCompleteTrackOrdersDetaileds().addAll(dayBeans.get(0).getCompleteTrackOrdersDetaileds());
                    // Removing and re-adding the same object keeps the merged day as the last
                    // element before the remaining new days are appended.
                    dayBills.remove(orginalDatas.size()-1);
                    dayBills.add(orginalDatas.get(orginalDatas.size()-1));
                }else {
                    dayBills.add(dayBeans.get(0));
                }

                // Starts at 1 because element 0 has already been merged or added above.
                for (int k = 1; k < dayBeans.size(); k++) {
                    dayBills.add(dayBeans.get(k));
                }

            }else {
                dayBills.addAll(dayBeans);
            }

        }

        return dayBills;

    }

}

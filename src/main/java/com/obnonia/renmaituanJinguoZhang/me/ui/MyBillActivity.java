/*
 * Shows the income and expenditure totals and the bill list for one chosen year and month. The
 * screen opens on the current month, and the month can be changed with a year-month picker or
 * reloaded with pull-to-refresh. yearSelect and monthSelect hold the shared selection, with the
 * month kept as two digits, and they feed every getBillList call. Responses fill the total labels
 * and bind the adapter; failures clear them so the empty view appears.
 */
package com.obnonia.renmaituanJinguoZhang.me.ui;

import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.view.Gravity;
import android.view.View;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.obnonia.renmaituanJinguoZhang.R;
import com.obnonia.renmaituanJinguoZhang.base.BaseMapActivity;
import com.obnonia.renmaituanJinguoZhang.common.ConstantUtil;
import com.obnonia.renmaituanJinguoZhang.me.adapter.MyBillAdapter;
import com.obnonia.renmaituanJinguoZhang.me.entity.MyBillBean;
import com.obnonia.renmaituanJinguoZhang.util.ToolNetwork;
import com.obnonia.renmaituanJinguoZhang.util.converter.DataEngine;
import com.obnonia.renmaituanJinguoZhang.util.converter.NetWorkService;
import com.obnonia.renmaituanJinguoZhang.widget.TitleBar;
import com.obnonia.renmaituanJinguoZhang.widget.citypicker.DatePicker;
import com.obnonia.renmaituanJinguoZhang.widget.loadingview.ToolLoadView;
import com.obnonia.renmaituanJinguoZhang.widget.pulltorefresh.container.DefaultHeader;
import com.obnonia.renmaituanJinguoZhang.widget.pulltorefresh.widget.SpringView;

import java.util.Calendar;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class MyBillActivity extends BaseMapActivity implements View.OnClickListener, SpringView.OnFreshListener{

    private RelativeLayout mClickBilldate;
    private TextView mBillDate, mIncomeValue, mPayValue;
    /**
     * Captured once in initView and used for the default month and as the picker's upper year
     * bound.
     */
    private Calendar c;
    /**
     * monthSelect is always two digits, e.g. "03", in the same form sent to getMyBill.
     */
    private String yearSelect = "", monthSelect = "", daySelect = "";
    private ListView mBill;
    private MyBillAdapter mMyBillAdapter;
    private SpringView springView;
    private ToolLoadView helper;

    @Override
    public int bindLayout() {
        return R.layout.activity_mybill;
    }

    @Override
    public void initParms(Bundle parms) {

    }

    @Override
    public void config(Bundle savedInstanceState) {
        themeStyle = TitleBar.THEME_STYLE.WHITE_STYLE;
    }

    @Override
    public void initView(View view, Bundle savedInstanceState) {

        initBackTitleBar(getString(R.string.driverPursde), Gravity.CENTER, R.color.black_color, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        setTitleBgColor(getResources().getColor(R.color.white_color));

        springView = (SpringView) findViewById(R.id.ptrefresh_mybill);
        springView.setListener(this);
        springView.setHeader(new DefaultHeader(this));
        springView.setType(SpringView.Type.FOLLOW);
        // helper wraps the refresh container; both request callbacks call restore on it.
        helper = new ToolLoadView(springView);

        mClickBilldate = (RelativeLayout) findViewById(R.id.rl_click_billdate);
        mClickBilldate.setOnClickListener(this);

        mBillDate = (TextView) findViewById(R.id.tv_bill_date);
        mIncomeValue = (TextView) findViewById(R.id.tv_income_value);
        mPayValue = (TextView) findViewById(R.id.tv_pay_value);

        mBill = (ListView) findViewById(R.id.lv_bill);
        // The empty view is shown while the list has no adapter or no rows, including after a
        // failed request.
        mBill.setEmptyView(findViewById(R.id.iv_emptyview));
        mMyBillAdapter = new MyBillAdapter(this);

        c = Calendar.getInstance();
        yearSelect = String.valueOf(c.get(Calendar.YEAR));
        // Calendar.MONTH counts from 0, so March gives 2 + 1 = 3, padded to "03".
        int i = c.get(Calendar.MONTH) + 1;
        monthSelect = i < 10 ? "0" + i : "" + i;

        mBillDate.setText(yearSelect + getString(R.string.year) + monthSelect + getString(R.string.month));

        getBillList(yearSelect, monthSelect);

    }

    private void getBillList(String year, String month) {
        Call<MyBillBean> call = DataEngine.getServiceApiByClass(NetWorkService.class).getMyBill("Bearer " + ConstantUtil.TOKEN, year, month);
        call.enqueue(new Callback<MyBillBean>() {
            @Override
            public void onResponse(Call<MyBillBean> call, Response<MyBillBean> response) {
                helper.restore();

                MyBillBean myBillBean = response.body();
                if (null != myBillBean) {
                    // Totals below 1 get a leading "0", e.g. ".5" is shown as "0.5"; values of 1
                    // or more are shown unchanged.
                    if (Float.parseFloat(myBillBean.getIncome()) < 1) {
                        mIncomeValue.setText("0" + myBillBean.getIncome());
                    } else {
                        mIncomeValue.setText(myBillBean.getIncome());
                    }
                    if (Float.parseFloat(myBillBean.getExpenditure()) < 1) {
                        mPayValue.setText("0" + myBillBean.getExpenditure());
                    } else {
                        mPayValue.setText(myBillBean.getExpenditure());
                    }
                    // The adapter is attached on each response because onFailure detaches it.
                    mBill.setAdapter(mMyBillAdapter);
                    mMyBillAdapter.bindData(myBillBean);
                    mMyBillAdapter.notifyDataSetChanged();
                }
            }

            @Override
            public void onFailure(Call<MyBillBean> call, Throwable t) {
                // A failed request blanks both totals and removes the adapter.
                helper.restore();
                mIncomeValue.setText("");
                mPayValue.setText("");
                mBill.setAdapter(null);
            }
        });
    }

    @Override
    public void doBusiness(Context mContext) {

    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.rl_click_billdate:
                selectTime();
                break;
        }
    }

    private void selectTime() {
        // Restores the current month as the preselected item if the selection was ever emptied.
        if (yearSelect.isEmpty() || monthSelect.isEmpty()) {
            yearSelect = String.valueOf(c.get(Calendar.YEAR));
            int i = c.get(Calendar.MONTH) + 1;
            monthSelect = i < 10 ? "0" + i : "" + i;
        }

        final DatePicker picker = new DatePicker(this, 1);
        // Years from 1950 through the current year are offered.
        picker.setRange(1950, c.get(Calendar.YEAR));
        picker.setLabel(getString(R.string.year), getString(R.string.month), "");
        picker.setSelectedItem(Integer.parseInt(yearSelect), Integer.parseInt(monthSelect));
        picker.setOnDatePickListener(new DatePicker.OnYearMonthPickListener() {
            @Override
            public void onDatePicked(String year, String month) {
                // The picked month is padded the same way as the default, e.g. "7" becomes "07",
                // and stored so later refreshes reload this month.
                int i = Integer.valueOf(month);
                String monthResult = i < 10 ? "0" + i : "" + i;
                mBillDate.setText(year + getString(R.string.year) + monthResult + getString(R.string.month));
                yearSelect = year;
                monthSelect = monthResult;
                getBillList(yearSelect, monthSelect);
            }
        });

        picker.show();
    }

    @Override
    public void onSpringRefresh() {
        // With a network connection, the reload runs after 2000 ms and the refresh header closes
        // right after the request is queued, not when it answers. Without a connection, the header
        // closes at once and no request is made.
        if(ToolNetwork.checkNetwork()){
            // 执行刷新
            new Handler().postDelayed(new Runnable() {
                @Override
                public void run() {
                    getBillList(yearSelect, monthSelect);
                    springView.onFinishFreshAndLoad();
                }
            }, 2000);
        }else{
            springView.onFinishFreshAndLoad();
        }
    }

    @Override
    public void onSpringLoadmore() {
    }
}

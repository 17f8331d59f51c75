/*
 * Shows the detail of one chased lottery order: it fetches the order by its number with a Retrofit
 * call, splits its bets into an already-chased list and a pending list, and fills the header
 * views, the status line, the countdown and a list adapter from the result. refreshData is the
 * single load path. It is reached from doBusiness, from the pull-to-refresh handler and from the
 * countdown's end callback. It relies on orderNo from initParms and on the views and adapter built
 * in initView. The response is held in shared fields (tradeOrder, bettingPlans, yizhuiList,
 * daizhuiList) that setViewData and the tab clicks read afterwards, and selecttype keeps the
 * chosen tab across reloads.
 */
package com.obnonia.renmaituanJinguoZhang.lottery.ui;

import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.view.Gravity;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.obnonia.renmaituanJinguoZhang.R;
import com.obnonia.renmaituanJinguoZhang.base.BaseMapActivity;
import com.obnonia.renmaituanJinguoZhang.common.ConstantUtil;
import com.obnonia.renmaituanJinguoZhang.lottery.adapter.ZhuiHaoDetailAdapter;
import com.obnonia.renmaituanJinguoZhang.lottery.entity.LotteryOrderDetailEntity;
import com.obnonia.renmaituanJinguoZhang.lottery.entity.LotteryOrderDetailEnum;
import com.obnonia.renmaituanJinguoZhang.lottery.entity.LotteryOrderEntity;
import com.obnonia.renmaituanJinguoZhang.util.ToolDate;
import com.obnonia.renmaituanJinguoZhang.util.ToolNetwork;
import com.obnonia.renmaituanJinguoZhang.util.ToolValidate;
import com.obnonia.renmaituanJinguoZhang.util.converter.DataEngine;
import com.obnonia.renmaituanJinguoZhang.util.converter.NetWorkService;
import com.obnonia.renmaituanJinguoZhang.widget.TitleBar;
import com.obnonia.renmaituanJinguoZhang.widget.countdownview.CountdownView;
import com.obnonia.renmaituanJinguoZhang.widget.listview.MyListView;
import com.obnonia.renmaituanJinguoZhang.widget.loadingview.ToolLoadView;
import com.obnonia.renmaituanJinguoZhang.widget.pulltorefresh.container.DefaultHeader;
import com.obnonia.renmaituanJinguoZhang.widget.pulltorefresh.widget.SpringView;

import java.util.ArrayList;
import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class LotteryZhuiHaoOrderActivity extends BaseMapActivity implements View.OnClickListener, SpringView.OnFreshListener, CountdownView.OnCountdownEndListener {
    private Context mContext;
    private MyListView myListView;
    private TextView zhTypeName;
    private TextView zhDate;
    private TextView zhNum;
    private TextView zhQiContent;
    private TextView zhStatus;
    private LinearLayout zhDownLl;
    private TextView zhDownName;
    private CountdownView orderzhCountdown;
    private TextView zhZhuContent;
    private TextView zh_zhu_money;
    private RelativeLayout zhYiRl;
    private TextView zhYiTv;
    private View zhYiLine;
    private RelativeLayout zhDaiRl;
    private TextView zhDaiTv;
    private View zhDaiLine;
    private List<LotteryOrderEntity.ResultBean.ContentBean> list = new ArrayList<>();
    private SpringView springView;
    private ToolLoadView helper;
    private int page = 1;
    private int pagesize = 10;
    private int totalPage;
    private boolean isToggle = true;
    private String orderNo;
    /**
     * Selected tab: 1 shows yizhuiList and 2 shows daizhuiList; refreshData reads it to rebind the
     * same tab after a reload.
     */
    private int selecttype = 1;
    private LotteryOrderDetailEntity lotteryOrderDetailEntity;
    private ZhuiHaoDetailAdapter zhuiHaoDetailAdapter;
    /**
     * Order summary from the last successful response; setViewData reads it and refreshData hands
     * it to the adapter.
     */
    private LotteryOrderDetailEntity.TradeOrderBean tradeOrder;
    private List<LotteryOrderDetailEntity.BetsListBean> betsList = new ArrayList<>();
    /**
     * Bets shown under the first tab; rebuilt from betsList on every successful response.
     */
    private List<LotteryOrderDetailEntity.BetsListBean> yizhuiList = new ArrayList<>();
    /**
     * Bets shown under the second tab; emptied entirely when the order is in the STOP_CHASE state.
     */
    private List<LotteryOrderDetailEntity.BetsListBean> daizhuiList = new ArrayList<>();
    /**
     * The size of this list is used as the number of bets per period, both when entries move
     * between the two tab lists and when periods are counted in setViewData.
     */
    private List<LotteryOrderDetailEntity.BettingPlanBean> bettingPlans = new ArrayList<>();

    @Override
    public void initParms(Bundle parms) {
        // The order number comes only from the launching bundle and is sent with every detail
        // request; parms must not be null here.
        orderNo = parms.getString("orderNo");

    }

    @Override
    public int bindLayout() {
        return R.layout.activity_lottery_zhuhao_detail;
    }

    @Override
    public void config(Bundle savedInstanceState) {
        themeStyle = TitleBar.THEME_STYLE.WHITE_STYLE;
    }

    @Override
    public void initView(final View view, Bundle savedInstanceState) {
        initBackTitleBar("追号详情", Gravity.CENTER, R.color.base_home_lottery_black, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        setButtomLine(0);
        zhTypeName = (TextView) findViewById(R.id.zh_type_name);
        zhDate = (TextView) findViewById(R.id.zh_date);
        zhNum = (TextView) findViewById(R.id.zh_num);
        zhQiContent = (TextView) findViewById(R.id.zh_qi_content);
        zhStatus = (TextView) findViewById(R.id.zh_status);
        zhDownLl = (LinearLayout) findViewById(R.id.zh_down_ll);
        zhDownName = (TextView) findViewById(R.id.zh_down_name);
        orderzhCountdown = (CountdownView) findViewById(R.id.orderzh_countdown);
        // Registering this activity makes onEnd run when a period's countdown reaches zero, which
        // reloads the order.
        orderzhCountdown.setOnCountdownEndListener(this);
        zhZhuContent = (TextView) findViewById(R.id.zh_zhu_content);
        zh_zhu_money = (TextView) findViewById(R.id.zh_zhu_money);
        zhYiRl = (RelativeLayout) findViewById(R.id.zh_yi_rl);
        zhYiRl.setOnClickListener(this);
        zhYiTv = (TextView) findViewById(R.id.zh_yi_tv);
        zhYiLine = findViewById(R.id.zh_yi_line);
        zhDaiRl = (RelativeLayout) findViewById(R.id.zh_dai_rl);
        zhDaiRl.setOnClickListener(this);
        zhDaiTv = (TextView) findViewById(R.id.zh_dai_tv);
        zhDaiLine = findViewById(R.id.zh_dai_line);
        // 下拉刷新
        springView = (SpringView) findViewById(R.id.home_sv);
        springView.setListener(this);
        springView.setHeader(new DefaultHeader(this));
        springView.setType(SpringView.Type.FOLLOW);
        helper = new ToolLoadView(springView);
        myListView = (MyListView) findViewById(R.id.order_list);
        // The adapter is created here but is only attached to myListView after the first response
        // arrives, in refreshData.
        zhuiHaoDetailAdapter = new ZhuiHaoDetailAdapter(this);
    }

    /**
     * Renders the header from the fields set by refreshData, so it must only run after a non-null
     * response has filled tradeOrder, bettingPlans, lotteryOrderDetailEntity and both tab lists.
     */
    public void setViewData() {
        zhZhuContent = (TextView) findViewById(R.id.zh_zhu_content);
        String content = "";
        // Joins each plan as "[name] numbers" with commas turned into bars, one plan per line and
        // no trailing newline; plans (X, "1,2,3") and (Y, "4,5") give "[X] 1|2|3" and then "[Y]
        // 4|5" on the next line.
        for (int i = 0; i < bettingPlans.size(); i++) {
            LotteryOrderDetailEntity.BettingPlanBean bettingPlan = bettingPlans.get(i);
            if (i == bettingPlans.size() - 1) {
                content = content + "[" + bettingPlan.getPlayedName() + "] " + bettingPlan.getBetsNumber().replace(",", "|");
            } else {
                content = content + "[" + bettingPlan.getPlayedName() + "] " + bettingPlan.getBetsNumber().replace(",", "|") + "\n";
            }
        }
        zhZhuContent.setText(content);

        // The value is shown when ToolValidate.isNotEmpty returns true, and blanked otherwise. The
        // same pattern is used for the date and the order number.
        if (ToolValidate.isNotEmpty(tradeOrder.getTypeName())) {
            zhTypeName.setText(tradeOrder.getTypeName());
        } else {
            zhTypeName.setText("");
        }
        /**
         * 投注时间
         */
        if (ToolValidate.isNotEmpty(tradeOrder.getCreatedTime())) {
            zhDate.setText(ToolDate.zoneToYYYYMMDDHHMMSS(tradeOrder.getCreatedTime()) + "发起");
        } else {
            zhDate.setText("");
        }
        /**
         * 投注编号
         */
        if (ToolValidate.isNotEmpty(tradeOrder.getOrderNo())) {
            zhNum.setText(tradeOrder.getOrderNo());
        } else {
            zhNum.setText("");
        }
        // 追了多少期
        int countji;
        // A stopped chase reports chasePeriod as is. Otherwise the period now running is counted
        // too unless all periods are already covered: bettingPeriod 10 with chasePeriod 3 gives 4,
        // while 10 with 10 gives 10.
        if (LotteryOrderDetailEnum.STOP_CHASE.toString().equals(tradeOrder.getBettingState())) {
            countji = tradeOrder.getChasePeriod();
        } else {
            if (tradeOrder.getBettingPeriod() == tradeOrder.getChasePeriod()) {
                countji = tradeOrder.getChasePeriod();
            } else {
                countji = tradeOrder.getChasePeriod() + 1;
            }
        }
        /**
         * 追号期数
         */
        if (yizhuiList.size() > 0) {
            if (tradeOrder.isAfterWinningStopStatus()) {
                zhQiContent.setText("共" + tradeOrder.getBettingPeriod() + "期" + "/" +
                        "已追" + countji + "期  (中奖后停止追号)");

            } else {
                zhQiContent.setText("共" + tradeOrder.getBettingPeriod() + "期" + "/" +
                        "已追" + countji + "期  (中奖后不停止追号)");

            }
        } else {
            if (tradeOrder.isAfterWinningStopStatus()) {
                zhQiContent.setText("共" + tradeOrder.getBettingPeriod() + "期" + "/" +
                        "已追0期  (中奖后停止追号)");

            } else {
                zhQiContent.setText("共" + tradeOrder.getBettingPeriod() + "期" + "/" +
                        "已追0期  (中奖后不停止追号)");

            }
        }
        zh_zhu_money = (TextView) findViewById(R.id.zh_zhu_money);
        // The amount is printed exactly as returned, with no number formatting.
        zh_zhu_money.setText(tradeOrder.getAmount() + "个游戏币");
        /***
         * 设置订单ui
         * */

        /**
         * Settlement 待开奖
         */
        if (LotteryOrderDetailEnum.NO_LOTTERY.toString().equals(tradeOrder.getBettingState())) {
            zhStatus.setText("追号中");
            zhDownLl.setVisibility(View.VISIBLE);
            zhDownName.setText("距离第" + lotteryOrderDetailEntity.getLotteryNumber() + "期开奖还有");
            // lotteryTime is turned into a string and parsed as a long, then multiplied by 1000
            // before the countdown starts; a value that does not parse as a whole number throws
            // NumberFormatException here.
            long time = Long.parseLong(lotteryOrderDetailEntity.getLotteryTime() + "") * 1000;
            orderzhCountdown.start(time);
        } else if (LotteryOrderDetailEnum.WAITING_LOTTERY.toString().equals(tradeOrder.getBettingState())) {
            zhStatus.setText("追号中");
            zhDownLl.setVisibility(View.VISIBLE);
            zhDownName.setText("距离第" + lotteryOrderDetailEntity.getLotteryNumber() + "期开奖还有");
            long time = Long.parseLong(lotteryOrderDetailEntity.getLotteryTime() + "") * 1000;
            orderzhCountdown.start(time);

        } else if (LotteryOrderDetailEnum.IS_WINNING.toString().equals(tradeOrder.getBettingState())) {
            if (yizhuiList.size() > 0) {
                int zhqis = 0;
                int yizhuiqis = yizhuiList.size() - 1;
                // Works out how many periods the chased bets span, counting a partial period as a
                // whole one: with 2 plans and 6 chased bets, (6 - 1) / 2 + 1 = 3. When that equals
                // bettingPeriod, the chase is shown as finished with no countdown. bettingPlans
                // must not be empty here, or the division throws.
                zhqis = yizhuiqis / bettingPlans.size() + 1;
                if (zhqis == tradeOrder.getBettingPeriod()) {
                    zhStatus.setText("追号完成");
                    zhDownLl.setVisibility(View.GONE);
                } else {
                    zhStatus.setText("追号中");
                    zhDownLl.setVisibility(View.VISIBLE);
                    zhDownName.setText("距离第" + lotteryOrderDetailEntity.getLotteryNumber() + "期开奖还有");
                    long time = Long.parseLong(lotteryOrderDetailEntity.getLotteryTime() + "") * 1000;
                    orderzhCountdown.start(time);
                }
            } else {
                // An order with no chased bets at all is shown as a finished chase.
                zhStatus.setText("追号完成");
                zhDownLl.setVisibility(View.GONE);
            }


        } else if (LotteryOrderDetailEnum.NOT_WINNING.toString().equals(tradeOrder.getBettingState())) {
            // Same period count and outcome as in the IS_WINNING branch above.
            if (yizhuiList.size() > 0) {
                int zhqis = 0;
                int yizhuiqis = yizhuiList.size() - 1;
                zhqis = yizhuiqis / bettingPlans.size() + 1;
                if (zhqis == tradeOrder.getBettingPeriod()) {
                    zhStatus.setText("追号完成");
                    zhDownLl.setVisibility(View.GONE);
                } else {
                    zhStatus.setText("追号中");
                    zhDownLl.setVisibility(View.VISIBLE);
                    zhDownName.setText("距离第" + lotteryOrderDetailEntity.getLotteryNumber() + "期开奖还有");
                    long time = Long.parseLong(lotteryOrderDetailEntity.getLotteryTime() + "") * 1000;
                    orderzhCountdown.start(time);
                }
            } else {
                zhStatus.setText("追号完成");
                zhDownLl.setVisibility(View.GONE);
            }
        } else if (LotteryOrderDetailEnum.STOP_CHASE.toString().equals(tradeOrder.getBettingState())) {
            // A stopped chase never shows a countdown.
            zhStatus.setText("停止追号");
            zhDownLl.setVisibility(View.GONE);
        }
    }

    @Override
    public void onClick(View v) {
        // Each tab sets selecttype, swaps the highlight colour and underline between the two tabs,
        // and rebinds the adapter to that tab's list, so the choice also holds after the next
        // refreshData.
        switch (v.getId()) {
            case R.id.zh_yi_rl:
                selecttype = 1;
                zhYiTv.setTextColor(getResources().getColor(R.color.yellow_title_color));
                zhYiLine.setVisibility(View.VISIBLE);
                zhDaiTv.setTextColor(getResources().getColor(R.color.gray_light_color));
                zhDaiLine.setVisibility(View.GONE);
                zhuiHaoDetailAdapter.setselecttype(selecttype);
                zhuiHaoDetailAdapter.bindData(yizhuiList);
                zhuiHaoDetailAdapter.notifyDataSetChanged();
                break;
            case R.id.zh_dai_rl:
                selecttype = 2;
                zhDaiTv.setTextColor(getResources().getColor(R.color.yellow_title_color));
                zhDaiLine.setVisibility(View.VISIBLE);
                zhYiTv.setTextColor(getResources().getColor(R.color.gray_light_color));
                zhYiLine.setVisibility(View.GONE);
                zhuiHaoDetailAdapter.setselecttype(selecttype);
                zhuiHaoDetailAdapter.bindData(daizhuiList);
                zhuiHaoDetailAdapter.notifyDataSetChanged();
                break;
        }
    }

    @Override
    public void doBusiness(Context mContext) {
        // The first load of the order; without it the screen stays empty until a pull-to-refresh.
        refreshData();
    }

    private void refreshData() {
        // Sends the stored token as a Bearer header together with orderNo. The request runs
        // asynchronously, and only a response with a non-null body updates the screen.
        Call<LotteryOrderDetailEntity> call = DataEngine.getServiceApiByClass(NetWorkService.class).getLotteryOrderDetail("Bearer " + ConstantUtil.TOKEN, orderNo);
        call.enqueue(new Callback<LotteryOrderDetailEntity>() {
            @Override
            public void onResponse(Call<LotteryOrderDetailEntity> call, Response<LotteryOrderDetailEntity> response) {
                if (response.body() != null) {
                    // The old lists are cleared before the response's lists replace the fields, so
                    // the two tab lists never mix bets from two loads.
                    betsList.clear();
                    daizhuiList.clear();
                    yizhuiList.clear();
                    lotteryOrderDetailEntity = response.body();
                    tradeOrder = lotteryOrderDetailEntity.getTradeOrder();
                    betsList = lotteryOrderDetailEntity.getBetsList();
                    bettingPlans = lotteryOrderDetailEntity.getBettingPlan();
                    // Walks betsList from last to first, so both tab lists hold bets in the
                    // reverse of the server order. Bets in NO_LOTTERY or STOP_CHASE go to the
                    // pending list; all others go to the chased list.
                    for (int i = betsList.size() - 1; i >= 0; i--) {
                        LotteryOrderDetailEntity.BetsListBean aa = betsList.get(i);
                        if (LotteryOrderDetailEnum.NO_LOTTERY.toString().equals(aa.getBettingState()) || LotteryOrderDetailEnum.STOP_CHASE.toString().equals(aa.getBettingState())) {
                            daizhuiList.add(aa);
                        } else {
                            yizhuiList.add(aa);
                        }
                    }
                    // For a stopped order, every pending bet is moved to the chased list, which
                    // leaves the second tab empty.
                    if (LotteryOrderDetailEnum.STOP_CHASE.toString().equals(tradeOrder.getBettingState())) {
                        if (daizhuiList.size() > 0) {
                            for (int i = 0; i < daizhuiList.size(); i++) {
                                LotteryOrderDetailEntity.BetsListBean aa = daizhuiList.get(i);
                                yizhuiList.add(aa);
                            }
                            daizhuiList.clear();
                        }
                    } else {
                        if (daizhuiList.size() > 0) {
                            // Otherwise the first bettingPlans.size() pending bets, one per plan,
                            // move to the chased list. With one plan and bets A, B (not winning)
                            // then C, D (no lottery), the walk gives pending [D, C] and chased [B,
                            // A], and this step leaves pending [C] and chased [B, A, D]. Whenever
                            // any bet is pending, at least bettingPlans.size() of them are needed,
                            // since get(0) runs once per plan.
                            for (int i = 0; i < bettingPlans.size(); i++) {
                                LotteryOrderDetailEntity.BetsListBean aa = daizhuiList.get(0);
                                yizhuiList.add(aa);
                                daizhuiList.remove(0);
                            }
                        }
                    }
                    // Rebinds whichever tab is selected; if that tab's list is empty, bindData is
                    // not called for it.
                    if (selecttype == 1) {
                        if (yizhuiList != null && yizhuiList.size() > 0) {
                            zhuiHaoDetailAdapter.bindData(yizhuiList);
                        }
                    } else {
                        if (daizhuiList != null && daizhuiList.size() > 0) {
                            zhuiHaoDetailAdapter.bindData(daizhuiList);
                        }
                    }
                    // The order and plans go to the adapter, and the adapter is set on the list on
                    // every load; then the header is redrawn from the same fields.
                    zhuiHaoDetailAdapter.setData(tradeOrder, bettingPlans);
                    myListView.setAdapter(zhuiHaoDetailAdapter);
                    setViewData();
                }
            }

            @Override
            public void onFailure(Call<LotteryOrderDetailEntity> call, Throwable t) {
            }
        });

    }

    @Override
    public void onSpringRefresh() {
        // With a network connection, the reload waits 2000 ms and runs only when logged in. The
        // spinner closes right after the request is queued, not after its response. Without a
        // network, the spinner closes at once.
        if (ToolNetwork.checkNetwork()) {
            new Handler().postDelayed(new Runnable() {
                @Override
                public void run() {
                    if (ConstantUtil.ISLOGIN) {
                        refreshData();
                    }
                    springView.onFinishFreshAndLoad();
                }
            }, 2000);
        } else {
            springView.onFinishFreshAndLoad();
        }
    }

    @Override
    public void onSpringLoadmore() {

    }

    @Override
    public void onEnd(CountdownView cv) {
        // When a period's countdown ends, the order is fetched again, and setViewData starts a new
        // countdown if the chase is still running.
        refreshData();
    }
}

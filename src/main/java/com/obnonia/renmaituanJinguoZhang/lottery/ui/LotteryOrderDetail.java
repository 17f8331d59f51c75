/*
 * Shows the details of one lottery order. The order number comes from the launch bundle, and
 * refreshList fetches the order asynchronously with Retrofit. Its callback stores the response,
 * trade order and bet list in fields, then calls setViewData, which picks the progress, step
 * icons, five number slots and status text from the betting state. For NO_LOTTERY and
 * WAITING_LOTTERY, getDownCount fetches the remaining time and starts the CountdownView. When the
 * countdown ends, or the user pulls down, onSpringRefresh waits two seconds and loads the order
 * again through the same path.
 */
package com.obnonia.renmaituanJinguoZhang.lottery.ui;

import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.view.Gravity;
import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.obnonia.renmaituanJinguoZhang.R;
import com.obnonia.renmaituanJinguoZhang.base.BaseMapActivity;
import com.obnonia.renmaituanJinguoZhang.common.ConstantUtil;
import com.obnonia.renmaituanJinguoZhang.lottery.adapter.LotteryOrderDetailAdapter;
import com.obnonia.renmaituanJinguoZhang.lottery.entity.LotteryOrderDetailEntity;
import com.obnonia.renmaituanJinguoZhang.lottery.entity.LotteryOrderDetailEnum;
import com.obnonia.renmaituanJinguoZhang.lottery.entity.LotteryOrderDownEntity;
import com.obnonia.renmaituanJinguoZhang.lottery.entity.LotteryOrderEntity;
import com.obnonia.renmaituanJinguoZhang.lottery.entity.LotteryPayEnum;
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
import retrofit2.Response;

public class LotteryOrderDetail extends BaseMapActivity implements SpringView.OnFreshListener, CountdownView.OnCountdownEndListener {

    /**
     * Loading-state helper built around springView in initView.
     */
    private ToolLoadView helper;
    private SpringView springView;
    private Context mContext;
    /**
     * Cleared before each delayed reload in onSpringRefresh; nothing in this class adds entries to
     * it.
     */
    private List<LotteryOrderEntity.ResultBean.ContentBean> contents_all = new ArrayList<>();

    /**
     * Read from the launch bundle in initParms and sent with every detail request, so it must be
     * set before initView starts the first load.
     */
    private String orderNo;
    /**
     * Null until the first detail response arrives. setViewData and the countdown callback
     * dereference it, so they can run only after refreshList's callback has assigned it.
     */
    private LotteryOrderDetailEntity.TradeOrderBean tradeOrder;
    /**
     * Starts as an empty list but is replaced by the response's list, which can be null;
     * setViewData checks for null before reading it.
     */
    private List<LotteryOrderDetailEntity.BetsListBean> betsList = new ArrayList<>();
    /**
     * The whole response is kept so that both setViewData and the countdown callback can read
     * getTotalBonus from it.
     */
    private LotteryOrderDetailEntity lotteryOrderDetailEntity;
    private TextView detailTypeName, detailQi, detailCreateTime, detailMoney, detailStatus, detailStatusName;
    private ProgressBar detailPregress;
    /**
     * Four step icons: a red image marks a step already reached and a yellow image marks a pending
     * one, so the red count grows with the progress value (one red at 15, two or three at 45, four
     * at 100).
     */
    private ImageView detailOneImg, detailTwoImg, detailThreeImg, detailFourImg;
    private CountdownView orderCountdown;
    /**
     * Five slots for the drawn numbers, showing "?" on a gray normal background until numbers are
     * known.
     */
    private TextView detailOneZhu, detailTwoZhu, detailThreeZhu, detailFourZhu, detailFiveZhu;
    private MyListView detailNumList;
    /**
     * Replaced with a new instance each time setViewData runs.
     */
    private LotteryOrderDetailAdapter lotteryOrderDetailAdapter;
    private TextView detailBeiNum, detailQiNum, detailNoNum, textView2, textView3, textView4;

    /**
     * Selects the white title bar style through the inherited themeStyle field.
     */
    @Override
    public void config(Bundle savedInstanceState) {
        themeStyle = TitleBar.THEME_STYLE.WHITE_STYLE;
    }

    @Override
    public int bindLayout() {
        return R.layout.activity_lottery_order_detail;
    }

    /**
     * Bundle.getString returns null when the "orderNo" key is absent, and that null is then passed
     * on to the detail request.
     */
    @Override
    public void initParms(Bundle parms) {
        orderNo = parms.getString("orderNo");
    }

    /**
     * Nothing happens here; the first load starts from initView by way of detailView.
     */
    @Override
    public void doBusiness(Context mContext) {
    }

    @Override
    public void initView(final View view, Bundle savedInstanceState) {
        initBackTitleBar("方案详情", Gravity.CENTER, R.color.base_home_lottery_black, new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });
        setButtomLine(0);
        springView = (SpringView) findViewById(R.id.home_sv);
        // Registering this activity sends pull-downs to onSpringRefresh.
        springView.setListener(this);
        springView.setHeader(new DefaultHeader(this));
        springView.setType(SpringView.Type.FOLLOW);
        helper = new ToolLoadView(springView);
        // Binds the detail views and enqueues the first detail request.
        detailView();
    }

    /**
     * Looks up every detail view and starts the first detail request. setViewData writes
     * detailBeiNum and detailNoNum, so those lookups must be complete before the response is
     * handled.
     */
    public void detailView() {
        detailTypeName = (TextView) findViewById(R.id.detail_type_name);
        detailQi = (TextView) findViewById(R.id.detail_qi);
        detailPregress = (ProgressBar) findViewById(R.id.detail_pregress);
        detailOneImg = (ImageView) findViewById(R.id.detail_one_img);
        detailTwoImg = (ImageView) findViewById(R.id.detail_two_img);
        detailThreeImg = (ImageView) findViewById(R.id.detail_three_img);
        detailFourImg = (ImageView) findViewById(R.id.detail_four_img);
        detailCreateTime = (TextView) findViewById(R.id.detail_create_time);
        detailMoney = (TextView) findViewById(R.id.detail_money);
        detailStatus = (TextView) findViewById(R.id.detail_status);
        detailStatusName = (TextView) findViewById(R.id.detail_status_name);
        orderCountdown = (CountdownView) findViewById(R.id.order_countdown);
        // When the countdown reaches zero, onEnd is called, which reloads the order so the screen
        // can move to the next betting state.
        orderCountdown.setOnCountdownEndListener(this);
        detailOneZhu = (TextView) findViewById(R.id.detail_one_zhu);
        detailTwoZhu = (TextView) findViewById(R.id.detail_two_zhu);
        detailThreeZhu = (TextView) findViewById(R.id.detail_three_zhu);
        detailFourZhu = (TextView) findViewById(R.id.detail_four_zhu);
        detailFiveZhu = (TextView) findViewById(R.id.detail_five_zhu);
        detailNumList = (MyListView) findViewById(R.id.detail_num_list);
        lotteryOrderDetailAdapter = new LotteryOrderDetailAdapter(LotteryOrderDetail.this);
        //设置View的数据
        refreshList();
        detailBeiNum = (TextView) findViewById(R.id.detail_bei_num);
        detailQiNum = (TextView) findViewById(R.id.detail_qi_num);
        detailNoNum = (TextView) findViewById(R.id.detail_no_num);
    }

    /**
     * Fills the screen from tradeOrder and betsList, and expects refreshList's callback to have
     * assigned both first. The betting state string is compared against each enum's toString with
     * the constant on the left, so a null state matches nothing. A state that matches no branch
     * leaves the progress, icons and number slots as they were, while the time, amount, number and
     * bet list below are still filled.
     */
    public void setViewData() {
        // The value is shown only when ToolValidate.isNotEmpty returns true; otherwise a blank or a
        // placeholder is shown. The same test guards the issue number, creation time and order
        // number below.
        if (ToolValidate.isNotEmpty(tradeOrder.getTypeName())) {
            detailTypeName.setText(tradeOrder.getTypeName());
        } else {
            detailTypeName.setText("");
        }
        if (ToolValidate.isNotEmpty(tradeOrder.getLotteryNo())) {
            // For example, an issue number of "123" is shown as "第123期".
            detailQi.setText("第" + tradeOrder.getLotteryNo() + "期");
        } else {
            detailQi.setText("第000000000期");
        }
        // Not yet drawn. A paid order shows progress 45 with two red icons; an unpaid one shows
        // progress 15 with one red icon.
        if (LotteryOrderDetailEnum.NO_LOTTERY.toString().equals(tradeOrder.getBettingState())) {
            //未开奖
            if (LotteryPayEnum.PAYED.toString().equals(tradeOrder.getPayStatus())) {
                detailPregress.setProgress(45);
                detailOneImg.setImageResource(R.mipmap.detail_red_img);
                detailTwoImg.setImageResource(R.mipmap.detail_red_img);
                detailThreeImg.setImageResource(R.mipmap.detail_yellow_img);
                detailFourImg.setImageResource(R.mipmap.detail_yellow_img);
                // Placeholder text that stays until the countdown response hides detailStatus and
                // shows the timer.
                detailStatus.setText("- -");
            } else {
                detailPregress.setProgress(15);
                detailOneImg.setImageResource(R.mipmap.detail_red_img);
                detailTwoImg.setImageResource(R.mipmap.detail_yellow_img);
                detailThreeImg.setImageResource(R.mipmap.detail_yellow_img);
                detailFourImg.setImageResource(R.mipmap.detail_yellow_img);
                detailStatus.setText("- -");
            }
            // No numbers are drawn yet, so all five slots are reset to "?" in gray on the normal
            // background.
            detailOneZhu.setBackgroundResource(R.drawable.lottery_select_normal);
            detailOneZhu.setText("?");
            detailOneZhu.setTextColor(getResources().getColor(R.color.gray_line_color));
            detailTwoZhu.setBackgroundResource(R.drawable.lottery_select_normal);
            detailTwoZhu.setText("?");
            detailTwoZhu.setTextColor(getResources().getColor(R.color.gray_line_color));
            detailThreeZhu.setBackgroundResource(R.drawable.lottery_select_normal);
            detailThreeZhu.setText("?");
            detailThreeZhu.setTextColor(getResources().getColor(R.color.gray_line_color));
            detailFourZhu.setBackgroundResource(R.drawable.lottery_select_normal);
            detailFourZhu.setText("?");
            detailFourZhu.setTextColor(getResources().getColor(R.color.gray_line_color));
            detailFiveZhu.setBackgroundResource(R.drawable.lottery_select_normal);
            detailFiveZhu.setText("?");
            detailFiveZhu.setTextColor(getResources().getColor(R.color.gray_line_color));
            // Requests the time left for this issue; the response switches the status row to the
            // running countdown.
            getDownCount(tradeOrder.getLotteryNo());
        } else if (LotteryOrderDetailEnum.WAITING_LOTTERY.toString().equals(tradeOrder.getBettingState())) {
            //待开奖
            detailPregress.setProgress(45);
            detailOneImg.setImageResource(R.mipmap.detail_red_img);
            detailTwoImg.setImageResource(R.mipmap.detail_red_img);
            detailThreeImg.setImageResource(R.mipmap.detail_red_img);
            detailFourImg.setImageResource(R.mipmap.detail_yellow_img);
            detailOneZhu.setBackgroundResource(R.drawable.lottery_select_normal);
            detailOneZhu.setText("?");
            detailOneZhu.setTextColor(getResources().getColor(R.color.gray_line_color));
            detailTwoZhu.setBackgroundResource(R.drawable.lottery_select_normal);
            detailTwoZhu.setText("?");
            detailTwoZhu.setTextColor(getResources().getColor(R.color.gray_line_color));
            detailThreeZhu.setBackgroundResource(R.drawable.lottery_select_normal);
            detailThreeZhu.setText("?");
            detailThreeZhu.setTextColor(getResources().getColor(R.color.gray_line_color));
            detailFourZhu.setBackgroundResource(R.drawable.lottery_select_normal);
            detailFourZhu.setText("?");
            detailFourZhu.setTextColor(getResources().getColor(R.color.gray_line_color));
            detailFiveZhu.setBackgroundResource(R.drawable.lottery_select_normal);
            detailFiveZhu.setText("?");
            detailFiveZhu.setTextColor(getResources().getColor(R.color.gray_line_color));
            getDownCount(tradeOrder.getLotteryNo());
        } else if (LotteryOrderDetailEnum.IS_WINNING.toString().equals(tradeOrder.getBettingState())) {
            //中奖
            detailPregress.setProgress(100);
            detailOneImg.setImageResource(R.mipmap.detail_red_img);
            detailTwoImg.setImageResource(R.mipmap.detail_red_img);
            detailThreeImg.setImageResource(R.mipmap.detail_red_img);
            detailFourImg.setImageResource(R.mipmap.detail_red_img);
            detailStatusName.setText("中奖情况：");
            detailStatus.setText("已中" + lotteryOrderDetailEntity.getTotalBonus() + "积分");
            detailStatus.setVisibility(View.VISIBLE);
            orderCountdown.setVisibility(View.GONE);
            //中奖号码
            if (betsList != null && betsList.size() > 0) {
                LotteryOrderDetailEntity.BetsListBean betsListBean = betsList.get(0);
                String betsNumber = betsListBean.getLotteryNumber();
                if (ToolValidate.isNotEmpty(betsNumber)) {
                    // String.split drops trailing empty parts, so "1,2,," yields two parts and
                    // fills only two slots.
                    String[] strs = betsNumber.split(",");
                    if (strs.length >= 1) {
                        detailOneZhu.setBackgroundResource(R.drawable.lottery_select_pressed);
                        detailOneZhu.setText(strs[0]);
                        detailOneZhu.setTextColor(getResources().getColor(R.color.white_color));
                    }
                    if (strs.length >= 2) {
                        detailTwoZhu.setBackgroundResource(R.drawable.lottery_select_pressed);
                        detailTwoZhu.setText(strs[1]);
                        detailTwoZhu.setTextColor(getResources().getColor(R.color.white_color));
                    }
                    if (strs.length >= 3) {
                        detailThreeZhu.setBackgroundResource(R.drawable.lottery_select_pressed);
                        detailThreeZhu.setText(strs[2]);
                        detailThreeZhu.setTextColor(getResources().getColor(R.color.white_color));
                    }
                    if (strs.length >= 4) {
                        detailFourZhu.setBackgroundResource(R.drawable.lottery_select_pressed);
                        detailFourZhu.setText(strs[3]);
                        detailFourZhu.setTextColor(getResources().getColor(R.color.white_color));
                    }
                    if (strs.length >= 5) {
                        detailFiveZhu.setBackgroundResource(R.drawable.lottery_select_pressed);
                        detailFiveZhu.setText(strs[4]);
                        detailFiveZhu.setTextColor(getResources().getColor(R.color.white_color));
                    }
                }
            }

        } else if (LotteryOrderDetailEnum.NOT_WINNING.toString().equals(tradeOrder.getBettingState())) {
            //未中奖
            detailPregress.setProgress(100);
            detailOneImg.setImageResource(R.mipmap.detail_red_img);
            detailTwoImg.setImageResource(R.mipmap.detail_red_img);
            detailThreeImg.setImageResource(R.mipmap.detail_red_img);
            detailFourImg.setImageResource(R.mipmap.detail_red_img);
            detailStatus.setText("未中奖");
            detailStatusName.setText("中奖情况：");
            detailStatus.setVisibility(View.VISIBLE);
            orderCountdown.setVisibility(View.GONE);
            //中奖号码
            if (betsList != null && betsList.size() > 0) {
                LotteryOrderDetailEntity.BetsListBean betsListBean = betsList.get(0);
                String betsNumber = betsListBean.getLotteryNumber();
                if (ToolValidate.isNotEmpty(betsNumber)) {
                    String[] strs = betsNumber.split(",");
                    if (strs.length >= 1) {
                        detailOneZhu.setBackgroundResource(R.drawable.lottery_select_pressed);
                        detailOneZhu.setText(strs[0]);
                        detailOneZhu.setTextColor(getResources().getColor(R.color.white_color));
                    }
                    if (strs.length >= 2) {
                        detailTwoZhu.setBackgroundResource(R.drawable.lottery_select_pressed);
                        detailTwoZhu.setText(strs[1]);
                        detailTwoZhu.setTextColor(getResources().getColor(R.color.white_color));
                    }
                    if (strs.length >= 3) {
                        detailThreeZhu.setBackgroundResource(R.drawable.lottery_select_pressed);
                        detailThreeZhu.setText(strs[2]);
                        detailThreeZhu.setTextColor(getResources().getColor(R.color.white_color));
                    }
                    if (strs.length >= 4) {
                        detailFourZhu.setBackgroundResource(R.drawable.lottery_select_pressed);
                        detailFourZhu.setText(strs[3]);
                        detailFourZhu.setTextColor(getResources().getColor(R.color.white_color));
                    }
                    if (strs.length >= 5) {
                        detailFiveZhu.setBackgroundResource(R.drawable.lottery_select_pressed);
                        detailFiveZhu.setText(strs[4]);
                        detailFiveZhu.setTextColor(getResources().getColor(R.color.white_color));
                    }
                }
            }

        } else if (LotteryOrderDetailEnum.STOP_CHASE.toString().equals(tradeOrder.getBettingState())) {
            //停止追号
            detailPregress.setProgress(100);
            detailOneImg.setImageResource(R.mipmap.detail_red_img);
            detailTwoImg.setImageResource(R.mipmap.detail_red_img);
            detailThreeImg.setImageResource(R.mipmap.detail_red_img);
            detailFourImg.setImageResource(R.mipmap.detail_red_img);
            detailStatusName.setText("中奖情况：");
            detailStatus.setText("已中" + lotteryOrderDetailEntity.getTotalBonus() + "积分");
            detailStatus.setVisibility(View.VISIBLE);
            orderCountdown.setVisibility(View.GONE);
            //中奖号码
            if (betsList != null && betsList.size() > 0) {
                LotteryOrderDetailEntity.BetsListBean betsListBean = betsList.get(0);
                String betsNumber = betsListBean.getLotteryNumber();
                if (ToolValidate.isNotEmpty(betsNumber)) {
                    String[] strs = betsNumber.split(",");
                    if (strs.length >= 1) {
                        detailOneZhu.setBackgroundResource(R.drawable.lottery_select_pressed);
                        detailOneZhu.setText(strs[0]);
                        detailOneZhu.setTextColor(getResources().getColor(R.color.white_color));
                    }
                    if (strs.length >= 2) {
                        detailTwoZhu.setBackgroundResource(R.drawable.lottery_select_pressed);
                        detailTwoZhu.setText(strs[1]);
                        detailTwoZhu.setTextColor(getResources().getColor(R.color.white_color));
                    }
                    if (strs.length >= 3) {
                        detailThreeZhu.setBackgroundResource(R.drawable.lottery_select_pressed);
                        detailThreeZhu.setText(strs[2]);
                        detailThreeZhu.setTextColor(getResources().getColor(R.color.white_color));
                    }
                    if (strs.length >= 4) {
                        detailFourZhu.setBackgroundResource(R.drawable.lottery_select_pressed);
                        detailFourZhu.setText(strs[3]);
                        detailFourZhu.setTextColor(getResources().getColor(R.color.white_color));
                    }
                    if (strs.length >= 5) {
                        detailFiveZhu.setBackgroundResource(R.drawable.lottery_select_pressed);
                        detailFiveZhu.setText(strs[4]);
                        detailFiveZhu.setTextColor(getResources().getColor(R.color.white_color));
                    }
                }
            }
        }

        // The creation time is formatted by ToolDate.zoneToMMDDHHMM; when it is empty the field is
        // cleared instead.
        if (ToolValidate.isNotEmpty(tradeOrder.getCreatedTime())) {
            detailCreateTime.setText(ToolDate.zoneToMMDDHHMM(tradeOrder.getCreatedTime()));
        } else {
            detailCreateTime.setText("");
        }
        // The amount is concatenated as returned, so a null amount appears as the text "null".
        detailMoney.setText("投注金额：" + tradeOrder.getAmount() + "个游戏币");
        // When the order number is empty, a placeholder of zeros is shown.
        if (ToolValidate.isNotEmpty(tradeOrder.getOrderNo())) {
            detailNoNum.setText("编号：" + tradeOrder.getOrderNo());
        } else {
            detailNoNum.setText("编号：00000000000000000000");
        }
        detailNumList = (MyListView) findViewById(R.id.detail_num_list);
        // A fresh adapter is built for each response and given the current bets. When betsList is
        // null, the list view and the multiple label keep what they showed before.
        lotteryOrderDetailAdapter = new LotteryOrderDetailAdapter(LotteryOrderDetail.this);
        if (betsList != null) {
            lotteryOrderDetailAdapter.setData(betsList);
            detailNumList.setAdapter(lotteryOrderDetailAdapter);
            // The multiple is taken from the first bet, so a multiple of 3 shows "3倍"; an empty
            // list shows "0倍".
            if (betsList.size() > 0) {
                LotteryOrderDetailEntity.BetsListBean be = betsList.get(0);
                detailBeiNum.setText(be.getMultiple() + "倍");
            } else {
                detailBeiNum.setText("0倍");
            }
        }

    }

    /**
     * Enqueues the detail request for orderNo with a bearer token built from ConstantUtil.TOKEN.
     * Only a response with a non-null body changes the screen.
     */
    private void refreshList() {
        Call<LotteryOrderDetailEntity> call = DataEngine.getServiceApiByClass(NetWorkService.class).getLotteryOrderDetail("Bearer " + ConstantUtil.TOKEN, orderNo);
        call.enqueue(new retrofit2.Callback<LotteryOrderDetailEntity>() {
            @Override
            public void onResponse(Call<LotteryOrderDetailEntity> call, Response<LotteryOrderDetailEntity> response) {
                if (response.body() != null) {
                    lotteryOrderDetailEntity = response.body();
                    if (lotteryOrderDetailEntity != null) {
                        // Both fields must be assigned before setViewData, because it reads them
                        // rather than the response.
                        tradeOrder = lotteryOrderDetailEntity.getTradeOrder();
                        betsList = lotteryOrderDetailEntity.getBetsList();
                        setViewData();
                    }
                }
            }

            // On a failed request the screen keeps whatever it showed before.
            @Override
            public void onFailure(Call<LotteryOrderDetailEntity> call, Throwable t) {
            }
        });
    }

    /**
     * Requests the time left until the draw for one issue, passing a fixed game code as is. The
     * callback re-reads tradeOrder when the response arrives, so the branch follows the state of
     * the most recent detail response rather than the state at the time of the request.
     */
    private void getDownCount(String lotteryNo) {
        Call<LotteryOrderDownEntity> call = DataEngine.getServiceApiByClass(NetWorkService.class).getCountDownByQiHao("Bearer " + ConstantUtil.TOKEN, lotteryNo, "CQSSC");
        call.enqueue(new retrofit2.Callback<LotteryOrderDownEntity>() {
            @Override
            public void onResponse(Call<LotteryOrderDownEntity> call, Response<LotteryOrderDownEntity> response) {
                if (response.body() != null) {
                    LotteryOrderDownEntity lotteryOrderDownEntity = response.body();
                    if (lotteryOrderDownEntity != null) {
                        if (LotteryOrderDetailEnum.NO_LOTTERY.toString().equals(tradeOrder.getBettingState())) {
                            detailStatusName.setText("距离开奖：");
                            detailStatus.setVisibility(View.GONE);
                            //秒换算为毫秒
                            long time = Long.parseLong(lotteryOrderDownEntity.getLotteryTime() + "") * 1000;
                            orderCountdown.setVisibility(View.VISIBLE);
                            // Starting the countdown arms onEnd, which triggers the next reload
                            // when the time runs out.
                            orderCountdown.start(time);
                        } else if (LotteryOrderDetailEnum.WAITING_LOTTERY.toString().equals(tradeOrder.getBettingState())) {
                            detailStatusName.setText("距离开奖：");
                            detailStatus.setVisibility(View.GONE);
                            orderCountdown.setVisibility(View.VISIBLE);
                            long time = Long.parseLong(lotteryOrderDownEntity.getLotteryTime() + "") * 1000;
                            orderCountdown.start(time);

                        } else if (LotteryOrderDetailEnum.IS_WINNING.toString().equals(tradeOrder.getBettingState())) {

                            detailStatusName.setText("中奖情况：");
                            detailStatus.setText("已中" + lotteryOrderDetailEntity.getTotalBonus() + "积分");
                            detailStatus.setVisibility(View.VISIBLE);
                            orderCountdown.setVisibility(View.GONE);

                        } else if (LotteryOrderDetailEnum.NOT_WINNING.toString().equals(tradeOrder.getBettingState())) {

                            detailStatus.setText("未中奖");
                            detailStatusName.setText("中奖情况：");
                            detailStatus.setVisibility(View.VISIBLE);
                            orderCountdown.setVisibility(View.GONE);

                        } else if (LotteryOrderDetailEnum.STOP_CHASE.toString().equals(tradeOrder.getBettingState())) {
                            detailStatusName.setText("中奖情况：");
                            detailStatus.setText("已中" + lotteryOrderDetailEntity.getTotalBonus() + "积分");
                            detailStatus.setVisibility(View.VISIBLE);
                            orderCountdown.setVisibility(View.GONE);

                        }

                    }
                }
            }

            // If this request fails, no countdown starts and the status keeps the "- -"
            // placeholder set by setViewData.
            @Override
            public void onFailure(Call<LotteryOrderDownEntity> call, Throwable t) {
            }
        });
    }

    @Override
    public void onSpringRefresh() {
        if (ToolNetwork.checkNetwork()) {
            // The Handler is created on the calling thread's looper, so the delayed work runs back
            // on that thread.
            new Handler().postDelayed(new Runnable() {
                @Override
                public void run() {
                    contents_all.clear();
                    refreshList();
                    // The header is closed right after the request is enqueued, not when the
                    // response arrives, so it can disappear before the new data is shown.
                    springView.onFinishFreshAndLoad();
                }
            }, 2000);
        } else {
            springView.onFinishFreshAndLoad();
        }
    }


    /**
     * Loading more does nothing on this screen.
     */
    @Override
    public void onSpringLoadmore() {
    }

    @Override
    public void onEnd(CountdownView cv) {
        onSpringRefresh();
    }
}

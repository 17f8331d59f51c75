/*
 * Shows a reservation summary for a batch of bets and submits it when the player's game-currency
 * balance covers the total. Type 1 reads its bets from ConstantUtil.TOUZHU_LIST, and type 2 reads
 * a chase plan from ConstantUtil.ZHINENG_LIST. On start and on every restart, two asynchronous
 * requests run in no set order: one fetches the balance, which decides the button's text and
 * action, and one fetches the current draw number and the seconds left, which fill the summary,
 * renumber the chase entries and start the countdown. When the countdown ends, a prompt lets the
 * user re-fetch the draw. A successful submit opens the success screen and clears the shared bet
 * list and map.
 */
package com.obnonia.renmaituanJinguoZhang.lottery.ui;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import cn.pedant.SweetAlert.SweetAlertDialog;

import com.obnonia.renmaituanJinguoZhang.MyApplication;
import com.obnonia.renmaituanJinguoZhang.R;
import com.obnonia.renmaituanJinguoZhang.base.BaseMapActivity;
import com.obnonia.renmaituanJinguoZhang.base.Operation;
import com.obnonia.renmaituanJinguoZhang.common.ConstantUtil;
import com.obnonia.renmaituanJinguoZhang.lottery.entity.LotteryPayEntity;
import com.obnonia.renmaituanJinguoZhang.lottery.entity.LotteryQindTimeEntity;
import com.obnonia.renmaituanJinguoZhang.lottery.entity.LotteryReqTouZhuEntity;
import com.obnonia.renmaituanJinguoZhang.lottery.entity.LotteryRequestEntity;
import com.obnonia.renmaituanJinguoZhang.lottery.entity.SSCTouZhuEntity;
import com.obnonia.renmaituanJinguoZhang.lottery.entity.SSCZhuiHaoEntity;
import com.obnonia.renmaituanJinguoZhang.me.entity.MyBalanceBean;
import com.obnonia.renmaituanJinguoZhang.shop.ui.StoreInsideActivity;
import com.obnonia.renmaituanJinguoZhang.util.ToolDate;
import com.obnonia.renmaituanJinguoZhang.util.ToolFastJson;
import com.obnonia.renmaituanJinguoZhang.util.ToolLog;
import com.obnonia.renmaituanJinguoZhang.util.ToolSweetDialog;
import com.obnonia.renmaituanJinguoZhang.util.ToolValidate;
import com.obnonia.renmaituanJinguoZhang.util.converter.DataEngine;
import com.obnonia.renmaituanJinguoZhang.util.converter.NetWorkService;
import com.obnonia.renmaituanJinguoZhang.widget.TitleBar;
import com.obnonia.renmaituanJinguoZhang.widget.countdownview.CountdownView;

import java.util.ArrayList;
import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class LotteryYuYueToPayActivity extends BaseMapActivity implements View.OnClickListener, CountdownView.OnCountdownEndListener {
    private CountdownView djsCountdown;
    private TextView payBtn, yyQh, yyMoney, yyAllzhu, yyFuMoney, yyYuMoney, yyChaMoney, yyZhuContent;
    private ImageView yyImg;
    /**
     * Whether the detail panel yyConLl is expanded; flipped by taps on yyVisibleRl.
     */
    private boolean isvisible = false;
    private LinearLayout yyConLl;
    private RelativeLayout yyVisibleRl, chaRl;
    /**
     * type selects which extras are read and which shared list is displayed and submitted; qinum
     * and qilistnum keep the last three digits of the draw number.
     */
    private int type, qinum, qilistnum;
    private MyBalanceBean mBalanceBean;
    /**
     * Values from the launching extras are kept as strings and parsed only when used.
     * bettingNumber holds the full draw number from the server, and datestr holds that number
     * without its last three characters.
     */
    private String allbei, playedCode, playedGroupCode, tzNumber, oneGradeName, allqi, amount, allMoney, datestr, bettingNumber;
    private boolean afterWinningStop;
    /**
     * Set only from the confirm click of the countdown-end dialog; onResume checks it.
     */
    private SweetAlertDialog sweetDialog;

    @Override
    public void config(Bundle savedInstanceState) {
        themeStyle = TitleBar.THEME_STYLE.WHITE_STYLE;
    }

    @Override
    public int bindLayout() {
        return R.layout.activity_lottery_topay;
    }

    @Override
    public void initParms(Bundle parms) {
        // Type 1 also reads a multiple (allbei), and type 2 reads the bet text tzNumber instead.
        // Any other type leaves every string null, so later parsing and display would find nothing
        // to use.
        type = parms.getInt("type");
        if (type == 1) {
            oneGradeName = parms.getString("oneGradeName");
            amount = parms.getString("amount");
            allMoney = parms.getString("allMoney");
            allqi = parms.getString("allqi");
            allbei = parms.getString("allbei");
            afterWinningStop = parms.getBoolean("afterWinningStop");
        } else if (type == 2) {
            playedCode = parms.getString("playedCode");
            playedGroupCode = parms.getString("playedGroupCode");
            tzNumber = parms.getString("tzNumber");
            oneGradeName = parms.getString("oneGradeName");
            amount = parms.getString("amount");
            allMoney = parms.getString("allMoney");
            allqi = parms.getString("allqi");
            afterWinningStop = parms.getBoolean("afterWinningStop");
        }
    }


    @Override
    protected void onRestart() {
        super.onRestart();
        getBalanceInfo();
        refreshQiAndDate();
    }

    @Override
    public void initView(View view, Bundle savedInstanceState) {
        initBackTitleBar("预约", Gravity.CENTER, R.color.base_home_lottery_black, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        setButtomLine(0);
        yyVisibleRl = (RelativeLayout) findViewById(R.id.yy_visible_rl);
        yyVisibleRl.setOnClickListener(this);
        yyImg = (ImageView) findViewById(R.id.yy_img);
        yyQh = (TextView) findViewById(R.id.yy_qh);
        yyMoney = (TextView) findViewById(R.id.yy_money);
        yyConLl = (LinearLayout) findViewById(R.id.yy_con_ll);
        yyAllzhu = (TextView) findViewById(R.id.yy_allzhu);
        yyZhuContent = (TextView) findViewById(R.id.yy_zhu_content);
        yyFuMoney = (TextView) findViewById(R.id.yy_fu_money);
        yyYuMoney = (TextView) findViewById(R.id.yy_yu_money);
        yyChaMoney = (TextView) findViewById(R.id.yy_cha_money);

        chaRl = (RelativeLayout) findViewById(R.id.cha_rl);
        djsCountdown = (CountdownView) findViewById(R.id.pay_countdown);
        // onEnd reacts only when this tag is present, so the tag must stay set for the expiry
        // dialog to appear.
        djsCountdown.setTag(R.id.pay_countdown, "pay_countdown");
        djsCountdown.setOnCountdownEndListener(this);
        payBtn = (TextView) findViewById(R.id.pay_btn);
        payBtn.setOnClickListener(this);
    }

    @Override
    public void doBusiness(Context mContext) {
        // Both calls are asynchronous and their callbacks can arrive in either order; each uses
        // only fields already filled by initParms.
        getBalanceInfo();
        refreshQiAndDate();
    }

    /**
     * Fetches the game-currency balance into mBalanceBean, which onClick reads later, and decides
     * whether the shortfall row is shown and what the pay button says.
     */
    private void getBalanceInfo() {
        Call<MyBalanceBean> call = DataEngine.getServiceApiByClass(NetWorkService.class).getGameBalance("Bearer " + ConstantUtil.TOKEN);
        call.enqueue(new Callback<MyBalanceBean>() {
            @Override
            public void onResponse(Call<MyBalanceBean> call, Response<MyBalanceBean> response) {
                mBalanceBean = response.body();
                if (mBalanceBean != null) {
                    yyYuMoney.setText(mBalanceBean.getGameCurrency()+"个");
                    // Example: allMoney "20" and a balance of "15.5" give 20 > 15.5, so the
                    // shortfall row shows "4.5个" and the button switches to the shop text. A
                    // non-numeric string throws NumberFormatException here.
                    if (ToolValidate.isNotEmpty(allMoney) && ToolValidate.isNotEmpty(mBalanceBean.getGameCurrency())) {
                        double xiaofeinum = Double.parseDouble(allMoney);
                        double menum = Double.parseDouble(mBalanceBean.getGameCurrency());
                        if (xiaofeinum <= menum) {
                            chaRl.setVisibility(View.GONE);
                            payBtn.setText("确认预约");
                        } else {
                            chaRl.setVisibility(View.VISIBLE);
                            yyChaMoney.setText(xiaofeinum - menum+"个");
                            payBtn.setText("购物送游戏币");
                        }
                    } else {
                        chaRl.setVisibility(View.GONE);
                        payBtn.setText("购物送游戏币");
                    }
                } else {
                    yyYuMoney.setText("0.00个");
                    chaRl.setVisibility(View.GONE);
                    payBtn.setText("购物送游戏币");
                }
            }

            @Override
            public void onFailure(Call<MyBalanceBean> call, Throwable t) {

            }
        });
    }

    private void refreshQiAndDate() {
        Call<LotteryQindTimeEntity> call = DataEngine.getServiceApiByClass(NetWorkService.class).regreshQiAndDate("Bearer " + ConstantUtil.TOKEN, "CQSSC");
        call.enqueue(new Callback<LotteryQindTimeEntity>() {
            @Override
            public void onResponse(Call<LotteryQindTimeEntity> call, Response<LotteryQindTimeEntity> response) {
                if (response.body() != null) {
                    LotteryQindTimeEntity lotteryQindTimeEntity = response.body();
                    if (ToolValidate.isNotEmpty(lotteryQindTimeEntity.getSurplusSeconds())) {
                        // The server sends whole seconds; for example, "45" becomes 45000 ms for
                        // the countdown.
                        long time = Long.parseLong(lotteryQindTimeEntity.getSurplusSeconds()) * 1000;
                        djsCountdown.start(time);
                    } else {
                        djsCountdown.start(0);
                    }
                    if (ToolValidate.isNotEmpty(lotteryQindTimeEntity.getBettingNumber())) {
                        // The last three characters are the draw index within the day and the rest
                        // is the date prefix; for example, a number ending "023" gives qinum 23. A
                        // number shorter than three characters throws here.
                        String str = lotteryQindTimeEntity.getBettingNumber().substring(lotteryQindTimeEntity.getBettingNumber().length() - 3, lotteryQindTimeEntity.getBettingNumber().length());
                        String date = lotteryQindTimeEntity.getBettingNumber().substring(0, lotteryQindTimeEntity.getBettingNumber().length() - 3);
                        bettingNumber = lotteryQindTimeEntity.getBettingNumber();
                        qinum = Integer.parseInt(str);
                        qilistnum = Integer.parseInt(str);
                        datestr = date;

                        // Both texts are first set generically and then overwritten by the
                        // type-specific branch below.
                        yyMoney.setText("方案金额：" + allMoney+"个游戏币");
                        yyQh.setText(amount + "注" + allqi + "期");
                        if (type == 1) {
                            yyQh.setText(oneGradeName + "第" + bettingNumber + "期");
                            String strs = "";
                            // Lists each bet's numbers on its own line; commas are then shown as "
                            // | ".
                            for (int i = 0; i < ConstantUtil.TOUZHU_LIST.size(); i++) {
                                LotteryRequestEntity lotteryRequestEntity = ConstantUtil.TOUZHU_LIST.get(i);
                                strs = strs + lotteryRequestEntity.getTzNumber()+"\n";
                            }
                            yyZhuContent.setText(strs.replace(",", " | "));
                            yyMoney.setText("方案金额：" + allMoney+"个游戏币");
                            yyAllzhu.setText(amount + "注" + allqi + "期");
                            yyFuMoney.setText(allMoney + ".00个");
                        } else if (type == 2) {
                            // An empty chase list leaves the generic texts from above in place.
                            // refreshZhi must run before entry 0 is read so that it shows the
                            // current draw number.
                            if (ConstantUtil.ZHINENG_LIST.size() > 0) {
                                refreshZhi();
                                SSCZhuiHaoEntity sSCZhuiHaoEntity = ConstantUtil.ZHINENG_LIST.get(0);
                                yyQh.setText(oneGradeName + " 第" + sSCZhuiHaoEntity.getLotteryNo() + "期起追号" + allqi + "期");
                                yyZhuContent.setText(tzNumber.replace(",", " | "));
                                yyMoney.setText("方案金额：" + allMoney);
                                yyAllzhu.setText(amount + "注" + allqi + "期");
                                yyFuMoney.setText(allMoney + ".00个");
                            }
                        }
                    }

                }
            }

            @Override
            public void onFailure(Call<LotteryQindTimeEntity> call, Throwable t) {

            }
        });
    }

    /**
     * Gives the chase entries consecutive draw numbers starting at bettingNumber. Entry 0 keeps
     * the current index, and each later entry adds one. When the previous index has reached 120,
     * the next entry wraps to index 1 on the day after, using ToolDate.getNextDay. Example: suffix
     * 119 with three entries gives 119, then 120, then 001 on the next day. bettingNumber must be
     * non-null and at least three characters long, because substring runs before the isNotEmpty
     * check.
     */
    public void refreshZhi() {
        String str = bettingNumber.substring(bettingNumber.length() - 3, bettingNumber.length());
        String date = bettingNumber.substring(0, bettingNumber.length() - 3);
        int znqilistnum = Integer.parseInt(str);
        String zndatestr = date;
        if (ToolValidate.isNotEmpty(bettingNumber) && ToolValidate.isNotEmpty(zndatestr)) {
            String currdate = bettingNumber.substring(0, bettingNumber.length() - 3);
            for (int i = 0; i < ConstantUtil.ZHINENG_LIST.size(); i++) {
                SSCZhuiHaoEntity sSCTouZhuEntity = ConstantUtil.ZHINENG_LIST.get(i);
                // The i == 0 case keeps the first entry on the current index even when that index
                // is already 120 or more.
                if (znqilistnum < 120 || i == 0) {
                    if (i != 0) {
                        znqilistnum++;
                    }
                    String qi = currdate;
                    // The full draw number is padded to three digits (5 becomes "005"), while the
                    // single number gets "0" plus the index (5 becomes "05", 23 becomes "023").
                    if (znqilistnum < 10) {
                        qi += "00" + znqilistnum;
                        sSCTouZhuEntity.setSingleLotteryNo("0" + znqilistnum);
                    } else if (znqilistnum < 100) {
                        qi += "0" + znqilistnum;
                        sSCTouZhuEntity.setSingleLotteryNo("0" + znqilistnum);
                    } else {
                        qi += znqilistnum;
                        sSCTouZhuEntity.setSingleLotteryNo(znqilistnum + "");
                    }
                    sSCTouZhuEntity.setLotteryNo(qi);
                } else {
                    // Only the first entry after a wrap lands in this branch, because its index
                    // then restarts below 120.
                    znqilistnum = 1;
                    currdate = ToolDate.getNextDay(currdate, "1");
                    String qi = currdate;
                    if (znqilistnum < 10) {
                        qi += "00" + znqilistnum;
                        sSCTouZhuEntity.setSingleLotteryNo("0" + znqilistnum);
                    } else if (znqilistnum < 100) {
                        qi += "0" + znqilistnum;
                        sSCTouZhuEntity.setSingleLotteryNo("0" + znqilistnum);
                    } else {
                        qi += znqilistnum;
                        sSCTouZhuEntity.setSingleLotteryNo(znqilistnum + "");
                    }
                    sSCTouZhuEntity.setLotteryNo(qi);
                }
            }
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        if (sweetDialog != null && sweetDialog.isShowing()) {
            refreshQiAndDate();
            sweetDialog.dismiss();
        }
    }

    @Override
    public void onEnd(CountdownView cv) {
        CountdownView cv1 = cv;
        Object tag = cv1.getTag(R.id.pay_countdown);
        if (tag != null) {
            ToolSweetDialog.showConfirmClickDG(LotteryYuYueToPayActivity.this, "温馨提示", "当前投注期号已经改变~", "确定", new SweetAlertDialog.OnSweetClickListener() {
                @Override
                public void onClick(SweetAlertDialog sweetAlertDialog) {
                    sweetDialog = sweetAlertDialog;
                    refreshQiAndDate();
                    sweetAlertDialog.dismiss();
                }
            });
        }
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.yy_visible_rl:
                // Swaps the arrow icon and the detail panel's visibility together, so the icon
                // always matches the panel's state.
                if (isvisible) {
                    yyImg.setImageResource(R.mipmap.jfk_down);
                    isvisible = false;
                    yyConLl.setVisibility(View.GONE);
                } else {
                    yyImg.setImageResource(R.mipmap.jfk_up);
                    isvisible = true;
                    yyConLl.setVisibility(View.VISIBLE);
                }
                break;
            // Repeats the comparison from getBalanceInfo, so the action matches the button text.
            // If the balance is missing, empty or too low, the shop opens only when both a shop
            // code and a name are configured; otherwise the tap does nothing. ConstantUtil.ISTOBUY
            // is set before the shop opens.
            case R.id.pay_btn:
                if (mBalanceBean != null) {
                    if (ToolValidate.isNotEmpty(allMoney) && ToolValidate.isNotEmpty(mBalanceBean.getGameCurrency())) {
                        double xiaofeinum = Double.parseDouble(allMoney);
                        double menum = Double.parseDouble(mBalanceBean.getGameCurrency());
                        if (xiaofeinum <= menum) {
                            touzhu();
                        } else {
                            if (ToolValidate.isNotEmpty(ConstantUtil.SHOPCODE_JFCZ) && ToolValidate.isNotEmpty(ConstantUtil.SHOPNAME_JFCZ)) {
                                ConstantUtil.ISTOBUY = true;
                                    Intent intent = new Intent(LotteryYuYueToPayActivity.this, StoreInsideActivity.class);
                                    intent.putExtra("businessCode", ConstantUtil.SHOPCODE_JFCZ);
                                    intent.putExtra("name", ConstantUtil.SHOPNAME_JFCZ);
                                    startActivity(intent);
                            }
                        }
                    } else {
                        if (ToolValidate.isNotEmpty(ConstantUtil.SHOPCODE_JFCZ) && ToolValidate.isNotEmpty(ConstantUtil.SHOPNAME_JFCZ)) {
                            ConstantUtil.ISTOBUY = true;
                            Intent intent = new Intent(LotteryYuYueToPayActivity.this, StoreInsideActivity.class);
                            intent.putExtra("businessCode", ConstantUtil.SHOPCODE_JFCZ);
                            intent.putExtra("name", ConstantUtil.SHOPNAME_JFCZ);
                            startActivity(intent);
                        }
                    }
                } else {
                    if (ToolValidate.isNotEmpty(ConstantUtil.SHOPCODE_JFCZ) && ToolValidate.isNotEmpty(ConstantUtil.SHOPNAME_JFCZ)) {
                        ConstantUtil.ISTOBUY = true;
                        Intent intent = new Intent(LotteryYuYueToPayActivity.this, StoreInsideActivity.class);
                        intent.putExtra("businessCode", ConstantUtil.SHOPCODE_JFCZ);
                        intent.putExtra("name", ConstantUtil.SHOPNAME_JFCZ);
                        startActivity(intent);
                    }
                }
                break;
        }
    }

    /**
     * Builds the bet request from the shared list chosen by type and posts it. Called only from
     * onClick, after the balance has been seen to cover allMoney.
     */
    private void touzhu() {
        LotteryReqTouZhuEntity lotteryReqTouZhuEntity = new LotteryReqTouZhuEntity();
        lotteryReqTouZhuEntity.setNick(ConstantUtil.USERNICK);
        lotteryReqTouZhuEntity.setAfterWinningStop(afterWinningStop);
        if (type == 2) {
            lotteryReqTouZhuEntity.setIntelligentTracing(true);
        } else {
            lotteryReqTouZhuEntity.setIntelligentTracing(false);
        }
        // allqi is parsed as an int for both types and throws if it is empty or non-numeric.
        lotteryReqTouZhuEntity.setTracingNumberNo(Integer.parseInt(allqi));
        if (type == 1) {
            // Type 1 makes one request entry per TOUZHU_LIST item. Every entry uses the current
            // bettingNumber and the same multiple parsed from allbei, and takes its play name and
            // group from getOnePop() and its play code from getTwoPop().
            List<SSCTouZhuEntity> touzhus = new ArrayList<>();
            for (int i = 0; i < ConstantUtil.TOUZHU_LIST.size(); i++) {
                LotteryRequestEntity lotteryRequestEntity = ConstantUtil.TOUZHU_LIST.get(i);
                SSCTouZhuEntity sSCTouZhuEntity = new SSCTouZhuEntity();
                sSCTouZhuEntity.setAmount(Integer.parseInt(lotteryRequestEntity.getAllZhu()));
                sSCTouZhuEntity.setBetsNumber(lotteryRequestEntity.getTzNumber());
                sSCTouZhuEntity.setLotteryNo(bettingNumber);
                sSCTouZhuEntity.setPlayedName(lotteryRequestEntity.getOnePop().getName());
                sSCTouZhuEntity.setMultiple(Integer.parseInt(allbei));
                sSCTouZhuEntity.setPlayedCode(lotteryRequestEntity.getTwoPop().getCode());
                sSCTouZhuEntity.setPlayedGroupCode(lotteryRequestEntity.getOnePop().getCode());
                sSCTouZhuEntity.setTypeCode("CQSSC");
                touzhus.add(sSCTouZhuEntity);
            }
            lotteryReqTouZhuEntity.setBetsCreateRequests(touzhus);
        } else if (type == 2) {
            // Type 2 copies each chase entry field by field, including the draw number that
            // refreshZhi assigned.
            List<SSCTouZhuEntity> touzhus = new ArrayList<>();
            for (int i = 0; i < ConstantUtil.ZHINENG_LIST.size(); i++) {
                SSCZhuiHaoEntity sSCZhuiHaoEntity = ConstantUtil.ZHINENG_LIST.get(i);
                SSCTouZhuEntity sSCTouZhuEntity = new SSCTouZhuEntity();
                sSCTouZhuEntity.setAmount(sSCZhuiHaoEntity.getAmount());
                sSCTouZhuEntity.setBetsNumber(sSCZhuiHaoEntity.getBetsNumber());
                sSCTouZhuEntity.setLotteryNo(sSCZhuiHaoEntity.getLotteryNo());
                sSCTouZhuEntity.setMultiple(sSCZhuiHaoEntity.getMultiple());
                sSCTouZhuEntity.setPlayedCode(sSCZhuiHaoEntity.getPlayedCode());
                sSCTouZhuEntity.setPlayedGroupCode(sSCZhuiHaoEntity.getPlayedGroupCode());
                sSCTouZhuEntity.setPlayedName(sSCZhuiHaoEntity.getPlayedName());
                sSCTouZhuEntity.setTypeCode("CQSSC");
                touzhus.add(sSCTouZhuEntity);
            }
            lotteryReqTouZhuEntity.setBetsCreateRequests(touzhus);
        }
        // Logs the whole serialized request at error level before sending it.
        ToolLog.e("tttt===", ToolFastJson.objectToString(lotteryReqTouZhuEntity));
        Call<LotteryPayEntity> call = DataEngine.getServiceApiByClass(NetWorkService.class).touZhuSSC("Bearer " + ConstantUtil.TOKEN, lotteryReqTouZhuEntity);
        call.enqueue(new Callback<LotteryPayEntity>() {
            @Override
            public void onResponse(Call<LotteryPayEntity> call, Response<LotteryPayEntity> response) {
                // A null body, and likewise a network failure in onFailure, leaves the user on
                // this screen and keeps the lists unchanged.
                if (response.body() != null) {
                    LotteryPayEntity lotteryPayEntity = response.body();

                    Operation op = new Operation(LotteryYuYueToPayActivity.this);
                    op.addParameter("orderNo", lotteryPayEntity.getOrderNo());
                    op.addParameter("allqi", allqi);
                    // The success screen is started with the order number and period count; then
                    // the application is notified, TOUZHU_LIST and SZHU_MAP are cleared, and this
                    // screen finishes. ZHINENG_LIST is not cleared here.
                    op.forward(LotterySuccessActivity.class);
                    ((MyApplication) getApplication()).lotterySuccess();
                    ConstantUtil.TOUZHU_LIST.clear();
                    ConstantUtil.SZHU_MAP.clear();
                    finish();
                }
            }

            @Override
            public void onFailure(Call<LotteryPayEntity> call, Throwable t) {

            }
        });

    }

}

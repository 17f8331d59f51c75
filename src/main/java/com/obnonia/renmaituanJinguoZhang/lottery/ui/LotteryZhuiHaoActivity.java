/*
 * Builds and shows a lottery chase plan: a list of consecutive issues for one bet, each with its
 * multiple, running stake total, profit and profit rate. On start it fetches the current issue and
 * remaining seconds for CQSSC and starts a countdown. The first successful fetch builds the list,
 * and later fetches only renumber its issues. A bottom dialog changes the issue count, starting
 * multiple and stop-on-win flag, then rebuilds the list. Row changes in the adapter come back
 * through refreshData, and booking hands the list and totals to the payment screen.
 */
package com.obnonia.renmaituanJinguoZhang.lottery.ui;

import android.content.Context;
import android.graphics.drawable.BitmapDrawable;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import cn.pedant.SweetAlert.SweetAlertDialog;

import com.obnonia.renmaituanJinguoZhang.LoginBeginActivity;
import com.obnonia.renmaituanJinguoZhang.R;
import com.obnonia.renmaituanJinguoZhang.base.BaseMapActivity;
import com.obnonia.renmaituanJinguoZhang.base.Operation;
import com.obnonia.renmaituanJinguoZhang.common.ConstantUtil;
import com.obnonia.renmaituanJinguoZhang.lottery.adapter.ZhiNengZhuiHaoAdapter;
import com.obnonia.renmaituanJinguoZhang.lottery.entity.LotteryQindTimeEntity;
import com.obnonia.renmaituanJinguoZhang.lottery.entity.SSCZhuiHaoEntity;
import com.obnonia.renmaituanJinguoZhang.util.ToolDate;
import com.obnonia.renmaituanJinguoZhang.util.ToolSweetDialog;
import com.obnonia.renmaituanJinguoZhang.util.ToolToast;
import com.obnonia.renmaituanJinguoZhang.util.ToolValidate;
import com.obnonia.renmaituanJinguoZhang.util.converter.DataEngine;
import com.obnonia.renmaituanJinguoZhang.util.converter.NetWorkService;
import com.obnonia.renmaituanJinguoZhang.widget.TitleBar;
import com.obnonia.renmaituanJinguoZhang.widget.countdownview.CountdownView;
import com.obnonia.renmaituanJinguoZhang.widget.dialog.RegisterDialog;
import com.obnonia.renmaituanJinguoZhang.widget.togglebutton.ToggleButton;

import java.util.ArrayList;
import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Listens for its own clicks, the countdown reaching zero, and the adapter's RefreshZhuiHao
 * callback. The adapter calls that callback with the index of the row it changed.
 */
public class LotteryZhuiHaoActivity extends BaseMapActivity implements View.OnClickListener, CountdownView.OnCountdownEndListener, ZhiNengZhuiHaoAdapter.RefreshZhuiHao {

    private LinearLayout yllLl;//盈利率的切换
    private TextView yllTv;//盈利率
    private RelativeLayout zhSetRl;//追号设置
    private TextView zhSetTv;//追号设置说明
    private TextView zhAllmoneyTv;//总金额
    private TextView zhYuyueTv;//预约购买
    private TextView djsQi;//距离00期截止还有
    private CountdownView djsCountdown;//倒计时
    private ListView orderXRV;//列表
    /**
     * Set only when the user confirms the issue-changed prompt, so onResume can tell whether that
     * prompt is still on screen.
     */
    private SweetAlertDialog sweetDialog;//期号改变提示弹窗

    /**
     * Plan entries in issue order. The adapter receives this list through bindData, and booking
     * stores the same list object in ConstantUtil.ZHINENG_LIST.
     */
    private List<SSCZhuiHaoEntity> lists = new ArrayList<>();
    private ZhiNengZhuiHaoAdapter zhiNengZhuiHaoAdapter;
    private RegisterDialog dialog_set;//追号设置弹框
    private RelativeLayout updateClose;//弹框关闭
    private ImageView zhqsMinuIv;//追号期数-
    private EditText zhqsEt;//追号期数
    private ImageView zhqsAddIv;//追号期数+
    private ImageView zhbsMuiuIv;//追号倍数-
    private EditText zhbsEt;//追号倍数
    private ImageView zhbsAddIv;//追号倍数+
    private ToggleButton zhToggle;//中奖是否停止
    private Button scBtn;//生成追号单
    /**
     * True while the adapter shows the profit-rate column; each tap on the header flips it.
     */
    private boolean isSee = true;
    private int qinum;//当前期号
    private String tzNumber;//投注号码
    private String playedGroupCode;//游戏分组
    private String playedCode;//游戏编码
    private String oneGradeName;//游戏名称
    /**
     * Full issue string from the server. Its last three characters are the issue number, and
     * everything before them is the date prefix used to build each entry's lottery number.
     */
    private String bettingNumber;//当前追号期号
    private String datestr;//当前追号时间

    /**
     * These three defaults change only when the dialog's generate button passes validation. Until
     * then, editing the dialog fields does not affect the list.
     */
    private int defaultQi = 10;//默认追号10期
    private int defaultBei = 1;//默认追号起始倍数为1
    private int reward;//当期的赔率
    private boolean defaultStop = false;//默认中奖后不停止追号
    /**
     * -1 means no row is selected. The adapter callback sets it, and every rebuild, renumber or
     * column toggle resets the adapter to -1.
     */
    private int selectposition = -1;//选中哪一条item
    private int zhumoney;//当期每一注的金额
    /**
     * Working counter that the list-building loops advance issue by issue, wrapping to 1 after
     * 120.
     */
    private int qilistnum;//生成列表时的期号
    @Override
    public void config(Bundle savedInstanceState) {
        themeStyle = TitleBar.THEME_STYLE.WHITE_STYLE;
    }

    @Override
    public int bindLayout() {
        return R.layout.activity_lottery_zhuihao;
    }

    @Override
    public void initParms(Bundle parms) {
        // Reads the bet's code, group, play code, name, reward and per-bet amount from the launch
        // extras. All of them are copied into every entry the plan builds.
        tzNumber = parms.getString("tzNumber");
        playedGroupCode = parms.getString("playedGroupCode");
        playedCode = parms.getString("playedCode");
        // Treated as the payout for one multiple. An entry's profit is reward times its multiple
        // minus the running stake total.
        reward = parms.getInt("reward");
        oneGradeName = parms.getString("oneGradeName");
        String zhumoneyStr = parms.getString("zhumoney");
        // zhumoney is parsed only when ToolValidate.isNotEmpty returns true for the string. Otherwise
        // it stays 0, which makes every amount 0 and every rate NaN.
        if (ToolValidate.isNotEmpty(zhumoneyStr)){
            zhumoney = Integer.parseInt(zhumoneyStr);
        }
    }

    @Override
    public void initView(View view, Bundle savedInstanceState) {
        initBackTitleBar("智能追号", Gravity.CENTER, R.color.base_home_lottery_black, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        setButtomLine(0);
        // The dialog is built before the list views are looked up. Its listeners reach zhSetTv and
        // the list only when clicked, by which time initView has finished.
        showSetDialog();
        yllLl = (LinearLayout) findViewById(R.id.yll_ll);
        yllLl.setOnClickListener(this);
        yllTv = (TextView) findViewById(R.id.yll_tv);
        zhSetRl = (RelativeLayout) findViewById(R.id.zh_set_rl);
        zhSetRl.setOnClickListener(this);
        zhSetTv = (TextView) findViewById(R.id.zh_set_tv);
        zhSetTv.setText("连续追"+defaultQi+"期，中奖后不停止追号");
        zhAllmoneyTv = (TextView) findViewById(R.id.zh_allmoney_tv);
        zhYuyueTv = (TextView) findViewById(R.id.zh_yuyue_tv);
        zhYuyueTv.setOnClickListener(this);
        djsQi = (TextView) findViewById(R.id.djs_qi);
        djsCountdown = (CountdownView) findViewById(R.id.djs_countdown);
        // The tag is keyed by the countdown's own id, and onEnd checks for it before showing the
        // issue-changed prompt.
        djsCountdown.setTag(R.id.djs_countdown,"djs_countdown");
        djsCountdown.setOnCountdownEndListener(this);
        orderXRV = (ListView) findViewById(R.id.zhuihao_list);
        // The adapter is created here but attached to the ListView only when the first list is
        // built in refreshQiAndDate.
        zhiNengZhuiHaoAdapter = new ZhiNengZhuiHaoAdapter(this,this);
    }

    /**
     * 刷新每一条item
     */
    public void itemUpadate(){
        // Recomputes the stake, profit and rate of every entry from its current multiple, which
        // the adapter may have changed. The stake is cumulative. With zhumoney 2, reward 19 and
        // multiples 1, 1, 2, the totals are 2, 4, 8, the profits 17, 15, 30 and the rates 850,
        // 375, 375.
        int count = 0;
        for (int i = 0; i < lists.size(); i++) {
            SSCZhuiHaoEntity sSCTouZhuEntity = lists.get(i);
            if (count == 0) {
                count = sSCTouZhuEntity.getMultiple() * zhumoney;
                sSCTouZhuEntity.setTouMoney(count);
            } else {
                count += sSCTouZhuEntity.getMultiple() * zhumoney;
                sSCTouZhuEntity.setTouMoney(count);
            }
            // Profit compares this entry's payout with everything staked up to and including it,
            // not with this entry's stake alone.
            sSCTouZhuEntity.setYilingNum(reward * sSCTouZhuEntity.getMultiple() - count);
            double dd = (double) (reward * sSCTouZhuEntity.getMultiple()-count)/count*100;
            sSCTouZhuEntity.setYiLiLvMoney(ToolValidate.formatZhengMoney(""+dd));
            // The total label shows the last entry's cumulative stake, which is the whole plan's
            // cost when the list holds defaultQi entries.
            if (i == defaultQi-1) {
                zhAllmoneyTv.setText(""+sSCTouZhuEntity.getTouMoney());
            }
        }
        // Keeps the row the user selected, unlike the rebuild paths, which reset the selection to
        // -1.
        zhiNengZhuiHaoAdapter.setPosition(selectposition);
        zhiNengZhuiHaoAdapter.notifyDataSetChanged();

    }



    /**
     * 根据追号设置重新生成追号单
     */
    public void shengZhuiHaoPlay(){
        // Rebuilds the whole plan from the latest fetched issue using the committed defaults. It
        // does nothing when either bettingNumber or datestr is empty.
        if (ToolValidate.isNotEmpty(bettingNumber) && ToolValidate.isNotEmpty(datestr)) {
            String qiNumStr = bettingNumber.substring(bettingNumber.length()-3, bettingNumber.length());//获取追号期号3位数
            qinum = Integer.parseInt(qiNumStr);
            qilistnum = Integer.parseInt(qiNumStr);
            // Cleared first, so the new entries replace the old ones instead of being appended to
            // them.
            lists.clear();
            int count = 0;
            // Date prefix. It changes only when the issue counter wraps past 120.
            String currdate = bettingNumber.substring(0,bettingNumber.length()-3);
            for (int i = 0; i < defaultQi; i++) {
                SSCZhuiHaoEntity sSCTouZhuEntity = new SSCZhuiHaoEntity();
                // Issues run 1 to 120 per day. The first entry keeps the current issue; below 120
                // the counter steps by one, and at 120 the next entry restarts at 001 on the
                // following date. So 119, 120 is followed by next-day 001, 002.
                if (qilistnum < 120 || i == 0) {
                    if (i != 0){
                        qilistnum = qilistnum +1;
                    }
                    String qi = currdate;
                    // Padding keeps the lottery number at three digits. With prefix P, issue 7
                    // gives P007 and single number "07", issue 45 gives P045 and "045", and issue
                    // 118 gives P118 and "118".
                    if (qilistnum < 10){
                        qi = qi + "00"+qilistnum;
                        sSCTouZhuEntity.setSingleLotteryNo("0"+qilistnum);
                    } else if (qilistnum < 100){
                        qi = qi + "0" +qilistnum;
                        sSCTouZhuEntity.setSingleLotteryNo("0"+qilistnum);
                    } else {
                        qi = qi + qilistnum;
                        sSCTouZhuEntity.setSingleLotteryNo(""+qilistnum);
                    }
                    sSCTouZhuEntity.setLotteryNo(qi);
                }else {
                    qilistnum = 1;
                    // The current prefix is passed to ToolDate.getNextDay, and its result becomes
                    // the prefix for this entry and the ones after it.
                    currdate =ToolDate.getNextDay(currdate, "1");
                    String qi = currdate;
                    if (qilistnum < 10){
                        qi = qi + "00"+qilistnum;
                        sSCTouZhuEntity.setSingleLotteryNo("0"+qilistnum);
                    } else if (qilistnum < 100){
                        qi = qi + "0" +qilistnum;
                        sSCTouZhuEntity.setSingleLotteryNo("0"+qilistnum);
                    } else {
                        qi = qi + qilistnum;
                        sSCTouZhuEntity.setSingleLotteryNo(""+qilistnum);
                    }
                    sSCTouZhuEntity.setLotteryNo(qi);
                }
                // Every entry is one bet of the same numbers and play, and only the issue fields
                // and money fields differ.
                sSCTouZhuEntity.setAmount(1);
                sSCTouZhuEntity.setBetsNumber(tzNumber);//投注的号码
                sSCTouZhuEntity.setMultiple(defaultBei);//投注的倍数
                sSCTouZhuEntity.setTypeCode(ConstantUtil.LOTTERY_TYPE);//彩种
                sSCTouZhuEntity.setPlayedGroupCode(playedGroupCode);//分组编码
                sSCTouZhuEntity.setPlayedCode(playedCode);//游戏编码
                sSCTouZhuEntity.setPlayedName(oneGradeName);//游戏名称
                sSCTouZhuEntity.setReward(reward);//赔率
                // Same running-total rule as itemUpadate. Here every multiple equals defaultBei,
                // so entry n costs n times defaultBei times zhumoney.
                if (count == 0) {
                    count = sSCTouZhuEntity.getMultiple() * zhumoney;
                    sSCTouZhuEntity.setTouMoney(count);
                } else {
                    count += sSCTouZhuEntity.getMultiple() * zhumoney;
                    sSCTouZhuEntity.setTouMoney(count);
                }
                // Profit divided by the cumulative stake, later multiplied by 100 and formatted.
                // This is the same rate itemUpadate computes.
                double dd = (double) ((reward * sSCTouZhuEntity.getMultiple()-count))/Float.parseFloat(""+count);
                sSCTouZhuEntity.setYiLiLvMoney(ToolValidate.formatZhengMoney(""+dd*100));//盈利率
                sSCTouZhuEntity.setYilingNum(reward * sSCTouZhuEntity.getMultiple() - count);//盈利金额
                lists.add(sSCTouZhuEntity);
                if (i == defaultQi-1) {
                    zhAllmoneyTv.setText(""+sSCTouZhuEntity.getTouMoney());
                }
            }

            // The rows are new, so any previous selection is cleared. The ListView already holds
            // this adapter from the first build.
            zhiNengZhuiHaoAdapter.bindData(lists);
            zhiNengZhuiHaoAdapter.setPosition(-1);
            zhiNengZhuiHaoAdapter.notifyDataSetChanged();
        }
    }

    @Override
    public void doBusiness(Context mContext) {
        // The first fetch starts here, and the list is built only after its response arrives.
        refreshQiAndDate();
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()){
            case R.id.yll_ll:
                // Switches the header between profit rate and profit in yuan. The adapter's
                // visibility flag follows isSee, and the selection is reset.
                if (isSee){
                    isSee = false;
                    yllTv.setGravity(Gravity.RIGHT|Gravity.CENTER);
                    yllTv.setText("盈利(元)");
                    yllTv.setBackgroundResource(R.mipmap.yll_unselect);
                    zhiNengZhuiHaoAdapter.setvisible(isSee);
                    zhiNengZhuiHaoAdapter.setPosition(-1);
                    zhiNengZhuiHaoAdapter.notifyDataSetChanged();
                } else{
                    isSee = true;
                    yllTv.setGravity(Gravity.LEFT|Gravity.CENTER);
                    yllTv.setText("盈利率");
                    yllTv.setBackgroundResource(R.mipmap.yll_select);
                    zhiNengZhuiHaoAdapter.setvisible(isSee);
                    zhiNengZhuiHaoAdapter.setPosition(-1);
                    zhiNengZhuiHaoAdapter.notifyDataSetChanged();
                }
                break;
            case R.id.zh_set_rl:
                showSet();
                break;
            case R.id.zh_yuyue_tv:
                // Without a login the user is sent to the login screen and this screen is closed.
                if (!ConstantUtil.ISLOGIN){
                    ToolToast.showShort(this,"请先登录！");
                    getOperation().forward(LoginBeginActivity.class);
                    finish();
                }else{
                    // The list is passed through a static field rather than the parameters, so the
                    // payment screen sees the same entry objects.
                    ConstantUtil.ZHINENG_LIST = lists;
                    Operation op = new Operation(this);
                    op.addParameter("tzNumber",tzNumber);
                    op.addParameter("playedGroupCode",playedGroupCode);
                    op.addParameter("oneGradeName",oneGradeName);
                    op.addParameter("playedCode",playedCode);
                    op.addParameter("amount","1");
                    // The total is taken from the label text, that is, the last cumulative stake
                    // shown.
                    op.addParameter("allMoney",zhAllmoneyTv.getText().toString());
                    op.addParameter("allqi",""+defaultQi);
                    // The multiple is read from the dialog field, not from defaultBei, so it
                    // carries whatever the field holds at that moment.
                    op.addParameter("allbei",zhbsEt.getText().toString());
                    // Type 2 marks this as a booked purchase.
                    op.addParameter("type",2);//2预约
                    op.addParameter("afterWinningStop",defaultStop);
                    op.forward(LotteryYuYueToPayActivity.class);
                }
                break;
        }
    }

    /**
     * 点击显示
     */
    public void showSet(){
        dialog_set.show();
    }

    /**
     * Builds the chase settings dialog once, docked at the bottom at full width, and wires its
     * steppers and generate button. The fields keep their text between shows because the dialog is
     * reused.
     */
    public void showSetDialog(){

        dialog_set = new RegisterDialog(this);
        dialog_set.setCanceledOnTouchOutside(true);
        dialog_set.setCancelable(true);
        Window window = dialog_set.getWindow();
        window.setWindowAnimations(R.style.window_anim_style2);
        window.setContentView(R.layout.dialog_zhuihao_set);
        window.setWindowAnimations(R.style.mystyle); // 添加动画
        window.setGravity(Gravity.BOTTOM);
        WindowManager.LayoutParams lp = window.getAttributes();
        lp.width = WindowManager.LayoutParams.MATCH_PARENT;
        window.setBackgroundDrawable(new BitmapDrawable());
        window.clearFlags(WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE | WindowManager.LayoutParams.FLAG_ALT_FOCUSABLE_IM);//允许弹框内弹出输入法
        window.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_PAN);//输入法弹出时平移窗口
        updateClose = window.findViewById(R.id.update_close);
        updateClose.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog_set.dismiss();
            }
        });

        // Issue-count stepper: minus never goes below 2 and plus adds one.
        zhqsMinuIv = window.findViewById(R.id.zhqs_minu_iv);
        zhqsEt = window.findViewById(R.id.zhqs_et);
        zhqsEt.setText(""+defaultQi);
        zhqsMinuIv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                String qiText = zhqsEt.getText().toString().trim();
                // An empty field is taken as 2; parseInt still throws if the text is not numeric.
                int count = ToolValidate.isNotEmpty(qiText) ? Integer.parseInt(qiText) : 2;
                // Floor of 2: "5" becomes 4, while "2", "1" or an empty field all become 2.
                int value = 2;
                if (count > 2){
                    count--;
                    value = count;
                }
                zhqsEt.setText(""+value);
            }
        });
        zhqsAddIv = window.findViewById(R.id.zhqs_add_iv);
        zhqsAddIv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                String qiText = zhqsEt.getText().toString().trim();
                // An empty field counts as 2, so plus turns it into 3.
                int count = ToolValidate.isNotEmpty(qiText) ? Integer.parseInt(qiText) : 2;
                count++;
                int value = count;
                if (value > 800){
                    ToolToast.showShort(LotteryZhuiHaoActivity.this,"最多连续购买800期~");
                    zhqsEt.setText(""+count);
                }else{
                    zhqsEt.setText("" + value);
                }
            }
        });
        zhqsEt.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View v, boolean hasFocus) {
                // When the issue field loses focus while empty, it is refilled with the minimum of
                // 2.
                if (!hasFocus) {
                    String qiText = zhqsEt.getText().toString();
                    if (!ToolValidate.isNotEmpty(qiText)) {
                        zhqsEt.setText("2");
                    }
                }
            }
        });
        // Multiple stepper: the same pattern as the issue count, with a floor of 1.
        zhbsEt = window.findViewById(R.id.zhbs_et);
        zhbsEt.setText(""+defaultBei);
        zhbsMuiuIv = window.findViewById(R.id.zhbs_muiu_iv);
        zhbsMuiuIv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                String beiText = zhbsEt.getText().toString().trim();
                // Floor of 1: "3" becomes 2, while "1" or an empty field become 1.
                int count = ToolValidate.isNotEmpty(beiText) ? Integer.parseInt(beiText) : 1;
                int value = 1;
                if (count > 1){
                    count--;
                    value = count;
                }
                zhbsEt.setText(""+value);
            }
        });
        zhbsAddIv = window.findViewById(R.id.zhbs_add_iv);
        zhbsAddIv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                String beiText = zhbsEt.getText().toString().trim();
                int count = ToolValidate.isNotEmpty(beiText) ? Integer.parseInt(beiText) : 1;
                count++;
                int value = count;
                if (value > 800){
                    ToolToast.showShort(LotteryZhuiHaoActivity.this,"最多连续购买800期~");
                    zhbsEt.setText(""+count);
                }else{
                    zhbsEt.setText("" + value);
                }
            }
        });
        zhbsEt.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View v, boolean hasFocus) {
                // When the multiple field loses focus while empty, it is reset to 1.
                if (!hasFocus) {
                    String beiText = zhbsEt.getText().toString();
                    if (!ToolValidate.isNotEmpty(beiText)) {
                        zhbsEt.setText("1");
                    }
                }
            }
        });
        zhToggle = window.findViewById(R.id.zh_toggle);
        // Set once when the dialog is built. Afterwards the toggle keeps its own state and is read
        // only on generate.
        if (defaultStop){
            zhToggle.setToggleOn();
        }else{
            zhToggle.setToggleOff();
        }
        scBtn = window.findViewById(R.id.sc_btn);
        scBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Validates both fields before committing anything: both must be non-empty, the
                // issue count at least 2 and the multiple at least 1. Each failure shows a toast
                // and leaves the plan unchanged.
                String qihao = zhqsEt.getText().toString();
                String bs = zhbsEt.getText().toString();
                if (ToolValidate.isNotEmpty(qihao) && ToolValidate.isNotEmpty(bs)){
                    int qiValue = Integer.parseInt(qihao);
                    if (qiValue < 2){
                        ToolToast.showShort(LotteryZhuiHaoActivity.this, "请输入追号期数最少为两期~");
                    }else{
                        int beiValue = Integer.parseInt(bs);
                        if (beiValue < 1){
                            ToolToast.showShort(LotteryZhuiHaoActivity.this, "请输入起始倍数最少为一期~");
                        }else{
                            // The values are committed only here, so abandoned edits in the dialog
                            // never reach the list or the booking count.
                            defaultQi = qiValue;
                            defaultBei = beiValue;
                            defaultStop = zhToggle.isopen();
                            if (defaultStop){
                                zhSetTv.setText("连续追"+defaultQi+"期，中奖后停止追号");
                            }else{
                                zhSetTv.setText("连续追"+defaultQi+"期，中奖后不停止追号");
                            }
                            // Rebuilds the list with the new values before closing the dialog.
                            shengZhuiHaoPlay();
                            dialog_set.dismiss();
                        }
                    }
                }else{
                    ToolToast.showShort(LotteryZhuiHaoActivity.this, "请输入追号期数或者起始倍数~");
                }

            }
        });

    }



    /**
     * Fetches the current issue and remaining time, restarts the countdown, then either builds the
     * plan or renumbers the existing one. It is called at start, on restart, on resume while the
     * prompt is showing, and when the prompt is confirmed.
     */
    private void refreshQiAndDate() {
        Call<LotteryQindTimeEntity> call;
        // The Bearer header is sent only in the branch where ToolValidate.isNotEmpty returns true for
        // the token. The other branch calls the overload without it.
        if (ToolValidate.isNotEmpty(ConstantUtil.TOKEN)) {
            // The same request is used in both branches, with CQSSC as the lottery code.
            call = DataEngine.getServiceApiByClass(NetWorkService.class).regreshQiAndDate("Bearer " + ConstantUtil.TOKEN, "CQSSC");
        } else {
            call = DataEngine.getServiceApiByClass(NetWorkService.class).regreshQiAndDate("CQSSC");
        }

        call.enqueue(new Callback<LotteryQindTimeEntity>() {
            @Override
            public void onResponse(Call<LotteryQindTimeEntity> call, Response<LotteryQindTimeEntity> response) {
                // A response without a body changes nothing, neither the countdown nor the list.
                if (response.body() != null) {
                    LotteryQindTimeEntity lotteryQindTimeEntity = response.body();
                    if (ToolValidate.isNotEmpty(lotteryQindTimeEntity.getSurplusSeconds())) {
                        // The server gives seconds, and the countdown takes milliseconds, so "90"
                        // becomes 90000.
                        long time = (Long.parseLong(lotteryQindTimeEntity.getSurplusSeconds()) * 1000);
                        djsCountdown.start(time);
                    } else {
                        // With no remaining time the countdown starts at zero.
                        djsCountdown.start(0);
                    }
                    if (ToolValidate.isNotEmpty(lotteryQindTimeEntity.getBettingNumber())) {
                        // Splits the issue into its three-digit number and its date prefix, and
                        // keeps both for later rebuilds.
                        String qiNumStr = lotteryQindTimeEntity.getBettingNumber().substring(lotteryQindTimeEntity.getBettingNumber().length()-3, lotteryQindTimeEntity.getBettingNumber().length());//获取追号期号3位数
                        String date = lotteryQindTimeEntity.getBettingNumber().substring(0, lotteryQindTimeEntity.getBettingNumber().length()-3);//获取年月日
                        bettingNumber = lotteryQindTimeEntity.getBettingNumber();
                        qinum = Integer.parseInt(qiNumStr);//当前追号期数
                        qilistnum = Integer.parseInt(qiNumStr);//当前追号期数
                        datestr = date;//当前追号期数日期
                        djsQi.setText("距离" + qiNumStr + "期截止还有");
                    } else {
                        djsQi.setText("距离00期截止还有");
                    }
                    // If this response lacked an issue, the values kept from an earlier fetch
                    // still pass this check.
                    if (ToolValidate.isNotEmpty(bettingNumber) && ToolValidate.isNotEmpty(datestr)) {
                        //列表为空时默认生成追号单，否则更新已有追号单的期号
                        if (lists.size() == 0){
                            // Builds defaultQi entries the same way shengZhuiHaoPlay does,
                            // starting from this response's issue.
                            int count = 0;
                            String currdate = lotteryQindTimeEntity.getBettingNumber().substring(0,lotteryQindTimeEntity.getBettingNumber().length()-3);
                            for (int i = 0; i < defaultQi; i++) {
                                SSCZhuiHaoEntity sSCTouZhuEntity = new SSCZhuiHaoEntity();
                                if (qilistnum < 120 || i == 0) {
                                    if (i != 0){
                                        qilistnum = qilistnum +1;
                                    }
                                    String qi = currdate;
                                    if (qilistnum < 10){
                                        qi = qi + "00"+qilistnum;
                                        sSCTouZhuEntity.setSingleLotteryNo("0"+qilistnum);
                                    } else if (qilistnum < 100){
                                        qi = qi + "0" +qilistnum;
                                        sSCTouZhuEntity.setSingleLotteryNo("0"+qilistnum);
                                    } else {
                                        qi = qi + qilistnum;
                                        sSCTouZhuEntity.setSingleLotteryNo(""+qilistnum);
                                    }
                                    sSCTouZhuEntity.setLotteryNo(qi);
                                }else {
                                    qilistnum = 1;
                                    currdate =ToolDate.getNextDay(currdate, "1");
                                    String qi = currdate;
                                    if (qilistnum < 10){
                                        qi = qi + "00"+qilistnum;
                                        sSCTouZhuEntity.setSingleLotteryNo("0"+qilistnum);
                                    } else if (qilistnum < 100){
                                        qi = qi + "0" +qilistnum;
                                        sSCTouZhuEntity.setSingleLotteryNo("0"+qilistnum);
                                    } else {
                                        qi = qi + qilistnum;
                                        sSCTouZhuEntity.setSingleLotteryNo(""+qilistnum);
                                    }
                                    sSCTouZhuEntity.setLotteryNo(qi);
                                }
                                sSCTouZhuEntity.setAmount(1);
                                sSCTouZhuEntity.setBetsNumber(tzNumber);//投注的号码
                                sSCTouZhuEntity.setMultiple(defaultBei);//投注的倍数
                                sSCTouZhuEntity.setTypeCode(ConstantUtil.LOTTERY_TYPE);//彩种
                                sSCTouZhuEntity.setPlayedGroupCode(playedGroupCode);//分组编码
                                sSCTouZhuEntity.setPlayedCode(playedCode);//游戏编码
                                sSCTouZhuEntity.setPlayedName(oneGradeName);//游戏名称
                                sSCTouZhuEntity.setReward(reward);//赔率
                                // defaultBei is also every entry's multiple here, so this matches
                                // the running total computed from getMultiple elsewhere.
                                if (count == 0) {
                                    count = defaultBei*zhumoney;
                                } else {
                                    count += defaultBei*zhumoney;
                                }
                                sSCTouZhuEntity.setTouMoney(count);
                                double dd = (double) ((reward * sSCTouZhuEntity.getMultiple()-count))/Float.parseFloat(""+count);
                                sSCTouZhuEntity.setYiLiLvMoney(ToolValidate.formatZhengMoney(""+dd*100));//盈利率
                                sSCTouZhuEntity.setYilingNum(reward * sSCTouZhuEntity.getMultiple() - count);//盈利金额
                                lists.add(sSCTouZhuEntity);
                                if (i == defaultQi-1) {
                                    zhAllmoneyTv.setText(""+sSCTouZhuEntity.getTouMoney());
                                }
                            }
                            zhiNengZhuiHaoAdapter.bindData(lists);
                            // The first build is the only place the adapter is attached to the
                            // ListView.
                            orderXRV.setAdapter(zhiNengZhuiHaoAdapter);
                        }else{
                            // The existing list keeps its multiples and money and gets new issue
                            // numbers starting from the fetched issue.
                            refreshZhi();
                        }

                    }
                }
            }

            // A failed request leaves the countdown, labels and list as they were.
            @Override
            public void onFailure(Call<LotteryQindTimeEntity> call, Throwable t) {
            }
        });
    }

    /**
     * 按当前期号更新已有追号单的期号
     */
    public void refreshZhi(){
        // Renumbers the existing entries from bettingNumber, using the same 120-issue wrap as the
        // builders. Multiples, stakes, profits and rates stay as they were.
        String qiNumStr = bettingNumber.substring(bettingNumber.length()-3, bettingNumber.length());//获取追号期号3位数
        String date = bettingNumber.substring(0, bettingNumber.length()-3);//获取年月日
        // A local counter is used, so qilistnum and qinum are not touched by renumbering.
        int znqilistnum = Integer.parseInt(qiNumStr);//当前追号期数
        String zndatestr = date;//当前追号期数日期
        if (ToolValidate.isNotEmpty(bettingNumber) && ToolValidate.isNotEmpty(zndatestr)) {
            String currdate = bettingNumber.substring(0,bettingNumber.length()-3);
            for (int i = 0; i < lists.size(); i++) {
                SSCZhuiHaoEntity sSCTouZhuEntity = lists.get(i);
                if (znqilistnum < 120 || i == 0) {
                    if (i != 0){
                        znqilistnum = znqilistnum +1;
                    }
                    String qi = currdate;
                    if (znqilistnum < 10){
                        qi = qi + "00"+znqilistnum;
                        sSCTouZhuEntity.setSingleLotteryNo("0"+znqilistnum);
                    } else if (znqilistnum < 100){
                        qi = qi + "0" +znqilistnum;
                        sSCTouZhuEntity.setSingleLotteryNo("0"+znqilistnum);
                    } else {
                        qi = qi + znqilistnum;
                        sSCTouZhuEntity.setSingleLotteryNo(""+znqilistnum);
                    }
                    sSCTouZhuEntity.setLotteryNo(qi);
                }else {
                    znqilistnum = 1;
                    currdate =ToolDate.getNextDay(currdate, "1");
                    String qi = currdate;
                    if (znqilistnum < 10){
                        qi = qi + "00"+znqilistnum;
                        sSCTouZhuEntity.setSingleLotteryNo("0"+znqilistnum);
                    } else if (znqilistnum < 100){
                        qi = qi + "0" +znqilistnum;
                        sSCTouZhuEntity.setSingleLotteryNo("0"+znqilistnum);
                    } else {
                        qi = qi + znqilistnum;
                        sSCTouZhuEntity.setSingleLotteryNo(""+znqilistnum);
                    }
                    sSCTouZhuEntity.setLotteryNo(qi);
                }
            }
        }
        // The selection is cleared after renumbering.
        zhiNengZhuiHaoAdapter.setPosition(-1);
        zhiNengZhuiHaoAdapter.notifyDataSetChanged();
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
    protected void onRestart() {
        // Coming back from another screen, such as the payment screen, fetches the issue again so
        // the plan starts at the current issue.
        super.onRestart();
        refreshQiAndDate();
    }


    @Override
    public void onEnd(CountdownView cv) {
        // The tag set in initView identifies this countdown, and only a tagged countdown raises
        // the prompt.
        Object djstag = cv.getTag(R.id.djs_countdown);
        if (djstag != null) {
            // The issue is fetched again only when the user confirms the prompt, not the moment
            // the countdown ends.
            ToolSweetDialog.showConfirmClickDG(this, "温馨提示", "当前投注期号已经改变~", "确定", new SweetAlertDialog.OnSweetClickListener() {
                @Override
                public void onClick(SweetAlertDialog sweetAlertDialog) {
                    // Kept so that onResume can close this dialog and fetch again if it is still
                    // showing then.
                    sweetDialog = sweetAlertDialog;
                    refreshQiAndDate();
                    sweetAlertDialog.dismiss();
                }
            });
        }
    }

    @Override
    public void refreshData(int selectposition) {
        this.selectposition = selectposition;
        itemUpadate();
    }
}

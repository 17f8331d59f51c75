/*
 * Manages a list of pending lottery bets kept in the shared static ConstantUtil.TOUZHU_LIST, shown
 * in a recycler view whose rows can be deleted or opened for editing. Bets come from a
 * manual-selection screen or from a random pick built here, and the totals are recalculated from
 * that list whenever it or the period and multiple fields change. The total cost is the bet count
 * times 2 times periods times multiple. With one bet, the chase button forwards to a chase screen.
 * The next button checks login and the inputs, then forwards the totals to a payment screen. Other
 * screens change the same static list and maps, so returning here redraws the list and recomputes
 * the totals.
 */
package com.obnonia.renmaituanJinguoZhang.lottery.ui;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.jcodecraeer.xrecyclerview.XRecyclerView;
import com.obnonia.renmaituanJinguoZhang.LoginBeginActivity;
import com.obnonia.renmaituanJinguoZhang.R;
import com.obnonia.renmaituanJinguoZhang.base.BaseMapActivity;
import com.obnonia.renmaituanJinguoZhang.base.BaseRvAdapter;
import com.obnonia.renmaituanJinguoZhang.base.BaseRvViewHolder;
import com.obnonia.renmaituanJinguoZhang.base.Operation;
import com.obnonia.renmaituanJinguoZhang.common.ConstantUtil;
import com.obnonia.renmaituanJinguoZhang.lottery.entity.LotteryEntityUtil;
import com.obnonia.renmaituanJinguoZhang.lottery.entity.LotteryQindTimeEntity;
import com.obnonia.renmaituanJinguoZhang.lottery.entity.LotteryRequestEntity;
import com.obnonia.renmaituanJinguoZhang.util.ToolToast;
import com.obnonia.renmaituanJinguoZhang.util.ToolValidate;
import com.obnonia.renmaituanJinguoZhang.util.converter.DataEngine;
import com.obnonia.renmaituanJinguoZhang.util.converter.NetWorkService;
import com.obnonia.renmaituanJinguoZhang.widget.TitleBar;
import com.obnonia.renmaituanJinguoZhang.widget.togglebutton.ToggleButton;

import java.util.LinkedHashMap;
import java.util.Map;
import java.util.Set;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Also acts as the click listener for the selection, clear, chase and next controls, which all go
 * through onClick.
 */
public class LotteryYuYueActivity extends BaseMapActivity implements View.OnClickListener {
    private XRecyclerView orderXRV;
    private BaseRvAdapter baseRvAdapter;
    private LinearLayoutManager layoutManager;
    /**
     * Sum of each bet's own cost, rebuilt from zero by setViewData; the displayed total is
     * computed separately from allzhu.
     */
    private int allmoney = 0;
    /**
     * Sum of bet counts over the shared list, rebuilt by setViewData and sent as "amount" on the
     * next step.
     */
    private int allzhu = 0;
    private TextView nextTv, allmoneyTv, allzhuTv, checkbox, zhuihaoTv;
    private boolean isCheck = false;
    private ToggleButton zhToggle;
    /**
     * Starts false, so the toggle is off on a fresh screen; it is overwritten from the toggle on
     * the next step and sent as afterWinningStop.
     */
    private boolean defaultStop = false;
    private EditText allQiEt, allBeiEt;

    private RelativeLayout shou_select_rl, ji_select_rl, clear_rl;
    private View rvbottom_yuyue;

    @Override
    public void config(Bundle savedInstanceState) {
        themeStyle = TitleBar.THEME_STYLE.WHITE_STYLE;
    }

    @Override
    public int bindLayout() {
        return R.layout.activity_lottery_yuyue;
    }

    @Override
    public void initParms(Bundle parms) {

    }

    @Override
    public void initView(View view, Bundle savedInstanceState) {
        // Clearing the shared list before finishing keeps the pending bets from carrying into the
        // next visit, because the list outlives this activity.
        initBackTitleBar("彩票预约", Gravity.CENTER, R.color.base_home_lottery_black, new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                ConstantUtil.TOUZHU_LIST.clear();
                finish();
            }
        });
        setButtomLine(0);

        // Inflated with no parent because XRecyclerView attaches it as the footer below.
        rvbottom_yuyue = LayoutInflater.from(this).inflate(R.layout.rvbottom_yuyue, null);

        orderXRV = (XRecyclerView) findViewById(R.id.yuyue_list);
        layoutManager = new LinearLayoutManager(this);
        layoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        orderXRV.setLayoutManager(layoutManager);
        orderXRV.setRefreshProgressStyle(22);
        orderXRV.setLoadingMoreProgressStyle(7);
        orderXRV.setArrowImageView(R.mipmap.iconfont_downgrey);
        // Pull-to-refresh and load-more are both off, so the list shows only what is in the shared
        // list.
        orderXRV.setLoadingMoreEnabled(false);
        orderXRV.setPullRefreshEnabled(false);
        orderXRV.setFootView(rvbottom_yuyue);
        initRvItemData();
        // The adapter is bound to the shared list itself, so additions or removals made here or by
        // other screens appear after notifyDataSetChanged.
        baseRvAdapter.bindData(ConstantUtil.TOUZHU_LIST);
        orderXRV.setAdapter(baseRvAdapter);
        orderXRV.refresh();


        zhToggle = (ToggleButton) findViewById(R.id.zh_toggle);
        if (defaultStop) {
            zhToggle.setToggleOn();
        } else {
            zhToggle.setToggleOff();
        }

        shou_select_rl = (RelativeLayout) findViewById(R.id.shou_select_rl);
        ji_select_rl = (RelativeLayout) findViewById(R.id.ji_select_rl);
        clear_rl = (RelativeLayout) findViewById(R.id.clear_rl);
        shou_select_rl.setOnClickListener(this);
        ji_select_rl.setOnClickListener(this);
        clear_rl.setOnClickListener(this);

        allQiEt = (EditText) findViewById(R.id.all_qi_et);
        allQiEt.addTextChangedListener(qi_tw);
        allBeiEt = (EditText) findViewById(R.id.all_bei_et);
        allBeiEt.addTextChangedListener(bei_tw);
        allmoneyTv = (TextView) findViewById(R.id.allmoney_tv);
        allzhuTv = (TextView) findViewById(R.id.allzhu_tv);
        nextTv = (TextView) findViewById(R.id.next_tv);
        nextTv.setOnClickListener(this);

        zhuihaoTv = (TextView) findViewById(R.id.zhuihao_tv);
        // setCompoundDrawables draws with the drawable's own bounds, so the 45x45 bounds must be
        // set first or the icon has no size.
        Drawable da1 = getResources().getDrawable(R.mipmap.icon_add);
        da1.setBounds(0, 0, 45, 45);
        zhuihaoTv.setCompoundDrawables(null, da1, null, null);
        zhuihaoTv.setOnClickListener(this);
        // Runs after both EditTexts are found because setViewData reads them; with empty fields
        // periods and multiple count as 0, so the total starts at 0.
        setViewData();
    }

    @Override
    protected void onRestart() {
        super.onRestart();
        // Screens opened from here can change the shared list, so the totals and rows are
        // refreshed when the user comes back.
        setViewData();
        baseRvAdapter.notifyDataSetChanged();
    }

    /**
     * 显示总金额总注数
     */
    private void setViewData() {
        allmoney = 0;
        allzhu = 0;
        // Each entry stores its cost and count as strings; parseInt throws on any non-numeric
        // value.
        for (LotteryRequestEntity lotteryRequestEntity : ConstantUtil.TOUZHU_LIST) {
            allmoney = allmoney + Integer.parseInt(lotteryRequestEntity.getAllMoney());
            allzhu = allzhu + Integer.parseInt(lotteryRequestEntity.getAllZhu());
        }

        String qi = allQiEt.getText().toString();
        int qinum = 0;
        if (ToolValidate.isNotEmpty(qi)) {
            qinum = Integer.parseInt(qi);
        }
        String bei = allBeiEt.getText().toString();
        int beinum = 0;
        if (ToolValidate.isNotEmpty(bei)) {
            beinum = Integer.parseInt(bei);
        }
        // Each bet unit costs 2, e.g. 5 bets over 10 periods at multiple 3 gives 5*2*10*3 = 300;
        // an empty period or multiple field makes the total 0.
        allmoneyTv.setText(allzhu * 2 * qinum * beinum + "");
        allzhuTv.setText("共" + allzhu + "注");
    }

    private TextWatcher qi_tw = new TextWatcher() {
        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {

        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {

        }

        @Override
        public void afterTextChanged(Editable s) {
            // A bare "0" is replaced by "1"; that setText fires afterTextChanged again, which then
            // sees "1" and only recalculates. Empty text is left as is.
            String str = allQiEt.getText().toString();
            if (ToolValidate.isNotEmpty(str)) {
                if ("0".equals(str)) {
                    allQiEt.setText("1");
                }
            }
            setViewData();
        }
    };

    private TextWatcher bei_tw = new TextWatcher() {
        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {

        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {

        }

        @Override
        public void afterTextChanged(Editable s) {
            // Same rule as the period watcher: "0" becomes "1", and empty keeps the total at 0.
            String str = allBeiEt.getText().toString();
            if (ToolValidate.isNotEmpty(str)) {
                if ("0".equals(str)) {
                    allBeiEt.setText("1");
                }
            }
            setViewData();
        }
    };

    /**
     * 列表显示的数据
     */
    private void initRvItemData() {
        baseRvAdapter = new BaseRvAdapter<LotteryRequestEntity>(this, R.layout.rvitem_yuyue_item) {
            @Override
            public void convert(BaseRvViewHolder holder, final LotteryRequestEntity listBean, final int position) {
                // Numbers are stored with "," between positions and "_" between digits in one
                // position, e.g. "1_2,5" is shown as "1 2|5".
                holder.setTvText(R.id.tv_number, listBean.getTzNumber().replace(",", "|").replace("_", " "));
                holder.setTvText(R.id.tv_total, listBean.getOneGradeName() + "   " + listBean.getAllZhu() + "注" + "  共" + listBean.getAllMoney() + "个游戏币");
                holder.setOnClickListener(R.id.iv_delete, new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Removes by the position captured at bind time; notifyDataSetChanged then
                        // rebinds every row, so the other rows' captured positions are renewed.
                        ConstantUtil.TOUZHU_LIST.remove(position);
                        baseRvAdapter.notifyDataSetChanged();
                        setViewData();
                    }
                });
                holder.itemView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        // The bet's selection map is handed over through shared static state,
                        // while its category codes and list index go as parameters so the target
                        // screen can find this entry.
                        ConstantUtil.YUYUE_SZHU_MAP = listBean.getTouzhuMap();
                        Operation op = new Operation(LotteryYuYueActivity.this);
                        op.addParameter("oneCode", listBean.getOnePop().getCode());
                        op.addParameter("twoCode", listBean.getTwoPop().getCode());
                        op.addParameter("yuyue_index", position);
                        op.forward(LotteryShiShiCaiSeectivity.class);
                    }
                });
            }
        };
    }

    @Override
    public void doBusiness(Context mContext) {

    }


    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.checkbox:
                if (!isCheck) {
                    checkbox.setBackgroundResource(R.mipmap.icon_check_on);
                    isCheck = true;
                } else {
                    checkbox.setBackgroundResource(R.mipmap.icon_check_off);
                    isCheck = false;
                }
                break;
            case R.id.shou_select_rl:
                //选择手注
                getOperation().forward(LotteryShiShiCaictivity.class);
                break;
            case R.id.ji_select_rl:
                //机选
                jiselect();
                break;
            case R.id.clear_rl:
                //清空字段
                ConstantUtil.TOUZHU_LIST.clear();
                baseRvAdapter.notifyDataSetChanged();
                allmoneyTv.setText("0");
                allzhuTv.setText("共0注");
                break;
            case R.id.zhuihao_tv:
                //追号选择
                if (ConstantUtil.TOUZHU_LIST.size() > 0) {
                    if (ConstantUtil.TOUZHU_LIST.size() == 1) {
                        LotteryRequestEntity lotteryRequestEntity = ConstantUtil.TOUZHU_LIST.get(0);
                        Operation op = new Operation(LotteryYuYueActivity.this);
                        op.addParameter("tzNumber", lotteryRequestEntity.getTzNumber());
                        // Passes the bet's own cost for one period at multiple 1, which the chase
                        // screen multiplies by its own periods and multiples (the displayed total,
                        // already times this screen's periods and multiple, was passed before).
                        op.addParameter("zhumoney", lotteryRequestEntity.getAllMoney());
                        op.addParameter("playedGroupCode", lotteryRequestEntity.getOnePop().getCode());
                        op.addParameter("oneGradeName", lotteryRequestEntity.getOnePop().getName());
                        op.addParameter("playedCode", lotteryRequestEntity.getTwoPop().getCode());
                        // The reward string is converted with Integer.valueOf, which throws if it
                        // is not a whole number.
                        op.addParameter("reward", Integer.valueOf(lotteryRequestEntity.getTwoPop().getReward()));
                        op.forward(LotteryZhuiHaoActivity.class);
                    } else {
                        ToolToast.showShort(this, "暂时只支持一注号码追号~");
                    }
                } else {
                    ToolToast.showShort(this, "请选择一注号码~");
                }
                break;
            case R.id.next_tv:
                //下一步
                if (!ConstantUtil.ISLOGIN) {
                    ToolToast.showShort(this, "请先登录！");
                    getOperation().forward(LoginBeginActivity.class);
                    finish();
                    return;
                }
                if (ConstantUtil.TOUZHU_LIST.size() > 0) {
                    String allQiVa = allQiEt.getText().toString();
                    if (!ToolValidate.isNotEmpty(allQiVa)) {
                        ToolToast.showShort(this, "请输入连续购买期数~");
                        return;
                    }

                    // The period count is capped at 800; only its emptiness and this cap are
                    // checked before forwarding.
                    if (Integer.parseInt(allQiVa) > 800) {
                        ToolToast.showShort(this, "最多连续买800期~");
                        return;
                    }

                    String allBeiVa = allBeiEt.getText().toString();
                    if (!ToolValidate.isNotEmpty(allBeiVa)) {
                        ToolToast.showShort(this, "请输入投注倍数~");
                        return;
                    }
                    // The toggle is read only at this point, so its state is kept in defaultStop
                    // for this instance.
                    defaultStop = zhToggle.isopen();
                    Operation op = new Operation(LotteryYuYueActivity.this);
                    op.addParameter("oneGradeName", "时时彩");
                    op.addParameter("amount", allzhu + "");
                    // Sends the displayed total, which already includes periods and multiple,
                    // rather than the per-bet sum.
                    op.addParameter("allMoney", allmoneyTv.getText().toString() + "");
                    op.addParameter("allqi", allQiEt.getText().toString());
                    op.addParameter("allbei", allBeiEt.getText().toString());
                    op.addParameter("type", 1);
                    op.addParameter("afterWinningStop", defaultStop);
                    op.forward(LotteryYuYueToPayActivity.class);
                } else {
                    ToolToast.showShort(this, "当前没有投注，请至少选择一注~");
                }

                break;
        }
    }

    /**
     * Adds one randomly picked bet at the top of the list. doShake is given the shared selection
     * map and the current second-grade play, then that map is read back. Each position's chosen
     * keys are turned into labels through LIST_NUM, joined by "_" within a position and by ","
     * between positions. Example: positions {"3"} and {"0","5"} give "L3,L0_L5", where Ln is
     * LIST_NUM at index n.
     */
    private void jiselect() {
        LotteryEntityUtil.doShake(this, ConstantUtil.SZHU_MAP, ConstantUtil.TWO_GRADE_POP);
        String pingNum = "";
        Set<Map.Entry<String, LinkedHashMap<String, String>>> entrySet = ConstantUtil.SZHU_MAP.entrySet();//获取所有键值对对象的集合
        for (Map.Entry<String, LinkedHashMap<String, String>> entry : entrySet) {
            LinkedHashMap<String, String> vas = entry.getValue();
            Set<Map.Entry<String, String>> entryTwo = vas.entrySet();
            // Adds the comma only once something has been written, so the first position has no
            // leading separator.
            if (ToolValidate.isNotEmpty(pingNum)) {
                pingNum = pingNum + ",";
            }
            String pingtwonum = "";
            for (Map.Entry<String, String> twoentry : entryTwo) {
                String twokey = twoentry.getKey();
                // pingtwonum only records whether this position already has a digit, so that "_"
                // goes between digits and not before the first.
                if (ToolValidate.isNotEmpty(pingtwonum)) {
                    pingNum = pingNum + "_" + ConstantUtil.LIST_NUM.get(Integer.parseInt(twokey));
                } else {
                    pingNum = pingNum + ConstantUtil.LIST_NUM.get(Integer.parseInt(twokey));
                }
                pingtwonum = twokey;
            }
        }
        LotteryRequestEntity requestEntity = new LotteryRequestEntity();
        if (ConstantUtil.TOUZHU_LIST.size() > 0) {
            // Both branches give size + 1, e.g. two pending bets give id 3.
            requestEntity.setId(ConstantUtil.TOUZHU_LIST.size() + 1);
        } else {
            requestEntity.setId(1);
        }
        LinkedHashMap<String, LinkedHashMap<String, String>> map = new LinkedHashMap<>();
        // putAll copies only the outer map: later key changes to SZHU_MAP leave this bet alone,
        // but the inner per-position maps are the same objects.
        map.putAll(ConstantUtil.SZHU_MAP);
        requestEntity.setOneGradeName(ConstantUtil.ONE_GRADE_POP.getName());
        requestEntity.setOnePop(ConstantUtil.ONE_GRADE_POP);
        requestEntity.setTwoPop(ConstantUtil.TWO_GRADE_POP);
        requestEntity.setTzNumber(pingNum);
        requestEntity.setListnum(ConstantUtil.LIST_NUM);
        requestEntity.setTouzhuMap(map);
        if (ConstantUtil.SZHU_MAP.size() > 0) {
            // Bet count is the product of digits chosen per position, e.g. 1 and 2 digits give 2
            // bets costing 4; an empty selection map gives 0 and 0.
            int allCount = 1;
            for (Map.Entry<String, LinkedHashMap<String, String>> entry : entrySet) {
                LinkedHashMap<String, String> vas = entry.getValue();
                allCount = allCount * vas.size();
            }
            requestEntity.setAllMoney(allCount * 2 + "");
            requestEntity.setAllZhu(allCount + "");
        } else {
            requestEntity.setAllMoney("0");
            requestEntity.setAllZhu("0");
        }
        // Inserted at index 0 so the newest pick is listed first; the totals are then recomputed
        // from the whole list.
        ConstantUtil.TOUZHU_LIST.add(0, requestEntity);
        baseRvAdapter.notifyDataSetChanged();
        setViewData();
    }


    /**
     * 请求时间期数刷新
     */
    private void refreshTenList() {
        // The token is sent as a Bearer authorization header, and "CQSSC" selects the lottery
        // whose period and time are requested.
        Call<LotteryQindTimeEntity> call = DataEngine.getServiceApiByClass(NetWorkService.class).regreshQiAndDate("Bearer " + ConstantUtil.TOKEN, "CQSSC");
        // enqueue runs the request asynchronously; the body is read only when it is non-null, and
        // a failure is ignored.
        call.enqueue(new Callback<LotteryQindTimeEntity>() {
            @Override
            public void onResponse(Call<LotteryQindTimeEntity> call, Response<LotteryQindTimeEntity> response) {
                if (response.body() != null) {
                    LotteryQindTimeEntity entity = response.body();
                }
            }

            @Override
            public void onFailure(Call<LotteryQindTimeEntity> call, Throwable t) {

            }
        });
    }
}

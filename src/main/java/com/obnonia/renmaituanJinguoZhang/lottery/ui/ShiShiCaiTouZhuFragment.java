/*
 * Shows a betting screen for a fixed game code: a list of recent draw results, two countdown rows
 * and one row of selectable numbers for each position of the current play. initView binds the
 * views and builds two recycler adapters. refreshTenList loads the results asynchronously, and the
 * countdowns it starts call back into onEnd, which loads them again. Picks from grid taps, the
 * shake sensor and the shake button all land in sZhuMap, and rebinding the position rows
 * recomputes the bet count and price from it. doNext checks the picks, queues a request in
 * ConstantUtil.TOUZHU_LIST and opens the next screen. refreshTouZhu relies on the views and
 * adapters that initView creates.
 */
package com.obnonia.renmaituanJinguoZhang.lottery.ui;

import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.hardware.Sensor;
import android.hardware.SensorManager;
import android.media.AudioManager;
import android.media.Ringtone;
import android.media.RingtoneManager;
import android.net.Uri;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.jcodecraeer.xrecyclerview.XRecyclerView;
import com.obnonia.renmaituanJinguoZhang.MyApplication;
import com.obnonia.renmaituanJinguoZhang.R;
import com.obnonia.renmaituanJinguoZhang.base.BaseFragment;
import com.obnonia.renmaituanJinguoZhang.base.BaseRvAdapter;
import com.obnonia.renmaituanJinguoZhang.base.BaseRvViewHolder;
import com.obnonia.renmaituanJinguoZhang.common.ConstantUtil;
import com.obnonia.renmaituanJinguoZhang.lottery.adapter.LotteryGridViewAdapter;
import com.obnonia.renmaituanJinguoZhang.lottery.entity.LotteryEntityUtil;
import com.obnonia.renmaituanJinguoZhang.lottery.entity.LotteryJiFenEntity;
import com.obnonia.renmaituanJinguoZhang.lottery.entity.LotteryRequestEntity;
import com.obnonia.renmaituanJinguoZhang.lottery.entity.LotteryTenHistoryEntity;
import com.obnonia.renmaituanJinguoZhang.lottery.entity.SSCNumInfoEntity;
import com.obnonia.renmaituanJinguoZhang.lottery.entity.SSCPlayedEntity;
import com.obnonia.renmaituanJinguoZhang.lottery.entity.SSCPlayedGroupEntity;
import com.obnonia.renmaituanJinguoZhang.lottery.entity.SSCPlayedNumEntity;
import com.obnonia.renmaituanJinguoZhang.util.ToolFresco;
import com.obnonia.renmaituanJinguoZhang.util.ToolNetwork;
import com.obnonia.renmaituanJinguoZhang.util.ToolPhone;
import com.obnonia.renmaituanJinguoZhang.util.ToolToast;
import com.obnonia.renmaituanJinguoZhang.util.ToolValidate;
import com.obnonia.renmaituanJinguoZhang.util.converter.DataEngine;
import com.obnonia.renmaituanJinguoZhang.util.converter.NetWorkService;
import com.obnonia.renmaituanJinguoZhang.widget.countdownview.CountdownView;
import com.obnonia.renmaituanJinguoZhang.widget.gridview.MyGridView;
import com.obnonia.renmaituanJinguoZhang.widget.sensor.ShakeListener;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Acts as the click listener for the clear, next, prize, miss and shake controls and as the end
 * listener for both countdown views; onClick and onEnd tell the sources apart by view id and tag.
 */
public class ShiShiCaiTouZhuFragment extends BaseFragment implements View.OnClickListener , CountdownView.OnCountdownEndListener{
    private TextView sscZhuCountTv;
    private TextView sscZhuMoneyTv;
    private TextView sscInfoTv;
    /**
     * Play group passed in by refreshTouZhu; doNext copies its name and the object itself into the
     * queued request.
     */
    private SSCPlayedGroupEntity oneGradePop;
    /**
     * Detailed play whose position list defines the bet rows; doCountZhu compares against its row
     * count and doNext walks its rows, so both dereference it once any pick exists.
     */
    private SSCPlayedEntity twoGradePop;
    private TextView sscInfosTv;
    private XRecyclerView tenXRV;
    private View bottomView;
    private View rvheader;
    private XRecyclerView orderXRV;
    //试试彩投注数据表
    private List<SSCPlayedNumEntity> datas = new ArrayList<>();
    /**
     * Adapter for the position rows; every notifyDataSetChanged on it rebinds each row through
     * convert, which also recomputes the totals.
     */
    private BaseRvAdapter baseRvAdapter;
    private LinearLayoutManager layoutManager;
    private LinearLayoutManager tenlayoutManager;
    private BaseRvAdapter tenbaseRvAdapter;
    private ImageView newTimeImg;
    /**
     * Backing list of the results adapter; refreshTenList appends to it, so every caller except
     * doBusiness clears it first to avoid duplicated rows.
     */
    private List<LotteryTenHistoryEntity.LotteryRecordDataBean> list = new ArrayList<>();
    private int topheight = 0;
    private ImageView twoNewTimeImg;
    /**
     * Miss statistics per number, handed unchanged to each row's grid adapter; isMissVisible
     * decides whether the grid shows them.
     */
    private LinkedHashMap<String, SSCNumInfoEntity> missMap;
    private boolean isMissVisible = false;
    /**
     * Numbers of the position row bound most recently: each convert replaces it, and onClickZhu
     * and doNext read whatever value it holds at that moment.
     */
    private List<String> listnum;
    //试试彩投注的Map集合(选择的号码)
    private LinkedHashMap<String, LinkedHashMap<String, String>> sZhuMap = new LinkedHashMap<>();
    private CountdownView newCountdown;
    private TextView newQi;
    private TextView newZhiTv;
    private CountdownView twoNewCountdown;
    private TextView twoNewQi;
    private TextView twoNewZhiTv;
    private ImageView oneJfPrize;
    private ImageView oneJfHuan;
    private TextView oneJfVa;
    private ImageView twoJfPrize;
    private ImageView twoJfHuan;
    private TextView twoJfVa;
    private ImageView threeJfPrize;
    private ImageView threeJfHuan;
    private TextView threeJfVa;
    private LinearLayout jfJinduLl;
    private TextView jfJinduVa;
    private LayoutInflater mInflater;
    private List<LotteryJiFenEntity> jifenImg;
    private TextView jfAllNum;
    private LinearLayout twoTenLl;
    private TextView sscMissTv;
    private LinearLayout sscClearLl;
    private LinearLayout sscNextLl;
    private LinearLayout ten_his_ll;
    private ProgressBar jfPregress;
    /**
     * The user's points, compared with each prize's required points and used as the progress value
     * in setJiFenImaData.
     */
    private int integral;
    private SensorManager manager;
    /**
     * Recreated on every onResume and unregistered in onPause, so only one shake listener is
     * registered at a time.
     */
    private ShakeListener listener;
    private TextView sscShakeTv;

    /**
     * Most recent tone played; the shake handlers check it so that a new tone starts only when
     * none exists or the last one has stopped.
     */
    private Ringtone mRingtone;
    /**
     * Number entry passed to each grid adapter together with the miss statistics.
     */
    private SSCNumInfoEntity maxMissNumEntity;

    /**
     * The title argument is ignored; each call returns a new, empty fragment.
     */
    public static ShiShiCaiTouZhuFragment getInstance(String title){
        return new ShiShiCaiTouZhuFragment();
    }

    @Override
    public int bindLayout() {
        return R.layout.fragment_shishicai_touzhu;

    }

    @Override
    public void initParams(Bundle params) {


    }

    @Override
    public void doBusiness(Context mContext) {
        // First load of the recent results; loadDataOnce skips its first call, so this is the only
        // fetch at start-up.
        refreshTenList();
    }
//刷新玩法数据并清空已选号码
    public void refreshTouZhu(SSCPlayedGroupEntity oneGradePop, SSCPlayedEntity twoGradePop, LinkedHashMap<String, SSCNumInfoEntity> missMap, SSCNumInfoEntity maxMissNumEntity,List<LotteryJiFenEntity> jifenImg,int integral) {
        // Replaces the current play and resets everything that depends on it: picks, rows, rule
        // texts, totals and the prize area. If the new play has no position list, the rows of the
        // previous play stay bound.
        this.oneGradePop=oneGradePop;
        this.twoGradePop=twoGradePop;
        this.missMap=missMap;
        this.missMap=missMap;
        this.maxMissNumEntity=maxMissNumEntity;
        // Picks are cleared before the rows are rebound, so no row of the new play shows numbers
        // picked under the old one.
        sZhuMap.clear();
        if (twoGradePop.getPlayedNumberResponseList() != null) {
            baseRvAdapter.bindData(twoGradePop.getPlayedNumberResponseList());
            baseRvAdapter.notifyDataSetChanged();
        }
        sscInfosTv.setText(twoGradePop.getInfoSimple());
        sscInfoTv.setText(twoGradePop.getInfo());
        // Totals are reset to zero directly because the cleared map would make doCountZhu show
        // zero anyway.
        sscZhuCountTv.setText("0");
        sscZhuMoneyTv.setText("0");
        this.jifenImg=jifenImg;
        this.integral=integral;
        setJiFenImaData();

    }

    /**
     * 刷新最近开奖记录
     */
    public void regreshten() {
        super.onStart();
        // Cleared first because the response callback appends to the list instead of replacing it.
        list.clear();
        refreshTenList();

    }

    /**
     * Lets loadDataOnce skip its first call, since doBusiness already fetched the results at that
     * point.
     */
    private boolean isfirst=true;
    @Override
    public void loadDataOnce() {

        // Every call after the first clears and reloads the results list.
        if(!isfirst){
            list.clear();
            refreshTenList();
        }else{
            isfirst=false;
        }

    }

    /**
     * Fills three prize slots from jifenImg entries 0, 1 and 2; a slot without an entry gets an
     * empty image path and "0积分". A slot's exchange icon is visible only when its required points
     * are at most integral, e.g. 300 required and 450 held shows it. Afterwards the points label
     * is moved along the progress bar.
     */
    private void setJiFenImaData() {
        if(jifenImg!=null){
            if(jifenImg.size()>=1){
                LotteryJiFenEntity lotteryJiFenEntity = jifenImg.get(0);
                ToolFresco.glideLiPinImage(getActivity(), lotteryJiFenEntity.getCommodityImag(), oneJfPrize);
                oneJfVa.setText(lotteryJiFenEntity.getRequiredProductFraction()+"积分");
                // parseInt throws NumberFormatException unless the required points come as a
                // decimal integer string.
                int numduan = Integer.parseInt(lotteryJiFenEntity.getRequiredProductFraction());
                if(numduan<=integral){
                    oneJfVa.setBackgroundResource(R.drawable.bg_yellow_hot_btn);
                    oneJfHuan.setVisibility(View.VISIBLE);
                }else{
                    oneJfVa.setBackgroundResource(R.drawable.bg_yellow_hot_btn);
                    oneJfHuan.setVisibility(View.GONE);
                }
            }else{
                ToolFresco.glideLiPinImage(getActivity(), "", oneJfPrize);
                oneJfVa.setText("0积分");
                oneJfVa.setBackgroundResource(R.drawable.bg_yellow_hot_btn);
                oneJfHuan.setVisibility(View.GONE);
            }
            if(jifenImg.size()>=2){
                LotteryJiFenEntity lotteryJiFenEntity = jifenImg.get(1);
                ToolFresco.glideLiPinImage(getActivity(), lotteryJiFenEntity.getCommodityImag(), twoJfPrize);
                twoJfVa.setText(lotteryJiFenEntity.getRequiredProductFraction()+"积分");
                twoJfVa.setBackgroundResource(R.drawable.bg_yellow_hot_btn);
                int numduan = Integer.parseInt(lotteryJiFenEntity.getRequiredProductFraction());
                if(numduan<=integral){
                    twoJfVa.setBackgroundResource(R.drawable.bg_yellow_hot_btn);
                    twoJfHuan.setVisibility(View.VISIBLE);
                }else{
                    twoJfVa.setBackgroundResource(R.drawable.bg_yellow_hot_btn);
                    twoJfHuan.setVisibility(View.GONE);
                }
            }else{
                ToolFresco.glideLiPinImage(getActivity(), "", twoJfPrize);
                twoJfVa.setText("0积分");
                twoJfVa.setBackgroundResource(R.drawable.bg_yellow_hot_btn);
                twoJfHuan.setVisibility(View.GONE);
            }
            if(jifenImg.size()>=3){
                LotteryJiFenEntity lotteryJiFenEntity = jifenImg.get(2);
                ToolFresco.glideLiPinImage(getActivity(), lotteryJiFenEntity.getCommodityImag(), threeJfPrize);
                threeJfVa.setText(lotteryJiFenEntity.getRequiredProductFraction()+"积分");
                threeJfVa.setBackgroundResource(R.drawable.bg_yellow_hot_btn);
                // The third prize's required points become both the progress maximum and the total
                // shown at the end of the bar.
                jfPregress.setMax(Integer.parseInt(lotteryJiFenEntity.getRequiredProductFraction()));
                jfAllNum.setText(lotteryJiFenEntity.getRequiredProductFraction());
                int numduan = Integer.parseInt(lotteryJiFenEntity.getRequiredProductFraction());
                if(numduan<=integral){
                    threeJfVa.setBackgroundResource(R.drawable.bg_yellow_hot_btn);
                    threeJfHuan.setVisibility(View.VISIBLE);
                }else{
                    threeJfVa.setBackgroundResource(R.drawable.bg_yellow_hot_btn);
                    threeJfHuan.setVisibility(View.GONE);
                }
            }else{
                ToolFresco.glideLiPinImage(getActivity(), "", threeJfPrize);
                threeJfVa.setText("0积分");
                threeJfVa.setBackgroundResource(R.drawable.bg_yellow_hot_btn);
                threeJfHuan.setVisibility(View.GONE);
                // With fewer than three prizes the bar falls back to a maximum of 100 and a total
                // of "0".
                jfPregress.setMax(100);
                jfAllNum.setText("0");
            }
        }else{
            // A null prize list shows the local placeholder image in all three slots and zero for
            // every value.
            oneJfPrize.setImageResource(R.mipmap.jifen_lipin);
            oneJfVa.setText("0积分");
            oneJfVa.setBackgroundResource(R.drawable.bg_yellow_hot_btn);
            oneJfHuan.setVisibility(View.GONE);
            twoJfPrize.setImageResource(R.mipmap.jifen_lipin);
            twoJfVa.setText("0积分");
            twoJfVa.setBackgroundResource(R.drawable.bg_yellow_hot_btn);
            twoJfHuan.setVisibility(View.GONE);
            threeJfPrize.setImageResource(R.mipmap.jifen_lipin);
            threeJfVa.setText("0积分");
            threeJfVa.setBackgroundResource(R.drawable.bg_yellow_hot_btn);
            threeJfHuan.setVisibility(View.GONE);
            jfPregress.setMax(100);
            jfAllNum.setText("0");
            jfJinduVa.setText("0");
        }

        // ProgressBar clamps the value to its maximum, so points above the third prize's
        // requirement show a full bar.
        jfPregress.setProgress(integral);
        jfJinduVa.setText(""+integral);
        LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT,ViewGroup.LayoutParams.WRAP_CONTENT);
        if(jfPregress.getMax()>0){
            // The bar is taken as 580/640 of the screen width, and the label margin is that width
            // scaled by integral/max, evaluated left to right with integer division. On a 1080 px
            // screen: 580*1080/640 = 978, then 978*500/1000 = 489 for 500 of 1000 points.
            int count=580*ToolPhone.getScreenWidth(MyApplication.getContext())/640*integral/jfPregress.getMax();
            if(integral>0){
                int all=580*ToolPhone.getScreenWidth(MyApplication.getContext())/640;
                // begin is the bar's left inset, (screen width − bar width)/2; for 1080 px that is
                // (1080−978)/2 = 51.
                int begin=(ToolPhone.getScreenWidth(MyApplication.getContext())-all)/2;
                // The margin never falls below the bar's left edge: with 50 of 1000 points count
                // is 978*50/1000 = 48, which is at most 51, so the margin becomes 51.
                if(count<=begin){
                    layoutParams.setMargins(begin, 0,0,0);
                }else{
                    layoutParams.setMargins(count, 0,0,0);
                }
            }else{
                // Zero or negative points put the label at a fixed 40 px margin.
                layoutParams.setMargins(40, 0,0,0);
            }
        }else{
            // A zero maximum skips the division above and uses the same 40 px margin.
            layoutParams.setMargins(40, 0,0,0);
        }
        jfJinduVa.setLayoutParams(layoutParams);
    }


    @Override
    public void initView(View view, Bundle savedInstanceState) {
        // Kept for onResume and onPause, which register and unregister the shake listener on it.
        manager = (SensorManager) getActivity().getSystemService(Context.SENSOR_SERVICE);
        sscClearLl = (LinearLayout)findViewById(R.id.ssc_clear_ll);
        sscClearLl.setOnClickListener(this);
        sscNextLl = (LinearLayout)findViewById(R.id.ssc_next_ll);
        sscNextLl.setOnClickListener(this);

        //顶部左侧数据显示区域
        sscZhuCountTv = (TextView)findViewById(R.id.ssc_zhuCount_tv);
        sscZhuMoneyTv = (TextView)findViewById(R.id.ssc_zhuMoney_tv);
        sscInfoTv = (TextView)findViewById(R.id.ssc_info_tv);
        orderXRV = (XRecyclerView)findViewById(R.id.lottery_list);
        newQi = (TextView) findViewById(R.id.new_qi);//0312期
        newTimeImg = (ImageView) findViewById(R.id.new_time_img);//倒计时图标
        newCountdown = (CountdownView) findViewById(R.id.new_countdown);//倒计时
        // The tag is stored under the view's own id as key; onEnd identifies which countdown
        // finished by which keyed tag is non-null.
        newCountdown.setTag(R.id.new_countdown,"new_countdown");
        newCountdown.setOnCountdownEndListener(this);
        newZhiTv = (TextView) findViewById(R.id.new_zhi_tv);
        ten_his_ll = (LinearLayout)findViewById(R.id.ten_his_ll);

        //最新的第二期
        twoTenLl = (LinearLayout)findViewById(R.id.two_ten_ll);
        twoNewQi = (TextView) findViewById(R.id.two_new_qi);// 123期
        twoNewTimeImg = (ImageView) findViewById(R.id.two_new_time_img);//第二个倒计时图标
        twoNewCountdown = (CountdownView) findViewById(R.id.two_new_countdown);//第二个倒计时
        twoNewZhiTv = (TextView) findViewById(R.id.two_new_zhi_tv);
        twoNewCountdown.setTag(R.id.two_new_countdown,"two_new_countdown");
        twoNewCountdown.setOnCountdownEndListener(this);

        //礼品积分控件
        oneJfPrize = (ImageView) findViewById(R.id.one_jf_prize);
        oneJfPrize.setOnClickListener(this);
        oneJfVa = (TextView) findViewById(R.id.one_jf_va);
        oneJfHuan = (ImageView) findViewById(R.id.one_jf_huan);
        twoJfPrize = (ImageView) findViewById(R.id.two_jf_prize);
        twoJfPrize.setOnClickListener(this);
        twoJfVa = (TextView) findViewById(R.id.two_jf_va);
        twoJfHuan = (ImageView) findViewById(R.id.two_jf_huan);
        threeJfPrize = (ImageView) findViewById(R.id.three_jf_prize);
        threeJfPrize.setOnClickListener(this);
        threeJfVa = (TextView) findViewById(R.id.three_jf_va);
        threeJfHuan = (ImageView) findViewById(R.id.three_jf_huan);
        jfJinduLl = (LinearLayout) findViewById(R.id.jf_jindu_ll);
        jfJinduVa = (TextView) findViewById(R.id.jf_jindu_va);
        jfPregress = (ProgressBar) findViewById(R.id.jf_pregress);
        jfAllNum = (TextView) findViewById(R.id.jf_all_num);

        sscMissTv = (TextView) findViewById(R.id.ssc_miss_tv);//显示遗漏
        sscMissTv.setOnClickListener(this);
        // 设置图片大小
        Drawable da1 = getResources().getDrawable(R.mipmap.ssc_miss_icon);
        da1.setBounds(0,0,40,38);//必须设置图片大小，否则不显示
        sscMissTv.setCompoundDrawables(da1, null, null, null);

        sscShakeTv = (TextView) findViewById(R.id.ssc_shake_tv);//显示摇摇
        sscShakeTv.setOnClickListener(this);
        // 设置图片大小
        Drawable da2 = getResources().getDrawable(R.mipmap.shake_icon_on);
        da2.setBounds(0,0,40,38);//必须设置图片大小，否则不显示
        sscShakeTv.setCompoundDrawables(da2, null, null, null);

        sscInfosTv = (TextView)findViewById(R.id.ssc_infos_tv);
        tenXRV=(XRecyclerView)findViewById(R.id.lottery_ten_list);
        //最近开奖记录列表设置数据项
        inittenRvItemData();
        //RecycleView设置布局样式
        tenlayoutManager = new LinearLayoutManager(getActivity());
        tenlayoutManager.setSmoothScrollbarEnabled(true);
        //设置RecycleView布局横向（还是纵向）
        tenlayoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        tenXRV.setLayoutManager(tenlayoutManager);
        tenXRV.setRefreshProgressStyle(22);
        tenXRV.setLoadingMoreProgressStyle(7);
        tenXRV.setArrowImageView(R.mipmap.iconfont_downgrey);
        // Paging and pull-to-refresh are both off; the list only changes through refreshTenList.
        tenXRV.setLoadingMoreEnabled(false);
        tenXRV.setPullRefreshEnabled(false);
        tenXRV.setAdapter(tenbaseRvAdapter);
        // Binds the same list instance that the network callback later appends to, so
        // notifyDataSetChanged is enough to show new results.
        tenbaseRvAdapter.bindData(list);
        tenbaseRvAdapter.notifyDataSetChanged();

        //RecycleView设置布局样式
        layoutManager = new LinearLayoutManager(getActivity());
        layoutManager.setSmoothScrollbarEnabled(true);
        //设置RecycleView布局横向（还是纵向）
        layoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        orderXRV.setLayoutManager(layoutManager);
        orderXRV.setRefreshProgressStyle(22);
        orderXRV.setLoadingMoreProgressStyle(7);
        orderXRV.setArrowImageView(R.mipmap.iconfont_downgrey);
        orderXRV.setHasFixedSize(true);
        orderXRV.setNestedScrollingEnabled(false);
        orderXRV.setPullRefreshEnabled(false);
        //投注区列表设置数据项
        initRvItemData();
        orderXRV.setAdapter(baseRvAdapter);
        // Starts with the empty datas list; refreshTouZhu later binds the play's position rows
        // instead.
        baseRvAdapter.bindData(datas);
        baseRvAdapter.notifyDataSetChanged();


    }

    @Override
    public void onResume() {
        // The anonymous listener closes over sZhuMap and twoGradePop, so a shake uses whatever
        // play was set last.
        listener = new ShakeListener(getActivity()) {
            @Override
            public void randomCure() {
                // doShake fills the picks at random for the current play; the rebind and
                // doCountZhu below then show them and their totals.
                LotteryEntityUtil.doShake(getActivity(), sZhuMap, twoGradePop);
                sZhuMap.entrySet();
                // The loop runs once per keyed position but starts a new tone only when none
                // exists or the last one has stopped; each started tone blocks the thread for 200
                // ms in playTone.
                for (int i = 0; i < sZhuMap.size(); i++) {
                    if(mRingtone==null){
                        playTone();
                    }else if(!mRingtone.isPlaying()){
                        playTone();
                    }
                }
                baseRvAdapter.notifyDataSetChanged();
                doCountZhu();
            }
        };
        // Registered at the fastest sensor rate while resumed; onPause removes the same instance,
        // so shake events are not handled while the fragment is paused.
        manager.registerListener(listener, manager.getDefaultSensor(Sensor.TYPE_ACCELEROMETER), SensorManager.SENSOR_DELAY_FASTEST);
        super.onResume();
    }

    @Override
    public void onPause() {
        manager.unregisterListener(listener);
        super.onPause();
    }

    /**
     * Each bind builds the row's number grid and then recomputes the totals; since the pick
     * handlers only call notifyDataSetChanged, this rebind is how the count and price follow every
     * pick.
     */
    private void initRvItemData() {
        //投注区列表设置数据项
        baseRvAdapter = new BaseRvAdapter<SSCPlayedNumEntity>(getActivity(), R.layout.rvitem_touzhu_bottom) {

            @Override
            public void convert(BaseRvViewHolder holder, SSCPlayedNumEntity listBean, final int position) {
                setZhuNumberList(holder, listBean,position);
                doCountZhu();
            }
        };
    }

    //试试彩投注时间倒计时结束事件
    @Override
    public void onEnd(CountdownView cv) {
        // Either countdown reaching zero clears the results and fetches them again, which also
        // restarts both countdowns from the new response.
        Object newCountdowntag=cv.getTag(R.id.new_countdown);
        if(newCountdowntag!=null){
            list.clear();
            refreshTenList();
        }
        Object twoCountdowntag=cv.getTag(R.id.two_new_countdown);
        if(twoCountdowntag!=null){
            list.clear();
            refreshTenList();
        }
    }
    //获取最新的十条开奖记录
    private void refreshTenList() {
        Call<LotteryTenHistoryEntity> call;
        // With a stored token the request carries a "Bearer " authorization header; otherwise the
        // variant without a token is used, and both ask for the same game code.
        if(ToolValidate.isNotEmpty(ConstantUtil.TOKEN)){
            call = DataEngine.getServiceApiByClass(NetWorkService.class).getTenList("Bearer " + ConstantUtil.TOKEN,"CQSSC");
        }else{
            call = DataEngine.getServiceApiByClass(NetWorkService.class).getTenList("CQSSC");
        }
        // enqueue runs the call asynchronously; on Android, Retrofit delivers onResponse on the
        // main thread, which is why the callback can update views directly.
        call.enqueue(new Callback<LotteryTenHistoryEntity>() {
            @Override
            public void onResponse(Call<LotteryTenHistoryEntity> call, Response<LotteryTenHistoryEntity> response) {
                if(response.body()!=null){
                    LotteryTenHistoryEntity lotteryTenHistoryEntity = response.body();
                    // Appends the returned records, so the list is correct only if the caller
                    // cleared it first.
                    list.addAll(lotteryTenHistoryEntity.getLotteryRecordData());
                    tenbaseRvAdapter.bindData(list);
                    tenbaseRvAdapter.notifyDataSetChanged();
                    // The timer block runs only when ToolValidate.isNotEmpty accepts both lotteryTime
                    // and threshold; otherwise the whole timer row is hidden. lotteryTime and
                    // surplusSeconds must be decimal integer strings, or parseInt throws inside
                    // the callback.
                    if(ToolValidate.isNotEmpty(lotteryTenHistoryEntity.getLotteryTime())&&ToolValidate.isNotEmpty(lotteryTenHistoryEntity.getThreshold())){
                        ten_his_ll.setVisibility(View.VISIBLE);
                        //开奖倒计时小于投注截止倒计时时，先显示开奖期
                        int lotteryTime = Integer.parseInt(lotteryTenHistoryEntity.getLotteryTime());
                        int surplusSeconds  = Integer.parseInt(lotteryTenHistoryEntity.getSurplusSeconds());
                        Integer.parseInt(lotteryTenHistoryEntity.getThreshold());
                        // Whichever countdown is shorter goes in the top row. With lotteryTime 30
                        // and surplusSeconds 120 the top row counts 30 s to the draw of
                        // lotteryNumber ("后开奖") and the bottom row 120 s to the betting cutoff of
                        // bettingNumber ("后截止投注"); with 120 and 30 the rows swap.
                        if(lotteryTime<surplusSeconds){
                            if(list.size()>0){
                                LotteryTenHistoryEntity.LotteryRecordDataBean lotteryRecordDataBean = list.get(list.size() - 1);
                                if(lotteryRecordDataBean.equals(lotteryTenHistoryEntity.getLotteryNumber())){
                                    ten_his_ll.setVisibility(View.GONE);
                                }else{
                                    ten_his_ll.setVisibility(View.VISIBLE);
                                }
                            }
                            //这个是开奖的
                            if(ToolValidate.isNotEmpty(lotteryTenHistoryEntity.getLotteryNumber())){
                                // Only the last three characters of the issue number are shown,
                                // e.g. "1234567" becomes "567期"; a non-empty number shorter than
                                // three characters makes substring throw.
                                String str = lotteryTenHistoryEntity.getLotteryNumber().substring(lotteryTenHistoryEntity.getLotteryNumber().length() - 3, lotteryTenHistoryEntity.getLotteryNumber().length());
                                newQi.setText(str+"期");
                            }else{
                                newQi.setText("000期");
                            }
                            newZhiTv.setText("后开奖");

                            if(ToolValidate.isNotEmpty(lotteryTenHistoryEntity.getLotteryTime())){
                                // Server values are in seconds and CountdownView takes
                                // milliseconds, so 30 becomes 30000.
                                long newTime = Long.parseLong(lotteryTenHistoryEntity.getLotteryTime())*1000;
                                newCountdown.start(newTime);
                            }else{
                                newCountdown.start(0);
                            }

                            if(ToolValidate.isNotEmpty(lotteryTenHistoryEntity.getBettingNumber())){
                                String str = lotteryTenHistoryEntity.getBettingNumber().substring(lotteryTenHistoryEntity.getBettingNumber().length() - 3, lotteryTenHistoryEntity.getBettingNumber().length());
                                twoNewQi.setText(str+"期");
                            }else{
                                twoNewQi.setText("000期");
                            }
                            twoNewZhiTv.setText("后截止投注");

                            // A missing value starts the countdown at zero; it still ends and
                            // calls onEnd, which triggers another fetch.
                            if(ToolValidate.isNotEmpty(lotteryTenHistoryEntity.getSurplusSeconds())){
                                long newTime = Long.parseLong(lotteryTenHistoryEntity.getSurplusSeconds())*1000;
                                twoNewCountdown.start(newTime);
                            }else{
                                twoNewCountdown.start(0);
                            }

                        }else{

                            if(ToolValidate.isNotEmpty(lotteryTenHistoryEntity.getBettingNumber())){
                                String str = lotteryTenHistoryEntity.getBettingNumber().substring(lotteryTenHistoryEntity.getBettingNumber().length() - 3, lotteryTenHistoryEntity.getBettingNumber().length());
                                newQi.setText(str+"期");
                            }else{
                                newQi.setText("000期");
                            }
                            newZhiTv.setText("后截止投注");

                            if(ToolValidate.isNotEmpty(lotteryTenHistoryEntity.getSurplusSeconds())){
                                long newTime = Long.parseLong(lotteryTenHistoryEntity.getSurplusSeconds())*1000;
                                newCountdown.start(newTime);
                            }else{
                                newCountdown.start(0);
                            }

                            if(ToolValidate.isNotEmpty(lotteryTenHistoryEntity.getLotteryNumber())){
                                String str = lotteryTenHistoryEntity.getLotteryNumber().substring(lotteryTenHistoryEntity.getLotteryNumber().length() - 3, lotteryTenHistoryEntity.getLotteryNumber().length());
                                twoNewQi.setText(str+"期");
                            }else{
                                twoNewQi.setText("000期");
                            }
                            twoNewZhiTv.setText("后开奖");

                            if(ToolValidate.isNotEmpty(lotteryTenHistoryEntity.getLotteryTime())){
                                long newTime = Long.parseLong(lotteryTenHistoryEntity.getLotteryTime())*1000;
                                twoNewCountdown.start(newTime);
                            }else{
                                twoNewCountdown.start( 0);
                            }

                        }

                    }else{
                        ten_his_ll.setVisibility(View.GONE);
                    }
                }
            }

            // On failure nothing changes: the list stays as the caller left it and the countdowns
            // keep their previous state.
            @Override
            public void onFailure(Call<LotteryTenHistoryEntity> call, Throwable t) {

            }
        });
    }

    //动态号码区域
    public void setZhuNumberList(BaseRvViewHolder holder, SSCPlayedNumEntity listBean, final int bottompostion) {

        if("1".equals(listBean.getPosition())){
            holder.setTvText(R.id.ssc_weishu_tv,"个");
            holder.setIsVisible(R.id.wei_ll,View.VISIBLE);
        }else if("2".equals(listBean.getPosition())){
            holder.setTvText(R.id.ssc_weishu_tv,"十");
            holder.setIsVisible(R.id.wei_ll,View.VISIBLE);
        }else if("3".equals(listBean.getPosition())){
            holder.setTvText(R.id.ssc_weishu_tv,"百");
            holder.setIsVisible(R.id.wei_ll,View.VISIBLE);
        }else if("4".equals(listBean.getPosition())){
            holder.setTvText(R.id.ssc_weishu_tv,"千");
            holder.setIsVisible(R.id.wei_ll,View.VISIBLE);
        }else if("5".equals(listBean.getPosition())){
            holder.setTvText(R.id.ssc_weishu_tv,"万");
            holder.setIsVisible(R.id.wei_ll,View.VISIBLE);
        }else{
            holder.setIsVisible(R.id.wei_ll,View.GONE);
        }

        MyGridView gv = (MyGridView)holder.getView(R.id.lottery_gv);
        final LotteryGridViewAdapter lotteryGridViewAdapter = new LotteryGridViewAdapter(getActivity());
        //每个玩法下面的选择号码
        listnum = new ArrayList<>();
        if (ToolValidate.isNotEmpty(listBean.getRegion())) {
            if (listBean.getRegion().contains(",")) {
                String[] regions = listBean.getRegion().split(",");
                for (int i = 0; i < regions.length; i++) {
                    listnum.add(regions[i]);
                }
            } else if (listBean.getRegion().contains("-")) {
                String[] regions = listBean.getRegion().split("-");
                int min = Integer.parseInt(regions[0]);
                int max = Integer.parseInt(regions[1]);
                for (int i = min; i <= max; i++) {
                    listnum.add(i + "");
                }
            }

        }
        // A shared global set on every row bind, so it ends up holding the numbers of the last row
        // bound.
        ConstantUtil.LIST_NUM=listnum;
        //listBean.getPosition()：每个玩法的位数，sZhuMap，每个玩法选择的号码
        if(sZhuMap.containsKey(listBean.getPosition().trim())){
            lotteryGridViewAdapter.setData(listnum,missMap,isMissVisible, maxMissNumEntity,listBean.getPosition(),sZhuMap.get(listBean.getPosition().trim()),listBean);
        }else{
            lotteryGridViewAdapter.setData(listnum,missMap,isMissVisible, maxMissNumEntity,listBean.getPosition(),null,listBean);
        }

        lotteryGridViewAdapter.setClickListener(new LotteryGridViewAdapter.LotteryGvOnclickListener() {
            @Override
            public void onClickZhu(String weinum, String selectnum, SSCPlayedNumEntity obj) {
                // Only positions with activate equal to 1 accept picks; any other value shows a
                // toast and leaves the picks unchanged.
                if(obj.getActivate()==1){
                    //判断是否是设置的是否可以超过选择的号码个数
                    //每个玩法的投注个数
                    String selectNum = obj.getSelectNum();
                    // selectNum reads as "min-max" and needs a dash, or selectNums[1] throws; a
                    // max of 0 means no cap beyond the size of listnum at click time.
                    String[] selectNums = selectNum.split("-");
                    Integer.parseInt(selectNums[0]);
                    int selectMax=Integer.parseInt(selectNums[1]);
                    if(selectMax==0){
                        selectMax=listnum.size();
                    }
                    if(sZhuMap.containsKey(weinum.trim())){
                        // A tap is allowed while the position is below its cap, or when the number
                        // is already picked so it can be removed; with "1-3" a fourth distinct
                        // pick shows the "最多选择" toast.
                        if(sZhuMap.get(weinum.trim()).size()<selectMax||sZhuMap.get(weinum.trim()).containsKey(selectnum.trim())){
                            //判断上移下移
                            if("up".equals(obj.getSyncDirection())){
                                yes_Wei_Up_Opertion(weinum,selectnum,obj);
                            }else if("down".equals(obj.getSyncDirection())){
                                yes_Wei_Down_Opertion(weinum,selectnum,obj);
                            }else{
                                LinkedHashMap<String, String> map = sZhuMap.get(weinum.trim());
                                if(map.containsKey(selectnum.trim())){
                                    map.remove(selectnum.trim());
                                    sZhuMap.put(weinum.trim(),map);
                                }else{
                                    map.put(selectnum.trim(),selectnum.trim());
                                    sZhuMap.put(weinum.trim(),map);
                                }
                                baseRvAdapter.notifyDataSetChanged();
                            }

                        }else{
                            ToolToast.showShort(getActivity(),LotteryEntityUtil.getWeiText(obj.getPosition())+"位最多选择"+selectMax+"个号码~");
                        }
                    }else{
                        //判断上移下移
                        if("up".equals(obj.getSyncDirection())){
                            no_Wei_Up_Opertion(weinum.trim(),selectnum.trim(),obj);
                        }else if("down".equals(obj.getSyncDirection())){
                            no_Wei_Down_Opertion(weinum.trim(),selectnum.trim(),obj);
                        }else{
                            LinkedHashMap<String, String> map = new LinkedHashMap<>();
                            map.put(selectnum,selectnum);
                            sZhuMap.put(weinum,map);
                            baseRvAdapter.notifyDataSetChanged();
                        }

                    }
                }else{
                    ToolToast.showShort(getActivity(),LotteryEntityUtil.getWeiText(obj.getPosition())+"不可以选择投注号码~");
                }


            }
        });



        // A row of exactly four numbers uses four columns; every other size uses five.
        if (listnum.size() == 4) {
            gv.setNumColumns(4);
        } else {
            gv.setNumColumns(5);
        }
        gv.setAdapter(lotteryGridViewAdapter);

    }

    //号码已经选择了，向下滚动
    public void yes_Wei_Down_Opertion(String weinum, String selectnum, SSCPlayedNumEntity obj) {
        //获取上下玩法
        if(ToolValidate.isNotEmpty(LotteryEntityUtil.getUpOrDown(obj.getPosition(),false))){
            //如果包含，删除
            LinkedHashMap<String, String> map = sZhuMap.get(weinum.trim());
            if(map.containsKey(selectnum.trim())){
                map.remove(selectnum.trim());
                sZhuMap.put(weinum.trim(),map);
                //这边是向下转移，向下的数据也要删除
                if(sZhuMap.containsKey(LotteryEntityUtil.getUpOrDown(obj.getPosition(),false))){
                    LinkedHashMap<String, String> mapup = sZhuMap.get(LotteryEntityUtil.getUpOrDown(obj.getPosition(), false));
                    if(mapup.containsKey(selectnum.trim())){
                        mapup.remove(selectnum.trim());
                        sZhuMap.put(LotteryEntityUtil.getUpOrDown(obj.getPosition(), false),mapup);
                    }
                }
                baseRvAdapter.notifyDataSetChanged();
                //如果没包含，添加
            }else{
                map.put(selectnum.trim(),selectnum.trim());
                sZhuMap.put(weinum,map);
                //这边直接把上面的添加到下面
                if(sZhuMap.containsKey(LotteryEntityUtil.getUpOrDown(obj.getPosition(), false))){
                    LinkedHashMap<String, String> mapup = sZhuMap.get(LotteryEntityUtil.getUpOrDown(obj.getPosition(), false));
                    if(!mapup.containsKey(selectnum.trim())){
                        mapup.put(selectnum.trim(),selectnum.trim());
                        sZhuMap.put(LotteryEntityUtil.getUpOrDown(obj.getPosition(), false),mapup);
                    }
                }else{
                    LinkedHashMap<String, String> mapup = new LinkedHashMap<>();
                    mapup.put(selectnum.trim(),selectnum.trim());
                    sZhuMap.put(LotteryEntityUtil.getUpOrDown(obj.getPosition(), false),mapup);
                }

                baseRvAdapter.notifyDataSetChanged();
            }

        }else{
            // With no neighbour below, only the clicked position's own pick is toggled.
            LinkedHashMap<String, String> mapup = sZhuMap.get(weinum.trim());
            if(mapup.containsKey(selectnum.trim())){
                mapup.remove(selectnum.trim());
            }else{
                mapup.put(selectnum.trim(),selectnum.trim());
            }
            baseRvAdapter.notifyDataSetChanged();
        }
    }

    //号码已经选择了，向上滚动
    public void yes_Wei_Up_Opertion(String weinum, String selectnum, SSCPlayedNumEntity obj) {
        //获取上下玩法
        if(ToolValidate.isNotEmpty(LotteryEntityUtil.getUpOrDown(obj.getPosition(),true))){
            //如果包含，删除
            LinkedHashMap<String, String> map = sZhuMap.get(weinum.trim());
            if(map.containsKey(selectnum.trim())){
                map.remove(selectnum.trim());
                sZhuMap.put(weinum.trim(),map);
                //这边是向上转移，向上的数据也要删除
                if(sZhuMap.containsKey(LotteryEntityUtil.getUpOrDown(obj.getPosition(),true))){
                    LinkedHashMap<String, String> mapup = sZhuMap.get(LotteryEntityUtil.getUpOrDown(obj.getPosition(), true));
                    if(mapup.containsKey(selectnum.trim())){
                        mapup.remove(selectnum.trim());
                        sZhuMap.put(LotteryEntityUtil.getUpOrDown(obj.getPosition(), true),mapup);
                    }
                }
                baseRvAdapter.notifyDataSetChanged();
                //如果没包含，添加
            }else{
                map.put(selectnum.trim(),selectnum.trim());
                sZhuMap.put(weinum,map);
                //这边直接把上面的添加到下面
                if(sZhuMap.containsKey(LotteryEntityUtil.getUpOrDown(obj.getPosition(), true))){
                    LinkedHashMap<String, String> mapup = sZhuMap.get(LotteryEntityUtil.getUpOrDown(obj.getPosition(), true));
                    if(!mapup.containsKey(selectnum.trim())){
                        mapup.put(selectnum.trim(),selectnum.trim());
                        sZhuMap.put(LotteryEntityUtil.getUpOrDown(obj.getPosition(), true),mapup);
                    }
                }else{
                    LinkedHashMap<String, String> mapup = new LinkedHashMap<>();
                    mapup.put(selectnum.trim(),selectnum.trim());
                    sZhuMap.put(LotteryEntityUtil.getUpOrDown(obj.getPosition(), true),mapup);
                }

                baseRvAdapter.notifyDataSetChanged();
            }

        }else{
            // As in the downward case, only the clicked position's own pick is toggled.
            LinkedHashMap<String, String> mapup = sZhuMap.get(weinum.trim());
            if(mapup.containsKey(selectnum.trim())){
                mapup.remove(selectnum.trim());
            }else{
                mapup.put(selectnum.trim(),selectnum.trim());
            }
            baseRvAdapter.notifyDataSetChanged();
        }
    }

    //号码没有选择，向上滚动
    public void no_Wei_Up_Opertion(String weinum, String selectnum, SSCPlayedNumEntity obj) {

        LinkedHashMap<String, String> mapup = new LinkedHashMap<>();
        mapup.put(selectnum.trim(),selectnum.trim());
        sZhuMap.put(weinum,mapup);
        //获取上下玩法
        if(ToolValidate.isNotEmpty(LotteryEntityUtil.getUpOrDown(obj.getPosition(),true))){

            //这边直接把上面的添加到下面
            if(sZhuMap.containsKey(LotteryEntityUtil.getUpOrDown(obj.getPosition(), true))){
                LinkedHashMap<String, String> map = sZhuMap.get(LotteryEntityUtil.getUpOrDown(obj.getPosition(), true));
                if(!map.containsKey(selectnum.trim())){
                    map.put(selectnum.trim(),selectnum.trim());
                    sZhuMap.put(LotteryEntityUtil.getUpOrDown(obj.getPosition(), true),map);
                }
            }else{
                LinkedHashMap<String, String> map = new LinkedHashMap<>();
                map.put(selectnum.trim(),selectnum.trim());
                sZhuMap.put(LotteryEntityUtil.getUpOrDown(obj.getPosition(), true),map);
            }

            baseRvAdapter.notifyDataSetChanged();


        }

    }


    //号码没有选择，向下滚动
    public void no_Wei_Down_Opertion(String weinum, String selectnum, SSCPlayedNumEntity obj) {
        LinkedHashMap<String, String> mapup = new LinkedHashMap<>();
        mapup.put(selectnum.trim(),selectnum.trim());
        sZhuMap.put(weinum,mapup);
        //获取上下玩法
        if(ToolValidate.isNotEmpty(LotteryEntityUtil.getUpOrDown(obj.getPosition(),false))){
            //这边直接把上面的添加到下面
            if(sZhuMap.containsKey(LotteryEntityUtil.getUpOrDown(obj.getPosition(), false))){
                LotteryEntityUtil.getUpOrDown(obj.getPosition(), false);
                LinkedHashMap<String, String> map = sZhuMap.get(LotteryEntityUtil.getUpOrDown(obj.getPosition(), false));
                if(!map.containsKey(selectnum.trim())){
                    map.put(selectnum.trim(),selectnum.trim());
                    sZhuMap.put(LotteryEntityUtil.getUpOrDown(obj.getPosition(), false),map);
                }
            }else{
                LinkedHashMap<String, String> map = new LinkedHashMap<>();
                map.put(selectnum.trim(),selectnum.trim());
                sZhuMap.put(LotteryEntityUtil.getUpOrDown(obj.getPosition(), false),map);
            }

            baseRvAdapter.notifyDataSetChanged();


        }
    }

    //投注最近十条记录的数据
    private void inittenRvItemData() {
        //最近开奖记录列表设置数据项
        tenbaseRvAdapter = new BaseRvAdapter<LotteryTenHistoryEntity.LotteryRecordDataBean>(getActivity(), R.layout.rvitem_touzhu_top) {

            @Override
            public void convert(BaseRvViewHolder holder, final LotteryTenHistoryEntity.LotteryRecordDataBean listBean, final int postion) {
                if(ToolValidate.isNotEmpty(listBean.getOfficialNumber())){
                    // A non-empty issue number shorter than three characters makes substring
                    // throw.
                    String str = listBean.getOfficialNumber().substring(listBean.getOfficialNumber().length() - 3, listBean.getOfficialNumber().length());
                    holder.setTvText(R.id.his_qi,str+"期");
                }else{
                    holder.setTvText(R.id.his_qi,"000期");
                }
                if(ToolValidate.isNotEmpty(listBean.getLotteryData())){
                    String replace = listBean.getLotteryData().replace(","," ");
                    holder.setTvText(R.id.his_num,replace);
                }else{
                    holder.setTvText(R.id.his_num,"0 0 0 0 0");
                }
            }
        };

    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Stops a tone still playing when the view is torn down, so it does not keep sounding
        // after the screen is gone.
        if(mRingtone!=null&&mRingtone.isPlaying()){
            mRingtone.stop();
        }
    }

    /**
     * Creates a new Ringtone for the fixed URI on every call, plays it on the alarm stream and
     * replaces mRingtone with it.
     */
    private void playTone() {
        Uri uri=Uri.parse("android.resource://com.obnonia.renmaituanJinguoZhang/2131165186");
        mRingtone=RingtoneManager.getRingtone(getActivity(),uri);
        mRingtone.setStreamType(AudioManager.STREAM_ALARM);
        mRingtone.play();
        try {
            // The sleep blocks the calling thread, the UI thread when called from a click or
            // shake, for 200 ms after each tone starts.
            Thread.sleep(200);
        } catch (InterruptedException e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.ssc_clear_ll:
                doClear();
                break;
            case R.id.ssc_next_ll:
                doNext();
                break;
            case R.id.one_jf_prize:
                // A prize tap does something only when that slot has an entry and the network
                // check passes; it opens the detail screen with the prize codes and the current
                // points as a string.
                if(jifenImg!=null&&jifenImg.size()>=1){
                    LotteryJiFenEntity lotteryJiFenEntity = jifenImg.get(0);
                    if (ToolNetwork.checkNetwork()) {
                        Intent intent = new Intent(getActivity(), JiFenProductDetailActivity.class);
                        intent.putExtra("businessCode", lotteryJiFenEntity.getCommodityCode());
                        intent.putExtra("commodityClassCode", lotteryJiFenEntity.getCommodityClassCode());
                        intent.putExtra("prizeRuleCode", lotteryJiFenEntity.getPrizeRuleCode());
                        intent.putExtra("requiredProductFraction", lotteryJiFenEntity.getRequiredProductFraction());
                        intent.putExtra("integral", ""+integral);
                        getActivity().startActivity(intent);
                    }
                }
                break;
            case R.id.two_jf_prize:
                if(jifenImg!=null&&jifenImg.size()>=2){
                    LotteryJiFenEntity lotteryJiFenEntity = jifenImg.get(1);
                    if (ToolNetwork.checkNetwork()) {
                        Intent intent = new Intent(getActivity(), JiFenProductDetailActivity.class);
                        intent.putExtra("businessCode", lotteryJiFenEntity.getCommodityCode());
                        intent.putExtra("commodityClassCode", lotteryJiFenEntity.getCommodityClassCode());
                        intent.putExtra("prizeRuleCode", lotteryJiFenEntity.getPrizeRuleCode());
                        intent.putExtra("requiredProductFraction", lotteryJiFenEntity.getRequiredProductFraction());
                        intent.putExtra("integral", ""+integral);
                        getActivity().startActivity(intent);
                    }
                }
                break;

            case R.id.three_jf_prize:
                if(jifenImg!=null&&jifenImg.size()>=3){
                    LotteryJiFenEntity lotteryJiFenEntity = jifenImg.get(2);
                    if (ToolNetwork.checkNetwork()) {
                        Intent intent = new Intent(getActivity(), JiFenProductDetailActivity.class);
                        intent.putExtra("businessCode", lotteryJiFenEntity.getCommodityCode());
                        intent.putExtra("commodityClassCode", lotteryJiFenEntity.getCommodityClassCode());
                        intent.putExtra("prizeRuleCode", lotteryJiFenEntity.getPrizeRuleCode());
                        intent.putExtra("requiredProductFraction", lotteryJiFenEntity.getRequiredProductFraction());
                        intent.putExtra("requiredProductFraction", lotteryJiFenEntity.getRequiredProductFraction());
                        intent.putExtra("integral", ""+integral);
                        getActivity().startActivity(intent);
                    }
                }
                break;
            case R.id.ssc_miss_tv:
                doMiss();
                break;
            case R.id.ssc_shake_tv:
                // Same random fill as a shake; the rebind below runs convert for every row, which
                // refreshes the totals without a direct doCountZhu call.
                LotteryEntityUtil.doShake(getActivity(),sZhuMap,twoGradePop);
                for (int i = 0; i < sZhuMap.size(); i++) {
                    if(mRingtone==null){
                        playTone();
                    }else if(!mRingtone.isPlaying()){
                        playTone();
                    }
                }
                baseRvAdapter.notifyDataSetChanged();
                break;
        }
    }

    //试试彩注数计算
    private void doCountZhu() {
        if (sZhuMap.size() > 0) {
            int allCount = 1;
            int countci = 0;
            for (Map.Entry<String, LinkedHashMap<String, String>> entry : sZhuMap.entrySet()) {
                LinkedHashMap<String, String> vas = entry.getValue();
                int size = vas.size();
                allCount = allCount * size;
                countci++;
            }

            // Totals are shown only when the number of keyed positions equals the play's row
            // count; fewer keys, or extra neighbour keys, show zero.
            if (countci == twoGradePop.getPlayedNumberResponseList().size()) {
                sscZhuCountTv.setText("" + allCount);
                sscZhuMoneyTv.setText("" + allCount * 2);
            } else {
                sscZhuCountTv.setText("0");
                sscZhuMoneyTv.setText("0");
            }
        } else {
            sscZhuCountTv.setText("0");
            sscZhuMoneyTv.setText("0");
        }
    }
    //清空已选号码
    private void doClear() {
        // Only the outer map is emptied; inner maps already copied into a queued request stay
        // intact.
        sZhuMap.clear();
        baseRvAdapter.notifyDataSetChanged();
        sscZhuCountTv.setText("0");
        sscZhuMoneyTv.setText("0");
    }
    //试试彩显示遗漏
    private void doMiss() {
        // Flipping the flag alone changes nothing on screen; the rebind passes the new value to
        // every row's grid adapter.
        if (isMissVisible) {
            isMissVisible = false;
            baseRvAdapter.notifyDataSetChanged();
        } else {
            isMissVisible = true;
            baseRvAdapter.notifyDataSetChanged();
        }
    }

    //试试彩下一步操作
    private void doNext() {
        //判断如果是为空的话，直接摇摇
        if (sZhuMap.size() == 0) {
            LotteryEntityUtil.doShake(getActivity(),sZhuMap,twoGradePop);
            baseRvAdapter.notifyDataSetChanged();
            doCountZhu();
        } else {
            //判断号码注数个数是否符合要求
            //先获取当前玩详细玩法,再获取详细内容，还有位数
            boolean isHave = false;
            List<SSCPlayedNumEntity> weilist = twoGradePop.getPlayedNumberResponseList();
            if (weilist.size() > 0) {
                // First pass: any row without a key stops with a toast; isHave ends up true when
                // at least one row holds a pick.
                for (int i = 0; i < weilist.size(); i++) {
                    SSCPlayedNumEntity sscNumEntity = weilist.get(i);
                    if(!sZhuMap.containsKey(sscNumEntity.getPosition())){
                        ToolToast.showShort(getActivity(),"请至少选择一注~");
                        return;
                    }else{
                        Map<String, String> map = sZhuMap.get(sscNumEntity.getPosition());
                        if(map.size()==0){
                            if(!isHave){
                                isHave=false;
                            }
                        }else{
                           isHave=true;
                        }
                    }

                }
                // When every keyed row is empty, a random fill replaces them before the minimum
                // check below.
                if(!isHave){
                    //统一使用摇摇
                    LotteryEntityUtil.doShake(getActivity(),sZhuMap,twoGradePop);
                    baseRvAdapter.notifyDataSetChanged();
                    doCountZhu();
                }


                // Second pass enforces each row's minimum, the part of selectNum before the dash;
                // with "2-5" a single pick stops with a toast.
                for (int i = 0; i < weilist.size(); i++) {
                    SSCPlayedNumEntity sscNumEntity = weilist.get(i);
                    if(!sZhuMap.containsKey(sscNumEntity.getPosition())){
                        ToolToast.showShort(getActivity(),"请至少选择一注~");
                        return;
                    }else{
                        LinkedHashMap<String, String> map = sZhuMap.get(sscNumEntity.getPosition());
                        String selectNum = sscNumEntity.getSelectNum();
                        String[] selectNums = selectNum.split("-");
                        int selectMin=Integer.parseInt(selectNums[0]);
                        if(map.size()<selectMin){
                            ToolToast.showShort(getActivity(),"请至少选择一注~");
                            return;
                        }
                    }

                }
            } else {
                ToolToast.showShort(getActivity(),"号码列表没有内容~");
                return;
            }
            //赋值最终投注值

            //先获取号码值，拼接成一个字符串，排序按照从前到后的顺序
            ConstantUtil.SZHU_MAP=sZhuMap;
            String pingNum="";
            Set<Map.Entry<String, LinkedHashMap<String, String>>> entrys = sZhuMap.entrySet();
            // Positions are joined with "," and numbers within a position with "_", in insertion
            // order. Each key is parsed as an index into listnum, so with listnum "0" to "9" and
            // picks {"2": 3, 5; "1": 7} the result is "3_5,7". A non-numeric key makes parseInt
            // throw.
            for (Map.Entry<String, LinkedHashMap<String, String>> entry : entrys) {
                LinkedHashMap<String, String> vas = entry.getValue();
                Set<Map.Entry<String, String>> entryTwo = vas.entrySet();
                if(ToolValidate.isNotEmpty(pingNum)){
                    pingNum=pingNum+",";
                }else{
                    pingNum=pingNum+"";
                }
                String pingtwonum="";
                for (Map.Entry<String, String> twoentry : entryTwo) {
                    String twokey = twoentry.getKey();
                    if(ToolValidate.isNotEmpty(pingtwonum)){
                        pingNum=pingNum+"_"+(listnum.get(Integer.parseInt(twokey)));
                    }else{
                        pingNum=pingNum+(listnum.get(Integer.parseInt(twokey)));
                    }
                    pingtwonum=twokey;
                }
            }

            LotteryRequestEntity requestEntity  = new LotteryRequestEntity();
            // Both branches give the current queue size plus one, e.g. two queued requests give id
            // 3.
            if(ConstantUtil.TOUZHU_LIST.size()>0){
                requestEntity.setId(ConstantUtil.TOUZHU_LIST.size()+1);
            }else{
                requestEntity.setId(1);
            }

            // putAll copies the outer map, so clearing sZhuMap later keeps this request's
            // positions; the inner maps are shared, not copied.
            LinkedHashMap<String, LinkedHashMap<String, String>> map = new LinkedHashMap<>();
            map.putAll(sZhuMap);
            // Totals are read back from the text views, so they are whatever doCountZhu last
            // displayed.
            requestEntity.setAllMoney(sscZhuMoneyTv.getText().toString());
            requestEntity.setAllZhu(sscZhuCountTv.getText().toString());
            requestEntity.setOneGradeName(oneGradePop.getName());
            requestEntity.setOnePop(oneGradePop);
            requestEntity.setTwoPop(twoGradePop);
            requestEntity.setTzNumber(pingNum);
            requestEntity.setListnum(listnum);
            requestEntity.setTouzhuMap(map);
            // New requests go to the front of the shared queue.
            ConstantUtil.TOUZHU_LIST.add(0,requestEntity);
            // The picks are cleared after forwarding, so the screen starts empty when the user
            // returns.
            getOperation().forward(LotteryYuYueActivity.class);
            doClear();
        }


    }



}

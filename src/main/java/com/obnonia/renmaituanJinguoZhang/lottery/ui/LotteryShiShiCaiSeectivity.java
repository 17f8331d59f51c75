/*
 * Runs the screen where the user builds one ticket for the CQSSC lottery. It loads the play
 * groups, per-number info and the recent draws from the network. The user picks a group and play
 * from a title popup, then taps numbers per digit position or shakes the phone, and the finished
 * pick is written into a shared list entry. The picks live in sZhuMap, which maps a position key
 * to the selected number keys; it is the same object as ConstantUtil.YUYUE_SZHU_MAP, so clearing
 * it here empties that static too. Each change to the map is followed by notifyDataSetChanged on
 * the bottom list, and each row bind rebuilds that position's grid and calls doCountZhu.
 * getLotteryData must have chosen a play before the shake, count or submit paths read twoGradePop.
 */
package com.obnonia.renmaituanJinguoZhang.lottery.ui;

import android.app.Activity;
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
import android.support.v7.widget.OrientationHelper;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.jcodecraeer.xrecyclerview.XRecyclerView;
import com.obnonia.renmaituanJinguoZhang.R;
import com.obnonia.renmaituanJinguoZhang.base.BaseMapActivity;
import com.obnonia.renmaituanJinguoZhang.base.BaseRvAdapter;
import com.obnonia.renmaituanJinguoZhang.base.BaseRvViewHolder;
import com.obnonia.renmaituanJinguoZhang.common.ConstantUtil;
import com.obnonia.renmaituanJinguoZhang.lottery.adapter.LotteryGridViewAdapter;
import com.obnonia.renmaituanJinguoZhang.lottery.adapter.PopGridViewAdapter;
import com.obnonia.renmaituanJinguoZhang.lottery.entity.LotteryEntityUtil;
import com.obnonia.renmaituanJinguoZhang.lottery.entity.LotteryJiFenEntity;
import com.obnonia.renmaituanJinguoZhang.lottery.entity.LotteryRequestEntity;
import com.obnonia.renmaituanJinguoZhang.lottery.entity.LotteryTenHistoryEntity;
import com.obnonia.renmaituanJinguoZhang.lottery.entity.SSCGroupEntity;
import com.obnonia.renmaituanJinguoZhang.lottery.entity.SSCNumInfoEntity;
import com.obnonia.renmaituanJinguoZhang.lottery.entity.SSCPlayedEntity;
import com.obnonia.renmaituanJinguoZhang.lottery.entity.SSCPlayedGroupEntity;
import com.obnonia.renmaituanJinguoZhang.lottery.entity.SSCPlayedNumEntity;
import com.obnonia.renmaituanJinguoZhang.shop.ui.StoreInsideActivity;
import com.obnonia.renmaituanJinguoZhang.util.ToolFastJson;
import com.obnonia.renmaituanJinguoZhang.util.ToolFresco;
import com.obnonia.renmaituanJinguoZhang.util.ToolLog;
import com.obnonia.renmaituanJinguoZhang.util.ToolNetwork;
import com.obnonia.renmaituanJinguoZhang.util.ToolPhone;
import com.obnonia.renmaituanJinguoZhang.util.ToolToast;
import com.obnonia.renmaituanJinguoZhang.util.ToolValidate;
import com.obnonia.renmaituanJinguoZhang.util.converter.DataEngine;
import com.obnonia.renmaituanJinguoZhang.util.converter.NetWorkService;
import com.obnonia.renmaituanJinguoZhang.widget.TitleBar;
import com.obnonia.renmaituanJinguoZhang.widget.countdownview.CountdownView;
import com.obnonia.renmaituanJinguoZhang.widget.gridview.MyGridView;
import com.obnonia.renmaituanJinguoZhang.widget.sensor.ShakeListener;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;

import retrofit2.Call;
import retrofit2.Response;

/**
 * Handles the clear, next, prize, miss and shake views in one click handler, and both countdown
 * views share one end callback, which tells them apart by tag.
 */
public class LotteryShiShiCaiSeectivity extends BaseMapActivity implements View.OnClickListener, CountdownView.OnCountdownEndListener {

    private String lotteyType = "0";


    //title
    private int popOneGrad = -1;
    private int popTwoGrade = -1;
    /**
     * Adapter of the popup grid; getLotteryData gives it the group list, but attaches it to the
     * grid only when a group matching oneCode is found.
     */
    private PopGridViewAdapter poponeGridViewAdapter;
    /**
     * Title text handed to the title bar when the view is built; a group choice replaces it with
     * that group's name.
     */
    private String commonTitle = "五星玩法";

    /**
     * Content view of the play popup, inflated once in initPopView and reused by every
     * showSelectPop call.
     */
    private View pop_select_view;

    /**
     * Created on the first showSelectPop call and afterwards only shown or dismissed.
     */
    private PopupWindow selectPop;
    private MyGridView popone_gridview;

    /**
     * Current play group and the play inside it; each change is mirrored into
     * ConstantUtil.ONE_GRADE_POP and TWO_GRADE_POP, and doNext copies both into the request entry.
     */
    private SSCPlayedGroupEntity oneGradePop;
    private SSCPlayedEntity twoGradePop;


    //下方
    private LinkedHashMap<String, LinkedHashMap<String, String>> sZhuMap = new LinkedHashMap<>();//所有
    /**
     * Last getLotteryData response; the title bar's second button reads its merchant code and name
     * and does nothing while it is null.
     */
    private SSCGroupEntity sSCGroupEntity;
    /**
     * Number info keyed by each entry's number, rebuilt on every getLotteryData response and
     * handed to every row's grid adapter.
     */
    private LinkedHashMap<String, SSCNumInfoEntity> missMap;
    /**
     * Entry from the response passed unchanged to every row's grid adapter together with missMap.
     */
    private SSCNumInfoEntity maxMissNumEntity;
    private List<SSCNumInfoEntity> misslist;
    /**
     * Play groups in the same order as the popup grid, so a tapped grid position is used directly
     * as an index here.
     */
    private List<SSCPlayedGroupEntity> playedGrouList;
    private LinearLayout sscClearLl;
    private LinearLayout sscNextLl;
    /**
     * Bet count and amount labels; doNext reads their text back as the ticket totals, so they
     * carry whatever doCountZhu last wrote.
     */
    private TextView sscZhuCountTv;
    private TextView sscZhuMoneyTv;
    private TextView sscInfoTv;

    /**
     * Recent draws list at the top; pull-to-refresh and load-more are off, so only refreshTenList
     * changes it.
     */
    private XRecyclerView tenXRV;
    private LinearLayout twoTenLl;

    private ImageView oneJfPrize;
    private TextView oneJfVa;
    private ImageView twoJfPrize;
    private TextView twoJfVa;
    private ImageView threeJfPrize;
    private TextView threeJfVa;
    private ImageView oneJfHuan;
    private ImageView twoJfHuan;
    private ImageView threeJfHuan;
    private TextView jfJinduVa;
    private TextView jfAllNum;

    /**
     * Countdown header, shown only when the history response has both lotteryTime and threshold.
     */
    private LinearLayout ten_his_ll;
    private TextView newQi;
    private ImageView newTimeImg;
    /**
     * Upper countdown; it shows whichever of the two deadlines ends first.
     */
    private CountdownView newCountdown;
    private TextView newZhiTv;
    private TextView twoNewQi;
    private ImageView twoNewTimeImg;
    /**
     * Lower countdown; it shows the other deadline.
     */
    private CountdownView twoNewCountdown;
    private TextView twoNewZhiTv;
    /**
     * Bar of the user's points against the third prize's required points, or against 100 when
     * there is no third prize.
     */
    private ProgressBar jfPregress;
    private LinearLayout jfJinduLl;

    private TextView sscMissTv;
    private TextView sscShakeTv;
    private TextView sscInfosTv;
    private XRecyclerView orderXRV;
    /**
     * Shake listener, recreated on each onResume; onPause unregisters this same instance, so the
     * field must not be replaced in between.
     */
    private ShakeListener listener;
    private SensorManager manager;
    private LinearLayoutManager layoutManager;
    private LinearLayoutManager tenlayoutManager;
    private LayoutInflater inflater;
    /**
     * Bottom list adapter, one row per number position of the current play; refreshTouZhu binds it
     * to twoGradePop's position list.
     */
    private BaseRvAdapter baseRvAdapter;
    /**
     * Adapter of the recent draws list, created by inittenRvItemData and bound to list.
     */
    private BaseRvAdapter tenbaseRvAdapter;
    /**
     * Replaced on every row bind, so it refers to the grid of the row bound most recently.
     */
    private LotteryGridViewAdapter lotteryGridViewAdapter;
    /**
     * Candidate numbers of the row bound most recently; the tap handler reads it for the no-limit
     * case and doNext resolves the keys of every position against this one list.
     */
    private List<String> listnum;
    private Context mContext;
    /**
     * Points of the current play from twoGradePop.getIntegral(); compared with each prize's
     * required points, drives the progress bar and is sent as a string to the prize detail screen.
     */
    private int integral;
    /**
     * Last tone started by playTone; checked so a new tone starts only after the previous one has
     * stopped.
     */
    private Ringtone mRingtone;
    /**
     * Empty list the bottom list is bound to before any play is loaded.
     */
    private List<SSCPlayedNumEntity> datas = new ArrayList<>();

    /**
     * Recent draws; refreshTenList appends to it, so every reload except the first clears it
     * beforehand or rows would repeat.
     */
    private List<LotteryTenHistoryEntity.LotteryRecordDataBean> list = new ArrayList<>();

    private View bottomView;

    @Override
    public int bindLayout() {
        return R.layout.activity_lottery_shishicai_see;
    }

    /**
     * Uses the shared pick map rather than a fresh one, so picks already stored in
     * ConstantUtil.YUYUE_SZHU_MAP are shown on entry. All three extras must be present: a missing
     * yuyue_index throws while unboxing to int, and getLotteryData calls equals on oneCode.
     */
    @Override
    public void initParms(Bundle parms) {
        sZhuMap = ConstantUtil.YUYUE_SZHU_MAP;
        oneCode = (String) parms.get("oneCode");
        twoCode = (String) parms.get("twoCode");
        yuyue_index = (int) parms.get("yuyue_index");
    }

    /**
     * Index of the ConstantUtil.TOUZHU_LIST entry that doNext fills in.
     */
    private int yuyue_index;

    /**
     * Starts both requests; they run independently and each callback updates only its own part of
     * the screen.
     */
    @Override
    public void doBusiness(Context mContext) {
        getLotteryData();
        refreshTenList();
    }


    /**
     * Codes of the group and play to preselect when the getLotteryData response arrives.
     */
    private String oneCode;
    private String twoCode;

    /**
     * Stops a tone that is still playing so it does not keep sounding after the screen is gone.
     */
    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (mRingtone != null && mRingtone.isPlaying()) {
            mRingtone.stop();
        }
    }

    /**
     * Starts a tone from a resource in the app package and then blocks the calling thread for 200
     * ms; callers check mRingtone.isPlaying() first, so overlapping tones are not started.
     */
    private void playTone() {
        Uri uri = Uri.parse("android.resource://com.obnonia.renmaituanJinguoZhang/2131165186");
        mRingtone = RingtoneManager.getRingtone(this, uri);
        // Playing on the alarm stream makes its volume follow the alarm volume setting.
        mRingtone.setStreamType(AudioManager.STREAM_ALARM);
        mRingtone.play();
        try {
            Thread.sleep(200);
        } catch (InterruptedException e) {
            e.printStackTrace();
        }
    }


    private int topheight = 0;



    @Override
    public void config(Bundle savedInstanceState) {
        // Selects the white title bar theme.
        themeStyle = TitleBar.THEME_STYLE.WHITE_STYLE;
    }


    /**
     * Whether the grids show the number info; doMiss flips it and every row bind passes it to the
     * grid adapter.
     */
    private boolean isMissVisible = true;

    /**
     * The inflater must be set before initPopView inflates the popup layout. The first title
     * listener toggles the popup; the second opens the merchant's store page once lottery data has
     * arrived.
     */
    @Override
    public void initView(View view, Bundle savedInstanceState) {
        inflater = LayoutInflater.from(this);
        initLeftShiShiCaiPopBar(commonTitle, new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                showSelectPop(pop_select_view);
            }
        }, new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (sSCGroupEntity != null)
                    checkCommodityNum(sSCGroupEntity.getMerchantCode(), sSCGroupEntity.getMerchantName());
            }
        });
        // Popup first, then the lower section; neither needs network data, which fills them later.
        initPopView();
        initBelowOfTitle();
    }

    /**
     * Opens the store screen with the merchant code as businessCode and the merchant name as name.
     */
    private void checkCommodityNum(String businessCode, String name) {
        Intent intent = new Intent(this, StoreInsideActivity.class);
        intent.putExtra("businessCode", businessCode);
        intent.putExtra("name", name);
        startActivity(intent);
    }


    /**
     * Binds every view under the title, hooks up the click and countdown listeners, and sets up
     * both lists on empty data for the network callbacks to fill.
     */
    private void initBelowOfTitle() {
        manager = (SensorManager) this.getSystemService(Activity.SENSOR_SERVICE);
        sscClearLl = (LinearLayout) findViewById(R.id.ssc_clear_ll);
        sscClearLl.setOnClickListener(this);
        sscNextLl = (LinearLayout) findViewById(R.id.ssc_next_ll);
        sscNextLl.setOnClickListener(this);
        sscZhuCountTv = (TextView) findViewById(R.id.ssc_zhuCount_tv);
        sscZhuMoneyTv = (TextView) findViewById(R.id.ssc_zhuMoney_tv);
        sscInfoTv = (TextView) findViewById(R.id.ssc_info_tv);
        orderXRV = (XRecyclerView) findViewById(R.id.lottery_list);

        newQi = (TextView) findViewById(R.id.new_qi);
        newTimeImg = (ImageView) findViewById(R.id.new_time_img);
        newCountdown = (CountdownView) findViewById(R.id.new_countdown);
        // Each countdown stores a tag under its own view id as key; onEnd asks for each key, and
        // only the view that stored it returns a value.
        newCountdown.setTag(R.id.new_countdown, "new_countdown");
        newCountdown.setOnCountdownEndListener(this);
        newZhiTv = (TextView) findViewById(R.id.new_zhi_tv);

        ten_his_ll = (LinearLayout) findViewById(R.id.ten_his_ll);
        twoTenLl = (LinearLayout) findViewById(R.id.two_ten_ll);
        twoNewQi = (TextView) findViewById(R.id.two_new_qi);
        twoNewTimeImg = (ImageView) findViewById(R.id.two_new_time_img);
        twoNewCountdown = (CountdownView) findViewById(R.id.two_new_countdown);
        twoNewZhiTv = (TextView) findViewById(R.id.two_new_zhi_tv);

        twoNewCountdown.setTag(R.id.two_new_countdown, "two_new_countdown");
        twoNewCountdown.setOnCountdownEndListener(this);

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

        sscMissTv = (TextView) findViewById(R.id.ssc_miss_tv);
        sscMissTv.setOnClickListener(this);
        // setCompoundDrawables draws an icon only at the bounds it already has, so both icons get
        // explicit 40 by 38 pixel bounds first.
        Drawable da1 = getResources().getDrawable(R.mipmap.ssc_miss_icon);
        da1.setBounds(0, 0, 40, 38);
        sscMissTv.setCompoundDrawables(da1, null, null, null);

        sscShakeTv = (TextView) findViewById(R.id.ssc_shake_tv);
        sscShakeTv.setOnClickListener(this);

        Drawable da2 = getResources().getDrawable(R.mipmap.shake_icon_on);
        da2.setBounds(0, 0, 40, 38);
        sscShakeTv.setCompoundDrawables(da2, null, null, null);

        sscInfosTv = (TextView) findViewById(R.id.ssc_infos_tv);
        tenXRV = (XRecyclerView) findViewById(R.id.lottery_ten_list);
        // Creates tenbaseRvAdapter; it has to run before setAdapter below or the list would
        // receive null.
        inittenRvItemData();
        tenlayoutManager = new LinearLayoutManager(this);
        tenlayoutManager.setSmoothScrollbarEnabled(true);
        tenlayoutManager.setOrientation(OrientationHelper.VERTICAL);
        tenXRV.setLayoutManager(tenlayoutManager);
        tenXRV.setRefreshProgressStyle(22);
        tenXRV.setLoadingMoreProgressStyle(7);
        tenXRV.setArrowImageView(R.mipmap.iconfont_downgrey);
        tenXRV.setLoadingMoreEnabled(false);
        tenXRV.setPullRefreshEnabled(false);
        tenXRV.setAdapter(tenbaseRvAdapter);
        tenbaseRvAdapter.bindData(list);
        tenbaseRvAdapter.notifyDataSetChanged();

        layoutManager = new LinearLayoutManager(this);
        layoutManager.setSmoothScrollbarEnabled(true);
        layoutManager.setOrientation(OrientationHelper.VERTICAL);
        orderXRV.setLayoutManager(layoutManager);
        orderXRV.setRefreshProgressStyle(22);
        orderXRV.setLoadingMoreProgressStyle(7);
        orderXRV.setArrowImageView(R.mipmap.iconfont_downgrey);
        orderXRV.setHasFixedSize(true);
        orderXRV.setNestedScrollingEnabled(false);
        orderXRV.setPullRefreshEnabled(false);

        // Creates baseRvAdapter, so like inittenRvItemData above it has to come before setAdapter.
        initRvItemData();
        orderXRV.setAdapter(baseRvAdapter);
        baseRvAdapter.bindData(datas);
        baseRvAdapter.notifyDataSetChanged();
    }


    /**
     * Builds the group popup. Tapping group i selects it, always takes that group's first play,
     * and clears every pick, since the old positions and numbers belong to the previous play.
     */
    private void initPopView() {
        pop_select_view = inflater.inflate(R.layout.pop_shishicai_title, null);
        popone_gridview = (MyGridView) pop_select_view.findViewById(R.id.lottery_title_gv);
        poponeGridViewAdapter = new PopGridViewAdapter(this);
        popone_gridview.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> adapterView, View view, int i, long l) {
                popOneGrad = i;
                poponeGridViewAdapter.setSelect(i);
                poponeGridViewAdapter.notifyDataSetChanged();
                // The tapped position indexes the response list directly, which works because the
                // popup adapter holds that same list.
                oneGradePop = playedGrouList.get(i);
                ConstantUtil.ONE_GRADE_POP = oneGradePop;
                commonTitle = oneGradePop.getName();
                setShiShiCaiImgAndText(R.mipmap.triangle_black, oneGradePop.getName());
                selectPop.dismiss();
                // Takes play 0, so a group with an empty play list throws here.
                twoGradePop = oneGradePop.getPlayedResponseList().get(0);
                ConstantUtil.TWO_GRADE_POP = twoGradePop;
                integral = twoGradePop.getIntegral();
                // A play without award info gets an empty prize list, which setJiFenImaData shows
                // as three empty slots.
                if (ToolValidate.isNotEmpty(twoGradePop.getAwardInfo()))
                    setJiFenImg(twoGradePop.getAwardInfo());
                else
                    jifenImg = new ArrayList<LotteryJiFenEntity>();
                ToolLog.e("sss=", twoGradePop.getAwardInfo());
                // Play code is the group code, an underscore and the play code; group A with play
                // B gives A_B.
                ConstantUtil.WANFA_CODE = oneGradePop.getCode() + "_" + twoGradePop.getCode();
                // Clearing before refreshTouZhu makes the new rows draw unmarked and doCountZhu
                // show 0.
                sZhuMap.clear();
                refreshTouZhu();
            }
        });
    }

    /**
     * Prize list of the current play; null until a play is chosen, empty when the play has no
     * award info.
     */
    private List<LotteryJiFenEntity> jifenImg;

    /**
     * Parses the award info JSON text into prize entries with ToolFastJson.
     */
    private void setJiFenImg(String str) {
        jifenImg = ToolFastJson.stringToList(str, LotteryJiFenEntity.class);
    }


    /**
     * Toggles the group popup, creating it on first use and anchoring it below the title bar.
     */
    private void showSelectPop(View v) {
        if (selectPop == null) {
            // A background plus focusable and outside touchable lets a touch outside dismiss the
            // popup; the touch listener also dismisses it on touches of its own content and
            // returns false so the grid still receives the touch.
            selectPop = new PopupWindow(pop_select_view, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
            selectPop.setBackgroundDrawable(getResources().getDrawable(R.color.base_transparent_background));
            selectPop.setFocusable(true);
            selectPop.setOutsideTouchable(true);
            pop_select_view.setOnTouchListener(new View.OnTouchListener() {
                @Override
                public boolean onTouch(View v, MotionEvent event) {
                    selectPop.dismiss();
                    return false;
                }
            });
        }
        // Shows the popup when hidden and hides it when shown.
        if (!selectPop.isShowing()) {
            selectPop.update();
            selectPop.showAsDropDown(getTitleView());
        } else {
            selectPop.dismiss();
        }
    }


    /**
     * Routes taps from the views registered in initBelowOfTitle.
     */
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
                // Each prize slot opens the detail screen only when the prize list has an entry at
                // that slot and ToolNetwork.checkNetwork() passes; the prize's codes and required
                // points plus the current points go along as extras.
                if (jifenImg != null && jifenImg.size() >= 1) {
                    LotteryJiFenEntity lotteryJiFenEntity = jifenImg.get(0);
                    if (ToolNetwork.checkNetwork()) {
                        Intent intent = new Intent(this, JiFenProductDetailActivity.class);
                        intent.putExtra("businessCode", lotteryJiFenEntity.getCommodityCode());
                        intent.putExtra("commodityClassCode", lotteryJiFenEntity.getCommodityClassCode());
                        intent.putExtra("prizeRuleCode", lotteryJiFenEntity.getPrizeRuleCode());
                        intent.putExtra("requiredProductFraction", lotteryJiFenEntity.getRequiredProductFraction());
                        intent.putExtra("integral", integral + "");
                        startActivity(intent);
                    }
                }
                break;
            case R.id.two_jf_prize:
                if (jifenImg != null && jifenImg.size() >= 2) {
                    LotteryJiFenEntity lotteryJiFenEntity = jifenImg.get(1);
                    if (ToolNetwork.checkNetwork()) {
                        Intent intent = new Intent(this, JiFenProductDetailActivity.class);
                        intent.putExtra("businessCode", lotteryJiFenEntity.getCommodityCode());
                        intent.putExtra("commodityClassCode", lotteryJiFenEntity.getCommodityClassCode());
                        intent.putExtra("prizeRuleCode", lotteryJiFenEntity.getPrizeRuleCode());
                        intent.putExtra("requiredProductFraction", lotteryJiFenEntity.getRequiredProductFraction());
                        intent.putExtra("integral", integral + "");
                        startActivity(intent);
                    }
                }
                break;
            case R.id.three_jf_prize:
                if (jifenImg != null && jifenImg.size() >= 3) {
                    LotteryJiFenEntity lotteryJiFenEntity = jifenImg.get(2);
                    if (ToolNetwork.checkNetwork()) {
                        Intent intent = new Intent(this, JiFenProductDetailActivity.class);
                        intent.putExtra("businessCode", lotteryJiFenEntity.getCommodityCode());
                        intent.putExtra("commodityClassCode", lotteryJiFenEntity.getCommodityClassCode());
                        intent.putExtra("prizeRuleCode", lotteryJiFenEntity.getPrizeRuleCode());
                        intent.putExtra("requiredProductFraction", lotteryJiFenEntity.getRequiredProductFraction());
                        intent.putExtra("integral", integral + "");
                        startActivity(intent);
                    }
                }
                break;
            case R.id.ssc_miss_tv:
                doMiss();
                break;
            case R.id.ssc_shake_tv:
                // LotteryEntityUtil.doShake gets the shared pick map and the current play and may
                // rewrite the map; the loop then runs once per position key and starts a tone only
                // while none is playing.
                LotteryEntityUtil.doShake(this, sZhuMap, twoGradePop);
                for (int i = 0; i < sZhuMap.size(); i++) {
                    if (mRingtone == null) {
                        playTone();
                    } else {
                        if (!mRingtone.isPlaying()) {
                            playTone();
                        }
                    }
                }
                // Redraws the rows; each bind runs doCountZhu, which updates the totals.
                baseRvAdapter.notifyDataSetChanged();
                break;

        }
    }

    /**
     * Whichever countdown ends, the history is cleared and reloaded, and the new response restarts
     * both countdowns. Each view holds a tag under only its own key, so only one branch runs per
     * call.
     */
    @Override
    public void onEnd(CountdownView cv) {
        Object tag = cv.getTag(R.id.new_countdown);
        if (tag != null) {
            list.clear();
            refreshTenList();
        }
        Object tag2 = cv.getTag(R.id.two_new_countdown);
        if (tag2 != null) {
            list.clear();
            refreshTenList();
        }
    }

    /**
     * Requests the recent CQSSC draws, sending the token as a Bearer header when one is stored.
     * The response is appended to list, so callers clear it first; on failure nothing on screen
     * changes.
     */
    private void refreshTenList() {
        Call<LotteryTenHistoryEntity> call;
        if (ToolValidate.isNotEmpty(ConstantUtil.TOKEN)) {
            call = DataEngine.getServiceApiByClass(NetWorkService.class).getTenList("Bearer " + ConstantUtil.TOKEN, "CQSSC");
        } else {
            call = DataEngine.getServiceApiByClass(NetWorkService.class).getTenList("CQSSC");
        }
        call.enqueue(new retrofit2.Callback<LotteryTenHistoryEntity>() {
            @Override
            public void onResponse(Call<LotteryTenHistoryEntity> call, Response<LotteryTenHistoryEntity> response) {
                if (response.body() != null) {
                    LotteryTenHistoryEntity lotteryTenHistoryEntity = response.body();
                    list.addAll(lotteryTenHistoryEntity.getLotteryRecordData());
                    tenbaseRvAdapter.bindData(list);
                    tenbaseRvAdapter.notifyDataSetChanged();
                    // The header shows only when lotteryTime and threshold are both present; all
                    // three values are whole seconds and must parse as integers, surplusSeconds
                    // included.
                    if (ToolValidate.isNotEmpty(lotteryTenHistoryEntity.getLotteryTime()) && ToolValidate.isNotEmpty(lotteryTenHistoryEntity.getThreshold())) {
                        ten_his_ll.setVisibility(View.VISIBLE);
                        int lotteryTime = Integer.parseInt(lotteryTenHistoryEntity.getLotteryTime());
                        int surplusSeconds = Integer.parseInt(lotteryTenHistoryEntity.getSurplusSeconds());
                        int threshold = Integer.parseInt(lotteryTenHistoryEntity.getThreshold());
                        // The deadline that ends sooner goes on top. With lotteryTime 90 and
                        // surplusSeconds 300 the top row counts 90 s to the draw and the lower one
                        // 300 s to betting close; with 300 and 60, or with equal values, the top
                        // row counts betting close.
                        if (lotteryTime < surplusSeconds) {
                            if (ToolValidate.isNotEmpty(lotteryTenHistoryEntity.getLotteryNumber())) {
                                // Shows the last three characters of the issue number, so one
                                // ending in 045 reads 045期; the value needs at least three
                                // characters.
                                String str = lotteryTenHistoryEntity.getLotteryNumber().substring(lotteryTenHistoryEntity.getLotteryNumber().length() - 3, lotteryTenHistoryEntity.getLotteryNumber().length());
                                newQi.setText(str + "期");
                            } else {
                                newQi.setText("000期");
                            }
                            newZhiTv.setText("后开奖");
                            long time;
                            if (ToolValidate.isNotEmpty(lotteryTenHistoryEntity.getLotteryTime())) {
                                // Converts seconds to milliseconds before starting the countdown,
                                // 90 becoming 90000.
                                time = Long.parseLong(lotteryTenHistoryEntity.getLotteryTime()) * 1000;
                                newCountdown.start(time);
                            } else {
                                newCountdown.start(0);
                            }
                            if (ToolValidate.isNotEmpty(lotteryTenHistoryEntity.getBettingNumber())) {
                                String str = lotteryTenHistoryEntity.getBettingNumber().substring(lotteryTenHistoryEntity.getBettingNumber().length() - 3, lotteryTenHistoryEntity.getBettingNumber().length());
                                twoNewQi.setText(str + "期");
                            } else {
                                twoNewQi.setText("000期");
                            }
                            twoNewZhiTv.setText("后截止投注");
                            if (ToolValidate.isNotEmpty(lotteryTenHistoryEntity.getSurplusSeconds())) {
                                time = Long.parseLong(lotteryTenHistoryEntity.getSurplusSeconds()) * 1000;
                                twoNewCountdown.start(time);
                            } else {
                                twoNewCountdown.start(0);
                            }
                        } else {
                            if (ToolValidate.isNotEmpty(lotteryTenHistoryEntity.getBettingNumber())) {
                                String str = lotteryTenHistoryEntity.getBettingNumber().substring(lotteryTenHistoryEntity.getBettingNumber().length() - 3, lotteryTenHistoryEntity.getBettingNumber().length());
                                newQi.setText(str + "期");
                            } else {
                                newQi.setText("000期");
                            }
                            newZhiTv.setText("后截止投注");
                            long time;
                            if (ToolValidate.isNotEmpty(lotteryTenHistoryEntity.getSurplusSeconds())) {
                                time = Long.parseLong(lotteryTenHistoryEntity.getSurplusSeconds()) * 1000;
                                newCountdown.start(time);
                            } else {
                                newCountdown.start(0);
                            }
                            if (ToolValidate.isNotEmpty(lotteryTenHistoryEntity.getLotteryNumber())) {
                                String str = lotteryTenHistoryEntity.getLotteryNumber().substring(lotteryTenHistoryEntity.getLotteryNumber().length() - 3, lotteryTenHistoryEntity.getLotteryNumber().length());
                                twoNewQi.setText(str + "期");
                            } else {
                                twoNewQi.setText("000期");
                            }
                            twoNewZhiTv.setText("后开奖");
                            if (ToolValidate.isNotEmpty(lotteryTenHistoryEntity.getLotteryTime())) {
                                time = Long.parseLong(lotteryTenHistoryEntity.getLotteryTime()) * 1000;
                                twoNewCountdown.start(time);
                            } else {
                                twoNewCountdown.start(0);
                            }
                        }
                    } else {
                        ten_his_ll.setVisibility(View.GONE);
                    }
                }
            }

            @Override
            public void onFailure(Call<LotteryTenHistoryEntity> call, Throwable t) {

            }
        });
    }

    /**
     * Loads the play groups and number info for CQSSC, with a Bearer header when a token is
     * stored, then preselects the group and play given by oneCode and twoCode. On failure nothing
     * is set and the rows stay empty.
     */
    public void getLotteryData() {
        Call<SSCGroupEntity> call;
        if (ToolValidate.isNotEmpty(ConstantUtil.TOKEN)) {
            call = DataEngine.getServiceApiByClass(NetWorkService.class).getLotteryData("Bearer " + ConstantUtil.TOKEN, "CQSSC");
        } else {
            call = DataEngine.getServiceApiByClass(NetWorkService.class).getLotteryData("CQSSC");
        }
        call.enqueue(new retrofit2.Callback<SSCGroupEntity>() {
            @Override
            public void onResponse(Call<SSCGroupEntity> call, Response<SSCGroupEntity> response) {
                if (response.body() != null) {
                    sSCGroupEntity = response.body();
                    maxMissNumEntity = sSCGroupEntity.getMaxMissedNumberInfoResponse();
                    missMap = new LinkedHashMap<>();
                    misslist = sSCGroupEntity.getNumberInfoResponseList();
                    // Indexes the number info by number so each grid cell can find its own entry.
                    for (SSCNumInfoEntity sscNumInfo : misslist) {
                        missMap.put(sscNumInfo.getNumber(), sscNumInfo);
                    }
                    playedGrouList = sSCGroupEntity.getPlayedGroupResponseList();
                    poponeGridViewAdapter.setData(playedGrouList);
                    // Looks for the group whose code equals oneCode. oneGradePop is overwritten on
                    // every pass, so with no match it ends as the last group and nothing else is
                    // set.
                    for (int i = 0; i < playedGrouList.size(); i++) {
                        oneGradePop = playedGrouList.get(i);
                        if (oneCode.equals(oneGradePop.getCode())) {
                            poponeGridViewAdapter.setSelect(i);
                            ConstantUtil.ONE_GRADE_POP = oneGradePop;
                            popone_gridview.setAdapter(poponeGridViewAdapter);
                            popOneGrad = i;
                            commonTitle = oneGradePop.getName();
                            setShiShiCaiImgAndText(R.mipmap.triangle_black, oneGradePop.getName());

                            // Same search for twoCode inside the matched group; a match sets the
                            // play, points, prizes and play code and draws the rows. Without a
                            // match twoGradePop is left as the group's last play and refreshTouZhu
                            // is not called.
                            for (int ii = 0; ii < oneGradePop.getPlayedResponseList().size(); ii++) {
                                twoGradePop = oneGradePop.getPlayedResponseList().get(ii);
                                if (twoCode.equals(twoGradePop.getCode())) {
                                    ConstantUtil.TWO_GRADE_POP = twoGradePop;
                                    integral = twoGradePop.getIntegral();
                                    if (ToolValidate.isNotEmpty(twoGradePop.getAwardInfo()))
                                        setJiFenImg(twoGradePop.getAwardInfo());
                                    else
                                        jifenImg = new ArrayList<LotteryJiFenEntity>();
                                    ToolLog.e("sss=", twoGradePop.getAwardInfo());
                                    ConstantUtil.WANFA_CODE = oneGradePop.getCode() + "_" + twoGradePop.getCode();
                                    refreshTouZhu();
                                    // The returns end the outer loop once the matching group has
                                    // been handled.
                                    return;
                                }
                            }
                            return;
                        }
                    }
                }
            }

            @Override
            public void onFailure(Call<SSCGroupEntity> call, Throwable t) {

            }
        });
    }

    /**
     * Redraws everything derived from twoGradePop: the rows, short and long info text, totals and
     * prize slots; twoGradePop must already be set.
     */
    public void refreshTouZhu() {
        baseRvAdapter.bindData(twoGradePop.getPlayedNumberResponseList());
        baseRvAdapter.notifyDataSetChanged();
        sscInfosTv.setText(twoGradePop.getInfoSimple());
        sscInfoTv.setText(twoGradePop.getInfo());
        doCountZhu();
        setJiFenImaData();
    }

    /**
     * Fills the three prize slots from jifenImg, then sizes the points bar and places the points
     * label along it.
     */
    private void setJiFenImaData() {
        if (jifenImg != null) {
            // Slot one shows the prize image and required points; the exchange mark is visible
            // only when required points are at most integral, and the required points must parse
            // as an int.
            if (jifenImg.size() >= 1) {
                LotteryJiFenEntity lotteryJiFenEntity = jifenImg.get(0);
                ToolFresco.glideLiPinImage(this, lotteryJiFenEntity.getCommodityImag(), oneJfPrize);
                oneJfVa.setText(lotteryJiFenEntity.getRequiredProductFraction() + "积分");
                int numduan = Integer.parseInt(lotteryJiFenEntity.getRequiredProductFraction());
                if (numduan <= integral) {
                    oneJfVa.setBackgroundResource(R.drawable.bg_yellow_hot_btn);
                    oneJfHuan.setVisibility(View.VISIBLE);
                } else {
                    oneJfVa.setBackgroundResource(R.drawable.bg_yellow_hot_btn);
                    oneJfHuan.setVisibility(View.GONE);
                }
            } else {
                ToolFresco.glideLiPinImage(this, "", oneJfPrize);
                oneJfVa.setText("0积分");
                oneJfVa.setBackgroundResource(R.drawable.bg_yellow_hot_btn);
                oneJfHuan.setVisibility(View.GONE);
            }
            if (jifenImg.size() >= 2) {
                LotteryJiFenEntity lotteryJiFenEntity = jifenImg.get(1);
                ToolFresco.glideLiPinImage(this, lotteryJiFenEntity.getCommodityImag(), twoJfPrize);
                twoJfVa.setText(lotteryJiFenEntity.getRequiredProductFraction() + "积分");
                twoJfVa.setBackgroundResource(R.drawable.bg_yellow_hot_btn);
                int numduan = Integer.parseInt(lotteryJiFenEntity.getRequiredProductFraction());
                if (numduan <= integral) {
                    twoJfVa.setBackgroundResource(R.drawable.bg_yellow_hot_btn);
                    twoJfHuan.setVisibility(View.VISIBLE);
                } else {
                    twoJfVa.setBackgroundResource(R.drawable.bg_yellow_hot_btn);
                    twoJfHuan.setVisibility(View.GONE);
                }
            } else {
                ToolFresco.glideLiPinImage(this, "", twoJfPrize);
                twoJfVa.setText("0积分");
                twoJfVa.setBackgroundResource(R.drawable.bg_yellow_hot_btn);
                twoJfHuan.setVisibility(View.GONE);
            }
            // Slot three also sets the bar range: its required points become the bar maximum and
            // the total label.
            if (jifenImg.size() >= 3) {
                LotteryJiFenEntity lotteryJiFenEntity = jifenImg.get(2);
                ToolFresco.glideLiPinImage(this, lotteryJiFenEntity.getCommodityImag(), threeJfPrize);
                threeJfVa.setText(lotteryJiFenEntity.getRequiredProductFraction() + "积分");
                threeJfVa.setBackgroundResource(R.drawable.bg_yellow_hot_btn);
                jfPregress.setMax(Integer.parseInt(lotteryJiFenEntity.getRequiredProductFraction()));
                jfAllNum.setText(lotteryJiFenEntity.getRequiredProductFraction());
                int numduan = Integer.parseInt(lotteryJiFenEntity.getRequiredProductFraction());
                if (numduan <= integral) {
                    threeJfVa.setBackgroundResource(R.drawable.bg_yellow_hot_btn);
                    threeJfHuan.setVisibility(View.VISIBLE);
                } else {
                    threeJfVa.setBackgroundResource(R.drawable.bg_yellow_hot_btn);
                    threeJfHuan.setVisibility(View.GONE);
                }
            } else {
                ToolFresco.glideLiPinImage(this, "", threeJfPrize);
                threeJfVa.setText("0积分");
                threeJfVa.setBackgroundResource(R.drawable.bg_yellow_hot_btn);
                threeJfHuan.setVisibility(View.GONE);
                jfPregress.setMax(100);
                jfAllNum.setText("0");
            }
        } else {
            // Without a prize list all three slots show the default image and 0, and the bar falls
            // back to a maximum of 100.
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
        // Progress and label follow integral whichever branch ran above.
        jfPregress.setProgress(integral);
        jfJinduVa.setText("" + integral);
        LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT);
        if (jfPregress.getMax() > 0) {
            // Moves the points label along the bar, taken as 580/640 of the screen width. On a
            // 1080 pixel screen that is 978 with a 51 pixel left edge; integral 500 of a maximum
            // 1000 gives 978*500/1000 = 489, while integral 20 gives 19, below 51, so the label
            // sits at 51. Zero points or a zero maximum use 40; int math multiplies before
            // dividing.
            int count = (ToolPhone.getScreenWidth(this) * 580 / 640) * integral / jfPregress.getMax();
            if (integral > 0) {
                int all = ToolPhone.getScreenWidth(this) * 580 / 640;
                int begin = (ToolPhone.getScreenWidth(this) - all) / 2;
                if (count <= begin) {
                    layoutParams.setMargins(begin, 0, 0, 0);
                } else {
                    layoutParams.setMargins(count, 0, 0, 0);
                }
            } else {
                layoutParams.setMargins(40, 0, 0, 0);
            }
        } else {
            layoutParams.setMargins(40, 0, 0, 0);
        }
        jfJinduVa.setLayoutParams(layoutParams);
    }

    /**
     * Registers a fresh shake listener; a shake does what the shake button does and also recounts
     * the totals.
     */
    @Override
    public void onResume() {
        listener = new ShakeListener(this) {
            @Override
            public void randomCure() {
                LotteryEntityUtil.doShake(LotteryShiShiCaiSeectivity.this, sZhuMap, twoGradePop);
                for (int i = 0; i < sZhuMap.size(); i++) {
                    if (mRingtone == null) {
                        playTone();
                    } else {
                        if (!mRingtone.isPlaying()) {
                            playTone();
                        }
                    }
                }
                baseRvAdapter.notifyDataSetChanged();
                doCountZhu();
            }
        };
        // Listens to the accelerometer at the fastest rate while the screen is in the foreground.
        manager.registerListener(listener, manager.getDefaultSensor(Sensor.TYPE_ACCELEROMETER), SensorManager.SENSOR_DELAY_FASTEST);
        super.onResume();
    }

    @Override
    public void onPause() {
        manager.unregisterListener(listener);
        super.onPause();
    }


    /**
     * Creates the bottom list adapter; every bind rebuilds that position's grid and recounts,
     * which is how each notifyDataSetChanged also refreshes the bet totals.
     */
    private void initRvItemData() {
        baseRvAdapter = new BaseRvAdapter<SSCPlayedNumEntity>(this, R.layout.rvitem_touzhu_bottom) {
            @Override
            public void convert(BaseRvViewHolder holder, SSCPlayedNumEntity listBean, int position) {
                setZhuNumberList(holder, listBean, position);
                doCountZhu();
            }
        };
    }

    /**
     * Reloads the draw history and restarts both countdowns when the screen comes back; list is
     * cleared first because refreshTenList appends.
     */
    @Override
    protected void onRestart() {
        super.onRestart();
        list.clear();
        refreshTenList();
    }

    public void setZhuNumberList(BaseRvViewHolder holder, final SSCPlayedNumEntity listBean, final int position) {
        // Position 1 to 5 is labelled 个, 十, 百, 千, 万; any other value hides the label row.
        if ("1".equals(listBean.getPosition())) {
            holder.setTvText(R.id.ssc_weishu_tv, "个");
            holder.setIsVisible(R.id.wei_ll, View.VISIBLE);
        } else if ("2".equals(listBean.getPosition())) {
            holder.setTvText(R.id.ssc_weishu_tv, "十");
            holder.setIsVisible(R.id.wei_ll, View.VISIBLE);
        } else if ("3".equals(listBean.getPosition())) {
            holder.setTvText(R.id.ssc_weishu_tv, "百");
            holder.setIsVisible(R.id.wei_ll, View.VISIBLE);
        } else if ("4".equals(listBean.getPosition())) {
            holder.setTvText(R.id.ssc_weishu_tv, "千");
            holder.setIsVisible(R.id.wei_ll, View.VISIBLE);
        } else if ("5".equals(listBean.getPosition())) {
            holder.setTvText(R.id.ssc_weishu_tv, "万");
            holder.setIsVisible(R.id.wei_ll, View.VISIBLE);
        } else {
            holder.setIsVisible(R.id.wei_ll, View.GONE);
        }
        MyGridView gv = (MyGridView) holder.getView(R.id.lottery_gv);
        lotteryGridViewAdapter = new LotteryGridViewAdapter(this);
        listnum = new ArrayList<>();

        // Region is either a comma list, taken as it is, or min-max, expanded inclusively so 0-9
        // gives the ten entries 0 to 9. Anything else, or an empty region, leaves no numbers.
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
        // Overwritten by each row bind, so the static holds the numbers of the last row bound.
        ConstantUtil.LIST_NUM = listnum;
        // Passes the position's existing picks so the grid can mark them, or null when the
        // position has none yet.
        if (sZhuMap.containsKey(listBean.getPosition().trim())) {
            lotteryGridViewAdapter.setData(listnum, missMap, isMissVisible, maxMissNumEntity, listBean.getPosition(), sZhuMap.get(listBean.getPosition().trim()), listBean);
        } else {
            lotteryGridViewAdapter.setData(listnum, missMap, isMissVisible, maxMissNumEntity, listBean.getPosition(), null, listBean);
        }


        lotteryGridViewAdapter.setClickListener(new LotteryGridViewAdapter.LotteryGvOnclickListener() {
            @Override
            public void onClickZhu(String weinum, String selectnum, SSCPlayedNumEntity obj) {
                // Only positions with activate 1 accept taps; others show a toast naming the
                // position.
                if (obj.getActivate() == 1) {
                    // selectNum has the form min-max, and max 0 means no limit and becomes the
                    // size of listnum. With 1-3 a position holds at most three numbers: a fourth
                    // new number is refused with a toast, but tapping a selected one still toggles
                    // it off.
                    String[] selectNums = obj.getSelectNum().split("-");
                    int selectMin = Integer.parseInt(selectNums[0]);
                    int selectMax = Integer.parseInt(selectNums[1]);
                    if (selectMax == 0)
                        selectMax = listnum.size();
                    if (sZhuMap.containsKey(weinum.trim())) {
                        if (sZhuMap.get(weinum.trim()).size() < selectMax || sZhuMap.get(weinum.trim()).containsKey(selectnum.trim())) {
                            // Positions whose syncDirection is up or down mirror the tap on a
                            // neighbouring position; any other value toggles only this position.
                            if ("up".equals(obj.getSyncDirection())) {
                                yes_Wei_Up_Opertion(weinum, selectnum, obj);
                            } else if ("down".equals(obj.getSyncDirection())) {
                                yes_Wei_Down_Opertion(weinum, selectnum, obj);
                            } else {
                                // Plain toggle: removes the number if selected, adds it otherwise,
                                // then redraws.
                                LinkedHashMap<String, String> map = sZhuMap.get(weinum.trim());
                                if (map.containsKey(selectnum.trim())) {
                                    map.remove(selectnum.trim());
                                    sZhuMap.put(weinum.trim(), map);
                                } else {
                                    map.put(selectnum.trim(), selectnum.trim());
                                    sZhuMap.put(weinum.trim(), map);
                                }
                                baseRvAdapter.notifyDataSetChanged();
                            }
                        } else {
                            ToolToast.showShort(LotteryShiShiCaiSeectivity.this, LotteryEntityUtil.getWeiText(obj.getPosition()) + "位最多选择" + selectMax + "个号码~");
                        }
                    } else {
                        // First pick on this position; it gets a map holding only the tapped
                        // number.
                        if ("up".equals(obj.getSyncDirection())) {
                            no_Wei_Up_Opertion(weinum.trim(), selectnum.trim(), obj);
                        } else if ("down".equals(obj.getSyncDirection())) {
                            no_Wei_Down_Opertion(weinum.trim(), selectnum.trim(), obj);
                        } else {
                            LinkedHashMap<String, String> map = new LinkedHashMap<>();
                            map.put(selectnum, selectnum);
                            sZhuMap.put(weinum, map);
                            baseRvAdapter.notifyDataSetChanged();
                        }
                    }
                } else {
                    ToolToast.showShort(LotteryShiShiCaiSeectivity.this, LotteryEntityUtil.getWeiText(obj.getPosition()) + "不可以选择投注号码~");
                }
            }
        });

        // Four numbers use four columns; any other count uses five.
        if (listnum.size() == 4) {
            gv.setNumColumns(4);
        } else {
            gv.setNumColumns(5);
        }
        gv.setAdapter(lotteryGridViewAdapter);

    }


    /**
     * Toggles a number on a position that already has picks and mirrors the change on the position
     * getUpOrDown returns for false. Adding creates the neighbour's map if absent; removing
     * touches the neighbour only when it holds the number. With no neighbour it falls back to
     * toggleOwnPosition, and weinum must already be a key of sZhuMap.
     */
    public void yes_Wei_Down_Opertion(String weinum, String selectnum, SSCPlayedNumEntity obj) {
        if (ToolValidate.isNotEmpty(LotteryEntityUtil.getUpOrDown(obj.getPosition(), false))) {
            LinkedHashMap<String, String> map = sZhuMap.get(weinum.trim());
            if (map.containsKey(selectnum.trim())) {
                map.remove(selectnum.trim());
                sZhuMap.put(weinum.trim(), map);
                if (sZhuMap.containsKey(LotteryEntityUtil.getUpOrDown(obj.getPosition(), false))) {
                    LinkedHashMap<String, String> mapup = sZhuMap.get(LotteryEntityUtil.getUpOrDown(obj.getPosition(), false));
                    if (mapup.containsKey(selectnum.trim())) {
                        mapup.remove(selectnum.trim());
                        sZhuMap.put(LotteryEntityUtil.getUpOrDown(obj.getPosition(), false), mapup);
                    }
                }
                baseRvAdapter.notifyDataSetChanged();
            } else {
                map.put(selectnum.trim(), selectnum.trim());
                sZhuMap.put(weinum, map);
                if (sZhuMap.containsKey(LotteryEntityUtil.getUpOrDown(obj.getPosition(), false))) {
                    LinkedHashMap<String, String> mapup = sZhuMap.get(LotteryEntityUtil.getUpOrDown(obj.getPosition(), false));
                    if (!mapup.containsKey(selectnum.trim())) {
                        mapup.put(selectnum.trim(), selectnum.trim());
                        sZhuMap.put(LotteryEntityUtil.getUpOrDown(obj.getPosition(), false), mapup);
                    }
                } else {
                    LinkedHashMap<String, String> mapup = new LinkedHashMap<>();
                    mapup.put(selectnum.trim(), selectnum.trim());
                    sZhuMap.put(LotteryEntityUtil.getUpOrDown(obj.getPosition(), false), mapup);
                }
                baseRvAdapter.notifyDataSetChanged();
            }
        } else {
            toggleOwnPosition(weinum, selectnum);
        }
    }

    /**
     * A position with no linked neighbour toggles the number on itself only.
     */
    private void toggleOwnPosition(String weinum, String selectnum) {
        LinkedHashMap<String, String> mapup = sZhuMap.get(weinum.trim());
        if (mapup.containsKey(selectnum.trim())) {
            mapup.remove(selectnum.trim());
        } else {
            mapup.put(selectnum.trim(), selectnum.trim());
        }
        sZhuMap.put(weinum.trim(), mapup);
        baseRvAdapter.notifyDataSetChanged();
    }

    /**
     * Works like yes_Wei_Down_Opertion, but the neighbour comes from getUpOrDown with true.
     */
    public void yes_Wei_Up_Opertion(String weinum, String selectnum, SSCPlayedNumEntity obj) {
        if (ToolValidate.isNotEmpty(LotteryEntityUtil.getUpOrDown(obj.getPosition(), true))) {
            LinkedHashMap<String, String> map = sZhuMap.get(weinum.trim());
            if (map.containsKey(selectnum.trim())) {
                map.remove(selectnum.trim());
                sZhuMap.put(weinum.trim(), map);
                if (sZhuMap.containsKey(LotteryEntityUtil.getUpOrDown(obj.getPosition(), true))) {
                    LinkedHashMap<String, String> mapup = sZhuMap.get(LotteryEntityUtil.getUpOrDown(obj.getPosition(), true));
                    if (mapup.containsKey(selectnum.trim())) {
                        mapup.remove(selectnum.trim());
                        sZhuMap.put(LotteryEntityUtil.getUpOrDown(obj.getPosition(), true), mapup);
                    }
                }
                baseRvAdapter.notifyDataSetChanged();
            } else {
                map.put(selectnum.trim(), selectnum.trim());
                sZhuMap.put(weinum, map);
                if (sZhuMap.containsKey(LotteryEntityUtil.getUpOrDown(obj.getPosition(), true))) {
                    LinkedHashMap<String, String> mapup = sZhuMap.get(LotteryEntityUtil.getUpOrDown(obj.getPosition(), true));
                    if (!mapup.containsKey(selectnum.trim())) {
                        mapup.put(selectnum.trim(), selectnum.trim());
                        sZhuMap.put(LotteryEntityUtil.getUpOrDown(obj.getPosition(), true), mapup);
                    }
                } else {
                    LinkedHashMap<String, String> mapup = new LinkedHashMap<>();
                    mapup.put(selectnum.trim(), selectnum.trim());
                    sZhuMap.put(LotteryEntityUtil.getUpOrDown(obj.getPosition(), true), mapup);
                }
                baseRvAdapter.notifyDataSetChanged();
            }
        } else {
            toggleOwnPosition(weinum, selectnum);
        }
    }

    /**
     * For a position without picks: starts its map with the number, then adds the number to the
     * neighbour getUpOrDown gives for true, creating that map if absent.
     */
    public void no_Wei_Up_Opertion(String weinum, String selectnum, SSCPlayedNumEntity obj) {
        LinkedHashMap<String, String> mapup = new LinkedHashMap<>();
        mapup.put(selectnum.trim(), selectnum.trim());
        sZhuMap.put(weinum, mapup);
        if (ToolValidate.isNotEmpty(LotteryEntityUtil.getUpOrDown(obj.getPosition(), true))) {
            if (sZhuMap.containsKey(LotteryEntityUtil.getUpOrDown(obj.getPosition(), true))) {
                LinkedHashMap<String, String> map = sZhuMap.get(LotteryEntityUtil.getUpOrDown(obj.getPosition(), true));
                if (!map.containsKey(selectnum.trim())) {
                    map.put(selectnum.trim(), selectnum.trim());
                    sZhuMap.put(LotteryEntityUtil.getUpOrDown(obj.getPosition(), true), map);
                }


            } else {
                LinkedHashMap<String, String> map = new LinkedHashMap<>();
                map.put(selectnum.trim(), selectnum.trim());
                sZhuMap.put(LotteryEntityUtil.getUpOrDown(obj.getPosition(), true), map);
            }

            baseRvAdapter.notifyDataSetChanged();
        }

    }

    /**
     * Works like no_Wei_Up_Opertion, but the neighbour comes from getUpOrDown with false.
     */
    public void no_Wei_Down_Opertion(String weinum, String selectnum, SSCPlayedNumEntity obj) {
        LinkedHashMap<String, String> mapup = new LinkedHashMap<>();
        mapup.put(selectnum.trim(), selectnum.trim());
        sZhuMap.put(weinum, mapup);
        if (ToolValidate.isNotEmpty(LotteryEntityUtil.getUpOrDown(obj.getPosition(), false))) {
            if (sZhuMap.containsKey(LotteryEntityUtil.getUpOrDown(obj.getPosition(), false))) {
                String shangwei = LotteryEntityUtil.getUpOrDown(obj.getPosition(), false);
                LinkedHashMap<String, String> map = sZhuMap.get(LotteryEntityUtil.getUpOrDown(obj.getPosition(), false));
                if (!map.containsKey(selectnum.trim())) {
                    map.put(selectnum.trim(), selectnum.trim());
                    sZhuMap.put(LotteryEntityUtil.getUpOrDown(obj.getPosition(), false), map);
                }
            } else {
                LinkedHashMap<String, String> map = new LinkedHashMap<>();
                map.put(selectnum.trim(), selectnum.trim());
                sZhuMap.put(LotteryEntityUtil.getUpOrDown(obj.getPosition(), false), map);
            }
            baseRvAdapter.notifyDataSetChanged();
        }
    }


    /**
     * Each history row shows the last three characters of the official issue number and the drawn
     * digits with commas turned into spaces; empty values show 000期 and 0 0 0 0 0.
     */
    private void inittenRvItemData() {
        tenbaseRvAdapter = new BaseRvAdapter<LotteryTenHistoryEntity.LotteryRecordDataBean>(this, R.layout.rvitem_touzhu_top) {
            @Override
            public void convert(BaseRvViewHolder holder, LotteryTenHistoryEntity.LotteryRecordDataBean listBean, int position) {
                if (ToolValidate.isNotEmpty(listBean.getOfficialNumber())) {
                    String str = listBean.getOfficialNumber().substring(listBean.getOfficialNumber().length() - 3, listBean.getOfficialNumber().length());
                    holder.setTvText(R.id.his_qi, str + "期");
                } else {
                    holder.setTvText(R.id.his_qi, "000期");
                }
                if (ToolValidate.isNotEmpty(listBean.getLotteryData())) {
                    String str = listBean.getLotteryData().replace(",", " ");
                    holder.setTvText(R.id.his_num, str);
                } else {
                    holder.setTvText(R.id.his_num, "0 0 0 0 0");
                }
            }
        };
    }


    /**
     * Bet count is the product of picks per position, shown only when every row of the play has a
     * key in sZhuMap; the amount is count times 2. Picks of 2, 3 and 1 over three rows give 6 and
     * 12; two keys out of three, or any empty position, give 0. Needs twoGradePop once the map is
     * not empty.
     */
    private void doCountZhu() {
        if (sZhuMap.size() > 0) {
            int allCount = 1;
            int countci = 0;
            for (Map.Entry<String, LinkedHashMap<String, String>> entry : sZhuMap.entrySet()) {
                LinkedHashMap<String, String> vas = entry.getValue();
                allCount = allCount * vas.size();
                countci++;
            }
            if (countci == twoGradePop.getPlayedNumberResponseList().size()) {
                sscZhuCountTv.setText(allCount + "");
                sscZhuMoneyTv.setText((allCount * 2) + "");
            } else {
                sscZhuCountTv.setText("0");
                sscZhuMoneyTv.setText("0");
            }

        } else {
            sscZhuCountTv.setText("0");
            sscZhuMoneyTv.setText("0");
        }
    }

    /**
     * Empties the shared pick map, redraws the rows unmarked and zeroes both totals.
     */
    private void doClear() {
        sZhuMap.clear();
        baseRvAdapter.notifyDataSetChanged();
        sscZhuCountTv.setText("0");
        sscZhuMoneyTv.setText("0");
    }

    /**
     * Flips the info display and redraws, so every grid is rebuilt with the new flag.
     */
    private void doMiss() {
        if (isMissVisible) {
            isMissVisible = false;
            baseRvAdapter.notifyDataSetChanged();
        } else {
            isMissVisible = true;
            baseRvAdapter.notifyDataSetChanged();
        }
    }


    /**
     * Validates the picks and writes the ticket into ConstantUtil.TOUZHU_LIST, then closes the
     * screen.
     */
    private void doNext() {
        // With no picks, doShake runs on the map and the screen stays open; the ticket is written
        // only on a later tap.
        if (sZhuMap.size() == 0) {
            LotteryEntityUtil.doShake(this, sZhuMap, twoGradePop);
            baseRvAdapter.notifyDataSetChanged();
            doCountZhu();
        } else {
            boolean isHave = false;
            List<SSCPlayedNumEntity> weilist = twoGradePop.getPlayedNumberResponseList();
            if (weilist.size() > 0) {
                // Every position of the play must have a key, else a toast and stop; isHave ends
                // true if any position holds at least one number.
                for (int i = 0; i < weilist.size(); i++) {
                    SSCPlayedNumEntity sscNumEntity = weilist.get(i);
                    if (!sZhuMap.containsKey(sscNumEntity.getPosition())) {
                        ToolToast.showShort(this, "请至少选择一注~");
                        return;
                    }
                    Map<String, String> map = sZhuMap.get(sscNumEntity.getPosition());
                    if (map.size() == 0) {
                        if (!isHave)
                            isHave = false;
                    } else {
                        isHave = true;
                    }
                }
                // If every position is empty, doShake runs before the checks below.
                if (!isHave) {
                    LotteryEntityUtil.doShake(this, sZhuMap, twoGradePop);
                    baseRvAdapter.notifyDataSetChanged();
                    doCountZhu();
                }
                // Checks again after a possible shake: each position needs a key and at least
                // selectMin numbers, the first part of its selectNum.
                for (int i = 0; i < weilist.size(); i++) {
                    SSCPlayedNumEntity sscNumEntity = weilist.get(i);
                    if (!sZhuMap.containsKey(sscNumEntity.getPosition())) {
                        ToolToast.showShort(this, "请至少选择一注~");
                        return;
                    }
                    LinkedHashMap<String, String> map = sZhuMap.get(sscNumEntity.getPosition());
                    String[] selectNums = sscNumEntity.getSelectNum().split("-");
                    int selectMin = Integer.parseInt(selectNums[0]);
                    if (map.size() < selectMin) {
                        ToolToast.showShort(this, "请至少选择一注~");
                        return;
                    }
                }
                // Builds the number string: positions in map order joined by commas, numbers
                // within a position joined by underscores, each key read as an index into listnum.
                // Keys 1 and 3, then 0, with listnum 0 to 9 give 1_3,0.
                String pingNum = "";
                for (Map.Entry<String, LinkedHashMap<String, String>> entry : sZhuMap.entrySet()) {
                    LinkedHashMap<String, String> vas = entry.getValue();
                    Set<Map.Entry<String, String>> entryTwo = vas.entrySet();
                    if (ToolValidate.isNotEmpty(pingNum)) {
                        pingNum = pingNum + ",";
                    } else {
                        pingNum = pingNum + "";
                    }
                    String pingtwonum = "";
                    for (Map.Entry<String, String> twoentry : entryTwo) {
                        String twokey = twoentry.getKey();
                        if (ToolValidate.isNotEmpty(pingtwonum)) {
                            pingNum = pingNum + "_" + listnum.get(Integer.parseInt(twokey));
                        } else {
                            pingNum = pingNum + listnum.get(Integer.parseInt(twokey));
                        }
                        pingtwonum = twokey;
                    }
                }

                // Fills the entry at yuyue_index, which must exist in TOUZHU_LIST; the totals come
                // from the labels, so they carry doCountZhu's last result.
                LotteryRequestEntity requestEntity = ConstantUtil.TOUZHU_LIST.get(yuyue_index);
                // The outer map is copied because sZhuMap, shared with
                // ConstantUtil.YUYUE_SZHU_MAP, is cleared just below; the inner maps are the same
                // objects and stay with the copy.
                LinkedHashMap<String, LinkedHashMap<String, String>> map = new LinkedHashMap<String, LinkedHashMap<String, String>>();
                map.putAll(sZhuMap);
                requestEntity.setAllMoney(sscZhuMoneyTv.getText().toString());
                requestEntity.setAllZhu(sscZhuCountTv.getText().toString());
                requestEntity.setOneGradeName(oneGradePop.getName());
                requestEntity.setOnePop(oneGradePop);
                requestEntity.setTwoPop(twoGradePop);
                requestEntity.setTzNumber(pingNum);
                requestEntity.setListnum(listnum);
                requestEntity.setTouzhuMap(map);
                sZhuMap.clear();
                sscZhuCountTv.setText("0");
                sscZhuMoneyTv.setText("0");
                finish();
            } else {
                // A play with no positions cannot be submitted, so only a toast is shown.
                ToolToast.showShort(this, "号码列表没有内容~");
                return;
            }

        }
    }
}

/*
 * Shows one existing group-buy team for a commodity and lets the user join it. doBusiness asks the
 * presenter for the commodity's specifications and for the team detail; the answers arrive through
 * onNormSuccess and onSuccess. setViewData then fills in the product, pads the member avatars up
 * to the team size, and shows the team's state with a countdown. While the team is open, the
 * button opens a specification dialog; confirming it builds a buy request and asks the presenter
 * to settle. A successful settlement opens order confirmation and closes this screen. For a closed
 * team, the button goes to the product detail page. Pull-to-refresh and the end of the countdown
 * fetch the detail again.
 */
package com.obnonia.renmaituanJinguoZhang.lepin.home;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.StaggeredGridLayoutManager;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.facebook.drawee.backends.pipeline.Fresco;
import com.facebook.drawee.generic.GenericDraweeHierarchy;
import com.facebook.drawee.generic.GenericDraweeHierarchyBuilder;
import com.facebook.drawee.generic.RoundingParams;
import com.facebook.drawee.interfaces.DraweeController;
import com.obnonia.renmaituanJinguoZhang.R;
import com.obnonia.renmaituanJinguoZhang.base.BaseLepinActivity;
import com.obnonia.renmaituanJinguoZhang.base.BaseRvAdapter;
import com.obnonia.renmaituanJinguoZhang.base.BaseRvViewHolder;
import com.obnonia.renmaituanJinguoZhang.car.util.net.NetCallback;
import com.obnonia.renmaituanJinguoZhang.common.CommonUrl;
import com.obnonia.renmaituanJinguoZhang.di.component.ActivityComponent;
import com.obnonia.renmaituanJinguoZhang.eventEntity.RefreshOrderEvent;
import com.obnonia.renmaituanJinguoZhang.lepin.entity.JoinGroupDetailEntity;
import com.obnonia.renmaituanJinguoZhang.lepin.entity.OrderGroupEnum;
import com.obnonia.renmaituanJinguoZhang.lepin.entity.PriceStockInfoDtoEntity;
import com.obnonia.renmaituanJinguoZhang.lepin.entity.ProductBuyRequestEntity;
import com.obnonia.renmaituanJinguoZhang.lepin.entity.StandardResultEntity;
import com.obnonia.renmaituanJinguoZhang.lepin.home.presenter.LePinPrestener;
import com.obnonia.renmaituanJinguoZhang.lepin.view.JoinDetailView;
import com.obnonia.renmaituanJinguoZhang.shopCart.LePinConfirmOrderActivity;
import com.obnonia.renmaituanJinguoZhang.shopCart.entity.CommoditiesInfoEntity;
import com.obnonia.renmaituanJinguoZhang.shopCart.entity.CurrentOrderInfoEntity;
import com.obnonia.renmaituanJinguoZhang.shopCart.entity.CurrentOrderInfoRequestEntity;
import com.obnonia.renmaituanJinguoZhang.util.StringFormatUtil;
import com.obnonia.renmaituanJinguoZhang.util.ToolFresco;
import com.obnonia.renmaituanJinguoZhang.util.ToolNetwork;
import com.obnonia.renmaituanJinguoZhang.util.ToolValidate;
import com.obnonia.renmaituanJinguoZhang.widget.TitleBar;
import com.obnonia.renmaituanJinguoZhang.widget.countdownview.CountdownView;
import com.obnonia.renmaituanJinguoZhang.widget.dialog.NormalSelectDialog;
import com.obnonia.renmaituanJinguoZhang.widget.loadingview.ToolLoadView;
import com.obnonia.renmaituanJinguoZhang.widget.pulltorefresh.container.DefaultHeader;
import com.obnonia.renmaituanJinguoZhang.widget.pulltorefresh.widget.SpringView;

import de.greenrobot.event.EventBus;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

/**
 * Receives presenter results through JoinDetailView (specs and settlement), the team detail
 * through NetCallback, and countdown expiry through OnCountdownEndListener.
 */
public class LePinJoinActivity extends BaseLepinActivity
        implements SpringView.OnFreshListener,
        JoinDetailView,
        NetCallback<JoinGroupDetailEntity>,
        CountdownView.OnCountdownEndListener {


    @BindView(R.id.join_img)
    ImageView joinImg;
    @BindView(R.id.join_name)
    TextView joinName;
    @BindView(R.id.join_num)
    TextView joinNum;
    @BindView(R.id.join_money)
    TextView joinMoney;
    @BindView(R.id.join_menu)
    TextView joinMenu;
    @BindView(R.id.join_recycle)
    RecyclerView joinRecycle;
    @BindView(R.id.join_save)
    TextView joinSave;
    @BindView(R.id.xm_countdown)
    CountdownView xmCountdown;
    @BindView(R.id.join_reset)
    TextView joinReset;
    @BindView(R.id.join_group_btn)
    TextView joinGroupBtn;
    @BindView(R.id.join_status)
    TextView joinStatus;
    @BindView(R.id.date_ll)
    LinearLayout dateLl;


    @Inject
    LePinPrestener lepinPrestener;


    /**
     * Read from the launch extras in initParms; all later requests are keyed on these three codes.
     */
    private String groupCode;
    private String commodityCode;
    private ToolLoadView helper;
    /**
     * Stays null until the first onSuccess. The click handler checks for null; the adapter's
     * convert relies on it being set before any rows exist.
     */
    JoinGroupDetailEntity joinGroupDetailEntity;
    private RecyclerView.LayoutManager layoutManager;
    private BaseRvAdapter lepin_baseRvAdapter;
    /**
     * Built on the first click after the specs have arrived, then reused; setData runs only at
     * creation, so later detail refreshes do not change the price, stock or icon it shows.
     */
    NormalSelectDialog normDialog;
    private StandardResultEntity standardResultEntity;
    private String storeCode;
    /**
     * Filled by normSelectconfirm and read by doSettlementCartData, so it must be set before
     * buyNow runs.
     */
    private ProductBuyRequestEntity productBuyRequestEntity;
    /**
     * The exact request that was settled, passed on to the confirmation screen together with the
     * server's reply.
     */
    CurrentOrderInfoRequestEntity currentOrderInfoRequestEntity;
    @BindView(R.id.home_sv)
    SpringView homeSv;


    /**
     * The extra keys must match the ones initParms reads back.
     */
    public static void start(Context context, String storeCode, String commodityCode, String groupCode) {
        Intent intent = new Intent(context, LePinJoinActivity.class);
        intent.putExtra("commodityCode", commodityCode);
        intent.putExtra("groupCode", groupCode);
        intent.putExtra("storeCode",storeCode);
        context.startActivity(intent);
    }

    @Override
    public void initParms(Bundle parms) {
        super.initParms(parms);
        groupCode = parms.getString("groupCode");
        commodityCode = parms.getString("commodityCode");
        storeCode = parms.getString("storeCode");
    }

    @Override
    public void config(Bundle savedInstanceState) {
        themeStyle = TitleBar.THEME_STYLE.WHITE_STYLE;
    }

    @Override
    public void injectActiviy(ActivityComponent activityComponent) {
        super.injectActiviy(activityComponent);
        activityComponent.inject(this);
        setPresenter(lepinPrestener, this);
    }

    @Override
    public String setBannerTitle() {
        return getString(R.string.tit_purchase);
    }

    @Override
    public void init() {
        super.init();

        homeSv.setListener(this);
        homeSv.setHeader(new DefaultHeader(this));
        homeSv.setType(SpringView.Type.FOLLOW);
        helper = new ToolLoadView(homeSv);

        joinRecycle.setHasFixedSize(true);
        // Span count 1 with orientation 0 (HORIZONTAL) gives a single horizontally scrolling row
        // of avatars.
        layoutManager = new StaggeredGridLayoutManager(1, 0);
        joinRecycle.setLayoutManager(layoutManager);
        // Must run before setAdapter, because it is what creates lepin_baseRvAdapter.
        initRvItemData();
        joinRecycle.setAdapter(lepin_baseRvAdapter);
        xmCountdown.setOnCountdownEndListener(this);
    }

    private void initRvItemData() {
        lepin_baseRvAdapter = new BaseRvAdapter<String>(this, R.layout.detail_img) {
            @Override
            public void convert(BaseRvViewHolder holder, String data, int position) {
                // Row 0 fills the separate tuan_fl slot and passes the path straight to the
                // holder. Every other row builds a full URL by prefixing CommonUrl.BASEIMGURL and
                // loads it into a circular SimpleDraweeView.
                if (position == 0) {
                    holder.setIsVisible(R.id.tuan_fl, View.VISIBLE);
                    holder.setIsVisible(R.id.chenyaun_img, View.GONE);
                    holder.setFrescoImgResource(R.id.me_user_img, data);
                } else {
                    holder.setIsVisible(R.id.tuan_fl, View.GONE);
                    holder.setIsVisible(R.id.chenyaun_img, View.VISIBLE);
                    Uri uri = Uri.parse(CommonUrl.BASEIMGURL + data);
                    DraweeController controller = Fresco.newDraweeControllerBuilder()
                            .setUri(uri)
                            .build();
                    // 圆角矩形
                    RoundingParams roundingParams = RoundingParams.fromCornersRadius(5f);
                    // 设置圆形
                    roundingParams.setRoundAsCircle(true);
                    GenericDraweeHierarchyBuilder builder =
                            new GenericDraweeHierarchyBuilder(getResources());

                    // Separates real member icons from padding slots. Example: 2 icons in a team
                    // of 5 gives positions 0–1 as real and 2–4 as padding. Both branches set the
                    // same placeholder, failure image and circular rounding.
                    if (position <= joinGroupDetailEntity.getGroupMainPersonIcons().size() - 1) {
                        GenericDraweeHierarchy hierarchy = builder
                                .setPlaceholderImage(R.mipmap.lepin_head)
                                .setFailureImage(R.mipmap.lepin_head)
                                .setRoundingParams(roundingParams)
                                .build();
                        holder.getSimpleDraweeView(R.id.chenyaun_img).setHierarchy(hierarchy);
                        holder.getSimpleDraweeView(R.id.chenyaun_img).setController(controller);
                    } else {
                        GenericDraweeHierarchy hierarchy = builder
                                .setPlaceholderImage(R.mipmap.lepin_head)
                                .setFailureImage(R.mipmap.lepin_head)
                                .setRoundingParams(roundingParams)
                                .build();
                        holder.getSimpleDraweeView(R.id.chenyaun_img).setHierarchy(hierarchy);
                        holder.getSimpleDraweeView(R.id.chenyaun_img).setController(controller);
                    }
                }
            }
        };
    }

    @Override
    public int bindLayout() {
        return R.layout.activity_lepin_join;
    }


    @Override
    public void doBusiness() {
        // One loading indicator covers both requests; each success and failure callback dismisses
        // it.
        showLoading();
        lepinPrestener.getCommodityStandards(commodityCode);
        lepinPrestener.joinGroupDetail(commodityCode, groupCode, this);
    }


    @OnClick(R.id.join_group_btn)
    public void onViewClicked() {
        // Ignores clicks until the team detail has loaded, because the status check and the dialog
        // data both need it.
        if (joinGroupDetailEntity == null) {
            return;
        }
        // Status is compared as the enum's string form, so any value other than GROUP_START leads
        // to the product detail page.
        if (OrderGroupEnum.GROUP_START.toString().equals(joinGroupDetailEntity.getGroupStatus())) {
            //拼单中
            initNormDialog();
        } else {
            //拼单成功
            //拼单失败
            LePinProductDetailActivity.start(this,commodityCode);
        }
    }

    private void initNormDialog() {
        //产品规格弹框
        if (normDialog == null && standardResultEntity != null) {
            normDialog = new NormalSelectDialog((this));
            normDialog.setConfirmClickListener(new NormalSelectDialog.OnNormalClickListener() {
                @Override
                public void onSelect(NormalSelectDialog dialog, PriceStockInfoDtoEntity filterDto, String tagLabels) {
                    normSelectconfirm(filterDto, tagLabels);
                }
            });
            // Built only once onNormSuccess has stored standardResultEntity.
            normDialog.setData(
                    standardResultEntity,
                    joinGroupDetailEntity.getGroupPrice(),
                    joinGroupDetailEntity.getStock(),
                    joinGroupDetailEntity.getCommodityIcon());
        }
        // If the specs have not arrived yet, normDialog is still null and the click does nothing.
        if (normDialog != null) {
            normDialog.show();
        }
    }

    private void normSelectconfirm(PriceStockInfoDtoEntity priceStockInfoDtoEntity, String tagLabels) {
        // 规格确定后，执行立即购买(即结算)
        productBuyRequestEntity = new ProductBuyRequestEntity();
        // Copies the five specification value slots. The quantity and commodity setters inside the
        // loop write the same values on every pass. tagLabels is parsed as the quantity, so a
        // non-numeric label throws NumberFormatException.
        for (int i = 0; i < 5; i++) {
            productBuyRequestEntity.setParaValue(i, priceStockInfoDtoEntity.getParaValue(i));
            productBuyRequestEntity.setGoodsNum(Integer.parseInt(tagLabels));
            productBuyRequestEntity.setCommodityCode(commodityCode);
        }
        productBuyRequestEntity.setGroupPurchase(true);
        productBuyRequestEntity.setGroupCode(groupCode);
        buyNow();
    }

    private void buyNow() {
        showLoading();
        // doSettlementCartData is called twice, so the stored request and the one sent are
        // separate objects built from the same fields.
        currentOrderInfoRequestEntity = doSettlementCartData();
        lepinPrestener.doSettlementCart(doSettlementCartData());
    }

    /**
     * 填充数据
     */
    private CurrentOrderInfoRequestEntity doSettlementCartData() {
        // Wraps exactly one commodity entry, marked as a team purchase with this groupCode, in an
        // "immediatelyBuy" order request.
        CurrentOrderInfoRequestEntity currentOrderInfoRequestEntity = new CurrentOrderInfoRequestEntity();
        List<CommoditiesInfoEntity> commoditiesRequestInfos = new ArrayList<>();
        CommoditiesInfoEntity commoditiesInfoEntity = new CommoditiesInfoEntity();
        commoditiesInfoEntity.setStoreCode(storeCode);
        commoditiesInfoEntity.setCommodityCode(commodityCode);
        commoditiesInfoEntity.setCommodityNum(productBuyRequestEntity.getGoodsNum());
        commoditiesInfoEntity.setParaValueCodes(productBuyRequestEntity.getParaValues());
        commoditiesInfoEntity.setGroupBuyStatus(productBuyRequestEntity.isGroupPurchase());
        commoditiesInfoEntity.setGroupCode(productBuyRequestEntity.getGroupCode());
        commoditiesRequestInfos.add(commoditiesInfoEntity);
        currentOrderInfoRequestEntity.setCurrentOrderType("immediatelyBuy");
        currentOrderInfoRequestEntity.setCommoditiesRequestInfos(commoditiesRequestInfos);
        return currentOrderInfoRequestEntity;
    }


    private void setViewData() {
        ToolFresco.glideDisplayImage(this, joinGroupDetailEntity.getCommodityIcon(), joinImg);
        joinName.setText(joinGroupDetailEntity.getCommodityName());
        joinNum.setText(getString(R.string.html_men_part, String.valueOf(joinGroupDetailEntity.getGroupPersonNum()), String.valueOf(joinGroupDetailEntity.getGroupSuccessNum())));
        // Prefixes the price with the fullwidth currency sign.
        joinMoney.setText("\uffe5" + joinGroupDetailEntity.getGroupPrice());
        joinSave.setText(getString(R.string.html_spare, joinGroupDetailEntity.getSavePrice()));
        String menInfo = "";
        // Joins the service labels with " · ": the first label goes in without a separator while
        // menInfo is still empty. Example: ["A","B","C"] becomes "A · B · C".
        for (String str : joinGroupDetailEntity.getServerLabels()) {
            if (!ToolValidate.isNotEmpty(menInfo)) {
                menInfo = menInfo + str;
            } else {
                menInfo = menInfo + " · " + str;
            }
        }
        joinMenu.setText(menInfo);

        List<String> icons = new ArrayList<>();
        icons.addAll(joinGroupDetailEntity.getGroupMainPersonIcons());
        // Pads with empty strings up to the team size, so that each missing member gets a
        // placeholder avatar. Example: 2 icons and groupPersonNum 5 adds 3 entries. A list longer
        // than the team size is not trimmed.
        if (icons.size() < joinGroupDetailEntity.getGroupPersonNum()) {
            // 用空头像补足到成团人数
            for (int i = icons.size(); i < joinGroupDetailEntity.getGroupPersonNum(); i++) {
                icons.add("");
            }
        }
        lepin_baseRvAdapter.bindData(icons);
        lepin_baseRvAdapter.notifyDataSetChanged();


        // Three states: open (countdown and remaining count shown), success (the full-team text),
        // and anything else (shown as failed). The last two both offer to start a new team.
        if (OrderGroupEnum.GROUP_START.toString().equals(joinGroupDetailEntity.getGroupStatus())) {
            //拼单中
            dateLl.setVisibility(View.VISIBLE);
            joinStatus.setVisibility(View.GONE);
            //还剩几人成团

            StringFormatUtil strutl = new StringFormatUtil(this, getString(R.string.html_residue_, String.valueOf(joinGroupDetailEntity.getShortPersonNum())), joinGroupDetailEntity.getShortPersonNum() + "", R.color.lp_font_red).fillColor();
            joinReset.setText(strutl.getResult());

            // Restarted on each refresh with the server's remaining time. The other two branches
            // stop it, so a team that closes between refreshes stops ticking.
            xmCountdown.start(joinGroupDetailEntity.getTiming());
            joinGroupBtn.setText(R.string.rapid_booking);
        } else if (OrderGroupEnum.GROUP_SUCCESS.toString().equals(joinGroupDetailEntity.getGroupStatus())) {
            //拼单成功
            dateLl.setVisibility(View.GONE);
            joinStatus.setVisibility(View.VISIBLE);
            joinStatus.setText(R.string.group_full);
            joinGroupBtn.setText(R.string.go_open_group);
            xmCountdown.stop();
        } else {
            //拼单失败
            dateLl.setVisibility(View.GONE);
            joinStatus.setVisibility(View.VISIBLE);
            joinStatus.setText(R.string.group_fial);
            joinGroupBtn.setText(R.string.go_open_group);
            xmCountdown.stop();
        }
    }

    @Override
    public void onEnd(CountdownView cv) {
        // Refetches the detail and posts RefreshOrderEvent to EventBus subscribers only when the
        // countdown view carries a tag.
        Object o = cv.getTag();
        if (o != null) {
            lepinPrestener.joinGroupDetail(commodityCode, groupCode, this);
            EventBus.getDefault().post(new RefreshOrderEvent());
        }
    }

    @Override
    public void buyNowSuccess(CurrentOrderInfoEntity currentOrderInfo) {
        dismissfxLoading();
        // The current request object is passed along with the reply. normDialog is non-null here,
        // because buyNow is only reached from the dialog's confirm listener.
        LePinConfirmOrderActivity.start(this, currentOrderInfo, currentOrderInfoRequestEntity);
        normDialog.dismiss();
        finish();
    }

    @Override
    public void buyNowFail(String info) {
        dismissfxLoading();
    }

    @Override
    public void onNormSuccess(StandardResultEntity standardResultEntity) {
        dismissfxLoading();
        // Only stored here; the dialog is built from it on the next click of the team button.
        this.standardResultEntity = standardResultEntity;
    }

    @Override
    public void onNormFail(String msg) {
        dismissfxLoading();

    }

    @Override
    public void onSuccess(JoinGroupDetailEntity joinGroupDetailEntity) {
        dismissfxLoading();
        // Replacing the entity and redrawing also refreshes the data that the adapter's convert
        // reads for the avatar rows.
        this.joinGroupDetailEntity = joinGroupDetailEntity;
        setViewData();
    }

    @Override
    public void onFail(String msg) {
        dismissfxLoading();
    }

    @Override
    public void onSpringRefresh() {
        if (ToolNetwork.checkNetwork()) {
            // After a one-second delay it re-requests the detail and ends the refresh animation at
            // once, without waiting for the reply, which arrives later through onSuccess.
            new Handler().postDelayed(
                    new Runnable() {
                        public void run() {
                            lepinPrestener.joinGroupDetail(commodityCode, groupCode, LePinJoinActivity.this);
                            homeSv.onFinishFreshAndLoad();
                        }
                    }, 1 * 1000);
        }else{
            // With no network the header is released immediately and nothing is requested.
            homeSv.onFinishFreshAndLoad();
        }
    }

    /**
     * Only a refresh header is set, so load-more has nothing to do.
     */
    @Override
    public void onSpringLoadmore() {

    }
}

/*
 * Shows one mall product's detail page. It requests the detail and the specification standards by
 * product code, splits the detail photos between a top fragment's banner and a bottom fragment's
 * large images, and sets the two bottom buttons by commodity type (normal, group or panic). Both
 * buttons open one spec dialog. Its confirm callback builds a ProductBuyRequestEntity and then,
 * based on which button was pressed (SELECT_LINK) and on the type (PRODUCT_TYPE), either adds to
 * cart or settles an immediate-buy order, whose reply opens the confirm-order screen. Collect
 * toggling, the store link and sharing all need the loaded detail, and a refresh event reloads it.
 */
package com.obnonia.renmaituanJinguoZhang.lepin.home;

import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.os.Handler;
import android.support.v4.app.FragmentTransaction;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.obnonia.renmaituanJinguoZhang.LoginBeginActivity;
import com.obnonia.renmaituanJinguoZhang.R;
import com.obnonia.renmaituanJinguoZhang.base.BaseLepinActivity;
import com.obnonia.renmaituanJinguoZhang.base.BaseRvAdapter;
import com.obnonia.renmaituanJinguoZhang.common.ConstantUtil;
import com.obnonia.renmaituanJinguoZhang.di.component.ActivityComponent;
import com.obnonia.renmaituanJinguoZhang.eventEntity.RefreshCartEvent;
import com.obnonia.renmaituanJinguoZhang.eventEntity.RefreshCommidityDetailEvent;
import com.obnonia.renmaituanJinguoZhang.lepin.entity.CommidityTypeEnum;
import com.obnonia.renmaituanJinguoZhang.lepin.entity.LepinCommonResultEntity;
import com.obnonia.renmaituanJinguoZhang.lepin.entity.MallDetailPhotoEntity;
import com.obnonia.renmaituanJinguoZhang.lepin.entity.MallDetailResultEntity;
import com.obnonia.renmaituanJinguoZhang.lepin.entity.PhotoTypeEnum;
import com.obnonia.renmaituanJinguoZhang.lepin.entity.PriceStockInfoDtoEntity;
import com.obnonia.renmaituanJinguoZhang.lepin.entity.ProductBuyRequestEntity;
import com.obnonia.renmaituanJinguoZhang.lepin.entity.ShareInfoResponseEntity;
import com.obnonia.renmaituanJinguoZhang.lepin.entity.StandardResultEntity;
import com.obnonia.renmaituanJinguoZhang.lepin.home.presenter.LePinPrestener;
import com.obnonia.renmaituanJinguoZhang.lepin.view.JoinDetailView;
import com.obnonia.renmaituanJinguoZhang.lepin.view.MallDetailView;
import com.obnonia.renmaituanJinguoZhang.shopCart.LePinConfirmOrderActivity;
import com.obnonia.renmaituanJinguoZhang.shopCart.entity.CommoditiesInfoEntity;
import com.obnonia.renmaituanJinguoZhang.shopCart.entity.CurrentOrderInfoEntity;
import com.obnonia.renmaituanJinguoZhang.shopCart.entity.CurrentOrderInfoRequestEntity;
import com.obnonia.renmaituanJinguoZhang.sotre.ui.storeB2C.StoreB2CActivity;
import com.obnonia.renmaituanJinguoZhang.util.ToolShareDialog;
import com.obnonia.renmaituanJinguoZhang.util.ToolToast;
import com.obnonia.renmaituanJinguoZhang.widget.TitleBar;
import com.obnonia.renmaituanJinguoZhang.widget.dialog.NormalSelectDialog;
import com.obnonia.renmaituanJinguoZhang.widget.vertical.VerticalSlide;

import de.greenrobot.event.EventBus;
import de.greenrobot.event.Subscribe;
import de.greenrobot.event.ThreadMode;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

/**
 * Description：乐品详情页
 */
public class LePinProductDetailActivity extends BaseLepinActivity implements MallDetailView, JoinDetailView {

    @BindView(R.id.dragLayout)
    VerticalSlide dragLayout;
    @BindView(R.id.add_cart_tv)
    TextView addCartTv;
    @BindView(R.id.single_buy_money)
    TextView singleBuyMoney;
    @BindView(R.id.count_group_tv)
    TextView countGroupTv;
    @BindView(R.id.buy_group_tv)
    TextView buyGroupTv;
    @BindView(R.id.group_buy)
    LinearLayout groupBuy;
    @BindView(R.id.buy_now_tv)
    TextView buyNowTv;
    @BindView(R.id.single_buy)
    LinearLayout singleBuy;
    @BindView(R.id.collect_tv)
    TextView collectTv;
    @Inject
    LePinPrestener lePinPrestener;
    @BindView(R.id.collect_link)
    LinearLayout collectLink;
    @BindView(R.id.one_link)
    LinearLayout oneLink;
    @BindView(R.id.two_link)
    LinearLayout twoLink;

    private String mallCode;
    private MallDetailResultEntity mallDetailResultEntity;
    private StandardResultEntity standardResultEntity;
    private LayoutInflater layoutInflater;
    private BaseRvAdapter lepin_baseRvAdapter;
    @BindView(R.id.first)
    FrameLayout first;
    @BindView(R.id.second)
    FrameLayout second;

    @BindView(R.id.store_link)
    LinearLayout storeLink;
    private LePinDetailTopFragment topFragment;
    private LePinDetailBottomFragment bottomFragment;
    //下单所需信息实体类
    private ProductBuyRequestEntity productBuyRequestEntity;
    //订单所需的实体类
    CurrentOrderInfoRequestEntity currentOrderInfoRequestEntity;
    //普通选择弹框
    NormalSelectDialog normDialog;
    //键入按钮，便于区别点击项调用不同的方法
    private int SELECT_LINK;
    //商品类型
    private int PRODUCT_TYPE = 1;
    //分享dialog
    private ToolShareDialog toolShareDialog;
    /**
     * Opens the page for one product; init reads the code back from the "mallCode" extra, and
     * every presenter call on this page uses it.
     */
    public static void start(Context context, String mallCode) {
        Intent starter = new Intent(context, LePinProductDetailActivity.class);
        starter.putExtra("mallCode", mallCode);
        context.startActivity(starter);
    }

    @Override
    public void config(Bundle savedInstanceState) {
        // Selects the white title bar theme for this page.
        themeStyle = TitleBar.THEME_STYLE.WHITE_STYLE;
    }

    @Override
    public void injectActiviy(ActivityComponent activityComponent) {
        super.injectActiviy(activityComponent);
        activityComponent.inject(this);
        // The component fills lePinPrestener in the line above, so this call must come after it or
        // the presenter handed over would be null.
        setPresenter(lePinPrestener, this);
    }
    @Override
    public int bindLayout() {
        return R.layout.activity_lepin_product_detail;
    }

    @Override
    public void doBusiness() {
        // Detail and specification data are requested separately. Either reply can arrive first,
        // so the spec dialog is built only once onNormSuccess has stored the standards.
        showLoading();
        lePinPrestener.getMallDetail(mallCode);
        lePinPrestener.getCommodityStandards(mallCode);
    }

    @Override
    public String setBannerTitle() {
        return getString(R.string.tit_goods_detail);
    }

    @Override
    public void init() {
        super.init();
        layoutInflater = LayoutInflater.from(this);

        // getStringExtra gives null if the page was opened without the extra; that null is then
        // passed as is to both requests.
        mallCode = getIntent().getStringExtra("mallCode");

        titleBar.addRightImage(R.mipmap.share_black, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Sharing needs the global login flag; a guest gets a toast and is sent to the
                // login screen instead.
                if (!ConstantUtil.ISLOGIN) {
                    ToolToast.showShort(LePinProductDetailActivity.this, getString(R.string.first_login_plaese));
                    getOperation().forward(LoginBeginActivity.class);
                } else {
                    // Nothing happens until a detail carrying share info has loaded.
                    if (mallDetailResultEntity != null && mallDetailResultEntity.getShareInfoResponse() != null) {
                        ShareInfoResponseEntity shareEntity = mallDetailResultEntity.getShareInfoResponse();
                        // Built on first use and then reused, so later detail reloads do not
                        // change its link, title or text. The link is the share URL with the
                        // product code appended, and the icon URL gets a resize query limiting it
                        // to 100 by 100.
                        if (toolShareDialog == null) {
                            toolShareDialog = new ToolShareDialog(LePinProductDetailActivity.this,
                                    shareEntity.getUrl()+mallCode,
                                    shareEntity.getTitle(),
                                    shareEntity.getIco() + "?x-oss-process=image/resize,m_lfit,h_100,w_100",
                                    shareEntity.getSynopsis());
                        }
                        toolShareDialog.showDialog();
                    }
                }
            }
        });

        // Both fragments are kept in fields so onMallDetailSuccess can feed them data; the top one
        // fills the first container and the bottom one the second.
        FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
        topFragment = LePinDetailTopFragment.getInstance();//第一层内容
        transaction.replace(R.id.first, topFragment);
        bottomFragment = new LePinDetailBottomFragment();//第二层内容
        transaction.replace(R.id.second, bottomFragment);
        transaction.commit();

    }

    @Subscribe(threadMode = ThreadMode.PostThread)
    public void refreshDataEvent(RefreshCommidityDetailEvent refreshCommidityDetailEvent) {
        // Reloads only the detail, not the standards; the reply goes through onMallDetailSuccess
        // again, replacing the stored entity and resetting the buttons.
        lePinPrestener.getMallDetail(mallCode);
    }

    @OnClick({R.id.store_link, R.id.collect_link, R.id.one_link, R.id.two_link})
    public void onViewClicked(View view) {
        // Every button is ignored until the detail has loaded, and the two spec buttons until the
        // standards have too. The spec dialog depends on the detail's price, stock and icon.
        if (mallDetailResultEntity != null) {
            // Runs on every click, so the dialog is created on the first click after both replies
            // are in.
            initNormDialog();
            switch (view.getId()) {
                case R.id.store_link:
                    StoreB2CActivity.start(this, mallDetailResultEntity.getStoreCode());
                    break;
                case R.id.collect_link:
                    showLoading();
                    // Sends the opposite of the current flag; the local flag and icon are flipped
                    // only in collectSuccess.
                    if (mallDetailResultEntity.isCollection()) {
                        lePinPrestener.collectCommodity(mallDetailResultEntity.getCommodityCode(), false);
                    } else {
                        lePinPrestener.collectCommodity(mallDetailResultEntity.getCommodityCode(), true);
                    }
                    break;
                case R.id.one_link://按照商品类型调用不同的方法
                    SELECT_LINK = 1;
                    // Stays null while the standards have not loaded, so the click then does
                    // nothing.
                    if (normDialog != null) {
                        normDialog.show();
                    }
                    break;
                case R.id.two_link:
                    SELECT_LINK = 2;
                    if (normDialog != null) {
                        normDialog.show();
                    }
                    break;
            }
        }
    }
    /**
     * 初始化普通类商品的选择框
     */
    private void initNormDialog() {
        // Data is bound only when the dialog is first created, once the standards are in. Detail
        // values that arrive afterwards do not reach it.
        if (normDialog == null && standardResultEntity != null) {
            normDialog = new NormalSelectDialog(this);
            normDialog.setConfirmClickListener(new NormalSelectDialog.OnNormalClickListener() {
                @Override
                public void onSelect(NormalSelectDialog normalSelectDialog, PriceStockInfoDtoEntity filterDto, String dialogValue) {
                    // Receives the chosen price-stock entry and the quantity as text.
                    normSelectconfirm(filterDto, dialogValue);
                }
            });
            normDialog.setData(standardResultEntity, mallDetailResultEntity.getCommoditySalePrice(),
                    mallDetailResultEntity.getCommodityStock(),mallDetailResultEntity.getPhotoIcon());
        }
    }

    /**
     * 商家详情
     * */
    @Override
    public void onMallDetailSuccess(MallDetailResultEntity mallDetailResultEntity) {
        dismissfxLoading();
        this.mallDetailResultEntity = mallDetailResultEntity;

        //重组图片数据源
        List<MallDetailPhotoEntity> bannerPhotos = new ArrayList<>();
        List<MallDetailPhotoEntity> bigPhotos = new ArrayList<>();
        // Photos tagged INTRODUCE go to the top banner and DETAILS to the bottom list; other tags
        // are dropped. For tags INTRODUCE, DETAILS, INTRODUCE the banner gets two photos and the
        // bottom list one.
        if(mallDetailResultEntity.getCommodityPhotoInfo().size()>0){
            for (MallDetailPhotoEntity mallDetailPhotoEntity:mallDetailResultEntity.getCommodityPhotoInfo()){
                if(PhotoTypeEnum.INTRODUCE.toString().equals(mallDetailPhotoEntity.getPhotoTypeEnum())){
                    bannerPhotos.add(mallDetailPhotoEntity);
                }else if(PhotoTypeEnum.DETAILS.toString().equals(mallDetailPhotoEntity.getPhotoTypeEnum())){
                    bigPhotos.add(mallDetailPhotoEntity);
                }
            }
        }

        //初始化点击事件
        if(CommidityTypeEnum.NORMAL.toString().equals(mallDetailResultEntity.getCommodityType())){
            //普通商品
            PRODUCT_TYPE = 1;
            //“加入购物车”
            addCartTv.setVisibility(View.VISIBLE);
            // Each type sets PRODUCT_TYPE and shows one view of each button's pair. An
            // unrecognised type changes neither, so PRODUCT_TYPE keeps its earlier value, which is
            // 1 on the first load.
            singleBuy.setVisibility(View.GONE);
            addCartTv.setText(R.string.tv_add_cart);
            //“立即购买”
            buyNowTv.setVisibility(View.VISIBLE);
            groupBuy.setVisibility(View.GONE);
            buyNowTv.setText(R.string.tv_shopping);
            oneLink.setBackgroundColor(getResources().getColor(R.color.white_color));
            twoLink.setBackgroundColor(getResources().getColor(R.color.lp_font_red));
        }else if(CommidityTypeEnum.GROUP.toString().equals(mallDetailResultEntity.getCommodityType())){
            //团购商品：需要显示团购价（团购优惠价）和单独购买价钱
            PRODUCT_TYPE = 2;
            //“独立购买”
            addCartTv.setVisibility(View.GONE);
            singleBuy.setVisibility(View.VISIBLE);
            // Group items swap the text buttons for two price blocks: the left shows the
            // separate-buy price, the right the group price and the required head count.
            singleBuyMoney.setText("￥"+mallDetailResultEntity.getCommodityBuySeparatelyPrice());
            buyGroupTv.setText("￥"+mallDetailResultEntity.getCommodityGroupPrice());
            countGroupTv.setText(getString(R.string.html_man_group, String.valueOf(mallDetailResultEntity.getGroupPersonNum())));

            buyNowTv.setVisibility(View.GONE);
            groupBuy.setVisibility(View.VISIBLE);
            oneLink.setBackgroundColor(getResources().getColor(R.color.yellow_title_color));
            twoLink.setBackgroundColor(getResources().getColor(R.color.lp_font_red));
        }else if(CommidityTypeEnum.PANIC.toString().equals(mallDetailResultEntity.getCommodityType())){
            //抢购商品
            PRODUCT_TYPE = 3;
            //“添加购物车”
            addCartTv.setVisibility(View.VISIBLE);
            singleBuy.setVisibility(View.GONE);
            addCartTv.setText(R.string.tv_add_cart);
            //“抢购”
            buyNowTv.setVisibility(View.VISIBLE);
            groupBuy.setVisibility(View.GONE);
            // Panic items use the normal layout, but the right button shows the rob text.
            buyNowTv.setText(R.string.tv_shopping_rob);
            oneLink.setBackgroundColor(getResources().getColor(R.color.white_color));
            twoLink.setBackgroundColor(getResources().getColor(R.color.lp_font_red));
        }

        // The fragments get their data on the main thread 500 ms later. The photo lists and this
        // entity are captured as they are now.
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                bottomFragment.setData(bigPhotos);
                topFragment.setData(mallDetailResultEntity, bannerPhotos);
            }
        }, 500);

        // The icon follows the server flag here; collectSuccess later flips both locally.
        if (mallDetailResultEntity.isCollection()) {
            Drawable top = getResources().getDrawable(R.mipmap.collect_sel);
            collectTv.setCompoundDrawablesWithIntrinsicBounds(null, top, null, null);
        } else {
            Drawable top = getResources().getDrawable(R.mipmap.lepin_collect);
            collectTv.setCompoundDrawablesWithIntrinsicBounds(null, top, null, null);
        }
    }

    @Override
    public void onMallDetailFail(String msg) {
        // The stored entity is left as it was, so after a failed first load every button stays
        // inert.
        dismissfxLoading();
    }
    /**
     * 规格
     * */
    @Override
    public void onNormSuccess(StandardResultEntity standardResultEntity) {
        // Only stored here; the dialog is built on the next button click by initNormDialog.
        this.standardResultEntity = standardResultEntity;
    }
    /**
     * Ignored, so the standards stay null and the spec buttons never open a dialog.
     */
    @Override
    public void onNormFail(String msg) { }

    /**
     * dialogValue must be a decimal integer, or parseInt throws NumberFormatException.
     */
    private void normSelectconfirm(PriceStockInfoDtoEntity priceStockInfoDtoEntity, String dialogValue) {
        productBuyRequestEntity = new ProductBuyRequestEntity();
        // Copies spec parameter slots 0 to 4 from the chosen stock entry; the quantity and product
        // code get the same values on each pass.
        for (int i = 0; i < 5; i++) {
            productBuyRequestEntity.setParaValue(i, priceStockInfoDtoEntity.getParaValue(i));
            productBuyRequestEntity.setGoodsNum(Integer.parseInt(dialogValue));
            productBuyRequestEntity.setCommodityCode(mallCode);
        }

        //按键选择
        switch (SELECT_LINK) {
            case 1:
                switch (PRODUCT_TYPE) {
                    case 1:
                        addCart();
                        break;
                    case 2:
                        buyNow();
                        break;
                    case 3:
                        addCart();
                        break;
                }
                break;
            case 2:

                switch (PRODUCT_TYPE) {
                    case 1:
                        buyNow();
                        break;
                    case 2:
                        productBuyRequestEntity.setGroupPurchase(true);
                        buyNow();
                        break;
                    case 3:
                        buyNow();
                        break;
                }
                break;
        }
    }

    private void addCart() {
        // The loading view is dismissed by addCartSuccess or addCartFail.
        showLoading();
        lePinPrestener.addCart(productBuyRequestEntity);
    }

    private void buyNow() {
        showLoading();
        // The stored request is the one handed to the confirm-order screen in buyNowSuccess; the
        // one sent is built again from the same state.
        currentOrderInfoRequestEntity = doSettlementCartData();
        lePinPrestener.doSettlementCart(doSettlementCartData());
    }

    /** 详情立即购买使用实体类  */
    private CurrentOrderInfoRequestEntity doSettlementCartData() {
        // Needs both the loaded detail and productBuyRequestEntity. It wraps a single commodity
        // line (store, code, quantity, spec values and group flag) under the order type
        // immediatelyBuy.
        CurrentOrderInfoRequestEntity currentOrderInfoRequestEntity = new CurrentOrderInfoRequestEntity();
        List<CommoditiesInfoEntity> commoditiesRequestInfos = new ArrayList<CommoditiesInfoEntity>();
        CommoditiesInfoEntity commoditiesInfoEntity = new CommoditiesInfoEntity();
        commoditiesInfoEntity.setStoreCode(mallDetailResultEntity.getStoreCode());
        commoditiesInfoEntity.setCommodityCode(mallDetailResultEntity.getCommodityCode());
        commoditiesInfoEntity.setCommodityNum(productBuyRequestEntity.getGoodsNum());
        commoditiesInfoEntity.setParaValueCodes(productBuyRequestEntity.getParaValues());
        //设置是否为拼团商品
        commoditiesInfoEntity.setGroupBuyStatus(productBuyRequestEntity.isGroupPurchase());
        commoditiesRequestInfos.add(commoditiesInfoEntity);
        currentOrderInfoRequestEntity.setCurrentOrderType("immediatelyBuy");
        currentOrderInfoRequestEntity.setCommoditiesRequestInfos(commoditiesRequestInfos);
        return currentOrderInfoRequestEntity;
    }

    /**
     * 加入购物车请求结果
     * */
    @Override
    public void addCartSuccess(LepinCommonResultEntity addCartResultEntity) {
        dismissfxLoading();
        // A false status shows no toast and sends no cart refresh, and the dialog stays open.
        if (addCartResultEntity.isStatus()) {
            ToolToast.showLong(LePinProductDetailActivity.this, getString(R.string.toast_add_cart_succeed));
            // Lets cart subscribers reload.
            EventBus.getDefault().post(new RefreshCartEvent());
            // normDialog is set here, since add-to-cart is reached only through its confirm.
            normDialog.dismiss();
        }
    }
    @Override
    public void addCartFail(String msg) {
        dismissfxLoading();
    }
    /**
     * 立即购买请求结果
     * */
    @Override
    public void buyNowSuccess(CurrentOrderInfoEntity currentOrderInfoEntity) {
        dismissfxLoading();
        // Passes both the server reply and the request it answered.
        LePinConfirmOrderActivity.start(LePinProductDetailActivity.this, currentOrderInfoEntity, currentOrderInfoRequestEntity);
        normDialog.dismiss();
    }
    @Override
    public void buyNowFail(String msg) {
        dismissfxLoading();
    }
    /**
     * 收藏请求结果
     * */
    @Override
    public void collectSuccess(String str) {
        dismissfxLoading();
        // Flips the local flag and icon instead of reloading the detail, matching the value sent
        // from onViewClicked.
        if (mallDetailResultEntity.isCollection()) {
            mallDetailResultEntity.setCollection(false);
            Drawable top = getResources().getDrawable(R.mipmap.lepin_collect);
            collectTv.setCompoundDrawablesWithIntrinsicBounds(null, top, null, null);
        } else {
            mallDetailResultEntity.setCollection(true);
            Drawable top = getResources().getDrawable(R.mipmap.collect_sel);
            collectTv.setCompoundDrawablesWithIntrinsicBounds(null, top, null, null);
        }
    }
    @Override
    public void collectFail(String msg) {
        // The flag and icon stay as they were.
        dismissfxLoading();
    }



}

/*
 * Shows one product's detail screen and starts a purchase from it. doBusiness loads the product by
 * businessCode, and the response fills the views in initViewData. initViewData then requests the
 * pingTuanList entries, shown in up to two rows, and the share data. All taps go through one
 * onClick: each buy button checks network, login, sellstatus and inventory, sets buytype, and then
 * either opens the attribute dialog or calls postKaiTuan directly. kaiTuan sends the order request
 * and opens ProductPayActivity on success, reading the typecode and selectPrice that the dialog's
 * tag selection wrote.
 */
package com.obnonia.renmaituanJinguoZhang.home.ui;

import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.BitmapDrawable;
import android.os.Bundle;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import com.facebook.drawee.view.SimpleDraweeView;
import com.obnonia.renmaituanJinguoZhang.LoginBeginActivity;
import com.obnonia.renmaituanJinguoZhang.R;
import com.obnonia.renmaituanJinguoZhang.base.BaseMapActivity;
import com.obnonia.renmaituanJinguoZhang.common.CommonUrl;
import com.obnonia.renmaituanJinguoZhang.common.ConstantUtil;
import com.obnonia.renmaituanJinguoZhang.home.adapter.DetailImgListAdapter;
import com.obnonia.renmaituanJinguoZhang.home.adapter.MFTHListAdapter;
import com.obnonia.renmaituanJinguoZhang.home.entity.BigImgEntity;
import com.obnonia.renmaituanJinguoZhang.home.entity.KaiTuanEntity;
import com.obnonia.renmaituanJinguoZhang.home.entity.PingTuanListEntity;
import com.obnonia.renmaituanJinguoZhang.home.entity.ProductDetailEntity;
import com.obnonia.renmaituanJinguoZhang.home.entity.ShareHomeEntity;
import com.obnonia.renmaituanJinguoZhang.me.entity.MyShopOrderEntity;
import com.obnonia.renmaituanJinguoZhang.shop.ui.StoreInsideActivity;
import com.obnonia.renmaituanJinguoZhang.util.ToolFresco;
import com.obnonia.renmaituanJinguoZhang.util.ToolNetwork;
import com.obnonia.renmaituanJinguoZhang.util.ToolProgressBar;
import com.obnonia.renmaituanJinguoZhang.util.ToolShareDialog;
import com.obnonia.renmaituanJinguoZhang.util.ToolToast;
import com.obnonia.renmaituanJinguoZhang.util.ToolValidate;
import com.obnonia.renmaituanJinguoZhang.util.converter.DataEngine;
import com.obnonia.renmaituanJinguoZhang.util.converter.NetWorkService;
import com.obnonia.renmaituanJinguoZhang.widget.banner.base.BaseBanner;
import com.obnonia.renmaituanJinguoZhang.widget.banner.loopviewpager.ShopDetailBanner;
import com.obnonia.renmaituanJinguoZhang.widget.dialog.RegisterDialog;
import com.obnonia.renmaituanJinguoZhang.widget.listview.MyListView;
import com.obnonia.renmaituanJinguoZhang.widget.statusbarutil.StatusBarUtil;
import com.zhy.view.flowlayout.FlowLayout;
import com.zhy.view.flowlayout.TagAdapter;
import com.zhy.view.flowlayout.TagFlowLayout;

import io.rong.imkit.RongIM;

import java.util.ArrayList;
import java.util.List;
import java.util.Set;

import retrofit2.Call;
import retrofit2.Response;

/**
 * The base class drives the screen through the overridden hooks bindLayout, initParms, initView
 * and doBusiness. This class is the single click listener for the page views and for the dialog's
 * close and confirm buttons, so every id they use must have a case in onClick.
 */
public class ProductDetailActivity extends BaseMapActivity implements View.OnClickListener {

    /**
     * Product key read from the launch extras. getProductDetail uses it for the request, and the
     * open-group rows forward it to CanTuanActivity.
     */
    private String businessCode;
    private ShopDetailBanner banner;
    private TextView pdName;
    private TextView pdText;
    private TextView pdTopMoney;
    private TextView pdTopYuan;
    private TextView pdTopCount;
    private LinearLayout pdTuanLl;
    private RelativeLayout oneUserLl;
    private SimpleDraweeView oneUserImg;
    private TextView oneUserName;
    private TextView oneUserCount;
    private TextView oneUserCan;
    private RelativeLayout twoUserLl;
    private SimpleDraweeView twoUserImg;
    private TextView twoUserName;
    private TextView twoUserCount;
    private TextView twoUserCan;
    private MyListView imgList;
    private DetailImgListAdapter detailImgListAdapter;
    /**
     * Description images from the last detail response. The list click handler uses them to build
     * the big-image viewer's URL list.
     */
    private List<ProductDetailEntity.CommodityInfoDescImageListBean> desclistimgs;
    private MFTHListAdapter cZDPListAdapter;
    private Context mContext;
    private LinearLayout dangouLl;
    private LinearLayout duogouLl;
    /**
     * Id of the attribute chosen in the dialog, kept as a string. It is cleared to "" when nothing
     * is selected, and the confirm button sends it only when it is non-empty.
     */
    private String typecode;
    /**
     * Entries from the last pingTuanList response. Index 0 backs the first row and index 1 the
     * second row, both for display and for their click handlers.
     */
    private List<PingTuanListEntity.ContentBean> contents;
    private String name;
    /**
     * Null until the detail response arrives. Most click paths check it before use, and
     * postKaiTuan and showUpdateDialog are reached only after such a check.
     */
    private ProductDetailEntity productDetailEntity;
    private LinearLayout kefuLl;

    private List<MyShopOrderEntity.ContentBean> contents_all = new ArrayList<>();
    private TextView oneMoney;
    private TextView duoMoney;
    private TextView duoTuan;
    private TextView shuomingCount;
    private TextView dangouTuanTv;
    private LinearLayout shopLl;
    /**
     * Banner images from the last detail response. The banner click handler reads them to open the
     * big-image viewer.
     */
    private List<ProductDetailEntity.CommodityInfoImageListBean> bannerList;
    /**
     * Optional launch extra. "-1" and "1" both gray out the two buy buttons and block purchase
     * with a toast. An empty or other value leaves the decision to the inventory check.
     */
    private String sellstatus;
    private TextView detailMore;
    /**
     * Set to 1 by the single-buy button and to 2 by the group-buy button before any dialog opens.
     * It picks the price shown in the dialog and the buystatus extra. It stays 0 until a buy
     * button passes its checks.
     */
    private int buytype;
    private TextView pdKucunCount;
    private LinearLayout tuihuoLl;
    /**
     * Written only by the dialog's tag click: the chosen attribute's price, "0.0" when that price
     * is empty, or "" on deselect. It is sent as the money extra to ProductPayActivity.
     */
    private String selectPrice;
    /**
     * Filled by the shareData response. It stays null until then, so the share button does nothing
     * before it arrives.
     */
    private ShareHomeEntity shareEntity;
    /**
     * Built on the first share tap from the shareEntity values at that moment. Later taps reuse
     * the same dialog.
     */
    private ToolShareDialog toolShareDialog;

    /**
     * Layout id that the base class inflates for this screen.
     */
    @Override
    public int bindLayout() {
        return R.layout.activity_product_detail;
    }

    /**
     * Both values are read as strings. sellstatus may be absent, so later checks go through
     * ToolValidate.isNotEmpty.
     */
    @Override
    public void initParms(Bundle parms) {
        businessCode = parms.getString("businessCode");
        sellstatus = parms.getString("sellstatus");

    }

    @Override
    public void initView(View view, Bundle savedInstanceState) {
        // Stored for the tag adapter in showUpdateDialog, which inflates one TextView per
        // attribute with it.
        layoutInflater = LayoutInflater.from(this);
        initTitleBar(getString(R.string.tit_goods_detail), R.mipmap.share_icon, new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Sharing needs a logged-in user. Otherwise a toast is shown and the login screen
                // is opened, while this screen stays open.
                if (!ConstantUtil.ISLOGIN) {
                    ToolToast.showShort(ProductDetailActivity.this, getString(R.string.first_login_plaese));
                    getOperation().forward(LoginBeginActivity.class);
                } else {
                    // If the share data has not loaded yet, the tap is ignored.
                    if (shareEntity != null) {
                        if (toolShareDialog == null) {
                            // A resize query string is appended to the share image URL before it
                            // goes to the dialog.
                            toolShareDialog = new ToolShareDialog(ProductDetailActivity.this, shareEntity.getShareUrl(),
                                    shareEntity.getShareTitle(), shareEntity.getShareImage() + "?x-oss-process=image/resize,m_lfit,h_100,w_100", shareEntity.getShareContent());
                        }
                        toolShareDialog.showDialog();
                    }
                }
            }
        });
        titleBar.setButtomLine(0);
        StatusBarUtil.setColor(this, getResources().getColor(R.color.yellow_title_color), 0);
        // Binds all views and listeners. No data is shown until getProductDetail's response
        // reaches initViewData.
        initView();

    }


    /**
     * Asynchronous detail request. Both callbacks close the progress bar that doBusiness opened. A
     * null body or a failure leaves the views unfilled, and productDetailEntity then stays null.
     */
    public void getProductDetail() {
        Call<ProductDetailEntity> call = DataEngine.getServiceApiByClass(NetWorkService.class).getProductDetail(businessCode);
        call.enqueue(new retrofit2.Callback<ProductDetailEntity>() {
            @Override
            public void onResponse(Call<ProductDetailEntity> call, Response<ProductDetailEntity> response) {
                ToolProgressBar.closeProgressBar();
                if (response.body() != null) {
                    productDetailEntity = response.body();
                    // initViewData also starts the pingTuanList and shareData requests, so both
                    // always run after the detail has loaded.
                    initViewData(productDetailEntity);
                }
            }

            @Override
            public void onFailure(Call<ProductDetailEntity> call, Throwable t) {
                ToolProgressBar.closeProgressBar();
            }
        });
    }

    @Override
    protected void onRestart() {
        super.onRestart();
        shopLl.setBackgroundColor(getResources().getColor(R.color.white_color));
        kefuLl.setBackgroundColor(getResources().getColor(R.color.white_color));
    }

    /**
     * Sends the purchase request with the user's token as a Bearer authorization value. The
     * progress bar opened in postKaiTuan is closed in both callbacks. A failure or null body
     * closes it and does nothing more.
     */
    public void kaiTuan(String commodityCode, String type, String nickname, String userim, String typecode) {
        Call<KaiTuanEntity> call = DataEngine.getServiceApiByClass(NetWorkService.class).kaiTuan("Bearer " + ConstantUtil.TOKEN, commodityCode, type, nickname, userim, typecode);
        call.enqueue(new retrofit2.Callback<KaiTuanEntity>() {
            @Override
            public void onResponse(Call<KaiTuanEntity> call, Response<KaiTuanEntity> response) {
                ToolProgressBar.closeProgressBar();
                if (response.body() != null) {
                    KaiTuanEntity kaiTuanEntity = response.body();
                    // The order codes come from the response, while the image and name come from
                    // the loaded product, so productDetailEntity must still be set here.
                    Intent intent = new Intent(ProductDetailActivity.this, ProductPayActivity.class);
                    intent.putExtra("commodityCode", kaiTuanEntity.getCommodityCode());
                    intent.putExtra("groupCoding", kaiTuanEntity.getGroupCoding());
                    intent.putExtra("ordersCode", kaiTuanEntity.getOrdersCode());
                    intent.putExtra("imgurl", productDetailEntity.getCommodityImage());
                    intent.putExtra("name", productDetailEntity.getCommodityName());
                    // buytype 1 sends "single" and any other value sends "group". Both branches
                    // send selectPrice as the money.
                    if (buytype == 1) {
                        intent.putExtra("buystatus", "single");
                        intent.putExtra("money", selectPrice);
                    } else {
                        intent.putExtra("buystatus", "group");
                        intent.putExtra("money", selectPrice);
                    }
                    startActivity(intent);
                }
            }

            @Override
            public void onFailure(Call<KaiTuanEntity> call, Throwable t) {
                ToolProgressBar.closeProgressBar();
            }
        });
    }


    /**
     * Requests entries for this commodity, passing 1 and 3 as the further arguments. No progress
     * bar is shown, and a failure is ignored, which leaves both rows as they were.
     */
    public void pingTuanList(String commodityCode) {
        Call<PingTuanListEntity> call = DataEngine.getServiceApiByClass(NetWorkService.class).pingTuanList(commodityCode, 1, 3);
        call.enqueue(new retrofit2.Callback<PingTuanListEntity>() {
            @Override
            public void onResponse(Call<PingTuanListEntity> call, Response<PingTuanListEntity> response) {
                if (response.body() != null) {
                    PingTuanListEntity pingTuanListEntity = response.body();
                    if (pingTuanListEntity != null) {
                        contents = pingTuanListEntity.getContent();
                        // The list is stored in contents before display, because the row click
                        // handlers read it by index.
                        setPingTuanList(contents);
                    }
                }
            }

            @Override
            public void onFailure(Call<PingTuanListEntity> call, Throwable t) {

            }
        });
    }

    /**
     * Finds the page views and registers this activity as their click listener. It must run before
     * any response arrives, since initViewData and setPingTuanList write into these fields.
     */
    private void initView() {
        tuihuoLl = (LinearLayout) findViewById(R.id.tuihuo_ll);
        pdKucunCount = (TextView) findViewById(R.id.pd_kucun_count);
        shopLl = (LinearLayout) findViewById(R.id.shop_ll);
        shopLl.setOnClickListener(this);
        detailMore = (TextView) findViewById(R.id.detail_more);
        detailMore.setOnClickListener(this);
        kefuLl = (LinearLayout) findViewById(R.id.kefu_ll);
        kefuLl.setOnClickListener(this);
        dangouLl = (LinearLayout) findViewById(R.id.dangou_ll);
        dangouLl.setOnClickListener(this);
        duogouLl = (LinearLayout) findViewById(R.id.duogou_ll);
        duogouLl.setOnClickListener(this);
        oneMoney = (TextView) findViewById(R.id.one_money);
        duoMoney = (TextView) findViewById(R.id.duo_money);
        duoTuan = (TextView) findViewById(R.id.duo_tuan);
        dangouTuanTv = (TextView) findViewById(R.id.dangou_tuan_tv);
        shuomingCount = (TextView) findViewById(R.id.shuoming_count);

        // A sellstatus of "-1" or "1" grays the single and group buy buttons from the start.
        // onClick blocks those purchases as well.
        if (ToolValidate.isNotEmpty(sellstatus)) {
            if ("-1".equals(sellstatus)) {
                dangouLl.setBackgroundColor(getResources().getColor(R.color.gray_dark_color));
                duogouLl.setBackgroundColor(getResources().getColor(R.color.gray_buy_font));
            } else if ("1".equals(sellstatus)) {
                dangouLl.setBackgroundColor(getResources().getColor(R.color.gray_dark_color));
                duogouLl.setBackgroundColor(getResources().getColor(R.color.gray_buy_font));
            }
        }

        banner = (ShopDetailBanner) findViewById(R.id.banner);
        // A banner tap passes every banner image to ShowProductBigActivity along with the tapped
        // index, so the viewer can page through all of them.
        banner.setOnItemClickL(new BaseBanner.OnItemClickL() {
            @Override
            public void onItemClick(int i) {
                if (bannerList != null && bannerList.size() > 0) {
                    // mContext is set in doBusiness, which starts the data load. This handler only
                    // does work once bannerList is filled, which happens after that.
                    Intent intent = new Intent(mContext, ShowProductBigActivity.class);
                    ArrayList<BigImgEntity> urlLists = new ArrayList<>();
                    BigImgEntity bigImgEntity;
                    for (ProductDetailEntity.CommodityInfoImageListBean info : bannerList) {
                        bigImgEntity = new BigImgEntity(info.getUrl(), info.getWidth(), info.getHeight());
                        urlLists.add(bigImgEntity);
                    }
                    intent.putExtra("urls", urlLists);
                    intent.putExtra("position", i);
                    intent.putExtra("isdelete", 1);
                    // Opened for a result with request code 400, together with the "isdelete"
                    // extra set to 1.
                    startActivityForResult(intent, 400);
                }
            }
        });
        pdName = (TextView) findViewById(R.id.pd_name);
        pdText = (TextView) findViewById(R.id.pd_text);
        pdTopMoney = (TextView) findViewById(R.id.pd_top_money);
        pdTopYuan = (TextView) findViewById(R.id.pd_top_yuan);
        pdTopCount = (TextView) findViewById(R.id.pd_top_count);
        pdTuanLl = (LinearLayout) findViewById(R.id.pd_tuan_ll);
        oneUserLl = (RelativeLayout) findViewById(R.id.one_user_ll);
        oneUserImg = (SimpleDraweeView) findViewById(R.id.one_user_img);
        oneUserName = (TextView) findViewById(R.id.one_user_name);
        oneUserCount = (TextView) findViewById(R.id.one_user_count);
        oneUserCan = (TextView) findViewById(R.id.one_user_can);
        // The row and its button both route to onClick, where they share the same handling for
        // index 0.
        oneUserLl.setOnClickListener(this);
        oneUserCan.setOnClickListener(this);

        twoUserLl = (RelativeLayout) findViewById(R.id.two_user_ll);
        twoUserImg = (SimpleDraweeView) findViewById(R.id.two_user_img);
        twoUserName = (TextView) findViewById(R.id.two_user_name);
        twoUserCount = (TextView) findViewById(R.id.two_user_count);
        twoUserCan = (TextView) findViewById(R.id.two_user_can);
        twoUserLl.setOnClickListener(this);
        twoUserCan.setOnClickListener(this);

        imgList = (MyListView) findViewById(R.id.img_list);
        // Works like the banner handler, but for the description images, using the tapped list
        // position as the start index.
        imgList.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                if (desclistimgs != null && desclistimgs.size() > 0) {
                    Intent intent = new Intent(mContext, ShowProductBigActivity.class);
                    ArrayList<BigImgEntity> urlLists = new ArrayList<>();
                    BigImgEntity bigImgEntity;
                    for (ProductDetailEntity.CommodityInfoDescImageListBean info : desclistimgs) {
                        bigImgEntity = new BigImgEntity(info.getUrl(), info.getWidth(), info.getHeight());
                        urlLists.add(bigImgEntity);
                    }
                    intent.putExtra("urls", urlLists);
                    intent.putExtra("position", position);
                    intent.putExtra("isdelete", 1);
                    startActivityForResult(intent, 400);
                }
            }
        });
        // The adapter is created empty here. initViewData binds the description images to it and
        // attaches it to the list.
        detailImgListAdapter = new DetailImgListAdapter(this);
        ScrollView scrollView = (ScrollView) findViewById(R.id.scroll_cantact);
        // Scrolls the page to a small vertical offset as it opens.
        scrollView.smoothScrollTo(0, 20);
        // The list is made non-focusable so it does not take focus inside the scroll view.
        imgList.setFocusable(false);
    }

    /**
     * Fills the page from one detail response. A null entity leaves the views unchanged.
     */
    private void initViewData(ProductDetailEntity productDetailEntity) {
        if (productDetailEntity != null) {
            // Official products hide the shop entry. All others show it.
            if (productDetailEntity.isOfficial()) {
                shopLl.setVisibility(View.GONE);
            } else {
                shopLl.setVisibility(View.VISIBLE);
            }
            // These two requests start only here, so they never run without a loaded product.
            pingTuanList(productDetailEntity.getCommodityCode());
            shareData("commodity", productDetailEntity.getCommodityCode());
            // The returns row is shown only when returnGoodsStatus is exactly 1.
            if (productDetailEntity.getReturnGoodsStatus() == 1) {
                tuihuoLl.setVisibility(View.VISIBLE);
            } else {
                tuihuoLl.setVisibility(View.GONE);
            }

            // Each price label is formatted only when ToolValidate.isNotEmpty returns true for the
            // price. Otherwise a fixed ￥0.00 is shown.
            if (ToolValidate.isNotEmpty(productDetailEntity.getSinglePurchasePrice())) {
                oneMoney.setText("￥" + ToolValidate.formatMoney(productDetailEntity.getSinglePurchasePrice()));
            } else {
                oneMoney.setText("￥0.00");
            }

            if (ToolValidate.isNotEmpty(productDetailEntity.getGroupPurchasePrice())) {
                duoMoney.setText("￥" + ToolValidate.formatMoney(productDetailEntity.getGroupPurchasePrice()));
            } else {
                duoMoney.setText("￥0.00");
            }
            // When the group append text is present, it is concatenated in front of the required
            // count and passed as one string argument to the same format. Otherwise only the count
            // is passed.
            if (ToolValidate.isNotEmpty(productDetailEntity.getGroupBuyAppend())) {
                duoTuan.setText(getString(R.string.html_man_group, productDetailEntity.getGroupBuyAppend() + productDetailEntity.getGroupRequire()));
            } else {
                duoTuan.setText(getString(R.string.html_man_group, productDetailEntity.getGroupRequire()));
            }

            if (ToolValidate.isNotEmpty(productDetailEntity.getSingleBuyAppend())) {
                dangouTuanTv.setText(getString(R.string.html_alone_shopping, productDetailEntity.getSingleBuyAppend()));
            } else {
                dangouTuanTv.setText(getString(R.string.tv_alone_shopping));
            }

            // Shows the required count minus one. For example, a groupRequire of 3 shows "2".
            shuomingCount.setText((productDetailEntity.getGroupRequire() - 1) + "");

            if (ToolValidate.isNotEmpty(productDetailEntity.getCommodityName())) {
                pdName.setText(productDetailEntity.getCommodityName());
            } else {
                pdName.setText("");
            }

            if (ToolValidate.isNotEmpty(productDetailEntity.getCommodityProfile())) {
                pdText.setText(productDetailEntity.getCommodityProfile());
            } else {
                pdText.setText("");
            }

            if (ToolValidate.isNotEmpty(productDetailEntity.getGroupPurchasePrice())) {
                pdTopMoney.setText("￥" + ToolValidate.formatMoney(productDetailEntity.getGroupPurchasePrice()));
            } else {
                pdTopMoney.setText("￥0.00");
            }

            if (ToolValidate.isNotEmpty(productDetailEntity.getSinglePurchasePrice())) {
                pdTopYuan.setText(getString(R.string.html_alone_shopping_, ToolValidate.formatMoney(productDetailEntity.getSinglePurchasePrice())));
            } else {
                pdTopYuan.setText(getString(R.string.tv_alone_shopping_money));
            }


            // Sales volume and inventory are passed straight into their format strings without
            // checks.
            pdTopCount.setText(getString(R.string.html_total_sale_part, productDetailEntity.getCommoditySalesVolume()));
            pdKucunCount.setText(getString(R.string.html_sotck_part, productDetailEntity.getCommodityInventory()));
            bannerList = productDetailEntity.getCommodityInfoImageList();
            // The banner is given a source and started scrolling only when there is at least one
            // image. With none, it is left untouched.
            if (bannerList != null && bannerList.size() > 0) {
                banner.setSource(bannerList).startScroll();
            }

            desclistimgs = productDetailEntity.getCommodityInfoDescImageList();
            // The adapter is rebound and reattached on each load, so a fresh response replaces the
            // previous description images.
            detailImgListAdapter.bindData(desclistimgs);
            imgList.setAdapter(detailImgListAdapter);
            detailImgListAdapter.notifyDataSetChanged();


            // Zero or negative inventory grays both buy buttons with the same colors used for a
            // blocked sellstatus. The buy handlers check inventory again on tap.
            if (productDetailEntity.getCommodityInventory() <= 0) {
                dangouLl.setBackgroundColor(getResources().getColor(R.color.gray_dark_color));
                duogouLl.setBackgroundColor(getResources().getColor(R.color.gray_buy_font));
            }
        }

    }

    /**
     * Shows up to two entries: the section is visible when the list has any entry, row one needs
     * at least one entry and row two at least two. Entries past index 1 are not displayed here.
     */
    public void setPingTuanList(List<PingTuanListEntity.ContentBean> contentBeans) {
        if (contentBeans.size() > 0) {
            pdTuanLl.setVisibility(View.VISIBLE);
        } else {
            pdTuanLl.setVisibility(View.GONE);
        }
        if (contentBeans.size() > 0) {
            PingTuanListEntity.ContentBean pingTuanEntity = contentBeans.get(0);
            oneUserLl.setVisibility(View.VISIBLE);
            // An empty avatar path leaves the image view as it was, and no request is made. A
            // non-empty path is prefixed with the base image URL.
            if (ToolValidate.isNotEmpty(pingTuanEntity.getAvatar())) {
                ToolFresco.frescoDisplayImage(oneUserImg, CommonUrl.BASEIMGURL + pingTuanEntity.getAvatar());
            }
            if (ToolValidate.isNotEmpty(pingTuanEntity.getNick())) {
                oneUserName.setText(pingTuanEntity.getNick());
            } else {
                oneUserName.setText("");
            }
            // Remaining slots in the entry. For example, a buyQuantity of 5 with a buySuccess of 3
            // gives 2 and shows the html_differ text with 2. A buySuccess of 5 or more gives 0 or
            // less and shows str_differ_ instead.
            int cha = pingTuanEntity.getBuyQuantity() - pingTuanEntity.getBuySuccess();
            if (cha > 0) {
                oneUserCount.setText(getString(R.string.html_differ, cha));
            } else {
                oneUserCount.setText(R.string.str_differ_);
            }
            // The join button shows the entry's buyQuantity through the same format that the page
            // uses for the group size.
            oneUserCan.setText(getString(R.string.html_man_group, pingTuanEntity.getBuyQuantity()));
            oneUserCan.setOnClickListener(this);
        } else {
            oneUserLl.setVisibility(View.GONE);
        }
        if (contentBeans.size() > 1) {
            // The second row uses the same rules as the first, applied to index 1.
            PingTuanListEntity.ContentBean pingTuanEntity = contentBeans.get(1);
            twoUserLl.setVisibility(View.VISIBLE);
            if (ToolValidate.isNotEmpty(pingTuanEntity.getAvatar())) {
                ToolFresco.frescoDisplayImage(twoUserImg, CommonUrl.BASEIMGURL + pingTuanEntity.getAvatar());
            }
            if (ToolValidate.isNotEmpty(pingTuanEntity.getNick())) {
                twoUserName.setText(pingTuanEntity.getNick());
            } else {
                twoUserName.setText("");
            }
            int cha = pingTuanEntity.getBuyQuantity() - pingTuanEntity.getBuySuccess();
            if (cha > 0) {
                twoUserCount.setText(getString(R.string.html_differ, cha));
            } else {
                twoUserCount.setText(R.string.str_differ_);
            }
            twoUserCan.setText(getString(R.string.html_man_group, pingTuanEntity.getBuyQuantity()));
            twoUserCan.setOnClickListener(this);
        } else {
            twoUserLl.setVisibility(View.GONE);
        }
    }

    @Override
    public void doBusiness(Context mContext) {
        this.mContext = mContext;
        ToolProgressBar.showProgressBar(this, getString(R.string.loading_));
        getProductDetail();
    }

    /**
     * Fetches the share data in the background. Only a non-null body replaces shareEntity, and a
     * failure is ignored, so sharing stays unavailable until a response succeeds.
     */
    public void shareData(String type, String cid) {
        Call<ShareHomeEntity> call = DataEngine.getServiceApiByClass(NetWorkService.class).getShareData(type, cid);
        call.enqueue(new retrofit2.Callback<ShareHomeEntity>() {
            @Override
            public void onResponse(Call<ShareHomeEntity> call, Response<ShareHomeEntity> response) {
                if (response.body() != null) {
                    shareEntity = response.body();
                }
            }

            @Override
            public void onFailure(Call<ShareHomeEntity> call, Throwable t) {

            }
        });
    }

    /**
     * Shows the progress bar that kaiTuan's callbacks close, then sends the purchase request. The
     * nickname and icon fall back to empty strings when they are not set. Callers pass "single" or
     * "group" as the type, plus either the dialog's typecode or "" for products without
     * attributes.
     */
    public void postKaiTuan(String type, String typecode) {
        ToolProgressBar.showProgressBar(this, getString(R.string.loading_));
        String nickname = "";
        if (ToolValidate.isNotEmpty(ConstantUtil.USERNICK)) {
            nickname = ConstantUtil.USERNICK;
        }
        String userim = "";
        if (ToolValidate.isNotEmpty(ConstantUtil.USERICON)) {
            userim = ConstantUtil.USERICON;
        }

        kaiTuan(productDetailEntity.getCommodityCode(), type, nickname, userim, typecode);
    }

    @Override
    public void onClick(View view) {
        // All listeners on this screen share this switch, including the dialog's bq_close and
        // bq_btn, which were registered in showUpdateDialog.
        switch (view.getId()) {
            case R.id.kefu_ll:
                // Customer-service chat needs a network connection and a loaded product, and it
                // opens only when the product has a ryCode.
                if (ToolNetwork.checkNetwork() && productDetailEntity != null) {
                    if (ToolValidate.isNotEmpty(productDetailEntity.getRyCode())) {
                        // When the ryCode equals the current user's id, a toast is shown and no
                        // chat is opened.
                        if (productDetailEntity.getRyCode().equals(ConstantUtil.USERID)) {
                            ToolToast.showShort(this, getString(R.string.toast_no_with_mine_chat));
                            return;
                        }
                        // A private chat is opened with the product's ryCode, titled with the
                        // merchant name.
                        RongIM.getInstance().startPrivateChat(this, productDetailEntity.getRyCode(), productDetailEntity.getMerchantName());
                    }
                }
                break;

            case R.id.shop_ll:
                // The store page is opened with the product's own businessCode and merchant name,
                // not the businessCode field this screen was launched with.
                if (ToolNetwork.checkNetwork()) {
                    Intent intent = new Intent(this, StoreInsideActivity.class);
                    intent.putExtra("businessCode", productDetailEntity.getBusinessCode());
                    intent.putExtra("name", productDetailEntity.getMerchantName());
                    startActivity(intent);
                }
                break;

            // Single-buy path. The checks run in order: network, login, sellstatus, inventory.
            // Only then does it choose between the attribute dialog and a direct request.
            case R.id.dangou_ll:
                if (ToolNetwork.checkNetwork()) {
                    if (!ConstantUtil.ISLOGIN) {
                        ToolToast.showShort(this, getString(R.string.first_login_plaese));
                        getOperation().forward(LoginBeginActivity.class);
                        // Without a login, the login screen is opened and this screen is finished,
                        // so the user has to come back to the product to buy.
                        finish();
                    } else {
                        // A non-empty sellstatus of "-1" or "1" stops the purchase with a toast.
                        // Any other non-empty value takes the same inventory path as an empty
                        // sellstatus below.
                        if (ToolValidate.isNotEmpty(sellstatus)) {
                            if ("-1".equals(sellstatus)) {
                                ToolToast.showShort(this, getString(R.string.toast_over_group));
                            } else if ("1".equals(sellstatus)) {
                                ToolToast.showShort(this, getString(R.string.toast_be_start));
                            } else {
                                if (productDetailEntity != null) {
                                    if (productDetailEntity.getCommodityInventory() <= 0) {
                                        ToolToast.showShort(this, getString(R.string.toast_this_goods_over));
                                    } else {
                                        // buytype must be set before showUpdateDialog, because the
                                        // dialog reads it to choose which price to show and
                                        // record.
                                        buytype = 1;
                                        if (productDetailEntity.getCommodityInfoAttributeList() != null) {
                                            List<ProductDetailEntity.CommodityInfoAttributeListBean> attrs = productDetailEntity.getCommodityInfoAttributeList();
                                            // With at least one attribute, the purchase goes
                                            // through the dialog and its confirm button. Otherwise
                                            // the request is sent at once with an empty typecode.
                                            if (attrs.size() > 0) {
                                                showUpdateDialog(attrs);
                                            } else {
                                                postKaiTuan("single", "");
                                            }
                                        } else {
                                            postKaiTuan("single", "");
                                        }
                                    }
                                }

                            }
                        } else {
                            // Empty sellstatus: the same inventory and attribute logic as the
                            // branch above.
                            if (productDetailEntity != null) {
                                if (productDetailEntity.getCommodityInventory() <= 0) {
                                    ToolToast.showShort(this, getString(R.string.toast_this_goods_over));
                                } else {
                                    buytype = 1;
                                    if (productDetailEntity.getCommodityInfoAttributeList() != null) {
                                        List<ProductDetailEntity.CommodityInfoAttributeListBean> attrs = productDetailEntity.getCommodityInfoAttributeList();
                                        if (attrs.size() > 0) {
                                            showUpdateDialog(attrs);
                                        } else {
                                            postKaiTuan("single", "");
                                        }
                                    } else {
                                        postKaiTuan("single", "");
                                    }
                                }
                            }
                        }
                    }
                }
                break;
            // Group-buy path. It has the same structure as the single path, but sets buytype to 2
            // and sends "group".
            case R.id.duogou_ll:
                if (ToolNetwork.checkNetwork()) {
                    if (!ConstantUtil.ISLOGIN) {
                        ToolToast.showShort(this, getString(R.string.first_login_plaese));
                        getOperation().forward(LoginBeginActivity.class);
                        finish();
                    } else {
                        // Both "-1" and "1" show toast_over_group on this path.
                        if (ToolValidate.isNotEmpty(sellstatus)) {
                            if ("-1".equals(sellstatus)) {
                                ToolToast.showShort(this, getString(R.string.toast_over_group));
                            } else if ("1".equals(sellstatus)) {
                                ToolToast.showShort(this, getString(R.string.toast_over_group));
                            } else {
                                if (productDetailEntity != null) {
                                    if (productDetailEntity.getCommodityInventory() <= 0) {
                                        ToolToast.showShort(this, getString(R.string.toast_this_goods_over));
                                    } else {
                                        // As on the single path, buytype is set before the dialog
                                        // opens so the group prices are used.
                                        buytype = 2;
                                        if (productDetailEntity.getCommodityInfoAttributeList() != null) {
                                            List<ProductDetailEntity.CommodityInfoAttributeListBean> attrs = productDetailEntity.getCommodityInfoAttributeList();
                                            if (attrs.size() > 0) {
                                                showUpdateDialog(attrs);
                                            } else {
                                                postKaiTuan("group", "");
                                            }
                                        } else {
                                            postKaiTuan("group", "");
                                        }
                                    }
                                }
                            }
                        } else {
                            if (productDetailEntity != null) {
                                if (productDetailEntity.getCommodityInventory() <= 0) {
                                    ToolToast.showShort(this, getString(R.string.toast_this_goods_over));
                                } else {
                                    buytype = 2;
                                    if (productDetailEntity.getCommodityInfoAttributeList() != null) {
                                        List<ProductDetailEntity.CommodityInfoAttributeListBean> attrs = productDetailEntity.getCommodityInfoAttributeList();
                                        if (attrs.size() > 0) {
                                            showUpdateDialog(attrs);
                                        } else {
                                            postKaiTuan("group", "");
                                        }
                                    } else {
                                        postKaiTuan("group", "");
                                    }
                                }
                            }
                        }
                    }
                }
                break;


            // Opens the first entry in CanTuanActivity with its groupCoding. This path has no
            // login check, and it does nothing until the pingTuanList response has filled
            // contents.
            case R.id.one_user_ll:
                if (ToolNetwork.checkNetwork()) {
                    if (contents != null && contents.size() > 0) {
                        PingTuanListEntity.ContentBean pingTuanEntity = contents.get(0);
                        Intent intentpay = new Intent(this, CanTuanActivity.class);
                        intentpay.putExtra("businessCode", businessCode);
                        intentpay.putExtra("groupCoding", pingTuanEntity.getGroupCoding());
                        startActivity(intentpay);
                    }
                }
                break;

            case R.id.one_user_can:
                if (ToolNetwork.checkNetwork()) {
                    if (contents != null && contents.size() > 0) {
                        PingTuanListEntity.ContentBean pingTuanEntity = contents.get(0);
                        Intent intentpay = new Intent(this, CanTuanActivity.class);
                        intentpay.putExtra("businessCode", businessCode);
                        intentpay.putExtra("groupCoding", pingTuanEntity.getGroupCoding());
                        startActivity(intentpay);
                    }
                }
                break;


            // The second row and its button require a login, and a non-logged-in user is sent to
            // login with this screen finished. They also require contents to hold at least two
            // entries.
            case R.id.two_user_ll:
                if (ToolNetwork.checkNetwork()) {
                    if (!ConstantUtil.ISLOGIN) {
                        ToolToast.showShort(this, getString(R.string.first_login_plaese));
                        getOperation().forward(LoginBeginActivity.class);
                        finish();
                    } else {
                        if (contents != null && contents.size() > 1) {
                            PingTuanListEntity.ContentBean pingTuanEntity = contents.get(1);
                            Intent intentpay = new Intent(this, CanTuanActivity.class);
                            intentpay.putExtra("businessCode", businessCode);
                            intentpay.putExtra("groupCoding", pingTuanEntity.getGroupCoding());
                            startActivity(intentpay);
                        }
                    }
                }
                break;

            case R.id.two_user_can:
                if (ToolNetwork.checkNetwork()) {
                    if (!ConstantUtil.ISLOGIN) {
                        ToolToast.showShort(this, getString(R.string.first_login_plaese));
                        getOperation().forward(LoginBeginActivity.class);
                        finish();
                    } else {
                        if (contents != null && contents.size() > 1) {
                            PingTuanListEntity.ContentBean pingTuanEntity = contents.get(1);
                            Intent intentpay = new Intent(this, CanTuanActivity.class);
                            intentpay.putExtra("businessCode", businessCode);
                            intentpay.putExtra("groupCoding", pingTuanEntity.getGroupCoding());
                            startActivity(intentpay);
                        }
                    }
                }
                break;
            // Opens the full list for this commodity, once the product has loaded.
            case R.id.detail_more:
                if (ToolNetwork.checkNetwork() && productDetailEntity != null) {
                    Intent intent = new Intent(this, MoreTuanActivity.class);
                    intent.putExtra("commodityCode", productDetailEntity.getCommodityCode());
                    startActivity(intent);
                }
                break;
            // Closes the attribute dialog without sending anything. typecode and selectPrice keep
            // their values.
            case R.id.bq_close:
                dialog_update.dismiss();
                break;
            // Confirm in the attribute dialog. An empty selection keeps the dialog open and shows
            // a toast. With a selection, the dialog closes, and the request is sent only if
            // typecode is non-empty, as "single" when buytype is 1 and "group" otherwise.
            case R.id.bq_btn:
                if (ToolNetwork.checkNetwork()) {
                    if (!ConstantUtil.ISLOGIN) {
                        ToolToast.showShort(this, getString(R.string.first_login_plaese));
                        getOperation().forward(LoginBeginActivity.class);
                        finish();
                    } else {
                        Set<Integer> sets = bqFlowlayout.getSelectedList();
                        if (sets.size() > 0) {
                            dialog_update.dismiss();
                            if (buytype == 1) {
                                if (ToolValidate.isNotEmpty(typecode)) {
                                    postKaiTuan("single", typecode);
                                }
                            } else {
                                if (ToolValidate.isNotEmpty(typecode)) {
                                    postKaiTuan("group", typecode);
                                }
                            }
                        } else {
                            ToolToast.showShort(this, getString(R.string.toast_sekect_goods_cate));
                        }
                    }
                }
                break;
        }
    }

    /**
     * Views of the attribute dialog. showUpdateDialog looks them up again on each call, and
     * onClick and the tag listener read them.
     */
    private RegisterDialog dialog_update;
    private LayoutInflater layoutInflater;
    private ImageView bqImg;
    private TextView bqName;
    private TextView bqPrice;
    private RelativeLayout bqClose;
    private Button bqBtn;
    private TagFlowLayout bqFlowlayout;

    /**
     * Bottom-sheet picker for one product attribute. The dialog object is created once and reused,
     * but its content view is set again on every call, so the view fields and listeners are
     * rebuilt each time. It needs productDetailEntity to be non-null, and buytype set to 1 or 2
     * for a price to be shown.
     */
    public void showUpdateDialog(final List<ProductDetailEntity.CommodityInfoAttributeListBean> attrs) {
        if (dialog_update == null) {
            dialog_update = new RegisterDialog(this);
        }
        // setCancelable(false) runs last, so the back key does not dismiss the dialog. The close
        // button and a confirmed selection dismiss it in onClick.
        dialog_update.setCanceledOnTouchOutside(true);
        dialog_update.setCancelable(false);
        Window window = dialog_update.getWindow();
        // The dialog spans the full width, sits at the bottom of the window, and has its default
        // window background replaced by an empty drawable.
        window.getAttributes().width = ViewGroup.LayoutParams.MATCH_PARENT;
        window.setWindowAnimations(R.style.window_anim_style2);
        window.setContentView(R.layout.dialog_bq);
        window.setGravity(Gravity.BOTTOM);
        window.setBackgroundDrawable(new BitmapDrawable());
        bqImg = (ImageView) window.findViewById(R.id.bq_img);
        bqName = (TextView) window.findViewById(R.id.bq_name);
        bqPrice = (TextView) window.findViewById(R.id.bq_price);
        bqClose = (RelativeLayout) window.findViewById(R.id.bq_close);
        bqBtn = (Button) window.findViewById(R.id.bq_btn);
        bqFlowlayout = (TagFlowLayout) window.findViewById(R.id.bq_flowlayout);
        // At most one tag can be selected, so the tag listener's loop runs at most once.
        bqFlowlayout.setMaxSelectCount(1);
        // Tag labels are the attribute names in list order, so a tag's position is also its index
        // into attrs.
        String[] mVals = new String[attrs.size()];
        for (int i = 0; i < attrs.size(); i++) {
            ProductDetailEntity.CommodityInfoAttributeListBean attrben = attrs.get(i);
            mVals[i] = attrben.getName();
        }
        bqFlowlayout.setAdapter(
                new TagAdapter<String>(mVals) {

                    @Override
                    public View getView(FlowLayout parent, int position, String s) {
                        // Each tag is a TextView inflated from the tv layout with the stored
                        // inflater, without being attached to the flow layout.
                        TextView tv = (TextView) layoutInflater.inflate(R.layout.tv,
                                bqFlowlayout, false);
                        tv.setText(s);
                        return tv;
                    }
                });

        bqFlowlayout.setOnTagClickListener(new TagFlowLayout.OnTagClickListener() {
            @Override
            public boolean onTagClick(View view, int position, FlowLayout parent) {
                // Reads the current selection to set typecode, name and selectPrice. An empty
                // selection clears all three to "".
                Set<Integer> selectPosSet = bqFlowlayout.getSelectedList();
                if (selectPosSet.size() > 0) {
                    for (int count : selectPosSet) {
                        ProductDetailEntity.CommodityInfoAttributeListBean attributeListBean = attrs.get(count);
                        // The attribute id is turned into a string by concatenating it with "".
                        typecode = attributeListBean.getId() + "";
                        name = attributeListBean.getName();
                        // The price shown and stored follows buytype. For example, with buytype 1
                        // and a single price of "12.5", the label shows "￥" plus the formatted
                        // "12.5", and selectPrice becomes "12.5". An empty price shows "￥0.00" and
                        // stores "0.0".
                        if (buytype == 1) {
                            if (ToolValidate.isNotEmpty(attributeListBean.getSinglePurchasePrice())) {
                                bqPrice.setText("￥" + ToolValidate.formatMoney(attributeListBean.getSinglePurchasePrice()));
                                selectPrice = attributeListBean.getSinglePurchasePrice();
                            } else {
                                bqPrice.setText("￥0.00");
                                selectPrice = "0.0";
                            }
                        } else if (buytype == 2) {
                            if (ToolValidate.isNotEmpty(attributeListBean.getGroupPurchasePrice())) {
                                bqPrice.setText("￥" + ToolValidate.formatMoney(attributeListBean.getGroupPurchasePrice()));
                                selectPrice = attributeListBean.getGroupPurchasePrice();
                            } else {
                                bqPrice.setText("￥0.00");
                                selectPrice = "0.0";
                            }
                        }
                    }
                } else {
                    typecode = "";
                    name = "";
                    selectPrice = "";
                }
                // The listener returns false for every tap.
                return false;
            }
        });

        // Both buttons route to this activity's onClick, where bq_close and bq_btn are handled.
        bqBtn.setOnClickListener(this);
        bqClose.setOnClickListener(this);
        dialog_update.show();
        // The product image and name are loaded after show(), into views found in the freshly set
        // content.
        ToolFresco.glideFullPathImg(this, productDetailEntity.getCommodityImage(), bqImg);
        if (ToolValidate.isNotEmpty(productDetailEntity.getCommodityName())) {
            bqName.setText(productDetailEntity.getCommodityName());
        } else {
            bqName.setText("");
        }

        // Until a tag is picked, the label shows the product-level price for the current buytype.
        if (buytype == 1) {
            if (ToolValidate.isNotEmpty(productDetailEntity.getSinglePurchasePrice())) {
                bqPrice.setText("￥" + ToolValidate.formatMoney(productDetailEntity.getSinglePurchasePrice()));
            } else {
                bqPrice.setText("￥0.00");
            }
        } else if (buytype == 2) {
            if (ToolValidate.isNotEmpty(productDetailEntity.getGroupPurchasePrice())) {
                bqPrice.setText("￥" + ToolValidate.formatMoney(productDetailEntity.getGroupPurchasePrice()));
            } else {
                bqPrice.setText("￥0.00");
            }
        }
    }
}

/*
 * Shows one product's detail page and lets a logged-in user buy it alone or join an existing
 * group. doBusiness starts getProductDetail, whose reply is stored in productDetailEntity and
 * drawn by initViewData, which also fires shareData to fill shareEntity for the title-bar share
 * button. The two buy buttons set buytype to 1 (single) or 2 (group), then either open the
 * attribute dialog or call postKaiTuan directly. postKaiTuan sends kaiTuan for single and canTuan
 * for group, and each success opens ProductPayActivity. The dialog's tag click writes typecode,
 * name and selectPrice, and its button later reads them, so the dialog state is shared through
 * these fields.
 */
package com.obnonia.renmaituanJinguoZhang.home.ui;

import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.BitmapDrawable;
import android.os.Bundle;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import com.obnonia.renmaituanJinguoZhang.LoginBeginActivity;
import com.obnonia.renmaituanJinguoZhang.R;
import com.obnonia.renmaituanJinguoZhang.base.BaseMapActivity;
import com.obnonia.renmaituanJinguoZhang.common.ConstantUtil;
import com.obnonia.renmaituanJinguoZhang.home.adapter.DetailImgListAdapter;
import com.obnonia.renmaituanJinguoZhang.home.entity.BigImgEntity;
import com.obnonia.renmaituanJinguoZhang.home.entity.CanTuanEntity;
import com.obnonia.renmaituanJinguoZhang.home.entity.KaiTuanEntity;
import com.obnonia.renmaituanJinguoZhang.home.entity.ProductDetailEntity;
import com.obnonia.renmaituanJinguoZhang.home.entity.ShareHomeEntity;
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
import java.util.Iterator;
import java.util.List;
import java.util.Set;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * @描述：商品详情
 */

public class CanTuanDetailActivity extends BaseMapActivity implements View.OnClickListener {

    /**
     * Assigned only in doBusiness and used as the Intent context for the banner and
     * description-image clicks, so those clicks rely on doBusiness having run first.
     */
    private Context mContext;
    /**
     * Read from the launch bundle and sent as the key of the product-detail request; the store
     * link uses the entity's own business code instead.
     */
    private String businessCode;
    /**
     * Read from the launch bundle and sent by canTuan to join that group; kaiTuan does not use it.
     */
    private String groupCoding;
    private TextView pdName;
    private TextView pdText;
    private TextView pdTopMoney;
    private TextView pdTopYuan;
    private MyListView imgList;
    private TextView shuomingCount;
    private TextView pdTopCount;
    private TextView pdKucunCount;
    private LinearLayout shopLl;
    private LinearLayout kefuLl;
    private LinearLayout dangouLl;
    private LinearLayout duogouLl;
    private TextView oneMoney;
    private TextView duoMoney;
    private TextView duoTuan;
    private LinearLayout tuihuoLl;
    private RelativeLayout bqClose;
    private TextView detailMore;
    private RegisterDialog dialog_update;
    private Button bqBtn;
    private TagFlowLayout bqFlowlayout;
    private LayoutInflater layoutInflater;
    private ShopDetailBanner banner;
    private DetailImgListAdapter detailImgListAdapter;
    private TextView dangouTuanTv;
    /**
     * 1 after the single-buy button, 2 after the group button, 0 before either. It picks canTuan
     * over kaiTuan in postKaiTuan, the price shown in the dialog, and the "buystatus" extra.
     */
    private int buytype;
    private String typecode;//属性id
    private TextView bqName;
    private TextView bqPrice;
    private String name;
    private ProductDetailEntity productDetailEntity;
    /**
     * Set only by a tag click in the attribute dialog: the tag's price string, "0.0" when that
     * price is empty, or "" when the selection is cleared. It is passed as the "money" extra to
     * the pay screen.
     */
    private String selectPrice;
    private ImageView bqImg;
    /**
     * Description images from the last detail reply, kept so that a tap on the image list can open
     * every image in the full-screen viewer.
     */
    private List<ProductDetailEntity.CommodityInfoDescImageListBean> desclistimgs;

    @Override
    public int bindLayout() {
        return R.layout.activity_cantuan_detail;
    }

    @Override
    public void initParms(Bundle parms) {
        // Either key may be absent from the bundle; the fields are then null and are sent to the
        // server as they are.
        businessCode = parms.getString("businessCode");
        groupCoding = parms.getString("groupCoding");
    }

    @Override
    public void initView(View view, Bundle savedInstanceState) {
        layoutInflater = LayoutInflater.from(this);
        StatusBarUtil.setColor(this, getResources().getColor(R.color.yellow_title_color), 0);
        // The title bar's right-hand button is the share button.
        initTitleBar(getString(R.string.tit_goods_detail), R.mipmap.share_icon, new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // A logged-out user is sent to login and this page stays open. This differs from
                // the buy buttons, which also finish the page.
                if (!ConstantUtil.ISLOGIN) {
                    ToolToast.showShort(CanTuanDetailActivity.this, getString(R.string.first_login_plaese));
                    getOperation().forward(LoginBeginActivity.class);
                } else {
                    // shareEntity arrives asynchronously from shareData after the detail loads, so
                    // until then a tap does nothing.
                    if (shareEntity != null) {
                        // The dialog is built once from the first shareEntity and reused. The
                        // image URL gets a resize query with h_100 and w_100 appended.
                        if (toolShareDialog == null) {
                            toolShareDialog = new ToolShareDialog(CanTuanDetailActivity.this, shareEntity.getShareUrl(), shareEntity.getShareTitle(), shareEntity.getShareImage() + "?x-oss-process=image/resize,m_lfit,h_100,w_100", shareEntity.getShareContent());
                        }
                        toolShareDialog.showDialog();
                    }

                }
            }
        });
        titleBar.setButtomLine(0);
        initView();
    }

    @Override
    protected void onRestart() {
        super.onRestart();
        shopLl.setBackgroundColor(getResources().getColor(R.color.white_color));
        kefuLl.setBackgroundColor(getResources().getColor(R.color.white_color));
    }

    //商品详情
    public void getProductDetail() {

        // The progress bar shown in doBusiness is closed in both callbacks. A reply with a null
        // body (for example an unsuccessful HTTP status) leaves the page unfilled without any
        // message.
        Call<ProductDetailEntity> call = DataEngine.getServiceApiByClass(NetWorkService.class).getProductDetail(businessCode);
        call.enqueue(new Callback<ProductDetailEntity>() {
            @Override
            public void onResponse(Call<ProductDetailEntity> call, Response<ProductDetailEntity> response) {
                ToolProgressBar.closeProgressBar();
                if (response.body() != null) {
                    productDetailEntity = response.body();
                    initViewData(productDetailEntity);
                }
            }

            @Override
            public void onFailure(Call<ProductDetailEntity> call, Throwable t) {
                ToolProgressBar.closeProgressBar();
            }
        });

    }
    //开团接口

    public void kaiTuan(String commodityCode, String type, String nick, String avatar, String attrcode) {
        // The token goes in the Authorization-style "Bearer " prefix. type is "single" from the
        // single-buy path, and attrcode is the chosen attribute id or "".
        Call<KaiTuanEntity> call = DataEngine.getServiceApiByClass(NetWorkService.class).kaiTuan("Bearer " + ConstantUtil.TOKEN, commodityCode, type, nick, avatar, attrcode);
        call.enqueue(new Callback<KaiTuanEntity>() {
            @Override
            public void onResponse(Call<KaiTuanEntity> call, Response<KaiTuanEntity> response) {
                ToolProgressBar.closeProgressBar();
                // Only a non-null body opens the pay screen. On failure or a null body the spinner
                // closes and the user stays here.
                if (response.body() != null) {
                    KaiTuanEntity kaiTuanEntity = response.body();
                    Intent intent = new Intent(CanTuanDetailActivity.this, ProductPayActivity.class);
                    intent.putExtra("commodityCode", kaiTuanEntity.getCommodityCode());
                    intent.putExtra("groupCoding", kaiTuanEntity.getGroupCoding());
                    intent.putExtra("ordersCode", kaiTuanEntity.getOrdersCode());
                    // productDetailEntity is non-null here because postKaiTuan dereferences it
                    // before this call is made.
                    intent.putExtra("imgurl", productDetailEntity.getCommodityImage());
                    intent.putExtra("name", productDetailEntity.getCommodityName());
                    // Both branches send the same money value and differ only in the "buystatus"
                    // extra: buytype 1 gives "single", anything else gives "group".
                    if (buytype == 1) {
                        intent.putExtra("money", selectPrice);
                        intent.putExtra("buystatus", "single");
                    } else {
                        intent.putExtra("money", selectPrice);
                        intent.putExtra("buystatus", "group");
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

    //参团接口

    public void canTuan(String nick, String avatar, String attrcode) {
        // Joins the group named by the groupCoding from the launch bundle rather than opening a
        // new one, with the same token prefix as kaiTuan.
        Call<CanTuanEntity> call = DataEngine.getServiceApiByClass(NetWorkService.class).canTuan("Bearer " + ConstantUtil.TOKEN, groupCoding, nick, avatar, attrcode);
        call.enqueue(new Callback<CanTuanEntity>() {
            @Override
            public void onResponse(Call<CanTuanEntity> call, Response<CanTuanEntity> response) {
                ToolProgressBar.closeProgressBar();
                // Same hand-off as kaiTuan: order and group codes come from the reply, and the
                // image and name come from the product already loaded.
                if (response.body() != null) {
                    CanTuanEntity canTuanEntity = response.body();

                    Intent intent = new Intent(CanTuanDetailActivity.this, ProductPayActivity.class);
                    intent.putExtra("commodityCode", canTuanEntity.getCommodityCode());
                    intent.putExtra("groupCoding", canTuanEntity.getGroupCoding());
                    intent.putExtra("ordersCode", canTuanEntity.getOrdersCode());
                    intent.putExtra("imgurl", productDetailEntity.getCommodityImage());
                    intent.putExtra("name", productDetailEntity.getCommodityName());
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
            public void onFailure(Call<CanTuanEntity> call, Throwable t) {
                ToolProgressBar.closeProgressBar();
            }
        });
    }

    private void initView() {
        // Binds the views once; initViewData later fills them, so this must run before any detail
        // reply arrives.
        tuihuoLl = (LinearLayout) findViewById(R.id.tuihuo_ll);
        pdKucunCount = (TextView) findViewById(R.id.pd_kucun_count);
        shopLl = (LinearLayout) findViewById(R.id.shop_ll);
        shopLl.setOnClickListener(this);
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

        banner = (ShopDetailBanner) findViewById(R.id.banner);
        banner.setOnItemClickL(new BaseBanner.OnItemClickL() {
            @Override
            public void onItemClick(int position) {

                // bannerList is filled by initViewData. Before the first reply, a tap does
                // nothing.
                if (bannerList != null && bannerList.size() > 0) {
                    Intent intent = new Intent(mContext, ShowProductBigActivity.class);
                    ArrayList<BigImgEntity> urlLists = new ArrayList<>();
                    // Each banner image becomes a BigImgEntity with its url, width and height. The
                    // tapped index is passed as "position" so the viewer opens on it.
                    for (ProductDetailEntity.CommodityInfoImageListBean info : bannerList) {
                        BigImgEntity bigImgEntity = new BigImgEntity(info.getUrl(),info.getWidth(),info.getHeight());
                        urlLists.add(bigImgEntity);
                    }
                    intent.putExtra("urls", urlLists);
                    intent.putExtra("position", position);
                    intent.putExtra("isdelete", 1);
                    // Request code 400 is used for both the banner and the description-image
                    // viewer.
                    startActivityForResult(intent, 400);
                }

            }
        });
        pdName = (TextView) findViewById(R.id.pd_name);
        pdText = (TextView) findViewById(R.id.pd_text);
        pdTopMoney = (TextView) findViewById(R.id.pd_top_money);
        pdTopYuan = (TextView) findViewById(R.id.pd_top_yuan);
        pdTopCount = (TextView) findViewById(R.id.pd_top_count);
        imgList = (MyListView) findViewById(R.id.img_list);

        imgList.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> adapterView, View view, int i, long l) {
                // Mirrors the banner click, but uses the description images, and the list row
                // index i is the starting position.
                if (desclistimgs != null && desclistimgs.size() > 0) {
                    Intent intent = new Intent(mContext, ShowProductBigActivity.class);
                    ArrayList<BigImgEntity> urlLists = new ArrayList<>();
                    for (ProductDetailEntity.CommodityInfoDescImageListBean info : desclistimgs) {
                        BigImgEntity bigImgEntity = new BigImgEntity(info.getUrl(),info.getWidth(),info.getHeight());
                        urlLists.add(bigImgEntity);
                    }
                    intent.putExtra("urls", urlLists);
                    intent.putExtra("position", i);
                    intent.putExtra("isdelete", 1);
                    startActivityForResult(intent, 400);
                }
            }
        });

        // The adapter is created here and attached to imgList only in initViewData, once data
        // exists.
        detailImgListAdapter = new DetailImgListAdapter(this);
        ScrollView scroll_cantact = (ScrollView) findViewById(R.id.scroll_cantact);
        shuomingCount = (TextView) findViewById(R.id.shuoming_count);
        // Scrolls the page to y = 20 at start.
        scroll_cantact.smoothScrollTo(0, 20);

        // Keeps the embedded list from taking focus inside the ScrollView.
        imgList.setFocusable(false);
    }

    /**
     * Share data for this product. It stays null until shareData succeeds and is never reset.
     */
    private ShareHomeEntity shareEntity;
    /**
     * Created lazily on the first share tap and reused afterwards.
     */
    private ToolShareDialog toolShareDialog;
    /**
     * Header images from the last detail reply, read again by the banner click listener.
     */
    private List<ProductDetailEntity.CommodityInfoImageListBean> bannerList;

    /**
     * Failures and empty replies are ignored, so shareEntity keeps its previous value and a later
     * share tap does nothing if it is still null.
     */
    public void shareData(String type, String cid) {
        Call<ShareHomeEntity> call = DataEngine.getServiceApiByClass(NetWorkService.class).getShareData(type, cid);
        call.enqueue(new Callback<ShareHomeEntity>() {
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


    private void initViewData(ProductDetailEntity productDetailEntity) {
        if (productDetailEntity != null) {

            // Own-brand products hide the "enter store" row, and others show it.
            if (productDetailEntity.isOfficial()) {//是否自营
                //自营
                shopLl.setVisibility(View.GONE);
            } else {//非自营
                shopLl.setVisibility(View.VISIBLE);
            }
            // Asks for share data of type "commodity" for this product code each time detail data
            // is drawn.
            shareData("commodity", productDetailEntity.getCommodityCode());

            // Only status 1 shows the return-guarantee row; any other value hides it.
            if (productDetailEntity.getReturnGoodsStatus() == 1) {//是否支持无条件退货
                tuihuoLl.setVisibility(View.VISIBLE);
            } else {
                tuihuoLl.setVisibility(View.GONE);
            }
            // A price is formatted and shown only when ToolValidate.isNotEmpty returns true for it.
            // Otherwise the fixed "￥0.00" is shown. The same pattern guards every optional text in
            // this method and in the dialog.
            if (ToolValidate.isNotEmpty(productDetailEntity.getSinglePurchasePrice())) {//单买

                oneMoney.setText("￥" + ToolValidate.formatMoney(productDetailEntity.getSinglePurchasePrice()));
            } else {
                oneMoney.setText("￥0.00");
            }
            if (ToolValidate.isNotEmpty(productDetailEntity.getGroupPurchasePrice())) {//批量

                duoMoney.setText("￥" + ToolValidate.formatMoney(productDetailEntity.getGroupPurchasePrice()));
            } else {
                duoMoney.setText("￥0.00");
            }
            if (ToolValidate.isNotEmpty(productDetailEntity.getSingleBuyAppend())) {//单买附言
                dangouTuanTv.setText(getString(R.string.html_alone_shopping, productDetailEntity.getSingleBuyAppend()));
            } else {
                dangouTuanTv.setText(R.string.tv_alone_shopping);
            }

            // Shows groupRequire minus one; for example, a group size of 3 shows "2".
            shuomingCount.setText("" + (productDetailEntity.getGroupRequire() - 1));
            if (ToolValidate.isNotEmpty(productDetailEntity.getCommodityName())) {//标题
                pdName.setText(productDetailEntity.getCommodityName());
            } else {
                pdName.setText("");
            }
            if (ToolValidate.isNotEmpty(productDetailEntity.getCommodityProfile())) {//描述
                pdText.setText(productDetailEntity.getCommodityProfile());
            } else {
                pdText.setText("");
            }

            if (ToolValidate.isNotEmpty(productDetailEntity.getGroupPurchasePrice())) {//批量价格
                // The group price is shown twice: in the bottom group button above and here at the
                // top. The single price goes under it.
                pdTopMoney.setText("￥" + ToolValidate.formatMoney(productDetailEntity.getGroupPurchasePrice()));
            } else {
                pdTopMoney.setText("￥0.00");
            }

            if (ToolValidate.isNotEmpty(productDetailEntity.getSinglePurchasePrice())) {//批量下的单买

                pdTopYuan.setText(getString(R.string.html_alone_shopping_, ToolValidate.formatMoney(productDetailEntity.getSinglePurchasePrice())));
            } else {
                pdTopYuan.setText(R.string.tv_alone_shopping_money);
            }

            // Sales volume and stock are formatted into string resources with no empty check.
            pdTopCount.setText(getString(R.string.html_total_sale_part, productDetailEntity.getCommoditySalesVolume()));//销量
            pdKucunCount.setText(getString(R.string.html_sotck_part, productDetailEntity.getCommodityInventory()));//库存

            bannerList = productDetailEntity.getCommodityInfoImageList();
            // The banner is given images and starts scrolling only when there is at least one;
            // otherwise it is left untouched.
            if (bannerList != null && bannerList.size() > 0) {
                banner.setSource(bannerList).startScroll();
            }

            desclistimgs = productDetailEntity.getCommodityInfoDescImageList();//图片描述

            // The list may be null here; the adapter receives it as returned. The adapter is
            // attached and refreshed on every reply.
            detailImgListAdapter.bindData(desclistimgs);
            imgList.setAdapter(detailImgListAdapter);


            detailImgListAdapter.notifyDataSetChanged();

        }
    }

    @Override
    public void doBusiness(Context mContext) {
        // Opens the progress bar that the getProductDetail callbacks close.
        ToolProgressBar.showProgressBar(this, getString(R.string.loading_please_wait));
        this.mContext = mContext;
        getProductDetail();
    }

    //开团接口
    public void postKaiTuan(String type, String typecode) {
        // Opens the progress bar that the kaiTuan or canTuan callbacks close.
        ToolProgressBar.showProgressBar(this, getString(R.string.loading_please_wait));
        // Missing nickname or avatar is sent as "" rather than null.
        String nick = "";
        if (ToolValidate.isNotEmpty(ConstantUtil.USERNICK)) {
            nick = ConstantUtil.USERNICK;
        }
        String avatar = "";
        if (ToolValidate.isNotEmpty(ConstantUtil.USERICON)) {
            avatar = ConstantUtil.USERICON;
        }
        // For group purchases the type argument is ignored and canTuan joins groupCoding. Any
        // other buytype opens a new order with kaiTuan using the product's code and type.
        if (buytype == 2) {
            canTuan(nick, avatar, typecode);
        } else {
            kaiTuan(productDetailEntity.getCommodityCode(), type, nick, avatar, typecode);
        }

    }


    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.kefu_ll://联系客服
                if (ToolNetwork.checkNetwork()) {
                    // Needs loaded detail data and a non-empty chat id. Otherwise, or when the
                    // network check fails, the tap does nothing.
                    if (productDetailEntity != null && ToolValidate.isNotEmpty(productDetailEntity.getRyCode())) {
                        // A chat id equal to the current user's id means the user owns this shop,
                        // so a toast is shown instead of a chat.
                        if (productDetailEntity.getRyCode().equals(ConstantUtil.USERID)) {
                            ToolToast.showShort(this, getString(R.string.toast_no_with_mine_chat));
                            return;
                        }
                        // Opens a private chat with the shop, titled with the merchant name.
                        RongIM.getInstance().startPrivateChat(this, productDetailEntity.getRyCode(),
                                productDetailEntity.getMerchantName());
                    }

                }
                break;
            case R.id.shop_ll://进入店铺
                // Does nothing until detail data has loaded.
                if (ToolNetwork.checkNetwork() && productDetailEntity != null) {
                    Intent intent = new Intent(this, StoreInsideActivity.class);
                    intent.putExtra("businessCode", productDetailEntity.getBusinessCode());
                    intent.putExtra("name", productDetailEntity.getMerchantName());
                    startActivity(intent);
                }
                break;

            case R.id.dangou_ll:
                if (ToolNetwork.checkNetwork()) {
                    // A logged-out tap opens login and also finishes this page, so the user comes
                    // back to an earlier screen rather than here.
                    if (!ConstantUtil.ISLOGIN) {
                        ToolToast.showShort(CanTuanDetailActivity.this, getString(R.string.first_login_plaese));
                        getOperation().forward(LoginBeginActivity.class);
                        this.finish();
                    } else {
                        // Taps before the detail reply arrives are ignored.
                        if (productDetailEntity != null) {
                            // buytype is set before the dialog opens, because the dialog's prices
                            // and the later postKaiTuan call read it.
                            buytype = 1;
                            if (productDetailEntity.getCommodityInfoAttributeList() != null) {

                                List<ProductDetailEntity.CommodityInfoAttributeListBean> attrs = productDetailEntity.getCommodityInfoAttributeList();
                                // A null or empty attribute list skips the dialog and buys at once
                                // with an empty attribute code.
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
                break;
            case R.id.duogou_ll:
                if (ToolNetwork.checkNetwork()) {
                    if (!ConstantUtil.ISLOGIN) {
                        ToolToast.showShort(CanTuanDetailActivity.this, getString(R.string.first_login_plaese));
                        getOperation().forward(LoginBeginActivity.class);
                        this.finish();
                    } else {
                        if (productDetailEntity != null) {
                            // Same flow as single buy, but buytype 2 leads postKaiTuan to canTuan.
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
                break;

            case R.id.bq_close:
                // bq_close and bq_btn belong to the attribute dialog, so these cases are reached
                // only after showUpdateDialog has created dialog_update.
                dialog_update.dismiss();
                break;
            case R.id.bq_btn:
                if (ToolNetwork.checkNetwork()) {
                    // The flow layout allows at most one selection, so the set holds zero or one
                    // index.
                    Set<Integer> sets = bqFlowlayout.getSelectedList();
                    if (sets.size() > 0) {
                        // The dialog closes before the request is sent.
                        dialog_update.dismiss();
                        if (buytype == 1) {
                            // A purchase is sent only if typecode is non-empty. typecode is filled
                            // by the tag click listener, so a selection without a valid id closes
                            // the dialog and sends nothing.
                            if (ToolValidate.isNotEmpty(typecode)) {
                                postKaiTuan("single", typecode);
                            }
                        } else {
                            if (ToolValidate.isNotEmpty(typecode)) {
                                postKaiTuan("group", typecode);
                            }
                        }
                    } else {
                        // With no tag selected the dialog stays open and a toast asks for a
                        // choice.
                        ToolToast.showShort(CanTuanDetailActivity.this, getString(R.string.toast_sekect_goods_cate));

                    }
                }
                break;
            default:
                break;
        }

    }

    /**
     * Builds the bottom sheet fresh on each call, reusing only the RegisterDialog object. It lists
     * attrs as single-choice tags and wires the close and buy buttons to onClick.
     */
    public void showUpdateDialog(List<ProductDetailEntity.CommodityInfoAttributeListBean> attrs) {
        if (dialog_update == null) {
            dialog_update = new RegisterDialog(this);
        }
        dialog_update.setCanceledOnTouchOutside(true);
        // Back-key cancel is turned off, so the close button or a purchase dismisses the dialog.
        dialog_update.setCancelable(false);
        Window window = dialog_update.getWindow();
        android.view.WindowManager.LayoutParams layoutParams = window.getAttributes();
        // The width is set on the window attributes so the sheet spans the screen, and gravity
        // BOTTOM pins it to the bottom edge.
        layoutParams.width = WindowManager.LayoutParams.MATCH_PARENT;
        window.setWindowAnimations(R.style.window_anim_style2);
        // The content view is set again on every call, so the views below are looked up anew each
        // time and the old selection is lost.
        window.setContentView(R.layout.dialog_bq);
        window.setGravity(Gravity.BOTTOM);
        window.setBackgroundDrawable(new BitmapDrawable());

        bqImg = (ImageView) window.findViewById(R.id.bq_img);
        bqName = (TextView) window.findViewById(R.id.bq_name);
        bqPrice = (TextView) window.findViewById(R.id.bq_price);
        bqClose = (RelativeLayout) window.findViewById(R.id.bq_close);
        bqBtn = (Button) window.findViewById(R.id.bq_btn);
        bqFlowlayout = (TagFlowLayout) window.findViewById(R.id.bq_flowlayout);
        // At most one tag can be selected, so at most one attribute is chosen.
        bqFlowlayout.setMaxSelectCount(1);
        // Tag labels are the attribute names in list order. Tag position i therefore maps back to
        // attrs.get(i) in the click listener.
        String[] mVals = new String[attrs.size()];
        for (int i = 0; i < attrs.size(); i++) {
            ProductDetailEntity.CommodityInfoAttributeListBean attrben = attrs.get(i);
            mVals[i] = attrben.getName();
        }
        bqFlowlayout.setAdapter(new TagAdapter<String>(mVals) {
            @Override
            public View getView(FlowLayout parent, int position, String s) {
                // Each tag is inflated from R.layout.tv into the flow layout without being
                // attached, then given its label.
                TextView tv = (TextView) layoutInflater.inflate(R.layout.tv,
                        bqFlowlayout, false);
                tv.setText(s);
                return tv;
            }
        });
        bqFlowlayout.setOnTagClickListener(new TagFlowLayout.OnTagClickListener() {
            @Override
            public boolean onTagClick(View view, int position, FlowLayout parent) {
                // Reads the selection as it stands when the listener runs. With one tag selected
                // the loop runs once and copies that attribute's id, name and price into the
                // shared fields.
                final Set<Integer> selectPosSet = bqFlowlayout.getSelectedList();
                if (selectPosSet.size() > 0) {
                    for (Iterator<Integer> it = selectPosSet.iterator(); it.hasNext(); ) {
                        int count = it.next();
                        ProductDetailEntity.CommodityInfoAttributeListBean attributeListBean = attrs.get(count);
                        // The numeric id becomes a string; for example, id 12 becomes "12", which
                        // later goes to postKaiTuan as attrcode.
                        typecode = attributeListBean.getId() + "";
                        name = attributeListBean.getName();
                        // The displayed price and selectPrice follow buytype: the single price for
                        // 1, the group price for 2. An empty price shows "￥0.00" and stores "0.0".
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
                    // An empty selection clears all three fields, so the buy button then shows the
                    // "select a type" toast.
                    typecode = "";
                    name = "";
                    selectPrice = "";
                }
                return false;
            }
        });

        bqBtn.setOnClickListener(this);
        bqClose.setOnClickListener(this);

        // The dialog is shown before its image and texts are filled; the fields below are already
        // bound, so the order only affects when the content appears.
        dialog_update.show();

        // Uses the product-level image and name, and not those of the selected attribute.
        ToolFresco.glideFullPathImg(this, productDetailEntity.getCommodityImage(), bqImg);
        if (ToolValidate.isNotEmpty(productDetailEntity.getCommodityName())) {
            bqName.setText(productDetailEntity.getCommodityName());
        } else {
            bqName.setText("");
        }
        // Until a tag is picked, the price line shows the product-level price for the current buy
        // type. A tag click then replaces it with that attribute's price.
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

/*
 * Shows a preview of a merchant's commodity in one of two modes, chosen by the "status" extra. In
 * mode 1 it renders the in-progress draft held on MyApplication. In mode 2 it fetches the
 * commodity from the server by code. initParms picks the mode, initView binds the views, and
 * doBusiness either renders the draft at once or starts the fetch, whose callback renders it
 * through initViewData. In draft mode the title-bar save posts the draft, broadcasts finish events
 * on EventBus, clears the shared draft and opens the product list. The buy buttons open a bottom
 * attribute dialog whose confirm button only shows messages.
 */
package com.obnonia.renmaituanJinguoZhang.me.ui;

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
import com.obnonia.renmaituanJinguoZhang.MyApplication;
import com.obnonia.renmaituanJinguoZhang.R;
import com.obnonia.renmaituanJinguoZhang.base.BaseMapActivity;
import com.obnonia.renmaituanJinguoZhang.common.ConstantUtil;
import com.obnonia.renmaituanJinguoZhang.home.entity.BigImgEntity;
import com.obnonia.renmaituanJinguoZhang.home.ui.ShowProductBigActivity;
import com.obnonia.renmaituanJinguoZhang.me.adapter.ProductDetaillImgAdapter;
import com.obnonia.renmaituanJinguoZhang.me.entity.AddCommodityInfoBean;
import com.obnonia.renmaituanJinguoZhang.me.entity.AddCommodityResultBean;
import com.obnonia.renmaituanJinguoZhang.shop.ui.StoreInsideActivity;
import com.obnonia.renmaituanJinguoZhang.util.ToolFresco;
import com.obnonia.renmaituanJinguoZhang.util.ToolNetwork;
import com.obnonia.renmaituanJinguoZhang.util.ToolProgressBar;
import com.obnonia.renmaituanJinguoZhang.util.ToolToast;
import com.obnonia.renmaituanJinguoZhang.util.ToolValidate;
import com.obnonia.renmaituanJinguoZhang.util.converter.DataEngine;
import com.obnonia.renmaituanJinguoZhang.util.converter.NetWorkService;
import com.obnonia.renmaituanJinguoZhang.widget.TitleBar;
import com.obnonia.renmaituanJinguoZhang.widget.banner.base.BaseBanner;
import com.obnonia.renmaituanJinguoZhang.widget.banner.loopviewpager.ProductDetailBanner;
import com.obnonia.renmaituanJinguoZhang.widget.dialog.RegisterDialog;
import com.obnonia.renmaituanJinguoZhang.widget.listview.MyListView;
import com.zhy.view.flowlayout.FlowLayout;
import com.zhy.view.flowlayout.TagAdapter;
import com.zhy.view.flowlayout.TagFlowLayout;

import de.greenrobot.event.EventBus;

import java.util.ArrayList;
import java.util.List;
import java.util.Set;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * One listener, this activity, serves both the page's buttons and the attribute dialog's close and
 * confirm buttons.
 */
public class ProductYuLanActivity extends BaseMapActivity implements View.OnClickListener {

    /**
     * Set in doBusiness and used as the context for the big-image intents, so it stays null until
     * doBusiness has run.
     */
    private Context mContext;
    private MyListView imgList;
    private ProductDetaillImgAdapter detailImgListAdapter;
    /**
     * status is 1 for the draft preview and 2 for the server fetch; buytype is 1 for single
     * purchase and 2 for group purchase, set just before the attribute dialog opens.
     */
    private int status, buytype;
    /**
     * Only filled in mode 2; it is the key sent to getShopProductDetail.
     */
    private String commodityCode;
    private TextView oneMoney, dangouTuanTv, duoMoney, duoTuan, shuomingCount, pdKucunCount;
    private LinearLayout dangouLl, duogouLl, kefuLl, shopLl, tuihuoLl;
    private TextView pdName, pdText, pdTopMoney, pdTopYuan, pdTopCount;
    /**
     * In mode 1 this is the same object as MyApplication.mCommodityInfo, so edits here change the
     * shared draft; in mode 2 the fetched response replaces it.
     */
    private AddCommodityInfoBean mCommodityInfo;
    //自定义Dialog
    private RegisterDialog dialog_update;
    /**
     * Dialog views, looked up again on every showUpdateDialog call because the dialog's content
     * view is set anew each time.
     */
    private ImageView bqImg;
    private TextView bqName, bqPrice;
    private RelativeLayout bqClose;
    private Button bqBtn;
    private TagFlowLayout bqFlowlayout;
    /**
     * Guards the save call so a second tap cannot submit the same commodity again. It is cleared
     * once the call completes, whether or not it succeeded.
     */
    private boolean isclick = false;

    /**
     * Both image lists stay null until initViewData runs; the click handlers check for null and
     * empty before opening the viewer.
     */
    private List<AddCommodityInfoBean.CommodityInfoImageListEntity> bannerList;
    private List<AddCommodityInfoBean.CommodityInfoDescImageListEntity> desclistimgs;
    private ProductDetailBanner banner;
    /**
     * Used by the tag adapter to inflate one TextView per attribute name.
     */
    private LayoutInflater layoutInflater;

    @Override
    public int bindLayout() {
        // Layout inflated for this screen.
        return R.layout.activity_product_yulan;
    }

    @Override
    public void config(Bundle savedInstanceState) {
        // Selects the white title-bar theme.
        themeStyle = TitleBar.THEME_STYLE.WHITE_STYLE;
    }

    @Override
    public void initParms(Bundle parms) {
        // Any status other than 1 or 2 leaves both mCommodityInfo and commodityCode unset, so
        // doBusiness loads nothing.
        status = parms.getInt("status");
        if (status == 1) {
            //已经将数据通过bean传递过啦
            mCommodityInfo = MyApplication.mCommodityInfo;
            // Stamps the current merchant's businessCode from ConstantUtil onto the draft so the
            // save request carries it.
            mCommodityInfo.setBusinessCode(ConstantUtil.businessCode);
        } else if (status == 2) {
            commodityCode = parms.getString("commodityCode");
        }
    }

    @Override
    public void initView(View view, Bundle savedInstanceState) {
        layoutInflater = LayoutInflater.from(this);
        // Only the draft preview gets a save action; the fetched view in mode 2 is read-only.
        if (status == 1) {
            initTitleBar("商品详情", "保存", new View.OnClickListener() {

                @Override
                public void onClick(View v) {
                    // Ignores taps while a save is in flight, so one tap sends one addNewCommodity
                    // request.
                    if (!isclick) {
                        isclick = true;
                        Call<AddCommodityResultBean> call;
                        // Sends the whole draft bean as the request body, with the token as a
                        // Bearer authorization value.
                        call = DataEngine.getServiceApiByClass(NetWorkService.class).addNewCommodity("Bearer " + ConstantUtil.TOKEN, mCommodityInfo);
                        call.enqueue(new Callback<AddCommodityResultBean>() {
                            @Override
                            public void onResponse(Call<AddCommodityResultBean> call, Response<AddCommodityResultBean> response) {
                                // Any non-null body counts as success; the server's result fields
                                // are not inspected.
                                if (response.body() != null) {
                                    // These five string events let the earlier add-commodity
                                    // screens that listen for them close themselves.
                                    EventBus.getDefault().post("AddCommodityZeroFinish");
                                    EventBus.getDefault().post("AddCommodityTypeFinish");
                                    EventBus.getDefault().post("AddCommodityOneFinish");
                                    EventBus.getDefault().post("AddCommodityTwoFinish");
                                    EventBus.getDefault().post("AddCommodityThreeFinish");
                                    // Clears the shared draft so no stale commodity is left on the
                                    // application object after saving.
                                    MyApplication.mCommodityInfo = null;
                                    finish();
                                    isclick = false;
                                    ((MyApplication) getApplication()).toProductList();
                                } else {
                                    // A null body re-arms the button so the merchant can try
                                    // again.
                                    isclick = false;
                                }
                            }

                            @Override
                            public void onFailure(Call<AddCommodityResultBean> call, Throwable t) {
                                // Network failure re-arms the button too; no message is shown.
                                isclick = false;
                            }
                        });
                    }
                }
            });
        } else if (status == 2) {
            // Plain title with no save action for an already saved commodity.
            initTitleBar("商品详情");
        }
        // Calls the private no-argument overload below, which binds every view that initViewData
        // later fills.
        initView();
    }

    /**
     * Loads the commodity for mode 2. Both callbacks close the shared progress bar. Only a
     * non-null body is rendered, so a failed or empty response leaves the page in its unfilled
     * state.
     */
    public void getProductDetail() {
        Call<AddCommodityInfoBean> call;
        call = DataEngine.getServiceApiByClass(NetWorkService.class).getShopProductDetail("Bearer " + ConstantUtil.TOKEN, commodityCode);
        call.enqueue(new Callback<AddCommodityInfoBean>() {
            @Override
            public void onResponse(Call<AddCommodityInfoBean> call, Response<AddCommodityInfoBean> response) {
                ToolProgressBar.closeProgressBar();
                if (response.body() != null) {
                    // Replacing mCommodityInfo also gives the buy buttons and the dialog the
                    // server's attribute list.
                    mCommodityInfo = response.body();
                    initViewData(mCommodityInfo);
                }
            }

            @Override
            public void onFailure(Call<AddCommodityInfoBean> call, Throwable t) {
                ToolProgressBar.closeProgressBar();
            }
        });
    }

    /**
     * Binds the page views and wires the image click handlers. It must run before initViewData,
     * which writes into these fields without null checks on the views.
     */
    private void initView() {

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
        dangouTuanTv = (TextView) findViewById(R.id.dangou_tuan_tv);
        duoMoney = (TextView) findViewById(R.id.duo_money);
        duoTuan = (TextView) findViewById(R.id.duo_tuan);
        shuomingCount = (TextView) findViewById(R.id.shuoming_count);
        // Both buy areas start grey; initViewData switches them to the active colours only when
        // the commodity has attributes.
        dangouLl.setBackgroundColor(getResources().getColor(R.color.gray_dark_color));
        duogouLl.setBackgroundColor(getResources().getColor(R.color.gray_buy_font));

        banner = (ProductDetailBanner) findViewById(R.id.banner);
        // Tapping a banner image opens the full-size viewer with every banner image and the tapped
        // index, so the viewer can page through all of them.
        banner.setOnItemClickL(new BaseBanner.OnItemClickL() {
            @Override
            public void onItemClick(int position) {
                if (bannerList != null && bannerList.size() > 0) {
                    Intent intent = new Intent(mContext, ShowProductBigActivity.class);
                    ArrayList<BigImgEntity> urlLists = new ArrayList<BigImgEntity>();
                    for (AddCommodityInfoBean.CommodityInfoImageListEntity info : bannerList) {
                        BigImgEntity bigImgEntity = new BigImgEntity(info.getUrl(), info.getWidth(), info.getHeight());
                        urlLists.add(bigImgEntity);
                    }
                    intent.putExtra("urls", urlLists);
                    intent.putExtra("position", position);
                    intent.putExtra("isdelete", 1);
                    // Request code 400 is the same for banner and description images.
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
        // Same viewer launch as the banner, but built from the description images and the tapped
        // list row.
        imgList.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position,
                                    long id) {
                if (desclistimgs != null && desclistimgs.size() > 0) {
                    Intent intent = new Intent(mContext, ShowProductBigActivity.class);
                    ArrayList<BigImgEntity> urlLists = new ArrayList<BigImgEntity>();
                    for (AddCommodityInfoBean.CommodityInfoDescImageListEntity info : desclistimgs) {
                        BigImgEntity bigImgEntity = new BigImgEntity(info.getUrl(), info.getWidth(), info.getHeight());
                        urlLists.add(bigImgEntity);
                    }
                    intent.putExtra("urls", urlLists);
                    intent.putExtra("position", position);
                    intent.putExtra("isdelete", 1);
                    startActivityForResult(intent, 400);
                }
            }
        });
        // Created empty here and given data in initViewData once the commodity is known.
        detailImgListAdapter = new ProductDetaillImgAdapter(this);
        ScrollView scroll_cantact = (ScrollView) findViewById(R.id.scroll_cantact);
        // Scrolls the outer ScrollView to y = 20 on start.
        scroll_cantact.smoothScrollTo(0, 20);
        // Keeps the nested list from taking focus, so focus does not move to it inside the scroll
        // view.
        imgList.setFocusable(false);
    }

    /**
     * Fills every text, image list and button colour from one commodity bean. A null bean changes
     * nothing. It can be called with the draft or with the fetched response.
     */
    private void initViewData(AddCommodityInfoBean productDetailEntity) {
        if (productDetailEntity != null) {

            // The return-goods row is shown only when returnGoodsStatus equals 1; any other value
            // hides it.
            if (productDetailEntity.getReturnGoodsStatus() == 1) {
                tuihuoLl.setVisibility(View.VISIBLE);
            } else {
                tuihuoLl.setVisibility(View.GONE);
            }
            // When ToolValidate.isNotEmpty returns true the value is formatted and shown; otherwise
            // the price shows as ￥0.00. The same pattern is used for every text field below.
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

            // Builds the group label by plain concatenation: append "拼" and groupRequire "3" give
            // "拼3人团"; with no append it is just "3人团".
            if (ToolValidate.isNotEmpty(productDetailEntity.getGroupBuyAppend())) {
                duoTuan.setText(productDetailEntity.getGroupBuyAppend() + productDetailEntity.getGroupRequire() + "人团");
            }else {
                duoTuan.setText(productDetailEntity.getGroupRequire() + "人团");
            }

            // Single-purchase label, prefixed by singleBuyAppend when one is present.
            if (ToolValidate.isNotEmpty(productDetailEntity.getSingleBuyAppend())) {
                dangouTuanTv.setText(productDetailEntity.getSingleBuyAppend() + "单独购买");
            }else {
                dangouTuanTv.setText("单独购买");
            }

            // Shows how many more people the group needs besides the buyer: groupRequire "3" gives
            // "2". Integer.parseInt throws NumberFormatException for null or non-numeric text.
            shuomingCount.setText(Integer.parseInt(productDetailEntity.getGroupRequire()) - 1 + "");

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
            // The top price line shows the group price as the headline, with the single price
            // beneath it tagged as single purchase.
            if (ToolValidate.isNotEmpty(productDetailEntity.getGroupPurchasePrice())) {
                pdTopMoney.setText("￥" + ToolValidate.formatMoney(productDetailEntity.getGroupPurchasePrice()));
            } else {
                pdTopMoney.setText("￥0.00");
            }
            if (ToolValidate.isNotEmpty(productDetailEntity.getSinglePurchasePrice())) {
                pdTopYuan.setText("￥" + ToolValidate.formatMoney(productDetailEntity.getSinglePurchasePrice()) + "  (单独购买)");
            } else {
                pdTopYuan.setText("￥0.00  (单独购买)");
            }
            // Sales volume and inventory are concatenated as they are, with the 件 unit after each.
            pdTopCount.setText("累计销量：" + productDetailEntity.getCommoditySalesVolume() + "件");
            pdKucunCount.setText("库存：" + productDetailEntity.getCommodityInventory() + "件");

            bannerList = productDetailEntity.getCommodityInfoImageList();
            // The banner is only given a source and started when there is at least one image, so
            // an empty list leaves it idle.
            if (bannerList != null && bannerList.size() > 0) {
                banner.setSource(bannerList).startScroll();
            }
            desclistimgs = productDetailEntity.getCommodityInfoDescImageList();
            // The adapter is bound and set again on every call, so a later render replaces the
            // earlier images.
            detailImgListAdapter.bindData(desclistimgs);
            imgList.setAdapter(detailImgListAdapter);
            detailImgListAdapter.notifyDataSetChanged();

            // Active colours, yellow and red, only when the attribute list is non-null and
            // non-empty. This matches the click handlers, which open the dialog only in that case;
            // otherwise both stay grey.
            if (productDetailEntity.getCommodityInfoAttributeList() != null) {
                if (productDetailEntity.getCommodityInfoAttributeList().size() > 0) {
                    dangouLl.setBackgroundColor(getResources().getColor(R.color.yellow_title_color));
                    duogouLl.setBackgroundColor(getResources().getColor(R.color.red_color));
                } else {
                    dangouLl.setBackgroundColor(getResources().getColor(R.color.gray_dark_color));
                    duogouLl.setBackgroundColor(getResources().getColor(R.color.gray_buy_font));
                }
            } else {
                dangouLl.setBackgroundColor(getResources().getColor(R.color.gray_dark_color));
                duogouLl.setBackgroundColor(getResources().getColor(R.color.gray_buy_font));
            }
        }
    }

    /**
     * Keeps the context for the click handlers, then renders the draft right away in mode 1 or
     * starts the fetch in mode 2.
     */
    @Override
    public void doBusiness(Context mContext) {
        this.mContext = mContext;
        if (status == 1) {
            initViewData(mCommodityInfo);
        } else if (status == 2) {
            getProductDetail();
        }
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.kefu_ll:
                // The customer-service button only tells the merchant they cannot chat with
                // themselves.
                ToolToast.showShort(this, "亲，不能自己与自己聊天~");
                break;
            case R.id.shop_ll:
                // Opens the merchant's own store, using the store code and name held in
                // ConstantUtil, and only when the network check passes.
                if (ToolNetwork.checkNetwork()) {
                    Intent intent2 = new Intent(this, StoreInsideActivity.class);
                    intent2.putExtra("businessCode", ConstantUtil.Store_businessCode);
                    intent2.putExtra("name", ConstantUtil.Store_name);
                    startActivity(intent2);
                }
                break;
            case R.id.dangou_ll:
                // buytype is set before the dialog opens, because the dialog reads it to choose
                // which price to show.
                buytype = 1;
                if (mCommodityInfo != null && mCommodityInfo.getCommodityInfoAttributeList() != null) {
                    List<AddCommodityInfoBean.CommodityInfoAttributeListBean> attrs = mCommodityInfo.getCommodityInfoAttributeList();
                    if (attrs.size() > 0) {
                        showUpdateDialog(attrs);
                    }
                }
                break;
            case R.id.duogou_ll:
                buytype = 2;
                if (mCommodityInfo != null && mCommodityInfo.getCommodityInfoAttributeList() != null) {
                    List<AddCommodityInfoBean.CommodityInfoAttributeListBean> attrs = mCommodityInfo.getCommodityInfoAttributeList();
                    if (attrs.size() > 0) {
                        showUpdateDialog(attrs);
                    }
                }
                break;
            // Close and confirm belong to the dialog and only reach this method after
            // showUpdateDialog has registered this listener.
            case R.id.bq_close:
                dialog_update.dismiss();
                break;
            case R.id.bq_btn:
                if (ToolNetwork.checkNetwork()) {
                    // A logged-out user is sent to login and this screen is closed.
                    if (!ConstantUtil.ISLOGIN) {
                        ToolToast.showShort(this, "请先登录！");
                        getOperation().forward(LoginBeginActivity.class);
                        finish();
                        return;
                    }
                    // With the tag limit set to 1 the selection holds zero or one index; a
                    // selection only dismisses the dialog, and no purchase request is made either
                    // way.
                    Set<Integer> sets = bqFlowlayout.getSelectedList();
                    if (sets.size() > 0) {
                        dialog_update.dismiss();
                        ToolToast.showShort(this, "亲，不能购买自己的商品~");
                    } else {
                        ToolToast.showShort(this, "请选择商品类别~");
                    }
                }
                break;
        }
    }

    /**
     * Builds and shows the bottom sheet for choosing an attribute. The dialog object is created
     * once and reused, but its content view, views, tags and listeners are all rebuilt on each
     * call. mCommodityInfo must be non-null here, which both callers check.
     */
    public void showUpdateDialog(final List<AddCommodityInfoBean.CommodityInfoAttributeListBean> attrs) {
        if (dialog_update == null) {
            dialog_update = new RegisterDialog(this);
        }
        dialog_update.setCanceledOnTouchOutside(true);
        dialog_update.setCancelable(false);
        Window window = dialog_update.getWindow();
        android.view.WindowManager.LayoutParams wl = window.getAttributes();
        wl.width = WindowManager.LayoutParams.MATCH_PARENT;
        window.setWindowAnimations(R.style.window_anim_style2);
        // Setting the content view here replaces any earlier dialog layout, so the findViewById
        // calls below return the new views.
        window.setContentView(R.layout.dialog_bq);
        // Anchors the full-width sheet to the bottom of the screen and replaces the default window
        // background with an empty drawable.
        window.setGravity(Gravity.BOTTOM);
        window.setBackgroundDrawable(new BitmapDrawable());
        bqImg = (ImageView) window.findViewById(R.id.bq_img);
        bqName = (TextView) window.findViewById(R.id.bq_name);
        bqPrice = (TextView) window.findViewById(R.id.bq_price);
        bqClose = (RelativeLayout) window.findViewById(R.id.bq_close);
        bqBtn = (Button) window.findViewById(R.id.bq_btn);
        bqFlowlayout = (TagFlowLayout) window.findViewById(R.id.bq_flowlayout);
        //设置可选内容最多数量
        bqFlowlayout.setMaxSelectCount(1);

        // Names are copied in list order, so tag position i always maps back to attrs.get(i) in
        // the click handler.
        String[] mVals = new String[attrs.size()];
        for (int i = 0; i < attrs.size(); i++) {
            AddCommodityInfoBean.CommodityInfoAttributeListBean attrben = attrs.get(i);
            mVals[i] = attrben.getName();
        }
        bqFlowlayout.setAdapter(new TagAdapter<String>(mVals) {
            @Override
            public View getView(FlowLayout parent, int position, String s) {
                TextView tv = (TextView) layoutInflater.inflate(R.layout.tv,
                        bqFlowlayout, false);
                tv.setText(s);
                return tv;
            }
        });
        // On each tag tap the price switches to the selected attribute's single or group price,
        // depending on buytype. With at most one selection the loop runs at most once. Deselecting
        // leaves the last price shown.
        bqFlowlayout.setOnTagClickListener(new TagFlowLayout.OnTagClickListener() {

            @Override
            public boolean onTagClick(View view, int position, FlowLayout parent) {
                Set<Integer> selectPosSet = bqFlowlayout.getSelectedList();
                if (selectPosSet.size() > 0) {
                    for (int count : selectPosSet) {
                        AddCommodityInfoBean.CommodityInfoAttributeListBean attributeListBean = attrs.get(count);
                        if (buytype == 1) {
                            if (ToolValidate.isNotEmpty(attributeListBean.getSinglePurchasePrice())) {
                                bqPrice.setText("￥" + ToolValidate.formatMoney(attributeListBean.getSinglePurchasePrice()));
                            } else {
                                bqPrice.setText("￥0.00");
                            }
                        } else if (buytype == 2) {
                            if (ToolValidate.isNotEmpty(attributeListBean.getGroupPurchasePrice())) {
                                bqPrice.setText("￥" + ToolValidate.formatMoney(attributeListBean.getGroupPurchasePrice()));
                            } else {
                                bqPrice.setText("￥0.00");
                            }
                        }
                    }
                }

                return false;
            }
        });
        bqBtn.setOnClickListener(this);
        bqClose.setOnClickListener(this);
        // The name and price are filled after show(); this still works because the views come from
        // the window's content set above.
        dialog_update.show();
        ToolFresco.glideFullPathImg(this, mCommodityInfo.getCommodityImage(), bqImg);
        if (ToolValidate.isNotEmpty(mCommodityInfo.getCommodityName())) {
            bqName.setText(mCommodityInfo.getCommodityName());
        } else {
            bqName.setText("");
        }
        // The starting price is the commodity-level price for the current buytype; a tag tap then
        // replaces it with the attribute's own price.
        if (buytype == 1) {
            if (ToolValidate.isNotEmpty(mCommodityInfo.getSinglePurchasePrice())) {
                bqPrice.setText("￥" + ToolValidate.formatMoney(mCommodityInfo.getSinglePurchasePrice()));
            } else {
                bqPrice.setText("￥0.00");
            }
        } else if (buytype == 2) {
            if (ToolValidate.isNotEmpty(mCommodityInfo.getGroupPurchasePrice())) {
                bqPrice.setText("￥" + ToolValidate.formatMoney(mCommodityInfo.getGroupPurchasePrice()));
            } else {
                bqPrice.setText("￥0.00");
            }
        }
    }

}

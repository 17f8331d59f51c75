/*
 * Shows one prize product from the points screen and lets the user buy it alone or exchange points
 * for it. The base-class hooks read the caller's extras, bind the views and start the detail
 * request; its callback fills the screen and starts two more requests, one for the open group list
 * and one for share data. Every tap goes through one onClick switch. A product with attributes
 * opens a picker dialog first, then an order request, and its reply opens ProductPayActivity. The
 * fields productDetailEntity, contents, buytype, typecode and selectPrice are written by these
 * callbacks and the dialog, and read by later taps.
 */
package com.obnonia.renmaituanJinguoZhang.lottery.ui;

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
import com.obnonia.renmaituanJinguoZhang.home.ui.CanTuanActivity;
import com.obnonia.renmaituanJinguoZhang.home.ui.MoreTuanActivity;
import com.obnonia.renmaituanJinguoZhang.home.ui.ProductPayActivity;
import com.obnonia.renmaituanJinguoZhang.home.ui.ShowProductBigActivity;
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
import com.obnonia.renmaituanJinguoZhang.widget.TitleBar;
import com.obnonia.renmaituanJinguoZhang.widget.banner.base.BaseBanner;
import com.obnonia.renmaituanJinguoZhang.widget.banner.loopviewpager.ShopDetailBanner;
import com.obnonia.renmaituanJinguoZhang.widget.dialog.RegisterDialog;
import com.obnonia.renmaituanJinguoZhang.widget.listview.MyListView;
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

public class JiFenProductDetailActivity extends BaseMapActivity implements View.OnClickListener {

    /**
     * Description-image list; initViewData binds it, and a tap opens the full-size viewer at that
     * row.
     */
    private MyListView imgList;
    private TextView detailMore;
    private ShopDetailBanner banner;
    /**
     * Set only when the shareData reply arrives; stays null before that or if the request fails.
     */
    private ShareHomeEntity shareEntity;
    /**
     * The bottom action areas for shop, chat, single buy and exchange, plus the container for the
     * group rows; initView binds them.
     */
    private LinearLayout shopLl,pdTuanLl,kefuLl,dangouLl,duogouLl;
    private LayoutInflater layoutInflater;
    private RelativeLayout oneUserLl,twoUserLl;
    private TextView pdName,pdText,pdTopMoney,pdTopYuan,pdTopCount,pdKucunCount,
            oneUserName,oneUserCount,oneUserCan;
    private TextView twoUserName,twoUserCount,twoUserCan,oneMoney,duoMoney,
            duoTuan,dangouTuanTv,shuomingCount;
    private TextView bqName,bqPrice;
    private SimpleDraweeView oneUserImg,twoUserImg;
    /**
     * Attribute picker dialog; showUpdateDialog creates it on first use and reuses it, and the
     * bq_close and bq_btn taps dismiss it.
     */
    private RegisterDialog dialog_update;
    private RelativeLayout bqClose;
    private Button bqBtn;
    private ToolShareDialog toolShareDialog;
    /**
     * Null until the detail request returns a body; most click paths check it before use.
     */
    private ProductDetailEntity productDetailEntity;
    /**
     * All come from intent extras except selectPrice, which a tag tap in the attribute dialog
     * sets. requiredProductFraction and integral are parsed as longs when the user taps exchange.
     */
    private String businessCode,selectPrice,sellstatus,requiredProductFraction,integral,
            commodityClassCode,prizeRuleCode;
    /**
     * Banner image list from the detail reply; the banner tap builds the viewer's URL list from
     * it.
     */
    private List<ProductDetailEntity.CommodityInfoImageListBean> bannerList;
    /**
     * Description image list from the same reply; it backs both the adapter and the row-tap
     * viewer.
     */
    private List<ProductDetailEntity.CommodityInfoDescImageListBean> desclistimgs;
    private LinearLayout tuihuoLl;
    private TagFlowLayout bqFlowlayout;
    private ImageView bqImg;
    /**
     * Set from the tapped attribute: typecode is its id as text (id 12 gives "12") and becomes the
     * attrcode of the order; both are reset to "" when the tag is unselected.
     */
    private String name,typecode;
    /**
     * The value 1 picks single prices and the "single" order type, and any other value takes the
     * group branches; both click paths in this class set it to 1 before ordering.
     */
    private int buytype;
    private MFTHListAdapter cZDPListAdapter;
    private List<MyShopOrderEntity.ContentBean> contents_all = new ArrayList<MyShopOrderEntity.ContentBean>();
    /**
     * Open groups from pingTuanList; items 0 and 1 back the two rows, and the row taps read their
     * group codes.
     */
    private List<PingTuanListEntity.ContentBean> contents;
    private DetailImgListAdapter detailImgListAdapter;
    /**
     * Context stored by doBusiness and used to build the image-viewer intents.
     */
    private Context mContext;

    @Override
    public int bindLayout() {
        // Layout resource that holds every view looked up in initView.
        return R.layout.activity_jifen_detail;
    }

    @Override
    public void initParms(Bundle parms) {
        // Each extra is read as a string, and a missing key gives null. sellstatus,
        // requiredProductFraction and integral are checked with isNotEmpty before use;
        // businessCode keys the detail request and the join-group intents.
        businessCode =parms.getString("businessCode");
        sellstatus = parms.getString("sellstatus");
        commodityClassCode =parms.getString("commodityClassCode");
        prizeRuleCode =parms.getString("prizeRuleCode");
        requiredProductFraction =parms.getString("requiredProductFraction");
        integral =parms.getString("integral");
    }

    @Override
    public void config(Bundle savedInstanceState) {
        // The base class uses this to draw a white title bar.
        themeStyle = TitleBar.THEME_STYLE.WHITE_STYLE;
    }

    @Override
    public void initView(View view, Bundle savedInstanceState) {
        // Stored before the picker dialog exists, because its tag adapter inflates each tag with
        // this inflater.
        layoutInflater = LayoutInflater.from(this);
        // Centered title; the back button only finishes this screen.
        initBackTitleBar("奖品详情", Gravity.CENTER, R.color.base_home_lottery_black
                , new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        JiFenProductDetailActivity.this.finish();
                    }
                });
        initView();
    }

    public void getProductDetail(){
        // Fetches the product by businessCode on a background call. The progress bar opened in
        // doBusiness is closed in both callbacks.
        Call<ProductDetailEntity> call = DataEngine.getServiceApiByClass(NetWorkService.class)
                .getProductDetail(businessCode);
        call.enqueue(new Callback<ProductDetailEntity>() {
            @Override
            public void onResponse(Call<ProductDetailEntity> call,
                                   Response<ProductDetailEntity> response) {
                ToolProgressBar.closeProgressBar();
                // Retrofit gives a null body for a non-success response; in that case the screen
                // stays unfilled and no message is shown.
                if (response.body() != null) {
                    productDetailEntity = response.body();
                    initViewData(productDetailEntity);//处理数据等
                }
            }

            @Override
            public void onFailure(Call<ProductDetailEntity> call, Throwable t) {
                ToolProgressBar.closeProgressBar();
                // Network failure shows a short failure toast and leaves the views as laid out.
                ToolToast.showFailShort(JiFenProductDetailActivity.this, "服务器充电中...");
            }
        });
    }

    @Override
    protected void onRestart() {
        super.onRestart();
        // Puts back the white background on the shop and chat areas when the user returns to this
        // screen.
        shopLl.setBackgroundColor(getResources().getColor(R.color.white_color));
        kefuLl.setBackgroundColor(getResources().getColor(R.color.white_color));
    }

    // 支付时 下单用的
    public void kaiTuan(String commodityCode,String type,String nick,String avatar,String attrcode){
        // Creates the order with the logged-in bearer token, the commodity code, the order type
        // ("single" or "group"), the nick, the avatar and the attribute code.
        Call<KaiTuanEntity> call = DataEngine.getServiceApiByClass(NetWorkService.class)
                .kaiTuan("Bearer " + ConstantUtil.TOKEN, commodityCode,type,nick,avatar,attrcode);
        call.enqueue(new Callback<KaiTuanEntity>() {
            @Override
            public void onResponse(Call<KaiTuanEntity> call,
                                   Response<KaiTuanEntity> response) {
                ToolProgressBar.closeProgressBar();
                if (response.body() != null) {
                    KaiTuanEntity kaiTuanEntity = response.body();
                    // The order and group codes come from this reply; the image and name come from
                    // the detail already loaded, which every caller has set before getting here.
                    Intent intent = new Intent(JiFenProductDetailActivity.this, ProductPayActivity.class);
                    intent.putExtra("commodityCode", kaiTuanEntity.getCommodityCode());
                    intent.putExtra("groupCoding", kaiTuanEntity.getGroupCoding());
                    intent.putExtra("ordersCode", kaiTuanEntity.getOrdersCode());
                    intent.putExtra("imgurl", productDetailEntity.getCommodityImage());
                    intent.putExtra("name", productDetailEntity.getCommodityName());
                    // Both branches send the same selectPrice, which only a tag tap in
                    // showUpdateDialog sets; only the buystatus label differs.
                    if(buytype==1){
                        intent.putExtra("buystatus", "single");
                        intent.putExtra("money", selectPrice);
                    }else{
                        intent.putExtra("buystatus", "group");
                        intent.putExtra("money", selectPrice);
                    }
                    startActivity(intent);
                }
            }

            @Override
            public void onFailure(Call<KaiTuanEntity> call, Throwable t) {
                // Failure only closes the progress bar; no message is shown and nothing opens.
                ToolProgressBar.closeProgressBar();
            }
        });
    }

    public void pingTuanList(String commodityCode){//参团人员列表
        // Asks for the groups open on this commodity, with the fixed arguments 1 and 3;
        // setPingTuanList shows at most the first two.
        Call<PingTuanListEntity> call = DataEngine.getServiceApiByClass(NetWorkService.class)
                .pingTuanList(commodityCode,1,3);
        call.enqueue(new Callback<PingTuanListEntity>() {
            @Override
            public void onResponse(Call<PingTuanListEntity> call,
                                   Response<PingTuanListEntity> response) {
                if (response.body() != null) {
                    PingTuanListEntity pingTuanListEntity = response.body();
                    if(pingTuanListEntity!=null){
                        // Kept in a field so the row and button taps can read the group code at
                        // the same index.
                        contents = pingTuanListEntity.getContent();
                        setPingTuanList(contents);//处理数据等
                    }
                }
            }

            @Override
            public void onFailure(Call<PingTuanListEntity> call, Throwable t) {
            }
        });
    }


    private void initView() {
        // Binds the views and routes their taps to onClick; the click handlers and initViewData
        // rely on these fields being set.
        tuihuoLl= (LinearLayout) findViewById(R.id.tuihuo_ll);
        pdKucunCount= (TextView) findViewById(R.id.pd_kucun_count);
        shopLl = (LinearLayout) findViewById(R.id.shop_ll);
        shopLl.setOnClickListener(this);
        detailMore = (TextView) findViewById(R.id.detail_more);
        detailMore.setOnClickListener(this);
        kefuLl = (LinearLayout) findViewById(R.id.kefu_ll);
        kefuLl.setOnClickListener(this);
        dangouLl= (LinearLayout) findViewById(R.id.dangou_ll);
        dangouLl.setOnClickListener(this);
        duogouLl= (LinearLayout) findViewById(R.id.duogou_ll);
        duogouLl.setOnClickListener(this);
        oneMoney= (TextView) findViewById(R.id.one_money);
        duoMoney= (TextView) findViewById(R.id.duo_money);
        duoTuan= (TextView) findViewById(R.id.duo_tuan);
        dangouTuanTv=(TextView) findViewById(R.id.dangou_tuan_tv);
        shuomingCount= (TextView) findViewById(R.id.shuoming_count);

        // Both the ended ("-1") and not-yet-started ("1") statuses gray out the two buy areas.
        // This is only visual: the taps still reach onClick, where the single-buy path shows a
        // status toast instead of ordering.
        if(ToolValidate.isNotEmpty(sellstatus)){
            if("-1".equals(sellstatus)){
                dangouLl.setBackgroundColor(getResources().getColor(R.color.gray_dark_color));
                duogouLl.setBackgroundColor(getResources().getColor(R.color.gray_buy_font));
            }else if("1".equals(sellstatus)){
                dangouLl.setBackgroundColor(getResources().getColor(R.color.gray_dark_color));
                duogouLl.setBackgroundColor(getResources().getColor(R.color.gray_buy_font));
            }
        }

        banner = (ShopDetailBanner) findViewById(R.id.banner);
        // The viewer gets the full banner list plus the tapped position, so it can page through
        // every banner image; request code 400.
        banner.setOnItemClickL(new BaseBanner.OnItemClickL() {
            @Override
            public void onItemClick(int position) {
               // Before the detail arrives the list is null, so taps do nothing.
               if(bannerList!=null&&bannerList.size()>0){
                   Intent intent= new Intent(mContext,ShowProductBigActivity.class);
                   ArrayList<BigImgEntity> urlLists=new ArrayList<BigImgEntity>();
                   // The banner's own pictures, at the tapped position (the description pictures
                   // were passed here, so a tap showed other pictures or none).
                   for(ProductDetailEntity.CommodityInfoImageListBean info:bannerList){
                       BigImgEntity bigImgEntity = new BigImgEntity(info.getUrl(),info.getWidth(),info.getHeight());
                       urlLists.add(bigImgEntity);
                   }
                   intent.putExtra("urls",urlLists);
                   intent.putExtra("position",position);
                   intent.putExtra("isdelete",1);
                   startActivityForResult(intent,400);
               }
            }
        });

        pdName = (TextView) findViewById(R.id.pd_name);
        pdText = (TextView) findViewById(R.id.pd_text);
        pdTopMoney = (TextView) findViewById(R.id.pd_top_money);
        pdTopYuan = (TextView) findViewById(R.id.pd_top_yuan);
        pdTopCount = (TextView) findViewById(R.id.pd_top_count);
        pdTuanLl = (LinearLayout) findViewById(R.id.pd_tuan_ll);
        oneUserLl= (RelativeLayout) findViewById(R.id.one_user_ll);
        oneUserImg= (SimpleDraweeView) findViewById(R.id.one_user_img);
        oneUserName= (TextView) findViewById(R.id.one_user_name);
        oneUserCount= (TextView) findViewById(R.id.one_user_count);
        oneUserCan= (TextView) findViewById(R.id.one_user_can);
        oneUserLl.setOnClickListener(this);
        oneUserCan.setOnClickListener(this);
        twoUserLl= (RelativeLayout) findViewById(R.id.two_user_ll);
        twoUserImg= (SimpleDraweeView) findViewById(R.id.two_user_img);
        twoUserName= (TextView) findViewById(R.id.two_user_name);
        twoUserCount= (TextView) findViewById(R.id.two_user_count);
        twoUserCan= (TextView) findViewById(R.id.two_user_can);
        twoUserLl.setOnClickListener(this);
        twoUserCan.setOnClickListener(this);

        imgList = (MyListView) findViewById(R.id.img_list);
        // The row index i is passed as the viewer position, which assumes the adapter rows follow
        // the list order.
        imgList.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> adapterView, View view, int i, long l) {
                if(desclistimgs!=null&&desclistimgs.size()>0){
                    Intent intent= new Intent(mContext,ShowProductBigActivity.class);
                    ArrayList<BigImgEntity> urlLists=new ArrayList<BigImgEntity>();
                    for(ProductDetailEntity.CommodityInfoDescImageListBean info:desclistimgs){
                        BigImgEntity bigImgEntity = new BigImgEntity(info.getUrl(),info.getWidth(),info.getHeight());
                        urlLists.add(bigImgEntity);
                    }
                    intent.putExtra("urls",urlLists);
                    intent.putExtra("position",i);
                    intent.putExtra("isdelete",1);
                    startActivityForResult(intent,400);
                }
            }
        });
        // Created here but bound only when the detail arrives in initViewData.
        detailImgListAdapter=new DetailImgListAdapter(this);
        ScrollView scrollView = (ScrollView) findViewById(R.id.scroll_cantact);
        // A small scroll offset is set when the views are built.
        scrollView.smoothScrollTo(0,20);
        // Keeps the list inside the ScrollView from taking focus, so filling the list does not
        // jump the scroll position down to it.
        imgList.setFocusable(false);
    }

    private void initViewData(ProductDetailEntity productDetailEntity){
        // Starts the group-list and share requests with the commodity code, then fills every text.
        // An empty price or text shows "￥0.00" or "" instead of a stale value.
        if(productDetailEntity!=null){
            pingTuanList(productDetailEntity.getCommodityCode());//参团列表
            shareData("commodity",productDetailEntity.getCommodityCode());//分享数据
            // The return-policy row is visible only when the status is 1; any other value hides
            // it.
            if(productDetailEntity.getReturnGoodsStatus()==1){
                tuihuoLl.setVisibility(View.VISIBLE);
            }else{
                tuihuoLl.setVisibility(View.GONE);
            }
            if(ToolValidate.isNotEmpty(productDetailEntity.getSinglePurchasePrice())){
                oneMoney.setText("￥"+ToolValidate.formatMoney(productDetailEntity.getSinglePurchasePrice()));
            }else{
                oneMoney.setText("￥0.00");
            }
            // Shows the group size minus one: a group requirement of 3 displays "2", and 0 would
            // display "-1" because the value is not clamped.
            shuomingCount.setText(""+(productDetailEntity.getGroupRequire()-1));
            if(ToolValidate.isNotEmpty(productDetailEntity.getCommodityName())){
                pdName.setText(productDetailEntity.getCommodityName());
            }else{
                pdName.setText("");
            }
            if(ToolValidate.isNotEmpty(productDetailEntity.getCommodityProfile())){
                pdText.setText(productDetailEntity.getCommodityProfile());
            }else{
                pdText.setText("");
            }
            if(ToolValidate.isNotEmpty(productDetailEntity.getGroupPurchasePrice())){
                pdTopMoney.setText("￥"+ToolValidate.formatMoney(productDetailEntity.getGroupPurchasePrice()));
            }else{
                pdTopMoney.setText("￥0.00");
            }
            if(ToolValidate.isNotEmpty(productDetailEntity.getSinglePurchasePrice())){
                pdTopYuan.setText("￥"+ToolValidate.formatMoney(productDetailEntity.getSinglePurchasePrice())+"  (单独购买)");
            }else{
                pdTopYuan.setText("￥0.00  (单独购买)");
            }
            // Sales and stock numbers are joined into their labels without formatting.
            pdTopCount.setText("累计销量："+productDetailEntity.getCommoditySalesVolume()+"件");
            pdKucunCount.setText("库存："+productDetailEntity.getCommodityInventory()+"件");
            bannerList = productDetailEntity.getCommodityInfoImageList();
            // The banner gets a source and starts scrolling only when images exist; with none it
            // is left untouched.
            if(bannerList!=null&&bannerList.size()>0){
                banner.setSource(bannerList).startScroll();
            }
            desclistimgs=productDetailEntity.getCommodityInfoDescImageList();
            // The list is bound before the adapter is attached, then notified, so the first draw
            // already has the images.
            detailImgListAdapter.bindData(desclistimgs);
            imgList.setAdapter(detailImgListAdapter);
            detailImgListAdapter.notifyDataSetChanged();
            // Sold out (stock of 0 or less) uses the same gray as the ended state; the single-buy
            // tap checks stock again before ordering.
            if(productDetailEntity.getCommodityInventory()  <= 0){
                dangouLl.setBackgroundColor(getResources().getColor(R.color.gray_dark_color));
                duogouLl.setBackgroundColor(getResources().getColor(R.color.gray_buy_font));
            }
        }
    }

    public void setPingTuanList(List<PingTuanListEntity.ContentBean> contents){
        // Expects a non-null list. An empty list hides the whole group section, one item shows
        // only the first row, and two or more show both rows.
        if(contents.size()>0){
            pdTuanLl.setVisibility(View.VISIBLE);
        }else{
            pdTuanLl.setVisibility(View.GONE);
        }
        if (contents.size()>0){
            PingTuanListEntity.ContentBean pingTuanEntity = contents.get(0);
            oneUserLl.setVisibility(View.VISIBLE);
            if(ToolValidate.isNotEmpty(pingTuanEntity.getAvatar())){
                // Avatars are stored as relative paths and joined to CommonUrl.BASEIMGURL. An
                // empty avatar leaves the image view as it was.
                ToolFresco.frescoDisplayImage(oneUserImg, CommonUrl.BASEIMGURL + pingTuanEntity.getAvatar());
            }
            if(ToolValidate.isNotEmpty(pingTuanEntity.getNick())){
                oneUserName.setText(pingTuanEntity.getNick());
            }else{
                oneUserName.setText("");
            }
            // Missing members are the group size minus those already joined. For example 5 and 3
            // shows "2"; 5 and 5, or more joined than the size, shows "0", so the count never goes
            // negative.
            int cha=pingTuanEntity.getBuyQuantity()-pingTuanEntity.getBuySuccess();
            if(cha>0){
                oneUserCount.setText("还差" + cha + "人成团");
            }else{
                oneUserCount.setText("还差0人成团");
            }
            // The join button shows the group size, for example "5人团".
            oneUserCan.setText(pingTuanEntity.getBuyQuantity()+"人团");
            oneUserCan.setOnClickListener(this);
        }else{
            oneUserLl.setVisibility(View.GONE);
        }
        if (contents.size()>1){
            // The second row follows the same rules as the first, using item 1.
            PingTuanListEntity.ContentBean pingTuanEntity = contents.get(1);
            twoUserLl.setVisibility(View.VISIBLE);
            if(ToolValidate.isNotEmpty(pingTuanEntity.getAvatar())){
                ToolFresco.frescoDisplayImage(twoUserImg, CommonUrl.BASEIMGURL + pingTuanEntity.getAvatar());
            }
            if(ToolValidate.isNotEmpty(pingTuanEntity.getNick())){
                twoUserName.setText(pingTuanEntity.getNick());
            }else{
                twoUserName.setText("");
            }
            int cha=pingTuanEntity.getBuyQuantity()-pingTuanEntity.getBuySuccess();
            if(cha>0){
                twoUserCount.setText("还差" + cha + "人成团");
            }else{
                twoUserCount.setText("还差0人成团");
            }
            twoUserCan.setText(pingTuanEntity.getBuyQuantity()+"人团");
            twoUserCan.setOnClickListener(this);
        }else{
            twoUserLl.setVisibility(View.GONE);
        }
    }


    @Override
    public void doBusiness(Context mContext) {
        // Kept for the image-viewer intents; the progress bar shown next is closed by the
        // getProductDetail callbacks.
        this.mContext=mContext;
        ToolProgressBar.showProgressBar(this,"请稍后...");
        getProductDetail();
    }

    // ========================================================================
    // 分享数据
    // ========================================================================
    public void shareData(String type,String cid) {
        // Stores the share payload by type and id when a body comes back; failures are ignored, so
        // shareEntity can stay null.
        Call<ShareHomeEntity> call = DataEngine.getServiceApiByClass(NetWorkService.class)
                .getShareData(type,cid);
        call.enqueue(new Callback<ShareHomeEntity>() {
            @Override
            public void onResponse(Call<ShareHomeEntity> call,
                                   Response<ShareHomeEntity> response) {
                if (response.body() != null) {
                    shareEntity = response.body();
                }
            }

            @Override
            public void onFailure(Call<ShareHomeEntity> call, Throwable t) {
            }
        });
    }

    public void postKaiTuan(String type,String typecode){
        // The progress bar opened here is closed by the kaiTuan callbacks, whatever the result.
        ToolProgressBar.showProgressBar(this,"请稍后...");
        // A missing nick or avatar is sent as an empty string, never as null.
        String nick="";
        if(ToolValidate.isNotEmpty(ConstantUtil.USERNICK)){
            nick=ConstantUtil.USERNICK;
        }
        String avatar="";
        if(ToolValidate.isNotEmpty(ConstantUtil.USERICON)){
            avatar=ConstantUtil.USERICON;
        }
        // Every caller in this class gets here only after productDetailEntity has been checked or
        // the picker was opened from it, so it is set.
        kaiTuan(productDetailEntity.getCommodityCode(), type, nick,avatar,typecode);
    }

    @Override
    public void onClick(View view) {
        // Nearly every case first requires a network connection and returns without doing anything
        // if there is none.
        switch (view.getId()) {
            case R.id.kefu_ll:
                if (!ToolNetwork.checkNetwork()) return;
                // Chat opens only when the merchant has a chat id. The id is compared with the
                // logged-in user id so users cannot chat with themselves; the merchant name is the
                // title of the private chat.
                if(productDetailEntity!=null&& ToolValidate.isNotEmpty(productDetailEntity.getRyCode())
                ){
                    if(productDetailEntity.getRyCode().equals(ConstantUtil.USERID)){
                        ToolToast.showShort(this,"亲，不能自己与自己聊天~");
                        return;
                    }

                    RongIM.getInstance().startPrivateChat(this, productDetailEntity.getRyCode()
                            , productDetailEntity.getMerchantName());
                }
                break;
            case R.id.shop_ll:
                if (!ToolNetwork.checkNetwork()) return;
                // Opens the merchant's store with its business code and name taken from the loaded
                // detail.
                Intent intent = new Intent(this, StoreInsideActivity.class);
                intent.putExtra("businessCode",productDetailEntity.getBusinessCode());
                intent.putExtra("name",productDetailEntity.getMerchantName());
                startActivity(intent);
                break;
            case R.id.dangou_ll:
                if (!ToolNetwork.checkNetwork()) return;
                // A guest is sent to login and this screen finishes, so after login the user lands
                // elsewhere, not back here.
                if (!ConstantUtil.ISLOGIN) {
                    ToolToast.showShort(this, "请先登录！");
                    getOperation().forward(LoginBeginActivity.class);
                    finish();
                    return;
                }
                // With a non-empty status, "-1" (ended) and "1" (not yet started) stop with a
                // toast. Any other value, such as "0", runs the same stock and attribute steps as
                // the empty-status path and then returns, so the second block runs only when
                // sellstatus is empty.
                if(ToolValidate.isNotEmpty(sellstatus)){
                    if("-1".equals(sellstatus)){
                        ToolToast.showShort(this,"已结束，请选择其他团~");
                        return;
                    } else if("1".equals(sellstatus)){
                        ToolToast.showShort(this,"活动即将开始~");
                        return;
                    }
                    if(productDetailEntity!=null){
                        if (productDetailEntity.getCommodityInventory() <= 0) {
                            ToolToast.showShort(this, "该商品已售罄啦~");
                            return;
                        }
                        // Set before the dialog opens so the dialog and bq_btn use single prices
                        // and the "single" order type.
                        buytype=1;
                        // A product with one or more attributes needs a choice in the picker
                        // first; with none, or a null list, the order goes out at once with an
                        // empty attribute code.
                        if(productDetailEntity.getCommodityInfoAttributeList()!=null){//有商品属性
                            List<ProductDetailEntity.CommodityInfoAttributeListBean> attrs= productDetailEntity.getCommodityInfoAttributeList();
                            if(attrs.size()>0){
                                showUpdateDialog(attrs);
                            }else{
                                postKaiTuan("single","");
                            }
                        }else{
                            postKaiTuan("single","");
                        }
                    }
                    return;
                }
                if(productDetailEntity!=null){
                    if (productDetailEntity.getCommodityInventory() <= 0) {
                        ToolToast.showShort(this, "该商品已售罄啦~");
                        return;
                    }
                    buytype=1;
                    if(productDetailEntity.getCommodityInfoAttributeList()!=null){//有商品属性
                        List<ProductDetailEntity.CommodityInfoAttributeListBean> attrs= productDetailEntity.getCommodityInfoAttributeList();
                        if(attrs.size()>0){
                            showUpdateDialog(attrs);
                        }else{
                            postKaiTuan("single","");
                        }
                    }else{
                        postKaiTuan("single","");
                    }
                }
                break;
            case R.id.duogou_ll://立即兑换
                if (!ToolNetwork.checkNetwork()) return;
                if (!ConstantUtil.ISLOGIN) {
                    ToolToast.showShort(this, "请先登录！");
                    getOperation().forward(LoginBeginActivity.class);
                    finish();
                    return;
                }
                // Exchange needs both point values. For example, required "500" with own points
                // "800" opens JiFenProductPayActivity, while own points "300" shows the
                // not-enough-points toast; if either value is empty, nothing happens.
                if(ToolValidate.isNotEmpty(requiredProductFraction)&&ToolValidate.isNotEmpty(integral)){
                    long productjifen=Long.parseLong(requiredProductFraction);//所需积分
                    long myjifen=Long.parseLong(integral);//我的积分
                    if(myjifen>=productjifen){//够用，可以兑换
                        Intent intent2 = new Intent(this, JiFenProductPayActivity.class);
                        intent2.putExtra("commodityCode",productDetailEntity.getCommodityCode());
                        intent2.putExtra("imgurl",productDetailEntity.getCommodityImage());
                        intent2.putExtra("name",productDetailEntity.getCommodityName());
                        intent2.putExtra("commodityClassCode",commodityClassCode);
                        intent2.putExtra("prizeRuleCode",prizeRuleCode);
                        // The single price is passed as text; a null price becomes "null" through
                        // the string join.
                        intent2.putExtra("money",""+productDetailEntity.getSinglePurchasePrice());
                        intent2.putExtra("requiredProductFraction",requiredProductFraction);
                        intent2.putExtra("integral",integral);
                        startActivity(intent2);
                    }else{
                        ToolToast.showShort(this, "积分不足，不能兑换此商品奥~");
                    }
                }
                break;
            case R.id.one_user_ll:
                if (!ToolNetwork.checkNetwork()) return;
                // The first row and its join button both open the join screen for group 0 with
                // this business code and group code; neither checks login.
                if(contents!=null&&contents.size()>0){
                    PingTuanListEntity.ContentBean pingTuanEntity= contents.get(0);
                    Intent intentpay = new Intent(this, CanTuanActivity.class);
                    intentpay.putExtra("businessCode",businessCode);
                    intentpay.putExtra("groupCoding",pingTuanEntity.getGroupCoding());
                    startActivity(intentpay);
                }
                break;
            case R.id.one_user_can:
                if (!ToolNetwork.checkNetwork()) return;
                if(contents!=null&&contents.size()>0){
                    PingTuanListEntity.ContentBean pingTuanEntity= contents.get(0);
                    Intent intentpay = new Intent(this, CanTuanActivity.class);
                    intentpay.putExtra("businessCode",businessCode);
                    intentpay.putExtra("groupCoding",pingTuanEntity.getGroupCoding());
                    startActivity(intentpay);
                }
                break;
            case R.id.two_user_ll:
                if (!ToolNetwork.checkNetwork()) return;
                // The second row's taps do require login, like the buy paths, before opening group
                // 1.
                if (!ConstantUtil.ISLOGIN) {
                    ToolToast.showShort(this, "请先登录！");
                    getOperation().forward(LoginBeginActivity.class);
                    finish();
                    return;
                }
                if(contents!=null&&contents.size()>1){
                    PingTuanListEntity.ContentBean pingTuanEntity= contents.get(1);
                    Intent intentpay = new Intent(this, CanTuanActivity.class);
                    intentpay.putExtra("businessCode",businessCode);
                    intentpay.putExtra("groupCoding",pingTuanEntity.getGroupCoding());
                    startActivity(intentpay);
                }
                break;
            case R.id.two_user_can:
                if (!ToolNetwork.checkNetwork()) return;
                if (!ConstantUtil.ISLOGIN) {
                    ToolToast.showShort(this, "请先登录！");
                    getOperation().forward(LoginBeginActivity.class);
                    finish();
                    return;
                }
                if(contents!=null&&contents.size()>1){
                    PingTuanListEntity.ContentBean pingTuanEntity= contents.get(1);
                    Intent intentpay = new Intent(this, CanTuanActivity.class);
                    intentpay.putExtra("businessCode",businessCode);
                    intentpay.putExtra("groupCoding",pingTuanEntity.getGroupCoding());
                    startActivity(intentpay);
                }
                break;
            case R.id.detail_more:
                if (!ToolNetwork.checkNetwork()) return;
                if(productDetailEntity!=null){
                    // Opens the full list of groups for this commodity once the detail is loaded.
                    Intent intent3 = new Intent(this, MoreTuanActivity.class);
                    intent3.putExtra("commodityCode", productDetailEntity.getCommodityCode());
                    startActivity(intent3);
                }
                break;
            case R.id.bq_close:
                // Closes the picker without changing typecode or selectPrice.
                dialog_update.dismiss();
                break;
            case R.id.bq_btn:
                if (!ToolNetwork.checkNetwork()) return;
                if (!ConstantUtil.ISLOGIN) {
                    ToolToast.showShort(this, "请先登录！");
                    getOperation().forward(LoginBeginActivity.class);
                    finish();
                    return;
                }
                // At most one tag can be selected; with none, the dialog stays open and asks the
                // user to pick one.
                Set<Integer> sets=bqFlowlayout.getSelectedList();
                if(sets.size()>0){
                    // The dialog closes once a tag is selected. An empty typecode then sends no
                    // order, and buytype picks "single" or "group".
                    dialog_update.dismiss();
                    if(buytype==1){
                        if(ToolValidate.isNotEmpty(typecode)){
                            postKaiTuan("single",typecode);
                        }
                    }else{
                        if(ToolValidate.isNotEmpty(typecode)){
                            postKaiTuan("group",typecode);
                        }
                    }
                }else{
                    ToolToast.showShort(this,"请选择商品类别~");
                }
                break;
            default:
                break;
        }
    }


    //规格品
    public void showUpdateDialog(final List<ProductDetailEntity.CommodityInfoAttributeListBean> attrs){
        // The content view is set again on every call, so the bq view fields point to fresh views
        // each time the dialog opens.
        if(dialog_update==null)
            dialog_update = new RegisterDialog(this);
        dialog_update.setCanceledOnTouchOutside(true);
        // On the platform Dialog, the first call turns cancel-on-outside-touch on, which also
        // makes the dialog cancelable, and the second turns that off again. So neither back nor an
        // outside tap closes it, only the close and confirm buttons.
        dialog_update.setCancelable(false);
        final Window window = dialog_update.getWindow();
        android.view.WindowManager.LayoutParams wl = window.getAttributes();
        wl.width = ViewGroup.LayoutParams.MATCH_PARENT;
        window.setWindowAnimations(R.style.window_anim_style2);
        window.setContentView(R.layout.dialog_bq);
        window.setGravity(Gravity.BOTTOM);
        // An empty drawable gives the window no background of its own, so only the dialog_bq
        // layout is drawn.
        window.setBackgroundDrawable(new BitmapDrawable());
        bqImg = (ImageView) window.findViewById(R.id.bq_img);
        bqName = (TextView) window.findViewById(R.id.bq_name);
        bqPrice = (TextView) window.findViewById(R.id.bq_price);
        bqClose = (RelativeLayout) window.findViewById(R.id.bq_close);
        bqBtn = (Button) window.findViewById(R.id.bq_btn);
        bqFlowlayout = (TagFlowLayout) window.findViewById(R.id.bq_flowlayout);
        // Limits the choice to one tag, so the selected set holds at most one index.
        bqFlowlayout.setMaxSelectCount(1);
        // Tag labels are built in list order, so a tag position is also its index into attrs.
        String[] mVals=new String[attrs.size()];
        for(int i=0;i<attrs.size();i++){
            ProductDetailEntity.CommodityInfoAttributeListBean attrben=attrs.get(i);
            mVals[i]=attrben.getName();
        }
        bqFlowlayout.setAdapter(new TagAdapter<String>(mVals)
        {
            @Override
            public View getView(FlowLayout parent, int position, String s)
            {
                TextView tv = (TextView) layoutInflater.inflate(R.layout.tv,
                        bqFlowlayout, false);
                tv.setText(s);
                return tv;
            }
        });
        bqFlowlayout.setOnTagClickListener(new TagFlowLayout.OnTagClickListener() {
            @Override
            public boolean onTagClick(View view, int position, FlowLayout parent) {
                // Reads the selection as it stands after the tap; an empty set means the tag was
                // unselected, and the choice is cleared.
                Set<Integer> selectPosSet = bqFlowlayout.getSelectedList();
                if(selectPosSet.size()>0){
                    for (Iterator<Integer> it = selectPosSet.iterator(); it.hasNext();){
                        int count = it.next();
                        ProductDetailEntity.CommodityInfoAttributeListBean attributeListBean= attrs.get(count);
                        // Copies the chosen attribute's id and name into the fields that bq_btn
                        // and kaiTuan read.
                        typecode=""+attributeListBean.getId();
                        name=attributeListBean.getName();
                        // The price shown and stored follows buytype: a single price when it is 1,
                        // a group price when it is 2. An empty price shows "￥0.00" and stores
                        // "0.0"; with any other buytype, nothing is priced.
                        if(buytype==1){
                            if(ToolValidate.isNotEmpty(attributeListBean.getSinglePurchasePrice())){
                                bqPrice.setText("￥"+ToolValidate.formatMoney(attributeListBean.getSinglePurchasePrice()));
                                selectPrice=attributeListBean.getSinglePurchasePrice();
                            }else{
                                bqPrice.setText("￥0.00");
                                selectPrice="0.0";
                            }
                        }else if(buytype==2){
                            if(ToolValidate.isNotEmpty(attributeListBean.getGroupPurchasePrice())){
                                bqPrice.setText("￥"+ToolValidate.formatMoney(attributeListBean.getGroupPurchasePrice()));
                                selectPrice=attributeListBean.getGroupPurchasePrice();
                            }else{
                                bqPrice.setText("￥0.00");
                                selectPrice="0.0";
                            }
                        }
                    }
                }else{
                    typecode="";name="";selectPrice="";
                }
                return false;
            }
        });

        // Both buttons go to the bq_btn and bq_close cases of onClick.
        bqBtn.setOnClickListener(this);
        bqClose.setOnClickListener(this);
        dialog_update.show();

        // The product image is loaded as a full path, with no base-URL prefix, unlike the avatars.
        ToolFresco.glideFullPathImg(this,productDetailEntity.getCommodityImage(),bqImg);
        if(ToolValidate.isNotEmpty(productDetailEntity.getCommodityName())){
            bqName.setText(productDetailEntity.getCommodityName());
        }else{
            bqName.setText("");
        }
        // Until a tag is picked, the dialog shows the product's own price for the current buytype;
        // selectPrice is not set here.
        if(buytype==1){
            if(ToolValidate.isNotEmpty(productDetailEntity.getSinglePurchasePrice())){
                bqPrice.setText("￥"+ToolValidate.formatMoney(productDetailEntity.getSinglePurchasePrice()));
            }else{
                bqPrice.setText("￥0.00");
            }
        }else if(buytype==2){
            if(ToolValidate.isNotEmpty(productDetailEntity.getGroupPurchasePrice())){
                bqPrice.setText("￥"+ToolValidate.formatMoney(productDetailEntity.getGroupPurchasePrice()));
            }else{
                bqPrice.setText("￥0.00");
            }
        }
    }

}

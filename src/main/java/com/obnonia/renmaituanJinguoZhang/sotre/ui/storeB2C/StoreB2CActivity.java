/*
 * Shows one store's page: a collapsing header with the store images, name, fan count and collect
 * button, above a three-tab pager of goods fragments, with a sort bar and a category popup that
 * serve the first tab. The store code arrives as an Intent extra set by start and is read in
 * initParms. init wires the views and asks the injected presenter for the store info and the
 * category list. The presenter answers through the StoreGoodsView callbacks storeInfo, cateList
 * and collcetion, which fill the shared fields storeInfo and categories that later clicks read.
 * Sort clicks set type and sortFlag and reload the all-goods fragment from page 1.
 */
package com.obnonia.renmaituanJinguoZhang.sotre.ui.storeB2C;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.design.widget.AppBarLayout;
import android.support.design.widget.CollapsingToolbarLayout;
import android.support.design.widget.CoordinatorLayout;
import android.support.design.widget.TabLayout;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.Toolbar;
import android.text.Html;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.jcodecraeer.xrecyclerview.AppBarStateChangeListener;
import com.obnonia.renmaituanJinguoZhang.R;
import com.obnonia.renmaituanJinguoZhang.base.MvpActivity;
import com.obnonia.renmaituanJinguoZhang.base.MvpPresenter;
import com.obnonia.renmaituanJinguoZhang.base.MvpView;
import com.obnonia.renmaituanJinguoZhang.di.component.MvpComponent;
import com.obnonia.renmaituanJinguoZhang.lepin.entity.ShareInfoResponseEntity;
import com.obnonia.renmaituanJinguoZhang.lepin.home.LePinSearchProductActivity;
import com.obnonia.renmaituanJinguoZhang.sotre.entity.BeStoreCategory;
import com.obnonia.renmaituanJinguoZhang.sotre.entity.StoreGoodsInfoEntity;
import com.obnonia.renmaituanJinguoZhang.sotre.persenter.StoreB2CPresenter;
import com.obnonia.renmaituanJinguoZhang.sotre.view.StoreGoodsView;
import com.obnonia.renmaituanJinguoZhang.sotre.widget.MaxListView;
import com.obnonia.renmaituanJinguoZhang.util.DisplayUtil;
import com.obnonia.renmaituanJinguoZhang.util.ToolFresco;
import com.obnonia.renmaituanJinguoZhang.util.ToolShareDialog;
import com.obnonia.renmaituanJinguoZhang.widget.TitleBar;

import io.rong.imkit.RongIM;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

public class StoreB2CActivity extends MvpActivity implements StoreGoodsView {

    @BindView(R.id.synthesise)
    TextView synthesise;
    @BindView(R.id.sale_num)
    TextView saleNum;
    @BindView(R.id.new_goods)
    TextView newGoods;
    @BindView(R.id.price_goods)
    TextView priceGoods;
    @BindView(R.id.goods_category)
    TextView goodsCategory;
    @BindView(R.id.relativeLayout)
    RelativeLayout relativeLayout;
    @BindView(R.id.tool_left)
    TextView toolLeft;
    @BindView(R.id.search_layout)
    LinearLayout searchLayout;
    @BindView(R.id.tool_category)
    ImageView toolCategory;
    @BindView(R.id.tool_share)
    ImageView toolShare;
    @BindView(R.id.store_backgound)
    ImageView storeBackgound;
    @BindView(R.id.store_img)
    ImageView storeImg;
    @BindView(R.id.inputSearchText)
    TextView inputSearchText;

    @BindView(R.id.tv_collcetion)
    TextView tvCollcetion;
    @BindView(R.id.store_tv)
    TextView storeTv;
    @BindView(R.id.fan)
    TextView fan;
    @BindView(R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.toolbar_layout)
    CollapsingToolbarLayout toolbarLayout;
    @BindView(R.id.top_layout)
    AppBarLayout topLayout;
    @BindView(R.id.tabLayout)
    TabLayout tabLayout;
    @BindView(R.id.content_pager)
    ViewPager contentPager;
    @BindView(R.id.coordinatorLayout)
    CoordinatorLayout coordinatorLayout;
    @BindView(R.id.contact_service)
    TextView contactService;
    @BindView(R.id.store_detail)
    TextView storeDetail;
    @BindView(R.id.buttom_layout)
    LinearLayout buttomLayout;

    /**
     * The three tab fragments are created once in init, and updateSynthesise calls allGoodsFr
     * directly, so sort clicks rely on init having run.
     */
    private FrAllGoods allGoodsFr;
    private FrNewGoodsStore newGoodsFr;
    private FrStoreActivity activitFr;

    /**
     * Page order matches the tab order set up in init: index 0 is all goods, which is why
     * onPageSelected shows the sort bar only at position 0.
     */
    private List<Fragment> fragments = new ArrayList<>();
    private MyPageAdapter myPageAdapter;
    /**
     * Tab titles from R.array.store_cate, looked up by page position in getPageTitle, so the array
     * needs at least as many entries as there are fragments (three).
     */
    private String[] store_cate;
    /**
     * Filled by cateList when its type is not 2 and read by the popup adapter and its click
     * handler; until the presenter answers, the list is empty and the popup shows no rows.
     */
    private List<BeStoreCategory> categories = new ArrayList<>();

    /**
     * Sort key handed to findGoodsListByPage; onClick sets it to one of four strings, starting
     * with "comprehensive".
     */
    String type = "comprehensive";
    /**
     * Price sort direction: 0 before any price tap, then 1 (ascending) or 2 (descending). Other
     * sort buttons don't reset it, so after one price tap (1) a sales tap sends "1" along with
     * "commoditySaleNum".
     */
    int sortFlag = 0;
    public String storeCode = "";

    /**
     * The store code travels as the "storeCode" extra, the same key initParms reads back.
     */
    public static void start(Context context,String storeCode) {
        Intent starter = new Intent(context, StoreB2CActivity.class);
        starter.putExtra("storeCode",storeCode);
        context.startActivity(starter);
    }

    @Override
    public void config(Bundle savedInstanceState) {
        super.config(savedInstanceState);
        // No title bar from the base activity, because the layout brings its own Toolbar, which
        // init installs as the action bar.
        themeStyle = TitleBar.THEME_STYLE.NO_TITLE_STYLE;
    }

    /**
     * Takes a View visibility constant; the page listener passes VISIBLE or GONE.
     */
    public void setScreeningLayout(int flag) {
        screeningLayout.setVisibility(flag);
    }

    @BindView(R.id.screening_layout)
    LinearLayout screeningLayout;

    @Override
    public int bindLayout() {
        return R.layout.activity_store_b2c;
    }


    @Override
    public void initParms(Bundle parms) {
        // Bundle.getString gives null when the extra is missing, and that null is then passed to
        // every presenter and search call.
        storeCode = parms.getString("storeCode");
    }

    @Override
    public void init() {
        setSupportActionBar(toolbar);
        CollapsingToolbarLayout collapsingToolbarLayout = (CollapsingToolbarLayout) findViewById(R.id.toolbar_layout);
        //设置是否显示
        collapsingToolbarLayout.setTitleEnabled(false);
        setStatus(1);

        tabLayout.addTab(tabLayout.newTab().setText(R.string.all_goods));
        tabLayout.addTab(tabLayout.newTab().setText(R.string.new_goods));
        tabLayout.addTab(tabLayout.newTab().setText(R.string.store_activit));
        allGoodsFr = new FrAllGoods();
        newGoodsFr = new FrNewGoodsStore();
        activitFr = new FrStoreActivity();
        fragments.add(allGoodsFr);
        fragments.add(newGoodsFr);
        fragments.add(activitFr);

        myPageAdapter = new MyPageAdapter(getSupportFragmentManager());
        // Must be loaded before setupWithViewPager below, which rebuilds the tabs from the
        // adapter's page titles and so replaces the three tabs added above.
        store_cate = getResources().getStringArray(R.array.store_cate);
        contentPager.setAdapter(myPageAdapter);
        tabLayout.setupWithViewPager(contentPager);

        // When the header is fully expanded over the background image, the toolbar gets white
        // icons. Any other state, collapsed or in between, gets the dark ones.
        topLayout.addOnOffsetChangedListener(new AppBarStateChangeListener() {
            @Override
            public void onStateChanged(AppBarLayout appBarLayout, State state) {
                // The state is kept in a static field, so it is shared by every instance of this
                // activity and outlives it.
                StoreB2CActivity.state = state;
               if (state == State.EXPANDED) {
                   //展开状态
                   toolLeft.setCompoundDrawablesWithIntrinsicBounds(R.mipmap.store_back_white, 0, 0, 0);

                   toolCategory.setImageResource(R.mipmap.store_category_white);
                   toolShare.setImageResource(R.mipmap.store_share_white);
               } else {

                   toolLeft.setCompoundDrawablesWithIntrinsicBounds(R.mipmap.store_back, 0, 0, 0);
                   toolCategory.setImageResource(R.mipmap.store_category);
                   toolShare.setImageResource(R.mipmap.store_share);
               }
            }
        });
        contentPager.setOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {
                // The sort/filter bar belongs to the all-goods tab only.
                if(position==0){
                    setScreeningLayout(View.VISIBLE);
                }else {
                    setScreeningLayout(View.GONE);

                }
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });

        // Results come back through storeInfo and cateList; until then storeInfo stays null, which
        // the share, collect and detail clicks check.
        storeB2CPresenter.initStoreInfo(storeCode);
        storeB2CPresenter.goodsCategory(storeCode);
    }


    @OnClick({R.id.tool_left, R.id.search_layout, R.id.tool_category, R.id.tool_share
            , R.id.synthesise, R.id.sale_num, R.id.new_goods, R.id.price_goods, R.id.goods_category, R.id.tv_collcetion
    , R.id.store_detail, R.id.contact_service})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.tool_left://返回
                onBackPressed();
                break;
            case R.id.search_layout://顶部搜索栏
                // Opens product search limited to this store, with the other filters left blank.
                LePinSearchProductActivity.start(StoreB2CActivity.this,"",storeCode,"","","");
                break;
            case R.id.tool_category://分类(默认全部)
                // Passes no category list, so the category screen gets only the store code;
                // cateList with type 2 opens the same screen with a list.
                StoreCategoryActivity.start(StoreB2CActivity.this,storeCode,null);

                break;

            case R.id.tool_share://分享商店
                // Sharing needs the store info and its share data, so a tap before storeInfo
                // arrives does nothing.
                if (storeInfo != null && storeInfo.getShareInfoResponse()!= null ){
                    // The dialog is built once and reused, and its link is the returned share URL
                    // with the store code appended.
                    if ( toolShareDialog == null ) {
                        ShareInfoResponseEntity shareInfoResponseEntity = storeInfo.getShareInfoResponse();
                        toolShareDialog = new ToolShareDialog(this,shareInfoResponseEntity.getUrl()+storeCode,shareInfoResponseEntity.getTitle()
                                ,shareInfoResponseEntity.getIco(),shareInfoResponseEntity.getSynopsis());
                    }
                    toolShareDialog.showDialog();
                }
                break;
            case R.id.tv_collcetion:
                if (storeInfo != null) {
                    // The presenter toggles the collect state and reports back through
                    // collcetion().
                    storeB2CPresenter.collcetionStore(storeInfo);
                }
                break;
            // Each sort button sets the key and then highlights itself; updateSynthesise also
            // reloads the list with the key.
            case R.id.synthesise:
                type = "comprehensive";
                updateSynthesise(synthesise);
                break;
            case R.id.sale_num:
                type = "commoditySaleNum";
                updateSynthesise(saleNum);
                break;
            case R.id.new_goods:
                type = "createdTime";
                updateSynthesise(newGoods);
                break;
            case R.id.price_goods:
                type = "commoditySalePrice";
                // Toggles between ascending and descending: 0 or 2 becomes 1, and 1 becomes 2.
                // From the start, the first tap gives 1 (ascending) and the second gives 2.
                sortFlag = sortFlag == 1 ? 2 : 1;
                // updateSynthesise resets the price icon to the neutral arrow, so the direction
                // icon has to be set after it.
                updateSynthesise(priceGoods);
                if (sortFlag == 2){//降序
                    priceGoods.setCompoundDrawablesWithIntrinsicBounds(0,0,R.mipmap.price_down_a,0);
                }else {//升序
                    priceGoods.setCompoundDrawablesWithIntrinsicBounds(0,0,R.mipmap.price_up_a,0);
                }
                break;
            case R.id.goods_category:
                showPopup();
                break;
            case R.id.store_detail://商店详情
                if (storeInfo != null) {
                    StoreB2CDetailActivity.start(mContext,storeInfo);
                }
                break;
            case R.id.contact_service://联系客服
                RongIM.getInstance().startPrivateChat(mContext, "ryId", "ryName");
                break;
        }
    }

    /**
     * Builds a new popup on every tap. Tapping a row opens product search filtered by that
     * category's code and value, with "1" as the fourth argument.
     */
    private void showPopup() {
        View inflate = LayoutInflater.from(this).inflate(R.layout.store_category_popup, null);
        MaxListView cate_list = (MaxListView) inflate.findViewById(R.id.cate_list);
        // Passes 192dp to the list as its height, a little under the popup's 200dp.
        cate_list.setListViewHeight(DisplayUtil.dip2px(mContext,192));
        ApCate apCate = new ApCate();
        cate_list.setAdapter(apCate);
        cate_list.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                BeStoreCategory beStoreCategory = categories.get(position);
                LePinSearchProductActivity.start(StoreB2CActivity.this,"",storeCode,beStoreCategory.getCode(),"1",beStoreCategory.getValue());
            }
        });

        // The popup is 80dp wide and 200dp high, takes focus, and opens below the category button,
        // shifted 30 pixels right.
        PopupWindow pop = new PopupWindow(inflate, DisplayUtil.dip2px(this,80),DisplayUtil.dip2px(this,200), true);
        pop.setTouchable(true);
        pop.setOutsideTouchable(true);
        pop.showAsDropDown(goodsCategory,30,0);

    }
    /**
     * Greys out all four sort labels and sets the price arrow to neutral, then colours the tapped
     * label. It then reloads the all-goods fragment with an empty first argument, the current type
     * and sortFlag as a string, for example "commoditySalePrice" and "2".
     */
    public void updateSynthesise(TextView textView){
        priceGoods.setCompoundDrawablesWithIntrinsicBounds(0,0,R.mipmap.price_nor,0);
        saleNum.setTextColor(getResources().getColor(R.color.base_home_lottery_gray));
        newGoods.setTextColor(getResources().getColor(R.color.base_home_lottery_gray));
        priceGoods.setTextColor(getResources().getColor(R.color.base_home_lottery_gray));
        synthesise.setTextColor(getResources().getColor(R.color.base_home_lottery_gray));

        textView.setTextColor(getResources().getColor(R.color.app_color));
        // Resets the page so the new sort starts from page 1 and does not carry on from the page
        // the fragment had reached.
        allGoodsFr.pageNum = 1;
        allGoodsFr.findGoodsListByPage("",type,sortFlag+"",storeCode);
    }
    /**
     * Adapter over categories for the popup; each row is a fresh centred TextView showing the
     * category value, and convertView is not reused.
     */
    class ApCate extends BaseAdapter{
        @Override
        public int getCount() {
            return categories.size();
        }

        @Override
        public Object getItem(int position) {
            return categories.get(position);
        }

        @Override
        public long getItemId(int position) {
            return position;
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            TextView textView = new TextView(StoreB2CActivity.this);
            textView.setPadding(10,30,10,30);
            textView.setGravity(Gravity.CENTER);
            textView.setText(categories.get(position).getValue());

            return textView;
        }
    }


    /**
     * Serves the fragments list in order; the page titles come from store_cate at the same index.
     */
    public class MyPageAdapter extends FragmentPagerAdapter {
        @Override
        public CharSequence getPageTitle(int position) {
            return store_cate[position];
        }

        public MyPageAdapter(FragmentManager fm) {
            super(fm);
        }

        @Override
        public Fragment getItem(int position) {
            return fragments.get(position);
        }

        @Override
        public int getCount() {
            return fragments.size();
        }
    }



    /*
  预置店铺信息
   */
    StoreGoodsInfoEntity storeInfo;
    /**
     * Created on the first share tap that finds share data, then kept for later taps.
     */
    ToolShareDialog toolShareDialog;

    /**
     * Stays IDLE until the header reports its first state change.
     */
    public static AppBarStateChangeListener.State state = AppBarStateChangeListener.State.IDLE;

    @Inject
    StoreB2CPresenter storeB2CPresenter;

    @Override
    protected MvpPresenter setPresenter() {
        return storeB2CPresenter;
    }

    @Override
    public MvpView getView() {
        return this;
    }

    @Override
    public void injectActiviy(MvpComponent activityComponent) {
        // Sets storeB2CPresenter through the component; setPresenter returns that field, so it is
        // null until this runs.
        activityComponent.inject(this);
    }

    /**
     * Refreshes the collect button and fan count from storeInfo after the presenter's collect
     * toggle, so it reads whatever values the presenter left in that entity.
     */
    @Override
    public void collcetion() {
        // Only the exact string "false" shows the collect label; any other value, null included,
        // shows the uncollect label with the red background.
        if ("false".equals(storeInfo.getCollection())){
            tvCollcetion.setText(R.string.tv_collcetion);
            tvCollcetion.setBackgroundResource(R.drawable.sp_tv_store_collcetion_back);
        }else {
            tvCollcetion.setText(R.string.tv_uncollcetion);
            tvCollcetion.setBackgroundResource(R.drawable.sp_tv_store_collcetion_red);
        }
        fan.setText(Html.fromHtml(getString(R.string.html_store_fen, storeInfo.getCollectionNum())));
    }

    @Override
    public void storeInfo(StoreGoodsInfoEntity storeinfo) {
        storeInfo = storeinfo;
        storeInfo.setStoreCode(storeCode);
        // 预置信息
        ToolFresco.glideDisplayImage(StoreB2CActivity.this, storeinfo.getBackgroundImg(),storeBackgound, R.mipmap.timg);
        ToolFresco.glideDisplayImage(StoreB2CActivity.this, storeinfo.getStoreIcon(),storeImg);
        storeTv.setText(Html.fromHtml(getString(R.string.store_title, storeinfo.getStoreName(), storeinfo.getStoreIntroduce())));
        fan.setText(Html.fromHtml(getString(R.string.html_store_fen, storeinfo.getCollectionNum())));
        if ("false".equals(storeinfo.getCollection())){
            tvCollcetion.setText(R.string.tv_collcetion);
            tvCollcetion.setBackgroundResource(R.drawable.sp_tv_store_collcetion_back);
        }else {
            tvCollcetion.setText(R.string.tv_uncollcetion);
            tvCollcetion.setBackgroundResource(R.drawable.sp_tv_store_collcetion_red);
        }
    }

    @Override
    public void cateList(List<BeStoreCategory> resultList,int type) {
        if (type == 2){
            StoreCategoryActivity.start(StoreB2CActivity.this,storeCode, (ArrayList<BeStoreCategory>) resultList);
        }else {
            categories.clear();
            categories.addAll(resultList);
        }

    }
}

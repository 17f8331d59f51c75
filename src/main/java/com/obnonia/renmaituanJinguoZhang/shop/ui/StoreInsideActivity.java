/*
 * Shows one shop's inside page. The shop code and name come in through parameters, and two
 * Retrofit requests run side by side: one for the banner ads and one for the category list. When
 * the categories arrive, one ShopTypeFragment is built per category, and the pager and sliding
 * tabs are rebuilt around them. Picking a tab stores that category's id in ConstantUtil.SHOP_ID
 * and refreshes its fragment. Static scan helpers decode a scanned code and, after a further
 * request, open either group-buy confirmation or payment.
 */
package com.obnonia.renmaituanJinguoZhang.shop.ui;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;
import android.text.TextUtils;
import android.util.Base64;
import android.util.Log;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.obnonia.renmaituanJinguoZhang.LoginBeginActivity;
import com.obnonia.renmaituanJinguoZhang.R;
import com.obnonia.renmaituanJinguoZhang.base.BaseMapActivity;
import com.obnonia.renmaituanJinguoZhang.common.ConstantUtil;
import com.obnonia.renmaituanJinguoZhang.home.entity.PingTuanDetailEntity;
import com.obnonia.renmaituanJinguoZhang.home.ui.PingTuanQueRenActivity;
import com.obnonia.renmaituanJinguoZhang.shop.entity.AdvBean;
import com.obnonia.renmaituanJinguoZhang.shop.entity.ShopTypeEntity;
import com.obnonia.renmaituanJinguoZhang.shop.entity.TradeEntity;
import com.obnonia.renmaituanJinguoZhang.util.ToolFastJson;
import com.obnonia.renmaituanJinguoZhang.util.ToolToast;
import com.obnonia.renmaituanJinguoZhang.util.ToolValidate;
import com.obnonia.renmaituanJinguoZhang.util.converter.DataEngine;
import com.obnonia.renmaituanJinguoZhang.util.converter.NetWorkService;
import com.obnonia.renmaituanJinguoZhang.widget.banner.CommodityDetailBanner;
import com.obnonia.renmaituanJinguoZhang.widget.banner.base.BaseBanner;
import com.obnonia.renmaituanJinguoZhang.widget.bottomtab.library.SlidingTabLayout;
import com.obnonia.renmaituanJinguoZhang.widget.bottomtab.library.listener.OnTabSelectListener;
import com.obnonia.renmaituanJinguoZhang.widget.bottomtab.utils.ViewFindUtils;
import com.obnonia.renmaituanJinguoZhang.widget.statusbarutil.StatusBarUtil;
import com.obnonia.renmaituanJinguoZhang.widget.viewpager.NoScrollViewPager;

import github.chenupt.dragtoplayout.DragTopLayout;

import java.util.ArrayList;
import java.util.List;

import retrofit2.Call;
import retrofit2.Response;

public class StoreInsideActivity extends BaseMapActivity {


    private SlidingTabLayout health_tabs;
    private NoScrollViewPager health_vp;
    private String businessCode;
    private String name;
    private Context mContext;
    private TextView shopName;
    private LinearLayout shopNameClick;
    private DragTopLayout mDragLayout;
    private CommodityDetailBanner mBanner;
    /**
     * Category list from the server; null until the classify request succeeds, and index-aligned
     * with mFragments, since page titles and tab handling read both at the same position.
     */
    private List<ShopTypeEntity> categoryEntitys;
    /**
     * Filled only by setViewData, in category order; the pager adapter's count and pages come from
     * this list.
     */
    private ArrayList<Fragment> mFragments = new ArrayList<>();

    @Override
    public int bindLayout() {
        return R.layout.activity_storeinside;
    }

    @Override
    public void initParms(Bundle parms) {
        // Bundle.getString yields null when a key is absent, so businessCode and name stay null
        // for callers that omit them.
        businessCode = parms.getString("businessCode");
        name = parms.getString("name");
    }

    @Override
    public void initView(final View view, Bundle savedInstanceState) {

        initBackTitleBarAndEditQrcode(new View.OnClickListener() {
                                          @Override
                                          public void onClick(View view) {  //搜索
                                              Intent intent = new Intent(StoreInsideActivity.this, ProductFindActivity.class);
                                              intent.putExtra("businessCode", businessCode);
                                              startActivity(intent);
                                          }
                                      }, new View.OnClickListener() {   //回退
                    @Override
                    public void onClick(View view) {
                        finish();
                    }
                },
                new View.OnClickListener() {  //扫一扫

                    @Override
                    public void onClick(View v) {

                        // A logged-out user gets a login prompt and is sent to the login screen,
                        // and this page is finished rather than left behind it.
                        if (!ConstantUtil.ISLOGIN) {
                            ToolToast.showShort(StoreInsideActivity.this, "请先登录！");
                            getOperation().forward(LoginBeginActivity.class);
                            finish();
                        } else {
                            Intent intent = new Intent(StoreInsideActivity.this, ZxingActivity.class);
                            startActivityForResult(intent, SCAN_REQUEST_CODE);
                        }
                    }
                });
        shopNameClick = (LinearLayout) findViewById(R.id.shop_name_click);
        // Alpha runs 0 to 255, so 100 leaves the name strip's background partly see-through over
        // the banner.
        shopNameClick.getBackground().setAlpha(100);
        shopNameClick.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // mContext is assigned only in doBusiness, so this click depends on that call
                // having already happened.
                Intent intent = new Intent(mContext, NewCommodityDetailActivity.class);
                intent.putExtra("businessCode", businessCode);
                mContext.startActivity(intent);
            }
        });
        shopName = (TextView) findViewById(R.id.shop_name);
        shopName.setText(name);
        setTitleBgColor(getResources().getColor(R.color.yellow_title_color));
        StatusBarUtil.setColor(this, getResources().getColor(R.color.yellow_title_color), 0);


        mBanner = (CommodityDetailBanner) findViewById(R.id.banner_commodity);
        mBanner.setOnItemClickL(new BaseBanner.OnItemClickL() {
            @Override
            public void onItemClick(int position) {
                // Banner taps only log the position; no navigation is attached.
                Log.e("position--->", "" + position);
            }

        });


        //顶部
        mDragLayout = (DragTopLayout) findViewById(R.id.drag_layout);
        mDragLayout.setOverDrag(false);

        health_vp = (NoScrollViewPager) ViewFindUtils.find(getWindow().getDecorView(), R.id.health_vp);
        // At this point mFragments is still empty, so getCount is 0 and getPageTitle is not
        // reached before categoryEntitys exists.
        health_vp.setAdapter(new MyPagerAdapter(getSupportFragmentManager()));
        health_tabs = (SlidingTabLayout) findViewById(R.id.health_tabs);
        health_tabs.setViewPager(health_vp);
        health_vp.setNoScroll(true);


        // Both requests are asynchronous, so the banner and the tabs can fill in either order.
        initBanner();
        getClassifyList();
    }

    private void setViewData() {
        // Exactly one fragment is appended per category, keeping index i in both lists for the
        // same category; an empty name is passed as "" and the numeric id is turned into a string.
        for (int i = 0; i < categoryEntitys.size(); i++) {
            ShopTypeEntity classifyBean = categoryEntitys.get(i);
            if (ToolValidate.isNotEmpty(classifyBean.getName())) {
                mFragments.add(ShopTypeFragment.getInstance(classifyBean.getName(), classifyBean.getId() + "", businessCode));
            } else {
                mFragments.add(ShopTypeFragment.getInstance("", classifyBean.getId() + "", businessCode));
            }
        }

        initPagers();



    }

    private void initPagers() {

        // The adapter and the tab binding are rebuilt here so the pager picks up the fragments
        // that now exist, instead of the empty count it was given in initView.
        health_vp = (NoScrollViewPager) ViewFindUtils.find(getWindow().getDecorView(), R.id.health_vp);
        health_vp.setAdapter(new MyPagerAdapter(getSupportFragmentManager()));
        health_tabs = (SlidingTabLayout) findViewById(R.id.health_tabs);
        health_tabs.setViewPager(health_vp);
        health_vp.setNoScroll(true);
        health_vp.setCurrentItem(0);
        // The first page is set up by hand because the tab listener is attached only afterwards
        // and would not fire for this initial selection.
        if (categoryEntitys != null && categoryEntitys.size() > 0) {
            ShopTypeEntity classifyBean = categoryEntitys.get(0);
            ConstantUtil.SHOP_ID = classifyBean.getId() + "";
            ShopTypeFragment fragment = (ShopTypeFragment) mFragments.get(0);
            fragment.refreshMFTH(businessCode);
        }

        health_tabs.setOnTabSelectListener(new OnTabSelectListener() {
            @Override
            public void onTabSelect(int position) {
                health_vp.setCurrentItem(position);
                if (categoryEntitys != null && categoryEntitys.size() > 0) {
                    // The position indexes categoryEntitys and mFragments alike, which holds only
                    // while the two lists stay aligned as setViewData builds them.
                    ShopTypeEntity classifyBean = categoryEntitys.get(position);
                    ConstantUtil.SHOP_ID = classifyBean.getId() + "";
                    ShopTypeFragment fragment = (ShopTypeFragment) mFragments.get(position);
                    fragment.refreshMFTH(businessCode);
                }
            }

            @Override
            public void onTabReselect(int position) {

            }

        });


    }


    private class MyPagerAdapter extends FragmentPagerAdapter {
        public MyPagerAdapter(FragmentManager fm) {
            super(fm);
        }

        @Override
        public int getCount() {
            // The page count follows the fragments rather than the categories, so titles are only
            // asked for positions that have a fragment.
            return mFragments.size();
        }

        @Override
        public CharSequence getPageTitle(int position) {
            // Both a null entry and an empty name give an empty tab title.
            ShopTypeEntity classifyBean = categoryEntitys.get(position);
            if (classifyBean != null) {
                if (ToolValidate.isNotEmpty(classifyBean.getName())) {
                    return classifyBean.getName();
                } else {
                    return "";
                }
            } else {
                return "";
            }
        }

        @Override
        public Fragment getItem(int position) {
            return mFragments.get(position);
        }

    }


    private void getClassifyList() {

        Call<List<ShopTypeEntity>> call = DataEngine.getServiceApiByClass(NetWorkService.class).getShopClassifyList(businessCode);
        call.enqueue(new retrofit2.Callback<List<ShopTypeEntity>>() {
            @Override
            public void onResponse(Call<List<ShopTypeEntity>> call, Response<List<ShopTypeEntity>> response) {
                // A null body, as from an error response, or an empty list leaves the pager with
                // no pages; failures are ignored.
                if (response.body() != null) {
                    categoryEntitys = response.body();
                    if (categoryEntitys.size() > 0) {
                        setViewData();
                    }
                }

            }

            @Override
            public void onFailure(Call<List<ShopTypeEntity>> call, Throwable t) {

            }
        });
    }


    public void initBanner() {

        Call<List<AdvBean>> call = DataEngine.getServiceApiByClass(NetWorkService.class).getAdvertise(businessCode);
        call.enqueue(new retrofit2.Callback<List<AdvBean>>() {
            @Override
            public void onResponse(Call<List<AdvBean>> call, Response<List<AdvBean>> response) {
                List<AdvBean> list = response.body();

                // The banner is filled and starts scrolling only when at least one ad comes back.
                if (list != null && list.size() > 0) {
                    mBanner.setSource(list).startScroll();
                }
            }

            @Override
            public void onFailure(Call<List<AdvBean>> call, Throwable t) {

            }
        });

    }


    @Override
    public void doBusiness(Context mContext) {
        // This is the only place mContext gets set; the shop-name click listener reads it.
        this.mContext = mContext;
    }

    /**
     * Shared by this page's scan launch and the static onScanResult, which handles only this
     * request code.
     */
    public static final int SCAN_REQUEST_CODE = 100;

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Handing off to the static method lets other screens that launch the scanner with the
        // same request code reuse this routing.
        onScanResult(this, requestCode, resultCode, data);
    }

    /**
     * Acts on a scanner's result for context: a group-buy code opens its verification, any other
     * code the merchant's payment. The mall home's scan hands its result here too.
     */
    public static void onScanResult(Context context, int requestCode, int resultCode, Intent data) {
        // Only request 100 together with result code 2 is acted on, and the scanned text is read
        // from the "ID" extra.
        if (requestCode == SCAN_REQUEST_CODE && resultCode == 2) {
            String codeRes = data.getStringExtra("ID");

            if (!TextUtils.isEmpty(codeRes)) {

                String s64sre;
                try {
                    // The code is Base64-decoded with default flags; input that is not valid
                    // Base64 throws IllegalArgumentException and is treated as "", which routes it
                    // to payment.
                    s64sre = new String(Base64.decode(codeRes.getBytes(), 0));
                } catch (IllegalArgumentException e) {
                    s64sre = "";
                }
                int ks = 0;
                // Since split drops trailing empty strings, ks works out as the number of
                // separating colons. For example "a:b:c:d" gives 4 parts and ks 3 (group-buy),
                // "a:b" gives ks 1, and "" gives one part and ks 0 (both payment).
                String[] len = s64sre.split(":");

                if (len.length > 0) {
                    ks = len.length - 1;
                }
                if (ks >= 3) {  //是拼团上面的，需要验票
                    valudateCOde(context, codeRes);
                } else {
                    // Without a known location, "0" and "0" are sent as coordinates; otherwise the
                    // stored latitude and longitude go with the code.
                    if (ConstantUtil.MAP_LATITUDE == null || "".equals(ConstantUtil.MAP_LATITUDE)) {
                        //如果为编码或者条码，直接解析
                        getPayDetail(context, codeRes, "0", "0");
                    } else {
                        getPayDetail(context, codeRes, ConstantUtil.MAP_LATITUDE, ConstantUtil.MAP_LONGITUDE);
                    }
                }
            }
        }

    }

    public static void valudateCOde(final Context context, final String codeRes) {
        // Sends the raw scanned code, not the decoded text, with the stored token as a Bearer
        // authorization value.
        Call<PingTuanDetailEntity> call = DataEngine.getServiceApiByClass(NetWorkService.class).
                yanPingQRCODE("Bearer " + ConstantUtil.TOKEN, codeRes);

        call.enqueue(new retrofit2.Callback<PingTuanDetailEntity>() {
            @Override
            public void onResponse(Call<PingTuanDetailEntity> call, Response<PingTuanDetailEntity> response) {
                if (response.body() != null) {
                    final PingTuanDetailEntity pingTuanDetailEntity = response.body();
                    Intent intentpay = new Intent(context, PingTuanQueRenActivity.class);
                    // The shop code and group coding passed on come from the response's group
                    // center, alongside the original scanned code.
                    intentpay.putExtra("businessCode", pingTuanDetailEntity.getGroupCenter().getBusinessCode());
                    intentpay.putExtra("groupCoding", pingTuanDetailEntity.getGroupCenter().getGroupCoding());
                    intentpay.putExtra("codeRes", codeRes);
                    context.startActivity(intentpay);

                }
            }

            // A failed request is ignored, so nothing opens and the user gets no message.
            @Override
            public void onFailure(Call<PingTuanDetailEntity> call, Throwable t) {

            }
        });
    }

    //选中商家后，跳转到付款页面
    public static void getPayDetail(final Context context, String qrcode, String latitude, String longitude) {
        // The raw code and the coordinates are sent with the Bearer token, and the merchant's
        // trade details come back.
        Call<TradeEntity> call = DataEngine.getServiceApiByClass(NetWorkService.class).
                payShopDetail("Bearer " + ConstantUtil.TOKEN, qrcode, latitude, longitude);
        call.enqueue(new retrofit2.Callback<TradeEntity>() {
            @Override
            public void onResponse(Call<TradeEntity> call, Response<TradeEntity> response) {

                if (response.body() != null) {
                    final TradeEntity tradeEntity = response.body();
                    Intent intent = new Intent(context, PaymentActivity.class);
                    // The trade entity is passed on as a JSON string made by ToolFastJson, so
                    // PaymentActivity gets text rather than the object; a null body opens nothing.
                    intent.putExtra("tradeEntity", ToolFastJson.objectToString(tradeEntity));
                    context.startActivity(intent);
                }
            }

            @Override
            public void onFailure(Call<TradeEntity> call, Throwable t) {
            }
        });

    }
}

/*
 * Coupon picker list that pages coupons from the injected presenter and hands the chosen one back
 * to the caller. start launches it for a result, passing the coupon type, business code and
 * request code as extras; doBusiness then asks for page 1. useConpouResult merges each returned
 * page into lists, replacing its contents when page is 1. Pull-to-refresh and load-more share the
 * page field, and requestError rolls back a failed load-more. Tapping a usable coupon sets it as
 * the result and closes the activity.
 */
package com.obnonia.renmaituanJinguoZhang.sotre.ui.storeO2O.useConpou;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.support.v7.widget.LinearLayoutManager;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.style.AbsoluteSizeSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;

import com.jcodecraeer.xrecyclerview.XRecyclerView;
import com.obnonia.renmaituanJinguoZhang.MyApplication;
import com.obnonia.renmaituanJinguoZhang.R;
import com.obnonia.renmaituanJinguoZhang.base.BaseRvAdapter;
import com.obnonia.renmaituanJinguoZhang.base.BaseRvViewHolder;
import com.obnonia.renmaituanJinguoZhang.base.MvpActivity;
import com.obnonia.renmaituanJinguoZhang.base.MvpPresenter;
import com.obnonia.renmaituanJinguoZhang.base.MvpView;
import com.obnonia.renmaituanJinguoZhang.di.component.MvpComponent;
import com.obnonia.renmaituanJinguoZhang.sotre.entity.StoreConpouListEntity;
import com.obnonia.renmaituanJinguoZhang.sotre.entity.StoreConpouResult;
import com.obnonia.renmaituanJinguoZhang.sotre.persenter.UseConpouPresenter;
import com.obnonia.renmaituanJinguoZhang.sotre.view.UseConpouView;
import com.obnonia.renmaituanJinguoZhang.util.StringFormatUtil;
import com.obnonia.renmaituanJinguoZhang.util.ToolDate;
import com.obnonia.renmaituanJinguoZhang.util.ToolNetwork;
import com.obnonia.renmaituanJinguoZhang.util.ToolToast;
import com.obnonia.renmaituanJinguoZhang.util.ToolUnit;
import com.obnonia.renmaituanJinguoZhang.widget.TitleBar;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

public class UseConpouActivity extends MvpActivity implements UseConpouView, XRecyclerView.LoadingListener{

    @Inject
    UseConpouPresenter useConpouPresenter;

    @BindView(R.id.conpou_list)
    XRecyclerView conpouList;

    private String businessCode;
    List<StoreConpouListEntity> lists = new ArrayList<>();
    /**
     * Current page, counted from 1; refresh resets it, load-more advances it before requesting,
     * and requestError steps it back.
     */
    private int page = 1;
    private int pageSize = 10;
    /**
     * Total pages from the latest response; it stays 0 until the first response arrives.
     */
    private int totalPage;
    private String userCouponResponseType;
    /**
     * The same number start used for startActivityForResult; it is also used as the result code
     * passed to setResult.
     */
    private int requestCode;
    private BaseRvAdapter baseRvAdapter;

    @Override
    public void config(Bundle savedInstanceState) {
        super.config(savedInstanceState);
        themeStyle = TitleBar.THEME_STYLE.WHITE_STYLE;
    }

    public static void start(Activity mActivity, String userCouponResponseType, String businessCode, int requestCode) {
        Intent starter = new Intent(mActivity, UseConpouActivity.class);
        starter.putExtra("userCouponResponseType", userCouponResponseType);
        starter.putExtra("businessCode", businessCode);
        starter.putExtra("requestCode", requestCode);
        // The request code given here comes back as the result code when a coupon is chosen, so
        // the caller sees the same value in both.
        mActivity.startActivityForResult(starter, requestCode);
    }


    @Override
    public int bindLayout() {
        return R.layout.activity_use_conpou;
    }

    @Override
    public void initParms(Bundle parms) {
        userCouponResponseType = parms.getString("userCouponResponseType");
        businessCode = parms.getString("businessCode");
        requestCode = parms.getInt("requestCode");
    }

    @Override
    public void init() {
        initTitleBar(getString(R.string.tit_use_preferential));
        View view = LayoutInflater.from(this).inflate(R.layout.rvheader_use_conpou, null);
        conpouList.setLayoutManager(new LinearLayoutManager(this));
        conpouList.setRefreshProgressStyle(22);
        conpouList.setLoadingMoreProgressStyle(7);
        conpouList.setArrowImageView(R.mipmap.iconfont_downgrey);
        conpouList.addHeaderView(view);
        conpouList.setLoadingListener(this);
        // The adapter must exist before setAdapter on the next line, so it is built here first.
        initRvItemData();
        conpouList.setAdapter(baseRvAdapter);
    }

    @Override
    public void doBusiness(Context mContext) {
        super.doBusiness(mContext);
        // First load: page is 1 here, so useConpouResult clears lists before adding.
        useConpouPresenter.findConpouList(userCouponResponseType, businessCode, page, pageSize);
    }

    private void initRvItemData() {
        baseRvAdapter = new BaseRvAdapter<StoreConpouListEntity>(this, R.layout.rvitem_conpou_item) {

            @Override
            public void convert(BaseRvViewHolder holder, final StoreConpouListEntity storeConpouListEntity, int position) {
                holder.setTvText(R.id.full_money, getString(R.string.html_meet, storeConpouListEntity.getFullPrice()));
                TextView reduceMoney = holder.getTextView(R.id.reduce_money);
                // The length of priceStr marks where the number ends inside the spanned text,
                // which is the price followed by the 元 character.
                String priceStr = "" + storeConpouListEntity.getPrice();
                Spannable textSpan = new SpannableStringBuilder(storeConpouListEntity.getPrice() + "元");
                // Example: price 25 gives "25元"; indexes 0 and 1 get 30dp, and the 元 at index 2
                // gets 12dp.
                textSpan.setSpan(new AbsoluteSizeSpan(ToolUnit.dipToPx(MyApplication.getContext(), 30)),
                        0, priceStr.length(), Spanned.SPAN_INCLUSIVE_INCLUSIVE);
                textSpan.setSpan(new AbsoluteSizeSpan(ToolUnit.dipToPx(MyApplication.getContext(), 12)),
                        priceStr.length(), priceStr.length() + 1, Spanned.SPAN_INCLUSIVE_INCLUSIVE);
                reduceMoney.setText(textSpan);
                holder.setTvText(R.id.conpou_msg, storeConpouListEntity.getName());
                // Both strings end with the same invalid date formatted as yyyy.MM.dd;
                // StringFormatUtil receives the full text, the second string and the red color.
                StringFormatUtil spanStr = new StringFormatUtil(UseConpouActivity.this,
                        UseConpouActivity.this.getString(R.string.voucher_failure_time) + ToolDate.getDateByYYYYMMDD(storeConpouListEntity.getInvalidDate(), "yyyy.MM.dd"),
                        getString(R.string.failure_time) + ToolDate.getDateByYYYYMMDD(storeConpouListEntity.getInvalidDate(), "yyyy.MM.dd"), R.color.lp_font_red).fillColor();
                holder.getTextView(R.id.conpou_date).setText(spanStr.getResult());
                holder.itemView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        // A useStatus of 0 only shows a toast and keeps the picker open; any other
                        // value returns the coupon in the "coupon" extra.
                        if (storeConpouListEntity.getUseStatus() == 0) {
                            ToolToast.showLong(UseConpouActivity.this, getString(R.string.toast_this_failure));
                        } else {
                            Intent intent = new Intent();
                            intent.putExtra("coupon", storeConpouListEntity);
                            setResult(requestCode, intent);
                            finish();
                        }
                    }
                });
            }
        };
    }

    @Override
    protected MvpPresenter setPresenter() {
        return useConpouPresenter;
    }

    @Override
    public MvpView getView() {
        return this;
    }

    @Override
    public void injectActiviy(MvpComponent activityComponent) {
        activityComponent.inject(this);
    }

    @Override
    public void onRefresh() {
        page = 1;
        // The request runs one second later on the handler of the creating thread; refreshComplete
        // is called in both branches, so the refresh indicator stops with or without a network.
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                if (ToolNetwork.checkNetwork()) {
                    useConpouPresenter.findConpouList(userCouponResponseType, businessCode, page, pageSize);
                    conpouList.refreshComplete();
                } else {
                    conpouList.refreshComplete();
                }
            }
        }, 1000);
    }

    @Override
    public void onLoadMore() {
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                if (ToolNetwork.checkNetwork()) {
                    // Advanced before the bound check. With totalPage 3 and page 3, the next
                    // load-more makes page 4, finds 4 > 3 and marks no more without requesting.
                    // Before any response totalPage is 0, so the first load-more stops the same
                    // way.
                    page++;
                    if (page <= totalPage) {
                        useConpouPresenter.findConpouList(userCouponResponseType, businessCode, page, pageSize);
                        // The loading state ends as soon as the request is issued, not when its
                        // page arrives.
                        conpouList.loadMoreComplete();
                    } else {
                        conpouList.setNoMore(true);
                        baseRvAdapter.notifyDataSetChanged();
                    }
                } else {
                    conpouList.loadMoreComplete();
                }
            }
        }, 1000);
    }

    @Override
    public void requestError(String msg) {
        // Undoes a load-more's increment so the same page is requested next time; page 1 is never
        // lowered.
        if (page > 1) {
            page--;
        }
    }

    @Override
    public void useConpouResult(StoreConpouResult storeConpouResult) {
        // Updated from each response, so the load-more bound follows the latest reported count.
        totalPage = storeConpouResult.getTotalPages();
        // Page 1 means first load or refresh, so earlier rows are dropped instead of duplicated.
        if (page == 1) {
            lists.clear();
        }
        lists.addAll(storeConpouResult.getUserCouponResponses());
        baseRvAdapter.bindData(lists);
        baseRvAdapter.notifyDataSetChanged();
    }
}

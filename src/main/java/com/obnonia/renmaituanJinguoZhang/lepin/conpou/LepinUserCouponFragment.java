/*
 * Shows one page of the coupon list in a pull-to-refresh XRecyclerView whose rows are filled from
 * fixed values. initView sets up the vertical layout manager, the refresh and load-more listener
 * and the empty view, then creates the adapter before attaching it. Refresh and load-more only run
 * timers: each posts a task one second later that stops the spinner, and load-more also moves the
 * page counter forward and compares it with totalPage.
 */
package com.obnonia.renmaituanJinguoZhang.lepin.conpou;

import android.os.Bundle;
import android.os.Handler;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.OrientationHelper;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;

import com.jcodecraeer.xrecyclerview.XRecyclerView;
import com.obnonia.renmaituanJinguoZhang.R;
import com.obnonia.renmaituanJinguoZhang.base.BaseRvAdapter;
import com.obnonia.renmaituanJinguoZhang.base.BaseRvViewHolder;
import com.obnonia.renmaituanJinguoZhang.base.CompatBaseFragment;
import com.obnonia.renmaituanJinguoZhang.di.component.FragmentComponent;
import com.obnonia.renmaituanJinguoZhang.lepin.order.presenter.LePinOrderPrestener;
import com.obnonia.renmaituanJinguoZhang.shopCart.entity.CommoditiesInfoEntity;
import com.obnonia.renmaituanJinguoZhang.util.ToolDate;
import com.obnonia.renmaituanJinguoZhang.util.ToolValidate;

import javax.inject.Inject;

public class LepinUserCouponFragment extends CompatBaseFragment implements XRecyclerView.LoadingListener {

    @BindView(R.id.order_list)
    XRecyclerView orderList;
    @Inject
    LePinOrderPrestener presenter;

    private BaseRvAdapter baseRvAdapter;
    private View emptyLl;
    private LinearLayoutManager layoutManager;
    /**
     * page starts at 1, and every refresh sets it back to 1.
     */
    private int page = 1;
    private int pagesize = 10;
    /**
     * Upper bound for page, compared in onLoadMore: at its default of 0, the first load-more
     * raises page to 2, and 2 > 0 takes the no-more branch.
     */
    private int totalPage;

    public static LepinUserCouponFragment getInstance(String title) {
        LepinUserCouponFragment sf = new LepinUserCouponFragment();

        return sf;
    }

    @Override
    public int bindLayout() {
        return R.layout.fragment_lepin_order;
    }

    @Override
    public void initParams(Bundle params) {

    }

    @Override
    public void injectFragment(FragmentComponent fragmentComponent) {
        super.injectFragment(fragmentComponent);
        fragmentComponent.inject(this);
    }

    @Override
    public void doBusiness() {

    }

    @Override
    public void loadDataOnce() {
        super.loadDataOnce();
    }

    @Override
    public void initView() {
        layoutManager = new LinearLayoutManager(getActivity());
        emptyLl = findViewById(R.id.empty_view);
        // Tapping the empty view follows the same path as a pull-to-refresh.
        emptyLl.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                onRefresh();
            }
        });
        layoutManager.setOrientation(OrientationHelper.VERTICAL);
        orderList.setLayoutManager(layoutManager);
        orderList.setRefreshProgressStyle(22);
        orderList.setLoadingMoreProgressStyle(7);
        orderList.setArrowImageView(R.mipmap.iconfont_downgrey);
        orderList.setLoadingListener(this);
        // Must run before setAdapter below, because this call is what assigns baseRvAdapter, and
        // swapping the two would attach null.
        initProductRvItemData();
        // XRecyclerView shows this view in place of the list while the adapter has no rows.
        orderList.setEmptyView(emptyLl);
        orderList.setAdapter(baseRvAdapter);
    }

    private void initProductRvItemData() {
        // convert fills each row of the row layout, and every row gets the same amount, spending
        // threshold, shop name, date range and description.
        baseRvAdapter = new BaseRvAdapter<CommoditiesInfoEntity>(getActivity(), R.layout.rvitem_lepin_user_conpou) {
            @Override
            public void convert(final BaseRvViewHolder holder, CommoditiesInfoEntity lepinOrderOnlineEntity, int position) {
                TextView conpouMoney= holder.getTextView(R.id.conpou_money);
                conpouMoney.setText(ToolValidate.setCouponStyle("100元",12,30));
                holder.setTvText(R.id.full_money,"满200可用");
                holder.setTvText(R.id.conpou_name,"示例官方旗舰店");
                // The start and the end of the range come from the same timestamp formatted with
                // the same pattern.
                holder.setTvText(R.id.conpou_date,ToolDate.getDateByYYYYMMDD(11111111L,"yyyy.MM.dd")+"-"+ToolDate.getDateByYYYYMMDD(11111111L,"yyyy.MM.dd"));
                holder.setTvText(R.id.conpou_detail_tv,"限品类：仅可购买电脑办公用品及部分用品");
                // Clicking the detail area shows the description line and switches the arrow to
                // the up icon.
                holder.setOnClickListener(R.id.coupon_detail, new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        holder.setIsVisible(R.id.conpou_detail_tv,View.VISIBLE);
                        holder.setImgResource(R.id.detail_down,R.mipmap.conpou_up);
                    }
                });
                // Every row shows the used marker and hides the in-use one.
                holder.setIsVisible(R.id.conpou_used,View.VISIBLE);
                holder.setIsVisible(R.id.conpou_useing,View.GONE);
            }
        };
    }

    @Override
    public void onRefresh() {
        page = 1;
        // new Handler() binds to the looper of the calling thread, so one second later the task
        // runs on the thread that started the refresh and only stops the spinner.
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                orderList.refreshComplete();
            }
        }, 1000);
    }

    @Override
    public void onLoadMore() {
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                // page moves forward inside the delayed task, not when load-more starts; while
                // page is at or below totalPage the footer just finishes loading, otherwise
                // no-more is set and the adapter is refreshed.
                page++;
                if (page <= totalPage)
                    orderList.loadMoreComplete();
                else {
                    orderList.setNoMore(true);
                    baseRvAdapter.notifyDataSetChanged();
                }
            }
        }, 1000);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
    }

}

/*
 * Shows coupons (UseCouponEntity) in a vertical XRecyclerView, with pull-to-refresh and load-more
 * turned off and an empty-state view, and lets the user tick or untick them. The list comes from
 * outside through setList and is drawn by refreshDaTa. The list can arrive before or after
 * initView builds the adapter, so both paths bind it; callers should call setList and then
 * refreshDaTa. The selection is stored on the coupon objects themselves, so whoever shares the
 * list reads the choices back from it. Taps obey an exclusion rule taken from the tapped coupon's
 * unDiscountCode.
 */
package com.obnonia.renmaituanJinguoZhang.shopCart;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;

import com.jcodecraeer.xrecyclerview.XRecyclerView;
import com.obnonia.renmaituanJinguoZhang.R;
import com.obnonia.renmaituanJinguoZhang.base.BaseRvAdapter;
import com.obnonia.renmaituanJinguoZhang.base.BaseRvViewHolder;
import com.obnonia.renmaituanJinguoZhang.base.CompatBaseFragment;
import com.obnonia.renmaituanJinguoZhang.di.component.FragmentComponent;
import com.obnonia.renmaituanJinguoZhang.lepin.entity.UseCouponEntity;
import com.obnonia.renmaituanJinguoZhang.lepin.order.presenter.LePinOrderPrestener;
import com.obnonia.renmaituanJinguoZhang.util.ToolDate;
import com.obnonia.renmaituanJinguoZhang.util.ToolToast;
import com.obnonia.renmaituanJinguoZhang.util.ToolValidate;

import java.util.List;

import javax.inject.Inject;

public class LepinCouponFragment extends CompatBaseFragment {
    /**
     * Filled by LepinCouponFragment_ViewBinding from R.id.order_list and set back to null by its
     * unbind, so it is usable only while the view is bound.
     */
    @BindView(R.id.order_list)
    XRecyclerView orderList;

    /**
     * Set by LepinCouponFragment_MembersInjector when injectFragment runs.
     */
    @Inject
    LePinOrderPrestener presenter;

    // 无数据view
    private View emptyLl;

    private LinearLayoutManager layoutManager;
    /**
     * Created in initView and null until then, which is the state refreshDaTa checks before
     * binding.
     */
    private BaseRvAdapter baseRvAdapter;

    /**
     * Shared coupon list, null until setList is called. setList keeps the caller's reference
     * without copying, and the row click handler flips isSelect on its elements, so the caller
     * sees selections without any callback.
     */
    private List<UseCouponEntity> list;

    @Override
    public int bindLayout() {
        return R.layout.fragment_lepin_order;
    }

    /**
     * Builds a fragment with no arguments; the coupons must still be supplied through setList.
     */
    public static LepinCouponFragment getInstance(String title) {
        return new LepinCouponFragment();
    }

    @Override
    public void initParams(Bundle parms) {

    }

    /**
     * The base class injection runs first, then the component fills presenter in this fragment.
     */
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

        // Looked up in the fragment's own layout and handed to the list below, so it shows when
        // there are no rows.
        emptyLl = findViewById(R.id.empty_view);

        layoutManager = new LinearLayoutManager(getActivity());
        layoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        orderList.setLayoutManager(layoutManager);
        orderList.setPullRefreshEnabled(false);
        orderList.setLoadingMoreEnabled(false);

        // The adapter must exist before setAdapter below and before refreshDaTa, whose null check
        // would otherwise skip binding.
        initProductRvItemData();

        orderList.setEmptyView(emptyLl);
        orderList.setEmptyView(emptyLl);
        orderList.setAdapter(baseRvAdapter);
        // Covers a list that was set before the view existed: setList alone draws nothing, so it
        // is bound here.
        if (list != null) {
            refreshDaTa();
        }
    }


    /**
     * Pushes the current list into the adapter and redraws every row; call it after setList.
     */
    public void refreshDaTa() {
        // A quick answer can come before the pager has made this page's view: initView binds it then.
        if (baseRvAdapter == null) {
            return;
        }
        baseRvAdapter.bindData(getList());
        baseRvAdapter.notifyDataSetChanged();
    }

    private void initProductRvItemData() {
        // Rows use R.layout.rvitem_lepin_order_conpou, and convert fills one row from one coupon;
        // the adapter's data comes from bindData in refreshDaTa.
        baseRvAdapter = new BaseRvAdapter<UseCouponEntity>(getActivity(), R.layout.rvitem_lepin_order_conpou) {

            @Override
            public void convert(BaseRvViewHolder holder, final UseCouponEntity useCouponEntity, int position) {

                final TextView conpouMoney = holder.getTextView(R.id.conpou_money);
                // Coupon type "1" shows priceDiscount followed by the R.string.zhe text. Any other
                // type, null included, shows price followed by R.string.yuan. Both texts go
                // through ToolValidate.setCouponStyle with the same two size arguments.
                if ("1".equals(useCouponEntity.getCouponType())) {//折
                    conpouMoney.setText(ToolValidate.setCouponStyle(useCouponEntity.getPriceDiscount() + getString(R.string.zhe), 12, 30));
                    // Appending "" turns fullPrice into a String for the format argument of
                    // over_discount, or of over_available in the other branch.
                    holder.setTvText(R.id.full_money, getString(R.string.over_discount,useCouponEntity.getFullPrice() + ""));
                } else {
                    conpouMoney.setText(ToolValidate.setCouponStyle(useCouponEntity.getPrice() + getString(R.string.yuan), 12, 30));
                    holder.setTvText(R.id.full_money, getString(R.string.over_available,useCouponEntity.getFullPrice() + ""));
                }
                holder.setTvText(R.id.conpou_name, useCouponEntity.getStoreName());
                // Start and end times are each formatted by ToolDate with the pattern yyyy.MM.dd
                // and joined by a hyphen.
                holder.setTvText(R.id.conpou_date, ToolDate.getDateByYYYYMMDD(useCouponEntity.getStartTm(), "yyyy.MM.dd") + "-" + ToolDate.getDateByYYYYMMDD(useCouponEntity.getEndTm(), "yyyy.MM.dd"));

                // discountUseType 2 hides the selector. For any other value the selector is shown
                // with btn_sel or btn_nor according to isSelect, so after a redraw the icon
                // follows the entity's flag.
                if (useCouponEntity.getDiscountUseType() == 2) {//不需要展示选择框
                    holder.setIsVisible(R.id.conpou_select, View.GONE);
                } else {
                    holder.setIsVisible(R.id.conpou_select, View.VISIBLE);
                    if (useCouponEntity.isSelect()) {
                        holder.setImgResource(R.id.conpou_img, R.mipmap.btn_sel);
                    } else {
                        holder.setImgResource(R.id.conpou_img, R.mipmap.btn_nor);
                    }
                }

                // Only discountUseType 1 reacts to taps; on any other non-2 type the visible
                // selector does nothing.
                holder.setOnClickListener(R.id.conpou_select, new View.OnClickListener() {

                    @Override
                    public void onClick(View v) {
                        if (useCouponEntity.getDiscountUseType() == 1) {
                            // Before ticking, every coupon in the list is scanned. If one is
                            // already selected and its code is contained in this coupon's
                            // unDiscountCode, a toast is shown and nothing changes. Only the
                            // tapped coupon's exclusion data is consulted, and unticking is never
                            // blocked.
                            if (!useCouponEntity.isSelect()) {
                                // 已选中的券与当前券互斥时不允许选择
                                for (UseCouponEntity temp : getList()) {
                                    if (temp.isSelect() && useCouponEntity.getUnDiscountCode().contains(temp.getCode())) {
                                        ToolToast.showLong(getActivity(), getString(R.string.conpou_not_use_other_conpou));
                                        return;
                                    }
                                }
                                useCouponEntity.setSelect(true);

                            } else {
                                useCouponEntity.setSelect(false);

                            }
                            // Redraws all rows, not only this one, so every icon matches its flag;
                            // this runs after both tick and untick.
                            notifyDataSetChanged();
                        }

                    }
                });
            }
        };
    }




    @Override
    public void onDestroyView() {
        super.onDestroyView();
    }

    /**
     * Returns the shared list itself, or null if setList was never called.
     */
    public List<UseCouponEntity> getList() {
        return list;
    }

    /**
     * Only stores the reference; nothing is redrawn until refreshDaTa runs.
     */
    public void setList(List<UseCouponEntity> list) {
        this.list = list;
    }
}

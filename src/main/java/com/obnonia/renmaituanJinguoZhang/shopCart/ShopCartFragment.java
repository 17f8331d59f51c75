/*
 * Shows the logged-in user's shopping cart as a list of store groups, each with its own nested
 * list of cart items and with checkboxes per item, per store and for the whole cart. Pages of flat
 * cart items come back from the presenter in onCartsSuccess and are grouped by store code into the
 * shared carts list that the outer adapter binds. Every checkbox change writes the select flags on
 * the entities and then calls doAllSelect, which recounts the selection, syncs the all checkbox
 * and, outside edit mode, rebuilds selectCodes through countAll and asks for the total price. The
 * tv_do button settles the selected items, or in edit mode (toggled by cart_right_btns) deletes
 * them, and delLocalData prunes the local lists only after the server reports success.
 */
package com.obnonia.renmaituanJinguoZhang.shopCart;

import android.os.Bundle;
import android.os.Handler;
import android.support.v7.widget.LinearLayoutManager;
import android.view.View;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.jcodecraeer.xrecyclerview.XRecyclerView;
import com.obnonia.renmaituanJinguoZhang.R;
import com.obnonia.renmaituanJinguoZhang.base.BaseRvAdapter;
import com.obnonia.renmaituanJinguoZhang.base.BaseRvViewHolder;
import com.obnonia.renmaituanJinguoZhang.base.CompatBaseFragment;
import com.obnonia.renmaituanJinguoZhang.common.ConstantUtil;
import com.obnonia.renmaituanJinguoZhang.di.component.FragmentComponent;
import com.obnonia.renmaituanJinguoZhang.eventEntity.RefreshCartEvent;
import com.obnonia.renmaituanJinguoZhang.lepin.entity.FindCouponListEntity;
import com.obnonia.renmaituanJinguoZhang.lepin.entity.FreightListEntity;
import com.obnonia.renmaituanJinguoZhang.lepin.entity.LepinCommonResultEntity;
import com.obnonia.renmaituanJinguoZhang.lepin.entity.StatisticEntity;
import com.obnonia.renmaituanJinguoZhang.lepin.home.LePinProductDetailActivity;
import com.obnonia.renmaituanJinguoZhang.lepin.view.HomeCouponView;
import com.obnonia.renmaituanJinguoZhang.shopCart.entity.CommoditiesInfoEntity;
import com.obnonia.renmaituanJinguoZhang.shopCart.entity.CurrentOrderInfoEntity;
import com.obnonia.renmaituanJinguoZhang.shopCart.entity.CurrentOrderInfoRequestEntity;
import com.obnonia.renmaituanJinguoZhang.shopCart.entity.ShopCartsEntity;
import com.obnonia.renmaituanJinguoZhang.shopCart.entity.ShopCartsResultEntity;
import com.obnonia.renmaituanJinguoZhang.shopCart.entity.ShopCartsStoreEntity;
import com.obnonia.renmaituanJinguoZhang.shopCart.entity.UseDisCountEntity;
import com.obnonia.renmaituanJinguoZhang.shopCart.presenter.ShopCartPrestener;
import com.obnonia.renmaituanJinguoZhang.shopCart.view.ShopCartView;
import com.obnonia.renmaituanJinguoZhang.sotre.ui.storeB2C.StoreB2CActivity;
import com.obnonia.renmaituanJinguoZhang.util.ToolNetwork;
import com.obnonia.renmaituanJinguoZhang.util.ToolSweetDialog;
import com.obnonia.renmaituanJinguoZhang.util.ToolToast;
import com.obnonia.renmaituanJinguoZhang.util.ToolValidate;
import com.obnonia.renmaituanJinguoZhang.widget.dialog.LepinSelectDialog;

import de.greenrobot.event.EventBus;
import de.greenrobot.event.Subscribe;
import de.greenrobot.event.ThreadMode;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import javax.inject.Inject;

/**
 * desc:购物车
 */
public class ShopCartFragment extends CompatBaseFragment implements ShopCartView, XRecyclerView.LoadingListener, HomeCouponView {
    @BindView(R.id.cb_all)
    CheckBox cbAll;
    @BindView(R.id.tv_all)
    TextView tvAll;
    @BindView(R.id.tv_total_count)
    TextView tvTotalCount;
    @BindView(R.id.tv_total_msg)
    TextView tvTotalMsg;
    @BindView(R.id.tv_do)
    TextView tvDo;

    @BindView(R.id.cart_recycle)
    XRecyclerView cartRecycle;
    @BindView(R.id.cart_right_btns)
    LinearLayout cartRightBtns;
    @BindView(R.id.cart_right_tv)
    TextView cartRightTv;

    private BaseRvAdapter baseRvAdapter;//购物车recyclerView适配器
    private LinearLayoutManager layoutManager;
    /**
     * Number of selected items, counted across all stores; doAllSelect recomputes it, and the
     * tv_do label and colour are based on it.
     */
    private int selectCount = 0;//选中的个数
    /**
     * True while the cart is in edit mode, where tv_do deletes instead of settling and the total
     * price labels are hidden.
     */
    private boolean isEditAll = false;//是否在编辑
    private boolean isSelectAll = false;//是否全选
    @Inject
    ShopCartPrestener presenter;
    /**
     * page is 1-based; onLoadMore raises it, onCartsFail lowers it again, and totalPage comes from
     * the last successful response.
     */
    private int page = 1, pageSize = 10, totalPage;
    /**
     * Comma-joined codes of the selected items, rebuilt by countAll; an empty string means nothing
     * is selected.
     */
    private String selectCodes;//已选择的购物车编码集合
    /**
     * Kept after settlement is requested so that onSettlementCartSuccess can pass the same request
     * on to the confirm-order screen.
     */
    private CurrentOrderInfoRequestEntity currentOrderInfoRequestEntity;
    private LepinSelectDialog dialog;
    /**
     * Store whose coupons were last requested; onSelectSuccess queries this store again after a
     * coupon is claimed.
     */
    private String conpouStoreCode;//领取优惠券店铺code
    /**
     * Store groups in display order; both adapters and every selection, pricing and delete routine
     * read and write these entities directly.
     */
    private List<ShopCartsStoreEntity> carts = new ArrayList<>();
    /**
     * Scratch collections for delLocalData: stores to drop whole and, per remaining store, the
     * items to drop; they are cleared at the end of each delete.
     */
    private List<ShopCartsStoreEntity> removeParment = new ArrayList<>();
    private Map<ShopCartsStoreEntity, List<ShopCartsEntity>> removeChildren = new HashMap();

    /**
     * Returns a new fragment; the title argument is not stored.
     */
    public static ShopCartFragment getInstance(String title) {
        return new ShopCartFragment();
    }

    @Override
    public int bindLayout() {
        return R.layout.fragment_shopcart;
    }

    @Override
    public void initParams(Bundle params) {

    }

    /**
     * Injection must run before any presenter call; setPresenter binds the injected presenter to
     * this fragment as its view.
     */
    @Override
    public void injectFragment(FragmentComponent fragmentComponent) {
        super.injectFragment(fragmentComponent);
        fragmentComponent.inject(this);
        setPresenter(presenter, this);
    }

    /**
     * Registers with EventBus for RefreshCartEvent; onDestroyView unregisters it.
     */
    @Override
    public void initView() {
        EventBus.getDefault().register(this);
        layoutManager = new LinearLayoutManager(getActivity());
        layoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        cartRecycle.setLayoutManager(layoutManager);
        cartRecycle.setRefreshProgressStyle(22);
        cartRecycle.setLoadingMoreProgressStyle(7);
        cartRecycle.setArrowImageView(R.mipmap.iconfont_downgrey);//refresh初始化基本配置
        cartRecycle.setLoadingListener(this);
        initRvItemData();
        cartRecycle.setAdapter(baseRvAdapter);
        cbAll.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton compoundButton, boolean b) {
                if (ToolNetwork.checkNetwork()) {
                    // doAllSelect and onRefresh call cbAll.setChecked themselves, and without this
                    // guard such a call would, for example, clear every item whenever one store is
                    // left unselected.
                    if (compoundButton.isPressed()) {//为true即为手动点击
                        isSelectAll = b;
                        refreshDataStatus(isSelectAll);
                        doAllSelect();
                    }
                } else {
                    // With no network the box is forced back to unchecked and no selection change
                    // is applied.
                    cbAll.setChecked(false);
                }

            }
        });
        tvTotalCount.setText(ToolValidate.setCoinStyle("￥0.00", 15, 18));
    }

    /**
     * Sets the same flag on every store and every item, then redraws; totals are not recomputed
     * here, so callers follow with doAllSelect.
     */
    private void refreshDataStatus(boolean isupdate) {
        for (ShopCartsStoreEntity oneEntity : carts) {
            oneEntity.setIsselect(isupdate);
            for (ShopCartsEntity twoEntity : oneEntity.getShopCarts()) {
                twoEntity.setIsselect(isupdate);
            }
        }
        baseRvAdapter.notifyDataSetChanged();
    }

    /**
     * Runs on the main thread when a RefreshCartEvent is posted: it starts a reload of page 1
     * (delayed by onRefresh) and resets the count and price labels at once.
     */
    @Subscribe(threadMode = ThreadMode.MainThread)
    public void refreshDataEvent(RefreshCartEvent refreshCartEvent) {
        onRefresh();
        selectCount = 0;
        tvTotalCount.setText(ToolValidate.setCoinStyle("￥0.00", 15,
                18));
        tvDo.setText(R.string.settle_account);
    }

    /**
     * The first load runs only when online and logged in; page is still 1 here.
     */
    @Override
    public void doBusiness() {
        if (ToolNetwork.checkNetwork()) {
            if (ConstantUtil.ISLOGIN) {
                ToolSweetDialog.showProgressDG(true, getActivity(), getString(R.string.please_wait));
                presenter.getCarts(page, pageSize);
            }
        }
    }

    /**
     * 初始化购物车RecyclerView数据
     */
    private void initRvItemData() {
        // Outer adapter: each row is one store, and convert builds a new inner adapter over that
        // store's items on every bind.
        baseRvAdapter = new BaseRvAdapter<ShopCartsStoreEntity>(getActivity(), R.layout.rvitem_lepin_cart_order) {

            @Override
            public void convert(final BaseRvViewHolder oneholder, final ShopCartsStoreEntity shopCartsStoreEntity, int position) {
                oneholder.setChecked(R.id.cb_store, shopCartsStoreEntity.isselect());
                XRecyclerView mOrderRv = oneholder.getView(R.id.order_rv);
                // Each nested list needs its own LinearLayoutManager because a layout manager
                // attaches to one RecyclerView only; this assignment reuses the fragment field.
                layoutManager = new LinearLayoutManager(getActivity());
                layoutManager.setOrientation(LinearLayoutManager.VERTICAL);
                mOrderRv.setLayoutManager(layoutManager);
                // Paging and pull-to-refresh are turned off on the nested lists, so only the outer
                // list loads pages.
                mOrderRv.setLoadingMoreEnabled(false);
                mOrderRv.setPullRefreshEnabled(false);
                oneholder.setOnClickListener(R.id.store_link, new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        if (ToolNetwork.checkNetwork()) {
                            StoreB2CActivity.start(getActivity(), shopCartsStoreEntity.getStoreCode());
                        }
                    }
                });
                oneholder.setOnClickListener(R.id.store_coupon, new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        if (ToolNetwork.checkNetwork()) {
                            ToolSweetDialog.showProgressDG(mContext, getString(R.string.please_wait));
                            // The store code is remembered so the coupon-claim callback can query
                            // the same store again.
                            conpouStoreCode = shopCartsStoreEntity.getStoreCode();
                            presenter.findCoupons(conpouStoreCode);
                        }
                    }
                });
                final BaseRvAdapter baseProductRvAdapter = new BaseRvAdapter<ShopCartsEntity>(getActivity(), R.layout.rvitem_common_cart_order) {
                    @Override
                    public void convert(final BaseRvViewHolder twoholder, final ShopCartsEntity twolistBean, int position) {
                        twoholder.setChecked(R.id.cb_product, twolistBean.isselect());
                        twoholder.setGlideImgResource(R.id.order_icon, twolistBean.getCommodityImage());
                        twoholder.setTvText(R.id.order_name, twolistBean.getCommodityName());
                        // Strips the raw specification text for display: quotes and commas become
                        // spaces and braces are removed, so {"color":"red"} shows as " color : red
                        // ".
                        twoholder.setTvText(R.id.order_type, twolistBean.getSpecifications().replace("\"", " ").replace(",", " ").
                                replace("{", "").replace("}", ""));
                        twoholder.setTvTextSpan(R.id.order_money, "￥" + twolistBean.getCommodityPrice(), 12, 15);
                        twoholder.setTvText(R.id.order_num, "X " + twolistBean.getCommodityNum());
                        twoholder.setOnClickListener(R.id.product_link, new View.OnClickListener() {
                            @Override
                            public void onClick(View view) {
                                if (ToolNetwork.checkNetwork()) { //   跳转商品详情页
                                    LePinProductDetailActivity.start(getActivity(), twolistBean.getCommodityCode());
                                }
                            }
                        });
                        twoholder.setOnCheckedChangeListener(R.id.cb_product, new CompoundButton.OnCheckedChangeListener() {
                            @Override
                            public void onCheckedChanged(CompoundButton compoundButton, boolean b) {
                                if (ToolNetwork.checkNetwork()) {
                                    // Same pressed guard as the all checkbox; setChecked calls
                                    // made while binding or syncing must not change the entities.
                                    if (compoundButton.isPressed()) {
                                        twolistBean.setIsselect(b);
                                        twoholder.setChecked(R.id.cb_product, b);
                                        // Checking an item marks the store only when no item in it
                                        // is left unchecked; unchecking any item always unchecks
                                        // the store. Example: in a store with 3 items of which 2
                                        // are checked, checking the third gives towCount 0, so the
                                        // store box is checked.
                                        if (b) {

                                            int towCount = 0;
                                            for (int i = 0; i < shopCartsStoreEntity.getShopCarts().size(); i++) {
                                                ShopCartsEntity lePinOneEntity = shopCartsStoreEntity.getShopCarts().get(i);
                                                if (!lePinOneEntity.isselect()) {
                                                    towCount += 1;
                                                }

                                            }
                                            if (towCount == 0) {
                                                oneholder.setChecked(R.id.cb_store, b);
                                                shopCartsStoreEntity.setIsselect(b);
                                            }
                                        } else {
                                            oneholder.setChecked(R.id.cb_store, b);
                                            shopCartsStoreEntity.setIsselect(b);
                                        }
                                        doAllSelect();
                                    }
                                } else {
                                    twoholder.setChecked(R.id.cb_product, false);
                                }
                            }
                        });

                    }
                };

                // The inner adapter is bound to the store's own item list, so flags set in these
                // listeners show on the next redraw.
                mOrderRv.setAdapter(baseProductRvAdapter);
                baseProductRvAdapter.bindData(shopCartsStoreEntity.getShopCarts());
                baseProductRvAdapter.notifyDataSetChanged();
                // Checking or unchecking a store copies that state onto every item in it, then
                // recounts and redraws the nested list.
                oneholder.setOnCheckedChangeListener(R.id.cb_store, new CompoundButton.OnCheckedChangeListener() {
                    @Override
                    public void onCheckedChanged(CompoundButton compoundButton, boolean b) {
                        if (ToolNetwork.checkNetwork()) {
                            if (compoundButton.isPressed()) {
                                shopCartsStoreEntity.setIsselect(b);
                                List<ShopCartsEntity> twolist = shopCartsStoreEntity.getShopCarts();
                                for (ShopCartsEntity item : twolist) {
                                    item.setIsselect(b);
                                }
                                doAllSelect();
                                baseProductRvAdapter.notifyDataSetChanged();
                            }
                        } else {
                            oneholder.setChecked(R.id.cb_store, false);
                        }
                    }
                });

            }
        };
    }

    /**
     * 获取优惠券Dialog
     */
    private void getGetCouponDialog(List<FindCouponListEntity> list) {
        // The dialog is built once and reused; confirming claims the chosen coupon by its group
        // code through the presenter.
        if (dialog == null) {
            dialog = new LepinSelectDialog(getActivity());
            dialog.setTitleText(getString(R.string.shop_coupon));
            dialog.setConfirmClickListener(new LepinSelectDialog.OnLepinClickListener() {
                @Override
                public void onSelect(LepinSelectDialog lepinSelectDialog, UseDisCountEntity useDisCountEntity, FreightListEntity freightTemplateEntity, FindCouponListEntity findCouponListEntity) {
                    presenter.selectCoupons(findCouponListEntity.getGroupCode());
                }
            });
        }
        if (!dialog.isShowing()) {
            dialog.show();
        }
        // The list is pushed in on every call, so the refreshed list after a claim reaches an
        // already open dialog.
        dialog.onGetCoupon(list);
    }

    /**
     * 选中商品确定按钮计数
     */
    private void doAllSelect() {
        selectCount = 0;
        boolean isAll = true;

        // For an empty cart only the labels are reset; cbAll is left as it is.
        if (carts.size() == 0) {//为空
            tvTotalCount.setText(ToolValidate.setCoinStyle("￥0.00", 15,
                    18));
            if (!isEditAll) {
                tvDo.setText(getString(R.string.settle_account));
            } else {
                tvDo.setText(getString(R.string.delete));
            }
        } else {
            for (ShopCartsStoreEntity cart : carts) {
                if (!cart.isselect()) {
                    isAll = false;
                }
                for (ShopCartsEntity shopCartsEntity : cart.getShopCarts()) {
                    if (shopCartsEntity.isselect()) {
                        selectCount += 1;
                    }
                }

            }

            if (isAll) {
                cbAll.setChecked(true);
            } else {
                cbAll.setChecked(false);
            }
            // Only outside edit mode is the selection priced. countAll rebuilds selectCodes, and
            // the branch picked by ToolValidate.isNotEmpty either asks the presenter for the amount
            // or resets the label to zero.
            if (!isEditAll) {
                if (selectCount > 0) {
                    tvDo.setText(getString(R.string.settle_account) + "(" + selectCount + ")");
                } else {
                    tvDo.setText(getString(R.string.settle_account));
                }
                // Red marks an actionable button and grey marks an empty selection; in edit mode
                // this colouring is skipped.
                if (selectCount > 0) {
                    tvDo.setBackgroundColor(getResources().getColor(R.color.lp_font_red));
                } else {
                    tvDo.setBackgroundColor(getResources().getColor(R.color.gray_an_color));
                }
                countAll();//统计出选中的
                if (ToolValidate.isNotEmpty(selectCodes)) {

                    presenter.countMoneyProduct(selectCodes);
                } else {
                    tvTotalCount.setText(ToolValidate.setCoinStyle("￥0.00", 15,
                            18));
                }

            } else if (selectCount > 0) {
                tvDo.setText(getString(R.string.delete) + "(" + selectCount + ")");
            } else {
                tvDo.setText(getString(R.string.delete));
            }
        }
    }

    /**
     * cb_all is listed here but has no case in the switch; its toggling is handled by the change
     * listener set in initView.
     */
    @OnClick({R.id.cb_all, R.id.tv_all, R.id.tv_do, R.id.cart_right_btns})
    public void onViewClicked(View view) {
        if (ToolNetwork.checkNetwork()) {
            switch (view.getId()) {
                case R.id.tv_all://全选
                    isSelectAll = true;
                    // setSelected changes the view's selected state, not its checked state;
                    // doAllSelect then checks cbAll because refreshDataStatus has set every store
                    // flag to true.
                    cbAll.setSelected(isSelectAll);
                    refreshDataStatus(isSelectAll);
                    doAllSelect();
                    break;
                case R.id.tv_do://结算及删除
                    // Both branches rebuild selectCodes first, so the request reflects the current
                    // flags rather than the last doAllSelect.
                    if (isEditAll) {
                        countAll();//统计出选中的
                        if (ToolValidate.isNotEmpty(selectCodes)) {
                            delService();
                        } else {
                            ToolToast.showLong(getActivity(), getString(R.string.please_select_delete_product));
                        }
                    } else {
                        countAll();//统计出选中的
                        if (ToolValidate.isNotEmpty(selectCodes)) {
                            currentOrderInfoRequestEntity = doSettlementCartData();
                            presenter.doSettlementCart(currentOrderInfoRequestEntity);
                        } else {
                            ToolToast.showLong(getActivity(), getString(R.string.please_select_settled_product));
                        }
                    }
                    break;
                case R.id.cart_right_btns://完成
                    doCountOrDel();
                    break;
            }
        }
    }

    /**
     * 组装结算请求数据
     */
    private CurrentOrderInfoRequestEntity doSettlementCartData() {
        CurrentOrderInfoRequestEntity currentOrderInfoRequestEntity = new CurrentOrderInfoRequestEntity();
        List<CommoditiesInfoEntity> commoditiesRequestInfos = new ArrayList<>();
        for (ShopCartsStoreEntity oneEntity : carts) {
            for (ShopCartsEntity twoEntity : oneEntity.getShopCarts()) {
                if (twoEntity.isselect()) {
                    CommoditiesInfoEntity commoditiesInfoEntity = new CommoditiesInfoEntity();
                    commoditiesInfoEntity.setStoreCode(twoEntity.getStoreCode());
                    commoditiesInfoEntity.setCommodityCode(twoEntity.getCommodityCode());
                    commoditiesInfoEntity.setCommodityNum(twoEntity.getCommodityNum());
                    commoditiesInfoEntity.setSpecifications(twoEntity.getSpecifications());
                    commoditiesRequestInfos.add(commoditiesInfoEntity);
                }
            }
        }

        currentOrderInfoRequestEntity.setShopCartCodes(selectCodes);
        currentOrderInfoRequestEntity.setCurrentOrderType("shopCartBuy");
        currentOrderInfoRequestEntity.setCommoditiesRequestInfos(commoditiesRequestInfos);
        return currentOrderInfoRequestEntity;
    }

    /**
     * 删除接口请求
     */
    private void delService() {
        // Sends the selectCodes that the caller's countAll has just built; the result arrives in
        // onDelProductSuccess or onDelProductFail.
        presenter.delCartProduct(selectCodes);
    }

    /**
     * 删除成功请求后删除所选中的数据
     */
    private void delLocalData() {
        for (ShopCartsStoreEntity oneEntity : carts) {
            if (oneEntity.isselect()) {
                removeParment.add(oneEntity);
            } else {
                for (ShopCartsEntity twoEntity : oneEntity.getShopCarts()) {
                    if (twoEntity.isselect()) {
                        if (removeChildren.containsKey(oneEntity)) {
                            List<ShopCartsEntity> list = removeChildren.get(oneEntity);
                            list.add(twoEntity);
                            removeChildren.put(oneEntity, list);
                        } else {
                            List<ShopCartsEntity> list = new ArrayList<>();
                            list.add(twoEntity);
                            removeChildren.put(oneEntity, list);
                        }
                    }
                }
            }
        }

        // Stores go first, so the item pass below only visits the stores that remain.
        if (removeParment.size() > 0) {
            for (ShopCartsStoreEntity oneEntity : removeParment) {
                carts.remove(oneEntity);
            }
        }

        if (removeChildren.size() > 0) {
            for (ShopCartsStoreEntity oneEntity : carts) {
                if (removeChildren.containsKey(oneEntity)) {
                    for (ShopCartsEntity twoEntity : removeChildren.get(oneEntity)) {
                        oneEntity.getShopCarts().remove(twoEntity);
                    }
                }
            }
        }
        removeParment.clear();
        removeChildren.clear();
        baseRvAdapter.notifyDataSetChanged();
    }

    /**
     * 合计和完成执行
     */
    private void doCountOrDel() {
        if (isEditAll) {
            cartRightTv.setText(getString(R.string.edit_all));
            isEditAll = false;
            doAllSelect();
            if (selectCount > 0) {
                tvDo.setText(getString(R.string.settle_account) + "(" + selectCount + ")");
            } else {
                tvDo.setText(getString(R.string.settle_account));
            }
            if (selectCount > 0) {
                tvDo.setBackgroundColor(getResources().getColor(R.color.lp_font_red));
            } else {
                tvDo.setBackgroundColor(getResources().getColor(R.color.gray_an_color));
            }
            tvTotalCount.setVisibility(View.VISIBLE);
            tvTotalMsg.setVisibility(View.VISIBLE);
        } else {
            cartRightTv.setText(getString(R.string.complete));
            isEditAll = true;
            if (selectCount > 0) {
                tvDo.setText(getString(R.string.delete) + "(" + selectCount + ")");
            } else {
                tvDo.setText(getString(R.string.delete));
            }
            tvDo.setBackgroundColor(getResources().getColor(R.color.lp_font_red));
            tvTotalCount.setVisibility(View.GONE);
            tvTotalMsg.setVisibility(View.GONE);
        }
    }

    /**
     * Merges one page of flat items into the store groups; page 1 replaces everything that came
     * before.
     */
    @Override
    public void onCartsSuccess(ShopCartsResultEntity shopCartsResultEntity) {
        if (page == 1) {
            carts.clear();
        }
        totalPage = shopCartsResultEntity.getTotalPage();
        List<ShopCartsEntity> shopCarts = shopCartsResultEntity.getShopCarts();
        if (shopCarts.size() > 0) {
            for (ShopCartsEntity shopCart : shopCarts) {
                boolean isSelect = false;
                ShopCartsStoreEntity cuncart = null;
                for (ShopCartsStoreEntity cart : carts) {
                    // Items are grouped by matching store code against existing groups, including
                    // groups from earlier pages, so a store split across pages stays one row.
                    if (shopCart.getStoreCode().equals(cart.getStoreCode())) {
                        isSelect = true;
                        cuncart = cart;
                        break;
                    }
                }
                if (isSelect) {//包含店铺
                    // The store total adds each item's unit price as it is, with no multiplication
                    // by commodityNum.
                    cuncart.setStoreTotalPrice(cuncart.getStoreTotalPrice() + shopCart.getCommodityPrice());
                    cuncart.getShopCarts().add(shopCart);
                    // A store stays selected only if it already was and the new item is selected
                    // too; for example, a store the user checked loses its check when a later page
                    // adds an unchecked item to it.
                    cuncart.setIsselect(cuncart.isselect() && shopCart.isselect());
                } else {//不包含
                    ShopCartsStoreEntity shopCartsStoreEntity = new ShopCartsStoreEntity();
                    shopCartsStoreEntity.setStoreCode(shopCart.getStoreCode());
                    shopCartsStoreEntity.setIsselect(false);
                    List<ShopCartsEntity> list = new ArrayList<>();
                    list.add(shopCart);
                    shopCartsStoreEntity.setShopCarts(list);
                    shopCartsStoreEntity.setStoreName(shopCart.getStoreName());
                    shopCartsStoreEntity.setStoreTotalPrice(shopCart.getCommodityPrice());
                    carts.add(shopCartsStoreEntity);
                }
            }

            baseRvAdapter.bindData(carts);
            baseRvAdapter.notifyDataSetChanged();
        } else {
            baseRvAdapter.notifyDataSetChanged();
        }
        // After each page the price reads zero and tv_do shows no count, whatever is currently
        // selected.
        tvTotalCount.setText(ToolValidate.setCoinStyle("￥0.00", 15,
                18));
        if (isEditAll) {
            tvDo.setText(getString(R.string.delete));
            tvDo.setBackgroundColor(getResources().getColor(R.color.lp_font_red));
        } else {
            tvDo.setText(getString(R.string.settle_account));
            tvDo.setBackgroundColor(getResources().getColor(R.color.gray_an_color));
        }
    }

    /**
     * 统计所选中的产品
     */
    private void countAll() {
        selectCodes = "";
        for (ShopCartsStoreEntity oneEntity : carts) {
            for (ShopCartsEntity twoEntity : oneEntity.getShopCarts()) {
                if (twoEntity.isselect()) {
                    if (ToolValidate.isNotEmpty(selectCodes)) {
                        selectCodes = selectCodes + "," + twoEntity.getCode();
                    } else {
                        selectCodes = selectCodes + twoEntity.getCode();
                    }
                }
            }
        }
    }

    @Override
    public void onCartsFail(String msg) {
        // Reverts the increment made by onLoadMore so that the next load asks for the same page
        // again; page 1 is never lowered.
        if (page > 1) {
            page--;
        }
    }

    /**
     * Only a true status prunes the local lists and recounts; a false status shows a toast and
     * leaves the cart as it is.
     */
    @Override
    public void onDelProductSuccess(LepinCommonResultEntity lepinCommonResultEntity) {
        ToolSweetDialog.dismissProgressDG();
        if (lepinCommonResultEntity.isStatus()) {
            ToolToast.showLong(getActivity(), getString(R.string.remove_success));
            delLocalData();
            doAllSelect();
        } else {
            ToolToast.showLong(getActivity(), getString(R.string.remove_fail));
        }

    }

    @Override
    public void onDelProductFail(String msg) {
        ToolSweetDialog.dismissProgressDG();
    }

    @Override
    public void onSettlementCartSuccess(CurrentOrderInfoEntity currentOrderInfoEntity) {
        ToolSweetDialog.dismissProgressDG();
        // Passes on the request stored when settlement was triggered, together with the server's
        // order info.
        LePinConfirmOrderActivity.start(getActivity(), currentOrderInfoEntity, currentOrderInfoRequestEntity);
    }

    @Override
    public void onSettlementCartFail(String msg) {
        ToolSweetDialog.dismissProgressDG();
    }

    /**
     * The total comes from the countMoneyProduct request sent by doAllSelect.
     */
    @Override
    public void onStatisticsSuccess(StatisticEntity statisticEntity) {
        tvTotalCount.setText(ToolValidate.setCoinStyle("￥" + statisticEntity.getTotalAmount(), 15,
                18));
    }

    @Override
    public void onStatisticsFail(String msg) {
    }

    /**
     * 刷新
     */
    @Override
    public void onRefresh() {
        cbAll.setChecked(false);
        page = 1;
        new Handler().postDelayed(new Runnable() {
            public void run() {
                if (!ConstantUtil.ISLOGIN) {
                    cartRecycle.refreshComplete();
                } else {
                    if (ToolNetwork.checkNetwork()) {
                        presenter.getCarts(page, pageSize);
                        cartRecycle.refreshComplete();
                    } else {
                        cartRecycle.refreshComplete();
                    }
                }
            }
        }, 1000);
    }

    /**
     * 加载更多
     */
    @Override
    public void onLoadMore() {
        // page is raised before the check against totalPage. Example: with totalPage 3 and page 3,
        // page becomes 4, which exceeds 3, so the list is marked as having no more pages instead
        // of sending a request.
        new Handler().postDelayed(new Runnable() {
            public void run() {
                if (!ConstantUtil.ISLOGIN) {
                    cartRecycle.loadMoreComplete();
                } else {
                    if (ToolNetwork.checkNetwork()) {
                        page++;
                        if (page <= totalPage) {
                            presenter.getCarts(page, pageSize);
                            cartRecycle.loadMoreComplete();
                        } else {
                            cartRecycle.setNoMore(true);
                            baseRvAdapter.notifyDataSetChanged();
                        }
                    } else {
                        cartRecycle.loadMoreComplete();
                    }
                }
            }
        }, 1000);
    }

    @Override
    public void onSuccess(List<FindCouponListEntity> t) {
        ToolSweetDialog.dismissProgressDG();
        getGetCouponDialog(t);

    }

    @Override
    public void onFail(String msg) {
        ToolSweetDialog.dismissProgressDG();
    }

    @Override
    public void onSelectSuccess(String str) {
        ToolToast.showLong(getActivity(), getString(R.string.receive_success));
        ToolSweetDialog.showProgressDG(mContext, getString(R.string.please_wait));
        presenter.findCoupons(conpouStoreCode);
    }

    @Override
    public void onSelectFail(String msg) {
    }


    @Override
    public void onDestroyView() {
        super.onDestroyView();
        EventBus.getDefault().unregister(this);
    }
}

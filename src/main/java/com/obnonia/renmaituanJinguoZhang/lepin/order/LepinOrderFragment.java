/*
 * Shows a paged, pull-to-refresh list of the user's orders for one request code. Each order card
 * holds its own nested list of commodities and a bottom button bar. presenter.getOrderList returns
 * each page through onSuccess, which appends to contents and rebinds the outer adapter; page and
 * totalPage are shared by onRefresh, onLoadMore, onSuccess and onFail to track paging. Button taps
 * come back through the OnBtnsClickListener methods, which find the order in contents by code and
 * then open another screen or ask the presenter to cancel, delete or complete it. The presenter's
 * success callbacks close the progress dialog and reload from page one, and a RefreshOrderEvent on
 * EventBus does the same.
 */
package com.obnonia.renmaituanJinguoZhang.lepin.order;

import android.os.Bundle;
import android.os.Handler;
import android.support.v7.widget.LinearLayoutManager;
import android.view.View;

import butterknife.BindView;

import cn.pedant.SweetAlert.SweetAlertDialog;

import com.jcodecraeer.xrecyclerview.XRecyclerView;
import com.obnonia.renmaituanJinguoZhang.R;
import com.obnonia.renmaituanJinguoZhang.base.BaseRvAdapter;
import com.obnonia.renmaituanJinguoZhang.base.BaseRvViewHolder;
import com.obnonia.renmaituanJinguoZhang.base.CompatBaseFragment;
import com.obnonia.renmaituanJinguoZhang.car.util.net.NetCallback;
import com.obnonia.renmaituanJinguoZhang.di.component.FragmentComponent;
import com.obnonia.renmaituanJinguoZhang.eventEntity.RefreshOrderEvent;
import com.obnonia.renmaituanJinguoZhang.lepin.comment.LePinAddCommentActivity;
import com.obnonia.renmaituanJinguoZhang.lepin.entity.CommentRequestEntity;
import com.obnonia.renmaituanJinguoZhang.lepin.entity.LepinCommonResultEntity;
import com.obnonia.renmaituanJinguoZhang.lepin.entity.LepinOrderOfflineEntity;
import com.obnonia.renmaituanJinguoZhang.lepin.entity.OrderCommitTypeEnum;
import com.obnonia.renmaituanJinguoZhang.lepin.entity.OrderStatusEnum;
import com.obnonia.renmaituanJinguoZhang.lepin.entity.OrderTypeEnum;
import com.obnonia.renmaituanJinguoZhang.lepin.entity.SbumitCommentEntity;
import com.obnonia.renmaituanJinguoZhang.lepin.entity.UserOrderEntity;
import com.obnonia.renmaituanJinguoZhang.lepin.entity.UserOrderListEntity;
import com.obnonia.renmaituanJinguoZhang.lepin.home.LePinJoinStateActivity;
import com.obnonia.renmaituanJinguoZhang.lepin.order.presenter.LePinOrderPrestener;
import com.obnonia.renmaituanJinguoZhang.lepin.payment.LePinPayTypeActivity;
import com.obnonia.renmaituanJinguoZhang.lepin.view.OrderCRUDView;
import com.obnonia.renmaituanJinguoZhang.logistics.ui.LogisticsActivity;
import com.obnonia.renmaituanJinguoZhang.shopCart.entity.CommoditiesInfoEntity;
import com.obnonia.renmaituanJinguoZhang.shopCart.entity.PaySubmitRequestEntity;
import com.obnonia.renmaituanJinguoZhang.util.ToolFastJson;
import com.obnonia.renmaituanJinguoZhang.util.ToolSweetDialog;
import com.obnonia.renmaituanJinguoZhang.util.ToolToast;
import com.obnonia.renmaituanJinguoZhang.widget.LepinOrderBottomBtnsView;

import de.greenrobot.event.EventBus;
import de.greenrobot.event.Subscribe;
import de.greenrobot.event.ThreadMode;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

/**
 * One instance serves as the presenter's view, the list's loading listener, the network callback
 * for order pages and the click listener for every card's bottom bar, so all of these paths lead
 * back into the same fields.
 */
public class LepinOrderFragment extends CompatBaseFragment implements OrderCRUDView, XRecyclerView.LoadingListener, NetCallback<UserOrderListEntity>, LepinOrderBottomBtnsView.OnBtnsClickListener {

    /**
     * Returns a fresh fragment. requestCode goes into every getOrderList call, so callers should
     * set it through setRequestCode before loadDataOnce runs.
     */
    public static LepinOrderFragment getInstance(String title){
        return new LepinOrderFragment();
    }
    /**
     * page is the 1-based page of the latest request and starts at 1; pagesize asks for 10 orders
     * per request.
     */
    private int page = 1,pagesize = 10;
    /**
     * Total page count from the last successful response; onLoadMore stops asking for pages once
     * page passes it.
     */
    private int totalPage;
    private LinearLayoutManager layoutManager;
    /**
     * Every order loaded so far, across all pages, in arrival order; the outer adapter shows this
     * list and every button handler searches it by order code.
     */
    private List<UserOrderEntity> contents = new ArrayList<>();
    /**
     * baseProductRvAdapter is replaced each time a card is bound, so it refers only to the inner
     * adapter of the card bound most recently.
     */
    private BaseRvAdapter baseRvAdapter,baseProductRvAdapter;
    private View emptyLl;
    @BindView(R.id.order_list)
    XRecyclerView orderList;
    /**
     * Filter sent with every order-list request; it stays null until setRequestCode is called.
     */
    private String requestCode;
    @Inject
    LePinOrderPrestener presenter;

    @Override
    public int bindLayout() {
        return R.layout.fragment_lepin_order;
    }

    @Override
    public void initParams(Bundle params) {

    }

    @Override
    public void injectFragment(FragmentComponent fragmentComponent) {
        // The injection call fills the presenter field, so it must run before setPresenter, which
        // would otherwise receive null.
        super.injectFragment(fragmentComponent);
        fragmentComponent.inject(this);
        setPresenter(presenter,this);
    }
    /**
     * PostThread delivers the event on the thread that posted it, and the handler starts a reload
     * from page one.
     */
    @Subscribe(threadMode = ThreadMode.PostThread)
    public void refreshDataEvent(RefreshOrderEvent refreshOrderEvent) {
        onRefresh();
    }

    @Override
    public void doBusiness() {

    }

    @Override
    public void loadDataOnce() {
        super.loadDataOnce();
        // First fetch, using the current page (1 at this point) and requestCode; later fetches go
        // through onRefresh and onLoadMore.
        presenter.getOrderList(this,requestCode,page,pagesize);
    }

    public void onRefreshData() {
        onRefresh();
    }

    @Override
    public void initView() {
        // Registration here is paired with unregister in onDestroyView, so refresh events reach
        // the fragment only while its view exists.
        EventBus.getDefault().register(this);
        layoutManager = new LinearLayoutManager(getActivity());
        emptyLl = findViewById(R.id.empty_view);
        emptyLl.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Tapping the empty placeholder retries the load from page one.
                onRefresh();
            }
        });
        layoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        orderList.setLayoutManager(layoutManager);
        orderList.setRefreshProgressStyle(22);
        orderList.setLoadingMoreProgressStyle(7);
        orderList.setArrowImageView(R.mipmap.iconfont_downgrey);
        orderList.setLoadingListener(this);
        // Builds baseRvAdapter, which must exist before setAdapter below.
        initRvItemData();
        orderList.setEmptyView(emptyLl);
        orderList.setAdapter(baseRvAdapter);
    }

    private void initRvItemData(){

        //设置item子控件内容
        baseRvAdapter = new BaseRvAdapter<UserOrderEntity>(getActivity(),R.layout.rvitem_lepin_order) {
            @Override
            public void convert(final BaseRvViewHolder holder, final UserOrderEntity userOrderEntity, int position) {
                holder.setTvText(R.id.store_name,userOrderEntity.getBusinessName());
                // The commodity count is turned into a string and placed into the all_count_goods
                // format.
                holder.setTvText(R.id.order_num,getString(R.string.all_count_goods,userOrderEntity.getCommodityNumber()+""));
                holder.setTvText(R.id.order_paymoney,"￥"+userOrderEntity.getActualPaymentPrice());
                holder.setTvText(R.id.order_status,userOrderEntity.getOrderStatusDescribeing());
                XRecyclerView mOrderRv = holder.getView(R.id.order_rv);
                // Each inner list gets its own new layout manager, because one RecyclerView layout
                // manager cannot be attached to two lists at once.
                layoutManager = new LinearLayoutManager(getActivity());
                layoutManager.setOrientation(LinearLayoutManager.VERTICAL);
                mOrderRv.setLayoutManager(layoutManager);
                // Paging and pull-to-refresh are turned off so that the nested list only shows the
                // order's rows and does not take over outer-list gestures.
                mOrderRv.setLoadingMoreEnabled(false);
                mOrderRv.setPullRefreshEnabled(false);
                // commodityDetails holds a JSON array. Online orders parse it as
                // CommoditiesInfoEntity rows and every other type parses it as
                // LepinOrderOfflineEntity rows, and each row type gets a matching adapter built
                // just before it.
                if (OrderTypeEnum.ON_LINE_ORDER.toString().equals(userOrderEntity.getOrderType())){
                    initOnlineProductRvItemData(userOrderEntity);
                    mOrderRv.setAdapter(baseProductRvAdapter);
                    baseProductRvAdapter.bindData(ToolFastJson.stringToList(userOrderEntity.getCommodityDetails(),CommoditiesInfoEntity.class));
                    baseProductRvAdapter.notifyDataSetChanged();
                }else {
                    initOfflineProductRvItemData(userOrderEntity);
                    mOrderRv.setAdapter(baseProductRvAdapter);
                    baseProductRvAdapter.bindData(ToolFastJson.stringToList(userOrderEntity.getCommodityDetails(),LepinOrderOfflineEntity.class));
                    baseProductRvAdapter.notifyDataSetChanged();
                }
                LepinOrderBottomBtnsView lepinOrderBottomBtnsView = holder.getView(R.id.bottom_view);
                // Passing the status, type and code lets the bar pick its buttons; its taps return
                // to the do* methods of this fragment along with this order's code.
                lepinOrderBottomBtnsView.setViewData(userOrderEntity.getOrderStatus(),userOrderEntity.getOrderType(),userOrderEntity.getCode(),LepinOrderFragment.this);

            }
        };
    }

    /**
     * userOrderEntity is captured so that every commodity row opens the detail screen of the order
     * that contains it.
     */
    private void initOnlineProductRvItemData(final UserOrderEntity userOrderEntity){

        //设置item子控件内容
        baseProductRvAdapter = new BaseRvAdapter<CommoditiesInfoEntity>(getActivity(),R.layout.rvitem_common_lepin_order) {
            @Override
            public void convert(BaseRvViewHolder holder, final CommoditiesInfoEntity commoditiesInfoEntity, int position) {
                holder.setGlideImgResource(R.id.order_icon,commoditiesInfoEntity.getCommodityImage());
                holder.setTvText(R.id.order_name,commoditiesInfoEntity.getCommodityName());
                // Flattens the specifications JSON for display, for example
                // {"color":"red","size":"L"} becomes " color : red   size : L ": quotes and commas
                // turn into spaces and braces are dropped.
                holder.setTvText(R.id.order_type,commoditiesInfoEntity.getSpecifications().replace("\"", " ").replace(",", " ").replace("{","").replace("}",""));
                holder.setTvText(R.id.order_money,"￥"+commoditiesInfoEntity.getCommodityPrice());
                holder.setTvText(R.id.order_num,"X "+commoditiesInfoEntity.getCommodityNum());
                holder.itemView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        LePinOrderDetailActivity.start(getActivity(),userOrderEntity.getCode());
                    }
                });
            }
        };
    }

    /**
     * Binds rows for orders that are not online orders. Here a row tap leads to different screens
     * depending on the order's type and status.
     */
    private void initOfflineProductRvItemData(final UserOrderEntity userOrderEntity){

        //设置item子控件内容
        baseProductRvAdapter = new BaseRvAdapter<LepinOrderOfflineEntity>(getActivity(),R.layout.rvitem_common_lepin_order) {
            @Override
            public void convert(BaseRvViewHolder holder, final LepinOrderOfflineEntity lepinOrderOfflineEntity, int position) {
                holder.setGlideImgResource(R.id.order_icon,lepinOrderOfflineEntity.getIcon());
                holder.setTvText(R.id.order_name,lepinOrderOfflineEntity.getName());
                holder.setTvText(R.id.order_type,lepinOrderOfflineEntity.getDepicting());
                holder.setTvText(R.id.order_money,"￥"+lepinOrderOfflineEntity.getPurchasePrice());
                holder.setTvText(R.id.order_num,"X "+lepinOrderOfflineEntity.getNumber());
                // The star rating replaces the spec text only for orders waiting for a comment;
                // all other statuses show the spec text and hide the rating bar.
                if (OrderStatusEnum.WAIT_COMMENT.toString().equals(userOrderEntity.getOrderStatus())){
                    if (!OrderTypeEnum.ON_LINE_ORDER.toString().equals(userOrderEntity.getOrderType())){
                        holder.setWeightRatingbar(R.id.stote_desc_rb,lepinOrderOfflineEntity.getStarLevel());
                        holder.setIsVisible(R.id.stote_desc_rb,View.VISIBLE);
                        holder.setIsVisible(R.id.order_type,View.GONE);
                    }else {
                        holder.setIsVisible(R.id.stote_desc_rb,View.GONE);
                        holder.setIsVisible(R.id.order_type,View.VISIBLE);
                    }
                }else {
                    holder.setIsVisible(R.id.stote_desc_rb,View.GONE);
                    holder.setIsVisible(R.id.order_type,View.VISIBLE);
                }

                holder.itemView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        // Local orders that are placed, waiting for payment or cancelled in any
                        // way do nothing on tap; every other local status opens the bill detail
                        // screen.
                        if (OrderTypeEnum.LOCAL_ORDER.toString().equals(userOrderEntity.getOrderType())){
                            if (OrderStatusEnum.PLACE_AN_ORDER.toString().equals(userOrderEntity.getOrderStatus()) || OrderStatusEnum.WAIT_PAYMENT.toString().equals(userOrderEntity.getOrderStatus())
                                    || OrderStatusEnum.CANCEL_ORDER.toString().equals(userOrderEntity.getOrderStatus()) || OrderStatusEnum.USER_CANCEL_ORDER.toString().equals(userOrderEntity.getOrderStatus())
                                    || OrderStatusEnum.BUSINESS_CANCEL_ORDER.toString().equals(userOrderEntity.getOrderStatus())){
                            }else {
                                LePinOfflineBillOrderDetailActivity.start(getActivity(),userOrderEntity.getCode());
                            }
                        }else {
                            // Other order types open the not-paid screen: its flag is false for
                            // placed or awaiting-payment orders and true for any of the three
                            // cancelled statuses. All remaining statuses open the offline order
                            // detail.
                            if (OrderStatusEnum.PLACE_AN_ORDER.toString().equals(userOrderEntity.getOrderStatus())|| OrderStatusEnum.WAIT_PAYMENT.toString().equals(userOrderEntity.getOrderStatus())){
                                LePinOrderNotPayActivity.start(getActivity(),userOrderEntity.getCode(),false);
                            }else if (OrderStatusEnum.CANCEL_ORDER.toString().equals(userOrderEntity.getOrderStatus()) || OrderStatusEnum.USER_CANCEL_ORDER.toString().equals(userOrderEntity.getOrderStatus())
                                    || OrderStatusEnum.BUSINESS_CANCEL_ORDER.toString().equals(userOrderEntity.getOrderStatus())){
                                LePinOrderNotPayActivity.start(getActivity(),userOrderEntity.getCode(),true);
                            }else {
                                LePinOfflineOrderDetailActivity.start(getActivity(),userOrderEntity.getCode());
                            }

                        }
                    }
                });
            }
        };
    }

    @Override
    public void onRefresh() {
        // Page is reset at once, not inside the delayed task, so the answer to this request is
        // treated as page 1 and replaces contents.
        page = 1;
        // The request is made after a 1000 ms delay, and refreshComplete is called as soon as it
        // is issued, so the spinner stops before the response arrives.
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                presenter.getOrderList(LepinOrderFragment.this,requestCode,page,pagesize);
                orderList.refreshComplete();
            }
        }, 1000);
    }

    @Override
    public void onLoadMore() {
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                // Page is raised before the check. For example, with totalPage 3 and page 3, page
                // becomes 4, 4 > 3, and the list is marked as having no more data without a
                // request.
                page += 1;
                if(page <= totalPage) {
                    presenter.getOrderList(LepinOrderFragment.this,requestCode,page,pagesize);
                    orderList.loadMoreComplete();
                }else {
                    orderList.setNoMore(true);
                    baseRvAdapter.notifyDataSetChanged();
                }
            }
        }, 1000);
    }

    @Override
    public void onSuccess(UserOrderListEntity userOrderListEntity) {

        // Page 1 replaces the whole list, and later pages append to it; onRefresh and onLoadMore
        // set page before the request, so it matches the response here.
        if(page == 1){
            contents.clear();
        }
        contents.addAll(userOrderListEntity.getContent());
        // totalPage is updated on every response, so the limit in onLoadMore follows the server's
        // latest count.
        totalPage = userOrderListEntity.getTotalPages();
        baseRvAdapter.bindData(contents);
        baseRvAdapter.notifyDataSetChanged();
    }

    @Override
    public void onFail(String msg) {
        // Undoes the increment from onLoadMore so that the next load-more asks for the same page
        // again, for example page 3 fails, page goes back to 2 and the next scroll requests 3.
        // Page 1 is never lowered.
        if (page > 1) {
            page -= 1;
        }
        // The response can arrive after the fragment is detached, when getActivity would return
        // null, so the toast is shown only while the fragment is added.
        if (isAdded()) {
            ToolToast.showShort(getActivity(), R.string.get_data_fail);
        }
    }

    public String getRequestCode() {
        return requestCode;
    }

    public void setRequestCode(String requestCode) {
        this.requestCode = requestCode;
    }

    @Override
    public void doCancle(final String orderCode, final String orderCommitType) {
        // Asks for confirmation first. On OK the dialog closes, a progress dialog opens and the
        // presenter is called, and the result comes back in onCancleOrderSuccess or
        // onCancleOrderFail.
        ToolSweetDialog.showAllClickDG(getActivity(),getString(R.string.warm_prompt),getString(R.string.is_cancle_order),getString(R.string.ok), getString(R.string.no), new SweetAlertDialog.OnSweetClickListener() {
            @Override
            public void onClick(SweetAlertDialog sweetAlertDialog) {
                sweetAlertDialog.dismissWithAnimation();
                ToolSweetDialog.showProgressDG(getActivity(),getString(R.string.please_wait));
                presenter.cancleOrder(orderCode,orderCommitType);
            }
        }, new SweetAlertDialog.OnSweetClickListener() {
            @Override
            public void onClick(SweetAlertDialog sweetAlertDialog) {
                sweetAlertDialog.dismissWithAnimation();
            }
        });
    }

    @Override
    public void doDelete(final String orderCode, final String orderCommitType) {
        // Same confirm-then-progress flow as doCancle, with the result coming back in
        // onDeleteOrderSuccess or onDeleteOrderFail.
        ToolSweetDialog.showAllClickDG(getActivity(),getString(R.string.warm_prompt),getString(R.string.is_del_order),getString(R.string.ok), getString(R.string.no), new SweetAlertDialog.OnSweetClickListener() {
            @Override
            public void onClick(SweetAlertDialog sweetAlertDialog) {
                sweetAlertDialog.dismissWithAnimation();
                ToolSweetDialog.showProgressDG(getActivity(),getString(R.string.please_wait));
                presenter.deleteOrder(orderCode,orderCommitType);
            }
        }, new SweetAlertDialog.OnSweetClickListener() {
            @Override
            public void onClick(SweetAlertDialog sweetAlertDialog) {
                sweetAlertDialog.dismissWithAnimation();
            }
        });
    }

    @Override
    public void doLogistics(String orderCode) {
        LogisticsActivity.start(getActivity(),orderCode);
    }

    @Override
    public void doGroupDetail(String orderCode) {
        // Only online orders open the group-join screen. The loop stops at the first matching
        // online order, and a matching order of another type does not stop it.
        for (UserOrderEntity userOrderEntity : contents) {
            if (userOrderEntity.getCode().equals(orderCode)){
                if (OrderTypeEnum.ON_LINE_ORDER.toString().equals(userOrderEntity.getOrderType())){
                    List<CommoditiesInfoEntity> list = ToolFastJson.stringToList(userOrderEntity.getCommodityDetails(),CommoditiesInfoEntity.class);
                    // An order with no parsed commodities opens nothing; otherwise the first
                    // commodity's code goes to the join screen together with the group code.
                    if (list.size() != 0){
                        LePinJoinStateActivity.start(getActivity(),list.get(0).getCommodityCode(),userOrderEntity.getGroupCoding());
                    }
                    break;
                }
            }
        }
    }

    @Override
    public void doRefund(String orderCode) {
        LePinBackOrderActivity.start(getActivity(),orderCode);
    }

    @Override
    public void doPayment(String orderCode) {
        // One request object is filled differently for each order type, and only the first order
        // in contents with this code is used.
        PaySubmitRequestEntity paySubmitRequestEntity = new PaySubmitRequestEntity();
        for (UserOrderEntity userOrderEntity : contents) {
            if (userOrderEntity.getCode().equals(orderCode)){
                if (OrderTypeEnum.ON_LINE_ORDER.toString().equals(userOrderEntity.getOrderType())){
                    List<CommoditiesInfoEntity> list = ToolFastJson.stringToList(userOrderEntity.getCommodityDetails(),CommoditiesInfoEntity.class);
                    // An online order with an empty commodity list opens no payment screen.
                    if (list.size() != 0){
                        paySubmitRequestEntity.setOrderCode(userOrderEntity.getBatchNo());
                        paySubmitRequestEntity.setGroupCode(userOrderEntity.getGroupCoding());
                        // The group code "not" marks an ordinary purchase; any other value, null
                        // included, sets group purchase to true.
                        if ("not".equals(userOrderEntity.getGroupCoding())){
                            paySubmitRequestEntity.setGroupPurchase(false);
                        }else {
                            paySubmitRequestEntity.setGroupPurchase(true);
                        }
                        paySubmitRequestEntity.setChannelType(OrderCommitTypeEnum.ON_LINE_ORDER.toString());
                        // Only the first commodity's code is sent, even when the order holds
                        // several.
                        paySubmitRequestEntity.setCommodityCode(list.get(0).getCommodityCode());
                        paySubmitRequestEntity.setPaymentAmount(userOrderEntity.getActualPaymentPrice());
                        LePinPayTypeActivity.start(getActivity(),paySubmitRequestEntity);
                    }
                }else if (OrderTypeEnum.LOCAL_ORDER.toString().equals(userOrderEntity.getOrderType())){
                    // The batch number, not the order code, is sent as the order code. Local
                    // orders carry no group or commodity code, so empty strings are sent.
                    paySubmitRequestEntity.setOrderCode(userOrderEntity.getBatchNo());
                    paySubmitRequestEntity.setGroupCode("");
                    paySubmitRequestEntity.setGroupPurchase(false);
                    paySubmitRequestEntity.setChannelType(OrderCommitTypeEnum.LOCAL_ORDER.toString());
                    paySubmitRequestEntity.setCommodityCode("");
                    paySubmitRequestEntity.setPaymentAmount(userOrderEntity.getActualPaymentPrice());
                    LePinPayTypeActivity.start(getActivity(),paySubmitRequestEntity);
                }else {
                    // Every type that is neither online nor local is paid through the coupon
                    // purchase channel.
                    paySubmitRequestEntity.setOrderCode(userOrderEntity.getBatchNo());
                    paySubmitRequestEntity.setGroupCode("");
                    paySubmitRequestEntity.setGroupPurchase(false);
                    paySubmitRequestEntity.setChannelType(OrderCommitTypeEnum.PURCHASE_COUPONS.toString());
                    paySubmitRequestEntity.setCommodityCode("");
                    paySubmitRequestEntity.setPaymentAmount(userOrderEntity.getActualPaymentPrice());
                    LePinPayTypeActivity.start(getActivity(),paySubmitRequestEntity);
                }
                break;
            }
        }
    }

    @Override
    public void doEvaluate(String orderCode) {
        // Builds a comment draft with every score set to the top value of 5, so the comment screen
        // opens already filled in for the order.
        SbumitCommentEntity sbumitCommentEntity = new SbumitCommentEntity();
        for (UserOrderEntity userOrderEntity : contents) {
            if (userOrderEntity.getCode().equals(orderCode)){
                sbumitCommentEntity.setOrderCode(userOrderEntity.getCode());
                List<CommentRequestEntity> comms = new ArrayList<>();
                if (OrderTypeEnum.ON_LINE_ORDER.toString().equals(userOrderEntity.getOrderType())){
                    // Online orders also get default logistics and merchant scores, and one
                    // comment entry for each commodity, keyed by commodity code.
                    sbumitCommentEntity.setLogisticsServices(5);
                    sbumitCommentEntity.setMerchantServices(5);
                    List<CommoditiesInfoEntity> list = ToolFastJson.stringToList(userOrderEntity.getCommodityDetails(),CommoditiesInfoEntity.class);
                    for (CommoditiesInfoEntity lepinOrderOnlineEntity : list) {
                        // The store code is overwritten on each pass, so the draft keeps the store
                        // of the last commodity in the list.
                        sbumitCommentEntity.setStoreCode(lepinOrderOnlineEntity.getStoreCode());
                        CommentRequestEntity commentRequestEntity = new CommentRequestEntity();
                        commentRequestEntity.setCommodityIcon(lepinOrderOnlineEntity.getCommodityImage());
                        commentRequestEntity.setCommodityCode(lepinOrderOnlineEntity.getCommodityCode());
                        commentRequestEntity.setStarLevel(5);
                        comms.add(commentRequestEntity);
                    }
                    sbumitCommentEntity.setCommentInfos(comms);
                    LePinAddCommentActivity.start(getActivity(),sbumitCommentEntity,userOrderEntity.getOrderType());
                }else {
                    List<LepinOrderOfflineEntity> list = ToolFastJson.stringToList(userOrderEntity.getCommodityDetails(),LepinOrderOfflineEntity.class);
                    // Other order types use the order's business code as the store and add
                    // environment, taste and service scores to each entry; no commodity code is
                    // set.
                    sbumitCommentEntity.setStoreCode(userOrderEntity.getBusinessCode());
                    for (LepinOrderOfflineEntity lepinOrderOfflineEntity : list) {
                        CommentRequestEntity commentRequestEntity = new CommentRequestEntity();
                        commentRequestEntity.setCommodityIcon(lepinOrderOfflineEntity.getIcon());
                        commentRequestEntity.setEnvironment(5);
                        commentRequestEntity.setTaste(5);
                        commentRequestEntity.setService(5);
                        commentRequestEntity.setStarLevel(5);
                        comms.add(commentRequestEntity);
                    }
                    sbumitCommentEntity.setCommentInfos(comms);
                    LePinAddCommentActivity.start(getActivity(),sbumitCommentEntity,userOrderEntity.getOrderType());
                }
                break;
            }
        }
    }

    @Override
    public void doReceipt(String orderCode, String orderCommitType) {
        // Confirming receipt has no confirmation dialog, so the progress dialog opens and the
        // presenter is called right away.
        ToolSweetDialog.showProgressDG(getActivity(),getString(R.string.please_wait));
        presenter.completeOrder(orderCode,orderCommitType);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Pairs with the register call in initView so that a destroyed view receives no more
        // refresh events.
        EventBus.getDefault().unregister(this);
    }

    @Override
    public void onCancleOrderSuccess(LepinCommonResultEntity lepinCommonResultEntity) {
        // Each success callback follows the same steps: close the progress dialog opened by the
        // do* method, show a toast, and reload from page one so the card shows its new status.
        ToolSweetDialog.dismissProgressDG();
        ToolToast.showShort(getActivity(),getString(R.string.cancle_success));
        onRefresh();
    }

    @Override
    public void onCancleOrderFail(String msg) {
        // On failure the progress dialog closes, but nothing is reloaded and no message is shown.
        ToolSweetDialog.dismissProgressDG();
    }

    @Override
    public void onDeleteOrderSuccess(LepinCommonResultEntity lepinCommonResultEntity) {
        ToolSweetDialog.dismissProgressDG();
        ToolToast.showShort(getActivity(),getString(R.string.delete_success));
        onRefresh();
    }

    @Override
    public void onDeleteOrderFail(String msg) {
        ToolSweetDialog.dismissProgressDG();
    }

    @Override
    public void onCompleteOrderSuccess(LepinCommonResultEntity lepinCommonResultEntity) {
        ToolSweetDialog.dismissProgressDG();
        ToolToast.showShort(getActivity(),getString(R.string.recive_success));
        onRefresh();
    }

    @Override
    public void onCompleteOrderFail(String msg) {
        ToolSweetDialog.dismissProgressDG();
    }
}

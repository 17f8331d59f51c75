/*
 * Renders the action buttons at the bottom of an order and sends their taps to a listener, both
 * driven by the order's status and type strings. setViewData stores the status, type, code and
 * listener, then onStatusJudge picks which of the three buttons show and what each says. onClick
 * later reads the same stored fields to decide which listener method a tap means, so a button's
 * label and its action come from the same status. Status and type are compared with the toString
 * of enum constants, so a null or unknown status matches nothing and falls to the last branch of
 * each chain.
 */
package com.obnonia.renmaituanJinguoZhang.widget;

import android.content.Context;
import android.support.annotation.Nullable;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.obnonia.renmaituanJinguoZhang.R;
import com.obnonia.renmaituanJinguoZhang.lepin.entity.OrderCommitTypeEnum;
import com.obnonia.renmaituanJinguoZhang.lepin.entity.OrderStatusEnum;
import com.obnonia.renmaituanJinguoZhang.lepin.entity.OrderTypeEnum;

public class LepinOrderBottomBtnsView extends LinearLayout implements View.OnClickListener {

    /**
     * Set only by setViewData; onClick calls it without a null check, so setViewData must run
     * before any button can be tapped.
     */
    private OnBtnsClickListener onBtnsClickListener;

    /**
     * Raw status and type strings matched against the toString of OrderStatusEnum and
     * OrderTypeEnum constants; orderCode is passed unchanged to every callback.
     */
    private String orderStatus;
    private String orderType;
    private String orderCode;
    /**
     * bottomBtns holds all three buttons; hiding it hides the whole bar without touching the
     * buttons' own visibility.
     */
    private LinearLayout bottomBtns;
    private TextView orderDel, orderLogistics, orderPay;

    public LepinOrderBottomBtnsView(Context context) {
        super(context);
        initView();
    }

    public LepinOrderBottomBtnsView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        initView();
    }

    public LepinOrderBottomBtnsView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView();
    }

    /**
     * Inflates the bar without a parent, keeps the container and the three buttons, and makes this
     * view the click handler of each button so every tap arrives in onClick.
     */
    private void initView() {
        View btns_order_view = LayoutInflater.from(getContext()).inflate(R.layout.lepin_common_btns, null, false);
        bottomBtns = (LinearLayout) btns_order_view.findViewById(R.id.bottom_btns);
        orderDel = (TextView) btns_order_view.findViewById(R.id.order_del);
        orderDel.setOnClickListener(this);
        orderLogistics = (TextView) btns_order_view.findViewById(R.id.order_logistics);
        orderLogistics.setOnClickListener(this);
        orderPay = (TextView) btns_order_view.findViewById(R.id.order_pay);
        orderPay.setOnClickListener(this);
        addView(btns_order_view);
    }


    /**
     * Binds one order and refreshes the bar at once; calling it again on the same view replaces
     * the old values for both labels and clicks. Example: status ALREADY_SHIPPED with type
     * ON_LINE_ORDER hides delete, shows pay as confirm_receipt and logistics as view_logistics,
     * and a tap on pay then calls doReceipt with the ON_LINE_ORDER commit type.
     */
    public void setViewData(String order_status, String order_type,
                            String order_code, OnBtnsClickListener listener) {
        onBtnsClickListener = listener;
        orderStatus = order_status;
        orderType = order_type;
        orderCode = order_code;
        onStatusJudge();
    }

    @Override
    public void onClick(View view) {
        // Dispatches on which of the three buttons was tapped; each case re-checks orderStatus in
        // the same groups onStatusJudge used to label that button.
        switch (view.getId()) {
            // The delete button means cancel only while the status is PLACE_AN_ORDER or
            // WAIT_PAYMENT, and delete for every other status. ON_LINE_ORDER and LOCAL_ORDER map
            // to the same-named commit types, and any other type, null included, maps to
            // PURCHASE_COUPONS.
            case R.id.order_del:
                //取消订单
                if (OrderStatusEnum.PLACE_AN_ORDER.toString().equals(orderStatus)
                        || OrderStatusEnum.WAIT_PAYMENT.toString().equals(orderStatus)) {
                    //下单成功、未付款
                    if (OrderTypeEnum.ON_LINE_ORDER.toString().equals(orderType)) {
                        onBtnsClickListener.doCancle(orderCode, OrderCommitTypeEnum.ON_LINE_ORDER.toString());
                    } else if (OrderTypeEnum.LOCAL_ORDER.toString().equals(orderType)) {
                        onBtnsClickListener.doCancle(orderCode, OrderCommitTypeEnum.LOCAL_ORDER.toString());
                    } else {
                        onBtnsClickListener.doCancle(orderCode, OrderCommitTypeEnum.PURCHASE_COUPONS.toString());
                    }
                } else {
                    if (OrderTypeEnum.ON_LINE_ORDER.toString().equals(orderType)) {
                        onBtnsClickListener.doDelete(orderCode, OrderCommitTypeEnum.ON_LINE_ORDER.toString());
                    } else if (OrderTypeEnum.LOCAL_ORDER.toString().equals(orderType)) {
                        onBtnsClickListener.doDelete(orderCode, OrderCommitTypeEnum.LOCAL_ORDER.toString());
                    } else {
                        onBtnsClickListener.doDelete(orderCode, OrderCommitTypeEnum.PURCHASE_COUPONS.toString());
                    }
                }
                break;
            // For WAIT_COMMENT and ALREADY_SHIPPED this button reads view_logistics and opens
            // logistics; in every other status, such as the refund statuses of non-online orders
            // where it reads view_progress, a tap calls doRefund.
            case R.id.order_logistics:
                //物流查看
                //退款
                if (OrderStatusEnum.WAIT_COMMENT.toString().equals(orderStatus)
                        || OrderStatusEnum.ALREADY_SHIPPED.toString().equals(orderStatus)) {
                    //待评价 已发货//物流查看
                    onBtnsClickListener.doLogistics(orderCode);
                } else {
                    //退款
                    onBtnsClickListener.doRefund(orderCode);
                }
                break;
            // The pay button follows its label: payment while unpaid, logistics for completed
            // orders, evaluation while awaiting a comment, receipt once shipped, and group details
            // for GROUP_START or GROUP_FAILED. Any other status passes every test and the tap does
            // nothing.
            case R.id.order_pay:
                //支付
                //确认收获
                //评价 查看物流

                if (OrderStatusEnum.PLACE_AN_ORDER.toString().equals(orderStatus)
                        || OrderStatusEnum.WAIT_PAYMENT.toString().equals(orderStatus)) {
                    //待付款
                    onBtnsClickListener.doPayment(orderCode);
                } else if (OrderStatusEnum.COMPLETE_ORDER.toString().equals(orderStatus)
                        || OrderStatusEnum.COMPLETE.toString().equals(orderStatus)) {
                    //完成//查看物流
                    onBtnsClickListener.doLogistics(orderCode);
                } else if (OrderStatusEnum.WAIT_COMMENT.toString().equals(orderStatus)) {
                    //待评价
                    if (OrderTypeEnum.ON_LINE_ORDER.toString().equals(orderType)) {
                        // Both branches make the same call, so orderType has no effect on
                        // evaluation.
                        onBtnsClickListener.doEvaluate(orderCode);
                    } else {
                        onBtnsClickListener.doEvaluate(orderCode);
                    }
                } else if (OrderStatusEnum.ALREADY_SHIPPED.toString().equals(orderStatus)) {
                    //确认收获已发货//确认收获
                    if (OrderTypeEnum.ON_LINE_ORDER.toString().equals(orderType)) {
                        onBtnsClickListener.doReceipt(orderCode, OrderCommitTypeEnum.ON_LINE_ORDER.toString());
                    } else {
                        // Every orderType other than ON_LINE_ORDER, LOCAL_ORDER included, is sent
                        // as PURCHASE_COUPONS here, unlike the cancel and delete paths that keep
                        // LOCAL_ORDER separate.
                        onBtnsClickListener.doReceipt(orderCode, OrderCommitTypeEnum.PURCHASE_COUPONS.toString());
                    }
                } else if (OrderStatusEnum.GROUP_FAILED.toString().equals(orderStatus) ||
                        OrderStatusEnum.GROUP_START.toString().equals(orderStatus)) {
                    //拼团中和拼团失败
                    onBtnsClickListener.doGroupDetail(orderCode);
                }
                break;
        }
    }

    /**
     * Maps the stored status to one layout of the bar, tested in order with the first match
     * winning. The bar is hidden for WAIT_BUSINESS_DELIVERY, NOT_USE, NOT_REFUND and any status
     * not listed, null included. Every branch that shows the bar sets the visibility of all three
     * buttons and the text of each one it shows, so rebinding a reused view with a new status
     * leaves no button or label from the previous one.
     */
    private void onStatusJudge() {
        if (OrderStatusEnum.PLACE_AN_ORDER.toString().equals(orderStatus)
                || OrderStatusEnum.WAIT_PAYMENT.toString().equals(orderStatus)) {
            //下单成功、未付款
            bottomBtns.setVisibility(VISIBLE);
            orderDel.setVisibility(VISIBLE);
            orderDel.setText(R.string.cancle_order_title);
            orderPay.setVisibility(VISIBLE);
            orderPay.setText(R.string.payment);
            orderLogistics.setVisibility(GONE);
        } else if (OrderStatusEnum.CANCEL_ORDER.toString().equals(orderStatus)
                || OrderStatusEnum.USER_CANCEL_ORDER.toString().equals(orderStatus)
                || OrderStatusEnum.BUSINESS_CANCEL_ORDER.toString().equals(orderStatus)) {
            //已取消
            bottomBtns.setVisibility(VISIBLE);
            orderDel.setVisibility(VISIBLE);
            orderDel.setText(R.string.delete_order);
            orderPay.setVisibility(GONE);
            orderLogistics.setVisibility(GONE);
        } else if (OrderStatusEnum.COMPLETE_ORDER.toString().equals(orderStatus)
                || OrderStatusEnum.COMPLETE.toString().equals(orderStatus)) {
            //完成
            bottomBtns.setVisibility(VISIBLE);
            // Completed ON_LINE_ORDER orders also show the pay button as view_logistics, which
            // onClick routes to doLogistics; other types only offer delete.
            if (OrderTypeEnum.ON_LINE_ORDER.toString().equals(orderType)) {
                //e品点购物
                orderDel.setVisibility(VISIBLE);
                orderDel.setText(R.string.delete_order);
                orderPay.setVisibility(VISIBLE);
                orderPay.setText(R.string.view_logistics);
                orderLogistics.setVisibility(GONE);
            } else {
                //本地消费点和跳转的采购券
                orderDel.setVisibility(VISIBLE);
                orderDel.setText(R.string.delete_order);
                orderPay.setVisibility(GONE);
                orderLogistics.setVisibility(GONE);
            }
        } else if (OrderStatusEnum.WAIT_COMMENT.toString().equals(orderStatus)) {
            //待评价
            bottomBtns.setVisibility(VISIBLE);
            // Awaiting a comment, every type gets delete and evaluate, and only ON_LINE_ORDER also
            // shows the logistics button as view_logistics.
            if (OrderTypeEnum.ON_LINE_ORDER.toString().equals(orderType)) {
                //e分点
                orderDel.setVisibility(VISIBLE);
                orderDel.setText(R.string.delete_order);
                orderPay.setVisibility(VISIBLE);
                orderPay.setText(R.string.evaluate);
                orderLogistics.setVisibility(VISIBLE);
                orderLogistics.setText(R.string.view_logistics);
            } else {
                //本地消费点和跳转的采购券
                orderDel.setVisibility(VISIBLE);
                orderDel.setText(R.string.delete_order);
                orderPay.setVisibility(VISIBLE);
                orderPay.setText(R.string.evaluate);
                orderLogistics.setVisibility(GONE);
            }
        } else if (OrderStatusEnum.WAIT_BUSINESS_DELIVERY.toString().equals(orderStatus)) {
            //待商家发货
            bottomBtns.setVisibility(GONE);
        } else if (OrderStatusEnum.ALREADY_SHIPPED.toString().equals(orderStatus)) {
            //已发货
            bottomBtns.setVisibility(VISIBLE);
            // Shipped orders offer no delete or cancel here: only confirm_receipt and
            // view_logistics, whatever the type.
            orderDel.setVisibility(GONE);
            orderPay.setVisibility(VISIBLE);
            orderPay.setText(R.string.confirm_receipt);
            orderLogistics.setVisibility(VISIBLE);
            orderLogistics.setText(R.string.view_logistics);
        } else if (OrderStatusEnum.NOT_USE.toString().equals(orderStatus)) {
            //未使用
            bottomBtns.setVisibility(GONE);
        } else if (OrderStatusEnum.NOT_REFUND.toString().equals(orderStatus)) {
            //未退款
            bottomBtns.setVisibility(GONE);
        } else if (OrderStatusEnum.INITIATE_REFUND.toString().equals(orderStatus) ||
                OrderStatusEnum.REFUNDING.toString().equals(orderStatus) ||
                OrderStatusEnum.WAIT_PLATFORM_CHECK.toString().equals(orderStatus) ||
                OrderStatusEnum.PLATFORM_CHECK_OK.toString().equals(orderStatus) ||
                OrderStatusEnum.WAIT_BUSINESS_CHECK.toString().equals(orderStatus) ||
                OrderStatusEnum.BUSINESS_CHECK_OK.toString().equals(orderStatus)) {
            //退款中
            bottomBtns.setVisibility(VISIBLE);
            // In the refunding, refund-success and rejected-refund groups the layout depends only
            // on type: ON_LINE_ORDER shows delete alone, while other types add the logistics
            // button as view_progress, whose tap reaches doRefund.
            if (OrderTypeEnum.ON_LINE_ORDER.toString().equals(orderType)) {
                //e分点
                orderDel.setVisibility(VISIBLE);
                orderDel.setText(R.string.delete_order);
                orderLogistics.setVisibility(GONE);
                orderPay.setVisibility(GONE);
            } else {
                //本地消费点和跳转的采购券
                orderDel.setVisibility(VISIBLE);
                orderDel.setText(R.string.delete_order);
                orderLogistics.setVisibility(VISIBLE);
                orderLogistics.setText(R.string.view_progress);
                orderPay.setVisibility(GONE);
            }
        } else if (OrderStatusEnum.REFUND_SUCCESS.toString().equals(orderStatus)) {
            //退款成功
            bottomBtns.setVisibility(VISIBLE);
            if (OrderTypeEnum.ON_LINE_ORDER.toString().equals(orderType)) {
                //e分点
                orderDel.setVisibility(VISIBLE);
                orderDel.setText(R.string.delete_order);
                orderPay.setVisibility(GONE);
                orderLogistics.setVisibility(GONE);
            } else {
                //本地消费点和跳转的采购券
                orderDel.setVisibility(VISIBLE);
                orderDel.setText(R.string.delete_order);
                orderPay.setVisibility(GONE);
                orderLogistics.setVisibility(VISIBLE);
                orderLogistics.setText(R.string.view_progress);
            }
        } else if (OrderStatusEnum.BUSINESS_REJECT.toString().equals(orderStatus) ||
                OrderStatusEnum.REFUND_FAIL.toString().equals(orderStatus) ||
                OrderStatusEnum.PLATFORM_REJECT.toString().equals(orderStatus)) {
            //退款失败、平台驳回、商家驳回
            bottomBtns.setVisibility(VISIBLE);
            if (OrderTypeEnum.ON_LINE_ORDER.toString().equals(orderType)) {
                //e分点
                orderDel.setVisibility(VISIBLE);
                orderDel.setText(R.string.delete_order);
                orderLogistics.setVisibility(GONE);
                orderPay.setVisibility(GONE);
            } else {
                //本地消费点和跳转的采购券
                orderDel.setVisibility(VISIBLE);
                orderDel.setText(R.string.delete_order);
                orderLogistics.setVisibility(VISIBLE);
                orderLogistics.setText(R.string.view_progress);
                orderPay.setVisibility(GONE);
            }
        } else if (OrderStatusEnum.GROUP_FAILED.toString().equals(orderStatus) ||
                OrderStatusEnum.GROUP_START.toString().equals(orderStatus)){
            //拼团失败、拼团中
            bottomBtns.setVisibility(VISIBLE);
            // Group orders show only the pay button as group_detail, matching the doGroupDetail
            // call in onClick.
            orderDel.setVisibility(GONE);
            orderLogistics.setVisibility(GONE);
            orderPay.setVisibility(VISIBLE);
            orderPay.setText(R.string.group_detail);
        } else {
            // An unknown or null status hides the whole bar; the buttons keep whatever visibility
            // and text they had before.
            bottomBtns.setVisibility(GONE);
        }
    }

    /**
     * Callbacks for the bar's actions, each given the stored orderCode; commitType is the toString
     * of an OrderCommitTypeEnum constant chosen from orderType in onClick.
     */
    public interface OnBtnsClickListener {
        /**
         * Called from the delete button while the status is PLACE_AN_ORDER or WAIT_PAYMENT;
         * doDelete gets every other status.
         */
        void doCancle(String orderCode, String commitType);

        void doDelete(String orderCode, String commitType);

        void doPayment(String orderCode);

        /**
         * Reached from the logistics button for WAIT_COMMENT and ALREADY_SHIPPED, and from the pay
         * button for COMPLETE_ORDER and COMPLETE.
         */
        void doLogistics(String orderCode);

        /**
         * Reached from the logistics button for any status other than WAIT_COMMENT and
         * ALREADY_SHIPPED.
         */
        void doRefund(String orderCode);

        /**
         * commitType here is only ever the ON_LINE_ORDER or PURCHASE_COUPONS value.
         */
        void doReceipt(String orderCode, String commitType);

        void doEvaluate(String orderCode);

        void doGroupDetail(String orderCode);
    }
}

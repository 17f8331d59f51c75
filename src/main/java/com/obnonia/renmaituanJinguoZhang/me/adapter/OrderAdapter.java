/*
 * Renders a user's order list as rows, choosing each row's status label and action bar from the
 * order's status, purchase type, group state and cashback fields. getView builds or reuses a row
 * holder, fills in the text and product image, and attaches click handlers. These open the order
 * detail screen, ask for confirmation before cancelling or deleting, show a shipping-reminder
 * notice, or fetch share data for an open group. Confirmation goes through clickUnderBtn, which
 * calls cancleOrderMethod or deleteOrderMethod on confirm; these send token-authenticated Retrofit
 * requests and post a refresh event on EventBus. bindData must be called before rows are needed,
 * and its list is read directly on every bind and every click.
 */
package com.obnonia.renmaituanJinguoZhang.me.adapter;

import android.app.Activity;
import android.content.Intent;
import android.graphics.drawable.BitmapDrawable;
import android.util.Log;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.BaseAdapter;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.facebook.drawee.view.SimpleDraweeView;
import com.obnonia.renmaituanJinguoZhang.R;
import com.obnonia.renmaituanJinguoZhang.common.ConstantUtil;
import com.obnonia.renmaituanJinguoZhang.home.entity.ShareHomeEntity;
import com.obnonia.renmaituanJinguoZhang.me.entity.DeleteOrderResultBean;
import com.obnonia.renmaituanJinguoZhang.me.entity.MyOrderBean;
import com.obnonia.renmaituanJinguoZhang.me.ui.OrderDetailActivity;
import com.obnonia.renmaituanJinguoZhang.util.ToolFresco;
import com.obnonia.renmaituanJinguoZhang.util.ToolProgressBar;
import com.obnonia.renmaituanJinguoZhang.util.ToolShareDialog;
import com.obnonia.renmaituanJinguoZhang.util.ToolToast;
import com.obnonia.renmaituanJinguoZhang.util.converter.DataEngine;
import com.obnonia.renmaituanJinguoZhang.util.converter.NetWorkService;
import com.obnonia.renmaituanJinguoZhang.widget.dialog.RegisterDialog;

import de.greenrobot.event.EventBus;

import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class OrderAdapter extends BaseAdapter {
    /**
     * Declared as an Activity because it is used for inflating rows, starting OrderDetailActivity,
     * building dialogs and showing toasts and progress bars.
     */
    private Activity context;
    private LayoutInflater layoutInflater;
    /**
     * The list passed to bindData, held by reference rather than copied, so later changes to the
     * caller's list show up on the next bind or click; it is null until bindData runs.
     */
    private List<MyOrderBean> result;
    /**
     * Shipping-reminder dialog, created on first use and then shared by every row; each use
     * rebuilds its content and rebinds its button.
     */
    private RegisterDialog mDialog;
    /**
     * Cancel/delete confirmation dialog, kept apart from mDialog, created lazily and shared by all
     * rows through clickUnderBtn.
     */
    private RegisterDialog mDialog_deleteorder;

    public OrderAdapter(Activity context) {
        this.context = context;
        layoutInflater = LayoutInflater.from(context);
    }

    /**
     * The raw List is stored unchecked; every element is used as a MyOrderBean, so an element of
     * another type fails only when a row reads it. This method does not call notifyDataSetChanged,
     * so the caller must trigger the redraw.
     */
    public void bindData(List data) {
        result = data;
    }

    @Override
    public int getCount() {
        // Reporting zero while unbound keeps the list view from calling getItem or getView against
        // a null list.
        return result == null ? 0 : result.size();
    }

    @Override
    public Object getItem(int i) {
        return result.get(i);
    }

    @Override
    public long getItemId(int i) {
        // The position doubles as the id, so ids follow row order rather than identifying an
        // order.
        return i;
    }


    @Override
    public View getView(final int position, View convertView, ViewGroup viewGroup) {
        UserHolder holder = null;
        // A one-element array so the anonymous listeners made in this bind can increment it. It is
        // created anew on every getView call, so the count starts at 0 each time the row is
        // rebound, for example after scrolling away and back.
        final int[] flag = {0};
        // Holder pattern: views are looked up once per inflated row and cached in the tag;
        // recycled rows skip the findViewById calls.
        if (convertView == null) {
            holder = new UserHolder();
            // With a null parent, the layout_ attributes on item_order's root are not applied to
            // the row.
            convertView = layoutInflater.inflate(R.layout.item_order,
                    null);
            holder.storeName = (TextView) convertView
                    .findViewById(R.id.tv_store_name);
            holder.orderStatus = (TextView) convertView
                    .findViewById(R.id.tv_order_status);
            holder.goodsName = (TextView) convertView
                    .findViewById(R.id.tv_goods_name);
            holder.goodsType = (TextView) convertView
                    .findViewById(R.id.tv_goods_type);
            holder.goodsMoney = (TextView) convertView
                    .findViewById(R.id.tv_goods_money);
            holder.goodsNum = (TextView) convertView
                    .findViewById(R.id.tv_goods_num);
            holder.goodsIcon = (SimpleDraweeView) convertView
                    .findViewById(R.id.dv_goods_icon);
            holder.commodityNum = (TextView) convertView
                    .findViewById(R.id.tv_commodity_num);
            holder.payValue = (TextView) convertView
                    .findViewById(R.id.tv_pay_value);
            holder.cancleOrder = (TextView) convertView
                    .findViewById(R.id.tv_cancle_order);
            holder.toPay = (TextView) convertView
                    .findViewById(R.id.tv_to_pay);
            holder.underButton = (TextView) convertView
                    .findViewById(R.id.tv_underbutton);
            holder.orderPay = (LinearLayout) convertView
                    .findViewById(R.id.ll_order_pay);
            holder.underClick = (LinearLayout) convertView
                    .findViewById(R.id.ll_pin_tuan);

            convertView.setTag(holder);
        } else {
            holder = (UserHolder) convertView.getTag();
        }
        // ordersStatus is tested first, and the single/group purchase branches at the end are
        // reached only when none of the named statuses matched. Branches that show a bar set both
        // bar visibilities and, when underClick is visible, the button text, because a recycled
        // row still carries the previous order's state.
        if ("CREATE".equals(result.get(position).getOrdersStatus())) {
            //待支付
            holder.orderStatus.setText("待支付");
            // CREATE is the only status that shows the pay/cancel bar, whose buttons are wired to
            // toPay and cancleOrder below.
            holder.orderPay.setVisibility(View.VISIBLE);
            holder.underClick.setVisibility(View.GONE);
        } else if ("CANCEL".equals(result.get(position).getOrdersStatus())) {
            //订单取消
            holder.orderStatus.setText("订单取消");
            holder.orderPay.setVisibility(View.GONE);
            // A cancelled order offers deletion; the under-button handler maps CANCEL to the
            // delete confirmation.
            holder.underClick.setVisibility(View.VISIBLE);
            holder.underButton.setText("删除订单");
        } else if ("PAYMENT".equals(result.get(position).getOrdersStatus())) {
            //支付中
            holder.orderStatus.setText("支付中");
            holder.orderPay.setVisibility(View.GONE);
            holder.underClick.setVisibility(View.GONE);
        } else if ("REFUNDED".equals(result.get(position).getOrdersStatus())) {
            // A refunded order splits on purchaseStatus ("group" or anything else), then on
            // puzzleState; only GROUP_FAIL and GROUP_SUCCESS are handled, and no refunded outcome
            // shows a button.
            if ("group".equals(result.get(position).getPurchaseStatus())) {
                if ("GROUP_FAIL".equals(result.get(position).getPuzzleState())) {
                    //拼团失败 退款中
                    holder.orderStatus.setText("拼团失败 退款中");
                    holder.orderPay.setVisibility(View.GONE);
                    holder.underClick.setVisibility(View.GONE);
                } else if ("GROUP_SUCCESS".equals(result.get(position).getPuzzleState())) {
                    //拼团成功
                    if (result.get(position).getMoneyReturnValue() <= 0) {
                        //未返现金
                        holder.orderStatus.setText("拼团成功 退款中");
                        holder.orderPay.setVisibility(View.GONE);
                        holder.underClick.setVisibility(View.GONE);
                    } else {//判断返现是否到账
                        // Reached when moneyReturnValue is above zero. A userScoreReturnStatus of
                        // 0 or 1 selects the in-progress cashback label, and any other value
                        // selects the completed one. For example, with a value of 5, status 1
                        // shows returning and status 2 shows returned.
                        if (result.get(position).getUserScoreReturnStatus() == 0 || result.get(position).getUserScoreReturnStatus() == 1) {
                            holder.orderStatus.setText("拼团成功 返现中");
                            holder.orderPay.setVisibility(View.GONE);
                            holder.underClick.setVisibility(View.GONE);
                        } else {
                            holder.orderStatus.setText("拼团成功 已返现");
                            holder.orderPay.setVisibility(View.GONE);
                            holder.underClick.setVisibility(View.GONE);
                        }

                    }
                }
            } else {
                if ("GROUP_FAIL".equals(result.get(position).getPuzzleState())) {
                    //购买失败  退款中
                    holder.orderStatus.setText("购买失败 退款中");
                    holder.orderPay.setVisibility(View.GONE);
                    holder.underClick.setVisibility(View.GONE);
                } else if ("GROUP_SUCCESS".equals(result.get(position).getPuzzleState())) {
                    //购买成功
                    if (result.get(position).getMoneyReturnValue() <= 0) {
                        //未返现金
                        holder.orderStatus.setText("购买成功 退款中");
                        holder.orderPay.setVisibility(View.GONE);
                        holder.underClick.setVisibility(View.GONE);
                    } else {//判断返现是否到账
                        if (result.get(position).getUserScoreReturnStatus() == 0 || result.get(position).getUserScoreReturnStatus() == 1) {
                            holder.orderStatus.setText("购买成功 返现中");
                            holder.orderPay.setVisibility(View.GONE);
                            holder.underClick.setVisibility(View.GONE);
                        } else {
                            holder.orderStatus.setText("购买成功 已返现");
                            holder.orderPay.setVisibility(View.GONE);
                            holder.underClick.setVisibility(View.GONE);
                        }

                    }
                }
            }
        } else if ("CLOSE".equals(result.get(position).getOrdersStatus())) {
            // CLOSE mirrors the REFUNDED split, but most outcomes here expose the delete button.
            // In the group case with cashback still in progress, the bar is hidden.
            if ("group".equals(result.get(position).getPurchaseStatus())) {
                if ("GROUP_FAIL".equals(result.get(position).getPuzzleState())) {
                    //拼团失败  已退款
                    holder.orderStatus.setText("拼团失败 已退款");
                    holder.orderPay.setVisibility(View.GONE);
                    holder.underClick.setVisibility(View.VISIBLE);
                    holder.underButton.setText("删除订单");
                } else if ("GROUP_SUCCESS".equals(result.get(position).getPuzzleState())) {
                    //拼团成功
                    if (result.get(position).getMoneyReturnValue() <= 0) {
                        //未返现金
                        holder.orderStatus.setText("拼团成功 已退款");
                        holder.orderPay.setVisibility(View.GONE);
                        holder.underClick.setVisibility(View.VISIBLE);
                        holder.underButton.setText("删除订单");
                    } else {//判断返现是否到账
                        if (result.get(position).getUserScoreReturnStatus() == 0 || result.get(position).getUserScoreReturnStatus() == 1) {
                            holder.orderStatus.setText("拼团成功 返现中");
                            holder.orderPay.setVisibility(View.GONE);
                            holder.underClick.setVisibility(View.GONE);

                        } else {
                            holder.orderStatus.setText("拼团成功 已返现");
                            holder.orderPay.setVisibility(View.GONE);
                            holder.underClick.setVisibility(View.VISIBLE);
                            holder.underButton.setText("删除订单");
                        }
                    }
                }
            } else {
                if ("GROUP_FAIL".equals(result.get(position).getPuzzleState())) {
                    //购买失败,已退款
                    holder.orderStatus.setText("购买失败,已退款");
                    holder.orderPay.setVisibility(View.GONE);
                    holder.underClick.setVisibility(View.VISIBLE);
                    holder.underButton.setText("删除订单");
                } else if ("GROUP_SUCCESS".equals(result.get(position).getPuzzleState())) {
                    //购买成功
                    if (result.get(position).getMoneyReturnValue() <= 0) {
                        //未返现金
                        holder.orderStatus.setText("购买成功 已退款");
                        holder.orderPay.setVisibility(View.GONE);
                        holder.underClick.setVisibility(View.VISIBLE);
                        holder.underButton.setText("删除订单");
                    } else {//判断返现是否到账
                        // Unlike the group branch above, the non-group in-progress cashback case
                        // still shows the delete button.
                        if (result.get(position).getUserScoreReturnStatus() == 0 || result.get(position).getUserScoreReturnStatus() == 1) {
                            holder.orderStatus.setText("购买成功 返现中");
                            holder.orderPay.setVisibility(View.GONE);
                            holder.underClick.setVisibility(View.VISIBLE);
                            holder.underButton.setText("删除订单");
                        } else {
                            holder.orderStatus.setText("购买成功 已返现");
                            holder.orderPay.setVisibility(View.GONE);
                            holder.underClick.setVisibility(View.VISIBLE);
                            holder.underButton.setText("删除订单");
                        }

                    }
                }
            }
        } else if ("CLOSE_FAIL".equals(result.get(position).getOrdersStatus())) {
            //退款中
            holder.orderStatus.setText("退款中");
            holder.orderPay.setVisibility(View.GONE);
            holder.underClick.setVisibility(View.GONE);
        } else if ("LOGISTICS".equals(result.get(position).getOrdersStatus())) {
            //待收货
            holder.orderStatus.setText("待收货");
            holder.orderPay.setVisibility(View.GONE);
            holder.underClick.setVisibility(View.GONE);
        } else if ("single".equals(result.get(position).getPurchaseStatus())) {
            //单独购买 付款成功
            holder.orderStatus.setText("付款成功");
            holder.underClick.setVisibility(View.VISIBLE);
            holder.orderPay.setVisibility(View.GONE);
            holder.underButton.setText("提醒发货");
        } else if ("group".equals(result.get(position).getPurchaseStatus())) {
            // GROUP_START offers inviting friends, which the click handler serves through
            // shareData; GROUP_SUCCESS offers the shipping reminder.
            if ("GROUP_START".equals(result.get(position).getPuzzleState())) {
                //拼团中
                holder.orderStatus.setText("拼团中");
                holder.underClick.setVisibility(View.VISIBLE);
                holder.orderPay.setVisibility(View.GONE);
                holder.underButton.setText("邀请好友拼团");
            } else if ("GROUP_FAIL".equals(result.get(position).getPuzzleState())) {
                //拼团失败
                holder.orderStatus.setText("拼团失败");
                holder.orderPay.setVisibility(View.GONE);
                holder.underClick.setVisibility(View.GONE);
            } else if ("GROUP_SUCCESS".equals(result.get(position).getPuzzleState())) {
                //拼团成功
                holder.orderStatus.setText("拼团成功");
                holder.orderPay.setVisibility(View.GONE);
                holder.underClick.setVisibility(View.VISIBLE);
                holder.underButton.setText("提醒发货");
            }
        }

        // These fields are filled for every status after the branch chain. buyNumber appears
        // twice: a value of 3 shows "x3" on the goods line and "共3件商品" in the summary.
        holder.storeName.setText(result.get(position).getShopName());
        holder.goodsName.setText(result.get(position).getCommodityName());
        holder.goodsType.setText(result.get(position).getCiaName());
        // Plain string concatenation, so the price shows in the getter value's default text form
        // with no currency formatting applied.
        holder.goodsMoney.setText("￥" + result.get(position).getShopPrice());
        holder.goodsNum.setText("x" + result.get(position).getBuyNumber());
        holder.commodityNum.setText("共" + result.get(position).getBuyNumber() + "件商品");
        holder.payValue.setText("实付: ￥" + result.get(position).getPaymentAmount());

        // Image loading is handed to the Fresco helper with the commodity image value as given.
        ToolFresco.frescoDisplayImage(holder.goodsIcon, result.get(position).getCommodityImage());
        // Listeners are recreated on every bind and capture this position, so a recycled row's
        // handlers refer to the order it currently shows.
        holder.toPay.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // toPay does not pay directly; it opens the detail screen with the order code
                // under "ordersCode", the same extra the whole-row click sends.
                Intent orderIntent = new Intent(context, OrderDetailActivity.class);
                orderIntent.putExtra("ordersCode", result.get(position).getOrdersCode());
                context.startActivity(orderIntent);
            }
        });
        holder.cancleOrder.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The empty-string prefix turns the order code into a String whatever its type; a
                // null code becomes the text "null".
                clickUnderBtn("" + result.get(position).getOrdersCode(), "cancle");
            }
        });
        holder.underButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The handler branches on ordersStatus: SUCCESS leads to the reminder or share
                // path, CANCEL and CLOSE lead to delete confirmation, and every other status
                // ignores the tap.
                if ("SUCCESS".equals(result.get(position).getOrdersStatus())) {
                    if ("single".equals(result.get(position).getPurchaseStatus())) {
                        // The first tap since this bind shows the reminder-sent dialog. Later taps
                        // see flag[0] ≥ 1 and show the 24-hour notice. No request is sent for the
                        // reminder in either case.
                        if (flag[0] < 1) {
                            if (mDialog == null) {
                                mDialog = new RegisterDialog(context);
                            }
                            // Per Android's Dialog, setCanceledOnTouchOutside(true) turns
                            // cancelable back on, so after these two calls both the back key and
                            // an outside tap close the dialog.
                            mDialog.setCancelable(false);
                            mDialog.show();
                            mDialog.setCanceledOnTouchOutside(true);
                            Window window = mDialog.getWindow();
                            // The content is set on the window after show, replacing the dialog's
                            // layout, so the title, text and button views are new on every show
                            // and must be rebound.
                            window.setContentView(R.layout.dialog_tixingfahuo);
                            window.setGravity(Gravity.CENTER);
                            // An empty BitmapDrawable draws nothing, so only the layout's own
                            // background is visible around the content.
                            window.setBackgroundDrawable(new BitmapDrawable());
                            // Clearing these flags lets views inside the dialog take focus and
                            // interact with the input method.
                            window.clearFlags(
                                    WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE | WindowManager.LayoutParams.FLAG_ALT_FOCUSABLE_IM
                            );
                            TextView title = (TextView) window.findViewById(R.id.tv_title);
                            TextView text = (TextView) window.findViewById(R.id.tv_text);
                            TextView sure = (TextView) window.findViewById(R.id.tv_click_srue);
                            title.setText("提醒发货成功");
                            text.setText("卖家已经收到提醒了，请耐心等待~");

                            sure.setOnClickListener(new View.OnClickListener() {
                                @Override
                                public void onClick(View v) {
                                    mDialog.dismiss();
                                }
                            });
                            // Marks the reminder as shown, so the next tap on this bound row takes
                            // the notice branch.
                            flag[0]++;


                        } else {
                            // Same dialog setup as the branch above, with only the title and text
                            // changed.
                            if (mDialog == null) {
                                mDialog = new RegisterDialog(context);
                            }
                            mDialog.setCancelable(false);
                            mDialog.show();
                            mDialog.setCanceledOnTouchOutside(true);
                            Window window = mDialog.getWindow();
                            window.setContentView(R.layout.dialog_tixingfahuo);
                            window.setGravity(Gravity.CENTER);
                            window.setBackgroundDrawable(new BitmapDrawable());
                            window.clearFlags(
                                    WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE | WindowManager.LayoutParams.FLAG_ALT_FOCUSABLE_IM
                            );
                            TextView title = (TextView) window.findViewById(R.id.tv_title);
                            TextView text = (TextView) window.findViewById(R.id.tv_text);
                            TextView sure = (TextView) window.findViewById(R.id.tv_click_srue);
                            title.setText("温馨提示");
                            text.setText("24小时内不能重复提醒");
                            sure.setOnClickListener(new View.OnClickListener() {
                                @Override
                                public void onClick(View v) {
                                    mDialog.dismiss();
                                }
                            });

                        }
                    } else if ("group".equals(result.get(position).getPurchaseStatus())) {
                        if ("group".equals(result.get(position).getPurchaseStatus())) {

                            // Only GROUP_START and GROUP_SUCCESS act. The progress bar shown here
                            // is closed by shareData in both its success and failure callbacks.
                            if ("GROUP_START".equals(result.get(position).getPuzzleState())) {
                                ToolProgressBar.showProgressBar(context, "请等待...");
                                // The share target is identified by groupCoding, not ordersCode.
                                shareData("group", result.get(position).getGroupCoding());

                            } else if ("GROUP_SUCCESS".equals(result.get(position).getPuzzleState())) {

                                // Uses the same per-bind counter as the single-purchase path, so
                                // the first tap shows the success dialog and later taps show the
                                // notice.
                                if (flag[0] < 1) {
                                    if (mDialog == null) {
                                        mDialog = new RegisterDialog(context);
                                    }
                                    mDialog.setCancelable(false);
                                    mDialog.show();
                                    mDialog.setCanceledOnTouchOutside(true);
                                    Window window = mDialog.getWindow();
                                    window.setContentView(R.layout.dialog_tixingfahuo);
                                    window.setGravity(Gravity.CENTER);
                                    window.setBackgroundDrawable(new BitmapDrawable());
                                    window.clearFlags(
                                            WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE | WindowManager.LayoutParams.FLAG_ALT_FOCUSABLE_IM
                                    );
                                    TextView title = (TextView) window.findViewById(R.id.tv_title);
                                    TextView text = (TextView) window.findViewById(R.id.tv_text);
                                    TextView sure = (TextView) window.findViewById(R.id.tv_click_srue);
                                    title.setText("提醒发货成功");
                                    text.setText("卖家已经收到提醒了，请耐心等待~");
                                    sure.setOnClickListener(new View.OnClickListener() {
                                        @Override
                                        public void onClick(View v) {
                                            mDialog.dismiss();
                                        }
                                    });
                                    flag[0]++;

                                } else {
                                    if (mDialog == null) {
                                        mDialog = new RegisterDialog(context);
                                    }
                                    mDialog.setCancelable(false);
                                    mDialog.show();
                                    mDialog.setCanceledOnTouchOutside(true);
                                    Window window = mDialog.getWindow();
                                    window.setContentView(R.layout.dialog_tixingfahuo);
                                    window.setGravity(Gravity.CENTER);
                                    window.setBackgroundDrawable(new BitmapDrawable());
                                    window.clearFlags(
                                            WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE | WindowManager.LayoutParams.FLAG_ALT_FOCUSABLE_IM
                                    );
                                    TextView title = (TextView) window.findViewById(R.id.tv_title);
                                    TextView text = (TextView) window.findViewById(R.id.tv_text);
                                    TextView sure = (TextView) window.findViewById(R.id.tv_click_srue);
                                    title.setText("温馨提示");
                                    text.setText("24小时内不能重复提醒");

                                    sure.setOnClickListener(new View.OnClickListener() {
                                        @Override
                                        public void onClick(View v) {
                                            mDialog.dismiss();
                                        }
                                    });

                                }
                            }
                        }

                    }


                } else if ("CANCEL".equals(result.get(position).getOrdersStatus())) {
                    // CANCEL and CLOSE both lead to the delete confirmation, matching the rows
                    // that show the delete label.
                    clickUnderBtn("" + result.get(position).getOrdersCode(), "delete");
                } else if ("CLOSE".equals(result.get(position).getOrdersStatus())) {
                    clickUnderBtn("" + result.get(position).getOrdersCode(), "delete");

                }
            }
        });
        // A tap anywhere else on the row opens the same detail screen; the buttons with their own
        // listeners handle their own taps.
        convertView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent orderIntent = new Intent(context, OrderDetailActivity.class);
                orderIntent.putExtra("ordersCode", result.get(position).getOrdersCode());
                context.startActivity(orderIntent);
            }
        });


        return convertView;
    }


    /**
     * Holds one row's view references, filled once at inflation and reused through the row's tag.
     */
    class UserHolder {

        private TextView storeName;
        private TextView orderStatus;
        private TextView goodsName;
        private TextView goodsType;
        private TextView goodsMoney;
        private TextView goodsNum;
        private TextView toPay;
        private SimpleDraweeView goodsIcon;
        private TextView commodityNum;
        private TextView payValue;
        private TextView cancleOrder;
        private TextView underButton;
        private LinearLayout orderPay;
        private LinearLayout underClick;


    }


    /**
     * Type is "cancle" or "delete"; any other value leaves the layout's default text and makes
     * confirm only dismiss. Because the dialog is shared, both buttons are rebound on each call
     * and capture the latest id and type.
     */
    private void clickUnderBtn(final String id, final String type) {
        if (mDialog_deleteorder == null) {
            mDialog_deleteorder = new RegisterDialog(context);
        }
        mDialog_deleteorder.setCancelable(false);
        mDialog_deleteorder.show();
        mDialog_deleteorder.setCanceledOnTouchOutside(true);
        Window window = mDialog_deleteorder.getWindow();
        window.setContentView(R.layout.dialog_cancleorder);
        window.setGravity(Gravity.CENTER);
        window.setBackgroundDrawable(new BitmapDrawable());
        window.clearFlags(
                WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE | WindowManager.LayoutParams.FLAG_ALT_FOCUSABLE_IM
        );
        TextView text = (TextView) window.findViewById(R.id.tv_text);
        TextView cancle = (TextView) window.findViewById(R.id.tv_cancle);
        TextView sure = (TextView) window.findViewById(R.id.tv_sure);
        // The message depends only on type; the order code is not shown to the user.
        if ("cancle".equals(type)) {
            text.setText("确认取消订单?");
        } else if ("delete".equals(type)) {
            text.setText("确认删除订单?");
        }
        cancle.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                mDialog_deleteorder.dismiss();
            }
        });
        sure.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The dialog closes before the request starts, and no progress indicator is shown
                // while it runs.
                mDialog_deleteorder.dismiss();
                if ("cancle".equals(type)) {
                    cancleOrderMethod(id);
                } else if ("delete".equals(type)) {
                    deleteOrderMethod(id);
                }
            }
        });


    }

    /**
     * 取消订单
     */
    private void cancleOrderMethod(String id) {
        // Logs the order code at error level under the tag "id".
        Log.e("id", id);
        // The token is read from ConstantUtil at call time and sent with a "Bearer " prefix; the
        // request runs asynchronously via enqueue.
        NetWorkService netWorkService = DataEngine.getServiceApiByClass(NetWorkService.class);
        Call<MyOrderBean> cancleOrderResult = netWorkService.cancleOrder("Bearer " + ConstantUtil.TOKEN, id);
        // Retrofit calls onResponse for any HTTP reply, including error codes. So the refresh
        // event follows every reply, and the toast only a successful one.
        cancleOrderResult.enqueue(new Callback<MyOrderBean>() {

            @Override
            public void onResponse(Call<MyOrderBean> call, Response<MyOrderBean> response) {
                EventBus.getDefault().post("MyOrderActivityRefresh");
                if (response.isSuccessful()) {
                    ToolToast.showShort(context, "取消订单成功");
                }
            }

            // On a network failure nothing is posted or shown, so the list keeps its current
            // state.
            @Override
            public void onFailure(Call<MyOrderBean> call, Throwable t) {

            }
        });
    }


/**
     * 删除订单
     */
    private void deleteOrderMethod(String id) {
        // Follows the same request pattern as cancellation with a different response type and no
        // logging.
        NetWorkService netWorkService = DataEngine.getServiceApiByClass(NetWorkService.class);
        Call<DeleteOrderResultBean> deleteOrderResult = netWorkService.deleteOrder("Bearer " + ConstantUtil.TOKEN, id);
        deleteOrderResult.enqueue(new Callback<DeleteOrderResultBean>() {

            @Override
            public void onResponse(Call<DeleteOrderResultBean> call, Response<DeleteOrderResultBean> response) {
                // As with cancellation, the refresh event is posted for any HTTP reply, and the
                // toast appears only for a successful status.
                EventBus.getDefault().post("MyOrderActivityRefresh");
                if (response.isSuccessful()) {
                    ToolToast.showShort(context, "删除订单成功");
                }
            }

            @Override
            public void onFailure(Call<DeleteOrderResultBean> call, Throwable t) {

            }
        });
    }




    /**
     * Public and sends no token, unlike cancel and delete. The caller shows the progress bar
     * first, and each callback here closes it.
     */
    public void shareData(String share, String activityCoding) {
            Call<com.obnonia.renmaituanJinguoZhang.home.entity.ShareHomeEntity> shareDataResult = DataEngine.getServiceApiByClass(NetWorkService.class).getShareData(share, activityCoding);
            shareDataResult.enqueue(new Callback<ShareHomeEntity>() {

                @Override
            public void onResponse(Call<ShareHomeEntity> call, Response<ShareHomeEntity> response) {
                    // The body is null for an unsuccessful reply or an empty body; then no share
                    // dialog appears, but the progress bar is still closed.
                    ShareHomeEntity shareEntity = response.body();
                    if (shareEntity != null){
                        // The share dialog is built from the reply's URL, title, image and
                        // content, in that order.
                        ToolShareDialog toolShareDialog = new ToolShareDialog(context, shareEntity.getShareUrl(), shareEntity.getShareTitle(), shareEntity.getShareImage(), shareEntity.getShareContent());
                    toolShareDialog.showDialog();
                }
                ToolProgressBar.closeProgressBar();
                }

                @Override
            public void onFailure(Call<ShareHomeEntity> call, Throwable t) {
                ToolProgressBar.closeProgressBar();
                }
            });
        }

}

/*
 * Binds a list of trip order beans to rows of a list view, one my_trip_item row per order. getView
 * reuses recycled rows through a ViewHolder kept in each row's tag. It maps each order's vehicle
 * type to an icon, and its order status and pay status to a state label, colours, an amount text
 * and a pay button. Tapping the pay button opens CarOrderPayActivity for that order's code.
 * Tapping anywhere on the row reports its position to the ClickCallback given to the constructor.
 */
package com.obnonia.renmaituanJinguoZhang.car.adapter;

import android.content.Context;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.obnonia.renmaituanJinguoZhang.R;
import com.obnonia.renmaituanJinguoZhang.car.entity.CarOrderEnum;
import com.obnonia.renmaituanJinguoZhang.car.entity.IntegralStateEnum;
import com.obnonia.renmaituanJinguoZhang.car.entity.UserTripOrderEntity;
import com.obnonia.renmaituanJinguoZhang.car.entity.VehicleTypeEnum;
import com.obnonia.renmaituanJinguoZhang.car.ui.CarOrderPayActivity;
import com.obnonia.renmaituanJinguoZhang.car.ui.driver.accout.model.ClickCallback;
import com.obnonia.renmaituanJinguoZhang.util.ToolDate;
import com.obnonia.renmaituanJinguoZhang.util.ToolValidate;

import java.util.List;

public class UserTripAdapter extends BaseAdapter {
    private Context context;
    /**
     * Held by reference, not copied, so later edits the caller makes to this same list change what
     * getCount and getView see; it must not be null, since getCount calls size on it without a
     * check.
     */
    private List<UserTripOrderEntity.TradeOrdersBean> tradeOrderList;
    /**
     * Receives every row tap as ItemClick with the fixed tag "itemClick" and the row position; it
     * must be non-null, because getView calls it without a check.
     */
    private ClickCallback clickCallback;


    public UserTripAdapter(Context context, List<UserTripOrderEntity.TradeOrdersBean> tradeOrderList, ClickCallback clickCallback) {
        this.context = context;
        this.tradeOrderList = tradeOrderList;
        this.clickCallback = clickCallback;
    }

    @Override
    public int getCount() {
        return tradeOrderList.size();
    }

    @Override
    public UserTripOrderEntity.TradeOrdersBean getItem(int position) {
        return null;
    }

    @Override
    public long getItemId(int position) {
        // The position doubles as the row id, so an id keeps pointing at the same order only while
        // the list keeps its order.
        return position;
    }

    @Override
    public View getView(final int position, View view, ViewGroup viewGroup) {

        ViewHolder holder;
        // A row view handed back by the list already carries its ViewHolder in its tag, so the
        // findViewById lookups run only once for each inflated row.
        if (view == null) {
            holder = new ViewHolder();
            view = LayoutInflater.from(context).inflate(
                    R.layout.my_trip_item, null);
            holder.free_ll = (LinearLayout) view.findViewById(R.id.free_ll);
            holder.button_pay = (Button) view.findViewById(R.id.button_pay);
            holder.imageView_tripType = (ImageView) view.findViewById(R.id.imageView_tripType);
            holder.textView_discountState = (TextView) view.findViewById(R.id.textView_discountState);
            holder.textView_orderState = (TextView) view.findViewById(R.id.textView_orderState);
            holder.textView_tripTime = (TextView) view.findViewById(R.id.textView_tripTime);
            holder.textView_ohter = (TextView) view.findViewById(R.id.textView_ohter);
            holder.textView_tripState = (TextView) view.findViewById(R.id.textView_tripState);
            holder.textView_whereStart = (TextView) view.findViewById(R.id.textView_whereStart);
            holder.textView_whereEnd = (TextView) view.findViewById(R.id.textView_whereEnd);
            holder.free_ll = (LinearLayout) view.findViewById(R.id.free_ll);


            // Storing the holder in the tag is what lets the else branch recover it when this row
            // is recycled for another position.
            view.setTag(holder);

        } else {
            holder = (ViewHolder) view.getTag();
        }

        // A null entry skips all of the field binding below but still gets the row click listener
        // at the end of the method.
        final UserTripOrderEntity.TradeOrdersBean entity = tradeOrderList.get(position);
        if (entity != null) {

            // textView_orderState is hidden on every bind, and nothing later in this method shows
            // it again.
            holder.textView_orderState.setVisibility(View.GONE);

            //设置订单类型图标
            if (ToolValidate.isNotEmpty(entity.getVehicleType())) {
                // The vehicle type string is compared with the string form of each VehicleTypeEnum
                // constant; a value that matches none of the three sets no icon in this bind.
                if (VehicleTypeEnum.EXPRESS_BUS.toString().equals(entity.getVehicleType())) {
                    holder.imageView_tripType.setImageResource(R.mipmap.quick_car);
                } else if (VehicleTypeEnum.SPECIAL_TRAN.toString().equals(entity.getVehicleType())) {
                    holder.imageView_tripType.setImageResource(R.mipmap.special_car);
                } else if (VehicleTypeEnum.TAXI.toString().equals(entity.getVehicleType())) {
                    holder.imageView_tripType.setImageResource(R.mipmap.taxi_car);
                }
            }

            // The points strip is hidden first and turned back on only for a finished order whose
            // pay status is not "UN_PAY" and that was not paid with "integral", so rows in every
            // other state never show it.
            holder.free_ll.setVisibility(View.GONE);


            if (ToolValidate.isNotEmpty(entity.getOrderStatus())) {
                // The status is matched against CarOrderEnum names, because those constants keep
                // the default enum toString; for example "IN_SERVICE" selects the 行程中 label with
                // the amount in red.
                if (CarOrderEnum.CANCEL_ORDER.toString().equals(entity.getOrderStatus())) {
                    // A cancelled order whose pay status is "UN_PAY" shows the pay button and a
                    // red 未支付 label; any other pay status, null included, shows 已取消 in light gray
                    // with the button hidden.
                    if("UN_PAY".toString().equals(entity.getPayStatus())){
                        holder.button_pay.setVisibility(View.VISIBLE);
                        holder.button_pay.setText("支付");
                        holder.textView_ohter.setText("￥" + entity.getAmount());
                        holder.textView_ohter.setTextColor(context.getResources().getColor(R.color.red_color));
                        holder.textView_tripState.setText("未支付");
                        holder.textView_tripState.setTextColor(context.getResources().getColor(R.color.red_color));
                    }else{
                        holder.button_pay.setVisibility(View.GONE);
                        holder.textView_ohter.setText("￥" + entity.getAmount());
                        holder.textView_ohter.setTextColor(context.getResources().getColor(R.color.red_color));
                        holder.textView_tripState.setText("已取消");
                        holder.textView_tripState.setTextColor(context.getResources().getColor(R.color.gray_light_color));
                    }
                } else if (CarOrderEnum.IS_RECEIVED.toString().equals(entity.getOrderStatus())) {
                    // An accepted reservation clears the amount text and reads 待出发, while an
                    // accepted order that is not a reservation shows its amount and reads 已接单.
                    if (entity.isBespeak()) {
                        holder.button_pay.setVisibility(View.GONE);
                        holder.textView_ohter.setText("");
                        holder.textView_ohter.setTextColor(context.getResources().getColor(R.color.red_color));
                        holder.textView_tripState.setText("待出发");
                        holder.textView_tripState.setTextColor(context.getResources().getColor(R.color.gray_light_color));
                    } else {
                        holder.button_pay.setVisibility(View.GONE);
                        holder.textView_ohter.setText("￥" + entity.getAmount());
                        holder.textView_ohter.setTextColor(context.getResources().getColor(R.color.red_color));
                        holder.textView_tripState.setText("已接单");
                        holder.textView_tripState.setTextColor(context.getResources().getColor(R.color.gray_light_color));

                    }

                } else if (CarOrderEnum.DRIVER_ARRIVAL.toString().equals(entity.getOrderStatus())) {
                    holder.button_pay.setVisibility(View.GONE);
                    holder.textView_ohter.setText("￥" + entity.getAmount());
                    holder.textView_ohter.setTextColor(context.getResources().getColor(R.color.red_color));
                    holder.textView_tripState.setText("司机已到达");
                    holder.textView_tripState.setTextColor(context.getResources().getColor(R.color.gray_light_color));
                } else if (CarOrderEnum.IN_SERVICE.toString().equals(entity.getOrderStatus())) {
                    holder.button_pay.setVisibility(View.GONE);
                    holder.textView_ohter.setText("￥" + entity.getAmount());
                    holder.textView_ohter.setTextColor(context.getResources().getColor(R.color.red_color));
                    holder.textView_tripState.setText("行程中");
                    holder.textView_tripState.setTextColor(context.getResources().getColor(R.color.gray_light_color));
                } else if (CarOrderEnum.IS_FINISHED.toString().equals(entity.getOrderStatus())) {
                    // Finished orders split the same way as cancelled ones: "UN_PAY" shows the pay
                    // button and 未支付, and any other pay status shows 已完成.
                    if("UN_PAY".equals(entity.getPayStatus())){
                        holder.button_pay.setVisibility(View.VISIBLE);
                        holder.button_pay.setText("支付");
                        holder.textView_ohter.setText("￥" + entity.getAmount());
                        holder.textView_ohter.setTextColor(context.getResources().getColor(R.color.red_color));
                        holder.textView_tripState.setText("未支付");
                        holder.textView_tripState.setTextColor(context.getResources().getColor(R.color.red_color));
                    }else{
                        holder.button_pay.setVisibility(View.GONE);
                        holder.textView_ohter.setText("￥" + entity.getAmount());
                        holder.textView_ohter.setTextColor(context.getResources().getColor(R.color.red_color));
                        holder.textView_tripState.setText("已完成");
                        holder.textView_tripState.setTextColor(context.getResources().getColor(R.color.gray_light_color));

                        //非积分支付时显示积分状态
                        if(!"integral".equals(entity.getPaymentType())) {

                            holder.free_ll.setVisibility(View.VISIBLE);

                            // If the integral state is empty, the strip stays visible and no
                            // background is chosen in this bind.
                            if (ToolValidate.isNotEmpty(entity.getIntegralState())) {

                                // NOT_THAW gets the unfreeze image, while THAW and PLAYED both get
                                // the freezed image.
                                if (IntegralStateEnum.NOT_THAW.toString().equals(entity.getIntegralState())) {

                                    holder.textView_discountState.setBackgroundResource(R.mipmap.unfreeze);

                                } else if (IntegralStateEnum.THAW.toString().equals(entity.getIntegralState())) {

                                    holder.textView_discountState.setBackgroundResource(R.mipmap.freezed);

                                } else if (IntegralStateEnum.PLAYED.toString().equals(entity.getIntegralState())) {

                                    holder.textView_discountState.setBackgroundResource(R.mipmap.freezed);

                                } else if (IntegralStateEnum.PLAYED.toString().equals(entity.getIntegralState())) {

                                    holder.textView_discountState.setBackgroundResource(R.mipmap.freezed);

                                }else if(IntegralStateEnum.NOT_INTEGRAL.toString().equals(entity.getIntegralState())){

                                    // NOT_INTEGRAL and any state not matched above hide the strip
                                    // again, so only NOT_THAW, THAW and PLAYED leave it showing.
                                    holder.free_ll.setVisibility(View.GONE);
                                }
                                else {

                                    holder.free_ll.setVisibility(View.GONE);

                                }

                            }
                        }
                    }
                }
            }


            // Time and both addresses are set for every non-null entry whatever its status; the
            // order time text comes from ToolDate.getCarOeder.
            holder.textView_tripTime.setText(ToolDate.getCarOeder(entity.getOrderTime()));
            holder.textView_whereStart.setText(entity.getStartAddress());
            holder.textView_whereEnd.setText(entity.getEndAddress());

            // A new listener is attached on each bind, so the entity it captures belongs to this
            // row and not to the one a recycled view showed before; it is attached even while the
            // button is hidden.
            holder.button_pay.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // The pay screen receives only the order code, under the extra key
                    // "orderCode".
                    Intent intent = new Intent(context, CarOrderPayActivity.class);
                    intent.putExtra("orderCode", entity.getCode());
                    context.startActivity(intent);
                }
            });

        }

        // The row listener is also replaced on each bind, so the final position it captures
        // matches the row's current index.
        view.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                clickCallback.ItemClick("itemClick", position);
            }
        });
        return view;
    }

    /**
     * Caches the child views of one inflated my_trip_item row so that recycled rows skip the
     * findViewById calls.
     */
    private class ViewHolder {

        private ImageView imageView_tripType;
        private TextView textView_tripState, textView_ohter, textView_tripTime, textView_discountState, textView_whereEnd, textView_whereStart,textView_orderState;
        private Button button_pay;
        private LinearLayout free_ll;
    }
}

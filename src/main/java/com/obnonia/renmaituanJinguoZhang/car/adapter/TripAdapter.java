/*
 * Shows the user's car trips as a list, with a group header, a state label and payment actions on
 * each row. getView maps each TradeOrdersBean to an icon by vehicle type, a start time, start and
 * end addresses, an amount and a state string from getOrderType. judgeSameType decides whether a
 * row opens a new group of finished or unfinished orders. Every tap goes to the ClickCallback as a
 * string tag ("launchPay", "UrgePay" or "itemClick") plus the row position. setData swaps the list
 * and redraws; the list must be non-null whenever the adapter is drawn.
 */
package com.obnonia.renmaituanJinguoZhang.car.adapter;

import android.content.Context;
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
import com.obnonia.renmaituanJinguoZhang.car.entity.OrderListEntity;
import com.obnonia.renmaituanJinguoZhang.car.entity.VehicleTypeEnum;
import com.obnonia.renmaituanJinguoZhang.car.ui.driver.accout.model.ClickCallback;
import com.obnonia.renmaituanJinguoZhang.util.ToolDate;

import java.util.List;

public class TripAdapter extends BaseAdapter {
    private Context context;
    private List<OrderListEntity.TradeOrdersBean> tradeOrderList;
    /**
     * Receives every tap as ItemClick(tag, position). The position indexes tradeOrderList, so the
     * caller reads the bean from that same list.
     */
    private ClickCallback clickCallback;

    public TripAdapter(Context context, List<OrderListEntity.TradeOrdersBean> list,ClickCallback clickCallbacklist) {
        this.context = context;
        tradeOrderList=list;
        this.clickCallback=clickCallbacklist;
    }

    /**
     * Replaces the list reference, not its contents, and redraws.
     */
    public void setData(List<OrderListEntity.TradeOrdersBean> data){
        tradeOrderList=data;
        notifyDataSetChanged();
    }

    @Override
    public int getCount() {
        return tradeOrderList.size();
    }

    @Override
    public OrderListEntity.TradeOrdersBean getItem(int i) {
        return tradeOrderList.get(i);
    }

    @Override
    public long getItemId(int i) {
        return i;
    }

    @Override
    public View getView(final int position, View view, ViewGroup viewGroup) {
        ViewHolder holder;
        if (view == null) {
            holder = new ViewHolder();
            view = LayoutInflater.from(context).inflate(R.layout.my_trip_item, null);
            holder.free_ll= (LinearLayout) view.findViewById(R.id.free_ll);
            holder.button_pay = (Button) view.findViewById(R.id.button_pay);
            holder.imageView_tripType = (ImageView) view.findViewById(R.id.imageView_tripType);
            holder.textView_discountState = (TextView) view.findViewById(R.id.textView_discountState);
            holder.textView_orderState = (TextView) view.findViewById(R.id.textView_orderState);
            holder.textView_tripTime = (TextView) view.findViewById(R.id.textView_tripTime);
            holder.textView_ohter = (TextView) view.findViewById(R.id.textView_ohter);
            holder.textView_tripState = (TextView) view.findViewById(R.id.textView_tripState);
            holder.textView_whereStart = (TextView) view.findViewById(R.id.textView_whereStart);
            holder.textView_whereEnd = (TextView) view.findViewById(R.id.textView_whereEnd);
            view.setTag(holder);
        } else {
            holder = (ViewHolder) view.getTag();
        }
        // A null element skips all field binding; only the item click below is set for it.
        final OrderListEntity.TradeOrdersBean entity = tradeOrderList.get(position);
        if (entity!=null){
            holder.free_ll.setVisibility(View.GONE);
            if (entity.getVehicleType().equals(VehicleTypeEnum.EXPRESS_BUS.toString())) {
                holder.imageView_tripType.setImageResource(R.mipmap.quick_car);
            } else if (entity.getVehicleType().equals(VehicleTypeEnum.SPECIAL_TRAN.toString())) {
                holder.imageView_tripType.setImageResource(R.mipmap.special_car);
            } else if (entity.getVehicleType().equals(VehicleTypeEnum.TAXI.toString())) {
                holder.imageView_tripType.setImageResource(R.mipmap.taxi_car);
            }
            // The pay-launch prompt shows only for a finished order whose payment has not been
            // initiated, and tapping it reports "launchPay". Its background and colour are set on
            // each bind because recycled rows share these views.
            if (!entity.isInitiatePayment()&&entity.getOrderStatus().equals(CarOrderEnum.IS_FINISHED.toString())) {
                holder.free_ll.setVisibility(View.VISIBLE);
                holder.textView_discountState.setBackground(null);
                holder.textView_discountState.setTextColor(context.getResources().getColor(R.color.yellow_color));
                holder.textView_discountState.setText(R.string.Initiate_pay);
                holder.textView_discountState.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        clickCallback.ItemClick("launchPay",position);
                    }
                });
            } else {
                holder.free_ll.setVisibility(View.GONE);
            }

            // The start time is formatted by ToolDate.getCarOeder. The amount is turned into a
            // string and passed as the argument of the car_fee format resource.
            holder.textView_tripTime.setText(ToolDate.getCarOeder(entity.getStartTime()));
            holder.textView_whereStart.setText(entity.getStartAddress());
            holder.textView_whereEnd.setText(entity.getEndAddress());
            holder.textView_ohter.setText(context.getString(R.string.car_fee, entity.getAmount() + ""));
            holder.textView_tripState.setText(getOrderType(entity.getOrderStatus()));


            // Group header: the first row always shows it, and later rows show it only when their
            // group differs from the previous row's. For statuses [IN_SERVICE, IS_FINISHED,
            // CANCEL_ORDER], row 0 shows no_complete and row 1 shows completed. Row 2 hides the
            // header because cancelled and finished orders share a group. Headers appear once per
            // group only when orders of a group sit next to each other in the list.
            if (position > 0) {
                if (judgeSameType(tradeOrderList.get(position - 1).getOrderStatus(), entity.getOrderStatus())) {
                    holder.textView_orderState.setVisibility(View.GONE);
                } else {
                    holder.textView_orderState.setVisibility(View.VISIBLE);
                    // Cancelled and finished orders both count as completed, matching the grouping
                    // in judgeSameType.
                    if (entity.getOrderStatus().equals(CarOrderEnum.CANCEL_ORDER.toString()) || entity.getOrderStatus().equals(CarOrderEnum.IS_FINISHED.toString())) {
                        holder.textView_orderState.setText(R.string.completed);
                    } else {
                        holder.textView_orderState.setText(R.string.no_complete);
                    }
                }
            } else {
                holder.textView_orderState.setVisibility(View.VISIBLE);
                if (entity.getOrderStatus().equals(CarOrderEnum.CANCEL_ORDER.toString()) || entity.getOrderStatus().equals(CarOrderEnum.IS_FINISHED.toString())) {
                    holder.textView_orderState.setText(R.string.completed);
                } else {
                    holder.textView_orderState.setText(R.string.no_complete);
                }
            }

            //催缴费
            if (entity.getPayStatus().equals("UN_PAY")&&entity.isInitiatePayment()){
                // The dunning button appears for an order whose pay status is the raw string
                // UN_PAY and whose payment was initiated, and it reports "UrgePay". Otherwise the
                // button is hidden, so a recycled row never keeps it.
                holder.button_pay.setVisibility(View.VISIBLE);
                holder.button_pay.setText(R.string.dunning);
                holder.button_pay.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        clickCallback.ItemClick("UrgePay",position);
                    }
                });
            }else {
                holder.button_pay.setVisibility(View.GONE);
            }
        }
        // Set on every row, including one with a null element, so the row itself always reports
        // "itemClick". Taps on the pay views above are reported with their own tags instead.
        view.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                clickCallback.ItemClick("itemClick",position);
            }
        });
        return view;
    }

    /**
     * Maps received, driver-arrived and in-service to in_progress, finished to completed and
     * cancelled to has_cancle; any other status yields null. tripType must be non-null, since
     * equals is called on it.
     */
    private String getOrderType(String tripType) {
        String orderType = null;
        if (tripType.equals(CarOrderEnum.IS_RECEIVED.toString())) {
            orderType = context.getString(R.string.in_progress);
        } else if (tripType.equals(CarOrderEnum.DRIVER_ARRIVAL.toString())) {
            orderType = context.getString(R.string.in_progress);
        } else if (tripType.equals(CarOrderEnum.IN_SERVICE.toString())) {
            orderType = context.getString(R.string.in_progress);
        } else if (tripType.equals(CarOrderEnum.IS_FINISHED.toString())) {
            orderType = context.getString(R.string.completed);
        } else if (tripType.equals(CarOrderEnum.CANCEL_ORDER.toString())) {
            orderType = context.getString(R.string.has_cancle);
        }
        return orderType;
    }

    /**
     * Reduces each status to finished (cancelled or finished) or unfinish (anything else, null
     * included, since the enum string is the receiver of equals) and compares the two results. For
     * example, IS_RECEIVED against DRIVER_ARRIVAL gives true, and IS_FINISHED against IN_SERVICE
     * gives false.
     */
    private boolean judgeSameType(String type1, String type2) {
        String same1 = null;
        String same2 = null;

        if (CarOrderEnum.CANCEL_ORDER.toString().equals(type1) || CarOrderEnum.IS_FINISHED.toString().equals(type1)) {
            same1 = "finished";
        } else {
            same1 = "unfinish";
        }
        if (CarOrderEnum.CANCEL_ORDER.toString().equals(type2) || CarOrderEnum.IS_FINISHED.toString().equals(type2)) {
            same2 = "finished";
        } else {
            same2 = "unfinish";
        }

        return same1.equals(same2);
    }

    /**
     * Stored in the row tag; each field is looked up once, when the row is first inflated.
     */
    private class ViewHolder {
        private ImageView imageView_tripType;
        private LinearLayout free_ll;
        private TextView textView_discountState;
        private TextView textView_orderState;
        private TextView textView_tripTime;
        private TextView textView_whereStart;
        private TextView textView_whereEnd;
        private TextView textView_tripState;
        private TextView textView_ohter;
        private Button button_pay;


    }
}

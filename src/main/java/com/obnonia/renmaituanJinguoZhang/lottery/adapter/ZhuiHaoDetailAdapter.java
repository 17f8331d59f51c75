/*
 * Fills one list row per bet period of a chase order, showing the period, its creation time, a
 * running period count, the draw number and a status line. bindData supplies the rows that
 * getCount and getView read. setData supplies the order and its betting plans, which mode 1 needs.
 * setselecttype chooses between the drawn-rows layout (1) and the not-yet-bet layout (2). Call
 * bindData before the adapter is attached, and in mode 1 call setData with a non-empty plan list
 * first, since getView divides by its size.
 */
package com.obnonia.renmaituanJinguoZhang.lottery.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.obnonia.renmaituanJinguoZhang.R;
import com.obnonia.renmaituanJinguoZhang.lottery.entity.LotteryOrderDetailEntity;
import com.obnonia.renmaituanJinguoZhang.lottery.entity.LotteryOrderDetailEnum;
import com.obnonia.renmaituanJinguoZhang.util.ToolDate;
import com.obnonia.renmaituanJinguoZhang.util.ToolValidate;

import java.util.ArrayList;
import java.util.List;

public class ZhuiHaoDetailAdapter extends BaseAdapter {

    /**
     * Display mode read by getView: 1 fills draw results and status, 2 fills fixed placeholders,
     * and any other value sets only the period and date.
     */
    private int selecttype = 1;
    private Context context;
    private LayoutInflater layoutInflater;
    private LotteryOrderDetailEntity.TradeOrderBean tradeOrder;
    /**
     * Starts empty so it is never null, but mode 1 needs setData to replace it with a non-empty
     * list.
     */
    private List<LotteryOrderDetailEntity.BettingPlanBean> bettingPlans = new ArrayList<>();
    /**
     * Stays null until bindData, and getCount and getItem read it with no check.
     */
    private List<LotteryOrderDetailEntity.BetsListBean> result;

    public ZhuiHaoDetailAdapter(Context context) {
        this.context = context;
        layoutInflater = LayoutInflater.from(context);
    }

    /**
     * Keeps the caller's list reference and does not notify the adapter, so the caller calls
     * notifyDataSetChanged after a later change.
     */
    public void bindData(List<LotteryOrderDetailEntity.BetsListBean> result) {
        this.result = result;
    }

    public void setData(LotteryOrderDetailEntity.TradeOrderBean tradeOrder, List<LotteryOrderDetailEntity.BettingPlanBean> bettingPlans) {
        this.tradeOrder = tradeOrder;
        this.bettingPlans = bettingPlans;
    }

    /**
     * Takes effect on the next getView, so the caller refreshes the list after changing it.
     */
    public void setselecttype(int selecttype) {
        this.selecttype = selecttype;
    }

    @Override
    public int getCount() {
        return result.size();
    }

    @Override
    public Object getItem(int position) {
        return result.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        UserHolder userHolder;
        if (convertView == null) {
            userHolder = new UserHolder();
            // Inflated with a null parent, so the list itself attaches the view.
            convertView = layoutInflater.inflate(R.layout.rvitem_lottery_zhuihao_order, null);
            userHolder.zhDetailQi = (TextView) convertView.findViewById(R.id.zh_detail_qi);//期
            userHolder.zhDetailDate = (TextView) convertView.findViewById(R.id.zh_detail_date);//日期
            userHolder.zhDetailLeiji = (TextView) convertView.findViewById(R.id.zh_detail_leiji);//期
            userHolder.zhDetailTitle = (TextView) convertView.findViewById(R.id.zh_detail_title);
            userHolder.zhDetailNum = (TextView) convertView.findViewById(R.id.zh_detail_num);
            userHolder.zhDetailStatus = (TextView) convertView.findViewById(R.id.zh_detail_status);
            convertView.setTag(userHolder);
        } else {
            userHolder = (UserHolder) convertView.getTag();
        }
        LotteryOrderDetailEntity.BetsListBean listBean = result.get(position);
        if (selecttype == 1) {
            int count = position;
            // Rows are grouped into runs of bettingPlans.size(), one run per period: with 3 plans,
            // positions 0 to 2 give 1 and position 4 gives 4/3+1 = 2, shown as "2/" plus the
            // order's period total.
            int betts = count / bettingPlans.size() + 1;
            userHolder.zhDetailLeiji.setText(betts + "/" + tradeOrder.getBettingPeriod());
            userHolder.zhDetailTitle.setText("开奖号");
            // The row's own betting state picks the branch; for rows not yet drawn, the
            // order-level state decides whether the row reads as stopped or still pending.
            if (LotteryOrderDetailEnum.NO_LOTTERY.toString().equals(listBean.getBettingState())) {
                userHolder.zhDetailNum.setText("——");
                userHolder.zhDetailNum.setTextColor(context.getResources().getColor(R.color.red_color));
                if (LotteryOrderDetailEnum.STOP_CHASE.toString().equals(tradeOrder.getBettingState())) {
                    userHolder.zhDetailStatus.setText("已停止追号");
                    userHolder.zhDetailStatus.setTextColor(context.getResources().getColor(R.color.gray_light_color));
                } else {
                    userHolder.zhDetailStatus.setText("等待开奖");
                    userHolder.zhDetailStatus.setTextColor(context.getResources().getColor(R.color.gray_light_color));
                }
            } else if (LotteryOrderDetailEnum.WAITING_LOTTERY.toString().equals(listBean.getBettingState())) {
                userHolder.zhDetailNum.setText("——");
                userHolder.zhDetailNum.setTextColor(context.getResources().getColor(R.color.red_color));
                if (LotteryOrderDetailEnum.STOP_CHASE.toString().equals(tradeOrder.getBettingState())) {
                    userHolder.zhDetailStatus.setText("已停止追号");
                    userHolder.zhDetailStatus.setTextColor(context.getResources().getColor(R.color.gray_light_color));
                } else {
                    userHolder.zhDetailStatus.setText("开奖中");
                    userHolder.zhDetailStatus.setTextColor(context.getResources().getColor(R.color.gray_light_color));
                }
            } else if (LotteryOrderDetailEnum.IS_WINNING.toString().equals(listBean.getBettingState())) {
                userHolder.zhDetailStatus.setText("已中" + listBean.getWinningAmount() + "积分");
                userHolder.zhDetailStatus.setTextColor(context.getResources().getColor(R.color.red_color));
                // Draw numbers arrive comma-separated, so "1,2,3,4,5" is shown as "1 2 3 4 5".
                userHolder.zhDetailNum.setText(listBean.getLotteryNumber().replace(",", " "));
                userHolder.zhDetailNum.setTextColor(context.getResources().getColor(R.color.red_color));
            } else if (LotteryOrderDetailEnum.NOT_WINNING.toString().equals(listBean.getBettingState())) {
                userHolder.zhDetailStatus.setText("未中奖");
                userHolder.zhDetailStatus.setTextColor(context.getResources().getColor(R.color.gray_light_color));
                userHolder.zhDetailNum.setText(listBean.getLotteryNumber().replace(",", " "));
                userHolder.zhDetailNum.setTextColor(context.getResources().getColor(R.color.red_color));
            } else if (LotteryOrderDetailEnum.STOP_CHASE.toString().equals(listBean.getBettingState())) {
                userHolder.zhDetailStatus.setText("已停止追号");
                userHolder.zhDetailStatus.setTextColor(context.getResources().getColor(R.color.gray_light_color));
                // A stopped row may or may not carry a draw number; without one the dash
                // placeholder is shown.
                if (ToolValidate.isNotEmpty(listBean.getLotteryNumber())) {
                    userHolder.zhDetailNum.setText(listBean.getLotteryNumber().replace(",", " "));
                    userHolder.zhDetailNum.setTextColor(context.getResources().getColor(R.color.red_color));
                } else {
                    userHolder.zhDetailNum.setText("——");
                    userHolder.zhDetailNum.setTextColor(context.getResources().getColor(R.color.red_color));
                }
            }
        } else if (selecttype == 2) {
            userHolder.zhDetailLeiji.setText("——");
            userHolder.zhDetailTitle.setText("...");
            userHolder.zhDetailNum.setText("——");
            userHolder.zhDetailNum.setTextColor(context.getResources().getColor(R.color.black_color));
            userHolder.zhDetailStatus.setText("未投注");
            userHolder.zhDetailStatus.setTextColor(context.getResources().getColor(R.color.gray_light_color));
        }
        // The period and date are set after the mode branches, so they are filled for every mode.
        if (ToolValidate.isNotEmpty(listBean.getLotteryNo())) {
            userHolder.zhDetailQi.setText("第" + listBean.getLotteryNo() + "期");
        } else {
            userHolder.zhDetailQi.setText("第000000000期");
        }
        if (ToolValidate.isNotEmpty(listBean.getCreatedTime())) {
            // The timestamp text is converted by ToolDate.zoneToYYYYMMDDHHMM before display; an
            // empty one clears the field so a reused view shows no old date.
            userHolder.zhDetailDate.setText(ToolDate.zoneToYYYYMMDDHHMM(listBean.getCreatedTime()));
        } else {
            userHolder.zhDetailDate.setText("");
        }
        return convertView;
    }

    /**
     * Caches a row's text views so findViewById runs once per inflated view.
     */
    class UserHolder {
        private TextView zhDetailQi;
        private TextView zhDetailDate;
        private TextView zhDetailLeiji;
        private TextView zhDetailTitle;
        private TextView zhDetailNum;
        private TextView zhDetailStatus;
    }

}

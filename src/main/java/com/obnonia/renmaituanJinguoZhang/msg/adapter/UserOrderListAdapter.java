/*
 * Fills list rows with the user's payment records, each a ContentBean from the list given to
 * bindData. Child views are cached in a holder stored as the row's tag. Text fields are blanked
 * when their value is null or empty, and the trade creation time fills both the date and the
 * transaction-date slots. Payment channel and trade status codes are turned into string resources.
 */
package com.obnonia.renmaituanJinguoZhang.msg.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.obnonia.renmaituanJinguoZhang.R;
import com.obnonia.renmaituanJinguoZhang.msg.entity.UserOrderMyEntity;
import com.obnonia.renmaituanJinguoZhang.util.ToolDate;

import java.util.List;

public class UserOrderListAdapter extends BaseAdapter {
    private LayoutInflater layoutInflater = null;
    private Context context;
    private List<UserOrderMyEntity.ContentBean> result;

    public UserOrderListAdapter(Context context) {
        super();
        this.context = context;
        // LayoutInflater.from returns the context's layout inflater service, created once and
        // reused for every row.
        layoutInflater = LayoutInflater.from(context);
    }

    public void bindData(List<UserOrderMyEntity.ContentBean> data){
        // Only the reference is stored, so callers refresh the list themselves. getCount reads
        // result.size(), so this must be called before the list view asks for rows.
        result = data;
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
        // The position doubles as the id, so ids shift when the list changes.
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        UserHolder userHolder = null;
        // A null convertView means no row can be reused, so one is inflated and its seven text
        // views are cached.
        if (convertView == null) {
            userHolder = new UserHolder();
            convertView = layoutInflater.inflate(R.layout.activity_user_order_item, null);
            userHolder.payDate = (TextView) convertView.findViewById(R.id.pay_date);
            userHolder.payMoney = (TextView) convertView.findViewById(R.id.pay_money);
            userHolder.payDetail=(TextView)convertView.findViewById(R.id.pay_detail);
            userHolder.payDanhao=(TextView)convertView.findViewById(R.id.pay_danhao);
            userHolder.payBank=(TextView)convertView.findViewById(R.id.pay_bank);
            userHolder.payJydate=(TextView)convertView.findViewById(R.id.pay_jydate);
            userHolder.payStatus=(TextView)convertView.findViewById(R.id.pay_status);

            convertView.setTag(userHolder);
        } else {
            userHolder = (UserHolder) convertView.getTag();
        }
        UserOrderMyEntity.ContentBean gameListEntity = result.get(position);

        // Null and empty times both give a blank label and are never passed to the formatter.
        if(gameListEntity.getTradeCreateTime()!=null&&!"".equals(gameListEntity.getTradeCreateTime())) {
            userHolder.payDate.setText(ToolDate.zoneToYYYYMMDDHHMM(gameListEntity.getTradeCreateTime()));
        }else{
            userHolder.payDate.setText("");
        }
        // The amount is appended after the currency sign in whatever string form getReceiptAmount
        // gives, with no rounding or formatting of its own.
        userHolder.payMoney.setText("￥"+gameListEntity.getReceiptAmount());

        if(gameListEntity.getSubject()!=null&&!"".equals(gameListEntity.getSubject())) {
            userHolder.payDetail.setText(gameListEntity.getSubject());
        }else{
            userHolder.payDetail.setText("");
        }

        if(gameListEntity.getTradeOn()!=null&&!"".equals(gameListEntity.getTradeOn())) {
            userHolder.payDanhao.setText(gameListEntity.getTradeOn());
        }else{
            userHolder.payDanhao.setText("");
        }

        // Channel codes map to labels: "wx" to weixin_pay, "alipay" to aliPay, "upacp" to
        // unionpay, "balance" to balance_pay and "integral" to Integral_pay. Matching is exact and
        // case-sensitive.
        if(gameListEntity.getChannel()!=null&&!"".equals(gameListEntity.getChannel())) {
            if("wx".equals(gameListEntity.getChannel())){
                userHolder.payBank.setText(R.string.weixin_pay);
            }else if("alipay".equals(gameListEntity.getChannel())){
                userHolder.payBank.setText(R.string.aliPay);
            }else if("upacp".equals(gameListEntity.getChannel())){
                userHolder.payBank.setText(R.string.unionpay);
            }else if("balance".equals(gameListEntity.getChannel())){
                userHolder.payBank.setText(R.string.balance_pay);
            }else if("integral".equals(gameListEntity.getChannel())){
                userHolder.payBank.setText(R.string.Integral_pay);
            }
        }else{
            userHolder.payBank.setText("");
        }

        // The transaction-date slot shows the same creation time as the header date, with the same
        // blank fallback.
        if(gameListEntity.getTradeCreateTime()!=null&&!"".equals(gameListEntity.getTradeCreateTime())) {
            userHolder.payJydate.setText(ToolDate.zoneToYYYYMMDDHHMM(gameListEntity.getTradeCreateTime()));
        }else{
            userHolder.payJydate.setText("");
        }

        // Status codes are matched the same way: WAIT_BUYER_PAY shows unpaid, TRADE_CLOSED shows
        // closed, TRADE_SUCCESS shows change_hands and TRADE_FINISHED shows has_complete.
        if(gameListEntity.getTradeStatus()!=null&&!"".equals(gameListEntity.getTradeStatus())) {
            if("WAIT_BUYER_PAY".equals(gameListEntity.getTradeStatus())){
                userHolder.payStatus.setText(R.string.unpaid);
            }else if("TRADE_CLOSED".equals(gameListEntity.getTradeStatus())){
                userHolder.payStatus.setText(R.string.closed);
            }else if("TRADE_SUCCESS".equals(gameListEntity.getTradeStatus())){
                userHolder.payStatus.setText(R.string.change_hands);
            }else if("TRADE_FINISHED".equals(gameListEntity.getTradeStatus())){
                userHolder.payStatus.setText(R.string.has_complete);
            }
        }else{
            userHolder.payStatus.setText("");
        }

        return convertView;
    }

    /**
     * Holds a row's seven text views so that reusing the row skips the lookups.
     */
    class UserHolder {
        private TextView payDate;
        private TextView payMoney;
        private TextView payDetail;
        private TextView payDanhao;
        private TextView payBank;
        private TextView payJydate;
        private TextView payStatus;
    }



}

/*
 * Shows shop orders from MyShopOrderEntity, one row per ContentBean. bindData must supply the list
 * before the view asks for a count. Each text field is cleared to an empty string when its source
 * value is null or empty, so a recycled row does not keep old text for that field. Payment channel
 * and trade status codes are turned into fixed display labels. A body of "nobody" hides the
 * receipt section. The IShopOrderResult callback passed to the constructor is kept in icallBack.
 */
package com.obnonia.renmaituanJinguoZhang.me.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.obnonia.renmaituanJinguoZhang.R;
import com.obnonia.renmaituanJinguoZhang.me.entity.MyShopOrderEntity;
import com.obnonia.renmaituanJinguoZhang.util.ToolDate;

import java.util.List;

/**
 * 商城订单列表
 *
 */

public class ShopOrderListAdapter extends BaseAdapter {
	private LayoutInflater layoutInflater;

	private Context context;
	/**
	 * Read directly by getCount and getView; bindData has to set it first.
	 */
	private List<MyShopOrderEntity.ContentBean> result;
	private IShopOrderResult icallBack;

	public ShopOrderListAdapter(Context context, IShopOrderResult iBack) {
		this.context = context;
		this.layoutInflater = LayoutInflater.from(context);
		icallBack = iBack;
	}

	public void bindData(List<MyShopOrderEntity.ContentBean> result) {
		this.result = result;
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
	public View getView(final int position, View convertView, ViewGroup parent) {
		UserHolder userHolder;
		if (convertView == null) {
			userHolder = new UserHolder();
			convertView = layoutInflater.inflate(R.layout.activity_shop_order_item, null);
			userHolder.payDate = (TextView) convertView.findViewById(R.id.pay_date);
			userHolder.payMoney = (TextView) convertView.findViewById(R.id.pay_money);
			userHolder.payDetail = (TextView) convertView.findViewById(R.id.pay_detail);
			userHolder.payDanhao = (TextView) convertView.findViewById(R.id.pay_danhao);
			userHolder.payBank = (TextView) convertView.findViewById(R.id.pay_bank);
			userHolder.payJydate = (TextView) convertView.findViewById(R.id.pay_jydate);
			userHolder.payStatus = (TextView) convertView.findViewById(R.id.pay_status);
			userHolder.shouhuoLl = (LinearLayout) convertView.findViewById(R.id.shouhuo_ll);
			userHolder.payShouhuo = (TextView) convertView.findViewById(R.id.pay_shouhuo);
			convertView.setTag(userHolder);
		} else {
			userHolder = (UserHolder) convertView.getTag();
		}
		MyShopOrderEntity.ContentBean gameListEntity = result.get(position);
		// The trade creation time is formatted once here for the order date and again below for
		// the transaction date, so both labels show the same value.
		if (gameListEntity.getTradeCreateTime() != null && !"".equals(gameListEntity.getTradeCreateTime())) {
			userHolder.payDate.setText(ToolDate.zoneToYYYYMMDDHHMM(gameListEntity.getTradeCreateTime()));
		} else {
			userHolder.payDate.setText("");
		}
		// The total amount is placed after the currency sign exactly as the entity returns it,
		// without formatting or rounding.
		userHolder.payMoney.setText("￥" + gameListEntity.getTotalAmount());
		if (gameListEntity.getBody() != null && !"".equals(gameListEntity.getBody())) {
			// The literal "nobody" marks an order without receipt details and hides that row.
			// Otherwise each "、" in the body becomes a newline, so "A、B" shows on two lines.
			if ("nobody".equals(gameListEntity.getBody())) {
				userHolder.shouhuoLl.setVisibility(View.GONE);
				userHolder.payShouhuo.setText("");
			} else {
				userHolder.shouhuoLl.setVisibility(View.VISIBLE);
				String repstr = gameListEntity.getBody().replace("、", "\n");
				userHolder.payShouhuo.setText(repstr);
			}
		} else {
			userHolder.shouhuoLl.setVisibility(View.GONE);
			userHolder.payShouhuo.setText("");
		}
		if (gameListEntity.getSubject() != null && !"".equals(gameListEntity.getSubject())) {
			userHolder.payDetail.setText(gameListEntity.getSubject());
		} else {
			userHolder.payDetail.setText("");
		}
		if (gameListEntity.getTradeOn() != null && !"".equals(gameListEntity.getTradeOn())) {
			userHolder.payDanhao.setText(gameListEntity.getTradeOn());
		} else {
			userHolder.payDanhao.setText("");
		}
		// Five channel codes are recognised: wx, alipay, upacp, balance and integral. Each maps to
		// a fixed Chinese label for the payment method.
		if (gameListEntity.getChannel() != null && !"".equals(gameListEntity.getChannel())) {
			if ("wx".equals(gameListEntity.getChannel())) {
				userHolder.payBank.setText("微信");
			} else if ("alipay".equals(gameListEntity.getChannel())) {
				userHolder.payBank.setText("支付宝");
			} else if ("upacp".equals(gameListEntity.getChannel())) {
				userHolder.payBank.setText("银联");
			} else if ("balance".equals(gameListEntity.getChannel())) {
				userHolder.payBank.setText("余额支付");
			} else if ("integral".equals(gameListEntity.getChannel())) {
				userHolder.payBank.setText("积分支付");
			}
		} else {
			userHolder.payBank.setText("");
		}
		if (gameListEntity.getTradeCreateTime() != null && !"".equals(gameListEntity.getTradeCreateTime())) {
			userHolder.payJydate.setText(ToolDate.zoneToYYYYMMDDHHMM(gameListEntity.getTradeCreateTime()));
		} else {
			userHolder.payJydate.setText("");
		}
		// Four trade status codes are recognised (WAIT_BUYER_PAY, TRADE_CLOSED, TRADE_SUCCESS,
		// TRADE_FINISHED), each with its own Chinese status label. A null or empty status clears
		// the text.
		if (gameListEntity.getTradeStatus() != null && !"".equals(gameListEntity.getTradeStatus())) {
			if ("WAIT_BUYER_PAY".equals(gameListEntity.getTradeStatus())) {
				userHolder.payStatus.setText("未支付");
			} else if ("TRADE_CLOSED".equals(gameListEntity.getTradeStatus())) {
				userHolder.payStatus.setText("交易关闭");
			} else if ("TRADE_SUCCESS".equals(gameListEntity.getTradeStatus())) {
				userHolder.payStatus.setText("交易成功");
			} else if ("TRADE_FINISHED".equals(gameListEntity.getTradeStatus())) {
				userHolder.payStatus.setText("已支付完成");
			}
		} else {
			userHolder.payStatus.setText("");
		}

		return convertView;
	}

	/**
	 * Caches every row view, which is looked up once when the row is inflated.
	 */
	class UserHolder {
		private TextView payDate;
		private TextView payMoney;
		private TextView payDetail;
		private TextView payDanhao;
		private TextView payBank;
		private TextView payJydate;
		private TextView payStatus;
		private LinearLayout shouhuoLl;
		private TextView payShouhuo;
	}

	/**
	 * Callback type handed to the constructor; longDialog receives a single order entry.
	 */
	public interface IShopOrderResult {
		void longDialog(MyShopOrderEntity.ContentBean contentBean);
	}
}

/*
 * ListView adapter that renders MerchartListEntity.ListBean items into R.layout.activity_item
 * rows. bindData supplies both the list and an islast flag. getView reuses rows through a
 * UserHolder kept in the view tag and, depending on that flag, either fills in the logo, name,
 * distance, address, rating and a nested activity list, or shows only the all_tv view. Tapping a
 * filled row checks network and login. checkCommodityNum then asks the server for the merchant's
 * commodity count and opens one of two screens, depending on whether that count is zero.
 */
package com.obnonia.renmaituanJinguoZhang.shop.adapter;

import android.content.Context;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.LinearLayout;
import android.widget.RatingBar;
import android.widget.TextView;

import com.facebook.drawee.view.SimpleDraweeView;
import com.obnonia.renmaituanJinguoZhang.LoginBeginActivity;
import com.obnonia.renmaituanJinguoZhang.R;
import com.obnonia.renmaituanJinguoZhang.common.CommonUrl;
import com.obnonia.renmaituanJinguoZhang.common.ConstantUtil;
import com.obnonia.renmaituanJinguoZhang.me.entity.MerchartListEntity;
import com.obnonia.renmaituanJinguoZhang.shop.entity.CommodityCountBean;
import com.obnonia.renmaituanJinguoZhang.shop.ui.NewCommodityDetailActivity;
import com.obnonia.renmaituanJinguoZhang.shop.ui.StoreInsideActivity;
import com.obnonia.renmaituanJinguoZhang.util.ToolFresco;
import com.obnonia.renmaituanJinguoZhang.util.ToolNetwork;
import com.obnonia.renmaituanJinguoZhang.util.ToolToast;
import com.obnonia.renmaituanJinguoZhang.util.converter.DataEngine;
import com.obnonia.renmaituanJinguoZhang.util.converter.NetWorkService;
import com.obnonia.renmaituanJinguoZhang.widget.listview.MyListView;

import java.text.DecimalFormat;
import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class ActivityAdapter extends BaseAdapter
{

	
	/**
	 * Assigned only in bindData; getCount reads its size directly, so bindData has to run before
	 * the list asks for rows.
	 */
	private List<MerchartListEntity.ListBean> datas;
	private LayoutInflater inflater=null;
	private Context mContext;
	/**
	 * A value of 1 selects the full merchant row; any other value switches every row to the all_tv
	 * view. It stays 1 until bindData overrides it.
	 */
	private int islast = 1;
	/**
	 * Shared "0.0" formatter that always gives one decimal: 2.36 gives "2.4" and 850 gives
	 * "850.0".
	 */
	private DecimalFormat decimalFormat;
	public ActivityAdapter(Context context )
	{
		this.mContext=context;
		decimalFormat = new DecimalFormat("0.0");
		inflater = (LayoutInflater) context
				.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
	}

	/**
	 * Only stores references; the ListView shows the new data after notifyDataSetChanged is
	 * called.
	 */
	public void bindData(List<MerchartListEntity.ListBean> datas,int islast)
	{
		this.datas=datas;
		this.islast=islast;
	}
	@Override
	public int getCount()
	{
		return datas.size();
	}

	@Override
	public Object getItem(int position)
	{
		return datas.get(position);
	}

	@Override
	public long getItemId(int position)
	{
		return position;
	}

	@Override
	public View getView(final int position, View convertView, ViewGroup parent)
	{

		UserHolder userHolder;
		// Inflation and view lookups happen only for a new row; a recycled row already carries its
		// UserHolder in its tag.
		if(convertView == null){
			userHolder = new UserHolder();
			convertView = inflater.inflate(R.layout.activity_item,null);
			userHolder.foodIcon = (SimpleDraweeView) convertView.findViewById(R.id.food_icon);
			userHolder.foodName = (TextView) convertView.findViewById(R.id.food_name);
			userHolder.foodDistance = (TextView) convertView.findViewById(R.id.food_distance);
			userHolder.foodLocation = (TextView) convertView.findViewById(R.id.food_location);
			userHolder.activeList = (MyListView) convertView.findViewById(R.id.active_list);
			userHolder.ratingbarValue = (TextView) convertView.findViewById(R.id.ratingbar_value);
			userHolder.ratingbar = (RatingBar) convertView.findViewById(R.id.ratingbar);
			userHolder.all_ll = (LinearLayout) convertView.findViewById(R.id.all_ll);
			userHolder.all_tv = (TextView) convertView.findViewById(R.id.all_tv);
			convertView.setTag(userHolder);
		}else{
			userHolder = (UserHolder) convertView.getTag();
		}
		// islast is adapter-wide, so every position takes the same branch.
		if(islast==1){
			userHolder.all_tv.setVisibility(View.GONE);
			userHolder.all_ll.setVisibility(View.VISIBLE);

			// Final so the click listener below can capture this row's item.
			final MerchartListEntity.ListBean merchartListEntity = datas.get(position);

			ToolFresco.frescoDisplayImage(userHolder.foodIcon, CommonUrl.BASEIMGURL + merchartListEntity.getLogo());
			if(merchartListEntity.getName()!=null && !merchartListEntity.getName().equals("") ) {
				// Names over 12 chars are cut to their first 10 plus "...", so a 13-char name
				// shows 10 chars and the ellipsis; names of 11 or 12 chars show in full.
				if (merchartListEntity.getName().length() > 12) {
					userHolder.foodName.setText(merchartListEntity.getName().substring(0, 10) + "...");
				} else {
					userHolder.foodName.setText(merchartListEntity.getName());
				}
			}else{
				userHolder.foodName.setText("");
			}

			if(merchartListEntity.getDistance()!=null && !merchartListEntity.getDistance().equals("")) {
				// The value is treated as metres, as the m and km suffixes show; the string must
				// parse as a double, or parseDouble throws NumberFormatException.
				double distanceValue = Double.parseDouble(merchartListEntity.getDistance());
				// There are three bands: up to 1000 shows metres (850 gives "850.0m"), above 1000
				// and below 10,000,000 shows kilometres (2360 gives "2.4km"), and 10,000,000 or
				// more hides the view.
				if (distanceValue > 1000) {
					if (distanceValue >= 10000000) {
						userHolder.foodDistance.setVisibility(View.GONE);
					} else {
						// Visibility is set in every branch because a recycled row may have been
						// hidden by an earlier item.
						userHolder.foodDistance.setVisibility(View.VISIBLE);
						userHolder.foodDistance.setText(decimalFormat.format(Double.parseDouble(merchartListEntity.getDistance()) / 1000) + "km");
					}

				} else {
					userHolder.foodDistance.setVisibility(View.VISIBLE);
					userHolder.foodDistance.setText(decimalFormat.format(distanceValue) + "m");
				}
			}else{
				// A missing distance shows "0m" with no decimal, unlike the formatted branches.
				userHolder.foodDistance.setVisibility(View.VISIBLE);
				userHolder.foodDistance.setText("0m");
			}

			if(merchartListEntity.getAddress()!=null && !merchartListEntity.getAddress().equals("")) {
				// Addresses longer than 15 chars become their first 14 plus "...", so a 16-char
				// address shows 14 chars and the ellipsis.
				if (merchartListEntity.getAddress().length() > 15) {
					userHolder.foodLocation.setText(merchartListEntity.getAddress().substring(0, 14) + "...");
				} else {
					userHolder.foodLocation.setText(merchartListEntity.getAddress());
				}
			}else{
				userHolder.foodLocation.setText("");
			}

			if(merchartListEntity.getAvgRating()!=null && !"".equals(merchartListEntity.getAvgRating())) {
				// The same string feeds the one-decimal label (4.5 gives "4.5分") and the bar; a
				// non-numeric value makes parseFloat throw NumberFormatException.
				userHolder.ratingbarValue.setText(decimalFormat.format(Float.parseFloat(merchartListEntity.getAvgRating())) + "分");
				userHolder.ratingbar.setRating(Float.parseFloat(merchartListEntity.getAvgRating()));
			}else{
				// A null or empty rating shows "0.0分" and an empty bar.
				userHolder.ratingbarValue.setText("0.0分");
				userHolder.ratingbar.setRating(0);
			}

			List<MerchartListEntity.ListBean.ActivityListBean> merchantActivityListResponses = merchartListEntity.getActivityList();
			// A new nested adapter is built on every bind, so after reuse the inner list shows
			// only this row's activities.
			ShopActiveListAdapter shopActiveListAdapter = new ShopActiveListAdapter(mContext);
			shopActiveListAdapter.bindData(merchantActivityListResponses);

			userHolder.activeList.setAdapter(shopActiveListAdapter);
			// The listener is replaced on each bind, so a recycled row never keeps an earlier
			// item's listener.
			convertView.setOnClickListener(new View.OnClickListener() {
				@Override
				public void onClick(View v) {
					// With no network the tap does nothing. Without login, a toast shows and the
					// login screen opens instead of the count lookup.
					if (ToolNetwork.checkNetwork()) {
						if (!ConstantUtil.ISLOGIN) {
							ToolToast.showShort(mContext, "请先登录！");
							Intent intent = new Intent(mContext, LoginBeginActivity.class);
							mContext.startActivity(intent);
						} else {
							checkCommodityNum(merchartListEntity.getBusinessCode(),merchartListEntity.getName());
						}
					}
				}
			});
		}else{
			userHolder.all_tv.setVisibility(View.VISIBLE);
			userHolder.all_ll.setVisibility(View.GONE);
			// setOnClickListener marks a view clickable even when passed null, so clickable is
			// cleared afterwards to stop the recycled row reacting to taps.
			convertView.setOnClickListener(null);
			convertView.setClickable(false);
		}

		return convertView;
	}

	/**
	 * Runs asynchronously: enqueue returns at once, and the callback picks the next screen. The
	 * request passes "Bearer " plus ConstantUtil.TOKEN together with the businessCode.
	 */
	private void checkCommodityNum(final String businessCode, final String name){
		Call<CommodityCountBean> call = DataEngine.getServiceApiByClass(NetWorkService.class).getCommodityCount("Bearer "+ConstantUtil.TOKEN,businessCode);
		call.enqueue(new Callback<CommodityCountBean>() {

			@Override
			public void onResponse(Call<CommodityCountBean> call, Response<CommodityCountBean> response) {
				// Responses without a body, as Retrofit gives for non-2xx replies, open nothing.
				if (response.body()!=null){
					CommodityCountBean commodityCountBean =  response.body();
					if (commodityCountBean!=null) {
						// A count of 0 opens NewCommodityDetailActivity with only businessCode;
						// any other count, such as 3, opens StoreInsideActivity with businessCode
						// and name.
						if (commodityCountBean.getCount() == 0) {
							Intent intent = new Intent(mContext, NewCommodityDetailActivity.class);
							intent.putExtra("businessCode", businessCode);
							mContext.startActivity(intent);
						} else {
							Intent intent = new Intent(mContext, StoreInsideActivity.class);
							intent.putExtra("businessCode", businessCode);
							intent.putExtra("name", name);
							mContext.startActivity(intent);
						}
					}
				}
			}

			@Override
			public void onFailure(Call<CommodityCountBean> call, Throwable t) {

			}
		});
	}
	/**
	 * Caches a row's child views so that getView looks them up only once per inflated row.
	 */
	class UserHolder{
		private SimpleDraweeView foodIcon;
		private TextView foodName;
		private TextView foodDistance;
		private TextView foodLocation;
		private MyListView activeList;
		private TextView ratingbarValue;
		private RatingBar ratingbar;
		private LinearLayout all_ll;
		private TextView all_tv;
	}
}

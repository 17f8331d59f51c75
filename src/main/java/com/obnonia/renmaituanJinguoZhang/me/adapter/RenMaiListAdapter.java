/*
 * Lists friends' records from MyShareFriendsEntity: avatar, nickname, creation time and an amount
 * with a status text. bindData must supply the list before the view asks for a count. Each field
 * is written only when the entry has a value, and the amount decides both whether the amount label
 * is shown and which status string appears.
 */
package com.obnonia.renmaituanJinguoZhang.me.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.facebook.drawee.view.SimpleDraweeView;
import com.obnonia.renmaituanJinguoZhang.R;
import com.obnonia.renmaituanJinguoZhang.common.CommonUrl;
import com.obnonia.renmaituanJinguoZhang.me.entity.MyShareFriendsEntity;
import com.obnonia.renmaituanJinguoZhang.util.StringUtils;
import com.obnonia.renmaituanJinguoZhang.util.ToolDate;
import com.obnonia.renmaituanJinguoZhang.util.ToolFresco;

import java.util.List;

/**
 * 朋友认卖
 *
 */

public class RenMaiListAdapter extends BaseAdapter {
	private LayoutInflater layoutInflater;

	private Context context;
	/**
	 * Read directly by getCount and getView, so it must be set through bindData first.
	 */
	private List<MyShareFriendsEntity.ListBean> result;

	public RenMaiListAdapter(Context context) {
		this.context = context;
		this.layoutInflater = LayoutInflater.from(context);
	}

	public void bindData(List<MyShareFriendsEntity.ListBean> result) {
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
			convertView = layoutInflater.inflate(R.layout.activity_renmai_success_item, null);
			userHolder.friendIcon = (SimpleDraweeView) convertView.findViewById(R.id.friend_icon);
			userHolder.friendName = (TextView) convertView.findViewById(R.id.friend_name);
			userHolder.friendDate = (TextView) convertView.findViewById(R.id.friend_date);
			userHolder.friendJuan = (TextView) convertView.findViewById(R.id.friend_juan);
			userHolder.friendStatus = (TextView) convertView.findViewById(R.id.friend_status);
			convertView.setTag(userHolder);
		} else {
			userHolder = (UserHolder) convertView.getTag();
		}
		MyShareFriendsEntity.ListBean gameListEntity = result.get(position);
		if (gameListEntity.getHeadPortrait() != null) {
			// The avatar is loaded with Fresco from the base image URL followed by the stored
			// relative path.
			ToolFresco.frescoDisplayImage(userHolder.friendIcon, CommonUrl.BASEIMGURL +  gameListEntity.getHeadPortrait());
		}
		// A null or empty nickname leaves the name TextView untouched.
		if (gameListEntity.getNike() != null && !"".equals(gameListEntity.getNike())) {
			userHolder.friendName.setText(gameListEntity.getNike());
		}
		if (gameListEntity.getCreatedDate() != null) {
			// ToolDate.zoneToYYYYMMDDHHMM turns the stored date string into the text that is
			// shown.
			userHolder.friendDate.setText(ToolDate.zoneToYYYYMMDDHHMM(gameListEntity.getCreatedDate()));
		}
		// The money string is parsed as a double. A positive value shows the amount with a leading
		// "+" in red, for example "5" displays as "+5.0", plus the received status. Zero, negative
		// or empty values hide the amount and show the unused status. A non-numeric string makes
		// Double.valueOf throw.
		if (!StringUtils.isEmptyString(gameListEntity.getMoney()) && Double.valueOf(gameListEntity.getMoney()) > 0) {
			userHolder.friendJuan.setVisibility(View.VISIBLE);
			userHolder.friendJuan.setText("+" + Double.parseDouble(gameListEntity.getMoney()));
			userHolder.friendJuan.setTextColor(context.getResources().getColor(R.color.red_color));
			userHolder.friendStatus.setText(R.string.has_been_received);
		} else {
			userHolder.friendJuan.setVisibility(View.GONE);
			userHolder.friendStatus.setText(R.string.unused);
		}

		return convertView;
	}

	/**
	 * Caches the five row views, which are looked up once per inflated row.
	 */
	class UserHolder {
		private SimpleDraweeView friendIcon;
		private TextView friendName;
		private TextView friendDate;
		private TextView friendJuan;
		private TextView friendStatus;
	}
}

/*
 * Renders a list of CommonEntity records as bank-card rows from activity_bank_item. bindData
 * stores the list. getView inflates or recycles the row, caches its five views in a UserHolder,
 * and chooses the card background from the entity's status.
 */
package com.obnonia.renmaituanJinguoZhang.me.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.obnonia.renmaituanJinguoZhang.R;
import com.obnonia.renmaituanJinguoZhang.me.entity.CommonEntity;

import java.util.List;

public class MeBankListAdapter extends BaseAdapter {

	private LayoutInflater layoutInflater;
	private Context context;
	private List<CommonEntity> result;

	public MeBankListAdapter(Context context) {
		this.context = context;
		this.layoutInflater = LayoutInflater.from(context);
	}

	/**
	 * getCount reads result.size() directly, so bindData has to be called with a non-null list
	 * before the list view asks for rows.
	 */
	public void bindData(List<CommonEntity> result) {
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
	public View getView(int position, View convertView, ViewGroup parent) {
		UserHolder userHolder;
		if (convertView == null) {
			userHolder = new UserHolder();
			convertView = layoutInflater.inflate(R.layout.activity_bank_item,
					null);
			userHolder.bankBg = (ImageView) convertView
					.findViewById(R.id.bank_bg);
			userHolder.logo = (ImageView) convertView.findViewById(R.id.logo);
			userHolder.bankName = (TextView) convertView
					.findViewById(R.id.bank_name);
			userHolder.bankDate = (TextView) convertView
					.findViewById(R.id.bank_date);
			userHolder.bankNum = (TextView) convertView
					.findViewById(R.id.bank_num);
			convertView.setTag(userHolder);

		} else {
			userHolder = (UserHolder) convertView.getTag();
		}

		CommonEntity gameListEntity = result.get(position);

		// Status 0 selects the blue background and every other value, for example 1 or -1, selects
		// the red one. Both branches set the image, so a recycled row always shows the current
		// entity's colour.
		if (gameListEntity.getStatus() == 0) {
			userHolder.bankBg.setImageResource(R.mipmap.kb_jifen_blue);
		} else {
			userHolder.bankBg.setImageResource(R.mipmap.kb_jifen_red);
		}

		return convertView;

	}

	class UserHolder {
		private ImageView bankBg;
		private ImageView logo;
		private TextView bankName;
		private TextView bankDate;
		private TextView bankNum;

	}
}

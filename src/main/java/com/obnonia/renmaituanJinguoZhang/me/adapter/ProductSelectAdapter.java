/*
 * Fills a category list with one row per ClassifyBean that shows only its name. The list comes
 * from bindData, which must run before the view asks for a count. Rows are recycled through a
 * holder that caches the name TextView.
 */
package com.obnonia.renmaituanJinguoZhang.me.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.obnonia.renmaituanJinguoZhang.R;
import com.obnonia.renmaituanJinguoZhang.me.entity.ClassifyBean;

import java.util.List;

/**
 * 商品分类下拉列表
 *
 */

public class ProductSelectAdapter extends BaseAdapter {
	private LayoutInflater layoutInflater;

	private Context context;
	/**
	 * Read without a null check by getCount, getItem and getView.
	 */
	private List<ClassifyBean> result;

	public ProductSelectAdapter(Context context) {
		this.context = context;
		this.layoutInflater = LayoutInflater.from(context);
	}

	public void bindData(List<ClassifyBean> result) {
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
		// The item is fetched before the view is inflated or recycled. Either path then sets the
		// name text, so a recycled row never keeps the previous category name.
		ClassifyBean classifyBean = result.get(position);
		UserHolder userHolder;
		if (convertView == null) {
			userHolder = new UserHolder();
			convertView = layoutInflater.inflate(R.layout.activity_product_type_item, null);
			userHolder.sortName = (TextView) convertView.findViewById(R.id.sort_name);
			convertView.setTag(userHolder);
		} else {
			userHolder = (UserHolder) convertView.getTag();
		}
		userHolder.sortName.setText(classifyBean.getName());

		return convertView;
	}

	class UserHolder {
		private TextView sortName;
	}
}

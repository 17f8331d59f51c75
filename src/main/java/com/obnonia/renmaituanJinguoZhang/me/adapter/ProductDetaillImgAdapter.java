/*
 * Shows description images for a commodity, one full-width ImageView per entry, each with a height
 * scaled from the entry's width and height. bindData must supply the list before the view asks for
 * a count. Image loading goes through ToolFresco, which uses either the entry URL at the computed
 * size or a default image.
 */
package com.obnonia.renmaituanJinguoZhang.me.adapter;

import android.content.Context;
import android.util.DisplayMetrics;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.obnonia.renmaituanJinguoZhang.R;
import com.obnonia.renmaituanJinguoZhang.me.entity.AddCommodityInfoBean;
import com.obnonia.renmaituanJinguoZhang.util.ToolFresco;

import java.util.List;

/**
 * 商品详情
 *
 */

public class ProductDetaillImgAdapter extends BaseAdapter {
	private LayoutInflater layoutInflater;

	private Context context;
	/**
	 * getCount and getView read this list directly, so bindData has to be called first.
	 */
	private List<AddCommodityInfoBean.CommodityInfoDescImageListEntity> result;
	protected DisplayMetrics dm;

	public ProductDetaillImgAdapter(Context context) {
		this.context = context;
		this.layoutInflater = LayoutInflater.from(context);
		dm = context.getResources().getDisplayMetrics();
	}

	public void bindData(List<AddCommodityInfoBean.CommodityInfoDescImageListEntity> result) {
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
			convertView = layoutInflater.inflate(R.layout.adapter_simple_image, null);
			userHolder.iv = (ImageView) convertView.findViewById(R.id.iv);
			convertView.setTag(userHolder);
		} else {
			userHolder = (UserHolder) convertView.getTag();
		}
		AddCommodityInfoBean.CommodityInfoDescImageListEntity commodityInfoEntity = result.get(position);
		int itemWidth = dm.widthPixels;
		// The height keeps the aspect ratio at screen width. A 750x1000 entry on a 1080-pixel
		// screen gets 1000 * 1080 / 750 = 1440. A width of 0 or less gives 0, which avoids
		// dividing by zero.
		int itemHeight = commodityInfoEntity.getWidth() > 0
				? (int)(commodityInfoEntity.getHeight() * itemWidth * 1.0f/ commodityInfoEntity.getWidth()) : 0;
		if (itemHeight > 0) {
			userHolder.iv.setScaleType(ImageView.ScaleType.FIT_XY);
			userHolder.iv.setLayoutParams(new LinearLayout.LayoutParams(itemWidth, itemHeight));
			ToolFresco.glideDetailBigImg(context, commodityInfoEntity.getUrl(), userHolder.iv, itemWidth, itemHeight);
		} else {
			// A zero computed height is still applied as the layout height, and the default-image
			// helper fills the view in place of the URL.
			userHolder.iv.setScaleType(ImageView.ScaleType.FIT_XY);
			userHolder.iv.setLayoutParams(new LinearLayout.LayoutParams(itemWidth, itemHeight));
			ToolFresco.glideDetailBigDefalutImg(context, userHolder.iv);
		}

		return convertView;
	}

	/**
	 * Caches the single ImageView so a recycled row skips findViewById.
	 */
	class UserHolder {
		private ImageView iv;
	}


}

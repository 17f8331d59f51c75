/*
 * A vertical layout that shows one second-level commodity category: its name as a heading and its
 * third-level children in a grid. Tapping a grid cell opens the product search screen for that
 * child's path and value, limited to the store code given at construction. The whole view is built
 * in the constructor, and initData does nothing.
 */
package com.obnonia.renmaituanJinguoZhang.sotre.widget;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.AdapterView;
import android.widget.GridView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.obnonia.renmaituanJinguoZhang.R;
import com.obnonia.renmaituanJinguoZhang.lepin.entity.CommodityTypeThreeInfosEntity;
import com.obnonia.renmaituanJinguoZhang.lepin.entity.CommodityTypeTwoInfosEntity;
import com.obnonia.renmaituanJinguoZhang.lepin.home.LePinSearchProductActivity;
import com.obnonia.renmaituanJinguoZhang.sotre.adapter.ApCategorySto;

public class StCategoryView extends LinearLayout {

	private Context context;
	private TextView vCgyOne;
	private GridView vCgyList;

	private CommodityTypeTwoInfosEntity bCategory;
	private String storeCode;

	public StCategoryView(Context context, CommodityTypeTwoInfosEntity type, String storecode) {
		super(context);
		this.context = context;
		this.bCategory = type;
		this.storeCode = storecode;
		initView();
	}

	/**
	 * Runs from the constructor after context and bCategory are set, since both are read here;
	 * inflating with this as the parent attaches the layout's children directly to this
	 * LinearLayout.
	 */
	public void initView() {
		setOrientation(VERTICAL);
		View rootView = LayoutInflater.from(context).inflate(R.layout.view_store_category, this);
		vCgyOne = (TextView) rootView.findViewById(R.id.categoryOne);
		vCgyList = (GridView) rootView.findViewById(R.id.categoryList);
		vCgyOne.setText(bCategory.getValue());
		ApCategorySto categoryListAdapter = new ApCategorySto(context, bCategory.getCommodityTypeThreeInfosResponses());
		vCgyList.setAdapter(categoryListAdapter);

		vCgyList.setOnItemClickListener(new AdapterView.OnItemClickListener() {

			@Override
			public void onItemClick(AdapterView<?> adapterView, View view, int position, long id) {
				// The position indexes the same list that was handed to the adapter, so the tapped
				// cell maps to its child entity only while the adapter keeps that list's order.
				CommodityTypeThreeInfosEntity entity = bCategory.getCommodityTypeThreeInfosResponses().get(position);
				LePinSearchProductActivity.start(context, "", storeCode,
						entity.getPath(), "1", entity.getValue());
			}

		});
		// A null or empty child list hides the grid, leaving only the heading; the adapter has
		// already been given that list above.
		if (null == bCategory.getCommodityTypeThreeInfosResponses() || bCategory.getCommodityTypeThreeInfosResponses().size() < 1) {
			vCgyList.setVisibility(View.GONE);
		}
	}


	public void initData() {

	}
}

/*
 * Shows error, empty and loading screens in place of a view. Each call inflates a fresh layout,
 * fills its widgets and hands it to the helper's showLayout. restore asks the helper to bring back
 * the original content.
 */
package com.obnonia.renmaituanJinguoZhang.widget.loadingview;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import com.obnonia.renmaituanJinguoZhang.R;

public class ToolLoadView {
	private IBaseLoadViewHelper baseHelper;

	/**
	 * Wraps the given view in a ReplaceViewHelper; every later show and restore call goes through
	 * that helper.
	 */
	public ToolLoadView(View view) {
		this(new ReplaceViewHelper(view));
	}

	public ToolLoadView(IBaseLoadViewHelper baseHelper) {
		this.baseHelper = baseHelper;
	}

	/**
	 * 显示错误信息
	 *
	 * @param buttonText
	 * @param onClickListener
	 */
	public void showError(String text, String buttonText,
						  View.OnClickListener onClickListener) {
		// The load_error layout needs views with the ids textView1 and retryButton, because the
		// lookups below assume both exist.
		View layout = baseHelper.inflate(R.layout.load_error);

		TextView textView1 = (TextView) layout.findViewById(R.id.textView1);
		textView1.setText(text);

		Button retryButton = (Button) layout.findViewById(R.id.retryButton);
		retryButton.setText(buttonText);
		retryButton.setOnClickListener(onClickListener);
		baseHelper.showLayout(layout);
	}

	/**
	 * 显示空数据
	 */
	public void showEmpty(View.OnClickListener onClickListener) {
		View layout = baseHelper.inflate(R.layout.common_empty);
		ImageView img = (ImageView) layout
				.findViewById(R.id.empty_img);
		img.setOnClickListener(onClickListener);
		baseHelper.showLayout(layout);
	}

	/**
	 * 显示正在请求网络
	 */
	public void showLoading(String text) {
		View layout = baseHelper.inflate(R.layout.	loading);

		TextView textView1 = (TextView) layout.findViewById(R.id.textView1);
		textView1.setText(text);

		baseHelper.showLayout(layout);
	}

	/**
	 * 还原显示原来的输出
	 */
	public void restore() {
		baseHelper.restoreView();
	}

}

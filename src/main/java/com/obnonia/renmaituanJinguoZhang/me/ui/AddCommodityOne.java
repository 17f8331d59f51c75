/*
 * Collects the first step of a new product listing: group price, single-buy price, market price,
 * minimum group size and a group time limit in hours. All values are read from and written to the
 * shared MyApplication.mCommodityInfo draft, so reopening this screen refills the fields from it.
 * The time limit is stored as seconds and shown as hours. The Next button validates every field
 * before saving and opening AddCommodityTwo. The back button saves without validating, and the
 * screen closes itself when the string event "AddCommodityOneFinish" is posted.
 */
package com.obnonia.renmaituanJinguoZhang.me.ui;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.Gravity;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.obnonia.renmaituanJinguoZhang.MyApplication;
import com.obnonia.renmaituanJinguoZhang.R;
import com.obnonia.renmaituanJinguoZhang.base.BaseMapActivity;
import com.obnonia.renmaituanJinguoZhang.util.ToolToast;
import com.obnonia.renmaituanJinguoZhang.util.ToolValidate;
import com.obnonia.renmaituanJinguoZhang.widget.TitleBar;

import de.greenrobot.event.Subscribe;
import de.greenrobot.event.ThreadMode;

/**
 * Each field read goes through getText() on views looked up in initView, so the handlers below
 * assume initView has already run.
 */
public class AddCommodityOne extends BaseMapActivity implements View.OnClickListener {
        private Context mContext = this;
        private EditText mTuanPrice;
        private EditText mSinglePrice;
        private EditText mMarketPrice;
        private EditText mMinPerson;
        private EditText mLimitTime;
        private TextView mNext;


        @Override
        public int bindLayout() {
                return R.layout.activity_addcommodityone;
        }

        @Override
        public void initParms(Bundle parms) {

        }

        @Override
        public void config(Bundle savedInstanceState) {
                themeStyle = TitleBar.THEME_STYLE.WHITE_STYLE;
        }

        @Override
        public void initView(View view, Bundle savedInstanceState) {
                setTitleBgColor(getResources().getColor(R.color.white_color));
                initBackTitleBar("添加商品", Gravity.CENTER, R.color.black_color, new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                                // Back saves the raw text without validation, so a half-filled
                                // draft is kept when leaving. The time limit is stored only when
                                // non-empty, so clearing that field keeps the previously saved
                                // span.
                                MyApplication.mCommodityInfo.setGroupPurchasePrice(mTuanPrice.getText().toString());
                                MyApplication.mCommodityInfo.setSinglePurchasePrice(mSinglePrice.getText().toString());
                                MyApplication.mCommodityInfo.setMarketPrice(mMarketPrice.getText().toString());
                                MyApplication.mCommodityInfo.setGroupRequire(mMinPerson.getText().toString());
                                if (ToolValidate.isNotEmpty(mLimitTime.getText().toString())) {
                                        // Hours become seconds here, e.g. "3" gives 3 * 60 * 60 =
                                        // 10800, stored as the string "10800".
                                        int i = Integer.parseInt(mLimitTime.getText().toString()) * 60 * 60;
                                        MyApplication.mCommodityInfo.setGroupTimeSpan(i+"");
                                }
                                finish();
                        }
                });

                // One watcher instance is shared by the three price fields only. Group size and
                // time limit are whole numbers and are not trimmed.
                MyTextWatcher myTextWatcher = new MyTextWatcher();

                mTuanPrice = (EditText) findViewById(R.id.et_tuan_price);
                mTuanPrice.addTextChangedListener(myTextWatcher);
                mSinglePrice = (EditText) findViewById(R.id.et_single_price);
                mSinglePrice.addTextChangedListener(myTextWatcher);
                mMarketPrice = (EditText) findViewById(R.id.et_market_price);
                mMarketPrice.addTextChangedListener(myTextWatcher);
                mMinPerson = (EditText) findViewById(R.id.et_min_person);
                mLimitTime = (EditText) findViewById(R.id.et_limit_time);
                mNext = (TextView) findViewById(R.id.tv_next);
                mNext.setOnClickListener(this);
                // Must run after the findViewById calls because it writes into those fields.
                setData();
        }

        private void setData() {
                mTuanPrice.setText(MyApplication.mCommodityInfo.getGroupPurchasePrice());
                mSinglePrice.setText(MyApplication.mCommodityInfo.getSinglePurchasePrice());
                mMarketPrice.setText(MyApplication.mCommodityInfo.getMarketPrice());
                mMinPerson.setText(MyApplication.mCommodityInfo.getGroupRequire());
                // The stored span is in seconds and is shown in whole hours by integer division,
                // e.g. "7200" shows "2" and "5400" shows "1".
                if (ToolValidate.isNotEmpty(MyApplication.mCommodityInfo.getGroupTimeSpan())) {
                        int i = Integer.parseInt(MyApplication.mCommodityInfo.getGroupTimeSpan());
                        mLimitTime.setText((i / 3600) + "");
                }
        }

        @Override
        public void doBusiness(Context mContext) {

        }

        @Override
        public void onClick(View view) {
                switch (view.getId()) {
                        case R.id.tv_next:
                                next();
                                break;
                }
        }

        /**
         * Checks run in a fixed order and only the first failing rule shows a toast. The price
         * comparison sits after both emptiness checks so parseFloat never sees an empty string.
         * Equal prices pass. Single 9.9 with group 12 is rejected. The group size must be at least
         * 2, and the time limit must be 1 to 48 hours inclusive.
         */
        private void next() {
                if ("".equals(mTuanPrice.getText().toString().trim())) {
                        ToolToast.showShort(mContext, "请输入团购价");
                } else if ("".equals(mSinglePrice.getText().toString().trim())) {
                        ToolToast.showShort(mContext, "请输入单买价");
                } else if (Float.parseFloat(mSinglePrice.getText().toString().trim()) < Float.parseFloat(mTuanPrice.getText().toString().trim()) ) {
                        ToolToast.showShort(mContext, "团购价不能大于单买价");
                } else if ("".equals(mMarketPrice.getText().toString().trim())) {
                        ToolToast.showShort(mContext, "请输入市场价");
                } else if ("".equals(mMinPerson.getText().toString().trim())) {
                        ToolToast.showShort(mContext, "请输入起团人数");
                } else if (Integer.parseInt(mMinPerson.getText().toString().trim()) < 2) {
                        ToolToast.showShort(mContext, "组团人数不能低于2位");
                } else if ("".equals(mLimitTime.getText().toString().trim())) {
                        ToolToast.showShort(mContext, "请输入组团限时");
                } else if (Integer.parseInt(mLimitTime.getText().toString().trim()) > 48 || Integer.parseInt(mLimitTime.getText().toString().trim()) < 1) {
                        ToolToast.showShort(mContext, "组团限时为1小时-48小时");
                }
                else {
                        MyApplication.mCommodityInfo.setGroupPurchasePrice(mTuanPrice.getText().toString());
                        MyApplication.mCommodityInfo.setSinglePurchasePrice(mSinglePrice.getText().toString());
                        MyApplication.mCommodityInfo.setMarketPrice(mMarketPrice.getText().toString());
                        MyApplication.mCommodityInfo.setGroupRequire(mMinPerson.getText().toString());
                        // Uses the same hours-to-seconds conversion as the back handler, e.g. 48
                        // gives 172800.
                        int i = Integer.parseInt(mLimitTime.getText().toString()) * 60 * 60;
                        MyApplication.mCommodityInfo.setGroupTimeSpan(i+"");
                        // This screen stays on the back stack under AddCommodityTwo until the
                        // finish event arrives.
                        Intent intent = new Intent(mContext, AddCommodityTwo.class);
                        startActivity(intent);
                }
        }

        /**
         * Any String posted on the event bus reaches this method on the posting thread. Only the
         * exact text "AddCommodityOneFinish" closes the screen.
         */
        @Subscribe(threadMode = ThreadMode.PostThread)
        public void helloEventBus(String message) {
                if ("AddCommodityOneFinish".equals(message)) {
                        finish();
                }
        }


        /**
         * Keeps at most two digits after the first dot. For "12.345", posDot is 2 and 6 - 2 - 1 =
         * 3 > 2, so delete(5, 6) removes the "5". The edit calls afterTextChanged again, so longer
         * pasted tails are trimmed one digit per pass. Text that starts with "." has posDot 0 and
         * is not trimmed.
         */
        private class MyTextWatcher implements TextWatcher {

                @Override
                public void beforeTextChanged(CharSequence s, int start, int count, int after) {

                }

                @Override
                public void onTextChanged(CharSequence s, int start, int before, int count) {

                }

                @Override
                public void afterTextChanged(Editable s) {
                        String temp = s.toString();

                        int posDot = temp.indexOf(".");
                        if ((posDot > 0)&&((temp.length()-posDot-1) > 2)) {
                                s.delete(posDot+3, posDot+4);
                        }
                }
        }
}

/*
 * Completes the third step of the product draft. Four radio groups pick a promotion type, whether
 * the group leader gets a discount, an online/offline choice and an offline-verification choice.
 * One onCheckedChanged handler turns each checked button into a field value. setData replays
 * values stored in MyApplication.mCommodityInfo by checking the matching buttons, which goes
 * through that same handler. Submit checks the optional leader discount against the group price
 * saved in the first step, writes the choices and the "CREATED" status into the shared draft, and
 * opens ProductYuLanActivity. The string event "AddCommodityThreeFinish" closes the screen.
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
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import com.obnonia.renmaituanJinguoZhang.MyApplication;
import com.obnonia.renmaituanJinguoZhang.R;
import com.obnonia.renmaituanJinguoZhang.base.BaseMapActivity;
import com.obnonia.renmaituanJinguoZhang.util.ToolToast;
import com.obnonia.renmaituanJinguoZhang.widget.TitleBar;

import de.greenrobot.event.Subscribe;
import de.greenrobot.event.ThreadMode;

public class AddCommodityThree extends BaseMapActivity implements View.OnClickListener,RadioGroup.OnCheckedChangeListener{
        private Context mContext = this;
        private RadioGroup mRg1;
        private RadioButton mRb11;
        private RadioButton mRb12;
        private RadioButton mRb13;
        private RadioButton mRb14;
        private RadioGroup mRg2;
        private RadioButton mRb21;
        private RadioButton mRb22;
        private EditText mBenefit;
        private RadioGroup mRg3;
        private RadioButton mRb31;
        private RadioButton mRb32;
        private RadioGroup mRg4;
        private RadioButton mRb41;
        private RadioButton mRb42;
        private String mFlag3;
        private TextView mCommit;

        /**
         * These defaults are what submit writes if the matching radio groups never report a
         * change.
         */
        private String mFlag1 = "TIME_SPIKE";
        private String mFlag2 = "0";
        private boolean mFlag4 = false;

        @Override
        public int bindLayout() {
                return R.layout.activity_addcommoditythree;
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
                                finish();
                        }
                });
                mRg1 = (RadioGroup) findViewById(R.id.rg_1);
                mRg1.setOnCheckedChangeListener(this);
                mRb11 = (RadioButton) findViewById(R.id.rb_11);
                mRb12 = (RadioButton) findViewById(R.id.rb_12);
                mRb13 = (RadioButton) findViewById(R.id.rb_13);
                mRb14 = (RadioButton) findViewById(R.id.rb_14);
                mRg2 = (RadioGroup) findViewById(R.id.rg_2);
                mRg2.setOnCheckedChangeListener(this);
                mRb21 = (RadioButton) findViewById(R.id.rb_21);
                mRb22 = (RadioButton) findViewById(R.id.rb_22);
                mRg3 = (RadioGroup) findViewById(R.id.rg_3);
                mRg3.setOnCheckedChangeListener(this);
                mRb31 = (RadioButton) findViewById(R.id.rb_31);
                mRb32 = (RadioButton) findViewById(R.id.rb_32);
                mRg4 = (RadioGroup) findViewById(R.id.rg_4);
                mRg4.setOnCheckedChangeListener(this);
                mRb41 = (RadioButton) findViewById(R.id.rb_41);
                mRb42 = (RadioButton) findViewById(R.id.rb_42);

                mBenefit = (EditText) findViewById(R.id.et_benefit);
                // Limits the discount to two decimal places, the same way the first step trims its
                // price fields. Each delete calls this method again, so extra digits are removed
                // one per pass.
                mBenefit.addTextChangedListener(new TextWatcher() {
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
                });
                mCommit = (TextView) findViewById(R.id.tv_commit);
                mCommit.setOnClickListener(this);

                // When this changes the selection, it goes through onCheckedChanged, which sets
                // mFlag2 to "0" and disables the discount field. It runs before setData so that a
                // stored leader discount of "1" can then switch to rb_21 and re-enable the field.
                mRb22.setChecked(true);
                setData();
        }

        /**
         * The discount is checked and stored only when leader discount is on ("1"). Otherwise the
         * stored discount value is left as it was. The comparison uses the group price from the
         * shared draft, so equal amounts pass. With a group price of 20, a discount of 25 is
         * rejected.
         */
        private void submit() {
                if ("1".equals(mFlag2)){
                        if ("".equals(mBenefit.getText().toString().trim())){
                                ToolToast.showShort(mContext, "请输入优惠金额");
                                return;
                        }
                        if (Float.parseFloat(MyApplication.mCommodityInfo.getGroupPurchasePrice()) < Float.parseFloat(mBenefit.getText().toString().trim())){
                                ToolToast.showShort(mContext, "优惠金额不能大于团购价格");
                                return;
                        }
                        MyApplication.mCommodityInfo.setPreferenLeaderValue(mBenefit.getText().toString().trim());
                }
                MyApplication.mCommodityInfo.setSpreadCommodityTypeCode(mFlag1);
                MyApplication.mCommodityInfo.setIsPreferenLeader(mFlag2);
                // The status is always "CREATED" here, whatever the online/offline group shows.
                MyApplication.mCommodityInfo.setCommodityInfoStatus("CREATED");
                MyApplication.mCommodityInfo.setOfflineVerificationState(mFlag4);
                Intent intent = new Intent(this, ProductYuLanActivity.class);
                // ProductYuLanActivity reads this "status" extra of 1.
                intent.putExtra("status",1);
                startActivity(intent);
        }

        @Override
        public void doBusiness(Context mContext) {

        }

        @Override
        public void onClick(View view) {
                switch (view.getId()){
                        case R.id.tv_commit:
                                submit();
                                break;
                }
        }

        /**
         * Nothing is restored when the stored type code is null. Inside, each group is restored
         * only when its stored value is one of the recognised strings. Each setChecked call
         * updates the matching field through onCheckedChanged.
         */
        private void setData() {
                if (MyApplication.mCommodityInfo.getSpreadCommodityTypeCode() != null) {
                        if ("TIME_SPIKE".equals(MyApplication.mCommodityInfo.getSpreadCommodityTypeCode())) {
                                mRb11.setChecked(true);
                        } else if ("SALES_GROUP".equals(MyApplication.mCommodityInfo.getSpreadCommodityTypeCode())) {
                                mRb12.setChecked(true);
                        } else if ("MISSION_RETURN".equals(MyApplication.mCommodityInfo.getSpreadCommodityTypeCode())) {
                                mRb13.setChecked(true);
                        } else if ("no".equals(MyApplication.mCommodityInfo.getSpreadCommodityTypeCode())) {
                                mRb14.setChecked(true);
                        }
                        if ("1".equals(MyApplication.mCommodityInfo.getIsPreferenLeader())) {
                                mRb21.setChecked(true);
                        } else if ("0".equals(MyApplication.mCommodityInfo.getIsPreferenLeader())) {
                                mRb22.setChecked(true);
                        }
                        if ("OFFLINE".equals(MyApplication.mCommodityInfo.getCommodityInfoStatus())){
                                mRb31.setChecked(true);
                        }else if ("ONLINE".equals(MyApplication.mCommodityInfo.getCommodityInfoStatus())){
                                mRb32.setChecked(true);
                        }
                        // A boolean has only two cases: false checks rb_41 and true checks rb_42.
                        if (!MyApplication.mCommodityInfo.isOfflineVerificationState()){
                                mRb41.setChecked(true);
                        }else if(MyApplication.mCommodityInfo.isOfflineVerificationState()){
                                mRb42.setChecked(true);
                        }
                }
        }

        /**
         * One handler serves all four groups by switching on the checked button's id. Because the
         * ids differ across groups, radioGroup is not needed. An id matching no case, such as -1
         * after a cleared group, leaves every field unchanged.
         */
        @Override
        public void onCheckedChanged(RadioGroup radioGroup, int i) {
                switch (i){
                        case R.id.rb_11:
                                mFlag1 = "TIME_SPIKE";
                                break;
                        case R.id.rb_12:
                                mFlag1 = "SALES_GROUP";
                                break;
                        case R.id.rb_13:
                                mFlag1 = "MISSION_RETURN";
                                break;
                        case R.id.rb_14:
                                mFlag1 = "no";
                                break;
                        case R.id.rb_21:
                                mFlag2 = "1";
                                // The discount field is editable only while leader discount is
                                // selected, matching the condition in submit.
                                mBenefit.setEnabled(true);
                                break;
                        case R.id.rb_22:
                                mFlag2 = "0";
                                mBenefit.setEnabled(false);
                                break;
                        case R.id.rb_31:
                                mFlag3 = "OFFLINE";
                                break;
                        case R.id.rb_32:
                                mFlag3 = "ONLINE";
                                break;
                        case R.id.rb_41:
                                mFlag4 = false;
                                break;
                        case R.id.rb_42:
                                mFlag4 = true;
                                break;
                }
        }
        /**
         * Any String posted on the event bus reaches this method on the posting thread. Only
         * "AddCommodityThreeFinish" closes the screen.
         */
        @Subscribe(threadMode = ThreadMode.PostThread)
        public void helloEventBus(String message) {
                if ("AddCommodityThreeFinish".equals(message)) {
                        finish();
                }
        }
}

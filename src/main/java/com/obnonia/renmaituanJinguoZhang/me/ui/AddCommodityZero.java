/*
 * First step of entering a commodity: a form for name, profile, stock, sales volume and class,
 * backed by the application-wide bean MyApplication.mCommodityInfo. initView puts a fresh bean
 * there. When the starting Intent carries a commodityCode, it also fetches that commodity and
 * copies its fields into the form through setData. The class is picked in MyClassifyActivity and
 * comes back through onActivityResult. next() checks the fields in a fixed order, writes them into
 * the shared bean and opens AddCommodityType, while both text fields strip emoji as they are typed
 * and a posted EventBus string can close the screen.
 */
package com.obnonia.renmaituanJinguoZhang.me.ui;

import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.BitmapDrawable;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.obnonia.renmaituanJinguoZhang.MyApplication;
import com.obnonia.renmaituanJinguoZhang.R;
import com.obnonia.renmaituanJinguoZhang.base.BaseMapActivity;
import com.obnonia.renmaituanJinguoZhang.common.ConstantUtil;
import com.obnonia.renmaituanJinguoZhang.me.entity.AddCommodityInfoBean;
import com.obnonia.renmaituanJinguoZhang.util.StringUtils;
import com.obnonia.renmaituanJinguoZhang.util.ToolToast;
import com.obnonia.renmaituanJinguoZhang.util.converter.DataEngine;
import com.obnonia.renmaituanJinguoZhang.util.converter.NetWorkService;
import com.obnonia.renmaituanJinguoZhang.widget.TitleBar;
import com.obnonia.renmaituanJinguoZhang.widget.dialog.RegisterDialog;

import de.greenrobot.event.Subscribe;
import de.greenrobot.event.ThreadMode;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class AddCommodityZero extends BaseMapActivity implements View.OnClickListener {
    private Context mContext = this;
    private EditText mCommodityName, mCommoditySummary;
    private EditText mCommodityLeftValue, mCommoditySellValue;
    private RelativeLayout mClickClassify;
    private TextView mClassify;
    private TextView mNext;
    /**
     * Built on the first showIsAddType call and reused afterwards; its window content is set again
     * on every show.
     */
    private RegisterDialog mDialog_isAddType;
    /**
     * Class id that goes with the label in mClassify; filled by setData or onActivityResult, and
     * copied into the bean by next() next to the label text.
     */
    private String mClassifyId;
    /**
     * Code read from the starting Intent; non-null means the form edits that existing commodity,
     * null means it starts from an empty bean.
     */
    private String mCommodityCode;

    @Override
    public int bindLayout() {
        return R.layout.activity_addcommodityzero;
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
        // The back button clears the shared bean before finishing, so the draft built on this
        // screen does not stay in the application-wide field.
        initBackTitleBar("添加商品", Gravity.CENTER, R.color.black_color, new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                MyApplication.mCommodityInfo = null;
                AddCommodityZero.this.finish();
            }
        });
        mCommodityCode = getIntent().getStringExtra("commodityCode");
        // The bean is set before any request is sent, so next() has an object to write into even
        // when the detail request fails or never returns.
        MyApplication.mCommodityInfo = new AddCommodityInfoBean();

        mCommodityName = (EditText) findViewById(R.id.et_commodity_name);
        mCommodityName.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                String str = mCommodityName.getText().toString();
                // An empty field skips the check; otherwise the whole text is tested once, and
                // only a hit runs the per-code-point removal.
                if (!str.isEmpty()) {
                    if (StringUtils.isEmojiCharacter(str)) {
                        Editable edit = mCommodityName.getText();
                        // Removes every code point that is an emoji, wherever it sits. The edit
                        // fires this watcher again, so the check reruns on the shorter text.
                        removeEmoji(edit);
                        ToolToast.showShort(mContext, "不能输入表情");
                    }
                }
            }
        });

        mCommoditySummary = (EditText) findViewById(R.id.et_commodity_summary);
        mCommoditySummary.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                String str = mCommoditySummary.getText().toString();
                if (!str.isEmpty()) {
                    if (StringUtils.isEmojiCharacter(str)) {
                        Editable edit = mCommoditySummary.getText();
                        // Same rule as the name field: drop the emoji code points when an
                        // emoji is found, then warn.
                        removeEmoji(edit);
                        ToolToast.showShort(mContext, "不能输入表情");
                    }
                }
            }
        });


        mCommodityLeftValue = (EditText) findViewById(R.id.et_commodity_left_value);
        mCommoditySellValue = (EditText) findViewById(R.id.et_commodity_sell_value);
        mClickClassify = (RelativeLayout) findViewById(R.id.rl_click_classify);
        mClickClassify.setOnClickListener(this);
        mClassify = (TextView) findViewById(R.id.tv_classify);
        mNext = (TextView) findViewById(R.id.tv_next);
        mNext.setOnClickListener(this);
        // Only an edit of an existing commodity loads data; a new one keeps the empty bean from
        // above.
        if (mCommodityCode != null) {
            getCommodityInfo();
        }
    }

    /**
     * Rebuilds the text from every code point that StringUtils.isEmojiCharacter does not flag,
     * then swaps it in as one edit. For "a😀b" (4 chars) the emoji is dropped and "ab" (2 chars)
     * replaces the whole text.
     */
    static void removeEmoji(Editable edit) {
        StringBuilder kept = new StringBuilder();
        for (int i = 0; i < edit.length(); ) {
            // Steps by code point, not by char, so a surrogate pair is tested as one unit: at the
            // emoji in "a😀b", i is 1, charCount is 2 and end becomes 3.
            int end = i + Character.charCount(Character.codePointAt(edit, i));
            String unit = edit.subSequence(i, end).toString();
            if (!StringUtils.isEmojiCharacter(unit)) {
                kept.append(unit);
            }
            i = end;
        }
        // Replacing only when something was dropped ends the watcher's re-entry: an unchanged text
        // makes no edit, so afterTextChanged is not fired again even if the whole-text check still
        // reports a hit.
        if (kept.length() != edit.length()) {
            edit.replace(0, edit.length(), kept);
        }
    }

    /**
     * 网络获取商品信息
     */
    private void getCommodityInfo() {
        // The token is sent as a Bearer authorization value; enqueue runs the request in the
        // background and returns at once.
        Call<AddCommodityInfoBean> call = DataEngine.getServiceApiByClass(NetWorkService.class).getCommodityDetail("Bearer " + ConstantUtil.TOKEN,
                mCommodityCode);
        call.enqueue(new Callback<AddCommodityInfoBean>() {
            //请求成功
            @Override
            public void onResponse(Call<AddCommodityInfoBean> call, Response<AddCommodityInfoBean> response) {
                // Retrofit delivers this callback on the Android main thread, so setData may touch
                // the views; a null body or a failure leaves the empty bean from initView and the
                // form unchanged.
                if (response.body() != null) {
                    MyApplication.mCommodityInfo = response.body();
                    if (MyApplication.mCommodityInfo != null) {
                        setData();
                    }
                }

            }

            //请求失败
            @Override
            public void onFailure(Call<AddCommodityInfoBean> call, Throwable t) {

            }
        });
    }

    private void setData() {
        mCommodityName.setText(MyApplication.mCommodityInfo.getCommodityName());
        mCommoditySummary.setText(MyApplication.mCommodityInfo.getCommodityProfile());
        mCommodityLeftValue.setText(MyApplication.mCommodityInfo.getCommodityInventory());
        mCommoditySellValue.setText(MyApplication.mCommodityInfo.getCommoditySalesVolume());
        mClassify.setText(MyApplication.mCommodityInfo.getCommodityClassInfoName());
        // Keeping the loaded id means continuing without picking a class again still carries the
        // commodity's current class id.
        mClassifyId = MyApplication.mCommodityInfo.getCommodityClassInfoId();
    }

    @Override
    public void doBusiness(Context mContext) {
    }

    @Override
    public void onClick(View v) {
        // Both clickable views registered in initView share this listener and are told apart by
        // id.
        switch (v.getId()) {
            case R.id.tv_next:
                next();
                break;
            case R.id.rl_click_classify:
                getClassify();
                break;
        }
    }

    private void next() {
        // Checks run top to bottom; the first failing one shows its toast and nothing is saved.
        // Text is trimmed first, so a field holding only spaces counts as empty.
        if ("".equals(mCommodityName.getText().toString().trim())) {
            ToolToast.showShort(mContext, "请输入商品名称");
        } else if ("".equals(mCommoditySummary.getText().toString().trim())) {
            ToolToast.showShort(mContext, "请输入商品简介");
        } else if ("".equals(mCommodityLeftValue.getText().toString().trim())) {
            ToolToast.showShort(mContext, "请输入商品库存");
        } else if (!mCommodityLeftValue.getText().toString().trim().matches("\\d{1,9}") || Integer.parseInt(mCommodityLeftValue.getText().toString().trim()) < 1) {
            ToolToast.showShort(mContext, "商品库存必须大于0");
        } else if ("".equals(mCommoditySellValue.getText().toString().trim())) {
            ToolToast.showShort(mContext, "请输入商品销量");
        } else if ("商品分类".equals(mClassify.getText().toString().trim()) || "".equals(mClassify.getText().toString().trim())) {
            ToolToast.showShort(mContext, "请选择商品分类");
        } else {
            // All values are stored trimmed, together with the id chosen for the class and the
            // business code, before AddCommodityType is opened.
            MyApplication.mCommodityInfo.setCommodityName(mCommodityName.getText().toString().trim());
            MyApplication.mCommodityInfo.setCommodityProfile(mCommoditySummary.getText().toString().trim());
            MyApplication.mCommodityInfo.setCommodityInventory(mCommodityLeftValue.getText().toString().trim());
            MyApplication.mCommodityInfo.setCommoditySalesVolume(mCommoditySellValue.getText().toString().trim());
            MyApplication.mCommodityInfo.setCommodityClassInfoName(mClassify.getText().toString().trim());
            MyApplication.mCommodityInfo.setCommodityClassInfoId(mClassifyId);
            MyApplication.mCommodityInfo.setBusinessCode(ConstantUtil.businessCode);
            Intent iAddCommdityType = new Intent(mContext, AddCommodityType.class);
            startActivity(iAddCommdityType);
        }
    }

    /**
     * Asks whether to add commodity attributes: the cancel button opens AddCommodityOne and the
     * confirm button opens AddCommodityType, each closing the dialog first.
     */
    private void showIsAddType() {
        if (mDialog_isAddType == null) {
            mDialog_isAddType = new RegisterDialog(mContext);
        }
        mDialog_isAddType.setCancelable(false);
        // The dialog is shown first and its window content is set afterwards, so the two-line
        // layout replaces the dialog's own content each time and the lookups below find views in
        // that layout.
        mDialog_isAddType.show();
        mDialog_isAddType.setCanceledOnTouchOutside(true);
        Window window = mDialog_isAddType.getWindow();
        window.setContentView(R.layout.dialog_normal_twoline);//设置布局
        window.setGravity(Gravity.CENTER);
        window.setBackgroundDrawable(new BitmapDrawable());
        // Clearing both flags lets the dialog window take focus and interact with the input
        // method.
        window.clearFlags(WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE | WindowManager.LayoutParams.FLAG_ALT_FOCUSABLE_IM);
        TextView textOne = (TextView) window.findViewById(R.id.tv_textone);
        TextView textTwo = (TextView) window.findViewById(R.id.tv_texttwo);
        TextView cancle = (TextView) window.findViewById(R.id.cancle);
        TextView sure = (TextView) window.findViewById(R.id.srue);
        textOne.setText("是否添加商品属性");
        textTwo.setText("例如：尺寸，大小，颜色等");

        cancle.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mDialog_isAddType.dismiss();
                Intent iAddCommdityOne = new Intent(mContext, AddCommodityOne.class);
                startActivity(iAddCommdityOne);
            }
        });
        sure.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mDialog_isAddType.dismiss();
                Intent iAddCommdityType = new Intent(mContext, AddCommodityType.class);
                startActivity(iAddCommdityType);
            }
        });
    }

    /**
     * 获取商品分类
     */
    private void getClassify() {
        Intent iClassify = new Intent(AddCommodityZero.this, MyClassifyActivity.class);
        iClassify.putExtra("type", "getClassify");
        // Request code 0 is the value onActivityResult checks for.
        startActivityForResult(iClassify, 0);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only request 0 with result code 1 is handled; that is a custom code, not RESULT_OK, and
        // data is read only in this case.
        if (requestCode == 0 && resultCode == 1) {
            String classify = data.getStringExtra("classify");
            mClassifyId = data.getStringExtra("classifyId");
            mClassify.setText(classify);
        }
    }


    /**
     * Runs on the thread that posted the string; any other string is ignored.
     */
    @Subscribe(threadMode = ThreadMode.PostThread)
    public void helloEventBus(String str) {
        if ("AddCommodityZeroFinish".equals(str)) {
            finish();
        }
    }
}

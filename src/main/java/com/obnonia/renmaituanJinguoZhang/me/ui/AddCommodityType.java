/*
 * Collects a commodity's group-buy settings: the minimum group size, a time limit in hours, and a
 * list of spec entries, each with a group, single and market price. Settings are read from the
 * shared MyApplication.mCommodityInfo in setData and written back to it, both from the title-bar
 * back button and from next(), which then opens the next screen. showAddGuigeDialog appends
 * entries and the adapter's delete callback removes them; each change rebinds the adapter. The
 * time limit is shown in hours but stored as seconds, and a matching string event closes the
 * screen.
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
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import com.obnonia.renmaituanJinguoZhang.MyApplication;
import com.obnonia.renmaituanJinguoZhang.R;
import com.obnonia.renmaituanJinguoZhang.base.BaseMapActivity;
import com.obnonia.renmaituanJinguoZhang.me.adapter.GuiGeAdapter;
import com.obnonia.renmaituanJinguoZhang.me.entity.AddCommodityInfoBean;
import com.obnonia.renmaituanJinguoZhang.util.StringUtils;
import com.obnonia.renmaituanJinguoZhang.util.ToolToast;
import com.obnonia.renmaituanJinguoZhang.util.ToolValidate;
import com.obnonia.renmaituanJinguoZhang.widget.TitleBar;
import com.obnonia.renmaituanJinguoZhang.widget.dialog.RegisterDialog;
import com.obnonia.renmaituanJinguoZhang.widget.listview.MyListView;

import de.greenrobot.event.Subscribe;
import de.greenrobot.event.ThreadMode;

import java.util.ArrayList;
import java.util.List;

/**
 * OnClickListener serves the add-row and next buttons; DeleteClickListener receives row deletions
 * from GuiGeAdapter.
 */
public class AddCommodityType extends BaseMapActivity implements View.OnClickListener, GuiGeAdapter.DeleteClickListener{

    private LinearLayout mAddType;
    private Context mContext = this;
    private TextView mNext;

    private TextView gg_srue, gg_cancle;
    private EditText mGuiGe, mTuanPrice, mSinglePrice, mMarketPrice;
    private int i=0;
    /**
     * Created once and reused; its content view and child views are rebuilt on every show.
     */
    private RegisterDialog mDialog_guige;
    /**
     * One watcher instance is shared by all three price fields of the dialog.
     */
    private MyTextWatcher myTextWatcher;

    private ListView mLuckyList;
    /**
     * May be replaced in setData by the list held in the shared commodity info, so later adds and
     * deletes act on whichever list is held here.
     */
    private List<AddCommodityInfoBean.CommodityInfoAttributeListBean> mguigeList = new ArrayList<>();
    private GuiGeAdapter mAdapter;

    private EditText mMinPerson, mLimitTime;

    /**
     * Holds the entry most recently built by the dialog's confirm button.
     */
    private AddCommodityInfoBean.CommodityInfoAttributeListBean attrsbean;

    @Override
    public int bindLayout() {
        return R.layout.activity_addcommoditytype;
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
                // The back button saves the current input without validating it, so unfinished
                // values are shown again when the screen reopens.
                MyApplication.mCommodityInfo.setCommodityInfoAttributeList(mguigeList);
                MyApplication.mCommodityInfo.setGroupRequire(mMinPerson.getText().toString());
                int limit;
                // The text is parsed only on the branch taken when ToolValidate.isNotEmpty returns
                // true; the other branch stores an empty span.
                if(ToolValidate.isNotEmpty(mLimitTime.getText().toString())){
                    // Converts hours to seconds, e.g. 24 becomes 86400.
                    limit = Integer.parseInt(mLimitTime.getText().toString())*60*60;
                    MyApplication.mCommodityInfo.setGroupTimeSpan(limit+"");
                }else{
                    MyApplication.mCommodityInfo.setGroupTimeSpan("");
                }

                finish();

            }
        });
        mAddType = (LinearLayout) findViewById(R.id.ll_addType);
        mAddType.setOnClickListener(this);

        mNext = (TextView) findViewById(R.id.tv_next);
        mNext.setOnClickListener(this);

        mLuckyList = (MyListView) findViewById(R.id.lv_guige_list);
        mAdapter = new GuiGeAdapter(this, this);
        myTextWatcher = new MyTextWatcher();

        mMinPerson = (EditText) findViewById(R.id.et_min_person);
        mLimitTime = (EditText) findViewById(R.id.et_limit_time);

        // setData uses the adapter, both EditTexts and the list view, so it must run after all of
        // them are set up above.
        setData();

    }

    @Override
    public void doBusiness(Context mContext) {

    }


    public void showAddGuigeDialog() {
        if(mDialog_guige==null){
            mDialog_guige = new RegisterDialog(mContext);
        }
        // setCanceledOnTouchOutside(true) is called after this, and on a Dialog it turns
        // cancelable back on, so the dialog also closes from outside touches.
        mDialog_guige.setCancelable(false);
        mDialog_guige.show();
        mDialog_guige.setCanceledOnTouchOutside(true);
        Window window = mDialog_guige.getWindow();
        // The content view is set after show(), and each call inflates new views, so every field
        // below is looked up again and gets fresh listeners.
        window.setContentView(R.layout.dialog_guige_add);
        window.setGravity(Gravity.CENTER);
        window.setBackgroundDrawable(new BitmapDrawable());
        // Clearing these flags lets the dialog's EditTexts take focus and bring up the soft
        // keyboard.
        window.clearFlags(WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE | WindowManager.LayoutParams.FLAG_ALT_FOCUSABLE_IM);

        mGuiGe = (EditText) window.findViewById(R.id.et_guige);
        // Clears any text left from a previous entry before the dialog is used again.
        mGuiGe.setText("");
        mGuiGe.addTextChangedListener(new TextWatcher(){
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after){

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count){
            }

            @Override
            public void afterTextChanged(Editable s){
                String content = mGuiGe.getText().toString();
                if(!content.isEmpty()){
                    if(StringUtils.isEmojiCharacter(content)){
                        Editable edit = mGuiGe.getText();
                        // Removes every emoji code point, wherever it sits, as the rejected input.
                        AddCommodityZero.removeEmoji(edit);
                        ToolToast.showShort(mContext, "不能输入表情");
                    }
                }
            }
        });
        mTuanPrice = (EditText) window.findViewById(R.id.et_tuan_price);
        mTuanPrice.addTextChangedListener(myTextWatcher);
        mTuanPrice.setText("");
        mSinglePrice = (EditText) window.findViewById(R.id.et_single_price);
        mSinglePrice.addTextChangedListener(myTextWatcher);
        mSinglePrice.setText("");
        mMarketPrice = (EditText) window.findViewById(R.id.et_market_price);
        mMarketPrice.addTextChangedListener(myTextWatcher);
        mMarketPrice.setText("");
        gg_cancle = (TextView) window.findViewById(R.id.gg_cancle);
        gg_srue = (TextView) window.findViewById(R.id.gg_srue);
        gg_cancle.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mDialog_guige.dismiss();
            }
        });
        gg_srue.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // Checks run in a fixed order: spec name, group price, single price, price
                // comparison, then market price. A blank market price is therefore reported only
                // after the two other prices compare correctly.
                if ("".equals(mGuiGe.getText().toString().trim())) {
                    ToolToast.showShort(mContext, "请输入产品规格");
                } else if ("".equals(mTuanPrice.getText().toString().trim())) {
                    ToolToast.showShort(mContext, "请输入团购价");
                } else if ("".equals(mSinglePrice.getText().toString().trim())) {
                    ToolToast.showShort(mContext, "请输入单买价");
                } else if (Float.parseFloat(mSinglePrice.getText().toString().trim()) < Float.parseFloat(mTuanPrice.getText().toString().trim())) {
                    ToolToast.showShort(mContext, "团购价不能大于单买价");
                } else if ("".equals(mMarketPrice.getText().toString().trim())) {
                    ToolToast.showShort(mContext, "请输入市场价");
                } else {
                    attrsbean = new AddCommodityInfoBean.CommodityInfoAttributeListBean();
                    attrsbean.setGroupPurchasePrice(mTuanPrice.getText().toString().trim());
                    attrsbean.setMarketPrice(mMarketPrice.getText().toString().trim());
                    attrsbean.setSinglePurchasePrice(mSinglePrice.getText().toString().trim());
                    attrsbean.setName(mGuiGe.getText().toString().trim());
                    // The shared commodity prices follow the entry with the lowest single price.
                    // With a stored 20 and a new 15, all three prices are replaced by the new
                    // entry's; a new 25 or an equal 20 leaves them unchanged.
                    if(ToolValidate.isNotEmpty(MyApplication.mCommodityInfo.getSinglePurchasePrice())){
                        double price = Double.parseDouble(MyApplication.mCommodityInfo.getSinglePurchasePrice());
                        double newprice = Double.parseDouble(mSinglePrice.getText().toString().trim());
                        if(price > newprice){
                            MyApplication.mCommodityInfo.setSinglePurchasePrice(mSinglePrice.getText().toString().trim());
                            MyApplication.mCommodityInfo.setGroupPurchasePrice(mTuanPrice.getText().toString().trim());
                            MyApplication.mCommodityInfo.setMarketPrice(mMarketPrice.getText().toString().trim());
                        }
                    }else{
                        MyApplication.mCommodityInfo.setSinglePurchasePrice(mSinglePrice.getText().toString().trim());
                        MyApplication.mCommodityInfo.setGroupPurchasePrice(mTuanPrice.getText().toString().trim());
                        MyApplication.mCommodityInfo.setMarketPrice(mMarketPrice.getText().toString().trim());
                    }
                    // The entry is appended, then the adapter is rebound so the new row appears.
                    mguigeList.add(attrsbean);
                    mAdapter.bindData(mguigeList);
                    mAdapter.notifyDataSetChanged();
                    mDialog_guige.dismiss();
                }
            }
        });
    }


    // Keeps price input to at most two digits after the decimal point.
    private class MyTextWatcher implements TextWatcher{

        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after){

        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count){

        }

        @Override
        public void afterTextChanged(Editable edt){
            String temp = edt.toString();
            int posDot = temp.indexOf(".");
            // Returns when there is no dot or the dot is the first character, so ".123" is not
            // trimmed.
            if(posDot <= 0) return;
            // With "1.234", posDot is 1 and 3 digits follow, so the character at index 4 is
            // removed, giving "1.23". The delete fires this watcher again, so a pasted "1.2345" is
            // trimmed one character per call until two decimals remain.
            if(temp.length() - posDot - 1 > 2){
                edt.delete(posDot + 3, posDot + 4);
            }
        }
    }

    @Override
    public void deleteItem(int position) {
        // The adapter's row position is used as a list index, removing that one entry.
        mguigeList.remove(position);
        ToolToast.showShort(this, "删除成功~");
        mAdapter.bindData(mguigeList);
        mAdapter.notifyDataSetChanged();
    }

    private void setData() {
        mMinPerson.setText(MyApplication.mCommodityInfo.getGroupRequire());
        int time;
        // The stored span is in seconds and is shown as whole hours by integer division, e.g. 5400
        // shows as 1.
        if(ToolValidate.isNotEmpty(MyApplication.mCommodityInfo.getGroupTimeSpan())){
            time = Integer.parseInt(MyApplication.mCommodityInfo.getGroupTimeSpan());
            mLimitTime.setText((time/3600)+"");
        }

        // Only a non-null, non-empty shared list replaces the local one; otherwise the local list,
        // empty at this point, stays bound.
        if(MyApplication.mCommodityInfo.getCommodityInfoAttributeList()!=null){
            if(MyApplication.mCommodityInfo.getCommodityInfoAttributeList().size() > 0){
                mguigeList = MyApplication.mCommodityInfo.getCommodityInfoAttributeList();
            }
        }
        mAdapter.bindData(mguigeList);
        // The adapter is attached to the list view only here; later changes just rebind data and
        // notify.
        mLuckyList.setAdapter(mAdapter);
        mAdapter.notifyDataSetChanged();
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.tv_next:
                next();
                break;
            case R.id.ll_addType:
                showAddGuigeDialog();
                break;
            default:
                break;
        }
    }

    private void next() {
        if("".equals(mMinPerson.getText().toString().trim())){
            ToolToast.showShort(mContext, "请输入起团人数~");
        }else if(Integer.parseInt(mMinPerson.getText().toString().trim())<2){
            ToolToast.showShort(mContext, "组团人数不能低于2位~");
        }else if ("".equals(mLimitTime.getText().toString().trim())) {
            ToolToast.showShort(mContext, "请输入组团限时~");
        } else if (Integer.parseInt(mLimitTime.getText().toString().trim()) > 48 || Integer.parseInt(mLimitTime.getText().toString().trim()) < 1) {
            ToolToast.showShort(mContext, "组团限时为1小时-48小时~");
        }else if (mguigeList.size() <= 0){
            ToolToast.showShort(mContext, "请添加规格~");
        }  else {
            // Saves the same three values as the back button, now validated, before opening
            // AddCommodityTwo; this screen stays open beneath it.
            MyApplication.mCommodityInfo.setCommodityInfoAttributeList(mguigeList);
            MyApplication.mCommodityInfo.setGroupRequire(mMinPerson.getText().toString());
            int limit = Integer.parseInt(mLimitTime.getText().toString())*60*60;
            MyApplication.mCommodityInfo.setGroupTimeSpan(limit+"");

            Intent intent = new Intent(mContext, AddCommodityTwo.class);
            startActivity(intent);
        }
    }

    /**
     * Runs on the thread that posts the event; any string other than the one checked here is
     * ignored.
     */
    @Subscribe(threadMode = ThreadMode.PostThread)
    public void helloEventBus(String message) {
        if ("AddCommodityTypeFinish".equals(message)) {
            finish();
        }
    }
}

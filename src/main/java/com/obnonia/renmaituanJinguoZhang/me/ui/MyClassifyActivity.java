/*
 * Shows the signed-in user's classification list fetched from the server and lets the user add a
 * new entry through a dialog. initView reads the launch intent to pick the adapter mode.
 * getClassifyList then requests the list with the bearer token and binds the adapter once a body
 * arrives. Tapping the add label opens a reused dialog whose text is stripped of emoji. Confirming
 * posts the trimmed text through addNewClassifyMethod, and a non-null reply calls getClassifyList
 * again so the list shows the new entry.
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
import android.widget.ListView;
import android.widget.TextView;

import com.obnonia.renmaituanJinguoZhang.R;
import com.obnonia.renmaituanJinguoZhang.base.BaseMapActivity;
import com.obnonia.renmaituanJinguoZhang.common.ConstantUtil;
import com.obnonia.renmaituanJinguoZhang.me.adapter.ClassifyListAdapter;
import com.obnonia.renmaituanJinguoZhang.me.entity.AddClassifyResultBean;
import com.obnonia.renmaituanJinguoZhang.me.entity.ClassifyBean;
import com.obnonia.renmaituanJinguoZhang.util.StringUtils;
import com.obnonia.renmaituanJinguoZhang.util.ToolToast;
import com.obnonia.renmaituanJinguoZhang.util.converter.DataEngine;
import com.obnonia.renmaituanJinguoZhang.util.converter.NetWorkService;
import com.obnonia.renmaituanJinguoZhang.widget.TitleBar;
import com.obnonia.renmaituanJinguoZhang.widget.dialog.RegisterDialog;

import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * @description :  我的分类 or 添加分类
 */
public class MyClassifyActivity extends BaseMapActivity implements View.OnClickListener {

    /**
     * Set when the object is constructed, so it is the activity itself and can be used by the
     * dialog and toasts at any point.
     */
    private Context mContext = this;
    private ListView mClassify;
    private List<ClassifyBean> mClassifyList;
    private ClassifyListAdapter mAdapter;
    /**
     * 0 by default and 1 when the activity was started with type "getClassify". The value is
     * passed unchanged to ClassifyListAdapter.
     */
    private int mFlag = 0;
    private TextView mAddClassify;
    /**
     * Created on the first tap and reused afterwards, while its content view is set again on every
     * show.
     */
    private RegisterDialog mDialog_addClassify;

    @Override
    public int bindLayout() {
        return R.layout.activity_myclassify;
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
        initBackTitleBar("我的分类", Gravity.CENTER, R.color.black_color, new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Returns RESULT_CANCELED with an empty "classify" extra, so a caller reading the
                // extra gets "" rather than null when the user backs out.
                Intent intent = new Intent();
                intent.putExtra("classify", "");
                setResult(RESULT_CANCELED, intent);
                finish();
            }
        });
        String type = getIntent().getStringExtra("type");
        // Calling equals on the literal avoids a NullPointerException when the extra is absent;
        // any other or missing type leaves mFlag at 0.
        if ("getClassify".equals(type)) {
            mFlag = 1;
        }
        mClassify = (ListView) findViewById(R.id.lv_classify);
        mAddClassify = (TextView) findViewById(R.id.tv_addclassify);
        mAddClassify.setOnClickListener(this);

        // The adapter is created without data and is attached to the ListView only after the first
        // non-null response.
        mAdapter = new ClassifyListAdapter(this, mFlag);


        getClassifyList();
    }

    /**
     * 获取我的分类
     */
    private void getClassifyList() {
        Call<List<ClassifyBean>> call = DataEngine.getServiceApiByClass(NetWorkService.class).getClassifyList("Bearer " + ConstantUtil.TOKEN);
        call.enqueue(new Callback<List<ClassifyBean>>() {
            @Override
            public void onResponse(Call<List<ClassifyBean>> call, Response<List<ClassifyBean>> response) {
                // Retrofit gives a null body for an error status, and in that case the list
                // already on screen is left as it is.
                if (response.body() != null) {
                    // Replaces the list reference as a whole, so a reload after adding an entry
                    // shows the server's full current list rather than an appended copy.
                    mClassifyList = response.body();
                    mAdapter.bindData(mClassifyList);
                    mClassify.setAdapter(mAdapter);
                    mAdapter.notifyDataSetChanged();
                }
            }

            @Override
            public void onFailure(Call<List<ClassifyBean>> call, Throwable t) {

            }
        });
    }


    @Override
    public void doBusiness(Context mContext) {

    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.tv_addclassify:
                addNewClassify();
                break;
        }
    }

    /**
     * 点击添加列表，进入添加分类的对话框
     */
    private void addNewClassify() {
        if (mDialog_addClassify == null) {
            mDialog_addClassify = new RegisterDialog(mContext);
        }
        // The back key cannot dismiss the dialog, but a touch outside it can once show has created
        // the window.
        mDialog_addClassify.setCancelable(false);
        mDialog_addClassify.show();
        mDialog_addClassify.setCanceledOnTouchOutside(true);

        Window window = mDialog_addClassify.getWindow();
        // setContentView runs after show on every open, so the window gets a freshly inflated
        // layout and the EditText starts empty each time.
        window.setContentView(R.layout.dialog_classifyedittext_tip);
        window.setGravity(Gravity.CENTER);
        window.setBackgroundDrawable(new BitmapDrawable());
        // Clearing these flags lets the EditText take focus and bring up the soft keyboard inside
        // the dialog.
        window.clearFlags(WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE | WindowManager.LayoutParams.FLAG_ALT_FOCUSABLE_IM);

        TextView text = (TextView) window.findViewById(R.id.tv_title);
        final EditText content = (EditText) window.findViewById(R.id.et_content);

        // The watcher is attached to the EditText just inflated for this open, so watchers do not
        // pile up on a single view across opens.
        content.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                String str = content.getText().toString();
                // Empty text skips the check, which also covers the callback that follows a
                // replace that removed every character.
                if(!str.isEmpty()){
                    if(StringUtils.isEmojiCharacter(str)){
                        Editable edit =   content.getText();
                        // Drops every code point that counts as an emoji, wherever it sits, in one
                        // replace. The replace fires afterTextChanged again on the cleaned text.
                        StringBuilder kept = new StringBuilder();
                        for (int i = 0; i < str.length(); ) {
                            // charCount keeps a surrogate pair together: an emoji stored as two
                            // chars gives end = i + 2, so the pair is tested and dropped as one
                            // unit.
                            int end = i + Character.charCount(str.codePointAt(i));
                            String unit = str.substring(i, end);
                            if (!StringUtils.isEmojiCharacter(unit)) {
                                kept.append(unit);
                            }
                            i = end;
                        }
                        // Example: "ab" followed by a two-char emoji has length 4 and kept is "ab"
                        // of length 2, so the text is replaced. When nothing was dropped the
                        // lengths match and no replace happens, so the re-entered callback does
                        // not loop.
                        if (kept.length() != str.length()) {
                            edit.replace(0, edit.length(), kept);
                        }
                        // The toast appears whenever the whole string tests as emoji, even if no
                        // single code point was removed.
                        ToolToast.showShort(mContext, "不能输入表情");
                    }
                }
            }
        });
        TextView cancle = (TextView) window.findViewById(R.id.tv_cancle);
        TextView sure = (TextView) window.findViewById(R.id.tv_sure);

        text.setText("添加分类");

        cancle.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mDialog_addClassify.dismiss();
            }
        });
        sure.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Whitespace-only input trims to "" and is rejected with a toast while the dialog
                // stays open.
                if ("".equals(content.getText().toString().trim())) {
                    ToolToast.showShort(mContext, "请填写要添加的分类");
                } else {
                    // The trimmed text is sent and the dialog closes at once, before the server
                    // answers.
                    addNewClassifyMethod(content.getText().toString().trim());
                    mDialog_addClassify.dismiss();
                }
            }
        });
    }

    /**
     * 添加分类
     */
    private void addNewClassifyMethod(String classify) {
        Call<AddClassifyResultBean> call = DataEngine.getServiceApiByClass(NetWorkService.class)
                .addNewClassify("Bearer " + ConstantUtil.TOKEN, classify);
        call.enqueue(new Callback<AddClassifyResultBean>() {
            @Override
            public void onResponse(Call<AddClassifyResultBean> call, Response<AddClassifyResultBean> response) {
                // Any non-null body counts as success; no field of the result is checked before
                // the list is reloaded.
                if (response.body() != null) {
                    ToolToast.showShort(mContext, "添加成功");
                    getClassifyList();

                }
            }

            @Override
            public void onFailure(Call<AddClassifyResultBean> call, Throwable t) {

            }
        });
    }


}

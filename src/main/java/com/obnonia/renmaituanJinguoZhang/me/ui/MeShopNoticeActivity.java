/*
 * Edits a shop's notice text. initView loads the current notice for ConstantUtil.businessCode into
 * the edit box through the Retrofit service. The title bar's done button sends the box text back
 * with updateShopNotice, and the screen closes only when the server answers true.
 */
package com.obnonia.renmaituanJinguoZhang.me.ui;

import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.widget.EditText;

import com.obnonia.renmaituanJinguoZhang.R;
import com.obnonia.renmaituanJinguoZhang.base.BaseMapActivity;
import com.obnonia.renmaituanJinguoZhang.common.ConstantUtil;
import com.obnonia.renmaituanJinguoZhang.me.entity.MyShopNoticeEntity;
import com.obnonia.renmaituanJinguoZhang.util.ToolToast;
import com.obnonia.renmaituanJinguoZhang.util.converter.DataEngine;
import com.obnonia.renmaituanJinguoZhang.util.converter.NetWorkService;
import com.obnonia.renmaituanJinguoZhang.widget.TitleBar;

import java.util.HashMap;
import java.util.Map;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Profile: 店铺公告
 */
public class MeShopNoticeActivity extends BaseMapActivity {
    private EditText etFeedback;
    /**
     * Text captured when done is pressed; updateShopNotice reads this field rather than the view.
     */
    private String notice;

    @Override
    public int bindLayout() {
        return R.layout.activity_shop_notice;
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
        initTitleBar("店铺公告", "完成", new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                notice = etFeedback.getText().toString();
                // Empty input is refused before any request is made. Text made only of spaces
                // still counts as non-empty and is sent.
                if (notice != null && !notice.isEmpty()) {
                    updateShopNotice();
                } else {
                    ToolToast.showShort(MeShopNoticeActivity.this, "请输入店铺公告！");
                }
            }
        });
        setButtomLine(0);
        // Bound after the title-bar listener is created, but before any click or the load callback
        // can read it.
        etFeedback = (EditText) findViewById(R.id.et_feedback);
        // Fills the box asynchronously, so if the user types before the reply arrives, the loaded
        // content replaces what they typed.
        getShopNotice();
    }

    public void getShopNotice() {
        Map<String, Object> map = new HashMap<String, Object>();
        map.put("businessCode", ConstantUtil.businessCode);
        Call<MyShopNoticeEntity> call = DataEngine.getServiceApiByClass(NetWorkService.class).getShopNotice("Bearer " + ConstantUtil.TOKEN, map);
        call.enqueue(new Callback<MyShopNoticeEntity>() {
            @Override
            public void onResponse(Call<MyShopNoticeEntity> call, Response<MyShopNoticeEntity> response) {
                // A null body, which includes a non-success HTTP status, gives the same toast as a
                // network failure.
                if (response.body() != null) {
                    etFeedback.setText(response.body().getContent());
                } else {
                    ToolToast.showShort(MeShopNoticeActivity.this, "获取商铺公告异常！");
                }
            }

            @Override
            public void onFailure(Call<MyShopNoticeEntity> call, Throwable t) {
                ToolToast.showShort(MeShopNoticeActivity.this, "获取商铺公告异常！");
            }
        });
    }

    public void updateShopNotice() {
        // The business code and the notice go as separate arguments next to the Bearer token.
        Call<Boolean> call = DataEngine.getServiceApiByClass(NetWorkService.class).updateShopNotice("Bearer " + ConstantUtil.TOKEN, ConstantUtil.businessCode, notice);
        call.enqueue(new Callback<Boolean>() {
            @Override
            public void onResponse(Call<Boolean> call, Response<Boolean> response) {
                // Only an explicit true counts as saved. A false or null body shows the failure
                // toast and keeps the screen open so the user can retry.
                if (Boolean.TRUE.equals(response.body())) {
                    ToolToast.showShort(MeShopNoticeActivity.this, "保存店铺公告成功");
                    MeShopNoticeActivity.this.finish();
                } else {
                    ToolToast.showShort(MeShopNoticeActivity.this, "保存店铺公告失败");
                }
            }

            @Override
            public void onFailure(Call<Boolean> call, Throwable t) {

            }
        });
    }

    @Override
    public void doBusiness(Context mContext) {

    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
    }
}

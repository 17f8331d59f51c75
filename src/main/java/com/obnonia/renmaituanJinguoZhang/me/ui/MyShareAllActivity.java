/*
 * Presents a share hub with two rows: one opens the QR share screen, the other opens
 * MyRenMaiActivity with a parentId extra. Taps are ignored while there is no network. A user who
 * is not logged in gets a toast, is sent to the login screen, and this hub is finished, so it is
 * not left on the back stack.
 */
package com.obnonia.renmaituanJinguoZhang.me.ui;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.widget.RelativeLayout;

import com.obnonia.renmaituanJinguoZhang.LoginBeginActivity;
import com.obnonia.renmaituanJinguoZhang.R;
import com.obnonia.renmaituanJinguoZhang.base.BaseMapActivity;
import com.obnonia.renmaituanJinguoZhang.common.ConstantUtil;
import com.obnonia.renmaituanJinguoZhang.util.ToolNetwork;
import com.obnonia.renmaituanJinguoZhang.util.ToolToast;
import com.obnonia.renmaituanJinguoZhang.widget.TitleBar;

/**
 * 我的分享主界面
 */
public class MyShareAllActivity extends BaseMapActivity implements
        View.OnClickListener {
    private Context mContext;
    private RelativeLayout me_share_fl, meRmFl;

    @Override
    public int bindLayout() {
        return R.layout.activity_me_share_all;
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
        initBackTitleBar(getString(R.string.me_share), Gravity.CENTER,
                R.color.black_color, new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        finish();
                    }
                });
        setTitleBgColor(getResources().getColor(R.color.white_color));
        me_share_fl = (RelativeLayout) findViewById(R.id.me_share_fl);
        me_share_fl.setOnClickListener(this);
        meRmFl = (RelativeLayout) findViewById(R.id.me_rm_fl);
        meRmFl.setOnClickListener(this);

    }

    @Override
    public void doBusiness(Context mContext) {
        this.mContext = mContext;
    }

    @Override
    public void onClick(View v) {
        // When ToolNetwork reports no connection, the tap does nothing at all, not even show a
        // message.
        if (ToolNetwork.checkNetwork()) {
            if (!ConstantUtil.ISLOGIN) {
                ToolToast
                        .showShort(this, getString(R.string.please_login));
                getOperation().forward(LoginBeginActivity.class);
                finish();
            } else {
                switch (v.getId()) {
                    case R.id.me_share_fl:
                        // Both rows also need the cached user entity; while it is null, the tap is
                        // silently dropped even for a logged-in user.
                        if (ToolNetwork.checkNetwork() && ConstantUtil.meUserEntity!=null ) {
                            getOperation()
                                    .forward(MyShareActivity.class);
                        }
                        break;
                    case R.id.me_rm_fl:
                        if (ToolNetwork.checkNetwork() && ConstantUtil.meUserEntity!=null) {
                            Intent intent = new Intent(MyShareAllActivity.this,
                                    MyRenMaiActivity.class);
                            // The extra holds whatever isParentId returns for the cached user,
                            // under the key "parentId".
                            intent.putExtra("parentId", ConstantUtil.meUserEntity.isParentId());
                            startActivity(intent);
                        }
                        break;
                }
            }
        }
    }
}

/*
 * Invite-friends screen: it lists the friends the user has invited, shows the success count and
 * the accumulated reward, and can let the user register a referee by phone number. getAllFriends
 * loads the list on first display and on pull-to-refresh, with a progress bar covering the first
 * load. When the parentId extra is true, the title bar gets an add-referee action. That action
 * opens a bottom dialog whose confirmed number goes to saveShopPhone, which then posts a
 * "MeFragmentRefresh" event and removes the action.
 */
package com.obnonia.renmaituanJinguoZhang.me.ui;

import android.content.Context;
import android.graphics.drawable.BitmapDrawable;
import android.os.Bundle;
import android.os.Handler;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.EditText;
import android.widget.TextView;

import com.obnonia.renmaituanJinguoZhang.R;
import com.obnonia.renmaituanJinguoZhang.base.BaseMapActivity;
import com.obnonia.renmaituanJinguoZhang.common.ConstantUtil;
import com.obnonia.renmaituanJinguoZhang.me.adapter.RenMaiListAdapter;
import com.obnonia.renmaituanJinguoZhang.me.entity.MyShareFriendsEntity;
import com.obnonia.renmaituanJinguoZhang.me.entity.TuiJianRenEntity;
import com.obnonia.renmaituanJinguoZhang.util.ToolNetwork;
import com.obnonia.renmaituanJinguoZhang.util.ToolProgressBar;
import com.obnonia.renmaituanJinguoZhang.util.ToolToast;
import com.obnonia.renmaituanJinguoZhang.util.ToolValidate;
import com.obnonia.renmaituanJinguoZhang.util.converter.DataEngine;
import com.obnonia.renmaituanJinguoZhang.util.converter.NetWorkService;
import com.obnonia.renmaituanJinguoZhang.widget.TitleBar;
import com.obnonia.renmaituanJinguoZhang.widget.dialog.RegisterDialog;
import com.obnonia.renmaituanJinguoZhang.widget.listview.MyListView;
import com.obnonia.renmaituanJinguoZhang.widget.loadingview.ToolLoadView;
import com.obnonia.renmaituanJinguoZhang.widget.pulltorefresh.container.DefaultHeader;
import com.obnonia.renmaituanJinguoZhang.widget.pulltorefresh.widget.SpringView;

import de.greenrobot.event.EventBus;

import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * 邀请朋友
 */

public class MyRenMaiActivity extends BaseMapActivity implements View.OnClickListener, SpringView.OnFreshListener {

    private Context mContext;
    private TextView buyBtn;
    private ToolLoadView helper;
    private SpringView springView;
    private TextView friendCount;
    private TextView friendJiangli;
    private EditText mEtStoreName;
    private RenMaiListAdapter renMaiListAdapter;
    private MyListView jifenList;
    private RegisterDialog mPhoneNumberDialog;

    /**
     * True means the title bar offers the add-referee action.
     */
    private boolean parentId;


    @Override
    public int bindLayout() {
        return R.layout.activity_me_renmai;
    }

    @Override
    public void initParms(Bundle parms) {
        // Bundle.getBoolean yields false when the key is missing, so the action stays hidden by
        // default.
        parentId = parms.getBoolean("parentId");
    }

    @Override
    public void config(Bundle savedInstanceState) {
        themeStyle = TitleBar.THEME_STYLE.WHITE_STYLE;
    }

    @Override
    public void initView(View view, Bundle savedInstanceState) {
        // The add-referee button exists only in the parentId branch; saveShopPhone later removes
        // it with removeRightViews.
        if (parentId) {
            //需要添加
            initTitleBar(getString(R.string.invite_friends), getString(R.string.add_referee), new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    changePhoneNumber();
                }
            });
        } else {
            //不需要添加
            initTitleBar(getString(R.string.invite_friends));
        }

        springView = (SpringView) findViewById(R.id.home_sv);
        springView.setListener(this);
        springView.setHeader(new DefaultHeader(this));
        springView.setType(SpringView.Type.FOLLOW);
        helper = new ToolLoadView(springView);

        jifenList = (MyListView) findViewById(R.id.jifen_list);
        renMaiListAdapter = new RenMaiListAdapter(this);
        friendCount = (TextView) findViewById(R.id.friend_count);
        friendJiangli = (TextView) findViewById(R.id.friend_jiangli);
        // Opened before the first request; both callbacks of getAllFriends close it, whatever the
        // outcome.
        ToolProgressBar.showProgressBar(this, getString(R.string.please_wait));
        getAllFriends();
    }

    /**
     * The dialog is built and wired only on the first call. Later calls just show the same
     * instance again, so the EditText keeps whatever was typed before.
     */
    private void changePhoneNumber() {
        if (mPhoneNumberDialog == null) {
            mPhoneNumberDialog = new RegisterDialog(this);
            mPhoneNumberDialog.setCanceledOnTouchOutside(true);
            mPhoneNumberDialog.setCancelable(true);
            // The dialog is shown before its window is configured; the content view, gravity and
            // size are set on the live window afterwards.
            mPhoneNumberDialog.show();
            Window window = mPhoneNumberDialog.getWindow();
            window.setWindowAnimations(R.style.window_anim_style2);
            window.setContentView(R.layout.dialog_phone_tuijianren);
            //设置显示位置
            window.setGravity(Gravity.BOTTOM);
            // Anchored to the bottom, full width and only as tall as its content.
            window.setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.WRAP_CONTENT);
            //去掉系统默认的dialog背景
            window.setBackgroundDrawable(new BitmapDrawable());
            mEtStoreName = (EditText) window.findViewById(R.id.dialog_content);

            TextView queren = (TextView) window.findViewById(R.id.queren);
            queren.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // The trimmed input is checked in two steps: an empty string gets the long
                    // "not empty" toast, a number failing validatePhoneNum gets the short "true
                    // phone" toast, and only a valid number closes the dialog and is submitted.
                    String phoneNumber = mEtStoreName.getText().toString().trim();
                    if (phoneNumber != null && !phoneNumber.isEmpty()) {
                        if (ToolValidate.validatePhoneNum(phoneNumber)) {
                            mPhoneNumberDialog.dismiss();
                            saveShopPhone(phoneNumber);
                        } else {
                            ToolToast.showShort(MyRenMaiActivity.this, getString(R.string.please_wait_true_phone));
                        }
                    } else {
                        ToolToast.showLong(MyRenMaiActivity.this, getString(R.string.phone_not_empty));
                    }
                }
            });
            TextView cancel = (TextView) window.findViewById(R.id.cancel);
            cancel.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    mPhoneNumberDialog.dismiss();
                }
            });
        } else {
            mPhoneNumberDialog.show();
        }
    }


    /**
     * Sends the referee's phone number with the Bearer token. Any non-null body counts as done:
     * its message is shown, the event is posted and the add action is removed.
     */
    public void saveShopPhone(String telephone) {
        Call<TuiJianRenEntity> call = DataEngine.getServiceApiByClass(NetWorkService.class).addTuiJianRenPhone("Bearer " + ConstantUtil.TOKEN, telephone);
        call.enqueue(new Callback<TuiJianRenEntity>() {
            @Override
            public void onResponse(Call<TuiJianRenEntity> call, Response<TuiJianRenEntity> response) {
                if (response.body() != null && response.body() != null) {
                    ToolToast.showShort(MyRenMaiActivity.this, response.body().getMessage());
                    // MyPurseActivity reacts to this string by reloading the user data and the
                    // ConstantUtil flags.
                    EventBus.getDefault().post("MeFragmentRefresh");
                    // Removing the right views keeps the add-referee action from being used again
                    // on this screen.
                    titleBar.removeRightViews();
                }
            }

            @Override
            public void onFailure(Call<TuiJianRenEntity> call, Throwable t) {
            }
        });
    }

    public void getAllFriends() {
        Call<MyShareFriendsEntity> call = DataEngine.getServiceApiByClass(NetWorkService.class).getShareFriends("Bearer " + ConstantUtil.TOKEN);
        call.enqueue(new Callback<MyShareFriendsEntity>() {
            @Override
            public void onResponse(Call<MyShareFriendsEntity> call, Response<MyShareFriendsEntity> response) {
                if (response.body() != null) {
                    MyShareFriendsEntity myShareFriendsEntity = response.body();
                    List<MyShareFriendsEntity.ListBean> list = myShareFriendsEntity.getList();
                    // A null list leaves the current adapter contents as they are; the count and
                    // reward texts below are still updated.
                    if (list != null) {
                        renMaiListAdapter.bindData(list);
                        jifenList.setAdapter(renMaiListAdapter);
                    }
                    // The count is turned into text and put into the invite_success format string;
                    // for example, 3 invited friends produce that string with "3" filled in.
                    friendCount.setText(getString(R.string.invite_success, "" + myShareFriendsEntity.getNumber()));
                    friendJiangli.setText(getString(R.string.grand_total_money, "" + myShareFriendsEntity.getMoney()));
                }
                // Closed outside the null check so an empty response does not leave the progress
                // bar open.
                ToolProgressBar.closeProgressBar();
            }

            @Override
            public void onFailure(Call<MyShareFriendsEntity> call, Throwable t) {
                ToolProgressBar.closeProgressBar();
            }
        });
    }


    @Override
    public void doBusiness(Context mContext) {
        this.mContext = mContext;
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {

            default:
                break;
        }
    }

    //----------------------下拉刷新-------------------------------
    @Override
    public void onSpringRefresh() {
        if (ToolNetwork.checkNetwork()) {
            // After a 2000 ms delay the friend list is requested again. The spring animation ends
            // as soon as the call is queued, and an offline refresh ends it immediately.
            new Handler().postDelayed(new Runnable() {
                @Override
                public void run() {
                    getAllFriends();
                    springView.onFinishFreshAndLoad();
                }
            }, 2000);
        } else {
            springView.onFinishFreshAndLoad();
        }
    }

    @Override
    public void onSpringLoadmore() {

    }
}

/*
 * A message tab that offers three entries (payment orders, customer service, official accounts)
 * above a child conversation-list fragment. When a login token exists, `doBusiness`, or an
 * EventBus string event naming this fragment, fetches an IM token from the server. That token is
 * parsed and stored in `ConstantUtil.RONGYUN_TOKEN`, then used to connect RongIM; once connected,
 * `enterFragment` points the child list at a `conversationlist` URI. `doBusiness` must run before
 * a connect because `connect` reads the `mContext` it stores.
 */
package com.obnonia.renmaituanJinguoZhang.msg.ui;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.RelativeLayout;

import com.obnonia.renmaituanJinguoZhang.LoginBeginActivity;
import com.obnonia.renmaituanJinguoZhang.MyApplication;
import com.obnonia.renmaituanJinguoZhang.R;
import com.obnonia.renmaituanJinguoZhang.base.BaseFragment;
import com.obnonia.renmaituanJinguoZhang.common.ConstantUtil;
import com.obnonia.renmaituanJinguoZhang.msg.entity.RongYunTokenEntity;
import com.obnonia.renmaituanJinguoZhang.msg.entity.RongYunUserEntity;
import com.obnonia.renmaituanJinguoZhang.util.ToolFastJson;
import com.obnonia.renmaituanJinguoZhang.util.ToolNetwork;
import com.obnonia.renmaituanJinguoZhang.util.ToolToast;
import com.obnonia.renmaituanJinguoZhang.util.ToolValidate;
import com.obnonia.renmaituanJinguoZhang.util.converter.DataEngine;
import com.obnonia.renmaituanJinguoZhang.util.converter.NetWorkService;

import de.greenrobot.event.Subscribe;
import de.greenrobot.event.ThreadMode;

import io.rong.imkit.RongIM;
import io.rong.imkit.fragment.ConversationListFragment;
import io.rong.imlib.RongIMClient;
import io.rong.imlib.model.CSCustomServiceInfo;
import io.rong.imlib.model.Conversation;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * 消息管理界面
 */
public class MsgManagerFragment extends BaseFragment implements View.OnClickListener {

    /**
     * Holds the child conversation list, found by the tag `msgconversationlist`; it is null if no
     * child fragment has that tag.
     */
    private ConversationListFragment fragment;
    private RelativeLayout msgPayRe;//支付订单
    private RelativeLayout msgKfRe;//客服
    private RelativeLayout msgGzhRe;//公众号
    private Context mContext;
    private RongYunTokenEntity rongYunTokenEntity;

    /**
     * Each call returns a new instance that has no arguments set.
     */
    public static MsgManagerFragment getInstance(String title) {
        return new MsgManagerFragment();
    }

    @Override
    public int bindLayout() {
        return R.layout.activity_me_msg;
    }

    @Override
    public void initParams(Bundle params) {

    }

    @Override
    public void initView(View view, Bundle savedInstanceState) {
        msgPayRe = (RelativeLayout) findViewById(R.id.msg_pay_re);
        msgPayRe.setOnClickListener(this);
        msgKfRe = (RelativeLayout) findViewById(R.id.msg_kf_re);
        msgKfRe.setOnClickListener(this);
        msgGzhRe = (RelativeLayout) findViewById(R.id.msg_gzh_re);
        msgGzhRe.setOnClickListener(this);

        // This lookup can return null if the child fragment is not yet attached, which is why
        // `enterFragment` looks it up again before using it.
        fragment= (ConversationListFragment) getChildFragmentManager().findFragmentByTag("msgconversationlist");
    }

    @Override
    public void doBusiness(Context mContext) {
        // The context is kept because `connect` reads it later from a network callback.
        this.mContext=mContext;
        if (ToolValidate.isNotEmpty(ConstantUtil.TOKEN)){
            getRongToken();
        }
    }

    /**
     * The subscriber is delivered on the posting thread and reacts only to the exact string
     * `MsgManagerFragment`, refetching the IM token when a login token is present.
     */
    @Subscribe(threadMode = ThreadMode.PostThread)
    public void helloEvent(String str) {
        if ("MsgManagerFragment".equals(str)){
            if (ToolValidate.isNotEmpty(ConstantUtil.TOKEN)){
                getRongToken();
            }
        }
    }

    @Override
    public void loadDataOnce() {

    }

    @Override
    public void onClick(View view) {
        // Every entry checks the network first. The pay entry without a login sends the user to
        // the login screen and finishes the host activity, while the other two entries do nothing
        // unless the user is logged in and holds a token.
        switch (view.getId()) {
            case R.id.msg_pay_re:
                if (ToolNetwork.checkNetwork()){
                    if (!ConstantUtil.ISLOGIN){
                        ToolToast.showShort(getActivity(),"请先登录！");
                        getOperation().forward(LoginBeginActivity.class);
                        getActivity().finish();
                    } else {
                        getOperation().forward(UsrOrderPayActivity.class);
                    }
                }

                break;
            case R.id.msg_kf_re:
                if (ToolNetwork.checkNetwork()){
                    if (ConstantUtil.ISLOGIN){
                        if (ToolValidate.isNotEmpty(ConstantUtil.TOKEN)){
                            // The customer-service chat opens with a fixed service id that is used
                            // both in the info object and as the chat target.
                            CSCustomServiceInfo csInfo = new CSCustomServiceInfo.Builder().userId("KEFU148470582253160").build();
                            RongIM.getInstance().startCustomerServiceChat(getActivity(), "KEFU148470582253160", "客服中心", csInfo);
                        }
                    }
                }

                break;
            case R.id.msg_gzh_re:
                if (ToolNetwork.checkNetwork()){
                    if (ConstantUtil.ISLOGIN){
                        if (ToolValidate.isNotEmpty(ConstantUtil.TOKEN)){
                            Intent intentPublic = new Intent(getActivity(), PublicServiceActivity.class);
                            startActivity(intentPublic);
                        }
                    }
                }

                break;
            default:
                break;

        }
    }

    /**
     * ==========================   RONG YUN  ===========================
     */
    //获取融云token
    private void getRongToken(){
        // The request uses the app's login token as a bearer header, and a failure is ignored.
        Call<RongYunTokenEntity> call = DataEngine.getServiceApiByClass(NetWorkService.class).getRongYunToken("Bearer " + ConstantUtil.TOKEN);
        call.enqueue(new Callback<RongYunTokenEntity>() {
            @Override
            public void onResponse(Call<RongYunTokenEntity> call, Response<RongYunTokenEntity> response) {
                if (response.body() != null) {
                    rongYunTokenEntity = response.body();

                    // The token field of the response is itself a JSON string; it is parsed into
                    // `RongYunUserEntity`, and that object's token becomes the IM token.
                    RongYunUserEntity rongYunUserEntity = ToolFastJson.stringToObject(rongYunTokenEntity.getToken(),RongYunUserEntity.class);
                    ConstantUtil.RONGYUN_TOKEN=rongYunUserEntity.getToken();
                    connect(ConstantUtil.RONGYUN_TOKEN);
                }
            }

            @Override
            public void onFailure(Call<RongYunTokenEntity> call, Throwable t) {
            }
        });
    }

    private void connect(String tokenRong) {
        // The connection is made only when the current process name equals the package name, that
        // is, in the app's default process; other processes skip it.
        if (mContext.getApplicationInfo().packageName.equals(MyApplication.getCurProcessName(mContext.getApplicationContext()))) {
            RongIM.connect(tokenRong, new RongIMClient.ConnectCallback() {

                @Override
                public void onTokenIncorrect() {
                    Log.e("LoginActivity", "--onTokenIncorrect");
                }

                @Override
                public void onSuccess(String userid) {
                    Log.e("LoginActivity", "--onSuccess" + userid);
                    // If the RongIM client is not ready after a successful connect, the method
                    // reconnects once with the stored token instead of opening the list.
                    if (RongIM.getInstance() != null && RongIM.getInstance().getRongIMClient() != null) {
                        enterFragment();
                    } else {
                        reconnect(ConstantUtil.RONGYUN_TOKEN);
                    }
                }

                @Override
                public void onError(RongIMClient.ErrorCode errorCode) {
                    Log.e("LoginActivity", "--onError" + errorCode);

                }
            });
        }
    }

    private void reconnect(String tokenRong) {
        // This check goes through `getActivity()` rather than `mContext`, so the fragment must
        // still be attached when the callback fires.
        if (getActivity().getApplicationInfo().packageName.equals(MyApplication.getCurProcessName(getActivity().getApplicationContext()))) {
            RongIM.connect(tokenRong, new RongIMClient.ConnectCallback() {
                @Override
                public void onTokenIncorrect() {
                }

                @Override
                public void onSuccess(String s) {
                    enterFragment();
                }

                @Override
                public void onError(RongIMClient.ErrorCode errorCode) {
                }
            });
        }
    }

    /**
     * 打开MessageList的页面
     */
    private void enterFragment() {
        fragment= (ConversationListFragment) getChildFragmentManager().findFragmentByTag("msgconversationlist");
        Uri uri = Uri.parse("rong://" + MyApplication.getContext().getApplicationInfo().packageName).buildUpon()
                .appendPath("conversationlist")
                .appendQueryParameter(Conversation.ConversationType.PRIVATE.getName(), "false")
                .appendQueryParameter(Conversation.ConversationType.GROUP.getName(), "true")
                .appendQueryParameter(Conversation.ConversationType.DISCUSSION.getName(), "false")
                .appendQueryParameter(Conversation.ConversationType.SYSTEM.getName(), "false")
                .build();
        // The URI is applied only if the child fragment was found; otherwise the list keeps its
        // current state.
        if (fragment != null && uri != null) {
            fragment.setUri(uri);
        }
    }


}

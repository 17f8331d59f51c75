package com.obnonia.renmaituanJinguoZhang.msg.ui;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.widget.RelativeLayout;

import com.obnonia.renmaituanJinguoZhang.LoginBeginActivity;
import com.obnonia.renmaituanJinguoZhang.MyApplication;
import com.obnonia.renmaituanJinguoZhang.R;
import com.obnonia.renmaituanJinguoZhang.base.BaseLepinActivity;
import com.obnonia.renmaituanJinguoZhang.common.ConstantUtil;
import com.obnonia.renmaituanJinguoZhang.util.ToolNetwork;
import com.obnonia.renmaituanJinguoZhang.util.ToolToast;
import com.obnonia.renmaituanJinguoZhang.util.ToolValidate;
import com.obnonia.renmaituanJinguoZhang.widget.TitleBar;

import io.rong.imkit.RongIM;
import io.rong.imkit.fragment.ConversationListFragment;
import io.rong.imlib.RongIMClient;
import io.rong.imlib.model.CSCustomServiceInfo;
import io.rong.imlib.model.Conversation;

public class MsgManagerActivity extends BaseLepinActivity implements View.OnClickListener{

    private RelativeLayout msgPayRe;
    private RelativeLayout msgKfRe;
    private RelativeLayout msgGzhRe;
    private Context mContext;
    private ConversationListFragment fragment;

    /**
     * Static entry point that launches this screen from any context without extras.
     */
    public static void start(Context context) {
        Intent intent = new Intent(context, MsgManagerActivity.class);
        context.startActivity(intent);
    }

    @Override
    public void config(Bundle savedInstanceState) {
        themeStyle = TitleBar.THEME_STYLE.WHITE_STYLE;
    }

    @Override
    public int bindLayout() {
        return R.layout.activity_me_msg;
    }

    @Override
    public void initView(View view, Bundle savedInstanceState) {
        initBackTitleBar(getString(R.string.msg), Gravity.CENTER,R.color.base_home_lottery_black, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        msgPayRe=(RelativeLayout)findViewById(R.id.msg_pay_re);
        msgPayRe.setOnClickListener(this);
        msgKfRe=(RelativeLayout)findViewById(R.id.msg_kf_re);
        msgKfRe.setOnClickListener(this);
        msgGzhRe=(RelativeLayout)findViewById(R.id.msg_gzh_re);
        msgGzhRe.setOnClickListener(this);
        // The fragment is looked up by tag from the inflated layout, and enterFragment repeats
        // this lookup. A null result means no URI is ever set.
        fragment = (ConversationListFragment) getSupportFragmentManager().findFragmentByTag("msgconversationlist");
    }

    @Override
    public void doBusiness() {
        mContext=mContext;
        // A missing RongIM instance or client counts as not connected. The connect path then sets
        // the URI only after a successful connect.
        if (RongIM.getInstance() == null || RongIM.getInstance().getRongIMClient() == null) {
            reconnect(ConstantUtil.RONGYUN_TOKEN);
        } else {
            enterFragment();
        }


    }

    @Override
    public void onClick(View v) {
        switch (v.getId()){
            // Without network the tap does nothing. Logged-in users open the order list. Others
            // get a toast and the login screen, and this screen closes.
            case R.id.msg_pay_re:
                if(ToolNetwork.checkNetwork()){
                    if(ConstantUtil.ISLOGIN){
                        getOperation().forward(UsrOrderPayActivity.class);
                    }else{
                        ToolToast.showShort(this,getString(R.string.please_login));
                        getOperation().forward(LoginBeginActivity.class);
                        finish();
                    }
                }
                break;
            case R.id.msg_kf_re:
                // The network, login and non-empty token checks must all pass; otherwise the tap
                // is ignored without feedback.
                if(ToolNetwork.checkNetwork()&&ConstantUtil.ISLOGIN&&ToolValidate.isNotEmpty(ConstantUtil.TOKEN)){
                    // The same customer-service id is given both in the info builder and as the
                    // chat target below.
                    CSCustomServiceInfo csInfo = new CSCustomServiceInfo.Builder().userId("KEFU148470582253160").build();
                    /**
                     * 启动客服聊天，调用此方法直接加载客服聊天页面。
                     *
                     * @param context        应用上下文。
                     * @param customerServiceId 请输入客服 ID。
                     * @param title          客服聊天中的标题.
                     * @param customServiceInfo  自定义用户信息
                     */
                    RongIM.getInstance().startCustomerServiceChat(this, "KEFU148470582253160", getString(R.string.call_center), csInfo);

                }
                break;
            case R.id.msg_gzh_re:
                // The same three conditions as the customer-service row guard opening the
                // public-service screen.
                if(ToolNetwork.checkNetwork()&&ConstantUtil.ISLOGIN&&ToolValidate.isNotEmpty(ConstantUtil.TOKEN)){
                    Intent intentPublic=new Intent(this,PublicServiceActivity.class);
                    startActivity(intentPublic);
                }
                break;
        }
    }
    private void reconnect(String token) {
        // Connects only when MyApplication.getCurProcessName returns the app's package name. In
        // any other process the method does nothing and the list gets no URI.
        if (getApplicationInfo().packageName.equals(MyApplication.getCurProcessName(getApplicationContext()))) {
            RongIM.connect(token, new RongIMClient.ConnectCallback() {
                @Override
                public void onTokenIncorrect() {

                }
                @Override
                public void onSuccess(String s) {
                    // On this path, a successful connect is the only way enterFragment is reached.
                    enterFragment();
                }
                @Override
                public void onError(RongIMClient.ErrorCode errorCode) {
                }
            });
        }
    }

    private void enterFragment() {
        fragment= (ConversationListFragment) getSupportFragmentManager().findFragmentByTag("msgconversationlist");
        Uri uri = Uri.parse("rong://" + MyApplication.getContext().getApplicationInfo().packageName).buildUpon()
                .appendPath("conversationlist")
                .appendQueryParameter(Conversation.ConversationType.PRIVATE.getName(), "false") //设置私聊会话非聚合显示
                .appendQueryParameter(Conversation.ConversationType.GROUP.getName(), "true")//设置群组会话聚合显示
                .appendQueryParameter(Conversation.ConversationType.DISCUSSION.getName(), "false")//设置讨论组会话非聚合显示
                .appendQueryParameter(Conversation.ConversationType.SYSTEM.getName(), "false")//设置系统会话非聚合显示
                .build();
        // If the tagged fragment is absent, the built URI is simply dropped.
        if (fragment != null && uri != null) {
            fragment.setUri(uri);
        }
    }


    @Override
    public String setBannerTitle() {
        // The empty banner title leaves the visible title to initBackTitleBar.
        return "";
    }
}

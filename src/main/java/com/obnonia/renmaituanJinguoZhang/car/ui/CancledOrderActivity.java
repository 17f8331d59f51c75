/*
 * Shows one cancelled ride order and offers follow-up actions on it. A caller passes a
 * CancledOrderEntity through start(). init reads it back from the intent, keeps the passenger
 * phone and the canceller's role in fields, and fills the avatar and address views. onClick then
 * reads those fields: the rule row opens a web page with the driver or passenger cancellation
 * rules, the message icon opens a chat, and the phone icon opens the dialer. The @BindView fields
 * must be bound before init runs, because init uses them straight away.
 */
package com.obnonia.renmaituanJinguoZhang.car.ui;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.facebook.drawee.view.SimpleDraweeView;
import com.obnonia.renmaituanJinguoZhang.R;
import com.obnonia.renmaituanJinguoZhang.car.entity.CancledOrderEntity;
import com.obnonia.renmaituanJinguoZhang.car.ui.driver.BaseDriverActivity;
import com.obnonia.renmaituanJinguoZhang.car.ui.driver.accout.WebViewActivity;
import com.obnonia.renmaituanJinguoZhang.common.CommonUrl;
import com.obnonia.renmaituanJinguoZhang.common.ConstantUtil;
import com.obnonia.renmaituanJinguoZhang.util.ToolFresco;
import com.obnonia.renmaituanJinguoZhang.widget.TitleBar;

import io.rong.imkit.RongIM;

/**
 * 已取消订单页面
 */
public class CancledOrderActivity extends BaseDriverActivity implements View.OnClickListener {
    @BindView(R.id.image_photo)
    SimpleDraweeView image_photo;//乘客头像

    @BindView(R.id.tv_start)
    TextView tv_start;

    @BindView(R.id.tv_end)
    TextView tv_end;

    @BindView(R.id.image_message)
    ImageView image_message;//聊天

    @BindView(R.id.image_telephone)
    ImageView image_telephone;//电话

    @BindView(R.id.linearLayout_cancleRule)
    LinearLayout linearLayout_cancleRule;//取消规则

    private String phone;//乘客电话

    private String canclePeople;//取消人的角色

    /**
     * The entity is stored under the key "cancledOrderEntity", which init reads back with
     * getSerializableExtra, so both sides must use the same key and the entity must be
     * Serializable.
     */
    public static void start(Context mContext, CancledOrderEntity entity) {
        Intent intent = new Intent(mContext, CancledOrderActivity.class);
        intent.putExtra("cancledOrderEntity", entity);
        mContext.startActivity(intent);
    }

    @Override
    public int bindLayout() {
        return R.layout.activity_cancled_order;
    }

    @Override
    public void init() {
        super.init();
        linearLayout_cancleRule.setOnClickListener(this);
        image_telephone.setBackgroundResource(R.mipmap.car_phone_press_img);
        image_message.setBackgroundResource(R.mipmap.car_msg_press_img);
        //得到取消订单实体bean对象
        CancledOrderEntity cancledOrderEntity = (CancledOrderEntity) getIntent().getSerializableExtra("cancledOrderEntity");
        // With no extra, phone and canclePeople stay null and the views keep their layout content,
        // so tapping the rule row does nothing.
        if (cancledOrderEntity != null) {
            canclePeople = cancledOrderEntity.getCanclePeople();
            setData(cancledOrderEntity);
        }
    }

    @Override
    public void doBusiness() {

    }

    @Override
    public void config(Bundle savedInstanceState) {
        // Runs in config, so the black title bar style is set before the bar is built from
        // themeStyle.
        themeStyle = TitleBar.THEME_STYLE.BLACK_STYLE;
    }

    @Override
    public String setBannerTitle() {
        return getString(R.string.cancle_order_title);
    }

    private void setData(CancledOrderEntity cancledOrderEntity) {
        phone = cancledOrderEntity.getPhone();
        // The entity holds only an image path relative to CommonUrl.BASEIMGURL, so the full avatar
        // URL is built here.
        ToolFresco.frescoDisplayImage(image_photo, CommonUrl.BASEIMGURL + cancledOrderEntity.getHeadAvator());
        tv_start.setText(cancledOrderEntity.getStartAddress());
        tv_end.setText(cancledOrderEntity.getEndAddress());
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.linearLayout_cancleRule://取消规则
                if (canclePeople != null) {
                    String url;
                    String helpTitle;
                    // Only the exact string "DIVER" selects the driver rules; any other non-null
                    // role falls through to the passenger rules.
                    if (canclePeople.equals("DIVER")) {
                        url = ConstantUtil.DRIVER_CANCELS_RULES;
                        helpTitle = getString(R.string.driver_cancle_rule);
                    } else {
                        url = ConstantUtil.PASSENGER_CANCELLATION_RULE;
                        helpTitle = getString(R.string.passenger_cancle_rule);
                    }
                    WebViewActivity.start(this, helpTitle, url, "");
                }
                break;
            case R.id.image_message://聊天
                // The passenger phone number serves as the chat partner's id.
                RongIM.getInstance().startPrivateChat(this, phone, getString(R.string.chat_in));
                break;
            case R.id.image_telephone://电话
                // ACTION_DIAL only opens the dialer with the number filled in and does not place
                // the call, so no call permission is needed.
                Intent intentTel = new Intent(Intent.ACTION_DIAL, Uri.parse("tel:" + phone));
                intentTel.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                startActivity(intentTel);
                break;
        }
    }
}

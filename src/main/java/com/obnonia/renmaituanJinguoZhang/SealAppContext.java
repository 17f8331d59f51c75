/*
 * Turns each message received through RongCloud into an EventBus event for the screens. A text
 * message whose body parses as JSON with a pushType of USER_ORDER, DRIVER_ORDER or DRIVER_MSG
 * becomes an order or driver-message push. Everything else is announced as a chat message. init
 * creates the single instance, and its constructor registers it as the receive listener, so no
 * message is routed here until init has run once.
 */
package com.obnonia.renmaituanJinguoZhang;

import android.content.Context;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.obnonia.renmaituanJinguoZhang.car.entity.DriverMsg;
import com.obnonia.renmaituanJinguoZhang.eventEntity.DriverMsgPushEvent;
import com.obnonia.renmaituanJinguoZhang.eventEntity.DriverOrderPushEvent;
import com.obnonia.renmaituanJinguoZhang.eventEntity.RongYunPushEvent;
import com.obnonia.renmaituanJinguoZhang.eventEntity.UserOrderPushEvent;
import com.obnonia.renmaituanJinguoZhang.util.ToolFastJson;

import de.greenrobot.event.EventBus;

import io.rong.imkit.RongIM;
import io.rong.imlib.RongIMClient;
import io.rong.imlib.model.Message;
import io.rong.message.TextMessage;

/**
 * 融云消息 -> 应用内推送事件.
 * <p>
 * A push from the server arrives as a text message whose text is a JSON object
 * {"pushType": ..., "type": ..., "data": {...}}:
 * "USER_ORDER" posts UserOrderPushEvent(type, data) (type: ConstantUtil.DRIVER_ALREADY_ACCEPT_ORDER..
 * DRIVER_ALREADY_FINISH_ORDER, data: a UserPushMsgEntity), "DRIVER_ORDER" posts
 * DriverOrderPushEvent(type, data) (1, 2: a DriverRCloudQiangEntity; 4, 5: a DriverRCloudEntity),
 * "DRIVER_MSG" posts DriverMsgPushEvent with data read as a DriverMsg. Any other message is a chat
 * message and posts RongYunPushEvent, which marks it unread on the car screens.
 */
public class SealAppContext implements RongIMClient.OnReceiveMessageListener {

    /**
     * The single instance; while it is null, no listener has been registered.
     */
    private static SealAppContext mRongCloudInstance;

    private SealAppContext() {
        RongIM.setOnReceiveMessageListener(this);
    }

    /**
     * 初始化 RongCloud 的监听. Only the first call registers the listener.
     */
    public static void init(Context context) {
        // The second check inside the lock means two threads calling init at once create, and
        // register, only one instance.
        if (mRongCloudInstance == null) {
            synchronized (SealAppContext.class) {
                if (mRongCloudInstance == null) {
                    mRongCloudInstance = new SealAppContext();
                }
            }
        }
    }

    @Override
    public boolean onReceived(Message message, int left) {
        if (message.getContent() instanceof TextMessage) {
            // Stays null when parsing throws, which sends the message down the chat path below.
            JSONObject push = null;
            try {
                push = JSON.parseObject(((TextMessage) message.getContent()).getContent());
            } catch (Exception e) {
                // not JSON: a chat message
            }
            // A JSON body without pushType, such as {"a":1}, also ends in the chat event, as does
            // a pushType outside the three handled here, such as "X".
            if (push != null && push.getString("pushType") != null) {
                String pushType = push.getString("pushType");
                // getIntValue gives 0 when "type" is missing.
                int type = push.getIntValue("type");
                // data stays as JSON text inside the two order events; only DRIVER_MSG data is
                // parsed here, into a DriverMsg.
                String data = push.getString("data");
                if ("USER_ORDER".equals(pushType)) {
                    EventBus.getDefault().post(new UserOrderPushEvent(type, data));
                    // Each recognised push returns at once so it is not also posted as a chat
                    // message.
                    return false;
                } else if ("DRIVER_ORDER".equals(pushType)) {
                    EventBus.getDefault().post(new DriverOrderPushEvent(type, data));
                    return false;
                } else if ("DRIVER_MSG".equals(pushType)) {
                    EventBus.getDefault().post(new DriverMsgPushEvent(ToolFastJson.stringToObject(data, DriverMsg.class)));
                    return false;
                }
            }
        }
        //聊天消息
        EventBus.getDefault().post(new RongYunPushEvent());
        return false;
    }
}

/*
 * Shows a chooser of four share targets and shares one web page to the platform picked. The link,
 * title, image and text are fields read only at the moment of sharing, so initParan may change
 * them even after the chooser is built. Each row's view id is a resource id that setShareType maps
 * to a ShareSDK platform name. The share itself, together with the dialog, is handed to
 * ToolShareSDK.
 */
package com.obnonia.renmaituanJinguoZhang.util;

import android.app.AlertDialog;
import android.content.Context;
import android.view.Gravity;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import cn.sharesdk.framework.Platform;
import cn.sharesdk.sina.weibo.SinaWeibo;
import cn.sharesdk.tencent.qq.QQ;
import cn.sharesdk.wechat.friends.Wechat;
import cn.sharesdk.wechat.moments.WechatMoments;

import com.obnonia.renmaituanJinguoZhang.R;

/**
 * Share chooser: WeChat, WeChat Moments, Weibo and QQ. Each choice shares a web page (link, title,
 * image, text) through ToolShareSDK.
 */
public class ToolShareDialog implements View.OnClickListener {

    private final Context mContext;
    private String url;
    private String title;
    private String imageUrl;
    private String text;
    /**
     * Built on the first showDialog and reused after that, so later calls only show it again.
     */
    private AlertDialog dialog;

    public ToolShareDialog(Context context) {
        // All four values start as empty strings.
        this(context, "", "", "", "");
    }

    public ToolShareDialog(Context context, String url, String title, String imageUrl, String text) {
        this.mContext = context;
        this.url = url;
        this.title = title;
        this.imageUrl = imageUrl;
        this.text = text;
    }

    /** Sets the link, the title and the text of the share; the image stays as it was. */
    public void initParan(String url, String title, String text) {
        this.url = url;
        this.title = title;
        this.text = text;
    }

    /** Shows the chooser. */
    public void showDialog() {
        if (dialog == null) {
            LinearLayout layout = new LinearLayout(mContext);
            layout.setOrientation(LinearLayout.VERTICAL);
            // The row ids double as platform keys in setShareType, so a new row needs a matching
            // branch there.
            layout.addView(item(R.id.wx, "微信好友"));
            layout.addView(item(R.id.wx_zone, "微信朋友圈"));
            layout.addView(item(R.id.sina, "新浪微博"));
            layout.addView(item(R.id.qq, "QQ"));
            dialog = new AlertDialog.Builder(mContext).setView(layout)
                    .setNegativeButton(R.string.cancel, null).create();
        }
        dialog.show();
    }

    private TextView item(int id, String name) {
        TextView view = new TextView(mContext);
        view.setId(id);
        view.setText(name);
        view.setGravity(Gravity.CENTER);
        // 14 dp in pixels: at density 2 the padding is 28 px.
        int padding = (int) (14 * mContext.getResources().getDisplayMetrics().density);
        view.setPadding(padding, padding, padding, padding);
        view.setOnClickListener(this);
        return view;
    }

    @Override
    public void onClick(View v) {
        setShareType(v.getId());
    }

    /** Shares to the platform of the chooser row with that id (R.id.wx, wx_zone, sina or qq). */
    public void setShareType(int id) {
        String platformName;
        if (id == R.id.wx) {
            platformName = Wechat.NAME;
        } else if (id == R.id.wx_zone) {
            platformName = WechatMoments.NAME;
        } else if (id == R.id.sina) {
            platformName = SinaWeibo.NAME;
        } else if (id == R.id.qq) {
            platformName = QQ.NAME;
        } else {
            // An id that is not one of the four rows shares nothing.
            return;
        }
        Platform.ShareParams params = new Platform.ShareParams();
        params.setShareType(Platform.SHARE_WEBPAGE);
        params.setTitle(title);
        // url fills both the title link and the page link of the share parameters.
        params.setTitleUrl(url);
        params.setText(text);
        params.setUrl(url);
        params.setImageUrl(imageUrl);
        ToolShareSDK shareSDK = ToolShareSDK.gainInstance().init(mContext);
        // dialog is null when setShareType is called before showDialog; it is passed on as it is.
        shareSDK.share(shareSDK.initPlatform(platformName), params, dialog);
    }
}

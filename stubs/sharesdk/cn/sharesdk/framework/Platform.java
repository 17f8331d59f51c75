/*
 * Stands in for ShareSDK's Platform (cn.sharesdk.framework.Platform), which no registry serves.
 * Plain stand-in: no social app or its servers can be reached here, so share(...), authorize() and
 * showUser(...) each report onCancel(this, action) to the PlatformActionListener at once, on the
 * calling thread; no account is ever authorised (isAuthValid() and isClientValid() are false) and
 * getDb() is empty. ShareParams carries what the caller sets.
 */
package cn.sharesdk.framework;

import android.content.Context;

import java.util.HashMap;

public abstract class Platform {

    public static final int SHARE_TEXT = 1;
    public static final int SHARE_IMAGE = 2;
    public static final int SHARE_WEBPAGE = 4;

    public static final int ACTION_AUTHORIZING = 1;
    public static final int ACTION_USER_INFOR = 8;
    public static final int ACTION_SHARE = 9;

    private final Context context;
    private final PlatformDb db = new PlatformDb();
    private PlatformActionListener listener;
    private boolean ssoDisabled;

    protected Platform(Context context) {
        this.context = context;
    }

    public abstract String getName();

    public PlatformDb getDb() {
        return db;
    }

    public void setPlatformActionListener(PlatformActionListener listener) {
        this.listener = listener;
    }

    public void SSOSetting(boolean disable) {
        this.ssoDisabled = disable;
    }

    public boolean isClientValid() {
        return false;
    }

    public boolean isAuthValid() {
        return false;
    }

    public void removeAccount(boolean removeCookie) {
    }

    public void share(ShareParams params) {
        cancel(ACTION_SHARE);
    }

    public void authorize() {
        cancel(ACTION_AUTHORIZING);
    }

    public void showUser(String account) {
        cancel(ACTION_USER_INFOR);
    }

    private void cancel(int action) {
        if (listener != null) {
            listener.onCancel(this, action);
        }
    }

    @Override
    public String toString() {
        return getName();
    }

    /** What to share: the fields a caller sets and reads back. */
    public static class ShareParams {
        private final HashMap<String, Object> params = new HashMap<>();

        public ShareParams() {
        }

        private String text(String key) {
            Object value = params.get(key);
            return value == null ? null : value.toString();
        }

        public int getShareType() {
            Object value = params.get("shareType");
            return value == null ? 0 : (Integer) value;
        }

        public void setShareType(int shareType) {
            params.put("shareType", shareType);
        }

        public String getTitle() {
            return text("title");
        }

        public void setTitle(String title) {
            params.put("title", title);
        }

        public String getTitleUrl() {
            return text("titleUrl");
        }

        public void setTitleUrl(String titleUrl) {
            params.put("titleUrl", titleUrl);
        }

        public String getText() {
            return text("text");
        }

        public void setText(String text) {
            params.put("text", text);
        }

        public String getUrl() {
            return text("url");
        }

        public void setUrl(String url) {
            params.put("url", url);
        }

        public String getImageUrl() {
            return text("imageUrl");
        }

        public void setImageUrl(String imageUrl) {
            params.put("imageUrl", imageUrl);
        }

        public String getImagePath() {
            return text("imagePath");
        }

        public void setImagePath(String imagePath) {
            params.put("imagePath", imagePath);
        }

        public String getAddress() {
            return text("address");
        }

        public void setAddress(String address) {
            params.put("address", address);
        }

        public String getComment() {
            return text("comment");
        }

        public void setComment(String comment) {
            params.put("comment", comment);
        }

        public String getSite() {
            return text("site");
        }

        public void setSite(String site) {
            params.put("site", site);
        }

        public String getSiteUrl() {
            return text("siteUrl");
        }

        public void setSiteUrl(String siteUrl) {
            params.put("siteUrl", siteUrl);
        }
    }
}

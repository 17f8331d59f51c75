/*
 * Holds sign-in values (access and refresh tokens, their lifetime, scope, openid, unionid and
 * profile fields such as nickname and head image) with plain accessors and no checks.
 */
package com.obnonia.renmaituanJinguoZhang.me.entity;

public class WxInfoEntity {

    private String accessToken;
    /**
     * expiresIn is a primitive long, so a missing value reads as 0, not null; nothing here fixes
     * its unit or turns it into an end time.
     */
    private long expiresIn;
    private String headimgurl;
    private String nickname;
    private String openid;
    private String refreshToken;
    private String scope;
    /**
     * sex is a boxed Integer, unlike expiresIn, so it can be null, and unboxing an unset value to
     * an int throws NullPointerException.
     */
    private Integer sex;
    private String unionid;

    public String getAccessToken() {
        return accessToken;
    }

    public void setAccessToken(String accessToken) {
        this.accessToken = accessToken;
    }

    public long getExpiresIn() {
        return expiresIn;
    }

    public void setExpiresIn(long expiresIn) {
        this.expiresIn = expiresIn;
    }

    public String getHeadimgurl() {
        return headimgurl;
    }

    public void setHeadimgurl(String headimgurl) {
        this.headimgurl = headimgurl;
    }

    public String getNickname() {
        return nickname;
    }

    public void setNickname(String nickname) {
        this.nickname = nickname;
    }

    public String getOpenid() {
        return openid;
    }

    public void setOpenid(String openid) {
        this.openid = openid;
    }

    public String getRefreshToken() {
        return refreshToken;
    }

    public void setRefreshToken(String refreshToken) {
        this.refreshToken = refreshToken;
    }

    public String getScope() {
        return scope;
    }

    public void setScope(String scope) {
        this.scope = scope;
    }

    public Integer getSex() {
        return sex;
    }

    public void setSex(Integer sex) {
        this.sex = sex;
    }

    public String getUnionid() {
        return unionid;
    }

    public void setUnionid(String unionid) {
        this.unionid = unionid;
    }
}

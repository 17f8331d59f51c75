/*
 * Carries one category id, the address of its large right-hand image, and its list of second-level
 * entries. Each field is stored and returned through plain accessors with no default, so each
 * starts as null.
 */
package com.obnonia.renmaituanJinguoZhang.lepin.entity;

import java.io.Serializable;
import java.util.List;

public class CatelogyChildResult implements Serializable {

    private String cid;
    private String advertPhoto; // 右侧大图地址
    private List<CatelogyChildEntity> twoTypes;

    public String getCid() {
        return cid;
    }

    public void setCid(String cid) {
        this.cid = cid;
    }

    public String getAdvertPhoto() {
        return advertPhoto;
    }

    public void setAdvertPhoto(String advertPhoto) {
        this.advertPhoto = advertPhoto;
    }

    public List<CatelogyChildEntity> getTwoTypes() {
        return twoTypes;
    }

    public void setTwoTypes(List<CatelogyChildEntity> twoTypes) {
        this.twoTypes = twoTypes;
    }
}

/*
 * Adds one string field to MenuTypeEntity; the count is text and is never parsed here.
 */
package com.obnonia.renmaituanJinguoZhang.sotre.entity;

import com.obnonia.renmaituanJinguoZhang.lepin.entity.MenuTypeEntity;

/**
 * One comment label (MenuTypeEntity's code and name) with the number of comments under it.
 */
public class CommentLableEntity extends MenuTypeEntity {
    private String number;

    public String getNumber() {
        return number;
    }

    public void setNumber(String number) {
        this.number = number;
    }
}

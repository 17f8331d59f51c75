/*
 * Serializable holder of a single content string; the getter returns exactly what the setter
 * stored, and it is null until set.
 */
package com.obnonia.renmaituanJinguoZhang.home.entity;

import java.io.Serializable;

/**
 * An instruction text (HTML).
 */
public class YHCJShuoMingEntity implements Serializable {
    private String content;

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }
}

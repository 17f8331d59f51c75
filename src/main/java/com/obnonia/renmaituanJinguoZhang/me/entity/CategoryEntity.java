/*
 * Holds a category's name, icon and main category code as strings; each is read and written
 * through its own getter and setter, with no checks and null as the only default.
 */
package com.obnonia.renmaituanJinguoZhang.me.entity;

import java.io.Serializable;

public class CategoryEntity implements Serializable {
    private String icon;
    private String mainCategoryCode;

    private String name;//分类名称
    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getMainCategoryCode() {
        return mainCategoryCode;
    }

    public String getIcon() {
        return icon;
    }

    public void setIcon(String icon) {
        this.icon = icon;
    }

    public void setMainCategoryCode(String mainCategoryCode) {
        this.mainCategoryCode = mainCategoryCode;
    }
}

/*
 * Holds one child menu entry: an id, a name and a count. All three are set in the constructor and
 * cannot be changed afterwards.
 */
package com.obnonia.renmaituanJinguoZhang.shop.entity;

/**
 * One child entry of the food menu.
 */
public class FootListEntity {
    private int id;
    private String name;
    private int count;

    public FootListEntity(int id, String name, int count) {
        this.id = id;
        this.name = name;
        this.count = count;
    }

    public int getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    public int getCount() {
        return count;
    }
}

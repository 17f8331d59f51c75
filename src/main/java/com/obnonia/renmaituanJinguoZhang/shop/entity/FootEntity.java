/*
 * Holds one menu entry with its children, all fixed when it is built: it has getters but no
 * setters. The child list is kept as given, without a copy. count is stored separately and is not
 * checked against the list's size.
 */
package com.obnonia.renmaituanJinguoZhang.shop.entity;

import java.util.List;

/**
 * One parent entry of the food menu with its children; type is the third value the menu page
 * gives (0 in its sample data).
 */
public class FootEntity {
    private int id;
    private String name;
    private int type;
    private int count;
    /**
     * May be null or empty; the constructor accepts whatever is passed.
     */
    private List<FootListEntity> list;

    public FootEntity(int id, String name, int type, int count, List<FootListEntity> list) {
        this.id = id;
        this.name = name;
        this.type = type;
        this.count = count;
        this.list = list;
    }

    public int getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    public int getType() {
        return type;
    }

    public int getCount() {
        return count;
    }

    public List<FootListEntity> getList() {
        return list;
    }
}

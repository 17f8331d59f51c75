/*
 * Maps one row of the xUtils `AreaModel` table: an id column, a parent id and a name, all exposed
 * through plain getters and setters. `getParent` resolves the parent id against the `CityModel`
 * table through a `DbManager` the caller supplies. The class implements `Serializable`, so
 * instances can be passed in intents or bundles.
 */
package com.obnonia.renmaituanJinguoZhang.me.entity;

import java.io.Serializable;

import org.xutils.DbManager;
import org.xutils.db.annotation.Column;
import org.xutils.db.annotation.Table;
import org.xutils.ex.DbException;

@Table(name = "AreaModel")
public class AreaModel implements Serializable {
    /**
     * `isId = true` makes `area_id` the primary key used by `findById` lookups.
     */
    @Column(name = "area_id", isId = true)
    private int area_id;
    @Column(name = "area_parent_id")
    private int area_parent_id;
    @Column(name = "area_name")
    private String area_name;

    /**
     * Reads the `CityModel` row whose id equals this row's `area_parent_id`, so the two tables
     * share one id space for this link.
     */
    public CityModel getParent(DbManager db) throws DbException {
        return db.findById(CityModel.class, area_parent_id);
    }

    public int getArea_id() {
        return area_id;
    }

    public void setArea_id(int area_id) {
        this.area_id = area_id;
    }

    public int getArea_parent_id() {
        return area_parent_id;
    }

    public void setArea_parent_id(int area_parent_id) {
        this.area_parent_id = area_parent_id;
    }

    public String getArea_name() {
        return area_name;
    }

    public void setArea_name(String area_name) {
        this.area_name = area_name;
    }
}

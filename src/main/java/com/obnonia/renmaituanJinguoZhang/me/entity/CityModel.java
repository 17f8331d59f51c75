/*
 * Maps one row of the xUtils `CityModel` table and links it both ways. `getParent` finds the
 * `ProvinceModel` row by parent id, and `getChildren` selects the `AreaModel` rows whose parent id
 * equals this city's id. Both methods use the `DbManager` passed in and pass on its `DbException`.
 */
package com.obnonia.renmaituanJinguoZhang.me.entity;

import java.util.List;

import org.xutils.DbManager;
import org.xutils.db.annotation.Column;
import org.xutils.db.annotation.Table;
import org.xutils.ex.DbException;

@Table(name = "CityModel")
public class CityModel {
    @Column(name = "area_id", isId = true)
    private int area_id;
    @Column(name = "area_parent_id")
    private int area_parent_id;
    @Column(name = "area_name")
    private String area_name;

    public ProvinceModel getParent(DbManager db) throws DbException {
        return db.findById(ProvinceModel.class, area_parent_id);
    }

    /**
     * The query compares each `AreaModel`'s `area_parent_id` with this row's `area_id`, so the
     * list holds only the areas directly under this city.
     */
    public List<AreaModel> getChildren(DbManager db) throws DbException {
        return db.selector(AreaModel.class).where("area_parent_id", "=", area_id).findAll();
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

/*
 * Maps one row of the xUtils table ProvinceModel to an object with an id, a parent id and a name.
 */
package com.obnonia.renmaituanJinguoZhang.me.entity;

import org.xutils.db.annotation.Column;
import org.xutils.db.annotation.Table;

/**
 * Top level of the region tree: CityModel rows point at it through area_parent_id. The columns
 * match CityModel's and AreaModel's names.
 */
@Table(name = "ProvinceModel")
public class ProvinceModel {
    /**
     * isId = true makes area_id the table's id column, so each row needs its own area_id value.
     */
    @Column(name = "area_id", isId = true)
    private int area_id;
    @Column(name = "area_parent_id")
    private int area_parent_id;
    /**
     * The field names equal the column names given in each annotation, so the accessors carry the
     * same underscored spelling.
     */
    @Column(name = "area_name")
    private String area_name;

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

/*
 * Gathers the inputs of an offline store search: the city and position, a keyword, paging and a
 * list of label filters. Every input is held as text, and nothing here converts, checks or
 * defaults it, so the caller must set each value in the form the receiver expects.
 */
package com.obnonia.renmaituanJinguoZhang.lepin.entity;

import com.obnonia.renmaituanJinguoZhang.sotre.entity.LableSearchEntity;

import java.io.Serializable;
import java.util.List;

/**
 * Request of the offline store search.
 */
public class OfflineCommitObjEntity implements Serializable {
    private String city;
    /**
     * Latitude and longitude are kept as strings, so no parsing or range check happens here.
     */
    private String lat;
    private String lng;
    private String keyword;
    private String page;
    private String size;
    /**
     * Holds label filters from the store package. The field is null until setSearchParams runs,
     * and the list is kept as the same reference that was passed in.
     */
    private List<LableSearchEntity> searchParams;

    public String getCity() {
        return city;
    }

    public void setCity(String city) {
        this.city = city;
    }

    public String getLat() {
        return lat;
    }

    public void setLat(String lat) {
        this.lat = lat;
    }

    public String getLng() {
        return lng;
    }

    public void setLng(String lng) {
        this.lng = lng;
    }

    public String getKeyword() {
        return keyword;
    }

    public void setKeyword(String keyword) {
        this.keyword = keyword;
    }

    public String getPage() {
        return page;
    }

    public void setPage(String page) {
        this.page = page;
    }

    public String getSize() {
        return size;
    }

    public void setSize(String size) {
        this.size = size;
    }

    public List<LableSearchEntity> getSearchParams() {
        return searchParams;
    }

    public void setSearchParams(List<LableSearchEntity> searchParams) {
        this.searchParams = searchParams;
    }
}

/*
 * Data holder for one city, filled through the constructor or the setters. sortKey and sortLetters
 * stay null until they are set afterwards. mSearchComparator and PinyinComparator read those sort
 * fields. The transient fields hold per-search state: a lazily built pinyin unit of the name, how
 * the city matched, and the matched keywords.
 */
package com.obnonia.renmaituanJinguoZhang.widget.sortCity.model;

import com.pinyinsearch.model.PinyinSearchUnit;

import java.util.Comparator;

/**
 * A city of the city picker: the data from the city table plus its sort key and letter and the
 * pinyin search state. The search fields are transient, so JSON (cache and server) carries only
 * the data and the sort fields.
 */
public class City {

    /** Orders search results by sort key, then by name. */
    public static final Comparator<City> mSearchComparator = new Comparator<City>() {
        @Override
        public int compare(City lhs, City rhs) {
            // A null sort key or name compares as the empty string, so it sorts before any other.
            // Example: two cities with key "beijing" tie on the key and are ordered by name, and a
            // null key comes before "aba".
            String l = lhs.sortKey == null ? "" : lhs.sortKey;
            String r = rhs.sortKey == null ? "" : rhs.sortKey;
            int c = l.compareTo(r);
            if (c != 0) {
                return c;
            }
            String ln = lhs.name == null ? "" : lhs.name;
            String rn = rhs.name == null ? "" : rhs.name;
            return ln.compareTo(rn);
        }
    };

    /** How a city got into the search results: all cities listed, or matched by name. */
    public enum SearchByType {
        SearchByNull, SearchByName
    }

    private String name;
    private String carInitials;
    private int adcode;
    private int provAdcode;
    private String cityCode;
    private double lat;
    private double lng;
    private String sortKey;
    private String sortLetters;

    private transient PinyinSearchUnit namePinyinSearchUnit;
    /**
     * Every new city starts as SearchByNull.
     */
    private transient SearchByType searchByType = SearchByType.SearchByNull;
    private transient String matchKeywords;
    private transient City nextCity;

    public City() {
    }

    public City(String name, String carInitials, int adcode, int provAdcode, String cityCode, double lat, double lng) {
        this.name = name;
        this.carInitials = carInitials;
        this.adcode = adcode;
        this.provAdcode = provAdcode;
        this.cityCode = cityCode;
        this.lat = lat;
        this.lng = lng;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
        // Drops the cached pinyin unit, so the next getNamePinyinSearchUnit builds one from the
        // new name.
        this.namePinyinSearchUnit = null;
    }

    public String getCarInitials() {
        return carInitials;
    }

    public void setCarInitials(String carInitials) {
        this.carInitials = carInitials;
    }

    public int getAdcode() {
        return adcode;
    }

    public void setAdcode(int adcode) {
        this.adcode = adcode;
    }

    public int getProvAdcode() {
        return provAdcode;
    }

    public void setProvAdcode(int provAdcode) {
        this.provAdcode = provAdcode;
    }

    public String getCityCode() {
        return cityCode;
    }

    public void setCityCode(String cityCode) {
        this.cityCode = cityCode;
    }

    public double getLat() {
        return lat;
    }

    public void setLat(double lat) {
        this.lat = lat;
    }

    public double getLng() {
        return lng;
    }

    public void setLng(double lng) {
        this.lng = lng;
    }

    public String getSortKey() {
        return sortKey;
    }

    public void setSortKey(String sortKey) {
        this.sortKey = sortKey;
    }

    public String getSortLetters() {
        return sortLetters;
    }

    public void setSortLetters(String sortLetters) {
        this.sortLetters = sortLetters;
    }

    /** The pinyin search unit of the name, made on first use. */
    public PinyinSearchUnit getNamePinyinSearchUnit() {
        if (namePinyinSearchUnit == null) {
            // The unit is built from the name as it is at the first call, and only setName clears
            // it.
            namePinyinSearchUnit = new PinyinSearchUnit(name);
        }
        return namePinyinSearchUnit;
    }

    public void setSearchByType(SearchByType searchByType) {
        this.searchByType = searchByType;
    }

    public void setCCMatchKeywords(String matchKeywords) {
        this.matchKeywords = matchKeywords;
    }

    /** The next entry of the same city in a search (none is linked here, so null). */
    public City getNextCity() {
        return nextCity;
    }
}

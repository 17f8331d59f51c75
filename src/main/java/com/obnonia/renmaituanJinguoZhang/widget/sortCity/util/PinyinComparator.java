/*
 * Comparator for sorting a city list by the letter group stored on each City.
 */
package com.obnonia.renmaituanJinguoZhang.widget.sortCity.util;

import com.obnonia.renmaituanJinguoZhang.widget.sortCity.model.City;

import java.util.Comparator;

/**
 * Orders cities by sort letter, "#" after every letter.
 */
public class PinyinComparator implements Comparator<City> {

    @Override
    public int compare(City o1, City o2) {
        String l = o1.getSortLetters() == null ? "#" : o1.getSortLetters();
        String r = o2.getSortLetters() == null ? "#" : o2.getSortLetters();
        // Equal letters tie, two "#" included. Otherwise plain String order applies, so "A" comes
        // before "B".
        if (l.equals(r)) {
            return 0;
        }
        if ("#".equals(l)) {
            return 1;
        }
        if ("#".equals(r)) {
            return -1;
        }
        return l.compareTo(r);
    }
}

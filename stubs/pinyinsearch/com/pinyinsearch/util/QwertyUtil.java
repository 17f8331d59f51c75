/*
 * Stands in for the pinyinsearch library's QwertyUtil (com.pinyinsearch.util), which no registry
 * serves. Small working replacement: match(unit, keyword) is true when the keyword (case ignored)
 * occurs in the unit's text, or spells a run of consecutive characters by pinyin, each character
 * given by its whole reading or by a leading part of it (so "bj", "beij" and "beijing" all find
 * "北京"). On a match the matched part of the text is left
 * in the unit's getMatchKeyWord(); otherwise that is emptied.
 */
package com.pinyinsearch.util;

import com.pinyinsearch.model.PinyinSearchUnit;

import java.util.List;

public class QwertyUtil {

    public static boolean match(PinyinSearchUnit unit, String keyword) {
        if (unit == null) {
            return false;
        }
        StringBuffer matched = unit.getMatchKeyWord();
        matched.setLength(0);
        String text = unit.getBaseData();
        if (text == null || keyword == null || keyword.length() == 0) {
            return false;
        }
        String key = keyword.toLowerCase();
        int at = text.toLowerCase().indexOf(key);
        if (at >= 0) {
            matched.append(text, at, at + key.length());
            return true;
        }
        if (unit.readings() == null) {
            PinyinUtil.parse(unit);
        }
        List<String[]> readings = unit.readings();
        for (int start = 0; start < readings.size(); start++) {
            int end = matchFrom(readings, start, key, 0);
            if (end > start) {
                matched.append(text, start, end);
                return true;
            }
        }
        return false;
    }

    /**
     * Tries to spell key[from..] with the characters from index on; returns the index after the
     * last character used, or -1.
     */
    private static int matchFrom(List<String[]> readings, int index, String key, int from) {
        if (from == key.length()) {
            return index;
        }
        if (index >= readings.size()) {
            return -1;
        }
        for (String reading : readings.get(index)) {
            for (int len = Math.min(reading.length(), key.length() - from); len >= 1; len--) {
                if (key.regionMatches(from, reading, 0, len)) {
                    int end = matchFrom(readings, index + 1, key, from + len);
                    if (end >= 0) {
                        return end;
                    }
                }
            }
        }
        return -1;
    }
}

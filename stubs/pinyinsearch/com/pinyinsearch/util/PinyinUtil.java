/*
 * Stands in for the pinyinsearch library's PinyinUtil (com.pinyinsearch.util), which no registry
 * serves. Small working replacement that hands the pinyin work to pinyin4j: parse(...) fills a
 * PinyinSearchUnit with the toneless, lower-case readings of each Chinese character (other
 * characters read as themselves, lower-cased); getSortKey(...) joins each character's first
 * reading (e.g. "北京" gives "beijing"); isKanji(...) tells a CJK ideograph.
 */
package com.pinyinsearch.util;

import com.pinyinsearch.model.PinyinSearchUnit;

import net.sourceforge.pinyin4j.PinyinHelper;
import net.sourceforge.pinyin4j.format.HanyuPinyinCaseType;
import net.sourceforge.pinyin4j.format.HanyuPinyinOutputFormat;
import net.sourceforge.pinyin4j.format.HanyuPinyinToneType;
import net.sourceforge.pinyin4j.format.HanyuPinyinVCharType;
import net.sourceforge.pinyin4j.format.exception.BadHanyuPinyinOutputFormatCombination;

import java.util.ArrayList;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Set;

public class PinyinUtil {

    private static final HanyuPinyinOutputFormat FORMAT = new HanyuPinyinOutputFormat();

    static {
        FORMAT.setCaseType(HanyuPinyinCaseType.LOWERCASE);
        FORMAT.setToneType(HanyuPinyinToneType.WITHOUT_TONE);
        FORMAT.setVCharType(HanyuPinyinVCharType.WITH_V);
    }

    public static void parse(PinyinSearchUnit unit) {
        if (unit == null) {
            return;
        }
        String text = unit.getBaseData() == null ? "" : unit.getBaseData();
        List<String[]> readings = new ArrayList<>();
        for (int i = 0; i < text.length(); i++) {
            char c = text.charAt(i);
            String[] pinyins = null;
            if (isKanji(c)) {
                try {
                    pinyins = PinyinHelper.toHanyuPinyinStringArray(c, FORMAT);
                } catch (BadHanyuPinyinOutputFormatCombination e) {
                    pinyins = null;
                }
            }
            if (pinyins == null || pinyins.length == 0) {
                readings.add(new String[]{String.valueOf(Character.toLowerCase(c))});
            } else {
                Set<String> distinct = new LinkedHashSet<>();
                for (String pinyin : pinyins) {
                    distinct.add(pinyin);
                }
                readings.add(distinct.toArray(new String[distinct.size()]));
            }
        }
        unit.readings(readings);
    }

    public static String getSortKey(PinyinSearchUnit unit) {
        if (unit == null) {
            return "";
        }
        if (unit.readings() == null) {
            parse(unit);
        }
        StringBuilder key = new StringBuilder();
        for (String[] reading : unit.readings()) {
            key.append(reading[0]);
        }
        return key.toString();
    }

    public static boolean isKanji(char c) {
        return c >= '\u4e00' && c <= '\u9fa5';
    }
}

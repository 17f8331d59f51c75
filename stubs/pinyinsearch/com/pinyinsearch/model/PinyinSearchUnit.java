/*
 * Stands in for the pinyinsearch library's PinyinSearchUnit (com.pinyinsearch.model), which no
 * registry serves. Small working replacement: one searchable text (baseData), the pinyin readings
 * of each of its characters once PinyinUtil.parse(...) has run, and the part of the text that the
 * last successful QwertyUtil.match(...) matched (getMatchKeyWord()).
 */
package com.pinyinsearch.model;

import java.util.ArrayList;
import java.util.List;

public class PinyinSearchUnit {

    private String baseData;
    /** Per character of baseData, its lower-case readings (a non-Chinese character reads as itself). */
    private List<String[]> readings;
    private final StringBuffer matchKeyWord = new StringBuffer();

    public PinyinSearchUnit() {
    }

    public PinyinSearchUnit(String baseData) {
        this.baseData = baseData;
    }

    public String getBaseData() {
        return baseData;
    }

    public void setBaseData(String baseData) {
        this.baseData = baseData;
        this.readings = null;
    }

    public StringBuffer getMatchKeyWord() {
        return matchKeyWord;
    }

    /** Set by PinyinUtil.parse; null until parsed. */
    public List<String[]> readings() {
        return readings;
    }

    public void readings(List<String[]> readings) {
        this.readings = readings != null ? readings : new ArrayList<String[]>();
    }
}

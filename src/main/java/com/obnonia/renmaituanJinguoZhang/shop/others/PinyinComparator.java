/*
 * Sorts SortModel cities by sort letter; the rule itself lives in compareLetters, which
 * LetterPinyinComparator reuses for brands.
 */
package com.obnonia.renmaituanJinguoZhang.shop.others;

import com.obnonia.renmaituanJinguoZhang.shop.entity.SortModel;

import java.util.Comparator;

/**
 * Orders cities by their sort letter, A to Z, with "#" (no letter) after every letter.
 */
public class PinyinComparator implements Comparator<SortModel> {

    @Override
    public int compare(SortModel o1, SortModel o2) {
        return compareLetters(o1.getSortLetters(), o2.getSortLetters());
    }

    /**
     * Shared with LetterPinyinComparator: "#" sorts last, other letters in character order.
     */
    static int compareLetters(String l, String r) {
        // Equal letters return 0 first, so two "#" entries tie rather than each claiming to sort
        // after the other.
        if (l.equals(r)) {
            return 0;
        }
        if ("#".equals(l)) {
            return 1;
        }
        if ("#".equals(r)) {
            return -1;
        }
        // Plain string order applies to everything else, e.g. "A" against "C" gives a negative
        // result, while "#" against "C" already returned 1 above.
        return l.compareTo(r);
    }
}

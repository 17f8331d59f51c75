/*
 * Sorts brand entries by their sort letters by handing both to PinyinComparator.compareLetters, so
 * brands and cities follow one ordering rule.
 */
package com.obnonia.renmaituanJinguoZhang.shop.others;

import com.obnonia.renmaituanJinguoZhang.lepin.entity.BaseChildrenDtoEntity;

import java.util.Comparator;

/**
 * Orders brands by their index letter, A to Z, with "#" (no letter) after every letter.
 */
public class LetterPinyinComparator implements Comparator<BaseChildrenDtoEntity> {

    /**
     * Neither sort letter may be null: compareLetters calls equals and compareTo on them.
     */
    @Override
    public int compare(BaseChildrenDtoEntity o1, BaseChildrenDtoEntity o2) {
        return PinyinComparator.compareLetters(o1.getSortLetters(), o2.getSortLetters());
    }
}

package com.obnonia.renmaituanJinguoZhang.shop.entity;

/**
 * Answer to a submitted user comment; callers only check that it is there.
 */
public class EvaluationInfoEntity {
}

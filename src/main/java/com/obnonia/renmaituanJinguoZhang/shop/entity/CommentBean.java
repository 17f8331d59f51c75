/*
 * Declares an empty class with no fields or methods.
 */
package com.obnonia.renmaituanJinguoZhang.shop.entity;

public class CommentBean {
}

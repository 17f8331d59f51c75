package com.obnonia.renmaituanJinguoZhang.shop.adapter;

/**
 * Adapter slot of the merchant detail screen for the store's pictures. The screen declares a field
 * of this type but never creates or uses one, so it has no members.
 */
public class ShopPicAdapter {
}

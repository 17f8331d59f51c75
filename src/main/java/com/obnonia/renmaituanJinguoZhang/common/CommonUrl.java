package com.obnonia.renmaituanJinguoZhang.common;

/**
 * Addresses derived from the backend base URL (ConstantUtil.getUrl()). They are fixed when this
 * class is first used, so a changed server setting takes effect after a restart.
 */
public class CommonUrl {

    /** Prefix of the relative image paths that the server returns. */
    public static String BASEIMGURL = ConstantUtil.getUrl() + "images/";
}

/*
 * Compile-time constants: a debug switch fixed at false and a log tag.
 */
package com.obnonia.renmaituanJinguoZhang.widget.citypicker;

/**
 * 应用配置项，如开发调试环境设置
 */

public class AppConfig {

    /** 日志调试总开关 */
    public static final boolean DEBUG_ENABLE = false;
    public static final String DEBUG_TAG = "devuser";

}

package com.obnonia.renmaituanJinguoZhang;

/**
 * App 全局变量区<br>
 */
public class App {

    /**
     * 应用全局环境变量
     */
    public static volatile MyApplication app;
}

/*
 * Stands in for AutoLayout's configuration singleton (com.zhy.autolayout.config.AutoLayoutConifg,
 * spelled as the library spells it), which no registry serves. Small working replacement: since
 * AutoLayoutActivity does no scaling here, the settings are only recorded.
 */
package com.zhy.autolayout.config;

public class AutoLayoutConifg {

    private static final AutoLayoutConifg INSTANCE = new AutoLayoutConifg();

    private boolean useDeviceSize;

    private AutoLayoutConifg() {
    }

    public static AutoLayoutConifg getInstance() {
        return INSTANCE;
    }

    /** Asks for the whole device size (not the size minus the system bars) as the design basis. */
    public AutoLayoutConifg useDeviceSize() {
        useDeviceSize = true;
        return this;
    }
}

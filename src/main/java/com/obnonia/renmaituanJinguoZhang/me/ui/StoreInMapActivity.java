/*
 * Reuses the shop map picker unchanged for the store application. Its only step makes sure the
 * intent carries extras before the parent's onCreate runs.
 */
package com.obnonia.renmaituanJinguoZhang.me.ui;

import android.os.Bundle;

/**
 * Location picker of the store application (StoreInActivity, request code 500): the shop map
 * picker, opened with no earlier pick. "complete" returns latitude, longitude and address.
 */
public class StoreInMapActivity extends MeShopMapActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // MeShopMapActivity reads its extras without a null check, and StoreInActivity sends none:
        // an empty Bundle means "no earlier pick".
        if (getIntent().getExtras() == null) {
            getIntent().putExtras(new Bundle());
        }
        super.onCreate(savedInstanceState);
    }
}

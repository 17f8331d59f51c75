/*
 * Lets a status page extend ProxyActivity yet override only the calls it needs. Each empty
 * override here keeps ProxyActivity's own version from running.
 */
package com.obnonia.renmaituanJinguoZhang.car.ui.driver.main;

import android.content.Intent;

/**
 * Base of the driver's status proxies: every lifecycle call but onCreate does nothing, so a status
 * only writes the view it shows.
 */
public abstract class BaseProxyActivity extends ProxyActivity {

    @Override
    public void onStart() {
    }

    @Override
    public void onRestart() {
    }

    @Override
    public void onResume() {
    }

    @Override
    public void onPause() {
    }

    @Override
    public void onStop() {
    }

    @Override
    public void onDestroy() {
    }

    /**
     * Activity results and new intents are dropped unless a subclass overrides these methods.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
    }

    @Override
    public void onNewIntent(Intent intent) {
    }
}

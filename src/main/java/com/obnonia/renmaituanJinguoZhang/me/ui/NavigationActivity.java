/*
 * Shows a guide screen whose whole layout and its "know" button both close it, as does the back
 * key. Each way out stores "isNavigation" as false through ToolSp before finishing. Leaving any
 * other way, such as to the home screen, stores nothing, so the flag keeps its old value.
 */
package com.obnonia.renmaituanJinguoZhang.me.ui;

import android.app.Activity;
import android.os.Bundle;
import android.view.View;

import com.obnonia.renmaituanJinguoZhang.R;
import com.obnonia.renmaituanJinguoZhang.util.ToolSp;

/**
 * One-time guide over the "me" tab. MainActivity opens it while the stored flag "isNavigation" is
 * true (its default); closing the guide clears the flag, so it is shown only once.
 */
public class NavigationActivity extends Activity implements View.OnClickListener {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_navigation);
        findViewById(R.id.navigation_layout).setOnClickListener(this);
        findViewById(R.id.navigation_know).setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        close();
    }

    @Override
    public void onBackPressed() {
        close();
    }

    private void close() {
        // The flag is written before finish(), so it is stored even though the activity ends
        // straight after.
        ToolSp.put(this, "isNavigation", false);
        finish();
    }
}

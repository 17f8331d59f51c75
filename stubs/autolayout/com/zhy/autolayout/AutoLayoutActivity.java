/*
 * Stands in for AutoLayout's AutoLayoutActivity (com.zhy.autolayout), which no registry serves.
 * Small working replacement: an AppCompatActivity that does no screen-size scaling, so layouts are
 * used exactly as written (a plain pass-through).
 */
package com.zhy.autolayout;

import android.support.v7.app.AppCompatActivity;

public class AutoLayoutActivity extends AppCompatActivity {
}

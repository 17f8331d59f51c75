/*
 * Screen where a checkbox shows or hides a section: prefLayout is visible while checkUsePref is
 * checked and gone while it is not. The screen takes no launch parameters, and it gives the MVP
 * base no presenter, view or injection. The other two bound views, prefNumber and usePref, are
 * bound but not touched here.
 */
package com.obnonia.renmaituanJinguoZhang.sotre.ui.clearing;

import android.os.Bundle;
import android.view.View;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.obnonia.renmaituanJinguoZhang.R;
import com.obnonia.renmaituanJinguoZhang.base.MvpActivity;
import com.obnonia.renmaituanJinguoZhang.base.MvpPresenter;
import com.obnonia.renmaituanJinguoZhang.base.MvpView;
import com.obnonia.renmaituanJinguoZhang.di.component.MvpComponent;
import com.obnonia.renmaituanJinguoZhang.widget.TitleBar;

public class UsePreferentActivity extends MvpActivity {
    @BindView(R.id.check_use_pref)
    CheckBox checkUsePref;
    @BindView(R.id.pref_layout)
    RelativeLayout prefLayout;
    @BindView(R.id.pref_number)
    EditText prefNumber;
    @BindView(R.id.use_pref)
    TextView usePref;

    @Override
    public void config(Bundle savedInstanceState) {
        super.config(savedInstanceState);
        // Assigned after super.config, so the white title bar style replaces any value the base
        // call set.
        themeStyle = TitleBar.THEME_STYLE.WHITE_STYLE;
    }

    @Override
    public int bindLayout() {
        return R.layout.activity_use_preferent;
    }

    @Override
    public void initParms(Bundle parms) {

    }

    @Override
    public void init() {
        initTitleBar(getString(R.string.tit_use_preferetial));
        // The listener reacts only to later changes of the checked state. Until the box is first
        // toggled, prefLayout keeps the visibility set in the layout file.
        checkUsePref.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton compoundButton, boolean b) {
                if (b) {
                    prefLayout.setVisibility(View.VISIBLE);
                } else {
                    // GONE rather than INVISIBLE, so the hidden section takes no space in the
                    // layout.
                    prefLayout.setVisibility(View.GONE);
                }

            }
        });
    }

    @Override
    protected MvpPresenter setPresenter() {
        return null;
    }

    @Override
    public MvpView getView() {
        return null;
    }

    @Override
    public void injectActiviy(MvpComponent activityComponent) {

    }
}

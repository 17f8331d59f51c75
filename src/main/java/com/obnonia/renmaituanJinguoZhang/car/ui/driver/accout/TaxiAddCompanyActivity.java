/*
 * Collects a company name for a taxi driver. init() attaches a watcher that removes emoji from the
 * text field as it is typed. The next button posts the entered name in an AddCompanyEvent and
 * closes the screen. The name leaves only through EventBus; no result is set on the activity.
 */
package com.obnonia.renmaituanJinguoZhang.car.ui.driver.accout;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.widget.Button;
import android.widget.EditText;

import butterknife.BindView;
import butterknife.OnClick;

import com.obnonia.renmaituanJinguoZhang.R;
import com.obnonia.renmaituanJinguoZhang.car.ui.driver.BaseDriverActivity;
import com.obnonia.renmaituanJinguoZhang.di.component.ActivityComponent;
import com.obnonia.renmaituanJinguoZhang.eventEntity.AddCompanyEvent;
import com.obnonia.renmaituanJinguoZhang.util.StringUtils;
import com.obnonia.renmaituanJinguoZhang.util.ToolToast;
import com.obnonia.renmaituanJinguoZhang.widget.TitleBar;

import de.greenrobot.event.EventBus;

public class TaxiAddCompanyActivity extends BaseDriverActivity {

    public static void start(Context context) {
        Intent intent = new Intent(context, TaxiAddCompanyActivity.class);
        context.startActivity(intent);
    }

    @BindView(R.id.tv_company)
    EditText tvCompany;
    @BindView(R.id.taxi_btnNext)
    Button taxiBtnNext;

    @Override
    public void injectActiviy(ActivityComponent activityComponent) {
        super.injectActiviy(activityComponent);
        activityComponent.inject(this);
    }

    @Override
    public int bindLayout() {
        return R.layout.activity_add_company;
    }

    @Override
    public void doBusiness() {

    }

    @Override
    public void config(Bundle savedInstanceState) {
        themeStyle = TitleBar.THEME_STYLE.BLACK_STYLE;
    }

    @Override
    public String setBannerTitle() {
        return getResources().getString(R.string.add_company);
    }

    @Override
    public void init() {
        super.init();
        tvCompany.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // The full text is read from the field rather than from s, and checked as one
                // string before the code-point scan.
                String editable = tvCompany.getText().toString();
                if (!editable.isEmpty()) {
                    if (StringUtils.isEmojiCharacter(editable)) {
                        Editable editable1 = tvCompany.getText();
                        // Drops the first code point flagged as emoji. This delete edits the
                        // text again, so the watcher re-enters and checks the shortened text.
                        for (int i = 0; i < editable.length(); ) {
                            // Stepping by code point keeps a surrogate-pair emoji together. For
                            // "ab" followed by a two-char emoji, i goes 0, 1, 2, and delete(2, 4)
                            // removes both chars.
                            int end = editable.offsetByCodePoints(i, 1);
                            if (StringUtils.isEmojiCharacter(editable.substring(i, end))) {
                                editable1.delete(i, end);
                                break;
                            }
                            i = end;
                        }
                        // The toast shows on every pass whose whole-text check reports emoji. That
                        // includes a pass where no single code point was flagged and nothing was
                        // deleted.
                        ToolToast.showShort(mContext, getString(R.string.no_face));
                    }
                }
            }
        });
    }

    @OnClick(R.id.taxi_btnNext)
    public void onViewClicked() {

        // Empty input keeps the screen open with a toast and posts nothing.
        if (TextUtils.isEmpty(tvCompany.getText())) {
            ToolToast.showShort(mContext, getString(R.string.please_wait));
            return;
        }
        // The second AddCompanyEvent argument is an empty string on this path.
        EventBus.getDefault().post(new AddCompanyEvent(tvCompany.getText().toString(), ""));
        finish();
    }
}

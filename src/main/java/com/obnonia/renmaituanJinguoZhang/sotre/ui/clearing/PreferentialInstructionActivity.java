/*
 * Shows a read-only page of a meal offer's terms. initParms takes the MealInstruction from the
 * launching Intent's "obj" extra, and init renders it into four text views. The static start
 * method fills that same key, so both sides must keep "obj" in step. The class hands the MVP base
 * no presenter, view or injection, so the page does no loading of its own.
 */
package com.obnonia.renmaituanJinguoZhang.sotre.ui.clearing;

import android.content.Intent;
import android.os.Bundle;
import android.text.Html;
import android.widget.TextView;

import butterknife.BindView;

import com.obnonia.renmaituanJinguoZhang.R;
import com.obnonia.renmaituanJinguoZhang.base.MvpActivity;
import com.obnonia.renmaituanJinguoZhang.base.MvpPresenter;
import com.obnonia.renmaituanJinguoZhang.base.MvpView;
import com.obnonia.renmaituanJinguoZhang.di.component.MvpComponent;
import com.obnonia.renmaituanJinguoZhang.sotre.entity.MealInstruction;
import com.obnonia.renmaituanJinguoZhang.widget.TitleBar;

public class PreferentialInstructionActivity extends MvpActivity {
    @BindView(R.id.rule)
    TextView rule;
    @BindView(R.id.discount)
    TextView discount;
    @BindView(R.id.aead_time)
    TextView aeadTime;
    @BindView(R.id.use_time_tv)
    TextView useTimeTv;

    /**
     * Set only by initParms. init dereferences it with no null check, so a launch without an "obj"
     * extra fails there.
     */
    private MealInstruction instruction;


    @Override
    public void config(Bundle savedInstanceState) {
        super.config(savedInstanceState);
        // Assigned after super.config, so this value replaces whatever the base call left in
        // themeStyle.
        themeStyle = TitleBar.THEME_STYLE.WHITE_STYLE;
    }

    @Override
    public int bindLayout() {
        return R.layout.activity_preferential_instruction;
    }

    @Override
    public void initParms(Bundle parms) {
        instruction = (MealInstruction) parms.getSerializable("obj");
    }

    @Override
    public void init() {
        initTitleBar(getString(R.string.preferential_rule));
        String rulestext = "";
        // The rule text is one string whose items are separated by "|". The pipe is escaped
        // because split takes a regex. For example, "A|B" becomes "·A<br>·B<br>", which
        // Html.fromHtml shows as two bulleted lines.
        String[] ruleArray = instruction.getRule().split("\\|");
        for (String text : ruleArray) {
            rulestext += "·" + text + "<br>";
        }
        rule.setText(Html.fromHtml(rulestext));
        discount.setText(instruction.getDiscount());
        aeadTime.setText(instruction.getTermOfValidity());
        useTimeTv.setText(instruction.getBusinessHours());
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

    /**
     * Stores the instruction as a Serializable extra under "obj", the key initParms reads back.
     */
    public static void start(ClearingActivity context, MealInstruction instruction) {
        Intent starter = new Intent(context, PreferentialInstructionActivity.class);
        starter.putExtra("obj", instruction);
        context.startActivity(starter);
    }
}

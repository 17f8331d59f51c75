/*
 * Shows the result of a user's real-name verification: the name, the ID text and a status label,
 * all taken from the intent extras "name", "credit" and "status". initView reads the extras and
 * looks up the views, then setData fills them in and picks the label text and colour from the
 * status code. The status also decides whether a tap on the certificate row opens
 * UploadCreditActivity. The screen closes itself when the string event
 * "RealNameSuccessActivityFinish" is delivered to helloEvent.
 */
package com.obnonia.renmaituanJinguoZhang.me.ui;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.obnonia.renmaituanJinguoZhang.R;
import com.obnonia.renmaituanJinguoZhang.base.BaseMapActivity;
import com.obnonia.renmaituanJinguoZhang.widget.TitleBar;

import de.greenrobot.event.Subscribe;
import de.greenrobot.event.ThreadMode;

public class RealNameSuccessActivity extends BaseMapActivity implements View.OnClickListener {

    private Context mContext=RealNameSuccessActivity.this;
    private TextView mUserName;
    private TextView mUserIdCard;
    private TextView mClick;
    private String mName;
    private String mCredit;
    private RelativeLayout mCertificate;
    /**
     * Status code string "0" to "3", read once in initView; it drives both the label in setData
     * and whether onClick starts an upload.
     */
    private String mStatus;

    @Override
    public int bindLayout() {
        return R.layout.activity_realname_success;
    }

    @Override
    public void initParms(Bundle parms) {

    }

    @Override
    public void config(Bundle savedInstanceState) {
        themeStyle = TitleBar.THEME_STYLE.WHITE_STYLE;
    }

    @Override
    public void initView(View view, Bundle savedInstanceState) {
        initBackTitleBar(getString(R.string.acount_realname_certification), Gravity.CENTER, R.color.black_color, new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });
        setTitleBgColor(getResources().getColor(R.color.white_color));

        // Any of these extras may be absent, in which case the field is null and the checks below
        // fall through.
        Intent intent = getIntent();
        mName = intent.getStringExtra("name");
        mCredit = intent.getStringExtra("credit");
        mStatus = intent.getStringExtra("status");
        mUserName = (TextView)findViewById(R.id.tv_user_name);
        mUserIdCard = (TextView)findViewById(R.id.tv_user_idCard);
        mCertificate = (RelativeLayout)findViewById(R.id.rl_certificate);
        mClick = (TextView)findViewById(R.id.acount_sm_va);
        // setData must run after the findViewById lookups above, because it uses all four views
        // directly.
        setData();
    }

    private void setData() {

        mUserName.setText(mName);
        mUserIdCard.setText(mCredit);

        mCertificate.setOnClickListener(this);
        // Constant-first equals keeps a null status from throwing; a null or unknown code matches
        // no branch, so the label keeps whatever text the layout gives it.
        if ("0".equals(mStatus)){
            mClick.setText(getString(R.string.acount_not_upload));
            mClick.setTextColor(getResources().getColor(R.color.red_score_color));
        }else if ("1".equals(mStatus)){
            mClick.setText(getString(R.string.acount_in_review));
            mClick.setTextColor(getResources().getColor(R.color.red_score_color));
        }else if ("2".equals(mStatus)){
            mClick.setText(getString(R.string.acount_audit_fail));
            mClick.setTextColor(getResources().getColor(R.color.red_score_color));
        }else if ("3".equals(mStatus)){
            mClick.setText(getString(R.string.acount_certified));
            // Only the certified state ("3") gets the light gray colour; the other three states
            // are shown in red.
            mClick.setTextColor(getResources().getColor(R.color.gray_light_color));
        }
    }

    /**
     * PostThread delivers the event on the same thread that posted it, so finish() runs on the
     * poster's thread.
     */
    @Subscribe(threadMode = ThreadMode.PostThread)
    public void helloEvent(String msg){
        // Every other string event is ignored here.
        if ("RealNameSuccessActivityFinish".equals(msg)) {
            finish();
        }
    }

    @Override
    public void doBusiness(Context mContext) {

    }

    @Override
    protected void onDestroy() {
        super.onDestroy();

    }

    @Override
    public void onClick(View view) {
        switch (view.getId()){

            case R.id.rl_certificate:
                // Upload is offered only for "not uploaded" ("0") and "audit failed" ("2"); for
                // "1", "3" or a missing status the tap does nothing. Only the name is forwarded,
                // not the ID text.
                if ("0".equals(mStatus) || "2".equals(mStatus)){
                    Intent intent = new Intent(this ,UploadCreditActivity.class);
                    intent.putExtra("name" ,mName);
                    startActivity(intent);
                }
                break;
        }
    }
}

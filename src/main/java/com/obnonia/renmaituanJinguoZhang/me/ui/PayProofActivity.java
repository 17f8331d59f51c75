/*
 * Lists payment proofs in a ListView through PayProofListAdapter, filled from four fixed
 * CommonEntity rows that initData builds, with no network call; the title bar's back button closes
 * the screen.
 */
package com.obnonia.renmaituanJinguoZhang.me.ui;

import android.content.Context;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.widget.ListView;

import com.obnonia.renmaituanJinguoZhang.R;
import com.obnonia.renmaituanJinguoZhang.base.BaseMapActivity;
import com.obnonia.renmaituanJinguoZhang.me.adapter.PayProofListAdapter;
import com.obnonia.renmaituanJinguoZhang.me.entity.CommonEntity;
import com.obnonia.renmaituanJinguoZhang.widget.TitleBar;

import java.util.ArrayList;
import java.util.List;

/**
 *
 * 支付凭证列表
 *
 */
public class PayProofActivity extends BaseMapActivity implements View.OnClickListener{

    private ListView list;//支付凭证列表
    private PayProofListAdapter payProofListAdapter;


    @Override
    public int bindLayout() {
        return R.layout.activity_pay_proof;
    }

    @Override
    public void initParms(Bundle parms) {
    }

    @Override
    public void config(Bundle savedInstanceState) {
        themeStyle= TitleBar.THEME_STYLE.WHITE_STYLE;
    }

    @Override
    public void initView(final View view, final Bundle savedInstanceState) {
        initBackTitleBar("支付凭证", Gravity.CENTER, R.color.black_color,new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });

        setTitleBgColor(getResources().getColor(R.color.white_color));

        list= (ListView) findViewById(R.id.jifen_list);
        payProofListAdapter=new PayProofListAdapter(this);

        // The data is bound to the adapter before the adapter is set on the list, so the list has
        // its rows from the first layout.
        payProofListAdapter.bindData(initData());
        list.setAdapter(payProofListAdapter);
    }

    /**
     * @return    测试数据
     */
    public List<CommonEntity> initData(){
        // A new list is built on each call; it has four entries with first values 1 to 4 and
        // second values that alternate between 1 and 0.
        List<CommonEntity> list=new ArrayList<CommonEntity>();
        list.add(new CommonEntity(1, 1));
        list.add(new CommonEntity(2, 0));
        list.add(new CommonEntity(3, 1));
        list.add(new CommonEntity(4, 0));
        return  list;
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

        }
    }
}

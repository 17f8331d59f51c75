/*
 * Lets the user pick one main business category from a list fetched from the server and hands the
 * choice back to the calling screen. initView sets up the title bar, whose action button confirms
 * the choice, and the row click handler. It then calls initData, which loads the categories
 * asynchronously and attaches the adapter only once they arrive. A tap stores the row position in
 * selectid and asks the adapter to highlight that row. Confirming puts the chosen entry's name and
 * code into the result intent and finishes the screen.
 */
package com.obnonia.renmaituanJinguoZhang.me.ui;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ListView;

import com.obnonia.renmaituanJinguoZhang.R;
import com.obnonia.renmaituanJinguoZhang.base.BaseMapActivity;
import com.obnonia.renmaituanJinguoZhang.me.adapter.ShopShouTypeAdapter;
import com.obnonia.renmaituanJinguoZhang.me.entity.CategoryEntity;
import com.obnonia.renmaituanJinguoZhang.util.ToolToast;
import com.obnonia.renmaituanJinguoZhang.util.converter.DataEngine;
import com.obnonia.renmaituanJinguoZhang.util.converter.NetWorkService;
import com.obnonia.renmaituanJinguoZhang.widget.TitleBar;
import com.obnonia.renmaituanJinguoZhang.widget.statusbarutil.StatusBarUtil;

import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Describe:选择主营列表
 */
public class MeShopTypeActivity extends BaseMapActivity {
    private ListView zhuying_list;
    /**
     * Stays null until the category response arrives; because the adapter is attached in the same
     * callback, no row exists to tap before this is set.
     */
    private List<CategoryEntity> list;
    /**
     * Passed to setResult as the result code, not as a request code, so callers compare resultCode
     * against 300.
     */
    public static final int Category = 300;
    /**
     * -1 means nothing has been chosen yet; otherwise it is a position in list, which matches
     * adapter positions because the adapter is bound to that same list.
     */
    private int selectid = -1;
    private ShopShouTypeAdapter shopShouTypeAdapter;


    @Override
    public int bindLayout() {
        return R.layout.activity_shop_type;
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
        initTitleBar("主营类目", "完成", new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // With no row tapped, selectid is still -1, so only a toast appears and no result
                // is returned; after tapping the third row, selectid is 2 and list.get(2) supplies
                // the name and code.
                if(selectid >= 0){
                    CategoryEntity categoryEntity = list.get(selectid);
                    Intent intent = new Intent();
                    intent.putExtra("categoryName",categoryEntity.getName());
                    intent.putExtra("categoryCode",categoryEntity.getMainCategoryCode());
                    setResult(Category,intent);
                    finish();
                }else{
                    ToolToast.showShort(MeShopTypeActivity.this,"请选择主营类目！");

                }
            }
        });
        StatusBarUtil.setColor(this, getResources().getColor(R.color.yellow_title_color), 0);
        setButtomLine(0);
        zhuying_list = (ListView) findViewById(R.id.zhuying_list);
       shopShouTypeAdapter= new ShopShouTypeAdapter(this);
        zhuying_list.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> adapterView, View view, int position, long id) {
                selectid = position;
                shopShouTypeAdapter.changeSelectedBackground(position);

            }
        });


        initData();

    }

    public void initData() {
        Call<List<CategoryEntity>>call = DataEngine.getServiceApiByClass(NetWorkService.class)
                .getCategories();
        call.enqueue(new Callback<List<CategoryEntity>>() {
            @Override
            public void onResponse(Call<List<CategoryEntity>> call, Response<List<CategoryEntity>> response) {
                // The body can be null on an error response, and it is passed to the adapter
                // unchanged.
                list = response.body();
                shopShouTypeAdapter.bindData(list);
                zhuying_list.setAdapter(shopShouTypeAdapter);
            }

            // On failure no adapter is attached, so the list stays empty and selectid can never
            // leave -1.
            @Override
            public void onFailure(Call<List<CategoryEntity>> call, Throwable t) {

            }
        });



    }

    @Override
    public void doBusiness(Context mContext) {
    }


    @Override
    protected void onDestroy() {
        super.onDestroy();
    }

}

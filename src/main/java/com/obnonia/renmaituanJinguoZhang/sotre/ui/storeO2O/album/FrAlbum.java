/*
 * Grid page of album thumbnails for one tab. initParams takes the entity list from the "list"
 * argument, and initView binds it to a grid whose empty view is the tv_null text. Tapping a
 * thumbnail opens ShowProductBigActivity with every entry's thumbnail path as the image list and
 * the tapped index as the starting position.
 */
package com.obnonia.renmaituanJinguoZhang.sotre.ui.storeO2O.album;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;

import com.obnonia.renmaituanJinguoZhang.R;
import com.obnonia.renmaituanJinguoZhang.base.BaseLvAdapter;
import com.obnonia.renmaituanJinguoZhang.base.BaseViewHolder;
import com.obnonia.renmaituanJinguoZhang.base.CompatBaseFragment;
import com.obnonia.renmaituanJinguoZhang.home.entity.BigImgEntity;
import com.obnonia.renmaituanJinguoZhang.home.ui.ShowProductBigActivity;
import com.obnonia.renmaituanJinguoZhang.sotre.entity.AblumEntity;
import com.obnonia.renmaituanJinguoZhang.util.ToolFresco;

import java.util.ArrayList;
import java.util.List;

public class FrAlbum extends CompatBaseFragment{

    @BindView(R.id.album_list)
    GridView albumList;
    private int type;
    /**
     * Read from the arguments in initParams; both the grid binding and the click handler use this
     * same list, so it must be set before initView runs.
     */
    private List<AblumEntity> ablumEntities;


    @Override
    public int bindLayout() {
        return R.layout.fragment_store_album;
    }

    @Override
    public void initParams(Bundle params) {
        ablumEntities = (List<AblumEntity>) params.getSerializable("list");
    }

    @Override
    public void initView() {
        TextView tv_null = (TextView) findViewById(R.id.tv_null);
        if (type == 1) {
            tv_null.setText(R.string.null_greens);
        } else if (type == 2) {
            tv_null.setText(R.string.null_environment);
        }
        // When the list is empty the grid is hidden and tv_null is shown in its place.
        albumList.setEmptyView(tv_null);
        BaseLvAdapter<AblumEntity> albumAdapter= new BaseLvAdapter<AblumEntity>(getActivity(),R.layout.item_big_img) {
            @Override
            public void convert(BaseViewHolder holder, AblumEntity ablumEntity, int position) {
                ImageView view = (ImageView) holder.getView(R.id.ablum_img);
                ToolFresco.glideDisplayImage(getActivity(),ablumEntity.getThumbnailPath(),view);
                // The position is stored as a tag on the image itself so the click handler reads
                // the index of the row currently bound to this view, even after the view is reused
                // for another row.
                view.setTag(R.id.ablum_img, position);
                view.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        int tag = (int) view.getTag(R.id.ablum_img);
                        Intent intent = new Intent(getActivity(), ShowProductBigActivity.class);
                        ArrayList<BigImgEntity> urlLists = new ArrayList<>();
                        // Rebuilds the full path list on every tap so the viewer can page through
                        // all images starting at tag; width and height are passed as 0.
                        for (AblumEntity info:ablumEntities){
                            BigImgEntity bigImgEntity = new BigImgEntity(info.getThumbnailPath(), 0, 0);
                            urlLists.add(bigImgEntity);
                        }
                        intent.putExtra("urls", urlLists);
                        intent.putExtra("position", tag); //要打开的位置
                        intent.putExtra("isdelete", 1);
                        startActivityForResult(intent, 400);
                    }
                });
            }
        };
        // Data is bound before the adapter is attached, so the grid's first layout already has the
        // items.
        albumAdapter.bindData(ablumEntities);
        albumList.setAdapter(albumAdapter);

    }

    @Override
    public void doBusiness() {

    }

}

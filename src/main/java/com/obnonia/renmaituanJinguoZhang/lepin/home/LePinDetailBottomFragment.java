/*
 * Shows a product's detail photos in a vertical list and opens a full-size viewer when one is
 * tapped. initView finds the list, attaches the tap handler and builds the adapter. setData later
 * hands in the photo list, which both the adapter and the tap handler read. setData therefore
 * depends on initView having run first.
 */
package com.obnonia.renmaituanJinguoZhang.lepin.home;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;

import com.obnonia.renmaituanJinguoZhang.R;
import com.obnonia.renmaituanJinguoZhang.base.BaseFragment;
import com.obnonia.renmaituanJinguoZhang.home.entity.BigImgEntity;
import com.obnonia.renmaituanJinguoZhang.home.ui.ShowProductBigActivity;
import com.obnonia.renmaituanJinguoZhang.lepin.adapter.LpImgListAdapter;
import com.obnonia.renmaituanJinguoZhang.lepin.entity.MallDetailPhotoEntity;
import com.obnonia.renmaituanJinguoZhang.widget.vertical.VerticalListView;

import java.util.ArrayList;
import java.util.List;

public class LePinDetailBottomFragment extends BaseFragment {
    /**
     * Starts empty, so a tap before setData opens nothing; setData replaces this reference with
     * the caller's list.
     */
    private List<MallDetailPhotoEntity> desclistimgs=new ArrayList<>();
    private LpImgListAdapter lpImgListAdapter;
    private Context mcontext;
        /**detail 图片的展示*/
    VerticalListView lpImgList;
    public static LePinDetailBottomFragment getInstance() {
        return new LePinDetailBottomFragment();
    }

    /**
     * Precondition: initView must have run, or lpImgListAdapter and lpImgList are still null. Each
     * call rebinds the adapter and sets it on the list again.
     */
    public void setData(List<MallDetailPhotoEntity> bigPhotos){
        desclistimgs=bigPhotos;
        lpImgListAdapter.bindData(desclistimgs);
        lpImgList.setAdapter(lpImgListAdapter);
        lpImgListAdapter.notifyDataSetChanged();

    }
    @Override
    public int bindLayout() {
        return R.layout.fragment_detail_bottom;
    }

    @Override
    public void initParams(Bundle params) {
        // The host activity serves as context for the adapter and for the viewer intent.
        mcontext=getActivity();
    }

    @Override
    public void initView(View view, Bundle savedInstanceState) {

        lpImgList = (VerticalListView) findViewById(R.id.lp_img_list);
        /**多图的展示*/
        lpImgList.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // A null or empty list leaves the tap with no effect.
                if (desclistimgs!=null&&desclistimgs.size()>0){
                    Intent intent = new Intent(mcontext, ShowProductBigActivity.class);
                    ArrayList<BigImgEntity> urlLists= new ArrayList<BigImgEntity>();
                    // Every photo is converted, not just the tapped one, so the viewer gets the
                    // whole set and position picks where it starts; e.g. tapping the third of five
                    // photos sends five entries with position 2.
                    for (MallDetailPhotoEntity info:desclistimgs){
                        BigImgEntity bigImgEntity=new BigImgEntity(info.getPhotoUrl(),info.getPhotoWidth(),info.getPhotoHeight());
                        urlLists.add(bigImgEntity);
                    }
                    intent.putExtra("urls", urlLists);
                    intent.putExtra("position", position);
                    intent.putExtra("isdelete",1);
                    // 400 is the request code under which any result from the viewer returns to
                    // this fragment.
                    startActivityForResult(intent, 400);
                }
            }
        });
        // Built here so it already exists when setData is called.
        lpImgListAdapter=new LpImgListAdapter(mcontext);
        lpImgList.setFocusable(false);
    }

    @Override
    public void doBusiness(Context mContext) {

    }


}

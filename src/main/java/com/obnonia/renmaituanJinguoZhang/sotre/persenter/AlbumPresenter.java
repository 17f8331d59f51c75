/*
 * Loads a store's photo album and hands it to the album view. The constructor attaches the
 * activity as the view before any request is made, because both the success and failure callbacks
 * report through mvpView. The request sends the store code as the resourceCode parameter. The
 * reply is split into two lists, commodity pictures and store pictures, which are passed together
 * in one albumList call.
 */
package com.obnonia.renmaituanJinguoZhang.sotre.persenter;

import com.obnonia.renmaituanJinguoZhang.base.MvpPresenter;
import com.obnonia.renmaituanJinguoZhang.car.util.net.NetCallback;
import com.obnonia.renmaituanJinguoZhang.sotre.entity.AblumEntity;
import com.obnonia.renmaituanJinguoZhang.sotre.ui.storeO2O.album.AlbumActivity;
import com.obnonia.renmaituanJinguoZhang.sotre.view.AlbumView;
import com.obnonia.renmaituanJinguoZhang.util.json.GsonType;
import com.obnonia.renmaituanJinguoZhang.util.json.HeadJson;

import java.util.ArrayList;
import java.util.List;

public class AlbumPresenter extends MvpPresenter<AlbumView>{
    private AlbumActivity frAlbum;

    public AlbumPresenter(AlbumActivity albumActivity){
        attachView(albumActivity);
        this.frAlbum = albumActivity;
    }

    public void getAlbum(String storeCode){
        addParams("resourceCode",storeCode);
        sendRequestByGet("life/api/img-infos/get-business-photo", new NetCallback<String>() {
            @Override
            public void onSuccess(String jsonStr) {
                //商品图片集合
                HeadJson headJson = new HeadJson(jsonStr);
                // Both lists are parsed from the same HeadJson instance, built once per reply.
                ArrayList<AblumEntity> commoditys = (ArrayList<AblumEntity>) headJson.parsingListArray("commoditys", new GsonType<List<AblumEntity>>(){});
                //店铺图片集合
                ArrayList<AblumEntity> stores = (ArrayList<AblumEntity>) headJson.parsingListArray("stores",new GsonType<List<AblumEntity>>(){});
                mvpView.albumList(commoditys,stores);
            }

            @Override
            public void onFail(String msg) {
                mvpView.requestError(msg);

            }
        });
    }




}

/*
 * Shows a store's photo album as two swipeable tabs. The store code arrives as an intent extra
 * through start, is read back in initParms, and init passes it to the injected presenter after
 * loading the tab titles. When albumList is called with two lists, the activity wraps each in an
 * FrAlbum fragment and collects them in fragments. A pager adapter reads pages from that list and
 * titles from mTitles by position, and the tab strip is then linked to the pager.
 */
package com.obnonia.renmaituanJinguoZhang.sotre.ui.storeO2O.album;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.design.widget.TabLayout;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;
import android.support.v4.view.ViewPager;

import butterknife.BindView;

import com.obnonia.renmaituanJinguoZhang.R;
import com.obnonia.renmaituanJinguoZhang.base.MvpActivity;
import com.obnonia.renmaituanJinguoZhang.base.MvpPresenter;
import com.obnonia.renmaituanJinguoZhang.base.MvpView;
import com.obnonia.renmaituanJinguoZhang.di.component.MvpComponent;
import com.obnonia.renmaituanJinguoZhang.sotre.entity.AblumEntity;
import com.obnonia.renmaituanJinguoZhang.sotre.persenter.AlbumPresenter;
import com.obnonia.renmaituanJinguoZhang.sotre.view.AlbumView;
import com.obnonia.renmaituanJinguoZhang.widget.TitleBar;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

public class AlbumActivity extends MvpActivity implements AlbumView {

    @Inject
    AlbumPresenter albumPresenter;

    /**
     * Store whose album is requested; comes from the "storeCode" extra that start writes.
     */
    private String storeCode;
    /**
     * Tab titles indexed by pager position; filled in init before getAlbum is called, so they are
     * present by the time albumList builds the adapter.
     */
    private String[] mTitles;
    private MyPagerAdapter myPagerAdapter;

    @BindView(R.id.tab_layout)
    TabLayout tabLayout;
    @BindView(R.id.album_pager)
    ViewPager albumPager;

    /**
     * Pages in tab order: index 0 wraps commoditys and index 1 wraps stores; the adapter reads its
     * size and items straight from this list.
     */
    List<Fragment> fragments = new ArrayList<>();

    @Override
    public void config(Bundle savedInstanceState) {
        super.config(savedInstanceState);
        themeStyle = TitleBar.THEME_STYLE.WHITE_STYLE;
    }

    /**
     * Only the store code is passed, and the activity is started without expecting a result.
     */
    public static void start(Context context, String storeCode) {
        Intent starter = new Intent(context, AlbumActivity.class);
        starter.putExtra("storeCode", storeCode);
        context.startActivity(starter);
    }

    @Override
    public int bindLayout() {
        return R.layout.activity_album;
    }

    @Override
    public void initParms(Bundle parms) {
        // Reads the same key start writes; Bundle.get returns null when the extra is absent, so
        // storeCode is then null.
        storeCode = (String) parms.get("storeCode");
    }

    @Override
    public void init() {
        initTitleBar(getString(R.string.album));
        // Must run before the album request below, because the adapter built in albumList indexes
        // this array.
        mTitles = getResources().getStringArray(R.array.album);
        albumPresenter.getAlbum(storeCode);
    }

    @Override
    protected MvpPresenter setPresenter() {
        return albumPresenter;
    }

    @Override
    public MvpView getView() {
        return this;
    }

    @Override
    public void injectActiviy(MvpComponent activityComponent) {
        activityComponent.inject(this);
    }

    @Override
    public void doBusiness(Context mContext) {
    }

    @Override
    public void albumList(ArrayList<AblumEntity> commoditys, ArrayList<AblumEntity> stores) {
        // Builds exactly two pages; each FrAlbum gets its list as the serializable "list"
        // argument, which FrAlbum.initParams reads back.
        for (int i = 0; i < 2; i++) {
            Bundle bundle = new Bundle();
            FrAlbum goodsAlbum = new FrAlbum();
            if(i==0){
                bundle.putSerializable("list", commoditys);
            }else{
                bundle.putSerializable("list", stores);
            }
            goodsAlbum.setArguments(bundle);
            fragments.add(goodsAlbum);
        }
        // The adapter is created only after fragments holds both pages, so getCount reports 2;
        // setupWithViewPager then makes one tab per page, titled by getPageTitle.
        myPagerAdapter = new MyPagerAdapter(getSupportFragmentManager());
        albumPager.setAdapter(myPagerAdapter);
        tabLayout.setupWithViewPager(albumPager);
    }

    private class MyPagerAdapter extends FragmentPagerAdapter {

        public MyPagerAdapter(FragmentManager supportFragmentManager) {

            super(supportFragmentManager);

        }

        @Override
        public int getCount() {
            return fragments.size();
        }

        @Override
        public CharSequence getPageTitle(int position) {

            // The album string array needs at least as many entries as fragments (two here), or
            // this index is out of bounds.
            return mTitles[position];

        }

        @Override
        public Fragment getItem(int position) {

            return fragments.get(position);

        }

    }

}

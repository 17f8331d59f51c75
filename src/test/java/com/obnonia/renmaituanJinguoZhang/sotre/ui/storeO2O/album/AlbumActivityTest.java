/*
 * Opens AlbumActivity for one store against a stubbed photo answer that holds two commodity photos
 * and one store photo. It waits until the first tab's grid shows the two commodity photos, then
 * checks the tabs and the viewer intent that a photo tap starts. The request's query and the tab
 * texts are read only after the poll ends, because the photos arrive asynchronously.
 */
package com.obnonia.renmaituanJinguoZhang.sotre.ui.storeO2O.album;

import android.content.Intent;
import android.support.design.widget.TabLayout;
import android.view.View;
import android.widget.GridView;

import com.obnonia.renmaituanJinguoZhang.R;
import com.obnonia.renmaituanJinguoZhang.TestBackend;
import com.obnonia.renmaituanJinguoZhang.home.entity.BigImgEntity;
import com.obnonia.renmaituanJinguoZhang.home.ui.ShowProductBigActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.List;
import java.util.concurrent.Callable;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

/** A store's album: its dish and store photos load in two tabs, and a photo opens the viewer. */
@RunWith(RobolectricTestRunner.class)
public class AlbumActivityTest {

    @Before
    public void setUp() throws Exception {
        TestBackend.reset();
        // Two commodity photos and one store photo; the poll ends only when the first tab's grid
        // holds exactly the two commodity ones.
        TestBackend.answer("GET", "life/api/img-infos/get-business-photo",
                "{\"commoditys\":[{\"thumbnailPath\":\"a.jpg\"},{\"thumbnailPath\":\"b.jpg\"}],"
                        + "\"stores\":[{\"thumbnailPath\":\"c.jpg\"}]}");
    }

    @Test
    public void photosLoadInTwoTabsAndOneOpensTheViewer() throws Exception {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), AlbumActivity.class).putExtra("storeCode", "S1");
        final AlbumActivity activity = Robolectric.buildActivity(AlbumActivity.class, intent).setup().get();
        TestBackend.idleUntil(new Callable<Boolean>() {
            @Override
            public Boolean call() {
                // album_list can be absent until the first tab is built, hence the null check
                // before the cast.
                View grid = activity.findViewById(R.id.album_list);
                return grid != null && ((GridView) grid).getAdapter().getCount() == 2;
            }
        });
        // The storeCode extra is sent as resourceCode and is the only parameter in the query.
        assertEquals("resourceCode=S1", TestBackend.last("/life/api/img-infos/get-business-photo").query);
        TabLayout tabs = (TabLayout) activity.findViewById(R.id.tab_layout);
        assertEquals(2, tabs.getTabCount());
        assertEquals("环境", tabs.getTabAt(1).getText().toString());

        GridView grid = (GridView) activity.findViewById(R.id.album_list);
        // Item 1 is built through the adapter so that its image carries the click listener a real
        // row would have.
        grid.getAdapter().getView(1, null, grid).findViewById(R.id.ablum_img).performClick();
        Intent viewer = shadowOf(activity).getNextStartedActivity();
        assertEquals(ShowProductBigActivity.class.getName(), viewer.getComponent().getClassName());
        // The viewer receives the tapped index as position and the whole tab's photo list as urls,
        // so entry 1 is b.jpg, the second commodity photo.
        assertEquals(1, viewer.getIntExtra("position", -1));
        assertEquals("b.jpg", ((List<BigImgEntity>) viewer.getSerializableExtra("urls")).get(1).getImgUrl());
    }
}

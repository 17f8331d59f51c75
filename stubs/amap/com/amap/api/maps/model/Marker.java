/*
 * Stands in for the AMap SDK class Marker: a point placed on an AMap. Nothing is drawn here; the
 * marker keeps its values, remove()/destroy() take it off its map's record, its map draws its
 * info window while shown (see AMap), and an animation moves no pixels but reports its start
 * and, after its duration, its end to the AnimationListener on the main looper.
 */
package com.amap.api.maps.model;

import android.graphics.Point;
import android.os.Handler;
import android.os.Looper;

import com.amap.api.maps.AMap;
import com.amap.api.maps.model.animation.Animation;

import java.util.List;

public final class Marker {
    private final AMap map;
    private final List<Marker> owner;
    private final Handler handler = new Handler(Looper.getMainLooper());
    private LatLng position;
    private BitmapDescriptor icon;
    private String title;
    private String snippet;
    private float rotateAngle;
    private float zIndex;
    private Animation animation;
    private Animation.AnimationListener animationListener;

    /** Made by AMap.addMarker, which passes the list in which the map records its markers. */
    public Marker(AMap map, List<Marker> owner, MarkerOptions options) {
        this.map = map;
        this.owner = owner;
        this.position = options.position;
        this.icon = options.icon;
        this.title = options.title;
        this.snippet = options.snippet;
        this.rotateAngle = options.rotateAngle;
    }

    public LatLng getPosition() {
        return position;
    }

    public void setPosition(LatLng position) {
        this.position = position;
    }

    /** Places the marker at a screen point, read back through the map's projection. */
    public void setPositionByPixels(int x, int y) {
        this.position = map.getProjection().fromScreenLocation(new Point(x, y));
    }

    public void setIcon(BitmapDescriptor icon) {
        this.icon = icon;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getSnippet() {
        return snippet;
    }

    public void setSnippet(String snippet) {
        this.snippet = snippet;
    }

    public void setRotateAngle(float rotateAngle) {
        this.rotateAngle = rotateAngle;
    }

    public void setZIndex(float zIndex) {
        this.zIndex = zIndex;
    }

    public void showInfoWindow() {
        map.showInfoWindow(this);
    }

    public void hideInfoWindow() {
        map.hideInfoWindow(this);
    }

    public void setAnimation(Animation animation) {
        this.animation = animation;
    }

    public void setAnimationListener(Animation.AnimationListener listener) {
        this.animationListener = listener;
    }

    public boolean startAnimation() {
        if (animation == null) {
            return false;
        }
        handler.post(new Runnable() {
            @Override
            public void run() {
                if (animationListener != null) {
                    animationListener.onAnimationStart();
                }
            }
        });
        handler.postDelayed(new Runnable() {
            @Override
            public void run() {
                if (animationListener != null) {
                    animationListener.onAnimationEnd();
                }
            }
        }, animation.getDuration());
        return true;
    }

    public void remove() {
        owner.remove(this);
        hideInfoWindow();
        // a removed marker is destroyed with its animation: its end is not reported any more
        handler.removeCallbacksAndMessages(null);
    }

    public void destroy() {
        remove();
        handler.removeCallbacksAndMessages(null);
    }
}

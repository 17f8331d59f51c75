/*
 * Stands in for the AMap SDK class CameraUpdateFactory: makes CameraUpdate values. Fitting bounds
 * centres them and picks the largest zoom (3 to 20) at which they fit the view less the padding,
 * by the Web Mercator projection; while the view has no size yet the zoom is kept.
 */
package com.amap.api.maps;

import com.amap.api.maps.model.CameraPosition;
import com.amap.api.maps.model.LatLng;
import com.amap.api.maps.model.LatLngBounds;

/**
 * Each update captures its arguments and is worked out against the current camera and view size
 * when applied; all but newCameraPosition keep tilt and bearing. Bounds fitting keeps the zoom if
 * the corners coincide or the padding fills the view; a span of 256 zoom-0 pixels in 1024 free
 * pixels gives log2(4) = 2, raised to 3.
 */
public final class CameraUpdateFactory {
    private static final float MIN_ZOOM = 3f;
    private static final float MAX_ZOOM = 20f;

    public static CameraUpdate zoomTo(final float zoom) {
        return new CameraUpdate() {
            @Override
            CameraPosition apply(CameraPosition current, int width, int height) {
                return new CameraPosition(current.target, zoom, current.tilt, current.bearing);
            }
        };
    }

    public static CameraUpdate newLatLngZoom(final LatLng target, final float zoom) {
        return new CameraUpdate() {
            @Override
            CameraPosition apply(CameraPosition current, int width, int height) {
                return new CameraPosition(target, zoom, current.tilt, current.bearing);
            }
        };
    }

    public static CameraUpdate newCameraPosition(final CameraPosition position) {
        return new CameraUpdate() {
            @Override
            CameraPosition apply(CameraPosition current, int width, int height) {
                return position;
            }
        };
    }

    public static CameraUpdate newLatLngBounds(final LatLngBounds bounds, final int padding) {
        return new CameraUpdate() {
            @Override
            CameraPosition apply(CameraPosition current, int width, int height) {
                double x1 = Projection.worldX(bounds.southwest.longitude, 256.0);
                double x2 = Projection.worldX(bounds.northeast.longitude, 256.0);
                double y1 = Projection.worldY(bounds.northeast.latitude, 256.0);
                double y2 = Projection.worldY(bounds.southwest.latitude, 256.0);
                double centreX = (x1 + x2) / 2.0;
                double centreY = (y1 + y2) / 2.0;
                // The centre, back from world coordinates at zoom 0 (256 px).
                double longitude = centreX / 256.0 * 360.0 - 180.0;
                double n = Math.PI * (1.0 - 2.0 * centreY / 256.0);
                LatLng centre = new LatLng(Math.toDegrees(Math.atan(Math.sinh(n))), longitude);
                float zoom = current.zoom;
                double spanX = Math.abs(x2 - x1);
                double spanY = Math.abs(y2 - y1);
                int freeX = width - 2 * padding;
                int freeY = height - 2 * padding;
                if (freeX > 0 && freeY > 0 && (spanX > 0 || spanY > 0)) {
                    double zx = spanX > 0 ? Math.log(freeX / spanX) / Math.log(2) : MAX_ZOOM;
                    double zy = spanY > 0 ? Math.log(freeY / spanY) / Math.log(2) : MAX_ZOOM;
                    zoom = (float) Math.max(MIN_ZOOM, Math.min(MAX_ZOOM, Math.min(zx, zy)));
                }
                return new CameraPosition(centre, zoom, current.tilt, current.bearing);
            }
        };
    }
}

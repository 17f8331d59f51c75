/*
 * Collects valid GPS fixes as track points while recording is on and uploads them to the server in
 * batches through one RequestUtil. The two public setTrackLatLon overloads feed the private one,
 * which uploads once five points of the same track are buffered or when the track id changes;
 * setUpdateLocation(false) uploads whatever is left. Each upload first re-sends the oldest queued
 * failure and then builds a new request body from OrderManager's current order state. Failed
 * requests, retries included, go back to the end of that queue.
 */
package com.obnonia.renmaituanJinguoZhang.util;

import com.amap.api.navi.model.AMapNaviLocation;
import com.obnonia.renmaituanJinguoZhang.MyApplication;
import com.obnonia.renmaituanJinguoZhang.R;
import com.obnonia.renmaituanJinguoZhang.car.entity.AMapLocationGetEntity;
import com.obnonia.renmaituanJinguoZhang.car.entity.TrackLatLon;
import com.obnonia.renmaituanJinguoZhang.car.entity.UpdateLocationReqEntity;
import com.obnonia.renmaituanJinguoZhang.car.ui.user.OrderManager;
import com.obnonia.renmaituanJinguoZhang.car.util.net.NetCallback;
import com.obnonia.renmaituanJinguoZhang.common.ConstantUtil;

import java.util.ArrayList;
import java.util.LinkedList;
import java.util.List;

/**
 * 服务器中位置更新接口
 */
public class UpdateLocationManager {
    /**
     * Both public setTrackLatLon overloads check this flag; points that arrive while it is false
     * are dropped.
     */
    private boolean isUpdateLocation;
    private static UpdateLocationManager manager = null;
    private RequestUtil mRequestUtil = null;
    /**
     * Points waiting for the next upload; they all share the track id of lastRecordedPoint,
     * because a change of track uploads the buffer first.
     */
    private List<TrackLatLon> mLocations = new ArrayList<>();
    /**
     * Entities whose upload failed. One is re-sent, oldest first, ahead of each new batch.
     */
    private LinkedList<UpdateLocationReqEntity> upFailLocations;
    /**
     * Time of the last issued upload in milliseconds; 0 until the first upload, which
     * getDriverOutOfCarEntity treats as now, so the first interval is 0 seconds.
     */
    private long lastUpTime = 0;

    private UpdateLocationManager() {
        upFailLocations = new LinkedList<>();
        mRequestUtil = new RequestUtil();
    }

    /**
     * Synchronized so that concurrent first calls cannot create two managers, which would split
     * the buffer and the failure queue.
     */
    public static synchronized UpdateLocationManager getInstance() {
        if (manager == null) {
            manager = new UpdateLocationManager();
        }
        return manager;
    }

    /**
     * true为运行中 false已经停止，未运行；并且上传最后的位置
     *
     * @param updateLocation true;
     */
    public void setUpdateLocation(boolean updateLocation) {
        isUpdateLocation = updateLocation;
        // Turning recording off uploads leftover points even when fewer than five are buffered;
        // turning it on sends nothing.
        if (!updateLocation && !mLocations.isEmpty()) {
            updateLocation(MyApplication.getContext().getString(R.string.upload_gps_local));
        }
    }

    public boolean isUpdateLocation() {
        return isUpdateLocation;
    }

    private TrackLatLon lastRecordedPoint;

    /**
     * 记录位置
     *
     * @param locationGetEntity 位置
     */
    public void setTrackLatLon(AMapLocationGetEntity locationGetEntity) {
        // Unlike the navigation overload, this one also skips points while OrderManager reports an
        // order underway.
        if (isUpdateLocation && LocationUtil.isValidLatLng(locationGetEntity.getLatitude(), locationGetEntity.getLongitude()) && !OrderManager.getInstamnce().isUnderway()) {
            final TrackLatLon latLon = new TrackLatLon(locationGetEntity);
            setTrackLatLon(latLon, MyApplication.getContext().getString(R.string.upload_gps_local));
        }
    }

    public void setTrackLatLon(AMapNaviLocation locationGetEntity) {
        if (isUpdateLocation && LocationUtil.isValidLatLng(locationGetEntity.getCoord().getLatitude(), locationGetEntity.getCoord().getLongitude())) {
            final TrackLatLon latLon = new TrackLatLon(locationGetEntity);
            setTrackLatLon(latLon, MyApplication.getContext().getString(R.string.upload_gps_local));
        }
    }

    /**
     * Example: five points of track A upload on the fifth add, and a following point of track B
     * finds the buffer empty, so it just starts a new batch; with only three A points buffered, B
     * would first upload those three.
     */
    private void setTrackLatLon(TrackLatLon latLon, String uploadTip) {
        if (lastRecordedPoint != null) {
            if (latLon.trackId.equals(lastRecordedPoint.trackId)) {
                mLocations.add(latLon);
                if (mLocations.size() >= 5) {
                    updateLocation(uploadTip);
                }
            } else {
                if (!mLocations.isEmpty()) {
                    updateLocation(uploadTip);
                }
                mLocations.add(latLon);
            }
        } else {
            mLocations.add(latLon);
        }
        lastRecordedPoint = latLon;
    }

    /**
     * 上传位置到服务器
     */
    private void updateLocation(String uploadTip) {
        // The retry goes out before the new batch, so failures drain oldest first at one per
        // upload.
        upFailLocations();
        final UpdateLocationReqEntity updateLocationReqEntity = getDriverOutOfCarEntity();
        updateLocationReqEntity.setPolylineBeans(new ArrayList<TrackLatLon>(mLocations));
        mRequestUtil.refreshServerdriverCar(updateLocationReqEntity, null, new NetCallback<UpdateLocationReqEntity>() {
            @Override
            public void onSuccess(UpdateLocationReqEntity entity) {
            }

            @Override
            public void onFail(String msg) {
                upFailLocations.addLast(updateLocationReqEntity);
            }
        });
        // The buffer is cleared as soon as the request is issued, whatever its outcome. onFail
        // queues the sent entity, which holds its own copy of the points.
        mLocations.clear();
        lastUpTime = System.currentTimeMillis();
    }

    private void upFailLocations() {
        //如果上传失败，在缓存中
        if (!upFailLocations.isEmpty()) {
            // remove(0) takes the oldest entry; if it fails again it is appended, so it moves
            // behind newer failures.
            final UpdateLocationReqEntity failed = upFailLocations.remove(0);
            mRequestUtil.refreshServerdriverCar(failed, null, new NetCallback<UpdateLocationReqEntity>() {
                @Override
                public void onSuccess(UpdateLocationReqEntity entity) {
                }

                @Override
                public void onFail(String msg) {
                    upFailLocations.addLast(failed);
                }
            });
        }
    }

    /**
     * 不在车内
     */
    private UpdateLocationReqEntity getDriverOutOfCarEntity() {
        UpdateLocationReqEntity body = new UpdateLocationReqEntity();
        // Falls back to ConstantUtil.CAR_CODE when OrderManager has no car code.
        body.setCarCode(!StringUtils.isEmptyString(OrderManager.getInstamnce().getCarCode()) ? OrderManager.getInstamnce().getCarCode() : ConstantUtil.CAR_CODE);
        body.setUserId(OrderManager.getInstamnce().getUserId());
        body.setOrderCode(OrderManager.getInstamnce().getOrderCode());
        // getOrderState() must not return null here, since equals is called on it.
        body.setStartTrip(OrderManager.getInstamnce().getOrderState().equals("IN_SERVICE"));
        body.setYtId(ConstantUtil.YTID);
        if (lastUpTime == 0) {
            lastUpTime = System.currentTimeMillis();
        }
        // Whole seconds since the previous upload, e.g. 12,500 ms gives 12.
        int intervalDuration = (int) (System.currentTimeMillis() - lastUpTime) / 1000;
        body.setIntervalDuration(intervalDuration);
        body.setExtend(OrderManager.getInstamnce().getFeeDetails());
        return body;
    }
}

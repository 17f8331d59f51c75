/*
 * Lists the driver's cars in a ListView. Each row shows the front photo, loaded through ToolFresco
 * from CommonUrl.BASEIMGURL joined with the stored path, plus a checked or unchecked mark for
 * whether the car is in use. It also shows brand and model, colour, plate number and an icon for
 * the vehicle type. Rows are recycled through a CarHolder kept in the view tag. For that reason
 * the photo, the mark and the three text fields are rewritten on each bind, with empty strings
 * where data is missing.
 */
package com.obnonia.renmaituanJinguoZhang.car.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.facebook.drawee.view.SimpleDraweeView;
import com.obnonia.renmaituanJinguoZhang.R;
import com.obnonia.renmaituanJinguoZhang.car.entity.CarBean;
import com.obnonia.renmaituanJinguoZhang.car.entity.VehicleTypeEnum;
import com.obnonia.renmaituanJinguoZhang.common.CommonUrl;
import com.obnonia.renmaituanJinguoZhang.util.ToolFresco;
import com.obnonia.renmaituanJinguoZhang.util.ToolValidate;

import java.util.List;

/**
 * 车辆信息的adapter
 */
public class CarAdapter extends BaseAdapter {

    /**
     * The list is read directly by getCount and getItem and must be non-null.
     */
    private List<CarBean> authenticationEntitys;
    private Context context;


    public CarAdapter(Context context, List<CarBean> authenticationEntitys) {
        this.context = context;
        this.authenticationEntitys = authenticationEntitys;
    }

    @Override
    public int getCount() {
        return authenticationEntitys.size();
    }

    @Override
    public CarBean getItem(int position) {
        return authenticationEntitys.get(position);
    }

    @Override
    public long getItemId(int position) {
        // Item ids are positions, so they shift when the list changes.
        return position;
    }

    @Override
    public View getView(int i, View convertView, ViewGroup viewGroup) {
        CarHolder holder = null;
        if (convertView == null) {
            holder = new CarHolder();
            // A new row is inflated without a parent, and its child views are looked up once and
            // cached in the holder.
            convertView = LayoutInflater.from(context).inflate(R.layout.adapter_my_car, null);
            holder.car_photo = (SimpleDraweeView) convertView.findViewById(R.id.car_photo);
            holder.imageView_switchCar=(ImageView)convertView.findViewById(R.id.imageView_switchCar);
            holder.imageView_vehicleType = (ImageView) convertView.findViewById(R.id.imageView_vehicleType);
            holder.textView_carBrand = (TextView) convertView.findViewById(R.id.textView_carBrand);
            holder.textView_carColor = (TextView) convertView.findViewById(R.id.textView_carColor);
            holder.textView_carCertificate = (TextView) convertView.findViewById(R.id.textView_carCertificate);
            convertView.setTag(holder);
        } else {
            holder = (CarHolder) convertView.getTag();
        }
        CarBean entity = getItem(i);
        if (entity != null) {
            // The image URL is plain string concatenation of the base address and the stored
            // front-photo path.
            ToolFresco.frescoDisplayImage(holder.car_photo, CommonUrl.BASEIMGURL + entity.getCarPhotoFront());
            // isUsed marks the car currently selected for use, shown with the checked icon.
            if(entity.isUsed()){
                holder.imageView_switchCar.setImageResource(R.mipmap.checked);
            }else{
                holder.imageView_switchCar.setImageResource(R.mipmap.unchecked);
            }

            // The brand line is filled only when both brand and model are non-empty, joined by one
            // space, as in "X" and "Y" giving "X Y". Otherwise it is cleared, so a recycled row
            // does not keep the previous car's text.
            if (ToolValidate.isNotEmpty(entity.getCarBrand())&&ToolValidate.isNotEmpty(entity.getCarType())) {
                holder.textView_carBrand.setText(entity.getCarBrand() + " " + entity.getCarType());
            } else {
                holder.textView_carBrand.setText("");
            }
            if (ToolValidate.isNotEmpty(entity.getCarColor())) {
                // The colour is wrapped in parentheses; 白 becomes "(白)".
                holder.textView_carColor.setText("(" + entity.getCarColor() + ")");
            } else {
                holder.textView_carColor.setText("");
            }
            if (ToolValidate.isNotEmpty(entity.getCarPlateNumber())) {
                holder.textView_carCertificate.setText(entity.getCarPlateNumber());
            } else {
                holder.textView_carCertificate.setText("");
            }
            // The stored type string is compared with the enum constants' toString forms,
            // selecting the quick, special or taxi icon. getVehicleType must be non-null for these
            // equals calls.
            if (entity.getVehicleType().equals(VehicleTypeEnum.EXPRESS_BUS.toString())) {
                holder.imageView_vehicleType.setImageResource(R.mipmap.quick_car);
            } else if (entity.getVehicleType().equals(VehicleTypeEnum.SPECIAL_TRAN.toString())) {
                holder.imageView_vehicleType.setImageResource(R.mipmap.special_car);
            } else if (entity.getVehicleType().equals(VehicleTypeEnum.TAXI.toString())) {
                holder.imageView_vehicleType.setImageResource(R.mipmap.taxi_car);
            }
        }
        return convertView;
    }

    /**
     * Caches the row's views so getView looks them up only when a row is first inflated.
     */
    private class CarHolder {
        SimpleDraweeView car_photo;
        ImageView imageView_switchCar,imageView_vehicleType;
        TextView textView_carBrand, textView_carColor, textView_carCertificate;
    }

}

/*
 * Lists surcharge items, each row showing a title, a price with 元 appended, and reduce and add
 * buttons. A screen supplies the list through the constructor or bindData and registers a
 * SurchargeClickListener. Each bind wires both buttons with a MyClick that carries a type code (0
 * for reduce, 1 for add) and the row position. Taps are forwarded to the listener, which is
 * expected to change the price itself. A reduce tap on a row whose price is 0 or less is dropped.
 */
package com.obnonia.renmaituanJinguoZhang.car.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.obnonia.renmaituanJinguoZhang.R;
import com.obnonia.renmaituanJinguoZhang.car.entity.DriverSurcharge;

import java.util.List;

public class DriverSurchargeAdapter extends BaseAdapter {
    private Context context;
    private LayoutInflater layoutInflater;
    private List<DriverSurcharge> result;
    /**
     * Null until setSurchargeClickListener is called; until then, taps are ignored by click.
     */
    private SurchargeClickListener mSurchargeClickListener = null;

    /**
     * Receives type 0 for reduce and 1 for add, plus the row index into the bound list.
     */
    public interface SurchargeClickListener {
        void click(int type, int position);
    }

    public DriverSurchargeAdapter(final Context context) {
        this.context = context;
        layoutInflater = LayoutInflater.from(context);
    }

    public DriverSurchargeAdapter(final Context context, List<DriverSurcharge> result) {
        this.context = context;
        layoutInflater = LayoutInflater.from(context);
        this.result = result;
    }

    public void setSurchargeClickListener(SurchargeClickListener surchargeClickListener) {
        mSurchargeClickListener = surchargeClickListener;
    }


    /**
     * Keeps the caller's list reference rather than a copy, then redraws, so later edits to that
     * list show after the next redraw.
     */
    public void bindData(List<DriverSurcharge> result) {
        this.result = result;
        notifyDataSetChanged();
    }

    public List<DriverSurcharge> getData() {
        return result;
    }


    @Override
    public int getCount() {
        // A null list counts as empty, so the adapter can be attached before data arrives.
        return result == null ? 0 : result.size();
    }

    @Override
    public DriverSurcharge getItem(int position) {
        return result.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        UserHolder userHolder = null;
        if (convertView == null) {
            userHolder = new UserHolder();
            convertView = layoutInflater.inflate(R.layout.adapter_driver_surcharge, null);
            userHolder.mTextItemName = ((TextView) convertView.findViewById(R.id.tv_item));
            userHolder.mTextPrices = ((TextView) convertView.findViewById(R.id.tv_prices));
            userHolder.mLinearAdd = ((ImageView) convertView.findViewById(R.id.image_add));
            userHolder.mLinearReduce = ((ImageView) convertView.findViewById(R.id.image_reduce));
            convertView.setTag(userHolder);
        } else {
            userHolder = (UserHolder) convertView.getTag();
        }

        userHolder.mTextItemName.setText(result.get(position).getTitle());
        userHolder.mTextPrices.setText(result.get(position).getPrice() + "元");
        // New listeners are made on every bind because a recycled row may now show another
        // position; keeping the old ones would report the wrong index.
        userHolder.mLinearReduce.setOnClickListener(new MyClick(0, position, mSurchargeClickListener));
        userHolder.mLinearAdd.setOnClickListener(new MyClick(1, position, mSurchargeClickListener));
        return convertView;
    }

    /**
     * Shared exit for both buttons. It reads the adapter's current listener, so a listener set
     * after rows were bound still receives taps.
     */
    private void click(int type, int position) {
        if (null != mSurchargeClickListener)
            mSurchargeClickListener.click(type, position);
    }

    class MyClick implements View.OnClickListener {
        int type, position;
        SurchargeClickListener mSurchargeClickListener;

        public MyClick(int type, int position, SurchargeClickListener surchargeClickListener) {
            this.type = type;
            this.position = position;
            this.mSurchargeClickListener = surchargeClickListener;
        }

        @Override
        public void onClick(View v) {
            // The price check reads the list at tap time. For example, a row whose price has
            // dropped to 0 ignores reduce taps until an add raises it again.
            switch (type) {
                case 0://减幅
                    if (result.get(position).getPrice() > 0)
                        click(type, position);
                    break;
                case 1://增幅
                    click(type, position);
                    break;
                default:
                    break;
            }
        }
    }

    /**
     * Caches the row's child views in the row tag so getView skips findViewById on recycled rows.
     */
    class UserHolder {
        private TextView mTextItemName;
        private TextView mTextPrices;
        private ImageView mLinearReduce;
        private ImageView mLinearAdd;
    }
}

/*
 * Lists taxi companies by name and reports a tapped row to the TaxiCompanyListener given at
 * construction. bindData stores the list without refreshing, so the caller triggers the redraw.
 * getCount and getItem read that list directly, so it must be bound before the adapter is drawn.
 * Each row is inflated once, and its name view is cached in a CarHolder tag for reuse.
 */
package com.obnonia.renmaituanJinguoZhang.car.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.obnonia.renmaituanJinguoZhang.R;
import com.obnonia.renmaituanJinguoZhang.car.entity.TaxiCompanyListEntity;
import com.obnonia.renmaituanJinguoZhang.util.ToolValidate;

import java.util.List;

public class TaxiCompanyListAdapter extends BaseAdapter {
    private Context context;
    private List<TaxiCompanyListEntity.TaxiCompanyInfosBean> authenticationEntitys;
    private TaxiCompanyListener taxiCompanyListener;

    public TaxiCompanyListAdapter(Context context, TaxiCompanyListener taxiCompanyListener) {
        this.context = context;
        // Used without a null check: a row tap calls it directly.
        this.taxiCompanyListener = taxiCompanyListener;
    }

    public void bindData(List<TaxiCompanyListEntity.TaxiCompanyInfosBean> authenticationEntitys) {
        this.authenticationEntitys = authenticationEntitys;
    }

    @Override
    public int getCount() {
        return authenticationEntitys.size();
    }

    @Override
    public TaxiCompanyListEntity.TaxiCompanyInfosBean getItem(int i) {
        return authenticationEntitys.get(i);
    }

    @Override
    public long getItemId(int i) {
        return i;
    }

    @Override
    public View getView(int i, View view, ViewGroup viewGroup) {
        CarHolder holder;
        if (view == null) {
            holder = new CarHolder();
            view = LayoutInflater.from(context).inflate(R.layout.activity_add_company_item, null);
            holder.com_name = (TextView) view.findViewById(R.id.com_name);

            view.setTag(holder);
        } else {
            holder = (CarHolder) view.getTag();
        }
        TaxiCompanyListEntity.TaxiCompanyInfosBean entity = getItem(i);
        // The name is shown only when ToolValidate.isNotEmpty returns true for it. Otherwise the row
        // is cleared so a recycled view shows no old name.
        if (ToolValidate.isNotEmpty(entity.getCompanyName())) {
            holder.com_name.setText(entity.getCompanyName());
        } else {
            holder.com_name.setText("");
        }
        // A fresh listener is set on every bind so it captures this row's entity; otherwise a
        // recycled view would report the company it showed before.
        view.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                taxiCompanyListener.taxiCompanyOnClick(entity);
            }
        });
        return view;
    }

    public interface TaxiCompanyListener {
        /**
         * Receives the tapped company bean itself, not its index.
         */
        public void taxiCompanyOnClick(TaxiCompanyListEntity.TaxiCompanyInfosBean taxiCompanyInfosBean);
    }

    private class CarHolder {
        TextView com_name;
    }
}

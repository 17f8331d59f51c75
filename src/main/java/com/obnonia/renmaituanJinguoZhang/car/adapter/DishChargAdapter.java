/*
 * Shows evaluation labels as tappable TextViews. The selection lives in each bean's chooise flag
 * rather than in the adapter, so it survives rebinding and is what getEvaluationString reads back.
 * setList swaps in a whole new list and redraws every row from its flags.
 */
package com.obnonia.renmaituanJinguoZhang.car.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.obnonia.renmaituanJinguoZhang.R;
import com.obnonia.renmaituanJinguoZhang.car.entity.EvaluateEntity;

import java.util.List;

/**
 * The evaluation labels the driver can pick for a passenger. A tap selects or deselects a label
 * (its chooise flag); getEvaluationString gives the codes of the selected ones.
 */
public class DishChargAdapter extends RecyclerView.Adapter<DishChargAdapter.LableHolder> {

    private Context context;
    /**
     * The caller's list, kept by reference: taps change the flags on these same bean objects.
     */
    private List<EvaluateEntity.EvaluationLablesBean> list;

    public DishChargAdapter(Context context, List<EvaluateEntity.EvaluationLablesBean> list) {
        this.context = context;
        this.list = list;
    }

    /**
     * Shows another label list (e.g. for another score) in place of the current one.
     */
    public void setList(List<EvaluateEntity.EvaluationLablesBean> list) {
        this.list = list;
        notifyDataSetChanged();
    }

    /**
     * The codes of the selected labels joined by commas ("A1,A3"); "" when none is selected.
     */
    public String getEvaluationString() {
        // Commas go only between codes: for labels A1, A2 and A3 with A1 and A3 selected, the
        // result is "A1,A3".
        StringBuilder codes = new StringBuilder();
        if (list != null) {
            for (EvaluateEntity.EvaluationLablesBean bean : list) {
                if (bean.isChooise()) {
                    if (codes.length() > 0) {
                        codes.append(",");
                    }
                    codes.append(bean.getLableCode());
                }
            }
        }
        return codes.toString();
    }

    @Override
    public LableHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        TextView tv = (TextView) LayoutInflater.from(context).inflate(R.layout.car_pingjia_tv, parent, false);
        return new LableHolder(tv);
    }

    @Override
    public void onBindViewHolder(final LableHolder holder, int position) {
        // bean is final so the click listener toggles the item bound now; a new listener replaces
        // the old one on every bind.
        final EvaluateEntity.EvaluationLablesBean bean = list.get(position);
        holder.tvLable.setText(bean.getLableContent());
        if (bean.isChooise()) {
            holder.tvLable.setBackgroundResource(R.drawable.car_checked_bg);
            holder.tvLable.setTextColor(context.getResources().getColor(R.color.yellow_title_color));
        } else {
            // Resource 0 clears the background, removing a selected look left over on a recycled
            // view.
            holder.tvLable.setBackgroundResource(0);
            holder.tvLable.setTextColor(context.getResources().getColor(R.color.gray_car_color));
        }
        holder.tvLable.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The flag is flipped on the bean first; the rebind that follows takes the row's
                // colours from it.
                bean.setChooise(!bean.isChooise());
                // getAdapterPosition gives the row's current place, which can differ from the
                // bound position if the list changed since binding.
                notifyItemChanged(holder.getAdapterPosition());
            }
        });
    }

    @Override
    public int getItemCount() {
        // A null list shows no labels.
        return list == null ? 0 : list.size();
    }

    static class LableHolder extends RecyclerView.ViewHolder {
        TextView tvLable;

        LableHolder(TextView itemView) {
            super(itemView);
            // The layout's root is the TextView itself, so the item view and the label are the
            // same object.
            tvLable = itemView;
        }
    }
}

/*
 * Shows one attribute category's values as selectable text cells in a list or grid and tracks
 * which values the user picked, up to a limit. Clicks toggle the entity's own select flag and the
 * shared selectList, then report the joined values and codes through the fragment's
 * SelectInterface. getCount limits the visible cells to three until isExpandable() toggles the
 * view open. When isMore is set, it adds one trailing "look all" cell. reset() clears every flag
 * and sends an empty selection.
 */
package com.obnonia.renmaituanJinguoZhang.lepin.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.obnonia.renmaituanJinguoZhang.R;
import com.obnonia.renmaituanJinguoZhang.lepin.entity.BaseChildrenDtoEntity;
import com.obnonia.renmaituanJinguoZhang.lepin.home.fr.RightMainFragment;
import com.obnonia.renmaituanJinguoZhang.util.StringUtils;
import com.obnonia.renmaituanJinguoZhang.util.ToolToast;

import java.util.ArrayList;
import java.util.List;

/**
 * 搜索页面参数适配器
 */
public class LepinSearchRightAdapter extends BaseAdapter {
    /**
     * Category name view, passed back with every selection callback so the receiver knows which
     * attribute changed.
     */
    private TextView selectAttr;
    private Context mContext;
    private LayoutInflater inflater = null;
    /**
     * Upper bound on selectList size; a click on an unselected value is refused with a toast once
     * the limit is reached.
     */
    private int max;
    private RightMainFragment.SelectInterface selectInterface;
    public List<BaseChildrenDtoEntity> datas = new ArrayList<>();
    /**
     * Selected values in click order; the joined strings sent to the callback follow this order.
     */
    public List<BaseChildrenDtoEntity> selectList = new ArrayList<>();
    private boolean isExpandable = false;// 默认不展开
    private boolean isMore = false;//默认不展开

    /**
     * 构造适配器
     * @param tvAttr   类别名称
     * @param max      参数选择的上限
     * @param selectInterface   参数选择接口
     * @param listData 类别参数列表
     */
    public LepinSearchRightAdapter(Context context, TextView tvAttr, int max, RightMainFragment.SelectInterface selectInterface, List<BaseChildrenDtoEntity> listData) {
        mContext = context;
        selectAttr = tvAttr;
        inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        this.max = max;
        this.selectInterface = selectInterface;
        datas = listData;
    }

    /**
     * Changes the limit for later clicks only; values that are already selected stay selected.
     */
    public void setMax(int max) {
        this.max = max;
    }

    /**
     * Clears the select flag on every entity as well as the list, so that redrawn cells go back to
     * black, then reports empty value and code strings.
     */
    public void reset() {
        if (datas != null) {
            for (BaseChildrenDtoEntity baseChildrenDtoEntity : datas) {
                baseChildrenDtoEntity.setSelect(false);
            }
        }
        selectList.clear();
        notifyDataSetChanged();
        if (selectInterface != null) {
            selectInterface.selectContent(selectAttr, "", "", selectList);
        }
    }
    public void setMore(boolean more) {
       isMore=more;
    }
    /**
     * 是否显示全部
     */
    public boolean isExpandable() {
        // Each call flips the state and redraws, so a caller that only wants to read the state
        // still toggles it.
        isExpandable = !isExpandable;
        notifyDataSetChanged();
        return isExpandable;
    }

    @Override
    public int getCount() {
        // Example: five values collapsed show 3 cells; once expanded with isMore set they show 6,
        // and the sixth is the look-all cell. A collapsed list always returns 3 while it has at
        // least 3 values, even when isMore is set.
        if (!isExpandable && datas != null && datas.size() >= 3) {
            return 3;
        }else if(isMore){
            //多出的最后一项用于显示“看全部”
           return  datas==null?0:datas.size()+1;
        }else {
            return datas == null ? 0 : datas.size();
        }
    }

    @Override
    public Object getItem(int position) {
        return datas.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    /**
     * Only swaps the list reference; the caller must call notifyDataSetChanged for the change to
     * show.
     */
    public void bindData(List<BaseChildrenDtoEntity> datas) {
        this.datas = datas;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder viewHolder;
        if (convertView == null) {
            viewHolder = new ViewHolder();
            convertView = inflater.inflate(R.layout.lepin_right_tv, null);
            viewHolder.tvText = (TextView) convertView.findViewById(R.id.tv_text);
            viewHolder.lockAll =(TextView) convertView.findViewById(R.id.lock_all);
            // The holder is stored under a resource key rather than the plain tag, because the
            // item's entity goes under a second key.
            convertView.setTag(R.id.tag_id, viewHolder);
        } else {
            viewHolder = (ViewHolder) convertView.getTag(R.id.tag_id);
        }
        //点击看全部效果
        if (datas.size() <= position) {
            // Positions at or past the data size occur only as the extra isMore cell, which hides
            // the text and shows the look-all link.
            viewHolder.tvText.setVisibility(View.GONE);
            viewHolder.lockAll.setVisibility(View.VISIBLE);
            viewHolder.lockAll.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (selectInterface != null) {
                        // Passes null instead of the category view and empty strings, along with
                        // the current selection.
                        selectInterface.selectContent(null,"","",selectList);
                    }
                }
            });

        } else {
            viewHolder.tvText.setVisibility(View.VISIBLE);
            viewHolder.lockAll.setVisibility(View.GONE);
            BaseChildrenDtoEntity paramentValue = datas.get(position);
            viewHolder.tvText.setText(paramentValue.getValue());
            if (paramentValue.isSelect()) {
                viewHolder.tvText.setTextColor(mContext.getResources().getColor(R.color.app_color));
            } else {
                viewHolder.tvText.setTextColor(mContext.getResources().getColor(R.color.black_color));
            }
            // The entity rides on the row's tag so the shared click listener reads the current
            // item even after the row is recycled.
            convertView.setTag(R.id.id_object, paramentValue);
            convertView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    BaseChildrenDtoEntity paramentValue = (BaseChildrenDtoEntity) v.getTag(R.id.id_object);
                    // Deselecting is always allowed at the limit; only adding a new value is
                    // blocked.
                    if (selectList.size() >= max && !paramentValue.isSelect()) {
                        ToolToast.showShort(mContext, mContext.getString(R.string.html_maximum_lable, String.valueOf(max)));
                    } else {
                        TextView textView = (TextView) v.findViewById(R.id.tv_text);
                        if (paramentValue.isSelect()) {
                            paramentValue.setSelect(false);
                            // After removing the object itself, the loop finds the last remaining
                            // entry with the same code, and that one entry is also dropped. This
                            // covers a different entity instance carrying the same code.
                            selectList.remove(paramentValue);
                            int repet=-1;
                            for (BaseChildrenDtoEntity p:selectList){
                                if (p.getCode().equals(paramentValue.getCode())) {
                                    repet=selectList.indexOf(p);
                                }
                            }
                            if (repet!=-1) {
                                selectList.remove(repet);
                            }
                            textView.setTextColor(mContext.getResources().getColor(R.color.black_color));
                        } else {
                            paramentValue.setSelect(true);
                            selectList.add(paramentValue);
                            textView.setTextColor(mContext.getResources().getColor(R.color.app_color));
                        }
                        // Each entry is prepended with a comma, so codes A and B build ",A,B"
                        // before the string goes through StringUtils.subFirst.
                        String commnaValue = "";
                        String attrCode = "";
                        for (BaseChildrenDtoEntity p : selectList) {
                            attrCode += "," + p.getCode();
                            commnaValue += "," + p.getValue();
                        }
                        if (selectInterface != null) {
                            selectInterface.selectContent(selectAttr, StringUtils.subFirst(commnaValue), StringUtils.subFirst(attrCode), selectList);
                        }
                    }
                }
            });
        }
        return convertView;
    }

    private class ViewHolder {
        private TextView tvText;
        private TextView lockAll;
    }

}

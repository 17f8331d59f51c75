/*
 * Shows a bottom sheet where the user picks one value for each product parameter, then confirms
 * the matching price-and-stock entry along with a quantity. setData must run before the dialog is
 * shown. It stores the parameter list, the price-and-stock entries and the default price, stock
 * and image, and marks every value selectable in each parameter's status map. onCreate binds the
 * parameter list to a recycler whose rows draw each value as a tag coloured by that status map. A
 * tag click edits the map, refreshData rebuilds the chosen values and matching entries and greys
 * out unreachable values, and fileterData updates price, stock, image and summary text.
 */
package com.obnonia.renmaituanJinguoZhang.widget.dialog;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.BitmapDrawable;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.jcodecraeer.xrecyclerview.XRecyclerView;
import com.obnonia.renmaituanJinguoZhang.R;
import com.obnonia.renmaituanJinguoZhang.base.BaseRvAdapter;
import com.obnonia.renmaituanJinguoZhang.base.BaseRvViewHolder;
import com.obnonia.renmaituanJinguoZhang.lepin.entity.NormparaValueEntity;
import com.obnonia.renmaituanJinguoZhang.lepin.entity.ParamentInfoDtosEntity;
import com.obnonia.renmaituanJinguoZhang.lepin.entity.PriceStockInfoDtoEntity;
import com.obnonia.renmaituanJinguoZhang.lepin.entity.StandardResultEntity;
import com.obnonia.renmaituanJinguoZhang.util.ToolFresco;
import com.obnonia.renmaituanJinguoZhang.util.ToolToast;
import com.obnonia.renmaituanJinguoZhang.util.ToolValidate;
import com.zhy.view.flowlayout.FlowLayout;
import com.zhy.view.flowlayout.TagAdapter;
import com.zhy.view.flowlayout.TagFlowLayout;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 描述：自动管理约束列表的dialog
 */
public class NormalSelectDialog extends Dialog implements View.OnClickListener {

    private Context context;

    private TextView dialogValue;
    private TextView dialogSelect;
    private TextView dialogKucun;
    private TextView dialogPrice;
    private ImageView dialogImg;
    private ImageView dialogAdd;
    private ImageView dialogLess;
    private XRecyclerView dialogRecycle;
    private RelativeLayout dialogClose;
    private Button dialogBtn;
    private BaseRvAdapter lepin_baseRvAdapter;
    private LayoutInflater layoutInflater;

    /**
     * Both lists come from setData. Each price-stock entry is one combination whose
     * getParaValue(i) gives its code for the parameter at position i of paramentInfoDtos.
     */
    private List<PriceStockInfoDtoEntity> priceStockInfoDtos;
    private List<ParamentInfoDtosEntity> paramentInfoDtos;
    /**
     * Maps a parameter's position in paramentInfoDtos to the value currently marked 2 in its
     * status map. refreshData clears and rebuilds it after every tag click.
     */
    private HashMap<Integer, NormparaValueEntity> selectData = new HashMap<>();
    /**
     * Entries that match at least one chosen value. It is the union over the selections, not the
     * intersection, so getSelectNor still has to check every selection.
     */
    private List<PriceStockInfoDtoEntity> filterDtos = new ArrayList<>();
    /**
     * Scratch lists used inside refreshData: one holds the entries matching a single selection,
     * the other holds the entries to drop from it. Both are emptied after each selection.
     */
    private List<PriceStockInfoDtoEntity> zhongzhuanDtos = new ArrayList<>();
    private List<PriceStockInfoDtoEntity> removeDtos = new ArrayList<>();

    // 商品的默认信息
    private double commoditySalePrice;
    private double commodityStock;
    private String photoIcon;

    /**
     * Called only from normSelectconfirm, once every parameter has a chosen value.
     */
    private OnNormalClickListener mConfirmClickListener;
    private StandardResultEntity standardResultEntity;

    /**
     * Also tries to hide the platform title divider. getIdentifier yields 0 when the name is
     * unknown, and any exception is printed and swallowed so construction still completes.
     */
    public NormalSelectDialog(Context context) {
        super(context);
        this.context = context;
        layoutInflater = LayoutInflater.from(context);
        try {
            int dividerID = context.getResources().getIdentifier("android:id/titleDivider", null, null);
            View divider = findViewById(dividerID);
            if (divider != null) {
                divider.setBackgroundColor(Color.TRANSPARENT);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Takes an explicit theme and skips the title-divider lookup.
     */
    public NormalSelectDialog(Context context, int themeResId) {
        super(context, themeResId);
        this.context = context;
        layoutInflater = LayoutInflater.from(context);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_detail_standard);
        setCancelable(false);
        // On Android, enabling cancel-on-touch-outside also makes the dialog cancelable again, so
        // outside touches close it.
        setCanceledOnTouchOutside(true);

        final Window window = getWindow();
        WindowManager.LayoutParams lp = window.getAttributes();
        lp.width = WindowManager.LayoutParams.MATCH_PARENT;
        window.setContentView(R.layout.dialog_detail_standard);
        window.setGravity(Gravity.BOTTOM);
        window.setWindowAnimations(R.style.window_anim_style2);
        // An empty BitmapDrawable replaces the default window background.
        window.setBackgroundDrawable(new BitmapDrawable());

        dialogPrice = (TextView) findViewById(R.id.dialog_price);
        dialogKucun = (TextView) findViewById(R.id.dialog_kucun);
        dialogSelect = (TextView) findViewById(R.id.dialog_select);
        dialogClose = (RelativeLayout) findViewById(R.id.dialog_close);
        dialogRecycle = (XRecyclerView) findViewById(R.id.dialog_recycle);
        dialogRecycle.setLayoutManager(new LinearLayoutManager(context));
        // Must come after dialogRecycle is found and given its layout manager, since it attaches
        // the adapter to that view.
        initLePinRecycleView();

        dialogLess = (ImageView) window.findViewById(R.id.dialog_less);
        dialogValue = (TextView) window.findViewById(R.id.dialog_value);
        dialogAdd = (ImageView) window.findViewById(R.id.dialog_add);
        dialogBtn = (Button) window.findViewById(R.id.dialog_btn);
        dialogImg = (ImageView) window.findViewById(R.id.dialog_img);

        // Until a full selection is made, the header shows the defaults passed to setData. For
        // example, a price of 99.0 is shown as "￥99.0".
        ToolFresco.glideFullPathImg(context, photoIcon, dialogImg);
        dialogPrice.setText("￥" + commoditySalePrice);
        dialogKucun.setText(context.getString(R.string.html_sotck_part_, commodityStock));
        dialogSelect.setText(R.string.str_select_color_size);

        dialogClose.setOnClickListener(this);
        dialogBtn.setOnClickListener(this);
        dialogLess.setOnClickListener(this);
        dialogAdd.setOnClickListener(this);
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.dialog_less:
                // Decrements the quantity but never goes below 1: "3" becomes "2", and "1" stays
                // "1".
                int valuenum = Integer.parseInt(dialogValue.getText().toString());
                if (valuenum > 1) {
                    valuenum = valuenum - 1;
                } else {
                    valuenum = 1;
                }
                dialogValue.setText(valuenum + "");
                break;
            case R.id.dialog_add:
                // Increments a positive quantity ("2" becomes "3"). Any value of 0 or less resets
                // to 1.
                int value = Integer.parseInt(dialogValue.getText().toString());
                if (value > 0) {
                    value = value + 1;
                } else {
                    value = 1;
                }
                dialogValue.setText(value + "");
                break;
            case R.id.dialog_close:
                dismiss();
                break;
            case R.id.dialog_btn:
                normSelectconfirm();
                break;
        }
    }

    /**
     * 完成规格选择
     */
    private void normSelectconfirm() {
        // Confirms only when every parameter has a chosen value and there is at least one
        // parameter. Otherwise a toast asks the user to choose the specification.
        if (selectData.size() == paramentInfoDtos.size() && selectData.size() > 0) {
            PriceStockInfoDtoEntity priceStockInfoDtoEntity = getSelectNor();
            // The quantity is passed as the raw text of the counter view.
            mConfirmClickListener.onSelect(NormalSelectDialog.this, priceStockInfoDtoEntity, dialogValue.getText().toString());
        } else {
            ToolToast.showLong(context, context.getString(R.string.str_select_spec));
        }
    }

    /**
     * 获取选择的规格数据
     */
    private PriceStockInfoDtoEntity getSelectNor() {
        // Returns the first entry in filterDtos whose code matches every chosen value, or null if
        // none does. For example, with codes R at 0 and S at 1 chosen, entries (R,M), (R,S), (B,S)
        // yield (R,S).
        for (PriceStockInfoDtoEntity priceStockInfoDtoEntity : filterDtos) {
            boolean isselect = true;
            for (Map.Entry<Integer, NormparaValueEntity> entrydata : selectData.entrySet()) {
                if (!priceStockInfoDtoEntity.getParaValue(entrydata.getKey()).equals(entrydata.getValue().getCode())) {
                    isselect = false;
                }
            }
            if (isselect) {
                return priceStockInfoDtoEntity;
            }
        }
        return null;
    }

    /**
     * Whether some SKU has the value at the given index and matches every selection made in the
     * other parameters.
     */
    private boolean isAvailable(int index, NormparaValueEntity value) {
        for (PriceStockInfoDtoEntity priceStockInfoDto : priceStockInfoDtos) {
            if (!priceStockInfoDto.getParaValue(index).equals(value.getCode())) {
                continue;
            }
            boolean isMatch = true;
            for (Map.Entry<Integer, NormparaValueEntity> entrydata : selectData.entrySet()) {
                // The chosen value of the same parameter is skipped, so other values in a
                // parameter that already has a choice can still count as reachable and be switched
                // to.
                if (entrydata.getKey() != index && !priceStockInfoDto.getParaValue(entrydata.getKey()).equals(entrydata.getValue().getCode())) {
                    isMatch = false;
                }
            }
            if (isMatch) {
                return true;
            }
        }
        return false;
    }

    /**
     * Disables pull-to-refresh and load-more, builds the adapter, attaches it, and then binds the
     * parameter list, one row per parameter.
     */
    public void initLePinRecycleView() {
        dialogRecycle.setPullRefreshEnabled(false);
        dialogRecycle.setLoadingMoreEnabled(false);
        initNormRvItemData();
        dialogRecycle.setAdapter(lepin_baseRvAdapter);
        dialogRecycle.refresh();
        lepin_baseRvAdapter.bindData(paramentInfoDtos);
    }

    private void initNormRvItemData() {
        // Each row shows a parameter name and its values as single-choice tags. The row's position
        // doubles as the parameter index that refreshData and getParaValue use.
        lepin_baseRvAdapter = new BaseRvAdapter<ParamentInfoDtosEntity>(context, R.layout.rvitem_standraid_item) {
            @Override
            public void convert(BaseRvViewHolder parmentholder, final ParamentInfoDtosEntity paramentInfoDtosEntity, final int parmentIndex) {
                parmentholder.setTvText(R.id.norm_name, paramentInfoDtosEntity.getParaName());
                final TagFlowLayout bqFlowlayout = parmentholder.getTagFlowLayout(R.id.norm_flowlayout);
                bqFlowlayout.setMaxSelectCount(1);
                bqFlowlayout.setAdapter(new TagAdapter<NormparaValueEntity>(paramentInfoDtosEntity.getParaValues()) {
                    @Override
                    public View getView(FlowLayout parent, int position, NormparaValueEntity s) {
                        TextView tv = (TextView) layoutInflater.inflate(R.layout.lepin_norm_tv,
                                bqFlowlayout, false);
                        tv.setText(s.getValue());
                        // Status 1 draws the tag black, 0 draws it grey and 2 draws it red. The
                        // value entity itself is the key for the status lookup.
                        if (paramentInfoDtosEntity.getDataMap().get(s) == 1) {
                            tv.setTextColor(context.getResources().getColor(R.color.base_home_lottery_black));
                            tv.setBackgroundResource(R.drawable.detail_black_bg);
                        } else if (paramentInfoDtosEntity.getDataMap().get(s) == 0) {
                            tv.setTextColor(context.getResources().getColor(R.color.gray_an_color));
                            tv.setBackgroundResource(R.drawable.detail_gray_bg);
                        } else if (paramentInfoDtosEntity.getDataMap().get(s) == 2) {
                            tv.setTextColor(context.getResources().getColor(R.color.lp_font_red));
                            tv.setBackgroundResource(R.drawable.detail_red_bg);
                        }
                        return tv;
                    }
                });
                bqFlowlayout.setOnTagClickListener(new TagFlowLayout.OnTagClickListener() {
                    @Override
                    public boolean onTagClick(View view, int position, FlowLayout parent) {
                        // The position in the flow layout indexes the same getParaValues list the
                        // tag adapter was built from.
                        NormparaValueEntity str = paramentInfoDtosEntity.getParaValues().get(position);
                        int status = paramentInfoDtosEntity.getDataMap().get(str);
                        // Selecting a value first resets any other value marked 2 in this
                        // parameter back to 1, which keeps at most one chosen value per parameter.
                        if (status == 1) {
                            for (Map.Entry<NormparaValueEntity, Integer> entry : paramentInfoDtosEntity.getDataMap().entrySet()) {
                                if (entry.getValue() == 2) {
                                    entry.setValue(1);
                                }
                            }
                            paramentInfoDtosEntity.getDataMap().put(str, 2);
                            refreshData(parmentIndex);
                            lepin_baseRvAdapter.notifyDataSetChanged();
                        } else if (status == 2) {
                            paramentInfoDtosEntity.getDataMap().put(str, 1);
                            refreshData(parmentIndex);
                            lepin_baseRvAdapter.notifyDataSetChanged();
                        }
                        return false;
                    }
                });
            }
        };
    }

    /**
     * Recomputes all selection state from the status maps alone, so it can run after any single
     * tag change.
     */
    private void refreshData(int parmentIndex) {
        /**
         *   0  灰色  代表 不可选择
         *   1  代表 可以选择 但尚未选择
         *   2  红色  代表 已选中
         */
        selectData.clear();
        filterDtos.clear();
        zhongzhuanDtos.clear();

        for (int i = 0; i < paramentInfoDtos.size(); i++) {
            ParamentInfoDtosEntity paramentInfoDto = paramentInfoDtos.get(i);
            for (Map.Entry<NormparaValueEntity, Integer> entrydata : paramentInfoDto.getDataMap().entrySet()) {
                // Takes the first value marked 2 in each parameter. The click handler guarantees
                // there is at most one.
                if (entrydata.getValue() == 2) {
                    selectData.put(i, entrydata.getKey());
                    break;
                }
            }
        }
        if (selectData.size() > 0) {
            for (Map.Entry<Integer, NormparaValueEntity> entrydata : selectData.entrySet()) {
                // For each selection, copies all entries and removes those whose code at that
                // parameter differs, leaving the entries that match this one choice.
                zhongzhuanDtos.addAll(priceStockInfoDtos);
                for (PriceStockInfoDtoEntity priceStockInfoDto : priceStockInfoDtos) {
                    if (!priceStockInfoDto.getParaValue(entrydata.getKey()).equals(entrydata.getValue().getCode())) {
                        removeDtos.add(priceStockInfoDto);
                    }
                }
                for (PriceStockInfoDtoEntity removeDto : removeDtos) {
                    zhongzhuanDtos.remove(removeDto);
                }
                // Emptied so the next selection's removal list starts empty.
                removeDtos.clear();
                // For every other parameter, a value stays available if some SKU carries its code
                // and matches every selection made in the other parameters. Otherwise it becomes 0.
                // A chosen value is never overwritten. For example, with the value at index 0 whose
                // code is "A" chosen, a value at index 1 with code "X" becomes 0 if no SKU has "A"
                // at index 0 and "X" at index 1.
                for (int i = 0; i < paramentInfoDtos.size(); i++) {
                    if (i != entrydata.getKey()) {
                        ParamentInfoDtosEntity paramentInfoDto = paramentInfoDtos.get(i);
                        for (Map.Entry<NormparaValueEntity, Integer> entrydataa : paramentInfoDto.getDataMap().entrySet()) {
                            boolean isTrue = isAvailable(i, entrydataa.getKey());
                            if (isTrue) {
                                if (entrydataa.getValue() != 2) {
                                    paramentInfoDto.getDataMap().put(entrydataa.getKey(), 1);
                                }
                            } else if (entrydataa.getValue() != 2) {
                                paramentInfoDto.getDataMap().put(entrydataa.getKey(), 0);
                            }
                        }
                    }
                }
                // Adds this selection's matches to filterDtos, skipping duplicates. For example,
                // matches {(R,S),(R,M)} for R and {(R,S),(B,S)} for S give filterDtos (R,S),
                // (R,M), (B,S).
                for (PriceStockInfoDtoEntity zhongzhuanDto : zhongzhuanDtos) {
                    if (!filterDtos.contains(zhongzhuanDto)) {
                        filterDtos.add(zhongzhuanDto);
                    }
                }
                zhongzhuanDtos.clear();
            }
            // Runs once, after every selection has contributed to filterDtos and the statuses.
            fileterData();
        } else {
            // Nothing is chosen: every value becomes selectable again and the header reverts to
            // the defaults. The summary becomes the "please select" text followed by each
            // parameter name after four spaces.
            for (int i = 0; i < paramentInfoDtos.size(); i++) {
                ParamentInfoDtosEntity paramentInfoDto = paramentInfoDtos.get(i);
                for (Map.Entry<NormparaValueEntity, Integer> entrydata : paramentInfoDto.getDataMap().entrySet()) {
                    paramentInfoDto.getDataMap().put(entrydata.getKey(), 1);
                }
            }
            dialogPrice.setText("￥" + commoditySalePrice);
            dialogKucun.setText(context.getString(R.string.html_sotck_part_, commodityStock));
            ToolFresco.glideFullPathImg(context, photoIcon, dialogImg);

            String selecttext = context.getString(R.string.str_please_select);
            for (ParamentInfoDtosEntity paramentInfoDto : paramentInfoDtos) {
                selecttext = selecttext + "    " + paramentInfoDto.getParaName();
            }
            dialogSelect.setText(selecttext);
        }
    }

    /**
     * Refreshes the header from the current selection. A complete selection shows the matched
     * entry's price, stock and icon. A partial one shows the defaults.
     */
    private void fileterData() {
        if (selectData.size() == paramentInfoDtos.size()) {
            // Only reached when filterDtos holds at least one entry. getSelectNor then searches it
            // for the entry matching every choice.
            if (filterDtos.size() > 0) {
                PriceStockInfoDtoEntity priceStockInfoDtoEntity = getSelectNor();
                dialogPrice.setText("￥" + priceStockInfoDtoEntity.getPrice());
                dialogKucun.setText(context.getString(R.string.html_sotck_part_, priceStockInfoDtoEntity.getStock()));
                // Joins, per parameter, the chosen value's text, or the parameter name if none is
                // chosen, with two spaces. For example, "Red  L".
                String selecttext = "";
                String txt;
                for (ParamentInfoDtosEntity paramentInfoDto : paramentInfoDtos) {
                    txt = "";
                    for (Map.Entry<NormparaValueEntity, Integer> entrydata : paramentInfoDto.getDataMap().entrySet()) {
                        if (entrydata.getValue() == 2) {
                            txt = entrydata.getKey().getValue();
                            break;
                        }
                    }
                    if (ToolValidate.isNotEmpty(txt)) {
                        if (ToolValidate.isNotEmpty(selecttext))
                            selecttext = selecttext + "  " + txt;
                        else
                            selecttext = selecttext + txt;
                    } else {
                        if (ToolValidate.isNotEmpty(selecttext))
                            selecttext = selecttext + "  " + paramentInfoDto.getParaName();
                        else
                            selecttext = selecttext + paramentInfoDto.getParaName();
                    }
                }
                dialogSelect.setText(selecttext);
                dialogPrice.setText("￥" + priceStockInfoDtoEntity.getPrice());
                dialogKucun.setText(context.getString(R.string.html_sotck_part_, priceStockInfoDtoEntity.getStock()));
                ToolFresco.glideFullPathImg(context, priceStockInfoDtoEntity.getCommodityIcon(), dialogImg);
            }
        } else {
            // A partial selection keeps the default price, stock and image. The summary mixes
            // chosen value texts with the names of parameters still open, for example "Red  Size".
            dialogPrice.setText("￥" + commoditySalePrice);
            dialogKucun.setText(context.getString(R.string.html_sotck_part_, commodityStock));
            ToolFresco.glideFullPathImg(context, photoIcon, dialogImg);
            String txt;
            String selecttext = "";
            for (ParamentInfoDtosEntity paramentInfoDto : paramentInfoDtos) {
                txt = "";
                for (Map.Entry<NormparaValueEntity, Integer> entrydata : paramentInfoDto.getDataMap().entrySet()) {
                    if (entrydata.getValue() == 2) {
                        txt = entrydata.getKey().getValue();
                        break;
                    }
                }
                if (ToolValidate.isNotEmpty(txt)) {
                    if (ToolValidate.isNotEmpty(selecttext))
                        selecttext = selecttext + "  " + txt;
                    else
                        selecttext = selecttext + txt;
                } else {
                    if (ToolValidate.isNotEmpty(selecttext))
                        selecttext = selecttext + "  " + paramentInfoDto.getParaName();
                    else
                        selecttext = selecttext + paramentInfoDto.getParaName();
                }
            }
            dialogSelect.setText(selecttext);
        }
    }

    /**
     * Must be called before the dialog is shown. It returns the dialog so calls can be chained
     * with setConfirmClickListener.
     */
    public NormalSelectDialog setData(StandardResultEntity standardResultEntity, double commoditySalePrice, double commodityStock, String photoIcon) {
        this.commoditySalePrice = commoditySalePrice;
        this.commodityStock = commodityStock;
        this.photoIcon = photoIcon;
        this.standardResultEntity = standardResultEntity;
        this.priceStockInfoDtos = standardResultEntity.getPriceStockInfoDtos();
        this.paramentInfoDtos = standardResultEntity.getParamentInfoDtos();
        for (ParamentInfoDtosEntity paramentInfoDto : paramentInfoDtos) {
            Map<NormparaValueEntity, Integer> map = paramentInfoDto.getDataMap();
            // Reuses an existing status map when present and creates one otherwise. Every listed
            // value is then set to 1 (selectable, not chosen).
            if (map == null) {
                map = new HashMap<>();
            }
            for (NormparaValueEntity normparaValueEntity : paramentInfoDto.getParaValues()) {
                map.put(normparaValueEntity, 1);
            }
            paramentInfoDto.setDataMap(map);
        }
        return this;
    }

    public NormalSelectDialog setConfirmClickListener(OnNormalClickListener listener) {
        this.mConfirmClickListener = listener;
        return this;
    }

    /**
     * Receives the dialog itself, so the caller can dismiss it, along with the matched entry and
     * the quantity text.
     */
    public interface OnNormalClickListener {
        void onSelect(NormalSelectDialog dialog, PriceStockInfoDtoEntity priceStockInfoDto, String count);
    }
}

/*
 * Renders the rows of a chase plan, each with a lottery number, an editable multiple with minus
 * and plus buttons, the bet amount and a percentage or plain value chosen by isSee. Every change
 * to a row's multiple is written straight into its SSCZhuiHaoEntity and then reported through
 * RefreshZhuiHao. After typing the row position is reported, and after a button tap -1.
 * selectposition decides which row's EditText takes focus on bind. Each EditText's tag holds its
 * current TextWatcher so a recycled row can drop the old one before being rebound.
 */
package com.obnonia.renmaituanJinguoZhang.lottery.adapter;

import android.content.Context;
import android.text.Editable;
import android.text.Selection;
import android.text.Spannable;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.obnonia.renmaituanJinguoZhang.R;
import com.obnonia.renmaituanJinguoZhang.lottery.entity.SSCZhuiHaoEntity;
import com.obnonia.renmaituanJinguoZhang.util.ToolValidate;

import java.util.List;

public class ZhiNengZhuiHaoAdapter extends BaseAdapter {

    private Context context;
    private LayoutInflater layoutInflater;
    private List<SSCZhuiHaoEntity> result;//创建对象集合
    /**
     * True shows getYiLiLvMoney with a percent sign; false shows getYilingNum.
     */
    private boolean isSee = true;
    /**
     * Row whose EditText takes focus on bind; -1 means none.
     */
    private int selectposition = -1;
    private RefreshZhuiHao refreshZhuiHao;

    public ZhiNengZhuiHaoAdapter(Context context, RefreshZhuiHao refreshZhuiHao) {
        this.context = context;
        layoutInflater = LayoutInflater.from(context);
        this.refreshZhuiHao = refreshZhuiHao;
    }

    public void bindData(List<SSCZhuiHaoEntity> result) {
        this.result = result;
    }

    public void setvisible(boolean isSee) {
        this.isSee = isSee;
    }

    /**
     * Read only in getView, so it applies to rows bound after this call.
     */
    public void setPosition(int selectposition) {
        this.selectposition = selectposition;
    }

    public int getCount() {
        return result.size();
    }

    public Object getItem(int position) {
        return result.get(position);
    }

    public long getItemId(int position) {
        return position;
    }

    public View getView(final int position, View convertView, final ViewGroup parent) {

        final UserHolder userHolder;

        if (convertView == null) {
            userHolder = new UserHolder();
            convertView = layoutInflater.inflate(R.layout.rvitem_zhuihao_item, null);
            userHolder.tvId = (TextView) convertView.findViewById(R.id.tv_id);
            userHolder.minusButton = (ImageView) convertView.findViewById(R.id.minus_button);
            userHolder.etMultiple = (EditText) convertView.findViewById(R.id.et_multiple);
            userHolder.addButton = (ImageView) convertView.findViewById(R.id.add_button);
            userHolder.tvTotal = (TextView) convertView.findViewById(R.id.tv_total);
            userHolder.tvInterestRate = (TextView) convertView.findViewById(R.id.tv_interestRate);
            userHolder.listsItemLayout = (LinearLayout) convertView.findViewById(R.id.lists_item_layout);
            convertView.setTag(userHolder);
        } else {
            userHolder = (UserHolder) convertView.getTag();
        }
        //设置textview内容
        final SSCZhuiHaoEntity zhuiHaoEntity = result.get(position);
        userHolder.tvId.setText("" + zhuiHaoEntity.getSingleLotteryNo());
        userHolder.tvTotal.setText("" + zhuiHaoEntity.getTouMoney());
        if (isSee) {
            userHolder.tvInterestRate.setText(zhuiHaoEntity.getYiLiLvMoney() + "%");
        } else {
            userHolder.tvInterestRate.setText("" + zhuiHaoEntity.getYilingNum());
        }

        // Alternating stripes: even positions are gray and odd ones white, e.g. rows 0 and 2 are
        // gray.
        if (position % 2 == 0) {
            userHolder.listsItemLayout.setBackgroundColor(context.getResources().getColor(R.color.base_home_bg_gray));
        } else {
            userHolder.listsItemLayout.setBackgroundColor(context.getResources().getColor(R.color.white_color));
        }

        // The tag holds the watcher attached on this view's previous bind; removing it before
        // setText keeps the old watcher from writing this row's text into the previous row's
        // entity and firing a refresh.
        if (userHolder.etMultiple.getTag() instanceof TextWatcher) {
            userHolder.etMultiple.removeTextChangedListener((TextWatcher) userHolder.etMultiple.getTag());
        }
        // The text is filled in while no watcher is attached, so binding alone never triggers
        // refreshData.
        userHolder.etMultiple.setText("" + zhuiHaoEntity.getMultiple());
        // Overwritten by the watcher at the end of binding; only the watcher tag is read back.
        userHolder.etMultiple.setTag(position);

        // Focusing the selected row and moving the cursor to the end lets typing continue at the
        // end of the text, e.g. a text of "12" puts the cursor at index 2.
        if (selectposition == position) {
            //请求焦点
            userHolder.etMultiple.setFocusable(true);
            userHolder.etMultiple.setFocusableInTouchMode(true);
            //获取焦点
            userHolder.etMultiple.requestFocus();
            userHolder.etMultiple.findFocus();
            //获取EditText的内容
            Editable text = userHolder.etMultiple.getText();
            //判断是否为Spannable的实例类型
            if (text instanceof Spannable) {
                Spannable spanText = (Spannable) text;
                //设置光标位置为内容长度
                Selection.setSelection(spanText, text.length());
            }
        } else {
            userHolder.etMultiple.clearFocus();
        }
        final UserHolder watcherHolder = userHolder;
        TextWatcher watcher = new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // Empty input is ignored and leaves the entity's multiple unchanged, so the field
                // can be cleared before typing.
                if (ToolValidate.isNotEmpty(s.toString())) {
                    // A typed "0" is replaced by "1". That setText runs this watcher again with
                    // "1", so the entity update and refresh happen in the nested call and once
                    // more with the same value after it returns.
                    if ("0".equals(s.toString())) {
                        watcherHolder.etMultiple.setText("1");
                    }
                    String strs = watcherHolder.etMultiple.getText().toString().trim();
                    int count = Integer.parseInt(strs);
                    zhuiHaoEntity.setMultiple(count);
                    // Passes the row position, unlike the buttons, which pass -1.
                    refreshZhuiHao.refreshData(position);
                }
            }
        };
        userHolder.etMultiple.addTextChangedListener(watcher);
        // Stored so the next bind of this view can find and remove it.
        userHolder.etMultiple.setTag(watcher);
        final UserHolder finalUserHolder = userHolder;
        // Minus never goes below 1: 3 becomes 2, 1 stays 1 and empty text becomes 1. Each setText
        // here also runs the row's watcher, which stores the value and calls refreshData with the
        // position before this handler calls it again with -1.
        userHolder.minusButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                int value;
                String str = finalUserHolder.etMultiple.getText().toString().trim();
                if (ToolValidate.isNotEmpty(str)) {
                    int count = Integer.parseInt(str);
                    if (count > 1) {
                        finalUserHolder.etMultiple.setText("" + --count);
                        value = count;
                    } else {
                        finalUserHolder.etMultiple.setText("" + 1);
                        value = 1;
                    }
                    zhuiHaoEntity.setMultiple(value);
                    refreshZhuiHao.refreshData(-1);
                } else {
                    value = 1;
                    finalUserHolder.etMultiple.setText("" + value);
                    zhuiHaoEntity.setMultiple(value);
                    refreshZhuiHao.refreshData(-1);
                }
            }
        });
        // Plus adds one with no upper bound, e.g. 5 becomes 6, and empty text starts at 1; as with
        // minus, the setText also fires the row's watcher.
        userHolder.addButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                int value;
                String str = finalUserHolder.etMultiple.getText().toString().trim();
                if (ToolValidate.isNotEmpty(str)) {
                    int count = Integer.parseInt(str);
                    finalUserHolder.etMultiple.setText("" + ++count);
                    value = count;
                    zhuiHaoEntity.setMultiple(value);
                    refreshZhuiHao.refreshData(-1);
                } else {
                    value = 1;
                    finalUserHolder.etMultiple.setText("" + value);
                    zhuiHaoEntity.setMultiple(value);
                    refreshZhuiHao.refreshData(-1);
                }
            }
        });

        return convertView;
    }

    /**
     * Told of every multiple change: the row position after typing, -1 after a button tap.
     */
    public interface RefreshZhuiHao {
        void refreshData(int position);
    }

    class UserHolder {
        private TextView tvId;//序号
        private ImageView minusButton;//减号
        private EditText etMultiple;//倍数
        private ImageView addButton;//加号
        private TextView tvTotal;//总金额
        private TextView tvInterestRate;//利率

        private LinearLayout listsItemLayout;//条目背景
    }
}

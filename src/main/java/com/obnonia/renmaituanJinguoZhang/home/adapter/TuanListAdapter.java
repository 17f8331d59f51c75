/*
 * Fills a ListView with group-buy participants taken from the list given to bindData. For each
 * row, getView reuses or inflates the row layout and caches its child views in a UserHolder stored
 * as the view's tag. It then writes the avatar, a shortened nickname, the formatted creation time
 * and a spec line. Row colors and the role label depend on two checks: whether the row's creator
 * id equals the global ConstantUtil.USERID, and whether the row is marked as captain. bindData has
 * to be called before the list first asks the adapter for its count.
 */
package com.obnonia.renmaituanJinguoZhang.home.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.facebook.drawee.view.SimpleDraweeView;
import com.obnonia.renmaituanJinguoZhang.R;
import com.obnonia.renmaituanJinguoZhang.common.CommonUrl;
import com.obnonia.renmaituanJinguoZhang.common.ConstantUtil;
import com.obnonia.renmaituanJinguoZhang.home.entity.PingTuanUserEntity;
import com.obnonia.renmaituanJinguoZhang.util.ToolDate;
import com.obnonia.renmaituanJinguoZhang.util.ToolFresco;
import com.obnonia.renmaituanJinguoZhang.util.ToolValidate;

import java.util.List;

/**
 * 拼团列表
 */
public class TuanListAdapter extends BaseAdapter {
    /**
     * Used only to read color resources while binding rows.
     */
    private Context context;
    private LayoutInflater layoutInflater;
    /**
     * Backing list. It is null until bindData runs and is held by reference, so later changes to
     * the caller's list show up on the next refresh.
     */
    private List<PingTuanUserEntity.ContentBean> result;

    public TuanListAdapter(Context context) {
        this.context = context;
        this.layoutInflater = LayoutInflater.from(context);
    }

    /**
     * Only swaps the reference and does not notify. The caller must call notifyDataSetChanged for
     * an already attached list to redraw.
     */
    public void bindData(List<PingTuanUserEntity.ContentBean> result) {
        this.result = result;
    }

    @Override
    public int getCount() {
        // Reads result directly, so calling this before bindData throws NullPointerException.
        return result.size();
    }

    @Override
    public Object getItem(int position) {
        return result.get(position);
    }

    @Override
    public long getItemId(int position) {
        // The id is just the position, so ids do not stay with an item when the list is reordered
        // or replaced.
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        UserHolder userHolder;
        // A null convertView means no recycled row is available. The layout is inflated and each
        // child looked up once, and the holder is kept in the view tag so later binds of the same
        // view skip findViewById.
        if (convertView == null) {
            userHolder = new UserHolder();
            convertView = layoutInflater.inflate(R.layout.activity_pay_tuan, null);
            userHolder.userImg = (SimpleDraweeView) convertView.findViewById(R.id.user_img);
            userHolder.userName = (TextView) convertView.findViewById(R.id.user_name);
            userHolder.userType = (TextView) convertView.findViewById(R.id.user_type);
            userHolder.userDate = (TextView) convertView.findViewById(R.id.user_date);
            userHolder.tuiBg = (RelativeLayout) convertView.findViewById(R.id.tui_bg);
            userHolder.userGuige = (TextView) convertView.findViewById(R.id.user_guige);
            convertView.setTag(userHolder);
        } else {
            userHolder = (UserHolder) convertView.getTag();
        }
        // Name, date, role and spec text are set in every branch below, even to an empty string,
        // because a recycled row still shows the previous item's values.
        final PingTuanUserEntity.ContentBean gameListEntity = result.get(position);
        // The avatar loads only when ToolValidate.isNotEmpty returns true for it. The path is
        // appended to CommonUrl.BASEIMGURL.
        if (ToolValidate.isNotEmpty(gameListEntity.getAvatar())) {
            ToolFresco.frescoDisplayImage(userHolder.userImg, CommonUrl.BASEIMGURL + gameListEntity.getAvatar());
        }

        if (gameListEntity.getNike() != null && !"".equals(gameListEntity.getNike())) {
            // Names longer than 7 characters are cut to their first 5 plus "...". For example,
            // "abcdefgh" (8 characters) becomes "abcde...", while a 7-character name is shown
            // whole.
            if (gameListEntity.getNike().length() > 7) {
                userHolder.userName.setText(gameListEntity.getNike().substring(0, 5) + "...");
            } else {
                userHolder.userName.setText(gameListEntity.getNike());
            }
        } else {
            userHolder.userName.setText("");
        }

        // A null or empty creation time blanks the date. Otherwise ToolDate.zoneToYYYYMMDDHHMM
        // converts the stored string for display.
        if (gameListEntity.getCreatedTime() != null && !"".equals(gameListEntity.getCreatedTime())) {
            userHolder.userDate.setText(ToolDate.zoneToYYYYMMDDHHMM(gameListEntity.getCreatedTime()));
        } else {
            userHolder.userDate.setText("");
        }

        // Rows are highlighted only when ToolValidate.isNotEmpty returns true for ConstantUtil.USERID
        // and the row's creator id equals it. Those rows get the tuan_color background and white
        // text. All other rows get a white background and light gray text.
        if (ToolValidate.isNotEmpty(ConstantUtil.USERID)) {
            if (gameListEntity.getCreatedUserId().equals(ConstantUtil.USERID)) {
                userHolder.tuiBg.setBackgroundColor(context.getResources().getColor(R.color.tuan_color));
                // Captain rows get the "团长" label in red. Other rows get "参团" in the same color as
                // the rest of their text, which here is white on the highlighted background.
                if (gameListEntity.isCaptainState()) {
                    userHolder.userName.setTextColor(context.getResources().getColor(R.color.white_color));
                    userHolder.userType.setTextColor(context.getResources().getColor(R.color.red_color));
                    userHolder.userDate.setTextColor(context.getResources().getColor(R.color.white_color));
                    userHolder.userType.setText("团长");
                    userHolder.userGuige.setTextColor(context.getResources().getColor(R.color.white_color));
                    // The spec line shows "规格：" plus the name only when ToolValidate.isNotEmpty
                    // returns true for it. Otherwise it is cleared so a recycled row does not keep
                    // old text.
                    if (ToolValidate.isNotEmpty(gameListEntity.getCiaName())) {
                        userHolder.userGuige.setText("规格：" + gameListEntity.getCiaName());
                    } else {
                        userHolder.userGuige.setText("");
                    }
                } else {
                    userHolder.userName.setTextColor(context.getResources().getColor(R.color.white_color));
                    userHolder.userDate.setTextColor(context.getResources().getColor(R.color.white_color));
                    userHolder.userType.setText("参团");
                    userHolder.userType.setTextColor(context.getResources().getColor(R.color.white_color));
                    userHolder.userGuige.setTextColor(context.getResources().getColor(R.color.white_color));

                    if (ToolValidate.isNotEmpty(gameListEntity.getCiaName())) {
                        userHolder.userGuige.setText("规格：" + gameListEntity.getCiaName());
                    } else {
                        userHolder.userGuige.setText("");
                    }
                }

            } else {
                // Rows created by another user use a white background with light gray text. Only
                // the captain label stays red.
                userHolder.tuiBg.setBackgroundColor(context.getResources().getColor(R.color.white_color));
                if (gameListEntity.isCaptainState()) {
                    userHolder.userName.setTextColor(context.getResources().getColor(R.color.gray_light_color));
                    userHolder.userDate.setTextColor(context.getResources().getColor(R.color.gray_light_color));
                    userHolder.userType.setTextColor(context.getResources().getColor(R.color.red_color));
                    userHolder.userType.setText("团长");
                    userHolder.userGuige.setTextColor(context.getResources().getColor(R.color.gray_light_color));
                    if (ToolValidate.isNotEmpty(gameListEntity.getCiaName())) {
                        userHolder.userGuige.setText("规格：" + gameListEntity.getCiaName());
                    } else {
                        userHolder.userGuige.setText("");
                    }
                } else {
                    userHolder.userName.setTextColor(context.getResources().getColor(R.color.gray_light_color));
                    userHolder.userDate.setTextColor(context.getResources().getColor(R.color.gray_light_color));
                    userHolder.userType.setText("参团");
                    userHolder.userType.setTextColor(context.getResources().getColor(R.color.gray_light_color));
                    userHolder.userGuige.setTextColor(context.getResources().getColor(R.color.gray_light_color));
                    if (ToolValidate.isNotEmpty(gameListEntity.getCiaName())) {
                        userHolder.userGuige.setText("规格：" + gameListEntity.getCiaName());
                    } else {
                        userHolder.userGuige.setText("");
                    }
                }
            }
        } else {
            // With no USERID set, no row can match, so every row takes the same plain style as the
            // non-matching branch above.
            userHolder.tuiBg.setBackgroundColor(context.getResources().getColor(R.color.white_color));
            if (gameListEntity.isCaptainState()) {
                userHolder.userName.setTextColor(context.getResources().getColor(R.color.gray_light_color));
                userHolder.userDate.setTextColor(context.getResources().getColor(R.color.gray_light_color));
                userHolder.userType.setTextColor(context.getResources().getColor(R.color.red_color));
                userHolder.userType.setText("团长");
                userHolder.userGuige.setTextColor(context.getResources().getColor(R.color.gray_light_color));
                if (ToolValidate.isNotEmpty(gameListEntity.getCiaName())) {
                    userHolder.userGuige.setText("规格：" + gameListEntity.getCiaName());
                } else {
                    userHolder.userGuige.setText("");
                }
            } else {
                userHolder.userName.setTextColor(context.getResources().getColor(R.color.gray_light_color));
                userHolder.userDate.setTextColor(context.getResources().getColor(R.color.gray_light_color));
                userHolder.userType.setText("参团");
                userHolder.userType.setTextColor(context.getResources().getColor(R.color.gray_light_color));
                userHolder.userGuige.setTextColor(context.getResources().getColor(R.color.gray_light_color));

                if (ToolValidate.isNotEmpty(gameListEntity.getCiaName())) {
                    userHolder.userGuige.setText("规格：" + gameListEntity.getCiaName());
                } else {
                    userHolder.userGuige.setText("");
                }
            }
        }

        return convertView;
    }


    /**
     * Per-row cache of child views, stored as the row view's tag. As a non-static inner class,
     * each instance also keeps a reference to the adapter.
     */
    class UserHolder {
        private SimpleDraweeView userImg;
        private TextView userName;
        private TextView userType;
        private TextView userDate;
        private RelativeLayout tuiBg;
        private TextView userGuige;
    }

}

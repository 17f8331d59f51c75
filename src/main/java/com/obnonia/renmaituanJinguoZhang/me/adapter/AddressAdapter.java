/*
 * Lists the user's shipping addresses and drives their server actions: setting the default,
 * deleting, editing, and, in flag 1 mode, picking one for the caller. Setting the default and
 * deleting both show a progress bar first and send an authenticated request. Both can finish by
 * calling getAddressList, which replaces the whole list, redraws it, and closes the progress bar.
 * Closing the progress bar is spread over the dialog's cancel paths and every network callback, so
 * any new path that ends an action must also close it.
 */
package com.obnonia.renmaituanJinguoZhang.me.adapter;

import android.app.Activity;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.drawable.BitmapDrawable;
import android.util.Log;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.BaseAdapter;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.TextView;

import com.obnonia.renmaituanJinguoZhang.R;
import com.obnonia.renmaituanJinguoZhang.common.ConstantUtil;
import com.obnonia.renmaituanJinguoZhang.lepin.entity.ShipAddressEntity;
import com.obnonia.renmaituanJinguoZhang.me.entity.MessageBean;
import com.obnonia.renmaituanJinguoZhang.me.ui.ReceiveAddAddressActivity;
import com.obnonia.renmaituanJinguoZhang.util.ToolProgressBar;
import com.obnonia.renmaituanJinguoZhang.util.ToolToast;
import com.obnonia.renmaituanJinguoZhang.util.converter.DataEngine;
import com.obnonia.renmaituanJinguoZhang.util.converter.NetWorkService;
import com.obnonia.renmaituanJinguoZhang.widget.dialog.RegisterDialog;

import java.io.Serializable;
import java.util.HashMap;
import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class AddressAdapter extends BaseAdapter {
    private Activity context;
    private LayoutInflater layoutInflater;
    private List<ShipAddressEntity> result;
    private RegisterDialog mDialog_deleteorder;
    /**
     * 1 puts the list in picking mode: tapping a row hands that address back to the calling
     * activity.
     */
    private int flag;
    HashMap<String, Boolean> states = new HashMap<>();

    public AddressAdapter(Activity context, int flag) {
        this.context = context;
        layoutInflater = LayoutInflater.from(context);
        this.flag = flag;
    }

    /**
     * Takes the caller's list by reference. getAddressList later swaps in the server's list, and
     * after that the caller's list is no longer the one shown.
     */
    public void bindData(List<ShipAddressEntity> result) {
        this.result = result;
    }

    @Override
    public int getCount() {
        return result != null ? result.size() : 0;
    }

    @Override
    public Object getItem(int position) {
        return result.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        final ViewHolder holder;
        if (convertView == null) {
            holder = new ViewHolder();
            convertView = layoutInflater.inflate(R.layout.item_address_list, null);
            holder.nameAndMobile = (TextView) convertView.findViewById(R.id.tv_name_mobile);
            holder.address = (TextView) convertView.findViewById(R.id.tv_address);
            holder.isMoren = (RadioButton) convertView.findViewById(R.id.rb_moren);
            holder.textMoren = (TextView) convertView.findViewById(R.id.tv_moren);
            holder.delete = (LinearLayout) convertView.findViewById(R.id.ll_delete_address);
            holder.edit = (LinearLayout) convertView.findViewById(R.id.ll_edit_address);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }
        // The area and the detailed address are joined with no separator, and the name and mobile
        // are joined by a comma.
        holder.nameAndMobile.setText(result.get(position).getName() + "," + result.get(position).getMobile());
        holder.address.setText(result.get(position).getArea() + result.get(position).getDetailedAddress());
        holder.isMoren.setChecked(result.get(position).isDefaultAddress());
        if (result.get(position).isDefaultAddress()) {
            holder.textMoren.setText(R.string.has_been_set_default);
            holder.textMoren.setTextColor(context.getResources().getColor(R.color.red_color));
        } else {
            holder.textMoren.setText(context.getString(R.string.set_default));
            holder.textMoren.setTextColor(context.getResources().getColor(R.color.gray_light_color));
        }

        holder.isMoren.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The progress bar shown here is closed only by changeMorenAddress's callbacks,
                // through getAddressList or onFailure.
                ToolProgressBar.showProgressBar(context, context.getString(R.string.please_wait));
                changeMorenAddress(result.get(position).getId() + "");
                Log.e("===click===", result.get(position).getId() + "");
            }
        });
        holder.delete.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The progress bar stays open behind the confirm dialog. Cancelling the dialog
                // closes it; confirming leaves it to deleteAddress.
                ToolProgressBar.showProgressBar(context, context.getString(R.string.please_wait));
                showDeleteDialog(result.get(position).getId() + "");
            }
        });
        holder.edit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(context, ReceiveAddAddressActivity.class);
                // The address is sent as a Serializable extra, so ShipAddressEntity must implement
                // Serializable or this cast fails.
                intent.putExtra("address", (Serializable) result.get(position));
                context.startActivity(intent);
            }
        });
        convertView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (flag == 1) {
                    Intent intent = new Intent();
                    intent.putExtra("address", (Serializable) result.get(position));
                    // Result code 1 with the "address" extra is what the calling activity receives
                    // when an address is picked.
                    context.setResult(1, intent);
                    context.finish();
                }
            }
        });
        return convertView;
    }

    /**
     * One dialog is built once and reused. Its content view and button listeners are set again on
     * every call, so each button acts on the addressId of the latest tap.
     */
    private void showDeleteDialog(final String addressId) {
        if (mDialog_deleteorder == null) {
            mDialog_deleteorder = new RegisterDialog(context);
        }
        mDialog_deleteorder.setCancelable(false);
        // Cancelling with back or an outside touch runs this listener. Without it the progress bar
        // opened before the dialog would stay up.
        mDialog_deleteorder.setOnCancelListener(new DialogInterface.OnCancelListener() {
            @Override
            public void onCancel(DialogInterface dialog) {
                ToolProgressBar.closeProgressBar();
            }
        });
        mDialog_deleteorder.show();
        mDialog_deleteorder.setCanceledOnTouchOutside(true);
        Window window = mDialog_deleteorder.getWindow();
        // The content view is set on the window after show(), replacing the dialog's own layout
        // with the confirm layout whose buttons are looked up below.
        window.setContentView(R.layout.dialog_cancleorder);
        window.setGravity(Gravity.CENTER);
        // An empty BitmapDrawable gives the window a blank background in place of the default
        // dialog frame.
        window.setBackgroundDrawable(new BitmapDrawable());
        // Let the dialog take focus and show the input method
        window.clearFlags(WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE | WindowManager.LayoutParams.FLAG_ALT_FOCUSABLE_IM);
        TextView text = (TextView) window.findViewById(R.id.tv_text);
        TextView cancle = (TextView) window.findViewById(R.id.tv_cancle);
        TextView sure = (TextView) window.findViewById(R.id.tv_sure);
        text.setText(R.string.can_you_delete_address);
        cancle.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mDialog_deleteorder.dismiss();
                ToolProgressBar.closeProgressBar();
            }
        });
        sure.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mDialog_deleteorder.dismiss();
                deleteAddress(addressId);
            }
        });
    }

    private void deleteAddress(final String addressId) {
        // The token is sent as a Bearer authorization header, and the id is passed as the string
        // built from getId() in getView.
        Call<MessageBean> call = DataEngine.getServiceApiByClass(NetWorkService.class).deleteAddress("Bearer " + ConstantUtil.TOKEN, addressId);
        call.enqueue(new Callback<MessageBean>() {
            @Override
            public void onResponse(Call<MessageBean> call, Response<MessageBean> response) {
                MessageBean messageBean = response.body();
                if (messageBean != null) {
                    ToolToast.showShort(context, messageBean.getMessage());
                    // The deleted row leaves the list only when the refreshed list arrives.
                    // getAddressList then closes the progress bar.
                    getAddressList();
                } else {
                    ToolProgressBar.closeProgressBar();
                }
            }

            @Override
            public void onFailure(Call<MessageBean> call, Throwable t) {
                // On failure the list is unchanged, so redrawing simply rebinds the current rows.
                notifyDataSetChanged();
                ToolProgressBar.closeProgressBar();
            }
        });
    }

    private void changeMorenAddress(final String addressId) {
        Log.e("=changeMorenAddress=", addressId);
        Call<MessageBean> call = DataEngine.getServiceApiByClass(NetWorkService.class).changeMorenAddress("Bearer " + ConstantUtil.TOKEN, addressId);
        call.enqueue(new Callback<MessageBean>() {
            @Override
            public void onResponse(Call<MessageBean> call, Response<MessageBean> response) {
                // Both branches reload the list, so the radio buttons end up matching the server's
                // default whether or not the response had a body.
                MessageBean messageBean = response.body();
                if (messageBean != null) {
                    ToolToast.showShort(context, messageBean.getMessage());
                    getAddressList();
                    Log.e("===send===", addressId);
                } else {
                    Log.e("===sende===", addressId);
                    getAddressList();
                }
            }

            @Override
            public void onFailure(Call<MessageBean> call, Throwable t) {
                ToolProgressBar.closeProgressBar();
            }
        });
    }

    /**
     * A null body leaves the current list in place. The progress bar is closed on success, on a
     * null body and on failure, so every action that ends here clears it.
     */
    public void getAddressList() {
        Call<List<ShipAddressEntity>> call = DataEngine.getServiceApiByClass(NetWorkService.class).getAddress("Bearer " + ConstantUtil.TOKEN);
        call.enqueue(new Callback<List<ShipAddressEntity>>() {
            @Override
            public void onResponse(Call<List<ShipAddressEntity>> call, Response<List<ShipAddressEntity>> response) {
                List<ShipAddressEntity> reusultList = response.body();
                if (reusultList != null) {
                    result = reusultList;
                    notifyDataSetChanged();
                }
                ToolProgressBar.closeProgressBar();
            }

            @Override
            public void onFailure(Call<List<ShipAddressEntity>> call, Throwable t) {
                ToolProgressBar.closeProgressBar();
            }
        });
    }

    class ViewHolder {
        private TextView nameAndMobile;
        private TextView address;
        private RadioButton isMoren;
        private TextView textMoren;
        private LinearLayout delete;
        private LinearLayout edit;
    }
}

/*
 * Binds the QR code screen's views into its activity and routes taps on the close icon to
 * onViewClicked, which finishes the activity. The one-argument constructor searches the window
 * decor view. The two-argument constructor requires each id to exist with the expected type and
 * throws otherwise. unbind clears the fields and the listener, and a second call throws.
 */
package com.obnonia.renmaituanJinguoZhang.lepin.order;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.obnonia.renmaituanJinguoZhang.R;

public class LePinOfflineQrCodeActivity_ViewBinding implements Unbinder {
    private LePinOfflineQrCodeActivity target;

    /**
     * Kept so unbind can detach the close listener after the activity's fields are nulled.
     */
    private View qrcodeCloseView;

    @UiThread
    public LePinOfflineQrCodeActivity_ViewBinding(LePinOfflineQrCodeActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public LePinOfflineQrCodeActivity_ViewBinding(final LePinOfflineQrCodeActivity target, View source) {
        this.target = target;

        target.qrcodePwd = Utils.findRequiredViewAsType(source, R.id.qrcode_pwd, "field 'qrcodePwd'", TextView.class);
        target.qrcodeImg = Utils.findRequiredViewAsType(source, R.id.qrcode_img, "field 'qrcodeImg'", ImageView.class);
        target.payTopLl = Utils.findRequiredViewAsType(source, R.id.pay_top_ll, "field 'payTopLl'", LinearLayout.class);
        View view;
        // One lookup serves both the qrcodeClose field and the click listener, so the view is
        // found once.
        view = Utils.findRequiredView(source, R.id.qrcode_close, "field 'qrcodeClose' and method 'onViewClicked'");
        target.qrcodeClose = Utils.castView(view, R.id.qrcode_close, "field 'qrcodeClose'", ImageView.class);
        qrcodeCloseView = view;
        // Debouncing means a rapid double tap calls finish once rather than twice.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked();
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        LePinOfflineQrCodeActivity target = this.target;
        // The target doubles as the bound flag; null means unbind already ran.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.qrcodePwd = null;
        target.qrcodeImg = null;
        target.payTopLl = null;
        target.qrcodeClose = null;

        // Without this, the listener would keep the finished activity reachable through the close
        // icon.
        qrcodeCloseView.setOnClickListener(null);
        qrcodeCloseView = null;
    }
}

/*
 * Callbacks for a custom photo dialog: gallery, camera or cancel.
 */
package com.obnonia.renmaituanJinguoZhang.util.ist;

/**
 * Description:照片选择接口，此接口可以实现自定义弹框逻辑
 *
 */

public interface OnPhotoListener {
    void onPhoto();
    void onCamera();

    void onCancel();
}

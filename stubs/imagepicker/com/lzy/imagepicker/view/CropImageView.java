/*
 * Stands in for the image picker library's crop view (com.lzy.imagepicker.view.CropImageView),
 * which no registry serves. Only its crop-frame shapes are used here (ImagePicker.setStyle); the
 * stand-in picker crops nothing, so there is no view.
 */
package com.lzy.imagepicker.view;

public class CropImageView {

    public enum Style {
        RECTANGLE,
        CIRCLE
    }
}

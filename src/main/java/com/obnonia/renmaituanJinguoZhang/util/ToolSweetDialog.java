/*
 * Shows SweetAlertDialog popups of several types from static methods: progress, plain, error,
 * warning, success, custom image, and ones with confirm or cancel actions. Each method builds a
 * new dialog, sets its texts and shows it at once. Each one also overwrites the single static
 * sweetAlertDialog, so dismissProgressDG closes only the most recently built dialog, whatever its
 * type. Click listeners are attached only when non-null.
 */
package com.obnonia.renmaituanJinguoZhang.util;

import android.app.Activity;
import android.content.Context;

import cn.pedant.SweetAlert.SweetAlertDialog;

import com.obnonia.renmaituanJinguoZhang.R;

import javax.annotation.Nonnull;

/**
 * 酷炫对话框
 * 
 */
@SuppressWarnings("deprecation")
public class ToolSweetDialog
{
    
    /**
     * Holds the last dialog built. Any earlier dialog still on screen is no longer referenced here
     * and cannot be closed through dismissProgressDG.
     */
    private static SweetAlertDialog sweetAlertDialog;
    
    private static int i = -1;
    
    public static void showProgressDG(Context context, String title)
    {
        // getColor(int) is the deprecated Resources call that the class-level suppression covers.
        // This variant can always be cancelled with the back key or by touching outside.
        sweetAlertDialog = new SweetAlertDialog(context, SweetAlertDialog.PROGRESS_TYPE).setTitleText(title);
        sweetAlertDialog.getProgressHelper()
                        .setBarColor(context.getResources()
                                            .getColor(R.color.blue_btn_bg_color));
        sweetAlertDialog.setCancelable(true);
        sweetAlertDialog.setCanceledOnTouchOutside(true);
        sweetAlertDialog.show();
    }

    /**
     * isCance sets both back-key and outside-touch cancelling; with false, the progress dialog
     * closes only through dismissProgressDG or other code.
     */
    public static void showProgressDG(boolean isCance, @Nonnull Context context, String title)
    {
        sweetAlertDialog = new SweetAlertDialog(context, SweetAlertDialog.PROGRESS_TYPE).setTitleText(title);
        sweetAlertDialog.getProgressHelper()
                .setBarColor(context.getResources()
                        .getColor(R.color.blue_btn_bg_color));
        sweetAlertDialog.setCancelable(isCance);
        sweetAlertDialog.setCanceledOnTouchOutside(isCance);
        sweetAlertDialog.show();
    }
    
    /**
     * Does nothing before any dialog has been shown; otherwise it animates out whichever dialog
     * was built last.
     */
    public static void dismissProgressDG()
    {
        if (sweetAlertDialog != null)
        {
            sweetAlertDialog.dismissWithAnimation();
        }
    }
    
    public static void showTitleDG(Context context, String title)
    {
        // The one-argument constructor gives the library's default type; the confirm label comes
        // from R.string.confirm.
        sweetAlertDialog = new SweetAlertDialog(context);
        sweetAlertDialog.setTitleText(title);
        sweetAlertDialog.setConfirmText(context.getString(R.string.confirm));
        
        sweetAlertDialog.show();
    }
    
    public static void showContentDG(Context context, String title, String content)
    {
        sweetAlertDialog = new SweetAlertDialog(context);
        sweetAlertDialog.setTitleText(title);
        sweetAlertDialog.setContentText(content);
        sweetAlertDialog.setConfirmText(context.getString(R.string.confirm));
        sweetAlertDialog.show();
    }
    
    public static void showErrorDG(Context context, String title, String content)
    {
        // Same as showContentDG except for ERROR_TYPE, which selects the error style.
        sweetAlertDialog = new SweetAlertDialog(context, SweetAlertDialog.ERROR_TYPE);
        sweetAlertDialog.setTitleText(title);
        sweetAlertDialog.setContentText(content);
        sweetAlertDialog.setConfirmText(context.getString(R.string.confirm));
        sweetAlertDialog.show();
    }
    
    public static void showWarnDG(Context context, String title, String content,
                                  String confirmText)
    {
        sweetAlertDialog = new SweetAlertDialog(context, SweetAlertDialog.WARNING_TYPE);
        sweetAlertDialog.setTitleText(title);
        sweetAlertDialog.setContentText(content);
        sweetAlertDialog.setConfirmText(confirmText);
        sweetAlertDialog.show();
    }
    
    public static void showSuccessDG(Context context, String title, String content)
    {
        // No confirm text is set here, unlike the error and content dialogs.
        sweetAlertDialog = new SweetAlertDialog(context, SweetAlertDialog.SUCCESS_TYPE);
        sweetAlertDialog.setTitleText(title);
        sweetAlertDialog.setContentText(content);
        
        sweetAlertDialog.show();
    }
    
    public static void showImgDG(Context context, String title, String content, int imgId)
    {
        // imgId is a drawable resource id shown in place of the type icon.
        sweetAlertDialog = new SweetAlertDialog(context, SweetAlertDialog.CUSTOM_IMAGE_TYPE);
        sweetAlertDialog.setTitleText(title);
        sweetAlertDialog.setContentText(content);
        sweetAlertDialog.setCustomImage(imgId);
        sweetAlertDialog.show();
    }
    
    public static void showConfirmClickDG(Context context, String title, String content,
                                          String confirmText,
                                          SweetAlertDialog.OnSweetClickListener confirmclick)
    {
        // Only a confirm button is configured; without confirmclick, this method sets no click
        // handler.
        sweetAlertDialog = new SweetAlertDialog(context, SweetAlertDialog.WARNING_TYPE);
        sweetAlertDialog.setTitleText(title);
        sweetAlertDialog.setContentText(content);
        sweetAlertDialog.setConfirmText(confirmText);
        
        if (confirmclick != null)
        {
            sweetAlertDialog.setConfirmClickListener(confirmclick);
        }
        sweetAlertDialog.show();
    }
    
    public static void showSuccessDG(Context context, String title, String content,
                                     SweetAlertDialog.OnSweetClickListener confirmclick)
    {
        sweetAlertDialog = new SweetAlertDialog(context, SweetAlertDialog.SUCCESS_TYPE);
        sweetAlertDialog.setTitleText(title);
        sweetAlertDialog.setContentText(content);
        
        if (confirmclick != null)
        {
            sweetAlertDialog.setConfirmClickListener(confirmclick);
        }
        sweetAlertDialog.show();
    }
    
    public static void showCancleClickDG(Context context, String title, String content,
                                         String confirmText, String cancleText,
                                         SweetAlertDialog.OnSweetClickListener cancleclick)
    {
        // The cancel button is shown, but only the cancel listener is set here; the confirm button
        // gets no listener from this method.
        sweetAlertDialog = new SweetAlertDialog(context, SweetAlertDialog.WARNING_TYPE);
        sweetAlertDialog.setTitleText(title);
        sweetAlertDialog.setContentText(content);
        sweetAlertDialog.setCancelText(cancleText);
        sweetAlertDialog.setConfirmText(confirmText);
        
        sweetAlertDialog.showCancelButton(true);
        if (cancleclick != null)
        {
            sweetAlertDialog.setCancelClickListener(cancleclick);
        }
        sweetAlertDialog.show();
    }
    
    /**
     * Only this method requires context to be an Activity: the cast throws ClassCastException for
     * any other Context. If the Activity is finishing, nothing is built, and sweetAlertDialog
     * keeps the previous dialog.
     */
    public static void showAllClickDG(Context context, String title, String content,
                                      String confirmText, String cancleText,
                                      SweetAlertDialog.OnSweetClickListener confirmclick,
                                      SweetAlertDialog.OnSweetClickListener cancleclick)
    {
    	// 页面已关闭时不再弹出
    	if(!((Activity)context).isFinishing())
    	{
        sweetAlertDialog = new SweetAlertDialog(context, SweetAlertDialog.WARNING_TYPE);
        sweetAlertDialog.setTitleText(title);
        sweetAlertDialog.setContentText(content);
        sweetAlertDialog.setCancelText(cancleText);
        sweetAlertDialog.setConfirmText(confirmText);
        
        // Both buttons are shown; each listener is set only when it is non-null.
        sweetAlertDialog.showCancelButton(true);
        if (confirmclick != null)
        {
            sweetAlertDialog.setConfirmClickListener(confirmclick);
        }
        if (cancleclick != null)
        {
            sweetAlertDialog.setCancelClickListener(cancleclick);
        }
        sweetAlertDialog.show();
    	}
    }
    
    
}

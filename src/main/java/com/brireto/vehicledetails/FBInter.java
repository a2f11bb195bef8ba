/*
 * Shows a small dialog with no title bar and a transparent background, drawn from the fb_int
 * layout. The latest dialog is kept in a static field that each call overwrites.
 */
package com.brireto.vehicledetails;

import android.annotation.SuppressLint;
import android.app.Dialog;
import android.content.Context;
import android.view.Window;
import android.view.WindowManager;

public class FBInter {
    @SuppressLint("StaticFieldLeak")
    private static Dialog dialogloader;

    public static void FullScreen(Context context) {
        try {
            // A new dialog is built on every call, so earlier ones are no longer held by this
            // class.
            dialogloader = new Dialog(context);
            dialogloader.requestWindowFeature(Window.FEATURE_NO_TITLE);
            dialogloader.getWindow().setBackgroundDrawableResource(
                    android.R.color.transparent);
            dialogloader.setContentView(R.layout.fb_int);
            dialogloader.setCancelable(false);
            dialogloader.setCanceledOnTouchOutside(true);
            // The window size is set to wrap its content only after show() has been called.
            dialogloader.show();
            dialogloader.getWindow().setLayout(
                    WindowManager.LayoutParams.WRAP_CONTENT,
                    WindowManager.LayoutParams.WRAP_CONTENT);
        } catch (Exception e) {
            e.printStackTrace();
        }

    }


}

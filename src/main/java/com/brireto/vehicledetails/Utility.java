/*
 * Shared UI helpers: the label table for vehicle fields and a top-anchored, red, long-duration
 * snackbar for messages.
 */
package com.brireto.vehicledetails;

import android.app.Activity;
import android.graphics.Color;
import android.view.View;
import android.widget.TextView;

import com.androidadvance.topsnackbar.TSnackbar;

public class Utility {
    // Labels of the vehicle fields, in the order that OwnerInfoActivity.listVehicle lists them.
    public static final String[] VEHICLE_TITLE = {"Registration Number", "Chassis No.",
            "Engine No.", "Fitness Upto", "Fuel Type", "Insurance Upto", "Maker / Model",
            "Owner Name", "Registration Date", "Registering Authority", "Vehicle Class",
            "Fuel Norms"};

    /**
     * Shows msg at the top of the activity's content view in white text on red. The activity must
     * already have content, and the snackbar's view must contain R.id.snackbar_text, or the text
     * lookup fails.
     */
    public static void showSnake(String msg, Activity activity){
        TSnackbar snackbar = TSnackbar
                .make(activity.findViewById(android.R.id.content), msg, TSnackbar.LENGTH_LONG);
        snackbar.setActionTextColor(Color.WHITE);
        View snackbarView = snackbar.getView();
        snackbarView.setBackgroundColor(Color.RED);
        TextView textView = snackbarView.findViewById(R.id.snackbar_text);
        textView.setTextColor(Color.WHITE);
        snackbar.show();
    }
}

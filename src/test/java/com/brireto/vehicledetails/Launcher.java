/*
 * Runs OwnerInfoActivity under Robolectric with records read from a JSON array, and prints its
 * screen and actions to standard output. main hands the file path over through a system property
 * because JUnitCore builds the test class itself. start then parses each object into a
 * VehicleTable by calling the setter named after each key, launches the activity, and walks the
 * view tree with print. The exit status is 0 only when the run passed.
 */
package com.brireto.vehicledetails;

import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.brireto.vehicledetails.model.VehicleTable;

import org.json.JSONArray;
import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.JUnitCore;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import java.nio.file.Files;
import java.nio.file.Paths;
import java.time.Duration;
import java.util.ArrayList;
import java.util.Iterator;

import static org.robolectric.Shadows.shadowOf;

/**
 * The start: does the host's part. Reads vehicle records from a JSON file (args[0]), starts
 * OwnerInfoActivity with them under "reg", prints what the screen shows, then presses Share and
 * Search again and prints what they do.
 */
@RunWith(RobolectricTestRunner.class)
public class Launcher {
    public static void main(String[] args) {
        System.setProperty("records", args[0]);
        System.exit(JUnitCore.runClasses(Launcher.class).wasSuccessful() ? 0 : 1);
    }

    @Test
    public void start() throws Exception {
        JSONArray records = new JSONArray(new String(Files.readAllBytes(Paths.get(System.getProperty("records")))));
        ArrayList<VehicleTable> list = new ArrayList<>();
        for (int i = 0; i < records.length(); i++) {
            JSONObject record = records.getJSONObject(i);
            VehicleTable vehicle = new VehicleTable();
            // Each key becomes a setter name, so "regNo" calls setRegNo(String). A key with no
            // matching setter throws NoSuchMethodException, and an empty key fails at charAt(0),
            // ending the run.
            for (Iterator<String> keys = record.keys(); keys.hasNext(); ) {
                String key = keys.next();
                VehicleTable.class.getMethod("set" + Character.toUpperCase(key.charAt(0)) + key.substring(1),
                        String.class).invoke(vehicle, record.getString(key));
            }
            list.add(vehicle);
        }
        OwnerInfoActivity activity = Robolectric.buildActivity(OwnerInfoActivity.class,
                new Intent().putParcelableArrayListExtra("reg", list)).setup().get();
        // Lets main-looper tasks due within the next two seconds run before the screen is read.
        shadowOf(activity.getMainLooper()).idleFor(Duration.ofSeconds(2));
        System.out.println("Loader dialog shown: " + (ShadowDialog.getLatestDialog() != null));
        System.out.println("Title: " + activity.getTitle());
        print(activity.findViewById(android.R.id.content));

        activity.findViewById(R.id.share).performClick();
        Intent chooser = shadowOf(activity).getNextStartedActivity();
        // The chooser wraps the actual send Intent under EXTRA_INTENT.
        Intent send = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        System.out.println("\nShare: " + chooser.getStringExtra(Intent.EXTRA_TITLE) + " "
                + send.getStringExtra(Intent.EXTRA_SUBJECT) + "\n" + send.getStringExtra(Intent.EXTRA_TEXT));

        activity.findViewById(R.id.searchagain).performClick();
        System.out.println("\nSearch again: screen finishing = " + activity.isFinishing());
    }

    private static void print(View view) {
        // Prints only TextViews that have an id, naming them by resource entry name. Buttons are
        // TextViews too, so their labels print as well, while text views without an id are
        // skipped.
        if (view instanceof TextView && view.getId() != View.NO_ID) {
            System.out.println(view.getResources().getResourceEntryName(view.getId()) + ": "
                    + ((TextView) view).getText());
        } else if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                print(((ViewGroup) view).getChildAt(i));
            }
        }
    }
}

/*
 * Checks OwnerInfoActivity under Robolectric: what it shows for the first vehicle in its "reg"
 * list, the age it derives from the registration date, the Share and Search again buttons, and
 * that leaving early leaves no delayed task. It also checks the loader dialog and the red message
 * from Utility. Each test builds its own activity from VehicleTable instances made by the helpers;
 * showsAgeInWords fixes the Joda clock, which restoreClock resets afterwards.
 */
package com.brireto.vehicledetails;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.net.ConnectivityManager;
import android.os.Looper;
import android.os.Parcel;
import android.view.View;
import android.widget.TextView;

import com.brireto.vehicledetails.model.VehicleTable;

import org.joda.time.DateTimeUtils;
import org.joda.time.LocalDate;
import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

import java.time.Duration;
import java.util.ArrayList;
import java.util.Arrays;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class OwnerInfoActivityTest {

    @After
    public void restoreClock() {
        // The Joda clock is global, so a fixed time left in place would change every later date
        // computation.
        DateTimeUtils.setCurrentMillisSystem();
    }

    /**
     * Sets only four fields; the rest stay null.
     */
    private static VehicleTable vehicle(String regNo, String regDate) {
        VehicleTable vehicle = new VehicleTable();
        vehicle.setRegNo(regNo);
        vehicle.setOwnerName("R. Kumar");
        vehicle.setMakerName("MARUTI / SWIFT");
        vehicle.setRegDate(regDate);
        return vehicle;
    }

    private static ActivityController<OwnerInfoActivity> build(VehicleTable... vehicles) {
        return Robolectric.buildActivity(OwnerInfoActivity.class,
                new Intent().putParcelableArrayListExtra("reg", new ArrayList<>(Arrays.asList(vehicles))));
    }

    private static String text(Activity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    @Test
    public void showsFirstVehicleOfTheList() {
        OwnerInfoActivity activity = build(vehicle("KA01AB1234", "05-Mar-2015"),
                vehicle("MH12XY9876", "20-Jul-2020")).setup().get();

        assertEquals("KA01AB1234", activity.getTitle().toString());
        assertEquals("R. Kumar", text(activity, R.id.ownernameValue));
        assertEquals("MARUTI / SWIFT", text(activity, R.id.makemodelValue));
        assertEquals("05-Mar-2015", text(activity, R.id.registrationdateValue));
        // An unset field reaches the screen as the text "null" rather than as an empty string.
        assertEquals("null", text(activity, R.id.chasisnoValue));
    }

    @Test
    public void showsAgeInWords() {
        // today is 20-Jun-2017, at noon in the default time zone
        DateTimeUtils.setCurrentMillisFixed(
                new LocalDate(2017, 6, 20).toDateTimeAtStartOfDay().plusHours(12).getMillis());
        // From 05-Mar-2015 to 20-Jun-2017: 5 Mar 2015 to 5 Jun 2017 is 2 years and 3 months, then
        // 15 more days. An exact year drops the zero months and days and uses the singular. A zero
        // age reads "Just born!", and a date written in another format is shown unchanged.
        String[][] cases = {{"05-Mar-2015", "2 years, 3 months and 15 days"},
                {"20-Jun-2016", "1 year"}, {"20-Jun-2017", "Just born!"}, {"2015/03/05", "2015/03/05"}};
        for (String[] c : cases) {
            assertEquals(c[1], text(build(vehicle("KA01", c[0])).setup().get(), R.id.vageValue));
        }
    }

    @Test
    public void shareSendsTheDetailsThroughAChooser() {
        OwnerInfoActivity activity = build(vehicle("KA01AB1234", "05-Mar-2015")).setup().get();
        activity.findViewById(R.id.share).performClick();

        Intent chooser = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        assertEquals("Share with:", chooser.getStringExtra(Intent.EXTRA_TITLE));
        Intent send = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SEND, send.getAction());
        assertEquals("text/plain", send.getType());
        assertEquals("Vehicle Info", send.getStringExtra(Intent.EXTRA_SUBJECT));
        // Only one line of the shared text is checked, so the rest of its layout may change.
        assertTrue(send.getStringExtra(Intent.EXTRA_TEXT).contains(" Vehicle Number : KA01AB1234\n"));
    }

    @Test
    public void searchAgainAndUpLeaveTheScreen() {
        OwnerInfoActivity activity = build(vehicle("KA01", "05-Mar-2015")).setup().get();
        activity.findViewById(R.id.searchagain).performClick();
        assertTrue(activity.isFinishing());

        activity = build(vehicle("KA01", "05-Mar-2015")).setup().get();
        // The Up arrow arrives as a menu item with android.R.id.home.
        shadowOf(activity).clickMenuItem(android.R.id.home);
        assertTrue(activity.isFinishing());
    }

    @Test
    public void leavingWithinTwoSecondsDropsTheDelayedInterstitial() {
        // Destroys the activity before any time passes on the main looper.
        build(vehicle("KA01", "05-Mar-2015")).setup().pause().stop().destroy();
        shadowOf(Looper.getMainLooper()).idle();
        // Duration.ZERO here means no task is left queued, so nothing posted with a delay survives
        // destroy.
        assertEquals(Duration.ZERO, shadowOf(Looper.getMainLooper()).getNextScheduledTaskTime());
    }

    @Test
    public void vehicleKeepsEveryFieldThroughAParcel() {
        // A distinct value in each field makes any reordering between write and read show up as a
        // mismatch.
        VehicleTable vehicle = new VehicleTable();
        vehicle.setRegNo("1");
        vehicle.setChassisNo("2");
        vehicle.setEngineNo("3");
        vehicle.setFitUpto("4");
        vehicle.setFuelType("5");
        vehicle.setInsuranceUpto("6");
        vehicle.setMakerName("7");
        vehicle.setOwnerName("8");
        vehicle.setRegDate("9");
        vehicle.setRtoName("10");
        vehicle.setVehicleClass("11");
        vehicle.setFuelNorms("12");
        Parcel parcel = Parcel.obtain();
        vehicle.writeToParcel(parcel, 0);
        // Rewinds to the start before reading, because the write left the position at the end.
        parcel.setDataPosition(0);
        VehicleTable copy = VehicleTable.CREATOR.createFromParcel(parcel);

        assertEquals("1 2 3 4 5 6 7 8 9 10 11 12", String.join(" ", copy.getRegNo(), copy.getChassisNo(),
                copy.getEngineNo(), copy.getFitUpto(), copy.getFuelType(), copy.getInsuranceUpto(),
                copy.getMakerName(), copy.getOwnerName(), copy.getRegDate(), copy.getRtoName(),
                copy.getVehicleClass(), copy.getFuelNorms()));
    }

    @Test
    public void loaderDialogOnlyWhenOnline() {
        build(vehicle("KA01", "05-Mar-2015")).setup();
        assertTrue(ShadowDialog.getLatestDialog().isShowing());
        // Clears the first activity's dialog so the null check below sees only the offline
        // activity.
        ShadowDialog.reset();

        ActivityController<OwnerInfoActivity> offline = build(vehicle("KA02", "05-Mar-2015"));
        // get() hands out the activity before onCreate, so the network can be switched off before
        // setup runs it.
        shadowOf((ConnectivityManager) offline.get().getSystemService(Context.CONNECTIVITY_SERVICE))
                .setActiveNetworkInfo(null);
        // With no active network the details still show, but no loader dialog appears.
        assertEquals("R. Kumar", text(offline.setup().get(), R.id.ownernameValue));
        assertNull(ShadowDialog.getLatestDialog());
    }

    @Test
    public void snakeShowsWhiteTextOnRed() {
        OwnerInfoActivity activity = build(vehicle("KA01", "05-Mar-2015")).setup().get();
        Utility.showSnake("No record found", activity);
        // Runs the work that show posts to the main looper before the message view is looked up.
        shadowOf(activity.getMainLooper()).idle();

        TextView message = activity.findViewById(R.id.snackbar_text);
        assertEquals("No record found", message.getText().toString());
        assertEquals(Color.WHITE, message.getCurrentTextColor());
        // The message text sits two levels below the bar whose background carries the color.
        View bar = (View) message.getParent().getParent();
        assertEquals(Color.RED, ((ColorDrawable) bar.getBackground()).getColor());
    }
}

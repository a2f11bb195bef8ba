/*
 * Shows one vehicle's registration record from the launching intent's "reg" list, fills the detail
 * views, and offers the details as shareable text. onCreate first sets up banner and interstitial
 * ads, then finds the views, calls listVehicle, and wires the buttons. listVehicle sets listPos,
 * which the share button reads later. calculateAge turns the registration date into a readable age
 * for both the screen and the shared text. A Handler runs a delayed ad task, and onDestroy cancels
 * it.
 */
package com.brireto.vehicledetails;

import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Bundle;
import android.os.Handler;
import android.support.design.widget.FloatingActionButton;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.view.MenuItem;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.InterstitialAd;
import com.brireto.vehicledetails.model.DisplayData;
import com.brireto.vehicledetails.model.VehicleTable;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.Locale;

import org.joda.time.LocalDate;
import org.joda.time.Period;
import org.joda.time.PeriodType;

public class OwnerInfoActivity extends AppCompatActivity {
    public LinearLayoutManager linearLayoutManager;
    TextView maker_name, vehicle_Class, engine_No, state_name, insurance_Upto, owner_name,
            fintness_date, fuel_Norms, fuel_Type, chasis_No, reg_Authority, vehi_Age, reg_Date,rto_name;
    String TAG = OwnerInfoActivity.class.getSimpleName();
    FloatingActionButton shareBtn, searchBtn;
    /**
     * Label and value pairs built by listVehicle, one for each field in its array.
     */
    private ArrayList<DisplayData> listVehicle;
    private RecyclerView recyclerView;
    /**
     * First record of the "reg" list. It stays null until listVehicle runs.
     */
    VehicleTable listPos;
    private ArrayList<VehicleTable> vehicles;
    private Bundle bundle;
    private AdView mAdView;
    Toolbar toolbar;
    LinearLayout linearAdsBanner;
    private InterstitialAd mInterstitialAd;
    /**
     * Kept as a field so that onDestroy can cancel the delayed ad task posted on it.
     */
    private Handler handler;

    @Override
    protected void onCreate(final Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activitty_result);
        toolbar =  findViewById(R.id.toolbar);
        linearAdsBanner =  findViewById(R.id.linearAds);
        // Ads are attempted only with an active network. Any exception here is printed and skipped
        // so the rest of the screen still loads.
        if (isOnline()) {
            try {
               addBannerAds();
                FBInter.FullScreen(OwnerInfoActivity.this);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }

        setSupportActionBar(toolbar);
        // enabling action bar app icon and behaving it as toggle button
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        // This banner load runs whether or not there is a network. When online, addBannerAds has
        // already requested an ad for the same view.
        mAdView = findViewById(R.id.adView);
        AdRequest adRequest = new AdRequest.Builder().build();
        mAdView.loadAd(adRequest);

        // The first interstitial load starts here. No listener shows it, so only a later load can
        // appear on screen.
        mInterstitialAd = new InterstitialAd(this);
        mInterstitialAd.setAdUnitId("YOUR_ADMOB_INTERSTITIAL_ID");
        mInterstitialAd.loadAd(new AdRequest.Builder().build());
        // After 2 s the listener set below is replaced by one that shows the next loaded ad at
        // once. A second load then starts with the same request. onDestroy drops this task if the
        // screen is left first.
        handler = new Handler();
        handler.postDelayed(new Runnable() {
            @Override
            public void run() {
                mInterstitialAd.setAdListener(new AdListener() {
                    @Override
                    public void onAdLoaded(){
                        mInterstitialAd.show();
                    }
                    @Override
                    public void onAdFailedToLoad(int errorCode){
                    }
                    @Override
                    public void onAdOpened(){
                    }
                    @Override
                    public void onAdClicked() {
                    }
                    @Override
                    public void onAdLeftApplication() {
                    }
                    @Override
                    public void onAdClosed() {

                    }
                });

                mInterstitialAd.loadAd(adRequest);
            }
        }, 2000);

       // While this listener is in place, closing an ad requests a new one so the next is ready.
       mInterstitialAd.setAdListener(new AdListener() {
            @Override
            public void onAdClosed() {
                mInterstitialAd.loadAd(new AdRequest.Builder().build());
            }
        });
        // Must exist before listVehicle runs, because that method adds to it.
        listVehicle = new ArrayList<>();
        // Kept for reference only, since listVehicle reads the extras from the intent again.
        bundle = getIntent().getExtras();
        owner_name = findViewById(R.id.ownernameValue);
        vehicle_Class = findViewById(R.id.vehicleclassValue);
        engine_No = findViewById(R.id.enginenoValue);
        state_name = findViewById(R.id.vstateValue);
        insurance_Upto = findViewById(R.id.vinsValue);
        maker_name = findViewById(R.id.makemodelValue);
        fintness_date = findViewById(R.id.fituptoValue);
        fuel_Norms = findViewById(R.id.fueltypenorms);
        fuel_Type = findViewById(R.id.fueltypeValue);
        chasis_No = findViewById(R.id.chasisnoValue);
        reg_Authority = findViewById(R.id.registrationauthorityValue);
        vehi_Age = findViewById(R.id.vageValue);
        reg_Date = findViewById(R.id.registrationdateValue);
        shareBtn = findViewById(R.id.share);
        searchBtn = findViewById(R.id.searchagain);

        // Lifts both buttons above the views they overlap so they stay visible and can be tapped.
        shareBtn.bringToFront();
        searchBtn.bringToFront();

        // Must come after the findViewById calls above, because it writes into those views. It
        // also sets listPos for the share button.
        listVehicle();

        searchBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Searching again just returns to the previous screen.
                onBackPressed();
            }
        });

        shareBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Built at tap time from listPos, with the age worked out again against today's
                // date. A null field appears as "null" through string joining.
                String body = "Vehicle Registration Details: " + "\n\n"
                        + " Vehicle Number : " + listPos.getRegNo() + "\n"
                        + " Owner Name : " + listPos.getOwnerName() + "\n"
                        + " Vehicle Name : " + listPos.getMakerName() + "\n"
                        + " Vehicle Age : " + calculateAge(listPos.getRegDate()) + "\n"
                        + " Registration Date : " + listPos.getRegDate() + "\n"
                        + " Registering Authority : " + listPos.getRtoName() + "\n"
                        + " Vehicle Class : " + listPos.getVehicleClass() + "\n"
                        + " Fuel Type : " + listPos.getFuelType() + "\n"
                        + " Fuel Norms : " + listPos.getFuelNorms() + "\n"
                        + " Vehicle Insured Upto : " + listPos.getInsuranceUpto() + "\n"
                        + " Chasi Number : " + listPos.getChassisNo() + "\n"
                        + " Engine Number : " + listPos.getEngineNo() + "\n"
                        + " FitnessUpto : " + listPos.getFitUpto() + "\n"
                        + " MoreDetails : https://play.google.com/store/apps/details?id=" + getPackageName();

                shareData(body);
            }
        });
    }

    public void listVehicle() {

        // Requires a non-empty parcelable list under "reg". A missing key or an empty list throws,
        // and only the first record is used.
        vehicles = this.getIntent().getExtras().getParcelableArrayList("reg");
        listPos = vehicles.get(0);
        // This order must match Utility.VEHICLE_TITLE by index, and that array needs at least these
        // 12 entries.
        String array[] = new String[]{listPos.getRegNo(), listPos.getChassisNo(),
                listPos.getEngineNo(), listPos.getFitUpto(), listPos.getFuelType(),
                listPos.getInsuranceUpto(), listPos.getMakerName(), listPos.getOwnerName(),
                listPos.getRegDate(), listPos.getRtoName(), listPos.getVehicleClass(),
                listPos.getFuelNorms()};
        // String.valueOf turns a null field into the text "null" rather than failing.
        setTitle(String.valueOf(listPos.getRegNo()));
        chasis_No.setText(String.valueOf(listPos.getChassisNo()));
        engine_No.setText(String.valueOf(listPos.getEngineNo()));
        reg_Authority.setText(String.valueOf(listPos.getRtoName()));
        // Shows an age such as "2 years, 3 months and 15 days", the raw date if it cannot be
        // parsed, or an empty string if the age math fails.
        vehi_Age.setText(String.valueOf(calculateAge(listPos.getRegDate())));
        owner_name.setText(String.valueOf(listPos.getOwnerName()));
        reg_Date.setText(String.valueOf(listPos.getRegDate()));
        maker_name.setText(String.valueOf(listPos.getMakerName()));
        insurance_Upto.setText(String.valueOf(listPos.getInsuranceUpto()));
        vehicle_Class.setText(String.valueOf(listPos.getVehicleClass()));
        fintness_date.setText(String.valueOf(listPos.getFitUpto()));
        fuel_Type.setText(String.valueOf(listPos.getFuelType()));
        fuel_Norms.setText(String.valueOf(listPos.getFuelNorms()));

        // The loop bound is the value array's length, 12, and each index also picks the matching
        // label in Utility.VEHICLE_TITLE.
        for (int count = 0; count < array.length; count++) {
            DisplayData displayData = new DisplayData();
            displayData.setKey(Utility.VEHICLE_TITLE[count]);
            displayData.setValue(array[count]);
            listVehicle.add(displayData);
        }
    }

    /**
     * Returns true only when an active network reports connected or connecting. With no active
     * network, getActiveNetworkInfo gives null, and the resulting exception is caught, so the
     * method returns false.
     */
    private boolean isOnline() {
        boolean connected = false;
        try {
            ConnectivityManager cm = (ConnectivityManager)
                    getSystemService(Context.CONNECTIVITY_SERVICE);
            NetworkInfo netInfo = cm.getActiveNetworkInfo();
            connected = netInfo.isConnectedOrConnecting();
        } catch (Exception e) {
        }

        return connected;
    }

    /**
     * Requests a banner only when online and when the linearAds container has no child views yet.
     */
    void addBannerAds() {
        linearAdsBanner =  findViewById(R.id.linearAds);
        if (isOnline() && linearAdsBanner.getChildCount() <= 0) {
            mAdView = findViewById(R.id.adView);
            AdRequest adRequest = new AdRequest.Builder().build();
            mAdView.loadAd(adRequest);
        }
    }

    /**
     * Sends the text through the system chooser with the subject "Vehicle Info" and the MIME type
     * text/plain.
     */
    private void shareData(String body) {

        Intent sharingIntent = new Intent(Intent.ACTION_SEND);
        sharingIntent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_NEW_TASK);
        sharingIntent.setType("text/plain");
        String shareSub = "Vehicle Info";
        sharingIntent.putExtra(Intent.EXTRA_SUBJECT, shareSub);
        sharingIntent.putExtra(Intent.EXTRA_TEXT, body);
        startActivity(Intent.createChooser(sharingIntent, "Share with:"));
    }

    /**
     * Reads a "dd-MMM-yyyy" date such as "05-Mar-2015" and measures years, months and days from it
     * to today using Joda's year-month-day period. It then joins them into English with singular
     * or plural units. For example, if today is 20-Jun-2017 the period is 2, 3 and 15, and the
     * result is "2 years, 3 months and 15 days".
     */
    private String calculateAge(String birthDate) {

        SimpleDateFormat formatter = new SimpleDateFormat("dd/MM/yyyy", Locale.US);
        SimpleDateFormat inputFormatter = new SimpleDateFormat("dd-MMM-yyyy", Locale.US);
        Date date1;
        String strYears = "", strMonths = "", strDays = "";
        try {
            // The date is parsed in the input pattern, then formatted and parsed again in
            // dd/MM/yyyy. This leaves the same calendar date at midnight.
            date1 = formatter.parse(formatter.format(inputFormatter.parse(birthDate)));
            try {
                // Year, month and day are taken from the date as text and turned into ints to
                // build the Joda LocalDate.
                int year = Integer.valueOf(String.valueOf(android.text.format.DateFormat.format("yyyy", date1)));
                int month = Integer.valueOf(String.valueOf(android.text.format.DateFormat.format("MM", date1)));
                int day = Integer.valueOf(String.valueOf(android.text.format.DateFormat.format("dd", date1)));

                LocalDate start = new LocalDate(year, month, day);
                // Today in the default time zone.
                LocalDate end = new LocalDate();

                Period period = new Period(start, end, PeriodType.yearMonthDay());
                int months_between = period.getMonths();
                int years_between = period.getYears();
                int day_between = period.getDays();

                // A registration date equal to today counts as a zero period.
                if (day_between == 0 && years_between == 0 && months_between == 0) {
                    return "Just born!";
                }

                // Years
                if (years_between != 0 && years_between >= 2) {
                    strYears = "years";
                } else if (years_between != 0 && years_between == 1) {
                    strYears = "year";
                } else if (years_between == 0) {
                    strYears = "";
                }

                // months
                if (months_between != 0 && months_between >= 2) {
                    strMonths = "months";
                } else if (months_between != 0 && months_between == 1) {
                    strMonths = "month";
                } else if (months_between == 0) {
                    strMonths = "";
                }

                // Days
                if (day_between != 0 && day_between >= 2) {
                    strDays = "days";
                } else if (day_between != 0 && day_between == 1) {
                    strDays = "day";
                } else if (day_between == 0) {
                    strDays = "";
                }


                // The day count is written before the month text is built, because the month text
                // appends the day text after " and ".
                if (day_between != 0) {
                    strDays = day_between + " " + strDays;
                } else {
                    strDays = "";
                }

                // For example, 3 months and 15 days give "3 months and " here, which is then
                // followed by strDays.
                if (months_between != 0 && day_between != 0) {
                    strMonths = months_between + " " + strMonths + " and ";
                } else if (months_between != 0) {
                    strMonths = months_between + " " + strMonths;
                } else {
                    strMonths = "";
                }

                // For example, 1 year, 0 months and 1 day fall to the second branch and give "1
                // year and 1 day". With 2 years and 0 months and days, the sixth branch gives "2
                // years".
                if (years_between != 0 && years_between <= 1 && months_between != 0) {
                    strYears = years_between + " " + strYears + ", " + strMonths + strDays;
                } else if (years_between != 0 && years_between <= 1 && months_between == 0 && day_between != 0) {
                    strYears = years_between + " " + strYears + " and " + strDays;
                } else if (years_between != 0 && years_between <= 1 && months_between == 0 && day_between == 0) {
                    strYears = years_between + " " + strYears;
                } else if (years_between >= 2 && months_between != 0) {
                    strYears = years_between + " " + strYears + ", " + strMonths + strDays;
                } else if (years_between >= 2 && months_between == 0 && day_between != 0) {
                    strYears = years_between + " " + strYears + " and " + strDays;
                } else if (years_between >= 2 && months_between == 0 && day_between == 0) {
                    strYears = years_between + " " + strYears;
                } else {
                    // Reached when the year count is zero. For example, 0 years, 4 months and 0
                    // days gives "4 months".
                    strYears = strMonths + strDays;
                }
            } catch (Exception e) {
                strYears = "";
            }

        } catch (ParseException e) {
            e.printStackTrace();
            // an unparsable date is shown as given
            strYears = birthDate;
        }
        return strYears;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        switch (item.getItemId()) {
            // The toolbar's up arrow behaves the same as the back key.
            case android.R.id.home:
                // app icon in action bar clicked
                onBackPressed();
                return true;
            default:
                return super.onOptionsItemSelected(item);
        }
    }

    @Override
    protected void onDestroy() {
        // Passing null removes every pending callback and message on this handler, not just the ad
        // task.
        handler.removeCallbacksAndMessages(null);
        super.onDestroy();
    }

}

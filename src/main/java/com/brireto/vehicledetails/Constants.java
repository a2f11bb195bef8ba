/*
 * Keeps app-wide ad settings in mutable static fields, with a shared call counter that decides
 * when a full-screen ad may be shown.
 */
package com.brireto.vehicledetails;

public class Constants {
    public static String ADS_TYPE = "admob";
    public static String savepaths = null;
    public static boolean ADS_STATUS = true;

    public static String HASH_ID = "YOUR_HASH_ID";
    public static String ADS_ADMOB_BANNER_ID = "YOUR_ADMOB_BANNER_ID";
    public static String ADS_ADMOB_FULLSCREEN_ID =  "YOUR_ADMOB_FULLSCREEN_ID";
    public static String ADS_FACEBOOK_BANNER_ID = "YOUR_FACEBOOK_BANNER_ID";
    public static String ADS_FACEBOOK_FULLSCREEN_ID = "YOUR_FACEBOOK_FULLSCREEN_ID";
    public static String ADS_FACEBOOK_NATIVE_ID = "YOUR_FACEBOOK_NATIVE_ID";
    public static String ADS_FACEBOOK_NATIVE_BANNER_ID = "YOUR_FACEBOOK_NATIVE_BANNER_ID";

    public static int minAdsValue = 2;
    public static int maxAdsValue = 5;
    public static int showAdsCount=0;
    /**
     * Raises the shared counter on each call and returns true only when it lands on minAdsValue.
     * Landing on maxAdsValue resets it to zero and returns false. With 2 and 5, calls one to five
     * give false, true, false, false, false, and call six starts the cycle again.
     */
    public static boolean loadFullADByCounter(){
        showAdsCount++;
        if(showAdsCount==maxAdsValue||showAdsCount==minAdsValue){
            // reaching the maximum only resets the counter
            if(showAdsCount>=maxAdsValue) {
                showAdsCount=0;
                return false;
            }
            return true;
        }
        return false;
    }


}

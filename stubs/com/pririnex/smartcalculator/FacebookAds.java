package com.pririnex.smartcalculator;

import android.app.Activity;

/**
 * Stand-in for the ad network's interstitial, which is not rebuilt here: it shows no ad.
 */
public class FacebookAds {

    public static void facebookInterstitialAd(Activity activity) {
    }
}

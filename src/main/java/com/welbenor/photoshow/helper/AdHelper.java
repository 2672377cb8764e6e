/*
 * Builds an AdRequest and loads it into the given AdView, unless Constants.isTestVersion is set,
 * in which case no request is made.
 */
package com.welbenor.photoshow.helper;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;

import com.welbenor.photoshow.common.Constants;

public class AdHelper {
    public static final String[] testDeviceIds = new String[] {
            "3b80c840",
            "LGE975d3097707",
    };

    public static void loadAd(AdView adView, boolean isTest) {
        if (!Constants.isTestVersion) {
            AdRequest.Builder adRequestBuilder = new AdRequest.Builder();
            // With isTest, each id in testDeviceIds is registered, so those devices receive test
            // ads rather than live ones.
            if (isTest) {
                for (String testDeviceId : testDeviceIds) {
                    adRequestBuilder.addTestDevice(testDeviceId);
                }
            }

            AdRequest adRequest = adRequestBuilder.build();
            adView.loadAd(adRequest);
        }
    }
}

/*
 * Builds page addresses from fixed URLs and the package name, then starts ACTION_VIEW intents, or
 * an ACTION_SEND chooser when inviting friends. openRatePage does not check the network; each
 * boolean method checks FileUtils.isNetworkAvailable() before doing anything.
 */
package com.welbenor.photoshow.helper;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;

/**
 * Opens the store, Facebook and Instagram pages of the app. The boolean methods return false and
 * open nothing when the device is offline, so the caller can offer to retry.
 */
public class RateUtils {
    private static final String INSTAGRAM_URL = "https://www.instagram.com/examplepage";
    private static final String MORE_APPS_URL = "https://play.google.com/store/apps/developer?id=Welbenor";

    private static String storeUrl(Context context) {
        // Built from the running package name, so for the package com.welbenor.photoshow it ends
        // in details?id=com.welbenor.photoshow.
        return "https://play.google.com/store/apps/details?id=" + context.getPackageName();
    }

    private static void openUrl(Context context, String url) {
        // startActivity throws ActivityNotFoundException when no installed app handles the URL.
        context.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(url)));
    }

    public static void openRatePage(Context context) {
        // Opens the page right away; rateApp adds the offline check before calling this.
        openUrl(context, storeUrl(context));
    }

    public static boolean rateApp(Context context) {
        if (!FileUtils.isNetworkAvailable()) {
            return false;
        }
        openRatePage(context);
        return true;
    }

    public static boolean openMoreApps(Context context) {
        if (!FileUtils.isNetworkAvailable()) {
            return false;
        }
        openUrl(context, MORE_APPS_URL);
        return true;
    }

    public static boolean inviteFriends(Context context) {
        if (!FileUtils.isNetworkAvailable()) {
            return false;
        }
        // Shares the store link as plain text through the system chooser, with no chooser title.
        Intent intent = new Intent(Intent.ACTION_SEND);
        intent.setType("text/plain");
        intent.putExtra(Intent.EXTRA_TEXT, storeUrl(context));
        context.startActivity(Intent.createChooser(intent, null));
        return true;
    }

    public static boolean likeOnFacebook(Context context) {
        if (!FileUtils.isNetworkAvailable()) {
            return false;
        }
        // The Facebook page address comes from FacebookHelper rather than a constant here.
        openUrl(context, FacebookHelper.getInstance().getPageUrl(context));
        return true;
    }

    public static boolean followOnInstagram(Context context) {
        if (!FileUtils.isNetworkAvailable()) {
            return false;
        }
        openUrl(context, INSTAGRAM_URL);
        return true;
    }
}

// Stand-in for the Google Mobile Ads SDK's AppOpenAd: no network; an ad loads at once and shows as a full-screen Dialog.
package com.google.android.gms.ads.appopen;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;

import com.google.android.gms.ads.AdError;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.FullScreenContentCallback;
import com.google.android.gms.ads.LoadAdError;

public class AppOpenAd {
    public static final int APP_OPEN_AD_ORIENTATION_PORTRAIT = 1;
    public static final int APP_OPEN_AD_ORIENTATION_LANDSCAPE = 2;

    /**
     * Calls back at once on the caller's thread with no network request, unlike the SDK: empty id
     * fails, any other succeeds.
     */
    public static void load(Context context, String adUnitId, AdRequest request, int orientation,
                            AppOpenAdLoadCallback callback) {
        if (adUnitId.isEmpty()) {
            callback.onAppOpenAdFailedToLoad(new LoadAdError());
        } else {
            callback.onAppOpenAdLoaded(new AppOpenAd());
        }
    }

    /**
     * Shows a plain Dialog rather than the SDK's ad screen.
     */
    public void show(Activity activity, final FullScreenContentCallback callback) {
        if (activity.isFinishing()) {
            callback.onAdFailedToShowFullScreenContent(new AdError());
            return;
        }
        Dialog dialog = new Dialog(activity, android.R.style.Theme_Black_NoTitleBar_Fullscreen);
        dialog.setOnDismissListener(new DialogInterface.OnDismissListener() {
            @Override
            public void onDismiss(DialogInterface d) {
                callback.onAdDismissedFullScreenContent();
            }
        });
        dialog.show();
        callback.onAdShowedFullScreenContent();
    }

    public abstract static class AppOpenAdLoadCallback {
        public abstract void onAppOpenAdLoaded(AppOpenAd ad);

        public abstract void onAppOpenAdFailedToLoad(int errorCode);

        public abstract void onAppOpenAdFailedToLoad(LoadAdError loadAdError);
    }
}

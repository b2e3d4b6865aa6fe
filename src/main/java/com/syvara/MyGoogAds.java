/*
 * Loads and shows one app-open ad for the Activity it was built with. initMyAds stores the
 * orientation and ad unit id, then starts a load whose callback keeps the delivered ad in
 * appOpenAd. showOpenAds shows that held ad when one is present and none is on screen; otherwise
 * it only asks for a load. Dismissal or a failed show clears the held ad and loads the next one.
 * initMyAds has to run before any load so the id and orientation are set, and both public entry
 * points post their work to the UI thread.
 */
package com.syvara;

import android.app.Activity;
import android.util.Log;

import com.google.android.gms.ads.AdError;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.FullScreenContentCallback;
import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.appopen.AppOpenAd;

public class MyGoogAds {

    private Activity mActivity;
    private String deviceID;
    /**
     * Rebuilt on each load; it only stores the delivered ad, so after a failed load appOpenAd
     * stays null and the next showOpenAds call retries the load.
     */
    private AppOpenAd.AppOpenAdLoadCallback loadCallback;
    private AppOpenAd appOpenAd;
    private boolean isShowingAd =false;
    private boolean isPortrait;
    private String idOpenAds;



    public MyGoogAds(Activity mActivity){
        this.mActivity = mActivity;

    }

    /**
     * Logs at error level under a fixed tag so messages stand out in a filtered logcat.
     */
    public void showMyLog(String str){
        Log.e("Unity-TAGG",str);
    }

    /**
     * isPortrait picks the orientation passed to AppOpenAd.load, e.g. true gives
     * APP_OPEN_AD_ORIENTATION_PORTRAIT.
     */
    public void initMyAds(boolean isPortrait,String idOpenAds) {
        this.isPortrait =isPortrait;
        this.idOpenAds =idOpenAds;

        mActivity.runOnUiThread(new Runnable() {

            @Override
            public void run() {

                initOpenAds();
            }
        });

    }

    private void initOpenAds() {
        // Only one ad is kept, and a new load starts only once the held one has been cleared on
        // dismissal or a failed show.
        if (isOpenAdAvailable()) {
            return;
        }

        loadCallback = new AppOpenAd.AppOpenAdLoadCallback() {
            @Override
            public void onAppOpenAdLoaded(AppOpenAd ad) {
                appOpenAd = ad;
            }

            @Override
            public void onAppOpenAdFailedToLoad(int errorCode) {

            }

            @Override
            public void onAppOpenAdFailedToLoad(LoadAdError loadAdError) {

            }

        };
        AppOpenAd.load(
                mActivity, idOpenAds, createRequest(),
                isPortrait ? AppOpenAd.APP_OPEN_AD_ORIENTATION_PORTRAIT : AppOpenAd.APP_OPEN_AD_ORIENTATION_LANDSCAPE,
                loadCallback);
    }

    public void showOpenAds() {
        mActivity.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                // A request made while an ad is on screen, or with none loaded, only triggers a
                // load.
                if (isShowingAd || !isOpenAdAvailable()) {
                    initOpenAds();
                } else {
                    FullScreenContentCallback fullScreenContentCallback =
                            new FullScreenContentCallback() {
                                @Override
                                public void onAdDismissedFullScreenContent() {
                                    // Clearing the reference first lets initOpenAds pass its early
                                    // return and start a fresh load.
                                    appOpenAd = null;
                                    isShowingAd = false;

                                    initOpenAds();
                                }


                                @Override
                                public void onAdFailedToShowFullScreenContent(AdError adError) {
                                    appOpenAd = null;
                                    initOpenAds();
                                }

                                @Override
                                public void onAdShowedFullScreenContent() {
                                    isShowingAd = true;
                                }
                            };
                    appOpenAd.show(mActivity, fullScreenContentCallback);
                }
            }
        });

    }

    /**
     * Check if ad exists and can be shown.
     */
    public boolean isOpenAdAvailable() {
        return appOpenAd != null;
    }

    /**
     * Both registered test devices receive test ads for requests built here.
     */
    private AdRequest createRequest() {
        return new AdRequest.Builder()
                .addTestDevice("E81D40B2F117B4DD85E4D08756538A0D")
                .addTestDevice("CB9D3EE384AA114EB99353951F1FC853")
                .build();
    }
}

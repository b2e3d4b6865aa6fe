/*
 * Drives MyGoogAds against the stub AppOpenAd under Robolectric, where a load with a non-empty
 * unit id succeeds at once and a shown ad is a full-screen Dialog. Each test reads ad availability
 * and counts shown dialogs. Dismissal runs through the main looper, so tests idle it before
 * checking for the reloaded ad.
 */
package com.syvara;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;
import android.util.Log;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLog;

@RunWith(RobolectricTestRunner.class)
public class MyGoogAdsTest {
    /**
     * JUnit builds a new test instance per test method, so every test gets a fresh activity and
     * MyGoogAds.
     */
    private final Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
    private final MyGoogAds ads = new MyGoogAds(activity);

    @Test
    public void loadsAnAd() {
        assertFalse(ads.isOpenAdAvailable());
        ads.initMyAds(true, "unit");
        assertTrue(ads.isOpenAdAvailable());
    }

    @Test
    public void showsOnceAndReloadsOnDismissal() {
        ads.initMyAds(false, "unit");
        ads.showOpenAds();
        // The second call comes while the first dialog is still up, and only one dialog may
        // result.
        ads.showOpenAds();
        assertEquals(1, ShadowDialog.getShownDialogs().size());
        ShadowDialog.getLatestDialog().dismiss();
        // Dialog delivers its dismiss listener as a main-looper message, so the reload happens
        // only after idling.
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(ads.isOpenAdAvailable());
        ads.showOpenAds();
        assertEquals(2, ShadowDialog.getShownDialogs().size());
    }

    @Test
    public void failedShowDropsTheAdAndShowWithoutAdOnlyLoads() {
        ads.initMyAds(true, "unit");
        // An empty unit id makes the stub report a load failure.
        ads.initMyAds(true, "");
        // A finishing activity makes the stub's show report failure without opening a dialog.
        activity.finish();
        ads.showOpenAds();
        assertFalse(ads.isOpenAdAvailable());
        ads.showOpenAds();
        assertEquals(0, ShadowDialog.getShownDialogs().size());
    }

    @Test
    public void logsForTheGame() {
        ads.showMyLog("hello");
        // Only the first entry under this tag is checked, at ERROR level.
        ShadowLog.LogItem item = ShadowLog.getLogsForTag("Unity-TAGG").get(0);
        assertEquals(Log.ERROR, item.type);
        assertEquals("hello", item.msg);
    }
}

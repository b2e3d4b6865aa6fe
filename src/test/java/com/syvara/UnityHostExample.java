/*
 * Runs the calls a Unity game would make, in order: init, check availability, show, dismiss, then
 * check for the next ad, reporting each step through showMyLog. ShadowLog.stream sends the log
 * output to standard output.
 */
package com.syvara;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLog;

// Plays the Unity game's part.
@RunWith(RobolectricTestRunner.class)
public class UnityHostExample {
    @Test
    public void run() {
        ShadowLog.stream = System.out;
        MyGoogAds ads = new MyGoogAds(Robolectric.buildActivity(Activity.class).setup().get());
        // The unit id comes from the "unit" system property; left unset it is empty, so the stub's
        // load fails and nothing shows.
        ads.initMyAds(true, System.getProperty("unit", ""));
        ads.showMyLog("ad available: " + ads.isOpenAdAvailable());
        ads.showOpenAds();
        ads.showMyLog("ad showing: " + (ShadowDialog.getLatestDialog() != null));
        // Null when no dialog was shown.
        if (ShadowDialog.getLatestDialog() != null) {
            ShadowDialog.getLatestDialog().dismiss();
            // Runs the queued dismiss callback before the next check.
            shadowOf(Looper.getMainLooper()).idle();
        }
        ads.showMyLog("next ad available: " + ads.isOpenAdAvailable());
    }
}

/*
 * Stand-in for GoogleAnalytics of com.google.android.gms:play-services-analytics 17.0.0. The
 * registry serves that AAR, but it holds only the service classes: GoogleAnalytics, Tracker and
 * HitBuilders are in play-services-analytics-impl, which it does not serve. Trackers made here keep
 * the hits they are given and send nothing anywhere.
 */
package com.google.android.gms.analytics;

import android.content.Context;

public final class GoogleAnalytics {

    private static final GoogleAnalytics INSTANCE = new GoogleAnalytics();

    private GoogleAnalytics() {
    }

    public static GoogleAnalytics getInstance(Context context) {
        return INSTANCE;
    }

    /** configResId names the tracker's XML configuration; a stand-in that sends nothing needs none of it. */
    public Tracker newTracker(int configResId) {
        return new Tracker();
    }
}

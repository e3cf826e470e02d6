/*
 * Stand-in for Tracker of com.google.android.gms:play-services-analytics-impl, which no registry
 * here serves. It keeps every hit it is given, with the screen name set at the time, and logs it
 * under the tag "GAv4"; nothing is sent anywhere.
 */
package com.google.android.gms.analytics;

import android.util.Log;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class Tracker {

    private final Map<String, String> params = new HashMap<>();
    private final List<Map<String, String>> hits = new ArrayList<>();

    Tracker() {
    }

    public void setScreenName(String screenName) {
        params.put("&cd", screenName);
    }

    public void send(Map<String, String> hit) {
        Map<String, String> kept = new HashMap<>(params);
        kept.putAll(hit);
        hits.add(kept);
        Log.d("GAv4", "hit: " + kept);
    }
}

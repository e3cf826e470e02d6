/*
 * Stand-in for JitsiMeetActivityDelegate of the Jitsi Meet SDK, which no registry here serves.
 * In the SDK these calls pass the host activity's lifecycle, back presses, results and permission
 * answers on to its React Native runtime. The stand-in conference (JitsiMeetView) has no such
 * runtime and needs none of them, so each call is accepted and has nothing to pass on.
 */
package org.jitsi.meet.sdk;

import android.app.Activity;
import android.content.Intent;

public class JitsiMeetActivityDelegate {

    private JitsiMeetActivityDelegate() {
    }

    public static void onActivityResult(Activity activity, int requestCode, int resultCode, Intent data) {
    }

    public static void onBackPressed() {
    }

    public static void onHostDestroy(Activity activity) {
    }

    public static void onHostPause(Activity activity) {
    }

    public static void onHostResume(Activity activity) {
    }

    public static void onNewIntent(Intent intent) {
    }

    public static void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
    }
}

/*
 * Stand-in for PermissionListener of com.facebook.react:react-native, which no registry here
 * serves (the Jitsi Meet SDK brings it): the callback for a permission request made through
 * JitsiMeetActivityInterface.requestPermissions.
 */
package com.facebook.react.modules.core;

public interface PermissionListener {
    boolean onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults);
}

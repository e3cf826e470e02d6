/*
 * Stand-in for JitsiMeetActivityInterface of the Jitsi Meet SDK, which no registry here serves:
 * what an activity hosting a JitsiMeetView offers the SDK, a way to ask for permissions.
 */
package org.jitsi.meet.sdk;

import com.facebook.react.modules.core.PermissionListener;

public interface JitsiMeetActivityInterface {
    void requestPermissions(String[] permissions, int requestCode, PermissionListener listener);
}

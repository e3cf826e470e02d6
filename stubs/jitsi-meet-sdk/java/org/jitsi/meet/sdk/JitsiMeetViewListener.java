/*
 * Stand-in for JitsiMeetViewListener of the Jitsi Meet SDK (org.jitsi.react:jitsi-meet-sdk), which
 * no registry here serves: what JitsiMeetView tells about its conference. Each event carries
 * {"url": the room's URL}.
 */
package org.jitsi.meet.sdk;

import java.util.Map;

public interface JitsiMeetViewListener {
    void onConferenceJoined(Map<String, Object> data);

    void onConferenceTerminated(Map<String, Object> data);

    void onConferenceWillJoin(Map<String, Object> data);
}

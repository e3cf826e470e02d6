/*
 * Stand-in for JitsiMeetUserInfo of the Jitsi Meet SDK, which no registry here serves: who joins
 * the conference.
 */
package org.jitsi.meet.sdk;

public class JitsiMeetUserInfo {

    private String displayName;

    public String getDisplayName() {
        return displayName;
    }

    public void setDisplayName(String displayName) {
        this.displayName = displayName;
    }
}

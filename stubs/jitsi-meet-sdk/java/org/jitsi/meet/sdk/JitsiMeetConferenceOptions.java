/*
 * Stand-in for JitsiMeetConferenceOptions of the Jitsi Meet SDK, which no registry here serves:
 * the room to join and how. JitsiMeetView reads them.
 */
package org.jitsi.meet.sdk;

import java.util.HashMap;
import java.util.Map;

public class JitsiMeetConferenceOptions {

    final String room;
    final String token;
    final JitsiMeetUserInfo userInfo;
    final boolean welcomePageEnabled;
    final Map<String, Boolean> featureFlags;

    private JitsiMeetConferenceOptions(Builder builder) {
        room = builder.room;
        token = builder.token;
        userInfo = builder.userInfo;
        welcomePageEnabled = builder.welcomePageEnabled;
        featureFlags = new HashMap<>(builder.featureFlags);
    }

    /**
     * Unlike the Jitsi Meet SDK's builder, this one has no setServerURL, so the room string alone
     * is what JitsiMeetView shows and reports as the conference URL.
     */
    public static class Builder {
        private String room;
        private String token;
        private JitsiMeetUserInfo userInfo;
        private boolean welcomePageEnabled;
        private final Map<String, Boolean> featureFlags = new HashMap<>();

        public Builder setRoom(String room) {
            this.room = room;
            return this;
        }

        public Builder setToken(String token) {
            this.token = token;
            return this;
        }

        public Builder setUserInfo(JitsiMeetUserInfo userInfo) {
            this.userInfo = userInfo;
            return this;
        }

        public Builder setWelcomePageEnabled(boolean enabled) {
            this.welcomePageEnabled = enabled;
            return this;
        }

        public Builder setFeatureFlag(String flag, boolean value) {
            featureFlags.put(flag, value);
            return this;
        }

        public JitsiMeetConferenceOptions build() {
            return new JitsiMeetConferenceOptions(this);
        }
    }
}

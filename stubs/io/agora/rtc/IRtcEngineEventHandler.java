/*
 * Stand-in for Agora's io.agora.rtc.IRtcEngineEventHandler: the engine's callback class, with
 * no-op methods for the events the app overrides (it calls super.* in its overrides), the
 * channel statistics passed to onLeaveChannel and the client-role values.
 */
package io.agora.rtc;

import io.agora.rtc.models.UserInfo;

public abstract class IRtcEngineEventHandler {

    public static class ClientRole {
        public static final int CLIENT_ROLE_BROADCASTER = Constants.CLIENT_ROLE_BROADCASTER;
        public static final int CLIENT_ROLE_AUDIENCE = Constants.CLIENT_ROLE_AUDIENCE;
    }

    /**
     * Statistics of the call that ended, reported by onLeaveChannel.
     */
    public static class RtcStats {
        /** Seconds spent in the channel. */
        public int totalDuration;

        @Override
        public String toString() {
            return "RtcStats{totalDuration=" + totalDuration + "}";
        }
    }

    public void onJoinChannelSuccess(String channel, int uid, int elapsed) {
    }

    public void onRejoinChannelSuccess(String channel, int uid, int elapsed) {
    }

    public void onLeaveChannel(RtcStats stats) {
    }

    public void onClientRoleChanged(int oldRole, int newRole) {
    }

    public void onUserJoined(int uid, int elapsed) {
    }

    public void onUserOffline(int uid, int reason) {
    }

    public void onUserMuteAudio(int uid, boolean muted) {
    }

    public void onUserInfoUpdated(int uid, UserInfo userInfo) {
    }

    public void onFirstLocalAudioFrame(int elapsed) {
    }

    public void onFirstRemoteAudioFrame(int uid, int elapsed) {
    }
}

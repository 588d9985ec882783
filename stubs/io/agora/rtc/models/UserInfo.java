/*
 * Stand-in for Agora's io.agora.rtc.models.UserInfo: the user-account record handed to
 * IRtcEngineEventHandler.onUserInfoUpdated.
 */
package io.agora.rtc.models;

public class UserInfo {
    public String userAccount;
}

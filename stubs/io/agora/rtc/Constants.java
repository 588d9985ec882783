/*
 * Stand-in for Agora's io.agora.rtc.Constants: only the client-role values that
 * HouseSangActivity passes to RtcEngine.setClientRole.
 */
package io.agora.rtc;

public class Constants {
    public static final int CLIENT_ROLE_BROADCASTER = 1;
    public static final int CLIENT_ROLE_AUDIENCE = 2;
}

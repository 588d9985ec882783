/* Stand-in for NetEase NIM's SystemMessageObserver (no vendor source recalled): observers of system
 * notices; the stand-in's server sends none. */
package com.netease.nimlib.sdk.msg;

import com.netease.nimlib.sdk.Observer;
import com.netease.nimlib.sdk.msg.model.SystemMessage;
import com.netease.nimlib.server.NimServer;

public class SystemMessageObserver {
    public void observeReceiveSystemMsg(Observer<SystemMessage> observer, boolean register) {
        NimServer.observe(NimServer.SYSTEM, observer, register);
    }
}

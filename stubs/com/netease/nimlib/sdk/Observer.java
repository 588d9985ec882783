/* Stand-in for NetEase NIM's Observer (no vendor source recalled): an event listener, registered and
 * unregistered by identity; onEvent always runs on the main thread. */
package com.netease.nimlib.sdk;

public interface Observer<T> {
    void onEvent(T event);
}

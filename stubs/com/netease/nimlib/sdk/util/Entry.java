/* Stand-in for NetEase NIM's util.Entry (no vendor source recalled): a key/value pair, as in a chat
 * room queue. */
package com.netease.nimlib.sdk.util;

public class Entry<K, V> {
    public K key;
    public V value;

    public Entry(K key, V value) {
        this.key = key;
        this.value = value;
    }
}

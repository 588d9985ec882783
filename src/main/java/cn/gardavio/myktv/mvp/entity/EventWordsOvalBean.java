/*
 * Plain holder of a single int unreadNum, zero until assigned.
 */
package cn.gardavio.myktv.mvp.entity;

import java.io.Serializable;

public class EventWordsOvalBean implements Serializable {
    public int unreadNum;
}

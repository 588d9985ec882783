/*
 * Pairs an id with a status number.
 */
package cn.gardavio.myktv.mvp.entity;

import java.io.Serializable;

public class HelloParamItemBean implements Serializable {
    public  int  id;       //id
    public int   status;    //status
}

/*
 * Extends the fan entry with a free-form data map, a room type, a greeting and an Object honor
 * field.
 */
package cn.gardavio.myktv.mvp.entity;

import java.util.Map;

public class InFansReturnAutoBean extends InFansReturnBean {
    public Map<String,Object> data;

    public int    mType;      //房间类型
    public String mWords;     //欢迎语
    public Object mHonor;     //房间贡献值
}

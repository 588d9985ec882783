/*
 * Adds a VIP level and a selection flag, false by default, to the inherited pendant fields.
 */
package cn.gardavio.myktv.mvp.entity;

public class PendantReturnInnerBean extends PendantReturnBean{
    /**
     * Unannotated, so Gson reads it only from a key named mVipLevel.
     */
    public int mVipLevel;
    public boolean isSelected = false;
}

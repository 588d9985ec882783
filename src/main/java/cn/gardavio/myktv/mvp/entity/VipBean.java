/*
 * A plain holder of two int icon values plus a name and a description, set by the constructor and
 * changed through setters.
 */
package cn.gardavio.myktv.mvp.entity;

/**
 * Has no Gson annotations and is not Serializable, unlike the other beans here, so it cannot go
 * where a Serializable is required.
 */
public class VipBean {
    private int iconBg;
    private int iconHead;
    private String vipName;
    private String vipDes;

    public VipBean(int iconBg, int iconHead, String vipName, String vipDes) {
        this.iconBg = iconBg;
        this.iconHead = iconHead;
        this.vipName = vipName;
        this.vipDes = vipDes;
    }

    public int getIconBg() {
        return iconBg;
    }

    public void setIconBg(int iconBg) {
        this.iconBg = iconBg;
    }

    public int getIconHead() {
        return iconHead;
    }

    public void setIconHead(int iconHead) {
        this.iconHead = iconHead;
    }

    public String getVipName() {
        return vipName;
    }

    public void setVipName(String vipName) {
        this.vipName = vipName;
    }

    public String getVipDes() {
        return vipDes;
    }

    public void setVipDes(String vipDes) {
        this.vipDes = vipDes;
    }
}

/*
 * Holds display data for one gift: an int icon, a name, a history count and a total count. There
 * is no constructor with arguments, so the counts start at 0 and the name starts null until the
 * setters are called.
 */
package cn.gardavio.myktv.mvp.bean;

public class GiftMineBean {
    private int giftIcon;
    private String giftName;
    private int giftHistoryNumber;
    private int giftTotalNumber;


    public int getGiftIcon() {
        return giftIcon;
    }

    public void setGiftIcon(int giftIcon) {
        this.giftIcon = giftIcon;
    }

    public String getGiftName() {
        return giftName;
    }

    public void setGiftName(String giftName) {
        this.giftName = giftName;
    }

    public int getGiftHistoryNumber() {
        return giftHistoryNumber;
    }

    public void setGiftHistoryNumber(int giftHistoryNumber) {
        this.giftHistoryNumber = giftHistoryNumber;
    }

    public int getGiftTotalNumber() {
        return giftTotalNumber;
    }

    public void setGiftTotalNumber(int giftTotalNumber) {
        this.giftTotalNumber = giftTotalNumber;
    }
}

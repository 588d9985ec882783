/*
 * Carries a price response: a money amount plus two lists, roomCards and list, each parsed by Gson
 * into its own nested item type.
 */
package cn.gardavio.myktv.mvp.entity;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.List;

public class GetRoomPriceReturnBean implements Serializable, Cloneable{

    /**
     * roomCards : [{"id":0,"price":50,"num":0,"time":7},{"id":0,"price":100,"num":0,"time":30}]
     * list : [{"id":0,"price":50,"num":0,"time":7},{"id":0,"price":5,"num":0,"time":30}]
     * money : 0
     */

    @SerializedName("money")
    public int mMoney;
    @SerializedName("roomCards")
    public List<RoomCardsBean> mRoomCards;
    @SerializedName("list")
    public List<ListBean> mList;

    public static class RoomCardsBean implements Serializable {
        /**
         * id : 0
         * price : 50.0
         * num : 0
         * time : 7
         */

        @SerializedName("id")
        public int mId;
        /**
         * Price is a double here but an int in ListBean. A JSON price of 50.5 parses into this
         * field but makes ListBean's int field fail, while 50.0 fits both.
         */
        @SerializedName("price")
        public double mPrice;
        @SerializedName("num")
        public int mNum;
        @SerializedName("time")
        public int mTime;
    }

    public static class ListBean implements Serializable {
        /**
         * id : 0
         * price : 50
         * num : 0
         * time : 7
         */

        @SerializedName("id")
        public int mId;
        @SerializedName("price")
        public int mPrice;
        @SerializedName("num")
        public int mNum;
        @SerializedName("time")
        public int mTime;
    }

    /**
     * Object.clone copies fields shallowly, so the copy shares both List instances with the
     * original, and changes to a list or its items show in both.
     */
    @Override
    public Object clone() {
        GetRoomPriceReturnBean o = null;
        try{
            o = (GetRoomPriceReturnBean)super.clone();
        } catch(CloneNotSupportedException e){
            e.printStackTrace();
        }
        return  o;
    }
}

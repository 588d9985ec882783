/*
 * Describes a gift package: an id, image, name, status and the list of items inside it.
 */
package cn.gardavio.myktv.mvp.entity;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.List;

public class GiftBagOuterReturnBean implements Serializable {


    /**
     * id : 0
     * image : string
     * name : string
     * list : [{"id":0,"name":"string","picture":"string","productGif":"string","num":0,"price":0},{"id":0,"name":"string","picture":"string","productGif":"string","num":0,"price":0}]
     * status : 0
     */

    @SerializedName("id")
    public int mId;
    @SerializedName("image")
    public String mImage;
    @SerializedName("name")
    public String mName;
    @SerializedName("status")
    public int mStatus;
    /**
     * Items are parsed as GIftBagInnerReturnBean. The sample items carry a productGif key, which
     * Gson keeps only if that type declares a matching field.
     */
    @SerializedName("list")
    public List<GIftBagInnerReturnBean> mList;
}

/*
 * Holds one scene entry as parsed by Gson: an id, name, picture, url and description, plus a sort
 * number. Missing keys leave ints at 0 and strings null.
 */
package cn.gardavio.myktv.mvp.entity;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class GetSceneReturnBean implements Serializable {

    /**
     * id : 0
     * sceneName : string
     * picture : http://b.hiphotos.baidu.com/image/pic/item/09fa513d269759ee8e75be10b8fb43166d22dfa3.jpg
     * url : string
     * sort : 0
     * description : string
     */

    @SerializedName("id")
    public int mId;
    @SerializedName("sceneName")
    public String mSceneName;
    @SerializedName("picture")
    public String mPicture;
    @SerializedName("url")
    public String mUrl;
    @SerializedName("sort")
    public int mSort;
    @SerializedName("description")
    public String mDescription;

}

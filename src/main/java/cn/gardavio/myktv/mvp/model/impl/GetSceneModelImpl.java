/*
 * Loads the scene list as an Observable of GetSceneReturnBean items, taking no arguments and
 * keeping no state.
 */
package cn.gardavio.myktv.mvp.model.impl;

import cn.gardavio.myktv.mvp.entity.GetSceneReturnBean;
import cn.gardavio.myktv.mvp.http.EasyRequest;
import cn.gardavio.myktv.mvp.model.IGetSceneModel;

import com.google.gson.reflect.TypeToken;

import io.reactivex.Observable;

import java.util.List;

public class GetSceneModelImpl implements IGetSceneModel {
    @Override
    public Observable<List<GetSceneReturnBean>> getScene() {
        // An anonymous TypeToken subclass is used instead of a class literal because erasure would
        // drop the List element type; the token keeps List<GetSceneReturnBean> for
        // transitionListData.
        return EasyRequest.getInstance().transitionListData(new TypeToken<List<GetSceneReturnBean>>(){},EasyRequest.getInstance().getService().getScene());
    }
}

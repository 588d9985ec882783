/*
 * Retrieves the song list as an Observable of List<GetSongListReturnBean>, with no parameters and
 * no fields.
 */
package cn.gardavio.myktv.mvp.model.impl;

import cn.gardavio.myktv.mvp.entity.GetSongListReturnBean;
import cn.gardavio.myktv.mvp.http.EasyRequest;
import cn.gardavio.myktv.mvp.model.IGetSongListModel;

import com.google.gson.reflect.TypeToken;

import io.reactivex.Observable;

import java.util.List;

public class GetSongListModelImpl implements IGetSongListModel {
    @Override
    public Observable<List<GetSongListReturnBean>> getSongList() {
        // transitionListData rather than transition handles this list response; the TypeToken
        // subclass carries the full generic type, which GetSongListReturnBean.class alone could
        // not express.
        return EasyRequest.getInstance().transitionListData(new TypeToken<List<GetSongListReturnBean>>(){},EasyRequest.getInstance().getService().getSongList());
    }
}

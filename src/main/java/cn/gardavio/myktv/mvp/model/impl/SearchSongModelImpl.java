/*
 * Runs a song search through EasyRequest and yields the reply as a list of GetSongListReturnBean,
 * keeping no state.
 */
package cn.gardavio.myktv.mvp.model.impl;

import cn.gardavio.myktv.mvp.entity.GetSongListReturnBean;
import cn.gardavio.myktv.mvp.http.EasyRequest;
import cn.gardavio.myktv.mvp.model.ISearchSongModel;

import com.google.gson.reflect.TypeToken;

import io.reactivex.Observable;

import java.util.List;

public class SearchSongModelImpl implements ISearchSongModel {


    public SearchSongModelImpl() {
    }


    @Override
    public Observable<List<GetSongListReturnBean>> searchSong(String description) {
        // A Gson TypeToken subclass is used because erasure strips the element type from
        // List.class. The description is sent as is, with no trimming or null check.
        return EasyRequest.getInstance()
                .transitionListData(
                        new TypeToken<List<GetSongListReturnBean>>() {
                        },
                        EasyRequest.getInstance().getService().searchSong(description)
                );
    }
}

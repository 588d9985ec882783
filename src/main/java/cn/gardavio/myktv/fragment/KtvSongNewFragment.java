package cn.gardavio.myktv.fragment;

/**
 * 类描述： 新歌, a KtvFragment page: the same list as KtvRecomFragment, which nothing feeds either.
 */
public class KtvSongNewFragment extends KtvRecomFragment {

    public static KtvSongNewFragment newInstance() {
        return new KtvSongNewFragment();
    }
}

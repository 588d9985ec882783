package cn.gardavio.myktv.fragment;

/**
 * 类描述： 飙升, a KtvFragment page: the same list as KtvRecomFragment, which nothing feeds either.
 */
public class KtvUpFragment extends KtvRecomFragment {

    public static KtvUpFragment newInstance() {
        return new KtvUpFragment();
    }
}

package cn.gardavio.myktv.adapter;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;

import java.util.List;

/**
 * Pager adapter over the page fragments a screen builds itself; page i is list item i, so the
 * order they were added in is the page order.
 */
public class FragmentCommonAdapter extends FragmentPagerAdapter {

    private List<Object> mList;

    public FragmentCommonAdapter(FragmentManager fm, List<Object> list) {
        super(fm);
        mList = list;
    }

    @Override
    public Fragment getItem(int position) {
        return (Fragment) mList.get(position);
    }

    @Override
    public int getCount() {
        return mList == null ? 0 : mList.size();
    }
}

/*
 * Fragment that shows a single fixed layout and takes no arguments. newInstance only calls the
 * empty constructor, and onCreateView inflates the view without attaching it to the container.
 */
package cn.gardavio.myktv.testing;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import cn.gardavio.myktv.R;
import cn.gardavio.myktv.base.BaseFragment;

public class TestMeFragment extends BaseFragment {

    public TestMeFragment() {
    }

    public static TestMeFragment newInstance() {
        return new TestMeFragment();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_house_nearby_item, container, false);
    }
}

/*
 * Binds the eleven view fields FindFragment uses from its inflated layout by id, and nulls all of
 * them on unbind. ButterKnife.bind in FindFragment.onCreateView creates this object, and the
 * Unbinder kept there calls unbind from onDestroyView. The target must be the fragment whose
 * layout holds every one of these ids.
 */
package cn.gardavio.myktv.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.AutoCompleteTextView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.gardavio.myktv.R;
import cn.gardavio.myktv.widget.ViewPagerSlide;

public class FindFragment_ViewBinding implements Unbinder {
    private FindFragment target;

    /**
     * Marked for the main thread because it reads and assigns views.
     */
    @UiThread
    public FindFragment_ViewBinding(FindFragment target, View source) {
        this.target = target;

        // Each lookup throws if the id is absent from the layout or the view is not of the
        // requested class. The quoted text names the field in that error.
        target.mIvSearch = Utils.findRequiredViewAsType(source, R.id.iv_search, "field 'mIvSearch'", ImageView.class);
        target.mActvHouseSongStar = Utils.findRequiredViewAsType(source, R.id.actv_house_song_star, "field 'mActvHouseSongStar'", AutoCompleteTextView.class);
        target.mLlySearch = Utils.findRequiredViewAsType(source, R.id.lly_search, "field 'mLlySearch'", LinearLayout.class);
        target.mIvHistory = Utils.findRequiredViewAsType(source, R.id.iv_history, "field 'mIvHistory'", ImageView.class);
        target.mIvRanking = Utils.findRequiredViewAsType(source, R.id.iv_ranking, "field 'mIvRanking'", ImageView.class);
        target.mRlyTools = Utils.findRequiredViewAsType(source, R.id.rly_tools, "field 'mRlyTools'", RelativeLayout.class);
        target.mRbtRecom = Utils.findRequiredViewAsType(source, R.id.rbt_recom, "field 'mRbtRecom'", RadioButton.class);
        target.mRbtSongHouse = Utils.findRequiredViewAsType(source, R.id.rbt_song_house, "field 'mRbtSongHouse'", RadioButton.class);
        target.mRbtSongList = Utils.findRequiredViewAsType(source, R.id.rbt_song_list, "field 'mRbtSongList'", RadioButton.class);
        target.mRgKtv = Utils.findRequiredViewAsType(source, R.id.rg_ktv, "field 'mRgKtv'", RadioGroup.class);
        // The pager is looked up as ViewPagerSlide, so the view with this id must be that class or
        // a subclass of it.
        target.mViewpager = Utils.findRequiredViewAsType(source, R.id.viewpager, "field 'mViewpager'", ViewPagerSlide.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        FindFragment target = this.target;
        // Calling unbind a second time throws, because target is nulled on the first call.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Nulling every field lets the destroyed layout be collected while the fragment instance
        // itself is still retained.
        target.mIvSearch = null;
        target.mActvHouseSongStar = null;
        target.mLlySearch = null;
        target.mIvHistory = null;
        target.mIvRanking = null;
        target.mRlyTools = null;
        target.mRbtRecom = null;
        target.mRbtSongHouse = null;
        target.mRbtSongList = null;
        target.mRgKtv = null;
        target.mViewpager = null;
    }
}

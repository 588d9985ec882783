/*
 * Connects KtvFragment's view fields to the views of its inflated layout and later releases them.
 * The constructor looks up each of the 27 ids in source, checks it against the field's type and
 * stores it in the matching field of target. unbind sets every one of those fields back to null.
 * The fragment must call unbind exactly once, after which this object holds no reference to the
 * fragment.
 */
package cn.gardavio.myktv.fragment;

import android.view.View;
import android.widget.AutoCompleteTextView;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.gardavio.myktv.R;
import cn.gardavio.myktv.widget.AutofitViewPager;
import cn.gardavio.myktv.widget.CycleViewPager;
import cn.gardavio.myktv.widget.StickyScrollView;

public class KtvFragment_ViewBinding implements Unbinder {
  /**
   * Holds the fragment until unbind; a null value marks the bindings as already cleared.
   */
  private KtvFragment target;

  /**
   * Runs when the fragment binds its freshly inflated root, passed as source; every id below must
   * be present in it.
   */
  public KtvFragment_ViewBinding(KtvFragment target, View source) {
    this.target = target;

    // Each lookup is required: if the id is missing or the view has another type, it fails with an
    // exception whose message uses the quoted field description. A layout change therefore shows
    // up at bind time rather than as a later null.
    target.mIvSearch = Utils.findRequiredViewAsType(source, R.id.iv_search, "field 'mIvSearch'", ImageView.class);
    target.mActvHouseSongStar = Utils.findRequiredViewAsType(source, R.id.actv_house_song_star, "field 'mActvHouseSongStar'", AutoCompleteTextView.class);
    target.mLlySearch = Utils.findRequiredViewAsType(source, R.id.lly_search, "field 'mLlySearch'", LinearLayout.class);
    target.mIvHistory = Utils.findRequiredViewAsType(source, R.id.iv_history, "field 'mIvHistory'", ImageView.class);
    target.mRlyTools = Utils.findRequiredViewAsType(source, R.id.rly_tools, "field 'mRlyTools'", RelativeLayout.class);
    target.mIvKtvStarSecret = Utils.findRequiredViewAsType(source, R.id.iv_ktv_star_secret, "field 'mIvKtvStarSecret'", ImageView.class);
    target.mTvKtvStar = Utils.findRequiredViewAsType(source, R.id.tv_ktv_star, "field 'mTvKtvStar'", TextView.class);
    target.mFlyKtvStar = Utils.findRequiredViewAsType(source, R.id.fly_ktv_star, "field 'mFlyKtvStar'", FrameLayout.class);
    target.mTvKtvClass = Utils.findRequiredViewAsType(source, R.id.tv_ktv_class, "field 'mTvKtvClass'", TextView.class);
    target.mFlyKtvClass = Utils.findRequiredViewAsType(source, R.id.fly_ktv_class, "field 'mFlyKtvClass'", FrameLayout.class);
    target.mTvKtvHits = Utils.findRequiredViewAsType(source, R.id.tv_ktv_hits, "field 'mTvKtvHits'", TextView.class);
    target.mFlyKtvHits = Utils.findRequiredViewAsType(source, R.id.fly_ktv_hits, "field 'mFlyKtvHits'", FrameLayout.class);
    target.mTvKtvRecomGreat = Utils.findRequiredViewAsType(source, R.id.tv_ktv_recom_great, "field 'mTvKtvRecomGreat'", TextView.class);
    target.mTvKtvSongHot = Utils.findRequiredViewAsType(source, R.id.tv_ktv_song_hot, "field 'mTvKtvSongHot'", TextView.class);
    target.mFlyKtvSongHot = Utils.findRequiredViewAsType(source, R.id.fly_ktv_song_hot, "field 'mFlyKtvSongHot'", FrameLayout.class);
    target.mTvKtvSongMust = Utils.findRequiredViewAsType(source, R.id.tv_ktv_song_must, "field 'mTvKtvSongMust'", TextView.class);
    target.mFlyKtvSongMust = Utils.findRequiredViewAsType(source, R.id.fly_ktv_song_must, "field 'mFlyKtvSongMust'", FrameLayout.class);
    target.mRbtKtvRecom = Utils.findRequiredViewAsType(source, R.id.rbt_ktv_recom, "field 'mRbtKtvRecom'", RadioButton.class);
    target.mRbtKtvRanking = Utils.findRequiredViewAsType(source, R.id.rbt_ktv_ranking, "field 'mRbtKtvRanking'", RadioButton.class);
    target.mRbtKtvUp = Utils.findRequiredViewAsType(source, R.id.rbt_ktv_up, "field 'mRbtKtvUp'", RadioButton.class);
    target.mRbtKtvSongNew = Utils.findRequiredViewAsType(source, R.id.rbt_ktv_song_new, "field 'mRbtKtvSongNew'", RadioButton.class);
    target.mRgKtv = Utils.findRequiredViewAsType(source, R.id.rg_ktv, "field 'mRgKtv'", RadioGroup.class);
    // The pager and carousel are looked up by their own widget classes, so the layout must declare
    // these ids with those classes or subclasses.
    target.mViewpager = Utils.findRequiredViewAsType(source, R.id.viewpager, "field 'mViewpager'", AutofitViewPager.class);
    target.mScrollView = Utils.findRequiredViewAsType(source, R.id.scroll_view, "field 'mScrollView'", StickyScrollView.class);
    target.mLlyKtvStar = Utils.findRequiredViewAsType(source, R.id.lly_ktv_star, "field 'mLlyKtvStar'", LinearLayout.class);
    target.mLlyKtvSong = Utils.findRequiredViewAsType(source, R.id.lly_ktv_song, "field 'mLlyKtvSong'", LinearLayout.class);
    target.mImgHotActivity = Utils.findRequiredViewAsType(source, R.id.img_hot_activity, "field 'mImgHotActivity'", CycleViewPager.class);
  }

  @Override
  public void unbind() {
    // Copying target to a local and setting the field to null first means a second call fails at
    // once with IllegalStateException instead of clearing the fields twice.
    KtvFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Dropping every view reference lets the destroyed view tree be freed while the fragment
    // itself stays alive, for example on a back stack.
    target.mIvSearch = null;
    target.mActvHouseSongStar = null;
    target.mLlySearch = null;
    target.mIvHistory = null;
    target.mRlyTools = null;
    target.mIvKtvStarSecret = null;
    target.mTvKtvStar = null;
    target.mFlyKtvStar = null;
    target.mTvKtvClass = null;
    target.mFlyKtvClass = null;
    target.mTvKtvHits = null;
    target.mFlyKtvHits = null;
    target.mTvKtvRecomGreat = null;
    target.mTvKtvSongHot = null;
    target.mFlyKtvSongHot = null;
    target.mTvKtvSongMust = null;
    target.mFlyKtvSongMust = null;
    target.mRbtKtvRecom = null;
    target.mRbtKtvRanking = null;
    target.mRbtKtvUp = null;
    target.mRbtKtvSongNew = null;
    target.mRgKtv = null;
    target.mViewpager = null;
    target.mScrollView = null;
    target.mLlyKtvStar = null;
    target.mLlyKtvSong = null;
    // This is the last field cleared; any view field added to KtvFragment with @BindView needs a
    // matching lookup above and a matching null here.
    target.mImgHotActivity = null;
  }
}

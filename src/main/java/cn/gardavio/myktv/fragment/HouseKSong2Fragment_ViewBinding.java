/*
 * Connects HouseKSong2Fragment's @BindView fields to the views of an inflated layout. The
 * constructor looks up each id in the source view, checks its type and assigns it to the fragment.
 * unbind nulls the same twelve fields and refuses to run a second time, which is why the fragment
 * clears its unbinder after calling it.
 */
package cn.gardavio.myktv.fragment;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.gardavio.myktv.R;
import cn.gardavio.myktv.widget.CycleViewPager;

public class HouseKSong2Fragment_ViewBinding implements Unbinder {
  /**
   * Holds the fragment until unbind; null afterwards marks the bindings as cleared.
   */
  private HouseKSong2Fragment target;

  public HouseKSong2Fragment_ViewBinding(HouseKSong2Fragment target, View source) {
    this.target = target;

    // findRequiredViewAsType throws if the id is absent from the layout or the view has a
    // different type, so a layout mismatch fails at bind time.
    target.mImgSongPic = Utils.findRequiredViewAsType(source, R.id.img_song_pic, "field 'mImgSongPic'", CycleViewPager.class);
    target.mRbtKVip = Utils.findRequiredViewAsType(source, R.id.rbt_k_vip, "field 'mRbtKVip'", TextView.class);
    target.mRbtKSong = Utils.findRequiredViewAsType(source, R.id.rbt_k_song, "field 'mRbtKSong'", TextView.class);
    target.mRbtKWallet = Utils.findRequiredViewAsType(source, R.id.rbt_k_wallet, "field 'mRbtKWallet'", TextView.class);
    target.mRgKSong = Utils.findRequiredViewAsType(source, R.id.rg_k_song, "field 'mRgKSong'", LinearLayout.class);
    target.mTvActivity = Utils.findRequiredViewAsType(source, R.id.tv_activity, "field 'mTvActivity'", TextView.class);
    target.mTvReNew = Utils.findRequiredViewAsType(source, R.id.tv_re_new, "field 'mTvReNew'", TextView.class);
    target.mRcvRecommendHouse = Utils.findRequiredViewAsType(source, R.id.rcv_recommend_house, "field 'mRcvRecommendHouse'", RecyclerView.class);
    target.mImgHotActivity = Utils.findRequiredViewAsType(source, R.id.img_hot_activity, "field 'mImgHotActivity'", CycleViewPager.class);
    target.mTvHotHouse = Utils.findRequiredViewAsType(source, R.id.tv_hot_house, "field 'mTvHotHouse'", TextView.class);
    target.mRcvHotHouse = Utils.findRequiredViewAsType(source, R.id.rcv_hot_house, "field 'mRcvHotHouse'", RecyclerView.class);
    target.mRbtDressSong = Utils.findRequiredViewAsType(source, R.id.rbt_dress_song, "field 'mRbtDressSong'", TextView.class);
  }

  @Override
  public void unbind() {
    HouseKSong2Fragment target = this.target;
    // A second unbind throws IllegalStateException instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The reference is dropped before the fields are nulled, so the binding no longer keeps the
    // fragment reachable.
    this.target = null;

    target.mImgSongPic = null;
    target.mRbtKVip = null;
    target.mRbtKSong = null;
    target.mRbtKWallet = null;
    target.mRgKSong = null;
    target.mTvActivity = null;
    target.mTvReNew = null;
    target.mRcvRecommendHouse = null;
    target.mImgHotActivity = null;
    target.mTvHotHouse = null;
    target.mRcvHotHouse = null;
    target.mRbtDressSong = null;
  }
}

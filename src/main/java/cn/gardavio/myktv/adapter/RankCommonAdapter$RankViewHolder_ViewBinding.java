/*
 * Looks up the six child views of a ranking row by resource id and stores each one, cast to its
 * widget type, in the matching field of the RankViewHolder. Unbind nulls all six fields and drops
 * the holder reference.
 */
package cn.gardavio.myktv.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.gardavio.myktv.R;
import cn.gardavio.myktv.widget.CircleImageView;

public class RankCommonAdapter$RankViewHolder_ViewBinding implements Unbinder {
  private RankCommonAdapter.RankViewHolder target;

  public RankCommonAdapter$RankViewHolder_ViewBinding(RankCommonAdapter.RankViewHolder target, View source) {
    this.target = target;

    // Each lookup throws if the id is missing under source or the view is not of the given class,
    // and the message names the quoted field. The row layout must therefore contain all six ids
    // with matching view types.
    target.mIvRankingTop = Utils.findRequiredViewAsType(source, R.id.iv_ranking_top, "field 'mIvRankingTop'", ImageView.class);
    target.mIvStartHead = Utils.findRequiredViewAsType(source, R.id.iv_start_head, "field 'mIvStartHead'", CircleImageView.class);
    target.mLlyRanking = Utils.findRequiredViewAsType(source, R.id.lly_ranking, "field 'mLlyRanking'", RelativeLayout.class);
    target.mTvStarName = Utils.findRequiredViewAsType(source, R.id.tv_star_name, "field 'mTvStarName'", TextView.class);
    target.mTvStarValue = Utils.findRequiredViewAsType(source, R.id.tv_star_value, "field 'mTvStarValue'", TextView.class);
    target.mTvStarFindHer = Utils.findRequiredViewAsType(source, R.id.tv_star_find_her, "field 'mTvStarFindHer'", TextView.class);
  }

  @Override
  public void unbind() {
    RankCommonAdapter.RankViewHolder target = this.target;
    // A second unbind reaches this check with the target already cleared and throws, so each
    // binding instance is cleared once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mIvRankingTop = null;
    target.mIvStartHead = null;
    target.mLlyRanking = null;
    target.mTvStarName = null;
    target.mTvStarValue = null;
    target.mTvStarFindHer = null;
  }
}

/*
 * Looks up the seven views of a KtvSimpleViewHolder row by id and stores them in the holder's
 * fields, then clears them again on unbind. The constructor runs the lookups once per holder.
 * unbind drops the reference to the holder and nulls each field, so it can succeed only once.
 */
package cn.gardavio.myktv.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.gardavio.myktv.R;

public class KtvSimpleAdapter$KtvSimpleViewHolder_ViewBinding implements Unbinder {
  private KtvSimpleAdapter.KtvSimpleViewHolder target;

  /**
   * Each lookup throws if the id is missing from source or the view has a different class; the
   * quoted field name goes into that error message.
   */
  public KtvSimpleAdapter$KtvSimpleViewHolder_ViewBinding(KtvSimpleAdapter.KtvSimpleViewHolder target,
      View source) {
    this.target = target;

    target.mIvKtvCommonStar = Utils.findRequiredViewAsType(source, R.id.iv_ktv_common_star, "field 'mIvKtvCommonStar'", ImageView.class);
    target.mTvKtvCommonSong = Utils.findRequiredViewAsType(source, R.id.tv_ktv_common_song, "field 'mTvKtvCommonSong'", TextView.class);
    target.mTvKtvCommonVoiceRenew = Utils.findRequiredViewAsType(source, R.id.tv_ktv_common_voice_renew, "field 'mTvKtvCommonVoiceRenew'", TextView.class);
    target.mTvKtvCommonStarName = Utils.findRequiredViewAsType(source, R.id.tv_ktv_common_star_name, "field 'mTvKtvCommonStarName'", TextView.class);
    target.mTvKtvCommonMark = Utils.findRequiredViewAsType(source, R.id.tv_ktv_common_mark, "field 'mTvKtvCommonMark'", TextView.class);
    target.mTvKtvCommonSangNumber = Utils.findRequiredViewAsType(source, R.id.tv_ktv_common_sang_number, "field 'mTvKtvCommonSangNumber'", TextView.class);
    target.mTvKtvCommonSang = Utils.findRequiredViewAsType(source, R.id.tv_ktv_common_sang, "field 'mTvKtvCommonSang'", TextView.class);
  }

  @Override
  public void unbind() {
    KtvSimpleAdapter.KtvSimpleViewHolder target = this.target;
    // A second call finds target already null and throws, so each binding must be unbound exactly
    // once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mIvKtvCommonStar = null;
    target.mTvKtvCommonSong = null;
    target.mTvKtvCommonVoiceRenew = null;
    target.mTvKtvCommonStarName = null;
    target.mTvKtvCommonMark = null;
    target.mTvKtvCommonSangNumber = null;
    target.mTvKtvCommonSang = null;
  }
}

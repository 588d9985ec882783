/*
 * Connects LoveSuccessActivity's twenty-eight view fields to views found by id under a root view,
 * and nulls all of them on unbind. Every lookup is required: a missing id, or a view of the wrong
 * class, makes Utils.findRequiredViewAsType throw with the quoted field name in its message. The
 * default root is the activity window's decor view, so the layout must already be set when binding
 * runs.
 */
package cn.gardavio.myktv.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.gardavio.myktv.R;
import cn.gardavio.myktv.widget.CircleImageView;

public class LoveSuccessActivity_ViewBinding implements Unbinder {
  /**
   * Non-null from construction until unbind, and null after that; unbind uses this null as the
   * sign that the bindings are already cleared.
   */
  private LoveSuccessActivity target;

  public LoveSuccessActivity_ViewBinding(LoveSuccessActivity target) {
    // Delegates to the two-argument constructor with the decor view as root. If the content view
    // has not been set yet, the lookups below find nothing and throw.
    this(target, target.getWindow().getDecorView());
  }

  public LoveSuccessActivity_ViewBinding(LoveSuccessActivity target, View source) {
    // Stored before any lookup so that unbind can later find the activity whose fields it must
    // clear.
    this.target = target;

    // Each line pairs a layout id with one field and the class checked for it. The assignment
    // compiles only if the field's declared type accepts that class.
    target.mIvSuccessBack = Utils.findRequiredViewAsType(source, R.id.iv_success_back, "field 'mIvSuccessBack'", ImageView.class);
    target.mTvSuccessTitle = Utils.findRequiredViewAsType(source, R.id.tv_success_title, "field 'mTvSuccessTitle'", TextView.class);
    target.mTvSuccessTime = Utils.findRequiredViewAsType(source, R.id.tv_success_time, "field 'mTvSuccessTime'", TextView.class);
    target.mTvSuccessNote = Utils.findRequiredViewAsType(source, R.id.tv_success_note, "field 'mTvSuccessNote'", TextView.class);
    target.mTvSuccessKmoney = Utils.findRequiredViewAsType(source, R.id.tv_success_kmoney, "field 'mTvSuccessKmoney'", TextView.class);
    target.mTvCancelOkay = Utils.findRequiredViewAsType(source, R.id.tv_cancel_okay, "field 'mTvCancelOkay'", TextView.class);
    target.mTvSuccessOkay = Utils.findRequiredViewAsType(source, R.id.tv_success_okay, "field 'mTvSuccessOkay'", TextView.class);
    target.mRlySuccess = Utils.findRequiredViewAsType(source, R.id.rly_success, "field 'mRlySuccess'", RelativeLayout.class);
    target.mTvCloseOkay = Utils.findRequiredViewAsType(source, R.id.tv_close_okay, "field 'mTvCloseOkay'", TextView.class);
    target.mTvFailAgain = Utils.findRequiredViewAsType(source, R.id.tv_fail_again, "field 'mTvFailAgain'", TextView.class);
    target.mRlyFail = Utils.findRequiredViewAsType(source, R.id.rly_fail, "field 'mRlyFail'", RelativeLayout.class);
    target.mIvToHead = Utils.findRequiredViewAsType(source, R.id.iv_to_head, "field 'mIvToHead'", CircleImageView.class);
    target.mTvToFriend = Utils.findRequiredViewAsType(source, R.id.tv_to_friend, "field 'mTvToFriend'", TextView.class);
    // The class checked for this id is TextView, so any TextView subclass in the layout passes the
    // check.
    target.mEtToMessageFirst = Utils.findRequiredViewAsType(source, R.id.et_to_message_first, "field 'mEtToMessageFirst'", TextView.class);
    target.mEtToMessageSecond = Utils.findRequiredViewAsType(source, R.id.et_to_message_second, "field 'mEtToMessageSecond'", TextView.class);
    target.mTvToRefuse = Utils.findRequiredViewAsType(source, R.id.tv_to_refuse, "field 'mTvToRefuse'", TextView.class);
    target.mTvToAgree = Utils.findRequiredViewAsType(source, R.id.tv_to_agree, "field 'mTvToAgree'", TextView.class);
    target.mRlyTo = Utils.findRequiredViewAsType(source, R.id.rly_to, "field 'mRlyTo'", RelativeLayout.class);
    target.mTvFromId = Utils.findRequiredViewAsType(source, R.id.tv_from_id, "field 'mTvFromId'", TextView.class);
    // EditText is required here, so the layout must declare an EditText or a subclass of it under
    // this id.
    target.mEtFromId = Utils.findRequiredViewAsType(source, R.id.et_from_id, "field 'mEtFromId'", EditText.class);
    target.mLlyFromEdit = Utils.findRequiredViewAsType(source, R.id.lly_from_edit, "field 'mLlyFromEdit'", LinearLayout.class);
    target.mIvFromPerson = Utils.findRequiredViewAsType(source, R.id.iv_from_person, "field 'mIvFromPerson'", ImageView.class);
    target.mIvFromHouse = Utils.findRequiredViewAsType(source, R.id.iv_from_house, "field 'mIvFromHouse'", ImageView.class);
    target.mEtFromMessageFirst = Utils.findRequiredViewAsType(source, R.id.et_from_message_first, "field 'mEtFromMessageFirst'", EditText.class);
    target.mEtFromMessageSecond = Utils.findRequiredViewAsType(source, R.id.et_from_message_second, "field 'mEtFromMessageSecond'", EditText.class);
    target.mTvFromOperating = Utils.findRequiredViewAsType(source, R.id.tv_from_operating, "field 'mTvFromOperating'", TextView.class);
    target.mRlyFrom = Utils.findRequiredViewAsType(source, R.id.rly_from, "field 'mRlyFrom'", RelativeLayout.class);
    // Last lookup. If any earlier one throws, the constructor aborts, and fields already assigned
    // keep their views.
    target.mLlySuccessContent = Utils.findRequiredViewAsType(source, R.id.lly_success_content, "field 'mLlySuccessContent'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    LoveSuccessActivity target = this.target;
    // Guards against a double unbind; this.target is cleared on the first call, before any field
    // is nulled.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulls the fields in the same order they were bound. Code that reads these fields after
    // unbind gets null, so it must not run after unbinding.
    target.mIvSuccessBack = null;
    target.mTvSuccessTitle = null;
    target.mTvSuccessTime = null;
    target.mTvSuccessNote = null;
    target.mTvSuccessKmoney = null;
    target.mTvCancelOkay = null;
    target.mTvSuccessOkay = null;
    target.mRlySuccess = null;
    target.mTvCloseOkay = null;
    target.mTvFailAgain = null;
    target.mRlyFail = null;
    target.mIvToHead = null;
    target.mTvToFriend = null;
    target.mEtToMessageFirst = null;
    target.mEtToMessageSecond = null;
    target.mTvToRefuse = null;
    target.mTvToAgree = null;
    target.mRlyTo = null;
    target.mTvFromId = null;
    target.mEtFromId = null;
    target.mLlyFromEdit = null;
    target.mIvFromPerson = null;
    target.mIvFromHouse = null;
    target.mEtFromMessageFirst = null;
    target.mEtFromMessageSecond = null;
    target.mTvFromOperating = null;
    target.mRlyFrom = null;
    target.mLlySuccessContent = null;
  }
}

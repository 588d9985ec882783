/*
 * Connects WordsOfficialActivity's four view fields to their layout views by id, and clears them
 * again on unbind. The one-argument constructor searches the activity's window decor view, while
 * the two-argument one searches any given root. Utils.findRequiredViewAsType throws if an id is
 * missing or the view has another type, and it uses the quoted field name in the message.
 */
package cn.gardavio.myktv.activity;

import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.gardavio.myktv.R;

public class WordsOfficialActivity_ViewBinding implements Unbinder {
  private WordsOfficialActivity target;

  public WordsOfficialActivity_ViewBinding(WordsOfficialActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public WordsOfficialActivity_ViewBinding(WordsOfficialActivity target, View source) {
    this.target = target;

    target.mIvWordsOfficialBack = Utils.findRequiredViewAsType(source, R.id.iv_words_official_back, "field 'mIvWordsOfficialBack'", ImageView.class);
    target.mTvWordsOfficialIgnore = Utils.findRequiredViewAsType(source, R.id.tv_words_official_ignore, "field 'mTvWordsOfficialIgnore'", TextView.class);
    target.mRcView = Utils.findRequiredViewAsType(source, R.id.rc_view, "field 'mRcView'", RecyclerView.class);
    target.mSwipeRefresh = Utils.findRequiredViewAsType(source, R.id.swipe_refresh, "field 'mSwipeRefresh'", SwipeRefreshLayout.class);
  }

  @Override
  public void unbind() {
    WordsOfficialActivity target = this.target;
    // unbind works once; a second call throws because the first set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mIvWordsOfficialBack = null;
    target.mTvWordsOfficialIgnore = null;
    target.mRcView = null;
    target.mSwipeRefresh = null;
  }
}

/*
 * Shows the signed-in user's system messages in a pull-to-refresh list and lets the user delete
 * one message or all of them. onCreate reads the user id from preferences, attaches a
 * GetMessagePresenter and asks it for messages. The presenter reports back through the
 * IGetMessageView callbacks getMessage, deleteSystemMessage, onRequestStart and onFailure. mList
 * is the same list WordsAdapter displays, so each change to it is followed by
 * notifyDataSetChanged. mPositionDelete records which row a pending delete targets, which lets the
 * delete callback tell a single delete from the ignore-all request.
 */
package cn.gardavio.myktv.activity;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.KeyEvent;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;

import cn.gardavio.myktv.R;
import cn.gardavio.myktv.adapter.WordsAdapter;
import cn.gardavio.myktv.base.BaseActivity;
import cn.gardavio.myktv.mvp.entity.DeleteSystemMsgReturnBean;
import cn.gardavio.myktv.mvp.entity.MessageSystemReturnBean;
import cn.gardavio.myktv.mvp.presnenters.handlers.IGetMessageView;
import cn.gardavio.myktv.mvp.presnenters.impl.GetMessagePresenter;
import cn.gardavio.myktv.utils.PreferencesUtils;
import cn.gardavio.myktv.utils.ScreenUtil;
import cn.gardavio.myktv.utils.ToastUtils;
import cn.gardavio.myktv.widget.SpaceItemDecorationBottom;

import java.util.ArrayList;
import java.util.List;

/**
 * 系统消息
 */
public class WordsOfficialActivity extends BaseActivity implements View.OnClickListener,
 IGetMessageView, SwipeRefreshLayout.OnRefreshListener {


  private static final String TAG = "2425";

  ImageView mIvWordsOfficialBack;
  TextView mTvWordsOfficialIgnore;
  RecyclerView mRcView;
  SwipeRefreshLayout mSwipeRefresh;

  private List<MessageSystemReturnBean> mList = new ArrayList<>();
  private WordsAdapter mWordsAdapter;
  /**
   * -1 means no single-row delete is pending; any other value is the index in mList whose removal
   * waits for the server reply.
   */
  private int mPositionDelete = -1;
  private int userId;
  private GetMessagePresenter mGetMessagePresenter;

  @Override
  protected void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    setContentView(R.layout.activity_words_official);

    // Fills the four view fields through WordsOfficialActivity_ViewBinding; it must run after
    // setContentView so the views exist, and before initView uses them.
    ButterKnife.bind(this);

    userId = PreferencesUtils.getInt(this, "ID");
    //接口出入口
    mGetMessagePresenter = new GetMessagePresenter();
    //绑定
    mGetMessagePresenter.onViewAttached(this);
    //加载系统消息
    mGetMessagePresenter.getMessage(userId);

    initView();
  }

  private void initView() {
    mIvWordsOfficialBack.setOnClickListener(this);
    mTvWordsOfficialIgnore.setOnClickListener(this);

    LinearLayoutManager manager = new LinearLayoutManager(this);
    manager.setOrientation(RecyclerView.VERTICAL);
    mRcView.setLayoutManager(manager);
    // Adds a 10 dp gap below each row, converted to pixels for this screen.
    mRcView.addItemDecoration(new SpaceItemDecorationBottom(ScreenUtil.dp2px(this, 10f)));
    mWordsAdapter = new WordsAdapter(this, mList);
    mRcView.setAdapter(mWordsAdapter);

    //设置下拉刷新进度的颜色
    mSwipeRefresh.setColorSchemeResources(R.color.red, R.color.lawngreen, R.color.yellow, R.color.orange);
    mSwipeRefresh.setOnRefreshListener(WordsOfficialActivity.this);

    mWordsAdapter.setOnWordsOfficialListener(new WordsAdapter.OnWordsOfficialListener() {
      @Override
      public void deleteMessage(int position) {
        mPositionDelete = position;
        // The index is stored before the request so deleteSystemMessage can remove that row once
        // the server replies; for example, deleting row 1 of three leaves two rows and resets the
        // index to -1.
        mGetMessagePresenter.deleteSystemMessage(userId, mList.get(position).mId);
      }
    });
  }

  @Override
  public void onClick(View v) {
    if (v.getId() == R.id.iv_words_official_back) {
      goToBack();
    }

    if (v.getId() == R.id.tv_words_official_ignore) {
      // Id 0 is sent with mPositionDelete still at -1, so the reply clears the whole list.
      mGetMessagePresenter.deleteSystemMessage(userId, 0);
    }
  }

  @Override
  protected void onDestroy() {
    super.onDestroy();
    if (mGetMessagePresenter != null) {
      mGetMessagePresenter.onViewDetached();
    }
  }

  private void goToBack() {
    Intent intent = new Intent();
    intent.putExtra("", 1);
    setResult(12000, intent);
    finish();
  }

//返回键
  @Override
  public boolean onKeyDown(int keyCode, KeyEvent event) {
    // Only the first press is handled here (repeat count 0), so holding the key does not call
    // goToBack again, and super is skipped for that press.
    if (keyCode == KeyEvent.KEYCODE_BACK && event.getRepeatCount() == 0) {
      goToBack();
      return false;
    }
    return super.onKeyDown(keyCode, event);
  }

  /**
   * 系统消息
   *
   * @param list
   */
  @Override
  public void getMessage(List<MessageSystemReturnBean> list) {
    loadingDismiss();
    if (list != null && list.size() > 0) {
      // New items are appended rather than replacing the old ones; onRefresh empties mList first
      // so a reload does not show rows twice.
      mList.addAll(list);
      mWordsAdapter.notifyDataSetChanged();
    } else {
      ToastUtils.showShort(this, "暂时没有系统消息");
    }
  }

  /**
   * 删除系统消息
   *
   * @param bean
   */
  @Override
  public void deleteSystemMessage(DeleteSystemMsgReturnBean bean) {
    loadingDismiss();
    // A pending index means a single-row delete; otherwise the reply belongs to the ignore-all
    // request and every row is removed.
    if (mPositionDelete != -1) {
      mList.remove(mPositionDelete);
      mWordsAdapter.notifyDataSetChanged();
      mPositionDelete = -1;
    } else {
      mList.clear();
      mWordsAdapter.notifyDataSetChanged();
    }
  }

  @Override
  public void onRequestStart() {
    loadingShow();
  }

  @Override
  public void onFailure(Throwable e) {
    loadingDismiss();
    // Clearing the pending index stops a later ignore-all reply from being taken as a single-row
    // delete of an old index.
    mPositionDelete = -1;
    String message = e.getMessage();
    if ("登录已失效,请重新登录.".equals(message)) {
      goToLogining();
    } else if (message == null || message.contains("No address associated with hostname")) {
      ToastUtils.showShort(this, "网络异常,请检查您的网络!");
    } else {
      ToastUtils.showShort(this, message);
    }
  }

  @Override
  public void onRefresh() {
    //模拟停止刷新
    mSwipeRefresh.setRefreshing(false);
    // The spinner is stopped at once rather than when data arrives, and the list is emptied before
    // the reload because getMessage appends.
    mList.clear();
    mWordsAdapter.notifyDataSetChanged();
    mGetMessagePresenter.getMessage(userId);
  }

}

/*
 * Lets the user search for users and rooms by nickname or ID, shows past searches in a drop-down
 * popup, and switches the result list between a user tab and a room tab. A search trims the input,
 * saves it to local history through MyOperatingHelper, and then asks GetUserAndRoomPresenter for
 * results. The presenter answers through onRequestStart, getUserAndRoom or onFailure. Results are
 * kept in mListUser and mListRoom, and update copies one of them into mList, the list the adapter
 * shares, based on mTabIndex. The presenter is attached in onCreate and detached in onDestroy,
 * which also cancels pending handler work and closes the popup.
 */
package cn.gardavio.myktv.activity;

import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.os.Handler;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import cn.gardavio.myktv.R;
import cn.gardavio.myktv.adapter.SearchUserRoomAdapter;
import cn.gardavio.myktv.base.BaseActivity;
import cn.gardavio.myktv.mvp.entity.GetUserAndRoomReturnBean;
import cn.gardavio.myktv.mvp.entity.GetUserRoomReturnBean;
import cn.gardavio.myktv.mvp.entity.UsersRoomBean;
import cn.gardavio.myktv.mvp.presnenters.handlers.IGetUserAndRoomView;
import cn.gardavio.myktv.mvp.presnenters.impl.GetUserAndRoomPresenter;
import cn.gardavio.myktv.sqlite.MyOperatingHelper;
import cn.gardavio.myktv.utils.ScreenUtil;
import cn.gardavio.myktv.utils.ToastUtils;
import cn.gardavio.myktv.widget.ClearEditText;
import cn.gardavio.myktv.widget.SpaceItemDecorationBottom;
import cn.gardavio.myktv.widget.WrapContentLinearLayoutManager;
import cn.gardavio.myktv.widget.XCFlowLayout;

import com.zyyoona7.lib.EasyPopup;

import java.util.ArrayList;
import java.util.List;

/**
 * 搜索界面
 */
public class SearchUserRoomActivity extends BaseActivity implements View.OnClickListener, IGetUserAndRoomView {
    private static final String TAG = "2425";

    /**
     * These views are assigned by ButterKnife.bind in onCreate, so they are null before that call;
     * they stay non-private because the binding class in this package sets them directly.
     */
    TextView mIvCancel;
    ImageView mIvSearch;
    TextView mTvUser;
    TextView mTvRoom;
    RecyclerView mRcView;
    RelativeLayout mRlySearch;
    ClearEditText mEtUserRoom;
    LinearLayout mLlySearch;

    private XCFlowLayout mFlySearch; //历史搜索记录布局容器
    private ImageView mIvDelete;
    private SearchUserRoomAdapter mSearchUserRoomAdapter;
    /**
     * This is the same list instance given to the adapter; it is only cleared and refilled, never
     * replaced, so the adapter always sees the current contents.
     */
    private List<UsersRoomBean> mList = new ArrayList<>();
    /**
     * 0 means the user tab and 1 the room tab; both update and the item click listener read it.
     */
    private int mTabIndex = 0;//tab索引
    /**
     * These hold the full results of the last search that found anything, so switching tabs can
     * refill mList without a new request.
     */
    private List<UsersRoomBean> mListUser = new ArrayList<>();
    private List<UsersRoomBean> mListRoom = new ArrayList<>();
    /**
     * This is the last history popup built by show; tag clicks and onDestroy dismiss it.
     */
    private EasyPopup mPopup;

    private GetUserAndRoomPresenter mGetUserAndRoomPresenter;

    /**
     * The delayed history task is posted here so onDestroy can remove it if the screen closes
     * first.
     */
    private final Handler mHandler = new Handler();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_search);
        ButterKnife.bind(this);

        mGetUserAndRoomPresenter = new GetUserAndRoomPresenter();
        // The presenter is attached before any search can start, so its callbacks reach this
        // activity through IGetUserAndRoomView.
        mGetUserAndRoomPresenter.onViewAttached(this);

        // initView uses the views that ButterKnife.bind assigned above, so it must run after that
        // call.
        initView();
        initEvent();
    }

    /**
     * 初始化控件
     */
    private void initView() {
        //设置进入即弹出输入
        mEtUserRoom.setFocusable(true);
        // The edit text takes focus at once so typing can start on entry.
        mEtUserRoom.setFocusableInTouchMode(true);
        mEtUserRoom.requestFocus();

        mIvCancel.setOnClickListener(this);
        mTvUser.setOnClickListener(this);
        mTvRoom.setOnClickListener(this);
        mIvSearch.setOnClickListener(this);

        // Both counts start at zero; getUserAndRoom rewrites them with the sizes of the results.
        mTvUser.setText("用户(0)");
        mTvRoom.setText("房间(0)");

        // The user tab starts selected, matching the initial mTabIndex of 0.
        mTvUser.setSelected(true);
        mTvRoom.setSelected(false);

        WrapContentLinearLayoutManager manager = new WrapContentLinearLayoutManager(this);
        manager.setOrientation(LinearLayoutManager.VERTICAL);
        mRcView.setLayoutManager(manager);
        // Adds a 12 dp gap, converted to pixels, below each item.
        mRcView.addItemDecoration(new SpaceItemDecorationBottom(ScreenUtil.dp2px(this, 12f)));
        mSearchUserRoomAdapter = new SearchUserRoomAdapter(SearchUserRoomActivity.this, mList);
        mRcView.setAdapter(mSearchUserRoomAdapter);

        mSearchUserRoomAdapter.setOnGotoUserListener(new SearchUserRoomAdapter.OnGotoUserListener() {
            @Override
            public void goToUser(UsersRoomBean bean) {
                // Where a result click leads depends on the tab shown. Tab 0 opens the user page
                // with the bean id; any other value opens the room screen with id, name and
                // picture.
                if (mTabIndex == 0) {
                    Intent intent = new Intent(SearchUserRoomActivity.this, HerHomeActivity.class);
                    intent.putExtra("VIEWED_USER_ID", bean.mId);
                    startActivity(intent);
                } else {
                    Intent intent = new Intent(SearchUserRoomActivity.this, HouseSangActivity.class);
                    intent.putExtra("CHANNEL_ID", bean.mId);
                    intent.putExtra("CHANNEL_NAME", bean.mName);
                    intent.putExtra("CHANNEL_PICTURE", bean.mPicture);
                    startActivity(intent);
                }
            }
        });

    }

    /**
     * 设置事件
     */
    private void initEvent() {
        mEtUserRoom.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView view, int actionId, KeyEvent event) {
                // Only the keyboard's search action starts a search. Returning false leaves the
                // event to the default editor handling as well.
                if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                    searchUserRoom();
                }
                return false;
            }
        });

        // History is shown 600 ms after setup and anchored below the search bar. Running it on
        // mHandler lets onDestroy cancel it.
        mHandler.postDelayed(new Runnable() {
            @Override
            public void run() {
                showHistory();
            }
        }, 600);

    }

    /**
     * 显示搜索历史
     */
    private void showHistory() {
        // The popup only appears when at least one stored entry exists; an empty history shows
        // nothing.
        List<GetUserRoomReturnBean> list = MyOperatingHelper.newInstance().searchDatabaseUserRoom(this);
        if (list.size() > 0) {
            show(list);
        }
    }

    /**
     * 搜索
     */
    private void searchUserRoom() {
        String searchTxt = mEtUserRoom.getText().toString();
        // Input made only of spaces counts as empty. For example, "  " trims to "" and shows the
        // toast, while " ab " searches for "ab".
        if (TextUtils.isEmpty(searchTxt) || TextUtils.isEmpty(searchTxt.trim())) {
            ToastUtils.showShort(this, "请输入需要搜索的昵称/ID号");
        } else {
            searchItem(searchTxt.trim());
        }
    }

    /**
     * 搜索数据
     */
    private void searchItem(String searchTxt) {
        //数据库存储
        MyOperatingHelper.newInstance().insertDatabaseUserRoom(this,searchTxt);

        //联网查询
        mGetUserAndRoomPresenter.getUserAndRoom(searchTxt);

    }

    /**
     * The parameter mList hides the field of the same name, so in this method and its listeners
     * mList is the history list, not the adapter's result list. Each call inflates a new layout
     * and replaces mPopup.
     */
    private void show(List<GetUserRoomReturnBean> mList) {
        View inflate = LayoutInflater.from(SearchUserRoomActivity.this).inflate(R.layout.pop_search_more, null);
        mIvDelete = (ImageView) inflate.findViewById(R.id.iv_delete);
        mFlySearch = (XCFlowLayout) inflate.findViewById(R.id.fly_search);
        if (mFlySearch != null) {
            mFlySearch.removeAllViews();//须先清空容器
        }

        // One layout-params object is shared by every tag. Its margins are in pixels: 10 on the
        // left and right, 5 on the top and bottom.
        ViewGroup.LayoutParams lp = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        ((ViewGroup.MarginLayoutParams) lp).setMargins(10, 5, 10, 5);
        if (mList != null && mList.size() > 0) {
            for (int i = 0; i < mList.size(); i++) {
                TextView view = new TextView(SearchUserRoomActivity.this);
                view.setText(mList.get(i).userRoomName);
                view.setPadding(5, 5, 5, 5);
                view.setTextSize(12);
                view.setTextColor(getResources().getColor(R.color.black_282828));
                view.setBackground(getResources().getDrawable(R.drawable.shape_gray_f2_radius_5));
                view.setSingleLine(true);
                view.setLayoutParams(lp);
                // The loop index is copied into a final local so the anonymous listener can
                // capture it.
                final int finalI = i;
                view.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // A tag tap closes the popup, puts the tag text in the box with the cursor
                        // at the end, and searches that stored name. It goes straight to
                        // searchItem, skipping the empty check, and stores the name in history
                        // again.
                        if (mPopup != null && mPopup.isShowing()) {
                            mPopup.dismiss();
                        }
                        mEtUserRoom.setText(((TextView) v).getText().toString());
                        int position = mEtUserRoom.length();
                        mEtUserRoom.setSelection(position);
                        //发起搜索请求
                        searchItem(mList.get(finalI).userRoomName);
                    }
                });
                mFlySearch.addView(view, lp);
            }
        }
        // Deleting removes the tags from the open popup and clears all stored history, but the
        // popup stays open.
        mIvDelete.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mFlySearch.removeAllViews();//须先清空容器
                //清空搜索记录
                MyOperatingHelper.newInstance().deleteAllDatabaseUserRoom(SearchUserRoomActivity.this);
            }
        });

        // The popup takes no focus but can be closed by touching outside it. Its height comes from
        // the dp_250 dimension, it fills the parent's width, and its background is transparent.
        mPopup = new EasyPopup(SearchUserRoomActivity.this)
                .setContentView(inflate)
                .setFocusable(false)
                .setFocusAndOutsideEnable(true) //是否允许点击 PopupWindow 之外的地方消失
                .setHeight((int) getResources().getDimension(R.dimen.dp_250))
                .setWidth(ViewGroup.LayoutParams.MATCH_PARENT)
                .setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT))
                .createPopup();

        // The popup drops directly below the search bar with no offset.
        mPopup.showAsDropDown(mRlySearch, 0, 0);
    }

    @Override
    public void onClick(View view) {
        // The search icon runs the same checks as the keyboard action. The tab cases change the
        // selected state and reload the list from the kept results, with no new request.
        switch (view.getId()) {
            case R.id.iv_cancel:
                finish();
                break;
            case R.id.iv_search:
                searchUserRoom();
                break;
            case R.id.tv_user:
                mTvUser.setSelected(true);
                mTvRoom.setSelected(false);
                mTabIndex = 0;
                update(mTabIndex);
                break;
            case R.id.tv_room:
                mTvUser.setSelected(false);
                mTvRoom.setSelected(true);
                mTabIndex = 1;
                update(mTabIndex);
                break;
            default:

                break;
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Removes the pending history task so it cannot build a popup after the activity is
        // destroyed.
        mHandler.removeCallbacksAndMessages(null);
        if (mPopup != null) {
            mPopup.dismiss();
        }
        if (mGetUserAndRoomPresenter != null) {
            // This pairs with onViewAttached in onCreate.
            mGetUserAndRoomPresenter.onViewDetached();
        }
    }

    /**
     * 更新列表
     */
    private void update(int tabIndex) {
        // The shared list is cleared first, then refilled from the kept user list (index 0) or
        // room list (index 1) before the adapter is notified.
        mList.clear();
        if (tabIndex == 0) {
            mList.addAll(mListUser);
            mSearchUserRoomAdapter.notifyDataSetChanged();
        } else if (tabIndex == 1) {
            mList.addAll(mListRoom);
            mSearchUserRoomAdapter.notifyDataSetChanged();
        }
    }

    //更新数据
    @Override
    public void getUserAndRoom(GetUserAndRoomReturnBean getUserAndRoomReturnBean) {
        // Closes the loading view shown by onRequestStart.
        loadingDismiss();

        // When both lists are empty, only a toast is shown, and the previous counts and results
        // stay on screen.
        if (getUserAndRoomReturnBean.mUsers.size() == 0
                && getUserAndRoomReturnBean.mRooms.size() == 0) {
            ToastUtils.showShort(this, "没有找到相关房间或用户");
        } else {

            // Otherwise both kept lists are replaced. For example, 3 users and 0 rooms give the
            // labels "用户(3)" and "房间(0)", and the room tab becomes empty.
            mListUser.clear();
            mListRoom.clear();

            //处理数据  用户
            if (getUserAndRoomReturnBean.mUsers.size() > 0) {
                mTvUser.setText("用户(" + getUserAndRoomReturnBean.mUsers.size() + ")");
                mListUser.addAll(getUserAndRoomReturnBean.mUsers);
            } else {
                mTvUser.setText("用户(" + 0 + ")");
            }
            //处理数据  房间
            if (getUserAndRoomReturnBean.mRooms.size() > 0) {
                mTvRoom.setText("房间(" + getUserAndRoomReturnBean.mRooms.size() + ")");
                mListRoom.addAll(getUserAndRoomReturnBean.mRooms);
            } else {
                mTvRoom.setText("房间(" + 0 + ")");
            }
            // Refreshes whichever tab is currently selected, so new results never switch tabs.
            update(mTabIndex);
        }
    }

    @Override
    public void onRequestStart() {
        loadingShow();
    }

    @Override
    public void onFailure(Throwable throwable) {
        // An exact session-expired message leads to login. A null message or a host-lookup failure
        // shows a generic network toast. Any other message is shown as it is.
        loadingDismiss();
        String message = throwable.getMessage();
        if ("登录已失效,请重新登录.".equals(message)) {
            goToLogining();
        } else if (message == null || message.contains("No address associated with hostname")) {
            ToastUtils.showShort(this, "网络异常,请检查您的网络!");
        } else {
            ToastUtils.showShort(this, throwable.getMessage());
        }
    }
}

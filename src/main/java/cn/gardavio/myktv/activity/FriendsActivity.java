/*
 * Shows the signed-in user's friends, followed users and fans as three pager pages, switched by a
 * radio group whose labels carry counts such as "好友(5)". The counts and the starting tab come from
 * the launching intent. The tab index mType is shared by the radio listener, the search box and
 * the search callback. A search sends the trimmed text, plus a type code derived from mType, to
 * GetNoticeSearchPresenter, which answers through getNoticeSearch, onRequestStart and onFailure;
 * results go to the current tab's fragment. Count changes arrive through changeTotalNumber or an
 * EventBus event and are added to numbers parsed back out of the labels.
 */
package cn.gardavio.myktv.activity;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import butterknife.ButterKnife;

import cn.gardavio.myktv.R;
import cn.gardavio.myktv.adapter.FragmentCommonAdapter;
import cn.gardavio.myktv.base.BaseActivity;
import cn.gardavio.myktv.fragment.FriendsAttentionFragment;
import cn.gardavio.myktv.fragment.FriendsFanFragment;
import cn.gardavio.myktv.fragment.FriendsGreatFragment;
import cn.gardavio.myktv.mvp.entity.EventFriendTotalBean;
import cn.gardavio.myktv.mvp.entity.GetNoticeReturnBean;
import cn.gardavio.myktv.mvp.presnenters.handlers.IGetNoticeSearchView;
import cn.gardavio.myktv.mvp.presnenters.impl.GetNoticeSearchPresenter;
import cn.gardavio.myktv.utils.PreferencesUtils;
import cn.gardavio.myktv.utils.ToastUtils;
import cn.gardavio.myktv.widget.NoPreloadViewPager;
import cn.gardavio.myktv.widget.NoPreloadViewPagerSlide;

import java.util.ArrayList;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 好友
 */

public class FriendsActivity extends BaseActivity implements IGetNoticeSearchView{
    /**
     * These view fields are package-private and are filled when ButterKnife.bind runs, so they are
     * null before that call in onCreate.
     */
    TextView mTvFriends;
    ImageView mIvSearch;
    EditText mEtFriends;
    LinearLayout mLlySearch;
    ImageView mIvAdd;
    RadioButton mRbtFriends;
    RadioButton mRbtAttentions;
    RadioButton mRbtFans;
    RadioGroup mRgFriends;
    NoPreloadViewPagerSlide mViewpager;
    private FriendsGreatFragment mFriendsGreatFragment;
    private FriendsAttentionFragment mFriendsAttentionFragment;
    private FriendsFanFragment mFriendsFanFragment;
    /**
     * Holds the three page fragments in tab order 0, 1, 2; getNoticeSearch casts entries by that
     * index, so the order must match mType.
     */
    private ArrayList<Object> mList = new ArrayList<>();
    private FragmentCommonAdapter mFragmentCommonAdapter;
    private GetNoticeSearchPresenter mGetNoticeSearchPresenter;
    /**
     * Signed-in user id read from preferences under "ID" and sent with every search.
     */
    private int userId;
    /**
     * Neither page nor pageNum is changed anywhere in this class, so every search asks for the
     * first page of 8 items.
     */
    private int page = 1;//网络请求 页面  默认 1
    private int pageNum = 8;//网络请求 条数  默认 8
    /**
     * These counts come from the intent and only build the initial labels; later changes live in
     * the label text, not in these fields.
     */
    private int mFriends = 0;
    private int mAttentions = 0;
    private int mFans = 0;
    private int mType = 0;//0---好友，1---关注好友，2---粉丝

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_friends);
        ButterKnife.bind(this);

        // The title text acts as the back control and closes the screen.
        mTvFriends.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });

        mGetNoticeSearchPresenter = new GetNoticeSearchPresenter();
        mGetNoticeSearchPresenter.onViewAttached(this);

        userId = PreferencesUtils.getInt(this, "ID");
        mFriends = getIntent().getIntExtra("FRIENDS_FRIENDS_NUMBER", 0);
        mAttentions = getIntent().getIntExtra("FRIENDS_ATTENTIONS_NUMBER", 0);
        mFans = getIntent().getIntExtra("FRIENDS_FANS_NUMBER", 0);
        String mFriends2 = getIntent().getStringExtra("FRIENDS");
        setTitleContent(mFriends, mAttentions, mFans);
        // This must run before initView, which opens the pager at mType. It must also run before
        // initEvent, so this setChecked does not reach the checked-change listener; the pager is
        // positioned directly instead.
        setFriendsChecked(mFriends2);
        // Registers handleEvent for EventFriendTotalBean posts; it is unregistered in onDestroy.
        EventBus.getDefault().register(this);
        initView();
        initEvent();
    }

    /**
     * 设置 中心-我的好友  title中  好友，关注数量
     *
     * @param mFriends    好友数量
     * @param mAttentions 关注数量
     * @param mFans       粉丝数量
     */
    private void setTitleContent(int mFriends, int mAttentions, int mFans) {
        // Each label is a two-character word, an opening parenthesis, the number and a closing
        // parenthesis. changeTotalNumber and handleEvent rely on that prefix being exactly 3
        // characters.
        mRbtFriends.setText("好友" + "(" + mFriends + ")");
        mRbtAttentions.setText("关注" + "(" + mAttentions + ")");
        mRbtFans.setText("粉丝" + "(" + mFans + ")");
    }

    /**
     * 根据 点击不同type  初始化 不同的Checked 状态
     *
     * @param mFriends 类型
     */
    private void setFriendsChecked(String mFriends) {
        // "FRIENDS_FRIENDS" selects tab 0 and "FRIENDS_ATTENTIONS" selects tab 1; any other value
        // selects the fans tab, 2.
        if (mFriends.equals("FRIENDS_FRIENDS")) {
            mRbtFriends.setChecked(true);
            mType = 0;
        } else if (mFriends.equals("FRIENDS_ATTENTIONS")) {
            mRbtAttentions.setChecked(true);
            mType = 1;
        } else {
            mRbtFans.setChecked(true);
            mType = 2;
        }
    }

    private void initView() {
        mFriendsGreatFragment = FriendsGreatFragment.newInstance();
        mFriendsAttentionFragment = FriendsAttentionFragment.newInstance();
        mFriendsFanFragment = FriendsFanFragment.newInstance();
        mList.add(mFriendsGreatFragment);
        mList.add(mFriendsAttentionFragment);
        mList.add(mFriendsFanFragment);
        // The adapter receives mList, so the order in which fragments were added here is the page
        // order.
        mFragmentCommonAdapter = new FragmentCommonAdapter(getSupportFragmentManager(), mList);
        mViewpager.setAdapter(mFragmentCommonAdapter);
        //setCurrentItem   true：点击切换有页面切换动画    false：点击切换无页面切换动画
        //默认加载mType位置page
        mViewpager.setCurrentItem(mType, false);
        //设置 缓存页数
        mViewpager.setOffscreenPageLimit(mList.size());
    }

    /**
     * @param mFriend    增加 "好友"     数量
     * @param mAttention 增加 "关注好友"  数量
     * @param mFan       增加 "粉丝数量"  数量
     */
    public void changeTotalNumber(int mFriend,int mAttention, int mFan) {
        String textF = mRbtFriends.getText().toString();
        String textA = mRbtAttentions.getText().toString();
        String textFa = mRbtFans.getText().toString();

        // Reads the current counts back from the labels. For "好友(12)", of length 6, substring(3,
        // 5) gives "12", so calling with (1, 0, 0) relabels it "好友(13)". Negative arguments lower
        // the counts the same way.
        int friendsNum = Integer.parseInt(textF.substring(3, textF.length() - 1));
        int attentionNum = Integer.parseInt(textA.substring(3, textA.length() - 1));
        int fanNum = Integer.parseInt(textFa.substring(3, textFa.length() - 1));
        setTitleContent(friendsNum + mFriend, attentionNum + mAttention, fanNum + mFan);
    }

    private void initEvent() {
        mIvSearch.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                goToSearch();
            }
        });

        // Keeps the pager page and mType in step with the checked radio button.
        mRgFriends.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId) {
                switch (checkedId) {
                    case R.id.rbt_friends:
                        mViewpager.setCurrentItem(0);
                        mType = 0;//0---好友，1---关注好友，2---粉丝
                        break;
                    case R.id.rbt_attentions:
                        mViewpager.setCurrentItem(1);
                        mType = 1;
                        break;
                    case R.id.rbt_fans:
                        mViewpager.setCurrentItem(2);
                        mType = 2;
                        break;
                }
            }
        });
        // The keyboard's search action triggers the same search as the icon; returning false lets
        // the default handling run as well.
        mEtFriends.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                    goToSearch();
                }
                return false;
            }
        });
        // The page-change callbacks are empty, so only the radio group updates mType.
        mViewpager.setOnPageChangeListener(new NoPreloadViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {

            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });
    }

    /**
     * 网络请求 查找好友
     */
    private void goToSearch() {
        String str = mEtFriends.getText().toString();
        // Null, empty and whitespace-only input gets a toast and sends no request.
        if (!TextUtils.isEmpty(str) && !TextUtils.isEmpty(str.trim())) {
            String searchText = str.trim();
            // Maps the tab index to the request's type code: tab 0 sends 1, tab 1 sends 3, tab 2
            // sends 2, so the codes differ from the tab indices.
            int type;
            if (mType == 0) {
                type = 1;//搜索 好友     特有参数
            } else if (mType == 1) {
                type = 3;//搜索 关注好友               特有参数
            } else {
                type = 2;//搜索 fans                 特有参数
            }
            mGetNoticeSearchPresenter.getNoticeSearch(userId, type, searchText, page, pageNum);
        } else {
            ToastUtils.showShort(this, "搜索内容 空了 ....");
        }
    }

    /**
     * Runs on the main thread because it writes to views. It adds the event's three deltas to the
     * counts parsed from the labels, exactly as changeTotalNumber does.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void handleEvent(EventFriendTotalBean event) {
        String textF = mRbtFriends.getText().toString();
        String textA = mRbtAttentions.getText().toString();
        String textFa = mRbtFans.getText().toString();

        int friendsNum = Integer.parseInt(textF.substring(3, textF.length() - 1));
        int attentionNum = Integer.parseInt(textA.substring(3, textA.length() - 1));
        int fanNum = Integer.parseInt(textFa.substring(3, textFa.length() - 1));
        setTitleContent(friendsNum + event.mFriendNum, attentionNum + event.mAttentionNum, fanNum + event.mFanNum);
    }

    @Override
    protected void onDestroy() {
        EventBus.getDefault().unregister(this);
        super.onDestroy();
        // Detaches this view from the presenter attached in onCreate.
        if (mGetNoticeSearchPresenter != null) {
            mGetNoticeSearchPresenter.onViewDetached();
        }
        EventBus.getDefault().unregister(this);
    }

    /**
     * 搜索好友，关注好友，粉丝
     */
    @Override
    public void getNoticeSearch(GetNoticeReturnBean bean) {
        // Hides the loading indicator that onRequestStart showed.
        loadingDismiss();
        if (bean != null && bean.mList != null && bean.mList.size() > 0) {
            // mType is read when the response arrives, so the result goes to the fragment of the
            // tab selected at that moment; the cast relies on the order of mList.
            if (mType == 0) {
                ((FriendsGreatFragment) mList.get(0)).friend(bean);
            } else if (mType == 1) {
                ((FriendsAttentionFragment) mList.get(1)).attention(bean);
            } else {
                ((FriendsFanFragment) mList.get(2)).fan(bean);
            }
        } else {
            // A null bean, a null list or an empty list all end here with a toast naming the
            // current tab.
            String contentType;
            if (mType == 0) {
                contentType = "没有搜索出 好友 ....";
            } else if (mType == 1) {
                contentType = "没有搜索出 关注好友 ....";
            } else {
                contentType = "没有搜索出 粉丝 ....";
            }
            ToastUtils.showShort(this, contentType);
        }
    }

    @Override
    public void onRequestStart() {
        // The presenter calls this as a request begins; getNoticeSearch and onFailure each dismiss
        // the indicator again.
        loadingShow();
    }

    @Override
    public void onFailure(Throwable t) {
        loadingDismiss();
        // An exact message match means the session ended and sends the user to log in. A
        // host-lookup failure becomes a network toast. Anything else shows the message, or the
        // throwable's text when the message is null.
        if ("登录已失效,请重新登录.".equals(t.getMessage())) {
            goToLogining();
        } else if (t.getMessage() != null && t.getMessage().contains("No address associated with hostname")) {
            ToastUtils.showShort(this, "网络异常,请检查您的网络!");
        } else {
            ToastUtils.showShort(this, t.getMessage() != null ? t.getMessage() : t.toString());
        }
    }
}

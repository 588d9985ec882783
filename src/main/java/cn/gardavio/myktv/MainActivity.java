package cn.gardavio.myktv;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;
import android.support.v4.content.ContextCompat;
import android.view.View;
import android.widget.TextView;

import cn.gardavio.myktv.base.BaseActivity;
import cn.gardavio.myktv.fragment.HouseFragment;
import cn.gardavio.myktv.fragment.MeFragment;
import cn.gardavio.myktv.fragment.WordsFragment;
import cn.gardavio.myktv.mvp.entity.EventWordsOvalBean;
import cn.gardavio.myktv.tab.CustomTabEntity;
import cn.gardavio.myktv.tab.OnTabSelectListener;

import com.netease.nimlib.sdk.NIMClient;
import com.netease.nimlib.sdk.Observer;
import com.netease.nimlib.sdk.RequestCallbackWrapper;
import com.netease.nimlib.sdk.msg.MsgService;
import com.netease.nimlib.sdk.msg.MsgServiceObserve;
import com.netease.nimlib.sdk.msg.model.RecentContact;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 主界面: the hall, messages and me tabs at the bottom, each showing its fragment above. The
 * messages tab carries the number of unread private messages.
 */
public class MainActivity extends BaseActivity implements OnTabSelectListener {

    private static final String TAG_TAB = "MAIN_TAB_";
    /**
     * Tab views in tab order: 0 hall, 1 messages, 2 me.
     */
    private static final int[] TAB_IDS = {R.id.tv_main_house, R.id.tv_main_words, R.id.tv_main_me};

    private List<CustomTabEntity> mTabEntities = new ArrayList<>();
    private TextView[] mTabViews = new TextView[TAB_IDS.length];
    private TextView mTvMainWordsBadge;
    /**
     * The tab shown, -1 before the first one is.
     */
    private int mCurrentTab = -1;
    /**
     * Unread private messages over all recent contacts.
     */
    private int mUnreadNum = 0;

    private Observer<List<RecentContact>> mRecentContactObserver = new Observer<List<RecentContact>>() {
        @Override
        public void onEvent(List<RecentContact> recentContacts) {
            loadUnread();
        }
    };

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);
        mTvMainWordsBadge = (TextView) findViewById(R.id.tv_main_words_badge);
        mTabEntities.add(new TabEntity("大厅", R.drawable.ph_tab_on, R.drawable.ph_tab_off));
        mTabEntities.add(new TabEntity("消息", R.drawable.ph_tab_on, R.drawable.ph_tab_off));
        mTabEntities.add(new TabEntity("我的", R.drawable.ph_tab_on, R.drawable.ph_tab_off));
        for (int i = 0; i < TAB_IDS.length; i++) {
            final int position = i;
            mTabViews[i] = (TextView) findViewById(TAB_IDS[i]);
            mTabViews[i].setText(mTabEntities.get(i).getTabTitle());
            mTabViews[i].setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (position == mCurrentTab) {
                        onTabReselect(position);
                    } else {
                        onTabSelect(position);
                    }
                }
            });
        }
        EventBus.getDefault().register(this);
        NIMClient.getService(MsgServiceObserve.class).observeRecentContact(mRecentContactObserver, true);
        loadUnread();
        // After a restart the fragment manager has brought the pages back, the shown one included.
        onTabSelect(savedInstanceState == null ? 0 : savedInstanceState.getInt(TAG_TAB, 0));
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        outState.putInt(TAG_TAB, mCurrentTab);
    }

    @Override
    protected void onDestroy() {
        EventBus.getDefault().unregister(this);
        NIMClient.getService(MsgServiceObserve.class).observeRecentContact(mRecentContactObserver, false);
        super.onDestroy();
    }

    /**
     * Hides the page shown and shows the chosen one, making it the first time.
     */
    @Override
    public void onTabSelect(int position) {
        FragmentManager fragmentManager = getSupportFragmentManager();
        FragmentTransaction transaction = fragmentManager.beginTransaction();
        Fragment current = fragmentManager.findFragmentByTag(TAG_TAB + mCurrentTab);
        if (current != null) {
            transaction.hide(current);
        }
        Fragment fragment = fragmentManager.findFragmentByTag(TAG_TAB + position);
        if (fragment == null) {
            transaction.add(R.id.fly_main_content, newTabFragment(position), TAG_TAB + position);
        } else {
            transaction.show(fragment);
        }
        transaction.commitAllowingStateLoss();
        mCurrentTab = position;
        for (int i = 0; i < mTabViews.length; i++) {
            CustomTabEntity entity = mTabEntities.get(i);
            boolean selected = i == position;
            mTabViews[i].setSelected(selected);
            mTabViews[i].setTextColor(ContextCompat.getColor(this, selected ? R.color.red_fe002a : R.color.black_282828));
            mTabViews[i].setCompoundDrawablesWithIntrinsicBounds(0,
                    selected ? entity.getTabSelectedIcon() : entity.getTabUnselectedIcon(), 0, 0);
        }
    }

    @Override
    public void onTabReselect(int position) {
        // The page is already shown.
    }

    private Fragment newTabFragment(int position) {
        if (position == 1) {
            return WordsFragment.newInstance();
        } else if (position == 2) {
            return MeFragment.newInstance();
        }
        return HouseFragment.newIntance();
    }

    /**
     * WordsFragment posts this when a conversation is opened: its unread messages are read now.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onWordsOval(EventWordsOvalBean bean) {
        mUnreadNum = Math.max(0, mUnreadNum - bean.unreadNum);
        showUnread();
    }

    /**
     * Sums the unread counts of all recent contacts.
     */
    private void loadUnread() {
        NIMClient.getService(MsgService.class).queryRecentContacts().setCallback(new RequestCallbackWrapper<List<RecentContact>>() {
            @Override
            public void onResult(int code, List<RecentContact> recentContacts, Throwable exception) {
                int unread = 0;
                if (recentContacts != null) {
                    for (RecentContact recentContact : recentContacts) {
                        unread += recentContact.getUnreadCount();
                    }
                }
                mUnreadNum = unread;
                showUnread();
            }
        });
    }

    private void showUnread() {
        if (mUnreadNum > 0) {
            mTvMainWordsBadge.setText(mUnreadNum > 99 ? "99+" : "" + mUnreadNum);
            mTvMainWordsBadge.setVisibility(View.VISIBLE);
        } else {
            mTvMainWordsBadge.setVisibility(View.GONE);
        }
    }

    private static class TabEntity implements CustomTabEntity {
        private String mTitle;
        private int mSelectedIcon;
        private int mUnselectedIcon;

        TabEntity(String title, int selectedIcon, int unselectedIcon) {
            mTitle = title;
            mSelectedIcon = selectedIcon;
            mUnselectedIcon = unselectedIcon;
        }

        @Override
        public String getTabTitle() {
            return mTitle;
        }

        @Override
        public int getTabSelectedIcon() {
            return mSelectedIcon;
        }

        @Override
        public int getTabUnselectedIcon() {
            return mUnselectedIcon;
        }
    }
}

/*
 * Lets the user pick and save a start, middle and end action on three swipe pages. The activity
 * builds three fragments and puts them in a ViewPager. A radio group moves between the pages and
 * sets the action type to 1, 2 or 3. Save reads the choice from the fragment on the current page
 * and sends it through GetActionPresenter.batchAdd. The presenter calls back onRequestStart,
 * batchAdd or onFailure on this activity, which shows or hides loading and tells the matching
 * fragment the save worked. The presenter is attached in onCreate and detached in onDestroy.
 */
package cn.gardavio.myktv.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import cn.gardavio.myktv.R;
import cn.gardavio.myktv.adapter.FragmentCommonAdapter;
import cn.gardavio.myktv.base.BaseActivity;
import cn.gardavio.myktv.fragment.ActionBeginFragment;
import cn.gardavio.myktv.fragment.ActionEndFragment;
import cn.gardavio.myktv.fragment.ActionMiddleFragment;
import cn.gardavio.myktv.mvp.entity.ActionReturnBean;
import cn.gardavio.myktv.mvp.entity.UserRoomCommonBean;
import cn.gardavio.myktv.mvp.presnenters.handlers.IGetActionView;
import cn.gardavio.myktv.mvp.presnenters.impl.GetActionPresenter;
import cn.gardavio.myktv.utils.PreferencesUtils;
import cn.gardavio.myktv.utils.ToastUtils;
import cn.gardavio.myktv.widget.NoPreloadViewPagerSlide;

import java.util.ArrayList;
import java.util.List;

public class ActionActivity extends BaseActivity implements View.OnClickListener, IGetActionView {

    @BindView(R.id.iv_action_back)
    ImageView mIvActionBack;
    @BindView(R.id.tv_action_save)
    TextView mTvActionSave;
    @BindView(R.id.rb_start)
    RadioButton mRbStart;
    @BindView(R.id.rb_place)
    RadioButton mRbPlace;
    @BindView(R.id.rb_end)
    RadioButton mRbEnd;
    @BindView(R.id.rg_action)
    RadioGroup mRgAction;
    @BindView(R.id.viewpager)
    NoPreloadViewPagerSlide mViewpager;

    /**
     * The three pages, in pager order: index 0 is begin, 1 is middle and 2 is end. actionSave
     * relies on this order to pick which fragment to read.
     */
    private ActionBeginFragment mActionBeginFragment;
    private ActionMiddleFragment mActionMiddleFragment;
    private ActionEndFragment mActionEndFragment;
    private FragmentCommonAdapter mFragmentCommonAdapter;
    /**
     * The pages handed to FragmentCommonAdapter, filled once in initView in the order above.
     */
    private ArrayList<Object> mList = new ArrayList<>();
    private GetActionPresenter mGetActionPresenter;
    private String mType;//来源标记，为 ACTION_FROM_VIP_END 时打开结束动作页

    /**
     * The middle page's last reported state. It starts at -1 until the middle page's listener
     * reports or getLastGrade copies it.
     */
    private int mSubFastCurrent = -1;
    private int mSubSlowCurrent = -1;
    private int mSubType;
    /**
     * Copies of the middle page's fast and slow lists. They are replaced only when the incoming
     * list is non-empty, so a null or empty report keeps the old contents.
     */
    private List<ActionReturnBean> mListFast = new ArrayList<>();
    private List<ActionReturnBean> mListSlow = new ArrayList<>();
    private int userId;
    /**
     * The batchAdd callback also reads this to choose which fragment to notify, so it has to match
     * the page that was saved.
     */
    private int type = 1;//动作类型（1开始动作 2中间动作 3结束动作）
    private int subType = 0;//动作子类型（1是快动作 2是慢动作）
    private int mFirstMiddle = -1;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_action);
        ButterKnife.bind(this);
        mGetActionPresenter = new GetActionPresenter();
        mGetActionPresenter.onViewAttached(this);
        // The user id is read once from preferences under key "ID" and sent with every batchAdd
        // request.
        userId = PreferencesUtils.getInt(this, "ID");
        // This is null when the extra is absent, and initView then opens the start page.
        mType = getIntent().getStringExtra("ACTION_FROM_VIP");
        // Reset here, then changed to 3 in initView when the screen is opened for the end action.
        type = 1;
        subType = 0;
        initView();
        initEvent();
    }

    private void initView() {
        mIvActionBack.setOnClickListener(this);
        mTvActionSave.setOnClickListener(this);

        mActionBeginFragment = ActionBeginFragment.newInstance();
        mActionMiddleFragment = ActionMiddleFragment.newInstance();
        mActionEndFragment = ActionEndFragment.newInstance();

        mList.add(mActionBeginFragment);
        mList.add(mActionMiddleFragment);
        mList.add(mActionEndFragment);
        mFragmentCommonAdapter = new FragmentCommonAdapter(getSupportFragmentManager(), mList);
        mViewpager.setAdapter(mFragmentCommonAdapter);
        // Page and radio state are set here before initEvent registers the checked-change
        // listener. That listener does not fire for this first selection, so type is assigned
        // directly.
        if ("ACTION_FROM_VIP_END".equals(mType)) {
            type = 3;
            mRbEnd.setChecked(true);
            mViewpager.setCurrentItem(2, false);
        } else {
            type = 1;
            mRbStart.setChecked(true);
            mViewpager.setCurrentItem(0, false);
        }
        mViewpager.setOffscreenPageLimit(0);
        /**
         * 请求中间 编辑获取数据状态
         */
        mActionMiddleFragment.setOnLoadCurrentListener(new ActionMiddleFragment.OnLoadCurrentListener() {
            @Override
            public void setCurrentGrade(int subType, int subFastCurrent, int subSlowCurrent, List<ActionReturnBean> list, List<ActionReturnBean> list1) {
                mSubType = subType;
                mSubFastCurrent = subFastCurrent;
                mSubSlowCurrent = subSlowCurrent;
                // Null or empty lists are ignored instead of clearing the stored copies.
                if (list != null && list.size() > 0) {
                    mListFast.clear();
                    mListFast.addAll(list);
                }
                if (list1 != null && list1.size() > 0) {
                    mListSlow.clear();
                    mListSlow.addAll(list1);
                }

            }
        });
    }


    private void initEvent() {
        // Each radio button moves the pager and sets type. The middle button leaves subType
        // unchanged because actionSave reads it from the middle page at save time.
        mRgAction.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId) {
                switch (checkedId) {
                    case R.id.rb_start:
                        mViewpager.setCurrentItem(0);
                        type = 1;
                        subType = 0;
                        break;
                    case R.id.rb_place:
                        mViewpager.setCurrentItem(1);
                        type = 2;
                        break;
                    case R.id.rb_end:
                        mViewpager.setCurrentItem(2);
                        type = 3;
                        subType = 0;
                        break;
                }
            }
        });
    }


    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.iv_action_back:
                finish();
                break;
            case R.id.tv_action_save:
                actionSave();
                break;
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // The check guards the detach call when mGetActionPresenter is null.
        if (mGetActionPresenter != null) {
            mGetActionPresenter.onViewDetached();
        }
    }

    private void setCurrentGrade(int subType, int subFastCurrent, int subSlowCurrent, List<ActionReturnBean> list, List<ActionReturnBean> list1) {
        mActionMiddleFragment.setCurrentGrade(subType, subFastCurrent, subSlowCurrent, list, list1);


    }


    /**
     * 记录中间动作页的当前状态
     */

    private void getLastGrade() {
        subType = mActionMiddleFragment.mSubType;
        mSubFastCurrent = mActionMiddleFragment.mSubFastCurrent;
        mSubSlowCurrent = mActionMiddleFragment.mSubSlowCurrent;
        if (mActionMiddleFragment.mListFast != null && mActionMiddleFragment.mListFast.size() > 0) {
            mListFast.clear();
            mListFast.addAll(mActionMiddleFragment.mListFast);
        }
        if (mActionMiddleFragment.mListSlow != null && mActionMiddleFragment.mListSlow.size() > 0) {
            mListSlow.clear();
            mListSlow.addAll(mActionMiddleFragment.mListSlow);
        }
    }

    /**
     * 保存
     * 分别执行 开始 中间 结束的保存动作
     */
    private void actionSave() {
        // The current page, not type, decides what is sent. Pages 0 and 2 send the single selected
        // bean's id from their own fragment.
        int i = mViewpager.getCurrentItem();
        if (i == 0) {
            mGetActionPresenter.batchAdd(userId, type, subType, mActionBeginFragment.mActionReturnBeanSelected.mId + "");
        } else if (i == 2) {
            mGetActionPresenter.batchAdd(userId, type, subType, mActionEndFragment.mActionReturnBeanSelected.mId + "");
        } else if (i == 1) {
            // subType is refreshed from the middle page first, so the batchAdd callback shows the
            // fast or slow message for what was actually sent.
            subType = mActionMiddleFragment.mSubType;
            StringBuffer mStringBuffer = new StringBuffer();
            int hasSelected = -1;
            // Builds a comma-separated string with one slot per list entry and writes the id only
            // for the beans marked selected.
            for (int k = 0; k < mActionMiddleFragment.mList.size(); k++) {
                ActionReturnBean bean = mActionMiddleFragment.mList.get(k);
                if (bean.isSelected) {
                    mStringBuffer.append(bean.mId + "");
                    hasSelected = 1;
                }
                if (k != mActionMiddleFragment.mList.size() - 1) {
                    mStringBuffer.append(",");
                }

            }
            // hasSelected stays -1 unless at least one bean was selected. In that case the user is
            // asked to tick an action and no request is sent.
            if (hasSelected == -1) {
                ToastUtils.showShort(this, "您还没有勾选动作呢 ....");
                return;
            }
            mGetActionPresenter.batchAdd(userId, type, subType, mStringBuffer.toString());
        }
    }

    @Override
    public void batchAdd(UserRoomCommonBean batchAdd) {
        // Hides the loading shown in onRequestStart. It then uses the current type to pick the
        // toast and the fragment save hook.
        loadingDismiss();
        if (type == 1) {
            ToastUtils.showShort(this, "开始动作保存成功");
            mActionBeginFragment.saveBegin();
        } else if (type == 3) {
            ToastUtils.showShort(this, "结束动作保存成功");
            mActionEndFragment.saveEnd();
        } else if (type == 2) {
            // For type 2 the toast depends on subType and is skipped when subType is neither 1 nor
            // 2, but save() on the middle page is still called.
            if (subType == 1)
                ToastUtils.showShort(this, "快动作保存成功");
            else if (subType == 2)
                ToastUtils.showShort(this, "慢动作保存成功");
            mActionMiddleFragment.save();
        }
    }

    @Override
    public void getAction(List<ActionReturnBean> actionReturnBeen) {
    }

    @Override
    public void onRequestStart() {
        // Every request shows loading here and hides it again in batchAdd or onFailure.
        loadingShow();

    }

    @Override
    public void onFailure(Throwable throwable) {
        loadingDismiss();
        // A message equal to the session-expired text sends the user to login. A null message or a
        // host-resolution failure gets a general network toast, and any other message is shown as
        // it is. The null check runs before contains, so a missing message cannot throw.
        if ("登录已失效,请重新登录.".equals(throwable.getMessage())) {
            goToLogining();
        } else if (throwable.getMessage() == null || throwable.getMessage().contains("No address associated with hostname")) {
            ToastUtils.showShort(this, "网络异常,请检查您的网络!");
        } else {
            ToastUtils.showShort(this, throwable.getMessage());
        }
    }
}

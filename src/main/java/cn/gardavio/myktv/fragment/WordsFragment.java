package cn.gardavio.myktv.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import cn.gardavio.myktv.R;
import cn.gardavio.myktv.activity.HerHomeActivity;
import cn.gardavio.myktv.activity.WordsOfficialActivity;
import cn.gardavio.myktv.base.BaseFragment;
import cn.gardavio.myktv.mvp.entity.EventWordsOvalBean;
import cn.gardavio.myktv.mvp.entity.GetMessageStatusReturnBean;
import cn.gardavio.myktv.mvp.entity.MessageUserReturnBean;
import cn.gardavio.myktv.mvp.presnenters.handlers.IGetMessageStatusView;
import cn.gardavio.myktv.mvp.presnenters.impl.GetMessageStatusPresenter;
import cn.gardavio.myktv.sliderecy.SlideRecyclerView;
import cn.gardavio.myktv.sliderecy.WordingAdapter;
import cn.gardavio.myktv.utils.PreferencesUtils;
import cn.gardavio.myktv.utils.ToastUtils;
import cn.gardavio.myktv.widget.CircleImageView;

import com.netease.nim.uikit.api.NimUIKit;
import com.netease.nimlib.sdk.NIMClient;
import com.netease.nimlib.sdk.Observer;
import com.netease.nimlib.sdk.RequestCallback;
import com.netease.nimlib.sdk.RequestCallbackWrapper;
import com.netease.nimlib.sdk.msg.MsgService;
import com.netease.nimlib.sdk.msg.MsgServiceObserve;
import com.netease.nimlib.sdk.msg.constant.SessionTypeEnum;
import com.netease.nimlib.sdk.msg.model.RecentContact;
import com.netease.nimlib.sdk.uinfo.UserService;
import com.netease.nimlib.sdk.uinfo.model.NimUserInfo;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

/**
 * Message list page. Official messages sit in a fixed header; private chats come from NIM recent
 * contacts, enriched with user info and kept newest first in mList.
 */
public class WordsFragment extends BaseFragment implements SwipeRefreshLayout.OnRefreshListener, IGetMessageStatusView {

	@BindView(R.id.iv_message_unread)
	ImageView mIvMessageUnread;//未读状态
	@BindView(R.id.tv_message_official)
	TextView mTvMessageOfficial;//官方消息
	@BindView(R.id.iv_message_head)
	CircleImageView mIvMessageHead;//头像
	@BindView(R.id.tv_message_name)
	TextView mTvMessageName;//名字
	@BindView(R.id.rcy_view)
	SlideRecyclerView mRcView;
	@BindView(R.id.swipe_refresh)
	SwipeRefreshLayout mSwipeRefresh;
	@BindView(R.id.rly_official)
	RelativeLayout mRlyOfficial;
	Unbinder unbinder;
	private GetMessageStatusPresenter mGetMessageStatusPresenter;
	private WordingAdapter mWordingAdapter;//适配器
	private int userId;
	private List<MessageUserReturnBean> mList = new ArrayList<>();//消息列表
	/**
	 * Identifies the result from WordsOfficialActivity in onActivityResult.
	 */
	private int mRequestOfficial = 12000;//进入官方消息的请求码

	public static WordsFragment newInstance() {
		return new WordsFragment();
	}

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		View v = inflater.inflate(R.layout.fragment_words, container, false);
		unbinder = ButterKnife.bind(this, v);
		// Stored under "ID". It is compared as a string against NIM accounts and passed to the
		// presenter.
		userId = PreferencesUtils.getInt(getActivity(), "ID");//id
		mGetMessageStatusPresenter = new GetMessageStatusPresenter();
		// Attached here and detached in onDestroyView, matching the view's lifetime.
		mGetMessageStatusPresenter.onViewAttached(this);
		initData();
		initView();
		return v;
	}

	private void initData() {
		mRlyOfficial.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View view) {
				Intent mIntent = new Intent(getActivity(), WordsOfficialActivity.class);
				startActivityForResult(mIntent, mRequestOfficial);
			}
		});
		loadHistory();//加载消息
		loadCurrent();//加载最新消息
	}

	private void initView() {
		LinearLayoutManager llm = new LinearLayoutManager(getActivity());
		mRcView.setLayoutManager(llm);//设置布局管理器
		mWordingAdapter = new WordingAdapter(getActivity(), mList);
		/*设置适配器*/
		mRcView.setAdapter(mWordingAdapter);

		mSwipeRefresh.setColorSchemeResources(R.color.red, R.color.lawngreen, R.color.yellow, R.color.orange);
		mSwipeRefresh.setOnRefreshListener(this);

		// RecyclerView item 点击事件
		mWordingAdapter.setOnIntoWordsListener(new WordingAdapter.OnIntoWordsListener() {//设置点击事件
			@Override
			public void words(int position) {
				//私信
				int mGetUnreadCount = mList.get(position).mGetUnreadCount;
				EventWordsOvalBean mEventWordsOvalBean = new EventWordsOvalBean();
				mEventWordsOvalBean.unreadNum = mGetUnreadCount;
				EventBus.getDefault().post(mEventWordsOvalBean);
				mList.get(position).mGetUnreadCount = 0;

				mWordingAdapter.notifyDataSetChanged();

				// After the swap this is the other party's account. parseInt throws
				// NumberFormatException if it is not numeric.
				int toAccount = Integer.parseInt(mList.get(position).mGetFromAccount);//发信息对方id
				NimUIKit.setAccount(userId + "");//自己的id
				NimUIKit.startP2PSession(getActivity(), toAccount + "");
			}

			@Override
			public void goToHome(int position) {
				//进入他人主页
				Intent mIntent = new Intent(getActivity(), HerHomeActivity.class);
				// Same numeric requirement as above: the other party's id is passed as an int
				// extra.
				mIntent.putExtra("VIEWED_USER_ID", Integer.parseInt(mList.get(position).mGetFromAccount));
				startActivity(mIntent);
			}
		});

		mWordingAdapter.setOnDeleteClickListener(new WordingAdapter.OnDeleteClickLister() {
			@Override
			public void onDeleteClick(View view, int position) {

				// Both the local chat history and the recent-contact entry for that account are
				// removed, then the row itself. The position must still be valid when read.
				String mGetFromAccount = mList.get(position).mGetFromAccount;
				NIMClient.getService(MsgService.class).clearChattingHistory(mGetFromAccount, SessionTypeEnum.P2P);
				NIMClient.getService(MsgService.class).deleteRecentContact2(mGetFromAccount, SessionTypeEnum.P2P);

				mList.remove(position);
				mWordingAdapter.notifyDataSetChanged();
				// Closes the open swipe menu, since its row has just been removed.
				mRcView.closeMenu();
			}
		});
	}

	@Override
	public void onResume() {
		super.onResume();
		//请求消息状态
		mGetMessageStatusPresenter.getMessageStatus(userId);
	}

	@Override
	public void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		// -1 is the default when no "unRead" extra came back. Any other value hides the
		// official-message badge.
		if (requestCode == mRequestOfficial && data != null) {//官方信息返回
			int isUnRead = data.getIntExtra("unRead", -1);
			if (isUnRead != -1) {
				mIvMessageUnread.setVisibility(View.GONE);
			}
		}
	}

	//解绑
	@Override
	public void onDestroyView() {
		super.onDestroyView();
		if (unbinder != null) {
			unbinder.unbind();
			unbinder = null;
		}
		if(mGetMessageStatusPresenter != null){
			mGetMessageStatusPresenter.onViewDetached();
		}

	}

	//刷新消息列表
	@Override
	public void onRefresh() {
		// The spinner is stopped at once, not when loading finishes.
		mSwipeRefresh.setRefreshing(false);
		// Cleared before reloading because DealingRecents only appends. Without this, each pull
		// would duplicate every row.
		mList.clear();
		mWordingAdapter.notifyDataSetChanged();
		loadHistory();//加载消息
		//请求消息状态
		mGetMessageStatusPresenter.getMessageStatus(userId);
	}

	//接受接收到的消息
	private void loadCurrent() {
		Observer<List<RecentContact>> messageObserver = new Observer<List<RecentContact>>() {
			@Override
			public void onEvent(List<RecentContact> messages) {
				// Null or empty batches are ignored, so the current list is kept.
				if (messages != null && messages.size() > 0) {
					DealingMessages(messages);
				}
			}
		};
		// Passing true registers the observer. Each non-empty batch of changed contacts is then
		// merged into the list.
		NIMClient.getService(MsgServiceObserve.class).observeRecentContact(messageObserver, true);
	}

	/*
	*加载消息
	* */
	private void loadHistory() {
		NIMClient.getService(MsgService.class).queryRecentContacts().setCallback(new RequestCallbackWrapper<List<RecentContact>>() {
			@Override
			public void onResult(int errorCode, List<RecentContact> recentContacts, Throwable exception) {
				// A null or empty query result, including on error, empties the list.
				if (recentContacts != null && recentContacts.size() > 0) {
					DealingRecents(recentContacts);
				} else {
					mList.clear();
					mWordingAdapter.notifyDataSetChanged();
				}
			}
		});
	}

	/*
	* 处理新消息
	* */
	private void DealingMessages(List<RecentContact> messages) {
		// Handles live updates. Unlike DealingRecents, it merges into rows already in mList
		// instead of only appending.
		List<String> mDataList = new ArrayList<>();
		List<MessageUserReturnBean> mRecentContactsTemp = new ArrayList<>();

		for (int i = 0; i < messages.size(); i++) {

			RecentContact mRecentContact = messages.get(i);
			String mAccount = mRecentContact.getFromAccount();
			String mContactId = mRecentContact.getContactId();

			MessageUserReturnBean mMessageUserReturnBean = new MessageUserReturnBean();
			mMessageUserReturnBean.mGetContent = mRecentContact.getContent();
			mMessageUserReturnBean.mGetTime = mRecentContact.getTime();
			mMessageUserReturnBean.mGetUnreadCount = mRecentContact.getUnreadCount();

			// RecentContact's fromAccount is the sender of the last message, which may be this
			// user. When it is, the two ids are swapped so that mGetFromAccount always holds the
			// other party. mDataList and mRecentContactsTemp grow together, one entry per contact
			// at the same index.
			String currentAccount = userId + "";
			if (currentAccount.equals(mAccount)) {//当前用户为发送者
				mDataList.add(mContactId);//添加对方账号
				mMessageUserReturnBean.mGetContactId = mRecentContact.getFromAccount();
				mMessageUserReturnBean.mGetFromAccount = mRecentContact.getContactId();
				mRecentContactsTemp.add(mMessageUserReturnBean);
			} else {//当前用户为接收者
				mDataList.add(mAccount);//添加对方账号
				mMessageUserReturnBean.mGetContactId = mRecentContact.getContactId();
				mMessageUserReturnBean.mGetFromAccount = mRecentContact.getFromAccount();
				mRecentContactsTemp.add(mMessageUserReturnBean);
			}
		}

		NIMClient.getService(UserService.class).fetchUserInfo(mDataList).setCallback(new RequestCallback<List<NimUserInfo>>() {
			@Override
			public void onSuccess(List<NimUserInfo> param) {

				if (param != null && param.size() > 0) {

					List<MessageUserReturnBean> mRecentContacts = new ArrayList<>();
					//获取对应的数据
					for (int i = 0; i < param.size(); i++) {
						String mPicPath = param.get(i).getAvatar();
						String mNickName = param.get(i).getName();
						// Each user info is paired with a pending bean by position only. This
						// holds only while param lists users in mDataList order and has no more
						// entries than mRecentContactsTemp, or get(i) throws.
						MessageUserReturnBean mTempBean = mRecentContactsTemp.get(i);
						MessageUserReturnBean mMessageUserReturnBean = new MessageUserReturnBean();
						mMessageUserReturnBean.mGetContactId = mTempBean.mGetContactId;
						mMessageUserReturnBean.mGetFromAccount = mTempBean.mGetFromAccount;
						mMessageUserReturnBean.mGetContent = mTempBean.mGetContent;
						mMessageUserReturnBean.mGetPicture = mPicPath;
						mMessageUserReturnBean.mGetFromNick = mNickName;
						mMessageUserReturnBean.mGetTime = mTempBean.mGetTime;
						mMessageUserReturnBean.mGetUnreadCount = mTempBean.mGetUnreadCount;
						mRecentContacts.add(mMessageUserReturnBean);
					}

					//排除数据中重复的情况
					for (int i = 0; i < mRecentContacts.size(); i++) {
						MessageUserReturnBean mBeanTemp0 = mRecentContacts.get(i);//需要过滤的值
						for (int j = 0; j < mRecentContacts.size() - 1 - i; j++) {
							MessageUserReturnBean mBeanTemp1 = mRecentContacts.get(j);
							if (mBeanTemp0.mGetFromAccount.equals(mBeanTemp1)) {
								mRecentContacts.remove(mBeanTemp0);
							}
						}
					}

					// Existing rows for the same account take the new content, unread count and
					// time. Each matched entry is then dropped from mRecentContacts, so addAll
					// below appends only conversations not yet listed.
					for (int i = 0; i < mList.size(); i++) {
						for (int j = 0; j < mRecentContacts.size(); j++) {
							if (!TextUtils.isEmpty(mList.get(i).mGetFromAccount) && mList.get(i).mGetFromAccount.equals(mRecentContacts.get(j).mGetFromAccount)) {
								mList.get(i).mGetContent = mRecentContacts.get(j).mGetContent;
								mList.get(i).mGetUnreadCount = mRecentContacts.get(j).mGetUnreadCount;
								mList.get(i).mGetTime = mRecentContacts.get(j).mGetTime;
								mRecentContacts.remove(mRecentContacts.get(j));
							}
						}
					}

					mList.addAll(mRecentContacts);
					// Newest first: Long.compare(data2, data1) orders descending, so times 200 and
					// 100 end up as 200, 100. The whole list is re-sorted because updated rows may
					// have moved.
					Collections.sort(mList, new Comparator<MessageUserReturnBean>() {
						@Override
						public int compare(MessageUserReturnBean data1, MessageUserReturnBean data2) {
							return Long.compare(data2.mGetTime, data1.mGetTime);
						}
					});

					mWordingAdapter.notifyDataSetChanged();
				}
			}

			@Override
			public void onFailed(int code) {

			}

			@Override
			public void onException(Throwable exception) {
				ToastUtils.showShort(getActivity(), exception.getMessage());
			}
		});

	}

	/*
	*处理最近消息
	* */
	private void DealingRecents(List<RecentContact> recentContacts) {
		// Handles the initial or refreshed load and appends the result to mList.
		List<String> mDataList = new ArrayList<>();
		List<MessageUserReturnBean> mRecentContactsTemp = new ArrayList<>();

		for (int i = 0; i < recentContacts.size(); i++) {

			RecentContact mRecentContact = recentContacts.get(i);
			String mAccount = mRecentContact.getFromAccount();
			String mContactId = mRecentContact.getContactId();

			MessageUserReturnBean mMessageUserReturnBean = new MessageUserReturnBean();
			mMessageUserReturnBean.mGetContent = mRecentContact.getContent();
			mMessageUserReturnBean.mGetTime = mRecentContact.getTime();
			mMessageUserReturnBean.mGetUnreadCount = mRecentContact.getUnreadCount();

			// Same swap as in DealingMessages. The other party's id always lands in
			// mGetFromAccount, which click, home and delete handlers rely on.
			String currentAccount = userId + "";
			if (currentAccount.equals(mAccount)) {//当前用户为发送者
				mDataList.add(mContactId);//添加对方账号
				mMessageUserReturnBean.mGetContactId = mRecentContact.getFromAccount();
				mMessageUserReturnBean.mGetFromAccount = mRecentContact.getContactId();
				mRecentContactsTemp.add(mMessageUserReturnBean);
			} else {//当前用户为接收者
				mDataList.add(mAccount);//添加对方账号
				mMessageUserReturnBean.mGetContactId = mRecentContact.getContactId();
				mMessageUserReturnBean.mGetFromAccount = mRecentContact.getFromAccount();
				mRecentContactsTemp.add(mMessageUserReturnBean);
			}
		}

		NIMClient.getService(UserService.class).fetchUserInfo(mDataList).setCallback(new RequestCallback<List<NimUserInfo>>() {
			@Override
			public void onSuccess(List<NimUserInfo> param) {

				if (param != null && param.size() > 0) {
					List<MessageUserReturnBean> mRecentContacts = new ArrayList<>();
					//获取对应的数据
					for (int i = 0; i < param.size(); i++) {
						String mPicPath = param.get(i).getAvatar();
						String mNickName = param.get(i).getName();
						MessageUserReturnBean mTempBean = mRecentContactsTemp.get(i);
						MessageUserReturnBean mMessageUserReturnBean = new MessageUserReturnBean();
						mMessageUserReturnBean.mGetContactId = mTempBean.mGetContactId;
						mMessageUserReturnBean.mGetFromAccount = mTempBean.mGetFromAccount;
						mMessageUserReturnBean.mGetContent = mTempBean.mGetContent;
						mMessageUserReturnBean.mGetPicture = mPicPath;
						mMessageUserReturnBean.mGetFromNick = mNickName;
						mMessageUserReturnBean.mGetTime = mTempBean.mGetTime;
						mMessageUserReturnBean.mGetUnreadCount = mTempBean.mGetUnreadCount;
						mRecentContacts.add(mMessageUserReturnBean);
					}

					//排除数据中重复的情况
					for (int i = 0; i < mRecentContacts.size(); i++) {
						MessageUserReturnBean mBeanTemp0 = mRecentContacts.get(i);//需要过滤的值
						for (int j = 0; j < mRecentContacts.size() - 1 - i; j++) {
							MessageUserReturnBean mBeanTemp1 = mRecentContacts.get(j);
							if (mBeanTemp0.mGetFromAccount.equals(mBeanTemp1)) {
								mRecentContacts.remove(mBeanTemp0);
							}
						}
					}

					// Only the fetched batch is sorted before appending. mList is cleared
					// beforehand on refresh, so the full list stays ordered only when it was
					// empty.
					Collections.sort(mRecentContacts, new Comparator<MessageUserReturnBean>() {
						@Override
						public int compare(MessageUserReturnBean data1, MessageUserReturnBean data2) {

							return Long.compare(data2.mGetTime, data1.mGetTime);
						}
					});

					mList.addAll(mRecentContacts);
					mWordingAdapter.notifyDataSetChanged();
				}
			}

			@Override
			public void onFailed(int code) {

			}

			@Override
			public void onException(Throwable exception) {
				ToastUtils.showShort(getActivity(), exception.getMessage());
			}
		});
	}

	@Override
	public void getMessageStatus(GetMessageStatusReturnBean mGetMessageStatusReturnBean) {
		// Closes the loading indicator opened in onRequestStart.
		loadingDismiss();
		//有未读消息
		int isUnread = mGetMessageStatusReturnBean.mStatus;
		// Status 1 shows the badge; any other value hides it.
		mIvMessageUnread.setVisibility(isUnread == 1 ? View.VISIBLE : View.GONE);
	}

	@Override
	public void onRequestStart() {
		loadingShow();
	}

	@Override
	public void onFailure(Throwable e) {

		// Closes the loading indicator even on failure, before choosing a message.
		loadingDismiss();
		// The expired-session text must match exactly to route to login. The host-resolution text
		// is matched as a substring and shown as a network error.
		if ("登录已失效,请重新登录.".equals(e.getMessage())) {
			goToLogining();
		} else if (e.getMessage() == null || e.getMessage().contains("No address associated with hostname")) {
			ToastUtils.showShort(getActivity(), "网络异常,请检查您的网络!");
		} else {
			ToastUtils.showShort(getActivity(), e.getMessage());
		}
	}

}

/*
 * Feeds a RecyclerView with a flat list of rows for one of three modes: room members grouped by
 * role, a singing queue, or online friends to invite. Each update method rebuilds mList, putting
 * synthetic header beans (beans with a typeContent set) ahead of the person beans, and records the
 * mode in mTypeNow; every update method except waitAudi then calls notifyDataSetChanged.
 * getItemViewType turns each bean into a view type, onCreateViewHolder picks a holder and layout
 * for it, and onBindViewHolder fills the holder. onBindViewHolder also decides which action
 * controls to show, from the mode, the row's mRole and mRoleComing, the user id and role kept in
 * preferences, and the bean's isDown and mTempMuted flags. Clicks on those controls read the bean
 * at the holder's current adapter position and forward it to the registered
 * OnLoadPersonInformListener.
 */
package cn.gardavio.myktv.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import cn.gardavio.myktv.R;
import cn.gardavio.myktv.gift.HeadVipLevelUtils;
import cn.gardavio.myktv.mvp.entity.InFansReturnBean;
import cn.gardavio.myktv.utils.PreferencesUtils;
import cn.gardavio.myktv.widget.CircleImageView;

import com.bumptech.glide.Glide;

import java.util.ArrayList;
import java.util.List;

/**
 * 粉丝RecyclerView用到的适配器
 */
public class FansFriendsAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    /**
     * Used for layout inflation, for the PreferencesUtils reads and for the Glide loads.
     */
    private Context mContext;
    /**
     * The rows actually displayed. Adapter positions index directly into this list, headers
     * included, so any change to it must be followed by a notify call.
     */
    private List<InFansReturnBean> mList;
    /**
     * Role 1 members from the last waitAudi call. It is used only for the count in the host
     * header.
     */
    List<InFansReturnBean> mInFansReturnBeansManager = new ArrayList<>();
    /**
     * Members whose role was neither 0 nor 1 in the last waitAudi call. It sizes the audience
     * header and decides whether that header is added.
     */
    List<InFansReturnBean> mInFansReturnBeansAudi = new ArrayList<>();
    /**
     * Copy of the last updateSing data, kept only for the count in the singing header.
     */
    List<InFansReturnBean> mInFansReturnBeansSing = new ArrayList<>();
    /**
     * Copy of the last updateInvite data, kept only for the count in the online header.
     */
    List<InFansReturnBean> mInFansReturnBeansPlease = new ArrayList<>();
    /**
     * Mode set by the last update method. Until one runs it holds 0, which matches none of the
     * three constants, so person rows get no mode-specific setup.
     */
    private int mTypeNow;
    /**
     * These negative constants are only compared with mTypeNow; they are never returned as view
     * types.
     */
    private final static int TYPE_AUDI = -1;
    private final static int TYPE_SING = -2;
    private final static int TYPE_INVITE = -3;


    /**
     * The list starts empty, so getItemCount returns 0 until an update method fills it.
     */
    public FansFriendsAdapter(Context mContext) {
        this.mContext = mContext;
        mList = new ArrayList<>();
    }

    /**
     * Rebuilds mList for member mode without notifying the RecyclerView. A caller that uses it
     * directly must call notifyDataSetChanged itself, as updateAudi does. For input roles [2, 0,
     * 1, 2], mList becomes [host header, role 0, role 1, audience header, role 2, role 2].
     */
    public void waitAudi(List<InFansReturnBean> data) {
        mTypeNow = TYPE_AUDI;
        // mList and the two role lists are cleared first, so a second call replaces the rows
        // rather than adding to them.
        mList.clear();
        mInFansReturnBeansManager.clear();
        mInFansReturnBeansAudi.clear();
        // data must be non-null, since size() is called on it. Entries keep their input order
        // within each group.
        for (int i = 0; i < data.size(); i++) {
            InFansReturnBean inFansReturnBean = data.get(i);
            if (inFansReturnBean.mRole == 0) {
                mList.add(inFansReturnBean);
            } else if (inFansReturnBean.mRole == 1) {
                mInFansReturnBeansManager.add(inFansReturnBean);
            } else {
                mInFansReturnBeansAudi.add(inFansReturnBean);
            }
        }
        // Role 0 beans were added to mList directly during the loop, so the managers come after
        // them.
        mList.addAll(mInFansReturnBeansManager);

        // The audience header is added only when at least one audience member exists, so an empty
        // audience gets neither a header nor a count.
        if (mInFansReturnBeansAudi.size() > 0) {
            InFansReturnBean inFansReturnBeanAudi = new InFansReturnBean();
            inFansReturnBeanAudi.setTypeContent(InFansReturnBean.type_content.type_audi);
            mList.add(inFansReturnBeanAudi);
            mList.addAll(mInFansReturnBeansAudi);
        }

        InFansReturnBean inFansReturnBean = new InFansReturnBean();
        inFansReturnBean.setTypeContent(InFansReturnBean.type_content.type_host);
        // The host header is inserted at index 0 last, which shifts every other row down by one.
        // It is present even when data is empty, leaving a single header row.
        mList.add(0, inFansReturnBean);
    }

    /**
     * Entry point for member mode: rebuilds the rows, then redraws everything, because the list is
     * replaced wholesale.
     */
    public void updateAudi(List<InFansReturnBean> data) {
        waitAudi(data);
        notifyDataSetChanged();
    }

    /**
     * Singing mode puts one type_sing header first, followed by the given beans in order. The
     * manager and audience lists are left untouched, because only member-mode headers read them.
     */
    public void updateSing(List<InFansReturnBean> data) {
        mTypeNow = TYPE_SING;
        mInFansReturnBeansSing.clear();
        mInFansReturnBeansSing.addAll(data);
        mList.clear();
        InFansReturnBean inFansReturnBean = new InFansReturnBean();
        inFansReturnBean.setTypeContent(InFansReturnBean.type_content.type_sing);
        mList.add(inFansReturnBean);
        mList.addAll(data);
        notifyDataSetChanged();
    }

    /**
     * Invite mode puts one type_online header ahead of the given beans. The header count comes
     * from mInFansReturnBeansPlease, so that list is refilled with the same data.
     */
    public void updateInvite(List<InFansReturnBean> data) {
        mTypeNow = TYPE_INVITE;
        mInFansReturnBeansPlease.clear();
        mList.clear();
        InFansReturnBean inFansReturnBean = new InFansReturnBean();
        inFansReturnBean.setTypeContent(InFansReturnBean.type_content.type_online);
        mList.add(inFansReturnBean);
        mList.addAll(data);
        mInFansReturnBeansPlease.addAll(data);
        notifyDataSetChanged();
    }


    /**
     * The checks run in order and the first match wins. The host, singing and online headers share
     * dialog_fans_friends_host, and the audience and house headers share dialog_fans_friends_audi,
     * so paired holders bind the same ids. Role values 0 and 1 get the host human row, and 2 gets
     * the audience human row.
     */
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        if (viewType == InFansReturnBean.type_content.type_host.getValue()) {
            View view = LayoutInflater.from(mContext).inflate(R.layout.dialog_fans_friends_host, parent, false);
            return new HostViewHolder(view);
        }
        if (viewType == InFansReturnBean.type_content.type_audi.getValue()) {
            View view = LayoutInflater.from(mContext).inflate(R.layout.dialog_fans_friends_audi, parent, false);
            return new AudiViewHolder(view);
        }
        //房主或管理员
        if (viewType == 0 || viewType == 1) {
            View view = LayoutInflater.from(mContext).inflate(R.layout.dialog_fans_friends_host_human, parent, false);
            return new HostHumanViewHolder(view);
        }
        //观众
        if (viewType == 2) {
            View view = LayoutInflater.from(mContext).inflate(R.layout.dialog_fans_friends_audi_human, parent, false);
            return new AudiHumanViewHolder(view);
        }
        if (viewType == InFansReturnBean.type_content.type_please.getValue()) {
            View view = LayoutInflater.from(mContext).inflate(R.layout.dialog_fans_friends_please_human, parent, false);
            return new PleaseHumanViewHolder(view);
        }
        if (viewType == InFansReturnBean.type_content.type_sing.getValue()) {
            View view = LayoutInflater.from(mContext).inflate(R.layout.dialog_fans_friends_host, parent, false);
            return new SingViewHolder(view);
        }
        if (viewType == InFansReturnBean.type_content.type_online.getValue()) {
            View view = LayoutInflater.from(mContext).inflate(R.layout.dialog_fans_friends_host, parent, false);
            return new OnlineViewHolder(view);
        }
        if (viewType == InFansReturnBean.type_content.type_house.getValue()) {
            View view = LayoutInflater.from(mContext).inflate(R.layout.dialog_fans_friends_audi, parent, false);
            return new HouseViewHolder(view);
        }
        return null;
    }


    /**
     * The holder's class, not the view type, picks the branch. As a result, each holder kind fills
     * its views the same way whatever header or role produced it.
     */
    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // The current user's id is read from preferences on every bind. It is compared with each
        // row's mId to detect the user's own row.
        int id = PreferencesUtils.getInt(mContext, "ID");
        if (holder instanceof HostViewHolder) {
            ((HostViewHolder) holder).mTvHostHuman.setText("房主、管理员（" + (mInFansReturnBeansManager.size() + 1) + "人）");
        } else if (holder instanceof AudiViewHolder) {
            ((AudiViewHolder) holder).mTvAudiHuman.setText("观众（" + mInFansReturnBeansAudi.size() + "人）");
        } else if (holder instanceof HostHumanViewHolder) {
            // Person rows read their bean by position. Header rows only use the sizes of the side
            // lists.
            InFansReturnBean inFansReturnBean = mList.get(position);
            HostHumanViewHolder hostHumanViewHolder = ((HostHumanViewHolder) holder);
            hostHumanViewHolder.mTvHumanName.setText(inFansReturnBean.mName);
            HeadVipLevelUtils.newInstance().showHeadNew(mContext, inFansReturnBean.mPicture, inFansReturnBean.mGender, hostHumanViewHolder.mIvHumanHead);
            HeadVipLevelUtils.newInstance().showGenderNew(mContext, inFansReturnBean.mGender, hostHumanViewHolder.mIvHumanSex);
            HeadVipLevelUtils.newInstance().showVipNew(mContext, inFansReturnBean.mVipLevel, hostHumanViewHolder.mIvHumanVip);
            HeadVipLevelUtils.newInstance().showLevel(inFansReturnBean.mLevel, hostHumanViewHolder.mTvHumanGrade);
            // An empty or null mStyle falls back to a fixed placeholder text.
            hostHumanViewHolder.mTvHumanSigned.setText((!TextUtils.isEmpty(inFansReturnBean.mStyle)) ? inFansReturnBean.mStyle : "暂无签名");
            hostHumanViewHolder.mTvHumanOnline.setText(!inFansReturnBean.mOnline ? "离线" : "在线");
            // idLook identifies the row's member. roleLook is the bean's mRoleComing, which
            // decides the option set when the row is not the current user.
            int idLook = inFansReturnBean.mId;
            int roleLook = inFansReturnBean.mRoleComing;
            // In member mode the sing icon and invite text are hidden, and the type label shows
            // one text for role 0 and another for any other role.
            if (mTypeNow == TYPE_AUDI) {
                hostHumanViewHolder.mIvHumanSing.setVisibility(View.GONE);
                hostHumanViewHolder.mTvHumanInvite.setVisibility(View.GONE);
                hostHumanViewHolder.mTvHumanType.setVisibility(View.VISIBLE);
                hostHumanViewHolder.mTvHumanType.setText(inFansReturnBean.mRole == 0 ? "房主" : "管理员");
                // Selected is true only for role 0, so the owner's label can take a different
                // drawable state.
                hostHumanViewHolder.mTvHumanType.setSelected(inFansReturnBean.mRole == 0);
                //房主下
                if (inFansReturnBean.mRole == 0) {
                    //房主看自己
                    if (idLook == id) {
                        // Own row with role 0: the arrow plus the two own-seat options are shown,
                        // and every other option is hidden. Each option is set explicitly because
                        // the recycled holder may carry visibilities from another row.
                        setUpDown(inFansReturnBean,hostHumanViewHolder);
                        hostHumanViewHolder.mIvHumanDownUp.setVisibility(View.VISIBLE);
                        hostHumanViewHolder.mLlyHumanAll.setVisibility(View.GONE);
                        hostHumanViewHolder.mLlyHumanShangmai.setVisibility(View.VISIBLE);
                        hostHumanViewHolder.mLlyHumanSuijixuanren.setVisibility(View.VISIBLE);
                        hostHumanViewHolder.mLlyHumanGmChexiao.setVisibility(View.GONE);
                        hostHumanViewHolder.mLlyHumanGmBaotashangmai.setVisibility(View.GONE);
                        hostHumanViewHolder.mLlyHumanGmJinyan.setVisibility(View.GONE);
                        hostHumanViewHolder.mLlyHumanGmJiejin.setVisibility(View.GONE);
                        hostHumanViewHolder.mLlyHumanGmTiren.setVisibility(View.GONE);
                        hostHumanViewHolder.mLlyHumanGmFenghao.setVisibility(View.GONE);
                    } else if (roleLook == 3) {
                        // Role 0 row seen with mRoleComing 3: mute or unmute, tiRen and fengHao
                        // are offered, and the own-seat, cheXiao and baoTaShangMai options are
                        // hidden.
                        setUpDown(inFansReturnBean,hostHumanViewHolder);
                        hostHumanViewHolder.mIvHumanDownUp.setVisibility(View.VISIBLE);
                        hostHumanViewHolder.mLlyHumanAll.setVisibility(View.GONE);
                        hostHumanViewHolder.mLlyHumanShangmai.setVisibility(View.GONE);
                        hostHumanViewHolder.mLlyHumanSuijixuanren.setVisibility(View.GONE);
                        hostHumanViewHolder.mLlyHumanGmChexiao.setVisibility(View.GONE);
                        hostHumanViewHolder.mLlyHumanGmBaotashangmai.setVisibility(View.GONE);
                        // Exactly one of jinyan and jiejin is visible. With mTempMuted true,
                        // jinyan is gone and jiejin shows; with false, the reverse.
                        hostHumanViewHolder.mLlyHumanGmJinyan.setVisibility(inFansReturnBean.mTempMuted ? View.GONE : View.VISIBLE);
                        hostHumanViewHolder.mLlyHumanGmJiejin.setVisibility(inFansReturnBean.mTempMuted ? View.VISIBLE : View.GONE);
                        hostHumanViewHolder.mLlyHumanGmTiren.setVisibility(View.VISIBLE);
                        hostHumanViewHolder.mLlyHumanGmFenghao.setVisibility(View.VISIBLE);
                    } else {
                        // Any other mRoleComing leaves the row without an arrow and without its
                        // option container.
                        hostHumanViewHolder.mIvHumanDownUp.setVisibility(View.GONE);
                        hostHumanViewHolder.mLlyHumanAll.setVisibility(View.GONE);
                    }
                    //管理下
                } else if (inFansReturnBean.mRole == 1) {
                    // Own row with role 1 gets the same layout as own row with role 0.
                    if (idLook == id) {
                        setUpDown(inFansReturnBean,hostHumanViewHolder);
                        hostHumanViewHolder.mIvHumanDownUp.setVisibility(View.VISIBLE);
                        hostHumanViewHolder.mLlyHumanAll.setVisibility(View.GONE);
                        hostHumanViewHolder.mLlyHumanShangmai.setVisibility(View.VISIBLE);
                        hostHumanViewHolder.mLlyHumanSuijixuanren.setVisibility(View.VISIBLE);
                        hostHumanViewHolder.mLlyHumanGmChexiao.setVisibility(View.GONE);
                        hostHumanViewHolder.mLlyHumanGmBaotashangmai.setVisibility(View.GONE);
                        hostHumanViewHolder.mLlyHumanGmJinyan.setVisibility(View.GONE);
                        hostHumanViewHolder.mLlyHumanGmJiejin.setVisibility(View.GONE);
                        hostHumanViewHolder.mLlyHumanGmTiren.setVisibility(View.GONE);
                        hostHumanViewHolder.mLlyHumanGmFenghao.setVisibility(View.GONE);
                    } else if (roleLook == 0) {
                        // Role 1 row with mRoleComing 0: cheXiao, baoTaShangMai, mute or unmute
                        // and tiRen are offered; the own-seat options and fengHao are hidden.
                        setUpDown(inFansReturnBean,hostHumanViewHolder);
                        hostHumanViewHolder.mIvHumanDownUp.setVisibility(View.VISIBLE);
                        hostHumanViewHolder.mLlyHumanAll.setVisibility(View.GONE);
                        hostHumanViewHolder.mLlyHumanShangmai.setVisibility(View.GONE);
                        hostHumanViewHolder.mLlyHumanSuijixuanren.setVisibility(View.GONE);
                        hostHumanViewHolder.mLlyHumanGmChexiao.setVisibility(View.VISIBLE);
                        hostHumanViewHolder.mLlyHumanGmBaotashangmai.setVisibility(View.VISIBLE);
                        hostHumanViewHolder.mLlyHumanGmJinyan.setVisibility(inFansReturnBean.mTempMuted ? View.GONE : View.VISIBLE);
                        hostHumanViewHolder.mLlyHumanGmJiejin.setVisibility(inFansReturnBean.mTempMuted ? View.VISIBLE : View.GONE);
                        hostHumanViewHolder.mLlyHumanGmTiren.setVisibility(View.VISIBLE);
                        hostHumanViewHolder.mLlyHumanGmFenghao.setVisibility(View.GONE);
                    } else if (roleLook == 3) {
                        // Role 1 row with mRoleComing 3 gets the same option set as a role 0 row
                        // under mRoleComing 3.
                        setUpDown(inFansReturnBean,hostHumanViewHolder);
                        hostHumanViewHolder.mIvHumanDownUp.setVisibility(View.VISIBLE);
                        hostHumanViewHolder.mLlyHumanAll.setVisibility(View.GONE);
                        hostHumanViewHolder.mLlyHumanShangmai.setVisibility(View.GONE);
                        hostHumanViewHolder.mLlyHumanSuijixuanren.setVisibility(View.GONE);
                        hostHumanViewHolder.mLlyHumanGmChexiao.setVisibility(View.GONE);
                        hostHumanViewHolder.mLlyHumanGmBaotashangmai.setVisibility(View.GONE);
                        hostHumanViewHolder.mLlyHumanGmJinyan.setVisibility(inFansReturnBean.mTempMuted ? View.GONE : View.VISIBLE);
                        hostHumanViewHolder.mLlyHumanGmJiejin.setVisibility(inFansReturnBean.mTempMuted ? View.VISIBLE : View.GONE);
                        hostHumanViewHolder.mLlyHumanGmTiren.setVisibility(View.VISIBLE);
                        hostHumanViewHolder.mLlyHumanGmFenghao.setVisibility(View.VISIBLE);
                    } else {
                        hostHumanViewHolder.mIvHumanDownUp.setVisibility(View.GONE);
                        hostHumanViewHolder.mLlyHumanAll.setVisibility(View.GONE);
                    }
                }
                //唱歌排麦人
            } else if (mTypeNow == TYPE_SING) {
                // In singing mode the arrow, invite, type label and option container are hidden,
                // and only the sing icon varies by role.
                hostHumanViewHolder.mIvHumanDownUp.setVisibility(View.GONE);
                hostHumanViewHolder.mTvHumanInvite.setVisibility(View.GONE);
                hostHumanViewHolder.mTvHumanType.setVisibility(View.GONE);
                hostHumanViewHolder.mLlyHumanAll.setVisibility(View.GONE);
                // ROLE in preferences is the current user's role. With stored role 1, a row with
                // mRole 2 shows the icon and a row with mRole 1 hides it; with stored 0 or 3, both
                // mRole 1 and 2 show it. Any other stored value leaves the icon as the previous
                // bind set it.
                int roleAll = PreferencesUtils.getInt(mContext, "ROLE");
                if (roleAll == 0 || roleAll == 3) {
                    hostHumanViewHolder.mIvHumanSing.setVisibility(inFansReturnBean.mRole == 1 || inFansReturnBean.mRole == 2 ? View.VISIBLE : View.GONE);
                } else if (roleAll == 1) {
                    hostHumanViewHolder.mIvHumanSing.setVisibility(inFansReturnBean.mRole == 2 ? View.VISIBLE : View.GONE);
                } else if (roleAll == 2) {
                    hostHumanViewHolder.mIvHumanSing.setVisibility(View.GONE);
                }
                //在线好友
            } else if (mTypeNow == TYPE_INVITE) {
                // In invite mode the invite text is the only action visible on the row.
                hostHumanViewHolder.mIvHumanDownUp.setVisibility(View.GONE);
                hostHumanViewHolder.mIvHumanSing.setVisibility(View.GONE);
                hostHumanViewHolder.mTvHumanInvite.setVisibility(View.VISIBLE);
                hostHumanViewHolder.mTvHumanType.setVisibility(View.GONE);
                hostHumanViewHolder.mLlyHumanAll.setVisibility(View.GONE);
            }
        } else if (holder instanceof AudiHumanViewHolder) {
            // Audience rows fill the same profile fields as host human rows, through their own
            // view fields.
            InFansReturnBean inFansReturnBean = mList.get(position);
            AudiHumanViewHolder audiHumanViewHolder = ((AudiHumanViewHolder) holder);
            audiHumanViewHolder.mTvAudiName.setText(inFansReturnBean.mName);
            HeadVipLevelUtils.newInstance().showHeadNew(mContext, inFansReturnBean.mPicture, inFansReturnBean.mGender, audiHumanViewHolder.mIvAudiHead);
            HeadVipLevelUtils.newInstance().showGenderNew(mContext, inFansReturnBean.mGender, audiHumanViewHolder.mIvAudiSex);
            HeadVipLevelUtils.newInstance().showVipNew(mContext, inFansReturnBean.mVipLevel, audiHumanViewHolder.mIvAudiVip);
            HeadVipLevelUtils.newInstance().showLevel(inFansReturnBean.mLevel, audiHumanViewHolder.mTvAudiGrade);
            audiHumanViewHolder.mTvAudiSigned.setText((!TextUtils.isEmpty(inFansReturnBean.mStyle)) ? inFansReturnBean.mStyle : "暂无签名");
            audiHumanViewHolder.mTvAudiOnline.setText(!inFansReturnBean.mOnline ? "离线" : "在线");
            int roleLook = inFansReturnBean.mRoleComing;
            if (mTypeNow == TYPE_AUDI) {
                audiHumanViewHolder.mIvHumanSing.setVisibility(View.GONE);
                audiHumanViewHolder.mTvHumanInvite.setVisibility(View.GONE);
                // The user's own audience row never gets an arrow or option container.
                if (inFansReturnBean.mId == id) {
                    audiHumanViewHolder.mIvAudiDownUp.setVisibility(View.GONE);
                    audiHumanViewHolder.mLlyAudiGm.setVisibility(View.GONE);
                } else if (roleLook == 0) {
                    // With mRoleComing 0 all audience options show except fengHao, and jinyan and
                    // jiejin follow mTempMuted.
                    setUpDown(inFansReturnBean,audiHumanViewHolder);
                    audiHumanViewHolder.mIvAudiDownUp.setVisibility(View.VISIBLE);
                    audiHumanViewHolder.mLlyAudiGm.setVisibility(View.GONE);
                    audiHumanViewHolder.mLlyAudiGmShewei.setVisibility(View.VISIBLE);
                    audiHumanViewHolder.mLlyAudiGmBaotashangmai.setVisibility(View.VISIBLE);
                    audiHumanViewHolder.mLlyAudiGmJinyan.setVisibility(inFansReturnBean.mTempMuted ? View.GONE : View.VISIBLE);
                    audiHumanViewHolder.mLlyAudiGmJiejin.setVisibility(inFansReturnBean.mTempMuted ? View.VISIBLE : View.GONE);
                    audiHumanViewHolder.mLlyAudiGmTiren.setVisibility(View.VISIBLE);
                    audiHumanViewHolder.mLlyHumanGmFenghao.setVisibility(View.GONE);
                } else if (roleLook == 1) {
                    // With mRoleComing 1 the set matches mRoleComing 0 minus sheWeiGM.
                    setUpDown(inFansReturnBean,audiHumanViewHolder);
                    audiHumanViewHolder.mIvAudiDownUp.setVisibility(View.VISIBLE);
                    audiHumanViewHolder.mLlyAudiGm.setVisibility(View.GONE);
                    audiHumanViewHolder.mLlyAudiGmShewei.setVisibility(View.GONE);
                    audiHumanViewHolder.mLlyAudiGmBaotashangmai.setVisibility(View.VISIBLE);
                    audiHumanViewHolder.mLlyAudiGmJinyan.setVisibility(inFansReturnBean.mTempMuted ? View.GONE : View.VISIBLE);
                    audiHumanViewHolder.mLlyAudiGmJiejin.setVisibility(inFansReturnBean.mTempMuted ? View.VISIBLE : View.GONE);
                    audiHumanViewHolder.mLlyAudiGmTiren.setVisibility(View.VISIBLE);
                    audiHumanViewHolder.mLlyHumanGmFenghao.setVisibility(View.GONE);
                } else if (roleLook == 3) {
                    // With mRoleComing 3, baoTaShangMai and sheWeiGM are hidden, while fengHao,
                    // tiRen and mute or unmute show.
                    setUpDown(inFansReturnBean,audiHumanViewHolder);
                    audiHumanViewHolder.mIvAudiDownUp.setVisibility(View.VISIBLE);
                    audiHumanViewHolder.mLlyAudiGm.setVisibility(View.GONE);
                    audiHumanViewHolder.mLlyAudiGmShewei.setVisibility(View.GONE);
                    audiHumanViewHolder.mLlyAudiGmBaotashangmai.setVisibility(View.GONE);
                    audiHumanViewHolder.mLlyAudiGmJinyan.setVisibility(inFansReturnBean.mTempMuted ? View.GONE : View.VISIBLE);
                    audiHumanViewHolder.mLlyAudiGmJiejin.setVisibility(inFansReturnBean.mTempMuted ? View.VISIBLE : View.GONE);
                    audiHumanViewHolder.mLlyAudiGmTiren.setVisibility(View.VISIBLE);
                    audiHumanViewHolder.mLlyHumanGmFenghao.setVisibility(View.VISIBLE);
                } else {
                    // Any other mRoleComing gives no arrow and no option container.
                    audiHumanViewHolder.mIvAudiDownUp.setVisibility(View.GONE);
                    audiHumanViewHolder.mLlyAudiGm.setVisibility(View.GONE);
                }
            }

            // This is a separate if rather than an else-if, but mTypeNow holds one mode at a time,
            // so at most one of the mode blocks runs for a row.
            if (mTypeNow == TYPE_SING) {
                audiHumanViewHolder.mIvAudiDownUp.setVisibility(View.GONE);
                audiHumanViewHolder.mTvHumanInvite.setVisibility(View.GONE);
                audiHumanViewHolder.mTvAudiType.setVisibility(View.GONE);
                audiHumanViewHolder.mLlyAudiGm.setVisibility(View.GONE);
                // Same rule as for host human rows: the stored ROLE and the row's mRole decide the
                // sing icon, and other stored roles leave it unchanged.
                int roleAll = PreferencesUtils.getInt(mContext, "ROLE");
                if (roleAll == 0 || roleAll == 3) {
                    audiHumanViewHolder.mIvHumanSing.setVisibility(inFansReturnBean.mRole == 1 || inFansReturnBean.mRole == 2 ? View.VISIBLE : View.GONE);
                } else if (roleAll == 1) {
                    audiHumanViewHolder.mIvHumanSing.setVisibility(inFansReturnBean.mRole == 2 ? View.VISIBLE : View.GONE);
                } else if (roleAll == 2) {
                    audiHumanViewHolder.mIvHumanSing.setVisibility(View.GONE);
                }
            } else if (mTypeNow == TYPE_INVITE) {
                // In invite mode only the invite text is left visible among the actions.
                audiHumanViewHolder.mIvAudiDownUp.setVisibility(View.GONE);
                audiHumanViewHolder.mIvHumanSing.setVisibility(View.GONE);
                audiHumanViewHolder.mTvHumanInvite.setVisibility(View.VISIBLE);
                audiHumanViewHolder.mTvAudiType.setVisibility(View.GONE);
                audiHumanViewHolder.mLlyAudiGm.setVisibility(View.GONE);
            }
        } else if (holder instanceof SingViewHolder) {
            ((SingViewHolder) holder).mTvHostHuman.setText("排麦人数（" + mInFansReturnBeansSing.size() + "人）");
        } else if (holder instanceof OnlineViewHolder) {
            ((OnlineViewHolder) holder).mTvHostHuman.setText("在线好友（" + mInFansReturnBeansPlease.size() + "人）");
        } else if (holder instanceof HouseViewHolder) {
            ((HouseViewHolder) holder).mTvAudiHuman.setText("大厅（4人）");
        } else if (holder instanceof PleaseHumanViewHolder) {
            // Please rows show profile fields only. Their single action, invite, is wired in the
            // holder's constructor.
            PleaseHumanViewHolder pleaseHumanViewHolder = (PleaseHumanViewHolder) holder;
            InFansReturnBean inFansReturnBean = mList.get(position);
            pleaseHumanViewHolder.mTvHumanName.setText(inFansReturnBean.mName);
            HeadVipLevelUtils.newInstance().showHeadNew(mContext, inFansReturnBean.mPicture, inFansReturnBean.mGender, pleaseHumanViewHolder.mIvHumanHead);
            HeadVipLevelUtils.newInstance().showGenderNew(mContext, inFansReturnBean.mGender, pleaseHumanViewHolder.mIvHumanSex);
            HeadVipLevelUtils.newInstance().showVipNew(mContext, inFansReturnBean.mVipLevel, pleaseHumanViewHolder.mIvHumanVip);
            HeadVipLevelUtils.newInstance().showLevel(inFansReturnBean.mLevel, pleaseHumanViewHolder.mTvHumanGrade);
            pleaseHumanViewHolder.mTvHumanSigned.setText((!TextUtils.isEmpty(inFansReturnBean.mStyle)) ? inFansReturnBean.mStyle : "暂无签名");
            pleaseHumanViewHolder.mTvHumanOnline.setText(!inFansReturnBean.mOnline ? "离线" : "在线");
        }
    }

    /**
     * Sets the arrow icon and the option container from the bean's isDown. When isDown is true the
     * container is shown and icon_down is loaded; otherwise the container is hidden and icon_up is
     * loaded. Callers in onBindViewHolder may change the container's visibility again after this
     * returns.
     */
    private void setUpDown(InFansReturnBean inFansReturnBean,HostHumanViewHolder hostHumanViewHolder){
        int resId;
        if (inFansReturnBean.isDown){
            if (inFansReturnBean.mRole == 0){
                if (inFansReturnBean.mId == inFansReturnBean.mId){
                    hostHumanViewHolder.mLlyHumanAll.setVisibility( View.VISIBLE);
                }else {
                    hostHumanViewHolder.mLlyHumanAll.setVisibility( View.GONE);
                }
            }else {
                hostHumanViewHolder.mLlyHumanAll.setVisibility( View.VISIBLE);
            }
            resId = R.mipmap.icon_down;
        }else {
            hostHumanViewHolder.mLlyHumanAll.setVisibility( View.GONE);
            resId = R.mipmap.icon_up;
        }
        // The same resource serves as placeholder and error image, so the arrow shows that icon at
        // once and still shows it if the load fails.
        Glide.with(mContext)
                .load(resId)
                .error(resId)
                .placeholder(resId)
                .into(hostHumanViewHolder.mIvHumanDownUp);
    }

    /**
     * Audience counterpart of the method above. It applies the same isDown rule to mLlyAudiGm and
     * mIvAudiDownUp.
     */
    private void setUpDown(InFansReturnBean inFansReturnBean,AudiHumanViewHolder audiHumanViewHolder){
        int resId;
        if (inFansReturnBean.isDown){
            if (inFansReturnBean.mRole == 0){
                if (inFansReturnBean.mId == inFansReturnBean.mId){
                    audiHumanViewHolder.mLlyAudiGm.setVisibility( View.VISIBLE);
                }else {
                    audiHumanViewHolder.mLlyAudiGm.setVisibility( View.GONE);
                }
            }else {
                audiHumanViewHolder.mLlyAudiGm.setVisibility( View.VISIBLE);
            }
            resId = R.mipmap.icon_down;
        }else {
            audiHumanViewHolder.mLlyAudiGm.setVisibility( View.GONE);
            resId = R.mipmap.icon_up;
        }
        Glide.with(mContext)
                .load(resId)
                .error(resId)
                .placeholder(resId)
                .into(audiHumanViewHolder.mIvAudiDownUp);
    }

    /**
     * A null check guards the count, although mList is assigned in the constructor and only
     * cleared afterwards.
     */
    @Override
    public int getItemCount() {
        return mList == null ? 0 : mList.size();
    }

    /**
     * Header beans return their typeContent value. Person beans return their role, except role 3,
     * which is mapped to type_super_role. For example, mRole 2 with no typeContent gives view type
     * 2, and a bean whose typeContent is type_audi gives type_audi's value.
     */
    @Override
    public int getItemViewType(int position) {
        InFansReturnBean inFansReturnBean = mList.get(position);
        InFansReturnBean.type_content typeContent = inFansReturnBean.getTypeContent();
        if (typeContent != null) {
            return typeContent.getValue();
        } else {
            int role = inFansReturnBean.mRole;
            return role == 3 ? InFansReturnBean.type_content.type_super_role.getValue() : role;
        }
    }

    /**
     * Header for the owner and manager group. It is also the layout that SingViewHolder and
     * OnlineViewHolder inflate.
     */
    public class HostViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.tv_host_human)
        TextView mTvHostHuman;

        public HostViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }

    /**
     * Header for the audience group. It is bound only to show the audience count.
     */
    public class AudiViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.tv_audi_human)
        TextView mTvAudiHuman;

        public AudiViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }

    /**
     * Header for the singing queue. Its text is set from mInFansReturnBeansSing's size.
     */
    public class SingViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.tv_host_human)
        TextView mTvHostHuman;

        public SingViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }

    /**
     * Header for the online friend list. Its count comes from mInFansReturnBeansPlease.
     */
    public class OnlineViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.tv_host_human)
        TextView mTvHostHuman;

        public OnlineViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }

    /**
     * Header created for the type_house view type. It shares the audience header layout and id.
     */
    public class HouseViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.tv_audi_human)
        TextView mTvAudiHuman;

        public HouseViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }

    /**
     * Row for role 0 and role 1 members, carrying the type label, arrow, sing icon, invite text
     * and action options. Fields are package-visible so that its ViewBinding class can assign
     * them.
     */
    public class HostHumanViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.iv_human_head)
        CircleImageView mIvHumanHead;
        @BindView(R.id.tv_human_type)
        TextView mTvHumanType;
        @BindView(R.id.fly_human_head)
        FrameLayout mFlyHumanHead;
        @BindView(R.id.tv_human_name)
        TextView mTvHumanName;
        @BindView(R.id.iv_human_sex)
        ImageView mIvHumanSex;
        @BindView(R.id.iv_human_vip)
        ImageView mIvHumanVip;
        @BindView(R.id.tv_human_grade)
        TextView mTvHumanGrade;
        @BindView(R.id.tv_human_online)
        TextView mTvHumanOnline;
        @BindView(R.id.tv_human_signed)
        TextView mTvHumanSigned;
        @BindView(R.id.iv_human_down_up)
        ImageView mIvHumanDownUp;
        @BindView(R.id.iv_human_sing)
        ImageView mIvHumanSing;
        @BindView(R.id.tv_human_invite)
        TextView mTvHumanInvite;
        @BindView(R.id.lly_human_shangmai)
        LinearLayout mLlyHumanShangmai;
        @BindView(R.id.lly_human_suijixuanren)
        LinearLayout mLlyHumanSuijixuanren;
        @BindView(R.id.lly_human_gm_chexiao)
        LinearLayout mLlyHumanGmChexiao;
        @BindView(R.id.lly_human_gm_baotashangmai)
        LinearLayout mLlyHumanGmBaotashangmai;
        @BindView(R.id.lly_human_gm_jinyan)
        LinearLayout mLlyHumanGmJinyan;
        @BindView(R.id.lly_human_gm_jiejin)
        LinearLayout mLlyHumanGmJiejin;
        @BindView(R.id.lly_human_gm_tiren)
        LinearLayout mLlyHumanGmTiren;
        @BindView(R.id.lly_human_gm_fenghao)
        LinearLayout mLlyHumanGmFenghao;
        @BindView(R.id.lly_human_all)
        LinearLayout mLlyHumanAll;

        /**
         * Listeners are attached once per holder and look up the position at click time. This
         * matters because the holder is recycled across rows and a captured position or bean would
         * go stale.
         */
        public HostHumanViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);

            mIvHumanDownUp.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // A holder that has been removed or is waiting for layout has no adapter
                    // position, so the click is ignored.
                    if (getAdapterPosition() == RecyclerView.NO_POSITION) return;
                    int resId;
                    // The toggle flips isDown on the bean in mList rather than on the holder, so
                    // the open or closed state survives scrolling and rebinding. The views are
                    // updated directly, without a notify call.
                    if (mList.get(getAdapterPosition()).isDown){
                        mLlyHumanAll.setVisibility( View.GONE);
                        resId = R.mipmap.icon_up;
                        mList.get(getAdapterPosition()).isDown = false;
                    } else {
                        mLlyHumanAll.setVisibility( View.VISIBLE);
                        resId = R.mipmap.icon_down;
                        mList.get(getAdapterPosition()).isDown = true;
                    }
                    Glide.with(mContext)
                            .load(resId)
                            .error(resId)
                            .placeholder(resId)
                            .into(mIvHumanDownUp);
                }
            });
            // Reports the clicked member's bean to personInform. With no listener registered, the
            // click does nothing.
            mIvHumanHead.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (mOnLoadPersonInformListener != null && getAdapterPosition() != RecyclerView.NO_POSITION) {
                        if (getItemViewType() == InFansReturnBean.type_content.type_please.getValue()) {
                            mOnLoadPersonInformListener.personInform(mList.get(getAdapterPosition() - 1));
                        } else {
                            mOnLoadPersonInformListener.personInform(mList.get(getAdapterPosition()));
                        }
                    }
                }
            });
            // Each option forwards the bean at the current adapter position. Only some callbacks
            // also receive that position, so a listener that edits the list by index must use the
            // ones that do.
            mLlyHumanShangmai.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (mOnLoadPersonInformListener != null && getAdapterPosition() != RecyclerView.NO_POSITION) {
                        mOnLoadPersonInformListener.shangMai(mList.get(getAdapterPosition()));
                    }
                }
            });
            mLlyHumanSuijixuanren.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (mOnLoadPersonInformListener != null && getAdapterPosition() != RecyclerView.NO_POSITION) {
                        mOnLoadPersonInformListener.suiJiXuanRen(mList.get(getAdapterPosition()), getAdapterPosition());
                    }
                }
            });
            mLlyHumanGmChexiao.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (mOnLoadPersonInformListener != null && getAdapterPosition() != RecyclerView.NO_POSITION) {
                        mOnLoadPersonInformListener.cheXiaoGM(mList.get(getAdapterPosition()));
                    }
                }
            });
            mLlyHumanGmBaotashangmai.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (mOnLoadPersonInformListener != null && getAdapterPosition() != RecyclerView.NO_POSITION) {
                        mOnLoadPersonInformListener.baoTaShangMai(mList.get(getAdapterPosition()), getAdapterPosition());
                    }
                }
            });
            mLlyHumanGmJinyan.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (mOnLoadPersonInformListener != null && getAdapterPosition() != RecyclerView.NO_POSITION) {
                        mOnLoadPersonInformListener.jinYan(mList.get(getAdapterPosition()), getAdapterPosition());
                    }
                }
            });
            mLlyHumanGmJiejin.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (mOnLoadPersonInformListener != null && getAdapterPosition() != RecyclerView.NO_POSITION) {
                        mOnLoadPersonInformListener.jieJin(mList.get(getAdapterPosition()));
                    }
                }
            });
            mLlyHumanGmTiren.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (mOnLoadPersonInformListener != null && getAdapterPosition() != RecyclerView.NO_POSITION) {
                        mOnLoadPersonInformListener.tiRen(mList.get(getAdapterPosition()), getAdapterPosition());
                    }
                }
            });
            mLlyHumanGmFenghao.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (mOnLoadPersonInformListener != null && getAdapterPosition() != RecyclerView.NO_POSITION) {
                        mOnLoadPersonInformListener.fengHao(mList.get(getAdapterPosition()), getAdapterPosition());
                    }
                }
            });
            // The sing icon reports to xiaMai. onBindViewHolder shows this icon only in singing
            // mode.
            mIvHumanSing.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (mOnLoadPersonInformListener != null && getAdapterPosition() != RecyclerView.NO_POSITION) {
                        mOnLoadPersonInformListener.xiaMai(mList.get(getAdapterPosition()), getAdapterPosition());
                    }
                }
            });
        }
    }

    /**
     * Row for members whose role is 2. It has its own arrow and option container, and the same
     * sing icon and invite text as the host human row.
     */
    public class AudiHumanViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.iv_audi_head)
        CircleImageView mIvAudiHead;
        @BindView(R.id.tv_audi_type)
        TextView mTvAudiType;
        @BindView(R.id.fly_audi_head)
        FrameLayout mFlyAudiHead;
        @BindView(R.id.tv_audi_name)
        TextView mTvAudiName;
        @BindView(R.id.iv_audi_sex)
        ImageView mIvAudiSex;
        @BindView(R.id.iv_audi_vip)
        ImageView mIvAudiVip;
        @BindView(R.id.tv_audi_grade)
        TextView mTvAudiGrade;
        @BindView(R.id.tv_audi_online)
        TextView mTvAudiOnline;
        @BindView(R.id.tv_audi_signed)
        TextView mTvAudiSigned;
        @BindView(R.id.iv_audi_down_up)
        ImageView mIvAudiDownUp;
        @BindView(R.id.iv_human_sing)
        ImageView mIvHumanSing;
        @BindView(R.id.tv_human_invite)
        TextView mTvHumanInvite;
        @BindView(R.id.lly_audi_gm_shewei)
        LinearLayout mLlyAudiGmShewei;
        @BindView(R.id.lly_audi_gm_baotashangmai)
        LinearLayout mLlyAudiGmBaotashangmai;
        @BindView(R.id.lly_audi_gm_jinyan)
        LinearLayout mLlyAudiGmJinyan;
        @BindView(R.id.lly_audi_gm_jiejin)
        LinearLayout mLlyAudiGmJiejin;
        @BindView(R.id.lly_audi_gm_tiren)
        LinearLayout mLlyAudiGmTiren;
        @BindView(R.id.lly_human_gm_fenghao)
        LinearLayout mLlyHumanGmFenghao;
        @BindView(R.id.lly_audi_gm)
        LinearLayout mLlyAudiGm;

        /**
         * As in the host human row, every listener reads getAdapterPosition at click time, and
         * does nothing while that is NO_POSITION or no listener is set.
         */
        public AudiHumanViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
            mIvAudiDownUp.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (getAdapterPosition() == RecyclerView.NO_POSITION) return;
                    int resId;
                    // Flipping isDown on the bean keeps the container's state for when the row is
                    // rebound. Here it is applied to mLlyAudiGm immediately.
                    if (mList.get(getAdapterPosition()).isDown){
                        mLlyAudiGm.setVisibility( View.GONE);
                        resId = R.mipmap.icon_up;
                        mList.get(getAdapterPosition()).isDown = false;
                    } else {
                        mLlyAudiGm.setVisibility( View.VISIBLE);
                        resId = R.mipmap.icon_down;
                        mList.get(getAdapterPosition()).isDown = true;
                    }
                    Glide.with(mContext)
                            .load(resId)
                            .error(resId)
                            .placeholder(resId)
                            .into(mIvAudiDownUp);
                }
            });
            // Reports the clicked audience member's bean to personInform.
            mIvAudiHead.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (mOnLoadPersonInformListener != null && getAdapterPosition() != RecyclerView.NO_POSITION) {
                        if (getItemViewType() == InFansReturnBean.type_content.type_please.getValue()) {
                            mOnLoadPersonInformListener.personInform(mList.get(getAdapterPosition() - 1));
                        } else {
                            mOnLoadPersonInformListener.personInform(mList.get(getAdapterPosition()));
                        }
                    }
                }
            });
            // sheWeiGM exists only on audience rows and is shown only when mRoleComing is 0.
            mLlyAudiGmShewei.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (mOnLoadPersonInformListener != null && getAdapterPosition() != RecyclerView.NO_POSITION) {
                        mOnLoadPersonInformListener.sheWeiGM(mList.get(getAdapterPosition()));
                    }
                }
            });
            mLlyAudiGmBaotashangmai.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (mOnLoadPersonInformListener != null && getAdapterPosition() != RecyclerView.NO_POSITION) {
                        mOnLoadPersonInformListener.baoTaShangMai(mList.get(getAdapterPosition()), getAdapterPosition());
                    }
                }
            });
            mLlyAudiGmJinyan.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (mOnLoadPersonInformListener != null && getAdapterPosition() != RecyclerView.NO_POSITION) {
                        mOnLoadPersonInformListener.jinYan(mList.get(getAdapterPosition()), getAdapterPosition());
                    }
                }
            });
            mLlyAudiGmJiejin.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (mOnLoadPersonInformListener != null && getAdapterPosition() != RecyclerView.NO_POSITION) {
                        mOnLoadPersonInformListener.jieJin(mList.get(getAdapterPosition()));
                    }
                }
            });
            mLlyAudiGmTiren.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (mOnLoadPersonInformListener != null && getAdapterPosition() != RecyclerView.NO_POSITION) {
                        mOnLoadPersonInformListener.tiRen(mList.get(getAdapterPosition()), getAdapterPosition());
                    }
                }
            });
            mLlyHumanGmFenghao.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (mOnLoadPersonInformListener != null && getAdapterPosition() != RecyclerView.NO_POSITION) {
                        mOnLoadPersonInformListener.fengHao(mList.get(getAdapterPosition()), getAdapterPosition());
                    }
                }
            });
            mIvHumanSing.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (mOnLoadPersonInformListener != null && getAdapterPosition() != RecyclerView.NO_POSITION) {
                        mOnLoadPersonInformListener.xiaMai(mList.get(getAdapterPosition()), getAdapterPosition());
                    }
                }
            });
        }
    }

    /**
     * Row holding only profile fields and an invite action. It has no role label, arrow or option
     * container.
     */
    public class PleaseHumanViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.iv_human_head)
        CircleImageView mIvHumanHead;
        @BindView(R.id.fly_human_head)
        FrameLayout mFlyHumanHead;
        @BindView(R.id.tv_human_name)
        TextView mTvHumanName;
        @BindView(R.id.iv_human_sex)
        ImageView mIvHumanSex;
        @BindView(R.id.iv_human_vip)
        ImageView mIvHumanVip;
        @BindView(R.id.tv_human_grade)
        TextView mTvHumanGrade;
        @BindView(R.id.tv_human_online)
        TextView mTvHumanOnline;
        @BindView(R.id.tv_human_signed)
        TextView mTvHumanSigned;
        @BindView(R.id.tv_human_invite)
        TextView mTvHumanInvite;

        public PleaseHumanViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
            // Sends the row's bean and its current adapter position to invitePerson, and is
            // skipped when no listener is set or the holder has no position.
            mTvHumanInvite.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (mOnLoadPersonInformListener != null && getAdapterPosition() != RecyclerView.NO_POSITION) {
                        mOnLoadPersonInformListener.invitePerson(mList.get(getAdapterPosition()), getAdapterPosition());
                    }
                }
            });
        }
    }

    /**
     * Null until setOnLoadPersonInformListener is called. Every click handler checks it, so clicks
     * made before then are dropped.
     */
    private OnLoadPersonInformListener mOnLoadPersonInformListener;

    /**
     * Replaces any earlier listener. Passing null stops all callbacks.
     */
    public void setOnLoadPersonInformListener(OnLoadPersonInformListener onLoadPersonInformListener) {
        mOnLoadPersonInformListener = onLoadPersonInformListener;
    }

    /**
     * Callbacks run from the rows' click handlers on the UI thread. Each one receives the bean
     * found in mList at click time, and methods with a position argument receive the holder's
     * adapter position at that moment.
     */
    public interface OnLoadPersonInformListener {
        void personInform(InFansReturnBean inFansReturnBean);

        void shangMai(InFansReturnBean inFansReturnBean);

        void suiJiXuanRen(InFansReturnBean inFansReturnBean,int position);

        void cheXiaoGM(InFansReturnBean inFansReturnBean);

        void baoTaShangMai(InFansReturnBean inFansReturnBean,int position);

        void jinYan(InFansReturnBean inFansReturnBean,int position);

        void jieJin(InFansReturnBean inFansReturnBean);

        void tiRen(InFansReturnBean inFansReturnBean,int position);

        void fengHao(InFansReturnBean inFansReturnBean,int position);

        void xiaMai(InFansReturnBean inFansReturnBean,int position);

        void sheWeiGM(InFansReturnBean inFansReturnBean);

        void invitePerson(InFansReturnBean inFansReturnBean,int position);
    }
}

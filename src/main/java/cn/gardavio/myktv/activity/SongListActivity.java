/*
 * Lists songs recorded in the local database whose audio file is present on disk and that are
 * either marked sung or have progress 100. An empty result shows a placeholder instead of the
 * list. The adapter is built over mList in initView and initSqlite fills mList afterwards and
 * notifies, so initView must run first.
 */
package cn.gardavio.myktv.activity;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import butterknife.ButterKnife;

import cn.gardavio.myktv.R;
import cn.gardavio.myktv.adapter.SingListAdapter;
import cn.gardavio.myktv.base.BaseActivity;
import cn.gardavio.myktv.mvp.api.API;
import cn.gardavio.myktv.mvp.entity.GetSongListReturnBean;
import cn.gardavio.myktv.sqlite.MyOperatingHelper;
import cn.gardavio.myktv.utils.ScreenUtil;
import cn.gardavio.myktv.widget.SpaceItemDecorationLinearLayout;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

public class SongListActivity extends BaseActivity implements View.OnClickListener {
    ImageView mIvSongListBack;
    LinearLayout mLlySongListNone;
    RecyclerView mRcView;

    private List<GetSongListReturnBean> mList = new ArrayList<>();
    private SingListAdapter mSingListAdapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_song_list);
        ButterKnife.bind(this);
        initData();
        initView();
        initSqlite();

    }

    private void initView() {
        mIvSongListBack.setOnClickListener(this);

        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this);
        mRcView.setLayoutManager(linearLayoutManager);

        mRcView.setLayoutManager(linearLayoutManager);
        // Item spacing of 20 dp converted to pixels for the current screen.
        mRcView.addItemDecoration(new SpaceItemDecorationLinearLayout(ScreenUtil.dp2px(this, 20.0F)));
        mSingListAdapter = new SingListAdapter(this, mList);
        mRcView.setAdapter(mSingListAdapter);
        mRcView.setNestedScrollingEnabled(false);
    }

    private void initSqlite() {
        List<GetSongListReturnBean> getSongListReturnBeen = MyOperatingHelper.newInstance().searchDatabaseSing(this);
        if (getSongListReturnBeen != null && getSongListReturnBeen.size() > 0) {

            for (int i = 0; i < getSongListReturnBeen.size(); i++) {

                String mSongLink = getSongListReturnBeen.get(i).mSongLink;
                // Takes the text after the last slash as the file name, e.g. "a/b/song.mp3" gives
                // "song.mp3"; with no slash lastIndexOf gives -1 and the whole link is used.
                String fileName = mSongLink.substring(mSongLink.lastIndexOf("/") + 1);
                File file = new File(API.PATH_MUSIC + File.separator + fileName);
                // Keeps a row only if that file exists under API.PATH_MUSIC and mIsSang is 1 or
                // mProgress is 100.
                if (file.exists() && (getSongListReturnBeen.get(i).mIsSang == 1 || getSongListReturnBeen.get(i).mProgress == 100)) {
                    mList.add(getSongListReturnBeen.get(i));
                }
            }
        }
        // Switches between placeholder and list so exactly one of them is visible.
        if (mList.size() > 0) {
            mLlySongListNone.setVisibility(View.GONE);
            mRcView.setVisibility(View.VISIBLE);
            mSingListAdapter.notifyDataSetChanged();
        } else {
            mLlySongListNone.setVisibility(View.VISIBLE);
            mRcView.setVisibility(View.GONE);
        }
    }

    private void initData() {
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.iv_song_list_back:
                finish();
                break;
            default:
                break;
        }

    }
}

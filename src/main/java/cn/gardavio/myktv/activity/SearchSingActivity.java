/*
 * Lists songs from a server catalogue, lets the user search it or view songs already stored on the
 * device, downloads a tapped song's audio file, then fetches its lyrics and returns them to the
 * calling activity. Three presenters report back through the getSongList, searchSong and
 * getSongInfo callbacks, and each callback refills mList, which the adapter displays. Only one
 * queued download runs at a time: isDownLoad marks a running one, later taps wait in mListDownLoad
 * with their row indexes in mListIndex, and onComplete starts the next one. mSongListReturnBean
 * must be set before each lyrics request, because the getSongInfo callback reads it to find the
 * file.
 */
package cn.gardavio.myktv.activity;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.util.Log;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import cn.gardavio.myktv.R;
import cn.gardavio.myktv.adapter.SingSimpleAdapter;
import cn.gardavio.myktv.base.BaseActivity;
import cn.gardavio.myktv.mvp.api.API;
import cn.gardavio.myktv.mvp.entity.GetSongInfoReturnBean;
import cn.gardavio.myktv.mvp.entity.GetSongListReturnBean;
import cn.gardavio.myktv.mvp.presnenters.handlers.IGetSongInfoView;
import cn.gardavio.myktv.mvp.presnenters.handlers.IGetSongListView;
import cn.gardavio.myktv.mvp.presnenters.handlers.ISearchSongView;
import cn.gardavio.myktv.mvp.presnenters.impl.GetSongInfoPresenter;
import cn.gardavio.myktv.mvp.presnenters.impl.GetSongListPresenter;
import cn.gardavio.myktv.mvp.presnenters.impl.SearchSongPresenter;
import cn.gardavio.myktv.sqlite.MyOperatingHelper;
import cn.gardavio.myktv.utils.ApkDownload;
import cn.gardavio.myktv.utils.ScreenUtil;
import cn.gardavio.myktv.utils.ToastUtils;
import cn.gardavio.myktv.widget.ClearEditText;
import cn.gardavio.myktv.widget.SpaceItemDecorationLinearLayout;

import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;
import io.reactivex.schedulers.Schedulers;

import java.io.File;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import zlc.season.rxdownload2.RxDownload;
import zlc.season.rxdownload2.entity.DownloadStatus;

public class SearchSingActivity extends BaseActivity implements View.OnClickListener, RadioGroup.OnCheckedChangeListener, IGetSongListView, ISearchSongView, IGetSongInfoView {
    private static final String TAG = "2425";
    @BindView(R.id.iv_cancel)
    TextView mIvCancel;
    @BindView(R.id.iv_search)
    ImageView mIvSearch;
    @BindView(R.id.et_sing)
    ClearEditText mEtSing;
    @BindView(R.id.rly_search)
    RelativeLayout mRlySearch;
    @BindView(R.id.rb_sing_hot)
    RadioButton mRbSingHot;
    @BindView(R.id.rb_sing_sang)
    RadioButton mRbSingSang;
    @BindView(R.id.rg_sing)
    RadioGroup mRgSing;
    @BindView(R.id.rc_view)
    RecyclerView mRcView;
    @BindView(R.id.iv_chat)
    TextView mIvChat;

    /**
     * Download client set up in initData and shared by initDownload and againDownload.
     */
    private RxDownload mRxDownload;
    /**
     * Holds every download subscription so that onDestroy can cancel all of them at once.
     */
    private CompositeDisposable mDisposables = new CompositeDisposable();

    private GetSongInfoPresenter mGetSongInfoPresenter;
    private GetSongListPresenter mGetSongListPresenter;
    private SearchSongPresenter mSearchSongPresenter;

    private LinearLayoutManager mLinearLayoutManager;
    private SingSimpleAdapter mSingSimpleAdapter;

    /**
     * Full catalogue with download progress marked. initHot falls back to it when the last search
     * found nothing.
     */
    private List<GetSongListReturnBean> mListHotTotal = new ArrayList();
    /**
     * Results of the last search. searchSong clears it on every search, so a search with no hits
     * sends the hot tab back to the full catalogue.
     */
    private List<GetSongListReturnBean> mListSearch = new ArrayList();
    private List<GetSongListReturnBean> mListSang = new ArrayList();
    /**
     * Queue of songs waiting to download. Entries are added together with mListIndex, so position
     * 0 in both lists refers to the same tapped row.
     */
    private List<GetSongListReturnBean> mListDownLoad = new ArrayList();
    private List<Integer> mListIndex = new ArrayList();

    /**
     * The list handed to the adapter. Every callback clears and refills it in place, then notifies
     * the adapter, instead of assigning a new list.
     */
    private List<GetSongListReturnBean> mList = new ArrayList();

    /**
     * Copy of the tapped song. The getSongInfo callback reads its link and name once the lyrics
     * arrive.
     */
    private GetSongListReturnBean mSongListReturnBean;

    private boolean isDownLoad = false;// 是否在异步网络下载的进度条
    /**
     * Row of the current download. It stays -1 until initDownload first runs, which is why
     * againDownload checks it for a negative value.
     */
    private int mPositionHot = -1;
    /**
     * Set to 0 for the hot tab and 1 for the sang tab.
     */
    private int pos = 0;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_sing);
        ButterKnife.bind(this);
        // The presenters are attached before initData, because initData requests the song list at
        // once and the result arrives through this activity's view callbacks.
        mGetSongListPresenter = new GetSongListPresenter();
        mGetSongListPresenter.onViewAttached(this);

        mSearchSongPresenter = new SearchSongPresenter();
        mSearchSongPresenter.onViewAttached(this);

        mGetSongInfoPresenter = new GetSongInfoPresenter();
        mGetSongInfoPresenter.onViewAttached(this);

        initData();

        initView();
        initEvent();
    }

    /**
     * Requests the catalogue and configures the download client with up to 10 threads and 10
     * retries.
     */
    private void initData() {
        // 加载所有歌曲列表
        mGetSongListPresenter.getSongList();

        // 下载歌曲
        mRxDownload = RxDownload.getInstance()
                .maxThread(10)
                .maxRetryCount(10);
    }


    private void initView() {
        mIvCancel.setOnClickListener(this);
        mIvChat.setOnClickListener(this);
        mRgSing.setOnCheckedChangeListener(this);

        mLinearLayoutManager = new LinearLayoutManager(this);
        mRcView.setLayoutManager(mLinearLayoutManager);
        mRcView.addItemDecoration(new SpaceItemDecorationLinearLayout(ScreenUtil.dp2px(this, 20)));
        mSingSimpleAdapter = new SingSimpleAdapter(this, mList);
        mRcView.setAdapter(mSingSimpleAdapter);
        mRcView.setNestedScrollingEnabled(false);

        // The adapter calls this when a row is tapped, passing the row index and that row's item.
        mSingSimpleAdapter.setOnLoadCommonSangListener(new SingSimpleAdapter.OnLoadCommonSangListener() {
            @Override
            public void commonSang(int ind, GetSongListReturnBean getSongListReturnBean) {
                // A progress of 100 means the file is already on the device, so the code skips the
                // download and asks for the lyrics. The callback then returns to the caller.
                if (getSongListReturnBean.mProgress == 100) {// 下载完成就开始唱歌
                    mSongListReturnBean = getSongListReturnBean.clone();
                    mGetSongInfoPresenter.getSongInfo(getSongListReturnBean.mSongId);
                } else {// 下载歌曲
                    if (!isDownLoad) {// 没有在下载
                        // This starts at once. isDownLoad only becomes true in onSubscribe, once
                        // the subscription is running.
                        mList.get(ind).mIsSang = -1;// 正在执行点唱操作
                        mSingSimpleAdapter.notifyItemChanged(ind);
                        initDownload(ind, getSongListReturnBean);
                    } else {// 有下载任务...
                        // The item and its index are queued together. Tapping the same row twice
                        // queues it twice, and onComplete later removes every entry with that song
                        // id.
                        mListDownLoad.add(getSongListReturnBean);
                        mListIndex.add(ind);
                        mList.get(ind).mIsSang = -1;// 正在执行点唱操作
                        mSingSimpleAdapter.notifyItemChanged(ind);
                    }
                }
            }
        });
    }

    /**
     * Both the search icon and the keyboard's search action run searchSing. Returning false lets
     * the editor also run its default handling.
     */
    private void initEvent() {
        mIvSearch.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                searchSing();
            }
        });

        mEtSing.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                if (actionId == EditorInfo.IME_ACTION_SEARCH) {// 搜索键
                    searchSing();
                }
                return false;
            }
        });
    }

    /**
     * Records the row in mPositionHot. The file name is the text after the last '/'; for example,
     * a link ending "/abc.mp3" is saved as "abc.mp3" under API.PATH_MUSIC, and the folder is
     * created if it is missing.
     */
    private void initDownload(final int ind, final GetSongListReturnBean getSongListReturnBean) {
        mPositionHot = ind;
        String url = getSongListReturnBean.mSongLink;
        final String saveName = url.substring(url.lastIndexOf("/") + 1);
        String savePath = API.PATH_MUSIC;

        File file = new File(savePath);
        if (!file.exists()) {
            file.mkdirs();
        }

        // 先判断下载列表是否已经下载了此歌曲
        List<GetSongListReturnBean> downloadSongList = MyOperatingHelper.newInstance().searchDatabaseSing(this);
        // Set when any stored database record has the same song id. In that case the network
        // download is skipped and only the lyrics are fetched.
        boolean isFlag = false;
        for (int i = 0; i < downloadSongList.size(); i++) {
            if (downloadSongList.get(i).mSongId == getSongListReturnBean.mSongId) {
                isFlag = true;// 已经下载过了
            }
        }

        if (isFlag) {// 已经下载过了, 不用再去下载了
            ToastUtils.showShort(this, getSongListReturnBean.mSongname + " 伴奏已经下载过了....");

            // 获取服务器上的歌词
            mSongListReturnBean = getSongListReturnBean.clone();
            mGetSongInfoPresenter.getSongInfo(getSongListReturnBean.mSongId);
        } else {
            // doOnNext sits before observeOn, so the 100-percent database insert runs on the io
            // thread. Each status that reaches 100 percent inserts a record.
            mRxDownload.download(url, saveName, savePath)
                    .doOnNext(new Consumer<DownloadStatus>() {
                        @Override
                        public void accept(DownloadStatus downloadStatus) throws Exception {
                            int percent = ApkDownload.getInstance().getPercentNumber(downloadStatus.getTotalSize(), downloadStatus.getDownloadSize());
                            if (percent == 100) {
                                getSongListReturnBean.mProgress = 100;
                                MyOperatingHelper.newInstance().insertDatabaseSing(SearchSingActivity.this, getSongListReturnBean, saveName);
                            }
                        }
                    })
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(new Observer<DownloadStatus>() {
                        @Override
                        public void onSubscribe(Disposable d) {
                            Log.e(TAG, "onSubscribe: ");
                            // Setting the flag here makes any further tap queue instead of
                            // starting a second download.
                            mDisposables.add(d);
                            isDownLoad = true;
                        }

                        @Override
                        public void onNext(DownloadStatus downloadStatus) {
                            int percent = ApkDownload.getInstance().getPercentNumber(downloadStatus.getTotalSize(), downloadStatus.getDownloadSize());
                            Log.e(TAG, "onNext: " + percent);
                            // Progress goes to the row at index mPositionHot only while that row
                            // still holds the song being downloaded. A tab switch or a
                            // new search replaces that list while the download keeps running.
                            if (mPositionHot < mList.size() && mList.get(mPositionHot).mSongId == getSongListReturnBean.mSongId) {
                                mList.get(mPositionHot).mProgress = percent;
                                mSingSimpleAdapter.notifyItemChanged(mPositionHot);
                            }
                        }

                        @Override
                        public void onError(Throwable e) {
                            Log.e(TAG, "onError: ");
                            // Clearing the flag lets the next tap download directly.
                            isDownLoad = false;
                            ToastUtils.showShort(SearchSingActivity.this, e.getMessage());
                        }

                        @Override
                        public void onComplete() {
                            Log.e(TAG, "onComplete: ");
                            isDownLoad = false;

                            // 判断是否有别的歌曲在等待下载
                            if (mListDownLoad != null && mListDownLoad.size() > 0) {
                                Iterator<GetSongListReturnBean> itr = mListDownLoad.iterator();
                                while (itr.hasNext()) {
                                    if (itr.next().mSongId == getSongListReturnBean.mSongId) {
                                        itr.remove();
                                    }
                                }
                                Iterator<Integer> itri = mListIndex.iterator();
                                while (itri.hasNext()) {
                                    if (itri.next() == mPositionHot) {
                                        itri.remove();
                                    }
                                }
                                if (mListDownLoad != null && mListDownLoad.size() > 0) {
                                    initDownload(mListIndex.get(0), mListDownLoad.get(0));
                                }
                            }
                        }
                    });
        }
    }

    /**
     * Input that is empty or only whitespace gets a toast. Otherwise the untrimmed text is sent,
     * so "  jay " is searched as typed.
     */
    private void searchSing() {
        String query = mEtSing.getText().toString();
        if (TextUtils.isEmpty(query) || TextUtils.isEmpty(query.trim())) {
            ToastUtils.showShort(this, "请输入歌手/歌曲");
        } else {
            mSearchSongPresenter.searchSong(query);
        }
    }

    /**
     * Cancel closes the screen without a result. iv_chat returns result 12000 with the ID and
     * InFansReturnBean extras this activity was started with, and ID defaults to -1.
     */
    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.iv_cancel:
                finish();
                break;
            case R.id.iv_chat:// 回包间
                Intent intent = new Intent();
                intent.putExtra("ID", getIntent().getIntExtra("ID", -1));
                intent.putExtra("InFansReturnBean", getIntent().getSerializableExtra("InFansReturnBean"));
                setResult(12000, intent);
                finish();
                break;
        }
    }

    @Override
    public void onCheckedChanged(RadioGroup radioGroup, int id) {
        switch (id) {
            case R.id.rb_sing_hot://热播
                pos = 0;
                // Switching tabs keeps the flag, so a tap during a running download is queued.
                initHot();
                break;
            case R.id.rb_sing_sang://常唱
                pos = 1;
                initSang();
                break;
        }
    }

    /**
     * Shows the last search results if that search found any, otherwise the full catalogue.
     */
    private void initHot() {
        if (mListSearch.size() > 0) {
            mList.clear();
            mList.addAll(mListSearch);
        } else {
            mList.clear();
            mList.addAll(mListHotTotal);
        }

        mSingSimpleAdapter.notifyDataSetChanged();
    }

    /**
     * Rebuilds the list from the database. It keeps records whose file exists under API.PATH_MUSIC
     * and that have mIsSang 1 or progress 100, and skips entries mList already contains. mListSang
     * keeps a copy of the result.
     */
    private void initSang() {
        mList.clear();
        mListSang.clear();
        List<GetSongListReturnBean> searchDatabaseSing = MyOperatingHelper.newInstance().searchDatabaseSing(this);
        if (searchDatabaseSing != null && searchDatabaseSing.size() > 0) {
            for (int i = 0; i < searchDatabaseSing.size(); i++) {
                String url = searchDatabaseSing.get(i).mSongLink;
                String subStr = url.substring(url.lastIndexOf("/") + 1);
                File file = new File(API.PATH_MUSIC + File.separator + subStr);
                if (file.exists() && (searchDatabaseSing.get(i).mIsSang == 1 || searchDatabaseSing.get(i).mProgress == 100)) {// 如果有过点唱数据
                    if (!mList.contains(searchDatabaseSing.get(i))) {
                        mList.add(searchDatabaseSing.get(i));
                    }
                }

            }

            mListSang.addAll(mList);
        }

        mSingSimpleAdapter.notifyDataSetChanged();
    }

    // 获取本地存储的已经下载过的歌曲
    private List<GetSongListReturnBean> getDownloadSong() {
        // Records whose file no longer exists under API.PATH_MUSIC are removed from the returned
        // list. The same file-name rule as initDownload is used to find each file.
        List<GetSongListReturnBean> searchDatabaseSing = MyOperatingHelper.newInstance().searchDatabaseSing(SearchSingActivity.this);// 去掉数据库的记录多余的记录
        Iterator<GetSongListReturnBean> iterator = searchDatabaseSing.iterator();
        while (iterator.hasNext()) {
            String mSongLink = iterator.next().mSongLink;
            String fileName = mSongLink.substring(mSongLink.lastIndexOf("/") + 1);
            if (!new File(API.PATH_MUSIC + File.separator + fileName).exists()) {
                iterator.remove();
            }
        }
        return searchDatabaseSing;
    }

    /**
     * ISongList列表
     */
    @Override
    public void getSongList(List<GetSongListReturnBean> getSongListReturnBeanlist) {
        // A null or empty result leaves the shown list untouched. Otherwise every song's progress
        // and mIsSang are reset to 0, and progress becomes 100 when a downloaded record has the
        // same id. For example, catalogue ids [1, 2, 3] with [2] downloaded give progresses [0,
        // 100, 0].
        List<GetSongListReturnBean> downloadSong = getDownloadSong();

        loadingDismiss();
        if (getSongListReturnBeanlist != null && getSongListReturnBeanlist.size() > 0) {
            mList.clear();
            mListHotTotal.clear();

            mList.addAll(getSongListReturnBeanlist);
            MyOperatingHelper.newInstance().searchDatabaseSing(this);
            if (mList.size() > 0) {
                for (int i = 0; i < mList.size(); i++) {
                    mList.get(i).mProgress = 0;
                    mList.get(i).mIsSang = 0;
                    if (downloadSong != null && downloadSong.size() > 0) {
                        for (int i1 = 0; i1 < downloadSong.size(); i1++) {
                            if (mList.get(i).mSongId == downloadSong.get(i1).mSongId) {
                                mList.get(i).mProgress = 100;
                            }
                        }
                    }
                }
            }
            mListHotTotal.addAll(mList);

            mSingSimpleAdapter.notifyDataSetChanged();
        }
    }

    /**
     * 搜索歌曲
     */
    @Override
    public void searchSong(List<GetSongListReturnBean> getSongListReturnBeanlist) {
        // Unlike getSongList, this clears the list even when nothing is found, so a search with no
        // hits shows an empty list and empties mListSearch. Progress is marked with the same id
        // match against downloaded files.
        List<GetSongListReturnBean> downloadSong1 = getDownloadSong();

        loadingDismiss();

        mList.clear();
        mListSearch.clear();

        if (getSongListReturnBeanlist != null && getSongListReturnBeanlist.size() > 0) {
            if (getSongListReturnBeanlist.size() > 0) {
                for (int i = 0; i < getSongListReturnBeanlist.size(); i++) {
                    getSongListReturnBeanlist.get(i).mProgress = 0;
                    getSongListReturnBeanlist.get(i).mIsSang = 0;
                    if (downloadSong1 != null && downloadSong1.size() > 0) {
                        for (int i1 = 0; i1 < downloadSong1.size(); i1++) {
                            if (getSongListReturnBeanlist.get(i).mSongId == downloadSong1.get(i1).mSongId) {
                                getSongListReturnBeanlist.get(i).mProgress = 100;
                            }
                        }
                    }
                }
            }
            mList.addAll(getSongListReturnBeanlist);
            mListSearch.addAll(mList);
        }

        mSingSimpleAdapter.notifyDataSetChanged();
    }

    /**
     * 获取服务器上的歌词后可以唱歌了
     */
    @Override
    public void getSongInfo(GetSongInfoReturnBean getSongInfoReturnBean) {
        // Uses the song stored in mSongListReturnBean before the request. If its file exists, the
        // lyrics go straight back to the caller. Otherwise the file is fetched again, and the
        // screen returns once that download completes.
        loadingDismiss();
        String songContent = getSongInfoReturnBean.mSongLyrics;

        String url = mSongListReturnBean.mSongLink;
        final String saveName = url.substring(url.lastIndexOf("/") + 1);
        File file = new File(API.PATH_MUSIC + File.separator + saveName);
        if (file.exists()) {
            goBackHouseSang(songContent, saveName, mSongListReturnBean.mSongname);
        } else {// 需要重新下载,歌曲可能已经被删除下载的文件
            againDownload(songContent, mSongListReturnBean.mSongLink, mSongListReturnBean.mSongname);
        }
    }

    /**
     * 回包间开始唱歌
     */
    private void goBackHouseSang(String songContent, String url, String songName) {
        // Result 12000 carries the launch extras plus the lyrics. The mUrl extra holds only the
        // file name, such as "abc.mp3", not the full link.
        Intent intent = new Intent();
        intent.putExtra("ID", getIntent().getIntExtra("ID", -1));
        intent.putExtra("InFansReturnBean", getIntent().getSerializableExtra("InFansReturnBean"));
        intent.putExtra("mSongContent", songContent);// 歌词
        intent.putExtra("mUrl", url);// 伴奏文件名字
        intent.putExtra("mSongName", songName);// 歌曲名
        setResult(12000, intent);
        finish();
    }

    @Override
    public void onRequestStart() {
        loadingShow();
    }

    @Override
    public void onFailure(Throwable e) {
        loadingDismiss();
        // The message is matched against this one fixed text to send the user to login. A null
        // message or a DNS failure gets the network toast, and any other message is shown as it
        // is.
        if ("登录已失效,请重新登录.".equals(e.getMessage())) {
            goToLogining();
        } else if (e.getMessage() == null || e.getMessage().contains("No address associated with hostname")) {// 网络异常
            ToastUtils.showShort(this, "网络异常,请检查您的网络!");
        } else {
            ToastUtils.showShort(this, e.getMessage());
        }
    }

    @Override
    protected void onDestroy() {
        // Disposing the downloads first stops their observers from touching the list or views
        // after the activity is destroyed.
        mDisposables.dispose();
        mGetSongListPresenter.onViewDetached();
        mSearchSongPresenter.onViewDetached();
        mGetSongInfoPresenter.onViewDetached();
        super.onDestroy();
    }

    // 重新下载
    private void againDownload(final String s, final String songLink, final String songname) {
        // This download is not tracked by isDownLoad and never reads the queue. Progress appears
        // only on row mPositionHot, and only while that row has the same link. On completion it
        // returns to the caller with the lyrics s.
        String url = songLink;
        final String saveName = url.substring(url.lastIndexOf("/") + 1);
        String savePath = API.PATH_MUSIC;
        File file = new File(savePath);
        if (!file.exists()) {
            file.mkdirs();
        }

        mRxDownload.download(url, saveName, savePath)
                .doOnNext(new Consumer<DownloadStatus>() {
                    @Override
                    public void accept(DownloadStatus downloadStatus) throws Exception {
                    }
                })
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<DownloadStatus>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        Log.e(TAG, "onSubscribe: ");
                        mDisposables.add(d);
                    }

                    @Override
                    public void onNext(DownloadStatus downloadStatus) {
                        int percent = ApkDownload.getInstance().getPercentNumber(downloadStatus.getTotalSize(), downloadStatus.getDownloadSize());
                        Log.e(TAG, "onNext: " + percent);
                        // mPositionHot can still be -1 when the song came from a database match
                        // and no initDownload ever ran.
                        if (mPositionHot >= 0 && mPositionHot < mList.size() && songLink.equals(mList.get(mPositionHot).mSongLink)) {
                            mList.get(mPositionHot).mProgress = percent;
                            mSingSimpleAdapter.notifyItemChanged(mPositionHot);
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        Log.e(TAG, "onError: ");
                        ToastUtils.showShort(SearchSingActivity.this, e.getMessage());
                    }

                    @Override
                    public void onComplete() {
                        Log.e(TAG, "onComplete: ");
                        // 下载完成唱歌
                        goBackHouseSang(s, saveName, songname);
                    }
                });
    }

}

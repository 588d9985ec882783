/*
 * Test screen for a horn-message panel and for several bottom dialogs. A Switch shows or hides the
 * input row, and a RadioGroup picks the world or honour horn. Both listeners keep type_now in step
 * so the send button knows which horn, if any, applies. Separate helpers read the device location,
 * open a fans and friends dialog with audience and singer tabs plus an invite mode, and open a
 * daily-task dialog. The dialog helpers fill a shared list and then push it into their adapter, so
 * each data load must come before the matching adapter update.
 */
package cn.gardavio.myktv.testing;

import android.Manifest;
import android.content.Context;
import android.content.pm.PackageManager;
import android.location.Location;
import android.location.LocationListener;
import android.location.LocationManager;
import android.os.Bundle;
import android.support.v4.app.ActivityCompat;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.util.Log;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.Switch;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.ButterKnife;

import cn.gardavio.myktv.R;
import cn.gardavio.myktv.adapter.FansFriendsAdapter;
import cn.gardavio.myktv.adapter.TaskEverydayAdapter;
import cn.gardavio.myktv.base.BaseActivity;
import cn.gardavio.myktv.dialog.CommonDialog;
import cn.gardavio.myktv.mvp.entity.InFansReturnBean;
import cn.gardavio.myktv.mvp.entity.TaskOuterReturnBean;
import cn.gardavio.myktv.utils.ScreenUtil;
import cn.gardavio.myktv.utils.ToastUtils;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONObject;

public class TestUIActivity extends BaseActivity {
    Button mBtTask;
    ImageView mIvSangTyphonHat;
    TextView mTvSangTyphon;
    LinearLayout mLlySangTyphon;
    ImageView mIvSangTyphonRose;
    FrameLayout mFlySangTyphon;
    RadioButton mRbHornWorld;
    RadioButton mRbHornHonour;
    RadioGroup mRgHorn;
    LinearLayout mLlyInput;
    Switch mSwitchHornScene;
    View mViewLine;
    TextView mTvHornSend;
    EditText mEtHornContent;

    /**
     * Daily-task dialog, rebuilt on every goIntoTask call.
     */
    private CommonDialog mCommonDialog;
    /**
     * Fans and friends dialog, rebuilt on every goIntoFansFriends call.
     */
    private CommonDialog mCommonDialogFansFriends;
    private View mView;
    private TaskEverydayAdapter mTaskEverydayAdapter;
    private RecyclerView mRcViewTask;
    private FansFriendsAdapter mFansFriendsAdapter;
    /**
     * 0.无喇叭 1.世界喇叭 2.荣誉喇叭
     */
    private final int type_none_horn = 0;
    private final int type_horn_world = 1;
    private final int type_horn_honour = 2;
    /**
     * Starts at -1 and becomes 0, 1 or 2 only after the switch or horn radio group fires. A send
     * made before either listener runs sees -1.
     */
    private int type_now = -1;
    /**
     * Set by getLatLon. locationProvider holds the provider chosen there, GPS before network.
     */
    private LocationManager locationManager;
    private String locationProvider;
    private TextView mTvInviteBack;
    private RadioButton mRbInviteAudi;
    private RadioButton mRbInviteSing;
    private RadioGroup mRgInvite;
    private RecyclerView mRcViewFansFriends;
    private ImageView mIvInviteFriends;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_test_ui);
        ButterKnife.bind(this);
        initView();
    }

    /**
     * Runs numberFormat first, then wires the task button, horn radio group, horn switch and send
     * button. The listeners read each other's view state, not stored flags.
     */
    private void initView() {
        numberFormat();
        mBtTask.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
            }
        });


        // Radio changes update the horn type only while the input row is visible. With the row
        // hidden, any check resets type_now to 0, so the switch decides the type.
        mRgHorn.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup radioGroup, int i) {
                Log.e("2425", "checkedId:" + i);
                if (mLlyInput.getVisibility() == View.VISIBLE) {
                    switch (i) {
                        case R.id.rb_horn_world:
                            type_now = type_horn_world;
                            break;
                        case R.id.rb_horn_honour:
                            type_now = type_horn_honour;
                            break;
                    }
                } else {
                    type_now = type_none_horn;
                }
            }
        });
        // Turning the switch on shows the input row and reads the horn from whichever radio is
        // checked. For example, with the honour button checked, type_now becomes 2. If neither
        // radio is checked, type_now keeps its old value, such as 0 after an earlier off.
        mSwitchHornScene.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton compoundButton, boolean isChecked) {
                Log.e("2425", "tv_horn_send ....buttonView.isChecked():" + compoundButton.isChecked() + ",isChecked:" + isChecked);
                if (isChecked) {
                    mLlyInput.setVisibility(View.VISIBLE);
                    if (mRbHornWorld.isChecked()) {
                        type_now = type_horn_world;
                    } else if (mRbHornHonour.isChecked()) {
                        type_now = type_horn_honour;
                    }
                } else {
                    mLlyInput.setVisibility(View.GONE);
                    type_now = type_none_horn;
                }
            }
        });
        // Empty input is ignored. Otherwise either horn type shows a short toast echoing the typed
        // text.
        mTvHornSend.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Log.e("2425", "tv_horn_send ....");
                String mTemp = mEtHornContent.getText().toString();
                if (!TextUtils.isEmpty(mTemp)) {
                    if (type_now == type_none_horn) {
                        ToastUtils.showShort(TestUIActivity.this, "TextUtils.isEmpty(mTemp) ...." + mTemp);
                    } else {
                        ToastUtils.showShort(TestUIActivity.this, "TextUtils.isEmpty(mTemp) ...." + mTemp);
                    }
                }
            }
        });
    }

    /**
     * Reads the same key once as a JSON number and once as a JSON string, each time with both
     * getInt and getString. org.json converts between the two forms, and any JSONException is
     * caught and printed rather than thrown.
     */
    private void numberFormat() {
        try {
            JSONObject object = new JSONObject("{\"type\":123}");
            int type = object.getInt("type");
            String name = object.getString("type");

            object = new JSONObject("{\"type\":\"123\"}");
            name = object.getString("type");
            type = object.getInt("type");
            System.out.println(33 + "");
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Chooses a location provider, reports the last known fix if there is one, then registers
     * locationListener for further updates.
     */
    private void getLatLon() {
        // 获取到LocationManager对象
        locationManager = (LocationManager) getSystemService(Context.LOCATION_SERVICE);

        // getProviders(true) returns only enabled providers. GPS wins when both GPS and network
        // are on, and with neither the method shows a toast and stops.
        List<String> providers = locationManager.getProviders(true);
        if (providers.contains(LocationManager.GPS_PROVIDER)) {
            // GPS 定位
            locationProvider = LocationManager.GPS_PROVIDER;
        } else if (providers.contains(LocationManager.NETWORK_PROVIDER)) {
            // 网络定向
            locationProvider = LocationManager.NETWORK_PROVIDER;
        } else {
            Toast.makeText(this, "没有可用的位置提供器", Toast.LENGTH_SHORT).show();
            return;
        }
        // Without either fine or coarse location permission, the method returns without reading
        // the location or asking for permission.
        if (ActivityCompat.checkSelfPermission(this, Manifest.permission
                .ACCESS_FINE_LOCATION) != PackageManager.PERMISSION_GRANTED && ActivityCompat.checkSelfPermission
                (this, Manifest.permission.ACCESS_COARSE_LOCATION) != PackageManager.PERMISSION_GRANTED) {

            return;
        }
        // The last known fix may be null on a fresh device. Only a non-null fix is shown, and
        // updates are registered either way.
        Location location = locationManager.getLastKnownLocation(locationProvider);
        if (location != null) {
            // 不为空时处理位置
            showLocation(location);
        }
        // 监视地理位置变化
        locationManager.requestLocationUpdates(locationProvider, -1L, 1, locationListener);

    }

    /**
     * 监视地理位置变化
     */
    LocationListener locationListener = new LocationListener() {
        // 位置发生改变后调用
        @Override
        public void onLocationChanged(Location location) {
            showLocation(location);
        }

        // provider 被用户关闭后调用
        public void onProviderDisabled(String provider) {

        }

        // provider 被用户开启后调用
        public void onProviderEnabled(String provider) {

        }

        // provider 状态变化时调用
        public void onStatusChanged(String provider, int status, Bundle extras) {

        }
    };

    /**
     * 输出定位日志
     */
    private void showLocation(Location location) {

        // Only logs a marker; the Location argument is not read.
        Log.e("2425", "showLocation: ");
    }

    /**
     * Rows the fans and friends adapter currently shows. Each tab and invite action refills this
     * one list.
     */
    private List<InFansReturnBean> mListFansFriends = new ArrayList<>();
    /**
     * Snapshot of mListFansFriends taken when entering invite mode, so the back button can restore
     * the tab's rows.
     */
    private List<InFansReturnBean> mListFansFriendsTemp = new ArrayList<>();

    /**
     * 0 麦下 1 麦上
     */
    private int pos = -1;

    /**
     * Builds the fans and friends dialog from a fresh inflated view and opens it on tab pos. Only
     * 0 and 1 check a tab and load data; any other pos opens the dialog with neither tab checked
     * and no rows.
     */
    private void goIntoFansFriends(int pos) {
        this.pos = pos;
        View view = LayoutInflater.from(this).inflate(R.layout.dialog_audi_sing_list, null);
        mTvInviteBack = (TextView) view.findViewById(R.id.tv_invite_back);
        mRgInvite = (RadioGroup) view.findViewById(R.id.rg_invite);
        mRbInviteAudi = (RadioButton) view.findViewById(R.id.rb_invite_audi);
        mRbInviteSing = (RadioButton) view.findViewById(R.id.rb_invite_sing);
        mIvInviteFriends = (ImageView) view.findViewById(R.id.iv_invite_friends);
        mRcViewFansFriends = (RecyclerView) view.findViewById(R.id.rc_view);

        // These checks run before the group listener is attached, so they do not fire it; the
        // initial load happens below instead.
        mRbInviteAudi.setChecked(pos == 0);
        mRbInviteSing.setChecked(pos == 1);
        // Switching tabs updates pos, reloads the shared list and pushes it to the adapter in the
        // matching mode. It relies on mFansFriendsAdapter, which is created further down before
        // any user tap can arrive.
        mRgInvite.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup radioGroup, int i) {
                switch (i) {
                    case R.id.rb_invite_audi:
                        TestUIActivity.this.pos = 0;
                        initDataFansFriends();
                        mFansFriendsAdapter.updateAudi(mListFansFriends);
                        break;
                    case R.id.rb_invite_sing:
                        TestUIActivity.this.pos = 1;
                        initDataSing();
                        mFansFriendsAdapter.updateSing(mListFansFriends);
                        break;
                }
            }
        });
        // Leaves invite mode. It shows the tabs again, restores the list saved on entry, and
        // re-selects the tab for pos. If that button was not already checked, setChecked also
        // fires the group listener, which reloads the tab's data.
        mTvInviteBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                mRgInvite.setVisibility(View.VISIBLE);
                mTvInviteBack.setVisibility(View.GONE);
                mListFansFriends.clear();
                mListFansFriends.addAll(mListFansFriendsTemp);
                if (TestUIActivity.this.pos == 0) {
                    mRbInviteAudi.setChecked(true);
                    mFansFriendsAdapter.updateAudi(mListFansFriends);
                } else {
                    mRbInviteSing.setChecked(true);
                    mFansFriendsAdapter.updateSing(mListFansFriends);
                }
            }
        });
        // Enters invite mode. The current rows are copied into the temp list before the shared
        // list is reloaded with invite data, and the tabs are swapped for the back button.
        mIvInviteFriends.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                mListFansFriendsTemp.clear();
                mListFansFriendsTemp.addAll(mListFansFriends);
                mRgInvite.setVisibility(View.GONE);
                mTvInviteBack.setVisibility(View.VISIBLE);
                initDataInvite();
                mFansFriendsAdapter.updateInvite(mListFansFriends);
            }
        });
        // The adapter is created here, after the listeners are registered but before the first
        // data load. Every later update goes to this one instance.
        LinearLayoutManager layoutManager = new LinearLayoutManager(this);
        layoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        mRcViewFansFriends.setLayoutManager(layoutManager);
        mFansFriendsAdapter = new FansFriendsAdapter(this);
        mRcViewFansFriends.setAdapter(mFansFriendsAdapter);
        // Loads and shows the data for the starting tab. This is needed because the earlier
        // setChecked calls did not fire the listener.
        if (pos == 0) {
            initDataFansFriends();
            mFansFriendsAdapter.updateAudi(mListFansFriends);
        } else if (pos == 1) {
            initDataSing();
            mFansFriendsAdapter.updateSing(mListFansFriends);
        }

        // Full-width bottom dialog, 500 dp tall after ScreenUtil converts it to pixels, built with
        // cancelTouchout(true).
        mCommonDialogFansFriends = new CommonDialog.Builder(TestUIActivity.this).view(view)
                .style(R.style.MyDialog).cancelTouchout(true).setGravity(Gravity.BOTTOM)
                .widthpx(ViewGroup.LayoutParams.MATCH_PARENT).heightpx(ScreenUtil.dp2px(this, 500)).build();
        mCommonDialogFansFriends.show();
    }

    private void initDataFansFriends() {

    }

    private void initDataInvite() {

    }

    private void initDataSing() {

    }

    private List<TaskOuterReturnBean> mListTask = new ArrayList<>();

    /**
     * Prepares mListTask before the view exists, so the adapter is constructed with that list,
     * then opens a full-width bottom dialog 535 dp tall.
     */
    private void goIntoTask() {
        initDataTask();
        View view = LayoutInflater.from(this).inflate(R.layout.dialog_task_everyday, null);
        //加载视图
        mRcViewTask = (RecyclerView) view.findViewById(R.id.rc_view);
        LinearLayoutManager layoutManager = new LinearLayoutManager(this);
        mRcViewTask.setLayoutManager(layoutManager);
        // The adapter gets the mListTask reference, so the task data must be loaded before this
        // line.
        mTaskEverydayAdapter = new TaskEverydayAdapter(this, mListTask);
        mRcViewTask.setAdapter(mTaskEverydayAdapter);
        // 显示任务弹窗
        mCommonDialog = new CommonDialog.Builder(TestUIActivity.this).view(view)
                .style(R.style.MyDialog).widthpx(ViewGroup.LayoutParams.MATCH_PARENT)
                .heightpx(ScreenUtil.dp2px(this, 535))
                .cancelTouchout(true).setGravity(Gravity.BOTTOM).build();
        mCommonDialog.show();
    }

    private void initDataTask() {

    }
}

/*
 * Shows a room's welcome messages and lets the user add, edit, delete and save the custom ones.
 * The list starts with five fixed default messages built locally, and the room's custom messages
 * loaded through the presenter are appended after them. Each user action sends a request through
 * the presenter, and custom entries in mList change only in the matching IHelloView success
 * callback, followed by an adapter refresh. Edits and deletes keep their target in fields between
 * the request and its callback. The custom count drives the title and the add button, and is
 * returned to the caller when the screen closes.
 */
package cn.gardavio.myktv.activity;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;

import cn.gardavio.myktv.R;
import cn.gardavio.myktv.adapter.HelloAdapter;
import cn.gardavio.myktv.base.BaseActivity;
import cn.gardavio.myktv.dialog.CommonDialog;
import cn.gardavio.myktv.mvp.entity.HelloParamItemBean;
import cn.gardavio.myktv.mvp.entity.HelloReturnBean;
import cn.gardavio.myktv.mvp.entity.UserRoomCommonBean;
import cn.gardavio.myktv.mvp.presnenters.handlers.IHelloView;
import cn.gardavio.myktv.mvp.presnenters.impl.HelloPresenter;
import cn.gardavio.myktv.utils.ToastUtils;

import java.util.ArrayList;
import java.util.List;

public class HelloActivity extends BaseActivity implements View.OnClickListener, IHelloView {

    ImageView mIvHelloBack;
    TextView mTvHelloTitle;
    ImageView mIvHelloAdd;
    RecyclerView mRcView;
    TextView mTvHelloSave;

    private CommonDialog mCommonDialogAddHello;
    /**
     * Indexes 0 to 4 always hold the defaults; custom entries follow from index 5, which saveHello
     * relies on.
     */
    private List<HelloReturnBean> mList = new ArrayList<>();
    private HelloAdapter mHelloAdapter;
    private HelloPresenter mHelloPresenter;
    /**
     * Stays -1 if the intent carries no room id; that value is then used for the load, add and
     * delete requests.
     */
    private int mChannelIdCurrent = -1;
    private int mHelloCustomNumber = 0;
    /**
     * Pending edit (index and new text) and pending delete (bean), filled when a request is sent
     * and cleared by its success callback.
     */
    private int mHelloIndexUpdate = -1;
    private String mHelloMessageUpdate = null;
    private HelloReturnBean mHelloBeanDelete = null;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_hello);
        ButterKnife.bind(this);

        mHelloPresenter = new HelloPresenter();
        mHelloPresenter.onViewAttached(this);

        // The custom count from the intent is only a starting value; the load callback overwrites
        // it with the server's count.
        mChannelIdCurrent = getIntent().getIntExtra("CHANNEL_ID_CURRENT", -1);
        mHelloCustomNumber = getIntent().getIntExtra("HELLO_CUSTOM_NUMBER", 0);

        // defaultHello must run before initView, because it creates the adapter that the load
        // callback notifies; mRcView must already be bound by ButterKnife.bind above.
        defaultHello();
        initView();
    }

    /**
     * 默认的打招呼
     */
    private void defaultHello() {
        // Builds the five defaults with status 1 and no id; each default message contains exactly
        // one '@', which is the same rule the add/edit dialog enforces.
        for (int i = 0; i < 5; i++) {
            HelloReturnBean mHelloReturnBean = new HelloReturnBean();
            mHelloReturnBean.mRoomId = mChannelIdCurrent;
            String helloString = i == 0 ? "欢迎@,我们一起来狂欢三天三夜吧!" :
                    i == 1 ? "欢迎@,终于等到你,还好没放弃!" :
                            i == 2 ? "欢迎@,话不多说,上麦来一首吧!" :
                                    i == 3 ? "欢迎@,上麦来几首,让我们认识一下你吧!" :
                                            "欢迎@,有朋自远方来,一起来high乎!";
            mHelloReturnBean.mMessage = helloString;
            mHelloReturnBean.mStatus = 1;
            mList.add(mHelloReturnBean);
        }
        LinearLayoutManager mLinearLayoutManager = new LinearLayoutManager(this);
        mRcView.setLayoutManager(mLinearLayoutManager);
        mHelloAdapter = new HelloAdapter(this, mList);
        mRcView.setAdapter(mHelloAdapter);

        mHelloAdapter.setOnDealHelloListener(new HelloAdapter.OnDealHelloListener() {
            @Override
            public void onUpdateOrDelete(int position) {
                updateOrDelete(position);
            }
        });
    }

    private void initView() {
        // The result arrives in getRoomWelcomeMessage or onFailure; onRequestStart shows the
        // loading indicator meanwhile.
        mHelloPresenter.getRoomWelcomeMessage(mChannelIdCurrent);
        mIvHelloBack.setOnClickListener(this);
        mIvHelloAdd.setOnClickListener(this);
        mTvHelloSave.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.iv_hello_back:
                //返回
                goToLast();
                break;
            case R.id.iv_hello_add:
                //添加一条打招呼
                showHelloAddOrUpdate("请填写打招呼话语", -1, "", 1);
                break;
            case R.id.tv_hello_save:
                //保存当前打招呼
                saveHello();
                break;
        }
    }

    //////////////////////////////////新增或修改打招呼/////////////////////////////////////////
    // type: 1 新增, 2 修改
    private void showHelloAddOrUpdate(String title, int position, String message, int type) {
        View view = LayoutInflater.from(HelloActivity.this).inflate(R.layout.dialog_editor_common, null);
        TextView mTvDialogName = (TextView) view.findViewById(R.id.tv_mine_nickname);
        final EditText mEtNickname = (EditText) view.findViewById(R.id.et_mine_nickname);
        mTvDialogName.setText(title);

        // In edit mode the old text is prefilled, with the cursor placed at its end.
        if (!TextUtils.isEmpty(message)) {
            mEtNickname.setText(message);
            mEtNickname.setSelection(message.length());
        }

        mCommonDialogAddHello = new CommonDialog.Builder(HelloActivity.this)
                .cancelTouchout(true)
                .view(view)
                .style(R.style.MyDialog)
                .widthDimenRes(R.dimen.dp_300)
                .heightDimenRes(R.dimen.dp_175)
                .addViewOnclick(R.id.tv_mine_yes, new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        String message = mEtNickname.getText().toString();
                        // Rejects empty and whitespace-only input; the trimmed text is what gets
                        // counted and sent, for example "  hi @ " becomes "hi @", which has one
                        // '@' and is accepted.
                        if (TextUtils.isEmpty(message) || TextUtils.isEmpty(message.trim())) {
                            ToastUtils.showShort(HelloActivity.this, "打招呼语句是空的....");
                            return;
                        }
                        int nameCount = containedNikeName(message.trim(), '@');
                        if (nameCount == 0) {
                            ToastUtils.showShort(HelloActivity.this, "打招呼必须包含一个@字符....");
                            return;
                        }
                        if (nameCount > 1) {
                            ToastUtils.showShort(HelloActivity.this, "打招呼只能包含一个@字符....");
                            return;
                        }
                        // The dialog is dismissed only after validation passes; on invalid input
                        // the toast shows and the dialog stays open for correction.
                        if (type == 1) {
                            //新增打招呼内容
                            addHello(message.trim());
                        } else if (type == 2) {
                            //修改打招呼内容
                            updateHello(position, message.trim());
                        }

                        mCommonDialogAddHello.dismiss();
                    }
                })
                .addViewOnclick(R.id.tv_mine_no, new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        mCommonDialogAddHello.dismiss();
                    }
                }).build();
        mCommonDialogAddHello.show();
    }

    private int containedNikeName(String nickName, char key) {
        int num = 0;
        for (int i = 0; i < nickName.length(); i++) {
            if (nickName.charAt(i) == key)
                num = num + 1;
        }
        return num;
    }

    //修改打招呼内容
    private void updateHello(int position, String message) {
        // Stored so the success callback can apply the text at the same index; starting another
        // edit before that callback replaces these values.
        mHelloIndexUpdate = position;
        mHelloMessageUpdate = message;
        mHelloPresenter.updateRoomWelcomeMessage(mList.get(position).mId, message);
    }

    //新增打招呼内容
    private void addHello(String message) {
        mHelloPresenter.addRoomWelcomeMessage(mChannelIdCurrent, message);
    }
    //////////////////////////////////新增或修改打招呼/////////////////////////////////////////

    /**
     * 更新或删除打招呼内容
     *
     * @param position 删除或修改的位置
     */
    private void updateOrDelete(final int position) {
        // Choice 0 opens the edit dialog prefilled with the current text; choice 1 sends the
        // delete request. Tapping either item acts at once, and the preselected 0 only marks it.
        String[] data = {"修改打招呼内容", "删除打招呼内容"};
        AlertDialog.Builder builder = new AlertDialog.Builder(HelloActivity.this).setTitle("请选择操作");
        builder.setSingleChoiceItems(data, 0, new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                switch (which) {
                    case 0:
                        showHelloAddOrUpdate("请填写打招呼话语", position, mList.get(position).mMessage, 2);
                        break;
                    case 1:
                        delete(position);
                        break;
                }
                dialog.dismiss();
            }
        });
        builder.show();
    }

    /**
     * 删除当前打招呼
     */
    private void delete(int position) {
        // The bean itself is kept rather than its index, and the callback removes it with
        // remove(Object).
        mHelloBeanDelete = mList.get(position);
        mHelloPresenter.deleteRoomWelcomeMessage(mHelloBeanDelete.mId, mChannelIdCurrent);
    }

    /**
     * 保存打招呼
     */
    private void saveHello() {
        // Sends only id and status for custom entries (index 5 and up) whose status is 1; defaults
        // have no id and are skipped. For example, seven entries with statuses 1 and 0 at indexes
        // 5 and 6 send one item.
        List<HelloParamItemBean> mCustomHellos = new ArrayList<>();
        HelloReturnBean mHelloReturnBean;
        for (int i = 0; i < mList.size(); i++) {
            mHelloReturnBean = mList.get(i);
            if (i >= 5 && mHelloReturnBean.mStatus == 1) {
                HelloParamItemBean mHelloParamItemBean = new HelloParamItemBean();
                mHelloParamItemBean.id = mHelloReturnBean.mId;
                mHelloParamItemBean.status = mHelloReturnBean.mStatus;
                mCustomHellos.add(mHelloParamItemBean);
            }
        }
        if (mCustomHellos.size() == 0)
            ToastUtils.showShort(HelloActivity.this, "没有保存的打招呼 ....");
        else {
            mHelloPresenter.updateRoomWelcome(mCustomHellos);
        }
    }

    /**
     * 设置标题
     */
    private void setTitleCurrent(int hello) {
        // Adds the five defaults to the custom count, for example 3 custom entries give
        // "打招呼(8/10)".
        mTvHelloTitle.setText("打招呼(" + (hello + 5) + "/10)");
    }

    /**
     * 获取设定打招呼内容成功
     */
    @Override
    public void getRoomWelcomeMessage(List<HelloReturnBean> mRoomWelcomereturn) {
        loadingDismiss();
        // A null or empty response sets the count to 0, replacing the intent value.
        if (mRoomWelcomereturn != null && mRoomWelcomereturn.size() > 0) {
            mList.addAll(mRoomWelcomereturn);
            mHelloAdapter.notifyDataSetChanged();
            mHelloCustomNumber = mRoomWelcomereturn.size();
        } else
            mHelloCustomNumber = 0;
        dealHelloCustomNumber();
    }

    /**
     * 修改成功
     */
    @Override
    public void updateRoomWelcomeMessage(UserRoomCommonBean mUserRoomCommonBean) {
        loadingDismiss();
        ToastUtils.showShort(HelloActivity.this, "修改成功");
        // Applies the new text locally only after the server accepts it, using the index stored by
        // updateHello.
        mList.get(mHelloIndexUpdate).mMessage = mHelloMessageUpdate;
        mHelloAdapter.notifyDataSetChanged();
        mHelloIndexUpdate = -1;
        mHelloMessageUpdate = null;
    }

    /**
     * 删除成功
     */
    @Override
    public void deleteRoomWelcomeMessage(UserRoomCommonBean mUserRoomCommonBean) {
        loadingDismiss();
        ToastUtils.showShort(HelloActivity.this, "删除成功");
        // Removes the stored bean, then lowers the count so the title and add button are
        // refreshed.
        mList.remove(mHelloBeanDelete);
        mHelloAdapter.notifyDataSetChanged();
        mHelloBeanDelete = null;
        mHelloCustomNumber--;
        dealHelloCustomNumber();
    }

    /**
     * 新增成功
     */
    @Override
    public void addRoomWelcomeMessage(HelloReturnBean mHelloReturn) {
        loadingDismiss();
        ToastUtils.showShort(HelloActivity.this, "添加成功");
        // The server-returned bean, which carries the new id, goes to the end after the defaults
        // and existing custom entries.
        mList.add(mHelloReturn);
        mHelloAdapter.notifyDataSetChanged();
        mHelloCustomNumber++;
        dealHelloCustomNumber();
    }

    private void dealHelloCustomNumber() {
        setTitleCurrent(mHelloCustomNumber);
        // At exactly five custom entries the add button is disabled and a toast shows; any other
        // count enables it.
        if (mHelloCustomNumber == 5) {
            mIvHelloAdd.setEnabled(false);
            mIvHelloAdd.setClickable(false);
            ToastUtils.showShort(HelloActivity.this, "打招呼 添加已满员 ....");
        } else {
            mIvHelloAdd.setEnabled(true);
            mIvHelloAdd.setClickable(true);
        }
    }


    /**
     * 保存成功
     */
    @Override
    public void updateRoomWelcome(UserRoomCommonBean mUserRoomCommonBean) {
        loadingDismiss();
        ToastUtils.showShort(HelloActivity.this, "保存成功");
    }

    @Override
    public void onRequestStart() {
        loadingShow();
    }

    @Override
    public void onFailure(Throwable e) {
        loadingDismiss();
        // A session-expired message sends the user to login; a null message or a host-resolution
        // failure shows the network toast, and any other message is shown as is. The null check
        // must stay before contains.
        if ("登录已失效,请重新登录.".equals(e.getMessage()))
            goToLogining();
        else if (e.getMessage() == null || e.getMessage().contains("No address associated with hostname"))
            ToastUtils.showShort(HelloActivity.this, "网络异常,请检查您的网络!");
        else
            ToastUtils.showShort(HelloActivity.this, e.getMessage());
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Detaches the view from the presenter and drops the reference; the null guard makes a
        // second pass harmless.
        if (mHelloPresenter != null) {
            mHelloPresenter.onViewDetached();
            mHelloPresenter = null;
        }
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Only the first press, with repeat count 0, is handled here; it finishes with a result
        // and returns false, and repeated presses go to the superclass.
        if (keyCode == KeyEvent.KEYCODE_BACK && event.getRepeatCount() == 0) {
            goToLast();
            return false;
        }
        return super.onKeyDown(keyCode, event);
    }

    /**
     * Both the back icon and the hardware back key pass the current custom count back with
     * RESULT_OK before finishing.
     */
    private void goToLast() {
        Intent mIntent = new Intent();
        mIntent.putExtra("HELLO_CUSTOM_NUMBER", mHelloCustomNumber);
        setResult(Activity.RESULT_OK, mIntent);
        finish();
    }
}

/* Stand-in for NetEase NIM UI kit's one-to-one chat screen (no vendor source recalled; the app has no
 * chat screen of its own): the messages between the kit's account and another account, and a box to
 * send a text, which then shows in both accounts' recent contacts. Views are built in code. */
package com.netease.nim.uikit;

import android.app.Activity;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import com.netease.nimlib.sdk.NIMClient;
import com.netease.nimlib.sdk.Observer;
import com.netease.nimlib.sdk.RequestCallbackWrapper;
import com.netease.nimlib.sdk.msg.MsgServiceObserve;
import com.netease.nimlib.sdk.msg.model.RecentContact;
import com.netease.nimlib.sdk.uinfo.UserService;
import com.netease.nimlib.sdk.uinfo.model.NimUserInfo;
import com.netease.nimlib.server.NimServer;

import java.util.Arrays;
import java.util.List;

public class P2PChatActivity extends Activity {
    public static final String EXTRA_ME = "me";
    public static final String EXTRA_ACCOUNT = "account";

    private String me;
    private String other;
    private String myName;
    private String otherName;
    private ArrayAdapter<String> adapter;
    private TextView title;

    private final Observer<List<RecentContact>> recentObserver = new Observer<List<RecentContact>>() {
        @Override
        public void onEvent(List<RecentContact> contacts) {
            for (RecentContact contact : contacts) {
                if (other.equals(contact.getContactId())) {
                    showMessages();
                    return;
                }
            }
        }
    };

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        me = getIntent().getStringExtra(EXTRA_ME);
        other = getIntent().getStringExtra(EXTRA_ACCOUNT);
        myName = me;
        otherName = other;

        LinearLayout root = new LinearLayout(this);
        root.setOrientation(LinearLayout.VERTICAL);
        title = new TextView(this);
        title.setText(other);
        title.setTextSize(18);
        title.setPadding(24, 24, 24, 24);
        root.addView(title);
        ListView list = new ListView(this);
        adapter = new ArrayAdapter<>(this, android.R.layout.simple_list_item_1);
        list.setAdapter(adapter);
        root.addView(list, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 0, 1));
        LinearLayout bar = new LinearLayout(this);
        bar.setOrientation(LinearLayout.HORIZONTAL);
        final EditText input = new EditText(this);
        input.setHint("输入消息");
        bar.addView(input, new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1));
        Button send = new Button(this);
        send.setText("发送");
        send.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                String text = input.getText().toString().trim();
                if (!TextUtils.isEmpty(text)) {
                    NimServer.sendText(me, other, text);
                    input.setText("");
                    showMessages();
                }
            }
        });
        bar.addView(send);
        root.addView(bar);
        setContentView(root);

        NIMClient.getService(UserService.class).fetchUserInfo(Arrays.asList(me, other))
                .setCallback(new RequestCallbackWrapper<List<NimUserInfo>>() {
                    @Override
                    public void onResult(int code, List<NimUserInfo> users, Throwable exception) {
                        if (users != null && users.size() == 2) {
                            myName = users.get(0).getName() != null ? users.get(0).getName() : me;
                            otherName = users.get(1).getName() != null ? users.get(1).getName() : other;
                            title.setText(otherName);
                            showMessages();
                        }
                    }
                });
        NIMClient.getService(MsgServiceObserve.class).observeRecentContact(recentObserver, true);
        showMessages();
    }

    @Override
    protected void onDestroy() {
        NIMClient.getService(MsgServiceObserve.class).observeRecentContact(recentObserver, false);
        super.onDestroy();
    }

    private void showMessages() {
        adapter.clear();
        for (NimServer.P2PMessage message : NimServer.openConversation(me, other)) {
            adapter.add((message.from.equals(me) ? myName : otherName) + ": " + message.text);
        }
    }
}

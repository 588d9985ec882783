/*
 * Shows an invitation message in which the inviter's name and the room name are colored, clickable
 * links, with cancel and accept buttons below. onCreate copies the inviter and room details from
 * the launching intent into fields, and initView then builds the styled text from them. The room
 * link and the accept button both start HouseSangActivity with the same three room extras and
 * close this screen. The name link opens HerHomeActivity for the inviter and leaves this screen
 * open.
 */
package cn.gardavio.myktv.activity;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.text.style.ForegroundColorSpan;
import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;

import cn.gardavio.myktv.R;
import cn.gardavio.myktv.base.BaseActivity;

public class InvitePersonActivity extends BaseActivity implements View.OnClickListener {

    TextView mTvInviteTitle;
    TextView mTvInviteCancel;
    TextView mTvInviteOkay;

    /**
     * Each of these is set once in onCreate from an intent extra. The two int ids fall back to -1
     * when their extra is absent.
     */
    private int mUserId;
    private String mUserName;
    private int mRoomId;
    private String mRoomName;
    private String mRoomPicture;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_invite_person);
        // Binding has to come before initView, because initView sets listeners on the bound text
        // views.
        ButterKnife.bind(this);

        mUserId = getIntent().getIntExtra("mUserId", -1);
        mUserName = getIntent().getStringExtra("mUserName");
        mRoomId = getIntent().getIntExtra("mRoomId", -1);
        mRoomName = getIntent().getStringExtra("mRoomName");
        mRoomPicture = getIntent().getStringExtra("mRoomPicture");

        initView();
    }

    public void initView() {
        mTvInviteCancel.setOnClickListener(this);
        mTvInviteOkay.setOnClickListener(this);

        // The intent must carry mUserName and mRoomName, because their lengths set every span's
        // bounds. For example, a 4-character name gives both name spans the range 0 to 4.
        SpannableStringBuilder mSpannableStringBuilder = new SpannableStringBuilder(mUserName);
        mSpannableStringBuilder.setSpan(new ForegroundColorSpan(Color.parseColor("#FF0505")), 0, mUserName.length(),
                Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
        mSpannableStringBuilder.setSpan(new ClickableSpan() {
            @Override
            public void onClick(View view) {
                Intent intent = new Intent(InvitePersonActivity.this, HerHomeActivity.class);
                intent.putExtra("VIEWED_USER_ID", mUserId);
                startActivity(intent);
            }
        }, 0, mUserName.length(), Spannable.SPAN_INCLUSIVE_EXCLUSIVE);

        // the room name span starts after the user name and the 5-character invitation text
        mSpannableStringBuilder.append("邀请你前往");
        mSpannableStringBuilder.append(mRoomName);
        // Worked example: with a 4-character name and a 6-character room name, the room spans
        // cover 9 to 15. That is the range right after the name and the 5 invitation characters.
        mSpannableStringBuilder.setSpan(new ForegroundColorSpan(Color.parseColor("#9B5DFF")), mUserName.length() + 5,
                mUserName.length() + mRoomName.length() + 5,
                Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
        mSpannableStringBuilder.setSpan(new ClickableSpan() {
            @Override
            public void onClick(View view) {
                Intent intent = new Intent(InvitePersonActivity.this, HouseSangActivity.class);
                intent.putExtra("CHANNEL_ID", mRoomId);
                intent.putExtra("CHANNEL_NAME", mRoomName);
                intent.putExtra("CHANNEL_PICTURE", mRoomPicture);
                startActivity(intent);
                // The room screen is started first and then this screen is finished, so it does
                // not stay on the back stack. The name link does not finish, so returning from the
                // profile shows the invitation again.
                finish();
            }
        }, mUserName.length() + 5, mUserName.length() + mRoomName.length() + 5, Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
        // This suffix is appended after the room spans are set. With SPAN_INCLUSIVE_EXCLUSIVE,
        // text added at a span's end is not taken into that span, so the suffix stays uncolored
        // and cannot be clicked.
        mSpannableStringBuilder.append("的房间");

        // LinkMovementMethod is what routes taps to the ClickableSpans. Without it, the links are
        // drawn but never fire.
        mTvInviteTitle.setMovementMethod(LinkMovementMethod.getInstance());
        mTvInviteTitle.setText(mSpannableStringBuilder);
    }

    @Override
    public void onClick(View view) {
        // One listener serves both buttons, so they are told apart by view id. The accept path
        // starts the same room screen as the room link.
        if (view.getId() == R.id.tv_invite_cancel) {
            finish();
        } else if (view.getId() == R.id.tv_invite_okay) {
            Intent intent = new Intent(this, HouseSangActivity.class);
            intent.putExtra("CHANNEL_ID", mRoomId);
            intent.putExtra("CHANNEL_NAME", mRoomName);
            intent.putExtra("CHANNEL_PICTURE", mRoomPicture);
            startActivity(intent);
            finish();
        }
    }
}

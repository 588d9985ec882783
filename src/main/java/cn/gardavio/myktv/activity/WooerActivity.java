package cn.gardavio.myktv.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import cn.gardavio.myktv.R;
import cn.gardavio.myktv.base.BaseActivity;

/**
 * Shown to a user who is not married (getMarriage status 0): the way to the proposal form,
 * LoveSuccessActivity type 601.
 */
public class WooerActivity extends BaseActivity implements View.OnClickListener {
    ImageView mIvAway;
    TextView mTvWooer;
    RelativeLayout mRlyWooer;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_wooer);
        ButterKnife.bind(this);
        mIvAway.setOnClickListener(this);
        mRlyWooer.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.iv_away:
                finish();
                break;
            case R.id.rly_wooer:
                Intent intent = new Intent(this, LoveSuccessActivity.class);
                intent.putExtra("type", 601);
                startActivity(intent);
                break;
            default:
                break;
        }
    }
}

/*
 * Shows an earnings screen: the back icon closes it and the exchange link opens
 * EarnsExchangeActivity. onCreate has to inflate the layout before ButterKnife.bind fills the view
 * fields, and initView has to run after binding, because it registers the activity itself as the
 * click listener on those fields.
 */
package cn.gardavio.myktv.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;

import cn.gardavio.myktv.R;
import cn.gardavio.myktv.base.BaseActivity;

public class EarnsActivity extends BaseActivity implements View.OnClickListener {

    ImageView mIvEarnsBack;
    TextView mTvEarnsExchange;
    TextView mTvEarnsMoney;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_earns);
        // Must follow setContentView; otherwise the views are not yet in the window and binding
        // fails.
        ButterKnife.bind(this);
        initView();
    }

    private void initView() {
        mIvEarnsBack.setOnClickListener(this);
        mTvEarnsExchange.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        // Only the two views given listeners in initView reach this; the money text has none.
        switch (v.getId()) {
            case R.id.iv_earns_back:
                finish();
                break;
            case R.id.tv_earns_exchange:
                startActivity(new Intent(EarnsActivity.this, EarnsExchangeActivity.class));
                break;
        }
    }
}

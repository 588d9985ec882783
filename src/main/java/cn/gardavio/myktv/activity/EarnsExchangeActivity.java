/*
 * Offers exchange choices for earnings. The back icon closes the screen, the two gift links show a
 * short toast, and the parts link opens EarnsPartsActivity. As in the other activities, the layout
 * is set, then ButterKnife.bind fills the view fields, then initView attaches this activity as
 * click listener, and that order is required because initView dereferences the bound fields.
 */
package cn.gardavio.myktv.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.ButterKnife;

import cn.gardavio.myktv.R;
import cn.gardavio.myktv.base.BaseActivity;

public class EarnsExchangeActivity extends BaseActivity implements View.OnClickListener {

    ImageView mIvExchangeBack;
    TextView mTvExchangeTitle;
    TextView mTvExchangeMoneyNumber;
    TextView mTvExchangeParts;
    ImageView mIvExchangeOneHundred;
    TextView mTvExchangeGiftTwo;
    ImageView mIvExchangeTwoHundred;
    TextView mTvExchangeGiftSix;
    TextView mTvExchangeAll;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_earns_exchange);
        ButterKnife.bind(this);
        initView();
    }

    /**
     * Only these five views get listeners; the title, money number and two image views are never
     * clickable here.
     */
    private void initView() {
        mIvExchangeBack.setOnClickListener(this);
        mTvExchangeParts.setOnClickListener(this);
        mTvExchangeAll.setOnClickListener(this);
        mTvExchangeGiftTwo.setOnClickListener(this);
        mTvExchangeGiftSix.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        // Each case matches one id registered in initView; ids without a case fall through the
        // switch with no effect.
        switch (v.getId()) {
            case R.id.iv_exchange_back:
                finish();
                break;
            case R.id.tv_exchange_gift_six:
                Toast.makeText(this, "600礼物 跳转到支付宝 提现...", Toast.LENGTH_SHORT).show();
                break;
            case R.id.tv_exchange_gift_two:
                Toast.makeText(this, "200礼物 跳转到支付宝 提现...", Toast.LENGTH_SHORT).show();
                break;
            case R.id.tv_exchange_parts:
                // Starts the new screen on top, so finishing it returns here.
                startActivity(new Intent(EarnsExchangeActivity.this, EarnsPartsActivity.class));
                break;
        }
    }
}

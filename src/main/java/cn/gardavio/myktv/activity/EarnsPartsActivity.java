/*
 * Lets the user pick one of three withdrawal amounts, toggle a payment option and request a
 * withdrawal. setSelected keeps mSelected and the selected state of the three amount views in
 * step, and onClick reads mSelected to choose the amount shown in a toast. The view fields are
 * filled by ButterKnife.bind in onCreate, so initView and setSelected may run only after that
 * call.
 */
package cn.gardavio.myktv.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.ButterKnife;

import cn.gardavio.myktv.R;
import cn.gardavio.myktv.base.BaseActivity;

public class EarnsPartsActivity extends BaseActivity implements View.OnClickListener {

    ImageView mIvPartsBack;
    TextView mTvPartsPointThree;
    TextView mTvPartsOne;
    TextView mTvPartsTen;
    TextView mTvPartsEarns;
    LinearLayout mLlyPay;

    /**
     * Amount choice: 1, 2 and 3 stand for the three amount views in the order point-three, one,
     * ten; it starts at 2.
     */
    private int mSelected = 2;
    /**
     * Mirrors the selected state of the payment row; it starts false to match a row that is not
     * yet selected.
     */
    private boolean mPaySelected = false;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_earns_parts);
        ButterKnife.bind(this);
        initView();
    }

    private void initView() {
        mIvPartsBack.setOnClickListener(this);
        // Applies the default choice 2 to the views, so the "one" option is shown selected when
        // the screen opens.
        setSelected(2);
        mTvPartsPointThree.setOnClickListener(this);
        mTvPartsOne.setOnClickListener(this);
        mTvPartsTen.setOnClickListener(this);
        mTvPartsEarns.setOnClickListener(this);
        mLlyPay.setOnClickListener(this);
    }

    /**
     * Stores id and then marks exactly one of the three views selected for ids 1 to 3; any other
     * id is stored but leaves the views unchanged.
     */
    private void setSelected(int id) {
        mSelected = id;
        if (id == 1) {
            mTvPartsPointThree.setSelected(true);
            mTvPartsOne.setSelected(false);
            mTvPartsTen.setSelected(false);
        } else if (id == 2) {
            mTvPartsPointThree.setSelected(false);
            mTvPartsOne.setSelected(true);
            mTvPartsTen.setSelected(false);
        } else if (id == 3) {
            mTvPartsPointThree.setSelected(false);
            mTvPartsOne.setSelected(false);
            mTvPartsTen.setSelected(true);
        }
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.iv_parts_back:
                finish();
                break;
            case R.id.tv_parts_point_three:
                setSelected(1);
                break;
            case R.id.tv_parts_one:
                setSelected(2);
                break;
            case R.id.tv_parts_ten:
                setSelected(3);
                break;
            case R.id.tv_parts_earns:
                // Maps the choice to an amount: 1 gives 0.3, 2 gives 1.0, and any other value
                // gives 10.0. For example, the default 2 puts "1.0" in the toast text through
                // float-to-string concatenation.
                float money;
                if (mSelected == 1) {
                    money = 0.3f;
                } else if (mSelected == 2) {
                    money = 1.0f;
                } else {
                    money = 10.0f;
                }

                Toast.makeText(this, "立即提现 " + money + " money....", Toast.LENGTH_SHORT).show();
                break;
            case R.id.lly_pay:
                // Each click flips the flag and pushes it to the row, so two clicks bring it back
                // to unselected.
                mPaySelected = !mPaySelected;
                mLlyPay.setSelected(mPaySelected);
                break;
        }
    }
}

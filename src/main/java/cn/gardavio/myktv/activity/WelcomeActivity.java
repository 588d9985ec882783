/*
 * Shows a full-screen guide of three images in a ViewPager with a row of grey dots, one per image.
 * A red dot slides over the row as pages scroll, using the distance between the first two dots
 * measured after layout. The enter text appears only on the last page, and tapping it opens
 * LoginActivity and finishes this screen. Every key press, back included, is consumed.
 */
package cn.gardavio.myktv.activity;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.view.ViewPager;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewTreeObserver;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import cn.gardavio.myktv.R;
import cn.gardavio.myktv.adapter.WelcomeAdapter;
import cn.gardavio.myktv.base.BaseActivity;
import cn.gardavio.myktv.utils.ScreenUtil;

import java.util.ArrayList;
import java.util.List;

/**
 * 欢迎界面---引导界面
 * 
 */
@SuppressWarnings("ALL")
public class WelcomeActivity extends BaseActivity {

	private ViewPager mVp_Guide;
	private View mGuideRedPoint;
	/**
	 * 保存引导界面的Imageview
	 */
	private List<ImageView> guids;
	/**
	 * 定义ViewPager适配器
	 */
	private WelcomeAdapter adapter;
	/**
	 * 保存引导页面图片
	 */
	private int[] mPics = { R.mipmap.splash_1,
			R.mipmap.splash_2, R.mipmap.splash_3 };
	/**
	 * 保存灰色的圆点的容器
	 */
	private LinearLayout mLlGuidePoints;
	
	/**
	 * 两个点的偏移量
	 */
	private int disPoints;
	private TextView mTvGoInto;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// The full-screen flag is set before setContentView so the first layout already fills the
		// screen.
		getWindow().setFlags(
				WindowManager.LayoutParams.FLAG_FULLSCREEN,
				WindowManager.LayoutParams.FLAG_FULLSCREEN);
		setContentView(R.layout.activity_welcome);
		// 初始化数据
		initView();
		// initData must run before initEvent, because the layout listener reads the dots that
		// initData adds.
		initData();
		initEvent();
	}

	private void initView() {
		mVp_Guide = (ViewPager) findViewById(R.id.vp_guide);
		mGuideRedPoint = findViewById(R.id.v_guide_redpoint);
		mLlGuidePoints = (LinearLayout) findViewById(R.id.ll_guide_points);
		mTvGoInto = (TextView) findViewById(R.id.tv_go_into);
	}

	/**
	 * 初始化数据
	 */
	private void initData() {
		guids = new ArrayList<>();
		for (int i = 0; i < mPics.length; i++) {
			ImageView iv = new ImageView(getApplicationContext());
			iv.setBackgroundResource(mPics[i]);
			guids.add(iv);

			// 添加灰色的小圆点，放到线性布局中
			View point = new View(getApplicationContext());
			point.setBackgroundResource(R.drawable.point_smiple);
			// Each dot is 10 dp square, and every dot after the first gets a 30 px left margin.
			// The gap is measured later rather than computed here.
			LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(ScreenUtil.dp2px(this,10),ScreenUtil.dp2px(this,10));
			if (i != 0) {
				params.leftMargin = 30;
			}
			point.setLayoutParams(params);// 一定要放到父布局中使用，否则没效果。
			// 将view放到父布局中
			mLlGuidePoints.addView(point);
		}
		adapter = new WelcomeAdapter(getApplicationContext(),guids);
		mVp_Guide.setAdapter(adapter);
	}

	/**
	 * 给ViewPager添加滑动监听
	 */
	private void initEvent() {
		// The listener removes itself, so the measurement runs only once. It needs at least two
		// dots, and the three images supply them; until it runs disPoints is 0, so the red dot
		// stays at the start.
		mGuideRedPoint.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
					@Override
					public void onGlobalLayout() {
						// 测量已经执行完毕，可以移除OnGlobalLayoutListener
						mGuideRedPoint.getViewTreeObserver().removeGlobalOnLayoutListener(this);
						
						//获取两个点的偏移量
						disPoints  = mLlGuidePoints.getChildAt(1).getLeft() -
								mLlGuidePoints.getChildAt(0).getLeft();
					}
				});
		
		// 对viewpager的监听
		mVp_Guide.setOnPageChangeListener(new ViewPager.OnPageChangeListener() {
			// 当滚动的时候调用
			@Override
			public void onPageScrolled(int position, float positionOffset,
                                       int positionOffsetPixels) {
				//边滑动边给红点的赋值
				float sumOffset = (position + positionOffset ) * disPoints;
				//更改红点的位置，当前位置+偏移的位置
				//获取布局
				RelativeLayout.LayoutParams red_layoutParams =   (RelativeLayout.LayoutParams) mGuideRedPoint.getLayoutParams();
				// Example: with disPoints 50, position 1 and offset 0.4, the sum is 1.4 × 50 = 70
				// px, which places the red dot between the second and third dots.
				red_layoutParams.leftMargin = Math.round(sumOffset);
				//重新设置带有偏移量的布局参数
				mGuideRedPoint.setLayoutParams(red_layoutParams);
				
			}
			
			// 页面选中时调用
			@Override
			public void onPageSelected(int position) {
				// With three images the last index is 2, so only the third page shows the enter
				// text.
				if(position == guids.size()-1){
					mTvGoInto.setVisibility(View.VISIBLE);
				}else{
					mTvGoInto.setVisibility(View.GONE);
				}
			}
			
			// 滚动状态改变的时候
			@Override
			public void onPageScrollStateChanged(int state) {
				
			}
		});
		
		//立即体验的监听事件
		mTvGoInto.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				// 跳转到登录界面
				Intent intent = new Intent(WelcomeActivity.this,LoginActivity.class);
				// The welcome screen is finished after starting login, so it is not left on the
				// back stack.
				intent.addFlags( Intent.FLAG_ACTIVITY_SINGLE_TOP);
				startActivity(intent);
				overridePendingTransition(android.R.anim.slide_in_left, android.R.anim.slide_out_right);
				finish();

			}
		});
	}


	/** 坐标位置 */
	private int currentItem;

	/**
	 * 向左滑动
	 */
	private void swipeLeft() {
		// Compares currentItem with the last page index, guids.size() - 1.
		if(currentItem == guids.size()-1){
			mTvGoInto.setVisibility(View.GONE);
		}
	}

	//2.向右滑动
	private void swipeRight() {
		if(currentItem == guids.size()-1){
			mTvGoInto.setVisibility(View.VISIBLE);
		}
	}
	//3.向上滑动
	private void swipeUp() {
		setUpDown();
	}
	//4.向下滑动
	private void swipeDown() {
		setUpDown();
	}
	private void setUpDown() {
		mTvGoInto.setVisibility(View.VISIBLE);
	}

	/**
	 * Returns true for every key code without calling super, so no key gets its default handling
	 * here.
	 */
	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		// 返回键不做响应
		return true;
	}
}

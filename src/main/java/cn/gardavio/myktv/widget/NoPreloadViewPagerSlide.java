package cn.gardavio.myktv.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;

/**
 * A NoPreloadViewPager that does not follow swipes: its screens change pages through their tab
 * buttons only (their page listeners do not move the tabs), so the tabs and pages stay in step.
 */
public class NoPreloadViewPagerSlide extends NoPreloadViewPager {

    public NoPreloadViewPagerSlide(Context context) {
        super(context);
    }

    public NoPreloadViewPagerSlide(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        return false;
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        return false;
    }

}

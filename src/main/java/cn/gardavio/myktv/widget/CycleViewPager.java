/*
 * Hosts a ViewPager with a dot indicator over it inside a RelativeLayout, and can step pages on a
 * timer. setImageViewList is the entry point: it stores the views, removes any earlier pager and
 * indicator from the layout, and rebuilds both through initViewPager. Indicator margins and the
 * auto-play flag are read during that rebuild, so they must be set before it; the auto-play
 * interval is read each time a step is scheduled. Page selection drives both the indicator and the
 * timer, which restarts on every selection.
 */
package cn.gardavio.myktv.widget;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.os.Handler;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import java.util.ArrayList;
import java.util.List;

/**
 * Looping banner: for three views or more, the adapter reports Integer.MAX_VALUE pages and maps each page onto
 * imageViewList by modulo. An indicator sits at the bottom, and auto-advance is optional.
 */
public class CycleViewPager extends LinearLayout {

    private float rate=0.4f;
    private Context ctx;
    private ViewPager viewPager;

    private List<View> imageViewList=new ArrayList<View>();
    private IndicatorView mIndicatorView;
    private RelativeLayout relatively;

    /**
     * Indicator margins in pixels, applied as left, top, right, bottom; the defaults place it 20
     * px from the right and bottom edges.
     */
    private int intLeft=0;
    private int intTop=0;
    private int intRight=20;
    private int intBottom=20;

    /**
     * Delay in milliseconds between automatic page steps.
     */
    private int intAutoPlayInterval = 4000;

    /**
     * Read only when a pager is built, so changing it later neither starts nor stops a running
     * timer.
     */
    private boolean isAutoPlay=true;

    public void setAutoPlay(boolean isAutoPlay){
        this.isAutoPlay=isAutoPlay;
    }

    public CycleViewPager(Context context){
        this(context, null);
    }

    public CycleViewPager(Context context, AttributeSet attr) {
        this(context, attr, 0);
    }

    public CycleViewPager(Context context, AttributeSet attr, int defStyle) {
        super(context, attr, defStyle);
        ctx=context;
        initCycleViewPager();
    }

    class CyclePagerAdapter extends PagerAdapter {
        @Override
        public int getCount() {
            // Practically endless page count. Positions are reduced modulo the list size, e.g.
            // with 3 views page 7 shows view 1. With fewer views two neighbouring pages would need
            // the same view, and one would show blank, so then each view is one page, no loop.
            return imageViewList.size() < 3 ? imageViewList.size() : Integer.MAX_VALUE;
        }

        @Override
        public boolean isViewFromObject(View arg0, Object arg1) {
            // instantiateItem returns the page view itself as the key, so an identity check is
            // enough.
            return arg0 == arg1;
        }

        @Override
        public void destroyItem(ViewGroup container, int position, Object object) {
        }

        @Override
        public Object instantiateItem(ViewGroup container, int position) {
            // An empty imageViewList gives no pages, so this modulo is not reached then.
            int postionn=position%imageViewList.size();
            View iv =imageViewList.get(postionn);
            // addView throws if the view already has a parent, for instance when it is requested
            // again while still attached; the exception is ignored and the attached view is
            // returned.
            try{
                container.addView(iv, 0);
            }catch(Exception e){

            }
            return iv;
        }
    }

    private CyclePagerAdapter adapter;

    private void initCycleViewPager() {
        if (relatively==null) {
            relatively=new RelativeLayout(ctx);
            int size = getResources().getDisplayMetrics().widthPixels;
            float r=size*rate;
            AbsListView.LayoutParams params = new AbsListView.LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT);
            relatively.setLayoutParams(params);

        }
        addView(relatively);
    }

    private AutoPlayRunnable autoPlayRunnable;

    private void initViewPager() {
        viewPager=new ViewPager(ctx);
        RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT);
        viewPager.setLayoutParams(params);

        // One adapter is reused by every rebuilt pager; it reads imageViewList directly, so it
        // sees the current contents.
        if (adapter==null) adapter=new CyclePagerAdapter();

        viewPager.setAdapter(adapter);

        viewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {

            @Override
            public void onPageSelected(int position) {
                if(autoPlayRunnable!=null){
                    // Stopping and then starting resets the countdown, so a manual swipe puts off
                    // the next automatic step by a full interval.
                    autoPlayRunnable.stop();
                    autoPlayRunnable.start();
                }
                // Maps the page to its dot, e.g. page 10 with 4 views selects dot 2.
                mIndicatorView.setSelection(position%imageViewList.size());
            }

            @Override
            public void onPageScrolled(int arg0, float arg1, int arg2) {

            }

            @Override
            public void onPageScrollStateChanged(int arg0) {

            }
        });

        mIndicatorView.setSelection(0);

        RelativeLayout.LayoutParams params1 = new RelativeLayout.LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
        params1.addRule(RelativeLayout.CENTER_HORIZONTAL);
        params1.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM);
        params1.setMargins(intLeft, intTop, intRight, intBottom);
        mIndicatorView.setLayoutParams(params1);
        relatively.addView(viewPager);
        relatively.addView(mIndicatorView);

        // The runnable is created once; on a later rebuild start does nothing while it is already
        // running, and run then drives whatever the viewPager field now holds.
        if(isAutoPlay){
            if(autoPlayRunnable==null) autoPlayRunnable=new AutoPlayRunnable();
            autoPlayRunnable.start();
        }

    }

    public void setRate(float rate){
        this.rate=rate;
    }

    public void refreshPicViewPager(){
        // Redraws the dots and makes the pager query the adapter again after imageViewList
        // changes.
        mIndicatorView.invalidate();
        adapter.notifyDataSetChanged();
    }

    public void setImageViewList(List<View> list) {
        imageViewList.clear();
        imageViewList.addAll(list);
        if(mIndicatorView!=null) relatively.removeView(mIndicatorView);
        // The previous pager is detached and emptied so its page views can join the new one.
        if(viewPager!=null){
            relatively.removeView(viewPager);
            viewPager.removeAllViews();
        }
        // A reused indicator keeps the drawable and interval that setIndicatorDrawable or
        // setInterval gave it before the views arrived.
        if(mIndicatorView ==null) mIndicatorView =new IndicatorView(ctx);
        mIndicatorView.setCount(list.size());
        initViewPager();
    }

    public void setIndicatorDrawable(Drawable unSelectDrawable){
        if(mIndicatorView ==null) mIndicatorView =new IndicatorView(ctx);
        mIndicatorView.setIndicatorDrawable(unSelectDrawable);
    }

    public void setInterval(int interval) {
        if(mIndicatorView ==null) mIndicatorView =new IndicatorView(ctx);
        mIndicatorView.setInterval(interval);
    }

    public void setIndicatorMargin(int left, int top, int right, int bottom) {
        intLeft=left;
        intTop=top;
        intRight=right;
        intBottom=bottom;
    }

    public void setAutoPlayInterval(int intAutoPlayInterval) {
        this.intAutoPlayInterval = intAutoPlayInterval;
    }

    /**
     * Null until a pager has been built with auto-play on.
     */
    public AutoPlayRunnable getAutoPlayRunnable() {
        return autoPlayRunnable;
    }

    public class AutoPlayRunnable implements Runnable{

        /**
         * Makes repeated start or stop calls no-ops, and run does nothing once it is false.
         */
        private boolean NEED_TO_AUTO_PLAY = false;
        /**
         * Bound to the looper of the thread that builds the runnable, and run executes there.
         */
        private Handler handler = new Handler();

        private AutoPlayRunnable() {
        }

        public void start() {
            if(!NEED_TO_AUTO_PLAY){
                NEED_TO_AUTO_PLAY = true;
                handler.removeCallbacks(this);
                handler.postDelayed(this, intAutoPlayInterval);
            }
        }

        public void stop() {
            if (NEED_TO_AUTO_PLAY) {
                NEED_TO_AUTO_PLAY = false;
                handler.removeCallbacks(this);
            }
        }

        @Override
        public void run() {
            if (NEED_TO_AUTO_PLAY) {
                handler.removeCallbacks(this);
                int item = viewPager.getCurrentItem();
                item++;
                // Wraps only when the count is finite, e.g. with 2 views item 1 becomes 2, which
                // equals the count, so it returns to 0.
                if (item >= adapter.getCount()) item = 0;
                viewPager.setCurrentItem(item, true);
                handler.postDelayed(this, intAutoPlayInterval);
            }
        }

    }

}

/*
 * Stand-in for com.zyyoona7.wheel.WheelView: a vertical picker wheel inflated from XML. It draws
 * the items of setData around a centre band, scrolls with a drag or fling (or a tap on an item),
 * and always comes to rest centred on one item, which then becomes the selected one and is
 * reported through OnWheelChangedListener.onWheelSelected.
 */
package com.zyyoona7.wheel;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.MotionEvent;
import android.view.VelocityTracker;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.ViewParent;
import android.widget.OverScroller;

import java.util.Collections;
import java.util.List;

public class WheelView extends View {
    private static final int SCROLL_STATE_IDLE = 0;
    private static final int SCROLL_STATE_DRAGGING = 1;
    private static final int SCROLL_STATE_SCROLLING = 2;
    private static final int VISIBLE_ITEMS = 5;
    private static final int SNAP_DURATION_MS = 250;

    public interface OnWheelChangedListener {
        /** The wheel moved; the offset is in pixels from the first item. */
        void onWheelScroll(int scrollOffsetY);

        /** The item in the centre band changed while moving. */
        void onWheelItemChanged(int oldPosition, int newPosition);

        /** The wheel came to rest on this item. */
        void onWheelSelected(int position);

        /** 0 idle, 1 dragged by the finger, 2 moving on its own. */
        void onWheelScrollStateChanged(int state);
    }

    private final Paint mPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint mDividerPaint = new Paint();
    private final OverScroller mScroller;
    private final int mItemHeight;
    private final int mTouchSlop;
    private final int mMinFlingVelocity;
    private final int mMaxFlingVelocity;
    private VelocityTracker mVelocityTracker;

    private List<?> mData = Collections.emptyList();
    private int mScrollOffset;
    private int mSelected;
    private int mCenterItem;
    private int mScrollState = SCROLL_STATE_IDLE;
    private float mDownY;
    private float mLastY;
    private boolean mDragging;
    private OnWheelChangedListener mListener;

    private final Runnable mScrollRunnable = new Runnable() {
        @Override
        public void run() {
            if (mScroller.computeScrollOffset()) {
                scrollToOffset(mScroller.getCurrY());
                postOnAnimation(this);
            } else {
                settle();
            }
        }
    };

    /**
     * Reads none of the XML attributes passed in attrs, so the text size (16sp), the item height,
     * the divider and text colours and the five visible items are fixed here; the library's
     * WheelView takes these from its own XML attributes.
     */
    public WheelView(Context context, AttributeSet attrs) {
        super(context, attrs);
        float textSize = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, 16, getResources().getDisplayMetrics());
        mPaint.setTextSize(textSize);
        mPaint.setTextAlign(Paint.Align.CENTER);
        mDividerPaint.setColor(Color.parseColor("#DDDDDD"));
        mDividerPaint.setStrokeWidth(Math.max(1, getResources().getDisplayMetrics().density));
        mItemHeight = Math.round(textSize * 2.5f);
        ViewConfiguration configuration = ViewConfiguration.get(context);
        mTouchSlop = configuration.getScaledTouchSlop();
        mMinFlingVelocity = configuration.getScaledMinimumFlingVelocity();
        mMaxFlingVelocity = configuration.getScaledMaximumFlingVelocity();
        mScroller = new OverScroller(context);
    }

    public void setOnWheelChangedListener(OnWheelChangedListener listener) {
        mListener = listener;
    }

    /** Shows these items (drawn with String.valueOf); the selection is kept within the new list. */
    public void setData(List data) {
        mData = data != null ? data : Collections.emptyList();
        stopScrolling();
        moveTo(Math.min(mSelected, Math.max(0, mData.size() - 1)));
        requestLayout();
    }

    public int getSelectedItemPosition() {
        return mSelected;
    }

    public void setSelectedItemPosition(int position) {
        stopScrolling();
        moveTo(Math.max(0, Math.min(position, mData.size() - 1)));
    }

    private void moveTo(int position) {
        mSelected = position;
        mCenterItem = position;
        mScrollOffset = position * mItemHeight;
        invalidate();
    }

    private void stopScrolling() {
        removeCallbacks(mScrollRunnable);
        mScroller.forceFinished(true);
        mDragging = false;
        setScrollState(SCROLL_STATE_IDLE);
    }

    private int maxOffset() {
        return Math.max(0, mData.size() - 1) * mItemHeight;
    }

    private int nearestItem(int offset) {
        int item = Math.round(offset / (float) mItemHeight);
        return Math.max(0, Math.min(item, mData.size() - 1));
    }

    private void scrollToOffset(int offset) {
        offset = Math.max(0, Math.min(offset, maxOffset()));
        if (offset == mScrollOffset) {
            return;
        }
        mScrollOffset = offset;
        if (mListener != null) {
            mListener.onWheelScroll(offset);
        }
        int item = nearestItem(offset);
        if (item != mCenterItem) {
            int old = mCenterItem;
            mCenterItem = item;
            if (mListener != null) {
                mListener.onWheelItemChanged(old, item);
            }
        }
        invalidate();
    }

    /** Moves on its own to the given item, then settles there. */
    private void scrollToItem(int item) {
        int dy = item * mItemHeight - mScrollOffset;
        mScroller.startScroll(0, mScrollOffset, 0, dy, SNAP_DURATION_MS);
        startScrolling();
    }

    private void startScrolling() {
        setScrollState(SCROLL_STATE_SCROLLING);
        removeCallbacks(mScrollRunnable);
        postOnAnimation(mScrollRunnable);
    }

    /** Comes to rest centred on the nearest item and reports it as selected. */
    private void settle() {
        if (mData.isEmpty()) {
            setScrollState(SCROLL_STATE_IDLE);
            return;
        }
        int item = nearestItem(mScrollOffset);
        scrollToOffset(item * mItemHeight);
        mSelected = item;
        setScrollState(SCROLL_STATE_IDLE);
        if (mListener != null) {
            mListener.onWheelSelected(item);
        }
    }

    private void setScrollState(int state) {
        if (state != mScrollState) {
            mScrollState = state;
            if (mListener != null) {
                mListener.onWheelScrollStateChanged(state);
            }
        }
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        float textWidth = 0;
        for (Object item : mData) {
            textWidth = Math.max(textWidth, mPaint.measureText(String.valueOf(item)));
        }
        int width = (int) Math.ceil(textWidth) + getPaddingLeft() + getPaddingRight();
        int height = mItemHeight * VISIBLE_ITEMS + getPaddingTop() + getPaddingBottom();
        setMeasuredDimension(resolveSize(Math.max(width, getSuggestedMinimumWidth()), widthMeasureSpec),
                resolveSize(Math.max(height, getSuggestedMinimumHeight()), heightMeasureSpec));
    }

    /**
     * Draws the items as flat rows that clamp at both ends, whereas the library's wheel can also
     * draw a curved wheel and scroll cyclically.
     */
    @Override
    protected void onDraw(Canvas canvas) {
        int centerY = getPaddingTop() + (getHeight() - getPaddingTop() - getPaddingBottom()) / 2;
        float centerX = getPaddingLeft() + (getWidth() - getPaddingLeft() - getPaddingRight()) / 2f;
        float half = mItemHeight / 2f;
        canvas.drawLine(getPaddingLeft(), centerY - half, getWidth() - getPaddingRight(), centerY - half, mDividerPaint);
        canvas.drawLine(getPaddingLeft(), centerY + half, getWidth() - getPaddingRight(), centerY + half, mDividerPaint);
        if (mData.isEmpty()) {
            return;
        }
        int first = Math.max(0, (mScrollOffset - centerY) / mItemHeight - 1);
        int last = Math.min(mData.size() - 1, (mScrollOffset + centerY) / mItemHeight + 1);
        Paint.FontMetrics fm = mPaint.getFontMetrics();
        float reach = mItemHeight * VISIBLE_ITEMS / 2f;
        for (int i = first; i <= last; i++) {
            float itemCenter = centerY + i * mItemHeight - mScrollOffset;
            float distance = Math.min(1f, Math.abs(itemCenter - centerY) / reach);
            boolean centred = Math.abs(itemCenter - centerY) < half;
            mPaint.setColor(centred ? Color.parseColor("#333333") : Color.parseColor("#999999"));
            mPaint.setAlpha((int) (255 * (1f - 0.7f * distance)));
            canvas.drawText(String.valueOf(mData.get(i)), centerX, itemCenter - (fm.ascent + fm.descent) / 2, mPaint);
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (!isEnabled() || mData.isEmpty()) {
            return false;
        }
        if (mVelocityTracker == null) {
            mVelocityTracker = VelocityTracker.obtain();
        }
        mVelocityTracker.addMovement(event);
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN: {
                ViewParent parent = getParent();
                if (parent != null) {
                    parent.requestDisallowInterceptTouchEvent(true);
                }
                removeCallbacks(mScrollRunnable);
                mScroller.forceFinished(true);
                mDownY = mLastY = event.getY();
                mDragging = false;
                break;
            }
            case MotionEvent.ACTION_MOVE: {
                float y = event.getY();
                if (!mDragging && Math.abs(y - mDownY) > mTouchSlop) {
                    mDragging = true;
                    setScrollState(SCROLL_STATE_DRAGGING);
                }
                if (mDragging) {
                    scrollToOffset(mScrollOffset - Math.round(y - mLastY));
                    mLastY = y;
                }
                break;
            }
            case MotionEvent.ACTION_UP: {
                mVelocityTracker.computeCurrentVelocity(1000, mMaxFlingVelocity);
                int velocity = (int) mVelocityTracker.getYVelocity();
                if (mDragging && Math.abs(velocity) > mMinFlingVelocity) {
                    mScroller.fling(0, mScrollOffset, 0, -velocity, 0, 0, 0, maxOffset());
                    mScroller.setFinalY(nearestItem(mScroller.getFinalY()) * mItemHeight);
                    startScrolling();
                } else if (mDragging) {
                    scrollToItem(nearestItem(mScrollOffset));
                } else {
                    // A tap brings the tapped item to the centre.
                    int centerY = getPaddingTop() + (getHeight() - getPaddingTop() - getPaddingBottom()) / 2;
                    scrollToItem(nearestItem(mScrollOffset + Math.round(event.getY()) - centerY));
                }
                recycleVelocityTracker();
                mDragging = false;
                break;
            }
            case MotionEvent.ACTION_CANCEL:
                scrollToItem(nearestItem(mScrollOffset));
                recycleVelocityTracker();
                mDragging = false;
                break;
            default:
                break;
        }
        return true;
    }

    private void recycleVelocityTracker() {
        if (mVelocityTracker != null) {
            mVelocityTracker.recycle();
            mVelocityTracker = null;
        }
    }

    @Override
    protected void onDetachedFromWindow() {
        removeCallbacks(mScrollRunnable);
        super.onDetachedFromWindow();
    }
}

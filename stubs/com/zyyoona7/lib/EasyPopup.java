/*
 * Stand-in for com.zyyoona7.lib.EasyPopup: a builder around android.widget.PopupWindow. Set the
 * content view, size, background, focus and outside touch, then createPopup(); getView(id) finds
 * a view in the content, and the show methods place the popup.
 */
package com.zyyoona7.lib;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.view.View;
import android.view.ViewGroup;
import android.widget.PopupWindow;

public class EasyPopup {
    private static final int VERTICAL_CENTER = 0;
    private static final int VERTICAL_ABOVE = 1;
    private static final int VERTICAL_BELOW = 2;
    private static final int VERTICAL_ALIGN_TOP = 3;
    private static final int VERTICAL_ALIGN_BOTTOM = 4;
    private static final int HORIZONTAL_CENTER = 0;
    private static final int HORIZONTAL_LEFT = 1;
    private static final int HORIZONTAL_RIGHT = 2;
    private static final int HORIZONTAL_ALIGN_LEFT = 3;
    private static final int HORIZONTAL_ALIGN_RIGHT = 4;

    private final PopupWindow mPopupWindow;
    private View mContentView;
    private int mWidth = ViewGroup.LayoutParams.WRAP_CONTENT;
    private int mHeight = ViewGroup.LayoutParams.WRAP_CONTENT;
    private Drawable mBackground;
    private boolean mFocusAndOutsideEnable;
    private Boolean mFocusable;

    public EasyPopup(Context context) {
        mPopupWindow = new PopupWindow(context);
    }

    public EasyPopup setContentView(View contentView) {
        mContentView = contentView;
        return this;
    }

    public EasyPopup setWidth(int width) {
        mWidth = width;
        return this;
    }

    public EasyPopup setHeight(int height) {
        mHeight = height;
        return this;
    }

    public EasyPopup setBackgroundDrawable(Drawable background) {
        mBackground = background;
        return this;
    }

    /** A touch outside the popup closes it; the popup also takes focus unless setFocusable(false). */
    public EasyPopup setFocusAndOutsideEnable(boolean enable) {
        mFocusAndOutsideEnable = enable;
        return this;
    }

    public EasyPopup setFocusable(boolean focusable) {
        mFocusable = focusable;
        return this;
    }

    public EasyPopup createPopup() {
        if (mContentView == null) {
            throw new IllegalStateException("EasyPopup: setContentView before createPopup");
        }
        mPopupWindow.setContentView(mContentView);
        mPopupWindow.setWidth(mWidth);
        mPopupWindow.setHeight(mHeight);
        mPopupWindow.setBackgroundDrawable(mBackground);
        mPopupWindow.setFocusable(mFocusable != null ? mFocusable : mFocusAndOutsideEnable);
        mPopupWindow.setOutsideTouchable(mFocusAndOutsideEnable);
        return this;
    }

    public View getView(int viewId) {
        return mContentView == null ? null : mContentView.findViewById(viewId);
    }

    public boolean isShowing() {
        return mPopupWindow.isShowing();
    }

    public void dismiss() {
        mPopupWindow.dismiss();
    }

    public void showAtLocation(View parent, int gravity, int x, int y) {
        mPopupWindow.showAtLocation(parent, gravity, x, y);
    }

    public void showAsDropDown(View anchor, int xOff, int yOff) {
        mPopupWindow.showAsDropDown(anchor, xOff, yOff);
    }

    /**
     * Places the popup beside the anchor: vertically 0 centred, 1 above, 2 below, 3 top edges
     * aligned, 4 bottom edges aligned; horizontally 0 centred, 1 left of it, 2 right of it,
     * 3 left edges aligned, 4 right edges aligned. The window keeps it on screen.
     */
    public void showAtAnchorView(View anchor, int verticalGravity, int horizontalGravity) {
        int popupWidth = popupSize(mWidth, anchor.getRootView().getWidth(), true);
        int popupHeight = popupSize(mHeight, anchor.getRootView().getHeight(), false);
        int anchorWidth = anchor.getWidth();
        int anchorHeight = anchor.getHeight();
        // Offsets are from the anchor's bottom-left corner, where showAsDropDown puts the popup.
        int y;
        switch (verticalGravity) {
            case VERTICAL_ABOVE:
                y = -(anchorHeight + popupHeight);
                break;
            case VERTICAL_BELOW:
                y = 0;
                break;
            case VERTICAL_ALIGN_TOP:
                y = -anchorHeight;
                break;
            case VERTICAL_ALIGN_BOTTOM:
                y = -popupHeight;
                break;
            case VERTICAL_CENTER:
            default:
                y = -(anchorHeight + popupHeight) / 2;
                break;
        }
        int x;
        switch (horizontalGravity) {
            case HORIZONTAL_LEFT:
                x = -popupWidth;
                break;
            case HORIZONTAL_RIGHT:
                x = anchorWidth;
                break;
            case HORIZONTAL_ALIGN_LEFT:
                x = 0;
                break;
            case HORIZONTAL_ALIGN_RIGHT:
                x = anchorWidth - popupWidth;
                break;
            case HORIZONTAL_CENTER:
            default:
                x = (anchorWidth - popupWidth) / 2;
                break;
        }
        mPopupWindow.showAsDropDown(anchor, x, y);
    }

    /** The popup's size along one axis: as set, the window's for MATCH_PARENT, else measured. */
    private int popupSize(int size, int parentSize, boolean horizontal) {
        if (size >= 0) {
            return size;
        }
        if (size == ViewGroup.LayoutParams.MATCH_PARENT) {
            return parentSize;
        }
        int unspecified = View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED);
        mContentView.measure(unspecified, unspecified);
        return horizontal ? mContentView.getMeasuredWidth() : mContentView.getMeasuredHeight();
    }
}

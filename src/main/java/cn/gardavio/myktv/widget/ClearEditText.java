/*
 * The icon's visibility is set from two places: the text watcher after each edit and
 * onFocusChanged when focus moves. Both go through setClearIconVisible, which swaps only the right
 * compound drawable. onTouchEvent treats a finger lifted inside that right strip as a tap on the
 * icon and clears the text.
 */
package cn.gardavio.myktv.widget;

import android.content.Context;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;
import android.support.v4.content.ContextCompat;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.widget.EditText;

import cn.gardavio.myktv.R;

/**
 * A search box with a clear icon at its right end, shown while it has focus and text; tapping
 * the icon empties the box. The icon is the layout's drawableRight, or the close placeholder.
 */
public class ClearEditText extends EditText {

    private Drawable mClearDrawable;

    public ClearEditText(Context context, AttributeSet attrs) {
        super(context, attrs);
        // Index 2 is the right drawable. It is kept here so that hiding the icon and showing it
        // again restores the same drawable.
        mClearDrawable = getCompoundDrawables()[2];
        if (mClearDrawable == null) {
            mClearDrawable = ContextCompat.getDrawable(context, R.drawable.ph_close);
            int size = (int) getTextSize();
            // setCompoundDrawables draws with the drawable's bounds as they are, so the
            // placeholder is sized to a square of the text size, e.g. 16 px text gives 16x16.
            mClearDrawable.setBounds(0, 0, size, size);
        }
        setClearIconVisible(false);
        addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                setClearIconVisible(hasFocus() && s.length() > 0);
            }

            @Override
            public void afterTextChanged(Editable s) {
            }
        });
    }

    @Override
    protected void onFocusChanged(boolean focused, int direction, Rect previouslyFocusedRect) {
        super.onFocusChanged(focused, direction, previouslyFocusedRect);
        setClearIconVisible(focused && getText() != null && getText().length() > 0);
    }

    private void setClearIconVisible(boolean visible) {
        Drawable[] d = getCompoundDrawables();
        setCompoundDrawables(d[0], d[1], visible ? mClearDrawable : null, d[3]);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // The strip between getTotalPaddingRight (padding plus drawable) and getPaddingRight is
        // where the icon sits. Checking the right drawable first keeps a hidden icon's area from
        // clearing the text.
        if (event.getAction() == MotionEvent.ACTION_UP && getCompoundDrawables()[2] != null
                && event.getX() > getWidth() - getTotalPaddingRight()
                && event.getX() < getWidth() - getPaddingRight()) {
            // Emptying the text fires onTextChanged with length 0, which hides the icon again.
            setText("");
            return true;
        }
        return super.onTouchEvent(event);
    }

}

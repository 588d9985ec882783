/*
 * Draws a row of small round dots centred in a horizontal LinearLayout. The dots are built in
 * initIndicator with sizes scaled by screen density, and setSelectedPage only recolours existing
 * children. initIndicator must therefore run first, and again whenever the page count changes.
 */
package cn.gardavio.myktv.gift;

import android.content.Context;
import android.graphics.drawable.GradientDrawable;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.widget.LinearLayout;

/**
 * The page dots under the gift grid: initIndicator makes one dot per page with the first one
 * selected, setSelectedPage highlights another.
 */
public class PageIndicatorView extends LinearLayout {

    /**
     * Opaque white marks the current page; the other dots use the same white with a lower alpha.
     */
    private static final int COLOR_SELECTED = 0xFFFFFFFF;
    private static final int COLOR_NORMAL = 0x66FFFFFF;

    public PageIndicatorView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(HORIZONTAL);
        setGravity(Gravity.CENTER);
    }

    public void initIndicator(int pageCount) {
        // Old dots are removed first, so a repeat call rebuilds the row, and a count of 0 leaves
        // it empty.
        removeAllViews();
        float density = getResources().getDisplayMetrics().density;
        // Dots are 6dp with 3dp margins on every side. At density 2.0 that gives 12px dots spaced
        // 12px apart.
        int size = (int) (6 * density);
        int margin = (int) (3 * density);
        for (int i = 0; i < pageCount; i++) {
            View dot = new View(getContext());
            LayoutParams params = new LayoutParams(size, size);
            params.setMargins(margin, margin, margin, margin);
            // Each dot gets its own GradientDrawable because setSelectedPage casts and recolours
            // every background separately.
            GradientDrawable circle = new GradientDrawable();
            circle.setShape(GradientDrawable.OVAL);
            dot.setBackground(circle);
            addView(dot, params);
        }
        setSelectedPage(0);
    }

    public void setSelectedPage(int page) {
        for (int i = 0; i < getChildCount(); i++) {
            View dot = getChildAt(i);
            // A page outside 0 to count-1 leaves every dot in the normal colour.
            dot.setSelected(i == page);
            ((GradientDrawable) dot.getBackground()).setColor(i == page ? COLOR_SELECTED : COLOR_NORMAL);
        }
    }

}

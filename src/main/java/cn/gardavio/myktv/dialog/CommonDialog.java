/*
 * Builds a Dialog whose content view, theme, size, gravity and outside-touch behaviour all come
 * from a fluent Builder. The private constructor reads each Builder field once and writes it into
 * the dialog and its window. Changes made to the Builder after build() therefore do not reach a
 * dialog already built. Width and height go straight into the window's LayoutParams, so they
 * follow its rules: either a pixel count or one of the negative MATCH_PARENT and WRAP_CONTENT
 * constants.
 */
package cn.gardavio.myktv.dialog;

import android.app.Dialog;
import android.content.Context;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;

/**
 * A dialog around a view the caller inflated with no parent, sized and placed by its Builder.
 */
public class CommonDialog extends Dialog {

    private CommonDialog(Builder builder) {
        // A style of 0, which is the Builder's default, lets Dialog fall back to the context's
        // default dialog theme.
        super(builder.mContext, builder.mStyle);
        setContentView(builder.mView);
        setCanceledOnTouchOutside(builder.mCancelTouchout);
        // The size and gravity are written into the window's attributes after setContentView, and
        // setAttributes applies them. With the defaults, the dialog is centred and wraps its view.
        Window window = getWindow();
        WindowManager.LayoutParams params = window.getAttributes();
        params.width = builder.mWidth;
        params.height = builder.mHeight;
        params.gravity = builder.mGravity;
        window.setAttributes(params);
    }

    public static class Builder {
        private final Context mContext;
        private View mView;
        private int mStyle;
        /**
         * Without calls to the setters below, the dialog is WRAP_CONTENT in both directions and
         * centred.
         */
        private int mWidth = ViewGroup.LayoutParams.WRAP_CONTENT;
        private int mHeight = ViewGroup.LayoutParams.WRAP_CONTENT;
        private int mGravity = Gravity.CENTER;
        /**
         * This stays false unless cancelTouchout is called, so by default a touch outside the
         * dialog leaves it open.
         */
        private boolean mCancelTouchout;

        public Builder(Context context) {
            mContext = context;
        }

        public Builder view(View view) {
            mView = view;
            return this;
        }

        public Builder style(int style) {
            mStyle = style;
            return this;
        }

        /**
         * Pixels, or ViewGroup.LayoutParams.MATCH_PARENT (-1) / WRAP_CONTENT (-2).
         */
        public Builder widthpx(int width) {
            mWidth = width;
            return this;
        }

        public Builder heightpx(int height) {
            mHeight = height;
            return this;
        }

        public Builder widthDimenRes(int dimenRes) {
            // getDimensionPixelOffset truncates to whole pixels, so a dimension of 100.6px becomes
            // 100.
            mWidth = mContext.getResources().getDimensionPixelOffset(dimenRes);
            return this;
        }

        public Builder heightDimenRes(int dimenRes) {
            mHeight = mContext.getResources().getDimensionPixelOffset(dimenRes);
            return this;
        }

        public Builder cancelTouchout(boolean cancelTouchout) {
            mCancelTouchout = cancelTouchout;
            return this;
        }

        public Builder setGravity(int gravity) {
            mGravity = gravity;
            return this;
        }

        /**
         * The id is looked up in the view given to view(), so view() comes first.
         */
        public Builder addViewOnclick(int viewId, View.OnClickListener listener) {
            // If the id is not inside the view, findViewById returns null and setOnClickListener
            // then throws NullPointerException.
            mView.findViewById(viewId).setOnClickListener(listener);
            return this;
        }

        /**
         * Each call makes a new dialog from the Builder's current values, so one Builder can build
         * several dialogs.
         */
        public CommonDialog build() {
            return new CommonDialog(this);
        }
    }
}

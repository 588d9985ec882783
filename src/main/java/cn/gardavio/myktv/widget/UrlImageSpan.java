package cn.gardavio.myktv.widget;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.text.style.ImageSpan;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.bumptech.glide.request.target.CustomTarget;
import com.bumptech.glide.request.transition.Transition;

/**
 * An image span showing a picture from a URL (a round avatar) the size of the TextView's text.
 * Until Glide has loaded it the span is an empty square; then the TextView's text is set again,
 * so it is laid out and drawn with the picture.
 */
public class UrlImageSpan extends ImageSpan {

    private Drawable mDrawable;

    public UrlImageSpan(Context context, String url, final TextView textView) {
        super(emptySquare(textView));
        mDrawable = super.getDrawable();
        final int size = mDrawable.getBounds().width();
        Glide.with(context).asBitmap().load(url).apply(RequestOptions.circleCropTransform())
                .into(new CustomTarget<Bitmap>(size, size) {
                    @Override
                    public void onResourceReady(Bitmap resource, Transition<? super Bitmap> transition) {
                        Drawable drawable = new BitmapDrawable(textView.getResources(), resource);
                        drawable.setBounds(0, 0, size, size);
                        mDrawable = drawable;
                        textView.setText(textView.getText());
                    }

                    @Override
                    public void onLoadCleared(Drawable placeholder) {
                    }
                });
    }

    private static Drawable emptySquare(TextView textView) {
        Drawable drawable = new ColorDrawable(Color.TRANSPARENT);
        int size = Math.max(1, Math.round(textView.getTextSize()));
        drawable.setBounds(0, 0, size, size);
        return drawable;
    }

    @Override
    public Drawable getDrawable() {
        return mDrawable;
    }

    @Override
    public int getSize(Paint paint, CharSequence text, int start, int end, Paint.FontMetricsInt fm) {
        return mDrawable.getBounds().right;
    }

    @Override
    public void draw(Canvas canvas, CharSequence text, int start, int end, float x, int top, int y, int bottom, Paint paint) {
        // Centred on the line.
        canvas.save();
        canvas.translate(x, top + (bottom - top - mDrawable.getBounds().height()) / 2f);
        mDrawable.draw(canvas);
        canvas.restore();
    }

}

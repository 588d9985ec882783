/*
 * Loads user avatars, gender marks and VIP icons into views through Glide, and sets level badges
 * directly on a TextView. It is a single shared instance created lazily by a holder class. Each
 * image routine has a Context-taking method with the New suffix that does the work. Activity and
 * Fragment overloads wrap it: they skip the call when the Activity is destroyed or when the
 * Fragment is null or has no host Activity, and otherwise pass the Activity on as the Glide
 * context. Level and VIP badges go GONE for level 0.
 */
package cn.gardavio.myktv.gift;

import android.app.Activity;
import android.content.Context;
import android.support.v4.app.Fragment;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import cn.gardavio.myktv.R;
import cn.gardavio.myktv.widget.CircleImageView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.bitmap.CircleCrop;
import com.bumptech.glide.request.RequestOptions;

public class HeadVipLevelUtils {
    private HeadVipLevelUtils() {
    }
    /**
     * Every call returns the same object despite the name; the holder class is only initialized on
     * first call, and JVM class initialization makes that creation thread-safe.
     */
    public static HeadVipLevelUtils newInstance() {
        return HeadVipLevelUtilsHolder.INSTANCE;
    }
    private static class HeadVipLevelUtilsHolder {
        private static final HeadVipLevelUtils INSTANCE = new HeadVipLevelUtils();
    }
    /**
     * Gender 1 selects the male icon and any other value (0, 2, -1) the female one, used both
     * while loading and on failure; a null context returns without touching the view.
     */
    public void showHeadNew(Context context, String head, int gender, CircleImageView view) {
        if (context == null) return;
        Glide.with(context)
                .load(head)
                .placeholder(gender == 1 ? R.mipmap.icon_male : R.mipmap.icon_female)
                .error(gender == 1 ? R.mipmap.icon_male : R.mipmap.icon_female)
                .apply(RequestOptions.bitmapTransform(new CircleCrop()))
                .into(view);
    }
    /**
     * The activity must be non-null, since isDestroyed is called on it before any check; a
     * destroyed Activity skips the load so Glide is not started against a dead lifecycle.
     */
    public void showHead(Activity activity, String head, int gender, CircleImageView view) {
        if (!activity.isDestroyed()) {
            showHeadNew(activity, head, gender, view);
        }
    }

    /**
     * Glide is given the host Activity, so the request follows the Activity's lifecycle rather
     * than the Fragment's own.
     */
    public void showHead(Fragment fragment, String head, int gender, CircleImageView view) {
        if (fragment == null) return;
        if (fragment.getActivity() == null) return;
        showHeadNew(fragment.getActivity(), head, gender, view);
    }
    /**
     * Unlike showHeadNew, the placeholder (R.mipmap.morenfangjiantupian) and the failure image
     * (R.mipmap.jiazaishibai) differ and do not depend on gender.
     */
    public void showHeadCommonNew(Context context, String head, CircleImageView view) {
        if (context == null) return;
        Glide.with(context)
                .load(head)
                .placeholder(R.mipmap.morenfangjiantupian)
                .error(R.mipmap.jiazaishibai)
                .apply(RequestOptions.bitmapTransform(new CircleCrop()))
                .into(view);
    }
    public void showHeadCommon(Activity activity, String head, CircleImageView view) {
        if (!activity.isDestroyed()) {
            showHeadCommonNew(activity, head, view);
        }
    }
    public void showHeadCommon(Fragment fragment, String head, CircleImageView view) {
        if (fragment == null) return;
        if (fragment.getActivity() == null) return;
        showHeadCommonNew(fragment.getActivity(), head, view);
    }
    /**
     * Both branches use the same placeholder and error images; isHead only decides whether
     * CircleCrop is applied, so false shows the image uncropped.
     */
    public void showCommonNew(Context context, String head, boolean isHead, ImageView view) {
        if (isHead) {
            if (context == null) return;
            Glide.with(context)
                    .load(head)
                    .placeholder(R.mipmap.morenfangjiantupian)
                    .error(R.mipmap.jiazaishibai)
                    .apply(RequestOptions.bitmapTransform(new CircleCrop()))
                    .into(view);
        } else {
            if (context == null) return;
            Glide.with(context)
                    .load(head)
                    .placeholder(R.mipmap.morenfangjiantupian)
                    .error(R.mipmap.jiazaishibai)
                    .into(view);
        }
    }
    public void showCommon(Activity activity, String head, boolean isHead, ImageView view) {
        if (!activity.isDestroyed()) {
            showCommonNew(activity, head, isHead, view);
        }
    }
    public void showCommon(Fragment fragment, String head, boolean isHead, ImageView view) {
        if (fragment == null) return;
        if (fragment.getActivity() == null) return;
        showCommonNew(fragment.getActivity(), head, isHead, view);
    }
    /**
     * Loads a local mipmap resource id, not a URL: gender 1 gives icon_male_mark, every other
     * value icon_female_mark.
     */
    public void showGenderNew(Context context, int gender, ImageView view) {
        if (context == null) return;
        Glide.with(context)
                .load(gender == 1 ? R.mipmap.icon_male_mark : R.mipmap.icon_female_mark)
                .into(view);
    }


    public void showGender(Activity activity, int gender, ImageView view) {
        if (!activity.isDestroyed()) {
            showGenderNew(activity, gender, view);
        }
    }
    public void showGender(Fragment fragment, int gender, ImageView view) {
        if (fragment == null) return;
        if (fragment.getActivity() == null) return;
        showGenderNew(fragment.getActivity(), gender, view);
    }
    /**
     * Needs no context and uses no Glide. Level 0 hides the view; other values show the number and
     * pick a background by range, e.g. 20 gives level_1_20, 21 gives level_20_40, 75 gives
     * level_60_80.
     */
    public void showLevel(int level, TextView view) {

        if (level == 0) {
            view.setVisibility(View.GONE);
        } else {
            view.setVisibility(View.VISIBLE);
            // A negative level, e.g. -3, reaches here, shows "-3" and matches no branch below, so
            // the background set earlier on a recycled view stays.
            view.setText("" + level);
            if (level >= 1 && level <= 20) {
                view.setBackgroundResource(R.mipmap.level_1_20);
            } else if (level > 20 && level <= 40) {
                view.setBackgroundResource(R.mipmap.level_20_40);
            } else if (level > 40 && level <= 60) {
                view.setBackgroundResource(R.mipmap.level_40_60);
            } else if (level > 60) {
                view.setBackgroundResource(R.mipmap.level_60_80);
            }
        }
    }


    public void showVip(Activity activity, int level, ImageView view) {
        if (!activity.isDestroyed()) {
            showVipNew(activity, level, view);
        }
    }

    public void showVip(Fragment fragment, int level, ImageView view) {
        if (fragment == null) return;
        if (fragment.getActivity() == null) return;
        showVipNew(fragment.getActivity(), level, view);
    }
    /**
     * Level 0 hides the view; 1 to 10 map to v1 to v10; 8, 9 and 10 load as animated GIFs and the
     * rest as static images.
     */
    public void showVipNew(Context context, int level, ImageView view) {
        if (level == 0) {
            view.setVisibility(View.GONE);
        } else {
            view.setVisibility(View.VISIBLE);
            // -1 marks that no resource matched the level.
            int rr = -1;
            if (level == 1) {
                rr = R.mipmap.v1;
            } else if (level == 2) {
                rr = R.mipmap.v2;
            } else if (level == 3) {
                rr = R.mipmap.v3;
            } else if (level == 4) {
                rr = R.mipmap.v4;
            } else if (level == 5) {
                rr = R.mipmap.v5;
            } else if (level == 6) {
                rr = R.mipmap.v6;
            } else if (level == 7) {
                rr = R.mipmap.v7;
            } else if (level == 8) {
                rr = R.mipmap.v8;
            } else if (level == 9) {
                rr = R.mipmap.v9;
            } else if (level == 10) {
                rr = R.mipmap.v10;
            }
            if (level == 8 || level == 9 || level == 10) {
                // The view was already made visible above, so a null context leaves it visible
                // with whatever image it held before.
                if (context == null) return;
                Glide.with(context)
                        .asGif()
                        .load(rr)
                        .into(view);

            } else {
                if (rr != -1) {
                    if (context == null) return;
                    Glide.with(context)
                            .load(rr)
                            .into(view);
                } else {
                    // Levels outside 1 to 10, e.g. 11 or -2, leave rr at -1, so the view, just
                    // made visible, is hidden again.
                    view.setVisibility(View.GONE);
                }
            }
        }
    }
}

/*
 * Stand-in for the image selector's com.yuyh.library.imgsel.ISNav: keeps the app's ImageLoader
 * and opens the picker screen (ISListActivity) for a result, from an Activity or a support
 * Fragment. The picker answers RESULT_OK with the chosen paths in the "result" string list.
 */
package com.yuyh.library.imgsel;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.support.v4.app.Fragment;

import com.yuyh.library.imgsel.common.ImageLoader;
import com.yuyh.library.imgsel.config.ISListConfig;

public class ISNav {
    private static ISNav sInstance;
    private volatile ImageLoader mImageLoader;

    public static synchronized ISNav getInstance() {
        if (sInstance == null) {
            sInstance = new ISNav();
        }
        return sInstance;
    }

    public void init(ImageLoader imageLoader) {
        mImageLoader = imageLoader;
    }

    ImageLoader imageLoader() {
        return mImageLoader;
    }

    /** source: the Activity or support Fragment whose onActivityResult gets the answer. */
    public void toListActivity(Object source, ISListConfig config, int requestCode) {
        if (mImageLoader == null) {
            throw new IllegalStateException("ISNav: call init(ImageLoader) first");
        }
        if (source instanceof Activity) {
            Activity activity = (Activity) source;
            activity.startActivityForResult(intent(activity, config), requestCode);
        } else if (source instanceof Fragment) {
            Fragment fragment = (Fragment) source;
            fragment.startActivityForResult(intent(fragment.getActivity(), config), requestCode);
        } else {
            throw new IllegalArgumentException("ISNav: source must be an Activity or a Fragment");
        }
    }

    private Intent intent(Context context, ISListConfig config) {
        Intent intent = new Intent(context, ISListActivity.class);
        intent.putExtra(ISListActivity.EXTRA_CONFIG, config);
        return intent;
    }
}

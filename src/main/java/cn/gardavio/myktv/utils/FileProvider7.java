package cn.gardavio.myktv.utils;

import android.content.Context;
import android.net.Uri;
import android.os.Build;
import android.support.v4.content.FileProvider;

import cn.gardavio.myktv.mvp.api.API;

import java.io.File;

/**
 * A Uri another app may open: from Android 7 a file:// Uri may not leave the app, so the app's
 * FileProvider hands out a content:// one.
 */
public class FileProvider7 {

    public static Uri getUriForFile(Context context, File file) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            return FileProvider.getUriForFile(context, API.FileProviderName, file);
        }
        return Uri.fromFile(file);
    }
}

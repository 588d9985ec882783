package cn.gardavio.myktv.utils;

import android.content.Context;
import android.os.Environment;

import java.io.File;

/**
 * Deletes what the app keeps on disk, one area per method. The folders stay, their contents go.
 */
public class DataCleanManager {

    public static void cleanInternalCache(Context context) {
        deleteFilesIn(context.getCacheDir());
    }

    public static void cleanDatabases(Context context) {
        deleteFilesIn(new File(context.getApplicationInfo().dataDir, "databases"));
    }

    public static void cleanSharedPreference(Context context) {
        deleteFilesIn(new File(context.getApplicationInfo().dataDir, "shared_prefs"));
    }

    public static void cleanFiles(Context context) {
        deleteFilesIn(context.getFilesDir());
    }

    public static void cleanExternalCache(Context context) {
        if (Environment.MEDIA_MOUNTED.equals(Environment.getExternalStorageState())) {
            deleteFilesIn(context.getExternalCacheDir());
        }
    }

    private static void deleteFilesIn(File directory) {
        if (directory == null || !directory.isDirectory()) {
            return;
        }
        File[] files = directory.listFiles();
        if (files == null) {
            return;
        }
        for (File file : files) {
            if (file.isDirectory()) {
                deleteFilesIn(file);
            }
            file.delete();
        }
    }
}

/*
 * Reads and writes the two tables from MyHelper: saved room search terms, and chosen songs that
 * can be listed, looked up, marked as sung or deleted by link name. One shared instance from
 * newInstance holds a MyHelper built from the context of whichever call arrives first, and every
 * method opens the writable database through it before its query. Search terms are inserted only
 * when new and non-blank, while song rows are written as given, with mIsSang starting at 0 until
 * updateDatabaseSing sets it to 1.
 */
package cn.gardavio.myktv.sqlite;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.text.TextUtils;

import cn.gardavio.myktv.mvp.entity.GetSongListReturnBean;
import cn.gardavio.myktv.mvp.entity.GetUserRoomReturnBean;

import java.util.ArrayList;
import java.util.List;

/**
 * 数据库操作
 */

public class MyOperatingHelper {

    /**
     * Built by the first method call and kept for the instance's lifetime, so context arguments of
     * later calls do not change which helper is used.
     */
    private MyHelper myHelper = null;
    /**
     * Reassigned by each method from getWritableDatabase, which SQLiteOpenHelper keeps open and
     * returns again on repeated calls.
     */
    private SQLiteDatabase database = null;
    private static MyOperatingHelper operatingHelper = null;
    private static int indexNum = 0;

    private MyOperatingHelper() {
    }

    /**
     * Returns the single shared instance, creating it under a class lock only when none exists
     * yet.
     */
    public static MyOperatingHelper newInstance() {
        if (operatingHelper == null) {
            synchronized (MyOperatingHelper.class) {
                if (operatingHelper == null) {
                    operatingHelper = new MyOperatingHelper();
                }
            }
        }
        return operatingHelper;
    }

    /**
     * 插入房间搜索
     *
     * @param context
     * @param s
     */
    public void insertDatabaseUserRoom(Context context, String s) {

        // Null, empty and whitespace-only terms are dropped; anything else is stored trimmed, so "
        // abc " is saved as "abc".
        if (TextUtils.isEmpty(s)) {
            return;
        }

        if (TextUtils.isEmpty(s.trim())) {
            return;
        }

        s = s.trim();

        // Reads every saved term to look for an exact, case-sensitive match with the trimmed text;
        // a match returns without writing.
        List<GetUserRoomReturnBean> list_mList = searchDatabaseUserRoom(context);

        boolean exist = false;

        if (list_mList != null && list_mList.size() > 0) {
            for (int i = 0; i < list_mList.size(); i++) {
                if (list_mList.get(i).userRoomName.equals(s)) {
                    exist = true;
                }
            }
        }

        if (exist) {
            return;
        }

        if (myHelper == null) {
            myHelper = new MyHelper(context);
        }
        database = myHelper.getWritableDatabase();

        ContentValues values = new ContentValues();
        values.put(DatabaseStatic.SEARCH_ITEM_CONTENT_USER_ROOM, s);
        // The id is the current row count, so with three saved terms the new row gets id 3.
        values.put(DatabaseStatic.ID_USER_ROOM, list_mList.size());

        // If a constraint on the id or term column rejects the row, insert returns -1 and leaves
        // the table unchanged; no exception reaches the caller.
        database.insert(DatabaseStatic.TABLE_NAME_USER_ROOM, null, values);

    }

    /**
     * 插入歌曲选择
     *
     * @param context
     * @param mList
     */
    public void insertDatabaseSing(Context context, GetSongListReturnBean mList, String mSongLinkName) {

        // mSongId is the primary key, so inserting a song already in the table fails and the
        // stored row, with its mIsSang and mProgress, stays as it was.
        if (myHelper == null) {
            myHelper = new MyHelper(context);
        }
        database = myHelper.getWritableDatabase();

        ContentValues values = new ContentValues();
        values.put(DatabaseStatic.mSongId, mList.mSongId);
        values.put(DatabaseStatic.mSingername, mList.mSingername);
        values.put(DatabaseStatic.mSongLink, mList.mSongLink);
        values.put(DatabaseStatic.mSongname, mList.mSongname);
        values.put(DatabaseStatic.mHash, mList.mHash);
        values.put(DatabaseStatic.mPicture, mList.mPicture);
        values.put(DatabaseStatic.mDesc, mList.mDesc);
        // The link name comes from the caller, not the bean; it is the key later used by
        // searchDatabaseSingByLinkName and deleteAllDatabaseSingByLinkName.
        values.put(DatabaseStatic.mSongLinkName, mSongLinkName);
        // New rows always start as not sung; updateDatabaseSing changes this to 1.
        values.put(DatabaseStatic.mIsSang, 0);
        values.put(DatabaseStatic.mProgress, mList.mProgress);


        database.insert(DatabaseStatic.TABLE_NAME_SING, null, values);

    }

    /**
     * 查询房间搜索记录
     *
     * @param context
     * @return
     */
    public List<GetUserRoomReturnBean> searchDatabaseUserRoom(Context context) {

        List<GetUserRoomReturnBean> list = new ArrayList<>();

        if (myHelper == null) {
            myHelper = new MyHelper(context);
        }

        database = myHelper.getWritableDatabase();

        // No selection or ordering is given, so all rows come back in whatever order SQLite
        // returns them.
        Cursor cursor = database.query(DatabaseStatic.TABLE_NAME_USER_ROOM, null, null,
                null, null, null, null);

        // moveToFirst returns false on an empty table, and the method then returns an empty list,
        // never null.
        if (cursor.moveToFirst()) {

            while (!cursor.isAfterLast()) {

                GetUserRoomReturnBean returnBean = new GetUserRoomReturnBean();

                returnBean.id = cursor.getInt(cursor.getColumnIndex(DatabaseStatic.ID_USER_ROOM));
                returnBean.userRoomName = cursor.getString(cursor.getColumnIndex(DatabaseStatic.SEARCH_ITEM_CONTENT_USER_ROOM));

                list.add(returnBean);

                cursor.moveToNext();
            }

        }

        cursor.close();

        return list;

    }

    /**
     * 查询歌曲选择记录
     *
     * @param context
     * @return
     */
    public List<GetSongListReturnBean> searchDatabaseSing(Context context) {

        List<GetSongListReturnBean> list = new ArrayList<>();

        if (myHelper == null) {
            myHelper = new MyHelper(context);
        }

        database = myHelper.getWritableDatabase();

        Cursor cursor = database.query(DatabaseStatic.TABLE_NAME_SING, null, null,
                null, null, null, null);

        if (cursor.moveToFirst()) {

            while (!cursor.isAfterLast()) {

                GetSongListReturnBean returnBean = new GetSongListReturnBean();

                // Every column of the row is copied into a new bean, mIsSang as 0 or 1 and
                // mProgress as stored.
                returnBean.mSongId = cursor.getInt(cursor.getColumnIndex(DatabaseStatic.mSongId));
                returnBean.mSingername = cursor.getString(cursor.getColumnIndex(DatabaseStatic.mSingername));
                returnBean.mSongLink = cursor.getString(cursor.getColumnIndex(DatabaseStatic.mSongLink));
                returnBean.mSongname = cursor.getString(cursor.getColumnIndex(DatabaseStatic.mSongname));
                returnBean.mHash = cursor.getString(cursor.getColumnIndex(DatabaseStatic.mHash));
                returnBean.mPicture = cursor.getString(cursor.getColumnIndex(DatabaseStatic.mPicture));
                returnBean.mDesc = cursor.getString(cursor.getColumnIndex(DatabaseStatic.mDesc));
                returnBean.mSongLinkName = cursor.getString(cursor.getColumnIndex(DatabaseStatic.mSongLinkName));
                returnBean.mIsSang = cursor.getInt(cursor.getColumnIndex(DatabaseStatic.mIsSang));
                returnBean.mProgress = cursor.getInt(cursor.getColumnIndex(DatabaseStatic.mProgress));

                list.add(returnBean);

                cursor.moveToNext();
            }

        }

        cursor.close();

        return list;

    }

    /**
     * 根据mSongLinkName查询歌曲选择记录
     *
     * @param context
     * @param link_name
     * @return
     */
    public GetSongListReturnBean searchDatabaseSingByLinkName(Context context, String link_name) {

        // Starts from a fresh bean, so with no matching row the caller gets one with default
        // fields rather than null.
        GetSongListReturnBean returnBean = new GetSongListReturnBean();

        if (myHelper == null) {
            myHelper = new MyHelper(context);
        }

        database = myHelper.getWritableDatabase();

        Cursor cursor = database.query(DatabaseStatic.TABLE_NAME_SING, null, DatabaseStatic.mSongLinkName + "=?",
                new String[]{link_name}, null, null, null);

        if (cursor.moveToFirst()) {

            // Each matching row overwrites the same bean, so when several rows share the link name
            // the values of the last one read are returned.
            while (!cursor.isAfterLast()) {

                returnBean.mSongId = cursor.getInt(cursor.getColumnIndex(DatabaseStatic.mSongId));
                returnBean.mSingername = cursor.getString(cursor.getColumnIndex(DatabaseStatic.mSingername));
                returnBean.mSongLink = cursor.getString(cursor.getColumnIndex(DatabaseStatic.mSongLink));
                returnBean.mSongname = cursor.getString(cursor.getColumnIndex(DatabaseStatic.mSongname));
                returnBean.mHash = cursor.getString(cursor.getColumnIndex(DatabaseStatic.mHash));
                returnBean.mPicture = cursor.getString(cursor.getColumnIndex(DatabaseStatic.mPicture));
                returnBean.mDesc = cursor.getString(cursor.getColumnIndex(DatabaseStatic.mDesc));
                returnBean.mSongLinkName = cursor.getString(cursor.getColumnIndex(DatabaseStatic.mSongLinkName));
                returnBean.mIsSang = cursor.getInt(cursor.getColumnIndex(DatabaseStatic.mIsSang));
                returnBean.mProgress = cursor.getInt(cursor.getColumnIndex(DatabaseStatic.mProgress));

                cursor.moveToNext();
            }

        }

        cursor.close();

        return returnBean;

    }

    /**
     * 删除全部房间搜索记录
     *
     * @param context
     */
    public void deleteAllDatabaseUserRoom(Context context) {

        if (myHelper == null) {
            myHelper = new MyHelper(context);
        }
        database = myHelper.getWritableDatabase();

        // A null where clause deletes every row of the table.
        database.delete(DatabaseStatic.TABLE_NAME_USER_ROOM, null, null);

    }

    /**
     * 删除全部选择歌曲记录
     *
     * @param context
     */
    public void deleteAllDatabaseSing(Context context) {

        if (myHelper == null) {
            myHelper = new MyHelper(context);
        }
        database = myHelper.getWritableDatabase();

        database.delete(DatabaseStatic.TABLE_NAME_SING, null, null);

    }

    /**
     * 根据mSongLinkName删除全部选择歌曲记录
     *
     * @param context
     */
    public void deleteAllDatabaseSingByLinkName(Context context, String link_name) {

        if (myHelper == null) {
            myHelper = new MyHelper(context);
        }
        database = myHelper.getWritableDatabase();

        // Removes every song row whose mSongLinkName equals link_name exactly; other rows are
        // kept.
        database.delete(DatabaseStatic.TABLE_NAME_SING, DatabaseStatic.mSongLinkName + "=?",
                new String[]{link_name});

    }

    /**
     * Marks one song as sung by setting mIsSang to 1 on the row with that id; an id not in the
     * table changes nothing.
     */
    public void updateDatabaseSing(Context context, int mSongId) {

        if (myHelper == null) {
            myHelper = new MyHelper(context);
        }
        database = myHelper.getWritableDatabase();

        ContentValues contentValues = new ContentValues();

        contentValues.put(DatabaseStatic.mIsSang, 1);

        // The id is bound as a string, so 42 becomes "42", matched against the mSongId column
        // named literally here.
        database.update(DatabaseStatic.TABLE_NAME_SING, contentValues, "mSongId=?", new String[]{"" + mSongId});

    }

}

/*
 * Creates the app's SQLite database with two tables on first open: one of room search terms and
 * one of chosen songs keyed by song id. SQLiteOpenHelper calls onCreate once when the file does
 * not exist yet, and onUpgrade when DATABASE_VERSION rises.
 */
package cn.gardavio.myktv.sqlite;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;
import android.util.Log;

public class MyHelper extends SQLiteOpenHelper {

    //创建房间搜索条件前缀表
    public static String CREATE_TABLE_USER_ROOM = "create table " + DatabaseStatic.TABLE_NAME_USER_ROOM +
            "(" + DatabaseStatic.ID_USER_ROOM + " Integer primary key autoincrement unique, "
            + DatabaseStatic.SEARCH_ITEM_CONTENT_USER_ROOM + " varchar(20) not null unique "
            + ")";
    //创建歌曲选择表
    public static String CREATE_TABLE_SING = "create table " + DatabaseStatic.TABLE_NAME_SING +
            "(" + DatabaseStatic.mSongId + " Integer primary key unique, "
            + DatabaseStatic.mSingername + " varchar(300) , "
            + DatabaseStatic.mSongLink + " varchar(500) , "
            + DatabaseStatic.mSongname + " varchar(300) , "
            + DatabaseStatic.mHash + " varchar(500) , "
            + DatabaseStatic.mPicture + " varchar(300) , "
            + DatabaseStatic.mDesc + " varchar(300) , "
            + DatabaseStatic.mSongLinkName + " varchar(300) , "
            + DatabaseStatic.mIsSang + " Integer , "
            + DatabaseStatic.mProgress + " Integer "
            + ")";

    private Context myContext = null;

    public MyHelper(Context context, String name, SQLiteDatabase.CursorFactory factory, int version
    ) {
        // Opens DATABASE_NAME at DATABASE_VERSION from DatabaseStatic, the same file as the
        // one-argument constructor.
        super(context, DatabaseStatic.DATABASE_NAME, null, DatabaseStatic.DATABASE_VERSION);
    }

    public MyHelper(Context context) {
        super(context, DatabaseStatic.DATABASE_NAME, null, DatabaseStatic.DATABASE_VERSION);
        myContext = context;
    }

    @Override
    public void onCreate(SQLiteDatabase db) {
        Log.e("2425", "创建数据库");
        // Both tables are created in this one call; since onCreate does not run again for an
        // existing file, a later change to their SQL only reaches databases created afresh.
        db.execSQL(CREATE_TABLE_USER_ROOM);
        db.execSQL(CREATE_TABLE_SING);
        Log.e("2425", "创建数据库 okay");
    }

    /**
     * No steps run on a version change, so raising DATABASE_VERSION leaves both tables as they
     * were.
     */
    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
    }

}

/*
 * Names the app's SQLite file, its schema version, and the tables and columns that MyHelper
 * creates and MyOperatingHelper reads and writes; these strings are placed directly into SQL.
 */
package cn.gardavio.myktv.sqlite;

public class DatabaseStatic {

    //创建数据库名
    public static final String DATABASE_NAME = "myKtv.db";

    //创建数据库版本
    public static final int DATABASE_VERSION = 1;

    //房间搜索搜索条件
    public static final String TABLE_NAME_USER_ROOM = "search_user_room";

    //创建房间搜索条件表列名
    public static final String ID_USER_ROOM = "_id_user_name";

    /**
     * Search text column; MyHelper declares it unique and not null, so the same term can be stored
     * only once.
     */
    public static final String SEARCH_ITEM_CONTENT_USER_ROOM = "searchItemContentUserRoom";

    //临时拿子表
    public static final String TABLE_NAME_SING = "search_sing";
    //字段
    public static final String mSongId = "mSongId";
    public static final String mSingername = "mSingername";
    public static final String mSongLink = "mSongLink";
    public static final String mSongname = "mSongname";
    public static final String mHash = "mHash";
    public static final String mPicture = "mPicture";
    public static final String mDesc = "mDesc";
    public static final String mSongLinkName = "mSongLinkName";
    public static final String mIsSang = "mIsSang";
    public static final String mProgress = "mProgress";

}

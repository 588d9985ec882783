/*
 * Plain data holder that adds a song's name, link and lyrics, as public fields, to
 * InFansReturnBean.
 */
package cn.gardavio.myktv.mvp.entity;

public class InFansReturnSongBean extends InFansReturnBean {

    /**
     * 歌曲名称
     */
    public String mSongName;

    /**
     * 歌曲连接
     */
    public String mSongUrl;

    /**
     * 歌词
     */
    public String mLrc;
}

package cn.gardavio.songcurrentlibrary;

/**
 * One line of lyrics and the time (milliseconds from the song's start) at which it is sung.
 */
public class LrcRow implements Comparable<LrcRow> {

    public final long time;
    public final String content;

    public LrcRow(long time, String content) {
        this.time = time;
        this.content = content;
    }

    @Override
    public int compareTo(LrcRow another) {
        return Long.compare(time, another.time);
    }

    @Override
    public String toString() {
        return time + " " + content;
    }

}

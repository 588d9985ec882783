package cn.gardavio.songcurrentlibrary;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * Reads LRC text: each line starts with one or more time tags [mm:ss], [mm:ss.x], [mm:ss.xx] or
 * [mm:ss.xxx] followed by its words, and gives one LrcRow per tag. Lines without a time tag (such
 * as [ti:...] or [ar:...]) are skipped.
 */
public class DefaultLrcBuilder {

    private static final Pattern TIME_TAG = Pattern.compile("\\[(\\d+):(\\d{1,2})(?:[.:](\\d{1,3}))?\\]");

    /** The rows sorted by time; empty for null or empty text. */
    public List<LrcRow> getLrcRows(String lrcText) {
        List<LrcRow> rows = new ArrayList<>();
        if (lrcText == null || lrcText.isEmpty()) {
            return rows;
        }
        for (String line : lrcText.split("\\r\\n|\\n|\\r")) {
            Matcher matcher = TIME_TAG.matcher(line.trim());
            List<Long> times = new ArrayList<>();
            int end = 0;
            // The tags at the line's start, one after the other.
            while (matcher.find() && matcher.start() == end) {
                times.add(toMillis(matcher.group(1), matcher.group(2), matcher.group(3)));
                end = matcher.end();
            }
            String content = line.trim().substring(end).trim();
            for (Long time : times) {
                rows.add(new LrcRow(time, content));
            }
        }
        Collections.sort(rows);
        return rows;
    }

    private static long toMillis(String minutes, String seconds, String fraction) {
        long millis = Long.parseLong(minutes) * 60000 + Long.parseLong(seconds) * 1000;
        if (fraction != null) {
            // "5" is tenths, "50" hundredths, "500" thousandths of a second.
            millis += Long.parseLong(fraction) * (fraction.length() == 1 ? 100 : fraction.length() == 2 ? 10 : 1);
        }
        return millis;
    }

}

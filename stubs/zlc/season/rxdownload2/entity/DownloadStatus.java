/*
 * Stand-in for RxDownload2's zlc.season.rxdownload2.entity.DownloadStatus: the progress of one
 * download, as emitted by RxDownload.download.
 */
package zlc.season.rxdownload2.entity;

public class DownloadStatus {
    private final long totalSize;
    private final long downloadSize;

    public DownloadStatus(long downloadSize, long totalSize) {
        this.downloadSize = downloadSize;
        this.totalSize = totalSize;
    }

    /** The file's size in bytes, or -1 while the server has not said. */
    public long getTotalSize() {
        return totalSize;
    }

    public long getDownloadSize() {
        return downloadSize;
    }
}

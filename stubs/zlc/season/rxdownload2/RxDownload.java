/*
 * Stand-in for RxDownload2's zlc.season.rxdownload2.RxDownload: downloads a URL over HTTP with
 * OkHttp 3 into savePath/saveName. It emits DownloadStatus progress and completes only once the
 * whole file is written: it is written to a temporary file beside the target and renamed at the
 * end, so a failed or cancelled download (an HTTP error, a broken connection once the retries are
 * used up, a dispose) leaves no partial file. When the server accepts byte ranges, a file is
 * fetched in up to maxThread parts at once; at most maxDownloadNumber downloads run at a time.
 */
package zlc.season.rxdownload2;

import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.io.RandomAccessFile;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;
import java.util.concurrent.ExecutionException;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.Future;
import java.util.concurrent.Semaphore;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.atomic.AtomicLong;

import io.reactivex.Observable;
import io.reactivex.ObservableEmitter;
import io.reactivex.ObservableOnSubscribe;
import io.reactivex.functions.Cancellable;
import okhttp3.Call;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;
import okhttp3.ResponseBody;
import zlc.season.rxdownload2.entity.DownloadStatus;

public class RxDownload {
    /** A file is split into parts only when each part gets at least this many bytes. */
    private static final long MIN_PART_SIZE = 256 * 1024;
    private static final int BUFFER_SIZE = 8192;
    private static final long PROGRESS_INTERVAL_MS = 100;

    private static RxDownload sInstance;

    private final OkHttpClient mClient = new OkHttpClient.Builder()
            .connectTimeout(15, TimeUnit.SECONDS)
            .readTimeout(30, TimeUnit.SECONDS)
            .build();
    private volatile int mMaxThread = 3;
    private volatile int mMaxRetryCount = 3;
    private volatile Semaphore mSlots = new Semaphore(5, true);

    private RxDownload() {
    }

    public static synchronized RxDownload getInstance() {
        if (sInstance == null) {
            sInstance = new RxDownload();
        }
        return sInstance;
    }

    /** Parts one file is fetched in at once, when the server accepts ranges. */
    public RxDownload maxThread(int max) {
        mMaxThread = Math.max(1, max);
        return this;
    }

    /** Times a failed download is tried again before it reports the error. */
    public RxDownload maxRetryCount(int max) {
        mMaxRetryCount = Math.max(0, max);
        return this;
    }

    /** Downloads that run at the same time; later ones wait for a free place. */
    public RxDownload maxDownloadNumber(int max) {
        mSlots = new Semaphore(Math.max(1, max), true);
        return this;
    }

    public Observable<DownloadStatus> download(final String url, final String saveName, final String savePath) {
        return Observable.create(new ObservableOnSubscribe<DownloadStatus>() {
            @Override
            public void subscribe(ObservableEmitter<DownloadStatus> emitter) throws Exception {
                Task task = new Task(url, new File(savePath, saveName), emitter.serialize());
                emitter.setCancellable(task);
                Semaphore slots = mSlots;
                try {
                    slots.acquire();
                } catch (InterruptedException e) {
                    if (!task.cancelled) {
                        emitter.tryOnError(e);
                    }
                    return;
                }
                try {
                    task.run(mMaxThread, mMaxRetryCount);
                } catch (Exception e) {
                    if (!task.cancelled) {
                        emitter.tryOnError(e);
                    }
                } finally {
                    slots.release();
                }
            }
        });
    }

    /** One download: its calls, so a dispose can cancel them, and its temporary file. */
    private class Task implements Cancellable {
        private final String url;
        private final File target;
        private final File temp;
        private final ObservableEmitter<DownloadStatus> emitter;
        private final List<Call> calls = new ArrayList<>();
        private volatile boolean cancelled;
        private long lastEmit;

        Task(String url, File target, ObservableEmitter<DownloadStatus> emitter) {
            this.url = url;
            this.target = target;
            this.temp = new File(target.getPath() + ".tmp");
            this.emitter = emitter;
        }

        @Override
        public void cancel() {
            cancelled = true;
            cancelCalls();
        }

        void run(int maxThread, int maxRetryCount) throws Exception {
            File dir = target.getParentFile();
            if (dir != null && !dir.exists() && !dir.mkdirs() && !dir.exists()) {
                throw new IOException("cannot create " + dir);
            }
            for (int attempt = 0; ; attempt++) {
                try {
                    fetch(maxThread);
                    if (!temp.renameTo(target)) {
                        throw new IOException("cannot move the download to " + target);
                    }
                    long size = target.length();
                    emitter.onNext(new DownloadStatus(size, size));
                    emitter.onComplete();
                    return;
                } catch (IOException e) {
                    // Each failed attempt deletes the temporary file, so a retry or a later
                    // download starts again from byte zero. RxDownload2 instead keeps what it has
                    // already fetched and resumes from there.
                    temp.delete();
                    if (cancelled || attempt >= maxRetryCount) {
                        throw e;
                    }
                }
            }
        }

        private Response execute(Request request) throws IOException {
            Call call = mClient.newCall(request);
            synchronized (calls) {
                calls.add(call);
            }
            if (cancelled) {
                call.cancel();
            }
            return call.execute();
        }

        /** Writes the whole body into the temporary file, in parts when that is possible. */
        private void fetch(int maxThread) throws IOException {
            Response response = execute(new Request.Builder().url(url).build());
            try {
                if (!response.isSuccessful()) {
                    throw new IOException("HTTP " + response.code() + " " + response.message() + ": " + url);
                }
                ResponseBody body = response.body();
                long total = body.contentLength();
                int parts = (int) Math.min(maxThread, total / MIN_PART_SIZE);
                if (parts > 1 && "bytes".equalsIgnoreCase(response.header("Accept-Ranges"))) {
                    response.close();
                    fetchParts(total, parts);
                    return;
                }
                AtomicLong done = new AtomicLong();
                emitProgress(done, total, true);
                try (RandomAccessFile out = new RandomAccessFile(temp, "rw")) {
                    out.setLength(0);
                    copy(body.byteStream(), out, 0, done, total);
                }
                if (total >= 0 && done.get() != total) {
                    throw new IOException("incomplete download: " + done.get() + " of " + total + " bytes");
                }
            } finally {
                response.close();
            }
        }

        private void fetchParts(final long total, int parts) throws IOException {
            final AtomicLong done = new AtomicLong();
            emitProgress(done, total, true);
            try (RandomAccessFile file = new RandomAccessFile(temp, "rw")) {
                file.setLength(total);
            }
            ExecutorService pool = Executors.newFixedThreadPool(parts);
            List<Future<Void>> futures = new ArrayList<>();
            long partSize = total / parts;
            for (int i = 0; i < parts; i++) {
                final long start = i * partSize;
                final long end = i == parts - 1 ? total - 1 : start + partSize - 1;
                futures.add(pool.submit(new Callable<Void>() {
                    @Override
                    public Void call() throws IOException {
                        fetchRange(start, end, done, total);
                        return null;
                    }
                }));
            }
            pool.shutdown();
            try {
                for (Future<Void> future : futures) {
                    future.get();
                }
            } catch (ExecutionException e) {
                cancelCalls();
                Throwable cause = e.getCause();
                throw cause instanceof IOException ? (IOException) cause : new IOException(cause);
            } catch (InterruptedException e) {
                cancelCalls();
                throw new IOException("download interrupted");
            } finally {
                // Every part has stopped writing before the temporary file may be deleted.
                pool.shutdownNow();
                try {
                    pool.awaitTermination(30, TimeUnit.SECONDS);
                } catch (InterruptedException ignored) {
                    Thread.currentThread().interrupt();
                }
            }
            if (done.get() != total) {
                throw new IOException("incomplete download: " + done.get() + " of " + total + " bytes");
            }
        }

        private void cancelCalls() {
            synchronized (calls) {
                for (Call call : calls) {
                    call.cancel();
                }
            }
        }

        private void fetchRange(long start, long end, AtomicLong done, long total) throws IOException {
            Request request = new Request.Builder().url(url).header("Range", "bytes=" + start + "-" + end).build();
            try (Response response = execute(request)) {
                if (response.code() != 206) {
                    throw new IOException("HTTP " + response.code() + " for a range of " + url);
                }
                try (RandomAccessFile out = new RandomAccessFile(temp, "rw")) {
                    long written = copy(response.body().byteStream(), out, start, done, total);
                    if (written != end - start + 1) {
                        throw new IOException("incomplete part: " + written + " of " + (end - start + 1) + " bytes");
                    }
                }
            }
        }

        private long copy(InputStream in, RandomAccessFile out, long offset, AtomicLong done, long total) throws IOException {
            byte[] buffer = new byte[BUFFER_SIZE];
            long written = 0;
            out.seek(offset);
            int n;
            while ((n = in.read(buffer)) != -1) {
                if (cancelled) {
                    throw new IOException("download cancelled");
                }
                out.write(buffer, 0, n);
                written += n;
                done.addAndGet(n);
                emitProgress(done, total, false);
            }
            return written;
        }

        /** Emits the progress at the start and then at most every PROGRESS_INTERVAL_MS. */
        private void emitProgress(AtomicLong done, long total, boolean force) {
            long now = System.currentTimeMillis();
            synchronized (this) {
                if (!force && now - lastEmit < PROGRESS_INTERVAL_MS) {
                    return;
                }
                lastEmit = now;
            }
            emitter.onNext(new DownloadStatus(done.get(), total));
        }
    }
}

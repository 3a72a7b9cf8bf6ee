/*
 * Consumes the response body emitted by DownloadHelper's request. save sets the bean's start and
 * total sizes, appends the body in reads of up to 8 KB and reports progress every 50 KB through
 * onDownloadBeanChanged and onProgressChanged. It then checks the length and moves the file into
 * place. The bean is shared and changed in place, and a PAUSE status set on it from outside stops
 * both reports and a write that has not yet begun. The finished flag turns later values into
 * no-ops once a body is saved or an error is seen.
 */
package com.rr.biz.download;

import com.rr.biz.download.error.DownloadException;
import com.rr.biz.local.bean.DownloadBean;

import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.io.RandomAccessFile;

import io.reactivex.observers.DisposableObserver;
import okhttp3.ResponseBody;

/**
 * Writes a response body into savePath + ".temp" from the bean's currentSize on, and renames the
 * file to savePath once it is whole. The protected hooks report progress and bean changes.
 */
public class DownloadObserver<T> extends DisposableObserver<T> implements DownloadStatus {

    // 每50k更新进度
    private static final int UPDATE_SIZE = 50 * 1024;

    private final DownloadBean downloadBean;
    private volatile boolean isCanceled = false;
    private volatile boolean finished = false;

    public DownloadObserver(DownloadBean downloadBean) {
        this.downloadBean = downloadBean;
    }

    @Override
    public void onNext(T value) {
        if (finished || isCanceled() || !(value instanceof ResponseBody)) {
            return;
        }
        ResponseBody body = (ResponseBody) value;
        try {
            // A false return, from a cancel or a pause, leaves finished unset and skips onSuccess.
            if (save(body)) {
                finished = true;
                onSuccess(body, downloadBean);
            }
        } catch (Exception e) {
            // A failure after a cancel is dropped, so a stopped download is not reported as
            // failed; other failures reach onError, which subclasses also get from upstream.
            if (!isCanceled()) {
                onError(e);
            }
        } finally {
            body.close();
        }
    }

    @Override
    public void onError(Throwable e) {
        finished = true;
    }

    @Override
    public void onComplete() {
    }

    protected void onSuccess(ResponseBody responseBody, DownloadBean downloadBean) {
    }

    protected void onProgressChanged(long downloadLength, long contentLength, float progress) {
    }

    protected void onDownloadBeanChanged(DownloadBean downloadBean) {
    }

    /**
     * Stops writing after the current read; the ".temp" file is kept for a later resume.
     */
    public void cancel() {
        isCanceled = true;
        if (!isDisposed()) {
            dispose();
        }
    }

    public boolean isCanceled() {
        return isCanceled || isDisposed();
    }

    public DownloadBean getDownloadBean() {
        return downloadBean;
    }

    /**
     * False when cancelled before the file was whole.
     */
    private boolean save(ResponseBody body) throws IOException, DownloadException {
        File target = new File(downloadBean.getSavePath());
        File temp = new File(downloadBean.getSavePath() + ".temp");
        File dir = target.getParentFile();
        if (dir != null && !dir.exists()) {
            dir.mkdirs();
        }
        // Never goes past the bytes really in the temp file: a currentSize of 5000 with a
        // 4096-byte temp resumes at 4096.
        long start = Math.max(0, Math.min(downloadBean.getCurrentSize(), temp.length()));
        long length = body.contentLength();
        long total = downloadBean.getTotalSize();
        // E.g. total 10000, temp 4000, body 10000 bytes: the whole file came back, so writing
        // restarts at 0.
        if (start > 0 && total > 0 && start < total && length == total) {
            // the server ignored the Range header and sent the whole file
            start = 0;
        }
        if (length >= 0 && (start == 0 || total <= 0)) {
            // Takes the total from the body when starting fresh or when the total was unknown:
            // start 4000 with a 6000-byte body gives 10000. An unknown body length (-1) leaves the
            // total as it was.
            total = start + length;
        }
        if (total > 0 && start > total) {
            start = total;
        }
        downloadBean.setTotalSize(total);
        downloadBean.setCurrentSize(start);

        RandomAccessFile file = new RandomAccessFile(temp, "rw");
        try {
            // Truncates anything past start, so a restart at 0 leaves no old tail in the temp
            // file.
            file.setLength(start);
            file.seek(start);
            // Checked once the file is ready but before the first byte, so no DOWNLOADING status
            // is reported over a pause or a cancel.
            if (isCanceled() || isPausing()) {
                return false;
            }
            downloadBean.setStatus(DOWNLOAD_STATUS_DOWNLOADING);
            downloadBean.setProgress(progress());
            onDownloadBeanChanged(downloadBean);

            InputStream in = body.byteStream();
            byte[] buffer = new byte[8192];
            int len;
            long unreported = 0;
            // Cancel is checked before each read; a read that is already blocking finishes first.
            while (!isCanceled() && (len = in.read(buffer)) != -1) {
                file.write(buffer, 0, len);
                downloadBean.setCurrentSize(downloadBean.getCurrentSize() + len);
                unreported += len;
                // With full 8 KB reads this reports on every seventh read (7 × 8192 = 57344 ≥
                // 51200).
                if (unreported >= UPDATE_SIZE) {
                    unreported = 0;
                    reportProgress();
                }
            }
        } finally {
            file.close();
        }
        if (isCanceled()) {
            return false;
        }
        long current = downloadBean.getCurrentSize();
        // A body that ends short, e.g. 9000 of 10000 bytes, fails and keeps the temp file; with no
        // known total, any length is accepted.
        if (total > 0 && current < total) {
            throw new DownloadException("incomplete download: " + current + "/" + total);
        }
        // The total becomes the bytes actually written, giving a real size when none was known.
        downloadBean.setTotalSize(current);
        downloadBean.setProgress(1);
        onDownloadBeanChanged(downloadBean);
        onProgressChanged(current, current, 1);

        // An older file at savePath is deleted first so the rename can take its place.
        if (target.exists() && !target.delete()) {
            throw new DownloadException("cannot replace " + target);
        }
        if (!temp.renameTo(target)) {
            throw new DownloadException("cannot rename " + temp);
        }
        return true;
    }

    private void reportProgress() {
        // Skipped during a cancel as well as during a pause.
        if (isCanceled() || isPausing()) {
            return;
        }
        float progress = progress();
        downloadBean.setProgress(progress);
        downloadBean.setStatus(DOWNLOAD_STATUS_DOWNLOADING);
        onDownloadBeanChanged(downloadBean);
        onProgressChanged(downloadBean.getCurrentSize(), downloadBean.getTotalSize(), progress);
    }

    /**
     * DownloadTask.pause stores the paused status on this bean before it cancels, so a report made
     * in between would store "downloading" over it.
     */
    private boolean isPausing() {
        return downloadBean.getStatus() == DOWNLOAD_STATUS_PAUSE;
    }

    private float progress() {
        long total = downloadBean.getTotalSize();
        // Returns 0 while the total is unknown, and is capped at 1 if more bytes arrive than
        // expected.
        return total > 0 ? Math.min(1f, downloadBean.getCurrentSize() * 1f / total) : 0;
    }
}

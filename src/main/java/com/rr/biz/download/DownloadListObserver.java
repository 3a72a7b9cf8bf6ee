/*
 * Writes one or more HTTP response bodies, delivered together as one list by an RxJava stream,
 * into a single local file, resuming from the size already recorded in the DownloadBean. Data goes
 * to a ".temp" file beside the save path and is renamed to the save path when the copy ends. The
 * bean's size, progress and status are updated along the way. Subclasses learn of changes through
 * the empty hooks onDownloadBeanChanged, onProgressChanged, onSuccess and onError. cancel() stops
 * the copy loop between buffer reads.
 */
package com.rr.biz.download;

import com.rr.biz.download.error.DownloadException;
import com.rr.biz.local.bean.DownloadBean;

import io.reactivex.observers.DisposableObserver;

import java.io.BufferedInputStream;
import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.io.RandomAccessFile;
import java.util.List;

import okhttp3.ResponseBody;

public class DownloadListObserver extends DisposableObserver<List<ResponseBody>> {
        private DownloadBean downloadBean;
        /**
         * Set only by cancel(); checked before any work starts and again after each buffer read.
         */
        private boolean isCanceled = false;
        /**
         * When false, an existing temp file at least as large as the total is not treated as
         * finished, and bytes are written again from the current size.
         */
        private boolean isShouldRange = true;

        // 每50k更新进度
        private static final int UPDATE_SIZE = 50 * 1024;

        public DownloadListObserver(DownloadBean downloadBean) {
            this.downloadBean = downloadBean;
        }

        public DownloadListObserver(DownloadBean downloadBean, boolean isShouldRange) {
            this.downloadBean = downloadBean;
            this.isShouldRange = isShouldRange;
        }

        @Override
        protected void onStart() {
            super.onStart();


        }

        /**
         * onSuccess
         *
         * @param downloadBean 文件
         */
        protected void onSuccess(DownloadBean downloadBean) {

        }

        /**
         * 失败回调
         *
         * @param e throwable
         */
        @Override
        public void onError(Throwable e) {
        }


        @Override
        public void onComplete() {

        }

        /**
         * The whole copy runs inside onNext, so the hooks are called on whatever thread delivers
         * the list.
         */
        @Override
        public void onNext(List<ResponseBody> value) {
            if (isCanceled()) {
                return;
            }

            // Creates the parent directory of the save path if it is missing; a path with no
            // separator skips this step.
            int index = downloadBean.getSavePath().lastIndexOf(File.separator);
            if (index > -1) {
                String path = downloadBean.getSavePath().substring(0, index);
                // 创建目录
                File fileDir = new File(path);
                if (!fileDir.exists()) {
                    fileDir.mkdirs();
                }
            }

            // A total of zero or less is replaced by the sum of the bodies' content lengths; for
            // example, bodies of 300 and 700 bytes give 1000.
            if (downloadBean.getTotalSize() <= 0) {
                long totalSize = 0;
                for (ResponseBody responseBody : value) {
                    totalSize += responseBody.contentLength();
                }
                downloadBean.setTotalSize(totalSize);
            }

            RandomAccessFile randomAccessFile = null;
            // Mode "rwd" writes file content to the device synchronously on each write, so the
            // temp file length reflects bytes already stored when a download resumes.
            try {
                // 本地大小
                randomAccessFile = new RandomAccessFile(downloadBean.getSavePath() + ".temp", "rwd");

                // An empty temp file resets the count to zero, so a stale currentSize in the bean
                // cannot make the seek below skip ahead.
                if (randomAccessFile.length() <= 0) {
                    downloadBean.setCurrentSize(0);
                    onDownloadBeanChanged(downloadBean);
                } else if (randomAccessFile.length() >= downloadBean.getTotalSize() && downloadBean
                        .getTotalSize() > 0 && isShouldRange) {
                    // The temp file already holds the whole download, so it is reported complete
                    // with progress 1 and the method returns before reading any body.
                    downloadBean.setProgress(1);
                    // 4: 下载完成
                    downloadBean.setStatus(DownloadStatus.DOWNLOAD_STATUS_COMPLETED);
                    onDownloadBeanChanged(downloadBean);

                    onProgressChanged(downloadBean.getTotalSize(), downloadBean
                            .getTotalSize(), downloadBean.getProgress());
                    onSuccess(downloadBean);
                    return;
                }

                // Writing resumes at the bean's currentSize, which must match the bytes already in
                // the temp file; for example, 4096 recorded means new bytes start at offset 4096.
                randomAccessFile.seek(downloadBean.getCurrentSize());

                // Bodies are appended one after another, in list order, into the same file.
                for (ResponseBody body : value) {
                    InputStream is = body.byteStream();
                    BufferedInputStream bos = new BufferedInputStream(is);
                    // Reads are up to 8 KB; progress is reported once 50 KB (UPDATE_SIZE) has
                    // built up, about every seventh read when each read fills the buffer.
                    byte[] bytes = new byte[8192];

                    int len;
                    onDownloadBeanChanged(downloadBean);

                    // Counts bytes since the last progress report; it restarts at zero for each
                    // body.
                    int size = 0;
                    // 读取字节
                    while ((len = bos.read(bytes)) > 0 && !isCanceled()) {
                        randomAccessFile.write(bytes, 0, len);
                        downloadBean.setCurrentSize(downloadBean.getCurrentSize() + len);
                        size += len;
                        if (size >= UPDATE_SIZE) {
                            // For example, 512000 of 1024000 bytes gives a progress of 0.5.
                            float percent = downloadBean.getCurrentSize() * 1f / downloadBean
                                    .getTotalSize();
                            downloadBean.setProgress(percent);
                            // 2: 下载中
                            downloadBean.setStatus(DownloadStatus.DOWNLOAD_STATUS_DOWNLOADING);
                            onDownloadBeanChanged(downloadBean);

                            onProgressChanged(downloadBean.getCurrentSize(), downloadBean
                                    .getTotalSize(), downloadBean.getProgress());
                            size = 0;
                        }
                    }

                    // This block sits inside the per-body loop, so it runs once after each body
                    // whose copy was not cancelled.
                    if (!isCanceled()) {
                        downloadBean.setProgress(1);
                        onDownloadBeanChanged(downloadBean);

                        onProgressChanged(downloadBean.getCurrentSize(), downloadBean
                                .getTotalSize(), downloadBean.getProgress());

                        File oldFile = new File(downloadBean.getSavePath() + ".temp");
                        File newFile = new File(downloadBean.getSavePath());
                        // A failed rename is reported through onError as a DownloadException
                        // instead of onSuccess.
                        boolean rename = oldFile.renameTo(newFile);
                        if (rename) {
                            onSuccess(downloadBean);
                        } else {
                            onError(new DownloadException());
                        }

                    }
                }

            } catch (Exception e) {
                // Any exception while opening, seeking, reading, writing or renaming goes to
                // onError instead of escaping from onNext.
                onError(e);
            } finally {
                // Every body is closed whether the copy finished, failed or was cancelled,
                // including on the early return for an already complete file.
                for (ResponseBody body : value) {
                    body.close();
                }
                if (randomAccessFile != null) {
                    try {
                        randomAccessFile.close();
                    } catch (IOException ignored) {
                    }
                }
            }

        }

        protected void onProgressChanged(long completeSize, long allSize, float progress) {
        }

        /**
         * The flag is set first so a copy loop in progress stops after its current read; disposing
         * then stops the stream from delivering any further items.
         */
        public void cancel() {
            isCanceled = true;
            if (!isDisposed())
                dispose();
        }


        /**
         * Called whenever the bean's size, progress or status changes; the argument is the same
         * instance this observer holds.
         */
        protected void onDownloadBeanChanged(DownloadBean downloadBean) {

        }

        public DownloadBean getDownloadBean() {
            return downloadBean;
        }

        public boolean isCanceled() {
            return isCanceled;
        }
}

package com.rr.biz.download.error;

/**
 * A download that could not be completed: no link, an incomplete body or a failed rename.
 */
public class DownloadException extends Exception {

    public DownloadException() {
        super("download failed");
    }

    public DownloadException(String message) {
        super(message);
    }
}

/*
 * Integer download states stored on beans: 0 to 6 cover not started through error, and -1 marks
 * not downloaded.
 */
package com.rr.biz.download;

public interface DownloadStatus {
    //未开始
    int DOWNLOAD_STATUS_NOTSTARTED = 0;
    //准备
    int DOWNLOAD_STATUS_PREPARED = 1;
    //下载中
    int DOWNLOAD_STATUS_DOWNLOADING = 2;
    //暂停
    int DOWNLOAD_STATUS_PAUSE = 3;
    //下载完成
    int DOWNLOAD_STATUS_COMPLETED = 4;
    //取消下载
    int DOWNLOAD_STATUS_CANCEL = 5;
    //下载错误
    int DOWNLOAD_STATUS_ERROR = 6;
    //未下载
    int DOWNLOAD_STATUS_NOTDOWNLOAD = -1;
}

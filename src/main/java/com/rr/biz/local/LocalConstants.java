package com.rr.biz.local;

/**
 * These are the values stored in DownloadBean.type; the Builder defaults to 1, the video type.
 */
public interface LocalConstants {
    /**
     * 下载类型
     *
     * video(1) , js(2), image(3), mp3(4), apk(5);
     */
    int DOWNLOAD_TYPE_VIDEO = 1;
    int DOWNLOAD_TYPE_JS = 2;
    int DOWNLOAD_TYPE_IMAGE = 3;
    int DOWNLOAD_TYPE_MUSIC = 4;
    int DOWNLOAD_TYPE_APK = 5;
}

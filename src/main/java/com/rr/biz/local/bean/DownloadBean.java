/*
 * Holds one download record: the URL, the local save path, progress, byte counts, media details
 * and the source it came from. A record is made in one of three ways: through Builder, which fills
 * defaults and can derive the id, through the full constructor, or through create(), which puts a
 * file name under the app's download directory. equals and hashCode depend on downloadId alone, so
 * two records with the same id count as one in sets and maps. DaoSession registers DownloadBeanDao
 * for this class.
 */
package com.rr.biz.local.bean;

import android.text.TextUtils;

import com.rr.core.appcontext.AppFileStorage;

import java.io.File;
import java.util.List;

public class DownloadBean {
    private String downloadId;
    private int status;
    private float progress;//下载进度
    private String resourceId;//下载资源id
    private String downloadUrl;//下载链接
    private String savePath;//本地保存路径
    private String name;//下载的资源名
    private String thumbnail;//缩略图
    private long totalSize; //下载文件总大小
    private long currentSize;//当前文件下载大小
    private int type; //下载类型，见LocalConstants
    private long downloadDate;//下载的时间
    private String durationString;
    private long duration;
    private String totalSizeString;
    /**
     * Builder sets this to 3 unless setVersion is called, while the no-arg constructors leave it
     * at 0.
     */
    private int version;
    private int dowloadWidth;
    private String source;//下载来源
    /**
     * Builder sets this to -1 unless setResolution is called.
     */
    private int resolution;// 分辨率
    public String ext;


    public String downloadSpeed;
    public long lastSize;

    public int viewType;

    /**
     * Collects fields through chained setters and hands them to the full constructor in build().
     * Fields that are never set keep Java defaults, except type, version and resolution.
     */
    public static class Builder {
        private String downloadId;
        private int status;
        private float progress;//下载进度
        private String resourceId;//下载资源id
        private String downloadUrl;//下载链接
        private List<String> downloadUrls;
        private String savePath;//本地保存路径
        private String name;//下载的资源名
        private String thumbnail;//缩略图
        private long totalSize; //下载文件总大小
        private long currentSize;//当前文件下载大小
        /**
         * The default of 1 equals LocalConstants.DOWNLOAD_TYPE_VIDEO.
         */
        private int type = 1; //下载类型，见LocalConstants
        private long downloadDate;//下载的时间
        private String durationString;
        private long duration;
        private int version = 3;
        private int dowloadWidth;
        private String source;
        private int resolution = -1;
        private String ext;

        /**
         * totalSizeString is always passed as an empty string, so built records never carry a null
         * there. Argument order must match the full constructor's parameter list.
         */
        public DownloadBean build() {
            return new DownloadBean(downloadId, status, progress, resourceId, downloadUrl, savePath, name, thumbnail,
                    totalSize, currentSize, type, downloadDate, durationString, duration, "",
                    version, dowloadWidth, source, resolution,ext);
        }

        /**
         * Joins the current source and resourceId, so it must be called after both are set. For
         * example, isYouTube() then setResourceId("abc") then isComposeId() gives "YouTubeabc". If
         * source is still null, Java string concatenation yields "nullabc".
         */
        public Builder isComposeId() {
            downloadId = source + resourceId;
            return this;
        }

        /**
         * The isInstagram, isSoundCloud and isYouTube methods each overwrite source with a fixed
         * label, and the last one called wins.
         */
        public Builder isInstagram() {
            source = "Instagram";
            return this;
        }

        public Builder isSoundCloud() {
            source = "SoundCloud";
            return this;
        }

        public Builder isYouTube() {
            source = "YouTube";
            return this;
        }

        public Builder setCurrentSize(long currentSize) {
            this.currentSize = currentSize;
            return this;
        }

        public Builder setDowloadWidth(int dowloadWidth) {
            this.dowloadWidth = dowloadWidth;
            return this;
        }

        public Builder setDownloadDate(long downloadDate) {
            this.downloadDate = downloadDate;
            return this;
        }

        public Builder setDownloadId(String downloadId) {
            this.downloadId = downloadId;
            return this;
        }

        public Builder setDownloadUrl(String downloadUrl) {
            this.downloadUrl = downloadUrl;
            return this;
        }

        public Builder setDurationString(String durationString) {
            this.durationString = durationString;
            return this;
        }

        public Builder setExt(String ext) {
            this.ext = ext;
            return this;
        }

        public Builder setName(String name) {
            this.name = name;
            return this;
        }

        public Builder setProgress(float progress) {
            this.progress = progress;
            return this;
        }

        /**
         * Despite its name, this stores the value in duration.
         */
        public Builder setRenderType(long duration) {
            this.duration = duration;
            return this;
        }

        public Builder setResolution(int resolution) {
            this.resolution = resolution;
            return this;
        }

        public Builder setResourceId(String resourceId) {
            this.resourceId = resourceId;
            return this;
        }

        public Builder setSavePath(String savePath) {
            this.savePath = savePath;
            return this;
        }

        public Builder setStatus(int status) {
            this.status = status;
            return this;
        }

        public Builder setThumbnail(String thumbnail) {
            this.thumbnail = thumbnail;
            return this;
        }

        public Builder setTotalSize(long totalSize) {
            this.totalSize = totalSize;
            return this;
        }

        public Builder setType(int type) {
            this.type = type;
            return this;
        }

        public Builder setVersion(int version) {
            this.version = version;
            return this;
        }
    }

    /**
     * Leaves every field at its Java default: null strings, zero numbers and a null downloadId.
     */
    public DownloadBean() {
    }

    public DownloadBean(String downloadId) {
        this.downloadId = downloadId;
    }

    /**
     * Assigns each parameter to the field of the same name in the listed order. Builder.build
     * relies on this order.
     */
    public DownloadBean(String downloadId, int status, float progress,
                        String resourceId, String downloadUrl, String savePath,
                        String name, String thumbnail, long totalSize, long currentSize,
                        int type, long downloadDate, String durationString,
                        long duration, String totalSizeString, int version,
                        int dowloadWidth, String source, int resolution,String ext) {
        this.downloadId = downloadId;
        this.status = status;
        this.progress = progress;
        this.resourceId = resourceId;
        this.downloadUrl = downloadUrl;
        this.savePath = savePath;
        this.name = name;
        this.thumbnail = thumbnail;
        this.totalSize = totalSize;
        this.currentSize = currentSize;
        this.type = type;
        this.downloadDate = downloadDate;
        this.durationString = durationString;
        this.duration = duration;
        this.totalSizeString = totalSizeString;
        this.version = version;
        this.dowloadWidth = dowloadWidth;
        this.source = source;
        this.resolution = resolution;
        this.ext = ext;
    }


    /**
     * Sets only the URL and path, so downloadId stays null and such a record equals no other
     * record.
     */
    public DownloadBean(String downloadUrl, String savePath) {
        this.downloadUrl = downloadUrl;
        this.savePath = savePath;
    }

    /**
     * An empty or null resource name is replaced by "VID_" plus the current epoch milliseconds, so
     * if the clock reads 123 the name is "VID_123". The file name is appended to AppFileStorage's
     * download path with the platform separator.
     */
    public static DownloadBean create(String downloadUrl, String resource) {
        if (TextUtils.isEmpty(resource)) {
            resource = "VID_" + System.currentTimeMillis();
        }
        String path = AppFileStorage.getDownloadPath() + File.separator + resource;
        return new DownloadBean(downloadUrl, path);
    }

    /**
     * A DownloadBean matches when its downloadId equals this one's, but an argument with a null id
     * never matches. A plain String matches when it equals this record's downloadId, so a list of
     * beans can be searched by id string. Any other type, or null, gives false.
     */
    @Override
    public boolean equals(Object obj) {
        if (null != obj) {
            if (obj instanceof DownloadBean) {
                if (((DownloadBean) obj).getDownloadId() == null) {
                    return false;
                } else {
                    return ((DownloadBean) obj).getDownloadId().equals(this.getDownloadId());
                }

            } else if (obj instanceof String) {
                return ((String) obj).equals(this.getDownloadId());
            }
        }
        return false;
    }

    /**
     * Uses only downloadId, which keeps it consistent with equals. Records without an id all hash
     * to 0.
     */
    @Override
    public int hashCode() {
        return downloadId == null ? 0 : downloadId.hashCode();
    }

    public long getCurrentSize() {
        return currentSize;
    }

    public int getDowloadWidth() {
        return dowloadWidth;
    }

    public long getDownloadDate() {
        return downloadDate;
    }

    public String getDownloadId() {
        return downloadId;
    }

    public String getDownloadUrl() {
        return downloadUrl;
    }

    public long getDuration() {
        return duration;
    }

    public String getDurationString() {
        return durationString;
    }

    public String getExt() {
        return ext;
    }

    public String getName() {
        return name;
    }

    public float getProgress() {
        return progress;
    }

    public int getResolution() {
        return resolution;
    }

    public String getResourceId() {
        return resourceId;
    }

    public String getSavePath() {
        return savePath;
    }

    public String getSource() {
        return source;
    }

    public int getStatus() {
        return status;
    }

    public String getThumbnail() {
        return thumbnail;
    }

    public long getTotalSize() {
        return totalSize;
    }

    /**
     * Returns an empty string for Builder-made records and null for those made by the shorter
     * constructors, until setTotalSizeString is called.
     */
    public String getTotalSizeString() {
        return totalSizeString;
    }

    public int getType() {
        return type;
    }

    public int getVersion() {
        return version;
    }

    public void setCurrentSize(long currentSize) {
        this.currentSize = currentSize;
    }

    public void setDowloadWidth(int dowloadWidth) {
        this.dowloadWidth = dowloadWidth;
    }

    public void setDownloadDate(long downloadDate) {
        this.downloadDate = downloadDate;
    }

    /**
     * Changing the id changes equals and hashCode, so a record already stored in a hash-based set
     * or map can no longer be found under its old hash.
     */
    public void setDownloadId(String downloadId) {
        this.downloadId = downloadId;
    }

    public void setDownloadUrl(String downloadUrl) {
        this.downloadUrl = downloadUrl;
    }

    public void setDuration(long duration) {
        this.duration = duration;
    }

    public void setDurationString(String durationString) {
        this.durationString = durationString;
    }

    public void setExt(String ext) {
        this.ext = ext;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setProgress(float progress) {
        this.progress = progress;
    }

    public void setResolution(int resolution) {
        this.resolution = resolution;
    }

    public void setResourceId(String resourceId) {
        this.resourceId = resourceId;
    }

    public void setSavePath(String savePath) {
        this.savePath = savePath;
    }

    public void setSource(String source) {
        this.source = source;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public void setThumbnail(String thumbnail) {
        this.thumbnail = thumbnail;
    }

    /**
     * Like the other setters, this stores the value as given. Nothing here keeps currentSize at or
     * below totalSize, or progress in step with them.
     */
    public void setTotalSize(long totalSize) {
        this.totalSize = totalSize;
    }

    public void setTotalSizeString(String totalSizeString) {
        this.totalSizeString = totalSizeString;
    }

    public void setType(int type) {
        this.type = type;
    }

    public void setVersion(int version) {
        this.version = version;
    }
}

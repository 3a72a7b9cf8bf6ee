/*
 * Holds the data for one video's detail screen as plain fields with getters and setters, plus
 * nested types for stream formats, listed videos and playback tracking. PlayerFormats and
 * RelatedVideosBean implement Parcelable. Each one's constructor reads fields back in exactly the
 * order its writeToParcel wrote them; DetailModel and PlaybackTracking are not parcelable. Both
 * parcelable types define equality on one field, qualityLabel for formats and videoId for videos.
 * As a result, hashed collections and equals-based lookups treat items sharing that field as the
 * same item.
 */
package com.rr.hitube.model;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.List;

/**
 * There is no explicit constructor, so a new instance starts with null references, 0 for
 * dowloadWidth and contentLength, and false for the three boolean flags until setters fill them.
 */
public class DetailModel {
    private String videoId;
    /**
     * dowloadUrl and dowloadWidth are plain values set from outside; nothing in this class derives
     * them from playerFormats.
     */
    private String dowloadUrl;
    private int dowloadWidth;
    private String name;
    private String desc;
    private String src;
    /**
     * relatedVideos and playerFormats are stored and returned as the very List objects the setters
     * receive. Changing a list that was passed in or handed back therefore changes this model too.
     */
    private List<RelatedVideosBean> relatedVideos;
    /**
     * keywords is handed over by reference in both setKeywords and getKeywords, so writing into
     * the returned array edits the array this model holds.
     */
    private String[] keywords;
    private String playabilityStatus;
    private String watchTimeUrl;
    private List<PlayerFormats> playerFormats;
    /**
     * The watch-time URL sits two levels down, as playbackTracking.videostatsWatchtimeUrl.baseUrl.
     * It is separate from the flat watchTimeUrl string above, and nothing here keeps the two in
     * sync.
     */
    private PlaybackTracking playbackTracking;
    /**
     * The like, dislike and viewed counts are strings, not numbers, so arithmetic or numeric
     * sorting on them needs parsing first.
     */
    private String likeCount;
    private String dislikeCount;
    private String likeTracking;
    private String dislikeTracking;
    private String cancelLikeTracking;
    private String cancelDislikeTracking;
    /**
     * isLike and isDisLike are independent. setLike and setDisLike do not clear each other, so
     * both can be true at once unless callers keep them exclusive.
     */
    private boolean isLike;
    private boolean isDisLike;
    private String unSubscriberTracking;
    private String subscriberTracking;
    private String viewedCount;
    private Owner owner;
    private String cover;
    private String duration;
    private boolean isLiveContent;
    private String csn;
    /**
     * contentLength is a long here, while PlayerFormats.contentLength is a String, so copying
     * between the two needs a conversion.
     */
    private long contentLength;

    public String getCancelDislikeTracking() {
        return cancelDislikeTracking;
    }

    public String getCancelLikeTracking() {
        return cancelLikeTracking;
    }

    public long getContentLength() {
        return contentLength;
    }

    public String getCover() {
        return cover;
    }

    public String getCsn() {
        return csn;
    }

    public String getDesc() {
        return desc;
    }

    public String getDislikeCount() {
        return dislikeCount;
    }

    public String getDislikeTracking() {
        return dislikeTracking;
    }

    public String getDowloadUrl() {
        return dowloadUrl;
    }

    public int getDowloadWidth() {
        return dowloadWidth;
    }

    public String getDuration() {
        return duration;
    }

    public String[] getKeywords() {
        return keywords;
    }

    public String getLikeCount() {
        return likeCount;
    }

    public String getLikeTracking() {
        return likeTracking;
    }

    public String getName() {
        return name;
    }

    public Owner getOwner() {
        return owner;
    }

    public String getPlayabilityStatus() {
        return playabilityStatus;
    }

    public PlaybackTracking getPlaybackTracking() {
        return playbackTracking;
    }

    public List<PlayerFormats> getPlayerFormats() {
        return playerFormats;
    }

    public List<RelatedVideosBean> getRelatedVideos() {
        return relatedVideos;
    }

    public String getSrc() {
        return src;
    }

    public String getSubscriberTracking() {
        return subscriberTracking;
    }

    public String getUnSubscriberTracking() {
        return unSubscriberTracking;
    }

    public String getVideoId() {
        return videoId;
    }

    public String getViewedCount() {
        return viewedCount;
    }

    public String getWatchTimeUrl() {
        return watchTimeUrl;
    }

    public boolean isDisLike() {
        return isDisLike;
    }

    public boolean isLike() {
        return isLike;
    }

    public boolean isLiveContent() {
        return isLiveContent;
    }

    public void setCancelDislikeTracking(String cancelDislikeTracking) {
        this.cancelDislikeTracking = cancelDislikeTracking;
    }

    public void setCancelLikeTracking(String cancelLikeTracking) {
        this.cancelLikeTracking = cancelLikeTracking;
    }

    public void setContentLength(long contentLength) {
        this.contentLength = contentLength;
    }

    public void setCover(String cover) {
        this.cover = cover;
    }

    public void setCsn(String csn) {
        this.csn = csn;
    }

    public void setDesc(String desc) {
        this.desc = desc;
    }

    /**
     * The boolean setters drop the is prefix (setDisLike, setLike, setLiveContent) while the
     * getters keep it. This is the JavaBean pairing for properties named disLike, like and
     * liveContent.
     */
    public void setDisLike(boolean disLike) {
        isDisLike = disLike;
    }

    public void setDislikeCount(String dislikeCount) {
        this.dislikeCount = dislikeCount;
    }

    public void setDislikeTracking(String dislikeTracking) {
        this.dislikeTracking = dislikeTracking;
    }

    public void setDowloadUrl(String dowloadUrl) {
        this.dowloadUrl = dowloadUrl;
    }

    public void setDowloadWidth(int dowloadWidth) {
        this.dowloadWidth = dowloadWidth;
    }

    public void setDuration(String duration) {
        this.duration = duration;
    }

    public void setKeywords(String[] keywords) {
        this.keywords = keywords;
    }

    public void setLike(boolean like) {
        isLike = like;
    }

    public void setLikeCount(String likeCount) {
        this.likeCount = likeCount;
    }

    public void setLikeTracking(String likeTracking) {
        this.likeTracking = likeTracking;
    }

    public void setLiveContent(boolean liveContent) {
        isLiveContent = liveContent;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setOwner(Owner owner) {
        this.owner = owner;
    }

    public void setPlayabilityStatus(String playabilityStatus) {
        this.playabilityStatus = playabilityStatus;
    }

    public void setPlaybackTracking(PlaybackTracking playbackTracking) {
        this.playbackTracking = playbackTracking;
    }

    public void setPlayerFormats(List<PlayerFormats> playerFormats) {
        this.playerFormats = playerFormats;
    }

    public void setRelatedVideos(List<RelatedVideosBean> relatedVideos) {
        this.relatedVideos = relatedVideos;
    }

    public void setSrc(String src) {
        this.src = src;
    }

    public void setSubscriberTracking(String subscriberTracking) {
        this.subscriberTracking = subscriberTracking;
    }

    public void setUnSubscriberTracking(String unSubscriberTracking) {
        this.unSubscriberTracking = unSubscriberTracking;
    }

    public void setVideoId(String videoId) {
        this.videoId = videoId;
    }

    public void setViewedCount(String viewedCount) {
        this.viewedCount = viewedCount;
    }

    public void setWatchTimeUrl(String watchTimeUrl) {
        this.watchTimeUrl = watchTimeUrl;
    }

    /**
     * Describes one stream format. It has no public constructor: the protected one takes a Parcel
     * and is what CREATOR calls.
     */
    public static class PlayerFormats implements Parcelable {
        /**
         * itag, bitrate, width, height and averageBitrate are ints. contentLength,
         * approxDurationMs, lastModified and audioSampleRate are strings, so numeric use of those
         * needs parsing.
         */
        private int itag;
        private String url;
        private String mimeType;
        private int bitrate;
        private int width;
        private int height;
        private String lastModified;
        private String contentLength;
        private String quality;
        private String qualityLabel;
        private String projectionType;
        private int averageBitrate;
        private String audioQuality;
        private String approxDurationMs;
        private String audioSampleRate;

        /**
         * Reads the 15 fields in the same order and with the same read types that writeToParcel
         * used. Adding, removing or reordering a field in one method but not the other shifts
         * every later value, for example reading a string where an int was written.
         */
        protected PlayerFormats(Parcel in) {
            itag = in.readInt();
            url = in.readString();
            mimeType = in.readString();
            bitrate = in.readInt();
            width = in.readInt();
            height = in.readInt();
            lastModified = in.readString();
            contentLength = in.readString();
            quality = in.readString();
            qualityLabel = in.readString();
            projectionType = in.readString();
            averageBitrate = in.readInt();
            audioQuality = in.readString();
            approxDurationMs = in.readString();
            audioSampleRate = in.readString();
        }

        /**
         * writeString accepts null and readString returns it as null again, so null string fields
         * round-trip. Int fields always come back as numbers.
         */
        @Override
        public void writeToParcel(Parcel dest, int flags) {
            dest.writeInt(itag);
            dest.writeString(url);
            dest.writeString(mimeType);
            dest.writeInt(bitrate);
            dest.writeInt(width);
            dest.writeInt(height);
            dest.writeString(lastModified);
            dest.writeString(contentLength);
            dest.writeString(quality);
            dest.writeString(qualityLabel);
            dest.writeString(projectionType);
            dest.writeInt(averageBitrate);
            dest.writeString(audioQuality);
            dest.writeString(approxDurationMs);
            dest.writeString(audioSampleRate);
        }

        /**
         * Returns 0 because no field holds a file descriptor, which is what
         * CONTENTS_FILE_DESCRIPTOR would flag.
         */
        @Override
        public int describeContents() {
            return 0;
        }


        /**
         * Two formats are equal when their qualityLabel values match, whatever their url, itag or
         * other fields. Two entries labelled "x" with different urls compare equal, so a HashSet
         * keeps only one per label. A format whose label is null equals only itself. Objects of
         * other types fall through to Object.equals, which is false here because the
         * same-reference case was already handled.
         */
        @Override
        public boolean equals(Object obj) {
            if (obj == null) {
                return false;
            } else if (this == obj) {
                return true;
            } else if (obj instanceof PlayerFormats) {
                PlayerFormats p = (PlayerFormats) obj;
                if (p.getQualityLabel() == null) {
                    return false;
                }

                return p.getQualityLabel().equals(getQualityLabel());
            }
            return super.equals(obj);
        }

        /**
         * Hashes qualityLabel alone, matching equals. If the label is null, the result is 17.
         */
        @Override
        public int hashCode() {
            if (qualityLabel == null) {
                return 17;
            }
            return qualityLabel.hashCode();
        }

        /**
         * Android's Parcel reader looks up a public static field named CREATOR. createFromParcel
         * delegates to the Parcel constructor, and newArray supplies arrays for typed array reads.
         */
        public static final Creator<PlayerFormats> CREATOR = new Creator<PlayerFormats>() {
            @Override
            public PlayerFormats createFromParcel(Parcel in) {
                return new PlayerFormats(in);
            }

            @Override
            public PlayerFormats[] newArray(int size) {
                return new PlayerFormats[size];
            }
        };

        public String getApproxDurationMs() {
            return approxDurationMs;
        }

        public String getAudioQuality() {
            return audioQuality;
        }

        public String getAudioSampleRate() {
            return audioSampleRate;
        }

        public int getAverageBitrate() {
            return averageBitrate;
        }

        public int getBitrate() {
            return bitrate;
        }

        public String getContentLength() {
            return contentLength;
        }

        public int getHeight() {
            return height;
        }

        public int getItag() {
            return itag;
        }

        public String getLastModified() {
            return lastModified;
        }

        public String getMimeType() {
            return mimeType;
        }

        public String getProjectionType() {
            return projectionType;
        }

        public String getQuality() {
            return quality;
        }

        public String getQualityLabel() {
            return qualityLabel;
        }

        public String getUrl() {
            return url;
        }

        public int getWidth() {
            return width;
        }

        public void setApproxDurationMs(String approxDurationMs) {
            this.approxDurationMs = approxDurationMs;
        }

        public void setAudioQuality(String audioQuality) {
            this.audioQuality = audioQuality;
        }

        public void setAudioSampleRate(String audioSampleRate) {
            this.audioSampleRate = audioSampleRate;
        }

        public void setAverageBitrate(int averageBitrate) {
            this.averageBitrate = averageBitrate;
        }

        public void setBitrate(int bitrate) {
            this.bitrate = bitrate;
        }

        public void setContentLength(String contentLength) {
            this.contentLength = contentLength;
        }

        public void setHeight(int height) {
            this.height = height;
        }

        public void setItag(int itag) {
            this.itag = itag;
        }

        public void setLastModified(String lastModified) {
            this.lastModified = lastModified;
        }

        public void setMimeType(String mimeType) {
            this.mimeType = mimeType;
        }

        public void setProjectionType(String projectionType) {
            this.projectionType = projectionType;
        }

        public void setQuality(String quality) {
            this.quality = quality;
        }

        /**
         * qualityLabel drives both equals and hashCode. Changing it while the object is in a
         * HashSet, or is a HashMap key, leaves it in a bucket that lookups no longer reach.
         */
        public void setQualityLabel(String qualityLabel) {
            this.qualityLabel = qualityLabel;
        }

        public void setUrl(String url) {
            this.url = url;
        }

        public void setWidth(int width) {
            this.width = width;
        }
    }

    /**
     * Describes one listed video. Besides the Parcel constructor it has a public no-argument
     * constructor, so code can create and fill instances directly.
     */
    public static class RelatedVideosBean implements Parcelable {

        private String name;
        private String cover;
        private String link;
        private String duration;
        private String author;
        private String viewedCount;
        private int type;
        private String videoId;
        private String uploadTime;
        private String channelId;
        private String title;
        /**
         * sortViewModels goes through writeTypedList and createTypedArrayList with
         * SortViewModel.CREATOR. A null list is written as a -1 count and read back as null, not
         * as an empty list.
         */
        private List<SortViewModel> sortViewModels;
        private boolean isLiveContent;
        private boolean subscribed;
        private boolean isAddDownload;
        private boolean isLimit;
        private long currentPosition;
        private String url;
        private String elementType;
        private String playlistId;
        private String videoCount;
        /**
         * owner is written with writeParcelable, which records the class name before the content,
         * and read with Owner's class loader. A null owner reads back as null.
         */
        private Owner owner;
        private String richThumbnail;


        /**
         * Reads all 23 fields in writeToParcel's order, which differs from the declaration order:
         * title comes first and isAddDownload last. Both methods must change together. A boolean
         * is restored from one byte, and any non-zero byte counts as true.
         */
        protected RelatedVideosBean(Parcel in) {
            title = in.readString();
            name = in.readString();
            cover = in.readString();
            link = in.readString();
            duration = in.readString();
            author = in.readString();
            viewedCount = in.readString();
            type = in.readInt();
            videoId = in.readString();
            uploadTime = in.readString();
            channelId = in.readString();
            sortViewModels = in.createTypedArrayList(SortViewModel.CREATOR);
            isLiveContent = in.readByte() != 0;
            subscribed = in.readByte() != 0;
            isLimit = in.readByte() != 0;
            currentPosition = in.readLong();
            url = in.readString();
            elementType = in.readString();
            playlistId = in.readString();
            videoCount = in.readString();
            owner = in.readParcelable(Owner.class.getClassLoader());
            richThumbnail = in.readString();
            isAddDownload = in.readByte() != 0;
        }

        /**
         * Each boolean is written as one byte, 1 for true and 0 for false, matching the readByte()
         * != 0 checks in the constructor.
         */
        @Override
        public void writeToParcel(Parcel dest, int flags) {
            dest.writeString(title);
            dest.writeString(name);
            dest.writeString(cover);
            dest.writeString(link);
            dest.writeString(duration);
            dest.writeString(author);
            dest.writeString(viewedCount);
            dest.writeInt(type);
            dest.writeString(videoId);
            dest.writeString(uploadTime);
            dest.writeString(channelId);
            dest.writeTypedList(sortViewModels);
            dest.writeByte((byte) (isLiveContent ? 1 : 0));
            dest.writeByte((byte) (subscribed ? 1 : 0));
            dest.writeByte((byte) (isLimit ? 1 : 0));
            dest.writeLong(currentPosition);
            dest.writeString(url);
            dest.writeString(elementType);
            dest.writeString(playlistId);
            dest.writeString(videoCount);
            dest.writeParcelable(owner, flags);
            dest.writeString(richThumbnail);
            dest.writeByte((byte) (isAddDownload ? 1 : 0));
        }

        @Override
        public int describeContents() {
            return 0;
        }

        public static final Creator<RelatedVideosBean> CREATOR = new Creator<RelatedVideosBean>() {
            @Override
            public RelatedVideosBean createFromParcel(Parcel in) {
                return new RelatedVideosBean(in);
            }

            @Override
            public RelatedVideosBean[] newArray(int size) {
                return new RelatedVideosBean[size];
            }
        };

        /**
         * Compares only videoId, and also accepts a bare String: bean.equals("abc") is true when
         * videoId is "abc". For strings this is one-sided, because "abc".equals(bean) is false.
         * ArrayList.contains calls the argument's equals, so list.contains("abc") finds nothing.
         * If either id is null the result is false, so a bean without an id is unequal even to
         * itself.
         */
        @Override
        public boolean equals(Object obj) {
            if (obj != null) {
                String otherVideoId = null;
                if (obj instanceof RelatedVideosBean) {
                    RelatedVideosBean r = (RelatedVideosBean) obj;
                    if (r.getVideoId() == null) {
                        return false;
                    }

                    otherVideoId = r.getVideoId();
                } else if (obj instanceof String) {
                    otherVideoId = (String) obj;
                } else {
                    return false;
                }

                return otherVideoId.equals(videoId);
            }
            return false;
        }

        /**
         * The hash comes from videoId alone, or 0 when it is null, so beans that equals matches
         * share a hash.
         */
        @Override
        public int hashCode() {
            return videoId == null ? 0 : videoId.hashCode();
        }

        /**
         * Leaves every field at its default: null references, 0 for type and currentPosition, and
         * false for the four boolean flags.
         */
        public RelatedVideosBean(){

        }

        public boolean isAddDownload() {
            return isAddDownload;
        }

        public boolean isSubscribed() {
            return subscribed;
        }

        public String getAuthor() {
            return author;
        }

        public String getChannelId() {
            return channelId;
        }

        public String getCover() {
            return cover;
        }

        public long getCurrentPosition() {
            return currentPosition;
        }

        public String getDuration() {
            return duration;
        }

        public String getElementType() {
            return elementType;
        }

        public String getLink() {
            return link;
        }

        public String getName() {
            return name;
        }

        public Owner getOwner() {
            return owner;
        }

        public String getPlaylistId() {
            return playlistId;
        }

        public String getRichThumbnail() {
            return richThumbnail;
        }

        public List<SortViewModel> getSortViewModels() {
            return sortViewModels;
        }

        public String getTitle() {
            return title;
        }

        public int getType() {
            return type;
        }

        public String getUploadTime() {
            return uploadTime;
        }

        public String getUrl() {
            return url;
        }

        public String getVideoCount() {
            return videoCount;
        }

        public String getVideoId() {
            return videoId;
        }

        public String getViewedCount() {
            return viewedCount;
        }

        public boolean isLimit() {
            return isLimit;
        }

        public boolean isLiveContent() {
            return isLiveContent;
        }

        public void setAddDownload(boolean addDownload) {
            isAddDownload = addDownload;
        }

        public void setAuthor(String author) {
            this.author = author;
        }

        public void setChannelId(String channelId) {
            this.channelId = channelId;
        }

        public void setCover(String cover) {
            this.cover = cover;
        }

        public void setCurrentPosition(long currentPosition) {
            this.currentPosition = currentPosition;
        }

        public void setDuration(String duration) {
            this.duration = duration;
        }

        public void setElementType(String elementType) {
            this.elementType = elementType;
        }

        public void setLimit(boolean limit) {
            isLimit = limit;
        }

        public void setLink(String link) {
            this.link = link;
        }

        public void setLiveContent(boolean liveContent) {
            isLiveContent = liveContent;
        }

        public void setName(String name) {
            this.name = name;
        }

        public void setOwner(Owner owner) {
            this.owner = owner;
        }

        public void setPlaylistId(String playlistId) {
            this.playlistId = playlistId;
        }

        public void setRichThumbnail(String richThumbnail) {
            this.richThumbnail = richThumbnail;
        }

        public void setSortViewModels(List<SortViewModel> sortViewModels) {
            this.sortViewModels = sortViewModels;
        }

        public void setSubscribed(boolean subscribed) {
            this.subscribed = subscribed;
        }

        public void setTitle(String title) {
            this.title = title;
        }

        public void setType(int type) {
            this.type = type;
        }

        public void setUploadTime(String uploadTime) {
            this.uploadTime = uploadTime;
        }

        public void setUrl(String url) {
            this.url = url;
        }

        public void setVideoCount(String videoCount) {
            this.videoCount = videoCount;
        }

        /**
         * Changing videoId changes equals and hashCode. A bean whose id changes after it was put
         * in a HashSet, or used as a HashMap key, is then looked for in the wrong bucket.
         */
        public void setVideoId(String videoId) {
            this.videoId = videoId;
        }

        public void setViewedCount(String viewedCount) {
            this.viewedCount = viewedCount;
        }
    }

    /**
     * Holds only the nested watch-time object. getVideostatsWatchtimeUrl() can return null, so it
     * must be checked before calling getBaseUrl().
     */
    public static class PlaybackTracking {
        private VideostatsWatchtimeUrl videostatsWatchtimeUrl;

        public VideostatsWatchtimeUrl getVideostatsWatchtimeUrl() {
            return videostatsWatchtimeUrl;
        }

        public void setVideostatsWatchtimeUrl(VideostatsWatchtimeUrl videostatsWatchtimeUrl) {
            this.videostatsWatchtimeUrl = videostatsWatchtimeUrl;
        }

        /**
         * As a static nested class it can be built on its own and set into a PlaybackTracking
         * afterwards.
         */
        public static class VideostatsWatchtimeUrl {
            private String baseUrl;

            public String getBaseUrl() {
                return baseUrl;
            }

            public void setBaseUrl(String baseUrl) {
                this.baseUrl = baseUrl;
            }
        }
    }
}

/*
 * Fetches one video's detail by id, passes the raw response through the script function
 * ytfmt_detail_run in index.js, and parses the script's output into a DetailModel. The map step
 * then copies the watch-time URL and, unless the video is live with a src already set, lets
 * removeSameFormats pick playback and download formats and reorder the format list. For
 * non-download requests it also drops related videos that have no video id, marks their download
 * state, and copies the like, dislike and csn tracking values into the in-memory
 * DetailRepositoryService. removeSameFormats writes into the model it is given, so it must receive
 * the same model that owns the format list.
 */
package com.rr.hitube.interactor;

import android.text.TextUtils;

import com.rr.biz.common.http.EasyHttpManager;
import com.rr.biz.common.util.V8Util;
import com.rr.core.interactor.BaseUseCase;
import com.rr.core.repository.IRepositoryManager;
import com.rr.core.utils.ListUtils;
import com.rr.core.utils.StrUtil;
import com.rr.hitube.api.YouTubeApi;
import com.rr.hitube.common.JsonUtil;
import com.rr.hitube.model.DetailModel;
import com.rr.hitube.ui.detail.repository.service.DetailRepositoryService;
import com.rr.hitube.ui.viewholder.AddDownloadListViewHolder;

import io.reactivex.Observable;
import io.reactivex.Scheduler;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;
import java.util.Set;

public class GetVideoDetail extends BaseUseCase<DetailModel, GetVideoDetail.Param> {
    private int max = 0;

    public GetVideoDetail() {
    }

    public GetVideoDetail(IRepositoryManager mRepositoryManager, Scheduler mExecuteScheduler, Scheduler
            mResultScheduler) {
        super(mRepositoryManager, mExecuteScheduler, mResultScheduler);
    }

    /**
     * Walks the formats in list order and fills src with the first one at least 720 wide, but only
     * while src is still empty. On that hit it also fills the download URL and width if they are
     * empty, sets the content length, and stops. A format labelled 720p or 720P instead overwrites
     * the download URL and width, and ends the loop only if src is already set. The list is then
     * deduplicated through a HashSet, which relies on PlayerFormats equality, and sorted again
     * because the set loses the order.
     */
    public List<DetailModel.PlayerFormats> removeSameFormats(List<DetailModel.PlayerFormats> fs, DetailModel model) {
        for (DetailModel.PlayerFormats playerFormats : fs) {
            if (playerFormats == null) continue;

            // Example: for a 1280x720 format with src empty, src and the download URL both become
            // its URL, and the download width becomes 720.
            if (playerFormats.getWidth() >= 720 && StrUtil.isEmpty(model.getSrc())) {
                model.setSrc(playerFormats.getUrl());
                try {
                    if (StrUtil.isEmpty(model.getDowloadUrl())) {
                        model.setDowloadUrl(playerFormats.getUrl());
                        // Stores the smaller side, so a portrait 720x1280 format also records 720.
                        model.setDowloadWidth(playerFormats.getWidth() > playerFormats.getHeight() ?
                                playerFormats.getHeight() : playerFormats.getWidth());
                    }

                    // A null or non-numeric length makes parseLong throw; the catch keeps the URLs
                    // already set, and the break below still runs.
                    model.setContentLength(Long.parseLong(playerFormats.getContentLength()));
                } catch (Exception e) {
                    e.printStackTrace();
                }
                break;
            } else if ("720p".equals(playerFormats.getQualityLabel()) || "720P".equals(playerFormats.getQualityLabel
                    ())) {
                model.setDowloadUrl(playerFormats.getUrl());
                model.setDowloadWidth(playerFormats.getWidth() > playerFormats.getHeight() ? playerFormats.getHeight()
                        : playerFormats.getWidth());
                // If src is still empty, the loop goes on looking for a format at least 720 wide,
                // so a later 720p label can overwrite the download URL again.
                if (!StrUtil.isEmpty(model.getSrc())) break;
            }
        }

        Set<DetailModel.PlayerFormats> set = new HashSet<>(fs);
        List<DetailModel.PlayerFormats> fs2 = new ArrayList<>(set);
        // Sorts by height, tallest first, so heights 360, 1080 and 720 come out as 1080, 720, 360.
        Collections.sort(fs2, (o1, o2) -> Integer.compare(o2.getHeight(), o1.getHeight()));
        return fs2;
    }

    @Override
    public Observable<DetailModel> buildUseCaseObservable(Param param) {
        // Sends param.vid with the fixed argument "1"; each response string is turned into a model
        // inside map.
        return EasyHttpManager.builderRetrofitBuilder().create(YouTubeApi.class)
                .getVideoDetail(param.vid, "1")
                .map(s -> {
                    String jsresult = V8Util.runJs("index.js", "ytfmt_detail_run",
                            new V8Util.ObjParams(s));
                    DetailModel ent = JsonUtil.parseJson(jsresult, DetailModel.class);
                    // An unparsable detail response ends the stream with an error.
                    if (ent == null) {
                        throw new IllegalStateException("Detail response could not be parsed");
                    }
                    // The watch-time URL is copied only when both the tracking object and its
                    // watch-time entry exist.
                    if (ent.getPlaybackTracking() != null && ent.getPlaybackTracking().getVideostatsWatchtimeUrl() !=
                            null) {
                        ent.setWatchTimeUrl(ent.getPlaybackTracking().getVideostatsWatchtimeUrl().getBaseUrl());
                    }
                    // 直播且已有播放地址时不做清晰度选择
                    if (!(ent.isLiveContent() && !TextUtils.isEmpty(ent.getSrc()))) {
                        ent.setPlayerFormats(removeSameFormats(ent.getPlayerFormats(), ent));
                    }

                    // Download requests return here, so they skip the related-video cleanup and
                    // leave the repository service unchanged.
                    if (param.isDownload) {
                        return ent;
                    }

                    List<DetailModel.RelatedVideosBean> detailRelationV = ent.getRelatedVideos();
                    if (!ListUtils.isEmpty(detailRelationV)) {
                        // Removes through the iterator because deleting from the list inside a
                        // for-each loop would throw ConcurrentModificationException.
                        for (Iterator<DetailModel.RelatedVideosBean> iterator = detailRelationV.iterator(); iterator.hasNext();) {
                            DetailModel.RelatedVideosBean bean = iterator.next();
                            if (TextUtils.isEmpty(bean.getVideoId())) {
                                iterator.remove();
                            }
                        }
                    }

                    AddDownloadListViewHolder.Companion.hasDownloadBeans(detailRelationV);
                    // The repository manager or the service may be null, and then the tracking
                    // values are simply not stored.
                    if (getRepositoryManager() != null) {
                        DetailRepositoryService service = getRepositoryManager().obtainMemoryService(DetailRepositoryService
                                .class);
                        if (service != null) {
                            service.setCsn(ent.getCsn());
                            service.setItct(ent.getLikeTracking());
                            service.setDislikeParams(ent.getDislikeTracking());
                            service.setLikeIndiffenent(ent.getCancelLikeTracking());
                            service.setDisLikeIndiffenent(ent.getCancelDislikeTracking());
                        }
                    }
                    return ent;
                });
    }

    /**
     * vid starts as an empty string, and isDownload stays false when the one-argument constructor
     * is used.
     */
    public static class Param {
        String vid = "";
        boolean isDownload = false;

        public Param(String vid) {
            this.vid = vid;
        }

        public Param(String vid, boolean isDownload) {
            this.vid = vid;
            this.isDownload = isDownload;
        }
    }
}

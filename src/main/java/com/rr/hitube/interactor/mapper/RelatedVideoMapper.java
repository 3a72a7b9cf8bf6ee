/*
 * Turns a HomeResult page into one flat list of feed rows. Each channel section becomes a header
 * row of type 1 followed by its videos, and cached special-list entries are spliced in unless
 * restricted mode is on or the skin flag is open. It also stores paging state (continuation, itct
 * and special-list position) and channel recommendations in the in-memory HomeRepositoryService.
 * buildUseCaseObservable and buildFunction always convert with isRefresh true, which restarts
 * insertion at position 0 and replaces the recommendations. A call with false continues from the
 * saved position and appends to the recommendations.
 */
package com.rr.hitube.interactor.mapper;

import com.google.gson.reflect.TypeToken;
import com.rr.biz.common.util.SettingSPUtil;
import com.rr.biz.common.util.VersionManagementUtil;
import com.rr.core.interactor.BaseUseCase;
import com.rr.core.repository.IRepositoryManager;
import com.rr.core.utils.GsonUtil;
import com.rr.core.utils.ListUtils;
import com.rr.core.utils.StrUtil;
import com.rr.hitube.common.LocalCacheManager;
import com.rr.hitube.model.DetailModel;
import com.rr.hitube.model.HomeResult;
import com.rr.hitube.model.SortViewModel;
import com.rr.hitube.ui.home.repository.service.HomeRepositoryService;
import com.rr.hitube.ui.viewholder.AddDownloadListViewHolder;

import io.reactivex.Observable;
import io.reactivex.Scheduler;
import io.reactivex.functions.Function;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.List;

public class RelatedVideoMapper extends BaseUseCase<List<DetailModel.RelatedVideosBean>, HomeResult> {
    public RelatedVideoMapper() {
    }

    public RelatedVideoMapper(IRepositoryManager mRepositoryManager, Scheduler mExecuteScheduler, Scheduler mResultScheduler) {
        super(mRepositoryManager, mExecuteScheduler, mResultScheduler);
    }

    /**
     * Lets another stream map a HomeResult with this conversion, always in refresh mode.
     */
    public Function<HomeResult, List<DetailModel.RelatedVideosBean>> buildFunction() {
        return result -> convert(result, true);
    }

    @Override
    public Observable<List<DetailModel.RelatedVideosBean>> buildUseCaseObservable(HomeResult homeResult) {
        return Observable.just(homeResult)
                .map(buildFunction());
    }

    /**
     * Returns null for a null result; otherwise every row added to the result also stays inside
     * the sections' own video lists, which are changed in place.
     */
    public List<DetailModel.RelatedVideosBean> convert(HomeResult homeResult, boolean isRefresh) {
        if (homeResult == null) {
            return null;
        }
            HomeRepositoryService homeRepositoryService = getRepositoryManager().obtainMemoryService(HomeRepositoryService.class);
            List<SortViewModel> recommendList = new ArrayList<>();
            List<HomeResult.DataBean> data = homeResult.getData();
            List<DetailModel.RelatedVideosBean> ret = new ArrayList<>();
            String continuation = null;
            String clickTrackingParams = null;
            if (homeResult.getContinuations() != null) {
                if (homeResult.getContinuations() != null) {
                    continuation = homeResult.getContinuations().getContinuation();
                    clickTrackingParams = homeResult.getContinuations().getClickTrackingParams();
                }
            }

            int pos = 0;
            // When this is true, no cache is read, pos stays 0, and 0 is saved back as the
            // special-list position at the end.
            boolean isSAndBanOf_Opened = SettingSPUtil.isRestricted() || !VersionManagementUtil.isSkinClose;
            Type listType = new TypeToken<List<DetailModel.RelatedVideosBean>>() {
            }.getType();
            // 获取特别关注缓存
            List<DetailModel.RelatedVideosBean> beans = isSAndBanOf_Opened ? null : GsonUtil.getGson().fromJson(LocalCacheManager
                    .getSpecialListCache(), listType);
            if (!isSAndBanOf_Opened && !isRefresh && homeRepositoryService != null) {
                // 不是刷新操作, 从之前的位置继续插入特别关注
                pos = homeRepositoryService.getSpecialListPos();
            }

            for (HomeResult.DataBean bean : data) {
                String channelTitle = bean.getTitle();
                String channelId = bean.getChannelId();
                List<DetailModel.RelatedVideosBean> dataList = bean.getVideos();
                if (ListUtils.isEmpty(dataList)) {
                    continue;
                }

                // The header row goes to index 0 of the section's own list, ahead of its videos.
                DetailModel.RelatedVideosBean b = new DetailModel.RelatedVideosBean();
                b.setTitle(channelTitle);
                b.setType(1);
                b.setChannelId(channelId);
                // Only sections with a channel id become recommendations, but every non-empty
                // section still gets a header row.
                if (!StrUtil.isEmpty(channelId)) {
                    SortViewModel viewModel = new SortViewModel();
                    viewModel.setChannelId(channelId);
                    viewModel.setTitle(channelTitle);
                    recommendList.add(viewModel);
                }
                dataList.add(0, b);
                // 插入特别关注
                if (beans != null && beans.size() > pos) {
                    // 除去 第一个cell 与 最后一个
                    int a = (dataList.size() - 1) / 2;
                    // Entries go in at index 3i. The bound a = (size - 1) / 2 keeps each index
                    // within the list as it grows. Example: a header plus 6 videos (size 7) gives
                    // a = 3, so the cached entries land at 3, 6 and 9, and the last one is an
                    // append.
                    if (a > 1) {
                        // 插入多个特别关注
                        for (int i = 1; i <= a && beans.size() > pos; i++, pos++) {
                            DetailModel.RelatedVideosBean bean1 = beans.get(pos);
                            // Flags the cached bean in place; the beans are parsed fresh from the
                            // cache on every call.
                            bean1.setLimit(true);
                            dataList.add(2 * i + i, bean1);
                        }
                    } else {
                        // 就插入一个
                        if (beans.size() > pos) {
                            DetailModel.RelatedVideosBean bean1 = beans.get(pos);
                            bean1.setLimit(true);
                            dataList.add(bean1);
                            pos++;
                        }
                    }
                }
                AddDownloadListViewHolder.Companion.hasDownloadBeans(dataList);
                ret.addAll(dataList);
            }

            if (homeRepositoryService != null) {
                // A refresh replaces the recommendation list; a later page appends only if a list
                // already exists.
                if (isRefresh) {
                    homeRepositoryService.setRecommends(recommendList);
                } else {
                    if (homeRepositoryService.getRecommends() != null) {
                        homeRepositoryService.getRecommends().addAll(recommendList);
                    }
                }
                // Saving pos lets the next non-refresh call take cached entries from where this
                // page stopped.
                homeRepositoryService.setSpecialListPos(pos);
                homeRepositoryService.setContinuation(continuation);
                homeRepositoryService.setItct(clickTrackingParams);
            }

            return ret;
    }
}

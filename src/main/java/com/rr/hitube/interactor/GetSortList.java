/*
 * Loads the videos for the string s. The ytfmt_channel_detail_run script function converts
 * YouTubeApi.getChannelList's response, and the result is parsed as HomeResult. The video groups
 * of its DataBean entries are then flattened into one list. Errors in the script or parsing are
 * logged and replaced by an empty HomeResult, so this use case emits an empty list instead of
 * failing.
 */
package com.rr.hitube.interactor;

import com.rr.biz.common.http.EasyHttpManager;
import com.rr.biz.common.util.V8Util;
import com.rr.core.interactor.BaseUseCase;
import com.rr.core.repository.IRepositoryManager;
import com.rr.core.utils.ListUtils;
import com.rr.core.utils.StrUtil;
import com.rr.hitube.api.YouTubeApi;
import com.rr.hitube.common.JsonUtil;
import com.rr.hitube.model.DetailModel;
import com.rr.hitube.model.HomeResult;

import io.reactivex.Observable;
import io.reactivex.Scheduler;

import java.util.ArrayList;
import java.util.List;

/**
 * 执行：SortList
 */

public class GetSortList extends BaseUseCase<List<DetailModel.RelatedVideosBean>,String> {
    /**
     * 构造函数
     *
     * @param repositoryManager   数据仓库
     * @param executorThread      执行线程
     * @param postExecutionThread 发射线程
     */
    public GetSortList(IRepositoryManager repositoryManager, Scheduler executorThread, Scheduler postExecutionThread) {
        super(repositoryManager, executorThread, postExecutionThread);
    }

    public GetSortList(){}

    @Override
    public Observable<List<DetailModel.RelatedVideosBean>> buildUseCaseObservable(String s) {
        return EasyHttpManager.builderRetrofitBuilder()
                .create(YouTubeApi.class)
                .getChannelList(s)
                .map(s2 -> {
                    try {
                        String json = V8Util.runJs("index.js", "ytfmt_channel_detail_run", new V8Util.ObjParams(s2));
                        return JsonUtil.parseJson(json, HomeResult.class);
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                    return new HomeResult();
                })
                .map(homeResult -> {
                    List<DetailModel.RelatedVideosBean> result = new ArrayList<>();
                    if (homeResult != null && homeResult.getData() != null) {
                        if(homeResult.getData().size() == 0){
                            return result;
                        }
                        // Groups are appended in their order. For example, a group of 3 videos
                        // with a first id, an empty group, and a group of 2 videos whose first id
                        // is empty give only those 3 videos. A group is kept or dropped as a
                        // whole, so later videos in a kept group are not checked for an id.
                        for (HomeResult.DataBean dataBean : homeResult.getData()) {
                            List<DetailModel.RelatedVideosBean> videos = dataBean.getVideos();
                            // skip groups whose first video has no id
                            if(!ListUtils.isEmpty(videos) && !StrUtil.isEmpty(videos.get(0).getVideoId())){
                                result.addAll(videos);
                            }
                        }
                    }
                    return result;
                });
    }
}

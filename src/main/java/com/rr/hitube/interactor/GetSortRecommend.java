/*
 * Requests the recommend list from VideoApi.list through the repository manager's remote service
 * and passes the response through CommonFunction. The resulting list is written to the local
 * sort-recommend cache as JSON before it is emitted.
 */
package com.rr.hitube.interactor;

import com.rr.biz.common.interactor.CommonFunction;
import com.rr.biz.common.model.BaseListModel;
import com.rr.core.interactor.BaseUseCase;
import com.rr.core.repository.IRepositoryManager;
import com.rr.core.utils.GsonUtil;
import com.rr.hitube.api.VideoApi;
import com.rr.hitube.common.LocalCacheManager;

import io.reactivex.Observable;
import io.reactivex.Scheduler;

/**
 * 执行：Sort 推荐
 */

public class GetSortRecommend extends BaseUseCase {

    /**
     * 构造函数
     *
     * @param repositoryManager   数据仓库
     * @param executorThread      执行线程
     * @param postExecutionThread 发射线程
     */
    public GetSortRecommend(IRepositoryManager repositoryManager, Scheduler executorThread, Scheduler postExecutionThread) {
        super(repositoryManager, executorThread, postExecutionThread);
    }

    public GetSortRecommend() {
    }

    @Override
    public Observable buildUseCaseObservable(Object o) {
        return getRepositoryManager()
                .obtainRemoteService(VideoApi.class)
                .list()
                .map(new CommonFunction<>())
                .doOnNext(baseListModel -> {
                    // The cache is written on every emission. A null model, a null list or an
                    // empty list stores "[]", so an empty response replaces any earlier cached
                    // list.
                    LocalCacheManager.saveSortRecommendCache((baseListModel == null || baseListModel.getList() == null || baseListModel.getList().size() <= 0) ? "[]" : GsonUtil.getGson().toJson(baseListModel.getList()));
                });
    }
}

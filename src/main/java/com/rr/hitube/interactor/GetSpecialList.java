/*
 * Requests the special list from VideoApi.specialList through the repository manager's remote
 * service. ResponseListFunction maps the response into a BaseListModel, and its list is stored in
 * the special-list cache before the model reaches the subscriber.
 */
package com.rr.hitube.interactor;

import com.rr.biz.common.interactor.ResponseListFunction;
import com.rr.biz.common.model.BaseListModel;
import com.rr.core.interactor.BaseUseCase;
import com.rr.core.repository.IRepositoryManager;
import com.rr.core.utils.GsonUtil;
import com.rr.hitube.api.VideoApi;
import com.rr.hitube.common.LocalCacheManager;

import io.reactivex.Observable;
import io.reactivex.Scheduler;
import io.reactivex.functions.Consumer;

/**
 * Execution: 获取专辑推荐列表
 */

public class GetSpecialList extends BaseUseCase {
    /**
     * 构造函数
     *
     * @param repositoryManager   数据仓库
     * @param executorThread      执行线程
     * @param postExecutionThread 发射线程
     */
    public GetSpecialList(IRepositoryManager repositoryManager, Scheduler executorThread, Scheduler postExecutionThread) {
        super(repositoryManager, executorThread, postExecutionThread);
    }

    public GetSpecialList() {
    }

    @Override
    public Observable buildUseCaseObservable(Object o) {
        return getRepositoryManager()
                .obtainRemoteService(VideoApi.class)
                .specialList()
                .map(new ResponseListFunction<BaseListModel>())
                .doOnNext(new Consumer<BaseListModel>() {
                    @Override
                    public void accept(BaseListModel baseListModel) throws Exception {
                        // Every emission rewrites the cache. A null model or a null or empty list
                        // is stored as "[]", so an empty response clears what was cached before.
                        // Otherwise the list is serialized with the shared Gson instance.
                        LocalCacheManager.saveSpecialListCache((baseListModel == null || baseListModel.getList() == null || baseListModel.getList().size() <= 0) ? "[]" : GsonUtil.getGson().toJson(baseListModel.getList()));
                    }
                });
    }

}

/*
 * Loads the category guide. The ytfmt_channel_run script function converts YouTubeApi.getGuide's
 * response into JSON, which Gson reads as a list of SortViewModel. The list is cleaned one item at
 * a time and collected back into a single list. A non-empty result is saved to the local sort
 * cache as JSON.
 */
package com.rr.hitube.interactor;

import com.google.gson.reflect.TypeToken;
import com.rr.biz.common.http.EasyHttpManager;
import com.rr.biz.common.util.StringUtil;
import com.rr.biz.common.util.V8Util;
import com.rr.core.interactor.BaseUseCase;
import com.rr.core.repository.IRepositoryManager;
import com.rr.core.utils.GsonUtil;
import com.rr.core.utils.StrUtil;
import com.rr.hitube.api.YouTubeApi;
import com.rr.hitube.common.LocalCacheManager;
import com.rr.hitube.model.SortViewModel;

import io.reactivex.Observable;
import io.reactivex.Scheduler;

import java.util.ArrayList;
import java.util.List;

public class GetSort extends BaseUseCase {

    /**
     * 构造函数
     *
     * @param repositoryManager  数据仓库
     * @param executorThread     执行线程
     * @param postExecutionThread 发射线程
     */
    public GetSort(IRepositoryManager repositoryManager, Scheduler executorThread, Scheduler postExecutionThread) {
        super(repositoryManager, executorThread, postExecutionThread);
    }

    public GetSort() {
    }

    @Override
    public Observable<List<SortViewModel>> buildUseCaseObservable(Object o) {
        return EasyHttpManager.builderRetrofitBuilder()
                .create(YouTubeApi.class)
                .getGuide()
                .map(s -> {
                    try {
                        String json = V8Util.runJs("index.js", "ytfmt_channel_run", new V8Util.ObjParams(s));
                        List<SortViewModel> sortViewModels = GsonUtil.getGson().fromJson(json, new TypeToken<List<SortViewModel>>() {
                        }.getType());
                        return sortViewModels;
                    } catch (Exception e) {
                        e.printStackTrace();
                        return new ArrayList<SortViewModel>();
                    }
                })
                .concatMap(sortViewModels -> Observable.fromIterable(sortViewModels)
                        .filter(sortViewModel -> {
                                    // Each title is replaced by what StringUtil.getYouString
                                    // returns for it, and items whose result is empty are dropped.
                                    // For example, three items where one title yields an empty
                                    // string give a list of two.
                                    String title = StringUtil.getYouString(sortViewModel.getTitle());
                                    if (!StrUtil.isEmpty(title)) {
                                        sortViewModel.setTitle(title);
                                        return true;
                                    }
                                    return false;
                                }
                        ))
                .toList()
                .toObservable()
                .doOnNext(sortViewModels -> {
                    // Saving only non-empty lists keeps a failed or fully filtered load from
                    // overwriting an earlier cache.
                    if (sortViewModels.size() > 0) {
                        LocalCacheManager.saveSortCache(GsonUtil.getGson().toJson(sortViewModels));
                    }
                });
    }
}

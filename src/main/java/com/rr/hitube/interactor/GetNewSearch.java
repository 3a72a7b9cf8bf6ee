/*
 * Runs the same search pipeline as GetSearch but with the ytfmt_new_search_run script function.
 * This works because GetSearch looks up the function name through getJSName on every response.
 */
package com.rr.hitube.interactor;

import com.rr.core.repository.IRepositoryManager;

import io.reactivex.Scheduler;

public class GetNewSearch extends GetSearch {
    /**
     * 构造函数
     *
     * @param repositoryManager
     * @param executorThread
     * @param uiThread
     */
    public GetNewSearch(IRepositoryManager repositoryManager, Scheduler executorThread, Scheduler uiThread) {
        super(repositoryManager, executorThread, uiThread);
    }

    @Override
    public String getJSName(){
        return "ytfmt_new_search_run";
    }
}

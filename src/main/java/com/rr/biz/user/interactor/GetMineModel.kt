/*
 * Use case that fetches the mine-page model remotely, unwraps it through CommonFunction, and
 * stores it as JSON in user shared preferences, where GetMineView reads it. The constructor
 * arguments schedule the work on io and deliver results on the main thread.
 */
package com.rr.biz.user.interactor

import com.rr.biz.common.interactor.CommonFunction
import com.rr.biz.user.api.MineApi
import com.rr.biz.user.model.MineModel
import com.rr.biz.user.util.UserSharedPreferencesUtil
import com.rr.core.interactor.BaseUseCase
import com.rr.core.repository.RepositoryManager
import com.rr.core.utils.GsonUtil
import io.reactivex.Observable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers

class GetMineModel : BaseUseCase<MineModel, Any>(RepositoryManager.create(null), Schedulers.io(), AndroidSchedulers.mainThread()) {
    override fun buildUseCaseObservable(data: Any?): Observable<MineModel> {
        return this.repositoryManager
                .obtainRemoteService(MineApi::class.java)
                .getMineBanner()
                .map(CommonFunction())
                .doOnNext {

                    // The previous cache is read before it is overwritten; fromJson gives null
                    // when nothing was stored, which the check below handles.
                    val mineModel: MineModel? = GsonUtil.getGson().fromJson(UserSharedPreferencesUtil.getMine(), MineModel::class.java)

                    // keep the "seen" flag of the cached header when the header link is unchanged
                    if (mineModel != null && mineModel.header != null) {
                        if (it.header.link == mineModel.header.link) {
                            it.header.isSeen = mineModel.header.isSeen
                        }
                    }

                    // Runs for each emitted model, so the cache always holds the latest fetched
                    // response.
                    UserSharedPreferencesUtil.setMine(GsonUtil.getGson().toJson(it))
                }
    }
}

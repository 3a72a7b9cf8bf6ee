/*
 * Builds the rows of the mine page from the cache written by GetMineModel, with no network call.
 * The order is fixed: a head row with the current user, an ad row, one row per cached item, then
 * an end row.
 */
package com.rr.biz.user.interactor

import com.rr.biz.user.MyUserManager
import com.rr.biz.user.model.MineModel
import com.rr.biz.user.ui.me.viewmodel.MineViewModel
import com.rr.biz.user.util.UserSharedPreferencesUtil
import com.rr.core.interactor.BaseUseCase
import com.rr.core.utils.GsonUtil
import io.reactivex.Observable

class GetMineView : BaseUseCase<List<MineViewModel>, String>() {

    private fun setMineViewModels(): MutableList<MineViewModel> {
        val mineViewModels: MutableList<MineViewModel> = ArrayList()

        val mine = UserSharedPreferencesUtil.getMine()
        // With no cache the model is null, yet the head, ad and end rows are still added, so the
        // list never has fewer than three rows.
        val mineModel: MineModel? = GsonUtil.getGson().fromJson(mine, MineModel::class.java)


        var mineViewModelHead = MineViewModel()
        mineViewModelHead.user = MyUserManager.getInstance().user
        if (mineModel != null) {
            mineViewModelHead.head = mineModel.header
        }
        mineViewModelHead.type = MineViewModel.TYPE_HEAD
        mineViewModels.add(mineViewModelHead)

        var mineViewModelAd = MineViewModel()
        mineViewModelAd.type = MineViewModel.TYPE_AD
        if (mineModel != null) {
            mineViewModelAd.ad = mineModel.banner
        }
        mineViewModels.add(mineViewModelAd)

        // Example: two cached items give head, ad, item, item, end, five rows.
        if (mineModel?.items != null && mineModel.items.isNotEmpty()) {
            for (i in mineModel.items) {

                var mineViewModelItem = MineViewModel()
                mineViewModelItem.type = MineViewModel.TYPE_TIEM
                mineViewModelItem.item = i

                mineViewModels.add(mineViewModelItem)
            }
        }

        var mineViewModelEnd = MineViewModel()
        mineViewModelEnd.type = MineViewModel.TYPE_END
        mineViewModels.add(mineViewModelEnd)

        return mineViewModels
    }

    override fun buildUseCaseObservable(settingParam: String): Observable<List<MineViewModel>> {
        // setMineViewModels runs when this method is called, not on subscription, so the cache is
        // read at that moment.
        return Observable.just(setMineViewModels())
    }
}

/*
 * Builds a fixed list of five country entries off the main thread and hands it to the view, and
 * separately sends a request that reports the chosen country. onViewCreated runs the base setup
 * and then initData, so the view gets the list once after creation. updateCountry is not called
 * here.
 */
package com.rr.biz.setting.ui.presenter

import android.annotation.SuppressLint
import android.os.Bundle
import com.rr.biz.common.interactor.ErrorReturnFunction
import com.rr.biz.common.ui.presenter.BasePagePresenter
import com.rr.biz.setting.R
import com.rr.biz.setting.api.SettingApi
import com.rr.biz.setting.ui.view.CountryLanguageView
import com.rr.biz.setting.ui.viewmodel.Country
import com.rr.core.network.HttpManager
import io.reactivex.Observable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers

class CountryLanguagePresenter(view: CountryLanguageView) : BasePagePresenter<CountryLanguageView>(view) {

    @SuppressLint("CheckResult")
    fun initData() {
        // The list is built inside create on the io scheduler and observed on the main thread, so
        // notifyData runs there; the subscription result is discarded, hence the lint suppression.
        Observable.create<List<Country>> { emitter ->

            val data: MutableList<Country> = ArrayList()
            data.add(Country("Brazil", "", R.drawable.ic_country_baxi, R.drawable.img_country_baxi_bg))
            data.add(Country("Malaysia", "", R.drawable.ic_country_malaixiya, R.drawable.img_country_malaixiya_bg))
            data.add(Country("Singapore", "", R.drawable.ic_country_xinjiapo, R.drawable.img_country_xinjiapo_bg))
            data.add(Country("\u1019\u103c\u1014\u103a\u1019\u102c", "", R.drawable.ic_country_mianndian, R.drawable.img_country_mianndian_bg))
            data.add(Country("Other countries", "", R.drawable.ic_country_qita, R.drawable.img_country_qita_bg))
            emitter.onNext(data)
            emitter.onComplete()
        }.subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe { data -> getUIView().notifyData(data) }

    }

    override fun onViewCreated(arguments: Bundle?, savedInstanceState: Bundle?) {
        super.onViewCreated(arguments, savedInstanceState)
        initData()
    }

    public fun updateCountry() {
        // No result is observed and errors are turned into ErrorReturnFunction's value, so callers
        // learn nothing about success or failure.
        HttpManager.getInstance().getRetrofit(SettingApi::class.java).create(SettingApi::class.java).updateChooseCountry()
                .subscribeOn(Schedulers.io())
                .onErrorReturn(ErrorReturnFunction()).subscribe()
    }
}

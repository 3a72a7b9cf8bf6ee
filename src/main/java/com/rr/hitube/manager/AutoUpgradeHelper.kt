/*
 * Checks the server for a newer build and either offers an already downloaded APK or downloads a
 * new one before prompting. upgrade() fetches the info and stores it in the upgrade field, which
 * isNeedUpgrade, isExist, startDown and isNeedTip all read, so it must be set before any of them
 * runs. If the APK for that version code is already in the download folder, a tip dialog may open.
 * Otherwise the folder is cleared and, for silent upgrades on Wi-Fi, the APK is downloaded and the
 * dialog opens when it finishes. The shared downloading flag stops a new check while a download is
 * running.
 */
package com.rr.hitube.manager

import android.annotation.SuppressLint
import android.content.Intent
import android.util.Log
import com.rr.biz.common.interactor.observer.UpdateUIObserver
import com.rr.biz.common.util.ActivityUtil
import com.rr.biz.common.util.ChannelUtil
import com.rr.biz.common.util.DateUtil
import com.rr.biz.common.util.NetworkUtils
import com.rr.biz.common.util.SharedPreferencesUtil
import com.rr.biz.download.DownloadListener
import com.rr.biz.local.bean.DownloadBean
import com.rr.biz.local.manager.DownloadManager
import com.rr.core.appcontext.AppContextProvider
import com.rr.core.appcontext.AppFileStorage
import com.rr.core.network.HttpManager
import com.rr.hitube.api.DownloadApi
import com.rr.hitube.model.Upgrade
import com.rr.hitube.response.UpgradeResponse
import com.rr.hitube.ui.dialog.UpgradeTipDialog
import com.rr.hitube.util.DownloadUtil
import io.reactivex.schedulers.Schedulers
import java.io.File

class AutoUpgradeHelper {

    /**
     * isExist or startDown fills in its path, and the dialog Intent then receives it.
     */
    internal var upgrade: Upgrade? = null

    /**
     * Removes every file in the apk folder, so the folder never holds more than the newest
     * download.
     */
    private fun deleteFile() {
        val file = File(AppFileStorage.getDownloadPath() + "/apk/")
        if (!file.exists()) return
        val files = file.listFiles()

        if (files.isEmpty()) return

        for (value in files) {
            if (value.exists()) {
                value.delete()
            }
        }
    }

    private fun downApk() {
        deleteFile()
        // Non-silent upgrades, or silent ones off Wi-Fi, still clear the folder but download
        // nothing.
        if (upgrade != null && upgrade!!.isSilence) {
            val appContextProvider = AppContextProvider.getInstance()
            if (NetworkUtils.isWifiNetwork(appContextProvider.context)) {
                startDown()
            }
        }
    }

    private fun isExist(): Boolean {
        val file = File(AppFileStorage.getDownloadPath() + "/apk/")
        if (!file.exists()) return false
        val files = file.listFiles()
        if (files.isEmpty()) return false

        for (value in files) {
            if (value.exists()) {
                // For example, if the first stored APK reports code 42 and the server also sends
                // 42, its path is recorded and the download is skipped.
                val code = ChannelUtil.getVersionCodeByApk(value.path)
                if (code > 0 && upgrade != null && code == upgrade!!.versionCode) {
                    if (upgrade != null) upgrade!!.path = value.path
                    return true
                }
                // only the first existing file is checked
                break
            }
        }
        return false
    }

    private fun isNeedUpgrade(): Boolean {
        val code = upgrade?.versionCode
        // This is true only when the server's code is strictly higher, for example 12 against an
        // installed 11. A null upgrade or an equal code gives false.
        return if (code != null && code > ChannelUtil.getVersionCode()) {
            true
        } else false
    }

    @SuppressLint("CheckResult")
    fun upgrade() {
        // The flag is static, so it blocks checks from every instance until a listener callback
        // resets it.
        if (downloading) return
        val downloadApi = HttpManager.getInstance().getRetrofit(DownloadApi::class.java).create(DownloadApi::class.java)
        downloadApi.autoUpgrade()
            .subscribeOn(Schedulers.io())
            .map { it.data }
            .subscribeWith(object : UpdateUIObserver<UpgradeResponse>(null, false, false) {

                override fun onNext(response: UpgradeResponse) {
                    super.onNext(response)
                    upgrade = response.androidVersionView
                    if (isNeedUpgrade()) {
                        if (isExist()) {
                            // A matching APK already exists, and isNeedTip decides whether this
                            // check shows the dialog.
                            if (isNeedTip()) {
                                val intent = Intent(ActivityUtil.getCurrentActivity(), UpgradeTipDialog::class.java)
                                intent.putExtra("upgrade", upgrade)
                                ActivityUtil.getCurrentActivity().startActivity(intent)
                            }
                        } else {
                            downApk()
                        }
                    }
                }
            })
    }


    private fun startDown() {
        // The file is named after the current day, so two downloads on the same day write to the
        // same path.
        val path = AppFileStorage.getDownloadPath() +
                "/apk/" + DateUtil.getTimeRounding(System.currentTimeMillis(), "yyyy-MM-dd") + ".apk"
        if (upgrade != null) upgrade!!.path = path
        downloading = true
        val downloadBean = DownloadBean.Builder()
            .setDownloadUrl(upgrade?.url)
            .setExt(upgrade?.versionNo)
            .setType(5)
            .setDownloadId(upgrade?.url?.hashCode().toString())
            .setSavePath(path)
            .build()

        DownloadUtil.addCommonLoad(downloadBean, object : DownloadListener() {
            override fun onError(id: String?, e: Throwable?) {
                super.onError(id, e)
                downloading = false
                Log.e("AutoHelper", "error")
            }

            override fun onSuccess(id: String?) {
                super.onSuccess(id)
                downloading = false
                DownloadManager.getInstance().deleteByKey(id)
                Log.e("AutoHelper", "DoneAndDelete")
                ActivityUtil.getCurrentActivity().runOnUiThread {
                    val intent = Intent(ActivityUtil.getCurrentActivity(), UpgradeTipDialog::class.java)
                    intent.putExtra("upgrade", upgrade)
                    ActivityUtil.getCurrentActivity().startActivity(intent)
                }
            }
        })
    }

    fun isNeedTip(): Boolean {
        val count = SharedPreferencesUtil.getTipCount()
        // A stored count below 5 with a non-forced upgrade is incremented and returns false. For
        // example, count 4 is saved as 5, the next call resets it to 0 and shows the dialog, so
        // only every sixth call shows it. Forced upgrades always show and reset.
        if (count < 5) {
            if (upgrade == null || !upgrade!!.isForce) {
                SharedPreferencesUtil.saveTipCount(count + 1)
                return false
            }
        }
        SharedPreferencesUtil.saveTipCount(0)
        return true
    }

    companion object {
        var downloading = false
    }
}

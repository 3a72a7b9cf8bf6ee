/*
 * Builds download jobs for YouTube videos, Instagram posts and SoundCloud tracks, and holds the
 * checks that gate a download. Each entry point turns a source model into a DownloadBean through
 * its Builder and picks a save path under AppFileStorage.getDownloadPath(). It then submits the
 * bean to DownloadVideoManager and toasts on the result. The Instagram and SoundCloud paths run
 * the storage permission and network checks themselves, while isDownload holds a fuller chain of
 * checks for YouTube callers. Related videos can also be gathered into a pending list, persisted
 * through SnapDownloadManager and held by AddDownloadListViewHolder, and downloadYouTubeList
 * submits that list and then clears it.
 */
package com.rr.hitube.util

import android.Manifest
import android.app.Activity
import android.support.v4.app.ActivityCompat
import android.view.View

import com.rr.biz.common.util.DialogParam
import com.rr.biz.common.util.StringUtil
import com.rr.biz.common.util.ToastUtil
import com.rr.biz.download.DownloadListener
import com.rr.biz.download.DownloadTask
import com.rr.biz.download.DownloadVideoManager
import com.rr.biz.local.bean.DownloadBean
import com.rr.biz.local.bean.SnapDownloadBean
import com.rr.biz.local.manager.DownloadManager
import com.rr.biz.local.manager.SnapDownloadManager
import com.rr.core.appcontext.AppFileStorage
import com.rr.core.utils.MD5Util
import com.rr.core.utils.NetworkUtils
import com.rr.core.utils.PermissionUtil
import com.rr.hitube.R
import com.rr.hitube.model.DetailModel
import com.rr.hitube.model.InsDownloadModel
import com.rr.hitube.model.SoundCloundModel
import com.rr.hitube.ui.presenter.ResolutionPresenter
import com.rr.hitube.ui.viewholder.AddDownloadListViewHolder

object DownloadUtil {

    /**
     * Codes for the resolution choice; they are stored on a DownloadBean through setResolution and
     * turned into labels by getDownloadResolution.
     */
    const val RESOLUTION_720P = 0
    const val RESOLUTION_480P = 1
    const val RESOLUTION_360P = 2
    const val RESOLUTION_1080P = 3

    /**
     * Any code outside the four constants falls back to the 720P label, the same as code 0; for
     * example 3 gives "1080P HD" and 7 gives "720P HD".
     */
    fun getDownloadResolution(resolution: Int): String {
        return when (resolution) {
            RESOLUTION_1080P -> "1080P HD"
            RESOLUTION_720P -> "720P HD"
            RESOLUTION_480P -> "480P"
            RESOLUTION_360P -> "360P"
            else -> "720P HD"
        }
    }

    /**
     * Returns true when the caller may go on, as the negation of PermissionUtil.requestPermission
     * with request code 3302. The toast is shown before the request, and only when storage
     * permission is missing and no rationale will be shown.
     */
    private fun isPremissin(activity: Activity): Boolean {
        // 没有存储权限且系统不再显示说明时，提示用户
        if (!PermissionUtil.checkPermission(Manifest.permission.WRITE_EXTERNAL_STORAGE) && !ActivityCompat.shouldShowRequestPermissionRationale(activity, Manifest.permission.WRITE_EXTERNAL_STORAGE)) {
            ToastUtil.showToast(R.string.text_permission_no)
        }
        return !PermissionUtil.requestPermission(activity, Manifest.permission.WRITE_EXTERNAL_STORAGE, 3302)
    }

    private fun toFileName(name: String?): String {
        // Turns path separators and NUL into underscores so the name stays a single path segment;
        // a null name becomes the text "null" through Kotlin's nullable toString.
        return name.toString().replace('/', '_').replace('\\', '_').replace('\u0000', '_')
    }

    fun addCommonLoad(downloadBean: DownloadBean, downloadListener: DownloadListener) {
        DownloadTask(downloadBean, downloadListener).execute()
    }

    /**
     * Checks run in this order: an existing DownloadManager record for id, storage permission, any
     * network, then Wi-Fi. The first failure stops with false, and a null id skips the record
     * check, so true comes back only on Wi-Fi.
     */
    fun isDownload(activity: Activity, id: String?, back: DownloadDialogCallBack?): Boolean {
        val download = if (id == null) { null } else {
        DownloadManager.getInstance().load(id) }
        if (download != null) {
            ToastUtil.showToast(StringUtil.getString(R.string.add_download_exists))
            return false
        }
        if (!isPremissin(activity)) {
            return false
        }
        if (!NetworkUtils.isNetworkAvailable()) {
            ToastUtil.showToast(StringUtil.getString(R.string.download_not_network))
            return false
        }
        // On mobile data it still returns false, but it shows a dialog whose buttons report the
        // choice through back. Confirm calls onClick(false) and cancel calls onClick(true), so the
        // caller can add the task started or paused.
        if (!NetworkUtils.isWiFiActive()) {
            DialogParam.createBuilder(activity)
                    .setName(StringUtil.getString(R.string.download_mobile_network))
                    .setCancelLabel(StringUtil.getString(R.string.cancel))
                    .setConfirmLabel(StringUtil.getString(R.string.carry_on))
                    .setConfirmLabelTextColor(R.color.color_FF9600)
                    .setConfirmListener(object : View.OnClickListener {
                        override fun onClick(v: View) {
                            back?.onClick(false)
                        }
                    })
                    .setCancelListener(object : View.OnClickListener {
                        override fun onClick(v: View) {
                            back?.onClick(true)
                        }
                    })
                    .show()
            return false
        }
        return true
    }

    fun downloadYouTube(detailModel: DetailModel, resolution: Int, isPause: Boolean) {
        // Type 1 with the YouTube flag. The save path joins the sanitized video id with the MD5 of
        // the name and has no extension, so id abc and name X give .../video/abc followed by
        // MD5(X).
        val bean = DownloadBean.Builder()
                .setType(1)
                .setDownloadId(detailModel.videoId)
                .setName(detailModel.name)
                .setDowloadWidth(detailModel.getDowloadWidth())
                .isYouTube()
                .setResolution(resolution)
                .setSavePath(AppFileStorage.getDownloadPath() + "/video/" + toFileName(detailModel.videoId) + MD5Util.getMD5String(detailModel.name))
                .setDurationString(StringUtil.conversionTime(detailModel.duration))
                .setDownloadDate(System.currentTimeMillis())
                .setThumbnail(detailModel.cover)
        // The success toast appears only when the manager accepts the task; a false result shows
        // nothing here.
        if (DownloadVideoManager.getInstance().createTask(bean.build(), isPause)) {
            ToastUtil.showToast(StringUtil.getString(R.string.add_download_success))
        }
    }

    /**
     * Copies a related video into a pending entry tagged with the current ResolutionPresenter
     * choice. It is persisted only if the view holder's in-memory list accepts it, which keeps the
     * database and that list in step, and the return value tells whether it was added.
     */
    fun addDownloadList(videosBean: DetailModel.RelatedVideosBean): Boolean {
        val bean = SnapDownloadBean()
        bean.downloadId = videosBean.videoId
        bean.name = videosBean.name
        bean.durationString = videosBean.duration
        bean.thumbnail = videosBean.cover
        bean.snapDate = System.currentTimeMillis()
        bean.resolution = ResolutionPresenter.resolution
        if (AddDownloadListViewHolder.addDownloadBean(bean)) {
            SnapDownloadManager.getInstance().insertOrReplace(bean)
            return true
        }
        return false
    }

    /**
     * 加入下载列表
     */
    fun downloadYouTubeList(downloadBeans: List<SnapDownloadBean>?, isPause: Boolean) {
        // Tasks are created before the pending list is cleared in both the database and the view
        // holder, so the beans are submitted before their records are removed.
        DownloadVideoManager.getInstance().createTasks(downloadBeans,isPause)
        // 清空集合
        SnapDownloadManager.getInstance().deleteAll()
        AddDownloadListViewHolder.clearDownloadBeans()
        ToastUtil.showToast(StringUtil.getString(R.string.downloading))
    }

    fun downloadIns(activity: Activity,ins:InsDownloadModel) {
        if (isPremissin(activity)) {
            if (!NetworkUtils.isNetworkAvailable()) {
                ToastUtil.showToast(StringUtil.getString(R.string.download_not_network))
                return
            }
            // Images take priority; videos are used only when there are no images, and then only
            // the first one. With neither, nothing happens and no toast is shown.
            if(ins.imgs.isNotEmpty()){
                var fs = false
                var size = ins.imgs.size
                for (index in 0 until size) {
                    var images = ins.imgs[index]
                    // The name is the user plus the first line of the description; split always
                    // yields at least one part, so index 0 exists.
                    val split = images.desc.split("\n")
                    var name = images.user+split[0]
                    var resultName = name.replace(" ","_")
                    // Names over 50 characters are cut to 47 plus "...", which gives exactly 50; a
                    // 60-character name ends as its first 47 characters followed by the dots.
                    if (resultName.length>50){
                        resultName = resultName.substring(0,47)+"..."
                    }
                    // Images after the first get their index appended, as in name, name(1),
                    // name(2), which also gives each one a different MD5 resource id and file.
                    if (index > 0){
                        resultName = "$resultName($index)"
                    }
                    var bean = DownloadBean.Builder().setType(3)
                            .setName(resultName)
                            .isInstagram()
                            .setResourceId(MD5Util.getMD5String(resultName))
                            .isComposeId()
                            .setDownloadUrl(images.url)
                            .setSavePath(AppFileStorage.getDownloadPath() + "/image/" + toFileName(resultName) + ".JPG")
                            .setDownloadDate(System.currentTimeMillis())
                    if (DownloadVideoManager.getInstance().createTask(bean.build())){
                        fs = true
                    }
                }
                // The whole post gets one toast: success if any image task was accepted, otherwise
                // the exists message.
                if (fs){
                    ToastUtil.showToast(R.string.add_download_success)
                }else{
                    ToastUtil.showToast(R.string.add_download_exists)
                }
            }else if (ins.videos.isNotEmpty()){
                var videos = ins.videos[0]
                val split = videos.desc.split("\n")
                var name = videos.user+split[0]
                var resultName = name.replace(" ","_")
                if (resultName.length>50){
                    resultName = resultName.substring(0,47)+"..."
                }
                // Unlike the image path, the video file is named only by the MD5 of the name, with
                // no extension.
                var bean = DownloadBean.Builder().setType(1)
                        .setName(resultName)
                        .isInstagram()
                        .setResourceId(MD5Util.getMD5String(resultName))
                        .isComposeId()
                        .setThumbnail(videos.poster)
                        .setDownloadUrl(videos.url)
                        .setSavePath(AppFileStorage.getDownloadPath() + "/video/" + MD5Util.getMD5String(resultName))
                        .setDownloadDate(System.currentTimeMillis())
                if (DownloadVideoManager.getInstance().createTask(bean.build())){
                    ToastUtil.showToast(R.string.add_download_success)
                }else{
                    ToastUtil.showToast(R.string.add_download_exists)
                }
            }
        }
    }

    /**
     * isPause is true when the mobile data dialog is cancelled and false when it is confirmed.
     */
    interface DownloadDialogCallBack {
        fun onClick(isPause: Boolean);
    }

    fun downloadSoundCloud(activity: Activity, url: String, s: SoundCloundModel?) {
        if (isPremissin(activity)) {
            if (!NetworkUtils.isNetworkAvailable()) {
                ToastUtil.showToast(StringUtil.getString(R.string.download_not_network))
                return
            }
            // Uses the track artwork when it is non-empty, otherwise the uploader's avatar.
            val picPath = (s?.artwork_url?:null)?.takeIf { it.isNotEmpty() }?:s?.user?.avatar_url
            // The duration is divided by 1000 before formatting, so 245000 becomes 245. The
            // resource id is the track id as text, and the file is the sanitized title with .mp3.
            var bean = DownloadBean.Builder().setType(4)
                    .setName(s?.title?:null)
                    .setDurationString(StringUtil.conversionTime(s!!.duration/1000))
                    .isSoundCloud()
                    .setResourceId(s?.id.toString())
                    .isComposeId()
                    .setDownloadUrl(url)
                    .setThumbnail(picPath)
                    .setSavePath(AppFileStorage.getDownloadPath() + "/music/" + toFileName(s?.title) + ".mp3")
                    .setDownloadDate(System.currentTimeMillis())
            if (DownloadVideoManager.getInstance().createTask(bean.build())){
                ToastUtil.showToast(R.string.add_download_success)
            }else{
                ToastUtil.showToast(R.string.add_download_exists)
            }
        }
    }

}

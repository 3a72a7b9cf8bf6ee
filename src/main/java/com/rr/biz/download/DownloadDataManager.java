package com.rr.biz.download;

import com.rr.biz.download.util.DownloadUtil;
import com.rr.biz.local.bean.DownloadBean;
import com.rr.biz.local.manager.DownloadManager;

import java.util.HashSet;
import java.util.List;
import java.util.Set;

/**
 * Status and records of downloads over the database. The beans it returns are the session's
 * cached instances, so a running task and the list on screen share one object per id.
 */
public class DownloadDataManager implements DownloadStatus {

    private static volatile DownloadDataManager instance;

    /**
     * Ids removed while their task may still be reporting; such reports must not bring the
     * record back.
     */
    private final Set<String> removedIds = new HashSet<>();

    private DownloadDataManager() {
    }

    public static DownloadDataManager getInstance() {
        if (instance == null) {
            synchronized (DownloadDataManager.class) {
                if (instance == null) {
                    instance = new DownloadDataManager();
                }
            }
        }
        return instance;
    }

    /**
     * DOWNLOAD_STATUS_NOTDOWNLOAD when there is no record for the id.
     */
    public synchronized int getStatus(String downloadId) {
        DownloadBean bean = getDownloadBeanByID(downloadId);
        return bean == null ? DOWNLOAD_STATUS_NOTDOWNLOAD : bean.getStatus();
    }

    public synchronized DownloadBean getDownloadBeanByID(String downloadId) {
        return DownloadManager.getInstance().load(downloadId);
    }

    /**
     * Never null; newest first.
     */
    public synchronized List<DownloadBean> getDownloadBeanList() {
        return DownloadManager.getInstance().loadAll();
    }

    /**
     * Stores a new download: waiting (PREPARED) when it is to start now, PAUSE when only saved.
     */
    public synchronized void addNewDownload(DownloadBean bean, boolean save) {
        bean.setStatus(save ? DOWNLOAD_STATUS_PAUSE : DOWNLOAD_STATUS_PREPARED);
        removedIds.remove(bean.getDownloadId());
        DownloadManager.getInstance().insertOrReplace(bean);
    }

    /**
     * Writes the bean's current state, creating the record if needed, unless the download was
     * removed meanwhile.
     */
    public synchronized void updateNewDownload(DownloadBean bean) {
        if (bean == null || bean.getDownloadId() == null) {
            return;
        }
        DownloadManager manager = DownloadManager.getInstance();
        if (removedIds.contains(bean.getDownloadId()) && manager.load(bean.getDownloadId()) == null) {
            return;
        }
        removedIds.remove(bean.getDownloadId());
        manager.insertOrReplace(bean);
    }

    /**
     * Deletes the record and the downloaded file (whole or partial).
     */
    public synchronized void removeDownload(String downloadId) {
        DownloadBean bean = getDownloadBeanByID(downloadId);
        if (bean != null) {
            bean.setStatus(DOWNLOAD_STATUS_NOTDOWNLOAD);
            DownloadUtil.deleteFile(bean.getSavePath());
            DownloadUtil.deleteFile(bean.getSavePath() + ".temp");
        }
        if (downloadId != null) {
            removedIds.add(downloadId);
        }
        DownloadManager.getInstance().deleteByKey(downloadId);
    }

    public synchronized void removeDownloadListByIds(List<String> downloadIds) {
        if (downloadIds == null) {
            return;
        }
        for (String downloadId : downloadIds) {
            if (downloadId != null) {
                removeDownload(downloadId);
            }
        }
    }
}

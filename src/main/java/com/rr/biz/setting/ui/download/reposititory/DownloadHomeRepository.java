/*
 * Keeps one storage size in memory on top of MemoryRepository, read and written directly through
 * its getter and setter.
 */
package com.rr.biz.setting.ui.download.reposititory;

import com.rr.biz.common.ui.repository.MemoryRepository;

public class DownloadHomeRepository extends MemoryRepository {
    private long storageSize;

    public long getStorageSize() {
        return storageSize;
    }

    public void setStorageSize(long storageSize) {
        this.storageSize = storageSize;
    }
}

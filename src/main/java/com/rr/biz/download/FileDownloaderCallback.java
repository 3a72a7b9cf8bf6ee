/*
 * No-op base listener; subclasses override only the download events they need.
 */
package com.rr.biz.download;

public class FileDownloaderCallback {

	public void onProgress(String fileName, long complete, long totalSize, float percent) {
	}

	public void onFinish(String fileName) {
	}

	public void onError(String fileName, Throwable throwable) {
	}
}

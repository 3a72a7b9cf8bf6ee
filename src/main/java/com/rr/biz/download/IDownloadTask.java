/*
 * Contract for a download job that can be started and cancelled.
 */
package com.rr.biz.download;

public interface IDownloadTask {

	void execute();

	void cancel();
}

/*
 * Schedules video downloads so that at most two run at once while the rest wait in a FIFO queue.
 * start, createTask and createTasks persist a DownloadBean and then hand it to addDownloadingList,
 * which either launches a DownloadTask or queues the bean. Each task reports back through
 * downloadListener. The listener relays events to the registered FileDownloaderCallback objects
 * and, on success or error, calls executeNextTask to promote the next queued bean and drop the
 * finished task. The callback list is guarded by lock, while the queue and the running list are
 * guarded by lockDownload.
 */
package com.rr.biz.download;

import com.rr.biz.common.event.BaseEvent;
import com.rr.biz.common.event.EventController;
import com.rr.biz.local.bean.DownloadBean;
import com.rr.biz.local.bean.SnapDownloadBean;
import com.rr.biz.local.manager.DownloadManager;
import com.rr.core.appcontext.AppFileStorage;
import com.rr.core.utils.MD5Util;

import java.util.ArrayList;
import java.util.Collections;
import java.util.LinkedList;
import java.util.List;
import java.util.Queue;

public class DownloadVideoManager implements DownloadStatus {

	/**
	 * Cap on concurrently running tasks; addDownloadingList queues anything beyond it, so a third
	 * start waits until one of the two running tasks ends.
	 */
	private int mMaxDownloadingCount = 2;

	/**
	 * Plain LinkedList, so every access goes through lockDownload; it holds beans that were
	 * started while the running list was full.
	 */
	private Queue<DownloadBean> mWaitQueue;

	/**
	 * Wrapped in a synchronized list, but iteration still relies on lockDownload, since the
	 * wrapper's own lock does not cover a for-each loop.
	 */
	private List<DownloadTask> mDownloadingList;

	Object lock = new Object();
	Object lockDownload = new Object();

	/**
	 * Listeners that receive relayed events; reads and writes happen under lock, and
	 * addFileDownloaderCallback keeps each callback at most once.
	 */
	private ArrayList<FileDownloaderCallback> fileDownloaderCallbacks;

	/**
	 * Shared by every DownloadTask this class creates; callbacks are notified while holding lock,
	 * and the next task is scheduled only after that lock is released, so the listener never holds
	 * both monitors at once.
	 */
	public DownloadListener downloadListener = new DownloadListener() {

		@Override
		public void onError(String downloadId, Throwable e) {
			synchronized (lock) {
				if (fileDownloaderCallbacks.size() > 0) {
					for (FileDownloaderCallback callback : fileDownloaderCallbacks) {
						callback.onError(downloadId, e);
					}
				}
			}
			executeNextTask(downloadId);
		}

		// Progress only fans out to callbacks; it does not change scheduling.
		@Override
		public void onProgressChanged(String downloadId, long current, long total, float percent) {
			synchronized (lock) {
				if (fileDownloaderCallbacks.size() > 0) {
					for (FileDownloaderCallback callback : fileDownloaderCallbacks) {
						callback.onProgress(downloadId, current, total, percent);
					}
				}
			}
		}

		@Override
		public void onSuccess(String downloadId) {
			synchronized (lock) {
				if (fileDownloaderCallbacks.size() > 0) {
					for (FileDownloaderCallback callback : fileDownloaderCallbacks) {
						callback.onFinish(downloadId);

					}
				}
			}
			executeNextTask(downloadId);
		}
	};

	private static volatile DownloadVideoManager instance;
	DownloadDataManager dataManager = DownloadDataManager.getInstance();

	private DownloadVideoManager() {
		this.mWaitQueue = new LinkedList<>();
		this.fileDownloaderCallbacks = new ArrayList<>();
		this.mDownloadingList = Collections.synchronizedList(new ArrayList<DownloadTask>());
	}

	/**
	 * Double-checked locking; the volatile field makes the fully built instance visible to other
	 * threads.
	 */
	public static DownloadVideoManager getInstance() {
		if (instance == null) {
			synchronized (DownloadVideoManager.class) {
				if (instance == null) {
					instance = new DownloadVideoManager();
				}
			}
		}
		return instance;
	}

	/**
	 * Caller must hold lockDownload. When the running list is full, the bean is queued unless an
	 * equal bean is already waiting; otherwise a task starts immediately.
	 */
	private void addDownloadingList(DownloadBean bean) {
		if (mDownloadingList.size() >= mMaxDownloadingCount) {
			if (!mWaitQueue.contains(bean)) {
				mWaitQueue.offer(bean);
			}
		} else {
			DownloadTask downloadTask = new DownloadTask(bean, downloadListener);
			mDownloadingList.add(downloadTask);
			downloadTask.execute();
		}
	}

	/**
	 * Only stores or replaces the record; nothing is scheduled.
	 */
	public void addDownloadBean(DownloadBean downloadBeans){
		DownloadManager.getInstance().insertOrReplace(downloadBeans);
	}

	/**
	 * Runs when a task ends or is paused. It starts the head of the queue without checking the
	 * cap, because the task matching downloadId is then taken out of the running list by comparing
	 * each task with the id string.
	 */
	private void executeNextTask(String downloadId) {
		synchronized (lockDownload) {
			DownloadBean bean = mWaitQueue.poll();
			if (bean != null) {
				DownloadTask task = new DownloadTask(bean, downloadListener);
				mDownloadingList.add(task);
				task.execute();
			}
			for (DownloadTask downloadTask : mDownloadingList) {
				if (downloadTask.equals(downloadId)) {
					mDownloadingList.remove(downloadTask);
					// Iteration stops right after the removal, since continuing over the modified
					// list would throw ConcurrentModificationException.
					break;
				}
			}
		}
	}

	public void addFileDownloaderCallback(FileDownloaderCallback callback) {
		synchronized (lock) {
			if (!fileDownloaderCallbacks.contains(callback)) {
				fileDownloaderCallbacks.add(callback);
			}
		}
	}

	public void rmoveFileDownloaderCallback(FileDownloaderCallback callback) {
		synchronized (lock) {
			fileDownloaderCallbacks.remove(callback);
		}
	}

	//下载
	public void start(DownloadBean bean) {
		// Marks the bean prepared and saves it before scheduling, so the stored status is set even
		// when the bean only joins the queue.
		synchronized (lockDownload) {
			bean.setStatus(DOWNLOAD_STATUS_PREPARED);
			DownloadManager.getInstance().insertOrReplace(bean);
			addDownloadingList(bean);
		}
	}


	//暂停
	public void pause(DownloadBean bean) {
		// A running task is paused and its slot handed to the next queued bean; a bean that was
		// only waiting is taken out of the queue instead. Either way, the stored record is
		// reloaded by id and saved as paused.
		synchronized (lockDownload) {
			boolean flag = false;
			for (DownloadTask downloadTask : mDownloadingList) {
				if (downloadTask.equals(bean.getDownloadId())) {
					downloadTask.pause();
					flag = true;
					executeNextTask(bean.getDownloadId());
					// executeNextTask has just removed this task from mDownloadingList, so the
					// loop must end here.
					break;
				}
			}
			if (!flag) {
				//从等待队列移除（防止处于等待队列的任务没被暂停）
				for (DownloadBean downloadBean : mWaitQueue) {
					if (downloadBean.equals(bean.getDownloadId())) {
						mWaitQueue.remove(downloadBean);
						break;
					}
				}
			}

			DownloadBean downloadBeanByID = dataManager.getDownloadBeanByID(bean.getDownloadId());
			downloadBeanByID.setStatus(DOWNLOAD_STATUS_PAUSE);
			dataManager.updateNewDownload(downloadBeanByID);
		}

	}

	public void allPause() {
		// Pauses every running task and empties both collections; only the queued beans get their
		// stored status set to paused here.
		synchronized (lockDownload) {
			for (DownloadTask downloadTask : mDownloadingList) {
				downloadTask.pause();
			}
			mDownloadingList.clear();
			for (DownloadBean downloadBean : mWaitQueue) {
				downloadBean = dataManager.getDownloadBeanByID(downloadBean.getDownloadId());
				downloadBean.setStatus(DOWNLOAD_STATUS_PAUSE);
				dataManager.updateNewDownload(downloadBean);
			}
			mWaitQueue.clear();
		}
	}

	//删除
	public void remove(DownloadBean bean) {
		// Checks the wait queue first; only if the bean is not queued is a matching running task
		// paused and replaced by the next queued bean. The stored record is deleted in every case,
		// even when neither collection held it.
		synchronized (lockDownload) {
			boolean flag = false;
			for (DownloadBean downloadBean : mWaitQueue) {
				if (downloadBean.equals(bean.getDownloadId())) {
					flag = true;
					mWaitQueue.remove(downloadBean);
					break;
				}
			}
			if (!flag) {
				for (DownloadTask downloadTask : mDownloadingList) {
					if (downloadTask.equals(bean.getDownloadId())) {
						downloadTask.pause();
						executeNextTask(bean.getDownloadId());
						break;
					}
				}
			}
			dataManager.removeDownload(bean.getDownloadId());
		}
	}

	public boolean createTask(DownloadBean bean) {
		return createTask(bean, false);
	}

	public boolean createTask(DownloadBean bean, boolean save) {
		// Returns false with no side effects when a record with this id already exists. With save
		// true, the bean goes through addNewDownload and the AddDownload event but is not
		// scheduled; with save false, it is also scheduled.
		synchronized (lockDownload) {
			DownloadBean b = DownloadManager.getInstance().load(bean.getDownloadId());
			if (b != null) {
				return false;
			}
			dataManager.addNewDownload(bean, save);
			EventController.postEvent(new BaseEvent("AddDownload"));
			if (!save) {
				addDownloadingList(bean);
			}
		}
		return true;
	}

	/**
	 * Batch form of createTask: stored ids are skipped, each new item becomes a type 1 bean marked
	 * with isYouTube(), and lockDownload is taken only around each scheduling step. The
	 * AddDownload event is posted once after the loop, even when every item was skipped or the
	 * list is empty.
	 */
	public void createTasks(List<SnapDownloadBean> beans, boolean save) {
		for (SnapDownloadBean item : beans) {
			DownloadBean b = DownloadManager.getInstance().load(item.getDownloadId());
			if (b != null) {
				continue;
			}
			// The save path joins the download directory, /video/, the id and the MD5 of the name,
			// so items with the same id but different names get different paths.
			DownloadBean bean = new DownloadBean.Builder().setType(1)
					.setDownloadId(item.getDownloadId())
					.setName(item.getName())
					.isYouTube()
					.setSavePath(AppFileStorage.getDownloadPath() + "/video/" + item.getDownloadId() + MD5Util.getMD5String(item.getName()))
					.setResolution(item.getResolution())
					.setDurationString(item.getDurationString())
					.setDownloadDate(System.currentTimeMillis())
					.setThumbnail(item.getThumbnail()).build();
			dataManager.addNewDownload(bean, save);
			if (!save) {
				synchronized (lockDownload) {
					addDownloadingList(bean);
				}
			}
		}
		EventController.postEvent(new BaseEvent("AddDownload"));
	}

	/**
	 * createTask treats a null result from this lookup as no existing record.
	 */
	public DownloadBean existsBean(String id) {
		return DownloadManager.getInstance().load(id);
	}
}

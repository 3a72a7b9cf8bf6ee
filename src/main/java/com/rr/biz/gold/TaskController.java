/*
 * Drives timed reminders for a reward box and a daily sign-in. readTime fetches the server time
 * and stores the clock offset in HttpProvider. Once the /user/service/login route's callback
 * reports true, it runs countBoxNoticeTime and countSignInTimeTime, and each of these either shows
 * a notice at once or sets a countdown in seconds. startPolling then ticks once a second, posts a
 * PollingEvent, decrements the countdowns and shows the matching notice when one reaches zero.
 * showNotic saves each notice time in preferences, and later checks read those times to avoid
 * repeats.
 */
package com.rr.biz.gold;

import com.rr.biz.common.event.BaseEvent;
import com.rr.biz.common.event.EventController;
import com.rr.biz.common.event.PollingEvent;
import com.rr.biz.common.http.HttpProvider;
import com.rr.biz.common.interactor.observer.UpdateUIObserver;
import com.rr.biz.common.util.SharedPreferencesUtil;
import com.rr.biz.common.util.TimeUtil;
import com.rr.biz.gold.interactor.ReadTime;
import com.rr.core.debug.loger.Log;
import com.rr.core.repository.RepositoryManager;
import com.rr.core.router.Executor;
import com.rr.core.router.Router;
import com.rr.core.utils.DateUtils;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.annotations.NonNull;
import io.reactivex.disposables.Disposable;
import io.reactivex.observers.DisposableObserver;
import io.reactivex.schedulers.Schedulers;

import java.util.concurrent.TimeUnit;

public class TaskController {
	private static volatile TaskController instance;
	/**
	 * Countdowns in seconds, decremented once per polling tick; -1 means none is pending, and a
	 * notice fires on the tick that brings a value to 0.
	 */
	private int boxNoticeTime = -1;
	private int box9NoticeTime = -1;
	private int signInTime = -1;

	public static TaskController init() {
		if (instance == null) {
			synchronized (TaskController.class) {
				if (instance == null) {
					instance = new TaskController();
				}
			}
		}
		return instance;
	}

	/**
	 * Announces that the box can be opened, either when the countdown ends or when it is already
	 * over at check time.
	 */
	private void boxOpen() {
		EventController.postEvent(new BaseEvent("gold/boxopen"));
	}

	private long getTimeZone(long ts) {
		return TimeUtil.getTimeZone(ts);
	}

	// type 2 = box notice, otherwise sign-in notice
	private void showNotic(int type) {
		// Records the notice time before routing, so later checks compare against this moment when
		// deciding whether to notify again.
		if (type == 2) {
			SharedPreferencesUtil.setBoxNoticeTime(System.currentTimeMillis());
		} else {
			SharedPreferencesUtil.setSignInNoticeTime(System.currentTimeMillis());
		}
		Router.getInstance().buildExecutor("/notice/service/shownotice")
				.putObjParam(type)
				.notTransParam()
				.excute();
	}

	/**
	 * 检查宝箱
	 */
	public void countBoxNoticeTime(long timeServer) {

		// 宝箱时间
		long time = SharedPreferencesUtil.getOpenBoxTime();
		// 计算间隔
		long interval = (timeServer - time) / 1000;
		// 在4小时的情况下显示倒计时
		if (interval < GoldConstants.TIME_INTERVAL) {
			// Both times are in milliseconds; e.g. opening 1 h before the server time gives an
			// interval of 3,600 s, so the countdown becomes 14,400 - 3,600 = 10,800 s.
			boxNoticeTime = (int) (GoldConstants.TIME_INTERVAL - interval);
		} else {
			// Setting 0 rather than a positive value means the next tick moves it to -1 without a
			// second boxOpen.
			boxNoticeTime = 0;
			boxOpen();

			// 检查创建标志
			long flag = SharedPreferencesUtil.getBoxNoticeTime();
			// 通知创建时间，比宝箱开奖时间早，并且没有显示过通知，则直接显示
			boolean hasShow = false;
			long currTime = System.currentTimeMillis();
			// Point 21 hours after what getTimeZone returns for now, in milliseconds.
			long time9zone = getTimeZone(currTime) + GoldConstants.TIME_9_HOUR;
			// Notify now when the last box notice predates the open time and more than four hours
			// have passed on the local clock since opening.
			if (flag <= time && (currTime - time) / 1000 > GoldConstants.TIME_INTERVAL) {
				hasShow = true;
				showNotic(2);
			}

			// 计算到9点的时间
			long intervalTo9 = (time9zone - currTime) / 1000;
			// Before that point, count down to it in seconds; after it, notify only if no notice
			// went out just now and the last one was more than an hour before the point.
			if (intervalTo9 > 0) {
				box9NoticeTime = (int) intervalTo9;
			} else {
				// 距离9点的时间，并且没有显示过通知，则直接显示
				if (!hasShow) {
					if (time9zone - flag > 1000 * 60 * 60) {
						showNotic(2);
					}
				}
			}
		}
	}

	/**
	 * Does nothing when the tips preference is off or a sign-in is recorded for today.
	 */
	public void countSignInTimeTime() {
		if (!SharedPreferencesUtil.getSignInTips()) {
			Log.d("no SignInTips");
			return;
		}
		//检查签到
		long signInTime = SharedPreferencesUtil.getSignInTime();
		// 检查时间
		if (!DateUtils.isToday(signInTime)) {

			long currTime = System.currentTimeMillis();
			// Seconds until 20 hours after getTimeZone(now); e.g. being 2 hours before that point
			// gives 7,200, which becomes the countdown.
			long interval = ((getTimeZone(currTime) + GoldConstants.TIME_8_HOUR - currTime)) / 1000;
			if (interval > 0) {
				Log.d("today is SignIn");
				this.signInTime = (int) interval;
			} else {
				// Past that point, notify at most once per day, keyed on the stored sign-in notice
				// time.
				if (!DateUtils.isToday(SharedPreferencesUtil.getSignInNoticeTime())) {
					showNotic(1);
				} else {
					Log.d("today is SignIn");
				}
			}
		} else {
			Log.d("today is SignIn");
		}
	}

	/**
	 * 获取服务器时间
	 */
	public void readTime() {
		ReadTime readTime = new ReadTime(RepositoryManager.create(null), Schedulers.io(), AndroidSchedulers.mainThread());
		//noinspection unchecked
		readTime.buildUseCaseObservable(null).subscribeOn(Schedulers.io())
				.observeOn(AndroidSchedulers.mainThread())
				.subscribeWith(new UpdateUIObserver<Long>(null) {
					@Override
					protected boolean isShowToast() {
						return false;
					}

					@Override
					public void onNext(Long timeServer) {
						// 记录远程时间偏差
						HttpProvider.timeDifference = timeServer - System.currentTimeMillis();
						Router.getInstance().buildExecutor("/user/service/login")
								.callback(new Executor.Callback<Boolean>() {

									@Override
									public void onCall(Boolean aBoolean) {
										// Countdowns are computed only when the route's callback
										// reports true; onFail is ignored, leaving them at their
										// previous values.
										if (aBoolean) {
											countBoxNoticeTime(timeServer);
											countSignInTimeTime();

										}

									}

									@Override
									public void onFail(Executor.ExecutionError error) {

									}
								}).excute();
					}

				});
	}

	Disposable disposable;

	public void startPolling() {
		// Disposes any earlier subscription so only one one-second interval runs.
		stopPolling();

		disposable = Observable
				.interval(1, TimeUnit.SECONDS)
				.filter(x -> EventController.hasSubscriberForEvent(BaseEvent.class))
				.observeOn(AndroidSchedulers.mainThread())
				.subscribeWith(new DisposableObserver<Long>() {
					@Override
					public void onComplete() {
					}

					@Override
					public void onError(@NonNull Throwable e) {
					}

					@Override
					public void onNext(@NonNull Long aLong) {
						// 轮询进度指令
						EventController.postEvent(new PollingEvent());
						if (boxNoticeTime >= 0) {
							boxNoticeTime--;
							if (boxNoticeTime == 0) {
								boxOpen();
								// 显示宝箱开奖通知
								showNotic(2);
							}
						}
						// 距离9点的时间，并且没有显示过通知，则直接显示
						if (box9NoticeTime >= 0) {
							box9NoticeTime--;
							// The 21-hour notice fires only when no box countdown is active and
							// the last box notice is more than an hour old.
							if (box9NoticeTime == 0 && boxNoticeTime < 0) {
								long boxInterval = System.currentTimeMillis() - SharedPreferencesUtil.getBoxNoticeTime();
								if (boxInterval > 1000 * 60 * 60) {
									showNotic(2);
								}
							}
						}

						// 签到间隔通知时间
						if (signInTime >= 0) {
							signInTime--;
							if (signInTime == 0) {
								// 今日未签到
								if (!DateUtils.isToday(SharedPreferencesUtil.getSignInTime())) {
									showNotic(1);
								}
							}
						}
					}
				});
	}

	public void stopPolling() {
		// Nulling the field makes repeated calls do nothing.
		if (disposable != null) {
			disposable.dispose();
			disposable = null;
		}
	}
}

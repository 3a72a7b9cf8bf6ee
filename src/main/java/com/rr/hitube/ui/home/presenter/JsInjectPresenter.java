/*
 * Loads the home feed and merges it with category navigation. getPageInfo zips the first page with
 * the user's categories (an empty list when logged out) and the cached recommended categories. It
 * sorts them by descending weight and puts one navigation item at the head of the video list.
 * loadMore pages on with the continuation and itct values that HomeRepository receives from
 * MoreEvent, and loadParams fetches a token page, extracts config values with a script, saves them
 * and then calls getPageInfo. These three share pageInfoDisposable and each disposes it before
 * subscribing, so only the latest of them reaches the view, while showCache renders the stored
 * home page.
 */
package com.rr.hitube.ui.home.presenter;

import android.annotation.SuppressLint;
import android.os.Bundle;
import android.text.TextUtils;
import android.widget.ImageView;

import com.google.gson.reflect.TypeToken;
import com.rr.biz.common.constants.BuriedPointConstants;
import com.rr.biz.common.event.BaseEvent;
import com.rr.biz.common.http.EasyHttpManager;
import com.rr.biz.common.interactor.ErrorReturnFunction;
import com.rr.biz.common.interactor.observer.UpdateUIObserver;
import com.rr.biz.common.ui.presenter.BasePagePresenter;
import com.rr.biz.common.util.SettingSPUtil;
import com.rr.biz.common.util.SharedPreferencesUtil;
import com.rr.biz.common.util.V8Util;
import com.rr.biz.common.util.VersionManagementUtil;
import com.rr.biz.user.api.UserApi;
import com.rr.core.debug.loger.Log;
import com.rr.core.inject.annotation.Repository;
import com.rr.core.inject.annotation.UseCase;
import com.rr.core.utils.GsonUtil;
import com.rr.hitube.common.JsonUtil;
import com.rr.hitube.common.LocalCacheManager;
import com.rr.hitube.event.MoreEvent;
import com.rr.hitube.interactor.GetHomePageInfo;
import com.rr.hitube.interactor.GetSort;
import com.rr.hitube.interactor.GetSortRecommend;
import com.rr.hitube.interactor.GetSpecialList;
import com.rr.hitube.interactor.LoadHomeMore;
import com.rr.hitube.interactor.mapper.RelatedVideoMapper;
import com.rr.hitube.model.DetailModel;
import com.rr.hitube.model.HomeResult;
import com.rr.hitube.model.SortViewModel;
import com.rr.hitube.ui.home.repository.HomeRepository;
import com.rr.hitube.ui.home.view.JsInjectView;
import com.rr.hitube.utils.LoginUtil;

import io.reactivex.Observable;
import io.reactivex.ObservableEmitter;
import io.reactivex.ObservableOnSubscribe;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;

import org.greenrobot.eventbus.Subscribe;
import org.json.JSONObject;

public class JsInjectPresenter extends BasePagePresenter<JsInjectView> implements BuriedPointConstants {
    @Repository
    HomeRepository homeRepository;
    private Disposable disposable;
    private Disposable sortDisposable;
    /**
     * Shared by getPageInfo, loadMore and loadParams; replacing it cancels whichever of them was
     * still running.
     */
    private Disposable pageInfoDisposable;
    @UseCase
    GetHomePageInfo getHomePageInfo;
    @UseCase
    LoadHomeMore loadHomeMore;
    @UseCase
    GetSort getSort;
    @UseCase
    GetSortRecommend getSortRecommend;
    @UseCase
    RelatedVideoMapper relatedVideoMapper;
    @UseCase
    GetSpecialList getSpecialList;


    public void getDetail(ImageView videoItemImag, DetailModel.RelatedVideosBean relatedVideosBean, boolean isRelated) {
    }

    public JsInjectPresenter(JsInjectView uiView) {
        super(uiView);
    }

    private void dispose() {
        if (disposable != null) {
            disposable.dispose();
            disposable = null;
        }
    }

    private void dispageInfo() {
        if (pageInfoDisposable != null) {
            pageInfoDisposable.dispose();
            pageInfoDisposable = null;
        }
    }

    private void dispageSort() {
        if (sortDisposable != null) {
            sortDisposable.dispose();
            sortDisposable = null;
        }
    }

    @Subscribe
    public void BaseEvent(BaseEvent event) {
        // Sign-out clears the categories both in the repository and in the local sort cache before
        // the view is told.
        if (event.getEventType().equals("user/sign_out")) {
            homeRepository.setSortViewModels(null);
            LocalCacheManager.saveSortCache("");
            if (getUIView() != null) {
                getUIView().updateSignOut();
            }
        } else if (event.getEventType().equals("user/login")) {
            getUIView().updateLogin();
        }else if (event.getEventType().equals("skin")) {
            Log.e("skin");
            getUIView().updateDownload();
        }
    }

    public HomeRepository getHomeRepository() {
        return homeRepository;
    }

    @SuppressLint("CheckResult")
    public void getPageInfo() {
        dispageInfo();
        // Both sources run on the io scheduler; when logged out the category source is a single
        // empty list, so zip still emits once with the videos.
        pageInfoDisposable = Observable.zip(getHomePageInfo.buildUseCaseObservable(null)
                .map(homeResult -> relatedVideoMapper.convert(homeResult, true)).subscribeOn(Schedulers.io()), LoginUtil.isLogin() ? getSort.buildUseCaseObservable(null).subscribeOn(Schedulers.io()) : Observable.just(new ArrayList<SortViewModel>()),
                //判断是否登录 获取分类
                (relatedVideosBeans, sortViewModels) -> {
                    // Recommended categories come from the local cache and are appended to the
                    // fetched ones; a null or empty cache adds nothing.
                    List<SortViewModel> navigationReturns1 = GsonUtil.getGson().fromJson(LocalCacheManager.getSortRecommendCache(), new TypeToken<List<SortViewModel>>() {
                    }.getType());
                    //如果获取的分类集合不为空 则添加到分类集合中
                    if (navigationReturns1 != null && navigationReturns1.size() > 0) {
                        sortViewModels.addAll(navigationReturns1);
                    }
                    //是否获取配置
                    if (relatedVideosBeans.size() > 0 && sortViewModels.size() > 0) {
                        //降序排列
                        Collections.sort(sortViewModels, (Comparator<SortViewModel>) (o1, o2) -> {
                            // Descending by weight: weights 1, 5, 3 come out as 5, 3, 1.
                            Integer tvWeight1 = o1.getWeight();
                            return o2.getWeight().compareTo(tvWeight1);
                        });
                        //将分类集合存入Repository
                        homeRepository.setSortViewModels(sortViewModels);
                        //创建Navigation
                        DetailModel.RelatedVideosBean navigators = new DetailModel.RelatedVideosBean();
                        // The navigation item wraps the whole sorted list, which also goes into
                        // the repository; it is built only when videos and categories are both
                        // non-empty, which also keeps get(0) below in range.
                        navigators.setSortViewModels(sortViewModels);
                        navigators.setType(2);
                        //显示分类
                        if (!SharedPreferencesUtil.getHomeIsTips() && VersionManagementUtil.isSkinClose && sortViewModels.size() > 0) {
                            // When the home tip has not been shown and the skin is closed, the
                            // first video and the navigation item get their alternate type values.
                            relatedVideosBeans.get(0).setType(3);
                            navigators.setType(4);
                        }
                        //将分类条目添加到视频条目首个
                        relatedVideosBeans.add(0, navigators);
                    }
                    // With no videos or no categories the list comes back unchanged, without a
                    // navigation item.
                    return relatedVideosBeans;
                }).observeOn(AndroidSchedulers.mainThread()).subscribeWith(new UpdateUIObserver<List<DetailModel.RelatedVideosBean>>(getUIView()) {
            @Override
            public boolean isShowEmpty() {
                //是否不显示空页面
                if (JsInjectPresenter.this.getUIView() != null) {
                    // Follows the view's isHaveData(), and returns false once the view is gone.
                    return JsInjectPresenter.this.getUIView().isHaveData();
                }
                return false;
            }

            @Override
            protected boolean isShowToast() {
                // Errors on this page surface through the refresh state and the null update below
                // rather than a toast.
                return false;
            }

            @Override
            public void onComplete() {
                super.onComplete();
                // Logs whether pageInfoDisposable is already disposed when the stream completes.
                android.util.Log.e("Rxjava2", pageInfoDisposable.isDisposed() ? "是" : "否");

            }

            @Override
            public void onError(Throwable e) {
                super.onError(e);
                //错误时 关闭刷新状态
                if (JsInjectPresenter.this.getUIView() != null) {
                    // Ends the refresh state on any error.
                    JsInjectPresenter.this.getUIView().updateRefresh();
                }
            }

            @Override
            public void onFinalError(Throwable e) {
                // 如果结果为空
                super.onFinalError(e);
                if (JsInjectPresenter.this.getUIView() != null) {
                    JsInjectPresenter.this.getUIView().updateRefresh();
                    // The refresh state is reset and the view receives null as its data.
                    JsInjectPresenter.this.getUIView().updateData(null);
                }
            }

            @Override
            public void onNext(List<DetailModel.RelatedVideosBean> relatedVideosBeans) {
                super.onNext(relatedVideosBeans);
                if (JsInjectPresenter.this.getUIView() != null) {
                    JsInjectPresenter.this.getUIView().updateData(relatedVideosBeans);
                }
            }
        });
        // Recommended categories are fetched only when the app is not restricted and the skin is
        // closed, the special list every time; neither subscription is stored, so onViewDestroyed
        // does not cancel them and their values are not used here.
        if (!SettingSPUtil.isRestricted() && VersionManagementUtil.isSkinClose) {
            getSortRecommend();
        }
        getSpecialList();
    }

    /**
     * 获取推荐分类
     */
    private void getSortRecommend() {
        // onErrorReturn swaps an error for the value from ErrorReturnFunction, so the bare
        // subscribe() does not receive onError.
        getSortRecommend.buildUseCaseObservable(null)
                .onErrorReturn(new ErrorReturnFunction<>())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe();
    }

    /**
     * 获取专题
     */
    private void getSpecialList() {
        // Same pattern as getSortRecommend: errors are replaced, the result is ignored and the
        // subscription is not kept.
        getSpecialList.buildUseCaseObservable(null)
                .onErrorReturn(new ErrorReturnFunction<>())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe();
    }

    @SuppressLint("CheckResult")
    public void loadMore() {
        // Paging needs both tokens; if either is empty the view gets null and no request starts.
        if (TextUtils.isEmpty(homeRepository.getContinuation()) || TextUtils.isEmpty(homeRepository.getItct())) {
            getUIView().updateData(null);
            return;
        }
        //先取消任务
        dispageInfo();
        // Converts with false where the first page uses true; because it shares
        // pageInfoDisposable, a load-more and a refresh cancel each other.
        pageInfoDisposable = loadHomeMore.buildUseCaseObservable(new LoadHomeMore.Param(homeRepository.getContinuation(), homeRepository.getItct()))
                .map(homeResult -> relatedVideoMapper.convert(homeResult, false))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeWith(new UpdateUIObserver<List<DetailModel.RelatedVideosBean>>(getUIView()) {
                    @Override
                    protected boolean isShowToast() {
                        return false;
                    }

                    @Override
                    public void onNext(List<DetailModel.RelatedVideosBean> relatedVideosBeans) {
                        super.onNext(relatedVideosBeans);
                        // Each page goes to updateData, the same call the first page uses.
                        JsInjectPresenter.this.getUIView().updateData(relatedVideosBeans);
                    }
                });
    }

    public void loadParams() {
        dispageInfo();
        pageInfoDisposable = EasyHttpManager.builderRetrofitBuilder().create(UserApi.class).getToken()
                .map(s -> {
                    //解析text
                    String json = V8Util.runJs("index.js", "ytfmt_cfg_run", new V8Util.ObjParams(s));
                    // The script output is parsed as JSON; optString yields an empty string for a
                    // missing key, so all seven values are saved even when absent.
                    JSONObject jsonObject = new JSONObject(json);
                    String token = jsonObject.optString("ID_TOKEN");
                    String session = jsonObject.optString("XSRF_TOKEN");
                    String checkSum = jsonObject.optString("VARIANTS_CHECKSUM");
                    String pageCl = jsonObject.optString("PAGE_CL");
                    String pageLabel = jsonObject.optString("PAGE_BUILD_LABEL");
                    String version = jsonObject.optString("INNERTUBE_CONTEXT_CLIENT_VERSION");
                    String versionName = jsonObject.optString("INNERTUBE_CONTEXT_CLIENT_NAME");
                    // The values are written on the io thread inside map, before the observer sees
                    // the result.
                    SharedPreferencesUtil.saveYoutubeToken(token);
                    SharedPreferencesUtil.saveSessionToken(session);
                    SharedPreferencesUtil.saveYoutuCheckSum(checkSum);
                    SharedPreferencesUtil.savePageLabel(pageLabel);
                    SharedPreferencesUtil.savePageCl(pageCl);
                    SharedPreferencesUtil.saveYoutuVersion(version);
                    SharedPreferencesUtil.saveYoutuVesionName(versionName);
                    // The raw response passes through unchanged; downstream only its arrival
                    // matters.
                    return s;
                }).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribeWith(new UpdateUIObserver<String>(null) {
                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                        // This observer was given no view, so the refresh state is reset by hand
                        // on error.
                        JsInjectPresenter.this.getUIView().updateRefresh();
                    }

                    @Override
                    public void onNext(String s) {
                        super.onNext(s);
                        // getPageInfo starts only after the config values are saved, and it
                        // disposes this subscription when it replaces pageInfoDisposable.
                        getPageInfo();
                    }
                });
    }

    /**
     * 接收秒开
     */
    @Subscribe
    public void onMoreEvent(MoreEvent moreEvent) {
        // The tokens are stored before the view updates so the next loadMore continues from this
        // batch.
        homeRepository.setRecommends(moreEvent.getRecommends());
        homeRepository.setContinuation(moreEvent.getContinuation());
        homeRepository.setItct(moreEvent.getItct());
        if (getUIView() != null) {
            getUIView().updateMoreLoad(moreEvent.getRelatedVideosBeans());
        }
    }

    @Override
    public void onViewCreated(Bundle arguments, Bundle savedInstanceState) {
        super.onViewCreated(arguments, savedInstanceState);
        regist();
    }

    @Override
    public void onViewDestroyed() {
        super.onViewDestroyed();
        unRegist();
        // Only the stored subscriptions are cancelled; showCache and the category and special-list
        // requests run to their end.
        dispose();
        dispageInfo();
    }

    @SuppressLint("CheckResult")
    public void showCache() {
        // With no cache the source neither emits nor completes, so nothing reaches the observer.
        Observable.create(new ObservableOnSubscribe<String>() {
            @Override
            public void subscribe(ObservableEmitter<String> emitter) throws Exception {
                String cache = LocalCacheManager.getHomePageCache();
                if (TextUtils.isEmpty(cache)) {
                    return;
                }
                emitter.onNext(cache);
                emitter.onComplete();
            }
        }).map(s -> {
            // A parse failure is printed and yields null, which is still passed on to the mapper.
            HomeResult homeResult = null;
            try {
                homeResult = JsonUtil.parseJson(s, HomeResult.class);
            } catch (Exception e) {
                e.printStackTrace();
            }
            return homeResult;
        })
                .map(homeResult -> relatedVideoMapper.convert(homeResult, true))
                .map(relatedVideosBeans -> {
                    List<SortViewModel> sortViewModels = null;
                    // Categories come only from caches here: the user's sort cache when logged in,
                    // plus the recommended cache; if any step of the merge throws, the videos are
                    // returned without a navigation item.
                    try {
                        if (LoginUtil.isLogin()) {
                            sortViewModels = GsonUtil.getGson().fromJson(LocalCacheManager.getSortCache(), new TypeToken<List<SortViewModel>>() {
                            }.getType());
                        }
                        List<SortViewModel> navigationReturns1 = GsonUtil.getGson().fromJson(LocalCacheManager.getSortRecommendCache(), new TypeToken<List<SortViewModel>>() {
                        }.getType());
                        if (navigationReturns1 != null && navigationReturns1.size() > 0) {
                            if (sortViewModels == null) {
                                sortViewModels = new ArrayList<>();
                            }
                            sortViewModels.addAll(navigationReturns1);
                        }
                        if (relatedVideosBeans.size() > 0 && sortViewModels.size() > 0) {
                            Collections.sort(sortViewModels, (Comparator<SortViewModel>) (o1, o2) -> {
                                Integer tvWeight1 = o1.getWeight();
                                return o2.getWeight().compareTo(tvWeight1);
                            });
                        }
                        homeRepository.setSortViewModels(sortViewModels);
                        // Unlike getPageInfo, the navigation item is added whenever categories
                        // exist, without first checking that the video list is non-empty.
                        if (sortViewModels != null && sortViewModels.size() > 0) {
                            DetailModel.RelatedVideosBean navigators = new DetailModel.RelatedVideosBean();
                            navigators.setSortViewModels(sortViewModels);
                            navigators.setType(2);
                            //显示分类
                            if (!SharedPreferencesUtil.getHomeIsTips() && VersionManagementUtil.isSkinClose && sortViewModels.size() > 0) {
                                relatedVideosBeans.get(0).setType(3);
                                navigators.setType(4);
                            }
                            //将分类条目添加到视频条目首个
                            relatedVideosBeans.add(0, navigators);
                        }
                    } catch (Exception e) {

                    }
                    return relatedVideosBeans;
                }).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread()).subscribeWith(new UpdateUIObserver<List<DetailModel.RelatedVideosBean>>(getUIView()) {
            @Override
            protected boolean isShowToast() {
                return false;
            }

            @Override
            public void onFinalError(Throwable e) {
                // 如果结果为空
                removeLoading();
                // Overridden without calling super: only the loading indicator is removed and the
                // view gets null.
                if (JsInjectPresenter.this.getUIView() != null) {
                    JsInjectPresenter.this.getUIView().updateData(null);
                }
            }

            @Override
            public void onNext(List<DetailModel.RelatedVideosBean> relatedVideosBeans) {
                // Cached items go to updateMoreLoad only while the view's isHaveData() returns
                // true; otherwise they are dropped.
                super.onNext(relatedVideosBeans);
                // The cache fills only an empty list and leaves the replace flag to the fresh page.
                if (JsInjectPresenter.this.getUIView() != null && JsInjectPresenter.this.getUIView().isHaveData()) {
                    JsInjectPresenter.this.getUIView().updateMoreLoad(relatedVideosBeans);
                }
            }
        });
    }

}

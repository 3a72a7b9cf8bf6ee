/*
 * Runs one download list tab: it loads saved downloads on a background thread, keeps only those
 * matching the tab type, adds a tips row and stores the result in the repository for the view.
 * Repository type 0 is the all tab (every bean except types 2 and 5); type 1 shows bean type 4,
 * type 2 shows bean type 1 and type 3 shows bean type 3. A download callback registered after each
 * load refreshes single rows on progress, error and finish. Delete, pause and resume post a
 * DownloadEvent so the other tab reloads, and onViewDestroyed drops the callback, the subscription
 * and the event registration.
 */
package com.rr.biz.setting.ui.download.presenter;

import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.support.v4.content.FileProvider;
import android.util.ArrayMap;

import com.rr.biz.common.event.BaseEvent;
import com.rr.biz.common.event.EventController;
import com.rr.biz.common.interactor.observer.UpdateUIObserver;
import com.rr.biz.common.ui.presenter.BasePagePresenter;
import com.rr.biz.common.util.BuriedPointUtil;
import com.rr.biz.common.util.DialogParam;
import com.rr.biz.common.util.SharedPreferencesUtil;
import com.rr.biz.common.util.StringUtil;
import com.rr.biz.common.util.ToastUtil;
import com.rr.biz.download.DownloadDataManager;
import com.rr.biz.download.DownloadVideoManager;
import com.rr.biz.download.FileDownloaderCallback;
import com.rr.biz.local.bean.DownloadBean;
import com.rr.biz.setting.R;
import com.rr.biz.setting.event.DownloadEvent;
import com.rr.biz.setting.ui.download.reposititory.DownloadRepository;
import com.rr.biz.setting.ui.view.DownloadView;
import com.rr.core.debug.loger.Log;
import com.rr.core.inject.annotation.Repository;
import com.rr.core.router.ExecutorRouterMeta;
import com.rr.core.router.Router;
import com.rr.core.utils.OnBackMainThread;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.annotations.NonNull;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.io.File;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.Subscribe;

public class DownloadPresenter extends BasePagePresenter<DownloadView> {
    /**
     * Shared state of the tab: its type, its tips text and the item list that update, the click
     * handlers and readDownloadBeanFromDB all read and change.
     */
    @Repository
    DownloadRepository repository;
    /**
     * All three callbacks funnel into update; only progress also recomputes the speed text, while
     * error and finish just redraw the row.
     */
    private FileDownloaderCallback fileDownloaderCallback=new FileDownloaderCallback() {

        @Override
        public void onProgress(String downloadId, long currentSize, long totalSize,float speed) {
             // The sizes passed in are unused; update reads the current size from the bean held in
             // the list.
             update(downloadId,true);
        }


        @Override
        public void onError(String downloadId, Throwable throwable) {
            Log.e("download" , throwable.getMessage());
            update(downloadId,false);
        }

        @Override
        public void onFinish(String downloadId) {
            update(downloadId,false);
        }
    };

    /**
     * Holds the latest load subscription so onViewDestroyed can cancel it.
     */
    private Disposable disposable;


    public DownloadPresenter(DownloadView uiView) {
        super(uiView);
    }

    public DownloadRepository getDownloadRepository() {
        return repository;
    }

    private void dispose(){
        if(null!=disposable){
            disposable.dispose();
        }
    }

    /**
     * Looks the download up through a probe bean carrying only its id, so a match depends on
     * DownloadBean.equals treating that probe as equal to the stored bean. Ids not in the current
     * list, or a null list, are ignored.
     */
    private void update(String downloadId,boolean isProgress){
        DownloadBean bean = new DownloadBean();
        bean.setDownloadId(downloadId);
        OnBackMainThread.onBackMainThread(()->{
        if(getDownloadRepository().getItemDatas()!=null&&getDownloadRepository().getItemDatas().contains(bean)){
            int index = getDownloadRepository().getItemDatas().indexOf(bean);
            if(isProgress){
                DownloadBean downloadBean = getDownloadRepository().getItemDatas().get(index);
                String downloadSpeed;
                // First progress sample: the speed text is built from 0, and the current size
                // becomes the baseline.
                if(downloadBean.lastSize==0){
                    downloadSpeed = StringUtil.conversionSpeedSize(downloadBean.lastSize);
                    downloadBean.downloadSpeed = downloadSpeed;
                    downloadBean.lastSize = downloadBean.getCurrentSize();

                }else if(downloadBean.getCurrentSize()>downloadBean.lastSize){
                    downloadSpeed = StringUtil.conversionSpeedSize(downloadBean.getCurrentSize()-downloadBean.lastSize);
                    downloadBean.downloadSpeed = downloadSpeed;
                    downloadBean.lastSize = downloadBean.getCurrentSize();
                }

            }
                        // The view may already be gone when the callback fires, so the redraw is
                        // skipped in that case.
                        if(null!=getUIView()){
                            getUIView().updateDownloadText(index);
                        }
        }
            });
    }

    public void onDeleteClick(DownloadBean bean){

        // Nothing changes until the user confirms; the bean is then removed from the download
        // manager and from this tab's list.
        DialogParam.createBuilder(getUIView().getAttachActivity())
                .setName(StringUtil.getString(R.string.download_delete_dialog))
                .setCancelLabel(StringUtil.getString(R.string.cancel))
                .setConfirmLabel(StringUtil.getString(R.string.delete))
                .setConfirmLabelTextColor(R.color.color_FF9600)
                .setConfirmListener(view -> {
                    DownloadVideoManager.getInstance().remove(bean);
                    getDownloadRepository().getItemDatas().remove(bean);
                    // On the all tab, a list left with nothing but the viewType 1 header counts as
                    // empty; returning here skips updateMainList after noList.
                    if(repository.getType()==0) {
                        if (getDownloadRepository().getItemDatas().size() == 0) {
                            getUIView().noList();
                            sendEvent(bean);
                            return;
                        } else if (getDownloadRepository().getItemDatas().size() == 1 && getDownloadRepository().getItemDatas().get(0).viewType == 1) {
                            // only the tips header is left
                            getDownloadRepository().getItemDatas().clear();
                            getUIView().noList();
                            sendEvent(bean);
                            return;
                        }
                    } else {
                        // On a type tab only the viewType 2 footer may remain; the list is then
                        // cleared and shown as empty, but control still falls through to the
                        // refresh and the event below.
                        if (getDownloadRepository().getItemDatas().size() == 1 && getDownloadRepository().getItemDatas().get(0).viewType == 2) {
                            // only the footer tips item is left
                            getDownloadRepository().getItemDatas().clear();
                            getUIView().noList();
                        }
                    }
                    getUIView().updateMainList();
                    // On the all tab the empty-list returns above send the event before returning.
                    sendEvent(bean);
                }).show();

    }

    @Subscribe
    public void onDownloadEvent(BaseEvent baseEvent){
        // A generic "AddDownload" event reloads any registered tab, whatever its type.
        if(baseEvent.getEventType().equals("AddDownload")){
            readDownloadBeanFromDB();
        }
    }

    @Subscribe
    public void onDownloadEvent(DownloadEvent downloadEvent){
        // Reloads only when the event names this tab, as chosen by sendEvent.
        if(downloadEvent.getType() ==repository.getType()){
            readDownloadBeanFromDB();
        }
    }

    public void onGoClick(){
        ExecutorRouterMeta routerMeta=null;
        // Type 1 opens the soundcloud service and type 3 the ins service; types 0 and 2 go to the
        // home main tab, with the context and the tab name passed as a map. Every branch sets
        // routerMeta, so the final call has a target.
        switch (repository.getType()){
            case 1:
                BuriedPointUtil.onEvent("sp8tab3c5go");
                routerMeta = Router.getInstance().buildExecutor("/home/service/soundcloud").putObjParam(getStarter().getAttatchContext());
                break;
            case 3:
                BuriedPointUtil.onEvent("sp8tab3c7go");
                routerMeta = Router.getInstance().buildExecutor("/home/service/ins").putObjParam(getStarter().getAttatchContext());
                break;
            default:
                BuriedPointUtil.onEvent("sp8tab3c6go");
                Map<String, Object> map = new ArrayMap<>();
                map.put("context", getStarter().getAttatchContext());
                map.put("tab", "home");
                routerMeta = Router.getInstance().buildExecutor("/home/main/tab").putParams(map);
                break;
        }
        routerMeta.notTransParam().excute();

    }

    public void onPalyerClick(DownloadBean downloadBean){
        File file = new File(downloadBean.getSavePath());
        // A file that no longer exists at the saved path only shows a toast.
        if(!file.exists()){
            ToastUtil.showToast(R.string.text_file_not_exist);
            return;
        }
        Intent intent = new Intent(Intent.ACTION_VIEW);
        Uri uri =null;
        // From API 24 (N) a plain file Uri cannot be handed to another app, so the file is shared
        // through the FileProvider registered under the package name plus ".fileprovider", with a
        // read grant. Older versions take the file Uri directly.
        if(Build.VERSION.SDK_INT>=Build.VERSION_CODES.N){
            intent.setFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
            uri = FileProvider.getUriForFile(getStarter().getAttatchContext(),getStarter().getAttatchContext().getPackageName()+".fileprovider",file);

        }else {
            uri = Uri.fromFile(file);
        }
        String type=null;
        // Bean type 1 opens as video, 4 as audio and 3 as image; any other type leaves type null,
        // and nothing is launched.
        if(downloadBean.getType()==1){
            type="video/*";
        }else if(downloadBean.getType()==4){
            type ="audio/*";
        }else if(downloadBean.getType()==3){
            type ="image/*";
        }

        if(type!=null){
            intent.setDataAndType(uri,type);
            // Starting only when some app resolves the intent avoids an ActivityNotFoundException
            // when no viewer is installed.
            if(intent.resolveActivity(getStarter().getAttatchContext().getPackageManager())!=null){
                getStarter().getAttatchContext().startActivity(intent);
            }
        }
    }

    public void onPauseClick(DownloadBean downloadBean){
        DownloadVideoManager.getInstance().pause(downloadBean);
        // After pausing, the counterpart tab is told to reload so it shows the new state.
        sendEvent(downloadBean);
    }

    public void onResumeClick(DownloadBean downloadBean){
        DownloadVideoManager.getInstance().start(downloadBean);
        sendEvent(downloadBean);
    }

    public void onTipsClick(DownloadBean downloadBean){
        // Records the dismissal; the all tab adds its header only while getDownloadTips returns
        // false, so later loads leave it out.
        SharedPreferencesUtil.saveDownloadTips();
        getDownloadRepository().getItemDatas().remove(downloadBean);
        getUIView().updateMainList();
    }

    // Tells the other download tabs to refresh: the "all" tab notifies the tab of the bean's type,
    // every other tab notifies the "all" tab.
    private void sendEvent(DownloadBean downloadBean){
        // Example: on the all tab, a bean of type 1 posts DownloadEvent(2), which reaches the
        // video tab; bean types 2 and 5 post nothing.
        int t=-1;
        if(repository.getType()==0){
            switch (downloadBean.getType()){
                case 1:
                    t = 2;
                    break;
                case 3:
                    t = 3;
                    break;
                case 4:
                    t = 1;
                    break;
                default:
                    t= -1;
                    break;
            }
        }else{
            t = 0;
        }
        if(t!=-1){
            EventController.postEvent(new DownloadEvent(t));
        }
    }

    @Override
    public void onViewCreated(Bundle arguments, Bundle savedInstanceState) {
        super.onViewCreated(arguments, savedInstanceState);
        regist();
        if(null!=arguments){
            // The type must be set before readDownloadBeanFromDB, which filters on it; without
            // arguments the repository keeps its own default type.
            repository.setType(arguments.getInt("key_param_id"));
            // Type 0 gets no tips text; its header row is built without one.
            if(repository.getType()==3) {
                repository.setTips(getString(R.string.download_title_image_tips));
            } else if(repository.getType()==2){
                repository.setTips(getString(R.string.download_title_video_tips));
            } else if(repository.getType()==1){
                repository.setTips(getString(R.string.download_title_song_tips));
            }
            getUIView().updateEmpty(repository.getType());
        }
        readDownloadBeanFromDB();
    }

    @Override
    public void onViewDestroyed() {
        // Dropping the callback and the subscription stops update and onNext from touching a
        // destroyed view; unRegist ends event delivery.
        super.onViewDestroyed();
        rmoveFileDownloaderCallback();
        dispose();
        unRegist();
    }

    public void readDownloadBeanFromDB() {
        // getDownloadBeanList and the map step both run on the io scheduler.
        disposable = Observable.fromCallable(() -> DownloadDataManager.getInstance().getDownloadBeanList())
                .map(downloadBeans -> {
                    // An empty source list, or no beans matching this tab, reaches the
                    // throw below.
                    if(null!=downloadBeans&&downloadBeans.size()>0){
                        List<DownloadBean> mDatas = new ArrayList<>();
                        // All tab: every bean except types 2 and 5, with the viewType 1 header put
                        // first when the tips were not dismissed and at least one bean remains.
                        if(repository.getType()==0){
                            for (DownloadBean bean:
                                 downloadBeans) {
                                if(bean.getType()==2||bean.getType()==5){
                                    continue;
                                }else{
                                    mDatas.add(bean);
                                }
                            }
                            if(!SharedPreferencesUtil.getDownloadTips()&&mDatas.size()>0){
                                DownloadBean bean = new DownloadBean("");
                                bean.viewType = 1;
                                mDatas.add(0,bean);
                            }
                        }
                        // Each type tab keeps one bean type and appends a viewType 2 footer named
                        // with the tab's tips text, but only if at least one bean matched.
                        if(1==repository.getType()){
                            for (DownloadBean bean:
                                    downloadBeans) {
                                    if (bean.getType() == 4){
                                        mDatas.add(bean);
                                    }
                            }
                            if(mDatas.size()>0){
                                DownloadBean bean = new DownloadBean("");
                                bean.viewType = 2;
                                bean.setName(repository.getTips());
                                mDatas.add(bean);
                            }

                        }
                        if(2==repository.getType()){
                            for (DownloadBean bean:
                                    downloadBeans) {
                                if (bean.getType() == 1){
                                    mDatas.add(bean);
                                }
                            }
                            if(mDatas.size()>0){
                                DownloadBean bean = new DownloadBean("");
                                bean.viewType = 2;
                                bean.setName(repository.getTips());
                                mDatas.add(bean);
                            }

                        }
                        if(3==repository.getType()){
                            for (DownloadBean bean:
                                    downloadBeans) {
                                if (bean.getType() == 3){
                                    mDatas.add(bean);
                                }
                            }
                            if(mDatas.size()>0){
                                DownloadBean bean = new DownloadBean("");
                                bean.viewType = 2;
                                bean.setName(repository.getTips());
                                mDatas.add(bean);
                            }

                        }
                        if(mDatas.size()>0){
                            return mDatas;
                        }
                    }
                    // an empty result goes to onError, which shows the empty page
                    throw  new NullPointerException();
                })
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeWith(new UpdateUIObserver<List<DownloadBean>>(getUIView(),true) {
                    @Override
                    public boolean isShowEmpty() {
                        return getDownloadRepository().getItemDatas().isEmpty();
                    }

                    @Override
                    public void onError(@NonNull Throwable e) {
                        // Any failure, including one from the database read, lands here: the
                        // stored list is emptied, and the view is refreshed and switched to its
                        // empty state.
                        onNoDataError();
                        if(null!=DownloadPresenter.this.getUIView()){
                            getDownloadRepository().getItemDatas().clear();
                            DownloadPresenter.this.getUIView().updateMainList();
                            DownloadPresenter.this.getUIView().noList();
                        }
                    }

                    @Override
                    public void onNext(@NonNull List<DownloadBean> backups) {
                        super.onNext(backups);
                        // The new list replaces the old one before the redraw, so the row indexes
                        // used by update refer to it.
                        getDownloadRepository().setItemDatas(backups);
                        if (null != DownloadPresenter.this.getUIView()) {
                            DownloadPresenter.this.getUIView().updateMainList();
                            // The callback is attached only once a list exists, so progress before
                            // the first successful load is not tracked by this tab.
                            DownloadVideoManager.getInstance().addFileDownloaderCallback(fileDownloaderCallback);
                        }

                    }

                });
    }

    public void rmoveFileDownloaderCallback(){
        // Called from onViewDestroyed; detaching here stops further row updates for this tab.
        DownloadVideoManager.getInstance().rmoveFileDownloaderCallback(fileDownloaderCallback);
    }
}

/*
 * Wraps the base context with the helper's locale. onCreate then initialises the context provider,
 * registers every route path with the Router, creates the database helper and applies the app
 * language. It also starts tracking activities and then launches two init services through the
 * Router. The lifecycle callbacks keep the activity manager's list, the started-activity count and
 * the current activity up to date.
 */
package com.rr.hitube;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.content.res.Configuration;
import android.os.Bundle;

import com.rr.biz.common.ui.helper.LanguageChangeHelper;
import com.rr.biz.common.util.ActivityUtil;
import com.rr.biz.local.DBOpenHelperCreator;
import com.rr.core.appcontext.AppContextProvider;
import com.rr.core.router.Router;
import com.rr.hitube.manager.AppActivityManager;

/**
 * The application: sets up what the modules expect process-wide, then starts the services that
 * nothing else starts.
 */
public class ThorApplication extends Application {

    /** Activities started and not yet stopped; 0 while the app is in the background. */
    public static int activityCount;

    @Override
    protected void attachBaseContext(Context base) {
        // The context is wrapped before super stores it, so resources read through this
        // application use the locale the helper sets.
        super.attachBaseContext(LanguageChangeHelper.setLocal(base));
    }

    @Override
    public void onCreate() {
        super.onCreate();
        AppContextProvider.init(this);
        // Registration comes before the two buildExecutor calls below, whose paths are among those
        // registered here.
        registerRoutes(Router.getInstance());
        new DBOpenHelperCreator().onCreateDBOpenHelper(this);
        // Applies the language to the application object itself, alongside the base-context wrap
        // done in attachBaseContext.
        LanguageChangeHelper.setApplicationLanguage(this);
        // Registered in Application.onCreate, before any activity is created, so every activity
        // passes through these callbacks.
        registerActivityLifecycleCallbacks(new ActivityCallbacks());
        // These services start last, after the database helper, language and activity tracking are
        // in place.
        Router.getInstance().buildExecutor("/datastatistics/service/init").excute();
        Router.getInstance().buildExecutor("/setting/service/downloadinit").excute();
    }

    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
        // Passes configuration changes, such as a new system locale, to the language helper.
        LanguageChangeHelper.onConfigurationChanged(this);
    }

    /** Every {@code @Route} class of the modules (the annotation is not kept at run time). */
    private static void registerRoutes(Router router) {
        // Chained register calls map each path string to an activity, fragment or service class.
        // Paths begin with the owning module (common, datastatistics, gold, home, me, notice,
        // setting, user, web), mostly followed by service or ui, and the list is sorted by path.
        router
                .register("/common/service/tabinit", com.rr.biz.common.provider.GetTabListService.class)
                .register("/common/ui/empty_page", com.rr.biz.common.ui.EmptyPageFragment.class)
                .register("/datastatistics/service/buriedpoint", com.rr.biz.datastatistics.providers.BuriedPointService.class)
                .register("/datastatistics/service/init", com.rr.biz.datastatistics.providers.DataStatisticsInitService.class)
                .register("/datastatistics/service/setuserproperty", com.rr.biz.datastatistics.providers.SetUserPropertyService.class)
                .register("/gold/service/hourreward", com.rr.biz.gold.providers.HourRewardService.class)
                .register("/gold/service/init", com.rr.biz.gold.providers.TaskInitService.class)
                .register("/gold/service/readtime", com.rr.biz.gold.providers.ReadTimeService.class)
                .register("/gold/ui/gold", com.rr.biz.gold.ui.GoldFragment.class)
                .register("/home/main/tab", com.rr.hitube.provider.MainTabService.class)
                .register("/home/service/ins", com.rr.hitube.provider.InsService.class)
                .register("/home/service/skininit", com.rr.hitube.provider.SkinInitService.class)
                .register("/home/service/soundcloud", com.rr.hitube.provider.SoundCloudService.class)
                .register("/home/service/videodownloadurl", com.rr.hitube.provider.VideoDownloadUrlService.class)
                .register("/home/ui/detail", com.rr.hitube.ui.detail.DetailActivity.class)
                .register("/home/ui/home", com.rr.hitube.ui.home.HomeFragment.class)
                .register("/home/ui/jsinject", com.rr.hitube.ui.home.JsInjectFragment.class)
                .register("/home/ui/mainActivity", com.rr.hitube.ui.main.MainActivity.class)
                .register("/me/ui/history", com.rr.hitube.ui.history.HistoryFragment.class)
                .register("/notice/service/noticeinit", com.rr.hitube.notice.providers.NoticeInitService.class)
                .register("/notice/service/noticesignout", com.rr.hitube.notice.providers.NoticeSignOutService.class)
                .register("/notice/service/shownotice", com.rr.hitube.notice.providers.ShowNotifcationService.class)
                .register("/notice/service/token", com.rr.hitube.notice.providers.FcmTokenService.class)
                .register("/setting/service/downloadinit", com.rr.biz.setting.providers.DownloadInitService.class)
                .register("/setting/ui/about", com.rr.biz.setting.ui.AboutFragment.class)
                .register("/setting/ui/country", com.rr.biz.setting.ui.CountryLanguageChooseFragment.class)
                .register("/setting/ui/download", com.rr.biz.setting.ui.download.DownloadFragment.class)
                .register("/setting/ui/downloadhome", com.rr.biz.setting.ui.download.DownHomeFragment.class)
                .register("/setting/ui/feedback", com.rr.biz.setting.ui.FeedbackFragment.class)
                .register("/setting/ui/phone", com.rr.biz.setting.ui.PhoneBindFragment.class)
                .register("/setting/ui/setting", com.rr.biz.setting.ui.SettingFragment.class)
                .register("/setting/ui/share", com.rr.biz.setting.ui.ShareActivity.class)
                .register("/user/service/audit", com.rr.biz.user.providers.AuditService.class)
                .register("/user/service/exchangerateinit", com.rr.biz.user.providers.ExchangeRateInitService.class)
                .register("/user/service/getexchangerate", com.rr.biz.user.providers.GetExchangeRateService.class)
                .register("/user/service/getuseraudit", com.rr.biz.user.providers.GetUserAuditService.class)
                .register("/user/service/login", com.rr.biz.user.providers.LoginService.class)
                .register("/user/service/mineinit", com.rr.biz.user.providers.MineInitService.class)
                .register("/user/service/signout", com.rr.biz.user.providers.SignOutService.class)
                .register("/user/service/token", com.rr.biz.user.providers.UserTokenService.class)
                .register("/user/service/userInfo", com.rr.biz.user.providers.UserInfoService.class)
                .register("/user/service/userid", com.rr.biz.user.providers.UserIdService.class)
                .register("/user/service/userlanguage", com.rr.biz.user.providers.UserLanguageService.class)
                .register("/user/ui/exchange", com.rr.biz.user.ui.exchange.ExchangeInfoFragment.class)
                .register("/user/ui/login", com.rr.biz.user.ui.login.LoginFragment.class)
                .register("/user/ui/me", com.rr.biz.user.ui.me.MeFragment.class)
                .register("/user/ui/mepro", com.rr.biz.user.ui.me.MeFragmentPro.class)
                .register("/user/ui/message", com.rr.biz.user.ui.message.MessageFragment.class)
                .register("/user/ui/messagelist", com.rr.biz.user.ui.message.MessageListFragment.class)
                .register("/user/ui/mypurse", com.rr.biz.user.ui.purse.MyPurseFragment.class)
                .register("/user/ui/purselist", com.rr.biz.user.ui.purse.PurseListFragment.class)
                .register("/web/service/gopage", com.rr.biz.web.providers.GoPageService.class)
                .register("/web/ui/tabweb", com.rr.biz.web.ui.TabWebFragment.class)
                .register("/web/ui/web", com.rr.biz.web.ui.WebViewFragment.class);
    }

    /**
     * Pairs addActivity on create with popActivit on destroy, counts started activities and
     * records the resumed one as current.
     */
    private static class ActivityCallbacks implements ActivityLifecycleCallbacks {
        @Override
        public void onActivityCreated(Activity activity, Bundle savedInstanceState) {
            AppActivityManager.Companion.getInstance().addActivity(activity);
        }

        @Override
        public void onActivityStarted(Activity activity) {
            // The count follows start and stop rather than resume and pause. When A opens B, B
            // starts before A stops, so the count goes 1, 2, 1 and never touches 0. Pressing Home
            // stops B and the count reaches 0.
            activityCount++;
        }

        @Override
        public void onActivityResumed(Activity activity) {
            // Set on every resume and not cleared on pause, so it holds the last resumed activity
            // even while the app is in the background.
            ActivityUtil.setCurrentActivity(activity);
        }

        @Override
        public void onActivityPaused(Activity activity) {
        }

        @Override
        public void onActivityStopped(Activity activity) {
            activityCount--;
        }

        @Override
        public void onActivitySaveInstanceState(Activity activity, Bundle outState) {
        }

        @Override
        public void onActivityDestroyed(Activity activity) {
            // Removes what onActivityCreated added, so the manager drops destroyed activities.
            AppActivityManager.Companion.getInstance().popActivit(activity);
        }
    }
}

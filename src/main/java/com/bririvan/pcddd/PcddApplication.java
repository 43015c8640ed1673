/*
 * Application singleton that, at startup, sets up chat, VirtualCore, NoHttp networking, MobSDK,
 * optional Umeng analytics and Bugly crash reporting, and keeps a list of the app's own activities
 * used as a stack. attachBaseContext starts VirtualCore before onCreate calls its initialize. The
 * lifecycle callbacks registered in onCreate add an activity when it is created and remove it when
 * destroyed; they also bring the logged-in user back from saved instance state.
 * finishAllActivities, finishActivitiesAbove, getTopActivity and findActivity all read that list,
 * which is in creation order, oldest first.
 */
package com.bririvan.pcddd;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.content.pm.ActivityInfo;
import android.content.res.Resources;
import android.os.Build;
import android.os.Bundle;
import android.support.multidex.MultiDexApplication;
import android.view.WindowManager;

import com.bririvan.pcddd.api.AccessTokenHolder;
import com.bririvan.pcddd.api.UserApi;
import com.bririvan.pcddd.bean.User;
import com.bririvan.pcddd.config.AppConfig;
import com.bririvan.pcddd.ui.activity.MainActivity;
import com.bririvan.pcddd.ui.activity.SplashActivity;
import com.bririvan.pcddd.ui.activity.account.SelectAccountActivity;
import com.bririvan.pcddd.ui.activity.main.SelfInfoActivity;
import com.bririvan.pcddd.ui.activity.util.CustomServiceConnector;
import com.bririvan.pcddd.ui.widget.ActivityOverlay;
import com.bririvan.pcddd.util.AppInfo;
import com.bririvan.pcddd.util.Logger;
import com.bririvan.pcddd.util.MetaDataUtil;
import com.bririvan.pcddd.util.StringUtils;
import com.bririvan.service.ChatService;
import com.bririvan.service.ServiceInfo;
import com.lody.virtual.client.core.VirtualCore;
import com.lody.virtual.client.stub.VASettings;
import com.mob.MobSDK;
import com.umeng.commonsdk.UMConfigure;
import com.yanzhenjie.nohttp.NoHttp;

import java.util.ArrayList;

public class PcddApplication extends MultiDexApplication implements ChatService.ChatServiceListener {

    /**
     * Set in onCreate; getInstance returns null before that, and the storage classes use it for
     * their Context.
     */
    private static PcddApplication instance;

    /**
     * True only when the "umeng_appkey" meta-data is non-empty and not the text "null", in either
     * case.
     */
    public boolean umengEnabled;

    private Resources cachedResources;

    /**
     * Keeps the first Resources object from super and returns that same object on every later
     * call.
     */
    @Override
    public Resources getResources() {
        if (cachedResources == null) {
            cachedResources = super.getResources();
        }
        return cachedResources;
    }

    /**
     * Index 0 is the oldest tracked activity and the last element is the top one.
     */
    private ArrayList<Activity> activityStack = new ArrayList<>();

    public static PcddApplication getInstance() {
        return instance;
    }

    @Override
    public void onCreate() {
        super.onCreate();

        // Assigned before any other setup so code reached during startup can already call
        // getInstance.
        instance = this;


        ServiceInfo serviceInfo = new ServiceInfo();
        serviceInfo.setNickname("YOUR_APP_KEY");
        serviceInfo.setAvatarUrl("YOUR_APP_NAME");
        serviceInfo.setPhone("YOUR_TENANT_ID");
        serviceInfo.setRemark("YOUR_IM_SERVICE_ID");
        serviceInfo.setEmail("YOUR_PROJECT_ID");
        // The online flag follows AppConfig.debugMode.
        serviceInfo.setOnline(AppConfig.debugMode);

        // The listener registered next makes ChatService call clearUiCache on this object.
        ChatService.getInstance().init(this, serviceInfo);
        ChatService.getInstance().addListener(this);

        VirtualCore.get().initialize(new VirtualCore.VirtualInitializer() {

            @Override
            public void onMainProcess() {

            }

            @Override
            public void onVirtualProcess() {
            }

            @Override
            public void onServerProcess() {
            }
        });

        // Registered in onCreate, before any activity is created, so every tracked activity passes
        // through onActivityCreated.
        registerActivityLifecycleCallbacks(lifecycleCallbacks);

        // Nohttp
        com.yanzhenjie.nohttp.Logger.setDebug(AppConfig.debugMode);
        com.yanzhenjie.nohttp.Logger.setTag("NoHttp--->");
        // 两项超时均为 15 秒
        NoHttp.Config configuration = new NoHttp.Config();
        // Both values are in milliseconds, 15000 ms being 15 seconds.
        configuration.setConnectTimeout(15000);
        configuration.setReadTimeout(15000);
        // A failure here is only printed, so the rest of startup still runs.
        try {
            NoHttp.initialize(this, configuration);
        } catch (Exception e) {
            e.printStackTrace();
        }

        // 初始化MobSDK
        MobSDK.init(getApplicationContext(), "YOUR_MOB_APP_KEY", "YOUR_MOB_APP_SECRET");

        String umengKey = MetaDataUtil.getMetaData(this, "umeng_appkey");
        if (!StringUtils.isEmpty(umengKey) && !umengKey.equalsIgnoreCase("null")) {
            umengEnabled = true;

            // 初始化umeng统计
            UMConfigure.init(this, umengKey, AppInfo.getAppId(), UMConfigure.DEVICE_TYPE_PHONE, null);
            UMConfigure.setLogEnabled(AppConfig.debugMode);
            UMConfigure.setEncryptEnabled(true);
        }

        // 崩溃日志抓取
        com.tencent.bugly.crashreport.CrashReport.initCrashReport(getApplicationContext());
    }

    /**
     * Runs before onCreate; the VASettings flags are set before startup reads them, and any
     * Throwable is caught so a failed startup does not stop the application from being created.
     */
    @Override
    protected void attachBaseContext(Context base) {
        super.attachBaseContext(base);
        VASettings.ENABLE_IO_REDIRECT = true;
        VASettings.ENABLE_INNER_SHORTCUT = false;

        try {
            VirtualCore.get().startup(base);
        } catch (Throwable e) {
            e.printStackTrace();
        }
    }

    /**
     * The list is cleared right away, so a later onActivityDestroyed for these activities removes
     * nothing.
     */
    public void finishAllActivities() {
        for (Activity a : activityStack) {
            a.finish();
        }

        activityStack.clear();
    }

    /**
     * Finishes every activity created after the oldest one whose class name matches clazz,
     * ignoring case, and also that one when including is true. E.g. stack [A, B, C, D], clazz B,
     * including false: toDel is [C, D], D is finished, then C. If no activity matches, nothing is
     * finished.
     */
    public void finishActivitiesAbove(boolean including, Class<? extends Activity> clazz) {
        ArrayList<Activity> toDel = new ArrayList<>();
        boolean start = false;
        for (Activity activity : activityStack) {
            if (!start) {
                if (activity.getClass().getName().equalsIgnoreCase(clazz.getName())) {
                    start = true;
                    if(including) {
                        toDel.add(activity);
                    }
                }
            } else {
                toDel.add(activity);
            }
        }

        // Walks backwards so the topmost activity is finished first.
        for (int i = toDel.size() - 1; i >= 0; i--) {
            toDel.get(i).finish();
        }

        activityStack.removeAll(toDel);
    }

    public Activity getTopActivity() {
        // Returns null when no activity is tracked.
        return activityStack.size() > 0 ? activityStack.get(activityStack.size() - 1) : null;
    }

    /**
     * 从栈顶向栈低找
     */
    public Activity findActivity(Class<? extends Activity> clazz) {
        // Searching from the top returns the newest instance when the class appears more than
        // once.
        for (int i = activityStack.size() - 1; i >= 0; i--) {
            Activity activity = activityStack.get(i);

            if (activity.getClass().getName().equalsIgnoreCase(clazz.getName())) {
                return activity;
            }
        }
        return null;
    }

    /**
     * Disconnects chat, stops tracking, finishes all activities, then ends the process with
     * System.exit(0).
     */
    @Override
    public void onTerminate() {
        ChatService.getInstance().disconnect();

        unregisterActivityLifecycleCallbacks(lifecycleCallbacks);
        finishAllActivities();

        super.onTerminate();

        System.exit(0);
    }

    /**
     * ChatService callback; it is answered by connecting the custom service.
     */
    @Override
    public void clearUiCache() {
        CustomServiceConnector.connectCustomService();
    }

    /**
     * 生命周期回调
     */
    private Application.ActivityLifecycleCallbacks lifecycleCallbacks = new Application.ActivityLifecycleCallbacks() {
        @Override
        public void onActivityCreated(Activity activity, Bundle savedInstanceState) {
            // Activities outside the package prefix are not tracked, restored or styled.
            if(!activity.getClass().getCanonicalName().startsWith("com.bririvan.pcdd")) {
                return;
            }
            // saveUser is the key written in onActivitySaveInstanceState, so the user and access
            // token come back after the process is recreated.
            if (savedInstanceState != null) {
                User.Data user = (User.Data) savedInstanceState.getSerializable("saveUser");
                if (user != null) {
                    UserApi.getInstance().setUser(user);
                    AccessTokenHolder.accessToken = user.getAccessToken();
                }

                if (activity.getIntent().getExtras() != null) {
                    Bundle tmp = new Bundle(activity.getIntent().getExtras());
                    activity.getIntent().getExtras().putAll(savedInstanceState);
                    activity.getIntent().getExtras().putAll(tmp);
                }
            }

            Logger.info("PcddApplication--->", activity.getClass().getName() + ": onActivityCreated");
            // Added only after the user has been restored, so the activity is tracked with the
            // session already in place.
            activityStack.add(activity);

            // FLAG_TRANSLUCENT_STATUS exists only from API 19 (KitKat) on.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
                activity.getWindow().addFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
            }

            // Every tracked activity is forced to portrait.
            if (activity.getRequestedOrientation() != ActivityInfo.SCREEN_ORIENTATION_PORTRAIT) {
                activity.setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
            }
            // SplashActivity gets neither the background color nor the overlay; MainActivity,
            // SelfInfoActivity and SelectAccountActivity get the color but no overlay.
            if(!(activity instanceof SplashActivity)) {
                activity.findViewById(android.R.id.content).setBackgroundColor(AppConfig.getBackgroundColor());

                if(!(activity instanceof MainActivity || activity instanceof SelfInfoActivity || activity instanceof SelectAccountActivity)) {
                    // Built only for its effect on the activity; the reference is not kept.
                    new ActivityOverlay(activity);
                }
            }
        }

        @Override
        public void onActivityStarted(Activity activity) {
            Logger.info("PcddApplication--->", activity.getClass().getName() + ": onActivityStarted");
        }

        @Override
        public void onActivityResumed(Activity activity) {
            Logger.info("PcddApplication--->", activity.getClass().getName() + ": onActivityResumed");
        }

        @Override
        public void onActivityPaused(Activity activity) {
            Logger.info("PcddApplication--->", activity.getClass().getName() + ": onActivityPaused");
        }

        @Override
        public void onActivityStopped(Activity activity) {
            Logger.info("PcddApplication--->", activity.getClass().getName() + ": onActivityStopped");
        }

        // Writes saveUser and the intent extras only while a user is logged in, so saved state
        // without a user holds neither.
        @Override
        public void onActivitySaveInstanceState(Activity activity, Bundle outState) {
            if (UserApi.getInstance().getUser() != null) {
                outState.putSerializable("saveUser", UserApi.getInstance().getUser());
                if (activity.getIntent().getExtras() != null) {
                    outState.putAll(activity.getIntent().getExtras());
                }
            }
            Logger.info("PcddApplication--->", activity.getClass().getName() + ": onActivitySaveInstanceState");
        }

        @Override
        public void onActivityDestroyed(Activity activity) {
            Logger.info("PcddApplication--->", activity.getClass().getName() + ": onActivityDestroyed");
            activityStack.remove(activity);
        }
    };
}

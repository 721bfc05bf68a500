/*
 * Process-wide Application that sets up shared services at startup. attachBaseContext installs
 * MultiDex. onCreate then stores the static instance, opens the database, initialises statistics
 * (main process only), sharing, push and the default notification channel, in that order. The
 * instance also hands out one DaoSession per thread, reports login and account state from
 * DataManager, tracks when the app went to the background, and exposes a one-shot launch flag.
 */
package com.lormevio.fund.lib_dependence.app;

import android.annotation.SuppressLint;
import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.os.Build;
import android.support.multidex.MultiDex;
import android.support.multidex.MultiDexApplication;
import android.support.v4.app.NotificationCompat;

import com.lormevio.fund.lib_dependence.R;
import com.lormevio.fund.lib_dependence.thirdparty.data.DataManager;
import com.lormevio.fund.lib_dependence.thirdparty.db.DaoMaster;
import com.lormevio.fund.lib_dependence.thirdparty.db.DaoSession;
import com.lormevio.fund.lib_dependence.thirdparty.db.FundTradeDaoHelper;
import com.lormevio.fund.lib_dependence.thirdparty.push.PushManager;
import com.lormevio.fund.lib_dependence.utils.AppUtil;
import com.lormevio.fund.lib_dependence.utils.ChannelUtil;
import com.lormevio.fund.lib_dependence.utils.StringUtil;
import com.umeng.commonsdk.UMConfigure;
import com.umeng.socialize.UMShareAPI;
import com.belnorex.yystat.YYStat;
import com.belnorex.yystat.data.BaseData;

import java.lang.reflect.Field;
import java.lang.reflect.InvocationHandler;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.lang.reflect.Proxy;

/**
 * Application Class
 * application
 *
 * @see android.app.Application
 */
public class BaseApplication extends MultiDexApplication {

    /**
     * Set in onCreate, so get() returns null if it is called before onCreate has run.
     */
    private static BaseApplication instance;

    /**
     * Built once in setUpDb; getDaoSession depends on it, so it must not be called before
     * onCreate.
     */
    private DaoMaster mDaoMaster;
    /**
     * Gives each thread its own lazily created session instead of one shared session.
     */
    private ThreadLocal<DaoSession> mThreadLocal = new ThreadLocal<>();

    private boolean isAppInBackground;

    /**
     * Milliseconds timestamp taken when the app moved to the background, or -1 while in the
     * foreground. It stays 0 until setAppInBackground is first called.
     */
    private long lastBackgroundTime;

    /**
     * True from onCreate until the first isEntranceLaunch() call reads and clears it.
     */
    private boolean isEntranceLaunch;

    @Override
    public void onCreate() {
        super.onCreate();

        instance = this;

        // Set before any other setup, so the first reader sees true even if a later init step
        // fails.
        isEntranceLaunch = true;
        //设置数据库
        setUpDb();

        initStatistics();

        initShare();


        // 初始化推送 SDK
        PushManager.initPush(this);

        // 初始化推送通道
        initNotificationChannel(this);

    }


    @Override
    protected void attachBaseContext(Context base) {
        super.attachBaseContext(base);
        // Runs in attachBaseContext, before onCreate, so classes in secondary dex files can be
        // loaded by the time onCreate uses them.
        MultiDex.install(this);

    }


    private void initShare() {
        UMShareAPI.get(this);
    }

    private void initStatistics() {

        //统计仅在主进程初始化，防止其它进程初始化多次
        if (!AppUtil.isMainProcess(this)) {
            // Non-main processes return here and skip both the YYStat and the UMConfigure setup
            // below.
            return;
        }

        // The user id and name are read once at startup. Before login they are whatever the
        // account repo holds, and a later login does not update this object.
        BaseData baseData = new BaseData.Builder()
                .setAppKey("yy_jj")
                .setAppName(getResources().getString(getApplicationInfo().labelRes))
                .setAppSource("20000")
                .setAppChannel(ChannelUtil.getApkChannel(BaseApplication.this))
                .setAppVersion(AppUtil.getAppVersionName())
                .setAppInstallPkgSource("20000")
                .setUserId(DataManager.getInstance().getAccountInfoRepo().getClientId())
                .setUserName(DataManager.getInstance().getAccountInfoRepo().getUserName())
                .build(this);
        YYStat.init(this, baseData);
        YYStat.onAppStart(this);

        UMConfigure.init(this, UMConfigure.DEVICE_TYPE_PHONE, null);
        UMConfigure.setEncryptEnabled(true);
    }

    /*
     *
     * 设置数据库
     */
    private void setUpDb() {
        FundTradeDaoHelper helper = new FundTradeDaoHelper(this, "fund_trade_db", null);
        // Opens the database synchronously on the main thread during onCreate.
        SQLiteDatabase db = helper.getReadableDatabase();
        mDaoMaster = new DaoMaster(db);
    }

    /*
     *
     * 获取daoSession
     */
    public DaoSession getDaoSession() {

        // Example: the first call on thread A creates and stores a session, and later calls on A
        // return that same object. Thread B's first call creates a separate session.
        DaoSession daoSession = mThreadLocal.get();

        if (daoSession == null) {
            daoSession = mDaoMaster.newSession();
            mThreadLocal.set(daoSession);
        }

        return daoSession;
    }

    public static BaseApplication get() {

        return instance;
    }

    /**
     * 获取客户号
     *
     * @return 登录之后才会有客户号
     */

    public String getClientId() {

        return DataManager.getInstance().getAccountInfoRepo().getClientId();
    }

    /**
     * get the status of login
     *
     * @return whether a user is logged in
     */
    public boolean isLogin() {
        // Logged in exactly when the stored client id is not empty according to
        // StringUtil.isEmpty.
        return !StringUtil.isEmpty(getClientId());
    }

    /**
     * get the status of account open
     *
     * @return whether the account have opened or not
     */
    public boolean isAccountOpen() {
        return DataManager.getInstance().getAccountInfoRepo().isAccountOpen();
    }

    public boolean isAppInBackground() {
        return isAppInBackground;
    }

    /**
     * Example: setAppInBackground(true) stores the current time, while false stores -1. Callers
     * that compute elapsed background time must check for -1 first.
     */
    public void setAppInBackground(boolean appInBackground) {
        isAppInBackground = appInBackground;
        if (isAppInBackground) {
            lastBackgroundTime = System.currentTimeMillis();
        } else {
            lastBackgroundTime = -1;
        }
    }

    public long getLastBackgroundTime() {
        return lastBackgroundTime;
    }

    public boolean isEntranceLaunch() {
        // Read-and-clear: the first call after onCreate returns true, and every later call in the
        // same process returns false.
        boolean tempIsEntry = isEntranceLaunch;
        isEntranceLaunch = false;
        return tempIsEntry;
    }

    @SuppressLint("PrivateApi")
    private static void initNotificationChannel(Context context) {
        int sdkInt = Build.VERSION.SDK_INT;
        // Notification channels exist only from API 26. Older versions skip both the channel
        // creation and the service proxy below.
        if (sdkInt < Build.VERSION_CODES.O) {
            return;
        }
        final NotificationManager notificationManager = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
        if (notificationManager != null) {
            // 创建默认通知通道
            String channelId = context.getResources().getString(R.string.default_notification_channel_id);
            String channelName = context.getResources().getString(R.string.default_notification_channel_name);
            String channelDescribe = context.getResources().getString(R.string.default_notification_channel_describe);
            NotificationChannel channel = new NotificationChannel(channelId, channelName, NotificationManager.IMPORTANCE_DEFAULT);
            channel.setDescription(channelDescribe);
            channel.setShowBadge(false);
            channel.setLockscreenVisibility(Notification.VISIBILITY_PUBLIC);
            notificationManager.createNotificationChannel(channel);
        }

        try {
            /*
             *  通知服务重定向（hook）：没有指定通道的通知被改为使用默认通道。
             */
            Method getNotificationService = NotificationManager.class.getDeclaredMethod("getService");
            getNotificationService.setAccessible(true);
            // getService is invoked first so that the static sService field is populated before it
            // is read and replaced.
            getNotificationService.invoke(null);

            Field iNotificationManagerField = NotificationManager.class.getDeclaredField("sService");
            iNotificationManagerField.setAccessible(true);
            final Object o = iNotificationManagerField.get(null);
            // The proxy implements INotificationManager and forwards every call to the original
            // service object o. It changes only the notification argument of the enqueue calls.
            Object proxyInstance = Proxy.newProxyInstance(context.getClassLoader(), new Class[]{Class.forName("android.app.INotificationManager")}, new InvocationHandler() {
                @Override
                public Object invoke(Object proxy, Method method, Object[] args) throws Throwable {
                    Notification notification = null;
                    // Only the two enqueue methods are inspected, and the first Notification found
                    // among their arguments is taken.
                    if (("enqueueNotificationWithTag".equals(method.getName()) || "enqueueNotification".equals(method.getName())) && args != null) {
                        for (Object arg : args) {
                            if (arg instanceof Notification) {
                                notification = (Notification) arg;
                                break;
                            }
                        }
                    }
                    if (notification != null) {
                        String notificationChannelId = NotificationCompat.getChannelId(notification);
                        // A notification with a null channel id gets the default id written into
                        // mChannelId. If that reflection fails, only a stack trace is printed and
                        // the notification is still forwarded unchanged.
                        if (notificationChannelId == null) {
                            // 通过反射为没有通道的通知设置默认通道
                            String defaultNotificationChannelId = context.getResources().getString(R.string.default_notification_channel_id);
                            try {
                                Field field = Notification.class.getDeclaredField("mChannelId");
                                field.setAccessible(true);
                                field.set(notification, defaultNotificationChannelId);
                                field.setAccessible(false);
                            } catch (NoSuchFieldException e) {
                                e.printStackTrace();
                            } catch (IllegalAccessException e) {
                                e.printStackTrace();
                            }
                        }
                    }
                    return method.invoke(o, args);
                }
            });

            Field sServiceFiled = NotificationManager.class.getDeclaredField("sService");

            sServiceFiled.setAccessible(true);
            // sService is static, so after this every NotificationManager in the process goes
            // through the proxy.
            sServiceFiled.set(null, proxyInstance);
        } catch (NoSuchFieldException e) {
            // Any reflection failure leaves the original service in place. The default channel
            // created above still exists in that case.
            e.printStackTrace();
        } catch (IllegalAccessException e) {
            e.printStackTrace();
        } catch (NoSuchMethodException e) {
            e.printStackTrace();
        } catch (InvocationTargetException e) {
            e.printStackTrace();
        } catch (ClassNotFoundException e) {
            e.printStackTrace();
        }


    }


}

/*
 * Application subclass that runs once at process start. It keeps itself in the static CONTEXT for
 * app-wide access, starts logging and Bugly crash reporting, and initialises the database, the
 * OkHttp wrapper and file encryption. Last, it sets the global loading layout.
 */
package com.weldano.hxyxt.app;

import android.app.Application;
import android.content.Context;

import com.weldano.hxyxt.R;
import com.weldano.hxyxt.core.db.DBHelper;
import com.weldano.hxyxt.okhttp.OkHttpUtils;
import com.weldano.hxyxt.utils.log.MyLog;
import com.weldano.hxyxt.utils.util.FileEncryptUtil;
import com.weldano.hxyxt.utils.widget.loadandretry.LoadingAndRetryManager;
import com.tencent.bugly.crashreport.CrashReport;

/**
 * BaseApplication，处理一些初始化的数据，和获取Context
 */
public class BaseApplication extends Application {
    public static Context CONTEXT;

    @Override
    public void onCreate() {
        super.onCreate();
        // Assigned before the initialisers below run. CONTEXT stays null until onCreate reaches
        // this line.
        CONTEXT = this;
        MyLog.init(true);
        // 建议在测试阶段建议设置成true，发布时设置为false。
        CrashReport.initCrashReport(getApplicationContext(), "YOUR_BUGLY_APP_ID", false);

        DBHelper.getLiteOrm(this, true);     //初始化数据库
        OkHttpUtils.init(this);//初始化Okhttp网络请求框架
        FileEncryptUtil.init(this);//初始化文件加密框架

        LoadingAndRetryManager.BASE_LOADING_LAYOUT_ID = R.layout.include_loading;//全局加载布局
    }
}

package com.braravio.datafactory;

import android.app.Application;
import android.content.Context;

import com.blankj.utilcode.util.Utils;

import timber.log.Timber;

/** The application: the process-wide context that the app's helpers and the task database use. */
public class App extends Application {

    /** The running application, set in onCreate. */
    public static App instance;

    /** True while the update download of MainActivity runs, so a second one is not started. */
    public static boolean isDownloading = false;

    public static App getInstance() {
        return instance;
    }

    /** The running application; throws if called before it was created. */
    public static App requireApp() {
        if (instance == null) {
            throw new IllegalStateException("App is not created yet");
        }
        return instance;
    }

    /** The application context, for helpers that take a plain Context. */
    public static Context getAppContext() {
        return requireApp();
    }

    @Override
    public void onCreate() {
        super.onCreate();
        instance = this;
        Utils.init(this);
        if (Timber.treeCount() == 0) {
            Timber.plant(new Timber.DebugTree());
        }
    }
}

package com.braravio.datafactory;

import android.app.Application;
import android.content.Context;
import android.view.Gravity;
import android.widget.TextView;

import com.blankj.utilcode.util.Utils;
import com.braravio.datacollection.R;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.scwang.smart.refresh.layout.wrapper.RefreshFooterWrapper;
import com.scwang.smart.refresh.layout.wrapper.RefreshHeaderWrapper;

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
        // The lists' layouts name no refresh header or footer: pulling shows a plain loading line.
        SmartRefreshLayout.setDefaultRefreshHeaderCreator((context, layout) -> new RefreshHeaderWrapper(loadingLine(context)));
        SmartRefreshLayout.setDefaultRefreshFooterCreator((context, layout) -> new RefreshFooterWrapper(loadingLine(context)));
    }

    private static TextView loadingLine(Context context) {
        TextView line = new TextView(context);
        line.setText(R.string.loading);
        line.setGravity(Gravity.CENTER);
        line.setMinHeight((int) (48 * context.getResources().getDisplayMetrics().density));
        return line;
    }
}

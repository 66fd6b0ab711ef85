package com.braravio.datafactory.base;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;

import com.braravio.datacollection.R;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Locale;

/**
 * The root of the app's activities: it keeps the list of live activities, so that logging out
 * can close them all and open the login screen.
 */
public class BaseBaseActivity extends AppCompatActivity {

    /** Live activities, oldest first. */
    private static final List<Activity> ACTIVITIES = new ArrayList<>();

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ACTIVITIES.add(this);
    }

    @Override
    protected void onDestroy() {
        ACTIVITIES.remove(this);
        super.onDestroy();
    }

    /** The time of day with milliseconds, put at the head of log lines. */
    public String getCurrentTime() {
        return timestamp();
    }

    static String timestamp() {
        return new SimpleDateFormat("yyyy-MM-dd HH:mm:ss.SSS", Locale.getDefault()).format(new Date());
    }

    /** Finishes every live activity. */
    public static void finishAllActivities() {
        for (Activity activity : new ArrayList<>(ACTIVITIES)) {
            activity.finish();
        }
    }

    /** Opens the login screen from the newest activity, then finishes every live activity. */
    public static void onLogout() {
        Activity current = ACTIVITIES.get(ACTIVITIES.size() - 1);
        // MainNavigationActivity.start(current, R.id.login_fragment), by class name while
        // MainNavigationActivity is out of the build.
        Intent intent = new Intent()
                .setClassName(current, "com.braravio.datafactory.home.ui.MainNavigationActivity")
                .putExtra("nav_res_id", R.id.login_fragment);
        current.startActivity(intent);
        finishAllActivities();
    }
}

// Stand-in for RxPermissions (com.tbruyelle.rxpermissions2:rxpermissions, not served): runtime
// permission requests as an Observable. A headless fragment (RxPermissionsFragment) added to the
// activity's or fragment's FragmentManager asks the system and reports the answer.
package com.tbruyelle.rxpermissions2;

import android.content.Context;
import android.content.pm.PackageManager;

import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;

import io.reactivex.Observable;

public class RxPermissions {
    private static final String TAG = "RxPermissions";

    private final Context context;
    private final FragmentManager fragmentManager;

    public RxPermissions(FragmentActivity activity) {
        this(activity, activity.getSupportFragmentManager());
    }

    public RxPermissions(Fragment fragment) {
        this(fragment.requireContext(), fragment.getChildFragmentManager());
    }

    private RxPermissions(Context context, FragmentManager fragmentManager) {
        this.context = context;
        this.fragmentManager = fragmentManager;
    }

    public boolean isGranted(String permission) {
        return ContextCompat.checkSelfPermission(context, permission)
                == PackageManager.PERMISSION_GRANTED;
    }

    /**
     * Emits true once every permission is granted, false if any is refused. Call it on the main
     * thread; the subscription may happen on any thread.
     */
    public Observable<Boolean> request(String... permissions) {
        RxPermissionsFragment fragment = fragment();
        return Observable.defer(() -> {
            for (String permission : permissions) {
                if (!isGranted(permission)) {
                    return fragment.request(permissions);
                }
            }
            return Observable.just(true);
        });
    }

    private RxPermissionsFragment fragment() {
        RxPermissionsFragment fragment = (RxPermissionsFragment) fragmentManager.findFragmentByTag(TAG);
        if (fragment == null) {
            fragment = new RxPermissionsFragment();
            fragmentManager.beginTransaction().add(fragment, TAG).commitNow();
        }
        return fragment;
    }
}

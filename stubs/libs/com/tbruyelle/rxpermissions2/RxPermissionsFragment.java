// Stand-in for RxPermissions (com.tbruyelle.rxpermissions2:rxpermissions, not served): the
// headless fragment that asks the system for permissions and emits whether all were granted.
package com.tbruyelle.rxpermissions2;

import android.content.pm.PackageManager;
import android.os.Handler;
import android.os.Looper;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;

import io.reactivex.Observable;
import io.reactivex.subjects.PublishSubject;

public class RxPermissionsFragment extends Fragment {
    private static final int REQUEST_CODE = 42;

    /**
     * Holds one pending request: a new call replaces it, unlike RxPermissions, which keeps one
     * subject per permission.
     */
    private PublishSubject<Boolean> result;

    Observable<Boolean> request(String[] permissions) {
        PublishSubject<Boolean> subject = PublishSubject.create();
        result = subject;
        new Handler(Looper.getMainLooper()).post(() -> requestPermissions(permissions, REQUEST_CODE));
        return subject;
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions,
            @NonNull int[] grantResults) {
        if (requestCode != REQUEST_CODE || result == null) {
            return;
        }
        boolean granted = grantResults.length > 0;
        for (int grantResult : grantResults) {
            granted &= grantResult == PackageManager.PERMISSION_GRANTED;
        }
        PublishSubject<Boolean> subject = result;
        result = null;
        subject.onNext(granted);
        subject.onComplete();
    }
}

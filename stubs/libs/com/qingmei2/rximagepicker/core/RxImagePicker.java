// Stand-in for RxImagePicker (com.github.qingmei2:rximagepicker, not served): create(picker)
// implements an app interface whose methods carry @Camera or @Gallery. Each takes the activity
// (a FragmentActivity) and returns an Observable of Result: @Camera asks the system camera for a
// photo stored through MediaStore, @Gallery starts its component activity; the picked Uris are
// emitted, then the Observable completes (without items when the user backs out).
package com.qingmei2.rximagepicker.core;

import android.content.ContentValues;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.provider.MediaStore;

import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;

import com.qingmei2.rximagepicker.entity.sources.Camera;
import com.qingmei2.rximagepicker.entity.sources.Gallery;
import com.qingmei2.rximagepicker.ui.ICustomPickerConfiguration;

import java.lang.reflect.InvocationHandler;
import java.lang.reflect.Method;
import java.lang.reflect.Proxy;

import io.reactivex.Observable;

public class RxImagePicker {
    private static final String TAG = "RxImagePicker";

    private RxImagePicker() {}

    @SuppressWarnings("unchecked")
    public static <T> T create(Class<T> pickerInterface) {
        return (T) Proxy.newProxyInstance(pickerInterface.getClassLoader(),
                new Class<?>[]{pickerInterface}, new InvocationHandler() {
                    @Override
                    public Object invoke(Object proxy, Method method, Object[] args) throws Exception {
                        if (method.getDeclaringClass() == Object.class) {
                            return method.invoke(this, args);
                        }
                        return pick(method, args == null ? new Object[0] : args);
                    }
                });
    }

    private static Observable<?> pick(Method method, Object[] args) {
        FragmentActivity activity = null;
        ICustomPickerConfiguration configuration = null;
        for (Object arg : args) {
            if (arg instanceof FragmentActivity) {
                activity = (FragmentActivity) arg;
            } else if (arg instanceof ICustomPickerConfiguration) {
                configuration = (ICustomPickerConfiguration) arg;
            }
        }
        if (activity == null) {
            throw new IllegalArgumentException(method.getName() + " needs a FragmentActivity argument");
        }
        PickerFragment fragment = fragment(activity.getSupportFragmentManager());
        Gallery gallery = method.getAnnotation(Gallery.class);
        if (gallery != null) {
            if (configuration != null) {
                configuration.onDisplay();
            }
            // This stub never reads openAsFragment, so componentClazz always starts as an
            // activity. A method marked openAsFragment = true still opens an activity here, unlike
            // the library, which shows the component as a fragment.
            Intent intent = new Intent(activity, gallery.componentClazz());
            return Observable.defer(() -> fragment.pick(intent, null));
        }
        if (method.getAnnotation(Camera.class) != null) {
            Context context = activity;
            return Observable.defer(() -> {
                ContentValues values = new ContentValues();
                values.put(MediaStore.Images.Media.MIME_TYPE, "image/jpeg");
                Uri output = context.getContentResolver().insert(
                        MediaStore.Images.Media.EXTERNAL_CONTENT_URI, values);
                Intent intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE)
                        .putExtra(MediaStore.EXTRA_OUTPUT, output)
                        .addFlags(Intent.FLAG_GRANT_WRITE_URI_PERMISSION);
                return fragment.pick(intent, output);
            });
        }
        throw new IllegalArgumentException(method.getName() + " has neither @Camera nor @Gallery");
    }

    private static PickerFragment fragment(FragmentManager fragmentManager) {
        PickerFragment fragment = (PickerFragment) fragmentManager.findFragmentByTag(TAG);
        if (fragment == null) {
            fragment = new PickerFragment();
            fragmentManager.beginTransaction().add(fragment, TAG).commitNow();
        }
        return fragment;
    }
}

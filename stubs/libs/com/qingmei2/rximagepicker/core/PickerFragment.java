// Stand-in for RxImagePicker (com.github.qingmei2:rximagepicker, not served): the headless
// fragment that starts a picking activity and emits the Uris it answers with.
package com.qingmei2.rximagepicker.core;

import android.app.Activity;
import android.content.ClipData;
import android.content.Intent;
import android.net.Uri;
import android.os.Handler;
import android.os.Looper;

import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import com.qingmei2.rximagepicker.entity.Result;

import io.reactivex.Observable;
import io.reactivex.subjects.PublishSubject;

public class PickerFragment extends Fragment {
    private static final int REQUEST_CODE = 4242;

    private PublishSubject<Result> results;
    private Uri cameraOutput;

    /** Starts intent; cameraOutput is where a camera writes its photo, null for a gallery. */
    Observable<Result> pick(Intent intent, @Nullable Uri cameraOutput) {
        PublishSubject<Result> subject = PublishSubject.create();
        results = subject;
        this.cameraOutput = cameraOutput;
        new Handler(Looper.getMainLooper()).post(() -> startActivityForResult(intent, REQUEST_CODE));
        return subject;
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode != REQUEST_CODE || results == null) {
            return;
        }
        PublishSubject<Result> subject = results;
        results = null;
        if (resultCode == Activity.RESULT_OK) {
            if (cameraOutput != null) {
                subject.onNext(new Result(cameraOutput));
            } else if (data != null && data.getClipData() != null) {
                ClipData clip = data.getClipData();
                for (int i = 0; i < clip.getItemCount(); i++) {
                    subject.onNext(new Result(clip.getItemAt(i).getUri()));
                }
            } else if (data != null && data.getData() != null) {
                subject.onNext(new Result(data.getData()));
            }
        } else if (cameraOutput != null) {
            requireContext().getContentResolver().delete(cameraOutput, null, null);
        }
        cameraOutput = null;
        subject.onComplete();
    }
}

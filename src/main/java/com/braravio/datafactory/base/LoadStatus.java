package com.braravio.datafactory.base;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewParent;
import android.widget.FrameLayout;

import androidx.annotation.Nullable;

import com.braravio.datacollection.R;
import com.braravio.datafactory.databinding.ViewGlobalLoadingStatusBinding;

/**
 * The loading, empty, failed and task-over states of a screen part: the part is put in a frame,
 * and the states are shown in the layout view_global_loading_status laid over it in that frame.
 * Success hides the overlay again. In the failed state a tap on the overlay retries.
 */
final class LoadStatus {

    private final View content;
    private final Runnable onRetry;
    private FrameLayout frame;
    private ViewGlobalLoadingStatusBinding status;

    LoadStatus(View content, Runnable onRetry) {
        this.content = content;
        this.onRetry = onRetry;
    }

    /**
     * Puts a frame in the content's place, with its layout params and id, and the content in the
     * frame. Returns the frame; a content without a parent is only put in it.
     */
    FrameLayout wrap() {
        if (frame != null) {
            return frame;
        }
        frame = new FrameLayout(content.getContext());
        ViewParent parent = content.getParent();
        if (parent instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) parent;
            int index = group.indexOfChild(content);
            ViewGroup.LayoutParams params = content.getLayoutParams();
            group.removeViewAt(index);
            frame.setId(content.getId());
            group.addView(frame, index, params);
        }
        frame.addView(content, new FrameLayout.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        return frame;
    }

    void showLoading() {
        show(true, string(R.string.loading), null, false);
    }

    void showSuccess() {
        if (status != null) {
            status.lytLoading.setVisibility(View.GONE);
        }
    }

    void showFailed(@Nullable String message) {
        show(false, message != null ? message : string(R.string.load_failed_no_network),
                string(R.string.retry), true);
    }

    void showEmpty(@Nullable String message) {
        show(false, message != null ? message : string(R.string.load_status_empty), null, false);
    }

    void showTaskOver() {
        show(false, string(R.string.load_status_task_over), null, false);
    }

    private void show(boolean loading, String title, @Nullable String hint, boolean retry) {
        if (status == null) {
            status = ViewGlobalLoadingStatusBinding.inflate(LayoutInflater.from(content.getContext()), wrap());
        }
        status.lytLoading.setVisibility(View.VISIBLE);
        status.loadview.setVisibility(loading ? View.VISIBLE : View.GONE);
        status.image.setVisibility(loading ? View.GONE : View.VISIBLE);
        status.tvTitle.setText(title);
        status.text.setText(hint);
        status.text.setVisibility(hint != null ? View.VISIBLE : View.GONE);
        status.lytLoading.setOnClickListener(retry ? v -> onRetry.run() : null);
        // Clickable in every state, so taps do not reach the content under the overlay.
        status.lytLoading.setClickable(true);
    }

    private String string(int resId) {
        return content.getContext().getString(resId);
    }
}

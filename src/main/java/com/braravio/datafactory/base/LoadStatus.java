package com.braravio.datafactory.base;

import android.content.Context;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewParent;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;

import com.braravio.datacollection.R;
import com.braravio.datafactory.databinding.ViewGlobalLoadingStatusBinding;

/**
 * The loading, empty, failed and task-over states of a screen part: the part is put in a frame,
 * and the states are shown in the views of view_global_loading_status, centred in a panel laid
 * over the part in that frame. Success hides the panel. In the failed state a tap on it retries.
 */
final class LoadStatus {

    private final View content;
    private final Runnable onRetry;
    private FrameLayout frame;
    private LinearLayout panel;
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
        frame.addView(content, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        return frame;
    }

    void showLoading() {
        show(true, R.string.loading, null, false);
    }

    void showSuccess() {
        if (panel != null) {
            panel.setVisibility(View.GONE);
        }
    }

    void showFailed(@Nullable String message) {
        show(false, R.string.load_failed_no_network, message, true);
    }

    void showEmpty(@Nullable String message) {
        show(false, R.string.load_status_empty, message, false);
    }

    void showTaskOver() {
        show(false, R.string.load_status_task_over, null, false);
    }

    /** Shows the panel with the message, or the default text when there is none. */
    private void show(boolean loading, int defaultText, @Nullable String message, boolean retry) {
        Context context = content.getContext();
        if (panel == null) {
            panel = new LinearLayout(context);
            panel.setOrientation(LinearLayout.VERTICAL);
            panel.setGravity(Gravity.CENTER);
            panel.setBackgroundColor(ContextCompat.getColor(context, R.color.white));
            // Clickable in every state, so that taps do not reach the content under the panel.
            panel.setClickable(true);
            wrap().addView(panel, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
            status = ViewGlobalLoadingStatusBinding.inflate(LayoutInflater.from(context), panel);
        }
        panel.setVisibility(View.VISIBLE);
        status.loadview.setVisibility(loading ? View.VISIBLE : View.GONE);
        status.image.setVisibility(loading ? View.GONE : View.VISIBLE);
        status.tvTitle.setText(message != null ? message : context.getString(defaultText));
        status.text.setText(R.string.retry);
        status.text.setVisibility(retry ? View.VISIBLE : View.GONE);
        panel.setOnClickListener(retry ? v -> onRetry.run() : null);
    }
}

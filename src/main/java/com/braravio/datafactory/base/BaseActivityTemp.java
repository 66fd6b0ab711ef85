package com.braravio.datafactory.base;

import android.view.View;

import androidx.annotation.Nullable;

/**
 * The base of screens that inflate their own binding: the loading, empty and failed states are
 * laid over {@link #getLoadingView()}, set up at the first state shown.
 */
public abstract class BaseActivityTemp extends BaseBaseActivity {

    private LoadStatus loadStatus;

    /** The part of the screen that the load states cover. */
    public abstract View getLoadingView();

    /** Called when the user taps the failed state. */
    protected void onLoadRetry() {
    }

    private LoadStatus loadStatus() {
        if (loadStatus == null) {
            loadStatus = new LoadStatus(getLoadingView(), this::onLoadRetry);
        }
        return loadStatus;
    }

    public void showLoading() {
        loadStatus().showLoading();
    }

    public void showLoadSuccess() {
        loadStatus().showSuccess();
    }

    public void showLoadFailed() {
        showLoadFailed(null);
    }

    public void showLoadFailed(@Nullable String message) {
        loadStatus().showFailed(message);
    }

    public void showEmpty() {
        showEmpty(null);
    }

    public void showEmpty(@Nullable String message) {
        loadStatus().showEmpty(message);
    }
}

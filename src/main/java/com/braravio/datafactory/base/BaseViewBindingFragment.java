package com.braravio.datafactory.base;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.InputMethodManager;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.viewbinding.ViewBinding;

/**
 * The base of fragments with a binding class: the binding is inflated from the type argument in
 * onCreate, as subclasses set up views there too (HomeFragment), and again in onCreateView after
 * onDestroyView dropped it. The load states cover {@link #getContentView()}, or the whole view
 * when that is null.
 */
public abstract class BaseViewBindingFragment<VB extends ViewBinding> extends Fragment {

    private VB binding;
    private LoadStatus loadStatus;
    /** What onCreateView returns: the binding's root, or the frame around it. */
    private View createdView;

    /** The binding from onCreate until onDestroyView, else null. */
    public VB getBinding() {
        return binding;
    }

    /** The part of the view that the load states cover; null for the whole view. */
    public View getContentView() {
        return null;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        createView(getLayoutInflater(), null);
    }

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container,
            @Nullable Bundle savedInstanceState) {
        if (binding == null) {
            // The view was destroyed while the fragment stayed, e.g. on the back stack.
            createView(inflater, container);
        }
        return createdView;
    }

    private void createView(LayoutInflater inflater, @Nullable ViewGroup container) {
        binding = ViewBindingInflater.inflate(this, BaseViewBindingFragment.class, inflater, container);
        View root = binding.getRoot();
        View content = getContentView();
        loadStatus = new LoadStatus(content != null ? content : root, this::onLoadRetry);
        View frame = loadStatus.wrap();
        createdView = content != null && content != root ? root : frame;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        binding = null;
        createdView = null;
    }

    /** Called when the user taps the failed state. */
    protected void onLoadRetry() {
    }

    public void showLoading() {
        loadStatus.showLoading();
    }

    public void showLoadSuccess() {
        loadStatus.showSuccess();
    }

    public void showLoadFailed() {
        loadStatus.showFailed(null);
    }

    public void showEmpty() {
        loadStatus.showEmpty(null);
    }

    /** The state of a task whose items are all done. */
    public void showTaskOver() {
        loadStatus.showTaskOver();
    }

    /** The time of day with milliseconds, put at the head of log lines. */
    public String getCurrentTime() {
        return BaseBaseActivity.timestamp();
    }

    public void hideSoftKeyboard(Context context, View view) {
        InputMethodManager manager = (InputMethodManager) context.getSystemService(Context.INPUT_METHOD_SERVICE);
        manager.hideSoftInputFromWindow(view.getWindowToken(), 0);
    }
}

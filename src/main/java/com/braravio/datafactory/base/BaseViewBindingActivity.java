package com.braravio.datafactory.base;

import android.os.Bundle;
import android.view.View;

import androidx.annotation.ColorRes;
import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;
import androidx.viewbinding.ViewBinding;

/**
 * The base of screens with a binding class: {@link #mBinding} is inflated from the type argument
 * and set as the content view. The load states cover the whole content unless
 * {@link #getLoadingView()} names a part.
 */
public abstract class BaseViewBindingActivity<VB extends ViewBinding> extends BaseActivityTemp {

    public VB mBinding;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mBinding = ViewBindingInflater.inflate(this, BaseViewBindingActivity.class, getLayoutInflater(), null);
        setContentView(mBinding.getRoot());
    }

    @Override
    public View getLoadingView() {
        return mBinding.getRoot();
    }

    /** Colours the status bar above the title bar. */
    public void setTitleBarColor(@ColorRes int colorRes) {
        getWindow().setStatusBarColor(ContextCompat.getColor(this, colorRes));
    }
}

// Stand-in for XPopup's Glide image loader (com.lxj:xpopup, not served): loads each picture of
// the image viewer with Glide into a PhotoView, showing placeholderRes until it arrives.
package com.lxj.xpopup.util;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.DataSource;
import com.bumptech.glide.load.engine.GlideException;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.target.Target;
import com.lxj.xpopup.core.ImageViewerPopupView;
import com.lxj.xpopup.interfaces.XPopupImageLoader;
import com.lxj.xpopup.photoview.PhotoView;

import java.io.File;

public class SmartGlideImageLoader implements XPopupImageLoader {
    private final int placeholderRes;

    public SmartGlideImageLoader(int placeholderRes) {
        this.placeholderRes = placeholderRes;
    }

    @Override
    public File getImageFile(Context context, Object uri) {
        try {
            return Glide.with(context).downloadOnly().load(uri).submit().get();
        } catch (Exception e) {
            return null;
        }
    }

    @Override
    public View loadImage(int position, Object uri, ImageViewerPopupView popupView,
            PhotoView snapshot, ProgressBar progressBar) {
        // Every picture goes into a plain PhotoView in this stub, whereas XPopup's own loader
        // shows very large pictures in a subsampling view instead.
        PhotoView photoView = new PhotoView(popupView.getContext());
        Glide.with(photoView).load(uri).placeholder(placeholderRes)
                .listener(new RequestListener<Drawable>() {
                    @Override
                    public boolean onLoadFailed(GlideException e, Object model,
                            Target<Drawable> target, boolean isFirstResource) {
                        progressBar.setVisibility(View.GONE);
                        return false;
                    }

                    @Override
                    public boolean onResourceReady(Drawable resource, Object model,
                            Target<Drawable> target, DataSource dataSource,
                            boolean isFirstResource) {
                        progressBar.setVisibility(View.GONE);
                        return false;
                    }
                })
                .into(photoView);
        return photoView;
    }

    @Override
    public void loadSnapshot(Object uri, PhotoView snapshot, ImageView srcView) {
        Glide.with(snapshot).load(uri).placeholder(placeholderRes).into(snapshot);
    }
}

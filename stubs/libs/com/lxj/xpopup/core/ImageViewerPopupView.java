// Stand-in for XPopup (com.lxj:xpopup, not served): the popup behind
// XPopup.Builder.asImageViewer, a full-window pager over the pictures on a plain background.
// Each page is the view the image loader returns (with a progress bar under it); a tap on a page
// closes the viewer, a long press goes to the long-press listener, and a page change goes to the
// source-view listener, which may hand the viewer that page's source view.
package com.lxj.xpopup.core;

import android.content.Context;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.lxj.xpopup.interfaces.OnImageViewerLongPressListener;
import com.lxj.xpopup.interfaces.OnSrcViewUpdateListener;
import com.lxj.xpopup.interfaces.XPopupImageLoader;
import com.lxj.xpopup.photoview.PhotoView;

import java.util.List;

public class ImageViewerPopupView extends BasePopupView {
    private final int currentPosition;
    private final List<?> urls;
    private final int bgColor;
    private final OnSrcViewUpdateListener srcViewUpdateListener;
    private final XPopupImageLoader imageLoader;
    private final OnImageViewerLongPressListener longPressListener;
    private ImageView srcView;
    private PhotoView snapshot;

    public ImageViewerPopupView(Context context, ImageView srcView, int currentPosition,
            List<?> urls, int bgColor, OnSrcViewUpdateListener srcViewUpdateListener,
            XPopupImageLoader imageLoader, OnImageViewerLongPressListener longPressListener) {
        super(context);
        this.srcView = srcView;
        this.currentPosition = currentPosition;
        this.urls = urls;
        this.bgColor = bgColor;
        this.srcViewUpdateListener = srcViewUpdateListener;
        this.imageLoader = imageLoader;
        this.longPressListener = longPressListener;
    }

    /** The view on the screen below that shows the current picture. */
    public void updateSrcView(ImageView srcView) {
        this.srcView = srcView;
    }

    @Override
    protected void initPopupContent() {
        // The snapshot is loaded but never added to the popup, so the viewer opens straight onto
        // the pager, unlike XPopup, whose viewer grows out of srcView using this snapshot.
        snapshot = new PhotoView(getContext());
        if (imageLoader != null && currentPosition < urls.size()) {
            imageLoader.loadSnapshot(urls.get(currentPosition), snapshot, srcView);
        }
        ViewPager pager = new ViewPager(getContext());
        pager.setBackgroundColor(bgColor);
        pager.setAdapter(new PhotoAdapter());
        pager.setCurrentItem(currentPosition, false);
        pager.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                if (srcViewUpdateListener != null) {
                    srcViewUpdateListener.onSrcViewUpdate(ImageViewerPopupView.this, position);
                }
            }
        });
        addPopupContent(pager);
        pager.setLayoutParams(new LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.MATCH_PARENT));
    }

    private class PhotoAdapter extends PagerAdapter {
        @Override
        public int getCount() {
            return urls.size();
        }

        @Override
        public boolean isViewFromObject(@NonNull View view, @NonNull Object object) {
            return view == object;
        }

        @NonNull
        @Override
        public Object instantiateItem(@NonNull ViewGroup container, int position) {
            FrameLayout page = new FrameLayout(container.getContext());
            ProgressBar progressBar = new ProgressBar(container.getContext());
            page.addView(progressBar, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT,
                    ViewGroup.LayoutParams.WRAP_CONTENT, Gravity.CENTER));
            if (imageLoader != null) {
                View picture = imageLoader.loadImage(position, urls.get(position),
                        ImageViewerPopupView.this, snapshot, progressBar);
                page.addView(picture, 0, new FrameLayout.LayoutParams(
                        ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
            }
            page.setOnClickListener(v -> dismiss());
            page.setOnLongClickListener(v -> {
                if (longPressListener == null) {
                    return false;
                }
                longPressListener.onLongPressed(ImageViewerPopupView.this, position);
                return true;
            });
            container.addView(page);
            return page;
        }

        @Override
        public void destroyItem(@NonNull ViewGroup container, int position, @NonNull Object object) {
            container.removeView((View) object);
        }
    }
}

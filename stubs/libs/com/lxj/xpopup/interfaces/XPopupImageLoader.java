// Stand-in for XPopup (com.lxj:xpopup, not served): loads the pictures of the image viewer.
package com.lxj.xpopup.interfaces;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;

import com.lxj.xpopup.core.ImageViewerPopupView;
import com.lxj.xpopup.photoview.PhotoView;

import java.io.File;

public interface XPopupImageLoader {
    /** The picture behind uri as a local file, or null. */
    File getImageFile(Context context, Object uri);

    /** The view the viewer shows as page position; progressBar is on that page while it loads. */
    View loadImage(int position, Object uri, ImageViewerPopupView popupView, PhotoView snapshot,
            ProgressBar progressBar);

    /** Loads uri into snapshot, the picture shown while the viewer opens from srcView. */
    void loadSnapshot(Object uri, PhotoView snapshot, ImageView srcView);
}

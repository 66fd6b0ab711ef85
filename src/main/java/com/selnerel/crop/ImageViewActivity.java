/*
 * Shows the image whose file path comes from the launching intent's data URI in a full-screen
 * PhotoView. On resume, if nothing has been shown yet, loadImage reads the orientation, shows a
 * loading dialog and submits one of two background jobs to the shared TaskExecutor: a
 * BitmapRegionDecoder when the file supports region decoding, otherwise a single bitmap from
 * RegionImageLoader. Each job's callback posts its result to messageHandler, and handleLoadMessage
 * dismisses the dialog and hands PhotoView either a tiled source with a preview or a plain bitmap.
 * onPause cancels an unfinished job so a later resume can start over.
 */
package com.selnerel.crop;

import com.selnerel.crop.util.RegionImageLoader;
import com.selnerel.crop.util.ViewHandler;
import com.selnerel.crop.util.ImageUtils;
import com.selnerel.crop.util.DisplayUtils;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.BitmapRegionDecoder;
import android.graphics.Rect;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.util.Log;
import android.widget.Toast;

import androidx.annotation.Nullable;
import androidx.fragment.app.FragmentActivity;

import com.selnerel.crop.view.PhotoView;

import com.selnerel.crop.util.BitmapHolder;
import com.selnerel.crop.task.AsyncCallback;
import com.selnerel.crop.task.AsyncTask;
import com.selnerel.crop.task.TaskExecutor;
import com.selnerel.crop.task.TaskExecutor.TaskCallable;
import com.selnerel.crop.task.TaskExecutor.TaskCancelSignal;
import com.selnerel.crop.view.RegionTileSource;

public class ImageViewActivity extends FragmentActivity {
	private LoadingController loader;

	/**
	 * Stays LOAD_NEW until a result has been shown, and onResume loads again while it is LOAD_NEW,
	 * so a load cancelled in onPause restarts on the next resume.
	 */
	private int loadState;
	private static final int LOAD_STARTED = 1;
	private static final int LOAD_NEW = 0;

	private boolean isRegionMode = false;

	/**
	 * Created in onCreate through initData, before onResume first calls loadImage, because both
	 * task callbacks send through it.
	 */
	private Handler messageHandler;
	private static final int MSG_REGION_LOADED = 1;
	private static final int MSG_BITMAP_LOADED = 2;

	/**
	 * Non-null only while its job is in flight; onDone clears it, and onPause cancels it if it has
	 * not finished.
	 */
	private AsyncTask<BitmapRegionDecoder> regionTask;
	private AsyncTask<Bitmap> bitmapTask;

	private ImageInfo imageInfo;

	private BitmapRegionDecoder regionDecoder;
	private Bitmap bitmap;

	private BitmapHolder bitmapHolder;
	protected PhotoView photoView;

	private void stopLoading() {
		if (loader != null) {
			loader.dismiss();
		}
	}

	private void exit() {
		finish();
		overridePendingTransition(0, 0);
	}

	private ImageInfo createImageInfo() {
		Intent data = getIntent();
		Uri uri = data.getData();
		ImageInfo info = new ImageInfo();
		// Only the URI path is used, so the intent must carry a data URI whose path is a file the
		// decoders can open.
		info.path = uri.getPath();
		int orientation = ImageUtils.readOrientation(info.path);
		info.setOrientation(orientation);
		return info;
	}

	private void createHandler() {
		messageHandler = new ViewHandler(photoView) {
			@Override
			public void handleMessage(Message message) {
				handleLoadMessage(message);
			}
		};
	}

	private void loadImage() {
		imageInfo = createImageInfo();
		if (imageInfo == null) {
			return;
		}

		startLoading();

		boolean supportedRegion = DisplayUtils.isRegionDecodeSupported(imageInfo.path);
		Log.d("asdf", "是否支持区域解码" + supportedRegion);
		if (supportedRegion) {
			regionTask = TaskExecutor.getInstance().submit(
					new TaskCallable<BitmapRegionDecoder>() {
						@Override
						public BitmapRegionDecoder run(
								TaskCancelSignal cancelSignal) {
							try {
								BitmapRegionDecoder decoder = BitmapRegionDecoder
										.newInstance(imageInfo.path, false);
								return decoder;
							} catch (Throwable t) {
								Log.w("Image", t);
								return null;
							}
						}
					}, new AsyncCallback<BitmapRegionDecoder>() {
						@Override
						public void onDone(
								AsyncTask<BitmapRegionDecoder> decodeTask) {
							regionTask = null;
							BitmapRegionDecoder result = decodeTask.get();
							// A cancelled job's decoder is recycled here and never posted, so
							// nothing from it reaches the view after onPause.
							if (decodeTask.isCancelled()) {
								if (result != null) {
									result.recycle();
								}
								return;
							}
							// A null decoder (decoding failed) is still posted;
							// onRegionDecoderLoaded turns it into a failure toast and exit.
							messageHandler.sendMessage(messageHandler
									.obtainMessage(MSG_REGION_LOADED, result));
						}
					});
		} else {
			bitmapTask = TaskExecutor.getInstance().submit(new TaskCallable<Bitmap>() {
				@Override
				public Bitmap run(
						TaskCancelSignal cancelSignal) {
					// Decodes one bitmap sized by imageInfo.getTargetSize(), passing the cancel
					// signal on to the loader.
					return new RegionImageLoader(imageInfo.path,
							imageInfo.getTargetSize(), 0).load(cancelSignal);
				}
			}, new AsyncCallback<Bitmap>() {
				@Override
				public void onDone(AsyncTask<Bitmap> decodeTask) {
					bitmapTask = null;
					Bitmap result = decodeTask.get();
					if (decodeTask.isCancelled()) {
						if (result != null) {
							result.recycle();
						}
						return;
					}
					messageHandler.sendMessage(messageHandler
							.obtainMessage(MSG_BITMAP_LOADED, result));
				}
			});
		}
	}

	private void onBitmapLoaded(Bitmap result_) {
		// On failure the screen closes with a toast and loadState is left at LOAD_NEW.
		if (result_ == null) {
			Toast.makeText(this, R.string.load_bmp_failure,
					Toast.LENGTH_SHORT).show();
			exit();
			return;
		}
		isRegionMode = false;
		loadState = LOAD_STARTED;
		bitmap = result_;
		BitmapFactory.Options option = new BitmapFactory.Options();
		photoView.setBitmap(bitmap, imageInfo
				.getOrientation());
	}

	private void onRegionDecoderLoaded(
			BitmapRegionDecoder result_) {
		if (result_ == null) {
			Toast.makeText(this, R.string.load_bmp_failure,
					Toast.LENGTH_SHORT).show();
			exit();
			return;
		}
		regionDecoder = result_;
		isRegionMode = true;
		loadState = LOAD_STARTED;

		BitmapFactory.Options options = new BitmapFactory.Options();
		int width = result_.getWidth();
		int height = result_.getHeight();
		// The whole image is decoded once at a reduced sample size from
		// ImageUtils.computeSampleSize; that bitmap goes to RegionTileSource as the preview,
		// together with the full width, height and the decoder.
		options.inSampleSize = ImageUtils.computeSampleSize(width, height, -1,
				384 * 1250);
		bitmap = result_.decodeRegion(new Rect(0, 0, width, height),
				options);

		// In region mode bitmap and bitmapHolder refer to this same preview, and onDestroy
		// releases both.
		BitmapHolder newHolder = new BitmapHolder(bitmap);
		bitmapHolder = newHolder;

		RegionTileSource source = new RegionTileSource();
		source.setPreview(newHolder, width, height);
		source.setRegionDecoder(regionDecoder);
		photoView.setTileSource(source, imageInfo
				.getOrientation());
	}

	private void startLoading() {
		loader = LoadingController.create(this);
		loader.show();
	}

	protected void initData() {
		createHandler();
	}

	@Override
	protected void onCreate(@Nullable Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		photoView = new PhotoView(this);
		setContentView(photoView);
		initData();
	}

	@Override
	protected void onDestroy() {
		super.onDestroy();
		if (bitmapHolder != null) {
			bitmapHolder.release();
			bitmapHolder = null;
		}
		if (bitmap != null && !bitmap.isRecycled()) {
			bitmap.recycle();
		}
	}

	@Override
	protected void onPause() {
		super.onPause();
		photoView.onPause();
		// Once the job is cancelled, its onDone takes the isCancelled branch and recycles the
		// result instead of posting it, and loadState stays LOAD_NEW so onResume starts a fresh
		// load.
		AsyncTask<?> regionTask = this.regionTask;
		if (regionTask != null && !regionTask.isDone()) {
			regionTask.cancel();
			regionTask.waitDone();
			this.stopLoading();
		}
		AsyncTask<?> bitmapTask = this.bitmapTask;
		if (bitmapTask == null) {
			return;
		}
		if (bitmapTask.isDone()) {
			return;
		}
		bitmapTask.cancel();
		bitmapTask.waitDone();
		this.stopLoading();
	}

	@Override
	protected void onResume() {
		super.onResume();
		if (loadState == LOAD_NEW) {
			loadImage();
		}
		photoView.onResume();
	}

	@Override
	protected void onSaveInstanceState(Bundle outState) {
		super.onSaveInstanceState(outState);
		int outstate = loadState;
		outState.putInt("state", outstate);
	}

	@Override
	protected void onStart() {
		super.onStart();
	}

	protected void handleLoadMessage(Message message) {
		// The loading dialog is dismissed before either result handler runs, so a failure exit
		// also closes it; other message codes are ignored.
		switch (message.what) {
			case MSG_REGION_LOADED:
				this.stopLoading();
				onRegionDecoderLoaded((BitmapRegionDecoder) message.obj);
				break;
			case MSG_BITMAP_LOADED:
				this.stopLoading();
				onBitmapLoaded((Bitmap) message.obj);
				break;
		}
	}
}

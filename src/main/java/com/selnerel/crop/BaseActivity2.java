package com.selnerel.crop;

import com.selnerel.crop.util.ImageUtils;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.BitmapRegionDecoder;
import android.graphics.Color;
import android.graphics.Rect;
import android.net.Uri;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.Toast;

import androidx.annotation.Nullable;
import androidx.fragment.app.FragmentActivity;

import com.selnerel.crop.view.CropView;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStream;

import com.selnerel.crop.view.RegionTileSource;
import com.selnerel.crop.util.BitmapHolder;
import com.selnerel.crop.task.AsyncTask;
import com.selnerel.crop.task.TaskExecutor;

/**
 * Crop screen base. The intent's data is the picture file; extras "aspectX"/"aspectY" fix the
 * frame's ratio and "KEY_RESULT_X"/"KEY_RESULT_Y" the output size (0: the cropped size). The
 * screen is the CropView above the subclass's content view. done() writes the crop as a JPEG
 * file and finishes with RESULT_OK and the file's Uri as the result's data.
 */
public abstract class BaseActivity2 extends FragmentActivity {
	protected CropView cropView;

	private ImageInfo imageInfo;
	private RegionTileSource tileSource;
	private AsyncTask<RegionTileSource> loadTask;
	private AsyncTask<File> saveTask;
	private LoadingController loader;

	/** The views under the crop area, or null for none. */
	protected abstract View createContentView();

	/** Called once the screen is set; result is createContentView()'s view. */
	protected abstract void initViews(View rootView, View result);

	/** Called once cropView exists, before initViews. */
	protected abstract void initCropView();

	@Override
	protected void onCreate(@Nullable Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		LinearLayout rootView = new LinearLayout(this);
		rootView.setOrientation(LinearLayout.VERTICAL);
		rootView.setBackgroundColor(Color.BLACK);
		cropView = new CropView(this);
		rootView.addView(cropView, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 0, 1f));
		View contentView = createContentView();
		if (contentView != null) {
			rootView.addView(contentView, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
					ViewGroup.LayoutParams.WRAP_CONTENT));
		}
		setContentView(rootView);
		initCropView();
		initViews(rootView, contentView);
		loadImage();
	}

	/** Decodes a screen-sized preview and keeps a region decoder for the full-detail crop. */
	private void loadImage() {
		imageInfo = new ImageInfo();
		imageInfo.path = getIntent().getData().getPath();
		imageInfo.setOrientation(ImageUtils.readOrientation(imageInfo.path));
		loader = LoadingController.create(this);
		loader.show();
		loadTask = TaskExecutor.getInstance().submit(cancelSignal -> {
			try {
				BitmapRegionDecoder decoder = BitmapRegionDecoder.newInstance(imageInfo.path, false);
				int width = decoder.getWidth();
				int height = decoder.getHeight();
				BitmapFactory.Options options = new BitmapFactory.Options();
				options.inSampleSize = ImageUtils.computeSampleSize(width, height, imageInfo.getTargetSize(), 0);
				RegionTileSource source = new RegionTileSource();
				source.setPreview(new BitmapHolder(decoder.decodeRegion(new Rect(0, 0, width, height), options)),
						width, height);
				source.setRegionDecoder(decoder);
				return source;
			} catch (IOException e) {
				Log.w("Image", e);
				return null;
			}
		}, task -> {
			loadTask = null;
			loader.dismiss();
			RegionTileSource source = task.get();
			if (task.isCancelled()) {
				if (source != null) {
					source.release();
				}
				return;
			}
			if (source == null) {
				Toast.makeText(this, R.string.load_bmp_failure, Toast.LENGTH_SHORT).show();
				finish();
				return;
			}
			tileSource = source;
			cropView.setTileSource(source, imageInfo.getOrientation());
			int aspectX = getIntent().getIntExtra("aspectX", 0);
			int aspectY = getIntent().getIntExtra("aspectY", 0);
			if (aspectX > 0 && aspectY > 0) {
				cropView.setAspectRatio(aspectX / (float) aspectY);
			}
		});
	}

	/** Saves the crop, scaled to the requested result size, and returns its file to the caller. */
	protected void done() {
		if (tileSource == null) {
			return;
		}
		int resultX = getIntent().getIntExtra("KEY_RESULT_X", 0);
		int resultY = getIntent().getIntExtra("KEY_RESULT_Y", 0);
		File dir = getExternalCacheDir() != null ? getExternalCacheDir() : getCacheDir();
		File output = new File(dir, "crop_" + System.currentTimeMillis() + ".jpg");
		loader.show();
		saveTask = TaskExecutor.getInstance().submit(cancelSignal -> saveCrop(resultX, resultY, output), task -> {
			saveTask = null;
			// Left while saving: the source that onDestroy kept for the save is released now.
			if (task.isCancelled()) {
				tileSource.release();
				tileSource = null;
				return;
			}
			loader.dismiss();
			File saved = task.get();
			if (saved == null) {
				Toast.makeText(this, R.string.crop_save_failure, Toast.LENGTH_SHORT).show();
				return;
			}
			setResult(RESULT_OK, new Intent().setData(Uri.fromFile(saved)));
			finish();
		});
	}

	private File saveCrop(int resultX, int resultY, File output) {
		Bitmap cropped = cropView.getCroppedBitmap();
		if (resultX > 0 && resultY > 0 && (cropped.getWidth() != resultX || cropped.getHeight() != resultY)) {
			Bitmap scaled = Bitmap.createScaledBitmap(cropped, resultX, resultY, true);
			cropped.recycle();
			cropped = scaled;
		}
		try (OutputStream out = new FileOutputStream(output)) {
			cropped.compress(Bitmap.CompressFormat.JPEG, 100, out);
			return output;
		} catch (IOException e) {
			Log.w("Image", e);
			return null;
		} finally {
			cropped.recycle();
		}
	}

	@Override
	protected void onDestroy() {
		super.onDestroy();
		if (loadTask != null) {
			loadTask.cancel();
		}
		if (saveTask != null) {
			saveTask.cancel();
		} else if (tileSource != null) {
			tileSource.release();
			tileSource = null;
		}
	}
}

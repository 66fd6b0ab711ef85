/*
 * The caller sets the current frame size, the picture size and a listener before showing the
 * dialog. onCreate puts the frame size in both inputs and the picture size in the label. The
 * confirm button parses both inputs and reports them.
 */
package com.selnerel.crop;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;
import android.widget.EditText;
import android.widget.TextView;

/**
 * Asks for a crop size in pixels, starting from the current frame and showing the picture's size.
 * Confirming with a width and height above 0 hands them to the listener.
 */
public class RatioDialog extends Dialog {
	private int currentWidth;
	private int currentHeight;
	private int imageWidth;
	private int imageHeight;
	private OnSizeSetListener onSizeSetListener;

	public interface OnSizeSetListener {
		void onSizeSet(int width, int height);
	}

	public RatioDialog(Context context) {
		super(context);
	}

	/**
	 * These values are read only in onCreate, so the setters take effect only when called before
	 * the dialog is first shown.
	 */
	public void setCurrentSize(int width, int height) {
		currentWidth = width;
		currentHeight = height;
	}

	public void setImageSize(int width, int height) {
		imageWidth = width;
		imageHeight = height;
	}

	public void setOnSizeSetListener(OnSizeSetListener listener) {
		onSizeSetListener = listener;
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setTitle(R.string.label_ratio_custom);
		setContentView(R.layout.crop_dialog_ratio);
		EditText widthInput = findViewById(R.id.crop_width_input);
		EditText heightInput = findViewById(R.id.crop_height_input);
		widthInput.setText(String.valueOf(currentWidth));
		heightInput.setText(String.valueOf(currentHeight));
		TextView imageSize = findViewById(R.id.crop_image_size);
		imageSize.setText(getContext().getString(R.string.crop_image_size, imageWidth, imageHeight));
		findViewById(R.id.crop_cancel).setOnClickListener(v -> dismiss());
		findViewById(R.id.crop_confirm).setOnClickListener(v -> {
			int width = readSize(widthInput);
			int height = readSize(heightInput);
			// A zero or empty field, or a missing listener, closes the dialog without reporting
			// anything; for example, 0 by 300 is dropped.
			if (width > 0 && height > 0 && onSizeSetListener != null) {
				onSizeSetListener.onSizeSet(width, height);
			}
			dismiss();
		});
	}

	private static int readSize(EditText input) {
		String text = input.getText().toString();
		// Empty text counts as 0, which the confirm check then rejects.
		return TextUtils.isEmpty(text) ? 0 : Integer.parseInt(text);
	}
}

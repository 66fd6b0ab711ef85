/*
 * Wraps one Dialog for a screen. Back and outside touches can't cancel it, so it stays up until
 * dismiss() is called.
 */
package com.selnerel.crop;

import android.app.Activity;
import android.app.Dialog;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;


/** A borderless dialog with the two-dot LoadingView, shown while a picture is decoded or saved. */
public class LoadingController {
	private final Dialog dialog;

	private LoadingController(Activity activity) {
		dialog = new Dialog(activity);
		dialog.setCancelable(false);
		dialog.setContentView(new LoadingView(activity));
		if (dialog.getWindow() != null) {
			dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
		}
	}

	public static LoadingController create(Activity activity) {
		return new LoadingController(activity);
	}

	public void show() {
		dialog.show();
	}

	public void dismiss() {
		// The check lets dismiss() be called when the dialog was never shown or is already closed.
		if (dialog.isShowing()) {
			dialog.dismiss();
		}
	}
}

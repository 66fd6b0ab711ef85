package com.selnerel.crop.util;

import android.os.Handler;
import android.view.View;

/** A handler on the looper of the view's screen; subclasses handle its messages. */
public class ViewHandler extends Handler {

	public ViewHandler(View view) {
		super(view.getContext().getMainLooper());
	}
}

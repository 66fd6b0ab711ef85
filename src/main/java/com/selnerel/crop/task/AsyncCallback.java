package com.selnerel.crop.task;

/** Called on the main thread once a submitted task has finished or been cancelled. */
public interface AsyncCallback<T> {
	void onDone(AsyncTask<T> task);
}

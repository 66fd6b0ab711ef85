package com.selnerel.crop.task;

import android.os.Handler;
import android.os.Looper;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/**
 * Runs crop and image tasks on a background pool and hands each finished task to its callback on
 * the main thread.
 */
public class TaskExecutor {
	private static final TaskExecutor instance = new TaskExecutor();

	private final ExecutorService executor = Executors.newCachedThreadPool();

	public static TaskExecutor getInstance() {
		return instance;
	}

	/** Starts callable at once; callback (may be null) gets the task when it is done. */
	public <T> AsyncTask<T> submit(TaskCallable<T> callable, AsyncCallback<T> callback) {
		AsyncTask<T> task = new AsyncTask<>(callable, callback, new Handler(Looper.getMainLooper()));
		executor.execute(task);
		return task;
	}

	/** The work of a task. It may poll cancelSignal and return early. */
	public interface TaskCallable<T> {
		T run(TaskCancelSignal cancelSignal);
	}

	public interface TaskCancelSignal {
		boolean isCancelled();
	}
}

package com.selnerel.crop.task;

import android.os.Handler;

/**
 * A task submitted to TaskExecutor. It is done once its callable has returned (or was skipped
 * because the task was cancelled before it started); the callback is posted after that.
 */
public class AsyncTask<T> implements Runnable, TaskExecutor.TaskCancelSignal {
	private final TaskExecutor.TaskCallable<T> callable;
	private final AsyncCallback<T> callback;
	private final Handler callbackHandler;

	private volatile boolean cancelled;
	private boolean done;
	private T result;

	AsyncTask(TaskExecutor.TaskCallable<T> callable, AsyncCallback<T> callback, Handler callbackHandler) {
		this.callable = callable;
		this.callback = callback;
		this.callbackHandler = callbackHandler;
	}

	@Override
	public void run() {
		T value = null;
		try {
			if (!cancelled) {
				value = callable.run(this);
			}
		} finally {
			synchronized (this) {
				result = value;
				done = true;
				notifyAll();
			}
			if (callback != null) {
				callbackHandler.post(() -> callback.onDone(this));
			}
		}
	}

	public void cancel() {
		cancelled = true;
	}

	@Override
	public boolean isCancelled() {
		return cancelled;
	}

	public synchronized boolean isDone() {
		return done;
	}

	/** Blocks until the callable has returned. */
	public synchronized void waitDone() {
		while (!done) {
			try {
				wait();
			} catch (InterruptedException e) {
				Thread.currentThread().interrupt();
				return;
			}
		}
	}

	/** The callable's result, waiting for it if the task is still running. */
	public T get() {
		waitDone();
		synchronized (this) {
			return result;
		}
	}
}

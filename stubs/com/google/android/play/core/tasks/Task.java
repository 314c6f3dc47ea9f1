// Stand-in for Play Core in-app review (it needs the Play Store app): Play Core's Task, here already done and successful.
package com.google.android.play.core.tasks;

public final class Task<T> {
	public interface OnCompleteListener<T> { void onComplete(Task<T> task); }

	private final T result;

	public Task(T result) {
		this.result = result;
	}

	public boolean isSuccessful() { return true; }

	public T getResult() { return result; }

	public Task<T> addOnCompleteListener(OnCompleteListener<T> listener) {
		listener.onComplete(this);
		return this;
	}
}

// Stand-in for Google Play services' Task (play-services-tasks): here every task is already done
// and successful, so a success listener is called at once.
package com.google.android.gms.tasks;

public final class Task<T> {
	private final T result;

	public Task(T result) {
		this.result = result;
	}

	public T getResult() {
		return result;
	}

	public Task<T> addOnSuccessListener(OnSuccessListener<? super T> listener) {
		listener.onSuccess(result);
		return this;
	}
}

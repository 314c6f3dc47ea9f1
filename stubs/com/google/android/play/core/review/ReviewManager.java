// Stand-in for Play Core in-app review (it needs the Play Store app): ReviewManager, whose flows complete at once without showing anything.
package com.google.android.play.core.review;

import android.app.Activity;

import com.google.android.play.core.tasks.Task;

public class ReviewManager {
	public Task<ReviewInfo> requestReviewFlow() {
		return new Task<>(new ReviewInfo());
	}

	public Task<Void> launchReviewFlow(Activity activity, ReviewInfo info) {
		return new Task<>(null);
	}
}

// Stand-in for Play Core in-app review (it needs the Play Store app): ReviewInfo.
package com.google.android.play.core.review;

public final class ReviewInfo {
}

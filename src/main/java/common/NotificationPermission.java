package common;

import app.premium.RatingPopup;

public final class NotificationPermission {
	private NotificationPermission() {}

	/** Notifications can be shown: drop the push token so a fresh one is registered. */
	public static void onGranted() {
		RatingPopup.refreshFcmToken();
	}
}

// Stand-in for Firebase Cloud Messaging's RemoteMessage: reads a message bundle as FCM delivers it,
// "gcm.notification.title"/"gcm.notification.body" for the notification and other keys as data.
package com.google.firebase.messaging;

import android.os.Bundle;
import java.util.HashMap;
import java.util.Map;

public final class RemoteMessage {
	private final Bundle bundle;

	public RemoteMessage(Bundle bundle) {
		this.bundle = bundle;
	}

	public Notification getNotification() {
		String title = bundle.getString("gcm.notification.title"), body = bundle.getString("gcm.notification.body");
		return title == null && body == null ? null : new Notification(title, body);
	}

	public Map<String, String> getData() {
		Map<String, String> data = new HashMap<>();
		for (String key : bundle.keySet()) {
			if (!key.startsWith("gcm.") && !key.startsWith("google.") && bundle.get(key) instanceof String)
				data.put(key, bundle.getString(key));
		}
		return data;
	}

	public static final class Notification {
		private final String title, body;

		Notification(String title, String body) {
			this.title = title;
			this.body = body;
		}

		public String getTitle() {
			return title;
		}

		public String getBody() {
			return body;
		}
	}
}

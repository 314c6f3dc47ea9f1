// Stand-in for Firebase Cloud Messaging's FirebaseMessaging (needs Google Play services): keeps the
// registration token in memory; getToken() makes one when there is none, deleteToken() drops it.
package com.google.firebase.messaging;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;
import java.util.UUID;

public final class FirebaseMessaging {
	private static final FirebaseMessaging INSTANCE = new FirebaseMessaging();
	private String token;

	public static FirebaseMessaging getInstance() {
		return INSTANCE;
	}

	public synchronized Task<String> getToken() {
		if (token == null) token = UUID.randomUUID().toString();
		return Tasks.forResult(token);
	}

	public synchronized Task<Void> deleteToken() {
		token = null;
		return Tasks.forResult(null);
	}
}

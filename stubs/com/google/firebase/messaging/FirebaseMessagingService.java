// Stand-in for Firebase Cloud Messaging's FirebaseMessagingService (needs Google Play services):
// a plain Service whose messages are handed to onMessageReceived by the caller.
package com.google.firebase.messaging;

import android.app.Service;
import android.content.Intent;
import android.os.IBinder;

public abstract class FirebaseMessagingService extends Service {
	public void onMessageReceived(RemoteMessage message) {
	}

	@Override
	public IBinder onBind(Intent intent) {
		return null;
	}
}

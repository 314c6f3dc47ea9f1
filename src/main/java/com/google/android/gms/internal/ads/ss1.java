package com.google.android.gms.internal.ads;

import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.content.Context;
import com.solnerix.travel.austria.R;

/** Builds the "ChannelNotification01" channel that reminders and push messages post to (API 26+). */
public final class ss1 {
	/** The application context the channel texts are read from; App sets it. */
	public static Context context;

	public static Context C() {
		if (context == null) throw new IllegalStateException("ss1.context is not set");
		return context;
	}

	public static NotificationChannel b() {
		return new NotificationChannel("ChannelNotification01", C().getString(R.string.noti_channel_name),
				NotificationManager.IMPORTANCE_DEFAULT);
	}

	public static void u(NotificationChannel channel) {
		channel.setDescription(C().getString(R.string.noti_channel_desc));
	}
}

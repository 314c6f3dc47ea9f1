package app.premium;

import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.content.Context;
import com.solnerix.travel.austria.R;

/** Builds the "ChannelNotification01" channel that reminders and push messages post to (API 26+). */
public final class NotiChannel {
	/** The application context the channel texts are read from; App sets it. */
	public static Context context;

	public static Context requireContext() {
		if (context == null) throw new IllegalStateException("NotiChannel.context is not set");
		return context;
	}

	public static NotificationChannel create() {
		return new NotificationChannel("ChannelNotification01", requireContext().getString(R.string.noti_channel_name),
				NotificationManager.IMPORTANCE_DEFAULT);
	}

	public static void describe(NotificationChannel channel) {
		channel.setDescription(requireContext().getString(R.string.noti_channel_desc));
	}
}

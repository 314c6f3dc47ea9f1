package common;

import androidx.activity.result.ActivityResultCallback;
import app.premium.RatingPopup;

/** 0: the web page has closed; 1: the notification permission answer (a Boolean). */
public final class ResultCallback<O> implements ActivityResultCallback<O> {
	private final RatingPopup premium;
	private final int kind;

	public ResultCallback(RatingPopup premium, int kind) {
		this.premium = premium;
		this.kind = kind;
	}

	@Override
	public void onActivityResult(O result) {
		if (kind == 0) {
			// The page's self-ad strip no longer needs the popup that opened it.
			if (RatingPopup.lastInstance == premium) RatingPopup.lastInstance = null;
		} else if (Boolean.TRUE.equals(result)) {
			NotificationPermission.onGranted();
		}
	}
}

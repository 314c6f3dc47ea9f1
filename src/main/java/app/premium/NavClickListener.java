package app.premium;

import android.view.View;

public final class NavClickListener implements View.OnClickListener {
	public final int action;

	// 생성자
	public NavClickListener(int action) {
		this.action = action;
	}

	@Override
	public void onClick(View view) {
		// All branches behave the same, so the value of action does not change the outcome.
		// Nothing happens when RatingPopup.lastInstance is null.
		switch (action) {
			case 0:
			{
				RatingPopup rp = RatingPopup.lastInstance;
				if (rp != null) {
					rp.openDeveloperPage();
				}
				break;
			}
			case 1:
			{
				RatingPopup rp = RatingPopup.lastInstance;
				if (rp != null) {
					rp.openDeveloperPage();
				}
				break;
			}
			default:
			{
				RatingPopup rp = RatingPopup.lastInstance;
				if (rp != null) {
					rp.openDeveloperPage();
				}
				break;
			}
		}
	}
}

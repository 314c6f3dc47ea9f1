// Stand-in for a Firebase Analytics (measurement) internal type: only the type of
// RatingPopup.eventLogger, which the app never sets or calls.
package com.google.android.gms.internal.measurement;

public final class l3_2 {
	private l3_2() {
	}
}

// Stand-in for the Play Billing library (Play billing cannot be had here): a BillingResult.
package com.android.billingclient.api;

public final class BillingResult {
	/** 0 OK, 1 user cancelled, negative: service problems. */
	private final int responseCode;
	private final String debugMessage;

	public BillingResult(int responseCode, String debugMessage) {
		this.responseCode = responseCode;
		this.debugMessage = debugMessage;
	}

	public int getResponseCode() {
		return responseCode;
	}

	public String getDebugMessage() {
		return debugMessage;
	}
}

// Stand-in for the Play Billing library (Play billing cannot be had here): its fixed BillingResults.
package f2;

import com.android.billingclient.api.BillingResult;

public final class q_2 {
	public static final BillingResult k = new BillingResult(0, "OK");
	public static final BillingResult c = new BillingResult(1, "User canceled.");
	public static final BillingResult e = new BillingResult(5, "Please provide a valid product type.");
	public static final BillingResult j = new BillingResult(-1, "Service disconnected.");
	public static final BillingResult o = new BillingResult(-2, "Querying product details is not supported.");
	public static final BillingResult l = new BillingResult(-3, "Timeout communicating with service.");
}

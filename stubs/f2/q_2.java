// Stand-in for the Play Billing library (Play billing cannot be had here): its fixed BillingResults.
package f2;

public final class q_2 {
	public static final d_2 k = new d_2(0, "OK");
	public static final d_2 c = new d_2(1, "User canceled.");
	public static final d_2 e = new d_2(5, "Please provide a valid product type.");
	public static final d_2 j = new d_2(-1, "Service disconnected.");
	public static final d_2 o = new d_2(-2, "Querying product details is not supported.");
	public static final d_2 l = new d_2(-3, "Timeout communicating with service.");
}

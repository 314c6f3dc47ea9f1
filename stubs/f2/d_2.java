// Stand-in for the Play Billing library (Play billing cannot be had here): a BillingResult.
package f2;

public final class d_2 {
	/** Response code: 0 OK, 1 user cancelled, negative: service problems. */
	public final int b;
	public final String a;

	public d_2(int b, String a) {
		this.b = b;
		this.a = a;
	}
}

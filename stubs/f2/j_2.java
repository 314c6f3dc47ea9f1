// Stand-in for the Play Billing library (Play billing cannot be had here): a product (as asked for, and as its details come back).
package f2;

public final class j_2 {
	/** Product id. */
	public final String a;
	/** Product type ("subs"). */
	public final String b;

	public j_2(String a, String b) {
		this.a = a;
		this.b = b;
	}
}

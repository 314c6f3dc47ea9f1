// Stand-in for the Play Billing library (Play billing cannot be had here): QueryProductDetailsParams.Builder.
package i9;

public final class c_2 {
	/** The product list. */
	public Object u;

	public c_2(int a, int b) {
	}
}

// Stand-in for the Play Billing library (Play billing cannot be had here): QueryProductDetailsParams.
package f2;

import java.util.List;

public final class k_2 {
	public final List a;

	public k_2(i9.c_2 builder) {
		a = (List) builder.u;
	}
}

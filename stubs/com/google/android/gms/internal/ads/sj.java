// Stand-in for the Play Billing library (Play billing cannot be had here): QueryProductDetailsParams.Product.Builder.
package com.google.android.gms.internal.ads;

public final class sj {
	/** Product type. */
	public String u;
	/** Product id. */
	public String t;

	public sj(int kind) {
	}

	public f2.j_2 a() {
		return new f2.j_2(t, u);
	}
}

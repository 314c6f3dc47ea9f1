// Stand-in for the Play Billing library (Play billing cannot be had here): QueryProductDetailsParams.
package com.android.billingclient.api;

import java.util.List;

public final class QueryProductDetailsParams {
	public final List productList;

	public QueryProductDetailsParams(i9.c_2 builder) {
		productList = (List) builder.u;
	}
}

// Stand-in for the Play Billing library (Play billing cannot be had here): the runnable that reports a timed-out query
// (kind 11 to a purchases listener, 13 to a product-details listener).
package androidx.activity;

import java.util.ArrayList;

public final class e_2 implements Runnable {
	final int kind;
	final Object callback;

	public e_2(int kind, Object callback) {
		this.kind = kind;
		this.callback = callback;
	}

	@Override
	public void run() {
		if (kind == 11) ((com.android.billingclient.api.BillingClient.PurchasesListener) callback).b(f2.q_2.l, f5.b_2.x);
		else ((com.android.billingclient.api.BillingClient.DetailsListener) callback).e(f2.q_2.l, new ArrayList());
	}
}

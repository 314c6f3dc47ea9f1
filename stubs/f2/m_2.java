// Stand-in for the Play Billing library (Play billing cannot be had here): the task that runs a query
// (kind 2 purchases of a type, kind 3 product details for QueryProductDetailsParams).
package f2;

import com.android.billingclient.api.BillingClient;
import com.android.billingclient.api.QueryProductDetailsParams;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;

public final class m_2 implements Callable<Object> {
	final BillingClient client;
	final Object query;
	final Object callback;
	final int kind;

	public m_2(BillingClient client, Object query, Object callback, int kind) {
		this.client = client;
		this.query = query;
		this.callback = callback;
		this.kind = kind;
	}

	@Override
	public Object call() {
		if (kind == 2) {
			((BillingClient.PurchasesListener) callback).b(q_2.k, f5.r_2.s(client.owned));
		} else {
			List<j_2> details = new ArrayList<>();
			for (Object p : ((QueryProductDetailsParams) query).productList) details.add(new j_2(((j_2) p).a, ((j_2) p).b));
			((BillingClient.DetailsListener) callback).e(q_2.k, details);
		}
		return null;
	}
}

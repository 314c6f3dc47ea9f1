package common;

import android.view.View;

import app.premium.PremiumActivity;
import com.android.billingclient.api.BillingResult;

/** Purchase rows 1-4: starts the billing flow for product [index] (row [row] of the subscriptions). */
public final class PurchaseClickHandler implements View.OnClickListener {
	public final PremiumActivity premium;
	public final int index;
	public final int row;

	public PurchaseClickHandler(PremiumActivity premium, int index, int row) {
		this.premium = premium;
		this.index = index;
		this.row = row;
	}

	@Override
	public void onClick(View view) {
		if (index >= premium.products.size()) return;
		// The result of the flow reaches premium.purchasesCallback.
		BillingResult r = PremiumActivity.billingClient.launchBillingFlow(premium.g(), premium.products.get(index));
		if (r.getResponseCode() != 0) f5.i_2.f("BillingClient", "Subscription row " + row + ": flow not started, " + r.getResponseCode());
	}
}

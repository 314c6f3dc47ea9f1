package app.premium;

import android.content.Context;

import com.android.billingclient.api.BillingClient;
import com.android.billingclient.api.BillingResult;

import java.util.List;

/**
 * Receives purchase-query answers and purchase-flow updates; an OK answer sets the known purchases,
 * and an owned one records premium (static flag and the "PremiumMain" preference) and hides the ads.
 */
public final class PurchasesQueryCallback implements BillingClient.PurchasesListener {
	public final PremiumActivity owner;

	public PurchasesQueryCallback(PremiumActivity owner) {
		this.owner = owner;
	}

	@Override
	public void b(BillingResult result, List purchases) {
		if (result.getResponseCode() != 0) {
			f5.i_2.f("BillingClient", "Purchases: " + result.getResponseCode() + " " + result.getDebugMessage());
			return;
		}
		owner.purchases.clear();
		for (Object p : purchases) owner.purchases.add((String) p);
		if (owner.isPurchased()) {
			PremiumActivity.isPremium = true;
			owner.getActivity().getSharedPreferences("PremiumMain", Context.MODE_PRIVATE).edit().putInt("isPremium", 1).apply();
			owner.hideAds();
		}
	}
}

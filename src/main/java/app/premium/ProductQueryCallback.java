/*
 * Copies product details from a billing answer into the list held in slots, position by position.
 * It then rebuilds owner.products from the non-null slots, so products keeps the slot order. A
 * failed answer is logged and changes neither list.
 */
package app.premium;

import com.android.billingclient.api.BillingClient;
import com.android.billingclient.api.BillingResult;

import java.util.List;

import kotlin.jvm.internal.Ref;

/** Receives the product details: they fill the slots in ref in the order asked, then owner.products. */
public final class ProductQueryCallback implements BillingClient.DetailsListener {
	public final Ref.ObjectRef slots;
	public final PremiumActivity owner;

	public ProductQueryCallback(int kind, Ref.ObjectRef slots, PremiumActivity owner) {
		this.slots = slots;
		this.owner = owner;
	}

	@Override
	public void e(BillingResult result, List details) {
		if (result.getResponseCode() != 0) {
			f5.i_2.f("BillingClient", "Product details: " + result.getResponseCode() + " " + result.getDebugMessage());
			return;
		}
		List list = (List) slots.element;
		// Slots past details.size() keep their earlier contents.
		for (int i = 0; i < details.size() && i < list.size(); ++i) list.set(i, details.get(i));
		owner.products.clear();
		for (Object d : list) if (d != null) owner.products.add((f2.j_2) d);
	}
}

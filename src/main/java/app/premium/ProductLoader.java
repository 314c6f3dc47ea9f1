package app.premium;

import android.text.TextUtils;

import com.android.billingclient.api.BillingClient;
import com.android.billingclient.api.BillingResult;
import com.android.billingclient.api.QueryProductDetailsParams;

import com.google.android.gms.internal.ads.sj;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.Set;

/**
 * 제품 로딩 클래스
 */
public final class ProductLoader {
	public final PremiumActivity owner;

	// 생성자
	public ProductLoader(PremiumActivity owner) {
		this.owner = owner;
	}

	public void onBillingResult(BillingResult billingResult) {
		int responseCode = billingResult.getResponseCode();
		// Any response code other than 0 skips both the purchases query and the product query.
		if (responseCode == 0) {
			BillingClient client = PremiumActivity.billingClient;
			if (client != null) {
				PurchasesQueryCallback callback = owner.purchasesCallback;
				BillingResult result;
				// Each failure branch reports to the callback right away. A null return from
				// client.d means the callback gets client.c()'s result instead.
				if (!client.isReady()) {
					result = f2.q_2.j;
					callback.b(result, f5.b_2.x);
				} else if (TextUtils.isEmpty("subs")) {
					f5.i_2.f("BillingClient", "Please provide a valid product type.");
					result = f2.q_2.e;
					callback.b(result, f5.b_2.x);
				} else {
					if (client.d(new f2.m_2(client, "subs", callback, 2), 30000L, new androidx.activity.e_2(11, callback), client.b()) == null) {
						result = client.c();
						callback.b(result, f5.b_2.x);
					}
				}
			} else {
				// A null billingClient always ends this branch in a throw.
				kotlin.jvm.internal.Intrinsics.throwUninitializedPropertyAccessException("billingClient");
				throw null;
			}

			PremiumActivity pa = this.owner;
			// Product details are queried only for users who are not premium.
			if (!pa.isPremium()) {
				String[] proIds = new String[] {
					"adreward",
					"premium_1month",
					"premium_3month",
					"premium_12month",
					"whitenoise_premium_1month",
					"whitenoise_premium_3month",
					"whitenoise_premium_12month",
					"subway_premium_1month",
					"subway_premium_3month",
					"subway_premium_12month",
					"realtor_premium_1month",
					"realtor_premium_3month",
					"realtor_premium_12month",
					"studynote_1month",
					"studynote_3month",
					"studynote_1year"
				};

				ArrayList productList = new ArrayList();
				// The bound 16 equals the length of proIds, so both must change together.
				for (int i = 0; i < 16; ++i) {
					String pro = proIds[i];
					sj builder = new sj(0);
					builder.u = "subs";
					builder.t = pro;
					productList.add(builder.a());
				}

				if (pa.icecreamEnabled) {
					// With icecreamEnabled, ten more IDs are built from "icecream" and indices 0
					// to 9, giving 26 products in all.
					for (int i = 0; i < 10; ++i) {
						String pro = formatting.ProductIdFormatter.format("icecream", i);
						sj builder = new sj(0);
						builder.u = "subs";
						builder.t = pro;
						productList.add(builder.a());
					}
				}

				i9.c_2 builder = new i9.c_2(15, 0);
				// productList always holds at least the 16 fixed IDs, so this throw is not reached from
				// here.
				if (productList.isEmpty()) {
					throw new IllegalArgumentException("Product list cannot be empty.");
				}

				// Types other than play_pass_subs are collected, and more than one distinct type
				// is rejected.
				Set productTypes = new HashSet();
				for (Object item : productList) {
					f2.j_2 productDetails = (f2.j_2)item;
					if (!"play_pass_subs".equals(productDetails.b)) {
						productTypes.add(productDetails.b);
					}
				}

				if (productTypes.size() > 1) {
					throw new IllegalArgumentException("All products should be of the same product type.");
				}

				builder.u = f5.r_2.s(productList);

				QueryProductDetailsParams queryProductDetailsParams = new QueryProductDetailsParams(builder);

				kotlin.jvm.internal.Ref.ObjectRef ref = new kotlin.jvm.internal.Ref.ObjectRef();
				ref.element = new ArrayList();
				// ProductQueryCallback receives ref starting as a list of 20 null slots.
				for (int i = 0; i < 20; ++i) {
					((ArrayList)ref.element).add(null);
				}

				BillingClient client2 = PremiumActivity.billingClient;
				if (client2 != null) {
					ProductQueryCallback cb = new ProductQueryCallback(0, ref, pa);
					BillingResult result;
					ArrayList list;

					if (!client2.isReady()) {
						result = f2.q_2.j;
						list = new ArrayList();
					} else if (!client2.o) {
						f5.i_2.f("BillingClient", "Querying product details is not supported.");
						result = f2.q_2.o;
						list = new ArrayList();
					} else {
						// A non-null return means the query started and cb is called later.
						// Otherwise cb gets client2.c()'s result with an empty list.
						if (client2.d(new f2.m_2(client2, queryProductDetailsParams, cb, 3), 30000L, new androidx.activity.e_2(13, cb), client2.b()) != null) {
							return;
						}

						result = client2.c();
						list = new ArrayList();
					}
					cb.e(result, list);
				} else {
					kotlin.jvm.internal.Intrinsics.throwUninitializedPropertyAccessException("billingClient");
					throw null;
				}
			}
		}
	}
}

// Stand-in for the Play Billing library (Play billing cannot be had here): the BillingClient.
// It connects at once, answers a purchases query with none (unless a test's own call gave one),
// a product-details query with one entry per requested id, and ends every purchase flow unpaid.
package com.android.billingclient.api;

import android.app.Activity;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.os.SystemClock;

import f2.j_2;
import f2.m_2;
import f2.q_2;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;
import java.util.concurrent.Future;
import java.util.concurrent.FutureTask;

public class BillingClient {
	public interface SetupListener { void a(BillingResult result); }
	public interface PurchasesListener { void b(BillingResult result, List purchases); }
	public interface DetailsListener { void e(BillingResult result, List details); }

	/** Product details supported. */
	public boolean o = true;
	private boolean ready;
	private final Handler handler = new Handler(Looper.getMainLooper());
	private final PurchasesListener updates;
	public final List<String> owned = new ArrayList<>();

	public BillingClient(Context context, PurchasesListener updates) {
		this.updates = updates;
	}

	public boolean isReady() { return ready; }
	public Handler b() { return handler; }
	public BillingResult c() { return ready ? q_2.k : q_2.j; }

	/** Runs the task on the handler; onTimeout runs instead if it has not run within timeout ms. */
	public Future<Object> d(Callable<Object> task, long timeout, Runnable onTimeout, Handler h) {
		if (!ready) return null;
		Object token = new Object();
		FutureTask<Object> f = new FutureTask<Object>(task) {
			@Override protected void done() {
				h.removeCallbacksAndMessages(token);
				try { get(); } catch (Exception e) { f5.i_2.f("BillingClient", String.valueOf(e)); }
			}
		};
		h.postAtTime(() -> { if (f.cancel(true)) onTimeout.run(); }, token, SystemClock.uptimeMillis() + timeout);
		h.post(f);
		return f;
	}

	public void startConnection(SetupListener listener) {
		ready = true;
		handler.post(() -> listener.a(q_2.k));
	}

	public void endConnection() { ready = false; }

	public void queryPurchasesAsync(String type, PurchasesListener listener) {
		if (d(new m_2(this, type, listener, 2), 30000L, new androidx.activity.e_2(11, listener), handler) == null)
			listener.b(c(), f5.b_2.x);
	}

	/** Starts a purchase flow; the user always cancels, reported to the client's listener. */
	public BillingResult launchBillingFlow(Activity activity, j_2 product) {
		if (!ready) return q_2.j;
		handler.post(() -> updates.b(q_2.c, f5.b_2.x));
		return q_2.k;
	}

	/** For a test's own call only (the app never calls it): the store now owns this product. */
	public void givePurchaseForTest(String productId) { owned.add(productId); }
}

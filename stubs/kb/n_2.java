// Stand-in for the Google Mobile Ads SDK's FullScreenContentCallback: p() dismissed,
// q(error) failed to show, r() shown.
package kb;

public abstract class n_2 {
	public abstract void p();

	public abstract void q(m4.k_2 error);

	public abstract void r();
}

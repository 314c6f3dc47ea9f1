// Stand-in for the Google Mobile Ads SDK's AdLoadCallback: h(error) failed, i(ad) loaded.
package c4;

public abstract class b_2 {
	public abstract void h(s3.k_2 error);

	public abstract void i(Object ad);
}

// Stand-in for the Google Mobile Ads SDK's AdListener (banner events): d() loaded, b(error) failed.
package s3;

public abstract class b_2 {
	public abstract void d();

	public abstract void b(k_2 error);
}

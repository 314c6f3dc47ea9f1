// Stand-in for the Google Mobile Ads SDK's LoadAdError: an ad error met while loading.
package s3;

public class k_2 extends m4.k_2 {
	public k_2(int code, String message) {
		super(code, message);
	}
}

// Stand-in for the Google Mobile Ads SDK's AdError: code and message of an ad error.
package m4;

public class k_2 {
	public final int a;
	public final String b;

	public k_2(int code, String message) {
		a = code;
		b = message;
	}
}

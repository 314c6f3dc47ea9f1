// Stand-in for the Google Mobile Ads SDK's OnInitializationCompleteListener.
package x3;

public interface b_2 {
	void a();
}

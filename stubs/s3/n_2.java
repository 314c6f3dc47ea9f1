// Stand-in for the Google Mobile Ads SDK's OnUserEarnedRewardListener.
package s3;

public interface n_2 {
	void c(com.google.android.gms.internal.ads.zn0 reward);
}

// Stand-in for the Google Mobile Ads SDK's remote ad-client interface: t0 sets the
// full-screen callback, v3 the immersive mode.
package z3;

import android.os.RemoteException;

public interface i0_2 {
	void t0(r_2 callback) throws RemoteException;

	void v3(boolean immersive) throws RemoteException;
}

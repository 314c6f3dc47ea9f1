package androidx.fragment.app;

/** A failed call to the map service (RuntimeRemoteException). */
public final class q_2 extends RuntimeException {
    public q_2(int kind, Throwable cause) {
        super(cause);
    }
}

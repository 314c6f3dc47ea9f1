package compat;

/** Lock object of the compat helpers. */
public final class CompatLocks {
    public static final Object lock = new Object();
}

package com.bumptech.glide;

import com.google.android.gms.internal.ads.l9_2;

public final class d_2 {
    /** The camera-update factory, set by the map service once it is up. */
    public static l9_2 m;
}

// Stand-in for Snap Kit (Core Kit / Creative Kit, com.snap), which no registry here serves: only what the app calls.
package com.snap.corekit.internal;

import android.os.Build;

/** Obfuscated holder of the kit user-agent string. */
public final class q {
    public static final String a = "SnapKit/2.1.0 (Android " + Build.VERSION.RELEASE + "; " + Build.MODEL + ")";

    private q() {
    }
}

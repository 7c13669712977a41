// Stand-in for Snap Kit (Core Kit / Creative Kit, com.snap), which no registry here serves: only what the app calls.
package com.snap.creativekit.internal;

/** Obfuscated holder of the metric name prefix. */
public final class c {
    public static final String b = "CreativeKit";

    private c() {
    }
}
